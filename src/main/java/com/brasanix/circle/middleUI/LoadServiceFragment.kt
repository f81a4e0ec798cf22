/*
 * Switches a fragment's target view between loading, success, error and empty states through one
 * LoadSir service. The service is registered lazily around getLoadTargetView() on first use; its
 * reload button calls reload(), which by default reruns prepareData(). showEmpty and showNetWork
 * first attach a binder that fills text and image, then show the matching callback.
 */
package com.brasanix.circle.middleUI

import android.support.annotation.DrawableRes
import android.view.View

import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import zqx.rj.com.mvvm.common.callback.EmptyCallback
import zqx.rj.com.mvvm.common.callback.ErrorCallback
import zqx.rj.com.mvvm.common.callback.LoadingCallback

/**
 * desc   :  切换视图
 */
abstract class LoadServiceFragment<M : BaseModel<*>, V : BaseView, P : BasePresenter<M, V>> : BaseMVPFragment<M, V, P>() {

    /**
     * Registered on first access, so getLoadTargetView() must already return the target view then. The
     * reload button calls reload().
     */
    val loadService: LoadService<*>? by lazy {
        LoadSir.getDefault()
            .register(getLoadTargetView(),
                object : com.kingja.loadsir.callback.Callback.OnReloadListener {
                    override fun onReload(v: View?) {
                        reload()
                    }
                })
    }


    open fun reload() {
        prepareData()
    }

    open fun showSuccess() {
        // SuccessCallback restores the original target view content.
        loadService?.showCallback(SuccessCallback::class.java)
    }

    open fun showError() {
        loadService?.showCallback(zqx.rj.com.mvvm.common.callback.ErrorCallback::class.java)
    }

    /**
     * Shows the error layout with a caller-supplied message and image; either can be left
     * untouched by passing false.
     */
    open fun showNetWork(emptyString: String, @DrawableRes rid: Int, isShowText : Boolean = true, isShowImg : Boolean = true) {
        // The binder is attached before showCallback, so text and image are applied before the
        // layout is displayed.
        loadService?.setCallBack(zqx.rj.com.mvvm.common.callback.ErrorCallback::class.java,
            ErrorCallbackBinder(isShowText,emptyString,isShowImg,rid)

            )
        loadService?.showCallback(zqx.rj.com.mvvm.common.callback.ErrorCallback::class.java)
    }

    open fun showLoading() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * Same sequence as showNetWork but for EmptyCallback; defaults show both text and image.
     */
    open fun showEmpty(emptyString: String, @DrawableRes rid: Int,isShowText : Boolean = true, isShowImg : Boolean = true) {
        loadService?.setCallBack(EmptyCallback::class.java,
            EmptyCallbackBinder(isShowText,emptyString,isShowImg,rid))
        loadService?.showCallback(EmptyCallback::class.java)
    }

    abstract fun getLoadTargetView(): View?

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
