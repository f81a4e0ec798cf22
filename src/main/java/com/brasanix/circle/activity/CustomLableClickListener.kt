/*
 * Handles clicks on the custom-label screen, dispatching on the id inherited from the safe-click
 * base listener. Adding a label rejects empty text and any name already in the custom list or in
 * the recommended flow layout's adapter, then appends to the activity's custom list and refreshes
 * the custom flow layout. The other ids clear the input, or remove a custom label using the index
 * stored in the clicked view's tag.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.brasanix.circle.R
import com.brasanix.circle.bean.LableBean
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.util.ToastUtils
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 标签点击事件
 */
class CustomLableClickListener(private val activity: CustomLableActivity) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)

        when (id) {
            R.id.addCustomLable -> {
                val inputCustomLable = activity.findViewById<EditText>(R.id.inputCustomLable)
                val inputText = inputCustomLable.text.toString()
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showToast("请输入")
                    return
                }
                // Exact, case-sensitive match, so "Tag" and "tag" are not treated as duplicates.
                for (item in activity.customLables) {
                    if (inputText == item.tagName) {
                        ToastUtils.showToast("标签不可重复")
                        return
                    }
                }
                val flowLayout = activity.findViewById<TagFlowLayout>(R.id.recommendedFlowLayout)
                // Recommended labels count as duplicates only once that layout has an adapter;
                // without one, only the custom list is checked.
                if (flowLayout.adapter != null) {
                    val adapter = activity.findViewById<TagFlowLayout>(R.id.recommendedFlowLayout).adapter
                    for (i in 0 until adapter.count) {
                        val bean = activity.findViewById<TagFlowLayout>(R.id.recommendedFlowLayout).adapter.getItem(i) as LableBean.ResultBean
                        if (bean.tagName == inputText) {
                            ToastUtils.showToast("标签不可重复")
                            return
                        }
                    }
                }

                val resultBean = LableBean.ResultBean()
                resultBean.tagName = inputText
                activity.customLables.add(resultBean)
                activity.findViewById<EditText>(R.id.inputCustomLable).setText("")
                activity.findViewById<TagFlowLayout>(R.id.customFlowLayout)?.adapter?.notifyDataChanged()
            }
            R.id.emptyInput -> {
                activity.findViewById<EditText>(R.id.inputCustomLable).setText("")
            }
            R.id.close -> {
                // The tag must hold the label's index as an Int; a missing tag throws on the cast,
                // and an out-of-range index throws in removeAt.
                val position = v?.tag as Int
                activity.customLables.removeAt(position)
                activity.findViewById<TagFlowLayout>(R.id.customFlowLayout).adapter.notifyDataChanged()
            }
        }
    }
}
