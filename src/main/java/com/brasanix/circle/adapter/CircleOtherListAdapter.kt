/*
 * Lists circles as cards with a cover image, name, description, member count and a tag. The tag
 * depends on whether the person is the circle's owner or a member. Rows are bound from a non-null
 * list passed to the constructor, and each row root is tagged with its position for one shared
 * click listener built with this adapter. The context and a 70dp image size are captured from the
 * first view created.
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
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class CircleOtherListAdapter(var beans: ArrayList<CircleListBean.ResultBean>): CircleBaseAdapter<CircleOtherListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
            // 70dp, converted to pixels once, sets the requested size of the cover image.
            itemSize = DensityUtils.dip2px(context, 70f)
        }
        val holder: ViewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_circle_other_list, null))
        // Here itemView is the inflated root, since this ViewHolder does not shadow it, so the
        // whole card is clickable.
        holder.itemView.setOnClickListener(clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var bean: CircleListBean.ResultBean = beans[position]
        // Every row but the last shows a divider.
        holder.lineView.visibility = if (position == itemCount -1) View.GONE else View.VISIBLE
        // An empty or null description is replaced by a fixed fallback sentence.
        holder.contentView.text = if (TextUtils.isEmpty(bean.communityDesc)) "圈主很懒哦，什么也没留下！" else bean.communityDesc
        holder.nameView.text = bean.communityName
        // When status is "2", the row counts as owned: the tag shows the owner label on a dark
        // background and the count has no owner name. Any other status, including null, shows the
        // owner's name before the count and the joined label on a lighter background.
        if (bean.status == "2") {
            holder.countView.text = "${bean.communityMemberNowNum}人"
            holder.taTagView.text = "ta是圈主"
            holder.taTagView.setBackgroundResource(R.drawable.cornors_333333_solid3)
        } else {
            holder.countView.text = "${bean.communityOwnerName} · ${bean.communityMemberNowNum}人"
            holder.taTagView.text = "ta加入的"
            holder.taTagView.setBackgroundResource(R.drawable.cornors_999999_solid3_p)
        }
        // The cover is loaded at itemSize by itemSize pixels, with no placeholder, so a reused row
        // keeps its old image until the new one arrives.
        Glide.with(context!!).load(ImageUrlUtils.getResizedUrl(bean.mainImgUrl, itemSize, itemSize)).into(holder.imageView)
        // This position tag is what the shared clickListener reads to find the clicked circle.
        holder.itemView.tag = position
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.img)
        var nameView: TextView = itemView.findViewById(R.id.name)
        var contentView: TextView = itemView.findViewById(R.id.content)
        var countView: TextView = itemView.findViewById(R.id.count)
        var taTagView: TextView = itemView.findViewById(R.id.ta_tag)
        var lineView: View = itemView.findViewById(R.id.line)
    }

    var context: Context? = null
    private var itemSize = 0

    private var clickListener: CircleOtherListItemClickListener = CircleOtherListItemClickListener(this)


}
