/*
 * Stateless singleton that fills a dialog's tvContent view with a fixed message saying customer
 * service is connecting.
 */
package com.zallalin.shop.activity

import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.listener.DialogViewBinder
import com.zallalin.shop.R

object ConnectingServiceDialogBinder : DialogViewBinder{
    override fun bindView(holder: BindViewHolder) {
        holder.setText(R.id.tvContent, "正在连接客服...")
    }

}
