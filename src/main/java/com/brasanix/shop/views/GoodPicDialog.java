/*
 * Shows a picture in a centred dialog and lets the user save it to the device or share it to one
 * of four social platforms through the UMeng share library. The bitmap must be supplied with
 * setBitmap before the dialog is first shown, because onCreate builds the views from it only once.
 * Every button goes through onClick, which records the click, runs the chosen action and then
 * closes the dialog. Share results arrive at PicShareCallbackListener.
 */
package com.brasanix.shop.views;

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
import com.brasanix.shop.R;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageSaveUtil;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;

public class GoodPicDialog extends Dialog implements View.OnClickListener {

    /**
     * Recorded in show as the display width; it is zero until then.
     */
    private int screenWidth = 0;
    Context context;
    ShareDialogListener helper;
    private Bitmap bitmap;
    private ImageView picView;
    private View  closeView;
    private UMShareListener shareListener = new PicShareCallbackListener(this);

    @Override
    public void onClick(View v) {
        // Analytics tracking runs before the action, and it runs for the close button too.
        Tracker.INSTANCE.trackDialogView(v);
        int id = v.getId();
        if (id == R.id.save_img_share) {
            saveImage();
        } else if (id == R.id.wechat_img_share) {
            shareToWeixin();
        } else if (id == R.id.wechat_img_share_circle) {
            shareToWeixinCircle();
        } else if (id == R.id.qq_img_share) {
            shareToQQ();
        } else if (id == R.id.weibo_img_share) {
            shareToSina();
        }

        // Dismiss follows every click, so the close button needs no branch of its own.
        dismiss();
    }

    private void saveImage() {
        // The millisecond timestamp keeps each saved file's name distinct.
        String fileName = "pingtuan_" +System.currentTimeMillis()+ ".png";
        // Without a bitmap, a failure toast is shown and nothing is written.
        if (bitmap == null) {
            ToastUtils.showToast("获取图片失败");
            return;
        }
        ImageSaveUtil.saveBitmap(context,bitmap,fileName);
        ToastUtils.showToast(context.getString(R.string.save_pic_success));

    }

    private void shareToWeixin() {
        share2(SHARE_MEDIA.WEIXIN);
    }

    private void shareToWeixinCircle() {
        share2(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public void shareToQQ() {
        share2(SHARE_MEDIA.QQ);
    }

    private void shareToSina() {
        share2(SHARE_MEDIA.SINA);
    }

    public GoodPicDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }


    /**
     * onCreate runs once, on the first show; the window setup comes before the layout is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_good_pic, null);
        initViews(rootView);
        setContentView(rootView);
    }

    @Override
    public void show() {
        // The width is applied after super.show, when the window and its attributes exist, so the
        // dialog spans the full display width.
        super.show();
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        screenWidth = d.getWidth(); //宽度为屏幕宽度
        p.width = screenWidth; //宽度为屏幕宽度
        getWindow().setAttributes(p);
    }


    private void setupWindow() {
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }

    public GoodPicDialog setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /**
     * With no bitmap this returns at once, which leaves the close and share buttons without
     * listeners.
     */
    private void initViews(View rootView) {
        if (bitmap == null) {
            return;
        }
        picView = (ImageView) rootView.findViewById(R.id.share_pic);
        closeView = rootView.findViewById(R.id.close);
        closeView.setOnClickListener(this);

        rootView.findViewById(R.id.save_img_share).setOnClickListener(this);
        rootView.findViewById(R.id.wechat_img_share).setOnClickListener(this);
        rootView.findViewById(R.id.wechat_img_share_circle).setOnClickListener(this);
        rootView.findViewById(R.id.qq_img_share).setOnClickListener(this);
        rootView.findViewById(R.id.weibo_img_share).setOnClickListener(this);
        //分享的图片
        int width=context.getResources().getDisplayMetrics().widthPixels-DensityUtils.dp2px(context,46)*2;
        picView.getLayoutParams().width=width;
        // The height keeps the bitmap's aspect ratio at the new width. Example: a 1080 px screen
        // at density 3 gives a width of 1080 - 138*2 = 804, and a 750x1334 bitmap becomes 804 /
        // 750 * 1334 ≈ 1430 px high.
        picView.getLayoutParams().height= (int) (width/(float)bitmap.getWidth()*bitmap.getHeight());
        picView.setImageBitmap(bitmap);
    }

    /**
     * Encodes the bitmap as PNG bytes and shares them as an image whose thumbnail is a second
     * image built from the same bytes. The context must be an Activity and the bitmap must be
     * non-null.
     */
    public void share2(SHARE_MEDIA media) {
        //分享图片
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Bitmap bitmap_1=bitmap;
        // PNG is lossless, so the quality value of 100 does not change the output.
        bitmap_1.compress(Bitmap.CompressFormat.PNG, 100, output);
        //返回字节流
        byte[] result = output.toByteArray();

        UMImage image = new UMImage(context, result);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMImage umImage = new UMImage(context, result);
        // 缩略图
        umImage .compressFormat = Bitmap.CompressFormat.PNG;
        image.setThumb(umImage);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        new ShareAction((Activity) context).withMedia(image).setCallback(shareListener).setPlatform(media).share();
    }
}
