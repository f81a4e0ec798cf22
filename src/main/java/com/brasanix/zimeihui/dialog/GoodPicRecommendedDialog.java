/*
 * Shows a supplied bitmap in a centred dialog that spans the screen width, with buttons that save
 * it through a callback or share it to the WEIXIN, WEIXIN_CIRCLE, QQ or SINA targets of the Umeng
 * share SDK. Callers chain the setters, and setBitmap must run before the first show, because
 * onCreate builds the views from that bitmap. Every click ends by dismissing the dialog, so a
 * share starts and the dialog closes in the same click. The context must be an Activity, since
 * show and share cast it.
 */
package com.brasanix.zimeihui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brasanix.customviews.BaseDialog;
import com.brasanix.zimeihui.dialog.callback.BitmapListener;
import com.brasanix.zimeihui.dialog.callback.StringListener;
import com.brasanix.tools.util.DensityUtils;
import com.android.live.comment.ui.OnShareStatusListener;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;

public class GoodPicRecommendedDialog extends BaseDialog implements View.OnClickListener{
    /**
     * Overwritten in show with the display width and copied into the window width; initViews
     * declares its own local of the same name and does not touch this field.
     */
    private int screenWidth = 0;
    private BitmapListener saveListener;
    /**
     * Package-private, so other classes in this package can read it; this class only stores it.
     */
    OnShareStatusListener shareStatusListener;
    private StringListener permissionListener;
    /**
     * Umeng result callback, built with a reference to this dialog and passed to every
     * ShareAction.
     */
    private UMShareListener shareCallback = new GoodPicShareListener(this);
    Context context;
    private Bitmap bitmap;
    private View closeView;
    private ImageView imageView;

    /**
     * Uses the ActionSheetDialogStyle theme; the context is kept for inflation, resources,
     * permission checks and the Activity casts in show and share.
     */
    public GoodPicRecommendedDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    /**
     * Each setter returns the same dialog so calls can be chained before show.
     */
    public GoodPicRecommendedDialog setSaveListener(BitmapListener listener) {
        saveListener = listener;
        return GoodPicRecommendedDialog.this;
    }

    public GoodPicRecommendedDialog setShareStatusListener(OnShareStatusListener shareStatusListener) {
        this.shareStatusListener = shareStatusListener;
        return GoodPicRecommendedDialog.this;
    }

    public GoodPicRecommendedDialog setPermissionListener(StringListener listener) {
        permissionListener = listener;
        return GoodPicRecommendedDialog.this;
    }

    public GoodPicRecommendedDialog setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return GoodPicRecommendedDialog.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs on the first show. The window is set up first, the layout is then inflated and
        // wired, and it becomes the content only after initViews has run.
        super.onCreate(savedInstanceState);
        this.setupWindow();
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_good_pic_share,null);
        initViews(mView);
        setContentView(mView);
    }

    private void initViews(View v) {
        // Without a bitmap nothing is wired, not even the close button, so the layout appears with
        // no click handling.
        if (bitmap==null) {
            return;
        }
        imageView = (ImageView) v.findViewById(R.id.iv_pic);
        closeView = v.findViewById(com.brasanix.camrea.R.id.close);
        closeView.setOnClickListener(this);
        v.findViewById(R.id.tv_save_pic).setOnClickListener(this);
        v.findViewById(R.id.tv_share_wx).setOnClickListener(this);
        v.findViewById(R.id.tv_share_pyq).setOnClickListener(this);
        v.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        v.findViewById(R.id.tv_share_wb).setOnClickListener(this);
        // The image spans the screen width minus 46dp on each side: if dp2px(46) gives 138px on a
        // 1080px screen, the width is 1080 - 276 = 804px.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int ivWith = screenWidth - DensityUtils.dp2px(context,46)*2;
        imageView.getLayoutParams().width = ivWith;
        // Height keeps the bitmap's aspect ratio and is computed in float before truncating; a
        // 400x600 bitmap at 804px wide gives 804 / 400 * 600 = 1206px.
        imageView.getLayoutParams().height = (int) ((float)ivWith / bitmap.getWidth() * bitmap.getHeight());
        imageView.setImageBitmap(bitmap);
    }

    private void setupWindow() {
        // Tapping outside cancels the dialog, and the window is centred.
        this.setCanceledOnTouchOutside(true);
        this.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void show() {
        // super.show triggers onCreate on first display; after that the window width is set to the
        // full display width, which requires the context to be an Activity.
        super.show();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        this.screenWidth = display.getWidth();
        lp.width = this.screenWidth;
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Close has no case of its own; it and every handled button fall through to dismiss.
        switch (view.getId()) {
            case R.id.tv_share_wx:
                shareToWeixin();
                break;

            case R.id.tv_share_pyq:
                shareToWeixinCircle();
                break;

            case R.id.tv_share_qq:
                // QQ sharing goes ahead only when both storage permissions are granted; otherwise
                // the permission listener, if set, receives this class's simple name, and the
                // dialog still dismisses.
                if (GoodPicRecommendedDialog.this.hasStoragePermissions(context)) {
                    shareToQQ();
                } else if (permissionListener != null) {
                    permissionListener.onText(getClass().getSimpleName());
                }
                break;

            case R.id.tv_share_wb:
                shareToSina();
                break;

            case R.id.tv_save_pic:
                saveScreen();
                break;
        }
        // Runs after every click, including right after a share has been started.
        dismiss();
    }

    private void shareToWeixin() {
        share(SHARE_MEDIA.WEIXIN);
    }

    private void shareToWeixinCircle() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void shareToSina() {
        share(SHARE_MEDIA.SINA);
    }

    public void shareToQQ() {
        share(SHARE_MEDIA.QQ);
    }

    //存储权限判断
    private boolean hasStoragePermissions(Context context) {
        // Returns true only when neither write nor read external storage is denied; hasPermission
        // reports true for a denied permission, so each early false means a denial.
        if (hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }else if (hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }else {
            return true;
        }
    }
    //权限判断
    private boolean hasPermission(Context context, String permission){
        // Returns true when checkSelfPermission yields PERMISSION_DENIED and false when it is
        // granted.
        int res = ContextCompat.checkSelfPermission(context, permission);
        if (res == PackageManager.PERMISSION_DENIED) {
            return true;
        }
        return false;
    }

    private void saveScreen() {
        // Hands the dialog's own bitmap to the save listener; without a listener the save button
        // only dismisses.
        if (saveListener != null) {
            saveListener.onBitmap(bitmap);
        }

    }

    public void share(SHARE_MEDIA platform) {
        // Encodes the bitmap as PNG once and uses the same bytes for both the full image and its
        // thumbnail; PNG is lossless, so the quality value 100 has no effect.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] bytes = output.toByteArray();
        UMImage image = new UMImage(context, bytes);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMImage thumb = new UMImage(context, bytes);//缩略图
        thumb.compressFormat =Bitmap.CompressFormat.PNG;
        image.setThumb(thumb);
        // SCALE compression applies to the full image; the share then starts from the Activity
        // context with the shared callback and the chosen platform.
        image.compressStyle = UMImage.CompressStyle.SCALE;
        //分享
        new ShareAction((Activity) context)
                .withMedia(image)
                .setCallback(shareCallback)
                .setPlatform(platform)
                .share();
    }
}
