/*
 * Confirms the label choice on the custom-label screen and returns it to the caller. It caps
 * selected recommended labels plus custom labels at five, builds one list with recommended names
 * first and custom ones flagged, and puts it as a JSON string under "select_lable_value" in a
 * RESULT_OK intent before finishing the activity.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.fastjson.JSON
import com.brasanix.circle.R
import com.brasanix.circle.bean.CustomSelectLableBean
import com.brasanix.circle.bean.LableBean
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.util.ToastUtils
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 添加标签确认
 */
class CustomLableConfirmClickListener(private val activity: CustomLableActivity) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        val flowLayout = activity.findViewById<TagFlowLayout>(R.id.recommendedFlowLayout)
        val selectedHashSet = flowLayout.selectedList
        val customList = activity.customLables
        //当自定义标签和推荐标签加起来大于5个, 提示
        if (selectedHashSet.size + customList.size > 5) {
            ToastUtils.showToast("至多只能选择5个标签")
            return
        }
        //拿到选择的标签
        val selectArray = arrayListOf<CustomSelectLableBean>()
        // selectedList holds adapter positions, so each one is mapped back to its recommended bean
        // to read the name.
        for (i in selectedHashSet) {
            val currBean = activity.findViewById<TagFlowLayout>(R.id.recommendedFlowLayout).adapter.getItem(i) as LableBean.ResultBean
            val bean = CustomSelectLableBean().also {
                it.name = currBean.tagName
            }
            selectArray.add(bean)
        }
        //在把自定义的加进去
        for (item in customList) {
            val bean = CustomSelectLableBean().also {
                it.name = item.tagName
                it.isCustom = true
            }
            selectArray.add(bean)
        }
        // With nothing selected the result is still RESULT_OK, carrying an empty JSON array.
        val instance = JSON.toJSONString(selectArray)
        val intent = Intent()
        intent.putExtra("select_lable_value", instance)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
