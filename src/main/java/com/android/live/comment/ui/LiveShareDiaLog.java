/*
 * Shows a full-width bottom sheet of share targets for a link described by a ShareTbBean. The
 * caller supplies the bean with setShareBean, may call showLiveStart to hide the QQ, poster and
 * second-row entries, and may register an item listener. The flag must be set before the first
 * show, because onCreate reads isLiveStart once, and the bean must be set before any share click.
 * A click on one of the four platform buttons turns the bean into a ShareContent and sends it as a
 * web link card; every click is then forwarded to the item listener and closes the dialog.
 */
package com.android.live.comment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.android.live.R;
import com.android.live.bean.ShareContent;
import com.android.live.bean.ShareTbBean;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class LiveShareDiaLog extends Dialog implements View.OnClickListener {

    private ShareTbBean shareBean;
    private LinearLayout qqShare;
    private LinearLayout haibaoShare;
    private boolean isLiveStart;
    private Context mContext;
    private View.OnClickListener itemClickListener;


    /**
     * The context is cast to Activity in shareWeb and show(), so it must be an Activity.
     */
    public LiveShareDiaLog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_share_live, null);
        initViewOne(view);
        setContentView(view);
    }


    private void initViewOne(View view) {
        view.findViewById(R.id.tv_share_cancel_good).setOnClickListener(this);
        view.findViewById(R.id.wx_share).setOnClickListener(this);
        view.findViewById(R.id.wx_circle_share).setOnClickListener(this);
        view.findViewById(R.id.weibo_share).setOnClickListener(this);
        qqShare = (LinearLayout) view.findViewById(R.id.qq_share);
        qqShare.setOnClickListener(this);
        haibaoShare = (LinearLayout) view.findViewById(R.id.haibao_share);
        haibaoShare.setOnClickListener(this);
        LinearLayout llTwo = (LinearLayout) view.findViewById(R.id.ll_two);

        // Read only while the view is built, so calling showLiveStart after the dialog has been
        // created leaves these views visible.
        if (isLiveStart) {
            haibaoShare.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            qqShare.setVisibility(View.GONE);
        }
        view.findViewById(R.id.link_share).setOnClickListener(this);
    }

    public void showLiveStart() {
        isLiveStart = true;
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        int id = v.getId();
        if (id == R.id.wx_share) {
            shareWeb(getShareContent(SHARE_MEDIA.WEIXIN, shareBean, false, ""));
        } else if (id == R.id.qq_share) {
            shareWeb(getShareContent(SHARE_MEDIA.QQ, shareBean, false, ""));
        } else if (id == R.id.weibo_share) {
            shareWeb(getShareContent(SHARE_MEDIA.SINA, shareBean, false, ""));
        } else if (id == R.id.wx_circle_share) {
            shareWeb(getShareContent(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean, false, shareBean.getShareDescribe()));
        }
        // Called for every click, so buttons without a share branch (cancel, poster, link) act
        // only through this listener before dismiss.
        if (itemClickListener != null) {
            itemClickListener.onClick(v);
        }
        dismiss();
    }

    /**
     * Copies URL, title and description from the bean and picks the thumbnail by priority: a
     * drawable id other than -1, then a non-empty image URL, then a ready UMImage. Example: with
     * id -1, an empty URL and a set UMImage, that UMImage is used. If none of the three is
     * available, it throws NullPointerException, which propagates out of onClick.
     */
    private ShareContent getShareContent(SHARE_MEDIA share_media, ShareTbBean shareTbBean, boolean isTitleOther, String titleOther) {
        ShareContent shareContent = new ShareContent();
        shareContent.setShare_media(share_media);
        shareContent.setSharUrl(shareTbBean.getShareUrl());
        shareContent.setMtitle(shareTbBean.shareTitle);
        shareContent.setContent(shareTbBean.getShareDescribe());
        UMImage umImage = null;
        if (shareTbBean.getShareImageId() != -1) {
            umImage = new UMImage(mContext, shareTbBean.getShareImageId());
        } else if (!TextUtils.isEmpty(shareTbBean.getGoodImageUrl())) {
            umImage = new UMImage(mContext, shareTbBean.getGoodImageUrl());
        } else if (shareTbBean.getUMImage() != null) {
            umImage = shareTbBean.getUMImage();
        }
        if (umImage == null) {
            throw new NullPointerException("UMImage 为空 不能分享");
        }
        shareContent.setImage(umImage);
        return shareContent;
    }

    /**
     * 分享
     *
     * @param shareContent
     */
    public void shareWeb(ShareContent shareContent) {
        // Builds a link card whose thumbnail, title and description come from the ShareContent,
        // also attaches the description as plain text, and sends it to the chosen platform with
        // mUmShareListener reporting back.
        ShareAction shareAction = new ShareAction((Activity) mContext);
        //url
        UMWeb web = new UMWeb(shareContent.getSharUrl());
        //缩略图
        web.setThumb(shareContent.getImage());
        //标题
        web.setTitle(shareContent.getMtitle());
        //描述
        web.setDescription(shareContent.getContent());
        shareAction.withMedia(web);
        shareAction.withText(shareContent.getContent());
        shareAction.setCallback(mUmShareListener);
        shareAction.setPlatform(shareContent.getShare_media()).share();
    }

    /**
     * Unlike the handler in GoodPicDialog, this one only logs and toasts; no outcome is passed
     * back to the caller.
     */
    private UMShareListener mUmShareListener = new UMShareListener() {        //分享的回调
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);
            ToastUtils.showToast(mContext.getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.info(platform.toString());
            Logger.info(t.getMessage());
            String error = t.getMessage();
            // A not_installed text in the error message for a known platform gives a toast naming
            // the missing app; WEIXIN and WEIXIN_CIRCLE share one message, and any other error
            // gets the generic failure toast.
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
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast(mContext.getString(R.string.share_cancel));
        }
    };

    public void setShareBean(ShareTbBean shareTbBean) {
        this.shareBean = shareTbBean;
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show() so the created window sits at the
        // bottom and spans the default display's full width.
        super.show();
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();// 为获取屏幕宽、高

        // 设置宽度
        this.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.width = d.getWidth();
        this.getWindow().setAttributes(p);
    }

    /**
     * Receives every clicked view, after any share has started and before the dialog is dismissed.
     */
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
