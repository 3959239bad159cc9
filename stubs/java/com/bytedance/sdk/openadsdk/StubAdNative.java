/*
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves.
 * Every load answers later on the main looper: an error for a slot with no code id, else one
 * placeholder ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;

final class StubAdNative implements TTAdNative {
    static final String TAG = "TTAdSdk";
    static final int ERROR_NO_CODE_ID = 40006;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    StubAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answer(adSlot, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new StubVideoAd(adSlot));
            listener.onRewardVideoCached();
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        answer(adSlot, listener::onError, () -> {
            listener.onFullScreenVideoAdLoad(new StubVideoAd(adSlot));
            listener.onFullScreenVideoCached();
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answer(adSlot, listener::onError, () -> listener.onNativeExpressAdLoad(Collections.singletonList(
                new StubExpressAd(context, adSlot, "Banner ad", Color.rgb(255, 193, 7), Color.BLACK))));
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answer(adSlot, listener::onError, () -> listener.onNativeExpressAdLoad(Collections.singletonList(
                new StubExpressAd(context, adSlot, "Interstitial ad", Color.rgb(106, 27, 154), Color.WHITE))));
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    private void answer(AdSlot adSlot, ErrorListener error, Runnable load) {
        Log.i(TAG, "load codeId=" + adSlot.getCodeId() + " userId=" + adSlot.getUserID());
        // Every answer comes on a later main-looper turn with no network request, and any slot
        // with a non-empty code id loads; the SDK, by contrast, fetches the ad from its servers
        // and can fail for other reasons.
        main.post(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                error.onError(ERROR_NO_CODE_ID, "code id is empty");
            } else {
                load.run();
            }
        });
    }

    /** One solid colour with a word that names the ad kind. */
    static TextView placeholder(Context context, String word, int background, int textColor) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextSize(20);
        view.setTextColor(textColor);
        view.setBackgroundColor(background);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
