/*
 * Glide target for a tab icon's selected state, mirroring NotSelectedIconTarget. The key is
 * builder plus "width-height" of the bitmap. The first target of a pair to finish creates and
 * caches a StateListDrawable. The second adds its state to that drawable and sends it to the tab
 * view.
 */
package com.brasanix.zimeihui.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import com.bumptech.glide.request.transition.Transition
import com.brasanix.tools.log.Logger
import com.brasanix.zimeihui.R
import com.brasanix.zimeihui.views.TabLayoutView
import java.util.concurrent.ConcurrentHashMap

/**
 * Description:<定义选中状态下的图片加载目标>
 */
internal class SelectedIconTarget constructor(private val cache: ConcurrentHashMap<String, StateListDrawable>,
                                             private val prefix: StringBuilder,
                                             prefixKey: String,
                                             private val activity: ZmhMainActivity) : ZmhMainActivity.PrefixedTarget<Bitmap>(prefixKey) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        Logger.debug("sbKey", "2 -// $builder")
        resource?.let {
            val sbKey = builder.append(it.width).append("-").append(it.height).toString()
            val dn: Drawable = BitmapDrawable(it)
            // A hit means the unselected icon with the same key is already cached, so both states
            // are now present.
            if (cache.containsKey(sbKey)) {
                val drawable = cache[sbKey]?:throw NullPointerException()
                drawable.addState(intArrayOf(android.R.attr.state_selected), dn)
                // The tab view is looked up on each call, so it must be in the activity's current
                // layout.
                activity.findViewById<TabLayoutView>(R.id.tab_view).updateIconSkin(sbKey,drawable)
                Logger.debug("sbKey", "2 -// containsKey")
            } else {
                val drawable = StateListDrawable()
                drawable.addState(intArrayOf(android.R.attr.state_selected), dn)
                cache[sbKey] = drawable
                // Nothing is shown yet; the cached drawable waits for its unselected state.
                Logger.debug("sbKey", "2 -// containsKey no")
            }
        }
    }
}
