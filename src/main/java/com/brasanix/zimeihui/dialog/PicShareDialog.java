/*
 * Fills a group-buying poster from a participation record (product image, name, current and
 * struck-through prices, remaining slots, avatars, app logo) and lets the user save it or share it
 * to WeChat, WeChat Moments or QQ. setParticipateBean must be called before the first show, since
 * onCreate fills the views from it and every click reports from it. Saving and sharing both
 * snapshot the poster container's drawing cache with the close button hidden and a flat
 * background, then restore the view. setShareUrl sends a link through a separate request whose
 * callback holds this dialog.
 */
package com.brasanix.zimeihui.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brasanix.customviews.BaseDialog;
import com.brasanix.tools.params.MapBuilder;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.dialog.callback.BitmapListener;
import com.brasanix.zimeihui.dialog.callback.StringListener;
import com.brasanix.zimeihui.entity.collage.CollageInfoData;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.zimeihui.values.GlideRoundTransform;
import com.android.live.comment.ui.OnShareStatusListener;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 拼团海报分享弹窗
 */
public class PicShareDialog extends BaseDialog implements View.OnClickListener{
    private int screenWidth = 0;
    private BitmapListener saveListener;
    OnShareStatusListener shareStatusListener;
    private StringListener permissionListener;
    /**
     * Source of every poster field and of the report parameters; it must be set before the first
     * show and before any click.
     */
    private CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateBean;
    /**
     * These views are package-visible, so same-package classes such as the listeners constructed
     * with this dialog can reach them.
     */
    ImageView posterImage;
    ImageView codeImage;
    View posterContainer;
    @SuppressLint("HandlerLeak")
    private UMShareListener shareCallback = new PicShareListener(this);
    Context context;
    private View closeView;

    public PicShareDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public PicShareDialog setSaveListener(BitmapListener listener) {
        saveListener = listener;
        return PicShareDialog.this;
    }

    /**
     * Must be called before show; the dialog is returned for chaining.
     */
    public PicShareDialog setParticipateBean(CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean participateBean) {
        this.participateBean = participateBean;
        return PicShareDialog.this;
    }

    public PicShareDialog setShareStatusListener(OnShareStatusListener shareStatusListener) {
        this.shareStatusListener = shareStatusListener;
        return PicShareDialog.this;
    }

    public PicShareDialog setPermissionListener(StringListener listener) {
        permissionListener = listener;
        return PicShareDialog.this;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs on the first show: window setup, then inflation, then fillViews, which reads
        // participateBean and installs the pre-draw hook, and only then is the content set.
        super.onCreate(savedInstanceState);
        this.setupWindow();
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_pic_share,null);
        fillViews(mView);
        setContentView(mView);
    }

    @SuppressLint("SetTextI18n")
    private void fillViews(View view) {
        posterContainer = view.findViewById(R.id.iv_pic);
        posterImage = (ImageView) view.findViewById(R.id.poster);
        // The product image is loaded with the rounded-corner transformation at radius 6.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(participateBean.getImgUrl());
        requestBuilder.transform(new BitmapTransformation[]{new GlideRoundTransform(context,6)});
        requestBuilder.into(posterImage);
        TextView oldPrice = (TextView) view.findViewById(R.id.price_old);
        // Setting the flags to strike-through only marks the original price as crossed out.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        //名字
        ((TextView)view.findViewById(com.android.live.R.id.name)).setText(participateBean.getGoodsName());
        //价格，原价
        ((TextView)view.findViewById(com.android.live.R.id.price)).setText("¥" + CommonUtils.formatPrice(participateBean.getActivityPrice()));
        // Both prices get a yen prefix; the original price is widened to double before formatting.
        oldPrice.setText("¥" + CommonUtils.formatPrice((double) participateBean.getOldPrice()));
        //参团人数
        int limitActorNum = participateBean.getLimitActorNum();
        int grouponStatus = participateBean.getGrouponStatus();
        // Status 0 shows how many slots remain, for example a limit of 5 with 2 joined shows 3;
        // any other status hides the count and its label and puts an invitation text in the tip
        // instead.
        if (grouponStatus == 0){
            ((TextView)view.findViewById(R.id.round_number)).setText(String.format("%d",participateBean.getLimitActorNum()-participateBean.getRealActorNum()));
        }else{
            view.findViewById(R.id.round_tip_1).setVisibility(View.GONE);
            view.findViewById(R.id.round_number).setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.share_tip)).setText("分享给你的好友一起来参团吧");
        }
        ImageView userHead = (ImageView) view.findViewById(R.id.user_head);
        ImageView remindHead1 = (ImageView) view.findViewById(R.id.remind_head_1);
        ImageView remindHead2 = (ImageView) view.findViewById(R.id.remind_head_2);
        // Avatar slots follow the group size: the third shows only when more than three may join,
        // and the second hides only when exactly two may join, so a limit of 2 shows one slot, 3
        // shows two, and 4 or more shows three.
        view.findViewById(R.id.remind_head_3).setVisibility(limitActorNum>3?View.VISIBLE:View.GONE);
        remindHead2.setVisibility(limitActorNum==2?View.GONE:View.VISIBLE);
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(participateBean.getStarterHeadImageUrl())
                ;
        // The starter avatar falls back to the default head while loading and on error.
        builder.error(com.brasanix.camrea.R.drawable.icon_default_head);
        builder.placeholder(com.brasanix.camrea.R.drawable.icon_default_head);
        builder.into(userHead);
        String actorUserInfo = participateBean.getActorUserInfo();
        // actorUserInfo holds a JSON array of objects with headImageUrl; an empty string or a null
        // parse leaves the slots as laid out, one entry fills the first slot, and two or more fill
        // the first two while the rest are ignored.
        if (!TextUtils.isEmpty(actorUserInfo)){
            JSONArray jsonArray = JSON.parseArray(actorUserInfo);
            if (jsonArray!=null ){
                int size = jsonArray.size();
                if( size==1){
                    JSONObject object = jsonArray.getJSONObject(0);
                    builder = Glide.with(context).load(object.getString("headImageUrl"));
                    builder.error(com.brasanix.camrea.R.drawable.icon_default_head);
                    builder.placeholder(com.brasanix.camrea.R.drawable.icon_default_head);
                    builder.into(remindHead1);
                }else if(size>=2){
                    JSONObject object = jsonArray.getJSONObject(0);
                    JSONObject object2 = jsonArray.getJSONObject(1);
                    builder = Glide.with(context).load(object.getString("headImageUrl"));
                    builder.error(com.brasanix.camrea.R.drawable.icon_default_head);
                    builder.placeholder(com.brasanix.camrea.R.drawable.icon_default_head);
                    builder.into(remindHead1);
                    builder = Glide.with(context).load(object2.getString("headImageUrl"));
                    builder.error(com.brasanix.camrea.R.drawable.icon_default_head);
                    builder.placeholder(com.brasanix.camrea.R.drawable.icon_default_head);
                    builder.into(remindHead2);
                }
            }

        }
        //app图标
        Glide.with(context).load(com.android.live.R.mipmap.ic_launcher)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context,6)})
                .into(((ImageView) view.findViewById(R.id.app_logo)));
        codeImage = (ImageView) view.findViewById(com.android.live.R.id.code);
        // Only save, WeChat, Moments, QQ and close are wired; close reaches onClick with no
        // matching case and just dismisses.
        view.findViewById(R.id.tv_save_pic).setOnClickListener(this);
        view.findViewById(R.id.tv_share_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_share_pyq).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        closeView = view.findViewById(com.brasanix.camrea.R.id.close);
        closeView.setOnClickListener(this);

        // Installed last, after every view has been filled.
        hookShareLogoDraw(view);
    }

    private void hookShareLogoDraw(View view) {
        View pinDateLayout = view.findViewById(com.android.live.R.id.share_logo);
        // Registers a PicShareLayoutListener, built with this dialog and the share_logo view,
        // which Android calls before each draw of that view tree for as long as it stays
        // registered.
        pinDateLayout.getViewTreeObserver().addOnPreDrawListener(new PicShareLayoutListener(this, pinDateLayout));

    }


    /**
     * Reads the framework dimension status_bar_height by reflection and turns that resource id
     * into pixels; any exception, or an id that is not positive, leaves the result at 0.
     */
    int getStatusBarHeight(Resources res) {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field value is a resource id, parsed from its string form.
            int x = Integer.parseInt(field.get(o).toString());
            if (x > 0) {
                result = res.getDimensionPixelSize(x);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }


    /*设置分享链接*/
    public void setShareUrl(String shareUrl) {
        // Delegates straight to uploadShareUrl; it touches no views, so it does not depend on
        // onCreate having run.
        uploadShareUrl(shareUrl);
    }

    /*上传分享链接*/
    private void uploadShareUrl(String url) {
        // Sends the url as the only parameter; the response goes to a PicShareQrCallback that
        // holds this dialog and the same url.
        Map<String, Object> params = MapBuilder.buildMap("url", url);
        ShopApiClient.getInstance().getCollageOrderJson(params, null, new PicShareQrCallback(this,url));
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
        switch (view.getId()) {
            case R.id.tv_share_wx:
                shareToWeixin();
                break;

            case R.id.tv_share_pyq:
                shareToWeixinCircle();
                break;

            case R.id.tv_share_qq:
                // QQ sharing and its report happen only when both storage permissions are granted;
                // otherwise the permission listener, if set, gets this class's simple name and
                // nothing is reported.
                if (PicShareDialog.this.hasStoragePermissions(context)) {
                    shareToQQ();
                } else if (permissionListener != null) {
                    permissionListener.onText(getClass().getSimpleName());
                }
                break;

            case R.id.tv_save_pic:
                // The poster is captured and handed over first, then a download is reported.
                saveScreen();
                reportShare("download");
                break;
        }
        // Runs after every click, so the dialog closes right after a share or save has been
        // started.
        dismiss();
    }

    private void shareToWeixin() {
        share(SHARE_MEDIA.WEIXIN);
        // Each share target reports its own type once the share has been started: weixin,
        // pengyouquan or qq.
        reportShare("weixin");
    }

    private void shareToWeixinCircle() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
        reportShare("pengyouquan");
    }


    public void shareToQQ() {
        share(SHARE_MEDIA.QQ);
        reportShare("qq");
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
        // Hiding the close button and giving the container a flat F4F4F4 colour keeps both the
        // button and the rounded white shape out of the capture.
        closeView.setVisibility(View.GONE);
        posterContainer.setBackgroundColor(context.getResources().getColor(com.android.live.R.color.color_F4F4F4));
        posterContainer.setDrawingCacheEnabled(true);
        Bitmap bitmap = posterContainer.getDrawingCache();
        // Copies the cache into a new bitmap of the same size and config through an identity
        // matrix, so the listener gets an image that does not depend on the drawing cache, which
        // is turned off a few steps below.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        Matrix matrix = new Matrix();
        canvas.drawBitmap(bitmap,matrix,paint);
        if (saveListener != null) {
            saveListener.onBitmap(result);
        }

        // The view is restored in reverse; the background is set back to the rounded white shape
        // drawable, not to whatever it was before.
        posterContainer.setDrawingCacheEnabled(false);
        closeView.setVisibility(View.VISIBLE);
        posterContainer.setBackgroundResource(R.drawable.shape_bg_white_6r);

    }

    public void share(SHARE_MEDIA platform) {
        // Prepares the container as in saveScreen so the shared image matches the saved one.
        closeView.setVisibility(View.GONE);
        posterContainer.setBackgroundColor(context.getResources().getColor(com.android.live.R.color.color_F4F4F4));
        //分享截屏
        posterContainer.setDrawingCacheEnabled(true);
        Bitmap bitmap = posterContainer.getDrawingCache();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The bytes are encoded while the cache is still enabled, so turning it off afterwards
        // does not affect the image being shared.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] bytes = output.toByteArray();
        UMImage image = new UMImage(context, bytes);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMImage thumb = new UMImage(context, bytes);//缩略图
        thumb.compressFormat =Bitmap.CompressFormat.PNG;
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        //分享
        new ShareAction((Activity) context)
                .withMedia(image)
                .setCallback(shareCallback)
                .setPlatform(platform)
                .share();
        // The view is restored right after the share has been started.
        posterContainer.setDrawingCacheEnabled(false);
        closeView.setVisibility(View.VISIBLE);
        posterContainer.setBackgroundResource(R.drawable.shape_bg_white_6r);
    }

    /*分享主动上报*/
    private void reportShare(String type) {
        // Sends the group id as grouponOrderId, the share type, the activity type and a fixed page
        // type; the response goes to a PicShareJsonCallback holding this dialog.
        HashMap<String, Object> params = new HashMap<>();
        params.put("grouponOrderId",participateBean.getGroupId());
        params.put("shareType",type);
        params .put("grouponType",participateBean.getActivityType());
        params .put("pageType","pageGrouponOrderShareImage");
        ShopApiClient.getInstance().getSettingsJson(params,null,new PicShareJsonCallback(this));
    }

}
