/*
 * Runs a keyword search inside LiveGoodsSearchActivity's hosted fragment and returns the picked
 * goods to the screen that opened it. When the keyboard's search action fires, the trimmed keyword
 * goes through setKeyWord to the fragment. Confirm returns selectZyList under "listZy" with result
 * 200, which LiveGoodsActivity forwards to its own fragment for request 1000. The cancel button
 * and back finish without setting a result. A text watcher shows the clear button only while the
 * field has text.
 */
package com.android.live.prepare

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.android.live.R
import com.android.live.bean.LiveGoodBean
import com.android.live.fragment.LiveGoodZySearchFragment
import com.android.live.mvp.model.LiveGoodsModel
import com.android.live.mvp.presenter.LiveGoodsPresenter
import com.android.live.mvp.viewI.LiveGoodsViewI
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.customviews.DLTitleBar
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_search_live_goods.*
import java.io.Serializable

class LiveGoodsSearchActivity : ZmtMvpActivity<LiveGoodsModel, LiveGoodsViewI, LiveGoodsPresenter>(), LiveGoodsViewI {
    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_search_live_goods
    }
    /**
     * Set in initView to the title bar; nothing in this class reads it.
     */
    var titleBars: DLTitleBar? = null
    var selectZyList: MutableList<LiveGoodBean.ResultBean> = ArrayList()
    /**
     * Same label format as in LiveGoodsActivity: the count of selectZyList inside "确定(...)".
     */
    fun setTitleSize() {
        val tvMenuTitle = titleBar.tvMenuTitle
        tvMenuTitle.text = "确定(${selectZyList.size})"
    }

    override fun initData() {
    }
    var fragment = LiveGoodZySearchFragment.getInstance()
    override fun initView() {
        titleBars = titleBar
        // The selection starts empty and is not loaded from the intent, so the count begins at
        // zero.
        titleBar.tvMenuTitle.text = "确定(0)"
        titleBar.tvMenuTitle.setTextColor(resources.getColor(R.color.color_ff412e))
        titleBar.tvMenuTitle.setOnClickListener {
            val intent = Intent()
            // Only the selection is returned, and under a different key than LiveGoodsActivity
            // uses for its own result.
            intent.putExtra("listZy", selectZyList as Serializable)
            setResult(200, intent)
            finish()
        }
        titleBar.setOnBackLinstener { finish() }
        addFragment(fragment, R.id.llContent)
        right?.setOnClickListener(mOnToolCVlickLensenter)
        clearText?.setOnClickListener(mOnToolCVlickLensenter)
        edit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearText.visibility = if (TextUtils.isEmpty("${edit?.text}")) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        edit?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false for other actions leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    right?.visibility = View.GONE

                    val keyword = edit.text.toString()
                    // Whitespace-only input such as "  " trims to empty, so a prompt is shown and
                    // no search runs. The action is still consumed.
                    if (TextUtils.isEmpty(keyword.trim())) {
                        ToastUtils.showToast("请输入您要搜索的关键词")
                        return true
                    }
                    hideKeyboard(edit)
                    setKeyWord(edit.text.toString().trim())
                    return true
                }
                return false
            }
        })
    }

    /**
     * Hides the soft keyboard attached to the window of the given view.
     */
    private fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun setKeyWord(searchContent: String) {
        fragment.searchStr(searchContent)
    }

    /**
     * Calls the base onClick first, then dispatches on the view id. Clearing the field triggers
     * the text watcher, which hides the clear button again.
     */
    private val mOnToolCVlickLensenter: ClickHelper.SafeClickListener = object : ClickHelper.SafeClickListener() {
        override fun onClick(v: View) {
            super.onClick(v)
            when (v.id) {
                R.id.right -> {
                    finish()
                }
                R.id.clearText -> {
                    edit?.setText("")
                }
            }
        }
    }

    override fun showLiveGoodsSearchZy(data: LiveGoodBean) {

    }

    override fun showLiveGoodsSearchTb(data: LiveGoodBean) {

    }

    override fun showLiveGoodsZy(data: LiveGoodBean) {
    }

    override fun showLiveGoodsTb(data: LiveGoodBean) {
    }

    override fun showError() {
    }



}
