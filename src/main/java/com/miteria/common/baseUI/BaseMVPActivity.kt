/*
 * Screen base that builds its model and presenter from the subclass's generic type arguments and
 * wires them to itself as the view. The presenter is torn down in onDestroy.
 */
package com.miteria.common.baseUI

import android.os.Bundle
import com.miteria.common.utils.GenericInstanceFactory

abstract class BaseMVPActivity<M : BaseModel<*>, V : BaseView, P : BasePresenter<M, V>> : BaseActivity(), BaseView {

    protected var mModel: M? = null
    protected var mView: V? = null
    var mPresenter: P? = null

    /** The presenter, for the listener classes that act for the screen. */
    val presenter: P? get() = mPresenter

    override fun onComplete() {
        super.onComplete()
    }

    override fun onError(error: String) {
        super.onError(error)
    }

    override fun onStartNet() {
        super.onStartNet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Done before super.onCreate so the presenter is ready when BaseActivity calls initView
        // and initData. Index 0 is M and index 2 is P.
        mModel = GenericInstanceFactory.getTypeArgInstance(this,0) as M?
        mView = this as V
        mPresenter = GenericInstanceFactory.getTypeArgInstance(this,2) as P?
        mPresenter?.setMV(mModel,  mView)
        mPresenter?.setContext(applicationContext)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestroy()
    }
}
