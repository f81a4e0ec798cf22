/*
 * Shows interest categories as tags in a flow layout and highlights the one matching the
 * activity's current classification. Tapping a tag returns that category to the caller as its
 * string form and closes the screen. Views are built from the list given to the base adapter,
 * while selection reads the separate data list.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.bean.QueryInterestInfoToCommunityBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * getView receives entries from items, but onSelected indexes data, so the two lists must hold the
 * same entries in the same order.
 */
class InterestTagAdapter(
        private val activity: SelectCircleClassificationActivity,
        private val context: Context,
        private val rightMargin: Int,
        private val bottomMargin: Int,
        private val data: List<QueryInterestInfoToCommunityBean.ResultBean>,
        items: List<QueryInterestInfoToCommunityBean.ResultBean> )
    : TagAdapter<QueryInterestInfoToCommunityBean.ResultBean>(items) {
    override fun getView(parent: FlowLayout, position: Int, t: QueryInterestInfoToCommunityBean.ResultBean?): View {
        // Inflating with a null parent drops the layout's own params, which is why margins are set
        // in code just below.
        val view: View = LayoutInflater.from(context).inflate(R.layout.adapter_select_circle_classification, null)
        val lableText = view?.findViewById<TextView>(R.id.lableText)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, rightMargin, bottomMargin)
        view.setLayoutParams(params)
        // A missing bean or name shows "--".
        lableText?.setText(t?.interestName ?: "--")
        lableText?.tag = t?.toString()
        // A tag is highlighted when its id as text equals the stored classification, for example
        // id 12 against "12". An empty classification highlights nothing.
        if (!TextUtils.isEmpty(activity.circleClassification) && (t?.id ?: null).toString() == activity.circleClassification) {
            view.setBackgroundResource(R.drawable.cornors_main_e1fbf4_solid25)
            lableText?.setTextColor(activity.resources.getColor(R.color.main_pink_color))
        }
        return view
    }

    /**
     * Returns the tapped category's string form under "select_circle_classification_value" with
     * RESULT_OK, then finishes the activity.
     */
    override fun onSelected(position: Int, view: View?) {
        super.onSelected(position, view)
        val intent = Intent()
        intent.putExtra("select_circle_classification_value", data[position].toString())
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
