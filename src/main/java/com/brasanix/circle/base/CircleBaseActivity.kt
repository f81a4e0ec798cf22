/*
 * A base MVP activity that styles the status bar itself and builds a tab composer only when first
 * asked for. onCreate disables the base class's status bar setting, then applies its own style
 * before calling super. Subclasses choose a white or transparent bar through setStatusBarWhite,
 * which must be called before onCreate reaches setupStatusBar. Scroll updates go to the empty
 * onSlidingDistance hook.
 */
package com.brasanix.circle.base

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
import com.brasanix.circle.middleUI.tab.TabComposeInterface
import com.brasanix.circle.middleUI.tab.TabComposer

abstract class CircleBaseActivity<M: BaseModel<*>,V: BaseView,P: BasePresenter<M,V>> : ZmtMvpActivity<M,V,P>() {

    companion object

    /**
     * Stays null until getTabCompose first runs; after that the same instance is reused.
     */
    private var tabComposer:TabComposeInterface? = null

    /**设置状态栏黑色或着白色*/
    protected fun setStatusBarWhite(b: Boolean) {
        // Only read when applyWindowStatusBar runs, so changing it after onCreate has no effect
        // until setupStatusBar is called again.
        statusBarWhite = b
    }
    
    private var statusBarWhite = true
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both steps run before super.onCreate, so the status bar is styled before the base
        // activity sets itself up.
        isConfigStatusBar = false
        setupStatusBar()
        super.onCreate(savedInstanceState)
    }

    /** 初始化系统栏颜色*/
    open fun setupStatusBar() {
        applyStatusBar(this)
    }

    /** 初始化系统栏颜色*/
    fun applyStatusBar(activity: Activity) {
        // Below Lollipop the status bar colour cannot be set, so the method returns and leaves the
        // window unchanged.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        
        if (OSUtils.isFlymeOS4Later()) {
            FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, 0)
        }
        applyWindowStatusBar(activity)
    }
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("NewApi")
    private fun applyWindowStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            // Setting statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
            // and FLAG_TRANSLUCENT_STATUS cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (statusBarWhite) {
                window.statusBarColor = Color.WHITE
            } else {
                // In the non-white style the navigation bar turns translucent and the status bar
                // becomes fully transparent.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                window.statusBarColor = Color.TRANSPARENT
            }
        } else {
            activity.window.statusBarColor = Color.WHITE
        }
    }
    /**
     * An empty hook; subclasses override it to react to scroll distance.
     */
    open fun onSlidingDistance(slidingStatus: Int, distanceTop: Int) {}

    /**
     * The composer is built from supportFragmentManager on the first call, and later calls return
     * that same composer.
     */
    fun getTabCompose(): TabComposeInterface {
        if (tabComposer == null) {
            tabComposer = TabComposer(this.supportFragmentManager)
        }
        return tabComposer as TabComposeInterface
    }
}
