/*
 * Passes each picked picture path list and its request code on to applySelectedPaths on the
 * create-circle activity. The realPath argument is dropped.
 */
package com.brasanix.circle.activity

import com.brasanix.album.utils.SelectPicUtils

class CreateCircleSelectListener(private val mImgClickListener: PicSourceClickListener) : SelectPicUtils.OnSelectListener {
    override fun onSelect(picListPath: ArrayList<String>, requestCode: Int, realPath: String?) {
        mImgClickListener.activity.applySelectedPaths(picListPath, requestCode)
    }
}
