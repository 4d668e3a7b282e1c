package com.letv.tvos.paysdk;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.Async.waitUntil;

import android.app.Activity;

import com.letv.tvos.paysdk.application.util.MetaDataUtil;
import com.letv.tvos.paysdk.appmodule.pay.PayActivity;
import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import payserver.PayServer;

/**
 * The pay SDK as a game uses it, against the stand-in pay server on the address in the manifest:
 * mvn -q test -Dtest=PayExample
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample {
    @Test
    public void run() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        PayServer server = new PayServer(URI.create(MetaDataUtil.getMetaData(game, "LetvSDKServer")).getPort());
        Recorder answers = new Recorder();

        LetvPay.pay(game, new LetvOrder("player1", "gold", "100 gold", 6.0), answers);
        waitUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
        // The system opens the pay screen that pay() asked for.
        Robolectric.buildActivity(PayActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        waitUntil(() -> answers.size() == 1);

        LetvPay.checkUnFinishedOrder(game, "player1", answers);
        LetvPay.getHistoryOrderByOrderStatus(game, "player1", LetvPay.LETVPAY_ORDERSTATUS_ALL, answers);
        LetvPay.checkProductHasBuy(game, "player1", "gold", "token3rdUser", answers);
        waitUntil(() -> answers.size() == 4);
        server.stop();
    }
}
