/*
 * Binds comment entries for a multitype list: avatar, name, time, like count and liked state,
 * text, hot and official markers, an owner level badge and an image grid. The praise area, the
 * text and the avatar share one click listener, and the image grid has its own; both listeners are
 * built with this binder. Binding writes the adapter position into the tags of the praise area and
 * the text, and the user id into the avatar under tag_one. The image list is parsed from JSON once
 * per item and then cached on the item.
 */
package com.brasanix.circle.adapter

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
import com.brasanix.circle.bean.CommentBean
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.CirclePicView.CirclePicBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import me.drakeet.multitype.ItemViewBinder

class CommentAdapter() : ItemViewBinder<CommentBean.ResultBean, CommentAdapter.ItemHolder>() {

    var context: Context? = null
    private var imageSize: Int = 0
    var listener: CommentActionListener? = null
    /**
     * Exposes the adapter that hosts this binder to callers outside it.
     */
    val itemAdapter get() = adapter
    private val itemClickListener = CommentClickListener(this)
    private val picClickListener: CirclePicView.CirclePicItemListener = CommentPicClickListener(this)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder {
        // Only the first call captures the context and the 32dp avatar size in pixels.
        if (context == null) {
            context = parent.context
            imageSize = DensityUtils.dpToPx(context, 32f)
        }
        // The row is inflated against parent without being attached, so it keeps its layout params
        // and the RecyclerView attaches it.
        val itemView = inflater.inflate(R.layout.adapter_comment, parent, false)
        val itemHolder = ItemHolder(itemView)
        itemHolder.praiseLayout.setOnClickListener(itemClickListener)
        itemHolder.commentContent.setOnClickListener(itemClickListener)
        itemHolder.picView.setOnCirclePicItemLensenter(picClickListener)
        itemHolder.head.setOnClickListener(itemClickListener)
        return itemHolder
    }

    override fun onBindViewHolder(holder: ItemHolder, item: CommentBean.ResultBean) {
        // The tag layout is shown only when getIsEmp() returns "2".
        holder.tagLayout.visibility = if (item.getIsEmp() == "2") View.VISIBLE else View.GONE
        holder.name?.text = item.getNickName()
        holder.time?.text = item.getTimeView()

        // A null like count becomes 0; a string that is not numeric makes parseInt throw
        // NumberFormatException.
        val likeCount: Int = item.getLikeCount()?.let { Integer.parseInt(it) } ?: 0
        // Counts above 9999 are shown in truncated units of ten thousand, so 25678 gives "2w+"
        // while 9999 stays "9999".
        holder?.praiseCount?.text = when {
            likeCount > 9999 -> "${likeCount / 10000}w+"
            else -> likeCount.toString()
        }

        holder.commentContent?.text = item.getContent()

        Glide.with(context!!).load(ImageUrlUtils.thumbUrl(item.getHeadImgUrl(), imageSize, imageSize)).placeholder(R.drawable.icon_default_head).into(holder.head)
        holder.head.setTag(R.id.tag_one,item.getUserId())
        // The item counts as liked only when getUserLike() is the string "true"; any other value,
        // including null, shows the unliked icon.
        holder?.praise?.setImageResource(if (item.getUserLike() == "true") R.drawable.praise_s else R.drawable.praise)
        // The position is re-tagged on every bind so that a recycled holder points at its current
        // row.
        holder.praiseLayout.tag = holder.adapterPosition
        holder.commentContent.tag = holder.adapterPosition
        holder.hot.visibility = if (item.isHot()) View.VISIBLE else View.GONE

        // The image beans are built once and stored on the item, so later binds skip the JSON
        // parse; a missing or empty imageArray caches an empty list.
        if (item.getCirclePicBeans() == null) {
            val circlePicBeans = ArrayList<CirclePicBean>()
            if (!TextUtils.isEmpty(item.getImageArray())) {
                val beans: List<ReleaseSubmitTopicBean>? = JSON.parseArray(item.getImageArray(), ReleaseSubmitTopicBean::class.java)
                beans?.forEach {
                    val circlePicBean = CirclePicBean()
                    circlePicBean?.url = it.getImageUrl()
                    // Dimensions go through Float before Int, so any fractional part is truncated
                    // toward zero.
                    circlePicBean?.height = it.getHeight().toFloat().toInt()
                    circlePicBean?.width = it.getWidth().toFloat().toInt()
                    circlePicBeans.add(circlePicBean)
                }
            }
            item.setCirclePicBeans(circlePicBeans)
        }
        holder.picView.currentPosition = getPosition(holder)
        holder.picView.setData(item.getCirclePicBeans())

        holder?.official?.visibility = View.GONE
        // Only an officialType of "1" shows the official marker.
        holder?.official?.visibility = when (item.getOfficialType()) {
            "1" -> View.VISIBLE
            else -> View.GONE
        }

        holder?.tag?.visibility= View.GONE
        // The badge needs both getIsOwner() == "1" and a non-empty level image URL; the image load
        // starts inside this branch, so it runs only when the badge will be visible.
        holder?.tag?.visibility = when {
            item.getIsOwner() == "1" && !TextUtils.isEmpty(item.getOwnerLevelImg()) -> {
                Glide.with(context!!).load(item.getOwnerLevelImg()).into(holder.tag)
                View.VISIBLE }
            else -> View.GONE
        }
    }

    /**
     * As an inner class, each holder keeps a reference to its CommentAdapter. Views up to picView
     * are asserted non-null with !!, so a layout missing any of those ids throws when the holder
     * is built; the last three lookups have no such check.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val head = itemView?.findViewById<ImageView>(R.id.head)!!
        val name = itemView?.findViewById<TextView>(R.id.name)!!
        val time = itemView?.findViewById<TextView>(R.id.time)!!

        val praiseLayout = itemView?.findViewById<View>(R.id.praiseLl)!!
        val praise = itemView?.findViewById<ImageView>(R.id.praise)!!
        val praiseCount = itemView?.findViewById<TextView>(R.id.praiseCount)!!

        val commentContent = itemView?.findViewById<TextView>(R.id.commentsContent)!!

        val hot = itemView?.findViewById<ImageView>(R.id.isHot)!!

        val picView = itemView?.findViewById<CirclePicView>(R.id.circlePicView)!!

        val tagLayout = itemView.findViewById<View>(R.id.tagMainComments)
        val tag=itemView.findViewById<ImageView>(R.id.tag)
        val official = itemView.findViewById<ImageView>(R.id.isOfficial)

    }

    /**
     * Receives callbacks by list position for a comment's text and for its praise area.
     */
    interface CommentActionListener {
        fun onCommentClick(position: Int)

        fun onPraiseClick(position: Int)

    }
}
