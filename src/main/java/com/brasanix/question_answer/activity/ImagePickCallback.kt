/*
 * Takes the picked image paths and rebuilds the activity's selection list, whose last entry is the
 * add item, then redraws the whole recycler view.
 */
package com.brasanix.question_answer.activity

import android.support.v7.widget.RecyclerView
import com.brasanix.album.utils.SelectPicUtils
import com.brasanix.question_answer.R

internal class ImagePickCallback(
        private val owner: PickDialogListener
) : SelectPicUtils.OnSelectListener {
    override fun onSelect(strings: ArrayList<String>?, i: Int, s: String?) {
        // The trailing add item is dropped first; e.g. 3 images plus add (4 entries), pick 2:
        // remove gives 3, appending gives 5, under 10 so add returns, 6.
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
