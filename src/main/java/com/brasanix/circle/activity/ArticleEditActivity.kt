/*
 * Hosts the editor for an article made of a title, a rich-text body and an optional circle, and
 * keeps a draft of it in the local article database. initView wires the buttons and editor
 * callbacks to helper listener objects that each receive this activity, posts the first auto-save
 * message to mHandler, picks up a preselected circle from the intent and registers for EventBus
 * topic events. initData restores the last draft through the model when the "is_article"
 * preference is marked. Picker and search results arriving in onActivityResult become editor
 * items, and picked media are handed to UploadHelper with per-item callbacks. saveArticle writes
 * the draft and marks the preference, and confirmExit either offers a save/clear/cancel dialog or
 * sends msgClose and finishes. articleBean, circleInfo and mHandler are the state these paths
 * share.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.fensato.www.custom.TitleBar
import com.fensato.www.database.ArticleDbService
import com.fensato.www.database.bean.ArticleBean
import com.fensato.www.utils.createIntentBuilder
import com.melreza.editor.RichEditer
import com.melreza.editor.bean.CircleBean
import com.melreza.editor.bean.GoodsBean
import com.melreza.editor.bean.PostBean
import com.melreza.editor.bean.TopicEditBean
import com.melreza.editor.element.BaseItem
import com.melreza.editor.element.CircleItem
import com.melreza.editor.element.EssayItem
import com.melreza.editor.element.GoodsInputItem
import com.melreza.editor.element.GoodsItem
import com.melreza.editor.element.ImageItem
import com.melreza.editor.element.PostItem
import com.melreza.editor.element.TopicInputItem
import com.melreza.editor.element.VideoInputItem
import com.brasanix.album.entity.Media
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.ArticleSearchBean
import com.brasanix.circle.bean.CircleBaseBean
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.bean.CircleSearchListBean
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.bean.PostSearchCircleBean
import com.brasanix.circle.bean.ShopGoodsData
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.model.ArticleRepository
import com.brasanix.circle.presenter.ArticleEditPresenter
import com.brasanix.circle.view.ArticleEditView
import com.brasanix.circle.other.UploadHelper
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 文章编辑
 */
class ArticleEditActivity : CircleBaseActivity<ArticleRepository, ArticleEditView, ArticleEditPresenter>()
{

    /**
     * Delay for the auto-save message, 10 000 ms, used by scheduleAutoSave.
     */
    private val delayMillis = 10000L
    /**
     * Draft row currently being edited; it is set by the draft restore in initData or by
     * saveArticle, and set back to null when a restore fails.
     */
    var articleBean: ArticleBean? = null
    /**
     * Listener for the cancel and next buttons and for the circle and type selectors.
     */
    private var clickListener = ArticleEditActionClickListener(this)
    var isFirstShow: Boolean = true
    /**
     * Listener for the toolbar image, link, goods, back and goto buttons.
     */
    private var pickClickListener = ArticleEditToolbarClickListener(this)
    /**
     * Chosen circle; its toString() is what saveArticle stores, and a non-empty result counts as
     * content in saveArticle and confirmExit.
     */
    var circleInfo: CircleBaseBean? = null

    /**
     * What-codes for messages sent to mHandler; in this class only msgAutoSave and msgClose are
     * actually posted.
     */
    val msgAutoSave = 100
    val msgSelectLink = 200
    val msgClose = 300
    val msgPublish = 400
    /**
     * Nullable so onDestroy can drop it after clearing its queue; every send goes through ?. and
     * becomes a no-op once it is null.
     */
    var mHandler: Handler? = ArticleEditHandler(this)

    override fun getLayoutUI(): Int {
        return R.layout.activity_article_edit
    }

    /**
     * Registering with EventBus is what lets onSelectTopic receive TopicBean events; onDestroy
     * unregisters.
     */
    override fun initView() {
        setClick()
        scheduleAutoSave()
        loadCircleFromIntent()
        EventBus.getDefault().register(this)
    }

    override fun getLoadSirView(): Any {
        return findViewById<LinearLayout>(R.id.content)
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    /**
     * Only skip_type "circle_detail_tag" preselects a circle; the JSON extra is parsed as
     * CommunityInfoBean.ResultBean and cast to CircleBaseBean. An empty extra leaves circleInfo
     * null.
     */
    private fun loadCircleFromIntent() {
        val skipType = intent.getStringExtra("skip_type")
        when (skipType) {
            "circle_detail_tag" -> {
                val circleString = intent.getStringExtra("circle_detail")
                if (!TextUtils.isEmpty(circleString)) {
                    circleInfo = JSON.parseObject(circleString, CommunityInfoBean.ResultBean::class.java) as CircleBaseBean
                    findViewById<TextView>(R.id.circleName)?.text = circleInfo?.communityName
                }
            }
        }
    }

    /**
     * Each call posts one delayed msgAutoSave message; initView calls it once.
     */
    fun scheduleAutoSave() {
        val message: Message = Message()
        message.what = msgAutoSave
        mHandler?.sendMessageDelayed(message, delayMillis)
    }

    /**
     * A draft is restored only when the preference flag is set and the model returns an article;
     * showLoading here is paired with the showSuccess that fillDraft always reaches.
     */
    override fun initData() {
        if (AppPrefs.isMarked("is_article")) {
            mModel?.getLastArticle()?.let {
                showLoading()
                articleBean = it
                fillDraft()
            }
        }
    }

    /**
     * Puts the title with the cursor at its end, loads the body HTML, focuses the editor's last
     * edit field at its end, clears performRichEdit and restores the circle. Any exception deletes
     * the draft row, drops the reference and still reaches showSuccess.
     */
    private fun fillDraft() {
        try {
            val bean: ArticleBean? = this.articleBean
            if (bean != null) {
                val title: String? = bean.getTitle()
                if (title != null) {
                    val edit = findViewById<EditText>(R.id.edt_title)
                    edit.setText(title)
                    edit.requestFocus()
                    edit.setSelection(title.length)
                }
                val content = bean.getContent()
                if (content != null) {
                    findViewById<RichEditer>(R.id.editor_content).setHtml(content)
                    findViewById<RichEditer>(R.id.editor_content).lastFocusEdit?.requestFocus()
                    findViewById<RichEditer>(R.id.editor_content).lastFocusEdit?.setSelection(findViewById<RichEditer>(R.id.editor_content).lastFocusEdit.text.length)
                    findViewById<RichEditer>(R.id.editor_content).performRichEdit?.clear()
                }
                if (!TextUtils.isEmpty(bean.getCircleContent())) {
                    // Stored circle JSON is parsed as CircleListBean.ResultBean, the same type
                    // used for the circle chooser result, not the CommunityInfoBean type used for
                    // the intent extra.
                    circleInfo = JSON.parseObject(bean.getCircleContent(), CircleListBean.ResultBean::class.java)
                    findViewById<TextView>(R.id.circleName).text = circleInfo?.communityName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            articleBean?.let {
                ArticleDbService().deleteArticle(it)
            }
            articleBean = null
        }
        showSuccess()
    }

    /**
     * Every editor callback is a separate helper object that is handed this activity.
     */
    private fun setClick() {
        findViewById<ImageView>(R.id.btn_pick_image).setOnClickListener(pickClickListener)
        findViewById<ImageView>(R.id.btn_select_item).setOnClickListener(pickClickListener)
        findViewById<ImageView>(R.id.btn_select_good).setOnClickListener(pickClickListener)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(pickClickListener)
        findViewById<ImageView>(R.id.btn_goto).setOnClickListener(pickClickListener)
        findViewById<TextView>(R.id.cancel).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.next).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.selectCircle).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.selectType).setOnClickListener(clickListener)
        findViewById<EditText>(R.id.edt_title).addTextChangedListener(ArticleEditTextWatcher(this))
        findViewById<RichEditer>(R.id.editor_content)
                .setOnFocusListener(ArticleEditFocusListener(this))
                .setCallback(ArticleEditCallback(this))
                .setSecondaryCallback(ArticleEditSecondaryCallback(this))
                .setTertiaryCallback(ArticleEditTertiaryCallback(this))
                .setQuaternaryCallback(ArticleEditQuaternaryCallback(this))
                .setActionListener(ArticleEditActionListener(this))
                .setEditorListener(ArticleEditEditorListener(this))
                .setListener(ArticleEditListener(this))
                .setSaveListener(ArticleEditSaveListener(this))
                .setToolbarListener(ArticleEditToolbarListener(this))
    }

    /**
     * Back goes through confirmExit, so unsaved content is offered for saving instead of being
     * dropped.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    /**
     * Tag "0" and the plain icon appear only when getPickerParams reports state 0, which means no
     * image slots are left and a video is present; every other state gives tag "1".
     */
    fun updatePickImageIcon() {
        if (getPickerParams()[0] == 0) {
            findViewById<ImageView>(R.id.btn_pick_image).tag = "0"
            findViewById<ImageView>(R.id.btn_pick_image).setImageResource(R.drawable.article_pic_select)
        } else {
            findViewById<ImageView>(R.id.btn_pick_image).tag = "1"
            findViewById<ImageView>(R.id.btn_pick_image).setImageResource(R.drawable.article_pic_select_s)
        }
    }

    /**
     * Both link buttons show the selected icon and tag "1" while isBelowMediaLimit holds, and
     * otherwise tag "0".
     */
    fun updateLinkIcons() {
        if (isBelowMediaLimit()) {
            findViewById<ImageView>(R.id.btn_select_item).tag = "1"
            findViewById<ImageView>(R.id.btn_select_item).setImageResource(R.drawable.article_link_s)
            findViewById<ImageView>(R.id.btn_select_good).tag = "1"
            findViewById<ImageView>(R.id.btn_select_good).setImageResource(R.drawable.goods_link_s)
        } else {
            findViewById<ImageView>(R.id.btn_select_item).tag = "0"
            findViewById<ImageView>(R.id.btn_select_item).setImageResource(R.drawable.article_link)
            findViewById<ImageView>(R.id.btn_select_good).tag = "0"
            findViewById<ImageView>(R.id.btn_select_good).setImageResource(R.drawable.goods_link)
        }
    }

    /**
     * Counts goods, post, goods-input, essay, topic-input and circle items in the editor; 59 such
     * items returns true and 60 returns false.
     */
    private fun isBelowMediaLimit(): Boolean {
        var counts = 0
        val json: List<BaseItem>? = findViewById<RichEditer>(R.id.editor_content).inputWeights
        if (json != null) {
            for (item in json) {
                if (item is GoodsItem || item is PostItem || item is GoodsInputItem || item is EssayItem || item is TopicInputItem || item is CircleItem) counts++
            }
        }
        return counts < 60
    }

    /**
     * Returns [state, count]: the count starts at 20 and drops by one per ImageItem, and any
     * VideoInputItem clears isInsertVideo. For example, 3 images and no video give [101, 17], and
     * 3 images with a video give [100, 17]. 20 images and no video give [102, 1], and 20 images
     * with a video give [0, 0].
     */
    fun getPickerParams(): Array<Int> {
        var mNum = 20
        var isInsertVideo = true
        val json: List<BaseItem>? = findViewById<RichEditer>(R.id.editor_content).inputWeights
        if (json != null) {
            for (item in json) {
                if (item is ImageItem) mNum--
                if (item is VideoInputItem) isInsertVideo = false
            }
        }
        var currState: Int
        if (mNum > 0) {
            currState = if (isInsertVideo) 101 else 100
        } else {
            if (isInsertVideo) {
                currState = 102
                if (mNum == 0) mNum = 1
            } else {
                currState = 0
            }
        }
        return arrayOf(currState, mNum)
    }

    /**
     * When title, content and circle string are all empty, it clears the draft flag and stores
     * nothing. Otherwise it fills the passed bean or a new one, keeps the id returned by
     * insertArticle on articleBean so later saves pass the same bean, and marks the flag.
     */
    fun saveArticle(articleBean: ArticleBean?, title: String?, content: String?) {
        var circleStr: String = circleInfo?.toString() ?: ""
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && TextUtils.isEmpty(circleStr)) {
            AppPrefs.setMarked("is_article", false)
            return
        }
        val item = articleBean ?: ArticleBean()
        item.title = title
        item.content = content
        item.circleContent = circleStr
        val id = ArticleDbService().insertArticle(item)
        this.articleBean = item
        this.articleBean?.id = id
        AppPrefs.setMarked("is_article", true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 19901026 carries picked images, either as Media parcelables under "select_result" or as
        // plain paths under "pathList". 19901027 carries a video path.
        if (resultCode == 19901026) {
            when (requestCode) {
                // Request 1001 with Media results: an empty ImageItem is inserted into the editor
                // for each picked file before uploading, and the item and path lists are built in
                // step so insertPickedWeights can pair them by index. The !! throws if the editor
                // view is not found.
                1001 -> if (hasExtraKey(data, "select_result")) {
                    var media: java.util.ArrayList<Media>? = data?.getParcelableArrayListExtra("select_result")
                    media?.let {
                        val url: ArrayList<ImageItem> = ArrayList()
                        val arrayList = java.util.ArrayList<String>()
                        for (mData in media) {
                            val imageWeight: ImageItem? = findViewById<RichEditer?>(R.id.editor_content)?.insertImage()
                            url.add(imageWeight!!)
                            arrayList.add(mData.path)
                        }
                        if (url.size > 0) {
                            this.insertPickedWeights(url, arrayList)
                        }
                        updatePickImageIcon()
                    }
                } else if (hasExtraKey(data, "pathList")) {
                    var urlString: java.util.ArrayList<String>? = data?.getStringArrayListExtra("pathList")
                    urlString?.let {
                        val url: java.util.ArrayList<ImageItem> = ArrayList()
                        val arrayList = java.util.ArrayList<String>()
                        for (url1 in it) {
                            val imageWeight: ImageItem? = findViewById<RichEditer?>(R.id.editor_content)?.insertImage()
                            url.add(imageWeight!!)
                            arrayList.add(url1)
                        }
                        if (url.isNotEmpty()) {
                            this.insertPickedWeights(url, arrayList)
                        }
                        updatePickImageIcon()
                    }
                }
            }
        } else if (resultCode == 19901027) {
            // A video item is inserted into the editor before the path check; only a non-null
            // "video_path" is handed to the upload.
            if (requestCode == 1001) {
                val string = data?.getStringExtra("video_path")
                var videoWeight: VideoInputItem? = findViewById<RichEditer?>(R.id.editor_content)?.insertVideo()
                if (string != null) {
                    videoWeight?.let { this.addVideoWeight(it, string) }
                }
                updatePickImageIcon()
            }
        } else if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The circle chooser returns the circle as JSON, which replaces circleInfo and the
                // displayed name.
                2001 -> {
                    val value = data?.getStringExtra("select_circle_value")
                    circleInfo = JSON.parseObject(value, CircleListBean.ResultBean::class.java)
                    findViewById<TextView?>(R.id.circleName)?.text = circleInfo?.communityName
                }
                // The search result's "type" picks the card to insert: 1 is an article
                // (insertPost), 3 is goods, 0 is a post (insertPostItem) and 4 is a circle. Any
                // other type inserts nothing, but the link icons are still refreshed.
                10010 -> if (data != null) {
                    val type = data.getIntExtra("type", -1)
                    when (type) {
                        1 -> {
                            val bean = data.getSerializableExtra("data") as ArticleSearchBean.ResultBean
                            // 插入文章节点
                            val postBean = PostBean()
                            postBean.id = bean.id.toString()
                            postBean.author = bean.nickName
                            postBean.title = bean.articleTitle
                            postBean.content = bean.articleExtractContent
                            postBean.image = bean.articleCoverImgUrl

                            findViewById<RichEditer?>(R.id.editor_content)?.insertPost(postBean)
                        }
                        3 -> {
                            val shopData = data.getSerializableExtra("data") as ShopGoodsData.result
                            // 插入商品节点数据
                            val goodsBean = GoodsBean()
                            goodsBean.name = shopData.goodsName
                            goodsBean.oldPirce = shopData.lowMarketPrice.toString()
                            goodsBean.pirce = shopData.normalPrice
                            goodsBean.src = shopData.imgUrl
                            goodsBean.id = shopData.virtualGoodsCode
                            findViewById<RichEditer?>(R.id.editor_content)?.insertGoods(goodsBean)
                        }
                        0 -> {
                            val bean = data.getSerializableExtra("data") as PostSearchCircleBean.ResultBean
                            // 插入帖子节点
                            val postBean = PostBean()
                            postBean.id = bean.id.toString()
                            postBean.title = bean.content
                            postBean.author = bean.nickName
                            postBean.image = bean.headImgUrl

                            findViewById<RichEditer?>(R.id.editor_content)?.insertPostItem(postBean)
                        }
                        4 -> {
                            val bean = data.getSerializableExtra("data") as CircleSearchListBean.ResultBean
                            // 插入圈子节点数据
                            val circleBean = CircleBean()
                            circleBean.id = bean.id
                            circleBean.content = bean.communityDesc
                            circleBean.circleName = bean.communityName
                            // A null community name becomes "" for nickName, while circleName
                            // receives it as it is.
                            circleBean.nickName = bean.communityName?:""
                            circleBean.image = bean.mainImgUrl
                            findViewById<RichEditer?>(R.id.editor_content)?.insertCircle(circleBean)
                        }

                    }
                    updateLinkIcons()
                }
                // Request 3002 sends msgClose and then leaves in one of three ways, each ending in
                // finish.
                3002 -> {
                    mHandler?.sendMessage(mHandler?.obtainMessage()?.apply { what = msgClose })
                    // When the activity was opened with skip_type "home_post", it routes back to
                    // "/app/main" with type "0".
                    if (intent.getStringExtra("skip_type") == "home_post") {
                        ARouter.getInstance().build("/app/main")
                                .withString("type", "0")
                                .navigation(this)
                        finish()
                    } else {
                        val circleString = intent.getStringExtra("circle_detail")
                        // When the activity was opened with a circle_detail extra and a circle is
                        // set, it returns the circle id as "communityId" to the caller instead of
                        // opening a new screen.
                        if (!TextUtils.isEmpty(circleString) && circleInfo != null) {
                            val intent = Intent()
                            intent.putExtra("communityId", circleInfo?.id.toString())
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                            return
                        }
                        // In any other case it opens the chosen circle's details, or simply
                        // finishes when no circle is set.
                        if (circleInfo != null) {
                            val builder = this.createIntentBuilder(CircleDetailsActivity::class.java)
                            builder.putIntentExtra(CircleDetailsActivity.circleIdKey, circleInfo?.id.toString())
                            builder.start()
                        }
                        finish()
                    }
                }


            }
        }
    }

    /**
     * Linear scan over the extras' key set; a null intent or missing extras gives false.
     */
    private fun hasExtraKey(data: Intent?, expect: String): Boolean {
        val extras: Bundle? = data?.extras
        if (extras != null) {
            val keys: Set<String> = extras.keySet()
            if (keys != null) {
                for (key in keys) {
                    if (expect == key) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun addVideoWeight(videoWeight: VideoInputItem, path: String) {
        insertVideoWeight(videoWeight, path)
    }

    /**
     * Pairs each item with the path at the same index, so paths must be at least as long as
     * weights.
     */
    private fun insertPickedWeights(weights: List<ImageItem>, paths: List<String>) {
        weights.forEachIndexed { index, value ->
            insertImageWeight(weights[index], paths[index])
        }
    }

    private fun insertImageWeight(weight: ImageItem?, path: String?) {
        // Each upload gets its own callback carrying the target item and path, so results land in
        // the matching editor slot.
        UploadHelper.uploadImage(path!!, ArticleEditUploadCallback(this, weight, path!!))
    }

    private fun insertVideoWeight(weight: VideoInputItem, path: String?) {
        UploadHelper.uploadVideo(path!!, ArticleEditUploadListener(this, weight))
    }

    /**
     * Removing all callbacks and messages also drops the pending auto-save, and nulling the
     * handler turns any later send into a no-op.
     */
    override fun onDestroy() {
        findViewById<RichEditer?>(R.id.editor_content)?.release()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    /**
     * Counts as edited when the trimmed title, the editor text or the circle string is non-empty;
     * in that case a bottom dialog offers save, clear or cancel, and ArticleEditDialogListener
     * handles the choice. The editor is released first in both branches.
     */
    fun confirmExit() {
        findViewById<RichEditer?>(R.id.editor_content)?.release()
        var circleStr = circleInfo?.toString() ?: ""
        val title = findViewById<EditText>(R.id.edt_title).text.toString()
        if (!TextUtils.isEmpty(title.trim()) || !TextUtils.isEmpty(findViewById<RichEditer>(R.id.editor_content)
                        .getContentText()) || !TextUtils.isEmpty(circleStr)) {
            // 显示对话框，询问保存、清空或取消
            val selectPicView = LayoutInflater.from(this).inflate(R.layout.dialog_select_pic, null)
            selectPicView.findViewById<TextView>(R.id.itemOne).text = "保存文章"
            selectPicView.findViewById<TextView>(R.id.itemOne).contentDescription = selectPicView.context.getString(R.string.CreatEssayPage_save)
            selectPicView.findViewById<TextView>(R.id.itemTwo).text = "清空内容"
            selectPicView.findViewById<TextView>(R.id.itemTwo).contentDescription = selectPicView.context.getString(R.string.CreatEssayPage_clear)
            selectPicView.findViewById<TextView>(R.id.itemThree).contentDescription = selectPicView.context.getString(R.string.CreatEssayPage_cancel)
            val builder = TDialog.Builder(getSupportFragmentManager())
            builder.setView(selectPicView)
            builder.setDimAmount(this, 1f)
            builder.setGravity(Gravity.BOTTOM)
            builder.setAnimStyle(R.style.animate_dialog)
            builder.setClickIds(R.id.itemOne, R.id.itemTwo, R.id.itemThree)
            builder.setListener(ArticleEditDialogListener(this))
            builder.build().show()
        } else { // 用户未做内容编辑，直接关闭
            // With nothing to keep, msgClose is posted and the activity finishes at once.
            val post = Message()
            post.what = msgClose
            mHandler?.sendMessage(post)
            finish()
        }
    }

    /**
     * Checks the trimmed title before the body and stops at the first failure, showing a toast and
     * returning false.
     */
    fun validateArticle(): Boolean {
        val title = findViewById<EditText>(R.id.edt_title).text.toString().trim()
        if (TextUtils.isEmpty(title)) { // 文章标题
            ToastUtils.showToast("请输入标题")
            return false
        }
        if (findViewById<RichEditer>(R.id.editor_content).isContentEmpty()) { // 文章正文
            ToastUtils.showToast("请输入正文")
            return false
        }
        return true
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.CreatEssayPage)
    }

    /**
     * Receives TopicBean events posted on EventBus, inserts the topic into the editor with its
     * name wrapped in # marks, and passes the event to the presenter's saveTopic.
     */
    @Subscribe
    fun onSelectTopic(event: TopicBean) {
        val topicBean = TopicEditBean()
        topicBean.setTopicId(event.topicId.toString())
        topicBean.setTopicImg(event.mainImgUrl)
        topicBean.setTopicName("#" + event.topicName + "#")
        findViewById<RichEditer?>(R.id.editor_content)?.insertTopic(topicBean)
        mPresenter?.saveTopic(event)
    }

    companion object
}
