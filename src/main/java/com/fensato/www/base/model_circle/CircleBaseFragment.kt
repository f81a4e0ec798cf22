/*
 * Wraps an MVP fragment's layout in a LoadSir load service, so one root view can switch between
 * loading, error, empty and content states. onCreateView inflates the layout once, registers it
 * with the default LoadSir and returns the service's wrapper layout. The show methods then swap
 * callbacks on that stored service. If useLoadSir returns false, the base fragment's view is used,
 * loadService stays null and every show method does nothing. observeHost and onDestroy together
 * keep at most one observer on the host activity's lifecycle.
 */
package com.fensato.www.base.model_circle

import android.arch.lifecycle.LifecycleObserver
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

abstract class CircleBaseFragment<M : BaseModel<*>, V : BaseView, P : BasePresenter<M, V>> : BaseMVPFragment<M, V, P>(){
    /**
     * Null until onCreateView runs with useLoadSir true; the show methods use safe calls, so they
     * are no-ops before then.
     */
    private var loadService: LoadService<*>? = null
    var emptyMessage = ""
    var contentTag :String ?= null
    var pageIndex :String ="1"

    open fun onRefresh(isRefreash : Boolean){

    }

    open fun setContent(content :String){}

    open fun onInitData(){

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (useLoadSir()) {
            if (rootView == null) {
                rootView = inflater.inflate(getLayoutUI(), container, false)
                // The load service wraps the root view only once, when it is first inflated
                val service = if (isRetryEnabled) {
                    LoadSir.getDefault().register(rootView) { this@CircleBaseFragment.reload() }
                } else {
                    LoadSir.getDefault().register(rootView ?: throw NullPointerException())
                }
                loadService = service
            }
            // Runs on every onCreateView that has arguments, not only on the first inflation.
            if (arguments != null) {
                initParams()
            }
            // Returns LoadSir's wrapper rather than rootView, so the state views are drawn in
            // place of the content.
            return loadService?.loadLayout
        } else {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun initView() {

    }

    override fun isIgnored(): Boolean {
        return true
    }

    open fun useLoadSir(): Boolean {
        return true
    }

    /**
     * When false, the service is registered without a retry listener, so the state views never
     * trigger reload.
     */
    open val isRetryEnabled: Boolean
        get() = true


    open fun reload() {
        prepareData()
    }

    open fun showSuccess() {
        loadService?.showCallback(SuccessCallback::class.java)
    }

    open fun showError() {
        loadService?.showCallback(ErrorCallback::class.java)
    }


    /**
     * Hands LoadSir a CircleErrorCallback that writes emptyString and rid into the error view,
     * then shows it; with the defaults, both the text and the image are set.
     */
    open fun showNetWork(emptyString: String, @DrawableRes rid: Int, isShowText:Boolean=true, isShowImg:Boolean=true) {
        loadService?.setCallBack(ErrorCallback::class.java, CircleErrorCallback(isShowText,emptyString,isShowImg,rid))
        loadService?.showCallback(ErrorCallback::class.java)
    }


    open fun showLoading() {
        loadService?.showCallback(LoadingCallback::class.java)
    }


    /**
     * Same as showNetWork, but for the empty state, with the image going to the empty view's image
     * slot.
     */
    open fun showEmpty(emptyString: String, @DrawableRes rid: Int,isShowText:Boolean=true, isShowImg:Boolean=true) {
        loadService?.setCallBack(EmptyCallback::class.java, CircleEmptyCallback(isShowText,emptyString,isShowImg,rid))
        loadService?.showCallback(EmptyCallback::class.java)
    }




    override fun onDestroyView() {
        super.onDestroyView()

    }

    /** The observer that observeHost put on the host activity; it stays through view re-creation. */
    private var hostObserver: LifecycleObserver? = null

    /**
     * Puts observer on the host activity's lifecycle, which must be an AppCompatActivity's, in
     * place of the one put there before. It comes off when this fragment is destroyed.
     */
    protected fun observeHost(observer: LifecycleObserver) {
        // Fails with a cast exception if the context is null or is not an AppCompatActivity.
        val lifecycle = (context as AppCompatActivity).lifecycle
        // Removing the earlier observer first means repeated calls, for example after the view is
        // re-created, leave only one observer registered.
        hostObserver?.let { lifecycle.removeObserver(it) }
        hostObserver = observer
        lifecycle.addObserver(observer)
    }

    override fun onDestroy() {
        // Uses a safe cast, unlike observeHost, so destruction does not throw when no
        // AppCompatActivity is attached; the observer is then simply not removed.
        hostObserver?.let { (activity as? AppCompatActivity)?.lifecycle?.removeObserver(it) }
        hostObserver = null
        super.onDestroy()
    }

    companion object

}
