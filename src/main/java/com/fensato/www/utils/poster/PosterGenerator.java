/*
 * Builds a shareable product, live or preview poster off screen, then either returns it as a
 * bitmap or saves it to the gallery. generate reads goodsType from the data map, inflates a
 * matching layout without a parent, and fills its text and code image at once. It then starts
 * Glide loads whose target classes finish the poster when the images arrive. On success each
 * target calls finishPoster, which sets the generating flag, captures the card view and reports
 * through OnSaveListener.
 */
package com.fensato.www.utils.poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensato.www.R;
import com.miteria.common.utils.FileNameUtils;
import com.brasanix.customviews.RoundImageView;
import com.brasanix.customviews.utils.TagImageSpan;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageSaveUtil;
import com.brasanix.tools.util.ToastUtils;

import java.io.File;
import java.util.Map;

public class PosterGenerator {
    // Set once the poster has been produced; later image callbacks are ignored
    boolean generating = false;

    /**
     * Returns a fresh instance each time. generating is only ever set to true, so an instance that
     * has finished one poster ignores all later image callbacks.
     */
    public static PosterGenerator create() {
        return new PosterGenerator();
    }

    public void generate(Activity activity, Map<String, String> data, OnSaveListener listener, boolean isCopy) {
        // Integer.valueOf throws NumberFormatException when goodsType is missing or not a number.
        // A number outside 0 to 6 matches no branch, so nothing is built and no listener method is
        // called.
        int goodsType = Integer.valueOf(data.get("goodsType"));
        if (goodsType == 1 || goodsType == 0) {
            buildTwoPoster(activity, data, listener, isCopy);
        } else if (goodsType == 2) {
            buildThreePoster(activity, data, listener, isCopy);
        } else if (goodsType == 3) {
            buildOnePoster(activity, data, listener, isCopy);
            //淘宝
        } else if (goodsType == 4) {
            buildTbPoster(activity, data, listener, isCopy);
            //直播和预告
        } else if (goodsType == 5 || goodsType == 6) {
            buildLivePoster(activity, data, listener, isCopy);
        }
    }

    /**
     * Type 3 layout: shows the struck-through original price, then uses the common filling in
     * fillPoster.
     */
    private void buildOnePoster(Activity activity, Map<String, String> data, PosterGenerator.OnSaveListener listener, boolean isCopy) {
        // Inflated with no parent, so the view is never attached to a window; captureView and
        // saveToGallery later measure and lay it out by hand.
        View view = LayoutInflater.from(activity).inflate(R.layout.posters_bg_one, null);
        PosterViewHolder holder = new PosterViewHolder(view);
        TextView olderPrice = (TextView) view.findViewById(R.id.older_price);
        olderPrice.setText("¥" + data.get("OlderPrice"));
        // setFlags replaces all paint flags, so anti-aliasing is passed together with
        // strike-through; otherwise it would be turned off.
        olderPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        fillPoster(activity, data, holder, listener, isCopy);
    }

    /**
     * 直播+预告海报
     */
    private void buildLivePoster(Activity activity, Map<String, String> data, PosterGenerator.OnSaveListener listener, boolean isCopy) {
        // Parsed again because only the map is passed in; generate calls this method only for 5 or
        // 6.
        int goodsType = Integer.valueOf(data.get("goodsType"));
        View view = LayoutInflater.from(activity).inflate(R.layout.posters_live, null);

        RelativeLayout card = (RelativeLayout) view.findViewById(R.id.card);
        ImageView code = (ImageView) view.findViewById(R.id.code);

        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        LinearLayout llLive = (LinearLayout) view.findViewById(R.id.llLive);

        TextView tvNameYu = (TextView) view.findViewById(R.id.tvNameYu);
        TextView tvDateYu = (TextView) view.findViewById(R.id.tvDateYu);
        LinearLayout llYu = (LinearLayout) view.findViewById(R.id.llYu);
        // Type 5 shows the live block with its name; type 6 shows the preview block with name and
        // begin time.
        if (goodsType == 5) {
            llYu.setVisibility(View.GONE);
            llLive.setVisibility(View.VISIBLE);
            tvName.setText(data.get("name"));
        } else {
            llYu.setVisibility(View.VISIBLE);
            llLive.setVisibility(View.GONE);
            tvNameYu.setText(data.get("name"));
            tvDateYu.setText(data.get("beginTime"));
        }

        RoundImageView pic = (RoundImageView) view.findViewById(R.id.pic);

        // This poster encodes shareUrl, while the other layouts encode codeUrl; width and height
        // are the same dp2px(70) value.
        Bitmap bitmapCode = BitmapUtil.createCode(data.get("shareUrl"), DensityUtils.dp2px(activity, 70.0F), DensityUtils.dp2px(activity, 70.0F));
        code.setImageBitmap(bitmapCode);
        // One image gates this poster, so RoundImageTarget finishes it directly.
        Glide
                .with(activity)
                .asBitmap()
                .load(data.get("ImgUrl"))
                .into(new RoundImageTarget(this, pic, activity, data, card, listener, isCopy));

    }

    /**
     * 淘宝海报
     */
    private void buildTbPoster(Activity activity, Map<String, String> data, OnSaveListener listener, boolean isCopy) {
        View view = LayoutInflater.from(activity).inflate(R.layout.posters_bg_tb, null);
        RelativeLayout card = (RelativeLayout) view.findViewById(R.id.card);
        ImageView pic = (ImageView) view.findViewById(R.id.pic);
        ImageView code = (ImageView) view.findViewById(R.id.code);
        TextView tv_good_name = (TextView) view.findViewById(R.id.tv_good_name);
        TextView tv_discount = (TextView) view.findViewById(R.id.tv_discount);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView older_price = (TextView) view.findViewById(R.id.older_price);
        tv_price.setText(data.get("Price"));
        // An empty or missing Discount hides the coupon label; otherwise the value is shown with
        // the 元券 suffix.
        if (TextUtils.isEmpty(data.get("Discount"))) {
            tv_discount.setVisibility(View.GONE);
        } else {
            tv_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(data.get("Discount") + "元券");
        }
        int image = R.drawable.share_image_tb;
        // imageType "1" picks share_image_tmall; any other value, or null, keeps share_image_tb.
        if (("1").equals(data.get("imageType"))) {
            image = R.drawable.share_image_tmall;
        }

        // The first character is replaced by the shop icon
        SpannableString sp = new SpannableString("图" + data.get("GoodsName"));
        TagImageSpan imageSpan = new TagImageSpan(activity, image);
        // The span covers index 0 only, so the placeholder character is drawn as the icon and the
        // goods name follows it; a null name shows as the text null.
        sp.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_good_name.setText(sp);
        older_price.setText("¥" + data.get("OlderPrice"));
        older_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        String shareUrl = data.get("codeUrl");
        Bitmap bitmapCode = BitmapUtil.createCode(shareUrl, DensityUtils.dp2px(activity, 70.0F), DensityUtils.dp2px(activity, 70.0F));
        code.setImageBitmap(bitmapCode);
        // ImageViewTarget finishes the poster after this one image.
        Glide
                .with(activity)
                .asBitmap()
                .load(data.get("ImgUrl"))
                .into(new ImageViewTarget(this, pic, activity, data, card, listener, isCopy));
    }

    /**
     * Types 0 and 1: same steps as buildOnePoster, with the posters_bg_two layout.
     */
    private void buildTwoPoster(Activity activity, Map<String, String> data, PosterGenerator.OnSaveListener listener, boolean isCopy) {
        View view = LayoutInflater.from(activity).inflate(R.layout.posters_bg_two, null);
        PosterViewHolder holder = new PosterViewHolder(view);
        TextView olderPrice = (TextView) view.findViewById(R.id.older_price);
        olderPrice.setText("¥" + data.get("OlderPrice"));
        olderPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        fillPoster(activity, data, holder, listener, isCopy);
    }

    /**
     * Type 2 shows StartTime instead of an original price.
     */
    private void buildThreePoster(Activity activity, Map<String, String> data, PosterGenerator.OnSaveListener listener, boolean isCopy) {
        View view = LayoutInflater.from(activity).inflate(R.layout.posters_bg_three, null);
        PosterViewHolder holder = new PosterViewHolder(view);
        TextView time = (TextView) view.findViewById(R.id.time);
        time.setText(data.get("StartTime"));
        fillPoster(activity, data, holder, listener, isCopy);
    }

    /**
     * 填充海报内容
     */
    private void fillPoster(Activity activity, Map<String, String> data, final PosterViewHolder holder,
                            final OnSaveListener listener, boolean isCopy) {
        // Nickname and head image come from AppPrefs, not from the data map.
        holder.nameView.setText(AppPrefs.getString("user_nickname"));
        holder.contentView.setText(data.get("GoodsName"));
        holder.otherView.setText(data.get("SellingPointsDesc"));
        holder.priceView.setText(data.get("Price"));
        // 分享链接
        String shareUrl = data.get("codeUrl");
        // For type 3 the activity id is appended, e.g. codeUrl "a?id=1" with activityId "7"
        // becomes "a?id=1&activityId=7".
        if (data.get("goodsType").equals("3")) {
            shareUrl += "&" + "activityId=" + data.get("activityId");
        }

        Bitmap bitmapCode = BitmapUtil.createCode(shareUrl, DensityUtils.dp2px(activity, 70.0F), DensityUtils.dp2px(activity, 70.0F));
        holder.codeView.setImageBitmap(bitmapCode);
        // [0]: picture loaded, [1]: head image loaded
        final Boolean loaded[] = new Boolean[]{false, false};
        // The two loads may complete in either order. Each target marks its slot in loaded, and
        // the one that finds the other slot already true calls finishPoster, so the card is
        // captured only after both images are in their views.
        Glide
                .with(activity)
                .asBitmap()
                .load(data.get("ImgUrl"))
                .into(new PosterPicTarget(this, holder, loaded, activity, data, listener, isCopy));

        Glide
                .with(activity)
                .asBitmap()
                .load(AppPrefs.getString("user_headimage"))
                .into(new PosterHeadTarget(this, holder, loaded, activity, data, listener, isCopy));
    }

    /**
     * Sets generating first so every other pending target returns early, then either hands a
     * captured copy to onCopy or saves to the gallery. A null listener still saves but is told
     * nothing.
     */
    void finishPoster(Activity activity, String fileName, ViewGroup cardView, OnSaveListener listener, boolean isCopy) {
        generating = true;
        if (isCopy) {
            // In copy mode a null listener means the view is not captured at all.
            if (listener == null) return;
            listener.onCopy(captureView(cardView));
        } else {
            String path = saveToGallery(activity, fileName, cardView);
            if (listener == null) return;
            if (!TextUtils.isEmpty(path)) {
                listener.onSuccess(path);
            } else {
                listener.onFiale();
            }
        }
    }

    /**
     * Renders an unattached view into a new bitmap. Measuring with UNSPECIFIED lets it take its
     * natural size, and layout must run before the drawing cache is read or the view would still
     * have zero size.
     */
    Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap currentBitmap = view.getDrawingCache();
        // Copied before the cache is disabled, because turning the cache off destroys the cached
        // bitmap.
        Bitmap bitmapTwo = Bitmap.createBitmap(currentBitmap);
        view.setDrawingCacheEnabled(false);
        return bitmapTwo;
    }

    String saveToGallery(Activity activity, String shareTitle, ViewGroup cardView) {
        // The title goes through FileNameUtils.toFileName and gains .png, so two products with the
        // same name map to the same file.
        String fileName = FileNameUtils.toFileName(shareTitle) + ".png";
        String flieName;
        // One Build.BRAND value gets DCIM/Camera; every other device uses DCIM directly under
        // external storage.
        if (Build.BRAND.equals("Xiaomi")) {
            flieName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {
            flieName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        File file = new File(flieName);
        // An existing file short-circuits: the card is not rendered again, and the old path is
        // returned with an already-saved toast, which finishPoster reports as success.
        if (file.exists()) {
            ToastUtils.showToast(activity.getString(R.string.pic_already_save));
            return flieName;
        }

        // Same measure and layout steps as captureView, but the cache bitmap goes straight to
        // ImageSaveUtil.saveImage under the bare file name; the cache is disabled only after that
        // call returns.
        cardView.setDrawingCacheEnabled(true);
        cardView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cardView.layout(0, 0, cardView.getMeasuredWidth(), cardView.getMeasuredHeight());
        Bitmap currentBitmap = cardView.getDrawingCache();
        ImageSaveUtil.saveImage(activity, currentBitmap, fileName);
        ToastUtils.showToast(activity.getString(R.string.save_pic_success));
        cardView.setDrawingCacheEnabled(false);
        return flieName;
    }

    /**
     * Outcome callbacks: onSuccess gets the gallery path, onCopy the rendered bitmap, and onFiale
     * image load failures or an empty save path.
     */
    public interface OnSaveListener {
        void onSuccess(String path);

        void onFiale();

        void onCopy(Bitmap poster);
    }

    /**
     * Looks up the view ids shared by the three product layouts; cardView is the part that gets
     * captured.
     */
    static class PosterViewHolder {
        ViewGroup cardView;
        TextView nameView;
        TextView priceView;
        ImageView picView;
        ImageView headView;
        TextView contentView;
        TextView otherView;
        ImageView codeView;

        public PosterViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
            headView = (ImageView) view.findViewById(R.id.head);
            picView = (ImageView) view.findViewById(R.id.pic);
            priceView = (TextView) view.findViewById(R.id.price);
            contentView = (TextView) view.findViewById(R.id.content);
            otherView = (TextView) view.findViewById(R.id.other);
            codeView = (ImageView) view.findViewById(R.id.code);
            cardView = (ViewGroup) view.findViewById(R.id.card);
        }
    }
}
