/*
 * Supplies one view per custom label to a FlowLayout. Each view shows the item's name and has a
 * close icon whose click goes to the activity's shared clickListener.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.bean.CustomSelectLableBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * Flows标签布局适配器
 */
internal class CustomLabelFlowAdapter constructor(private val activity: PostReleaseActivity, private val context: Context, private val rightMargin: Int, private val bottomMargin: Int, private val labels: List<CustomSelectLableBean>, data: List<CustomSelectLableBean>): TagAdapter<CustomSelectLableBean>(data) {
    override fun getView(parent: FlowLayout, position: Int, t: CustomSelectLableBean?): View {
        // The view is inflated with no parent, so the layout's own root layout params are not
        // applied and the margins are set with explicit params below.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_custom_lable, null)
        val textView = view?.findViewById<TextView>(R.id.lableText)

        //设置点击删除自定义标签
        val imageView = view.findViewById<ImageView>(R.id.close)
        // The close icon's tag holds the position, so the shared clickListener can tell which
        // label was tapped.
        imageView.tag = position
        imageView.setOnClickListener(activity.clickListener)

        //设置边距
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Only right and bottom margins are set, which spaces each label from the next one and
        // from the row below.
        lp.setMargins(0, 0, rightMargin, bottomMargin)
        view.layoutParams = lp

        // A null item or a null name shows "--".
        textView?.text = t?.name ?: "--"
        return view
    }

}
