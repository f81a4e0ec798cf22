/*
 * Binds message entries to item_radio_layout rows. Each entry supplies content text, push time, an
 * image URL and a read flag. The inner ViewHolder looks up its four views once, when it is built.
 * convert then writes only to those cached references, so binding a position costs no further view
 * lookups.
 */
package com.brasanix.personal.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.personal.R
import com.brasanix.personal.entry.NewsRadioData

class RadioItemAdapter(data:List<NewsRadioData.ResultBean>): BaseQuickAdapter<NewsRadioData.ResultBean, RadioItemAdapter.ViewHolder>(R.layout.item_radio_layout,data) {




    override fun convert(helper: ViewHolder?, item: NewsRadioData.ResultBean?) {

        helper?.contentView?.text = item?.content
        //消息状态（ 0-未读，1-已读）
        helper?.pointView?.visibility = if(item?.isRead == 0){
            View.VISIBLE
        }else{
            View.GONE
        }
        helper?.timeView?.text = item?.pushTime
        helper?.contentImage?.run {
            // While the URL loads, or if it is null, the image view is filled with color_fafafa.
            ViewUtils.loadUrlWithPlaceholder(this,item?.imgUrl,R.color.color_fafafa)
        }
    }
    inner class ViewHolder(view: View):BaseViewHolder(view) {
        var pointView:View? = null
            private set
        var timeView: TextView? = null
            private set
        var contentView:TextView? = null
            private set
        var contentImage:ImageView? = null
            private set

        init {
            initViews(view)
        }

        /**
         * getView is called once per holder, and the results are kept in fields with private
         * setters so convert can only read them.
         */
        private fun initViews(view: View){
            pointView = getView(R.id.view_point)
            timeView = getView(R.id.tv_time)
            contentView = getView(R.id.tv_content)
            contentImage = getView(R.id.iv_content)

        }
    }
}
