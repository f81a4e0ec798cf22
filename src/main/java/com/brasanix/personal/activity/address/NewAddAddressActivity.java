/*
 * Runs the add-address form: validated name, phone, region and detail values plus a default toggle
 * are posted through PersonalApi.addAddress. Region options are parsed from address_data.json into
 * provinceData, then split by initPickerData into the aligned cityData and areaData lists that
 * showPicker gives a three-level picker, whose listener writes the chosen province, city and
 * district back here. The submitting flag, set by NewAddAddressSaveListener, is cleared on
 * validation failure or by NewAddAddressSaveCallback on error.
 */
package com.brasanix.personal.activity.address;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.utils.common.tools.PhoneUtils;
import com.miteria.common.utils.StringUtils;
import com.google.gson.Gson;
import com.brasanix.personal.R;
import com.brasanix.personal.activity.AddressEventListener;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.personal.entry.JsonBean;
import com.brasanix.personal.entry.JsonFileReader;
import com.brasanix.tools.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class NewAddAddressActivity extends JGActivityBase implements View.OnClickListener,AddressEventListener {
    TextView localTextView;
    /**
     * Aligned picker data: provinceData[i] is a province, cityData[i] its city names and
     * areaData[i][c] the district names of city c.
     */
    ArrayList<JsonBean> provinceData = new ArrayList<>();
    ArrayList<ArrayList<String>> cityData = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> areaData = new ArrayList<>();
    private EditText nameEditText;
    private EditText phoneEditText;
    private EditText detailEditText;
    private RelativeLayout defaultLayout;
    private ImageButton defaultButton;

    private String name = "";
    private String phone = "";
    String province = "";
    String city = "";
    String district = "";
    private String detailAddress = "";
    /**
     * Blocks repeated saves; cleared only when validation fails or the request errors.
     */
    boolean submitting = false;

    private int addressCount = 0; // 已有的地址数
    private int defaultFlag = 0;//默认地址开关的标志，随开关切换

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            addContentLayout(R.layout.activity_newaddadress);
            setTitle("新增地址");
            setDefaultBackButton();
            setRightTextButtonWithColor(new NewAddAddressSaveListener(this),
                    18,"保存",
                    getResources().getColor(R.color.color_666666));
            // A missing "size" extra counts as 0, which hides the default toggle in initView.
            addressCount = getIntent().getIntExtra("size",0);//地址数
            // initView reads defaultLayout and defaultButton, so it must follow initErrorViews;
            // setup exceptions are only printed, leaving the screen partly built.
            initErrorViews();
            initView();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    protected void initErrorViews() {
        nameEditText = (EditText) findViewById(R.id.edit_address_name);
        phoneEditText = (EditText) findViewById(R.id.edit_address_phone);
        localTextView = (TextView) findViewById(R.id.tv_address_local);
        detailEditText = (EditText) findViewById(R.id.edit_address_detailslocal);
        localTextView.setOnClickListener(this);

        defaultButton = (ImageButton) findViewById(R.id.imgbtn_address_default);
        defaultButton.setOnClickListener(this);

        defaultLayout = (RelativeLayout) findViewById(R.id.layout_address_default);
    }

    protected void initView() throws Exception {

        // When addressCount is above 0 the toggle is shown with defaultFlag 1 and the switch_off
        // image; at 0 it is hidden and defaultAddress is sent as 0.
        if(addressCount > 0){
            defaultFlag = 1;
            defaultLayout.setVisibility(View.VISIBLE);
            defaultButton.setImageResource(R.drawable.switch_off);
        }else{
            defaultFlag = 0;
            defaultLayout.setVisibility(View.GONE);
        }

        initPickerData();

    }


    /**
     * Sends the fields checkInput just refreshed, plus the picker's province, city and district,
     * with the response going to NewAddAddressSaveCallback.
     */
    public void submitAddress(){

        if(checkInput()) {
            Map<String, Object> bodyParams = new HashMap<>();
            bodyParams.put("name", name);
            bodyParams.put("phone", phone);
            bodyParams.put("province", province);
            bodyParams.put("city", city);
            bodyParams.put("district", district);
            bodyParams.put("address", detailAddress);
            bodyParams.put("defaultAddress", defaultFlag);

            PersonalApi.getInstance().addAddress(bodyParams,
                    null,
                    new NewAddAddressSaveCallback(this));
        }else{
            // No request was sent, so no callback will clear submitting; it is reset here to
            // reopen saving.
            submitting = false;
        }
    }
    /**
     * Toasts only the first failure, checked in this order: blank name, blank phone, phone
     * rejected by PhoneUtils.isMobile, no province, blank detail.
     */
    private boolean checkInput() {
        name = nameEditText.getText().toString().trim();
        phone = phoneEditText.getText().toString().trim();
        detailAddress = detailEditText.getText().toString().trim();

        if (StringUtils.isBlankOrNullText(name)) {
            ToastUtils.showToast(getString(R.string.please_input_person));
            return false;
        }
        if (StringUtils.isBlankOrNullText(phone)) {
            ToastUtils.showToast(getString(R.string.please_input_person_phone));
            return false;
        }

        //验证手机号码格式
        if (false == PhoneUtils.isMobile(phone)) {
            ToastUtils.showToast(getString(R.string.phone_format_err));
            return false;
        }


        // Only province is checked; the picker listener sets city and district in the same step,
        // and district may be an empty string.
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

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.tv_address_local) {
            hideInputMethodManager();
            showPicker();
        } else if (id == R.id.imgbtn_address_default) {
            // Toggle: flag 0 becomes 1 with switch_off, flag 1 becomes 0 with switch_on.
            if(defaultFlag == 0 ){
                defaultFlag = 1;
                defaultButton.setImageResource(R.drawable.switch_off);
            }else{
                defaultFlag = 0;
                defaultButton.setImageResource(R.drawable.switch_on);
            }
        }

    }


    /**
     * A new picker is built on every call, attached to the content view and not closed by outside
     * taps.
     */
    private void showPicker() {

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new NewAddAddressPickerListener(this))

                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(15)
                .setOutSideCancelable(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pvOptions.setPicker(provinceData, cityData,areaData);//三级选择器
        pvOptions.show();
    }

    /**
     * json 文件读取解析 格式化数据
     */
    private void initPickerData() {
        // On unparseable JSON, parseJson returns an empty or partial list, so the picker offers
        // only what was parsed.
        String JsonData = JsonFileReader.getJson(this, "address_data.json");
        ArrayList<JsonBean> jsonBean = parseJson(JsonData);
        provinceData = jsonBean;//省级区域
        // Adds exactly one cityData and one areaData entry per province, keeping both aligned with
        // provinceData index i.
        for (int i = 0; i < jsonBean.size(); i++) {// 遍历列表 得到 省级列表
            ArrayList<String> CityList = new ArrayList<>();//存放 市级 列表的列表
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            //遍历每个省下面的 city
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                //遍历每个市下面的 区
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();

                /**
                 * 添加区级元素
                 * 没有区级数据时添加一个空字符串
                 */
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The placeholder guarantees areaData[i][c] has an entry 0, which the picker
                    // listener reads as an empty district name.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            cityData.add(CityList);//添加 一个分类
            areaData.add(Province_AreaList);
        }

    }

    /**
     * Converts each array element with Gson; the first exception stops the loop and is printed,
     * and elements parsed before it are still returned.
     */
    public ArrayList<JsonBean> parseJson(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    @Override
    public String getTrackName(Context context) {
        // Names this screen for tracking with the AddAddressPage string.
        return context.getString(R.string.AddAddressPage);
    }
}
