package com.brasanix.personal.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CashOutActivityTest {

    private static CashOutActivity cashOut() {
        CashOutActivity page = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        waitFor(() -> ((EditText) page.findViewById(R.id.et_money)).getHint() != null);
        return page;
    }

    /** Cash out: refused with no Alipay account bound; with one, the income asked for goes to review. */
    @Test
    public void theIncomeIsCashedOutToTheBoundAccount() {
        JsonObject user = StandInServer.store().find("users", "userId", "10014");
        user.addProperty("income", 30);
        Me.login("10014");
        CashOutActivity page = cashOut();
        ((EditText) page.findViewById(R.id.et_money)).setText("20");
        page.findViewById(R.id.tv_sure).performClick();
        assertEquals("请绑定支付宝账号", ShadowToast.getTextOfLatestToast());
        page.finish();

        user.addProperty("txAliAccount", "laowang@example.com");
        user.addProperty("txAliNickName", "老王");
        CashOutActivity bound = cashOut();
        assertEquals("老王", ((TextView) bound.findViewById(R.id.tv_account)).getText().toString());
        ((EditText) bound.findViewById(R.id.et_money)).setText("20");
        bound.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "您的提现申请已提交，请耐心等待审核！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StandInServer.store().findAll("incomes", "userId", "10014").size());
        assertEquals(10.0, user.get("income").getAsDouble(), 0.001);
    }
}
