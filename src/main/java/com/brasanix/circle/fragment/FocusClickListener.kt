/*
 * Handles the follow control of an all-circle list item: a logged-in user's tap sends a follow
 * request for the item's author through the presenter, otherwise the phone login page opens.
 */
package com.brasanix.circle.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.circle.adapter.AllCircleMainAdapter
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.tools.prefs.AppPrefs
import kotlin.jvm.internal.Ref

class FocusClickListener(val fragment: AllCircleMainFragment,val beanRef: Ref.ObjectRef<AllCircleMainAdapter>) : AllCircleMainAdapter.CommentActionListener{
    override fun onItemClick(position: Int) {
        if(AppPrefs.isLogin()){
            val bean = beanRef.element!!.beans[position] as CommendListBean.ResultBean
            // A hadFocus of "0" yields "0"; any other value, null included, yields "1".
            val isFoucs = if (bean.hadFocus != "0") "1" else "0"
            fragment.mPresenter?.followUser(bean.userId,isFoucs,position)
        }else{
            ARouter.getInstance().build("/login/phone").navigation(fragment.context)
        }
    }
}
