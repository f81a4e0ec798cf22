/*
 * Fragment counterpart of BaseMVPActivity. The model and presenter come from type arguments 0 and
 * 2 in onCreate, and this fragment acts as the view.
 */
package com.miteria.common.baseUI

import android.os.Bundle
import com.miteria.common.utils.GenericInstanceFactory

abstract class BaseMVPFragment<M : BaseModel<*>, V : BaseView, P : BasePresenter<M, V>> : BaseFragment(), BaseView {
    protected var mModel: M? = null
    protected var mView: V? = null
    var mPresenter: P? = null

    /** The presenter, for the listener classes that act for the screen. */
    val presenter: P? get() = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        this.mModel = GenericInstanceFactory.getTypeArgInstance(this,0) as M?
        this.mView = this as V
        mPresenter = GenericInstanceFactory.getTypeArgInstance(this,2) as P?
        mPresenter?.setMV(this.mModel,  this.mView)
        // Uses the host activity's application context when one is attached, and null otherwise.
        mPresenter?.setContext(this.activity?.applicationContext)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is destroyed along with the view, not in onDestroy, while setup happens
        // only in onCreate.
        mPresenter?.onDestroy()
    }
}
