/*
 * Binds CommendListBean.ResultBean items into rows that show either a lone catMore entry or a
 * user's head image, name, level icon and focus button. onCreateViewHolder takes the Context and a
 * 90dp size from the first parent and attaches shared click listeners that are given this adapter.
 * onBindViewHolder picks the row form from isAdd() and the focus state from hadFocus. On a bean's
 * first bind it also parses imgArray into at most three CirclePicBeans and caches them on the
 * bean.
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
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.MediaBean
import com.brasanix.config.GlobalConfig
import com.brasanix.customviews.CirclePicView
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

/**
 * beans is read by position on every bind and gives getItemCount its size.
 */
class RecommendedCircleMainItemAdapter(var beans: List<CommendListBean.ResultBean> = ArrayList()) : CircleBaseAdapter<RecommendedCircleMainItemAdapter.ViewHolder>() {

    /**
     * Set once from the first parent; the binding code uses context!!, so it relies on
     * onCreateViewHolder having run before any bind.
     */
    var context: Context? = null
        private set
    /**
     * 90dp converted to pixels, computed in the same step that captures context.
     */
    private var picSize = 0
    var selectedPosition = -1
        private set
    var listener: PostRecommendedItemAdapter.PositionListener? = null
    /**
     * Each listener is created once per adapter and shared by every holder, so clicks can only
     * tell rows apart by the position tags set during bind.
     */
    private val clickListener = RecommendedCircleClickListener(this)
    private val picClickListener = RecommendedPicClickListener(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (this.context == null) {
            this.context = parent.context
            picSize = DensityUtils.dp2px(parent.context, 90f)
        }
        val view = LayoutInflater.from(context!!).inflate(R.layout.adapter_recommended_circle_main_item, null)
        val viewHolder = ViewHolder(view)
        viewHolder.catMore.setOnClickListener(clickListener)
        viewHolder.mainHead.setOnClickListener(clickListener)
        viewHolder.focus.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = beans[position]
        // Only the last row shows right: with three items, position 2 shows it while 0 and 1 hide
        // it. Setting both states on every bind stops a recycled holder from keeping the old
        // visibility.
        holder.right.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
        // isAdd() rows show only catMore and hide every view a normal row shows, so a holder
        // recycled from a normal row doesn't carry over its head, name or tag image.
        if (bean.isAdd()) {
            holder.catMore.visibility = View.VISIBLE
            holder.mainHead.visibility = View.GONE
            holder.mainName.visibility = View.GONE
            holder.seniority.visibility = View.GONE
            holder.focus.visibility = View.GONE
            holder.tagImage.visibility = View.GONE
        } else {
            holder.catMore.visibility = View.GONE
            holder.mainHead.visibility = View.VISIBLE
            holder.mainName.visibility = View.VISIBLE
            holder.seniority.visibility = View.VISIBLE
            holder.focus.visibility = View.VISIBLE
            // The head image is requested through getSizedUrl as a square of
            // GlobalConfig.defaultSize on each side.
            Glide.with(context!!).load(ImageUrlUtils.getSizedUrl(bean.getHeadImgUrl(), GlobalConfig.defaultSize, GlobalConfig.defaultSize)).into(holder.mainHead)
            holder.mainName.text = bean.getNickName()
            // The position is stored on the name and head under tag_first and on focus as the
            // plain tag. These are rewritten on each bind because holders are reused for other
            // positions.
            holder.mainName.setTag(R.id.tag_first, position)
            holder.focus.tag = position
            holder.mainHead.setTag(R.id.tag_first, position)
            // Only the exact string "0" shows the plus icon and the stroke background. Any other
            // value, including null (== is an equality check), shows the followed state.
            if (bean.getHadFocus() == "0") {
                holder.plus.visibility = View.VISIBLE
                holder.focusText.text = "关注"
                holder.focus.contentDescription = this.context?.getString(R.string.HomePushPage_concern_push_group_master)
                holder.focus.setBackgroundResource(R.drawable.cornors_main_stroke22)
            } else {
                holder.plus.visibility = View.GONE
                holder.focusText.text = "已关注"
                holder.focus.contentDescription = this.context?.getString(R.string.HomePushPage_unconcern_push_group_master)
                holder.focus.setBackgroundResource(R.drawable.cornors_dcdcdc_solid25)
            }
            val urlList = ArrayList<CirclePicView.CirclePicBean>()
            // Parsing happens once per bean: setCirclePicBeans then stores a list, which is empty
            // when imgArray is null or empty, so later binds of the same bean skip this block.
            if (bean.getCirclePicBeans() == null) {
                var beans: MutableList<MediaBean>?
                if (!TextUtils.isEmpty(bean.getImgArray())) {
                    beans = JSON.parseArray(bean.getImgArray(), MediaBean::class.java)
                    // Keep at most three pictures
                    if (beans.size > 3) {
                        // With five images, only indices 0, 1 and 2 are copied.
                        for (i in 0 until 3) {
                            val pb = CirclePicView.CirclePicBean()
                            // toFloat().toInt() drops any fractional part, so 120.5 becomes 120.
                            pb.setHeight(beans[i].getHeight().toFloat().toInt())
                            pb.setWidth(beans[i].getWidth().toFloat().toInt())
                            pb.setUrl(beans[i].getImageUrl())
                            urlList.add(pb)
                        }
                    } else {
                        // Inside this loop, bean is the MediaBean, not the row's ResultBean.
                        for (bean in beans) {
                            val pb = CirclePicView.CirclePicBean()
                            pb.setHeight(bean.getHeight().toFloat().toInt())
                            pb.setWidth(bean.getWidth().toFloat().toInt())
                            pb.setUrl(bean.getImageUrl())
                            urlList.add(pb)
                        }
                    }
                }
                bean.setCirclePicBeans(urlList)
            }
            // Hidden first, then shown only when levelIcon starts with "http", so a null or
            // relative value leaves it hidden on a recycled holder.
            holder.tagImage.visibility = View.GONE
            val labelUrl = bean.getLevelIcon()
            if (labelUrl != null && labelUrl.startsWith("http")) {
                holder.tagImage.visibility = View.VISIBLE
                Glide.with(context!!).load(labelUrl).into(holder.tagImage)
            }
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    open class ViewHolder : RecyclerView.ViewHolder {
        val right: View
        val catMore: TextView
        val mainHead: ImageView
        val mainName: TextView
        val focus: View
        private val content: TextView
        val seniority: View
        val plus: View
        val focusText: TextView
        val tagImage: ImageView

        /**
         * Each child is looked up once by id here, so binds don't repeat findViewById.
         */
        constructor(itemView: View) : super(itemView) {
            right = itemView.findViewById(R.id.right)
            catMore = itemView.findViewById(R.id.catMore)
            mainHead = itemView.findViewById(R.id.main_head)
            mainName = itemView.findViewById(R.id.main_name)
            focus = itemView.findViewById(R.id.focus)
            content = itemView.findViewById(R.id.content)
            seniority = itemView.findViewById(R.id.seniority)
            plus = itemView.findViewById(R.id.plus)
            focusText = itemView.findViewById(R.id.focusText)
            tagImage = itemView.findViewById(R.id.tag)
        }
    }
}
