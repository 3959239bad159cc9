/*
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves.
 * Only the members AdSDKHelper calls; it shows plain placeholder ads, not real ones.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDownloadListener(TTAppDownloadListener listener);

    void setSlideIntervalTime(int intervalTime);

    int getInteractionType();

    void render();

    void showInteractionExpressAd(Activity activity);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
