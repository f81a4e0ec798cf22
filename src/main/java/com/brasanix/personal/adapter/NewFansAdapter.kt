/*
 * Binds each NewsFansData.ResultBean to a list row and fills in the sender's avatar, name, send
 * time, level badge, fan and dynamic counts, and a follow button. The button's icon, label, text
 * colour and background are chosen from the userFollowRelation string. CareViewHolder looks up
 * every row view once, when it is constructed. Each later convert call writes to those cached
 * fields instead of searching the layout again.
 */
package com.brasanix.personal.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.CircleImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.NewsFansData

class NewFansAdapter(data: List<NewsFansData.ResultBean>) :BaseQuickAdapter<NewsFansData.ResultBean,NewFansAdapter.CareViewHolder>(R.layout.adapter_item_care_fans2,data){

    /**
     * Every write is null-guarded on both helper and item, so a null item leaves the row's views
     * holding whatever they showed before.
     */
    override fun convert(helper: CareViewHolder?, item: NewsFansData.ResultBean?) {
        helper?.headImage?.let {
            ViewUtils.loadUrlWithPlaceholder(it,item?.senderHeadImgUrl,R.drawable.icon_default_head)
        }
        helper?.nickName?.text = item?.senderName
        helper?.timeText?.text = item?.sendTime
        // The badge is loaded only when ownerLevelImg is non-null. When it is null, the levelImage
        // view is not touched.
        item?.ownerLevelImg?.let {
            if (helper != null) {
                helper.levelImage?.let { imageView ->
                    ViewUtils.loadUrl(imageView,imageView.context,it)
                }
            }
        }
        // toString on a nullable value gives the text "null" when item or the count is null. For
        // example, a null fansNum shows "null" rather than "0".
        helper?.fansNumText?.text = item?.fansNum.toString()
        helper?.trendsNumText?.text = item?.dynamicNum.toString()
        // Relations map to two styles. "both" shows the mutual icon and "follow" shows the
        // unfollow icon, each with grey text on an outlined background. "star" and "none" hide the
        // icon and use white text on a solid red background. Any other value, including null,
        // changes none of the button views.
        if(item?.userFollowRelation == "both"){
            helper?.buttonIcon?.visibility = View.VISIBLE
            helper?.buttonIcon?.let {
                ViewUtils.loadResource(it,mContext,R.drawable.ic_care_both)
            }
            helper?.buttonText?.text = "相互关注"
            helper?.buttonText?.setTextColor(mContext.resources.getColor(R.color.color_666666))
            helper?.buttonLayout?.background = mContext.resources.getDrawable(R.drawable.cornors_999999_storke_15)
        }else if(item?.userFollowRelation == "star"){
            helper?.buttonIcon?.visibility = View.GONE
            helper?.buttonText?.text = "关注"
            helper?.buttonText?.setTextColor(mContext.resources.getColor(R.color.white))
            helper?.buttonLayout?.background = mContext.resources.getDrawable(R.drawable.cornors_ff412e_solid25)
        }else if(item?.userFollowRelation == "follow"){
            helper?.buttonIcon?.visibility = View.VISIBLE
            helper?.buttonIcon?.let {
                ViewUtils.loadResource(it,mContext,R.drawable.ic_care_no)
            }
            helper?.buttonText?.text = "取消关注"
            helper?.buttonText?.setTextColor(mContext.resources.getColor(R.color.color_666666))
            helper?.buttonLayout?.background = mContext.resources.getDrawable(R.drawable.cornors_999999_storke_15)
        }else if(item?.userFollowRelation ?: null == "none"){
            helper?.buttonIcon?.visibility = View.GONE
            helper?.buttonText?.text = "关注"
            helper?.buttonText?.setTextColor(mContext.resources.getColor(R.color.white))
            helper?.buttonLayout?.background = mContext.resources.getDrawable(R.drawable.cornors_ff412e_solid25)
        }
    }

    /**
     * This is an inner class so it belongs to an adapter instance. Its fields stay null only if
     * the layout lacks the matching id.
     */
    inner class CareViewHolder(view: View) : BaseViewHolder(view) {
        var headImage: CircleImageView?=null
        var levelImage: ImageView? = null
        var nickName: TextView?=null
        var timeText: TextView?=null
        var fansNumText: TextView?=null
        var trendsNumText: TextView?=null
        var buttonIcon: ImageView?=null
        var buttonText: TextView?=null
        var buttonLayout: View?=null
        var pointView: View?=null
        /**
         * Property initializers and init blocks run in declaration order. Because the `= null`
         * initializers above come before this block, the views assigned here are kept. If the
         * fields were declared below init, their initializers would reset them to null.
         */
        init {
            initViews(view)
        }

        private fun initViews(view: View) {
            headImage = getView(R.id.iv_user_head)
            levelImage = getView(R.id.ivLevel)
            nickName = getView(R.id.tv_nickName)
            timeText = getView(R.id.tv_time)
            fansNumText = getView(R.id.tv_fans_num)
            trendsNumText = getView(R.id.tv_trends_num)
            buttonIcon = getView(R.id.iv_button)
            buttonText = getView(R.id.tv_button)
            buttonLayout = getView(R.id.button_layout)
            pointView = getView(R.id.view_point)
        }
    }
}
