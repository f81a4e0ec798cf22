/*
 * Glide target for a tab icon's unselected state. It wraps the loaded bitmap and files it under a
 * key made of the inherited builder plus the bitmap size. When the key is new, it creates a
 * StateListDrawable and caches it. When the key already exists, a target for the selected state
 * with the same key got there first, so it adds the unselected state and pushes the drawable to
 * the TabLayoutView.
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
 * Description:<定义没有选中状态下的图片加载目标，主要作用是当图片加载完毕之后设置当前TabLayout里面项目图标>
 */
internal class NotSelectedIconTarget constructor(private val cache: ConcurrentHashMap<String, StateListDrawable>,
                                                private val prefix: StringBuilder,
                                                prefixKey: String,
                                                private val activity: ZmhMainActivity) : ZmhMainActivity.PrefixedTarget<Bitmap>(prefixKey) {

    /**
     * resource is a non-null type, so the let block always runs.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        Logger.debug("sbKey", "1 -// $builder")
        resource?.let {
            // The size is appended to builder in place; if builder holds "tab1", a 64x48 bitmap
            // gives the key "tab164-48".
            val sbKey = builder.append(it.width).append("-").append(it.height).toString()
            val dn: Drawable = BitmapDrawable(it)
            if (cache.containsKey(sbKey)) {
                val drawable = cache[sbKey]?:throw NullPointerException()
                // A negative state_selected entry matches whenever the view is not selected.
                drawable.addState(intArrayOf(-android.R.attr.state_selected), dn)
                activity.findViewById<TabLayoutView>(R.id.tab_view).updateIconSkin(sbKey,drawable)
                Logger.debug("sbKey", "1 -// containsKey")
            } else {
                val drawable = StateListDrawable()
                drawable.addState(intArrayOf(-android.R.attr.state_selected), dn)
                cache[sbKey] = drawable
                // The first arrival only caches; the tab is not updated until the matching icon
                // arrives.
                Logger.debug("sbKey", "1 -// containsKey no")
            }
        }
    }

}
