/*
 * Builds and submits a community post made of text with topic tags, an optional circle, labels,
 * and either a grid of up to nine pictures or a single video. initView wires the listeners and
 * fills the form from the launching intent's "skip_type". onActivityResult then merges picker
 * results into mediaList, videoPath, labelList and the community fields, and re-checks the release
 * button each time. Release goes through uploadImagesThenSubmit or uploadVideo. Those upload
 * callbacks lead to submitPost or submitVideoPost, which pass both a request map and a
 * SavePostBean to the presenter. The presenter's answers arrive in onSensitiveError, which
 * highlights flagged words, or in onPostSuccess, which ends in navigateAfterRelease.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.PointMessage
import com.fensato.www.utils.SoftKeyBoardListener
import com.fensato.www.utils.createIntentBuilder
import com.miteria.common.utils.LogUtils
import com.miteria.common.utils.showToast
import com.brasanix.album.entity.Media
import com.brasanix.circle.R
import com.brasanix.circle.adapter.TopicReleaseAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.bean.CustomSelectLableBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.LinkGoods
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.circle.bean.SavePostBean
import com.brasanix.circle.bean.SensitiveBean
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.bean.TopicReleaseBean
import com.brasanix.circle.model.CommunityIntegralRepository
import com.brasanix.circle.other.UploadHelper
import com.brasanix.circle.presenter.PostReleasePresenter
import com.brasanix.circle.view.TopicView
import com.brasanix.customviews.TagModels
import com.brasanix.customviews.dialog.PointDialog
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_topic_release.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 发布帖子
 */
@Route(path = "/circle/post/release")
class PostReleaseActivity : CircleBaseActivity<CommunityIntegralRepository, TopicView, PostReleasePresenter>(), TopicView {
    /**
     * Supplies the string resource used as this screen's tracking name.
     */
    override fun getTrackName(context: Context): String {
        return context.getString(R.string.CreatePostPage)
    }

    companion object


    /**
     * 添加的视频路径
     */
    var videoPath: String? = null

    /**
     * Assigned only in createAdapter; the private setter lets other classes read the adapter but
     * not replace it.
     */
    var topicAdapter: TopicReleaseAdapter? = null
        private set

    /**
     * Dismissed when a sensitive-word error or a successful post arrives; the safe calls do
     * nothing while it is null.
     */
    var loadingDialog: TDialog? = null

    /**
     * Holds the text view inside the dialog built by showLoadingDialog; uploadImagesThenSubmit
     * writes its progress text here.
     */
    var loadingText: TextView? = null

    /**
     * Uploaded media descriptors for an image post. submitPost sends mediaType "image" when this
     * is non-null and "text" when it is null, so a text-only release clears it first.
     */
    var releaseMedia: ArrayList<ReleaseSubmitTopicBean>? = null

    override fun getLayoutUI(): Int {
        return R.layout.activity_topic_release
    }

    /**
     * Backing list of the picture grid, shared by reference with the adapter, so in-place edits
     * followed by notifyDataSetChanged redraw the grid. Items with isAdd true are the add
     * placeholder, which is why a size of 1 or less counts as having no pictures.
     */
    val mediaList = ArrayList<TopicReleaseBean>()

    /**
     * A single listener instance serves every button registered in setClick; it is given this
     * activity.
     */
    val clickListener: PostReleaseClickListener = PostReleaseClickListener(this)

    /**
     * EventBus registration comes first so that onSelectTopic can receive TopicBean events. The
     * grid is built before handleSkipType and before anything else touches mediaList.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        setupPicList()
        setClick()
        setupLabelFlow(this, labelList)
        handleSkipType()


        //标签
        selectLable.visibility = View.GONE
        // The label picker row and its divider start hidden, although the label flow layout is
        // still set up above.
        selectLable_line.visibility = View.GONE

        //软键盘监听
        SoftKeyBoardListener.attach(this, PostReleaseKeyboardListener(this))


        // Both editor callbacks receive this activity, so topic actions typed in the editor can
        // reach back into the screen.
        edit.setFullTopicListener(TopicEditTextListener(this))
        edit.setWellListener(TopicWellListener(this))
    }


    /**
     * Fills the form from the caller. "topic_detail_tag" parses "topic_detail" into a TopicBean,
     * seeds the editor with that topic and selects its category through setSelectedType.
     * "circle_detail_tag" parses "circle_detail" and shows that community. A missing or unknown
     * skip type, or an empty detail string, leaves the form blank.
     */
    private fun handleSkipType() {
        var skipType = intent.getStringExtra("skip_type")
        skipType?.let {
            when (skipType) {
                "topic_detail_tag" -> {
                    val detail = intent.getStringExtra("topic_detail")
                    if (!TextUtils.isEmpty(detail)) {
                        val beanTopic = JSON.parseObject(detail, TopicBean::class.java)
                        edit.setTopic(TagModels.TagData(beanTopic.topicName, beanTopic.topicId))
                        val type = beanTopic.categoryName
                        val typeId = beanTopic.categoryId

                        setSelectedType(type,typeId)
                    }
                }
                "circle_detail_tag" -> {
                    //社区
                    val detail = intent.getStringExtra("circle_detail")
                    if (!TextUtils.isEmpty(detail)) {
                        val beanTopic =
                            JSON.parseObject(detail, CommunityInfoBean.ResultBean::class.java)

                        // This id is what the submit methods send, and navigateAfterRelease checks
                        // it when returning to the community screen.
                        communityId = beanTopic.id.toString()
                        selectCircleText.visibility = View.VISIBLE
                        selectCircleTextText.text = beanTopic.communityName
                        selectTopicTextHint.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Nothing to load; the screen is set up entirely in initView.
     */
    override fun initData() {

    }

    /**
     *  设置点击事件
     */
    private fun setClick() {
        // All of these views share clickListener, which tells them apart itself.
        close_input.setOnClickListener(clickListener)
        selectTopic.setOnClickListener(clickListener)
        selectType.setOnClickListener(clickListener)
        selectCircle.setOnClickListener(clickListener)
        selectCircleDel.setOnClickListener(clickListener)
        selectLable.setOnClickListener(clickListener)
        cancel.setOnClickListener(clickListener)
        release.setOnClickListener(clickListener)
        removePlay.setOnClickListener(clickListener)
        selectVideo.setOnClickListener(clickListener)

        // Each text change re-runs the release-button rules through NameTextWatcher.
        edit.addTextChangedListener(NameTextWatcher(this))
        edit.setOnTouchListener(ParentInterceptTouchListener)
    }

    private fun setupPicList() {
        // Four columns, filled row by row.
        val gridLayoutManager = GridLayoutManager(this, 4)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        val space = DensityUtils.dpToPx(5, this)
        // Adds the same gap to the right and top of every cell; for example, at 3 px per dp the 5
        // dp gap becomes 15 px.
        selectPicList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect!!, view!!, parent!!, state!!)
                outRect?.right = space
                outRect?.top = space
            }
        })

        selectPicList.layoutManager = gridLayoutManager

        // The grid starts with only the add cell. The picker result branches remove the last item
        // on the assumption that it is this placeholder.
        mediaList.add(createAddItem())


        val adapter = createAdapter(mediaList)
        selectPicList.adapter = adapter
        // A zero change duration makes item changes redraw at once instead of animating.
        selectPicList.itemAnimator?.changeDuration = 0L
        //拖拽排序
        adapter.itemTouchHelper.attachToRecyclerView(selectPicList)
    }

    /**
     * Stores the adapter in topicAdapter and attaches PostReleasePicListener; the final !! cannot
     * fail because the field was assigned just above.
     */
    private fun createAdapter(beans: ArrayList<TopicReleaseBean>): TopicReleaseAdapter {
        topicAdapter = TopicReleaseAdapter(beans)
        topicAdapter?.apply {
            listener = PostReleasePicListener(this@PostReleaseActivity)

        }
        return topicAdapter!!
    }

    /**
     * A placeholder item whose only distinguishing field is isAdd = true.
     */
    private fun createAddItem(): TopicReleaseBean {
        val mediaBean = TopicReleaseBean()
        mediaBean.isAdd = true
        return mediaBean

    }

    /**
     * Copies each Media field one to one into a grid item that is not a placeholder.
     */
    private fun toMediaBean(media: Media): TopicReleaseBean {
        val mediaBean = TopicReleaseBean()
        mediaBean.isAdd = false
        mediaBean.duration = media.duration
        mediaBean.id = media.id
        mediaBean.mediaType = media.mediaType
        mediaBean.name = media.name
        mediaBean.parentDir = media.parentDir
        mediaBean.path = media.path
        mediaBean.size = media.size
        mediaBean.time = media.time
        return mediaBean
    }

    /**
     * Sets only the path, for results that return plain file paths; duration, size and the other
     * fields keep their defaults.
     */
    private fun createBeanFromPath(path: String): TopicReleaseBean {
        val mediaBean = TopicReleaseBean()
        mediaBean.isAdd = false
        mediaBean.path = path
        return mediaBean
    }

    /**
     * Hands the base class the content ScrollView slContent.
     */
    override fun getLoadSirView(): Any? {
        return findViewById<ScrollView>(R.id.slContent)
    }

    /**
     * This screen has no TitleBar.
     */
    override fun getTitleBarView(): TitleBar? {
        return null
    }


    /**
     * Shows the chosen type, stores its id, hides both hints and re-evaluates the release button.
     */
    fun setSelectedType(name: String, id: String) {
        selectTypeText.text = name
        typeId = id
        selectTypeText.visibility = View.VISIBLE
        typeHint.visibility = View.GONE
        selectTypeTextHint.visibility = View.GONE
        updateReleaseButton()
    }

    /**
     * After the base handling, request code 1004 opens the picture-source dialog.
     */
    override fun success(activity: Activity, requestCode: Int) {
        super.success(activity, requestCode)
        if (requestCode == 1004) {
            showPhotoSelectDialog()
        }

    }

    /**
     * Chosen labels. isCustom splits them between tagNames and bySelfTagNames. The flow adapter
     * holds this same list, so the clear-and-refill in onActivityResult shows up after
     * notifyDataChanged.
     */
    val labelList = ArrayList<CustomSelectLableBean>()//单个标签集合

    /**
     * 标签展示
     */
    private fun setupLabelFlow(context: Context, beans: List<CustomSelectLableBean>?) {
        // Horizontal spacing is 10 dp and vertical spacing is 15 dp, converted to pixels.
        val hSpace = ScreenUtils.dp2px(context, 10f)
        val vSpace = ScreenUtils.dp2px(context, 15f)

        // The !! throws on null; the only caller passes labelList, a non-null val.
        val adapter = CustomLabelFlowAdapter(this, context, vSpace, hSpace, beans!!, beans!!)
        selectLableFlowLayout.setAdapter(adapter)
    }

    /**
     * 更改按钮
     */
    fun updateReleaseButton() {
        // The button is disabled only when the trimmed text is empty and the visible media area is
        // also empty. Example: text "  " with the grid visible and mediaList = [add] gives size 1,
        // so the button is disabled. The same text with [pic, add] is enabled. An empty text with
        // the video area visible but a null videoPath is disabled.
        val edit_trim = edit.text.toString().trim()
        if (TextUtils.isEmpty(edit_trim)) {
            //文本为空
            if (selectPicList.visibility == View.VISIBLE && mediaList.size <= 1) {
                //无图片
                release.isClickable = false
                release.setBackgroundResource(R.drawable.cornors_e5e5e5_solid22)
                return
            } else if (selectVideo.visibility == View.VISIBLE && TextUtils.isEmpty(videoPath)) {
                //无视频
                release.isClickable = false
                release.setBackgroundResource(R.drawable.cornors_e5e5e5_solid22)
                return
            }
        }
        release.isClickable = true
        release.setBackgroundResource(R.drawable.cornors_main_stroke18)
        // content is updated only when the button gets enabled, so the submit methods send the
        // trimmed text from the last check that reached this line.
        content = edit_trim

    }

    /**
     * An empty string means no community; navigateAfterRelease opens the circle screen only when
     * this is non-empty.
     */
    var communityId: String? = ""
    private var communityName: String? = ""

    /**
     * Stored by setSelectedType.
     */
    private var typeId: String? = ""
    private var content: String? = ""
    /**
     * Added to the post as linkGoods only when it has entries.
     */
    val linkGoods: ArrayList<LinkGoods> = ArrayList()

    /**
     * Joins the names of labels that are not custom with commas and drops the trailing comma. For
     * example, labels A, custom B and C give "A,C"; with no matching labels the result is "".
     */
    private fun getTagNames(): String {
        val valueStr = StringBuilder()
        labelList.forEach {
            if (!it.isCustom) {
                valueStr.append("${it.name}").append(",")
            }
        }
        return if (valueStr.isNotEmpty()) valueStr.substring(0, valueStr.length - 1) else ""
    }

    /**
     * Dispatches on resultCode first, then on requestCode. RESULT_OK covers the circle (1002),
     * labels (1003) and the tag screen. Result code 19901026 carries picked images and 19901027
     * carries a video. Every branch ends with updateReleaseButton.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1002 -> {
                        //圈子
                        val value: String? = data?.getStringExtra("select_circle_value")
                        val valueEnd = JSON.parseObject(value, CircleListBean.ResultBean::class.java)
                        selectCircleText.visibility = View.VISIBLE
                        selectCircleTextText.text = valueEnd.communityName
                        selectTopicTextHint.visibility = View.GONE
                        if (valueEnd.id.toString() != communityId) {
                            communityId = valueEnd.id.toString()
                        } else {
                            communityId = valueEnd.id.toString()
                        }
                        communityName=valueEnd.communityName
                    }
                    1003 -> {
                        //标签
                        val value: String? = data?.getStringExtra("select_lable_value")
                        // The list is cleared and refilled in place so that the flow adapter,
                        // which holds the same instance, sees the change.
                        labelList.clear()
                        val values = JSON.parseArray(value, CustomSelectLableBean::class.java)
                        values.forEach {
                            labelList.add(it)
                        }

                        selectLableFlowLayout?.adapter?.notifyDataChanged()
                        if (labelList.size > 0) {
                            selectLableText.visibility
                            selectLableFlowLayout.visibility = View.VISIBLE
                        } else {
                            selectLableText.visibility
                            selectLableFlowLayout.visibility = View.GONE
                        }

                    }
                    // Replaces the whole grid with the "list" extra exactly as returned, with no
                    // placeholder added or removed here.
                    PostTagActivity.getTagRequestCode -> {
                        //添加图片
                        mediaList.clear()
                        val listBean: ArrayList<TopicReleaseBean> = data?.getSerializableExtra("list") as ArrayList<TopicReleaseBean>
                        mediaList.addAll(listBean)
                        selectPicList.adapter?.notifyDataSetChanged()
                    }

                }
                updateReleaseButton()
            }
            19901026 -> {
                //图片、视频选择
                when (requestCode) {
                    // Drops the trailing placeholder, appends each pick, and re-adds a placeholder
                    // only below nine items. For example, [a, b, add] plus 3 picks gives 5 items
                    // and then 6 with the placeholder. Six real items plus 3 picks gives 9, with
                    // no placeholder.
                    1005 -> {
                        val list = data?.getParcelableArrayListExtra<Media>("select_result")
                        mediaList.removeAt(mediaList.size - 1)
                        list!!.forEach {
                            val mediaBean = toMediaBean(it)
                            mediaList.add(mediaBean)
                        }
                        if (mediaList.size < 9) {
                            mediaList.add(createAddItem())
                        }
                        selectPicList.adapter?.notifyDataSetChanged()
                    }
                    // Same merge as above, but built from plain path strings through
                    // createBeanFromPath.
                    1006 -> {
                        val list = data?.getStringArrayListExtra("pathList")
                        mediaList.removeAt(mediaList.size - 1)
                        list!!.forEach {
                            val mediaBean = createBeanFromPath(it)
                            mediaList.add(mediaBean)
                        }
                        if (mediaList.size < 9) {
                            mediaList.add(createAddItem())
                        }
                        selectPicList.adapter?.notifyDataSetChanged()
                    }
                }
                updateReleaseButton()
            }
            19901027 -> {
                //视频
                when (requestCode) {
                    1005 -> {
                        // The path is stored for uploadVideo, and its first retrievable frame
                        // becomes the cover shown in place of the grid.
                        videoPath = data?.getStringExtra("video_path")
                        //封面
                        val bitmap = getVideoFrame(videoPath!!)
                        showVideoCover(bitmap)
                    }
                    1006 -> {
                        videoPath = data?.getStringExtra("videoPath")
                        val bitmap = getVideoFrame(videoPath!!)
                        showVideoCover(bitmap)
                    }
                }
                updateReleaseButton()
            }
        }


    }

    /**
     * Scales the cover height so that the frame keeps its aspect ratio at a 100 dp width. For
     * example, a 1920×1080 frame with 100 dp = 300 px gives 1920/300 = 6.4 and a height of
     * 1080/6.4 ≈ 168 px. Hiding the grid makes updateReleaseButton check videoPath instead of
     * mediaList.
     */
    private fun showVideoCover(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        val dp2px = DensityUtils.dp2px(this, 100f)
        selectVideo.layoutParams.height = (height / (width / dp2px.toFloat())).toInt()
        selectVideoPic.setImageBitmap(bitmap)
        selectVideo.visibility = View.VISIBLE
        selectPicList.visibility = View.GONE
    }

    /**
     * The retriever is released in finally, so it is freed even when setDataSource throws.
     */
    private fun getVideoFrame(path: String): Bitmap {
        val retriever3 = MediaMetadataRetriever()
        try {
            retriever3.setDataSource(path)
            return retriever3.frameAtTime
        } finally {
            retriever3.release()
        }
    }

    /**
     * 弹出选择图片Dialog
     */
    private fun showPhotoSelectDialog() {
        // A bottom dialog with three choices; their clicks go to PostReleaseDialogClickListener.
        TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.dialog_select_pic)
                .setDimAmount(this, 1f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.animate_dialog)
                .setClickIds(R.id.itemOne, R.id.itemTwo, R.id.itemThree)
                .setViewClickListener(PostReleaseDialogClickListener(this))
                .build()
                .show()
    }

    /**
     * Re-enables the button, closes the loading dialog and shows the tip. The editor text is
     * HTML-escaped first, so the user's own markup stays literal and matches the escaped flagged
     * words. Each occurrence is wrapped in a red font tag, and newlines become <br>. For example,
     * "a<b bad" with word "bad" becomes "a&lt;b <font …>bad</font>".
     */
    override fun onSensitiveError(error: SensitiveBean?) {
        if (release != null) {
            release.isClickable = true
        }
        loadingDialog?.dismiss()
        if (null != error) {
            showToast(this, error.tip)
            var despString = TextUtils.htmlEncode(edit.text.toString())
            for (columnName in error.wordsArr) {
                val encodedName = TextUtils.htmlEncode(columnName)
                despString = despString.replace(encodedName, "<font color='#ff412e'>$encodedName</font>")
            }
            edit.textSize = 15f
            edit.setText(Html.fromHtml(despString.replace("\n", "<br>")))
        }
    }



    /**
     * With a positive updateTotal, a PointDialog shows the points and navigation waits for its
     * dismissal. Otherwise, or when json is null, a PointMessage is posted and navigation runs
     * immediately.
     */
    override fun onPostSuccess(json: IntegralBean?) {
        loadingDialog?.dismiss()
        ToastUtils.showToast("发布成功")
        if (json != null) {
            if (json.result.updateTotal > 0) {
                val pointDialog = PointDialog(this)
                pointDialog.setOnDismissListener { navigateAfterRelease() }
                json.result?.let { pointDialog.showPoint(it.updateTotal.toString()) }
            } else {
                EventBus.getDefault().post(PointMessage())
                //帖子发布成功，跳转
                navigateAfterRelease()
            }
        } else {
            EventBus.getDefault().post(PointMessage())
            //帖子发布成功，跳转
            navigateAfterRelease()
        }
        if (release != null) {
            release.isClickable = true
        }
    }

    /**
     *  发帖成功后跳转
     */
     fun navigateAfterRelease() {
        // A topic-detail caller gets RESULT_OK with an empty intent. A circle-detail caller gets
        // RESULT_OK with communityId, but only when the id is set. "home_post" routes to /app/main
        // with type "0". When a branch's condition fails, control falls through to the default
        // below.
        val skipType = intent.getStringExtra("skip_type")
        skipType?.let {
            when (skipType) {
                "topic_detail_tag" -> {
                    //话题
                    val detail = intent.getStringExtra("topic_detail")
                    if (!TextUtils.isEmpty(detail)) {
                        val data = Intent()
                        setResult(Activity.RESULT_OK, data)
                        finish()
                        return
                    }
                }
                "circle_detail_tag" -> {
                    //社区
                    val detail = intent.getStringExtra("circle_detail")
                    if (!TextUtils.isEmpty(detail) && !TextUtils.isEmpty(communityId)) {
                        val data = Intent()
                        data.putExtra("communityId", communityId)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                        return
                    }
                }
                "home_post" -> {
                    ARouter.getInstance()
                            .build("/app/main")
                            .withString("type", "0")
                            .navigation(this)
                    finish()
                    return
                }
            }
        }
        // The default opens the chosen circle's detail screen when one is set, and in every case
        // this screen finishes.
        if (!TextUtils.isEmpty(communityId)) {
            //跳转圈子详情
            this.createIntentBuilder(CircleDetailsActivity::class.java)
                    .putIntentExtra(CircleDetailsActivity.circleIdKey, communityId!!)
                    .start()

        }
        finish()
    }

    /**
     *-------------------图片上传-------------------------------------
     */

    fun uploadImagesThenSubmit() {
        //获取所有图片路径
        if (mediaList.size > 1) {
            //图片
            val imageList = arrayListOf<String>()
            // A size above 1 means at least one real picture besides the placeholder; for example,
            // [img, add] yields one path. Placeholders are skipped but still logged. The paths and
            // this activity go to PostReleaseUploadCallback.
            mediaList.forEach {
                if (!it.isAdd) {
                    imageList.add(it.path)
                }
                LogUtils.verboseWithTag("UploadLog", "图片本地地址" + it.path)
            }
            UploadHelper.uploadImages(
                imageList,
                PostReleaseUploadCallback(this, imageList)
            )
        } else {
            //只有文字
            releaseMedia = null
            // The safe call leaves the text unset when no loading dialog has supplied loadingText.
            loadingText?.text = "正在提交"
            submitPost()
        }
    }

    fun uploadVideo() {
        // The !! throws if no video has been chosen, so this must run only after a video result
        // has set videoPath.
        UploadHelper.uploadVideo(videoPath!!, VideoUploadCallback(this))
    }

    /**
     * Builds a centred, non-cancellable 100×200 dp dialog, keeps its text view in loadingText,
     * shows it and returns it.
     */
    fun showLoadingDialog(): TDialog {
        val view = LayoutInflater.from(this).inflate(R.layout.update_pic_loading, null)
        loadingText = view.findViewById<TextView>(R.id.text)
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setContentView(view)
                .setDimAmount(this, 1f)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setWidth(DensityUtils.dp2px(this, 100f))
                .setHeight(DensityUtils.dp2px(this, 200f))
                .setAnimStyle(R.style.animate_dialog)
        val tDialog = builder
                .build()
        tDialog.show()
        return tDialog
    }

    /**
     * 提交动态
     */
    fun submitPost() {
        // Builds two parallel records: a SavePostBean and the request map. The bean gets
        // topicNames, while the map gets topicName.
        val saveBean = SavePostBean()

        saveBean.communityId=communityId
        saveBean.communityName=communityName
        saveBean.content=content
        saveBean.topicNames=edit.topicNames

        // "position" is always sent empty, and the two tag fields come from splitting labelList by
        // isCustom.
        val param = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "content", content,
                "communityId", communityId,
                "topicName", edit.topicName,
                "position", "",
                "tagNames", getTagNames(),
                "bySelfTagNames", getSelfTagNames()
        ) as HashMap<String, Any>

        when {
            // Uploaded images make this an image post; without them it is sent as text only.
            releaseMedia != null -> {
                param["media"] = releaseMedia as Any
                param["mediaType"] = "image"

                saveBean.mediaType="image"
                saveBean.media=releaseMedia
            }
            else -> {
                //文字
                param["mediaType"] = "text"

                saveBean.mediaType="text"
            }
        }

        //添加商品链接
        if (linkGoods.size > 0) {
            // The same list instance goes into both the map and the bean.
            param["linkGoods"] = linkGoods as Any

            saveBean.linkGoods=linkGoods
        }
        // Nothing is sent while mPresenter is null.
        mPresenter?.savePost(param,saveBean)

    }

    /**
     *  视频提交
     */
    fun submitVideoPost(releaseSubmitTopicBeans: ArrayList<ReleaseSubmitTopicBean>) {
        // Mirrors submitPost with mediaType "video" and the uploaded descriptors as media; unlike
        // submitPost, no linkGoods entry is added.
        val saveBean = SavePostBean()

        saveBean.communityId=communityId
        saveBean.communityName=communityName
        saveBean.content=content

        saveBean.mediaType="video"
        saveBean.media=releaseSubmitTopicBeans
        saveBean.topicNames=edit.topicNames

        val param = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "content", content,
                "mediaType", "video",
                "communityId", communityId,
                "topicName", edit.topicName,
                "position", "",
                "tagNames", getTagNames(),
                "bySelfTagNames", getSelfTagNames()
        ) as HashMap<String, Any>
        param["media"] = releaseSubmitTopicBeans as Any

        mPresenter?.savePost(param,saveBean)

    }

    /**
     * 获取自定义标签
     */
    private fun getSelfTagNames(): String {
        // The counterpart of getTagNames: joins only custom labels, so "A, custom B, custom C"
        // gives "B,C".
        val valueStrBud = StringBuilder()
        labelList.forEach {
            if (it.isCustom) {
                valueStrBud.append("${it.name}").append(",")
            }
        }
        return if (valueStrBud.isNotEmpty()) valueStrBud.substring(0, valueStrBud.length - 1) else ""
    }

    /**
     * Receives every TopicBean posted on the default bus between initView and onDestroy. It adds
     * the topic to the editor as a tag and passes the bean to the presenter's saveTopic.
     */
    @Subscribe
    fun onSelectTopic(event: TopicBean) {
        edit.insertTopic(TagModels.TagData(event.topicName, event.topicId.toString()))
        mPresenter?.saveTopic(event)
    }

    /**
     * Pairs with the registration in initView; otherwise the bus would keep a reference to the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
