/*
 * Shows a share card for a vote item and turns the card into an image for saving or for sharing to
 * WeChat friends, WeChat Moments or QQ. Item name, images and price come from jsonData when it is
 * set, otherwise from valueMap, while the avatar and nickname come from AppPrefs. These setters
 * must run before the dialog is first shown, because onCreate reads them. Each button click
 * captures or shares the container view, reports the share type through reportShare and then
 * dismisses. generateCode separately asks the server for a QR payload, and showQrCode draws a code
 * into the card.
 */
package com.brasanix.zimeihui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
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

import com.bumptech.glide.Glide;
import com.fensato.www.utils.poster.BitmapUtil;
import com.brasanix.customviews.BaseDialog;
import com.brasanix.tools.params.MapBuilder;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.dialog.callback.BitmapListener;
import com.brasanix.zimeihui.dialog.callback.StringListener;
import com.brasanix.zimeihui.helper.ImageLoader;
import com.brasanix.zimeihui.screen.ScreenAdapter;
import com.brasanix.tools.util.ScreenUtils;
import com.android.live.comment.ui.OnShareStatusListener;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public class ReverseDateilsDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Must be an Activity: it is cast for the window manager, for screen adaptation and for
     * ShareAction.
     */
    Context context;
    private StringListener childPermissionsListener;
    private BitmapListener saveScreenListener;
    OnShareStatusListener shareStatusListener;
    /**
     * Sent as pageType with every share report.
     */
    private String statisticalName;
    private ImageView codeImage;
    /**
     * container is the area captured into the image; bottomBar and closeView are restyled or
     * hidden while it is captured.
     */
    private View container;
    private View bottomBar;
    private View closeView;
    /**
     * When non-null this wins over valueMap for the card's fields; each key read must be present,
     * or getAsString fails on the null that get returns.
     */
    private com.google.gson.JsonObject jsonData;
    private Map<String, String> valueMap;

    public ReverseDateilsDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public ReverseDateilsDialog setSaveScreenListener(BitmapListener saveScreenListener) {
        this.saveScreenListener = saveScreenListener;
        return this;
    }

    public ReverseDateilsDialog setShareStatusListener(OnShareStatusListener shareStatusListener) {
        this.shareStatusListener = shareStatusListener;
        return this;
    }

    public ReverseDateilsDialog setChildPermissionsListener(StringListener isChildPermissionsListener) {
        this.childPermissionsListener = isChildPermissionsListener;
        return this;
    }

    public ReverseDateilsDialog setJsonData(com.google.gson.JsonObject jsonData) {
        this.jsonData = jsonData;
        return this;
    }

    public ReverseDateilsDialog setValueMap(Map<String, String> valueMap) {
        this.valueMap = valueMap;
        return this;
    }

    public ReverseDateilsDialog setStatisticalName(String statisticalName) {
        this.statisticalName = statisticalName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.prompt_reverse_dateils, null);
        // Registers a 750-unit design width for the activity, then scales the inflated view before
        // its children are looked up.
        ScreenAdapter.setDesignSize((Activity) context, false, 750, ScreenUtils.getScaledSize((Activity) context, 750));
        ScreenAdapter.adaptView(view);
        bindViews(view);
        setContentView(view);
    }

    private void bindViews(View view) {
        view.findViewById(com.brasanix.camrea.R.id.close).setOnClickListener(this);
        codeImage = view.findViewById(com.android.live.R.id.code);
        closeView = view.findViewById(com.brasanix.camrea.R.id.close);
        container = view.findViewById(com.android.live.R.id.container);
        bottomBar = view.findViewById(R.id.bottomBar);
        ImageView head = view.findViewById(com.android.live.R.id.head);
        TextView name = view.findViewById(com.android.live.R.id.name);
        String voteUserHeadImgUrl = AppPrefs.getString("user_headimage");
        String voteUserNickName = AppPrefs.getString("user_nickname");
        String voteItemName;
        String voteItemImgUrl;
        String priceDistinct;
        String themeImgUrl;
        // If both jsonData and valueMap are null, the dialog closes before any share button is
        // bound.
        if(jsonData!=null){
            voteItemName = jsonData.get("voteItemName").getAsString();
            voteItemImgUrl = jsonData.get("voteItemImgUrl").getAsString();
            priceDistinct = jsonData.get("priceDistinct").getAsString();
            themeImgUrl = jsonData.get("themeImgUrl").getAsString();
        }else{
            if(valueMap==null){
                dismiss();
                return;
            }
            // Missing map keys yield null, which leaves the matching text views empty.
            voteItemName = valueMap.get("voteItemName");
            voteItemImgUrl = valueMap.get("voteItemImgUrl");
            priceDistinct = valueMap.get("priceDistinct");
            themeImgUrl = valueMap.get("themeImgUrl");
        }
        ImageLoader.load(context, voteUserHeadImgUrl, com.brasanix.camrea.R.drawable.icon_default_head, head);
        name.setText(voteUserNickName);
        Glide.with(context).load(voteItemImgUrl).into((ImageView) view.findViewById(R.id.prodImg));
        Glide.with(context).load(themeImgUrl).into((ImageView) view.findViewById(com.android.live.R.id.pic));
        ((TextView) view.findViewById(R.id.prodName)).setText(voteItemName);
        ((TextView) view.findViewById(com.android.live.R.id.price)).setText(priceDistinct);
        bindShareButtons(view);
    }

    private void bindShareButtons(View view) {
        view.findViewById(R.id.save).setOnClickListener(this);
        view.findViewById(R.id.gotofriends).setOnClickListener(this);
        view.findViewById(R.id.circleoffriends).setOnClickListener(this);
        view.findViewById(R.id.qq).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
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
        // The url is the only request parameter; ReverseDetailQrCallback receives this dialog and
        // the url.
        Map<String, Object> params = MapBuilder.buildMap("url", url);
        ShopApiClient.getInstance().getCollageOrderJson(params, null, new ReverseDetailQrCallback(this, url));
    }

    final void showQrCode(String code) {
        // The code is square and sized from codeImage's current width, so the view must already be
        // laid out; before layout that width is 0.
        codeImage.setImageBitmap(BitmapUtil.createQrCode(code, codeImage.getWidth(), codeImage.getWidth()));
    }

    @Override
    public void onClick(View v) {
        // Every share button reports its share type; here valueMap is checked first, while
        // bindViews prefers jsonData.
        switch (v.getId()) {
            //保存
            case R.id.save:
                captureBitmap();
                if (valueMap != null) {
                    reportShare("download", statisticalName, valueMap.get("voteItemCode"), valueMap.get("voteActivityCode"));
                } else {
                    reportShare("download", statisticalName, jsonData.get("voteItemCode").getAsString(), jsonData.get("voteActivityCode").getAsString());

                }
                break;
            case R.id.qq:
                // QQ sharing runs only when both storage permissions are granted; otherwise
                // childPermissionsListener gets this class's simple name. The share is reported
                // either way.
                if (hasStoragePermissions(context)) {
                    shareToQq();
                } else if (childPermissionsListener != null) {
                    childPermissionsListener.onText(getClass().getSimpleName());
                }
                if (valueMap != null) {
                    reportShare("qq", statisticalName, valueMap.get("voteItemCode"), valueMap.get("voteActivityCode"));
                } else {
                    reportShare("qq", statisticalName, jsonData.get("voteItemCode").getAsString(), jsonData.get("voteActivityCode").getAsString());

                }
                break;
            case R.id.gotofriends:
                shareToWeixin();
                if (valueMap != null) {
                    reportShare("weixin", statisticalName, valueMap.get("voteItemCode"), valueMap.get("voteActivityCode"));
                } else {
                    reportShare("weixin", statisticalName, jsonData.get("voteItemCode").getAsString(), jsonData.get("voteActivityCode").getAsString());

                }
                break;
            case R.id.circleoffriends:
                shareToWeixinCircle();
                if (valueMap != null) {
                    reportShare("pengyouquan", statisticalName, valueMap.get("voteItemCode"), valueMap.get("voteActivityCode"));
                } else {
                    reportShare("pengyouquan", statisticalName, jsonData.get("voteItemCode").getAsString(), jsonData.get("voteActivityCode").getAsString());

                }
                break;

            default:
                break;
        }

        // Any click, including close, dismisses the dialog after its action.
        dismiss();
    }

    private boolean hasStoragePermissions(Context context) {
        // checkPermission returns true when a permission is denied, so this returns true only when
        // neither write nor read storage is denied.
        if (checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return false;
        else if (checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE))
            return false;
        return true;
    }

    private boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 分享给微信好友
     */
    private void shareToWeixin() {
        shareImage(SHARE_MEDIA.WEIXIN);
    }

    /**
     * 分享给朋友圈
     */
    private void shareToWeixinCircle() {
        shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public void shareToQq() {
        shareImage(SHARE_MEDIA.QQ);
    }

    private void captureBitmap() {
        // Hides the close button and swaps the patterned backgrounds for plain white and pink, so
        // the snapshot shows a solid card; all of this is restored below.
        closeView.setVisibility(View.GONE);
        container.setBackgroundColor(context.getResources().getColor(com.brasanix.camrea.R.color.white));
        bottomBar.setBackgroundColor(context.getResources().getColor(R.color.main_pink_color));
        container.setDrawingCacheEnabled(true);
        Bitmap bitmap = container.getDrawingCache();
        // The cached bitmap is copied onto a new bitmap of the same size and config, so the
        // listener keeps usable pixels after the drawing cache is switched off.
        Bitmap finalPic = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(finalPic);
        Paint paint = new Paint();
        Matrix matrix = new Matrix();
        canvas.drawBitmap(bitmap, matrix, paint);
        if (saveScreenListener != null) {
            saveScreenListener.onBitmap(finalPic);
        }
        container.setDrawingCacheEnabled(false);
        closeView.setVisibility(View.VISIBLE);
        container.setBackgroundResource(R.mipmap.collage_bg);
        bottomBar.setBackgroundResource(R.mipmap.collage_share_button);
    }

    /**
     * Takes the same restyled snapshot as captureBitmap but encodes it as PNG bytes, which serve
     * as both the image and its thumbnail, and hands them to a ShareAction for the given platform.
     * The bytes are taken before the view is restored, which happens right after share() returns.
     */
    public void shareImage(SHARE_MEDIA shareMedia) {
        closeView.setVisibility(View.GONE);
        container.setBackgroundColor(context.getResources().getColor(com.brasanix.camrea.R.color.white));
        bottomBar.setBackgroundColor(context.getResources().getColor(R.color.main_pink_color));
        container.setDrawingCacheEnabled(true);
        Bitmap bitmap = container.getDrawingCache();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        UMImage image = new UMImage(context, bytes);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMImage thumb = new UMImage(context, bytes);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction((Activity) context).withMedia(image).setCallback(shareCallback).setPlatform(shareMedia).share();
        container.setDrawingCacheEnabled(false);
        closeView.setVisibility(View.VISIBLE);
        container.setBackgroundResource(R.mipmap.collage_bg);
        bottomBar.setBackgroundResource(R.mipmap.collage_share_button);
    }

    private void initWindow() {
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Created during construction with this dialog, before any share can start.
     */
    private UMShareListener shareCallback = new ReverseDetailShareListener(this);

    //    上报分享统计
    private void reportShare(String key, String statisticalName, String voteItemCode, String voteActivityCode) {
        // pageType and shareType are always sent; the item and activity codes are added only when
        // non-empty, so a null voteActivityCode is simply left out.
        Map<String, Object> params = MapBuilder.buildMap("pageType", statisticalName, "shareType", key);
        if (!TextUtils.isEmpty(voteItemCode)) {
            params.put("voteItemCode", voteItemCode);
        }
        if (!TextUtils.isEmpty(voteActivityCode)) {
            params.put("voteActivityCode", voteActivityCode);
        }
        ShopApiClient.getInstance().getCollageJson(params, null, new ReverseDetailCallback(this));
    }
}
