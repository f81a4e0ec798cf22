/*
 * The methods use the parameter shapes of Glide's target callbacks (load start with placeholder,
 * failure with error drawable, ready resource with transition), so a Glide target can forward to
 * them.
 */
package com.brasanix.circle.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface GoodsContentView : BaseView {
    fun onLoadStarted(placeholder: Drawable?) {}

    fun onLoadFailed(errorDrawable: Drawable?) {}

    fun setResource(resource: Drawable?) {}

    /**
     * resource is non-null here, while setResource accepts null.
     */
    fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {}
}
