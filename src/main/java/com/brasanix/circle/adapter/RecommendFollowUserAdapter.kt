/*
 * Lists recommended users with BaseQuickAdapter. The init block seeds seven identical strings, and
 * convert only adjusts spacing: the left spacer is 15dp on the first row and 17.5dp on the others,
 * and the right spacer is hidden on the last row.
 */
package com.brasanix.circle.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melreza.editor.undo.ScreenUtils
import com.brasanix.circle.R

/**
 * 推荐关注用户列表
 */
class RecommendFollowUserAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_recommend_follow_user) {


    init {
        // convert never reads the item text, so only the count of seven entries affects what is
        // shown.
        val datas = listOf<String>("11","11","11","11","11","11","11")
        setNewData(datas)
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.let {
            if (item != null) {
                val left = it.getView<View>(R.id.left)
                it.getView<View>(R.id.right)
                if (helper.layoutPosition == 0){
                    left.layoutParams.width = ScreenUtils.dp2px(15f)
                }else{
                    left.layoutParams.width = ScreenUtils.dp2px(17.5f)
                }
                it.setGone(R.id.right,helper.layoutPosition==itemCount-1)
            }
        }
    }
}
