/*
 * Wraps the TTAdSdk ad SDK for one host Activity, loading rewarded video, banner, full-screen
 * video and interstitial ads and showing each one as soon as it is ready. A shared instance is
 * obtained through getInstans, and init must run first because it sets the native loader and
 * mContext that every load method uses. Each load and interaction callback is sent as a
 * MobclickAgent event tagged with the slot's codeId. Rewarded-video and download events also go to
 * the caller's SDKActionListener, together with the openId, layaId and token that were passed in.
 * Banner state lives in fields that persist between loads, so each new render replaces the
 * previous view and getCloseBannerAd can hold back later ones.
 */
package demo.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;

import demo.DeviceUuidFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//穿山甲广告SDK接入工具

public class AdSDKHelper {
    /**
     * Created in init from the Activity. Every load method calls through it, so a load made before
     * init fails with a NullPointerException.
     */
    private TTAdNative mTTAdNative;
    /**
     * Created on the first getInstans call and returned by every call after it, so fields such as
     * mContext and bannerView are shared by all callers.
     */
    private static AdSDKHelper mAdSDKHelper;
    private TTAdManager ttAdManager;
    /**
     * Banner visibility switch. Each loadBannerExpressAd sets it to true and getCloseBannerAd sets
     * it to false. onRenderSuccess attaches a rendered view only while it is true.
     */
    public boolean isShowAd = true;


    //接入的上下文
    private Activity mContext;
    //激励视频
    private TTRewardVideoAd mttRewardVideoAd;
    //Banner广告代码
    private TTNativeExpressAd mTTNativeExpressAd;
    /**
     * Lazily creates the single instance on first use. Any later call returns that same object,
     * including its init state.
     */
    public static AdSDKHelper getInstans() {
        if (mAdSDKHelper == null) {
            mAdSDKHelper = new AdSDKHelper();
        }
        return mAdSDKHelper;
    }

    /**
     * **************************工具类初始化****************************************
     **/
    public void init(Activity context) {
        // The Activity is passed to the permission request and to createAdNative, so SDK prompts
        // and the ad loader are both bound to the host screen.
        ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(context);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        mContext = context;
        // Logs the SDK version. Concatenating the empty string turns the value into the String
        // that Log.e needs.
        Log.e("TTAdSdk.getAdManager()",TTAdSdk.getAdManager().getSDKVersion()+"");

    }

    /**
     * Outcome flags for the rewarded video. loadRewardAd resets them, onRewardVerify and
     * onSkippedVideo set them, and onAdClose reads them. They belong to the helper rather than to
     * one ad, so overlapping rewarded loads share the same pair.
     */
    boolean isonRewardVerify = false;
    boolean isonSkippedVideo = false;

    /**
     * *************************激励视频广告代码****************************************
     *
     * @param openId-调用接口的用户标识
     * @param codeId-广告位的唯一标识
     * @param extenData-游戏端提供的自定义字符串
     * @param layaId 游戏上下文的标识
     * @param token 游戏端设置的上下文，用于原样返回
     */
    public void loadRewardAd(String openId, String codeId,
                             String extenData, String layaId, String token,SDKActionListener mSDKActionListener) {
        // Reset before each request so that a verify or skip from an earlier ad is not reported
        // when this ad closes. The flow is: load the slot, show the ad in onRewardVideoAdLoad,
        // forward interactions, then report the reward or skip outcome from onAdClose.
        isonRewardVerify = false;
        isonSkippedVideo = false;
        mTTAdNative.loadRewardVideoAd(getAdSlot(openId, codeId, extenData), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("显示广告", "onError:" + code);
                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("type", "onError");
                map.put("code", code);
                map.put("message", message);
                MobclickAgent.onEventObject(mContext, "showRewardAd-onError", map);
                // A load failure is the only error forwarded before anything is shown. The
                // listener receives type "onError" and a message built from the SDK's message
                // text.
                mSDKActionListener.onAdVideoListener(openId, codeId, "onError", layaId, "激励视频加载失败：" + message, token);
            }

            //激励视频素材缓存完成
            @Override
            public void onRewardVideoCached() {
                Log.e("显示广告", "onRewardVideoCached");
            }

            //激励视频广告素材加载成功后在此回调中显示广告
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("type", "onRewardVideoAdLoad");
                MobclickAgent.onEventObject(mContext, "showRewardAd-onAdLoad", map);
                Log.e("显示广告", "onRewardVideoAdLoad");
                // The ad is kept in a field and shown right away with extenData as the custom
                // scene argument. The interaction and download listeners are attached just after
                // the show call, and onAdClose clears the field.
                mttRewardVideoAd = ad;
                //素材加载成功后直接显示广告
                mttRewardVideoAd.showRewardVideoAd(mContext, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, extenData);
                //设置监听器，监听广告的点击和关闭等
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {


                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onAdShow");
                        MobclickAgent.onEventObject(mContext, "showRewardAd-onAdShow", map);
                        Log.e("显示广告", "onAdShow");
                        // Each forwarded event passes back the caller's openId, codeId, layaId and
                        // token unchanged. The type string is the callback's name, and the message
                        // is a readable description.
                        mSDKActionListener.onAdVideoListener(openId, codeId, "onAdShow", layaId, "显示激励广告视频", token);

                    }

                    @Override
                    public void onAdVideoBarClick() {


                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onAdVideoBarClick");
                        MobclickAgent.onEventObject(mContext, "showRewardAd-onAdClick", map);

                        Log.e("显示广告", "onAdVideoBarClick");
                        mSDKActionListener.onAdVideoListener(openId, codeId, "onAdVideoBarClick", layaId, "点击激励广告视频", token);

                    }

                    @Override
                    public void onAdClose() {


                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onAdClose");
                        MobclickAgent.onEventObject(mContext, "showRewardAd-onAdClose", map);


                        Log.e("显示广告", "onAdClose");
                        // onAdClose is forwarded first, and the outcome follows it. For example, a
                        // play that was verified and then skipped produces onAdClose and then
                        // onSkippedVideo.
                        mSDKActionListener.onAdVideoListener(openId, codeId, "onAdClose", layaId, "关闭激励广告视频", token);

                        // The two flags clear each other, so at most one of onRewardVerify or
                        // onSkippedVideo is reported per close. If the video was neither verified
                        // nor skipped, only onAdClose reaches the listener.
                        if (isonRewardVerify) {
                            Log.e("显示广告", "onRewardVerify");
                            mSDKActionListener.onAdVideoListener(openId, codeId, "onRewardVerify", layaId, "激励视频发放奖励", token);
                        }
                        if (isonSkippedVideo) {
                            Log.e("显示广告", "onSkippedVideo");
                            mSDKActionListener.onAdVideoListener(openId, codeId, "onSkippedVideo", layaId, "跳过激励视频", token);
                        }

                        // Drops the reference to the closed ad. The next loadRewardAd stores a
                        // fresh one.
                        mttRewardVideoAd = null;
                    }

                    @Override
                    public void onVideoComplete() {

                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onVideoComplete");
                        MobclickAgent.onEventObject(mContext, "showRewardAd-onVideoComplete", map);


                        Log.e("显示广告", "onVideoComplete");
                        // Completion is forwarded immediately. The reward decision waits for
                        // onAdClose.
                        mSDKActionListener.onAdVideoListener(openId, codeId, "onVideoComplete", layaId, "激励视频播放完成", token);
                    }

                    @Override
                    public void onVideoError() {


                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onVideoError");
                        MobclickAgent.onEventObject(mContext, "showRewardAd-onVideoError", map);


                        Log.e("显示广告", "onVideoError");
                        mSDKActionListener.onAdVideoListener(openId, codeId, "onVideoError", layaId, "激励视频播放Error", token);
                    }

                    // The reward is only recorded at this point. It is delivered to the listener
                    // later, in onAdClose, and nothing is forwarded from this callback except the
                    // analytics event.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
                        // The last of verify or skip wins. Clearing the other flag keeps onAdClose
                        // from reporting both a reward and a skip for the same play. A reward the
                        // SDK did not verify is not reported.
                        isonRewardVerify = rewardVerify;
                        isonSkippedVideo = false;

                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onRewardVerify");
                        MobclickAgent.onEventObject(mContext, "showRewardAd-onRewardVerify", map);

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("显示广告", "onSkippedVideo");
                        // Mirrors onRewardVerify. A skip after a verify cancels the reward report
                        // for this play.
                        isonSkippedVideo = true;
                        isonRewardVerify = false;

                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onSkippedVideo");
                        MobclickAgent.onEventObject(mContext, "showRewardAd-onSkippedVideo", map);

                    }
                });
                // Forwards every download state except onIdle to onDownload, with the app name
                // inside the message. Byte counts and file names are not passed on.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        mSDKActionListener.onDownload(openId, codeId, "onDownloadActive", layaId, "激励视频广告：" + appName + " 下载中", token);

                    }
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        mSDKActionListener.onDownload(openId, codeId, "onDownloadPaused", layaId, "激励视频广告：" + appName + " 暂停下载", token);
                    }
                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        mSDKActionListener.onDownload(openId, codeId, "onDownloadFailed", layaId, "激励视频广告：" + appName + " 下载失败", token);

                    }
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        mSDKActionListener.onDownload(openId, codeId, "onDownloadFinished", layaId, "激励视频广告：" + appName + " 下载结束", token);
                    }
                    @Override
                    public void onInstalled(String fileName, String appName) {
                        mSDKActionListener.onDownload(openId, codeId, "onInstalled", layaId, "激励视频广告：" + appName + " 安装完成", token);
                    }

                });

            }


        });
    }

    /**
     * Callback contract for the game side. type carries the SDK callback name, such as "onAdShow",
     * "onRewardVerify" or "onDownloadPaused", and openId, layaId and token come back exactly as
     * the caller gave them.
     */
    public interface SDKActionListener {
        void onAdVideoListener(String openId, String codeId, String type, String layaId, String msg, String token);
        void onDownload(String openId, String codeId, String type, String layaId, String msg, String token);
    }

    /**
     * The user ID is openId, or the device UUID where openId is empty. An openId of null throws
     * here.
     */
    private AdSlot getAdSlot(String openId, String codeId, String extenData) {
        // An empty openId is replaced so that the slot always carries a user ID. For example, ""
        // becomes the device UUID string from getDeviceId.
        if (openId.isEmpty()) {
            openId = getDeviceId();
        }

        // Requests one ad with a fixed reward name and an amount of 1. The caller's extenData is
        // attached as the slot's media extra, and codeId selects the ad position.
        return new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setNativeAdType(2)
                .setRewardName("奖励") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(openId)//用户id
                .setOrientation(1)//期望视频的播放方向
                .setMediaExtra(extenData) //用户的自定义参数
                .build();

    }



    /**
     * *************************Banner广告代码********************************************
     *
     * @param frameLayout-layout
     * @param codeId-广告id
     * @param width-广告宽度
     * @param height-广告高度
     * @param x-广告x位置
     * @param y-广告Y位置
     * @param isbottom-false广告top/true广告bottom
     * @param layaId 游戏上下文的标识
     */
    public void loadBannerExpressAd(FrameLayout frameLayout, String codeId, float width, float height,
                                    float x,
                                    float y,
                                    boolean isbottom
            , String layaId) {
        // Turning the switch back on means that a banner hidden by getCloseBannerAd can be shown
        // again by a new load.
        isShowAd = true;
        // The container is stored so that onRenderSuccess, the dislike callback and
        // getCloseBannerAd can all remove the current view from it.
        this.frameLayout = frameLayout;
        mTTAdNative.loadBannerExpressAd(getBannerAdSlot(codeId, width, height, isbottom), new TTAdNative.NativeExpressAdListener() {


            @Override
            public void onError(int code, String message) {


                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("message", message);
                map.put("code", code);

                map.put("type", "onError");
                MobclickAgent.onEventObject(mContext, "showBanner-onError", map);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result is only logged. No analytics event is sent, and any banner
                // already attached stays in place.
                if (ads == null || ads.size() == 0) {
                    Log.e("loadBannerExpressAd", "ads == null");
                    return;
                }


                // Only the first ad is used, and the slot asks for just one.
                mTTNativeExpressAd = ads.get(0);
                // Listeners are bound before render() is called, so the render result reaches
                // onRenderSuccess or onRenderFail.
                bindAdListener(mTTNativeExpressAd, x, y, isbottom, codeId, layaId);
                mTTNativeExpressAd.render();


                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("type", "onNativeExpressAdLoad");
                MobclickAgent.onEventObject(mContext, "showBanner-onAdLoad", map);
            }
        });
    }

    /**
     * frameLayout is the container from the most recent loadBannerExpressAd call. bannerView is
     * the banner currently attached to it, or null. Every removal in this class sets bannerView
     * back to null.
     */
    FrameLayout frameLayout;
    View bannerView;

    /**
     * Binds the banner's callbacks. Clicks, shows and render failures go only to analytics, while
     * a successful render swaps the rendered view into frameLayout. It then binds the dislike
     * callback and, for interaction type 4 only, a download listener.
     */
    private void bindAdListener(TTNativeExpressAd ad, float x, float y, boolean isbottom, String codeId, String layaId) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {


                Log.e("显示banner广告", "onAdClicked");
                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("type", "onAdClicked");
                MobclickAgent.onEventObject(mContext, "showBanner-onAdClicked", map);
            }

            @Override
            public void onAdShow(View view, int type) {

                Log.e("显示banner广告", "onAdShow");
                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("type", "onAdShow");
                MobclickAgent.onEventObject(mContext, "showBanner-onAdShow", map);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {


                Log.e("loadBannerExpressAd ", "onRenderFail = " + msg);

                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("type", "onRenderFail");
                map.put("msg", msg);
                MobclickAgent.onEventObject(mContext, "showBanner-onRenderFail", map);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("type", "onRenderSuccess");
                MobclickAgent.onEventObject(mContext, "showBanner-onRenderSuccess", map);


                // The old banner is removed before anything else, even when isShowAd is false.
                // This keeps at most one banner in the container, and a render that finishes after
                // closing still clears the previous view.
                if (bannerView != null) {
                    frameLayout.removeView(bannerView);
                    bannerView = null;
                }
                if (isShowAd) {
                    bannerView = view;
                    // setPadding is in pixels, so the banner gets 5 px on each side inside its own
                    // bounds.
                    bannerView.setPadding(5, 5, 5, 5);
                    frameLayout.addView(bannerView);
                } else {
                    // With the switch off, the freshly rendered view is neither attached nor kept
                    // in bannerView.
                    Log.e("SHOW_BANNERAD", "已关闭");
                }


            }
        });
        // Dislike handling is bound for every banner. The download listener below is attached only
        // when the interaction type is 4; any other type returns here.
        bindDislike(ad, codeId, layaId);
        //只有下载类广告才需要设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        // Every callback is empty, so banner download progress is neither forwarded to
        // SDKActionListener nor sent to analytics.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }


    /**
     * Picking a dislike reason removes the current banner. Cancel and refuse do nothing, and
     * isShowAd stays true, so the next banner load is shown as usual.
     */
    private void bindDislike(TTNativeExpressAd ad, String codeId, String layaId) {
        ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                if (bannerView != null) {
                    frameLayout.removeView(bannerView);
                    bannerView = null;
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }

        });
    }

    /**
     * Clears the switch first and then removes the view. A banner whose render completes
     * afterwards is therefore not attached until loadBannerExpressAd turns the switch back on.
     */
    public void getCloseBannerAd() {
        isShowAd = false;
        if (bannerView != null) {
            frameLayout.removeView(bannerView);
            bannerView = null;
        }
    }

    /**
     * The height sent to the SDK depends on isbottom. For example, width 320 and height 50 give an
     * accepted size of (320, 50) when isbottom is true and (320, 0) when it is false.
     */
    private AdSlot getBannerAdSlot(String codeId, float width, float height, boolean isbottom) {
        float bottom = 0;
        if (isbottom) {
            bottom = height;
        }
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, bottom)
                .setImageAcceptedSize(640, 320)
                .build();
    }

    /**
     * Builds the ID from DeviceUuidFactory using mContext, so it needs init to have run. An empty
     * result is returned as "".
     */
    public String getDeviceId() {
        String result = new DeviceUuidFactory(mContext).getDeviceUuid().toString();
        if (result != null && !result.isEmpty()) {
            return result;
        }
        return "";
    }

    //全屏视频广告
    TTFullScreenVideoAd mttFullVideoAd;

    /**
     * Loads a full-screen video and shows it on the given Activity as soon as it loads. Analytics
     * events use mContext, and no SDKActionListener is involved, so the caller gets no callback
     * for any stage.
     */
    public void showFullAdView(final Activity context, String codeId, int i) {
        // Unlike the other slots, this one sets no ad count and no user ID, and asks for 1080 by
        // 1920 images.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("type", "onError");
                map.put("code", code);
                map.put("message", message);
                MobclickAgent.onEventObject(mContext, "showFullAdView-onError", map);


                Log.e("showFullAdView", "onError:" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {


                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("type", "onFullScreenVideoAdLoad");
                MobclickAgent.onEventObject(mContext, "showFullAdView-onAdLoad", map);


                // The interaction listener is set before showFullScreenVideoAd so that the show
                // callback is recorded as well.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e("showFullAdView", "onAdShow");

                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onAdShow");
                        MobclickAgent.onEventObject(mContext, "showFullAdView-onAdShow", map);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("showFullAdView", "onAdVideoBarClick");
                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onAdVideoBarClick");
                        MobclickAgent.onEventObject(mContext, "showFullAdView-onAdClick", map);

                    }

                    @Override
                    public void onAdClose() {
                        Log.e("showFullAdView", "onAdClose");
                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onAdClose");
                        MobclickAgent.onEventObject(mContext, "showFullAdView-onAdClose", map);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("showFullAdView", "onVideoComplete");
                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onVideoComplete");
                        MobclickAgent.onEventObject(mContext, "showFullAdView-onVideoComplete", map);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("showFullAdView", "onSkippedVideo");
                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onSkippedVideo");
                        MobclickAgent.onEventObject(mContext, "showFullAdView-onSkippedVideo", map);
                    }
                });
                // Shown on the Activity passed to this method, which may differ from the one given
                // to init.
                mttFullVideoAd.showFullScreenVideoAd(context);
            }

            // Ignored, because the ad is already shown from onFullScreenVideoAdLoad without
            // waiting for caching.
            @Override
            public void onFullScreenVideoCached() {
            }
        });

    }

    //展示插屏广告
    TTNativeExpressAd mTTInterstitialExpressAd;
    /**
     * Guards against stacking interstitials. Only onAdShow sets it, and onError, onRenderFail and
     * onAdDismiss clear it, so calls made while a load or render is still pending are not blocked.
     */
    boolean isShowInster = false;

    /**
     * Flow: request the slot, take the first ad, bind its listener, render it, and show it in
     * onRenderSuccess on the given Activity. The call returns at once while an interstitial is on
     * screen.
     */
    public void showInster(final Activity activity, final String codeId) {
        if (isShowInster) {
            return;
        }
        // The slot asks for one express ad with an expected view size of 320 by 480 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 480) //期望模板广告view的size,单位dp
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                isShowInster = false;
                Log.e("显示插屏广告：", "加载失败" + msg);

                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("type", "onError");
                map.put("code", code);
                map.put("message", msg);
                MobclickAgent.onEventObject(mContext, "showInster-onError", map);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // The load event goes to analytics before the list is checked, so an empty load is
                // still counted as a load.
                Map<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                map.put("type", "onNativeExpressAdLoad");
                MobclickAgent.onEventObject(mContext, "showInster-onNativeExpressAdLoad", map);


                Log.e("显示插屏广告：", "加载成功" + ads);
                // An empty list returns with the guard still false, which lets the next call try
                // again.
                if (ads == null || ads.size() == 0) {
                    Log.e("显示插屏广告：", "加载成功 ad = null");
                    return;
                }
                // Only the first ad is kept. The field is replaced on every successful load.
                mTTInterstitialExpressAd = ads.get(0);
                // 30 seconds, in milliseconds.
                mTTInterstitialExpressAd.setSlideIntervalTime(30 * 1000);
                mTTInterstitialExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdDismiss() {
                        isShowInster = false;
                        Log.e("显示插屏广告：", "加载成功 ad = onAdDismiss");

                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onAdDismiss");
                        MobclickAgent.onEventObject(mContext, "showInster-onAdDismiss", map);
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e("显示插屏广告：", "加载成功 ad = onAdClicked");

                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onAdClicked");
                        MobclickAgent.onEventObject(mContext, "showInster-onAdClicked", map);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // From this point, further showInster calls return early until the ad is
                        // dismissed.
                        isShowInster = true;
                        Log.e("显示插屏广告：", "加载成功 ad = onAdShow");


                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onAdShow");
                        MobclickAgent.onEventObject(mContext, "showInster-onAdShow", map);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        isShowInster = false;
                        Log.e("显示插屏广告：", "加载成功 ad = onRenderFail " + msg);

                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onRenderFail");
                        MobclickAgent.onEventObject(mContext, "showInster-onRenderFail", map);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("显示插屏广告：", "加载成功 ad = onRenderSuccess");
                        // Showing happens only after rendering succeeds. The resulting onAdShow
                        // callback then sets the guard.
                        mTTInterstitialExpressAd.showInteractionExpressAd(activity);

                        Map<String, Object> map = new HashMap<>();
                        map.put("codeId", codeId);
                        map.put("type", "onRenderSuccess");
                        MobclickAgent.onEventObject(mContext, "showInster-onRenderSuccess", map);

                    }
                });
                //渲染插屏广告
                mTTInterstitialExpressAd.render();
            }
        });
    }

}
