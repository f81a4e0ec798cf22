/*
 * Shows the user's profile screen and sends edits to the avatar, nickname, manifesto, sex and
 * birthday. initData asks the presenter to load the profile, and onUserInfoLoaded keeps the result
 * in userInfo and fills the views through bindUserInfo. Text edits come back from other screens
 * through onActivityResult: the local userInfo is changed and rebound first, then a one-field map
 * goes to loadReturnData with a type code, and onModifyResult reacts to that code. A new avatar
 * goes from the camera or album picker to the crop activity, then to upload in updateImg, and
 * finally to updateHeadImgUrl. EventBus is registered in initView and unregistered in onDestroy,
 * and its messages refresh the avatar or nickname from AppPrefs or reload everything.
 */
package com.brasanix.personal.activity

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.live.linstener.ModelLinsenterHelper
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.UserEventMessage
import com.fensato.www.utils.ViewUtils
import com.miteria.common.utils.LogUtils
import com.brasanix.album.PickerActivity
import com.brasanix.album.entity.Media
import com.brasanix.config.AppConfig
import com.brasanix.customviews.CircleImageView
import com.brasanix.personal.R
import com.brasanix.personal.dialog.BirthDayTipsDialog
import com.brasanix.personal.entry.CenterInfoData
import com.zallalin.shop.bean.ReturnData
import com.brasanix.personal.model.UserCenterRepository
import com.brasanix.personal.mvp.view.CenterView
import com.brasanix.personal.presenter.ActionPresenter
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.ToastUtils
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.mitao.network.net.dialog.CustomProgressDialog

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalInfoActivity : ZmtMvpActivity<UserCenterRepository, CenterView, ActionPresenter>(), CenterView {

    /**
     * Request code for the screens that edit nickname, manifesto and sex; their result carries
     * "content" and "type" extras.
     */
    val UPDATE_INFO = 4
    /**
     * Where the camera writes its photo; read again when the camera returns, and kept across
     * recreation by onSaveInstanceState.
     */
    private var imageUri: Uri? = null
    /**
     * File Uri built from cropFile that the crop activity is told to write into.
     */
    private var cropUri: Uri? = null


    private var selectedImagePath: String? = null
    var chooseDialog: Dialog? = null
    /**
     * Set from the loaded profile in bindUserInfo.
     */
    var wxCard:String? = null
    /**
     * Set in bindUserInfo and again by nickname events in onUserEventMessage.
     */
    var nickname:String? = null
    /**
     * Last loaded profile; edits change it before their request is sent, so the screen shows the
     * new value before the server answers.
     */
    var userInfo: CenterInfoData.ResultBean? = null
    /**
     * Target of the current crop; its path is uploaded once requestCrop returns.
     */
    var cropFile: File? = null
    var headImgUrl: String? = null
    private var timePicker: TimePickerView? = null
    /**
     * Created only together with timePicker, so it keeps the moment the picker was first built.
     */
    private var endDate: Calendar? = null

    override fun getLoadSirView(): Any {
        return findViewById<LinearLayout>(R.id.content_layout)
    }

    override fun getTitleBarView(): TitleBar {
        return findViewById<TitleBar>(R.id.titleBar)
    }


    override fun getLayoutUI(): Int {
        return R.layout.activity_center_info
    }

    /**
     * The loading state stays until bindUserInfo calls showSuccess.
     */
    override fun initData() {
        //初始化加载页
        showLoading()
        mPresenter?.loadConfig()
    }

    /**
     * Camera, album and crop request codes; the album picker is actually started with 200 and
     * handled at the end of onActivityResult.
     */
    private val requestCamera = 1
    private val requestAlbum = 2
    private val requestCrop = 3
    /**
     * One listener instance serves every profile row and the three buttons of the photo dialog.
     */
    private val clickListener =  PersonalInfoClickListener(this)

    override fun initView() {
        //主标题
        initTitleBar("个人信息")
        //头像
        findViewById<RelativeLayout>(R.id.jgRLheadphoto).setOnClickListener(clickListener)
        //昵称
        findViewById<RelativeLayout>(R.id.jgRLnickname).setOnClickListener(clickListener)
        //个性宣言
        findViewById<RelativeLayout>(R.id.layout_manifesto).setOnClickListener(clickListener)
        //性别
        findViewById<RelativeLayout>(R.id.layout_userinfo_sex).setOnClickListener(clickListener)
        //生日
        findViewById<RelativeLayout>(R.id.layout_birthday).setOnClickListener(clickListener)
        //微信号
        findViewById<RelativeLayout>(R.id.layout_wechat_card).setOnClickListener(clickListener)
        //注册
        EventBus.getDefault().register(this)

        // Status bar is white and padded for the title bar; init applies the settings set before
        // it.
        mImmersionBar?.let {
            it.statusBarColor(R.color.white)
            it.titleBar(titleBarV)
            it.fitsSystemWindows(true)
            it.init()
        }


    }

    /**
     * Code 1002 leads to the camera and 1001 to the album picker; other codes only reach the base
     * class.
     */
    override fun success(activity: Activity, requestCode: Int) {
        super.success(activity, requestCode)

        if (requestCode == 1002)
            startCamera()
        if (requestCode == 1001)
            startAlbumPicker()
    }

    /**
     * A null result leaves userInfo null, so the later edit handlers, which all go through
     * userInfo?., change nothing.
     */
    override fun onUserInfoLoaded(userInfo: CenterInfoData?) {
        this.userInfo = userInfo?.result
        this.userInfo?.let {
            bindUserInfo(it)
        }
    }

    /**
     * Copy of isSetBirthday; "0" shows the tag view in place of the date text.
     */
    var birthdayFlag = ""
    private fun bindUserInfo(userInfo: CenterInfoData.ResultBean) {
        //展示页面
        showSuccess()

        //绑定头像
        findViewById<CircleImageView>(R.id.head_view_personal).apply {
            ViewUtils.loadUrlWithPlaceholder(this, userInfo.headImgUrl, R.drawable.icon_default_head)
        }
        //绑定昵称
        findViewById<TextView>(R.id.jgTVnickname).setText(userInfo.nickName)
        //绑定电话号码
        findViewById<TextView>(R.id.jgTVtel).setText(userInfo.phone)
        //绑定微信号
        wxCard = userInfo.wxCard
        nickname = userInfo.nickName
        //个人宣言
        findViewById<TextView>(R.id.tv_manifesto).apply {
            setText(userInfo.manifesto)
        }
        // "2" shows 女, "1" shows 男, and any other value leaves the field blank.
        when(userInfo.sex!!) {
            "2" -> findViewById<TextView>(R.id.tv_sex).setText("女")
            "1" -> findViewById<TextView>(R.id.tv_sex).setText("男")
            else -> findViewById<TextView>(R.id.tv_sex).setText("")
        }
        if (userInfo.isSetBirthday == "0") {
            findViewById<TextView>(R.id.tv_birthday_tag).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_birthday).visibility = View.GONE
        }else {
            findViewById<TextView>(R.id.tv_birthday_tag).visibility = View.GONE
            findViewById<TextView>(R.id.tv_birthday).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_birthday).setText(userInfo.birthday)
        }
        birthdayFlag = userInfo.isSetBirthday

    }

    override fun onDataEmpty() {

    }

    /**
     * Type codes match the loadReturnData calls: 0 avatar, 1 nickname, 2 manifesto, 3 sex. Only 0
     * and 1 go through the login check with ProfileLoginCallback; other types just show a toast.
     */
    override fun onModifyResult(returnData: ReturnData?, type: Int) {
        //修改头像或昵称
        if (type == 0 || type == 1)
            ModelLinsenterHelper.getInstener().isLogin(ProfileLoginCallback(this, type))
        else
            ToastUtils.showToast(getString(R.string.modify_success))
    }

    /**
     * The dialog is built once on first use and reused; later calls only show it again.
     */
    fun showChoosePic() {
        if (chooseDialog == null) {
            chooseDialog = Dialog(this, R.style.ActionSheetDialogStyle)
            val inflate = LayoutInflater.from(this).inflate(R.layout.personal_dialog_choose, null)
            val choosePhoto = inflate.findViewById<TextView>(R.id.choosePhoto)
            val takePhoto = inflate.findViewById<TextView>(R.id.takePhoto)
            val cancel = inflate.findViewById<TextView>(R.id.cancel)
            choosePhoto.setOnClickListener(clickListener)
            takePhoto.setOnClickListener(clickListener)
            cancel.setOnClickListener(clickListener)
            chooseDialog?.setContentView(inflate)

            // Anchors the sheet to the bottom and stretches it to the full display width.
            val dialogWindow = chooseDialog?.window!!
            dialogWindow.setGravity(Gravity.BOTTOM)
            val display = windowManager.defaultDisplay
            val lp = chooseDialog?.window!!.attributes
            lp.width = display.width
            chooseDialog?.window!!.attributes = lp


        }
        chooseDialog?.show()
    }

    /**
     * Opens the picker for a single item; its answer is matched by request code 200 together with
     * the picker's own result code.
     */
    fun startAlbumPicker() {
        val intent = Intent(this, PickerActivity::class.java)
        intent.putExtra("select_mode", 100)
        val maxSize = 188743680L
        intent.putExtra("max_select_size", maxSize)
        intent.putExtra("max_select_count", 1)
        startActivityForResult(intent, 200)
    }

    /**
     * Makes sure the image directory exists, then creates an empty file named by the current
     * millisecond so each shot gets a fresh name.
     */
    fun startCamera() {
        val file = File(AppConfig.imagePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        val name = System.currentTimeMillis().toString() + "_output_image.jpg"
        val outputImage = File(AppConfig.imagePath, name)

        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
            // A failure here is only printed; the camera is still started with this file as
            // output.
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Below Android N a plain file Uri is passed; from N on a FileProvider content Uri is
        // used, and its authority must match the provider declared in the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(outputImage)
        } else {
            imageUri = FileProvider.getUriForFile(this@PersonalInfoActivity, "com.brasanix.zimeihui.fileProvider", outputImage)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, requestCamera)
    }

    /**
     * Camera and album results both lead to cropPhoto, the crop result leads to updateImg, and
     * UPDATE_INFO results apply text edits.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCamera) {
                // After recreation this relies on imageUri restored in onRestoreInstanceState.
                cropPhoto(imageUri!!)
            } else if (requestCode == requestAlbum) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    handleImageOnKitKat(data!!)
                } else {
                    handleImageBeforeKitKat(data!!)
                }
            } else if (requestCode == requestCrop) {
                val path = cropFile!!.path
                updateImg(path)

            } else if (requestCode == UPDATE_INFO) {
                // Missing extras become empty strings, so an unknown type matches no branch.
                val content = data?.getStringExtra("content") ?: ""
                val type = data?.getStringExtra("type") ?: ""
                when(type) {
                    "1" -> {
                        // An empty nickname is dropped, and return leaves the whole method; an
                        // unchanged nickname sends no request.
                        if (content.isEmpty())
                            return
                        if (userInfo?.nickName != content) {
                            LogUtils.infoWithTag("ProfileInfo", "准备修改昵称${content}")
                            userInfo?.nickName = content
                            userInfo?.let { bindUserInfo(it) }
                            val param = HashMap<String, String>().apply {
                                put("nickName", content)
                            }
                            mPresenter?.loadReturnData(param, 1)
                        }
                    }
                    "2" -> {
                        // An unchanged manifesto sends nothing, and an empty new one is dropped
                        // before any change is made.
                        if (userInfo?.manifesto != content) {
                            if (content.isEmpty())
                                return
                            LogUtils.infoWithTag("ProfileInfo", "准备修改个性宣言${content}")
                            userInfo?.manifesto = content
                            userInfo?.let { bindUserInfo(it) }
                            val param = HashMap<String, String>().apply {
                                put("manifesto", content)
                            }
                            mPresenter?.loadReturnData(param, 2)
                        }
                    }
                    "3" -> {
                        // The sex code is stored as given, for example "2", which bindUserInfo
                        // then shows as 女.
                        if (userInfo?.sex != content) {
                            LogUtils.infoWithTag("ProfileInfo", "准备修改性别${Integer.parseInt(content)}")
                            userInfo?.sex = content
                            userInfo?.let { bindUserInfo(it) }
                            val param = HashMap<String, String>().apply {
                                put("sex", content)
                            }
                            mPresenter?.loadReturnData(param, 3)
                        }
                    }

                }

            }


        }
        // Result from PickerActivity, checked outside the RESULT_OK block because the picker
        // answers with its own result code.
        if (requestCode == 200 && resultCode == 19901026) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                handleImageOnKitKat(data!!)
            } else {
                handleImageBeforeKitKat(data!!)
            }
        }

    }

    /**
     * 裁剪图片
     */
    private fun cropPhoto(uri: Uri) {
        // The crop output goes into the same directory as the camera photos, named by the current
        // millisecond.
        val name = System.currentTimeMillis().toString() + ".jpg"
        cropFile = File(AppConfig.imagePath, name)
        val parentFile = cropFile!!.parentFile
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        val intent = Intent("com.android.camera.action.CROP")
        // From N on the source may be a FileProvider content Uri, so the crop app is given read
        // permission on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        cropUri = Uri.fromFile(cropFile)
        intent.setDataAndType(uri, "image/*")
        // A 1:1 crop with return-data false, so the image is written to cropUri and not returned
        // inside the result intent.
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("crop", "true")
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri)
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, requestCrop)
    }

    @TargetApi(19)
    private fun handleImageOnKitKat(data: Intent) {
        // Takes the first selected Media; the picker was limited to one item.
        selectedImagePath = data.getParcelableArrayListExtra<Media>("select_result")[0].path
        val imageUri: Uri
        // Picks the Uri type by Android version in the same way as startCamera before cropping.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(File(selectedImagePath))
        } else {
            imageUri = FileProvider.getUriForFile(this@PersonalInfoActivity,
                    "com.brasanix.zimeihui.fileProvider", File(selectedImagePath))
        }

        cropPhoto(imageUri)
    }

    private fun handleImageBeforeKitKat(data: Intent) {
        selectedImagePath = data.getParcelableArrayListExtra<Media>("select_result")[0].path
        val imageUri = Uri.fromFile(File(selectedImagePath))
        cropPhoto(imageUri)
    }


    //裁剪上传图片
    private fun updateImg(file: String) {
        // An empty path shows a retry toast and stops before any upload.
        if (TextUtils.isEmpty(file)) {
            ToastUtils.showToastIfEnabled("上传失败请重试！")
            return
        }
        // The progress dialog is shown here and passed to ProfileUploadCallback together with this
        // activity.
        val customProgressDialog = CustomProgressDialog.Builder(this)
                .setTheme(com.zallalin.mitao.network.R.style.ProgressDialogStyle).build()
        customProgressDialog.show()
        ModelLinsenterHelper.getInstener().uploadAsync(file, ProfileUploadCallback(this, customProgressDialog))

    }

    /**
     * Remembers the new URL and sends it as type 0, so onModifyResult runs the login check for it.
     */
    fun updateHeadImgUrl(url: String) {
        headImgUrl = url
        //请求头像更新
        val param = HashMap<String, String>().apply {
            put("headImgUrl", url)
        }
        mPresenter?.loadReturnData(param, 0)
    }

    /**
     * Delivered on the main thread. Status 1 reloads the avatar from AppPrefs, 2 to 4 reload the
     * nickname, 7 reloads the whole profile, and other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEventMessage(eventMessage: UserEventMessage) {
        Logger.info("获取通知修改用户信息 status==" + eventMessage.status)
        when(eventMessage.status) {
            1-> {  //更新头像
                val headImg = AppPrefs.getString("user_headimage")
                findViewById<CircleImageView>(R.id.head_view_personal).apply {
                    ViewUtils.loadUrlWithPlaceholder(this, headImg, R.drawable.icon_default_head)
                }
            }
            2, 3, 4 -> {  //更新昵称
                val nick = AppPrefs.getString("user_nickname")
                findViewById<TextView>(R.id.jgTVnickname).setText(nick)
                nickname = nick
            }
            7 -> {  //重新加载用户信息
                mPresenter?.loadConfig()
            }
            
        }

    }

    /**
     * The picker is built once; later calls reuse it with the same range and the same end date.
     * The type array turns on year, month and day only.
     */
    fun showTimePickerView() {
        val stDate = Calendar.getInstance()
        val enabled = true
        stDate.set(1949, 1, 1)
        if (timePicker == null) {
            endDate = Calendar.getInstance()


            // The chosen date goes to BirthdaySelectListener, which gets this activity.
            timePicker = TimePickerBuilder(this, BirthdaySelectListener(this))
                    .setTitleText("")
                    .setRangDate(stDate, endDate)
                    .setDate(endDate)
                    .setDividerColor(resources.getColor(R.color.color_e5e5e5))
                    .setTextColorCenter(resources.getColor(R.color.color_333333))
                    .setContentTextSize(20)
                    .setCancelColor(resources.getColor(R.color.color_999999))
                    .setSubmitColor(resources.getColor(R.color.color_1fdbc6))
                    .setType(booleanArrayOf(enabled, enabled, enabled, false, false, false))
                    .setTextColorOut(resources.getColor(R.color.color_999999))
                    .setOutSideCancelable(true)
                    .build()


        }
        timePicker?.show()
    }

    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    var pendingValue = ""
    /**
     * Asks for confirmation first; PersonalInfoBirthdayListener gets both this activity and the
     * picked date.
     */
    fun showBirthDayDialog(date: Date) {
        val dialog = BirthDayTipsDialog(this)
        dialog.setOnSureListener(PersonalInfoBirthdayListener(this, date))
        dialog.show()
    }

    /**
     * Saves the camera Uri and crop path so the results can still be handled if the activity is
     * recreated while the camera or crop screen is open.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("image_uri", imageUri)
        outState.putString("crop_file", cropFile?.path)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imageUri = savedInstanceState.getParcelable("image_uri")
        // A missing key leaves cropFile null.
        cropFile = savedInstanceState.getString("crop_file")?.let { File(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Name used for tracking this page, taken from string resources.
     */
    override fun getTrackName(context: Context): String {
        return context.getString(com.brasanix.personal.R.string.PersonalPage)
    }
}
