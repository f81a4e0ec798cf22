/*
 * Confirms where a prize is delivered. On start it reads recordId and goods_code from the intent,
 * builds the three-level region lists from address_data.json, and requests the default address and
 * the goods info, whose callbacks receive this activity. The user either picks an address in
 * AddressListActivity or fills the form and saves it through addAddress; the confirm button needs
 * a non-empty addressId and then sends recordId and addressId through checkReturn. Name, phone and
 * detail are read from the edit texts by validateInput, while province, city and district are not
 * read from any view here.
 */
package com.brasanix.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.utils.common.tools.PhoneUtils;
import com.miteria.common.utils.StringUtils;
import com.google.gson.Gson;
import com.brasanix.personal.R;
import com.brasanix.personal.activity.address.AddressListActivity;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.personal.entry.JsonBean;
import com.brasanix.personal.entry.JsonFileReader;
import com.brasanix.tools.params.MapBuilder;
import com.brasanix.tools.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class WinningMessageConfirmActivity extends JGActivityBase implements View.OnClickListener {

    EditText nameEdit;//姓名
    EditText phoneEdit;//手机号
    TextView regionText;//所在地区
    EditText addressEdit;//详细地址
    private TextView saveButton;//保存
    private LinearLayout regionLayout;//地区布局
    View editAddressView;//编辑地址布局
    View addressView;
    TextView showNameText;
    TextView showPhoneText;
    TextView showAddressText;

    /**
     * addressId is package-visible and is written from the AddressListActivity result; confirm
     * refuses to send while it is empty.
     */
    private String recordId;
    String addressId;

    /**
     * Form values start as empty strings; validateInput overwrites the name, phone and detail from
     * the edit texts on every save attempt.
     */
    String userName = "";//用户姓名
    String userPhone = "";//用户号码
    String province = "";//所在省
    String city = "";//所在市
    String district = "";//所在区
    String detailAddress = "";//详细地址


    /**
     * Parallel lists for the picker: index i of each list is the same province, and
     * cityItems[i][c] lines up with areaItems[i][c].
     */
    ArrayList<JsonBean> provinceItems = new ArrayList<>();//省级
    ArrayList<ArrayList<String>> cityItems = new ArrayList<>();//市级
    ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();//区级


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_winning_message_confirm);

        // Views are bound first because initView registers listeners on them.
        initErrorViews();
        initView();

    }

    protected void initErrorViews() {
        nameEdit = (EditText) findViewById(R.id.et_user_name);
        phoneEdit = (EditText) findViewById(R.id.et_user_phoneNumber);
        regionLayout = (LinearLayout) findViewById(R.id.user_region_layout);
        regionText = (TextView) findViewById(R.id.et_user_region);
        addressEdit = (EditText) findViewById(R.id.et_user_address);
        saveButton = (TextView) findViewById(R.id.tv_save_user_info);
        editAddressView =  findViewById(R.id.edit_address);
        showNameText =  findViewById(R.id.tv_show_user_name);
        showPhoneText =  findViewById(R.id.tv_show_user_phone_num);
        showAddressText =  findViewById(R.id.tv_show_user_detailed_address);
        addressView =  findViewById(R.id.address);

    }


    protected void initView() {
        recordId = getIntent().getStringExtra("recordId");

        setupTitle();
        loadRegionData();//获取城市数据
        // The first load passes this activity; onRestart later reloads with null as the context
        // argument.
        loadDefaultAddress(this);

        regionLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        addressView.setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        // The goods code from the intent is sent as goodsCode; DrawOrderCallback receives the
        // reply.
        loadGoodsInfo(getIntent().getStringExtra("goods_code"));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on every restart fetches the default address again after returning from
        // another activity.
        loadDefaultAddress(null);
    }

    private void setupTitle() {
        setTitle("中奖信息确认");
        setDefaultBackButton();
    }

    /**
     * 填写地址提交
     */
    private void submitWinningAddress(String recordId, String addressId) {
        // Both ids are sent as given; onClick has already checked only addressId.
        Map<String, Object> params = MapBuilder.buildMap("recordId", recordId, "addressId", addressId);
        PersonalApi.getInstance().checkReturn(params, this, new WinningConfirmResultCallback(this));
    }

    /**
     * 加载商品信息
     */
    private void loadGoodsInfo(String goodsCode) {
        Map<String, Object> params = MapBuilder.buildMap("goodsCode", goodsCode);
        PersonalApi.getInstance().getDrawOrders(params, this, new DrawOrderCallback(this));
    }

    /**
     * 显示商品信息
     */
    void showGoodsInfo(String pathUrl, String name) {
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this).load(pathUrl);// 引入图片的url地址
        // The same colour is shown while loading and if the image fails.
        requestBuilder.error(R.color.color_line_navbar);
        requestBuilder.placeholder(R.color.color_line_navbar);
        requestBuilder.into((ImageView) findViewById(R.id.pic));
        TextView content = findViewById(R.id.content);
        content.setText(name);
    }

    /**
     * 加载默认地址
     */
    private void loadDefaultAddress(Activity context) {
        PersonalApi.getInstance().getDefaultAddress(context, new AddressQueryCallback(this));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_region_layout) {//地区选择
            hideInputMethodManager();
            showRegionPicker();
        }
        else if (id == R.id.tv_save_user_info) {//保存
            hideInputMethodManager();
            saveAddress();
        }
        else if(id == R.id.address){
            // The "order" flag is passed to the address list, and 101 ties its answer to
            // onActivityResult.
            startActivityForResult(new Intent(this, AddressListActivity.class).putExtra("order",true),101);
        }
        else if(id == R.id.confirm){
            // An empty or null addressId stops here with a toast, so no confirmation is sent
            // without an address.
            if(TextUtils.isEmpty(addressId)){
                ToastUtils.showToast("请填写地址");
                return;
            }
            submitWinningAddress(recordId,addressId);
        }
    }

    /**
     * 保存
     */
    public void saveAddress() {
        if (validateInput()) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", userName);
            map.put("phone", userPhone);
            map.put("province", province);
            map.put("city", city);
            map.put("district", district);
            map.put("address", detailAddress);
            // A newly saved address is sent as not default; AddAddressCallback handles the reply.
            map.put("defaultAddress", "0");

            PersonalApi.getInstance().addAddress(map, this, new AddAddressCallback(this));
        }
    }

    /**
     * 校验用户输入信息是否合法
     */
    private boolean validateInput() {

        // Trimmed values are stored in the fields before the checks, so even a failed attempt
        // updates them.
        userName = nameEdit.getText().toString().trim();
        userPhone = phoneEdit.getText().toString().trim();
        detailAddress = addressEdit.getText().toString().trim();

        if (StringUtils.isBlankOrNullText(userName)) {
            ToastUtils.showToast(getString(R.string.please_input_person));
            return false;
        }
        if (StringUtils.isBlankOrNullText(userPhone)) {
            ToastUtils.showToast(getString(R.string.please_input_person_phone));
            return false;
        }
        // Checks run in order name, phone present, phone format, province, detail, and stop at the
        // first failure with its toast; city and district are not checked.
        if (!PhoneUtils.isMobile(userPhone)) {
            ToastUtils.showToast(getString(R.string.phone_format_err));
            return false;
        }
        if (StringUtils.isBlankOrNullText(province)) {
            ToastUtils.showToast(getString(R.string.please_selected_address));
            return false;
        }
        if (StringUtils.isBlankOrNullText(detailAddress)) {
            ToastUtils.showToast(getString(R.string.please_input_detailed_address));
            return false;
        }
        return true;
    }


    /**
     * 显示地址选择器dialog
     */
    private void showRegionPicker() {
        // A new picker is built on every tap; touching outside does not close it, and choices go
        // to RegionPickerListener.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new RegionPickerListener(this))
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(15)
                .setOutSideCancelable(false)
                .build();

        // All three lists must be index-aligned, as built by loadRegionData.
        pvOptions.setPicker(provinceItems, cityItems, areaItems);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK) {
            if (requestCode == 101) {
                // The result only applies when addressId is present; otherwise the shown address
                // and addressId stay as they were.
                if (data != null && data.getStringExtra("addressId") != null) {
                    addressId = data.getStringExtra("addressId");
                    showNameText.setText(data.getStringExtra("name"));
                    showPhoneText.setText(data.getStringExtra("tel"));
                    showAddressText.setText(data.getStringExtra("address"));
                }
            }
        }
    }
    /**
     * 加载城市data
     */
    private void loadRegionData() {
        //  获取json数据
        String JsonData = JsonFileReader.getJson(this, "address_data.json");
        ArrayList<JsonBean> jsonBean = parseAddressJson(JsonData);
        // Provinces are used as parsed; a parse failure leaves fewer or no entries, and the loops
        // below follow that size.
        provinceItems = jsonBean;
       /**
         * 添加地区数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();

                // A city without areas gets one empty string so the third column still has an
                // entry; e.g. cities A with areas [x, y] and B with none give cityItems[i] = [A,
                // B] and areaItems[i] = [[x, y], [""]].
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);
                    }

                Province_AreaList.add(City_AreaList);

            }
            // Lists are appended to without clearing; initView calls this once per activity.
            cityItems.add(CityList);
            areaItems.add(Province_AreaList);
        }
    }

    /**
     * 解析json数据
     */
    public ArrayList<JsonBean> parseAddressJson(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {

            // Any exception, including malformed JSON or a non-object element whose optJSONObject
            // gives null, is caught and ends parsing; the provinces parsed so far are still
            // returned.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is turned back into text and mapped to JsonBean by Gson.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detail;
    }

}
