/*
 * Robolectric tests that launch the app's launcher activity and drive its static helper classes:
 * start-up and pause/resume, analytics calls, the in-game purchase path, device identifiers, and
 * the vibration, clipboard, system UI and stream helpers. Most checks read the log, toasts or
 * other shadow state; two shadows replace the native purchase callback with a counter and
 * UMGameAgent.pay with a recorder of its last arguments.
 */
package com.jalmetec.utility;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Async.waitUntil;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.game.UMGameAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The game activity's jobs. com.jalmetec.utility is instrumented so that the C++ game's JNI callback
 * can be watched; Umeng's pay is watched the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.jalmetec.utility", "com.umeng.analytics.game"},
        shadows = {GameTest.ShadowGameWork.class, GameTest.ShadowUMGameAgent.class})
public class GameTest {
    @Implements(jalmetecGameWork.class)
    public static class ShadowGameWork {
        /**
         * Static, so it keeps counting across tests; purchase() zeroes it first.
         */
        static int nativeCalls;

        @Implementation
        protected static void nativeBuySuccessed() {
            nativeCalls++;
        }
    }

    @Implements(UMGameAgent.class)
    public static class ShadowUMGameAgent {
        static String lastPay;

        @Implementation
        protected static void pay(double cash, double coin, int source) {
            // E.g. pay(9.0, 10.0, 21) leaves "9.0/10.0/21", since doubles concatenate with a
            // trailing .0.
            lastPay = cash + "/" + coin + "/" + source;
        }
    }

    // Rebuilt and launched before every test.
    private ActivityController<? extends Activity> game;

    @Before
    public void launch() throws Exception {
        // Echoes every log line to standard output while the tests run.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        // The launcher activity is looked up from the manifest through a MAIN/LAUNCHER intent
        // limited to this package, not named in the test; asSubclass fails at once if it is not an
        // Activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        game = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup();
        ViewGroup content = game.get().findViewById(android.R.id.content);
        // Diagnostics only; nothing here is asserted.
        System.out.println("Started " + launcher.activityInfo.name + " \"" + game.get().getTitle() + "\", window shown: "
                + game.get().getWindow().getDecorView().isShown() + ", content views: " + content.getChildCount()
                + " (the cocos2d-x engine, which draws the game, is not here)");
    }

    private static boolean logged(String text) {
        // Substring match against every message logged so far in this test.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void start() throws Exception {
        assertSame(game.get(), jalmetecGameActivity.sharedGameActivity);
        assertNotNull(jalmetecGameActivity.sharedGameActivity.getHandler());
        assertTrue(logged("no game controller to connect (type 3)"));
        assertNotNull(MiCommplatform.getInstance());
        // Cleared so the checks below see only what the pause/resume cycle logs.
        ShadowLog.clear();
        game.pause().resume();
        // Polled rather than read at once, since the resume message may be logged later.
        waitUntil(() -> logged("App resume from background"));
        assertFalse(logged("onResume called before onPause"));
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void analyticsReachUmeng() throws Exception {
        jalmetecGameCount.startLevel("");
        jalmetecGameCount.failedLevel("");
        jalmetecGameCount.buy("", 2.0);
        // Each of the three calls with an empty name logs the same message once.
        assertEquals(3, ShadowLog.getLogs().stream().filter(log -> log.msg.equals("Input string is null or empty")).count());
        jalmetecGameCount.GameEvent("", "label");
        assertTrue(logged("Event id is empty"));
        jalmetecGameCount.endLevel("7");
        // No level 7 was started, so ending it is expected to log the order warning.
        waitUntil(() -> logged("finishLevel(or failLevel) called before startLevel"));
    }

    @Test
    public void purchase() throws Exception {
        ShadowGameWork.nativeCalls = 0;
        jalmetecGameWork.buyFromLetTV(2);
        // Idling the main looper runs whatever the purchase queued on the main thread before the
        // checks read the results.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("amount 5 code -18003"));
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        // A failed purchase must not reach the native callback.
        assertEquals(0, ShadowGameWork.nativeCalls);

        MiCommplatform.chargeNextPayment();
        jalmetecGameWork.buyFromLetTV(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("amount 9 code 0"));
        assertEquals("9.0/10.0/21", ShadowUMGameAgent.lastPay);
        // After chargeNextPayment the next buy succeeds: code 0, one analytics payment and one
        // native callback.
        assertEquals(1, ShadowGameWork.nativeCalls);

        new jalmetecGameWork().finishLoginProcess(-12, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceNumberFallsBackToMacAndWifiIp() throws Exception {
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:01");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.3.7"));
        shadowOf(wifi).setConnectionInfo(info);
        String first = jalmetecGameWork.getDeviceNO();
        shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:02");
        // With no telephony device id, the device number follows the MAC address.
        assertNotEquals(first, jalmetecGameWork.getDeviceNO());
        TelephonyManager phone = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("860000000000001");
        String withDeviceId = jalmetecGameWork.getDeviceNO();
        shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:03");
        // Once a device id is set, the MAC no longer changes the number.
        assertEquals(withDeviceId, jalmetecGameWork.getDeviceNO());

        wifi.setWifiEnabled(false);
        assertEquals("192.168.3.7", jalmetecGameWork.getWifiIP());
        // getWifiIP still reads the address with Wi-Fi switched off and leaves it off.
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void vibrateClipboardSystemMenuAndStreams() throws Exception {
        jalmetecGameWork.vibrate(300);
        // The shadow vibrator records the requested duration in milliseconds.
        assertEquals(300, shadowOf(app().getSystemService(android.os.Vibrator.class)).getMilliseconds());
        jalmetecGameWork.CopyUserIDToClip("user-42");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("user-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        jalmetecGameWork.setSystemMenu(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, game.get().getWindow().getDecorView().getSystemUiVisibility());
        String text = "游戏".repeat(3000);
        // 6000 characters of three-byte UTF-8, 18000 bytes, must come back unchanged.
        assertEquals(text, jalmetecGameWork.InputStreamTOString(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
    }
}
