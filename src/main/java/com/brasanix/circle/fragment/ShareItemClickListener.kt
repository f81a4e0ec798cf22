/*
 * Handles the share-menu choice for an item in the my-dynamic list: the item at index is read from
 * the list's adapter, and drawableId picks a third-party platform share, an in-app IM share or
 * copying a link. Platform shares first convert the item with ShareUtils.toRecommendedBean into a
 * new reference, then pass it along with a callback for that platform; an unmatched drawableId
 * does nothing.
 */
package com.brasanix.circle.fragment

import com.fensato.www.web.Urls
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.customviews.DownRecyclerView
import com.brasanix.tools.prefs.AppPrefs
import com.umeng.socialize.bean.SHARE_MEDIA
import android.text.TextUtils
import android.view.View
import kotlin.jvm.internal.Ref

class ShareItemClickListener(val fragment: PostMyDynamicFragment) :ItemActionListener{
    override fun onItemAction(index: Int, drawableId: Int) {
        val bean = Ref.ObjectRef<RecommendedBean.ResultBean>()
        // Throws if the fragment has no view or the list's adapter is not a RecommendedAdapter.
        bean.element = ((fragment.view!!.findViewById<View>(R.id.recyclerView) as DownRecyclerView).adapter as RecommendedAdapter).recommendedBeans?.get(index)
        if(drawableId == R.id.wx_share){
            val context = fragment.context
            if(context!=null){
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                // The WeChat and Moments callbacks also get the original item reference, while the
                // QQ, Qzone and Weibo ones get only the converted one; a missing item throws on
                // bean.element!!.
                shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                ShareUtils.shareRecommended(context,shareBean.element,SHARE_MEDIA.WEIXIN, MyDynamicWxCallback(shareBean,this,bean))
            }
        }else if(drawableId == R.id.hi_share){
            bean.element?.apply {
                // First media image, or an empty string when the item has no media.
                val picUrl = if(this.media != null && this.media.size > 0){
                    this.media[0].imageUrl
                }else{
                    ""
                }
                // Without a topic name a fixed prompt is used; otherwise the topic is wrapped in
                // hashes, so "Travel" becomes "#Travel#".
                val title = if(TextUtils.isEmpty(this.topicName)){
                    "快来看我发现了什么！"
                }else{
                    "#${topicName}#"
                }
                // Articles share with type 6 and their title, extract and cover; other items use
                // type 2 with the title, content and image chosen above.
                if("article" == this.mediaType){
                    ImShareHelper.shareImCustom(6,this.id.toString(),this.articleTitle,this.articleExtractContent,this.articleCoverImgUrl)
                }else{
                    ImShareHelper.shareImCustom(2,this.id.toString(),title,this.content,picUrl)
                }
            }
        }else if(drawableId == R.id.circle_share){
            val context = fragment.context
            if(context!=null){
                val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
                shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
                ShareUtils.shareRecommended(context,shareBean.element,SHARE_MEDIA.WEIXIN_CIRCLE, MyDynamicWxCircleCallback(shareBean,this,bean))
            }
        }else if(drawableId == R.id.qq_share){
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
            shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
            fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element,SHARE_MEDIA.QQ, MyDynamicQqCallback(this,shareBean)) }
        }else if(drawableId == R.id.qq_zone_share){
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
            shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
            fragment.context?.let { ShareUtils.shareRecommended(it, shareBean.element,SHARE_MEDIA.QZONE, MyDynamicQzoneCallback(this,shareBean)) }
        }else if(drawableId == R.id.weibo_share){
            val shareBean = Ref.ObjectRef<RecommendedBean.ResultBean>()
            shareBean.element = ShareUtils.toRecommendedBean(bean.element!!)
            fragment.context?.let { ShareUtils.shareRecommended(it,shareBean.element,SHARE_MEDIA.SINA,
                    MyDynamicSinaCallback(this,shareBean)) }
        }else if(drawableId == R.id.copy_share){
            // The link base follows mediaType; only the note link adds userReferrer itself, and
            // appendUserReferrer is applied to every link when copying. A missing item falls to
            // the note branch.
            val url = if(bean.element?.mediaType == "question"){
                "${Urls.questionUrl}id=${bean.element!!.id}"
            }else if(bean.element?.mediaType == "answer"){
                "${Urls.answerDetailUrl}id=${bean.element!!.id}"
            }else{
                "${Urls.noteDetailUrl}id=${bean.element?.id}&userReferrer=${AppPrefs.getString("userID")}"
            }
            fragment.context?.let {
                ShareUtils.copyUrl(it,ShareUtils.appendUserReferrer(url))
            }
        }
    }

}
