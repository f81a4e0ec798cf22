/*
 * Subscriber for a request that opens a live stream. On a result, it dismisses the loading dialog
 * held in the shared reference and opens LiveActivity with the stream id, the returned details,
 * the create flag and a copy of the list. On an error, it dismisses the dialog, shows a toast and
 * logs the failure.
 */
package com.brasanix.zimeihui.base

import android.app.Activity
import android.content.Context
import com.android.live.bean.LiveDetailBean
import com.android.live.play.LiveActivity
import com.fensato.www.utils.ViewUtils
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.brasanix.customviews.dialog.BaseLoadingDialog
import com.zallalin.mitao.network.net.http.ToastUtils
import kotlin.jvm.internal.Ref

/**
 *
 * 开启直播回调
 * */
class LiveStartObserver(
    private val loadingDialogRef: Ref.ObjectRef<*>,
    private val context: Context?,
    private val liveId:Int,
    private val createMode: Boolean, private val liveList: List<*>?) : BaseSubscriber<LiveDetailBean>() {
    override fun onNext(t: LiveDetailBean?) {
        super.onNext(t)
        (loadingDialogRef.element as BaseLoadingDialog).dismiss()
        // A null bean or null result skips navigation, although the dialog is already dismissed by
        // then.
        t?.result?.run {
            ViewUtils.createIntentBuilder(context as Activity, LiveActivity::class.java)
                    .putIntentExtra("live_id", liveId)
                    .putIntentExtra("live", this)
                    .putIntentExtra("isCreate", createMode)
                    .putIntentExtra("live_list", liveList?.toMutableList())
                    .start()
            // In create mode the calling Activity finishes after the live screen starts, so the
            // context must be an Activity.
            if (createMode) {
                context.finish()
            }
        }
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        ToastUtils.show("网络异常")
        (loadingDialogRef.element as BaseLoadingDialog).dismiss()
        LogUtils.vt("Xiaoming" + "Live", "直播开启失败")}
}
