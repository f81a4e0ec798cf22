/*
 * Routes taps from the goods review search list: tapping an item opens the author's personal page,
 * and tapping praise asks the screen's presenter to like that item.
 */
package com.brasanix.circle.activity

import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.adapter.GoodsReviewItemAdapter
import com.brasanix.circle.bean.RecommendedBean

class GoodsReviewActionListener(val activity: SearchGoodsReviewActivity) : GoodsReviewItemAdapter.OnReviewItemListener{

    override fun onItemClick(adapter: GoodsReviewItemAdapter, position: Int) {
        // The row at position is cast to RecommendedBean.ResultBean, and appUserid must be
        // non-null here or the !! throws.
        val data = adapter.dataList?.get(position) as RecommendedBean.ResultBean
        val intentBuilder = activity.createIntentBuilder(PersonalDetailsActivity::class.java)
        intentBuilder.putIntentExtra("user_id",data.appUserid!!)
        intentBuilder.start()
    }

    override fun onPraiseClick(adapter: GoodsReviewItemAdapter, position: Int) {
        val data = adapter.dataList?.get(position) as RecommendedBean.ResultBean
        // The row position is passed along with the user id and item id.
        activity.mPresenter?.likeInterest(data.appUserid.toString()
                ,position
                ,data.id.toString())
    }
}
