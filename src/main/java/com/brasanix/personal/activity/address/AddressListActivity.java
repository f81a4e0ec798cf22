/*
 * Lists the shipping addresses from PersonalApi, with delete, edit and set-default on each row, an
 * add button, and an empty image and text when there are none. Row taps come back through
 * onItemClick, told apart by the id of the tapped view. Add and edit open pages for a result under
 * one request code, and only RESULT_OK reloads the list. The "order" extra is read before the
 * adapter is built, which gets it too; when it is true, a row tap sends the address back and
 * finishes. The title's left button and onBackPressed both go through AddressListConfirmListener.
 */
package com.brasanix.personal.activity.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brasanix.personal.R;
import com.brasanix.personal.adapter.AddressItemClickListener;
import com.brasanix.personal.adapter.AddressShopListAdapter;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.personal.entry.AddressListData;
import com.brasanix.tools.params.MapBuilder;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.custom.JGDialogToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shipping addresses: add, edit, delete and set the default. Opened with "order" true,
 * a tap on an address returns it to the caller.
 */
@Route(path = "/center/address/list")
public class AddressListActivity extends JGActivityBase implements AddressItemClickListener {

    /**
     * One request code serves adding and editing, since either answer is handled the same way, by
     * reloading.
     */
    private static final int EDIT_ADDRESS = 1;

    /**
     * Shared with the adapter, which reads this list, so it is only cleared and refilled in place.
     */
    final List<AddressListData.result> addresses = new ArrayList<>();
    AddressShopListAdapter adapter;
    RecyclerView recyclerView;
    ImageView emptyImage;
    TextView emptyText;
    Dialog dialog;
    private boolean order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_address_list);
        setTitle("收货地址");
        setLeftButton(new AddressListConfirmListener(this), 0);
        order = getIntent().getBooleanExtra("order", false);
        recyclerView = (RecyclerView) findViewById(R.id.base_recycler);
        emptyImage = (ImageView) findViewById(R.id.empty_baseimg);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        emptyText.setText("还没有收货地址");
        findViewById(R.id.tv_add).setOnClickListener(new AddressListAddListener(this));
        adapter = new AddressShopListAdapter(this, addresses, order);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadAddresses();
    }

    final void loadAddresses() {
        PersonalApi.getInstance().getAddressList(this, new AddressListCallback(this));
    }

    /**
     * A null result empties the list and shows the empty image and text, just as an empty one
     * does.
     */
    final void showAddresses(List<AddressListData.result> result) {
        addresses.clear();
        if (result != null) {
            addresses.addAll(result);
        }
        adapter.notifyDataSetChanged();
        if (addresses.isEmpty()) {
            emptyImage.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }
    }

    final void openNewAddress() {
        // The current count of addresses goes along as "size".
        startActivityForResult(new Intent(this, NewAddAddressActivity.class).putExtra("size", addresses.size()), EDIT_ADDRESS);
    }

    /** Deletes the address at this position (AddressDefaultCallback takes the answer). */
    final void setDefaultAddress(int position) {
        PersonalApi.getInstance().queryStatusJson(MapBuilder.buildMap("id", String.valueOf(addresses.get(position).getId())),
                this, new AddressDefaultCallback(this, position));
    }

    @Override
    public void onItemClick(View v, int position) {
        // A row whose position is no longer known arrives as a negative number and is ignored
        // before get could throw.
        if (position < 0) {
            return;
        }
        AddressListData.result address = addresses.get(position);
        int id = v.getId();
        if (id == R.id.itemtv_address_delete) {
            JGDialogToast.Builder builder = new JGDialogToast.Builder(this);
            builder.setMessage("确定删除该地址吗?");
            builder.setPositiveButton("确定", new AddressDeleteClickListener(this, position));
            builder.setNegativeButton("取消", new DialogCancelListener(this));
            // Kept in the field so the listeners built with this activity can reach the open
            // dialog.
            dialog = builder.create();
            dialog.show();
        } else if (id == R.id.itemtv_address_edit) {
            startActivityForResult(new Intent(this, EditAddressActivity.class).putExtra("id", String.valueOf(address.getId())), EDIT_ADDRESS);
        } else if (id == R.id.layout_address_setdefault) {
            adapter.requestSetDefault(position, false);
        } else if (id == R.id.layout_address_list && order) {
            Intent data = new Intent();
            data.putExtra("addressId", String.valueOf(address.getId()));
            data.putExtra("name", address.getName());
            data.putExtra("tel", address.getPhone());
            // The full address joins the parts with no separator: province A, city B, district C
            // and detail D give "ABCD".
            data.putExtra("address", address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
            data.putExtra("address1", address.getAddress());
            data.putExtra("province", address.getProvince());
            data.putExtra("city", address.getCity());
            data.putExtra("district", address.getDistrict());
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_ADDRESS && resultCode == Activity.RESULT_OK) {
            loadAddresses();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the same path as the title's left button, with a null view in place of a tapped
        // one.
        new AddressListConfirmListener(this).onClick(null);
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.AddressPage);
    }
}
