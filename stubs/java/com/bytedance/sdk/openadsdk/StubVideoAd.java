/*
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves.
 * A rewarded or full-screen video: a placeholder in a Dialog that "plays" for a fixed time on the
 * main looper's clock. A click on it is a click on the video bar; dismissing the dialog closes it.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.Consumer;

final class StubVideoAd implements TTRewardVideoAd, TTFullScreenVideoAd {
    static final long VIDEO_MILLIS = 5000;

    private final AdSlot adSlot;
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private boolean complete;

    private final Runnable end = this::end;

    StubVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        // The placeholder is no app download: nothing to report.
    }

    @Override
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String scenes) {
        show(activity, "Reward video", Color.rgb(27, 94, 32));
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        show(activity, "Full-screen video", Color.rgb(13, 71, 161));
    }

    private void show(Activity activity, String word, int colour) {
        TextView view = StubAdNative.placeholder(activity, word, colour, Color.WHITE);
        view.setOnClickListener(v -> each(RewardAdInteractionListener::onAdVideoBarClick,
                FullScreenVideoAdInteractionListener::onAdVideoBarClick));
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            main.removeCallbacks(end);
            if (!complete) {
                each(RewardAdInteractionListener::onSkippedVideo, FullScreenVideoAdInteractionListener::onSkippedVideo);
            }
            each(RewardAdInteractionListener::onAdClose, FullScreenVideoAdInteractionListener::onAdClose);
        });
        dialog.show();
        // Posted, so that listeners set right after show still hear of it.
        main.post(() -> each(RewardAdInteractionListener::onAdShow, FullScreenVideoAdInteractionListener::onAdShow));
        main.postDelayed(end, VIDEO_MILLIS);
    }

    private void end() {
        complete = true;
        each(RewardAdInteractionListener::onVideoComplete, FullScreenVideoAdInteractionListener::onVideoComplete);
        each(l -> l.onRewardVerify(true, adSlot.getRewardAmount(), adSlot.getRewardName(), 0, ""), l -> { });
    }

    private void each(Consumer<RewardAdInteractionListener> reward, Consumer<FullScreenVideoAdInteractionListener> fullScreen) {
        if (rewardListener != null) {
            reward.accept(rewardListener);
        }
        if (fullScreenListener != null) {
            fullScreen.accept(fullScreenListener);
        }
    }
}
