/*
 * Tests the cash-out page and the withdrawal list for users logged in from the StandInServer
 * store. cashOut builds the page and waits until the amount hint shows the withdrawable income.
 * The first test checks refusal without an Alipay account, then a withdrawal of 20 out of 30 with
 * one. The second covers a lone dot in the amount. The third picks a year in the list's picker and
 * opens a refused withdrawal's details. Fields added to a user record change the shared store that
 * later page loads read.
 */
package com.brasanix.personal.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.NumberPicker;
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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CashOutActivityTest {

    /** The cash-out page once the user's account and withdrawable income have landed (the layout's own hint stands until then). */
    private static CashOutActivity cashOut() {
        CashOutActivity page = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        // String.valueOf turns a null hint into "null", which fails startsWith, so the wait simply
        // continues.
        waitFor(() -> String.valueOf(((EditText) page.findViewById(R.id.et_money)).getHint()).startsWith("可提现收益"));
        return page;
    }

    /** Cash out: refused with no Alipay account bound; with one, the income asked for goes to review. */
    @Test
    public void theIncomeIsCashedOutToTheBoundAccount() {
        JsonObject user = StandInServer.store().find("users", "userId", "10014");
        // An income of 30 makes 20 withdrawable; after the request the record should hold 30 - 20
        // = 10.
        user.addProperty("income", 30);
        Me.login("10014");
        CashOutActivity page = cashOut();
        ((EditText) page.findViewById(R.id.et_money)).setText("20");
        page.findViewById(R.id.tv_sure).performClick();
        assertEquals("请绑定支付宝账号", ShadowToast.getTextOfLatestToast());
        // The first page is closed and a new one built after the account is added, so the new page
        // loads the bound account.
        page.finish();

        user.addProperty("txAliAccount", "laowang@example.com");
        user.addProperty("txAliNickName", "老王");
        CashOutActivity bound = cashOut();
        assertEquals("老王", ((TextView) bound.findViewById(R.id.tv_account)).getText().toString());
        ((EditText) bound.findViewById(R.id.et_money)).setText("20");
        bound.findViewById(R.id.tv_sure).performClick();
        // The request is asynchronous, so the test waits for the submit toast before counting the
        // user's incomes records.
        waitFor(() -> "您的提现申请已提交，请耐心等待审核！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StandInServer.store().findAll("incomes", "userId", "10014").size());
        // The income left is 30 - 20 = 10, compared with a tolerance of 0.001.
        assertEquals(10.0, user.get("income").getAsDouble(), 0.001);
    }

    /** The digit before the dot of "5." deleted: a lone dot is no amount, and cash out stays off. */
    @Test
    public void aLoneDotLeftInTheAmountDisablesCashOut() {
        Me.login("10014");
        CashOutActivity page = cashOut();
        EditText money = page.findViewById(R.id.et_money);
        money.setText("5.");
        // Deleting index 0 of "5." leaves "." in the field without typing it directly.
        money.getText().delete(0, 1);
        assertEquals(".", money.getText().toString());
        assertFalse(page.findViewById(R.id.tv_sure).isEnabled());
    }

    /** The withdrawable income of a year chosen in the picker is listed; a refused withdrawal opens with its reason. */
    @Test
    public void aYearsIncomeIsListedAndARowOpensItsDetails() {
        Me.login("10001");
        WithdrawListActivity list = Robolectric.buildActivity(WithdrawListActivity.class).setup().get();
        // The empty-list text appearing shows that the first load has finished before the year is
        // changed.
        waitFor(() -> Me.withText(list.getWindow().getDecorView(), "暂无明细记录") != null);
        list.findViewById(R.id.tv_date).performClick();
        android.view.View confirm = Me.withText(list.getWindow().getDecorView(), "确定");
        ((NumberPicker) ((ViewGroup) ((ViewGroup) confirm.getParent().getParent()).getChildAt(1)).getChildAt(0)).setValue(2020);
        confirm.performClick();
        // held counts the user's income records created in 2020. The list must show that many, and
        // more than one, so that which row is chosen matters.
        long held = StandInServer.store().findAll("incomes", "userId", "10001").stream()
                .filter(income -> income.get("createTime").getAsString().startsWith("2020")).count();
        waitFor(() -> list.getResultList().size() == held && held > 1);
        assertEquals("2020", ((TextView) list.findViewById(R.id.tv_date)).getText().toString());

        // The row with bizId "2" is opened; it sits at index 0 or 1 depending on the loaded order.
        int row = "2".equals(list.getResultList().get(0).getBizId()) ? 0 : 1;
        RecyclerView rows = list.findViewById(R.id.recycle_banlance);
        Me.layOut(rows);
        // afterTap waits out the double-tap guard, so the row click is not dropped after the
        // picker click.
        Me.afterTap();
        rows.getChildAt(row).performClick();
        WithdrawDetailsActivity detail = Me.<WithdrawDetailsActivity>next(list).get();
        assertEquals("TX1002", ((TextView) detail.findViewById(R.id.tv_balance_numb)).getText().toString());
        TextView reason = detail.findViewById(R.id.tv_remark);
        // The refusal reason loads asynchronously, so the test waits for it before checking the
        // label beside it.
        waitFor(() -> "支付宝账号有误".equals(reason.getText().toString()));
        assertEquals("拒绝理由", ((TextView) detail.findViewById(R.id.tvRemarkLb)).getText().toString());
    }
}
