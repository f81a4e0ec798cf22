/*
 * Shows a list of circles whose kind comes from the "type" argument, and lets the user leave a
 * circle after confirming in a dialog. initView hands the type to the model before the base setup
 * runs. createAdapter then uses the same type to decide whether rows can be edited. The dialog's
 * confirm button asks the presenter to leave the circle at the given list position.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleListAdapter
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.middleUI.CircleListBaseFragment
import com.brasanix.circle.model.CircleFeedRequest
import com.brasanix.circle.presenter.CircleListPresenter
import com.brasanix.circle.view.CirclePageListView
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils

class CircleListFragment : CircleListBaseFragment<CircleFeedRequest, CirclePageListView, CircleListPresenter, CircleListBean.ResultBean>(), CirclePageListView {
    fun onLoadComplete() {
    }


    companion object {
        fun newInstance(type: String = "", isRefresh: Boolean = false, isLoadMore: Boolean = false): CircleListFragment {
            val f = CircleListFragment()
            val args = Bundle()
            args.putString("type",type)
            args.putBoolean("is_refresh",isRefresh)
            args.putBoolean("is_loadmore",isLoadMore)
            f.arguments = args
            return f
        }
    }

    private var type: String? = ""

    override fun getLayoutUI() = R.layout.fragment_circle_list


    override fun initView() {
        // A missing argument leaves type null. It is set on the model before super.initView so the
        // base setup already sees it.
        type = arguments?.getString("type")
        mModel?.listType = type
        super.initView()
    }

    override fun createAdapter(): CircleListAdapter {
        return CircleListAdapter().apply {
            title = this@CircleListFragment.javaClass.name
            // Only "join" makes rows editable. "recommended" and "create" turn editing off, and
            // any other type keeps the adapter's default.
            when (type) {
                "recommended" -> editable = false
                "create" -> editable = false
                "join" -> editable = true
            }
            showOwner = true
            useFirstLine = false
            listener = CircleQuitListener(this@CircleListFragment)
        }
    }

    fun showPromptDialog(content: String, id: String, position: Int) {
        // Declared before the click handlers so they can capture it. It is assigned right after
        // show, before any click can happen.
        var tDialog : TDialog? = null
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_general_full_prompt, null)
        (view.findViewById<View>(R.id.content) as TextView).text = content
        view.findViewById<View>(R.id.cancel).setOnClickListener { tDialog?.dismiss() }
        view.findViewById<View>(R.id.confirm).setOnClickListener {
            // The presenter gets the circle id and list position, and the dialog closes whichever
            // button is pressed.
            mPresenter?.leaveCircle(id , position)
            tDialog?.dismiss()
        }
        val builder = TDialog.Builder(childFragmentManager)
        builder.setContentView(view)
        builder.setCancelableOutside(true)
        builder.setHeight(DensityUtils.dp2px(context, 170f))
        // Leaves a 43dp margin on each side. On a 1080px screen at density 3 that is 1080 - 129 *
        // 2 = 822px.
        builder.setWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 43f) * 2)
        tDialog = builder.create().show()
    }

    override fun isIgnored() = true
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
