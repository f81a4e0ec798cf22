package com.brasanix.personal.activity;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

    @Test
    public void aRemovedUserLeavesTheBlackList() {
        Me.login("10001");
        BlackListActivity page = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        waitFor(() -> page.getMAdapter().getData().size() == 2);

        RecyclerView list = page.findViewById(R.id.content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.btnStatus).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("解除黑名单");
        dialog.getView().findViewById(R.id.btnOk).performClick();

        waitFor(() -> page.getMAdapter().getData().size() == 1);
        assertEquals(1, StandInServer.store().findAll("blacklist", "userId", "10001").size());
    }
}
