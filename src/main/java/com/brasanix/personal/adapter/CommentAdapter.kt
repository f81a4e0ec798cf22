/*
 * Binds top-level comments, each shown as an avatar, name, time, text and a `CirclePicView` image
 * grid. The image list is parsed from the bean's JSON string on the first bind only, then stored
 * back into the bean so later binds reuse it. One picture listener, built in `init`, is shared by
 * every holder. Each bind writes the row's current position into the grid so that shared listener
 * can tell the rows apart. `context` is taken lazily from the first parent that creates a holder.
 */
package com.brasanix.personal.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.CirclePicView
import com.brasanix.personal.R
import com.brasanix.personal.entry.CommentBean
import com.brasanix.personal.entry.ReleaseSubmitTopicData
import me.drakeet.multitype.ItemViewBinder

class CommentAdapter : ItemViewBinder<CommentBean, CommentAdapter.ItemHolder>() {
    /**
     * Null until the first `onCreateViewHolder`; only that first parent's context is ever kept.
     */
    private var context: Context? = null
    var itemClicker: CommentItemClicker? = null
    private var circlePicListener:CirclePicView.CirclePicItemListener
    /** The list's items, for the picture listener (the binder's adapter is protected). */
    val items: List<*> get() = adapter.items

    init {
        circlePicListener = CommentPicClickListener(this)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder {
        if (context == null) context = parent.context
        val itemView = inflater.inflate(R.layout.item_parent_comment_layout, parent, false)
        val holder = ItemHolder(itemView)
        // The listener is attached when the holder is created, not on each bind, so each holder
        // gets it exactly once.
        holder.picView2?.setOnCirclePicItemLensenter(this.circlePicListener)
        return holder
    }

    override fun onBindViewHolder(holder: ItemHolder, item: CommentBean) {

        holder.picView?.let {
            ViewUtils.loadUrlWithPlaceholder(it, item.getHeadImgUrl(), R.drawable.icon_default_head)
        }
        if (holder.name != null) {
            holder.name!!.text = item.getNickName()
        }
        if (holder.time != null) {
            holder.time!!.text = item.timeView
        }

        if (holder.content != null) {
            holder.content!!.text = item.getContent()
        }

        holder.itemView.setOnClickListener(CommentItemClickListener(this,holder, item))
        // A fresh user listener is set on each bind, tied to the comment now shown in this holder.
        holder.picView?.setOnClickListener(CommentUserClickListener( item))

        // The stored list is written even when empty. A blank `imageArray` therefore gives an
        // empty grid and is never parsed again. Two JSON entries, by contrast, yield two picture
        // beans.
        if(item.getCirclePicBeans()==null){
            val datas = ArrayList<CirclePicView.CirclePicBean>()
            if (!TextUtils.isEmpty(item.getImageArray())) {
                val topicImages = JSON.parseArray<ReleaseSubmitTopicData>(item.getImageArray(),
                        ReleaseSubmitTopicData::class.java)
                topicImages?.forEach {
                    val circlePicBean = CirclePicView.CirclePicBean()
                    circlePicBean.url = it.imageUrl
                    // `toFloat().toInt()` drops any fraction, so a height of 120.7 becomes 120.
                    circlePicBean.height = it.height.toFloat().toInt()
                    circlePicBean.width = it.width.toFloat().toInt()
                    datas.add(circlePicBean)
                }
            }
            item.setCirclePicBeans(datas)
        }

        // Holders are recycled across positions, so the position is refreshed on every bind before
        // the data is set.
        holder.picView2?.currentPosition=getPosition(holder)

        holder.picView2?.setData(item.getCirclePicBeans())

    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var picView: ImageView?=null
            private set
        var name: TextView?=null
            private set
        var time: TextView?=null
            private set
        var content: TextView?=null
            private set
        var picView2: CirclePicView?=null
            private set
        init {
            picView = itemView.findViewById(R.id.head)
            name = itemView.findViewById(R.id.name)
            time = itemView.findViewById(R.id.time)
            content = itemView.findViewById(R.id.commentsContent)
            picView2 = itemView.findViewById<CirclePicView>(R.id.circlePicView)
        }
    }

    interface CommentItemClicker {
        fun onItemClick(position: Int, bean: CommentBean)
    }
}
