/*
 * Acts on a menu choice for a collected post. The report entry opens ReportActivity with the post
 * id and the author id, and the cancel-collection entry asks the presenter of the owner's fragment
 * to cancel it with the id and position. Any other id is ignored.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.ReportActivity
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import kotlin.jvm.internal.Ref

class ReportMenuListener2 internal constructor(private val owner: PostCollectItemListener,
                          private val bean: Ref.ObjectRef<RecommendedBean.ResultBean?>) : ItemActionListener {


    override fun onItemAction(position: Int, drawableId: Int) {
        if (drawableId == R.drawable.menu_report_p) {
            (owner.fragment.context as AppCompatActivity).createIntentBuilder(ReportActivity::class.java).apply {
                putIntentExtra("topic_id", bean.element?.id.toString())
                // A null bean or a null author id throws here, before the report screen starts.
                putIntentExtra("author_user_id", bean.element?.appUserid!!)
                start()
            }
        } else if (drawableId == R.drawable.menu_cancel_collection_p) {
            owner.fragment.mPresenter?.cancelCollect(bean.element?.id.toString(), position)
        }
    }
}
