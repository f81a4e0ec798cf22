/*
 * Acts on a menu choice for a recommended item, chosen by the drawable id of the entry. The
 * collection icon asks the presenter to load the note by id, and the report icon starts
 * ReportActivity. Other ids do nothing.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.ReportActivity
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import kotlin.jvm.internal.Ref

class ReportMenuListener(var owner:RecommendedItemActionListener,private var beanRef:Ref.ObjectRef<RecommendedBean.ResultBean?>) : ItemActionListener {
    override fun onItemAction(index: Int, drawableId: Int) {
        // Both branches first cast the held bean to a non-null type, which throws if beanRef is
        // empty.
        if (drawableId == R.drawable.menu_collection_p) {
            (beanRef.element as RecommendedBean.ResultBean).let {
                owner.fragment.mPresenter?.loadNote(beanRef.element?.id!!.toString())
            }
        } else if (drawableId == R.drawable.menu_report_p) {
            (beanRef.element as RecommendedBean.ResultBean).let {
                // Requires the fragment's context to be an AppCompatActivity, and sends the topic
                // id and the author's user id as extras under the keys shown.
                val builder = (owner.fragment.context as AppCompatActivity).createIntentBuilder(ReportActivity::class.java)
                builder.putIntentExtra("topic_id", beanRef.element?.id!!.toString())
                builder.putIntentExtra("author_user_id", beanRef.element?.appUserid!!)
                builder.start()
            }
        }
    }
}
