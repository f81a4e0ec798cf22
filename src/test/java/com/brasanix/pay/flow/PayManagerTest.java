/*
 * Checks an Alipay payment of order A100 through PayManager. The first EventMessage posted while
 * the test is registered must have status 5, a failure toast must show, and the order's payments
 * record in the StandInServer store must stay "unpaid".
 */
package com.brasanix.pay.flow;

import android.app.Activity;

import com.fensato.www.eventbus.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

    public final List<EventMessage> events = new ArrayList<>();

    @Subscribe
    public void onEventMessage(EventMessage message) {
        events.add(message);
    }

    @Test
    public void alipayAttemptOfAnOrderEndsUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered before payOrder so the result event is caught, and unregistered once one
        // arrives so later posts are not collected.
        EventBus.getDefault().register(this);

        PayManager.getInstance(activity).bindActivity(activity).payOrder("A100", "", "ALI");
        waitFor(() -> !events.isEmpty());
        EventBus.getDefault().unregister(this);

        // Only the first collected event is checked; any later ones are ignored.
        assertEquals(5, events.get(0).getStatus());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", StandInServer.store().find("payments", "orderId", "A100").get("state").getAsString());
    }
}
