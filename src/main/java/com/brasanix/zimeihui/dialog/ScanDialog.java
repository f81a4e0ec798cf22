/*
 * Shows a centered, screen-wide dialog holding a QR code, with a close button and a confirm
 * button. generateCode sends the url to ShopApiClient with a ScanQrCallback that holds this dialog
 * and the url. showQrCode draws the given data as a 200dp-square code. Any click dismisses the
 * dialog, and only the confirm button first notifies the DismissListener.
 */
package com.brasanix.zimeihui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fensato.www.utils.poster.BitmapUtil;
import com.brasanix.customviews.BaseDialog;
import com.brasanix.tools.params.MapBuilder;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.zimeihui.dialog.callback.DismissListener;
import com.tencent.qcloud.tim.uikit.R;

import java.util.Map;

public class ScanDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    /**
     * Notified through onDismiss only when the sure button is pressed, not when the dialog closes
     * in other ways.
     */
    private DismissListener shareListener;
    private ImageView codeImage;

    public ScanDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public ScanDialog setShareListener(DismissListener dismissListener) {
        shareListener = dismissListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.prompt_scan, null);
        bindViews(view);
        setContentView(view);
    }

    private void bindViews(View view) {
        view.findViewById(com.brasanix.camrea.R.id.close).setOnClickListener(this);
        view.findViewById(R.id.sure).setOnClickListener(this);
        codeImage = view.findViewById(com.android.live.R.id.code);
    }

    @Override
    public void show() {
        super.show();
        // context must be an Activity for this cast; the shown window is then widened to the
        // display width.
        WindowManager manager = ((Activity) context).getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.width = display.getWidth();
        getWindow().setAttributes(params);
    }

    public void generateCode(String url) {
        requestQrCode(url);
    }

    private void requestQrCode(String url) {
        Map<String, Object> params = MapBuilder.buildMap("url", url);
        ShopApiClient.getInstance().getCollageOrderJson(params, null, new ScanQrCallback(this, url));
    }

    final void showQrCode(String data) {
        // A fixed 200dp converted to pixels, so the code's size does not depend on codeImage
        // having been laid out.
        int size = DensityUtils.dip2px(context, 200.0F);
        codeImage.setImageBitmap(BitmapUtil.createQrCode(data, size, size));
    }

    @Override
    public void onClick(View v) {
        // close has no case of its own and only reaches the dismiss below.
        switch (v.getId()) {
            case R.id.sure:
                if(shareListener!=null){
                    shareListener.onDismiss();
                }
                break;
        }
        dismiss();
    }

    private void initWindow() {
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }
}
