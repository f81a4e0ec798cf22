/*
 * Inflates one poster page per image URL, loads that URL as the page background with Glide, and
 * overlays a QR bitmap. The QR bitmap is built once, when the adapter is constructed, from the
 * login URL plus the stored user ID and the URL-encoded nickname. Every page shares that same
 * bitmap. Each page's base_layout view is recorded by position in pageViews, and getPageView
 * returns it later.
 */
package com.brasanix.personal.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fensato.www.web.Urls
import com.fensato.www.utils.poster.BitmapUtil
import com.brasanix.personal.R
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import java.net.URLEncoder

class PosterPagerAdapter(private val context: Context, private val imageUrls: List<String>?) : PagerAdapter(){
    /**
     * Entries are added in instantiateItem. Re-instantiating a position replaces that position's
     * entry.
     */
    private val pageViews = HashMap<Int, View>()

    //生成二维码
    private val qrCode = BitmapUtil.createQrCode(mUrl = Urls.loginUrl + "userReferrer=" + AppPrefs.getString("userID") +
                    "&userNickname=" + URLEncoder.encode(AppPrefs.getString("user_nickname")),
        mWidth = DensityUtils.dpToPx(context, 84f),
        mHeight = DensityUtils.dpToPx(context, 84f),
        mColor = Color.BLACK,
        mBgColor = Color.WHITE)


    override fun getCount(): Int {
        return imageUrls?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated root view as the page key, so an identity
        // comparison matches a page to its key.
        return obj === view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated without a parent and then added by hand, because PagerAdapter
        // requires the page to be placed in the container here.
        val view = View.inflate(context, R.layout.invite_poster_item, null)
        container.addView(view)
        val ivCode = view.findViewById<ImageView>(R.id.iv_code) //二维码
        val ivBg = view.findViewById<ImageView>(R.id.iv_bg) //背景

        ivCode.setImageBitmap(qrCode)
        // A null imageUrls makes getCount 0, so no position is requested and this lookup does not
        // run.
        Glide.with(context).load(imageUrls?.get(position)).into(ivBg)

        //存储View
        pageViews[position] = (view.findViewById(R.id.base_layout) as View)
        return view
    }

    /**
     * This throws NullPointerException for a position that has never been instantiated. It returns
     * the base_layout child, not the page root.
     */
    fun getPageView(position: Int) = pageViews[position]!!

    /**
     * Pages are removed from the container when destroyed. pageViews keeps every page ever instantiated, so
     * getPageView works for any page already shown.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
