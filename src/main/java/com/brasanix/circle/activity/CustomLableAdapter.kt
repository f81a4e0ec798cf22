/*
 * Builds one view per custom tag for a TagFlowLayout. Each inflated item shows the tag name, or
 * "--" when the bean is null. Its close icon stores the item's position as its tag and sends
 * clicks to CustomLableActivity's shared listener, which reads that position to delete the
 * matching entry. The item gets wrap-content layout parameters with right and bottom margins, so
 * tags are spaced within a row and between rows.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.bean.LableBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class CustomLableAdapter(
        internal val activity: CustomLableActivity,
        internal val context: Context,
        private val marginRight: Int,
        private val marginBottom: Int,
        private val tags: List<LableBean.ResultBean>,
        datas: List<LableBean.ResultBean>
) : TagAdapter<LableBean.ResultBean>(datas) {

    override fun getView(parent: FlowLayout, position: Int, bean: LableBean.ResultBean?): View {
        val customTabLayout = LayoutInflater.from(context).inflate(R.layout.adapter_custom_lable, null)

        val lableText: TextView? = customTabLayout?.findViewById(R.id.lableText)
        val closeTab: ImageView = customTabLayout.findViewById(R.id.close)

        // The activity reads this tag as an Int to decide which customLables entry to remove.
        closeTab.tag = position
        closeTab.setOnClickListener(activity.listener)

        val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only the right and bottom margins are set, so the first item in each row sits flush
        // left.
        lp.setMargins(0, 0, marginRight, marginBottom)
        customTabLayout.layoutParams = lp
        lableText?.let {
            it.text = bean?.getTagName() ?: "--"
        }
        return customTabLayout
    }
}
