/*
 * Binds each answer row of a question result. The row's tag holds the item for a shared
 * SearchQAClickListener. articleExtractContent is shown with the searchString match colored, in
 * the same way as question titles. The first media entry's image is loaded with Glide, or the
 * image view is hidden when there is no media.
 */
package com.brasanix.circle.adapter

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.miteria.common.utils.colorSpan
import com.brasanix.circle.R
import com.brasanix.circle.bean.QuestionBean
import com.brasanix.customviews.RoundImageView

class SearchQAItemAdapter(private val searchString: String = "") : BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.adapter_search_qa_item) {
	private val clickListener = SearchQAClickListener(this)

	override fun convert(helper: BaseViewHolder?, item: QuestionBean?) {
		helper?.let {
			// Every row uses the same listener instance and is told apart only by the item stored
			// in the tag.
			it.itemView.setOnClickListener(clickListener)
			// The tag is set before the null check on item, so a null item leaves a null tag.
			it.itemView.tag = item
			item?.let {
				val title = helper.getView<TextView>(R.id.title)

				// Example: content "use coroutines" with search "coroutines" gives index 4 and
				// range 4..14. An empty search gives 0..0.
				val titleIndex = it.articleExtractContent.indexOf(searchString)
				if (titleIndex >= 0) {
					title.colorSpan(it.articleExtractContent, IntRange(titleIndex, titleIndex + searchString.length))
				} else {
					title.text = it.articleExtractContent
				}

				val img = helper.getView<RoundImageView>(R.id.img)
				val imgBean = it.mediaBean
				// A null or empty mediaBean hides the image. Otherwise only index 0 is loaded, and
				// any further entries are not shown.
				if (imgBean == null || imgBean.size == 0) {
					img?.visibility = View.GONE
				} else {
					img?.visibility = View.VISIBLE

					Glide.with(mContext).load(imgBean[0]?.imageUrl)
						.into(img)
				}
			}

			val line = helper.getView<View>(R.id.line)
			if (it.position == itemCount - 1) {
				if (line?.visibility == View.GONE) {
				}
			} else {
				if (line?.visibility == View.VISIBLE) {
				}
			}
		}
	}
}
