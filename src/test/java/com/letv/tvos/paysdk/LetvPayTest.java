/*
 * Exercises LetvPay's public calls against a local PayServer seeded with four orders: payment
 * outcomes and the one-payment-at-a-time rule, the unfinished-order and history queries, the
 * bought check, and the device id. Answers reach a shared Recorder, and most waits poll because
 * replies come back through background threads.
 */
package com.letv.tvos.paysdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Async.waitUntil;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;

import com.letv.tvos.paysdk.application.util.MetaDataUtil;
import com.letv.tvos.paysdk.appmodule.pay.PayActivity;
import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;

import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import payserver.PayServer;

@RunWith(RobolectricTestRunner.class)
public class LetvPayTest {
    private final Recorder answers = new Recorder();
    private Activity game;
    private PayServer server;

    /**
     * The server listens on the port of the LetvSDKServer meta-data, so RequestMaker's requests
     * reach it.
     */
    @Before
    public void startServer() throws Exception {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        server = new PayServer(URI.create(MetaDataUtil.getMetaData(game, "LetvSDKServer")).getPort());
        // u1 owns gold (OC), shield (CG) and sword (N); u2 owns a CG sword, which u1's queries
        // must not return.
        server.addOrder("u1", "gold", "100 gold", 6.0, "OC");
        server.addOrder("u1", "shield", "shield", 3.0, "CG");
        server.addOrder("u1", "sword", "sword", 2.0, "N");
        server.addOrder("u2", "sword", "sword", 2.0, "CG");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private PayActivity openPayScreen() throws Exception {
        // Robolectric only records the started Intent, so the screen is built from it; the wait
        // covers the SDK init that precedes it.
        waitUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(PayActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    @Test
    public void pay() throws Exception {
        LetvPay.pay(game, new LetvOrder("u1", "axe", "axe", 5.0), answers);
        PayActivity screen = openPayScreen();
        waitUntil(() -> answers.size() == 1);
        // Without chargeNextPayment the server answers status N, which PayActivity reports as a
        // failure.
        assertEquals("pay failed: 订单未付费: N", answers.get(0));
        assertTrue(screen.isFinishing());
        assertFalse(LetvPay.isPaying());

        server.chargeNextPayment();
        LetvPay.pay(game, new LetvOrder("u1", "axe", "axe", 5.0), answers);
        openPayScreen();
        waitUntil(() -> answers.size() == 2);
        // The charged reply comes back as CG and is reported through LetvOrder.toString.
        assertEquals("paid axe (axe, 5.0) of u1: CG", answers.get(1));

        LetvPay.pay(game, new LetvOrder("u1", "bow", "bow", 4.0), answers);
        synchronized (server) { // the stand-in answers nothing while this is held
            screen = openPayScreen();
            assertTrue(LetvPay.isPaying());
            LetvPay.pay(game, new LetvOrder("u1", "bow", "bow", 4.0), answers);
            shadowOf(Looper.getMainLooper()).idle();
            // With the first bow payment still unanswered, the second call must open no screen.
            assertNull("no second pay screen while paying", shadowOf(game).peekNextStartedActivity());
            LetvPay.quit();
            assertTrue(screen.isFinishing());
            // quit() closes the screen and clears the paying state even while the request is
            // pending.
            assertFalse(LetvPay.isPaying());
        }
        // The held reply still reaches the listener once the lock is released.
        waitUntil(() -> answers.size() == 3);
    }

    @Test
    public void unfinishedOrders() throws Exception {
        LetvPay.checkUnFinishedOrderWithLetvUser(game, "u1", "", answers);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty token is rejected with a toast and no answer.
        assertEquals("letv用户检查未完成的订单token不能为空!", ShadowToast.getTextOfLatestToast());
        LetvPay.checkUnFinishedOrder(game, "u1", answers);
        waitUntil(() -> answers.size() > 0);
        // Only u1's CG order counts as unfinished; the OC and N orders and u2's order are left
        // out.
        assertEquals("[unfinished [shield (shield, 3.0) of u1: CG]]", answers.toString());
    }

    @Test
    public void historyByStatusQueuedOneAtATime() throws Exception {
        LetvPay.getHistoryOrderByOrderStatus(game, "u1", "XX", answers);
        synchronized (server) { // the stand-in answers nothing while this is held: the first query stays in flight
            LetvPay.getHistoryOrderByOrderStatus(game, "u1", LetvPay.LETVPAY_ORDERSTATUS_NEW_ORDER, answers);
            LetvPay.getHistoryOrderByOrderStatus(game, "u1", LetvPay.LETVPAY_ORDERSTATUS_ALL, answers);
            // The N query is in flight and the all-status query waits, one in each of LetvPay's
            // lists.
            waitUntil(() -> LetvPay.requestingList.size() == 1 && LetvPay.needRequestList.size() == 1);
        }
        waitUntil(() -> answers.size() == 2);
        assertEquals("history [sword (sword, 2.0) of u1: N]", answers.get(0));
        // Counting " of u1" occurrences gives three, so the all-status answer holds every u1 order
        // and none of u2's.
        assertEquals(3, answers.get(1).split(" of u1").length - 1);
        assertTrue(LetvPay.requestingList.isEmpty() && LetvPay.needRequestList.isEmpty());
    }

    @Test
    public void productHasBuyWhenChargedOrComplete() throws Exception {
        LetvPay.checkProductHasBuy(game, "u1", "", "token", answers);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty product id is rejected with a toast, with no answer recorded.
        assertEquals("检测用户是否购买过该商品传入的参数不符合规范", ShadowToast.getTextOfLatestToast());
        for (String product : new String[] {"gold", "shield", "sword"}) {
            LetvPay.checkProductHasBuy(game, "u1", product, "token", answers);
            // Each check waits for its own answer, so the recorded order matches the product
            // order.
            int asked = answers.size() + 1;
            waitUntil(() -> answers.size() == asked);
        }
        assertEquals("[has bought true, has bought true, has bought false]", answers.toString());
    }

    @Test
    public void uniqueIdFromMacThenSerial() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf((WifiManager) game.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
        // The MAC loses its colons and gains the LetvDev_ prefix.
        assertEquals("LetvDev_aabbccddeeff", LetvPay.getUniqueId(game));
        shadowOf(info).setMacAddress(null);
        // With no MAC the id falls back to Build.SERIAL, and to null when that is null too.
        assertEquals(Build.SERIAL, LetvPay.getUniqueId(game));
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", null);
        assertNull(LetvPay.getUniqueId(game));
    }
}
