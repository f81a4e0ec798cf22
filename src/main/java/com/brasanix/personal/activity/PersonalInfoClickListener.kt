/*
 * Dispatches clicks on the personal-info screen by view id. The picture chooser's buttons request
 * permissions and then close the dialog. The nickname, signature and sex items open
 * ModifyInfoActivity for a result, with a modifyType extra and the current value. The birthday
 * item opens the picker only until PersonalInfoBirthdayListener sets birthdayFlag to "1".
 */
package com.brasanix.personal.activity

import android.Manifest
import android.text.TextUtils
import android.view.View
import com.fensato.www.utils.ViewUtils
import com.brasanix.personal.R
import com.brasanix.tools.SafeClickListener

/**
 * 个人资料界面各个 item点击事件
 */
class PersonalInfoClickListener(val activity: PersonalInfoActivity): SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)

        val ids = id

        // Unlisted ids do nothing.
        when(ids){
            R.id.jgRLheadphoto ->{
                // 头像修改
                activity.showChoosePic()
            }
            R.id.cancel ->{
                // 点击取消
                val chooseDialog = activity.chooseDialog ?: return
                chooseDialog.cancel()
            }
            R.id.choosePhoto ->{
                // 选择照片
                activity.requestPermission(1001, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                val chooseDialog = activity.chooseDialog ?: return
                chooseDialog.cancel()
            }
            R.id.takePhoto->{
                // 拍照
                activity.requestPermission(1002, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                val chooseDialog = activity.chooseDialog ?: return
                chooseDialog.cancel()
            }
            R.id.jgRLnickname ->{
                // 昵称
                val nickname = activity.nickname ?: return
                val builder = ViewUtils.createIntentBuilder(activity, ModifyInfoActivity::class.java)
                // The three editor branches differ only in modifyType and content, and they share
                // the activity.UPDATE_INFO request code.
                builder.putIntentExtra("modifyType", "1")
                builder.putIntentExtra("content", nickname)
                builder.startForResult(activity.UPDATE_INFO)
            }
            R.id.layout_manifesto ->{
                // 个性签名
                val userInfo = activity.userInfo ?: return
                val builder = ViewUtils.createIntentBuilder(activity, ModifyInfoActivity::class.java)
                builder.putIntentExtra("modifyType", "2")
                builder.putIntentExtra("content", userInfo.manifesto)
                builder.startForResult(activity.UPDATE_INFO)
            }
            R.id.layout_userinfo_sex -> {
                // 性别
                val info = activity.userInfo ?: return
                val builder = ViewUtils.createIntentBuilder(activity, ModifyInfoActivity::class.java)
                builder.putIntentExtra("modifyType", "3")
                builder.putIntentExtra("content", info.sex.toString())
                builder.startForResult(activity.UPDATE_INFO)
            }
            R.id.layout_birthday ->{
                // 生日

                // 判断是否是第一次填写生日，如果是则弹出日期选择控件
                if ("1" != activity.birthdayFlag){
                    activity.showTimePickerView()
                }
            }
            R.id.layout_wechat_card ->{
                val wxCard = activity.wxCard
                // isEmpty is true for null or "", and in that case a single space is sent as the
                // card.
                if (TextUtils.isEmpty(wxCard)){
                    val builder = ViewUtils.createIntentBuilder(activity, WeChatActivity::class.java)
                    builder.putIntentExtra("card", " ")
                    builder.start()
                }else{
                    val builder = ViewUtils.createIntentBuilder(activity, WeChatActivity::class.java)
                    builder.putIntentExtra("card", activity.wxCard!!)
                    builder.start()
                }
            }
        }

    }
}
