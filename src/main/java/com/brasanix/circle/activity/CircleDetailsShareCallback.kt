/*
 * Share callback for a circle's detail screen: it reloads the group info when sharing starts and
 * refreshes the saved tab when sharing succeeds.
 */
package com.brasanix.circle.activity

import android.support.v7.app.AppCompatActivity
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CircleDetailsShareCallback internal constructor(
        private val outer: ShareItemClickListener,
        private val result: Ref.ObjectRef<CommunityInfoBean.ResultBean?>
) : RequestCallback {

    override fun onFailure(tag: Int) {

    }

    override fun onSuccess() {
        (outer.context as AppCompatActivity?)?.let { notifyUpdate(it, outer.activity.savedTab) }
        // notifyUpdate reads savedTab before this reset to 0, so the order matters.
        outer.activity.savedTab = 0
    }

    override fun onStart() {
        // The !! throws if the shared community reference is empty when sharing starts.
        outer.activity.mPresenter?.loadGroupInfo(result.element!!.id.toString())
    }

}
