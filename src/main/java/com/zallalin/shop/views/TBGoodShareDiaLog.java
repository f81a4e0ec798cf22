/*
 * Shares a product described by a ShareTbBean as a web link through the Umeng share SDK, or passes
 * the haibao and koulin buttons to externalClickListener. The WEIXIN, WEIXIN_CIRCLE and QQ buttons
 * go through buildShareContent and then shareWeb, which sends a UMWeb card with the bean's URL,
 * title, description and image. If the bean is still null, those three buttons just close the
 * dialog. Every click that returns normally ends with dismiss. The context must be an Activity,
 * because show and shareWeb cast it.
 */
package com.zallalin.shop.views;

import android.app.Activity;
import android.app.Dialog;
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
import com.brasanix.shop.bean.ShareContent;
import com.zallalin.shop.bean.ShareTbBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class TBGoodShareDiaLog extends Dialog implements View.OnClickListener {
    Context context;
    private ShareTbBean shareTbBean;


    public TBGoodShareDiaLog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public void setShareTbBean(ShareTbBean shareTbBean) {
        this.shareTbBean = shareTbBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_share_tb_good, null);

        initViews(view);
        setContentView(view);
    }



    private void initViews(View view) {

        // Cancel has no branch in onClick and is closed by the final dismiss.
        view.findViewById(R.id.tv_share_cancel_good).setOnClickListener(this);
        view.findViewById(R.id.wx_share).setOnClickListener(this);
        view.findViewById(R.id.wx_circle_share).setOnClickListener(this);
        view.findViewById(R.id.qq_share).setOnClickListener(this);
        view.findViewById(R.id.haibao_share).setOnClickListener(this);
        view.findViewById(R.id.koulin_share).setOnClickListener(this);




    }


    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        int i = v.getId();
        // This guard covers only the three web-share buttons, because only they read the bean. The
        // other buttons still run with a null bean.
        if (shareTbBean == null && (i == R.id.wx_share || i == R.id.wx_circle_share || i == R.id.qq_share)) {
            dismiss();
            return;
        }

        if (i == R.id.haibao_share) {
            // The delegated buttons act only when externalClickListener is non-null. Otherwise the
            // tap just dismisses.
            if (null != externalClickListener) {
                externalClickListener.onClick(v);
            }

        } else if (i == R.id.wx_circle_share) {
            // The describe text passed as mtitle has no effect, because buildShareContent here
            // never reads isTitleOther or mtitle.
            shareWeb(buildShareContent(SHARE_MEDIA.WEIXIN_CIRCLE,shareTbBean,false,shareTbBean.getShareDescribe()));

        } else if (i == R.id.qq_share) {
            shareWeb(buildShareContent(SHARE_MEDIA.QQ,shareTbBean,false,""));

        } else if (i == R.id.wx_share) {
            shareWeb(buildShareContent(SHARE_MEDIA.WEIXIN,shareTbBean,false,""));

        }  else if (i == R.id.koulin_share) {
            if (null != externalClickListener){
                externalClickListener.onClick(v);
            }

        }
        dismiss();
    }

    private ShareContent buildShareContent(SHARE_MEDIA share_media, ShareTbBean shareTbBean, boolean isTitleOther, String mtitle) {
        ShareContent shareContent = new ShareContent();
        shareContent.setShare_media(share_media);
        shareContent.setSharUrl(shareTbBean.getShareUrl());
        // The title is read straight from the bean's shareTitle field, whatever the last two
        // arguments hold.
        shareContent.setMtitle(shareTbBean.shareTitle);

        shareContent.setContent(shareTbBean.getShareDescribe());
        UMImage umImage = null;
        // Image sources are tried in order: a resource id other than -1, then a non-empty
        // goodImageUrl, then a prebuilt UMImage.
        if (shareTbBean.getShareImageId() != -1) {
            umImage = new UMImage(context, shareTbBean.getShareImageId());

        } else if (!TextUtils.isEmpty(shareTbBean.getGoodImageUrl())) {
            umImage = new UMImage(context, shareTbBean.getGoodImageUrl());

        } else if (shareTbBean.getUMImage() !=null){
			umImage = shareTbBean.getUMImage();
		}

        // If no source is available, the method throws. The exception leaves onClick before
        // dismiss runs.
        if (umImage == null) throw new NullPointerException("UMImage 为空 不能分享");
        shareContent.setImage(umImage);
        return shareContent;
    }

    public void shareWeb(ShareContent shareContent) {
        ShareAction shareAction = new ShareAction((Activity) context);
        UMWeb umWeb = new UMWeb(shareContent.getSharUrl());
        umWeb.setThumb(shareContent.getImage());
        umWeb.setTitle(shareContent.getMtitle());
        umWeb.setDescription(shareContent.getContent());
        shareAction.withMedia(umWeb);
        // The description is sent twice: once inside the link card and once as plain text. The
        // outcome goes to shareListener.
        shareAction.withText(shareContent.getContent());
        shareAction.setCallback(shareListener);
        shareAction.setPlatform(shareContent.getShare_media()).share();
    }

    /**
     * One listener is created per dialog, and it is given this dialog.
     */
    private UMShareListener shareListener = new TBGoodShareListener(this);


    @Override
    public void show() {
        super.show();
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        Window window = this.getWindow();
        // Bottom gravity and the full display width are both applied after super.show, on every
        // show.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度为屏幕宽度
        this.getWindow().setAttributes(p);     //设置生效

    }
    private View.OnClickListener externalClickListener;

}
