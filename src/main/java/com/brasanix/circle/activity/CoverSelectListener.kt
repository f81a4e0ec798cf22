/*
 * Handles a picture pick for ArticlePreviewActivity. It stores the first chosen path as
 * coverImage, loads that path center-cropped into the cover view with Glide, and hides the
 * cover_booth placeholder.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brasanix.album.utils.SelectPicUtils
import com.brasanix.circle.R
import com.brasanix.customviews.RoundImageView

internal class CoverSelectListener(val activity: ArticlePreviewActivity) : SelectPicUtils.OnSelectListener {
    override fun onSelect(paths: java.util.ArrayList<String>, position: Int, type: String) {
        // Only the first path is used, and position and type are ignored. An empty list throws
        // IndexOutOfBoundsException.
        val currentPath = paths[0]

        activity.coverImage = currentPath
        activity.coverImage?.let {
            val requestBuilder = Glide.with(activity).load(it)
            requestBuilder.centerCrop()
            requestBuilder.into(activity.findViewById<RoundImageView>(R.id.cover))
            val booth = activity.findViewById<ImageView>(R.id.cover_booth)
            booth.visibility = View.GONE
        }
    }
}
