/*
 * Rebuilds the activity's selection list from newly picked image paths so the add item stays last
 * while there is room, then redraws the recycler view.
 */
package com.brasanix.question_answer.activity

import android.support.v7.widget.RecyclerView
import com.brasanix.album.utils.SelectPicUtils
import com.brasanix.question_answer.R

internal class ImagePickListener(private val owner: PickDialogListener) :
        SelectPicUtils.OnSelectListener {

    override fun onSelect(strings: ArrayList<String>?, i: Int, s: String?) {
        // Removing the add item before appending keeps it at the end once the new images are
        // added.
        owner.activity.selectList.removeAt(owner.activity.selectList.size - 1) // 删除
        for (str in strings!!) {
            owner.activity.selectList.add(owner.activity.createImageBean(str))
        }
        // 不足 10 项时重新追加添加项
        if (owner.activity.selectList.size < 10) {
            owner.activity.selectList.add(owner.activity.createAddBean())
        }

        owner.activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
    }
}
