/*
 * Drives the startup dialog chain on the home screen as a HomeMessageView. A version result opens
 * the update dialog or, when there is no new version, moves on to the privacy step. The privacy
 * dialog is skipped once its flag is set, and the advert is loaded instead. A pop-window result
 * can open an activity popup that is shown once per stored id. The activity is held weakly, so
 * each entry point fetches it again and skips its dialog when it is gone. Click listeners receive
 * this object as owner and call back into its dialog and flag methods.
 */
package com.brasanix.zimeihui.appupdate

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.fensato.www.bean.HomePopWindowClickBean
import com.fensato.www.bean.MessageBean
import com.fensato.www.custom.JGDialogToast
import com.miteria.common.utils.LogUtils
import com.brasanix.camrea.R
import com.brasanix.circle.api.WebUrls
import com.brasanix.customviews.RoundImageView
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.personal.entry.VersionUpdateData
import com.brasanix.tools.screen.ScreenAdapter
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ActivityNavigator
import com.brasanix.tools.util.DeviceUtil
import com.brasanix.zimeihui.activity.ZmhMainActivity
import com.brasanix.zimeihui.contract.HomeMessageView
import com.brasanix.zimeihui.dialog.AppUpdateDialog
import com.brasanix.zimeihui.presenter.HomePresenter
import com.brasanix.tools.log.Logger
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * 主页版本更新弹窗、强制更新弹窗、隐私弹窗、活动弹窗以及圈子 Web 页打开。
 *
 * 通过 [WeakReference] 持有 activity。
 */
class MainVersionUpdater(
    activity: ZmhMainActivity?,
    presenter: HomePresenter,
) : HomeMessageView {

    val presenter: HomePresenter? = presenter

    private val activityRef: WeakReference<ZmhMainActivity> = WeakReference<ZmhMainActivity>(activity)

    /**
     * 调用 presenter 的 checkUpdate。
     */
    fun releasePresenter() {
        // Only delegates to the presenter's update check, and does nothing while presenter is
        // null.
        presenter?.checkUpdate()
    }

    override fun showVersionUpdate(result: VersionUpdateData) {
        // The activity is wrapped in a Ref so VersionDialogClickListener can read it later. Unlike
        // activityRef, this Ref holds the activity strongly for as long as the listener lives.
        val activity = Ref.ObjectRef<ZmhMainActivity?>()
        activity.element = activityRef.get()
        val ac = activity.element ?: return
        // Any haveVersion other than 1, such as 0 or 2, skips the update dialog and goes straight
        // to the privacy step.
        if (result.result.haveVersion != 1) {
            showPrivacyDialog()
        } else {
            val dialog = Ref.ObjectRef<AppUpdateDialog?>()
            dialog.element = null

            val onClickListener = VersionDialogClickListener(dialog, this, result, activity)


            val appUpdateDialog = AppUpdateDialog(ac)
            // The Ref is filled before show(), so every dismiss call from the listener reaches
            // this dialog.
            dialog.element = appUpdateDialog
            appUpdateDialog.setClickListener(onClickListener)
            appUpdateDialog.show()
            appUpdateDialog.setUpdateInfo(result.result.updateContent)
            // Only forceUpdate 1 relabels the decline button. The listener then sends that button
            // to the force-update dialog.
            if (result.result.forceUpdate == 1) {
                appUpdateDialog.setNoPromptButtonText("取消更新")
            }

            Logger.debug("appVersionUpdate   :  show")
        }
    }

    override fun onError(error: String) {
        super.onError(error)
    }

    /**
     * 强制更新弹窗：退出程序 / 立即更新。
     */
    internal fun showForceUpdateDialog(url: String) {
        val ac = activityRef.get() ?: return
        val nBuilder = JGDialogToast.Builder(ac)
        nBuilder.setMessage("因本次更新有大量功能改动和升级，取消更新旧版本将无法使用?")
        nBuilder.setNegativeButton("退出程序", ExitAppClickListener(ac))
        nBuilder.setPositiveButton("立即更新", UpdateNowClickListener(ac, url))
        val dialogdelete = nBuilder.create()
        dialogdelete.show()
    }

    /**
     * 显示协议内容弹窗。
     */
    fun showPrivacyDialog() {
        val ac = activityRef.get()
        LogUtils.d("XiaoMingDialog", "开始隐私")
        // The stored flag gates this dialog. When it is false, the dialog is shown and the flag is
        // set to true. When it is true, the advert for the app version is loaded instead.
        if (!AppPrefs.isPrivacyShown()) {
            if (ac != null) {
                val builder = TDialog.Builder(ac.supportFragmentManager)
                builder.setLayoutRes(R.layout.dialog_pravicy)
                builder.setOnBindViewListener(PrivacySpanBinder(ac, this))
                builder.addOnClickListener(
                    R.id.ok_btn,
                    R.id.cancel_btn,
                    R.id.textinfo
                )
                builder.setOnViewClickListener(DialogButtonClickListener(ac, this))
                builder.setTag("show")
                // The width is a fixed fraction of the screen. The dialog cannot be closed by an
                // outside touch or by back, so only its buttons end it.
                builder.setScreenWidthAspect(ac, 0.7733333f)
                builder.setGravity(Gravity.CENTER)
                builder.setCancelableOutside(false)
                val tDialog = builder.create()
                tDialog.setCancelable(false)
                tDialog.show()
                setPopupShowing(true)
            }
        } else {
            presenter?.loadAdvert(DeviceUtil.getVersion(ac))
        }

    }

    /**
     * 写入 AppPrefs 中的弹窗标志。
     */
    internal fun setPopupShowing(isShow: Boolean) {
        // This flag is shared. It is set to true when the privacy dialog appears and to false
        // after the update button of the version dialog, which lets the privacy dialog show again
        // on the next call.
        AppPrefs.setPrivacyShown(isShow)
    }

    /**
     * 打开圈子模块的 Web 页。
     */
    fun openCircleWebPage() {
        val ac = activityRef.get() ?: return
        val bundle = Bundle()
        // The page opened is WebUrls.PRIVACY_URL, passed under the key url. The privacy text link
        // in PrivacyLinkSpan also leads here.
        bundle.putString("url", WebUrls.PRIVACY_URL)
        ActivityNavigator.openUrlActivity(ac, bundle)
    }

    /**
     * 活动弹窗：点击图片按 Banner 点击处理。
     */
    private fun showActivityPopup(result: HomePopWindowClickBean.ResultBean) {
        val ac = activityRef.get() ?: return
        val tDialog = Ref.ObjectRef<TDialog?>()
        tDialog.element = null
        val views = LayoutInflater.from(ac).inflate(R.layout.pop_banner, null)
        // The listener is built before the dialog exists, so the Ref is only filled at the end. A
        // click before that point would dismiss nothing.
        val mOnToolClickListener = BannerPopClickListener(ac, tDialog, result)
        // Scaling is initialised here, before scaleView adjusts the inflated views.
        ScreenAdapter.initScale(ac, false, 750, ScreenUtils.getScaledSize(ac, 750))
        val bgView = views.findViewById<RoundImageView>(com.brasanix.circle.R.id.roundImageView)
        ScreenAdapter.scaleView(views)
        // The root and the image share one listener, which tells them apart by view id. The image
        // triggers the banner action, and the rest of the full-screen area closes the popup.
        views.setOnClickListener(mOnToolClickListener)
        bgView.setOnClickListener(mOnToolClickListener)
        Glide.with(ac).load(result.activityImageUrl).into(bgView)
        val dialogBuild = TDialog.Builder(ac.supportFragmentManager)
        dialogBuild.setDialogView(views)
        dialogBuild.setScreenWidthAspect(ac, 1.0f)
        dialogBuild.setScreenHeightAspect(ac, 1.0f)
        dialogBuild.setGravity(Gravity.CENTER)
        dialogBuild.setDimAmount(0.5f)
        dialogBuild.setCancelableOutside(false)
        dialogBuild.setDialogAnimationRes(R.style.animate_dialog)
        tDialog.element = dialogBuild.create()
        tDialog.element?.setCancelable(false)
        tDialog.element?.show()
    }

    override fun showPopWindowClick(t: HomePopWindowClickBean?) {
        val ac = activityRef.get()
        // Returns when the result is missing or its activityType is empty.
        if (t?.result == null) return
        if (t == null || t.result == null) return
        if (TextUtils.isEmpty(t.result!!.activityType)) return

        //注册活动只弹出一次
        if (t.result!!.activityType == "register" && AppPrefs.getString("activity_dialog_type") == "register") return
        // Each activity id is shown only once. For example, a stored type of register blocks every
        // later register popup, even one with a new id. A popup of type sale with id A is also
        // skipped when the stored id is A.
        if (t.result!!.activityId == AppPrefs.getString("activity_dialog_id")) return

        // Both keys are written before showActivityPopup is called, and that method returns
        // without showing anything when the activity is gone.
        AppPrefs.putString3("activity_dialog_type", t.result!!.activityType)
        AppPrefs.putString3("activity_dialog_id", t.result!!.activityId)
        showActivityPopup(t.result!!)
    }

    override fun showError(result: String) {
        val ac = activityRef.get()
        // Only an error text equal to lastStatus ("0") falls back to the privacy dialog. Every
        // other error is ignored.
        if (ac != null && result == lastStatus) {
            showPrivacyDialog()
        }
    }

    override fun showMessage(result: MessageBean) {}

    companion object {
        /**
         * 与 [showError] 收到的结果比较的状态值。
         */
        private var lastStatus: String = "0"

        fun getLastStatus(): String = MainVersionUpdater.lastStatus
    }
}
