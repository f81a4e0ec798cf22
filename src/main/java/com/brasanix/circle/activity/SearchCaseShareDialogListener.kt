/*
 * Handles an action chosen in the share dialog for one search result. index picks a
 * RecommendedBean.ResultBean from the activity's adapter, and drawable carries the view id of the
 * chosen action. Platform shares convert the item with ShareUtils.toRecommendedBean and call
 * shareRecommended with the matching SHARE_MEDIA and callback. Copy builds a link for the
 * clipboard, and hi_share sends a custom in-app message through ImShareHelper.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import com.fensato.www.web.Urls
import com.fensato.www.utils.ImShareHelper
import com.brasanix.circle.R
import com.brasanix.circle.bean.MediaBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.share.ShareUtils
import com.brasanix.tools.prefs.AppPrefs
import com.umeng.socialize.bean.SHARE_MEDIA

class SearchCaseShareDialogListener(val activity: SearchCaseShareActivity) : ItemActionListener {
    override fun onItemAction(index: Int, drawable: Int) {
        val bean = activity.adapter?.items?.get(index) as RecommendedBean.ResultBean
        when (drawable) {
            R.id.wx_share -> {
                var recommendBean = ShareUtils.toRecommendedBean(bean)
                // The two WEIXIN callbacks also get the original item, while the QQ, QZONE and
                // SINA callbacks get only this listener and the converted bean.
                ShareUtils.shareRecommended(activity, recommendBean, SHARE_MEDIA.WEIXIN, SearchCaseShareWxCallback(recommendBean,this,bean));
            }
            R.id.circle_share -> {
                var recommendBean = ShareUtils.toRecommendedBean(bean)
                ShareUtils.shareRecommended(activity, recommendBean, SHARE_MEDIA.WEIXIN_CIRCLE, SearchCaseShareWxCircleCallback(recommendBean,this,bean));
            }
            R.id.qq_share -> {
                var recommendBean = ShareUtils.toRecommendedBean(bean)
                ShareUtils.shareRecommended(activity, recommendBean, SHARE_MEDIA.QQ, SearchCaseShareQqCallback(this,recommendBean));
            }
            R.id.qq_zone_share -> {
                var recommendBean = ShareUtils.toRecommendedBean(bean)
                ShareUtils.shareRecommended(activity, recommendBean, SHARE_MEDIA.QZONE, SearchCaseShareQzoneCallback(this,recommendBean));
            }
            R.id.weibo_share -> {
                var recommendBean = ShareUtils.toRecommendedBean(bean)
                ShareUtils.shareRecommended(activity, recommendBean, SHARE_MEDIA.SINA, SearchCaseShareWeiboCallback(this,recommendBean));
            }
            R.id.copy_share -> {
                // question and answer items use their own base URL plus the id. Any other
                // mediaType uses the note detail URL plus the stored userID and the item's
                // tbkRelationId. appendUserReferrer is applied to whichever link was built.
                var url : String
                if (bean.mediaType == "question") {
                    url = Urls.questionUrl+"id="+bean.id
                } else if (bean.mediaType == "answer"){
                    url = Urls.answerDetailUrl+"id="+bean.id
                }
                else{
                    url = Urls.noteDetailUrl+"id="+bean.id+"&userReferrer=" + AppPrefs.getString("userID") +"&relationId="+ bean.tbkRelationId
                }
                ShareUtils.copyUrl(activity, ShareUtils.appendUserReferrer(url));
            }
            R.id.hi_share -> {
                //分享
                var url: String = ""
                if (bean.media != null && bean.media.size > 0) {
                    url = (bean.media.get(0) as MediaBean).imageUrl
                }
                var content: String
                if (TextUtils.isEmpty(bean.topicName)) {
                    //展示内容
                    content = "快来看我发现了什么！"
                } else
                    content = "#" + bean.topicName + "#"
                // Articles go as type 6 with their own title, extract and cover image. Every other
                // item goes as type 2 with the title, content and image built above.
                if("article" == bean.mediaType)
                    ImShareHelper.shareImCustom(6, bean.id.toString(), bean.articleTitle, bean.articleExtractContent, bean.articleCoverImgUrl)
                else
                    ImShareHelper.shareImCustom(2, bean.id.toString(), content, bean.content, url)
            }
        }
    }
}
