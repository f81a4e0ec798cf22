/*
 * Base MVP fragment that can cache its inflated root view and wrap it in a LoadSir LoadService.
 * The show* methods then switch the visible state between content, loading, error and empty.
 * reloadData, which calls prepareData, is wired as the reload action when useLoadService is true.
 * If a subclass turns off root view caching, the parent's onCreateView is used and no LoadService
 * is registered.
 */
package com.brasanix.question_answer.base

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import zqx.rj.com.mvvm.common.callback.EmptyCallback
import zqx.rj.com.mvvm.common.callback.ErrorCallback
import zqx.rj.com.mvvm.common.callback.LoadingCallback

abstract class QABaseFragment<M : BaseModel<*>, V : BaseView, P : BasePresenter<M, V>> : BaseMVPFragment<M, V, P>() {

    companion object

    private var loadService: LoadService<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (useRootViewCache()) {
            var viewWrap: View? = null
            // The root view is inflated and registered only once. Later calls reuse it, and its
            // single LoadService stays valid.
            if (rootView == null) {
                //缓存跟布局
                rootView = inflater.inflate(getLayoutUI(), container, false)
                //LoadService注册
                loadService = if(useLoadService()){
                    // With a reload listener, tapping a LoadSir state view such as the error
                    // screen calls reloadData. The other branch registers the view with no reload
                    // action.
                    LoadSir.getDefault().register(rootView, Callback.OnReloadListener { reloadData() })
                }else{
                    LoadSir.getDefault().register(rootView!!)
                }
            }

            //有参数时加载参数
            if (arguments != null) {
                initParams()
            }

            // The view returned is LoadSir's wrapper layout, not rootView itself, so the state
            // screens can overlay the content. If loadService is still null, the fragment gets a
            // null view.
            viewWrap = loadService?.getLoadLayout()

            viewWrap
        } else
            super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        //请在fragment里面调用super.initView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    open fun reloadData(){
        prepareData()
    }

    open fun showSuccess() {
        loadService?.showCallback(SuccessCallback::class.java)
    }

    open fun showError() {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    open fun showLoading() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    open fun showEmpty(emptyString: String, @DrawableRes rid: Int, isShowText: Boolean = true, isShowImg: Boolean = true) {
        // The empty callback's transport is replaced on each call, so the text and image shown
        // match this call's arguments.
        loadService?.setCallBack(EmptyCallback::class.java, EmptyStateCallback(isShowText, emptyString, isShowImg, rid))
        loadService?.showCallback(EmptyCallback::class.java)
    }

    open fun useLoadService() = true

    open fun useRootViewCache() = true

    override fun isIgnored() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
