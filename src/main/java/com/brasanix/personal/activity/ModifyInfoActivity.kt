/*
 * Edits one profile field chosen by the "modifyType" extra: "1" is nickname, "2" is signature and
 * any other value is gender. Only that field's layout is shown, and only its listeners are wired.
 * content holds the starting value and, on the gender screen, the current choice ("0" neither
 * selector, "1" male, "2" female), which the selector listeners overwrite. finishWithResult hands
 * the type and value back as RESULT_OK. The system back key does so only for type "3"; other types
 * close through super without a result.
 */
package com.brasanix.personal.activity

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.app.Activity
import android.content.Intent
import android.view.View
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.personal.R
import com.brasanix.personal.mvp.view.ModifyInfoView
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_modify_info.*

class ModifyInfoActivity : ZmtMvpActivity<BaseModel<*>, ModifyInfoView, BasePresenter<BaseModel<*>, ModifyInfoView>>(),ModifyInfoView {
    private var modifyType:String=""
    // Public so the gender selector listeners can record the chosen value here.
    var content:String=""
    override fun initData() {
    }

    override fun initView() {
        modifyType= intent.getStringExtra("modifyType")
        content= intent.getStringExtra("content")
        // The name layout's visibility is not set in this branch, so it comes from the layout
        // file.
        if (modifyType=="1"){
            tvTitle.text="昵称"
            modify_sex_layout.visibility=View.GONE
            modify_sign_layout.visibility=View.GONE
            modify_sex_layout.visibility=View.GONE
            rootView.setBackgroundColor(resources.getColor(R.color.white))
            et_modify_name.setText(content)
            tvBtnOk.setOnClickListener(ModifyInfoSaveListener(this))
            ivBack.setOnClickListener(ModifyInfoCloseListener(this))
        }else if (modifyType=="2"){
            tvTitle.text="个性宣言"
            modify_name_layout.visibility=View.GONE
            modify_sign_layout.visibility=View.VISIBLE
            modify_sex_layout.visibility=View.GONE
            rootView.setBackgroundColor(resources.getColor(R.color.white))
            et_modify_sign.setText(content)
            // The counter shows the starting length, so "hello" gives "5/20"; for empty content
            // the layout's own text is left.
            if (content.isNotEmpty()){
                tvModifySize.text="${content.length}/20"
            }
            et_modify_sign.addTextChangedListener(InfoLengthWatcher(this))
            tvBtnOk.setOnClickListener(ModifyInfoSubmitListener(this))
            ivBack.setOnClickListener(ModifyInfoSignCloseListener(this))
        }else{
            tvTitle.text="性别"
            tvBtnOk.visibility=View.GONE
            modify_name_layout.visibility=View.GONE
            modify_sign_layout.visibility=View.GONE
            modify_sex_layout.visibility=View.VISIBLE
            rootView.setBackgroundColor(resources.getColor(R.color.color_fafafa))
            // Values other than "0", "1" and "2" leave both selectors in their layout state.
            when(content){
                "0" ->{
                    iv_male_selector.isSelected=false
                    iv_female_selector.isSelected=false
                }
                "1"->{
                    iv_male_selector.isSelected=true
                    iv_female_selector.isSelected=false
                }
                "2"->{
                    iv_male_selector.isSelected=false
                    iv_female_selector.isSelected=true
                }
            }

            female_layout.setOnClickListener(FemaleSelectorClickListener(this))
            male_layout.setOnClickListener(MaleSelectClickListener(this))
            ivBack.setOnClickListener(ModifyInfoBackListener(this))
        }


        // Applied for every type, after the type-specific setup.
        mImmersionBar?.fitsSystemWindows(true)
        mImmersionBar?.titleBar(rlTitleBar)
        mImmersionBar?.statusBarColor(R.color.white)
        mImmersionBar?.init()
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_modify_info
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun onBackPressed() {
        if (modifyType=="3"){
            finishWithResult()
        }else{
            super.onBackPressed()
        }
    }

    // For type "2" with text "hi", the result carries type="2" and content="hi".
    fun finishWithResult(){
        val intent = Intent()
        intent.putExtra("type",modifyType)
        if (modifyType=="1"){
            intent.putExtra("content",et_modify_name.text.toString())
        }else if (modifyType=="2") {
            intent.putExtra("content",et_modify_sign.text.toString())
        }else{
            // Gender and any other type return content, the last value a selector listener wrote.
            intent.putExtra("content",content)
        }
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    // Every error shows the same retry toast; the error text is not displayed.
    override fun onError(error: String) {
        ToastUtils.showToast(getString(R.string.modify_failues_retry))
    }
}
