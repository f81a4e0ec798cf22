/*
 * Loads one address by the "id" extra into the form, lets the user pick the region from the
 * bundled address_data.json through a three-level picker, and saves or deletes it through
 * PersonalApi. The picker lists are filled in onCreate before the address request goes out. The
 * default switch is hidden, so the defaultAddress value loaded from the server is sent back
 * unchanged on save. Save checks the fields in order and sends the request only when all of them
 * pass; delete asks for confirmation first.
 */
package com.brasanix.personal.activity.address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brasanix.personal.R;
import com.brasanix.personal.activity.AddressEventListener;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.personal.entry.AddressListData;
import com.brasanix.personal.entry.JsonBean;
import com.brasanix.personal.entry.JsonFileReader;
import com.brasanix.tools.params.MapBuilder;
import com.brasanix.tools.util.ToastUtils;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.custom.JGDialogToast;
import com.fensato.www.utils.common.tools.PhoneUtils;
import com.miteria.common.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits or deletes one of the user's addresses (the "id" extra), with the same region picker and
 * checks as the page that adds one.
 */
public class EditAddressActivity extends JGActivityBase implements View.OnClickListener, AddressEventListener {

    /** Index-aligned picker levels, as in NewAddAddressActivity. */
    final ArrayList<JsonBean> provinces = new ArrayList<>();
    final ArrayList<ArrayList<String>> cities = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
    /**
     * Region parts as loaded or picked; empty until one of those sets them.
     */
    String province = "";
    String city = "";
    String district = "";
    TextView regionText;
    /** True once the address is saved: later taps on save are ignored. */
    boolean defaultFlag = false;
    Dialog deleteDialog;
    private String addressId;
    private int defaultAddress = 1;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText detailEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_newaddadress);
        setTitle("编辑地址");
        setDefaultBackButton();
        setRightTextButtonWithColor(new EditAddressSaveListener(this), 18, "保存", getResources().getColor(R.color.color_666666));
        addressId = getIntent().getStringExtra("id");
        nameEdit = (EditText) findViewById(R.id.edit_address_name);
        phoneEdit = (EditText) findViewById(R.id.edit_address_phone);
        detailEdit = (EditText) findViewById(R.id.edit_address_detailslocal);
        regionText = (TextView) findViewById(R.id.tv_address_local);
        regionText.setOnClickListener(this);
        // Hidden on this page, which is why defaultAddress only carries the server's value back.
        findViewById(R.id.layout_address_default).setVisibility(View.GONE);
        View delete = findViewById(R.id.tv_delete_address);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(this);
        // Reads the picker data synchronously before the request, so it is in place by the time
        // the loaded address arrives.
        initPickerData();
        PersonalApi.getInstance().getAddress(addressId, this, new EditAddressLoadCallback(this));
    }

    final void fillAddress(AddressListData.result address) {
        nameEdit.setText(address.getName());
        phoneEdit.setText(address.getPhone());
        detailEdit.setText(address.getAddress());
        province = address.getProvince();
        city = address.getCity();
        district = address.getDistrict();
        // Kept for saveAddress, which sends it back as is.
        defaultAddress = address.getDefaultAddress();
        regionText.setText(province + city + district);
    }

    final void saveAddress() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String detail = detailEdit.getText().toString().trim();
        // The first failing check shows its toast and stops, so a blank name is reported ahead of
        // a bad phone. Of the region, only province is checked; city and district may still be
        // empty.
        if (StringUtils.isBlankOrNullText(name)) {
            ToastUtils.showToast(getString(R.string.please_input_person));
        } else if (!PhoneUtils.isMobile(phone)) {
            ToastUtils.showToast(getString(R.string.phone_format_err));
        } else if (StringUtils.isBlankOrNullText(province)) {
            ToastUtils.showToast(getString(R.string.please_selected_address));
        } else if (StringUtils.isBlankOrNullText(detail)) {
            ToastUtils.showToast(getString(R.string.please_input_detailed_address));
        } else {
            // Set before the request goes out, whatever its outcome.
            defaultFlag = true;
            Map<String, Object> map = new HashMap<>();
            map.put("id", addressId);
            map.put("name", name);
            map.put("phone", phone);
            map.put("province", province);
            map.put("city", city);
            map.put("district", district);
            map.put("address", detail);
            map.put("defaultAddress", defaultAddress);
            PersonalApi.getInstance().queryListJson(map, this, new EditAddressSaveCallback(this));
        }
    }

    final void deleteAddress() {
        PersonalApi.getInstance().queryStatusJson(MapBuilder.buildMap("id", addressId), this, new EditAddressDeleteCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_address_local) {
            // Hides the keyboard first so it does not cover the picker. The picker is built with
            // outside taps disabled, so it closes only through its own buttons.
            hideInputMethodManager();
            OptionsPickerView picker = new OptionsPickerBuilder(this, new EditAddressPickerListener(this))
                    .setTitleText("")
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.GRAY)
                    .setContentTextSize(15)
                    .setOutSideCancelable(false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            // The three lists must stay aligned by index for the picker to pair each province with
            // its cities and each city with its districts.
            picker.setPicker(provinces, cities, districts);
            picker.show();
        } else if (v.getId() == R.id.tv_delete_address) {
            JGDialogToast.Builder builder = new JGDialogToast.Builder(this);
            builder.setMessage("确定删除该地址吗?");
            builder.setPositiveButton("确定", new EditAddressDeleteListener(this));
            builder.setNegativeButton("取消", new EditAddressCancelListener(this));
            // Kept in the field where the listeners built with this activity can reach it.
            deleteDialog = builder.create();
            deleteDialog.show();
        }
    }

    private void initPickerData() {
        ArrayList<JsonBean> data = new Gson().fromJson(JsonFileReader.getJson(this, "address_data.json"),
                new TypeToken<ArrayList<JsonBean>>() {
                }.getType());
        // Province beans go in whole, while the city and district levels hold names only.
        provinces.addAll(data);
        for (JsonBean bean : data) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> cityAreas = new ArrayList<>();
            for (JsonBean.CityBean cityBean : bean.getCityList()) {
                cityNames.add(cityBean.getName());
                ArrayList<String> areas = new ArrayList<>();
                // A city with no areas still gets one empty entry, so every city has a third
                // column: a province with city X (areas a, b) and city Y (none) gives cities [X,
                // Y] and districts [[a, b], [""]].
                if (cityBean.getArea() == null || cityBean.getArea().isEmpty()) {
                    areas.add("");
                } else {
                    areas.addAll(cityBean.getArea());
                }
                cityAreas.add(areas);
            }
            cities.add(cityNames);
            districts.add(cityAreas);
        }
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.EditAddressPage);
    }
}
