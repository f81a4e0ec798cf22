/*
 * Puts LoadSir's state switching around a view that the subclass chooses, with an empty state that
 * shows caller-supplied text and image. The service is created on first access, registering
 * getContentView with a retry listener that calls reload and so prepareData.
 */
package com.fensato.www.base.model_circle

import android.support.annotation.DrawableRes
import android.view.View
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import zqx.rj.com.mvvm.common.callback.EmptyCallback

abstract class ShopBaseFragment<M : BaseModel<*>, V : BaseView, P : BasePresenter<M, V>> : BaseMVPFragment<M, V, P>(){
    open var emptyMessage = ""
    /**
     * getContentView must return the view to wrap before loadService is first read, since the
     * default returns null.
     */
    val loadService : LoadService<*> by lazy {
        LoadSir.getDefault().register(getContentView()) { this@ShopBaseFragment.reload() }
    }

     open fun setContent(content :String){
         // Only stores the text; nothing here displays it.
         emptyMessage = content
    }

     open fun getContentView(): View?{
        return null
     }

     open fun reload() {
        prepareData()
    }


     open fun showEmpty(emptyString: String, @DrawableRes rid: Int, isShowText:Boolean=true, isShowImg:Boolean=true) {
        loadService.setCallBack(EmptyCallback::class.java, ShopEmptyCallback(isShowText,emptyString,isShowImg,rid))
        loadService.showCallback(EmptyCallback::class.java)
    }




    override fun onDestroyView() {
        super.onDestroyView()

    }

}
