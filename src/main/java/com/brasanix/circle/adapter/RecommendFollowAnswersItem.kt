/*
 * Binds followed-question answer rows with the question text, a count of other answers, the answer
 * content, and the first attached image if there is one. Taps on the question and on the count are
 * registered as child clicks, so the owning BaseQuickAdapter's child-click listener receives them.
 */
package com.brasanix.circle.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.HomeFollowAnswerBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class RecommendFollowAnswersItem : BaseQuickAdapter<HomeFollowAnswerBean.ResultBean, BaseViewHolder>(R.layout.adapter_recommend_follow_question_new) {

    override fun convert(helper: BaseViewHolder?, item: HomeFollowAnswerBean.ResultBean?) {
        // With a null holder or item nothing is set, so the row keeps whatever it last showed.
        if (helper != null && item != null) {
            helper.setText(R.id.tvQuestion, item.questionContent)
            helper.setText(R.id.tvQuestionCount, "其他${item.newAswerNum}个回答")
            val ivContent = helper.getView<ImageView>(R.id.ivContent)
            helper.addOnClickListener(R.id.tvQuestion)
            helper.addOnClickListener(R.id.tvQuestionCount)
            helper.setText(R.id.tvAnswers, item.content)
            // Only the first image of imgArr is shown, requested as a 110dp square; an empty array
            // hides the view, so a recycled row shows no earlier image.
            if (item.imgArr.isNotEmpty()) {
                ivContent.visibility = View.VISIBLE
                Glide.with(mContext).load(ImageUrlUtils.getImageUrl(item.imgArr[0].imageUrl ,DensityUtils.dp2px(mContext,110f), DensityUtils.dp2px(mContext,110f)))
                        .placeholder(R.drawable.default_image).into(ivContent)
            } else {
                ivContent.visibility = View.GONE
            }
        }
    }
}
