package com.brasanix.zimeihui.im.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.camrea.R
import com.brasanix.personal.entry.NewsNoticeData

class NewNoticeItemAdapter(data: List<NewsNoticeData.ResultBean>?) : BaseQuickAdapter<NewsNoticeData.ResultBean, NewNoticeItemAdapter.ViewHolder>(R.layout.item_new_notice, data) {
    override fun convert(helper: ViewHolder?, item: NewsNoticeData.ResultBean?) {
        helper?.title?.text=item?.themeName
        helper?.content?.setText(item?.content)
        helper?.unreadDot?.visibility=if (item?.isRead==0) View.VISIBLE else View.GONE
        helper?.time?.setText(item?.sendTime)
        when{
            item?.content?.isNotEmpty()!! -> {
                helper?.content?.visibility = View.VISIBLE
            }
            else -> {
                helper?.content?.visibility = View.GONE
            }
        }
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {

        var title: TextView? = null
            private set
        var content: TextView? = null
            private set
        var time: TextView? = null
            private set
        var unreadDot: View? = null
            private set

        init {
            bindViews(view)
        }

        private fun bindViews(view: View) {


            unreadDot = getView<View>(R.id.v_divider)
                    .apply { this@ViewHolder.unreadDot = this }
            time = getView<TextView>(R.id.tv_time)
                    .apply { this@ViewHolder.time = this }

            title = getView<TextView>(com.android.live.R.id.tv_title)
                    .apply { this@ViewHolder.title = this }
            content = getView<TextView>(R.id.tv_content)
                    .apply { this@ViewHolder.content = this }
        }
    }
}
