/*
 * Turns messages sent from a web page through the JS bridge into native actions on the screen that
 * hosts the article header. Each message is a JSON object with a "fun" name and a "param" object,
 * and "param" holds a nested "data" object. For "nativeui.jump", the "type" in "param" picks a
 * router path or intent target, and the "id" in "data" identifies what to open. Some jump types
 * first report the click through the host activity's comment presenter, and several record a click
 * label with the tracker. The bridge callback is not used.
 */
package com.brasanix.circle.dismantling

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.fensato.www.jsbridge.BridgeHandler
import com.fensato.www.jsbridge.BridgeCallback
import com.fensato.www.utils.createIntentBuilder
import com.fensato.www.utils.startTmProduct
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.presenter.CommentPresenter
import com.brasanix.customviews.video.VideoPlayActivity
import com.brasanix.tools.log.Logger

internal class JsBridgeHandler(private val headView: ArticleHeadView) : BridgeHandler {

    override fun handle(data: String?, callback: BridgeCallback?) {
        Logger.info("lk", "handler = submitFromWeb, data from web = $data")
        // Both "param" and "param.data" are read before the function name is checked, so every
        // message is expected to carry them.
        val jsonObject = JSON.parseObject(data)
        val jumpObject = jsonObject.getJSONObject("param")
        val parameterObject = jumpObject.getJSONObject("data")
        val funName = jsonObject.getString("fun")

        when (funName) {
            "nativeui.jump" -> {// 跳转帖子，圈子，商品
                // All jump types use the same "id" field from "data"; its meaning depends on
                // "type".
                val id = parameterObject.getString("id")
                when (jumpObject.getString("type")) {
                    "article" -> {
                        // The "article" and "essay" types open the same comment-list route and
                        // differ only in skip_page_type, 11 versus 22. Both record the same post
                        // click label.
                        ARouter.getInstance()
                                .build("/circle/comment/list")
                                .withString("post_id", id)
                                .withInt("skip_page_type", 11)
                                .navigation(headView.context)
                        Tracker.trackClick(headView.context?.getString(R.string.EssayltemPage_click_post_label))
                    }
                    "essay" -> {
                        ARouter.getInstance()
                                .build("/circle/comment/list")
                                .withString("post_id", id)
                                .withInt("skip_page_type", 22)
                                .navigation(headView.context)
                        Tracker.trackClick(headView.context?.getString(R.string.EssayltemPage_click_post_label))
                    }
                    "topic" -> {//点击话题进入话题详情页
                        // The "topic", "goods" and "tbGoods" branches cast the header's context to
                        // CommentsListActivity, so any other host context throws
                        // ClassCastException here.
                        val activity = (headView.context as CommentsListActivity)
                        activity.createIntentBuilder(TopicHomeActivity::class.java)?.let {
                            // The id must be present, because the non-null assertion throws if it
                            // is not.
                            it.putIntentExtra(TopicHomeActivity.topicIdKey, id!!)
                            it.start()
                        }
                    }
                    "goods" -> {
                        val activity = (headView.context as CommentsListActivity)
                        activity.getCommentsPresenter()?.let {
                            // Records the product click against the current post, using the
                            // post_id from the activity's launching intent. The kind is "article"
                            // in this branch and "tbgoods" in the next.
                            it.reportComment(activity.intent.getStringExtra("post_id"), id, "article")
                        }
                        ARouter.getInstance().build("/mall/shop/product/details")
                                .withString("proId", id)
                                .navigation(headView.context)
                        Tracker.trackClick(headView.context?.getString(R.string.EssayltemPage_click_product_label))
                    }
                    "groups" -> {
                        ARouter.getInstance().build("/circle/detail")
                                .withString("circle_id", id)
                                .navigation(headView.context)
                        Tracker.trackClick(headView.context?.getString(R.string.EssayltemPage_click_group_label))
                    }
                    "tbGoods" -> {
                        var parentNodePk: CommentPresenter? = null
                        val activity = (headView.context as CommentsListActivity)
                        activity.getCommentsPresenter()?.let { parentNodePk = it }
                        parentNodePk?.reportComment(activity.intent.getStringExtra("post_id"), id, "tbgoods")
                        // The coupon and rate fields are passed to startTmProduct as they are, and
                        // any that are absent from "data" are null.
                        val couponAmount = parameterObject.getString("couponAmount")
                        val couponStartTime = parameterObject.getString("couponStartTime")
                        val couponEndTime = parameterObject.getString("couponEndTime")
                        val couponShareUrl = parameterObject.getString("couponShareUrl")
                        val tkRate = parameterObject.getString("tkRate")
                        val relationId = parameterObject.getString("relationId")
                        // Only the part before the first underscore is used as the product id, so
                        // "123_456" opens "123". An id without an underscore is passed whole.
                        if (id.contains("_")) {
                            val sId = id.split("_")
                            if (sId.isNotEmpty()) {
                                headView.context?.let { it.startTmProduct(sId[0], couponAmount, couponStartTime, couponEndTime, couponShareUrl, tkRate, relationId) }
                            }
                        } else
                            headView.context?.let { it.startTmProduct(id, couponAmount, couponStartTime, couponEndTime, couponShareUrl, tkRate, relationId) }
                    }
                }
            }
            "nativeui.picture" -> {//查看图片

            }
            "play.video" -> {//播放视频
                // The list order is the video URL first and then the poster URL, and the player
                // starts at index 0, which is the video.
                val urls = ArrayList<String>()
                if (parameterObject.containsKey("video")) {
                    val videoUrl = parameterObject.getString("video")
                    urls.add(videoUrl)
                }
                if (parameterObject.containsKey("poster")) {
                    val videoImageUrl = parameterObject.getString("poster")
                    urls.add(videoImageUrl)
                }
                // Without "video" there is nothing to play.
                if (!parameterObject.containsKey("video")) {
                    return
                }
                VideoPlayActivity.start(headView.context as Activity?, urls, 0, true)
            }
        }
    }

}
