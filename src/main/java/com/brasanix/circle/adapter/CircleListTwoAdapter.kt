/*
 * Displays the CircleListBean.ResultBean entries from the constructor's beans list as rows with a
 * 70dp image, name, description, member count and, when tagVisible is set, a rank badge. All rows
 * share one CircleListTwoItemClickListener, attached when each holder is created. Each bind stores
 * the row position in itemView.tag, and that tag is what links a tap back to its entry. The
 * context and image size come from the first created holder, so a bind that runs before any holder
 * is created fails at the context!! call.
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

class CircleListTwoAdapter(beans: ArrayList<CircleListBean.ResultBean>) : CircleBaseAdapter<CircleListTwoAdapter.ViewHolder>() {

    /**
     * Created once with this adapter and shared by every row.
     */
    private val clickListener: CircleListTwoItemClickListener = CircleListTwoItemClickListener(this)
    var context: Context? = null
    private var imageSize: Int = 0

    var showOwner: Boolean = false
    var tagVisible: Boolean = false
    /**
     * getItemCount and onBindViewHolder read this list directly, so replacing it or changing its
     * contents needs an adapter notification.
     */
    var beans = beans
    var useFirstLine: Boolean = true


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val line: View? = itemView.findViewById(R.id.line)
        val lineTwo: View? = itemView.findViewById(R.id.lineTwo)
        val image: ImageView? = itemView.findViewById(R.id.img)
        val name: TextView? = itemView.findViewById(R.id.name)
        val content: TextView? = itemView.findViewById(R.id.content)
        val count: TextView? = itemView.findViewById(R.id.count)
        val tagView: View? = itemView.findViewById(R.id.tag)
        val tagImage: ImageView? = itemView.findViewById(R.id.tag_img)
        val tagText: TextView? = itemView.findViewById(R.id.tag_txt)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
            imageSize = DensityUtils.dip2px(context, 70f)
        }
        val viewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_circle_list_two, null))
        viewHolder.itemView.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return beans.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item: CircleListBean.ResultBean = beans.get(position)
        // The divider view is chosen by useFirstLine and hidden on the last row. With four items,
        // rows 0 to 2 show it and row 3 does not.
        if (useFirstLine) {
            holder.line?.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            holder.lineTwo?.visibility = View.GONE
        } else {
            holder.lineTwo?.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            holder.line?.visibility = View.GONE
        }

        // A null or empty description falls back to a fixed text.
        holder.content?.setText(if (TextUtils.isEmpty(item.communityDesc)) "圈主很懒哦，什么也没留下！" else item.communityDesc)
        holder.name?.setText(item.communityName)
        // Line breaks are removed from the owner name so the count line stays on one line. A null
        // owner name stays null, and the template below then prints it as the text null.
        val text: String? = item.communityOwnerName?.replace("\n", "")
        val str: String = if (showOwner) "${text} · " else ""
        holder.count?.setText("${str}${item.communityMemberNowNum}人"
        )
        Glide.with(context!!)
                .load(ImageUrlUtils.getResizedUrl(item.mainImgUrl, imageSize, imageSize))
                .into(holder.image!!)
        // Positions 0 to 4 show a ranking image and later positions show a number, so position 7
        // shows the text "8".
        if (tagVisible) {
            holder.tagView?.visibility = View.VISIBLE
            if (position > 4) {
                holder.tagImage?.visibility = View.GONE
                holder.tagText?.visibility = View.VISIBLE
            } else {
                holder.tagImage?.visibility = View.VISIBLE
                holder.tagText?.visibility = View.GONE
            }
            // The else branch runs only for positions above 4, where the text view is the one made
            // visible.
            when (position) {
                0 -> {
                    holder.tagImage?.setImageResource(R.drawable.circle_item_one)
                }
                1 -> {
                    holder.tagImage?.setImageResource(R.drawable.circle_item_two)
                }
                2 -> {
                    holder.tagImage?.setImageResource(R.drawable.circle_item_three)
                }
                3 -> {
                    holder.tagImage?.setImageResource(R.drawable.circle_item_four)
                }
                4 -> {
                    holder.tagImage?.setImageResource(R.drawable.circle_item_five)
                }
                else -> {
                    // The displayed rank starts at 1, so it is position plus one.
                    holder.tagText?.setText((position + 1).toString())
                }
            }
        } else {
            // Only the tag container is hidden here; the image and text views inside it keep the
            // visibility set by an earlier bind.
            holder.tagView?.visibility = View.GONE
        }
        // The shared click listener reads this tag to find which row was tapped.
        holder.itemView.tag = position
    }
}
