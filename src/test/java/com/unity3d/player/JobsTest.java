/*
 * Robolectric tests that drive CustomActivity and the helper classes against the stub SDKs. They
 * check results through log messages, toasts, dialogs and a proxy that records listener calls.
 * setUp resets the stub's paid flag and builds a fresh activity. The stub's completed list and
 * missed orders are static and survive between tests, so counts are compared before and after. Ad
 * tests check the exact order of callback names in heard.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.unity3d.player.bean.OrderBean;
import com.unity3d.player.bean.RoleInfoBean;
import com.unity3d.player.util.VivoUnionHelper;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();
    private CustomActivity activity;

    @Before
    public void setUp() {
        // Reset because some tests set it to true, and the static value would carry over into
        // later tests.
        VivoUnionSDK.paid = false;
        activity = Robolectric.buildActivity(CustomActivity.class).setup().get();
    }

    /**
     * Records each callback name and returns null. This suits only interfaces whose methods return
     * void; a method with a primitive return type would fail on the null.
     */
    private <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            heard.add(method.getName());
            return null;
        }));
    }

    private static boolean logged(String text) {
        // Substring match against every log message recorded so far.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the work the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartAndInitSetUpTheSdk() {
        // initSdk and the first handler registration come from the application's startup, before
        // the test body runs.
        assertTrue(logged("initSdk " + VivoSign.APP_ID) && logged("registerMissOrderEventHandler PayDemoApplication"));
        activity.Init();
        assertTrue(logged("registerMissOrderEventHandler CustomActivity"));
    }

    @Test
    public void loginReportsRoleAndQueriesMissedOrdersOnce() {
        activity.loginVivoAccount();
        // Login must have queried missed orders with a non-null uid.
        assertTrue(logged("reportRoleInfo") && logged("queryMissOrderResult ") && !logged("queryMissOrderResult null"));
        activity.loginVivoAccount();
        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payAfterLoginNeedsLogin() {
        activity.payAfterLogin();
        activity.payAfterLogin(1);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("支付失败，请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payAfterLoginPaysAndReportsPaidOrders() {
        activity.loginVivoAccount();
        activity.payAfterLogin();
        // The stub answers code 1 while paid is false, so this first pay fails.
        assertTrue(logged("payV2") && logged("支付失败"));
        activity.payAfterLogin(1);
        assertTrue(logged("payNowV2 type=1"));
        VivoUnionSDK.paid = true;
        activity.payAfterLogin();
        activity.queryMissOrder();
        // After a paid order, the query is expected to log a null uid and an empty missed list,
        // meaning the paid order was already reported complete.
        assertTrue(logged("支付成功") && logged("queryMissOrderResult null: []"));
    }

    @Test
    public void payWithoutLogin() {
        activity.payWithoutLogin(2);
        assertTrue(logged("payNowV2 type=2"));
        activity.payWithoutLogin();
        assertTrue(logged("payV2"));
    }

    @Test
    public void queryMissOrderReportsMissedOrdersOnce() {
        activity.Init();
        VivoUnionSDK.paid = true;
        // The no-op callback leaves the paid order in the stub's missed list, so only the query's
        // handler can report it.
        VivoUnionHelper.payV2(activity, VivoSign.createPayInfo("", activity.getOrderBean()), listener(VivoPayCallback.class));
        // completed is static and may hold entries from earlier tests, so the check is relative.
        // With 3 entries already there, 4 are expected after each query.
        int reported = VivoUnionSDK.completed.size();
        activity.queryMissOrder();
        assertEquals(reported + 1, VivoUnionSDK.completed.size());
        activity.queryMissOrder();
        assertEquals(reported + 1, VivoUnionSDK.completed.size());
    }

    @Test
    public void exitAsksFirst() {
        activity.onBackPressed();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.ExitGame(listener(VivoExitCallback.class));
        click(DialogInterface.BUTTON_POSITIVE);
        // Only the positive button's callback reached the recording proxy.
        assertEquals("[onExitConfirm]", heard.toString());
        activity.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPhonePermissionFinishes() {
        // Grant results 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED; only
        // the denied result must finish the activity.
        activity.onRequestPermissionsResult(0, new String[] {"android.permission.READ_PHONE_STATE"}, new int[] {0});
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(0, new String[] {"android.permission.READ_PHONE_STATE"}, new int[] {-1});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fillRealNameAndForum() {
        activity.fillRealName();
        assertEquals("非vivo手机不支持", ShadowToast.getTextOfLatestToast());
        activity.jumpLunTan();
        assertTrue(logged("jumpTo FORUM"));
    }

    @Test
    public void signsSortedNonEmptyParams() {
        OrderBean order = new OrderBean("42", "", "http://n", "1", "gem", "d", new RoleInfoBean("", "", "", "", "r1", "", ""));
        assertEquals("3114fe68d84ac0cd1d23c2766fb2e623", VivoSign.createPayInfo("", order).signature);
    }

    @Test
    public void initAd() {
        activity.InitAD("105123456");
        assertTrue(logged("init 105123456") && logged("setEnableLog true"));
    }

    @Test
    public void landscapeSplash() {
        LandSplashActivity.ShowSplash(activity, "p1", listener(UnifiedVivoSplashAdListener.class));
        LandSplashActivity splash = Robolectric.buildActivity(LandSplashActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(logged("placeholder splash for p1 orientation=2"));
        // Advances the clock past the stub's 3000 ms delay, so onAdTimeOver fires and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals("[onAdReady, onAdShow, onAdTimeOver]", heard.toString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void interstitialVideoShowsOnlyOnceLoaded() throws Exception {
        Field ad = InterstitialVideoClass.class.getDeclaredField("videoAd");
        ad.setAccessible(true);
        // Clears any static ad left by an earlier test, so the first show finds nothing loaded and
        // records no callback.
        ad.set(null, null);
        InterstitialVideoClass.ShowVideoAd(activity);
        InterstitialVideoClass.LoadVideoAd(activity, "p2", listener(UnifiedVivoInterstitialAdListener.class), listener(MediaListener.class));
        InterstitialVideoClass.ShowVideoAd(activity);
        assertEquals("[onAdReady, onAdShow, onVideoStart, onVideoCompletion, onAdClose]", heard.toString());
    }

    @Test
    public void interstitialImage() {
        InterstitialVideoClass.LoadImageAd(activity, "p3", listener(UnifiedVivoInterstitialAdListener.class));
        InterstitialVideoClass.ShowImageAd(activity);
        assertEquals("[onAdReady, onAdShow, onAdClose]", heard.toString());
    }

    @Test
    public void rewardVideo() {
        RewardVideoClass.LoadRewardVideo(activity, "p4", listener(UnifiedVivoRewardVideoAdListener.class), listener(MediaListener.class));
        RewardVideoClass.ShowRewardVideo(activity);
        assertEquals("[onAdReady, onAdShow, onVideoStart, onVideoCompletion, onRewardVerify, onAdClose]", heard.toString());
    }
}
