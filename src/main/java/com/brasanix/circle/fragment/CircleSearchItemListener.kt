/*
 * Sends the tapped search result back to the activity that opened this screen. The adapter item at
 * the tapped position is read. If it is a LatelyQuoteData, fragment.type picks which result bean
 * its fields are copied into; any other item is passed on unchanged. The result goes into the
 * "data" extra next to "type", is set with RESULT_OK, and then the host activity finishes.
 */
package com.brasanix.circle.fragment

import android.app.Activity
import android.content.Intent
import com.brasanix.circle.adapter.CircleSearchFragmentAdapter
import com.brasanix.circle.bean.ArticleSearchBean
import com.brasanix.circle.bean.CircleSearchListBean
import com.brasanix.circle.bean.LatelyQuoteData
import com.brasanix.circle.bean.PostSearchCircleBean
import com.brasanix.circle.bean.ShopGoodsData
import java.io.Serializable

class CircleSearchItemListener(private val fragment:CircleSearchFragment) : CircleSearchFragmentAdapter.OnItemSelectListener{
    override fun onItemSelected(position: Int) {
        val intent=Intent()
        intent.putExtra("type",fragment.type)
        val dataObservable=(fragment.adapter?.getItem(position))
        // Type 0 builds a PostSearchCircleBean, 1 an ArticleSearchBean, 3 a ShopGoodsData.result
        // and 4 a CircleSearchListBean; type 2 or any other value returns the LatelyQuoteData
        // itself.
        val resultData= when(dataObservable){
            is LatelyQuoteData->{
                when(fragment.type){
                    0->PostSearchCircleBean.ResultBean().apply {
                        id=dataObservable.noteId
                        content=dataObservable.noteTitle
                        nickName=dataObservable.noteAuther
                        headImgUrl=dataObservable.noteAutherHeadImg
                    }
                    1->ArticleSearchBean.ResultBean().apply {
                        // The article bean takes the note id as a string, unlike the post bean at
                        // type 0, which takes noteId directly.
                        id=dataObservable.noteId.toString()
                        nickName=dataObservable.noteAuther
                        articleTitle=dataObservable.noteTitle
                        articleExtractContent=dataObservable.articleContent
                        articleCoverImgUrl=dataObservable.noteAutherHeadImg
                    }
                    3->ShopGoodsData.result().apply {
                        virtualGoodsCode=dataObservable.goodsVirtualCode
                        imgUrl=dataObservable.goodsMainImg
                        goodsName=dataObservable.goodsName
                        normalPrice=dataObservable.goodsSellingPrise
                        lowMarketPrice=dataObservable.goodsMarketPrise.toDouble()
                    }
                    4->CircleSearchListBean.ResultBean().apply {
                        id=dataObservable.communityId
                        communityName=dataObservable.communityName
                        communityDesc=dataObservable.communityDesc
                        mainImgUrl=dataObservable.communityHeadImg
                        nickName=dataObservable.communityOwner
                        communityMemberNowNum=dataObservable.communityMemberNum
                    }
                    else->dataObservable
                }
            }
            else-> dataObservable
        }
        // The cast to a non-null Serializable throws if the item is null, for example when the
        // fragment has no adapter, or if the item does not implement Serializable.
        intent.putExtra("data", resultData as Serializable)
        // The result is set before finish so the caller receives it; if the fragment is detached
        // and activity is null, both calls are skipped.
        fragment.activity?.setResult(Activity.RESULT_OK, intent)
        fragment.activity?.finish()
    }

}
