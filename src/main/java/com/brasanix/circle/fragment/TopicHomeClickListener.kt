/*
 * Item click handler for the good-audition list. It opens the topic home screen and passes the
 * clicked item's topic name as an extra.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.bean.HaoWuBen

/**
 * 点击条目跳相关话题页面
 */
internal class TopicHomeClickListener(private val fragment: GoodAuditionFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        //跳转相关话题页面
        fragment.context?.run {
            // With no context or no intent builder, the click does nothing.
            this.createIntentBuilder(TopicHomeActivity::class.java)?.apply {
                // A null adapter, null item or null topicName reaches the !! and throws, so the
                // item must be a HaoWuBen.ResultBean with a topic name.
                putIntentExtra(TopicHomeActivity.topicNameKey, (fragment.mAdapter?.getItem(position) as HaoWuBen.ResultBean?)?.topicName!!)
                start()
            }
        }
    }
}
