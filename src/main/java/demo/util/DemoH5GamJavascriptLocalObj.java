/*
 * Bridges page JavaScript to the host app: each bridge method forwards its call to the callback
 * given at construction, and does nothing when that callback is null.
 */
package demo.util;

import android.webkit.JavascriptInterface;

public class DemoH5GamJavascriptLocalObj {
    private DemoH5GameJavascriptCallback mCallback;

    public DemoH5GamJavascriptLocalObj(DemoH5GameJavascriptCallback callback) {
        mCallback = callback;
    }

    /**
     * Only methods with this annotation can be called from page JavaScript on Android 4.2 and
     * later.
     */
    @JavascriptInterface
    public void showToast(String toast) {
        if (mCallback != null) {
            mCallback.showToast(toast);
        }
    }

    @JavascriptInterface
    public void showRewardAd() {
        if (mCallback != null) {
            mCallback.showRewardAd();
        }
    }

    public interface DemoH5GameJavascriptCallback {
        void showToast(String toast);

        void showRewardAd();
    }
}
