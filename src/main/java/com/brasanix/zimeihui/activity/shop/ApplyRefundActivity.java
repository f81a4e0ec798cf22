/*
 * Builds the screen where a user applies to return goods from one order. onCreate reads the
 * orderId extra, binds the views and seeds imagePaths with the add-image entry, then starts two
 * requests: one for the refund money and phone, and one for the refund goods. Tapping the type or
 * reason row asks the server for its options, and the loading flags block repeat taps. The picker
 * dialog shows pickerItems, and applyRefundParam maps the chosen name back to a value. Photos come
 * back from the camera activity under request code 200 and fill a 3-column grid, which is mirrored
 * in a ViewPager preview that replaces the scrolling form. Submitting needs a type and a reason,
 * then a confirmation; uploadImages and submitRefund build the upload and the final request map.
 */
package com.brasanix.zimeihui.activity.shop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.android.live.R;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.custom.port.LoopView;
import com.fensato.www.listener.ItemClickListener;
import com.fensato.www.utils.common.upload.ImageUploader;
import com.brasanix.camrea.ZmhBeautyCameraActivity;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.adapter.shop.SelectImageAdapter;
import com.brasanix.zimeihui.adapter.shop.ShowImageAdapter;
import com.brasanix.zimeihui.entity.shop.RefundParam;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.views.MyEditText;
import com.zallalin.mitao.network.net.dialog.CustomProgressDialog;
import com.zallalin.shop.adapter.RefundGoodsAdapter;
import com.zallalin.shop.bean.RefundGoodsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 申请退货
 */
@Route(path = "/shop/order/apply")
public class ApplyRefundActivity extends JGActivityBase implements View.OnClickListener, ItemClickListener {
    /**
     * Order identifier from the "orderId" intent extra; every request this screen makes is keyed
     * by it.
     */
    String orderId;

    /**
     * Uploaded image data; submitRefund sends it as shippingImgs only when it is non-null and its
     * string form is non-empty.
     */
    JSONArray shippingImages;

    /**
     * Passed as refAmount in the submit map exactly as stored.
     */
    String refundAmount;

    /**
     * Passed as mobile in the submit map exactly as stored.
     */
    String mobile;

    TextView refundTypeText;

    TextView refundReasonText;

    TextView refundWayText;

    TextView refundAmountText;

    TextView descriptionTipText;

    TextView wordCountText;

    private ViewPager imagePager;


    private LinearLayout refundTypeLayout;

    private LinearLayout refundReasonLayout;

    private MyEditText descriptionEdit;

    private LinearLayout refundWayLayout;

    private RecyclerView imageRecycler;

    private RecyclerView goodsRecycler;

    private TextView submitButton;

    private SelectImageAdapter selectImageAdapter;

    private ShowImageAdapter showImageAdapter;

    /**
     * Chosen local image paths followed by addImageUri, which is always the last element; e.g. two
     * photos give [p1, p2, addUri], size 3, and every subList(0, size - 1) depends on that tail.
     */
    private List<String> imagePaths = new ArrayList<>();

    /**
     * imagePaths without its last entry, backing the preview pager; it is cleared and refilled in
     * place so the adapter keeps the same list object.
     */
    List<String> displayImagePaths = new ArrayList<>();

    /**
     * android.resource URI string for the image_add drawable, used as the grid's "add" cell and as
     * the end marker of imagePaths.
     */
    private String addImageUri;

    /**
     * Name/value options that applyRefundParam searches to turn a displayed name into the value
     * sent to the server.
     */
    List<RefundParam.result> refundParams = new ArrayList<>();

    List<RefundGoodsData.result> refundGoodsList = new ArrayList<>();

    /**
     * Display names handed to the picker's LoopView.
     */
    List<String> pickerItems = new ArrayList<>();

    /**
     * Server value of the chosen refund type; submitting is refused while it is empty.
     */
    private String refundType;

    /**
     * Server value of the chosen refund reason; submitting is refused while it is empty.
     */
    private String refundReason;

    /**
     * Set true when a type request starts; while it is true, taps on the type row return at once
     * and start no second request.
     */
    boolean loadingRefundType;

    /**
     * The same guard as loadingRefundType, for the reason row.
     */
    boolean loadingRefundReason;

    RefundGoodsAdapter goodsAdapter;

    Dialog pickerDialog;

    private View pickerView;

    private NestedScrollView contentScroll;

    TextWatcher descriptionWatcher = new DescriptionTextWatcher(this);

    /**
     * Static bridge that lets helper classes in this package reach the private applyRefundParam.
     */
    static void callApplyRefundParam(ApplyRefundActivity activity, int type, String showValue) {
        activity.applyRefundParam(type, showValue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_apply_refund);
        setDefaultBackButton();
        addTitleText("", getResources().getColor(com.brasanix.camrea.R.color.color_333333), 1, 18);
        orderId = getIntent().getStringExtra("orderId");
        bindViews();
        // Builds the URI from the drawable's package, type and entry names, so the add cell can be
        // loaded by the same path-based adapter as real photos.
        Uri imageAddUri = Uri.parse("android.resource://" + getResources().getResourcePackageName(R.drawable.image_add)
                + "/" + getResources().getResourceTypeName(R.drawable.image_add) + "/" + getResources().getResourceEntryName(R.drawable.image_add));
        addImageUri = imageAddUri.toString();
        // the last entry of imagePaths is always the "add image" item
        imagePaths.add(addImageUri);
        initView();
        // These requests start after initView so that the image and goods adapters already exist
        // when the responses arrive.
        loadOrderDetails();
        loadRefundInfo();
    }

    @SuppressLint("WrongViewCast")
    protected void bindViews() {
        contentScroll = findViewById(R.id.content_layout);
        imagePager = findViewById(R.id.image_pager);
        refundTypeLayout = findViewById(R.id.refund_type_layout);
        refundTypeText = findViewById(R.id.refund_type_text);
        refundReasonLayout = findViewById(R.id.refund_reason_layout);
        refundReasonText = findViewById(R.id.refund_reason_text);
        refundWayLayout = findViewById(R.id.refund_way_layout);
        refundWayText = findViewById(R.id.refund_way_text);
        refundAmountText = findViewById(R.id.refund_amount_text);
        descriptionEdit = findViewById(R.id.description_edit);
        descriptionTipText = findViewById(R.id.description_tip_text);
        wordCountText = findViewById(R.id.word_count_text);
        imageRecycler = findViewById(R.id.image_recycler);
        submitButton = findViewById(R.id.submit_button);
        goodsRecycler = findViewById(R.id.goods_recycler);

    }

    protected void initView() {
        refundTypeLayout.setOnClickListener(this);
        refundReasonLayout.setOnClickListener(this);
        refundWayLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The grid neither takes focus nor scrolls on its own, so it moves with the surrounding
        // NestedScrollView.
        imageRecycler.setFocusable(false);
        imageRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager imageManager = new GridLayoutManager(this, 3);
        imageRecycler.setLayoutManager(imageManager);
        // The adapter is given imagePaths itself, so in-place edits followed by
        // notifyDataSetChanged are enough to refresh the grid.
        selectImageAdapter = new SelectImageAdapter(getApplication(), imagePaths);
        imageRecycler.setAdapter(selectImageAdapter);
        selectImageAdapter.setItemClickListener(this);
        // Creates showImageAdapter; initErrorViews later only notifies that adapter, so it must
        // not run before this call.
        refreshDisplayImages();

        descriptionEdit.addTextChangedListener(descriptionWatcher);
        LinearLayoutManager manager = new NonScrollableLinearLayoutManager(this, this);
        goodsRecycler.setLayoutManager(manager);
        goodsAdapter = new RefundGoodsAdapter(this, refundGoodsList);
        goodsRecycler.setAdapter(goodsAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // images picked in ZmhBeautyCameraActivity
        if (resultCode == 19901026) {
            // 200 is the request code openCamera uses.
            if (requestCode == 200) {
                // Drops the add entry, appends only the new paths, then restores the add entry at
                // the end; e.g. [a, ADD] with pathList [a, b] becomes [a, b, ADD].
                imagePaths.remove(imagePaths.size() - 1);
                ArrayList<String> pathList = data.getStringArrayListExtra("pathList");
                for (String path : pathList) {
                    if (!imagePaths.contains(path)) {
                        imagePaths.add(path);
                    }
                }
                imagePaths.add(addImageUri);
                selectImageAdapter.notifyDataSetChanged();
                // Syncs the preview list with the grid after the additions.
                initErrorViews();
            }
        }
    }

    /**
     * Builds a new pager adapter over the trimmed list; with only the add entry present, the pager
     * gets an empty list.
     */
    public void refreshDisplayImages() {
        displayImagePaths.clear();
        // skip the trailing "add image" item
        displayImagePaths.addAll(imagePaths.subList(0, imagePaths.size() - 1));
        showImageAdapter = new ShowImageAdapter(displayImagePaths, getApplication());
        showImageAdapter.setImageClickListener(new ImagePreviewListener(this));
        imagePager.setAdapter(showImageAdapter);
    }

    /**
     * Swaps the form for the full-screen pager opened at the tapped image.
     */
    private void showImagePreview(int position) {
        Logger.info("position====" + position);
        refreshImage();
        contentScroll.setVisibility(View.GONE);
        imagePager.setVisibility(View.VISIBLE);
        imagePager.setCurrentItem(position);
    }

    /**
     * Reverses showImagePreview: the form becomes visible again and the pager is hidden.
     */
    final void showFormView() {
        showTitleBar();
        contentScroll.setVisibility(View.VISIBLE);
        imagePager.setVisibility(View.GONE);
    }

    /**
     * Refills displayImagePaths from imagePaths and notifies the existing pager adapter instead of
     * replacing it.
     */
    public void initErrorViews() {
        displayImagePaths.clear();
        displayImagePaths.addAll(imagePaths.subList(0, imagePaths.size() - 1));
        showImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_type_layout:
                if (loadingRefundType) {
                    return;
                }
                loadRefundTypes();
                break;
            case R.id.refund_reason_layout:
                if (loadingRefundReason) {
                    return;
                }
                loadRefundReasons();
                break;
            case R.id.submit_button:
                // The type is checked first, so when both are missing only the type toast appears.
                if (TextUtils.isEmpty(refundType)) {
                    ToastUtils.showToastIfEnabled(getString(R.string.please_input_refunt_type));
                    return;
                }
                if (TextUtils.isEmpty(refundReason)) {
                    ToastUtils.showToastIfEnabled(getString(R.string.please_selected_refund_way));
                    return;
                }
                // The confirmation dialog only opens once both values are set;
                // SubmitConfirmListener takes over after that.
                CommonUtils.showConfirmDialog(this, getString(R.string.confirm_submite_apply), new SubmitConfirmListener(this));
                break;
        }
    }

    /**
     * Bottom action sheet with a wheel picker; type 1 stands for the refund type and any other
     * value for the reason, matching applyRefundParam.
     */
    final void showPickerDialog(final int type) {
        pickerDialog = new Dialog(this, com.tencent.qcloud.tim.uikit.R.style.ActionSheetDialogStyle);
        pickerView = LayoutInflater.from(this).inflate(R.layout.picker_dialog, null);
        TextView tvTitle = pickerView.findViewById(R.id.tv_title);
        TextView tvComplete = pickerView.findViewById(R.id.tv_complete);
        LoopView loopView = pickerView.findViewById(R.id.loopView);
        loopView.setDataList(pickerItems);
        tvComplete.setOnClickListener(new PickerCompleteListener(this, type, loopView));
        if (type == 1) {
            tvTitle.setText("");
        } else {
            tvTitle.setText("");
        }
        loopView.setBg(true);
        pickerDialog.setContentView(pickerView);
        Window dialogWindow = pickerDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        pickerDialog.show();

        // Once the dialog is shown, its window width is set to the display width so the sheet
        // spans the screen.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = pickerDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕
        pickerDialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Scans every option and compares names exactly; a match sets refundType for type 1 and
     * refundReason otherwise. If several names match, the last one wins, and if none match, the
     * old value stays.
     */
    private void applyRefundParam(int type, String showValue) {
        for (RefundParam.result ref : refundParams) {
            if (type == 1) {
                if (ref.getName().equals(showValue)) {
                    refundType = ref.getValue();
                }
            } else {
                if (ref.getName().equals(showValue)) {
                    refundReason = ref.getValue();
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.delete_image:
                Logger.info("");
                // Removes the image at the tapped position, then redraws the grid.
                if (position != imagePaths.size()) {
                    imagePaths.remove(position);
                }
                selectImageAdapter.notifyDataSetChanged();
                break;
            case R.id.select_image:
                // Only a tap on the last cell (the add entry) while fewer than four entries exist
                // asks for the camera; e.g. [a, b, ADD] at position 2 opens the camera, and any
                // other tap opens the preview.
                if (position == imagePaths.size() - 1 && imagePaths.size() < 4) {
                    CameraPermissionHelper.requestCameraPermission(this);
                } else {
                    showImagePreview(position);
                }
                break;
        }
    }

    private void loadOrderDetails() {
        ShopApiClient.getInstance().getRefundMoneyPhone(orderId, this, new RefundOrderCallback(this));
    }

    private void loadRefundTypes() {
        loadingRefundType = true;
        ShopApiClient.getInstance().getRefundParam("refund_type", this, new RefundTypeCallback(this));
    }

    private void loadRefundReasons() {
        loadingRefundReason = true;

        ShopApiClient.getInstance().getRefundParam("refund_reason", this, new RefundReasonCallback(this));
    }

    private void loadRefundInfo() {
        ShopApiClient.getInstance().getRefundGoods(orderId, this, new RefundInfoCallback(this));
    }

    /**
     * Shows a progress dialog and then uploads the given paths; UploadCallback receives the
     * result.
     */
    final void uploadImages(List<String> paths) {
        loadingDialog = new CustomProgressDialog.Builder(this).setTheme(R.style.ProgressDialogStyle).build();
        loadingDialog.show();
        ImageUploader utils = new ImageUploader();
        utils.upload(paths, new UploadCallback(this));
    }

    /**
     * Collects the form into the request map. isAll is always "0", and applyDesc and shippingImgs
     * are added only when they have content.
     */
    final void submitRefund() {
        String content = descriptionEdit.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("isAll", "0");
        if (!TextUtils.isEmpty(content)) {
            map.put("applyDesc", content);
        }
        if (shippingImages != null && !TextUtils.isEmpty(shippingImages.toString())) {
            map.put("shippingImgs", shippingImages.toString());
        }
        map.put("applyReason", refundReason);
        map.put("refAmount", refundAmount);
        map.put("refundType", refundType);
        map.put("mobile", mobile);
        ShopApiClient.getInstance().requestJson(map, this, new ApplyRefundCallback(this));
    }

    void openCamera() {
        Intent intent = new Intent(this, ZmhBeautyCameraActivity.class);
        intent.putExtra("select_mode", 100);
        // The count the camera may pick is 4 minus the grid adapter's current item count; the
        // request code 200 is the one onActivityResult checks.
        intent.putExtra("max_select_count", 4 - selectImageAdapter.getItemCount());
        startActivityForResult(intent, 200);
        overridePendingTransition(R.anim.pop_view_enter, 0);
    }

    void showCameraPermissionToast() {
        Toast.makeText(getBaseContext(), "无法获取相机，存储权限，请去设置中打开权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CameraPermissionHelper takes the permission outcome and decides the next step.
        CameraPermissionHelper.handleResult(this, requestCode, grantResults);
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.RequestRefundPage);
    }
}
