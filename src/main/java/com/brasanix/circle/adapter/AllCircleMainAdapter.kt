/*
 * RecyclerView adapter for the list of circle owners. It shows each owner's avatar, name,
 * manifesto, counts, follow state, role badge, level icon and up to three pictures. Views are
 * built once in onCreateViewHolder with shared listeners. onBindViewHolder fills them and stores
 * the row position in view tags so the listeners can find the row. Picture data parsed from JSON
 * is cached on the bean, so later binds reuse it.
 */
package com.brasanix.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.MediaBean
import com.brasanix.config.GlobalConfig
import com.brasanix.customviews.CirclePicView
import com.brasanix.tools.util.ImageUrlUtils

class AllCircleMainAdapter(var beans: ArrayList<CommendListBean.ResultBean>) : CircleBaseAdapter<AllCircleMainAdapter.ViewHolder>() {
    /**
     * Taken from the first parent in onCreateViewHolder; binding relies on it being set, since
     * Glide is given context!!.
     */
    private var context: Context? = null
    /**
     * One listener is shared by every row and tells rows apart by the position tags set during
     * binding.
     */
    private val clickListener = AllCircleClickListener(this)
    var listener: CommentActionListener? = null
    private var enabled: Boolean = true
    /**
     * Shared picture-click listener; it can find the row through picView.currentPosition.
     */
    private var picItemListener: CirclePicView.CirclePicItemListener = PicClickListener(this)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picView = itemView.findViewById<CirclePicView>(R.id.circlePicView)
        val head = itemView.findViewById<ImageView>(R.id.head)
        val name = itemView.findViewById<TextView>(R.id.name)
        val content = itemView.findViewById<TextView>(R.id.content)
        val info = itemView.findViewById<TextView>(R.id.info)
        val focus = itemView.findViewById<TextView>(R.id.focus)
        val top = itemView.findViewById<View>(R.id.top)
        val tag = itemView.findViewById<ImageView>(R.id.tag)
        val isOfficial = itemView.findViewById<ImageView>(R.id.isOfficial)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllCircleMainAdapter.ViewHolder {
        if (context == null)
            context = parent.context
        // Inflated with a null parent, so the layout's root layout params are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_all_circle_main, null)
        val holder = ViewHolder(view)
        holder.itemView?.setOnClickListener(clickListener)
        holder.head?.setOnClickListener(clickListener)
        // Set once per holder, since each holder is reused across positions.
        holder.picView.setPoint(true)
        holder.focus?.setOnClickListener(clickListener)
        return holder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AllCircleMainAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.picView.setOnCirclePicItemLensenter(picItemListener)
        // The top view is visible only on the first row.
        holder.top.visibility = if (position == 0) View.VISIBLE else View.GONE
        val gridInfo = beans[position]
        Glide.with(context!!).load(ImageUrlUtils.resizeUrl(gridInfo.headImgUrl, GlobalConfig.defaultSize, GlobalConfig.defaultSize)).into(holder.head)
        holder.name.text = gridInfo.nickName
        // Placeholder text, replaced by the manifesto when that is non-empty.
        holder.content.text = "圈主很懒哦，什么也没留下！"
        if (!TextUtils.isEmpty(gridInfo.manifesto))
            holder.content.text = gridInfo.manifesto
        // For example, groupCounts 2, totalNote 15 and totalFans 40 give "2 圈子  动态 15  粉丝 40".
        holder.info.text =  "${gridInfo.groupCounts} 圈子  动态 ${gridInfo.totalNote}  粉丝 ${gridInfo.totalFans}"
        // Only the exact string "0" counts as not followed; any other value, null included, shows
        // the followed state.
        if (gridInfo.hadFocus == "0") {
            holder.focus.text = "关注"
            holder.focus.contentDescription = context?.getString(R.string.AllGroupMasterPage_concern_user)
            holder.focus.setBackgroundResource(R.drawable.cornors_main_stroke22)
        } else {
            holder.focus.text = "已关注"
            holder.focus.contentDescription = context?.getString(R.string.AllGroupMasterPage_cancel_concern_user)
            holder.focus.setBackgroundResource(R.drawable.cornors_dcdcdc_solid25)
        }
        //添加图片
        if (gridInfo.circlePicBeans == null) {
            val mediaList = arrayListOf<CirclePicView.CirclePicBean>()
            if (!TextUtils.isEmpty(gridInfo.imgArray)) {
                val imgList = JSON.parseArray(gridInfo.imgArray, MediaBean::class.java)
                // Five images give indexes 0 to 2; three or fewer are all kept.
                if (imgList.size > 3) { //超过三张只取前三张
                    for (index in 0..2) {
                        val item = CirclePicView.CirclePicBean()
                        // Sizes pass through Float and truncate to Int, so 640.7 becomes 640.
                        item.height = imgList[index].height.toFloat().toInt()
                        item.width = imgList[index].width.toFloat().toInt()
                        item.url = imgList[index].imageUrl
                        mediaList.add(item)
                    }
                } else {
                    imgList.forEach {
                        val item = CirclePicView.CirclePicBean()
                        item.height = it.height.toFloat().toInt()
                        item.width = it.width.toFloat().toInt()
                        item.url = it.imageUrl
                        mediaList.add(item)
                    }
                }
            }
            gridInfo.circlePicBeans = mediaList
        }
        // Lets the picture listener map a click back to this row.
        holder.picView.currentPosition = position
        holder.picView.setData(gridInfo.circlePicBeans)
        // These position tags are what the click listeners read; the head uses the tag_four key
        // rather than the plain tag.
        holder.itemView.tag = position
        holder.picView.tag = position
        holder.head.setTag(R.id.tag_four,position)
        holder.focus.tag = position
        // Reset before the check because recycled holders may still carry a visible badge from
        // another row.
        holder.isOfficial.visibility = View.GONE
        // Role "3" alone shows the official badge.
        if (gridInfo.role == "3")
            holder.isOfficial.visibility = View.VISIBLE
        //等级设置
        holder.tag.visibility = View.GONE
        if (gridInfo.levelIcon != null) {
            holder.tag.visibility = View.VISIBLE
            Glide.with(context!!).load(gridInfo.levelIcon).into(holder.tag)
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }
    /**
     * Callback for row clicks, set from outside through the listener field.
     */
    interface CommentActionListener {
        fun onItemClick(position: Int)
    }
}
