/*
 * Robolectric tests of the launcher. They check that it is the package's launch activity and that
 * it loads the bundled page with the bridge attached. They also check that the bridge's toast and
 * reward-ad calls reach the screen, and that a bridge with no callback stays silent. The helpers
 * dig the WebView out of the view tree and fetch the bridge through the shadow's registered
 * interfaces.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import demo.util.DemoH5GamJavascriptLocalObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static WebView webView(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The WebView sits inside the FrameLayout that onCreate passes to setContentView, hence
        // two levels of getChildAt(0) under the content view.
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private static DemoH5GamJavascriptLocalObj bridge(MainActivity activity) {
        return (DemoH5GamJavascriptLocalObj) shadowOf(webView(activity)).getJavascriptInterface(MainActivity.JS_NAME);
    }

    @Test
    public void launchShowsTheGamePageWithTheBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("file:///android_asset/index.html", shadowOf(webView(activity)).getLastLoadedUrl());
        assertTrue(bridge(activity) != null);
        // Checks that the shipped page calls the same bridge name the activity registers, so
        // changing JS_NAME alone makes this fail.
        try (InputStream page = activity.getAssets().open("index.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains(MainActivity.JS_NAME + ".showRewardAd()"));
        }
    }

    @Test
    public void pageToastFromAnotherThreadShows() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called from a separate thread, as a page would call it. After join, idling the main
        // looper runs the runOnUiThread post before the toast is read.
        Thread page = new Thread(() -> bridge(activity).showToast("hello from the page"));
        page.start();
        page.join();
        shadowOf(getMainLooper()).idle();
        assertEquals("hello from the page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageRewardAdWatchedShowsTheReward() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge(activity).showRewardAd();
        shadowOf(getMainLooper()).idle();
        // The stub video ends after five seconds on the looper clock, so idling ten seconds
        // completes it. Dismissing then closes it, and the reward message is the latest toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals("激励视频发放奖励", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bridgeWithoutCallbackDoesNothing() {
        DemoH5GamJavascriptLocalObj bridge = new DemoH5GamJavascriptLocalObj(null);
        bridge.showToast("ignored");
        bridge.showRewardAd();
        // Robolectric clears shown toasts between tests, so zero means neither call with a null
        // callback produced one.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
