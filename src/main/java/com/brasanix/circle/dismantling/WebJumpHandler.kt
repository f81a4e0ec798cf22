/*
 * Bridge handler for JSON messages sent from a web page, dispatched on the message's "fun" field.
 * "play.video" opens the native video player. "nativeui.jump" routes by type to an article's
 * comment list, a product page or a circle page through ARouter and records the click with
 * Tracker. "nativeui.picture" does nothing, and the bridge callback is not used.
 */
package com.brasanix.circle.dismantling

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.fensato.www.jsbridge.BridgeHandler
import com.fensato.www.jsbridge.BridgeCallback
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.customviews.video.VideoPlayActivity
import com.brasanix.tools.log.Logger

class WebJumpHandler(val  headView: QuestionAnswerHeadView) : BridgeHandler {

    override fun handle(data: String?, callback: BridgeCallback?) {
        Logger.info("lk","handler = submitFromWeb, data from web = $data");
        // The expected shape is {"fun": ..., "param": {"type": ..., "data": {...}}}; param and
        // data are read before the switch for every fun value.
        val jsonObject = JSON.parseObject(data);
        var jumpObject = jsonObject.getJSONObject("param");
        var parameterObject = jumpObject.getJSONObject("data")
        when (jsonObject.getString("fun")) {
            "play.video" -> {
                // The player list holds the video URL first and the poster after it when present.
                // Without a video key the handler returns before opening the player.
                val list = ArrayList<String>();
                if (parameterObject.containsKey("video")) {
                    list.add(parameterObject.getString("video"))
                }
                if (parameterObject.containsKey("poster")) {
                    list.add(parameterObject.getString("poster"))
                }
                if (!parameterObject.containsKey("video")) {
                    return;
                }
                // Requires the head view's context to be an Activity.
                VideoPlayActivity.start(headView.context as Activity?, list, 0, null)
            }

            "nativeui.picture" -> {
                //查看图片
            }
            "nativeui.jump" -> {
                // Type comes from param, while id comes from param.data. The same id serves as
                // post id, product id or circle id depending on type.
                val type =jumpObject.getString("type");
                val id =parameterObject.getString("id")
                when (type) {
                    "article" -> {
                        val context = headView.context
                        ARouter.getInstance().build("/circle/comment/list")
                                .withString("post_id", id)
                                .withInt("skip_page_type", 11)
                                .navigation(context)
                        Tracker.trackClick(context?.getString(R.string.EssayltemPage_click_post_label))
                    }

                    "goods" -> {
                        // The cast requires the head view to live in a CommentsListActivity.
                        val activity = headView.context as CommentsListActivity
                        val presenter = activity.getCommentsPresenter()
                        // When a presenter exists, reportComment gets this screen's post_id, the
                        // product id and "article" before navigation. Without one, the handler
                        // only navigates.
                        presenter?.let {
                            val postId = activity.intent.getStringExtra("post_id")
                            presenter.reportComment(postId, id, "article")
                        }
                        ARouter.getInstance().build("/mall/shop/product/details").withString("proId", id).navigation(headView.context)
                        Tracker.trackClick(headView.context?.getString(R.string.EssayltemPage_click_product_label))
                    }

                    "groups" -> {
                        val context = headView.context
                        // Opens the circle detail page with the id as circle_id. Unknown types
                        // fall through and do nothing.
                        ARouter.getInstance().build("/circle/detail")
                                .withString("circle_id", id).navigation(context)
                        Tracker.trackClick(context?.getString(R.string.EssayltemPage_click_group_label))
                    }

                    else -> {

                    }
                }
            }
        }


    }
}
