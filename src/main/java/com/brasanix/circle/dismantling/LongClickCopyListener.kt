/*
 * Copies a post's body text to the clipboard on a long press and shows a confirmation toast.
 */
package com.brasanix.circle.dismantling

import android.view.View
import com.fensato.www.utils.ShareUtils
import com.zallalin.mitao.network.net.http.ToastUtils
import com.brasanix.circle.bean.CommentsListDetailBean
import kotlin.jvm.internal.Ref

/**
 * 长按复制正文内容的监听器
 */
internal class LongClickCopyListener(private val beanRef: Ref.ObjectRef<CommentsListDetailBean.ResultBean>) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        // The bean is read at press time, so the content copied is whatever the reference holds
        // then. Returning true consumes the long press.
        val bean = this.beanRef.element
        ShareUtils.copyToClipboard(v!!.context, bean.content)
        ToastUtils.show("文字已复制！")
        return true
    }
}
