/*
 * Renders a horizontal list of circle-leader cards from beans. Each card is either a more card
 * (isAdd) or a leader card with an avatar, name, fan and post counts, a follow button, up to three
 * pictures and an optional level icon. Holders are inflated with click listeners that are shared
 * by all rows, and binding writes the row position into view tags and the pic view, so each
 * clickable view carries its row. Picture data is parsed lazily from each bean's imgArray JSON and
 * cached on the bean.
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
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

/**
 * 推荐圈子主笔  圈子领域下的主笔
 */
class RecommendedCircleLeaderAdapter (var beans: List<CommendListBean.ResultBean> = ArrayList()) :  CircleBaseAdapter<RecommendedCircleLeaderAdapter.ViewHolder>() {

    /**
     * Captured from the first parent and reused for inflation, Glide and string lookups. Binding
     * dereferences it with !!, which holds because RecyclerView creates a holder before binding
     * it.
     */
    var context: Context? = null
    private var imageSize: Int = 0
    var listener: PostRecommendedItemAdapter.PositionListener? = null
    var currentPosition = -1
    /**
     * One listener instance serves the more, avatar and follow views of every holder. Besides this
     * adapter, the only row information on those views is the position tag written during binding.
     */
    private val itemClickListener = RecommendedClickListener(this)
    private val picItemListener = CircleLeaderPicClickListener(this)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
            imageSize = DensityUtils.dp2px(context, 90f)
        }
        val inflate = LayoutInflater.from(context).inflate(R.layout.adapter_recommended_circle_leader, null)
        val viewHolder = ViewHolder(inflate)
        //点击更多
        viewHolder.catMoreView.setOnClickListener(itemClickListener)
        //主笔头像点击
        viewHolder.mainHeadView.setOnClickListener(itemClickListener)
        //关注
        viewHolder.focusView.setOnClickListener(itemClickListener)
        //图集点击
        viewHolder.circlePicView.setPoint(true)
        viewHolder.circlePicView.setOnCirclePicItemLensenter(picItemListener)
        return viewHolder
    }

    /**
     * Suppresses lint's warning about keeping the position argument, which is stored in view tags
     * below.
     */
    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = beans[position]
        // Only the last row shows the trailing spacer; with 4 beans, that is position 3.
        holder.rightView.visibility = if (position == itemCount -1){
            View.VISIBLE
        }else{
            View.GONE
        }

        // isAdd beans render as the more card: among the toggled views, only catMoreView stays
        // visible.
        if (bean.isAdd) {
            //点击更多
            holder.catMoreView.visibility = View.VISIBLE
            //主笔头像点击
            holder.mainHeadView.visibility = View.GONE
            //主笔姓名
            holder.mainNameView.visibility = View.GONE
            //关注整体点击
            holder.seniorityView.visibility = View.GONE
            holder.focusView.visibility = View.GONE
            //图集
            holder.circlePicView.visibility = View.GONE
            holder.tagView.visibility = View.GONE

        } else {
            //点击更多
            holder.catMoreView.visibility = View.GONE
            //主笔头像点击
            holder.mainHeadView.visibility = View.VISIBLE
            //主笔姓名
            holder.mainNameView.visibility = View.VISIBLE
            //关注整体点击
            holder.seniorityView.visibility = View.VISIBLE
            holder.focusView.visibility = View.VISIBLE


            //头像的加载
            Glide.with(context!!)
                    .load(ImageUrlUtils.getScaledUrl(bean?.headImgUrl,GlobalConfig.defaultSize, GlobalConfig.defaultSize))
                    .into(holder.mainHeadView)
            //名字
            holder.mainNameView.text = bean.nickName
            holder.fansCountView.text = "粉丝 ${bean.totalFans}"
            holder.releaseCountView.text = "动态 ${bean.totalNote}"

            //图集点击的 position
            holder.mainNameView.setTag(R.id.tag_first, position)
            // The pic view and follow button take the position as the plain tag, while the name
            // and avatar store it under the R.id.tag_first key. These are separate slots, so a
            // value set one way is not returned by the other.
            holder.circlePicView.tag = position
            holder.focusView.tag = position
            holder.mainHeadView.setTag(R.id.tag_first,position)
            //关注问题
            if (bean.hadFocus == "0") {
                //未关注
                holder.plusView.visibility = View.VISIBLE
                // Reached only when hadFocus is exactly the string "0"; any other value, null
                // included, takes the followed branch below.
                holder.focusTextView.text = "关注"
                holder.focusTextView.contentDescription = this@RecommendedCircleLeaderAdapter.context?.getString(R.string.HomePushPage_concern_push_group_master)
                holder.focusView.setBackgroundResource(R.drawable.cornors_main_stroke22)
            } else {
                //已关注
                holder.plusView.visibility = View.GONE
                holder.focusTextView.text = "已关注"
                holder.focusTextView.contentDescription = this@RecommendedCircleLeaderAdapter.context?.getString(R.string.HomePushPage_unconcern_push_group_master)
                holder.focusView.setBackgroundResource(R.drawable.cornors_dcdcdc_solid25)
            }
            // Pictures are built once per bean and cached in circlePicBeans, so rebinding skips
            // JSON parsing. An empty imgArray caches an empty list, which also stops later
            // parsing.
            if (bean?.circlePicBeans == null) {
                val list = ArrayList<CirclePicView.CirclePicBean>()
                if(!TextUtils.isEmpty(bean.imgArray)){
                    val strings: List<MediaBean> = JSON.parseArray(bean.imgArray, MediaBean::class.java)
                    // At most three pictures are kept: with five entries, only indices 0–2 are
                    // mapped.
                    if (strings.size > 3) {
                        (0 until 3).mapTo(list) { CirclePicView.CirclePicBean().apply {
                                // Width and height pass through toFloat().toInt(), which drops any
                                // fraction; for example, 120.5 becomes 120.
                                height = strings[it].height.toFloat().toInt()
                                width = strings[it].width.toFloat().toInt()
                                url = strings[it].imageUrl
                            }
                        }
                    } else {
                        strings.mapTo(list) { CirclePicView.CirclePicBean().apply {
                                height = it.height.toFloat().toInt()
                                width = it.width.toFloat().toInt()
                                url = it.imageUrl
                            }

                        }
                    }
                }
                bean?.circlePicBeans = list
            }
            holder.circlePicView.currentPosition = position
            holder.circlePicView.setData(bean?.circlePicBeans)


            //领域类别标签
            holder.tagView.visibility = View.GONE
            // tagView was just reset to gone, which clears any icon left by the row this holder
            // showed before. It reappears only for a levelIcon starting with http; null or other
            // values leave it hidden.
            bean.levelIcon?.let {
                if (it.startsWith("http")){
                    holder.tagView.visibility = View.VISIBLE
                    Glide.with(context!!).load(it).into(holder.tagView)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        // Unlike the single-row sections, the count follows beans, including any isAdd entry.
        return beans.size
    }

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Trailing spacer, shown only on the last row.
         */
        val rightView: View = itemView.findViewById(R.id.right)
        //点击更多
        val catMoreView: TextView = itemView.findViewById(R.id.catMore)
        //主笔头像点击
        val mainHeadView: ImageView = itemView.findViewById(R.id.main_head)
        //主笔姓名
        val mainNameView: TextView = itemView.findViewById(R.id.main_name)
        val focusView: View = itemView.findViewById(R.id.focus)
        //关注人数
        val fansCountView: TextView = itemView.findViewById(R.id.fans_count)
        //动态数量
        val releaseCountView: TextView = itemView.findViewById(R.id.release_count)
        //图集
        val circlePicView: CirclePicView = itemView.findViewById(R.id.circlePicView)
        //关注整体点击
        val seniorityView: View = itemView.findViewById(R.id.seniority)
        //关注加号
        val plusView: View = itemView.findViewById(R.id.plus)
        //关注文本
        val focusTextView: TextView = itemView.findViewById(R.id.focusText)
        //领域图标
        val tagView: ImageView = itemView.findViewById(R.id.tag)
    }


}
