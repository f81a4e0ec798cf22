/*
 * Reacts to a popup-menu pick by drawable id. Only the delete icon opens the owner fragment's
 * confirmation dialog for dynamicId, and other picks do nothing.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.R
import com.brasanix.circle.configuration.ItemActionListener

/**
 * 弹窗的菜单，选中指定项后的执行操作
 */
class MenuDeleteListener(private val owner: RecommendedItemListener, private val dynamicId: Int) : ItemActionListener {
    override fun onItemAction(index: Int, drawableId: Int) {
        if (drawableId == R.drawable.menu_delete_p) {
            //删除这个动态
            owner.fragment.showConfirmDialog("确定要删除吗？","", dynamicId)
        }
    }
}
