/*
 * Runs a form for creating or editing a community ("circle"): name, description, classification, a
 * cover image and a theme image, submitted through the presenter. The "skip_type" extra sets
 * skipType, which picks the button label, whether initData prefills fields from the
 * "circle_detail" JSON, and the analytics name. A chosen image goes through showPicSourceDialog
 * and applySelectedPaths into coverImgUrl or mainImgUrl, and refreshImagePreviews then calls
 * updateSubmitButton to enable or disable the release button. On submit, uploadImagesThenSubmit
 * uploads any local image before submitCircle runs, and the result comes back through
 * onCreateSuccess or onSubmitFailed.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.android.live.linstener.ModelLinsenterHelper
import com.bumptech.glide.Glide
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.EventDeleteLive
import com.fensato.www.eventbus.PointMessage
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.bean.CreateCircleBean
import com.brasanix.circle.bean.QueryInterestInfoToCommunityBean
import com.brasanix.circle.model.CreateCircleRepository
import com.brasanix.circle.presenter.CommunityCreatePresenter
import com.brasanix.circle.view.CommunityCreateView
import com.brasanix.circle.other.UploadHelper
import com.brasanix.customviews.RoundImageView
import com.brasanix.customviews.dialog.PointDialog
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import org.greenrobot.eventbus.EventBus

@Route(path="/circle/create/circle")
class CreateCircleActivity : CircleBaseActivity<CreateCircleRepository,
        CommunityCreateView,
        CommunityCreatePresenter>(), CommunityCreateView {
    override fun getLayoutUI() = R.layout.activity_create_circle

    override fun setupStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().init()
    }

    companion object

    /**
     * 创建圈子/修改圈子
     * create表示创建圈子
     * update表示修改圈子
     */
    private var skipType = "create"
    /**
     * Never assigned in this class, yet onSubmitFailed and onCreateSuccess dismiss it, so the
     * dialog returned by showLoadingDialog has to be stored here for those callbacks to close it.
     */
    var loadingDialog: TDialog? = null
    /**
     * Set by showLoadingDialog; until then it is null and the write in uploadImagesThenSubmit does
     * nothing.
     */
    var loadingText: TextView? = null
    /**
     * readSkipType must run first, because the label and content description below read skipType.
     */
    override fun initView() {
        readSkipType()
        findViewById<TextView>(R.id.releaseCircle).text = if (skipType == "create") "创建圈子" else "修改圈子"
        findViewById<TextView>(R.id.releaseCircle).contentDescription = getString(if (skipType == "create") R.string.CreateGroupPage_creat_group else R.string.GroupDetailsPage_modify_group)
        setClick()
    }

    /**
     * A single listener instance serves every clickable view registered in setClick.
     */
    private var clickListener = CreateCircleFormClickListener(this)

    /**
     * Passed to the picture-source dialog and returned to applySelectedPaths to choose which image
     * field gets the picked path.
     */
    private val themeRequestCode = 1

    private val coverRequestCode = 2

    /**
     * Holds either a remote URL (prefilled in update mode) or a local path the user picked;
     * uploadImagesThenSubmit tells them apart by the "http" substring, and empty keeps the release
     * button disabled.
     */
    var coverImgUrl = ""

    var mainImgUrl = ""

    /**
     * Passed unchanged to createCommunity, along with extraImgPath.
     */
    var extraImgUrl = ""

    var extraImgPath = ""

    /**
     * Only update mode prefills. Copying the stored URLs means unchanged images still contain
     * "http" and are not uploaded again. The !! asserts require the detail to carry both image
     * URLs, a name and a description.
     */
    override fun initData() {
        if (skipType == "update") {
            communityInfo = JSON.parseObject(intent.getStringExtra("circle_detail"), CommunityInfoBean.ResultBean::class.java)
            coverImgUrl = communityInfo?.coverImgUrl!!
            mainImgUrl = communityInfo?.mainImgUrl!!
            val screenWidth = ScreenUtils.getScreenWidth(this)
            // The cover is requested at full screen width by 150dp converted to pixels, e.g. about
            // 450 px on a density-3 screen.
            val screenHeight = DensityUtils.dip2px(this, 150f)
            Glide.with(this).load(ImageUrlUtils.resizeUrl(communityInfo?.coverImgUrl, screenWidth, screenHeight)).into(findViewById<ImageView>(R.id.coverImg))
            findViewById<View>(R.id.mask).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.selectPlaceholderCoverLl).visibility = View.GONE
            val screenWidth2 = DensityUtils.dip2px(this, 103f)
            Glide.with(this).load(ImageUrlUtils.resizeUrl(communityInfo?.mainImgUrl, screenWidth2, screenWidth2)).into(findViewById<RoundImageView>(R.id.circleThemeImg))
            findViewById<View>(R.id.maskTheme).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.selectPlaceholderCircleLl).visibility = View.GONE
            findViewById<EditText>(R.id.editContent).setText(communityInfo?.communityDesc)
            findViewById<EditText>(R.id.editName).setText(communityInfo?.communityName)
            // Moves the cursor to the end of the prefilled text.
            findViewById<EditText>(R.id.editContent).setSelection(communityInfo?.communityDesc?.length!!)
            findViewById<EditText>(R.id.editName).setSelection(communityInfo?.communityName?.length!!)
            findViewById<TextView>(R.id.circleClassification).text = communityInfo?.interestName
            // The tag carries the interest id that updateSubmitButton checks for null and
            // submitCircle sends.
            findViewById<TextView>(R.id.circleClassification).tag = communityInfo?.interestId
            findViewById<TextView>(R.id.circleClassificationHint).visibility = View.INVISIBLE
        }
    }

    /**
     * Stays null in create mode, so submitCircle sends an empty id.
     */
    private var communityInfo: CommunityInfoBean.ResultBean? = null

    private fun setClick() {
        findViewById<TextView>(R.id.releaseCircle).setOnClickListener(clickListener)
        // The button starts disabled; only updateSubmitButton turns it back on.
        findViewById<TextView>(R.id.releaseCircle)?.isClickable = false
        findViewById<ImageView>(R.id.coverImg).setOnClickListener(clickListener)
        findViewById<RoundImageView>(R.id.circleThemeImg).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.circleClassificationLl).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.back).setOnClickListener(clickListener)
        findViewById<EditText>(R.id.editContent).addTextChangedListener(CreateCircleTextWatcher(this))
        findViewById<EditText>(R.id.editName).addTextChangedListener(NameTextWatcher(this))
    }

    private fun readSkipType() {
        // The launching intent must supply this extra, because assigning a null platform string to
        // the non-null skipType throws.
        skipType = intent.getStringExtra("skip_type")
    }

    override fun getLoadSirView(): Any {
        return findViewById<RelativeLayout>(R.id.rlContent)
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    /**
     * Permission request codes 1003 and 1002 map to the local theme and cover codes. Any other
     * code opens no dialog.
     */
    override fun success(activity: Activity, requestCode: Int) {
        super.success(activity, requestCode)
        if (requestCode == 1003) {
            showPicSourceDialog(themeRequestCode)
        } else if (requestCode == 1002) {
            showPicSourceDialog(coverRequestCode)
        }
    }

    /**
     * Shows a full-width bottom sheet with three items. The type travels with the listener so the
     * picked result can reach the right field.
     */
    private fun showPicSourceDialog(type: Int) {
        val picSourceDialog = TDialog.Builder(supportFragmentManager)
                .apply {
                    setLayoutRes(R.layout.dialog_select_pic)
                    setScreenWidthAspect(this@CreateCircleActivity, 1f)
                    setGravity(Gravity.BOTTOM)
                    setDialogAnimationRes(R.style.animate_dialog)
                    addOnClickListener(R.id.itemOne, R.id.itemTwo, R.id.itemThree)
                    setOnViewClickListener(PicSourceClickListener(this@CreateCircleActivity, type))
                }
                .create()
        picSourceDialog.show()
    }

    /**
     * Only the first path is used, so paths must hold at least one entry. An unknown code changes
     * no field but still refreshes the previews.
     */
    fun applySelectedPaths(paths: ArrayList<String>, requestCode: Int) {
        if (requestCode == coverRequestCode) {
            coverImgUrl = paths[0]
        } else if (requestCode == themeRequestCode) {
            mainImgUrl = paths[0]
        }
        refreshImagePreviews()
    }

    /**
     * Collects only paths without "http". For example, an edit with a new cover gives images =
     * [coverPath] and a single upload. If nothing is local, it submits at once.
     */
    fun uploadImagesThenSubmit() {
        val images = ArrayList<String>()
        if (!coverImgUrl.contains("http")) { images.add(coverImgUrl) }
        if (!mainImgUrl.contains("http")) { images.add(mainImgUrl) }
        if (images.size > 0) {
            UploadHelper.uploadImages(images, CreateCircleUploadListener(this, images))
        } else {
            loadingText?.text = "正在提交"
            submitCircle()
        }
    }

    /**
     * Builds a centered 200×100dp dialog that a tap outside cannot close, and keeps its text view
     * in loadingText so later steps can change the message.
     */
    fun showLoadingDialog(): TDialog {
        val view = LayoutInflater.from(this).inflate(R.layout.update_pic_loading, null)
        loadingText = view.findViewById<TextView>(R.id.text)
        val picSourceDialog = TDialog.Builder(supportFragmentManager)
                .apply {
                    setDialogView(view)
                    setScreenWidthAspect(this@CreateCircleActivity, 1f)
                    setGravity(Gravity.CENTER)
                    setCancelableOutside(false)
                    setHeight(DensityUtils.dip2px(this@CreateCircleActivity, 100f))
                    setWidth(DensityUtils.dip2px(this@CreateCircleActivity, 200f))
                    setDialogAnimationRes(R.style.animate_dialog)
                }
                .create()
        picSourceDialog.show()
        return picSourceDialog
    }

    /**
     * Does nothing while mPresenter is null. Name and description are trimmed, and the interest id
     * is read from the classification tag.
     */
    fun submitCircle() {
        mPresenter?.run {
            createCommunity(findViewById<EditText>(R.id.editName).text.toString().trim(),
                    mainImgUrl, coverImgUrl, extraImgPath, extraImgUrl,
                    findViewById<EditText>(R.id.editContent).text.toString().trim(),
                    id = communityInfo?.id?.toString() ?: "",
                    interestId = findViewById<TextView>(R.id.circleClassification).tag as String)
        }
    }


    /**
     * For each image, a non-empty value loads the preview and swaps the placeholder for the mask,
     * and an empty value reverses that. The ImageView content itself is not cleared.
     */
    private fun refreshImagePreviews() {
        if (!TextUtils.isEmpty(coverImgUrl)) {
            Glide.with(this).load(coverImgUrl).into(findViewById<ImageView>(R.id.coverImg))
            findViewById<View>(R.id.mask).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.selectPlaceholderCoverLl).visibility = View.GONE
        }
        else {
            findViewById<View>(R.id.mask).visibility = View.GONE
            findViewById<LinearLayout>(R.id.selectPlaceholderCoverLl).visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(mainImgUrl)) {
            Glide.with(this).load(mainImgUrl).into(findViewById<RoundImageView>(R.id.circleThemeImg))
            findViewById<View>(R.id.maskTheme).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.selectPlaceholderCircleLl).visibility = View.GONE
        }
        else {
            findViewById<View>(R.id.maskTheme).visibility = View.GONE
            findViewById<LinearLayout>(R.id.selectPlaceholderCircleLl).visibility = View.VISIBLE
        }
        // Keeps the button state in step with the image fields after every change.
        updateSubmitButton()
    }

    /**
     * Enabled only when both images, a trimmed name and a classification tag exist; a name of "  "
     * trims to empty and keeps it disabled. The description is not required.
     */
    fun updateSubmitButton() {
        if (TextUtils.isEmpty(coverImgUrl) || TextUtils.isEmpty(mainImgUrl) || TextUtils.isEmpty(findViewById<EditText>(R.id.editName).text.toString().trim()) || findViewById<TextView>(R.id.circleClassification).tag == null) {
            findViewById<TextView>(R.id.releaseCircle).isClickable = false
            findViewById<TextView>(R.id.releaseCircle).setBackgroundResource(R.drawable.cornors_e5e5e5_solid22)
        } else {
            findViewById<TextView>(R.id.releaseCircle).isClickable = true
            findViewById<TextView>(R.id.releaseCircle).setBackgroundResource(R.drawable.cornors_main_stroke22)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Code 2008 returns the chosen classification as JSON, and its id is stored in the tag
            // as a string.
            if (requestCode == 2008 && data != null) {
                val json = data.getStringExtra("select_circle_classification_value") ?: ""
                if (!TextUtils.isEmpty(json)) {
                    val bean = JSON.parseObject<QueryInterestInfoToCommunityBean.ResultBean>(json, QueryInterestInfoToCommunityBean.ResultBean::class.java)
                    findViewById<TextView>(R.id.circleClassification).text = bean.interestName
                    findViewById<TextView>(R.id.circleClassification).tag = bean.id.toString()
                    findViewById<TextView>(R.id.circleClassificationHint).visibility = View.INVISIBLE
                }
            }
            // Runs for every OK result, so the button state is also rechecked after a
            // classification is picked.
            refreshImagePreviews()
        }
    }

    /**
     * Re-enables the button and closes the loading dialog so the user can retry.
     */
    override fun onSubmitFailed() {
        findViewById<TextView>(R.id.releaseCircle)?.isClickable = true
        loadingDialog?.dismiss()
    }

    override fun getTrackName(context: Context): String {
        // Any skip type other than "update" is reported as the create page.
        return when(skipType) {
            "create" -> context.getString(R.string.CreateGroupPage)
            "update" -> context.getString(R.string.GroupDetailsPage)
            else -> context.getString(R.string.CreateGroupPage)
        }
    }

    override fun onCreateSuccess(t: CreateCircleBean?) {
        // Reads the intent extra again rather than skipType. Only creation notifies the listener
        // with the new group id and name.
        if (intent.getStringExtra("skip_type") == "create") {
            ToastUtils.showToast("发布成功")
            t?.result?.let {
                ModelLinsenterHelper.getInstener().createGroup(t?.result?.groupId!!, t?.result?.communityName!!)
            }
        } else {
            ToastUtils.showToast("修改成功")
        }
        loadingDialog?.dismiss()
        // The !! requires a non-null result. A positive total shows a PointDialog whose dismiss
        // listener takes over; otherwise two events are posted and the screen closes with
        // RESULT_OK.
        val updateTotal = t?.result?.updateTotal!!
        if (updateTotal > 0) {
            val pointDialog = PointDialog(this)
            pointDialog.setOnDismissListener(CreateCircleDismissListener(this))
            pointDialog.showPoint(updateTotal.toString())
        } else {
            EventBus.getDefault().post(PointMessage())
            EventBus.getDefault().post(EventDeleteLive())
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Re-enabled on both paths, even when the screen is finishing.
        findViewById<TextView>(R.id.releaseCircle)?.isClickable = true
    }
}
