/*
 * Tests the address pages against StandInServer's addresses records. The first test adds an
 * address from the list, with a bad phone refused and the list refreshed from a delivered result.
 * The second sets a default, edits one address and deletes one. listed reads the recycler's
 * adapter count and saved reads the store count, so steps can compare the screen with the store;
 * address puts records straight into the store, and later checks read the returned objects to see
 * what the pages wrote.
 */
package com.brasanix.personal.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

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
        // User 10001 starts with two addresses listed.
        waitFor(() -> listed(list) == 2);

        list.findViewById(R.id.tv_add).performClick();
        NewAddAddressActivity add = Me.<NewAddAddressActivity>next(list).get();
        ((EditText) add.findViewById(R.id.edit_address_name)).setText("阿美");
        ((EditText) add.findViewById(R.id.edit_address_phone)).setText("1390000");
        ((EditText) add.findViewById(R.id.edit_address_detailslocal)).setText("中山路2号");
        // The region picker is opened and confirmed with its default choice, and any non-empty
        // label is accepted.
        add.findViewById(R.id.tv_address_local).performClick();
        Me.withText(add.getWindow().getDecorView(), "确定").performClick();
        assertFalse(((TextView) add.findViewById(R.id.tv_address_local)).getText().toString().isEmpty());

        // Tapping view 18 with the seven-digit phone is refused with phone_format_err; the page
        // stays open and the store still holds two.
        add.findViewById(18).performClick();
        assertEquals(add.getString(R.string.phone_format_err), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(2, saved());

        ((EditText) add.findViewById(R.id.edit_address_phone)).setText("13900001111");
        // With an eleven-digit phone the same tap finishes the page, and the store gains a third
        // address.
        add.findViewById(18).performClick();
        waitFor(add::isFinishing);
        assertEquals(3, saved());

        // The result is delivered by hand with null data, after which the list must show three
        // rows.
        shadowOf(list).receiveResult(new Intent(list, NewAddAddressActivity.class), Activity.RESULT_OK, null);
        waitFor(() -> listed(list) == 3);
    }

    private static JsonObject address(String userId, String street, int defaultAddress) {
        JsonObject address = new JsonObject();
        // nextId gives the id as a string, and it is stored as a number.
        address.addProperty("id", Integer.parseInt(StandInServer.store().nextId("addresses", "id")));
        address.addProperty("userId", userId);
        address.addProperty("name", "老王");
        address.addProperty("phone", "13800000004");
        address.addProperty("province", "广东省");
        address.addProperty("city", "广州市");
        address.addProperty("district", "天河区");
        address.addProperty("address", street);
        address.addProperty("defaultAddress", defaultAddress);
        // The object add returns is kept by the test and read later, after the pages have changed
        // the record.
        return StandInServer.store().add("addresses", address);
    }

    private static void clickRow(AddressListActivity list, int row, int id) {
        RecyclerView rows = list.findViewById(R.id.base_recycler);
        Me.layOut(rows);
        // row is a child position of the recycler, and the view with the given id inside that row
        // is tapped.
        rows.getChildAt(row).findViewById(id).performClick();
    }

    /** Center -> addresses: another one made the default, one edited with the region picker (a bad phone refused), one deleted. */
    @Test
    public void anAddressIsMadeDefaultEditedAndDeleted() {
        JsonObject first = address("10014", "花城大道1号", 0);
        // The first address starts with defaultAddress 0 and the second with 1.
        JsonObject second = address("10014", "珠江新城2号", 1);
        FragmentActivity center = Me.center("10014");
        center.findViewById(R.id.my_address_layout).performClick();
        AddressListActivity list = Me.<AddressListActivity>next(center).get();
        waitFor(() -> listed(list) == 2);

        // After the tap on row 1 the stored flags swap: the second record goes from 1 to 0 and the
        // first from 0 to 1.
        clickRow(list, 1, R.id.layout_address_setdefault);
        waitFor(() -> second.get("defaultAddress").getAsInt() == 0);
        assertEquals(1, first.get("defaultAddress").getAsInt());

        // Row 0 is edited, and the later asserts show that it is the first address.
        clickRow(list, 0, R.id.itemtv_address_edit);
        EditAddressActivity edit = Me.<EditAddressActivity>next(list).get();
        EditText phone = edit.findViewById(R.id.edit_address_phone);
        // The form is filled from the server, so the phone is awaited before it is overwritten.
        waitFor(() -> phone.getText().length() > 0);
        phone.setText("138000");
        // A six-digit phone is refused with phone_format_err before the region is changed.
        edit.findViewById(18).performClick();
        assertEquals(edit.getString(R.string.phone_format_err), ShadowToast.getTextOfLatestToast());
        phone.setText("13900004444");
        edit.findViewById(R.id.tv_address_local).performClick();
        Me.withText(edit.getWindow().getDecorView(), "确定").performClick();
        edit.findViewById(18).performClick();
        waitFor(edit::isFinishing);
        assertEquals("13900004444", first.get("phone").getAsString());
        // The region label must equal the province, city and district saved into the first record,
        // joined with no separator.
        assertEquals(((TextView) edit.findViewById(R.id.tv_address_local)).getText().toString(),
                first.get("province").getAsString() + first.get("city").getAsString() + first.get("district").getAsString());

        // Deleting row 0 is confirmed with btnOk, after which the list and the store each hold one
        // address.
        clickRow(list, 0, R.id.itemtv_address_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        waitFor(() -> listed(list) == 1);
        assertEquals(1, StandInServer.store().findAll("addresses", "userId", "10014").size());
    }
}
