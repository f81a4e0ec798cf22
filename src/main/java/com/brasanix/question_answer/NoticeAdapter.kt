/*
 * Fills the question-and-answer notice list, one row per entry in items. getItemViewType maps
 * msgType "COMMENT" to 2 and everything else to 1, and buildViewHolder inflates the layout for
 * that type. bindItem fills the name, time, avatar, type label and two content lines. The text in
 * the content lines depends on themeStatus and resourceStatus. A single ItemClickListener serves
 * every row: bindItemExtras writes the position into the tag_one tag of the avatar and row view,
 * and the listener reads it back. avatarSizePx stays 0 until onContextAttached sets it.
 */
package com.brasanix.question_answer

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.bean.CommentanswerListBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

/**
 * Description:问答消息列表适配器
 */

class NoticeAdapter : QABaseAdapter<NoticeAdapter.ViewHolder>() {
    /**
     * A null list counts as zero rows in getItemCount.
     */
    var items:ArrayList<CommentanswerListBean.ResultBean>? = null
    /**
     * Pixel size for 25dp, passed as both width and height when building the thumbnail URL.
     */
    private var avatarSizePx:Int = 0
    /**
     * One instance is shared by all rows. It finds its row through the position tag, not through
     * state held per holder.
     */
    private val clickListener:ItemClickListener = ItemClickListener(this)

    override fun onContextAttached() {
        avatarSizePx = DensityUtils.dp2px(context,25F)
    }

    /**
     * Type 2 gets the comments layout, and type 1 or any other value gets the answer layout. Both
     * layouts must contain every id that ViewHolder looks up.
     */
    override fun buildViewHolder(viewType: Int): ViewHolder {
        var hold:ViewHolder?
        hold = null
        when(viewType){
            1->{
                hold = AnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_notice_answer,null))
            }
            2->{
                hold = CommentsViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_notice_comments,null))
            }
            else->{
                hold = AnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_notice_answer,null))
            }
        }
        return hold
    }

    /**
     * The avatar and the whole row report to the same listener, which branches on R.id.item versus
     * R.id.head.
     */
    override fun initViewHolder(holder: ViewHolder) {
        holder.avatar.setOnClickListener(clickListener)
        holder.itemView.setOnClickListener(clickListener)
        holder.avatar.setOnClickListener(clickListener)
    }

    /**
     * Example for either known msgType: themeStatus "1" with resourceStatus "0" shows the
     * deleted-by-owner text in the first line and themeName in the second. Status "2" or "3" shows
     * the possible-violation text instead.
     */
    override fun bindItem(holder: ViewHolder, position: Int) {
        val item = items?.get(position)
        if (item !== null){
            holder.nameView.setText(item.senderName)
            holder.timeView.setText(item.sendTime)
            Glide.with(context!!).load(ImageUrlUtils.getThumbnailUrl(item.senderHeadImgUrl,avatarSizePx,avatarSizePx)).into(holder.avatar)
            if (item.msgType == "COMMENT"){
                //评论类消息
                holder.typeView.setText("评论了你的回答")
                if (item.themeStatus == "0"){
                    holder.contentOneView.text = item.content
                }else if (item.themeStatus == "1"){
                    holder.contentOneView.text = "该内容已被主人删除"
                }else if (item.themeStatus == "2"||item.themeStatus=="3"){
                    holder.contentOneView.text = "该内容可能存在违规，已被隐藏"
                }
                if (item.resourceStatus == "0"){
                    holder.contentTwoView.text = item.themeName
                }else if (item.resourceStatus == "1"){
                    holder.contentTwoView.text = "该内容已被主人删除"
                }else if (item.resourceStatus == "2"||item.resourceStatus=="3"){
                    holder.contentTwoView.text = "该内容可能存在违规，已被隐藏"
                }
            }else if (item.msgType == "QUESTION_ANSWER"){
                holder.typeView.setText("回答了你的问题")
                if (item.themeStatus == "0"){
                    holder.contentOneView.text = item.content
                }else if (item.themeStatus == "1"){
                    holder.contentOneView.text = "该内容已被主人删除"
                }else if (item.themeStatus == "2"||item.themeStatus=="3"){
                    holder.contentOneView.text = "该内容可能存在违规，已被隐藏"
                }
                if (item.resourceStatus == "0"){
                    holder.contentTwoView.text = item.themeName
                }else if (item.resourceStatus == "1"){
                    holder.contentTwoView.text = "该内容已被主人删除"
                }else if (item.resourceStatus == "2"||item.resourceStatus=="3"){
                    holder.contentTwoView.text = "该内容可能存在违规，已被隐藏"
                }
            }else{
                holder.typeView.setText("")
                holder.contentOneView.text = ""
                holder.contentTwoView.text = ""
            }
        }
        // Only the last row hides its divider. With 5 items, position 4 gets GONE and positions 0
        // to 3 stay VISIBLE.
        holder.lineView.visibility = if (position == itemCount-1) View.GONE else View.VISIBLE
    }

    /**
     * Both clickable views carry the same position. ItemClickListener casts the tag back to Int to
     * index items.
     */
    override fun bindItemExtras(holder: ViewHolder, position: Int) {
        holder.avatar.setTag(R.id.tag_one,position)
        holder.itemView.setTag(R.id.tag_one,position)
    }

    override fun getItemCount(): Int {
        return items?.size?:0
    }

    /**
     * A null item or null msgType yields 1, because Kotlin's nullable equals returns false for
     * null against "COMMENT".
     */
    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        val dataType:String?
        dataType = item?.msgType
        return if (dataType.equals("COMMENT")) 2 else 1
    }

    /**
     * Holds the views common to both layouts. The two subclasses add nothing and exist only as
     * separate types.
     */
    open class ViewHolder(view: View):RecyclerView.ViewHolder(view) {
        val avatar:ImageView = view.findViewById(R.id.head)
        val nameView:TextView = view.findViewById(R.id.name)
        val typeView:TextView = view.findViewById(R.id.type)
        val timeView:TextView = view.findViewById(R.id.time)
        val lineView:View = view.findViewById(R.id.line)
        val contentOneView:TextView = view.findViewById(R.id.content_one)
        val contentTwoView:TextView = view.findViewById(R.id.content_two)
    }

    class AnswerViewHolder(view: View):ViewHolder(view){}

    class CommentsViewHolder(view: View):ViewHolder(view){}
}
