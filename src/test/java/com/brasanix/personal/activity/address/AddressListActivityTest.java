package com.brasanix.personal.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    private static int listed(AddressListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.base_recycler)).getAdapter().getItemCount();
    }

    private static int saved() {
        return StandInServer.store().findAll("addresses", "userId", "10001").size();
    }

    @Test
    public void aSavedAddressIsThenListedAndABadPhoneIsNotSent() {
        Me.login("10001");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        waitFor(() -> listed(list) == 2);

        list.findViewById(R.id.tv_add).performClick();
        NewAddAddressActivity add = Me.<NewAddAddressActivity>next(list).get();
        ((EditText) add.findViewById(R.id.edit_address_name)).setText("阿美");
        ((EditText) add.findViewById(R.id.edit_address_phone)).setText("1390000");
        ((EditText) add.findViewById(R.id.edit_address_detailslocal)).setText("中山路2号");
        add.findViewById(R.id.tv_address_local).performClick();
        Me.withText(add.getWindow().getDecorView(), "确定").performClick();
        assertFalse(((TextView) add.findViewById(R.id.tv_address_local)).getText().toString().isEmpty());

        add.findViewById(18).performClick();
        assertEquals(add.getString(R.string.phone_format_err), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(2, saved());

        ((EditText) add.findViewById(R.id.edit_address_phone)).setText("13900001111");
        add.findViewById(18).performClick();
        waitFor(add::isFinishing);
        assertEquals(3, saved());

        shadowOf(list).receiveResult(new Intent(list, NewAddAddressActivity.class), Activity.RESULT_OK, null);
        waitFor(() -> listed(list) == 3);
    }
}
