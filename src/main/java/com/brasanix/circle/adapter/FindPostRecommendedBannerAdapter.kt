/*
 * Shows one auto-scrolling banner built from the image URLs in beans. Each created holder
 * configures its banner once and attaches a shared listener. Every bind rebuilds the URL list from
 * the current beans and pushes it to the banner, so refreshing after editing beans updates the
 * images.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.fensato.www.bean.BannerClickBean
import com.brasanix.circle.R
import com.brasanix.circle.other.GlideImageLoader
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

class FindPostRecommendedBannerAdapter(val beans: ArrayList<BannerClickBean.ResultBean> = arrayListOf()):DelegateAdapter.Adapter<FindPostRecommendedBannerAdapter.ViewHolder>() {

    var context: Context? = null
    private var itemCount = 0

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null)
            context = parent.context
        val view =  LayoutInflater.from(context).inflate(R.layout.adapter_find_post_recommended_banner, null)
        val viewHolder = ViewHolder(view)
        // The listener, style, indicator gravity, loader and delay are set once per holder, not
        // per bind.
        viewHolder.banner.setOnBannerListener (bannerListener)
        viewHolder.banner?.setBannerStyle(1)
        viewHolder.banner?.setIndicatorGravity(1)
        viewHolder.banner?.setImageLoader(GlideImageLoader())
        viewHolder.banner?.setDelayTime(5000)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        updateBanner(holder.banner, beans)
    }

    /**
     * Built during construction, so it is non-null by the time onCreateViewHolder attaches it.
     */
    private val bannerListener: OnBannerListener = FindPostRecommendedBannerListener(this)

    private fun updateBanner(banner: Banner?, beans: ArrayList<BannerClickBean.ResultBean>) {
        if (beans.size < 0)
            return
        val array = arrayListOf<String>()
        // URLs keep the order of beans, so three beans give three banner pages in the same order.
        beans.mapTo(array) { it.bannerImageUrl }
        banner?.update(array)
    }

    /**
     * With no banners this returns itemCount, which starts at 0, so the section disappears.
     * Otherwise it shows exactly one row.
     */
    override fun getItemCount() = if (beans.isEmpty()) itemCount else 1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val banner: Banner = itemView.findViewById(R.id.banner)
    }
}
