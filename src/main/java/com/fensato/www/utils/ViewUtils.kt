/*
 * Extension helpers for common view chores: price text built from a SpannableString with sized or
 * struck-through spans, inline image labels, Glide image loading, URL prefixing, dp-to-pixel
 * conversion, toasts and IntentBuilder creation. The ViewUtils object at the end re-exposes most
 * of them as static methods for Java callers.
 */
package com.fensato.www.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brasanix.customviews.utils.TagImageSpan

//¥ 符号字号为 textSize（dp）
fun TextView.setPrice(price: String, textSize: Int) {

    val sp = SpannableString("\u00A5 $price")
    // Only the yen sign at index 0 gets the absolute size, in dp because the second argument is
    // true; the price itself keeps the view's own text size.
    sp.setSpan(AbsoluteSizeSpan(textSize, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    text = sp

}

//¥ 符号与小数部分字号为 textSize（dp）
fun TextView.setPriceWithDecimal(price: String, textSize: Int) {

    val sp = SpannableString("\u00A5 $price")
    // For price "12.50" the text is "¥ 12.50", the dot is at index 4, and the second span covers
    // indices 5 to 7, which are the decimals.
    val index = sp.indexOf(".")
    sp.setSpan(AbsoluteSizeSpan(textSize, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // indexOf gives -1 when there is no dot, and the symbol and space fill indices 0 and 1, so
    // this test passes only when the price holds a dot.
    if (index>1) {
        sp.setSpan(
            AbsoluteSizeSpan(textSize, true),
            index+1,
            sp.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    text = sp

}

fun TextView.setLeftImageText(text: String, resource: Int, size: Int) {
    // The first character is only a placeholder that the image span at index 0 draws over,
    // followed by a space before the text.
    val sp = SpannableString("图 $text")
    val imageSpan = TagImageSpan(context, resource)
    sp.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    setText(sp)
}

fun TextView.setLeftLabelImage(text: String, resource: Int){
    val spannableString = SpannableString("v $text")
    val imageSpan = TagImageSpan(context, resource)
    spannableString.setSpan(imageSpan,0,1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    setText(spannableString)
}

/*设置原价*/
fun TextView.setStrikePrice(price:String){
    // Unlike setPrice there is no space after the symbol, and the strike covers the whole string.
    val sp = SpannableString("\u00A5$price")
    val stringSpan = StrikethroughSpan()
    sp.setSpan(stringSpan, 0, sp.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    text = sp
}

//图片加载基础-------------------------------------------------

fun ImageView.loadResource(context: Context, resId: Int) {
    Glide.with(context).load(resId)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(this)
}

fun ImageView.loadUrl(context: Context, url: String) {
    Glide.with(context).load(url)
        .into(this)
}

/*参数一为链接或者resid*/

fun ImageView.loadUrlWithPlaceholder(resId: String?, defult:Int ){

    // The view's own context is used here, and the same drawable shows while loading and on
    // failure.
    Glide.with(context).load(resId)
        .dontAnimate()
        .centerCrop()
        .placeholder(defult)
        .error(defult)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(this)
}

fun ensureHttpPrefix(url: String): String {
    var url = url
    if (!url.startsWith("http:") && !url.startsWith("https:")) {
        url = "http:$url"
    }
    return url
}



fun Context.dp2px(dipValue: Int): Int {
    // densityDpi divided by 160 gives the scale; at 480 dpi, 10 dp gives 10 * 3 + 0.5 = 30.5,
    // truncated to 30, so the 0.5 rounds to the nearest pixel.
    val scale = this.resources.displayMetrics.densityDpi.toFloat()
    return (dipValue.toFloat() * (scale / 160) + 0.5f).toInt()
}

fun Context.showToast(msg: String) {
    val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
    toast.setText(msg)
    toast.show()
}



fun Context.createIntentBuilder(cls: Class<*>): IntentBuilder {
    val intentBuilder = IntentBuilder(this, cls)
    return intentBuilder
}

fun Context.startTmProduct(
    id: String,
    amount: String?,
    startTime: String?,
    endTime: String?,
    couponsharUrl: String?,
    tkRate: String?,
    tbId: String? = ""
) = run {
}

/** The helpers above under the class name their callers write: ViewUtils.setPrice(textView, ...). */
object ViewUtils {
    @JvmStatic fun setPrice(tv: TextView, price: String, textSize: Int) = tv.setPrice(price, textSize)
    @JvmStatic fun setPriceWithDecimal(tv: TextView, price: String, textSize: Int) = tv.setPriceWithDecimal(price, textSize)
    @JvmStatic fun setLeftImageText(tv: TextView, text: String, resource: Int, size: Int) = tv.setLeftImageText(text, resource, size)
    @JvmStatic fun setLeftLabelImage(tv: TextView, text: String, resource: Int) = tv.setLeftLabelImage(text, resource)
    @JvmStatic fun setStrikePrice(tv: TextView, price: String) = tv.setStrikePrice(price)
    @JvmStatic fun loadResource(iv: ImageView, context: Context, resId: Int) = iv.loadResource(context, resId)
    @JvmStatic fun loadUrl(iv: ImageView, context: Context, url: String) = iv.loadUrl(context, url)
    @JvmStatic fun loadUrlWithPlaceholder(iv: ImageView, resId: String?, defult: Int) = iv.loadUrlWithPlaceholder(resId, defult)
    @JvmStatic fun ensureHttpPrefix(url: String) = com.fensato.www.utils.ensureHttpPrefix(url)
    @JvmStatic fun createIntentBuilder(context: Context, cls: Class<*>) = context.createIntentBuilder(cls)
    /**
     * JvmOverloads adds a Java overload without tbId, which then passes an empty string.
     */
    @JvmStatic @JvmOverloads fun startTmProduct(context: Context, id: String, amount: String?, startTime: String?, endTime: String?,
        couponsharUrl: String?, tkRate: String?, tbId: String? = "") = context.startTmProduct(id, amount, startTime, endTime, couponsharUrl, tkRate, tbId)
}
