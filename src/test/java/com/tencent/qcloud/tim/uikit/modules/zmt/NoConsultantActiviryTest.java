package com.tencent.qcloud.tim.uikit.modules.zmt;

import android.widget.TextView;

import com.brasanix.tools.prefs.AppPrefs;
import com.tencent.qcloud.tim.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NoConsultantActiviryTest {

    @Test
    public void recommendedConsultantIsBoundWhenChosen() {
        AppPrefs.putString("userID", "10001");
        NoConsultantActiviry activity = Robolectric.buildActivity(NoConsultantActiviry.class).setup().get();
        TextView label = activity.findViewById(R.id.tvLb);
        TextView name = activity.findViewById(R.id.tvRWxName);
        // The label tells the screen's state: a recommendation first, then a bound consultant.
        waitFor(() -> "为您推荐".contentEquals(label.getText()));
        assertEquals("顾问小林", name.getText().toString());

        // Accepts the recommended consultant.
        activity.findViewById(R.id.tvConstactYes).performClick();

        waitFor(() -> "我的微信私人顾问".contentEquals(label.getText()));
        assertEquals("微信号：zmh_lin", ((TextView) activity.findViewById(R.id.tvCWxCode)).getText().toString());
        // The server now holds a binding for 10001 that points at the consultant's IM id 90001.
        assertEquals("90001", StandInServer.store().find("sellerBindings", "appUserid", "10001").get("sellerIMId").getAsString());
    }
}
