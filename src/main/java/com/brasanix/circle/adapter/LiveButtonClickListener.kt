/*
 * Handles the live button on a PersonalLiveAdapter row. When the adapter's isZhu is set, it routes
 * to /live/show/more with the live id and cover image; otherwise it calls goLive with the bean's
 * id, an empty list and the adapter's context.
 */
package com.brasanix.circle.adapter

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.android.live.linstener.ModelLinsenterHelper
import com.brasanix.circle.bean.LiveListBean
import kotlin.jvm.internal.Ref

internal class LiveButtonClickListener(private val liveButtonRef: Ref.ObjectRef<TextView>, private val adapter: PersonalLiveAdapter, private val bean: LiveListBean.ResultBean, private val holder: PersonalLiveAdapter.ViewHolder) : View.OnClickListener {
    override fun onClick(it: View?) {
        if (adapter.isZhu) {
            ARouter.getInstance().build("/live/show/more")
                    .withString("liveId", "${bean.id}")
                    .withString("bg", bean.coverImgUrl)
                    .navigation(liveButtonRef.element.context)

        } else {
            // bean.id and adapter.context must both be non-null here, or this throws.
            ModelLinsenterHelper.getInstener().goLive(bean.id!!, ArrayList<Int>(), adapter.context!!)
        }
    }
}
