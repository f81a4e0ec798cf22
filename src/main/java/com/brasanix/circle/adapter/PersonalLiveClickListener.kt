/*
 * On click, starts the bean's live show through goLive with an empty Int list and the adapter's
 * context; a null bean, id or context throws.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.android.live.linstener.ModelLinsenterHelper
import com.brasanix.circle.bean.LiveListBean

internal class PersonalLiveClickListener(private val adapter: PersonalLiveAdapter, private val bean: LiveListBean.ResultBean?, private val holder: PersonalLiveAdapter.ViewHolder) : View.OnClickListener {
    override fun onClick(it: View?) {
        ModelLinsenterHelper.getInstener().goLive(bean?.id!!, ArrayList<Int>(), adapter.context!!)
    }
}
