/*
 * Base activity for the question-and-answer screens that sets up the status bar itself before the
 * parent MVP activity is created. onCreate turns off the parent's own status bar setting and calls
 * applyStatusBar, which subclasses may override. The default path sets dark icons on Flyme 4 or
 * later, then sets the window's status bar colour.
 */
package com.brasanix.question_answer.base

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.fensato.www.base.ZmtMvpActivity
import com.gyf.barlibrary.FlymeOSStatusBarFontUtils
import com.gyf.barlibrary.OSUtils
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView

abstract class QABaseActivity<M : BaseModel<*>, V : BaseView, P : BasePresenter<M, V>> : ZmtMvpActivity<M, V, P>() {

    /**
     * When true, the status bar is painted white; when false, it is transparent and the navigation
     * bar becomes translucent.
     */
    private var lightStatusBar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both steps run before super.onCreate, so the window flags are in place before the
        // parent's creation code runs.
        isConfigStatusBar = false
        applyStatusBar()
        super.onCreate(savedInstanceState)
    }

    open fun applyStatusBar() {
        applyImmersiveStatusBar(this)
    }

    fun applyImmersiveStatusBar(activity: Activity) {
        // Below Lollipop, Window.statusBarColor does not exist, so the window is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        // Flyme 4 or later also gets its dark status bar icons; every device gets the colour.
        if (OSUtils.isFlymeOS4Later()) {
            FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, 0)
        }
        applyStatusBarColor(activity)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("NewApi")
    private fun applyStatusBarColor(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The status bar colour is applied only when the window draws the system bar
            // backgrounds and the status bar is not translucent, so both flags are set first.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (lightStatusBar) {
                activity.window.statusBarColor = Color.WHITE
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                activity.window.statusBarColor = Color.TRANSPARENT
            }
        } else {
            activity.window.statusBarColor = Color.WHITE
        }
    }

}
