/*
 * Drives the wallet screens under Robolectric against StandInServer's store. A logged-in user
 * opens the balance list from the wallet, and the test waits until the list holds every
 * walletFlows record the store keeps for that user. It then taps the row of the flow with id 2 and
 * checks the detail page's amount, number and remark.
 */
package com.brasanix.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    /** The wallet's balance records are listed; a payment opens with its amount taken off and its remark. */
    @Test
    public void theBalanceRecordsAreListedAndOneOpens() {
        Me.login("10001");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.balance_list_layout).performClick();
        BalanceListActivity list = Me.<BalanceListActivity>next(wallet).get();
        int held = StandInServer.store().findAll("walletFlows", "userId", "10001").size();
        // held is read from the store before the wait, so the wait ends only when the list has
        // loaded all of the user's flows; the held > 1 term means it can never pass unless the
        // store holds more than one flow for the user.
        waitFor(() -> list.getResults().size() == held && held > 1);

        // The row is the position of flow id 2 in the loaded results, so the tap follows that
        // record whatever order the list uses; get() throws if no such flow was loaded.
        int row = list.getResults().indexOf(list.getResults().stream().filter(flow -> "2".equals(String.valueOf(flow.getId()))).findFirst().get());
        RecyclerView rows = list.findViewById(R.id.recycle_banlance);
        Me.layOut(rows);
        // getChildAt counts child positions, so the row must be among the recycler's laid-out
        // children.
        rows.getChildAt(row).performClick();
        BalanceDetailsActivity detail = Me.<BalanceDetailsActivity>next(list).get();
        TextView money = detail.findViewById(R.id.tv_money);
        // The amount is awaited rather than read at once, and the number and remark are checked
        // only after it shows.
        waitFor(() -> "-30.00".equals(money.getText().toString()));
        assertEquals("PL1002", ((TextView) detail.findViewById(R.id.tv_balance_numb)).getText().toString());
        assertEquals("订单付款", ((TextView) detail.findViewById(R.id.tv_remark)).getText().toString());
    }
}
