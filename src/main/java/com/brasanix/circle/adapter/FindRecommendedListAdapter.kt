/*
 * Binds a list of circle records to rows of the adapter_circle_list layout. onCreateViewHolder
 * captures the parent's context once, converts a 70dp image size to pixels, wraps the inflated row
 * in the local ViewHolder and attaches clickHandler to the row and its exit view. onBindViewHolder
 * then fills each row's text, divider, exit button and image, and tags the row and exit view with
 * the row's position so a click handler can recover the item. The row count follows beans, and a
 * null list gives zero rows.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.brasanix.circle.R
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import java.util.ArrayList

/**
 * 圈子列表
 */
class FindRecommendedListAdapter(beans: ArrayList<CircleListBean.ResultBean>?)
    : BaseDelegateAdapter(null, null, 0, 0, 0) {


    var listener: OnItemChildClickListener? = null
        private set
    var beans: ArrayList<CircleListBean.ResultBean>? = beans
        private set
    var context2: Context? = null
    private var clickHandler: FindRecommendedListClickListener? = null

    private var useFirstLine: Boolean = false//分割线展示规则
    private var showOwnerName: Boolean = false//是否显示圈主名称，否则只显示人数
    private var showExit: Boolean = false//是否显示退出按钮

    private var imageSize: Int = 0

    /**
     * The context and pixel size are captured only on the first call and reused by every bind. For
     * example, 70dp at density 2 gives 140px. layoutId must be set before super.onCreateViewHolder
     * so the base class inflates that layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context2 == null) {
            context2 = parent.context
            context = context2
            imageSize = DensityUtils.dp2px(context2, 70f)
        }

        layoutId = R.layout.adapter_circle_list
        var viewHolder = super.onCreateViewHolder(parent, viewType)
        val holder = ViewHolder(viewHolder.itemView)
        holder.itemView?.setOnClickListener(clickHandler)
        holder.exitView?.setOnClickListener(clickHandler)

        return holder
    }


    override fun onBindViewHolder(holder2: com.chad.library.adapter.base.BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder2, position)
        var holder = holder2 as ViewHolder
        // getItemCount returns zero while beans is null, so a bind call only happens for an index
        // inside the list.
        val item = beans!![position]

        // Each row shows at most one of the two divider views, and the last row shows neither.
        // With 3 items, positions 0 and 1 show a divider and position 2 hides it.
        if (useFirstLine) {
            holder.lineView?.apply {
                visibility =
                        if (position == itemCount - 1) View.GONE else View.VISIBLE
            }
            holder.lineTwoView?.apply {
                visibility = View.GONE
            }
        } else {
            holder.lineTwoView?.apply {
                visibility =
                        if (position == itemCount - 1) View.GONE else View.VISIBLE
            }
            holder.lineView?.apply {
                visibility = View.GONE
            }
        }

        holder.contentView?.text = if (TextUtils.isEmpty(item.communityDesc)) "圈主很懒哦，什么也没留下！" else item.communityDesc
        holder.nameView?.text = item.communityName
        // When showOwnerName is set, the owner name and a separator come before the member count;
        // for example, owner "A" with 12 members gives "A · 12人", and otherwise the text is just
        // "12人".
        holder.countView?.text = (if (showOwnerName) StringBuilder().append(item.communityOwnerName).append(" · ") else StringBuilder()).append(item.communityMemberNowNum).append('人').toString()
        holder.exitView?.visibility = if (showExit) View.VISIBLE else View.GONE

        val imgUrl = if (item != null) item.mainImgUrl else null
        // The image is requested as a square of imageSize pixels on each side, built into the URL
        // by buildSizedUrl.
        Glide.with(context2!!).load(ImageUrlUtils.buildSizedUrl(imgUrl, imageSize, imageSize)).into(holder.imageView)

        // These tags hold the adapter position that a click handler reads back from the clicked
        // view.
        holder.itemView?.tag = position
        holder.exitView?.tag = position
    }


    override fun getItemCount(): Int {
        return beans?.size ?: 0
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(
            adapter: FindRecommendedListAdapter,
            position: Int
        )
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val nameView = itemView.findViewById<TextView>(R.id.name)
        val imageView = itemView.findViewById<ImageView>(R.id.img)
        val contentView = itemView.findViewById<TextView>(R.id.content)
        val countView = itemView.findViewById<TextView>(R.id.count)
        val lineView = itemView.findViewById<View>(R.id.line)
        val lineTwoView = itemView.findViewById<View>(R.id.lineTwo)
        val exitView = itemView.findViewById<View>(R.id.exit)
    }
}
