/*
 * Shows a prepared bitmap in a centered dialog, scaled to fit inside the screen width, and lets
 * the user either save it to storage or hand it to the Umeng share SDK for one chosen platform.
 * The bitmap must be supplied through setBitmap before the dialog is first shown, because onCreate
 * reads it once while building the views. onClick sends each button either to saveImage or to
 * shareImage through a per-platform wrapper, and then dismisses the dialog whichever button was
 * tapped. The context must be an Activity, because show and shareImage both cast it.
 */
package com.zallalin.shop.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.zallalin.shop.R;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageSaveUtil;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.android.live.comment.ui.OnShareStatusListener;

import java.io.ByteArrayOutputStream;

public class GoodPicDialog extends Dialog implements View.OnClickListener {
    Context context;
    private ImageView imageView;
    private View closeView;
    private Bitmap bitmap;
    private int screenWidth = 0;

    public GoodPicDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    /**
     * Returns this so the call can be chained between construction and show. A later call changes
     * the bitmap that saveImage and shareImage use, but not the image already on screen.
     */
    public GoodPicDialog setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and only touches the window: outside-touch cancel and
        // centered gravity.
        setupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_good_pic, null);
        initViews(view);
        setContentView(view);
    }

    private void initViews(View view) {
        // With no bitmap the method returns before any listener is attached, so the inflated
        // layout is shown without click handling.
        if (null == bitmap) return;
        imageView = (ImageView) view.findViewById(R.id.share_pic);
        closeView = view.findViewById(R.id.close);
        closeView.setOnClickListener(this);
        view.findViewById(R.id.save_img_share).setOnClickListener(this);
        view.findViewById(R.id.wechat_img_share).setOnClickListener(this);
        view.findViewById(R.id.wechat_img_share_circle).setOnClickListener(this);
        view.findViewById(R.id.qq_img_share).setOnClickListener(this);
        view.findViewById(R.id.weibo_img_share).setOnClickListener(this);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The image width is the screen width minus a 46dp margin on each side. For example, a
        // 1080px screen at density 3 gives 1080 - 138 * 2 = 804px.
        screenWidth = screenWidth - DensityUtils.dpToPx(context, 46.0f) * 2;
        imageView.getLayoutParams().width = screenWidth;
        // The height keeps the bitmap's aspect ratio, and the float cast avoids integer
        // truncation. For example, a width of 804 with a 600x900 bitmap gives 804 / 600 * 900 =
        // 1206px.
        imageView.getLayoutParams().height = (int) ((float) screenWidth / bitmap.getWidth() * bitmap.getHeight());
        imageView.setImageBitmap(bitmap);
    }

    private void setupWindow() {
        setCanceledOnTouchOutside(true);
        this.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are widened only after super.show, once the window is live. The
        // screen width is also kept in the field, separate from the local value computed in
        // initViews.
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        screenWidth = d.getWidth();
        p.width = screenWidth; //宽度为屏幕宽度
        getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the analytics tracker before dispatch, including the close
        // button.
        Tracker.INSTANCE.trackDialogView(v);
        int i = v.getId();

        if (i == R.id.save_img_share) {
            saveImage();

        } else if (i == R.id.wechat_img_share) {
            shareToWeixin();

        } else if (i == R.id.wechat_img_share_circle) {
            shareToWeixinCircle();

        } else if (i == R.id.qq_img_share) {
            shareToQq();

        } else if (i == R.id.weibo_img_share) {
            shareToWeibo();

        }
        // Dismiss runs for every id, so the close button needs no branch of its own and every save
        // or share leaves the dialog closed.
        this.dismiss();
    }


    private void shareToWeixin() {
        shareImage(SHARE_MEDIA.WEIXIN);
    }

    private void shareToWeixinCircle() {
        shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
    }


    private void shareToWeibo() {
        shareImage(SHARE_MEDIA.SINA);
    }


    public void shareToQq() {
        shareImage(SHARE_MEDIA.QQ);
    }


    public void shareImage(SHARE_MEDIA share_media) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is encoded once as PNG. PNG is lossless, so the quality value of 100 has no
        // effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] datas = baos.toByteArray();

        UMImage image = new UMImage(context, datas);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        // The thumbnail is built from the same bytes, so the preview and the shared image have
        // identical content.
        UMImage thumb = new UMImage(context, datas);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        image.setThumb(thumb);

        image.compressStyle = UMImage.CompressStyle.SCALE;
        // ShareAction needs an Activity, so a non-Activity context throws ClassCastException here.
        // The result of the share is reported to shareListener.
        new ShareAction((Activity) context)
                .withMedia(image)
                .setCallback(shareListener)
                .setPlatform(share_media)
                .share();

    }

    /**
     * One listener is created per dialog, and it is given this dialog.
     */
    private UMShareListener shareListener = new GoodPicShareListener(this) ;


    private void saveImage() {
        // The current milliseconds make each saved file name distinct, under the pingtuan_ prefix
        // with a .png extension.
        String fileStrName = "pingtuan_" + System.currentTimeMillis() + ".png";
        // A missing bitmap shows a failure toast and returns, so the success toast is skipped.
        if (null == bitmap) {
            ToastUtils.showToast("获取图片失败");
            return;
        } else {
            ImageSaveUtil.saveBitmap(context, bitmap, fileStrName);
        }
        ToastUtils.showToast(context.getString(R.string.save_pic_success));
    }


    OnShareStatusListener clickCallback;

}
