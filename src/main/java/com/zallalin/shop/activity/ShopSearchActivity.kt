/*
 * Hosts a ShopSearchFragment under a title layout with a white status bar and wires the title
 * controls to listener objects that receive this activity. The fragment is added once in initView,
 * then the back, right and clear buttons share one click handler while the edit field gets a text
 * watcher and an editor-action listener. hideKeyboard closes the soft keyboard for the window
 * holding a given view.
 */
package com.zallalin.shop.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.zallalin.shop.R
import com.zallalin.shop.fragment.ShopSearchFragment
import com.zallalin.shop.repository.ShopSearchRepository
import com.zallalin.shop.presenter.ShopSearchPresenter
import com.zallalin.shop.mvp.view.ShopSearchView

class ShopSearchActivity : ZmtMvpActivity<ShopSearchRepository, ShopSearchView, ShopSearchPresenter>() {

    /**
     * Created with the activity and public, so code given this activity can reach the search page.
     */
    val searchFragment = ShopSearchFragment()
    private val clickHandler = ShopSearchClickListener(this)

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_search_shop
    }

    override fun initData() {
    }

    override fun initView() {
        mImmersionBar?.let {
            it.titleBar(findViewById<LinearLayout>(R.id.title_layout))?.let { f ->
                f.statusBarColor(R.color.white)?.let { g ->
                    g.fitsSystemWindows(true)?.let { h ->
                        h.init()
                    }
                }
            }
        }
        // commit schedules the add; the fragment is attached later, not during this call.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.mFrameLayout, searchFragment)
        transaction.commit()

        setClick()
    }

    private fun setClick() {
        // Each lookup is null-safe, so a layout without one of these ids just skips that listener.
        findViewById<ImageView>(R.id.back)?.run {
            setOnClickListener(clickHandler)
        }
        findViewById<TextView>(R.id.right)?.run {
            setOnClickListener(clickHandler)
        }
        findViewById<ImageView>(R.id.clearText)?.run {
            setOnClickListener(clickHandler)
        }
        findViewById<EditText>(R.id.edit)?.run {
            addTextChangedListener(ShopSearchTextWatcher(this@ShopSearchActivity))
        }
        findViewById<EditText>(R.id.edit)?.run {
            setOnEditorActionListener(ShopSearchEditorActionListener(this@ShopSearchActivity))
        }
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token; flag 0 adds no extra hide conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
