/*
 * MVP base activity that adds a LoadSir status layer, an immersive status bar, a title bar and
 * keyboard hiding. The lazy loadService registers the getLoadSirView target with a ReloadListener
 * on first access, so a reload tap calls reLoad, which reruns initData. The show methods switch
 * the state the layer displays. It repeats the ActivityStack and MobclickAgent lifecycle calls of
 * ZmtBaseActivity itself, and on destroy it also hides the keyboard, destroys the ImmersionBar and
 * tells the presenter to destroy.
 */
package com.fensato.www.base

import android.content.Context
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.view.inputmethod.InputMethodManager
import com.fensato.www.R
import com.fensato.www.base.model_circle.CircleEmptyCallback
import com.fensato.www.base.model_circle.CircleErrorCallback
import com.fensato.www.custom.TitleBar
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.baseUI.BaseMVPActivity
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.umeng.analytics.MobclickAgent
import zqx.rj.com.mvvm.common.callback.EmptyCallback
import zqx.rj.com.mvvm.common.callback.ErrorCallback
import zqx.rj.com.mvvm.common.callback.LoadingCallback

/**
 *  说明：Activity基类
 */
abstract class ZmtMvpActivity<M : BaseModel<*>, V : BaseView, P : BasePresenter<M, V>> : BaseMVPActivity<M, V, P>(), BaseView{

    /**
     * Assigned before super.onCreate, so code reached from the superclass onCreate already sees it
     * set.
     */
    var mContext: Context? = null
    /**
     * 标题栏
     */
    var titleBarV: TitleBar? = null
    /**
     * 是否需要设置沉浸式
     */
    protected var isConfigStatusBar = true


    /**
     * 沉浸式状态栏[操作对象]
     */
    var mImmersionBar: ImmersionBar? = null

    /**
     * LoadService
     */
    val loadService: LoadService<*>? by lazy { LoadSir.getDefault().register(getLoadSirView(), ReloadListener(this)) }

    /**
     * 获取布局
     */
    abstract fun getLoadSirView(): Any?

    var imm: InputMethodManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        this.mContext = this
        super.onCreate(savedInstanceState)
        // This field is filled here, but hideInputMethodManager looks the service up again instead
        // of using it.
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // This class doesn't extend ZmtBaseActivity, so it pushes itself onto the stack here.
        ActivityStack.getInstance().pushActivity(this)//加入堆栈管理
        // Created even when isConfigStatusBar is false, which is why onDestroy can destroy it in
        // either case.
        mImmersionBar = ImmersionBar.with(this)
        // Read once here, so a subclass must set the flag before this point, for example in its
        // initializer.
        if (isConfigStatusBar) {
            //初始化沉浸式
            mImmersionBar?.statusBarColor(R.color.white)?.statusBarDarkFont(true)?.fitsSystemWindows(true)?.init()
        }

    }

    /**
     * 设置标题栏
     *
     * @param title 标题内容
     */
    fun initTitleBar(title: String) {
        // The bar is fetched once and reused; if getTitleBarView returns null, every setter below
        // is skipped and the bar is requested again on the next call.
        if (titleBarV == null) {
            titleBarV = getTitleBarView()
        }
        //3.1 设置标题
        titleBarV?.setTitle(title)
        //3.3 设置标题颜色
        titleBarV?.setTitleColor(resources.getColor(R.color.color_303030))
        //3.4 设置分割线的颜色
        titleBarV?.setDividerColor(resources.getColor(R.color.color_ececec))
        //3.5 设置左边的图标
        titleBarV?.setLeftImageResource(R.drawable.back_blak_p)
        //左边图标的点击事件，点击关闭当前界面
        titleBarV?.setLeftClickListener(FinishClickListener(this@ZmtMvpActivity))
    }

    /**
     * Invoked through ReloadListener when the user taps the LoadSir retry view.
     */
    fun reLoad() {
        //此处可写重新请求的网络代码
        initData()
    }


    /**
     * 获取TitleBar
     */
    abstract fun getTitleBarView(): TitleBar?

    //-------------------------------------------------------------------------------
    // 操作状态切换
    // 有关页面状态相关操作，需要判空

    open fun showSuccess() {
        // Reading loadService here registers the layer if no earlier call has done so.
        if (null != loadService) {
            loadService!!.showCallback(SuccessCallback::class.java)
        }
    }

    open fun showNetWork() {
        if (null != loadService) {
            loadService!!.showCallback(ErrorCallback::class.java)
        }
    }

    /**
     * Gives setCallBack a CircleErrorCallback built from the arguments, then shows ErrorCallback;
     * the constructor takes isShowText, emptyString, isShowImg and rid in that order.
     */
    open fun showNetWork(emptyString: String, @DrawableRes rid: Int, isShowText: Boolean = true, isShowImg: Boolean = true) {
        if (null != loadService) {
            loadService!!.setCallBack(ErrorCallback::class.java, CircleErrorCallback( isShowText,emptyString, isShowImg, rid))
        }
        if (null != loadService) {
            loadService!!.showCallback(ErrorCallback::class.java)
        }
    }


    open fun showLoading() {
        if (null != loadService) {
            loadService!!.showCallback(LoadingCallback::class.java)
        }
    }


    open fun showEmpty() {
        if (null != loadService) {
            loadService!!.showCallback(EmptyCallback::class.java)
        }
    }

    /**
     * Same flow as the showNetWork overload, with CircleEmptyCallback applied to EmptyCallback.
     */
    open fun showEmpty(emptyString: String, @DrawableRes rid: Int, isShowText: Boolean = true, isShowImg: Boolean = true) {
        if (null != loadService) {
            loadService!!.setCallBack(EmptyCallback::class.java, CircleEmptyCallback(isShowText,emptyString, isShowImg, rid))
        }
        if (null != loadService) {
            loadService!!.showCallback(EmptyCallback::class.java)
        }
    }
    //-------------------------------------------------------------------------------

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        ActivityStack.onActivityResumed(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        ActivityStack.onActivityPaused(this)
    }

    /**
     * Teardown runs after the superclass onDestroy: keyboard, stack entry, status bar, then
     * presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        //关闭键盘
        hideInputMethodManager()
        ActivityStack.removeActivity(this)
        if (mImmersionBar != null) {
            mImmersionBar!!.destroy()
        }
        // The presenter is destroyed last, after the view-side cleanup.
        if (null != mPresenter) mPresenter!!.onDestroy()
    }

    fun hideInputMethodManager() {
        val imm = this@ZmtMvpActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding is skipped when the input method isn't active for this process.
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(this@ZmtMvpActivity.window.decorView.applicationWindowToken, 0)
        }
    }

    /**
     * Hides the keyboard while the window still exists; onDestroy hides it again later.
     */
    override fun finish() {
        hideInputMethodManager()
        super.finish()
    }
}
