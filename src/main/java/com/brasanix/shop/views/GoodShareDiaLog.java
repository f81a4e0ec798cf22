/*
 * Bottom sheet that shares a product link built from a ShareBean. Its buttons either hand the
 * click to an outside listener, share a web link through the UMeng library, or copy the link to
 * the clipboard, and every click then dismisses the sheet. setShareBean must be called before the
 * user taps a share or copy button, since those branches read the bean directly. Share results go
 * to ShareCallbackListener.
 */
package com.brasanix.shop.views;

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
import com.brasanix.shop.R;
import com.brasanix.shop.bean.ShareBean;
import com.brasanix.shop.bean.ShareContent;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class GoodShareDiaLog extends Dialog implements View.OnClickListener{

    Context context;
    private ShareBean shareBean;
    private UMShareListener shareListener = new ShareCallbackListener(this);

    /**
     * Receives the WeChat, save and hi clicks, which this dialog does not handle itself; when it
     * is null, those buttons only close the sheet.
     */
    private View.OnClickListener clickListener;


    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        int id = v.getId();
        // The WeChat button is not shared from here; whatever the caller registered decides what
        // happens.
        if (id == R.id.wechat_share_good) {
            if(clickListener!=null){
                clickListener.onClick(v);
            }
        } else if (id == R.id.wechat_share_circle_good) {
            // With the flag false, buildShareContent takes the bean's own title; the description
            // argument is used only when the flag is true.
            share3(buildShareContent(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean, false, shareBean.getShareDescribe()));
        } else if (id == R.id.qq_share_good) {
            share3(buildShareContent(SHARE_MEDIA.QQ, shareBean, false, ""));
        } else if (id == R.id.weibo_share_good) {
            share3(buildShareContent(SHARE_MEDIA.SINA, shareBean, false, ""));
        } else if (id == R.id.save_share_good) {
            if(clickListener!=null){
                clickListener.onClick(v);
            }
        } else if (id == R.id.copy_share_good) {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies only the share URL, as plain text.
            manager.setText(shareBean.getShareUrl());
            ToastUtils.showToast(context.getString(R.string.copy_success));
        }else if (id == R.id.hi_share_good) {
            if(clickListener!=null){
                clickListener.onClick(v);
            }
        }
        // The cancel button has no branch, so it reaches only this dismiss.
        dismiss();
    }

    public GoodShareDiaLog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once, on the first show.
        View rootView = View.inflate(context, R.layout.dialog_share_good, null);
        initViews(rootView);
        setContentView(rootView);
    }

    @Override
    public void show() {
        super.show();
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        Window window = getWindow();
        // Gravity and the full display width are set after super.show, once the window has been
        // created.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度为屏幕宽度
        getWindow().setAttributes(p);
    }


    private void initViews(View rootView) {
        rootView.findViewById(R.id.wechat_share_good).setOnClickListener(this);
        rootView.findViewById(R.id.wechat_share_circle_good).setOnClickListener(this);
        rootView.findViewById(R.id.qq_share_good).setOnClickListener(this);
        rootView.findViewById(R.id.weibo_share_good).setOnClickListener(this);
        rootView.findViewById(R.id.save_share_good).setOnClickListener(this);
        rootView.findViewById(R.id.copy_share_good).setOnClickListener(this);
        rootView.findViewById(R.id.tv_share_cancel_good).setOnClickListener(this);
        rootView.findViewById(R.id.hi_share_good).setOnClickListener(this);
    }


    /**
     * Fills a ShareContent for one platform, taking the URL and description from the bean. It uses
     * the bean's title unless the flag is true, in which case it uses titlestr. The image comes
     * from the first source available: a resource id other than -1, then a non-empty image URL,
     * then a prebuilt UMImage.
     */
    private ShareContent buildShareContent(SHARE_MEDIA sharedMedia, ShareBean bean, boolean title, String titlestr) {
        ShareContent shareContent = new ShareContent();
        shareContent.setShare_media(sharedMedia);
        shareContent.setSharUrl(bean.getShareUrl());
        shareContent.setContent(bean.getShareDescribe());
        shareContent.setMtitle(!title?bean.getShareTitle():titlestr);
        UMImage image = null;
        if (bean.getShareImageId() != -1) {
            image = new UMImage(context, bean.getShareImageId());
        } else if (!TextUtils.isEmpty(bean.getGoodImageUrl())) {
            image = new UMImage(context, bean.getGoodImageUrl());
        }else if(bean.getUMImage()!=null){
            image = bean.getUMImage();
        }
        if (image == null) {
            // Sharing without any image source is refused with an exception instead of sending a
            // link with no thumbnail.
            throw new NullPointerException("UMImage 为空 不能分享");
        }
        shareContent.setImage(image);
        return shareContent;
    }

    /**
     * Wraps the URL as a web link with the image as its thumbnail and with the title and
     * description. It adds the description again as plain text and shares to the chosen platform;
     * the context must be an Activity.
     */
    public void share3(ShareContent shareContent) {
        ShareAction act = new ShareAction((Activity) context);
        UMWeb web = new UMWeb(shareContent.getSharUrl());
        web.setThumb(shareContent.getImage());
        web.setTitle(shareContent.getMtitle());//标题
        web.setDescription(shareContent.getContent());//描述
        act.withMedia(web);
        act.withText(shareContent.getContent());
        act.setCallback(shareListener);
        act.setPlatform(shareContent.getShare_media()).share();
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public void setClickListener(View.OnClickListener listener){
        this.clickListener = listener;
    }

}
