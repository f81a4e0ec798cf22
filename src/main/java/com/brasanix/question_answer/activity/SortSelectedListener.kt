/*
 * Passes the chosen category's name and id, as text, to the activity reached through the held
 * click listener.
 */
package com.brasanix.question_answer.activity

import com.fensato.www.bean.SortBean
import com.brasanix.question_answer.dialog.SortBottomDialog

class SortSelectedListener(val holder: PostQuestionsClickListener) : SortBottomDialog.OnSortSelectedListener {

    override fun onSortSelected(type: SortBean.ResultBean) {
        val name = type.categoryName
        val id = type.id.toString()
        holder.activity.setCategory(name, id)
    }

}
