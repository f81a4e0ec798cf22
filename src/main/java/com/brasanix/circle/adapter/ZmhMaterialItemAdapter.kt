/*
 * List adapter for material notes. Each bind fills the author, text and time views, shows either a
 * picture grid or a single video depending on the media type, and attaches listeners. The item and
 * video listeners reach back into the adapter through the companion accessors, and the item
 * listener reads the row position stored in a Ref captured here.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.loadUrlWithPlaceholder
import com.brasanix.circle.R
import com.brasanix.circle.bean.MediaBean
import com.brasanix.circle.bean.NoteEntityData
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.CircleVideoView
import kotlin.jvm.internal.Ref

class ZmhMaterialItemAdapter: BaseQuickAdapter<NoteEntityData.ResultBean, BaseViewHolder>(R.layout.item_zmh_material) {

    companion object {
        // gives the item listeners access to the adapter's protected context
        @JvmStatic
        fun contextOf(adapter: ZmhMaterialItemAdapter): Context? = adapter.mContext

        // gives the item listeners access to the adapter's protected data list
        @JvmStatic
        fun dataOf(adapter: ZmhMaterialItemAdapter): List<NoteEntityData.ResultBean> = adapter.mData
    }

    override fun convert(helper: BaseViewHolder, item: NoteEntityData.ResultBean) {
        // Holds the position read at bind time; the item click listener keeps this Ref and looks
        // up the data by it.
        val position = Ref.IntRef()
        position.element = helper.adapterPosition
        val circlePicView = helper.getView<CirclePicView>(R.id.circlePicView)
        val circleVideoView = helper.getView<CircleVideoView>(R.id.circleVideoView)
        val ivHead = helper.getView<ImageView>(R.id.iv_head)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        ivHead?.let {
            it.loadUrlWithPlaceholder(item.appUserHeadImg, R.drawable.icon_default_head)
        }
        tvName.text = item.appUserName
        // Empty or null content hides the text view; visibility is set in both branches because
        // row views are reused.
        if (TextUtils.isEmpty(item.content)){
            tvContent.visibility = View.GONE
        }else{
            tvContent.visibility = View.VISIBLE
            tvContent.text = item.content
        }
        tvTime.text = item.showTime
        val media = item.media
        // Null or empty media hides both media views whatever the media type.
        if (media.isNullOrEmpty()){
            circlePicView.visibility = View.GONE
            circleVideoView.visibility = View.GONE
        }else if (item.mediaType == "image"){
            circlePicView.visibility = View.VISIBLE
            circleVideoView.visibility = View.GONE
            val tempList = ArrayList<CirclePicView.CirclePicBean>()
            tempList.clear()
            for (meadiaBean in item.media){
                val circlePicBean = CirclePicView.CirclePicBean()
                circlePicBean.url = meadiaBean.imageUrl
                // Truncates toward zero, so a width of 720.9 becomes 720.
                circlePicBean.width = meadiaBean.width.toFloat().toInt()
                circlePicBean.height = meadiaBean.height.toFloat().toInt()
                circlePicBean.tagList = meadiaBean.tagList
                tempList.add(circlePicBean)
            }
            circlePicView.setData(tempList)
            // The bean captured here supplies the author and post fields when a picture is tapped.
            circlePicView.setOnCirclePicItemLensenter(NoteMediaPicClickListener(item as NoteEntityData.ResultBean))
        }else if (item.mediaType == "video"){
            circlePicView.visibility = View.GONE
            circleVideoView.visibility = View.VISIBLE
            // Only the first media entry is shown for a video note.
            val videoBean = item.media!![0] as MediaBean
            val imageUrl = videoBean.imageUrl
            val playUrl = videoBean.playUrl
            val width = videoBean.width.toFloat().toInt()
            val height = videoBean.height.toFloat().toInt()
            // The row position is handed to the video view as well.
            circleVideoView.bindVideo(imageUrl, playUrl, width, height, position.element)
            circleVideoView.setOnCircleVideoItemLensenter (MaterialVideoClickListener(this))

        }else{
            // Any other media type hides both views.
            circlePicView.visibility = View.GONE
            circleVideoView.visibility = View.GONE
        }
        // These ids are delivered to the adapter's item child click listener rather than handled
        // here.
        helper.addOnClickListener(R.id.share_layout)
        helper.addOnClickListener(R.id.save_layout)
        helper.addOnClickListener(R.id.copy_layout)
        // A new listener is attached on every bind so that it holds this row's position Ref.
        helper.itemView.setOnClickListener(MaterialItemClickListener(this, position))
    }

}
