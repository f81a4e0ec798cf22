/*
 * Hosts ShopSearchFragment in R.id.mFrameLayout beneath a header with back, right and clear
 * buttons and a search field. initView reuses a fragment that the FragmentManager already holds in
 * that container, as after recreation, and adds the new instance only otherwise, so the container
 * never gets a second copy. setClick then attaches listeners to the header views.
 */
package com.brasanix.shop.activity

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fensato.www.base.ZmtMvpActivity
import com.brasanix.shop.R
import com.brasanix.shop.mvp.model.ShopSearchModel
import com.brasanix.shop.mvp.presenter.ShopSearchPresenter
import com.brasanix.shop.mvp.view.ShopSearchView
import com.brasanix.shop.fragment.ShopSearchFragment

class ShopSearchActivity : ZmtMvpActivity<ShopSearchModel, ShopSearchView, ShopSearchPresenter>() {
    override fun getTitleBarView() = null
    override fun getLoadSirView() = null
    override fun getLayoutUI() = R.layout.activity_search_shop
    /**
     * Replaced in initView by a restored instance when one exists, so it refers to the fragment
     * actually shown.
     */
    private var searchFragment = ShopSearchFragment()
    /**
     * One listener instance is shared by the back, right and clear buttons.
     */
    private var clickListener = SearchClickListener(this)


    override fun initData() {
    }

    override fun initView() {
        mImmersionBar?.apply {
            c(findViewById<LinearLayout>(R.id.title_layout))
            a(R.color.white)
            d(true)
            g()
        }
        val fm = supportFragmentManager
        // as? gives null when the container is empty or holds another fragment type, and then the
        // fresh instance is added.
        val restored = fm.findFragmentById(R.id.mFrameLayout) as? ShopSearchFragment
        if (restored != null) {
            searchFragment = restored
        } else {
            //开启事务
            val ft = fm.beginTransaction()
            ft.add(R.id.mFrameLayout, searchFragment)
            //提交
            ft.commit()
        }
        setClick()
    }

    //隐藏键盘
    private fun hideKeyboard(editText: View) {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun setClick() {
        // The safe calls skip a listener when its view is not in the layout.
        findViewById<ImageView>(R.id.back)?.setOnClickListener(clickListener)
        findViewById<TextView>(R.id.right)?.setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.clearText)?.setOnClickListener(clickListener)
        findViewById<EditText>(R.id.edit)?.addTextChangedListener(SearchTextWatcher(this))
        findViewById<EditText>(R.id.edit)?.setOnEditorActionListener(SearchEditorActionListener(this))
    }
}
