/*
 * Shows a centered dialog holding a supplied bitmap, with buttons to save it to storage or share
 * it as a PNG through the share library to one of four platforms. The caller sets the bitmap, and
 * optionally a status listener, with the chained setters before the dialog is first shown, because
 * onCreate reads the bitmap once while building the view. Each click is logged to the tracker,
 * runs its action and dismisses the dialog. Share outcomes come back through umShareListener,
 * which toasts and reports to the status listener.
 */
package com.android.live.comment.ui;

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

import com.android.live.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageSaveUtil;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;

public class GoodPicDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView mSharePic;
    private View close;
    private int displayWidth = 0;
    private Bitmap mBitmap;
    /**
     * Optional and may stay null; umShareListener notifies it on success, failure and cancel.
     */
    private OnShareStatusListener mOnShareStatusListener;

    /**
     * The context is later cast to Activity in show() and doShareImg, so it must be an Activity.
     */
    public GoodPicDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
    }

    public GoodPicDialog setOnShareStatusListener(OnShareStatusListener onShareStatusListener) {
        this.mOnShareStatusListener = onShareStatusListener;
        return this;
    }

    public GoodPicDialog setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_good_pic, null);
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        // Without a bitmap the method returns before any button is wired or the image is sized;
        // the size math below also needs a non-zero bitmap width.
        if (mBitmap == null) return;
        mSharePic = view.findViewById(R.id.share_pic);
        close = view.findViewById(R.id.close);
        close.setOnClickListener(this);
        view.findViewById(R.id.save_img_share).setOnClickListener(this);
        view.findViewById(R.id.wechat_img_share).setOnClickListener(this);
        view.findViewById(R.id.wechat_img_share_circle).setOnClickListener(this);
        view.findViewById(R.id.qq_img_share).setOnClickListener(this);
        view.findViewById(R.id.weibo_img_share).setOnClickListener(this);

        int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
        // The image width is the screen width less a 46dp margin on each side, and the height
        // keeps the bitmap's aspect ratio. Example: on a 1080px screen where dp2px gives 138, the
        // width is 1080 - 2*138 = 804, and a 600x900 bitmap gets a height of 804 / 600 * 900 =
        // 1206.
        int width = widthPixels - 2 * DensityUtils.dp2px(mContext, 46.0F);
        mSharePic.getLayoutParams().width = width;
        mSharePic.getLayoutParams().height = (int) ((float) width / mBitmap.getWidth() * mBitmap.getHeight());
        mSharePic.setImageBitmap(mBitmap);

    }

    private void config() {
        this.setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void show() {
        // Attributes are changed after super.show(), once the window exists, to stretch it to the
        // full default display width; the width is also kept in displayWidth.
        super.show();
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        displayWidth = d.getWidth();
        p.width = displayWidth;
        getWindow().setAttributes(p);
    }


    @Override
    public void onClick(View view) {
        Tracker.INSTANCE.trackDialogView(view);
        // Every click, including close and any unmatched id, reaches dismiss() after its branch,
        // so close needs no branch of its own.
        int i = view.getId();
        if (i == R.id.save_img_share) {
            saveImgShare();

        } else if (i == R.id.wechat_img_share) {
            shareWEIXIN();

        } else if (i == R.id.wechat_img_share_circle) {
            shareWEIXIN_CIRCLE();

        } else if (i == R.id.qq_img_share) {
            shareQQ();

        } else if (i == R.id.weibo_img_share) {
            shareSINA();

        }
        dismiss();
    }

    private void shareWEIXIN() {
        doShareImg(SHARE_MEDIA.WEIXIN);
    }

    private void shareWEIXIN_CIRCLE() {
        doShareImg(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void shareSINA() {
        doShareImg(SHARE_MEDIA.SINA);
    }

    public void shareQQ() {
        doShareImg(SHARE_MEDIA.QQ);
    }

    /**
     * Encodes the bitmap as PNG bytes (PNG ignores the quality argument) and uses the same bytes
     * for both the image and its thumbnail. It then hands them to ShareAction for the given
     * platform, with umShareListener as the callback. mBitmap must be non-null here.
     */
    public void doShareImg(SHARE_MEDIA shareMedia) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] datas = baos.toByteArray();


        UMImage image = new UMImage(mContext, datas);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMImage thumb = new UMImage(mContext, datas);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction((Activity) mContext)
                .withMedia(image)
                .setCallback(umShareListener)
                .setPlatform(shareMedia)
                .share();
    }


    private void saveImgShare() {
        // The current time in milliseconds keeps file names distinct between saves.
        String fileStrName = "pingtuan_" + System.currentTimeMillis() + ".png";
        if (mBitmap == null) {
            ToastUtils.showToast("获取图片失败");
            return;
        }
        ImageSaveUtil.saveImage(mContext, mBitmap, fileStrName);
        ToastUtils.showToast(mContext.getString(R.string.save_pic_success));
    }

    /**
     * Success and cancel always toast. Success then calls onSuccess, while cancel and generic
     * errors call onFail. A not-installed error only shows a platform-specific toast and reports
     * nothing to the status listener.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override

        public void onStart(SHARE_MEDIA platform) {


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast(mContext.getString(R.string.share_success));
            if (mOnShareStatusListener != null) {
                mOnShareStatusListener.onSuccess();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.info(platform.toString());
            Logger.info(t.getMessage());
            String error = t.getMessage();
            // Each branch checks the platform and looks for the localized not_installed text in
            // the error message; WEIXIN and WEIXIN_CIRCLE share one toast.
            if (platform == SHARE_MEDIA.WEIXIN && error.contains(mContext.getString(R.string.not_installed))) {
                ToastUtils.showToast(mContext.getString(R.string.no_wechat_installed));
            } else if (platform == SHARE_MEDIA.QQ && error.contains(mContext.getString(R.string.not_installed))) {
                ToastUtils.showToast(mContext.getString(R.string.no_qq_installed));
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE && error.contains(mContext.getString(R.string.not_installed))) {
                ToastUtils.showToast(mContext.getString(R.string.no_wechat_installed));
            } else if (platform == SHARE_MEDIA.SINA && error.contains(mContext.getString(R.string.not_installed))) {
                ToastUtils.showToast(mContext.getString(R.string.no_wibo_installed));
            } else {

                ToastUtils.showToast(mContext.getString(R.string.share_failure));
                if (mOnShareStatusListener != null) {
                    mOnShareStatusListener.onFail();
                }
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(mContext.getString(R.string.share_cancel));
            if (mOnShareStatusListener != null) {
                mOnShareStatusListener.onFail();
            }
        }
    };

}
