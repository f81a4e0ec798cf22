package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * Sina 回调
 */
internal class MyCollectSinaCallback(
    private val owner: MyCollectShareListener,
    private val shareBean: Ref.ObjectRef<RecommendedBean.ResultBean>
) : RequestCallback {
    override fun onSuccess() {
        // Reports the stored selected index before resetting it to 0; a fragment with no context
        // skips the report.
        owner.fragment.context?.let { notifyUpdate(it, owner.fragment.selectedIndex) }
        owner.fragment.selectedIndex = 0
    }

    override fun onStart() {
        val presenter = owner.fragment.mPresenter
        // A null presenter skips the reload. The id comes from the converted share bean.
        presenter?.loadNoteDetail(shareBean.element!!.id.toString())
    }

    override fun onFailure(tag: Int) {
    }
}
