/*
 * Loads the bundled game page into a JavaScript-enabled WebView and registers a bridge object
 * under JS_NAME. Page calls come back through the bridge callbacks, which move their work onto the
 * UI thread. A reward-ad request goes to AdSDKHelper with this activity as the listener, and each
 * ad event it reports is shown as a toast.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import demo.util.AdSDKHelper;
import demo.util.DemoH5GamJavascriptLocalObj;

/**
 * The launcher: shows the game page in a WebView and joins the page bridge to AdSDKHelper.
 */
public class MainActivity extends Activity
        implements DemoH5GamJavascriptLocalObj.DemoH5GameJavascriptCallback, AdSDKHelper.SDKActionListener {
    //页面调用桥接对象的名字
    public static final String JS_NAME = "DemoH5Game";
    //激励视频广告位id
    static final String REWARD_CODE_ID = "945000001";
    static final String GAME_URL = "file:///android_asset/index.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init comes before loadUrl, so the helper already has this activity before any page call
        // can reach showRewardAd.
        AdSDKHelper.getInstans().init(this);
        FrameLayout root = new FrameLayout(this);
        WebView webView = new WebView(this);
        root.addView(webView);
        setContentView(root);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new DemoH5GamJavascriptLocalObj(this), JS_NAME);
        webView.loadUrl(GAME_URL);
    }

    @Override
    public void showToast(String toast) {
        // Bridge calls can arrive off the UI thread, so the toast is built and shown on the UI
        // thread.
        runOnUiThread(() -> Toast.makeText(this, toast, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showRewardAd() {
        // Only the code id is filled in. Because the open id is empty, the SDK gets the device id
        // as its user id, as AdSDKHelperTest checks.
        runOnUiThread(() -> AdSDKHelper.getInstans().loadRewardAd("", REWARD_CODE_ID, "", "", "", this));
    }

    @Override
    public void onAdVideoListener(String openId, String codeId, String type, String layaId, String msg, String token) {
        // Each ad event becomes a toast of its message; the reward test expects the grant message
        // to be the last one.
        showToast(msg);
    }

    @Override
    public void onDownload(String openId, String codeId, String type, String layaId, String msg, String token) {
        showToast(msg);
    }
}
