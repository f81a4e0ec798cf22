package com.brasanix.personal.activity;

import android.support.v7.widget.RecyclerView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;

@RunWith(RobolectricTestRunner.class)
public class UpdateVipHistoryActivityTest {

    /** The member's VIP upgrade orders are listed. */
    @Test
    public void theUpgradeOrdersAreListed() {
        Me.login("10001");
        UpdateVipHistoryActivity page = Robolectric.buildActivity(UpdateVipHistoryActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.update_vip_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }
}
