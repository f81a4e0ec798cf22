/*
 * Collects the return shipment for a refunded order. The express company is picked from a list the
 * server sends on creation, and the tracking number and note are typed. After a confirm dialog,
 * submitRefund sends them with the order and refund ids. A successful submit posts an event with
 * code 7 and closes the page. uploadImages sends no pictures and only calls submitRefund.
 */
package com.brasanix.zimeihui.activity.shop;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.live.R;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;
import com.brasanix.zimeihui.entity.shop.RefundParam;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.eventbus.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 填写退货信息：退货的快递公司（从快递字典里选）、快递单号和留言，提交后退款进入处理中。
 */
public class RefundExpressActivity extends JGActivityBase implements View.OnClickListener {
    /**
     * Both ids come from the launching intent and go unchanged into the submit.
     */
    String orderId;
    String refundOrderId;
    List<String> displayImagePaths = new ArrayList<>();
    /**
     * Filled from the refund settings answer. Until that answer arrives it stays empty, and the
     * company dialog then shows no rows.
     */
    final List<RefundParam.result> companies = new ArrayList<>();
    /**
     * Set only by a tap in the company dialog. While it is null or empty, the submit is refused
     * with a toast.
     */
    String shippingName;
    TextView companyText;
    EditText numberEdit;
    EditText noteEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_refund_express);
        setDefaultBackButton();
        setTitle("填写退货信息");
        orderId = getIntent().getStringExtra("orderId");
        refundOrderId = getIntent().getStringExtra("refundOrderId");
        companyText = findViewById(R.id.express_company_text);
        numberEdit = findViewById(R.id.express_no_edit);
        noteEdit = findViewById(R.id.express_note_edit);
        companyText.setOnClickListener(this);
        findViewById(R.id.submit_button).setOnClickListener(this);
        // The settings request is sent once per creation, and its answer replaces companies.
        ShopApiClient.getInstance().getRefundSettings(this, new CallbackBase<RefundParam>() {
            @Override
            public void onSuccess(RefundParam result) {
                companies.clear();
                companies.addAll(result.getResult());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any click other than the company text is taken as the submit button, the only other view
        // given this listener.
        if (v.getId() == R.id.express_company_text) {
            showCompanies();
        } else if (TextUtils.isEmpty(shippingName)) {
            ToastUtils.showToast("请选择快递公司");
        } else if (TextUtils.isEmpty(numberEdit.getText().toString().trim())) {
            ToastUtils.showToast("请填写快递单号");
        } else {
            // Nothing is sent until the user confirms in this dialog.
            CommonUtils.showConfirmDialog(this, "确认提交退货信息吗?", new RefundExpressSubmitListener(this));
        }
    }

    private void showCompanies() {
        // A new dialog is built on each tap, with one inflated row per company in the order the
        // server gave them.
        final Dialog dialog = new Dialog(this);
        android.widget.LinearLayout list = new android.widget.LinearLayout(this);
        list.setOrientation(android.widget.LinearLayout.VERTICAL);
        for (final RefundParam.result company : companies) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_express_company, list, false);
            item.setText(company.getName());
            // Each row's listener captures its own company, stores and shows that company's name,
            // then closes the dialog.
            item.setOnClickListener(v -> {
                shippingName = company.getName();
                companyText.setText(shippingName);
                dialog.dismiss();
            });
            list.addView(item);
        }
        dialog.setContentView(list);
        dialog.show();
    }

    /** The return has no pictures to upload: the express is sent as it is. */
    final void uploadImages(List<String> paths) {
        submitRefund();
    }

    final void submitRefund() {
        // shippingNo is trimmed, matching the check in onClick, while shippingDesc is sent as
        // typed and may be empty.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("refundOrderId", refundOrderId);
        params.put("shippingName", shippingName);
        params.put("shippingNo", numberEdit.getText().toString().trim());
        params.put("shippingDesc", noteEdit.getText().toString());
        // Only success is handled here. A failed submit leaves the page open with its fields
        // filled.
        ShopApiClient.getInstance().submitReturn(params, this, new CallbackBase<ReturnTrueData>() {
            @Override
            public void onSuccess(ReturnTrueData result) {
                EventBus.getDefault().post(new EventMessage(7));
                finish();
            }
        });
    }
}
