/*
 * Acts on an entry picked in the post menu. The chosen drawable id decides the action for the item
 * at position, and any id other than the two checked is ignored.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.brasanix.circle.R
import com.brasanix.circle.activity.ReportActivity
import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import com.fensato.www.utils.createIntentBuilder

class MenuItemSelectListener constructor(private val owner: AdapterItemClickListener,
                                                    private val adapter: PostRecommendedItemAdapter) : ItemActionListener {
    override fun onItemAction(position: Int, resId: Int) {
        val data = adapter.items?.get(position) as RecommendedBean.ResultBean
        if (resId == R.drawable.menu_collection_p){
            // Removes the note by post id and passes the position on to the presenter.
            owner.fragment.mPresenter?.removeNote(data.id.toString(),position)
        }else if (resId == R.drawable.menu_report_p){
            val builder = (owner.fragment.context as AppCompatActivity).createIntentBuilder(ReportActivity::class.java)
            builder.putIntentExtra("topic_id",data.id.toString())
            // A null author id throws here, before the report screen opens.
            builder.putIntentExtra("author_user_id",data.appUserid!!)
            builder.start()
        }
    }
}
