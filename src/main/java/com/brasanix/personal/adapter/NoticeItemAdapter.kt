package com.brasanix.personal.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.personal.R
import com.brasanix.personal.entry.NewsNoticeData

class NoticeItemAdapter(data: List<NewsNoticeData.ResultBean>) : BaseQuickAdapter<NewsNoticeData.ResultBean,NoticeItemAdapter.ViewHolder>(R.layout.item_notice_layout,data){


    override fun convert(helper: ViewHolder?, item: NewsNoticeData.ResultBean?) {
        helper?.titleText?.text = item?.themeName
        helper?.contentText?.text = item?.content
        // The unread dot shows only when isRead is exactly 0. Any other value, or a null item,
        // hides it.
        helper?.pointView?.visibility = if(item?.isRead == 0) View.VISIBLE else View.GONE
        helper?.timeText?.text = item?.sendTime
        // isContent is true for non-empty content and false for empty content. It is null when
        // item or content is null, so the !! below requires both to be non-null.
        val isContent = item?.let { bean->
            bean.content?.let {
                it.length>0
            }
        }
        if(isContent!!){
            helper?.contentText?.visibility = View.VISIBLE
        }else{
            helper?.contentText?.visibility = View.GONE
        }
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        var pointView: View?=null
        var timeText: TextView?=null
        var contentText: TextView?=null
        var titleText: TextView?=null
        init {
            initViews(view)
        }

        private fun initViews(view: View) {
            pointView = getView(R.id.view_point)
            timeText = getView(R.id.tv_time)
            titleText = getView(R.id.tv_title)
            contentText = getView(R.id.tv_content)
        }
    }
}
