/*
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves.
 * A banner or interstitial: render() makes a placeholder of the slot's size on the main looper. It
 * is shown once attached to a window; a click is an ad click, a long click a dislike.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

final class StubExpressAd implements TTNativeExpressAd {
    // 2 opens a page; 4 would be an app download.
    private static final int INTERACTION_TYPE = 2;

    private final Context context;
    private final AdSlot adSlot;
    private final String word;
    private final int colour;
    private final int textColor;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;

    StubExpressAd(Context context, AdSlot adSlot, String word, int colour, int textColor) {
        this.context = context;
        this.adSlot = adSlot;
        this.word = word;
        this.colour = colour;
        this.textColor = textColor;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    /**
     * The listener is dropped, so no download progress is ever reported, unlike the SDK, whose
     * download ads report to it.
     */
    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * The interval is ignored and the placeholder never changes, unlike the SDK, which rotates a
     * banner's ads on this interval.
     */
    @Override
    public void setSlideIntervalTime(int intervalTime) {
    }

    @Override
    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    @Override
    public void render() {
        main.post(() -> {
            float width = adSlot.getExpressViewAcceptedWidth();
            float height = adSlot.getExpressViewAcceptedHeight();
            float density = context.getResources().getDisplayMetrics().density;
            view = StubAdNative.placeholder(context, word, colour, textColor);
            view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(width * density),
                    height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.round(height * density)));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, INTERACTION_TYPE);
                }
            });
            view.setOnLongClickListener(v -> {
                if (dislike != null) {
                    dislike.onSelected(0, "dislike");
                }
                return true;
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow(v, INTERACTION_TYPE);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            if (listener != null) {
                listener.onRenderSuccess(view, width, height);
            }
        });
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view, view.getLayoutParams());
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        dialog.show();
    }
}
