/*
 * Lets the user collect custom tags and returns them to the caller as one comma-separated string.
 * On start it shows loading and asks the presenter for recommended tags; the result arrives in
 * showLables, or an error arrives in showError. Custom tags live in customLables. Add, clear-input
 * and delete clicks all go through the shared listener, and after each change the custom flow
 * layout gets a fresh adapter over that same list. The title bar's confirm action packs the tags
 * into the result intent and finishes the activity.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.fensato.www.custom.TitleBar
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.LableBean
import com.brasanix.circle.model.LabelModel
import com.brasanix.circle.presenter.LabelPresenter
import com.brasanix.circle.view.LabelView
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.activity_custom_lable.*

class CustomLableActivity : CircleBaseActivity<LabelModel, LabelView, LabelPresenter>(), LabelView {

    companion object {
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_custom_lable
    }

    override fun getLoadSirView(): Any {
        return rlContent
    }

    override fun getTitleBarView(): TitleBar {
        return titleBar
    }

    // Holds the tags the user has added, in display order. CustomLableAdapter tags each close
    // button with its index in this list, so the list order must match the order of the shown
    // tags.
    val customLables = ArrayList<LableBean.ResultBean>()

    override fun initView() {
        initTitleBar("自定义标签")
        titleBar?.setActionTextColor(R.color.main_pink_color)
        val rightAction = TitleBar.Action("确定")
        // Confirm refuses an empty list with a toast. Otherwise it returns the tags under key
        // "lable" with result code 100 and closes the screen.
        rightAction.setActionListener {
            if (customLables.isEmpty()) {
                ToastUtils.showToast("请至少添加一个标签")
                return@setActionListener
            }

            val intent = Intent()
            var lables = StringBuilder()
            // Commas go only between tags, never after the last. For example, tags A, B and C give
            // "A,B,C", and a single tag A gives "A".
            customLables.forEachIndexed { index, resultBean ->
                lables.append(resultBean.getTagName())
                if (index != customLables.lastIndex) {
                    lables.append(",")
                }
            }
            if (!TextUtils.isEmpty(lables)) {
                val bundle = Bundle()
                bundle.putString("lable", lables.toString())
                intent.putExtras(bundle)
                setResult(100, intent)
                finish()
            }
        }
        titleBar.addAction(rightAction, "确定")

        setClick()
        // Binds the custom flow layout to the list at startup, before any tag is added, so later
        // adds only have to replace the adapter.
        showCustomLables(this, customLables)
    }

    override fun initData() {
        // The loading state stays until showLables calls showSuccess or showError switches to the
        // network view.
        showLoading()
        mPresenter?.loadLabels()
    }


    /**
     * 设置点击监听
     */
    private fun setClick() {
        addCustomLable.setOnClickListener(listener)
        emptyInput.setOnClickListener(listener)
        // Shows the clear button while the input has text and hides it when the text becomes
        // empty.
        inputCustomLable.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        s?.let {
                            if (it.isNotEmpty()) {
                                emptyInput.visibility = View.VISIBLE
                            } else {
                                emptyInput.visibility = View.GONE
                            }
                        }
                    }
                }
        )
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.AddLabelPage)
    }

    /**
     * 显示推荐标签
     */
    private fun showRecommendedLables(context: Context, resultBeans: kotlin.collections.List<LableBean.ResultBean>) {

        // Each tag gets a 15dp right margin and a 10dp bottom margin, converted to pixels for the
        // current screen density.
        val marginBottom = ScreenUtils.dp2px(context, 10f)
        val marginRight = ScreenUtils.dp2px(context, 15f)

        val flowLayout = findViewById<TagFlowLayout>(R.id.recommendedFlowLayout)

        // The same list is passed as both the tags field and the TagAdapter data.
        val recommendedTagAdapter = RecommendedLableAdapter(
                this,
                context,
                marginRight,
                marginBottom,
                resultBeans,
                resultBeans
        )
        flowLayout.setAdapter(recommendedTagAdapter)
    }

    /**
     * 显示自定义标签
     */
    private fun showCustomLables(context: Context, beans: kotlin.collections.List<LableBean.ResultBean>) {

        val marginBottom = ScreenUtils.dp2px(context, 10f)
        val marginRight = ScreenUtils.dp2px(context, 15f)

        val flowLayout = findViewById<TagFlowLayout>(R.id.customFlowLayout)

        // A new adapter replaces the old one on every call, so every tag view is rebuilt and each
        // close button's index matches the current list.
        val customTagAdapter = CustomLableAdapter(
                this,
                context,
                marginRight,
                marginBottom,
                beans,
                beans
        )
        flowLayout.setAdapter(customTagAdapter)
    }

    override fun showError(t: Throwable?) {
        // A ServerResponseException with a non-empty message shows that message with the
        // empty_dynamic picture. A blank message, or any other error type, shows the default
        // network view.
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
            } else {
                showNetWork()
            }
        } else {
            showNetWork()
        }
    }

    override fun showLables(lableBean: LableBean) {
        showSuccess()
        // Recommended tags are displayed exactly as the server returned them.
        val resultBeans = lableBean.result
        showRecommendedLables(this, resultBeans)
    }

    // One listener serves the add button, the clear button and every custom tag's close button. It
    // runs SafeClickListener's onClick before dispatching on the view id.
    internal val listener = object : ClickHelper.SafeClickListener() {
        override fun onClick(v: View) {
            super.onClick(v)

            when (v.id) {
                addCustomLable.id -> handleAddCustomLable()
                emptyInput.id -> handleEmptyInput()
                // Each custom tag view has its own close view, and a delete happens only when that
                // view carries an Int tag.
                R.id.close -> {
                    // The close button of a custom tag carries its position as tag
                    var position = v.tag

                    if (position is Int) {
                        handleDeleteTag(position)
                    }
                }
            }
        }

        fun handleAddCustomLable() {
            // The input is trimmed, so "  a " is added as "a", and input made only of whitespace
            // is rejected.
            val inputText = inputCustomLable.text.toString().trim()
            if (TextUtils.isEmpty(inputText)) {
                ToastUtils.showToast("请输入标签名称")
                return
            } else {

                // Duplicates are found by exact string equality, so "Tag" and "tag" are both
                // accepted.
                var hasLable = false
                customLables.forEach {
                    if (it.getTagName() == inputText) {
                        hasLable = true
                    }
                }

                if (hasLable) {
                    ToastUtils.showToast("已存在此标签")
                    return
                }
                val lableBean = LableBean.ResultBean()
                lableBean.setTagName(inputText)
                customLables.add(lableBean)
                // Redrawing after the add makes the new tag appear with its close button indexed
                // at the end of the list.
                showCustomLables(this@CustomLableActivity, customLables)
            }
        }

        fun handleEmptyInput() {
            inputCustomLable.setText("")
        }

        fun handleDeleteTag(position: Int) {
            // Removes the tag at its list index, then redraws so the remaining close buttons get
            // their new indices. For example, deleting index 0 of [A, B] leaves B at index 0.
            customLables.removeAt(position)
            showCustomLables(this@CustomLableActivity, customLables)
        }
    }
}
