/*
 * On each resume of the owner, walks the activity adapter's items. Each post whose id
 * containsPostId accepts and that isn't yet liked gets isLike "1" and a likeCount one higher. The
 * adapter is then redrawn once, and only if some post changed.
 */
package com.brasanix.circle.activity

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.containsPostId

// 界面恢复时，把已点赞的帖子标记为已赞并让点赞数加一
class SearchCaseShareConfigObserver(var activity: SearchCaseShareActivity) : LifecycleObserver {
   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(life: LifecycleOwner) {
        if (null != activity.adapter) {
            val beans:ArrayList<Any>? = activity.adapter?.items
            if (null == beans) {
                return
            }
            val size = beans.size
            var updateSize = 0
            for (i in 0 until size) {
                if (beans[i] is RecommendedBean.ResultBean
                        && containsPostId((beans[i] as RecommendedBean.ResultBean).id)
                        && (beans[i] as RecommendedBean.ResultBean).isLike != "1") {
                    (beans[i] as RecommendedBean.ResultBean).isLike="1"
                    // A null likeCount stays null, but the post still counts as updated.
                    val praiseCount = (beans[i] as RecommendedBean.ResultBean).likeCount?.toInt()
                    if (null != praiseCount) {
                        (beans[i] as RecommendedBean.ResultBean).likeCount=(praiseCount + 1).toString()

                    }
                    updateSize++
                } }
            // For example, three updated posts give one notifyDataSetChanged; none give no redraw.
            if (updateSize > 0) {
                activity.adapter!!.notifyDataSetChanged()
            }
        } } }
