/*
 * Robolectric tests that drive AdSDKHelper against the placeholder SDK. Each test loads an ad,
 * runs the main looper so the stub's posted answers arrive, then acts on the dialog or view the
 * stub shows. Listener events are recorded as strings in events. Analytics events and SDK load
 * lines are read back from log tags through ShadowLog.
 */
package demo.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import demo.DeviceUuidFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdSDKHelperTest {
    /**
     * Reward events record the type with the open id, code id, layaId and token, so the tests see
     * each one passed through; download events record only the type.
     */
    private final List<String> events = new ArrayList<>();
    private final AdSDKHelper.SDKActionListener listener = new AdSDKHelper.SDKActionListener() {
        @Override
        public void onAdVideoListener(String openId, String codeId, String type, String layaId, String msg, String token) {
            events.add(type + " " + openId + " " + codeId + " " + layaId + " " + token);
        }

        @Override
        public void onDownload(String openId, String codeId, String type, String layaId, String msg, String token) {
            events.add(type);
        }
    };
    private Activity activity;
    private AdSDKHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = AdSDKHelper.getInstans();
        helper.init(activity);
    }

    private static void idle() {
        // Runs everything now due on the main looper, which delivers the stub's posted load
        // answers, render and show events.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> log(String tag) {
        // Messages for one tag in the order they were logged; analytics() treats the MobclickAgent
        // tag as the helper's event record.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> analytics() {
        return log("MobclickAgent");
    }

    /** Loads a rewarded video, clicks it, watches it to the end or not, and closes it. */
    private void playReward(String openId, boolean watch) {
        events.clear();
        helper.loadRewardAd(openId, "reward1", "extra", "laya1", "token1", listener);
        idle();
        Dialog video = ShadowDialog.getLatestDialog();
        ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0).performClick();
        if (watch) {
            // Ten seconds passes the stub's five-second play time, so the video completes before
            // the dismiss; without this wait the dismiss counts as a skip.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        video.dismiss();
        idle();
    }

    @Test
    public void rewardWatched() {
        playReward("player1", true);
        // The expected order puts onRewardVerify after onAdClose, although the stub verifies at
        // video end. The extra argument appears in no recorded event.
        String request = " player1 reward1 laya1 token1";
        assertEquals(Arrays.asList("onAdShow" + request, "onAdVideoBarClick" + request,
                "onVideoComplete" + request, "onAdClose" + request, "onRewardVerify" + request), events);
    }

    @Test
    public void rewardSkippedAfterAWatchedOne() {
        playReward("player1", true);
        // The second play is skipped: there is no onVideoComplete or onRewardVerify, and
        // onSkippedVideo comes after onAdClose although the stub sends it first. events is cleared
        // per play, so only the second play is checked. Running a watched play first checks that
        // its completion does not carry over.
        playReward("player1", false);
        String request = " player1 reward1 laya1 token1";
        assertEquals(Arrays.asList("onAdShow" + request, "onAdVideoBarClick" + request,
                "onAdClose" + request, "onSkippedVideo" + request), events);
    }

    @Test
    public void rewardWithEmptyCodeIdTellsTheListener() {
        // The stub answers an empty code id with onError; the empty code id shows up as two spaces
        // between player1 and laya1.
        helper.loadRewardAd("player1", "", "", "laya1", "token1", listener);
        idle();
        assertEquals(Arrays.asList("onError player1  laya1 token1"), events);
        assertTrue(analytics().stream().anyMatch(event -> event.startsWith("showRewardAd-onError ")));
    }

    @Test
    public void rewardNotVerifiedIsNotGranted() {
        helper.loadRewardAd("player1", "reward1", "extra", "laya1", "token1", listener);
        idle();
        // The SDK's answer when its reward check fails: the video ends, the reward is not verified.
        TTRewardVideoAd.RewardAdInteractionListener sdk = ReflectionHelpers.getField(
                ReflectionHelpers.getField(helper, "mttRewardVideoAd"), "rewardListener");
        sdk.onVideoComplete();
        // A false verify with an amount of 1 must not make the helper report onRewardVerify, even
        // after the close that follows.
        sdk.onRewardVerify(false, 1, "奖励", 0, "");
        sdk.onAdClose();
        assertFalse(events.stream().anyMatch(event -> event.startsWith("onRewardVerify ")));
    }

    @Test
    public void bannerIsReplacedAndRemovedByDislike() {
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        // Width 600 with height 90 gives a fixed-height placeholder; the second load uses height
        // 0, which the stub lays out as WRAP_CONTENT.
        helper.loadBannerExpressAd(frame, "banner1", 600, 90, 0, 0, true, "laya1");
        idle();
        assertEquals(1, frame.getChildCount());
        assertTrue(analytics().stream().anyMatch(event -> event.startsWith("showBanner-onAdShow ")));
        helper.loadBannerExpressAd(frame, "banner1", 600, 0, 0, 0, false, "laya1");
        idle();
        // Still one child, so the second banner replaces the first rather than being added beside
        // it.
        assertEquals(1, frame.getChildCount());
        // A long click is the stub's dislike, and the helper then removes the banner from the
        // frame.
        frame.getChildAt(0).performLongClick();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void closeBannerRemovesItAndKeepsALateOneOut() {
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        helper.loadBannerExpressAd(frame, "banner1", 600, 90, 0, 0, true, "laya1");
        idle();
        helper.getCloseBannerAd();
        assertEquals(0, frame.getChildCount());
        // Closing before idle means this load's answer arrives after the close; the frame must
        // still end empty, so the late banner is kept out.
        helper.loadBannerExpressAd(frame, "banner1", 600, 90, 0, 0, true, "laya1");
        helper.getCloseBannerAd();
        idle();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void fullScreenVideoShowsOnTheGivenActivity() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        helper.showFullAdView(other, "full1", 0);
        idle();
        Dialog video = ShadowDialog.getLatestDialog();
        // Dialog wraps the context it is given in a theme wrapper, so the base context is compared
        // to the activity passed to showFullAdView.
        assertSame(other, ((ContextWrapper) video.getContext()).getBaseContext());
        video.dismiss();
        idle();
        assertTrue(analytics().stream().anyMatch(event -> event.startsWith("showFullAdView-onAdClose ")));
    }

    @Test
    public void interstitialShowsAfterRenderAndOneAtATime() {
        // The interstitial dialog appears only after the stub's load and render posts have run,
        // hence idle before reading it.
        helper.showInster(activity, "inster1");
        idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        helper.showInster(activity, "inster1");
        idle();
        // A second request while the first dialog is showing brings no new dialog; after dismiss,
        // a third request shows a new one.
        assertSame(first, ShadowDialog.getLatestDialog());
        first.dismiss();
        idle();
        helper.showInster(activity, "inster1");
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        second.dismiss();
        idle();
    }

    @Test
    public void deviceIdStaysTheSame() {
        String id = helper.getDeviceId();
        // Parsing with UUID.fromString and printing again proves the id is a UUID in canonical
        // form; the third check ties it to DeviceUuidFactory's stored value.
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, helper.getDeviceId());
        assertEquals(id, new DeviceUuidFactory(activity).getDeviceUuid().toString());
    }

    @Test
    public void userIdSkipAnalyticsAndFullScreenErrorType() {
        playReward("player1", false);
        // Robolectric clears logs between tests, so index 0 is this test's first load; the open id
        // reaches the SDK as its user id.
        assertEquals("load codeId=reward1 userId=player1", log("TTAdSdk").get(0));
        assertTrue(analytics().stream().anyMatch(event ->
                event.startsWith("showRewardAd-onSkippedVideo ") && event.contains("type=onSkippedVideo")));
        assertFalse(analytics().stream().anyMatch(event -> event.startsWith("showRewardAd-onRewardVerify ")));

        // An empty code id on a full-screen load takes the stub's error path, which the helper
        // logs as showFullAdView-onError with its type.
        helper.showFullAdView(activity, "", 0);
        idle();
        assertTrue(analytics().stream().anyMatch(event ->
                event.startsWith("showFullAdView-onError ") && event.contains("type=onError")));

        helper.loadRewardAd("", "", "", "", "", listener);
        // Index 2 is the third load, after the reward and full-screen ones; with an empty open id,
        // the user id sent is the device id.
        assertEquals("load codeId= userId=" + helper.getDeviceId(), log("TTAdSdk").get(2));
    }
}
