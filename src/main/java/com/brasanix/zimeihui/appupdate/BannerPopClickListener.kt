/*
 * Handles clicks inside the activity popup that MainVersionUpdater builds. A click on the round
 * image becomes a banner click for the global listener, and any other click only closes the popup.
 * The dialog is reached through a shared Ref because the dialog is created after this listener.
 */
package com.brasanix.zimeihui.appupdate

import android.view.View
import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.HomePopWindowClickBean
import com.fensato.www.bean.MyBannerClickBean
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.SafeClickListener
import com.brasanix.zimeihui.activity.ZmhMainActivity
import kotlin.jvm.internal.Ref

/**
 * 活动弹窗点击：点击图片时按 Banner 点击处理并关闭弹窗，点击其他位置只关闭弹窗。
 */
class BannerPopClickListener(
        private val activity: ZmhMainActivity,
        private val dialogRef: Ref.ObjectRef<TDialog?>,
        private val bean: HomePopWindowClickBean.ResultBean
) : SafeClickListener() {

    override fun onClick(v: View?) {
        // id comes from SafeClickListener and is read only after super.onClick has run with this
        // view.
        super.onClick(v)
        when (id) {
            com.brasanix.circle.R.id.roundImageView -> {

                // Copies the popup fields into a banner bean. When jump params exist, their url
                // and type are overwritten with the popup's url and functionCate.
                val myBean = MyBannerClickBean()
                myBean.dictValue = bean.dictValue
                myBean.functionName = bean.functionName
                myBean.url = bean.url
                myBean.bannerAppJumpParams = bean.jumpParams
                if (myBean.bannerAppJumpParams != null)
                    myBean.bannerAppJumpParams?.url = bean.url
                if (myBean.bannerAppJumpParams != null)
                    myBean.bannerAppJumpParams?.type = bean.functionCate

                myBean.clickType = 2
                ModelLinsenterHelper.getInstener().onBannerClick(activity, myBean)
                // The banner handler runs first. If the Ref has not been filled yet, the dismiss
                // call closes nothing.
                dialogRef.element?.dismiss()
            }
            else -> {
                dialogRef.element?.dismiss()
            }
        }
    }
}
