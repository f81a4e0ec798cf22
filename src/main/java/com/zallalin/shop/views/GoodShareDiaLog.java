/*
 * Shares a product described by a ShareBean as a web link through the Umeng share SDK, copies its
 * URL, or passes certain buttons to an outside listener. setShareBean must be called before any
 * share or copy button is tapped, because onClick reads the bean without a null check. For the
 * WEIXIN_CIRCLE, QQ and SINA buttons, buildShareContent turns the bean into a ShareContent and
 * shareWeb wraps it in a UMWeb link card. The wechat_share_good, save and hi buttons only call
 * externalClickListener when it is non-null. Every click that returns normally ends with dismiss.
 */
package com.zallalin.shop.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.zallalin.shop.R;
import com.zallalin.shop.bean.ShareBean;
import com.brasanix.shop.bean.ShareContent;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class GoodShareDiaLog extends Dialog implements View.OnClickListener{
    /**
     * Must be an Activity, because show and shareWeb cast it.
     */
    Context    context;
    private ShareBean     shareBean;

    public GoodShareDiaLog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_share_good, null);

        initViews(view);
        setContentView(view);
    }



    /**
     * Every button, including cancel, gets this as its listener. Cancel has no branch in onClick
     * and is closed by the final dismiss.
     */
    private void initViews(View view) {

        view.findViewById(R.id.wechat_share_good).setOnClickListener(this);
        view.findViewById(R.id.wechat_share_circle_good).setOnClickListener(this);
        view.findViewById(R.id.qq_share_good).setOnClickListener(this);
        view.findViewById(R.id.weibo_share_good).setOnClickListener(this);
        view.findViewById(R.id.save_share_good).setOnClickListener(this);
        view.findViewById(R.id.copy_share_good).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel_good).setOnClickListener(this);
        view.findViewById(R.id.hi_share_good).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        int i = v.getId();

        if (i == R.id.wechat_share_good) {
            // The caller decides what this button does. With no external listener set, the tap
            // only dismisses the dialog.
            if (null != externalClickListener) {
                externalClickListener.onClick(v);
            }

        } else if (i == R.id.wechat_share_circle_good) {
            // Passing false means the describe text given as mtitle is ignored, and the bean's own
            // title is used.
            shareWeb(buildShareContent(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean, false, shareBean.getShareDescribe()));

        } else if (i == R.id.qq_share_good) {
            shareWeb(buildShareContent(SHARE_MEDIA.QQ, shareBean, false, ""));

        } else if (i == R.id.weibo_share_good) {
            shareWeb(buildShareContent(SHARE_MEDIA.SINA, shareBean, false, ""));

        } else if (i == R.id.save_share_good) {
            if (null != externalClickListener) {
                externalClickListener.onClick(v);
            }

        } else if (i == R.id.copy_share_good) {
            // The share URL goes onto the clipboard as text, and the toast confirms it before the
            // dialog closes.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(shareBean.getShareUrl());

            ToastUtils.showToast(context.getString(R.string.copy_success));

        } else if (i == R.id.hi_share_good) {
            if (null != externalClickListener) {
                externalClickListener.onClick(v);
            }

        }
        dismiss();
    }


    /**
     * Copies the URL, description and title from the bean, then picks one image source. A title
     * taken from mtitle only applies when isTitleOther is true, and each call in this class passes
     * false.
     */
    private ShareContent buildShareContent(SHARE_MEDIA shareMedia, ShareBean shareBean, boolean isTitleOther, String mtitle) {

        ShareContent shareContent = new ShareContent();
        shareContent.setShare_media(shareMedia);
        shareContent.setSharUrl(shareBean.getShareUrl());
        shareContent.setContent(shareBean.getShareDescribe());
        String title = isTitleOther ? mtitle : shareBean.getShareTitle();
        shareContent.setMtitle(title);

        UMImage umImage = null;

        // Image sources are tried in order: a resource id other than -1, then a non-empty
        // goodImageUrl, then a prebuilt UMImage. For example, an id of -1 with an empty URL falls
        // through to getUMImage.
        if (shareBean.getShareImageId() != -1) {
            umImage = new UMImage(context, shareBean.getShareImageId());

        } else if (!TextUtils.isEmpty(shareBean.getGoodImageUrl())) {
            umImage = new UMImage(context, shareBean.getGoodImageUrl());

        } else if (shareBean.getUMImage() !=null){
			umImage = shareBean.getUMImage();
		}

        // If no source is available, the method throws NullPointerException. The exception
        // propagates out of onClick, so the dismiss at the end of onClick is not reached.
        if (umImage == null) throw new NullPointerException("UMImage 为空 不能分享");


        shareContent.setImage(umImage);

        return shareContent;
    }


    /**
     * Builds a link card with the URL as its target, the chosen image as its thumbnail, and the
     * title and description. withText adds the description again as plain text. The outcome goes
     * to shareListener.
     */
    public void shareWeb(ShareContent shareContent) {
        ShareAction shareAction = new ShareAction((Activity) context);
        UMWeb umWeb = new UMWeb(shareContent.getSharUrl());
        umWeb.setThumb(shareContent.getImage());
        umWeb.setTitle(shareContent.getMtitle());
        umWeb.setDescription(shareContent.getContent());
        shareAction.withMedia(umWeb);
        shareAction.withText(shareContent.getContent());
        shareAction.setCallback(shareListener);
        shareAction.setPlatform(shareContent.getShare_media()).share();
    }

    /**
     * One listener is created per dialog, and it is given this dialog.
     */
    private UMShareListener shareListener = new GoodShareListener(this);

    public void setShareBean(ShareBean shareBean){
        this.shareBean = shareBean;
    }


    @Override
    public void show() {
        super.show();
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        Window window = this.getWindow();
        // Bottom gravity is set here, not in onCreate, so it is applied on every show along with
        // the full display width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度为屏幕宽度
        this.getWindow().setAttributes(p);     //设置生效

    }
    /**
     * When this stays null, the three delegated buttons only dismiss the dialog.
     */
    private View.OnClickListener externalClickListener;
    public void setExternalClickListener(View.OnClickListener listener){
        this.externalClickListener = listener;
    }

}
