/*
 * Shows recommended tags in a TagFlowLayout and restyles them when their selection changes. Each
 * item is the inflated layout root used directly as a TextView, showing the tag name or "--" when
 * the bean is null. A selected item gets the cornors_main_e1fbf4_solid25 background and
 * main_pink_color text. An unselected item goes back to the cornors_f4f4f4_solid25 background and
 * color_999999 text. The base TagAdapter hooks run first in both cases.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.bean.LableBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class RecommendedLableAdapter(
        internal val activity: CustomLableActivity,
        internal val context: Context,
        private val marginRight: Int,
        private val marginBottom: Int,
        private val tags: List<LableBean.ResultBean>,
        datas: List<LableBean.ResultBean>
) : TagAdapter<LableBean.ResultBean>(datas) {

    /**
     * The cast below relies on getView returning the TextView itself as the item view.
     */
    override fun onSelected(position: Int, view: View?) {
        super.onSelected(position, view)
        view?.setBackgroundResource(R.drawable.cornors_main_e1fbf4_solid25)
        val textView: TextView = view as TextView
        textView.setTextColor(activity.resources.getColor(R.color.main_pink_color))
    }

    override fun getView(parent: FlowLayout, position: Int, bean: LableBean.ResultBean?): View {
        val customTabLayout = LayoutInflater.from(context).inflate(R.layout.adapter_recommended_lable, null)
        // The root of adapter_recommended_lable must be a TextView, or this cast throws
        // ClassCastException.
        val rcommendedTabLayout: TextView = customTabLayout as TextView
        val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // These margins match the custom tag layout, so both flow layouts space items the same
        // way.
        lp.setMargins(0, 0, marginRight, marginBottom)
        rcommendedTabLayout.layoutParams = lp
        rcommendedTabLayout.text = bean?.getTagName() ?: "--"
        return rcommendedTabLayout
    }

    override fun unSelected(position: Int, view: View?) {
        super.unSelected(position, view)
        view?.setBackgroundResource(R.drawable.cornors_f4f4f4_solid25)
        val textView: TextView = view as TextView
        // Resetting the text color together with the background fully undoes the selected style.
        textView.setTextColor(activity.resources.getColor(R.color.color_999999))
    }
}
