/*
 * Lets the user create a new topic or edit an existing one by choosing a category, a cover image
 * and a square theme image, and by entering a name and a description. The "type" intent extra
 * picks the mode: initView shows either the release button or the update row, and in update mode
 * initData fills every field from the JSON in "topic_data". Chosen images come back through
 * onActivityResult, pass through the system crop activity and end up in coverImgPath or
 * mainImgPath. refreshImageViews and updateSubmitState then bring the previews and the submit
 * button in line with those paths. When success runs with REQ_ADD_TOPIC, uploadImagesThenSubmit
 * uploads any local images and asks the presenter to add or update the topic, and the
 * CircleRequestView callbacks close the loading dialog and the screen.
 */
package com.brasanix.circle.activity

import android.app.Activity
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
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.fensato.www.custom.TitleBar
import com.google.gson.JsonObject
import com.brasanix.album.entity.Media
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.SelectTopicBean
import com.brasanix.circle.bean.TopicHomeBean
import com.brasanix.circle.model.FollowRepository
import com.brasanix.circle.other.UploadHelper
import com.brasanix.circle.presenter.CreateAndUpdateTopicPresenter
import com.brasanix.circle.view.CircleRequestView
import com.brasanix.config.AppConfig
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_create_and_update_topic.*
import java.io.File
import kotlin.jvm.internal.Ref

class CreateAndUpdateTopicActivity :
    CircleBaseActivity<FollowRepository, CircleRequestView, CreateAndUpdateTopicPresenter>(), CircleRequestView {
    /**
     * Holds either a remote URL loaded from the topic data in update mode or a local cropped file
     * path; uploadImagesThenSubmit tells them apart by whether the text contains "http".
     */
    var mainImgPath=""
    /**
     * Cover size as strings; within this class it is set only from the topic data in update mode,
     * and it is passed unchanged to addTopic or updateTopic.
     */
    var coverImgHeight=""
    var coverImgWidth=""
    /**
     * Output path of the most recent crop, recorded before the crop activity starts so
     * onActivityResult can copy it into the cover or theme path when the crop returns.
     */
    private var cropImagePath=""
    var topicId=""
    /**
     * Set from the loaded topic or from the category chooser result; it must be non-empty before
     * updateSubmitState enables submitting.
     */
    private var categoryId = ""
    /**
     * Theme image edge in pixels, converted from 105dp in initData; at density 3 this is 315. It
     * stays 0 until initData runs.
     */
    private var themeImageSize = 0
    var coverImgPath=""
    /**
     * Label inside the loading dialog; it is replaced each time showLoadingDialog inflates a new
     * view.
     */
    var loadingText: TextView? = null
    var loadingDialog: TDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarWhite(false)
        super.onCreate(savedInstanceState)
    }

    /**
     * Built when the activity is constructed and shared by every view that setClick registers, so
     * one listener dispatches all of those taps.
     */
    private val clickListener: CreateTopicClickListener = CreateTopicClickListener(this)

    override fun getLayoutUI(): Int {
        return R.layout.activity_create_and_update_topic
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun initView() {
        // A missing extra gives null, and null.equals("create") is false, so any type other than
        // exactly "create" shows the update row.
        if (intent.getStringExtra("type").equals("create")) {
            releaseTopic.visibility = View.VISIBLE
            updateTopicLl.visibility = View.GONE
        } else {
            releaseTopic.visibility = View.GONE
            updateTopicLl.visibility = View.VISIBLE
        }
        setClick()
    }


    override fun initData() {
        themeImageSize= DensityUtils.dp2px(this,105f)
        // Data is loaded only for an exact "update", so a missing type shows the update row with
        // empty fields.
        if (intent.getStringExtra("type").equals("update")){
            val topicData=intent.getStringExtra("topic_data")
            val t = JSON.parseObject(topicData, TopicHomeBean.ResultBean::class.java)
            // Because this value is a remote URL containing "http", uploadImagesThenSubmit leaves
            // it out of the upload list.
            coverImgPath= t.coverImgUrl
            Glide.with(this).load(ImageUrlUtils.getResizedUrl(coverImgPath, ScreenUtils.getScreenWidth(this), DensityUtils.dp2px(this, 200f))).into(coverImg)
            mask.visibility=View.VISIBLE
            back.setImageResource(R.drawable.back_white_p)
            selectPlaceholderCoverLl.visibility=View.GONE
            mainImgPath=t.mainImgUrl
            Glide.with(this).load(ImageUrlUtils.getResizedUrl(mainImgPath, themeImageSize, themeImageSize)).into(topicThemeImg)
            maskTheme.visibility=View.VISIBLE
            selectPlaceholderTopicThemeLl.visibility=View.GONE
            coverImgWidth=t.coverImgWidth
            coverImgHeight=t.coverImgHeight
            topicId=t.topicId.toString()
            categoryId=t.categoryId
            selectText.text=t.categoryName
            editName.setText(t.topicName)
            // The name field is locked in update mode, so the user cannot change the loaded name.
            editName.isEnabled=false
            editContent.setText(t.content)
            editContent.setSelection(t.content.length)
        }
    }
    private fun setClick() {
        back.setOnClickListener(clickListener)
        selectTextLl.setOnClickListener(clickListener)
        coverRl.setOnClickListener(clickListener)
        topicTheme.setOnClickListener(clickListener)
        deleteTopic.setOnClickListener(clickListener)
        updateTopic.setOnClickListener(clickListener)
        releaseTopic.setOnClickListener(clickListener)
        editContent.addTextChangedListener(CreateTopicTextWatcher(this))
        editName.addTextChangedListener(NameTextWatcher(this))
    }
    //显示全屏提示弹窗
    fun showPromptDialog(content: String, context: Context) {
        // the listeners share this holder, the dialog is only set after it is shown
        val tDialog = Ref.ObjectRef<TDialog?>()
        tDialog.element = null
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_general_full_prompt, null)
        view.findViewById<TextView>(R.id.content).text = content
        view.findViewById<View>(R.id.cancel).setOnClickListener(CreateTopicCancelClickListener(tDialog))
        view.findViewById<View>(R.id.confirm).setOnClickListener(CreateTopicConfirmClickListener(this, tDialog))
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setView(view)
        builder.setCancelable(true)
        builder.setHeight(DensityUtils.dp2px(context, 170f))
        // Leaves a 43dp margin on each side; on a 1080px screen at density 3, 43dp is 129px, so
        // the width is 1080 - 258 = 822px.
        builder.setWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 43f) * 2)
        tDialog.element=builder.build().show()
    }

    override fun success(activity: Activity, requestCode: Int) {
        super.success(activity, requestCode)
        // Only REQ_ADD_TOPIC starts the upload-then-submit chain; other request codes get just the
        // base handling.
        if (requestCode == REQ_ADD_TOPIC){
            uploadImagesThenSubmit()
        }
    }

    fun showPicSelectDialog(type: Int) {
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setLayoutRes(R.layout.dialog_select_pic)
        builder.setDimAmount(this, 1.0f)
        builder.setGravity(Gravity.BOTTOM)
        builder.setAnimStyle(R.style.animate_dialog)
        // Taps on the three items go to CreateTopicDialogClickListener, which is built with this
        // activity and the given type.
        builder.setClickViewIds(R.id.itemOne, R.id.itemTwo, R.id.itemThree)
        builder.setOnDialogClickListener(CreateTopicDialogClickListener(this,type))
        builder.build().show()
    }

    private fun showLoadingDialog(): TDialog {
        val view = LayoutInflater.from(this).inflate(R.layout.update_pic_loading, null)
        loadingText = view.findViewById(R.id.text)
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setView(view)
        builder.setDimAmount(this, 1.0f)
        builder.setGravity(Gravity.CENTER)
        // Not cancelable, so the user cannot dismiss it during the upload; it closes only through
        // the request callbacks that dismiss loadingDialog.
        builder.setCancelable(false)
        builder.setHeight(DensityUtils.dp2px(this, 100F))
        builder.setWidth(DensityUtils.dp2px(this, 200F))
        builder.setAnimStyle(R.style.animate_dialog)
        val tDialog = builder.build()
        tDialog.show()
        return tDialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            // Code 100 carries the chosen category as JSON under select_lable_type; an empty or
            // missing string leaves the current category unchanged.
            if (requestCode==100){
                val result=data?.getStringExtra("select_lable_type")
                if (!TextUtils.isEmpty(result)){
                    var resultBean = JSON.parseObject(result, SelectTopicBean.ResultBean::class.java)
                    selectText.text=resultBean.categoryName
                    categoryId=resultBean.id.toString()
                    updateSubmitState()
                }
            }
            else if (requestCode== 1001){
                coverImgPath=cropImagePath
                refreshImageViews()
            }
            else if (requestCode== 1002){
                mainImgPath=cropImagePath
               refreshImageViews()
            }
        }
        // This custom result code carries a selection either as Media objects under select_result
        // or as plain paths under pathList, and only the first item is used. For example, request
        // 1001 with paths [a.jpg, b.jpg] crops a.jpg, and that crop later returns under code 1001.
        if (resultCode== 19901026){
            var path=""
            if (requestCode== 1001){
                if (hasExtraKey(data, "select_result")) {
                    val medias: ArrayList<Media>? = data?.getParcelableArrayListExtra("select_result")
                    path=medias?.get(0)?.path!!
                } else if (hasExtraKey(data, "pathList")) {
                    val paths = data?.getStringArrayListExtra("pathList")
                    path=paths!![0]
                }
            }
            else if (requestCode== 1002){
                if (hasExtraKey(data, "select_result")) {
                    val medias: ArrayList<Media>? = data?.getParcelableArrayListExtra("select_result")
                    path=medias?.get(0)?.path!!
                } else if (hasExtraKey(data, "pathList")) {
                   val paths = data?.getStringArrayListExtra("pathList")
                    path=paths!![0]
                }
            }
            // If neither key was present the path stays empty and no crop is started.
            if (!TextUtils.isEmpty(path)){
                startCropActivity(path,requestCode)
            }
        }
    }

    private fun startCropActivity(path: String, requestCode: Int) {
        val uri: Uri
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(File(path))
        } else {
            uri = FileProvider.getUriForFile(this, "com.brasanix.zimeihui.fileProvider", File(path))
        }
        // A millisecond timestamp gives each crop its own file name.
        val date = System.currentTimeMillis().toString() + ".jpg"
        val file = File(AppConfig.cropDir, date)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        val intent = Intent("com.android.camera.action.CROP")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val imageUri = Uri.fromFile(file)

        cropImagePath=imageUri.path
        
        intent.setDataAndType(uri, "image/*")
        // The cover crop takes its aspect ratio from the on-screen view size, so a 1080 by 600
        // pixel view gives 1080:600; the theme image is cropped square.
        if (requestCode== 1001){
            intent.putExtra("aspectX", coverImg.width)
            intent.putExtra("aspectY", coverImg.height)
        }
        else{
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
        }
        intent.putExtra("crop", "true")
        intent.putExtra("scale", true)
        // With return-data set to false, the cropped image is written to EXTRA_OUTPUT instead of
        // being returned inside the result intent.
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, requestCode)
    }


    /**
     * Walks the extras key set looking for an exact match; a null intent or a null extras bundle
     * gives false.
     */
    private fun hasExtraKey(data: Intent?, type: String): Boolean {
        val bundle = data?.extras
        if (bundle != null) {
            val keys = bundle.keySet()
            var iterator = keys.iterator()
            while (iterator.hasNext()) {
                if (type == iterator.next()) {
                    return true
                }
            }
        }
        return false
    }

    private fun uploadImagesThenSubmit() {
        // Only local paths are uploaded. For example, in update mode with a newly cropped cover,
        // coverImgPath is a local path while mainImgPath still holds its URL, so the list holds
        // only the cover.
        val filePathList= arrayListOf<String>()
        if (!coverImgPath.contains("http")){
            filePathList.add(coverImgPath)
        }
        if (!mainImgPath.contains("http")) {
            filePathList.add(mainImgPath)
        }
        // The dialog is shown before either branch runs, so both the upload and the direct submit
        // happen under it.
        loadingDialog = showLoadingDialog()
        if (filePathList.size > 0) {
            // Submission does not start in this branch; the list and this activity are handed to
            // ImageUploadCallback.
            UploadHelper.uploadImages(filePathList, ImageUploadCallback(this,filePathList))
        } else {
            // Both images already hold URLs, so submission starts at once, choosing create or
            // update by the same type extra that initView uses.
            loadingText?.text = "正在提交"
            if (intent.getStringExtra("type").equals("create")) {
                submitCreate()
            } else {
                submitUpdate()
            }
        }
    }

    fun submitCreate() {
        val presenter: CreateAndUpdateTopicPresenter? = mPresenter
        // Nothing is sent if the presenter is null. Name and content are trimmed, which matches
        // the trimmed checks in updateSubmitState.
        presenter?.let {
            val circleId=intent.getStringExtra("circle_id")
            val name=editName.text.toString().trim()
            val content=editContent.text.toString().trim()
            presenter?.addTopic(circleId,categoryId,name,content,coverImgPath,coverImgWidth,coverImgHeight,mainImgPath)
        }
    }

    fun submitUpdate() {
        val presenter: CreateAndUpdateTopicPresenter? = mPresenter
        presenter?.let {
            val circleId=intent.getStringExtra("circle_id")
            val name=editName.text.toString().trim()
            val content=editContent.text.toString().trim()
            // Sends the same fields as submitCreate, plus the topicId that initData took from the
            // loaded topic.
            presenter?.updateTopic(circleId,categoryId,name,content,coverImgPath,coverImgWidth,coverImgHeight,mainImgPath,topicId)
        }
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun showRequestLoading() {
    }

    override fun showRequestEmpty() {
        // Only dismisses the loading dialog; the screen stays open.
        loadingDialog?.dismiss()
    }

    override fun showRequestPending(result: JsonObject?) {
        // Returns RESULT_OK with back_type "back_delete" to the caller and closes the screen.
        ToastUtils.showToast("删除成功")
        val intent = Intent()
        intent.putExtra("back_type", "back_delete")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showRequestFailure(result: JsonObject?) {
        ToastUtils.showToast("修改成功")
        val intent = Intent()
        intent.putExtra("back_type", "back_update")
        setResult(Activity.RESULT_OK, intent)
        loadingDialog?.dismiss()
        finish()
    }

    override fun hideRequestLoading() {
        loadingDialog?.dismiss()
    }

    override fun showRequestSuccess(result: JsonObject?) {
        // Closes the screen without setting a result for the caller.
        ToastUtils.showToast("发布成功")
        loadingDialog?.dismiss()
        finish()
    }
    private fun refreshImageViews(){
        // A set cover shows the mask and the white back icon; an empty path restores the
        // placeholder and the dark back icon.
        if (!TextUtils.isEmpty(coverImgPath)) {
            Glide.with(this).load(ImageUrlUtils.getResizedUrl(coverImgPath, ScreenUtils.getScreenWidth(this), DensityUtils.dp2px(this, 200f))).into(coverImg)
            mask.visibility = View.VISIBLE
            back.setImageResource(R.drawable.back_white_p)
            selectPlaceholderCoverLl.visibility = View.GONE
        } else {
            mask.visibility = View.GONE
            back.setImageResource(R.drawable.back_blak_p)
            selectPlaceholderCoverLl.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(mainImgPath)) {
            Glide.with(this).load(ImageUrlUtils.getResizedUrl(mainImgPath, themeImageSize, themeImageSize)).into(topicThemeImg)
            maskTheme.visibility = View.VISIBLE
            selectPlaceholderTopicThemeLl.visibility = View.GONE
        } else {
            maskTheme.visibility = View.GONE
            selectPlaceholderTopicThemeLl.visibility = View.VISIBLE
        }
        // Every image refresh ends here, so the submit button reflects the new paths.
        updateSubmitState()

    }
    fun updateSubmitState() {
        // Cover, theme image, trimmed name, trimmed content and category must all be non-empty.
        // Only the visible button is touched, so create mode and update mode each change just
        // their own control.
        if (!TextUtils.isEmpty(coverImgPath)
            &&!TextUtils.isEmpty(mainImgPath)
            && !TextUtils.isEmpty(editName.text.trim())
            && !TextUtils.isEmpty(editContent.text.trim())
            && !TextUtils.isEmpty(categoryId)) {
            if (releaseTopic.visibility == View.VISIBLE) {
                releaseTopic.isClickable = true
                releaseTopic.setBackgroundResource(R.drawable.cornors_main_stroke22)
            }
            if (updateTopicLl.visibility == View.VISIBLE) {
                updateTopic.isClickable = true
                updateTopic.setBackgroundResource(R.drawable.cornors_main_stroke22)
            }
        } else {
            if (releaseTopic.visibility == View.VISIBLE) {
                releaseTopic.isClickable = false
                releaseTopic.setBackgroundResource(R.drawable.cornors_e5e5e5_solid22)
            }
            if (updateTopicLl.visibility == View.VISIBLE) {
                updateTopic.isClickable = false
                updateTopic.setBackgroundResource(R.drawable.cornors_e5e5e5_solid22)
            }
        }

    }
    companion object{
        /**
         * The request code that success checks before starting the upload and submit.
         */
        const val REQ_ADD_TOPIC=1005
    }
}
