/*
 * Routes taps on rows of a GoodsReviewItemAdapter shown in a GoodsReviewItemFragment. A row tap
 * opens PersonalDetailsActivity for that row's user. A praise tap hands the row's user id,
 * position and item id to the fragment's presenter through likeNote.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.circle.adapter.GoodsReviewItemAdapter
import com.brasanix.circle.bean.RecommendedBean

class GoodsReviewItemListener(private val fragment: GoodsReviewItemFragment) : GoodsReviewItemAdapter.OnReviewItemListener {

    override fun onItemClick(adapter: GoodsReviewItemAdapter, position: Int) {
        // The cast throws if the row is not a ResultBean, or if dataList is null, because null
        // cannot be cast to a non-null type. The !! below throws if the row has no appUserid.
        val itemData = adapter.dataList?.get(position) as RecommendedBean.ResultBean
        (fragment.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
            .putIntentExtra("user_id", itemData.appUserid!!)
            .start()
    }

    override fun onPraiseClick(adapter: GoodsReviewItemAdapter, position: Int) {
        val userData = adapter.dataList?.get(position) as RecommendedBean.ResultBean
        // The safe call means no like is sent while the fragment has no presenter.
        fragment.mPresenter?.likeNote(userData.appUserid.toString(), position, userData.id.toString())
    }
}
