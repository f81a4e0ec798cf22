/*
 * Fills the add-WeChat dialog's title, body and go-button text, and hides the no-hint button so
 * only one choice shows.
 */
package com.brasanix.zimeihui.im.fragment

import android.view.View
import android.widget.TextView
import com.brasanix.camrea.R
import com.brasanix.customviews.dialog.listener.DialogViewBinder
import com.brasanix.customviews.dialog.base.BindViewHolder

object AddWechatDialogBinder : DialogViewBinder{
    override fun bindView(vh: BindViewHolder) {
        val tvTitle = vh.getView<TextView>(R.id.tvTitle)
        val tvContent = vh.getView<TextView>(R.id.tvContent)
        val btnNoHint = vh.getView<TextView>(com.android.live.R.id.btnNoHint)
        val btnGo = vh.getView<TextView>(com.android.live.R.id.btnGo)
        // GONE, not INVISIBLE, so the hidden button takes no layout space.
        btnNoHint.visibility = View.GONE

        tvTitle.text = "亲，加个微信呗"
        tvContent.text = "添加微信顾问后您将可以获取更多优质及时的私人专属服务"
        btnGo.text = "轻松添加"
    }
}
