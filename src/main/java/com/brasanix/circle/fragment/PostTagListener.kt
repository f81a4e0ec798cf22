/*
 * Reacts to user actions on the image tags of a PostTagFragment, each addressed by its index in
 * fragment.bean's tagList. Selecting a tag may report the tap, then opens either an in-app product
 * page or an external product flow. Dragging and renaming write the new values into the tag bean
 * and call updateTagPosition, and removing asks for confirmation first. getTagView pairs the first
 * two tag views in fragment.labs.
 */
package com.brasanix.circle.fragment

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.custom.JGDialogToast
import com.fensato.www.utils.startTmProduct
import com.miteria.common.utils.LogUtils
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.customviews.TagView

class PostTagListener(val fragment:PostTagFragment): TagView.TagListener {

    override fun onTagSelected(index: Int) {
        Tracker.trackClick(fragment.activity?.getString(R.string.PostPicturePage_click_label))
        fragment.bean?.let {
            it.tagList?.let {
                val bean = it[index]
                val goodsId = bean.goodsId
                val type = bean.type
                val x = bean.x
                val y = bean.y
                // The report is sent only with a non-empty postId and an image url. The position
                // goes as a JSON string; for example, x 30 and y 45 give {"x":"30","y":"45"}.
                if (!TextUtils.isEmpty(fragment.postId) && fragment.bean != null && fragment.bean!!.url != null) {
                    fragment.mPresenter?.submitContentReport(fragment.postId!!, goodsId, "note", "{\"x\":\"" + x + "\",\"y\":\"" + y + "\"}", fragment.bean!!.url)
                }
                // Type "0" opens the in-app product details route with goodsId. Any other type
                // opens the coupon product only when couponShareUrl is non-null and non-empty, and
                // otherwise does nothing.
                if ("0" == type) {
                    ARouter.getInstance().build("/mall/shop/product/details")
                            .withSerializable("proId", goodsId)
                            .navigation(fragment.activity)
                } else {
                    bean.couponShareUrl?.let {
                        if (it.isNotEmpty()) {
                            fragment.activity!!.startTmProduct(bean.goodsId, bean.couponAmount, bean.couponStartTime, bean.couponEndTime, bean.couponShareUrl, bean.tkRate, bean.tbkRelationId)
                        }
                    }

                }
            }
        }

    }

    override fun onTagDragged(dragIndex: Int, x: Int, y: Int) {
        // This throws if bean or its tagList is null, and dragIndex must be a valid index.
        fragment.bean?.tagList!![dragIndex].let {
            val bean = it
            // the tag position is kept as a percentage of the tag area
            bean.x = ((x - fragment.inRect.left) / fragment.inRect.width() * 100f).toInt()
            bean.y = ((y - fragment.inRect.top) / fragment.inRect.height() * 100f).toInt()
            LogUtils.d("DevTag", bean.x.toString() + "    " + bean.y)
            fragment.updateTagPosition(dragIndex)
        }

    }

    override fun onTagRenamed(renameIndex: Int, forward: String) {
        fragment.bean?.tagList!![renameIndex].let {
            // The forward text is stored as the tag's position before the view is updated.
            it.position = forward
            fragment.updateTagPosition(renameIndex)
        }

    }

    override fun onTagRemoved(removeIndex: Int) {
        Tracker.trackClick(fragment.activity?.getString(R.string.AddLabelPage_delete_label))
        val builder = JGDialogToast.Builder(fragment.context)
        builder.setMessage("您确定要删除当前标签吗?")
        // Nothing is removed here; the positive button's listener receives this listener and
        // removeIndex to act on.
        builder.setPositiveButton("确定", ConfirmTagListener(this,removeIndex))
        builder.setNegativeButton("取消", CancelTagListener(this))
        builder.create().show()
    }

    override fun getTagView(dragIndex: Int): TagView? {
        // With fewer than two tag views there is no partner. Otherwise abs(dragIndex - 1) maps
        // index 0 to 1, 1 to 0 and 2 to 1.
        return if (fragment.labs.size == 0 || fragment.labs.size == 1) {
            null
        } else {
            fragment.labs[Math.abs(dragIndex - 1)]
        }

    }
}
