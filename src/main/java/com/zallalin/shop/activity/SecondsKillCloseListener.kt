/*
 * Finishes the given SecondsKillActivity whichever view was clicked.
 */
package com.zallalin.shop.activity

import android.view.View

/**
 * 秒杀界面关闭按钮监听器
 * 实现 View.OnClickListener
 */
class SecondsKillCloseListener constructor(private val activity: SecondsKillActivity): View.OnClickListener{
    override fun onClick(view: View) {
        activity.finish()
    }
}
