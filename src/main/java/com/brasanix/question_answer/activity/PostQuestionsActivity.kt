/*
 * Screen for writing a new question or editing an existing one: a title, body text, a category and
 * a grid of attached images. The RecyclerView's list has a placeholder at index 0, then the image
 * entries, then an "add" tile. The adapter reports when its header is built, and only then are the
 * title and content editors wired up and any edit data filled in. Releasing first uploads the
 * images if there are any, then calls the presenter to add or edit. Presenter callbacks close the
 * loading dialog, make the release button clickable again and post EventBus messages before
 * finishing.
 */
package com.brasanix.question_answer.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fensato.www.bean.SortBean
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.EventAnswerMessage
import com.fensato.www.utils.createIntentBuilder
import com.miteria.common.utils.showToast
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.brasanix.customviews.bean.TagBean
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.PostQuestionsAdapter
import com.brasanix.question_answer.base.QABaseActivity
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.bean.PostQuestionsBean
import com.brasanix.question_answer.bean.QuestionAddBean
import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean
import com.brasanix.question_answer.bean.SensitiveBean
import com.brasanix.question_answer.model.QuestionRequest
import com.brasanix.question_answer.presenter.ArticlePresenter
import com.brasanix.question_answer.mvp.view.ArticleView
import com.brasanix.question_answer.other.uploadPictureList
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import org.greenrobot.eventbus.EventBus

import kotlin.jvm.internal.Ref

@Route(path = "/qa/ask/release")
class PostQuestionsActivity : QABaseActivity<QuestionRequest, ArticleView, ArticlePresenter>(), ArticleView {



    /**
     * Set to true by configData when the intent carries "update_data". It makes doRelease call
     * editArticle instead of addArticle.
     */
    private var editMode = false //修改问题的模式

    /**
     * Null or empty keeps the release button disabled. doRelease dereferences it with !!, so it
     * must be set before release.
     */
    private var categoryId: String? = null //所属分类

    // 提示dialog
    var loadingDialog: TDialog? = null

    /**
     * Created in createAdapter and shared with getCurrentAdapter.
     */
    private var adapter: PostQuestionsAdapter? = null

    //加载提示框中的文字
    var loadingText: TextView? = null



    /**
     * One listener shared by the cancel button, the release button and the header's category
     * selector.
     */
    private val clickListener: View.OnClickListener = PostQuestionsClickListener(this)

    var sortList: ArrayList<SortBean.ResultBean> = ArrayList()
    /**
     * Stays null until the adapter's onHeadCreated fires. Every method that reads the editors
     * checks it or uses safe calls.
     */
    var headViewHolder: PostQuestionsAdapter.HeadViewHolder? = null

    /* 上传图片返回结果 */
    var uploadResult: ArrayList<ReleaseSubmitTopicBean>? = null
    /**
     * Filled only in edit mode, from the bean's id, and sent with editArticle.
     */
    private var questionId: String = "" //编辑模式需要
    override fun getLayoutUI(): Int {
        return R.layout.activity_post_questions
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun initView() {
        configRecyclerView()
        bindClickListeners()
    }

    /**
     * Asks the presenter for the category list. The result arrives in onSortLoaded.
     */
    override fun initData() {
        mPresenter?.loadSortList("BAIWENBAIDA")
    }

    /**
     *  配置修改问题所需要的内容
     * */
    private fun configData() {
        // When the extra is absent the screen stays in create mode and nothing below runs.
        val obj = intent.getSerializableExtra("update_data")
        if (obj == null) return
        val bean = obj as ListItemUnifiedBean
        val titleView = findViewById<View>(R.id.titleTextView) as TextView?
        titleView!!.text = "修改问题"
        // editMode is set before the header check, so edit mode holds even if the holder is still
        // null.
        editMode = true
        val holder = headViewHolder ?: return
        questionId = bean.id.toString()
        holder.titleEdit.setText(bean.articleTitle)
        holder.titleEdit.setSelection(holder.titleEdit.text.length)
        holder.contentEdit.setText(bean.content)
        holder.selectClassText.text = bean.interestName
        categoryId = bean.categoryId
        // Drops the trailing "add" tile that configRecyclerView appended, so the images go in
        // before it.
        selectList!!.removeAt(selectList!!.size - 1)
        val listBean = bean.media
        if (listBean != null) {
            for (mediaBean in listBean) {
                val path = mediaBean.imageUrl
                val width = mediaBean.width
                val height = mediaBean.height
                selectList!!.add(createImageBean(path, width, height))
            }
        }
        // Adds the "add" tile back only while fewer than 10 entries exist. With the placeholder
        // plus 9 images (10 entries), no tile is shown.
        if (selectList!!.size < 10) selectList!!.add(createAddBean())
    }

    /**
     * 给页面的控件添加点击事件
     */
    private fun bindClickListeners() {
        findViewById<View>(R.id.cancel).setOnClickListener(clickListener)
        findViewById<View>(R.id.release).setOnClickListener(clickListener)
    }

    fun addTextWatchers() {
        if (headViewHolder != null && headViewHolder!!.selectClass != null) {
            headViewHolder!!.selectClass.setOnClickListener(clickListener)
        }
        // The colours are wrapped in Ref holders and handed to the content watcher, which reads
        // element from them.
        val color999999 = Ref.ObjectRef<Int?>()
        color999999.element = resources?.getColor(R.color.color_999999)
        val color20cba1 = Ref.ObjectRef<Int?>()
        color20cba1.element = resources?.getColor(R.color.color_ff412e)
        if (headViewHolder != null && headViewHolder!!.contentEdit != null) {
            headViewHolder!!.contentEdit.addTextChangedListener(PostQuestionsTextWatcher(this, color999999, color20cba1))
        }
        if (headViewHolder != null && headViewHolder!!.titleEdit != null) {
            headViewHolder!!.titleEdit.addTextChangedListener(TitleTextWatcher(this))
        }
    }



    /**
     * 显示加载提示dialog
     */
    fun createLoadingDialog(): TDialog {
        // Also stores the inflated text view in loadingText, so later steps can change the
        // dialog's message.
        val view: View = LayoutInflater.from(this).inflate(R.layout.qa_update_pic_loading, null)
        loadingText = view.findViewById<TextView>(R.id.text)
        val builder: TDialog.Builder = TDialog.Builder(supportFragmentManager)
                .setView(view)
                .setWidthAspect(this, 1f)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setWidth(DensityUtils.dp2px(this, 100f))
                .setHeight(DensityUtils.dp2px(this, 200f))
                .setAnimStyle(R.style.animate_dialog)
        val tDialog: TDialog = builder.build()
        tDialog.show()
        return tDialog
    }

    /**
     * 提交按钮
     */
    fun submit() {
        // Two entries are the placeholder and the "add" tile, so more than 2 means at least one
        // image is attached. For example, placeholder, img1, img2 and the add tile gives size 4,
        // and two maps are uploaded.
        if (selectList!!.size > 2) {
            val pathList = Ref.ObjectRef<ArrayList<HashMap<String, String>>>()
            pathList.element = ArrayList()
            var i = 0
            val n: Int = selectList!!.size
            while (i < n) {
                // Index 0 is the placeholder and is never uploaded.
                if (i == 0) {
                    i++
                    continue
                }
                val bean = selectList!![i]
                if (bean.isAdd()) {
                    i++
                    continue
                }
                val map = HashMap<String, String>()
                val path: String = bean.path
                map["path"] = path
                // A missing width or height is sent as an empty string.
                val width: String = bean.getWidth() ?: ""
                map["width"] = width
                val height: String = bean.getHeight() ?: ""
                map["height"] = height
                pathList.element.add(map)
                i++
            }
            // The callback gets the same Ref, so it can see the list that was sent.
            uploadPictureList(pathList.element, ImageUploadCallback(this, pathList))
        } else {
            // With no images, no upload result is sent with the question.
            uploadResult = null
            loadingText?.text = "正在提交"
            doRelease()
        }
    }

    fun configRecyclerView() {
        // Each cell gets a 5dp gap on its right and top.
        val margin = DensityUtils.dp2px(5, this)
        findViewById<RecyclerView>(R.id.recyclerView)
                .addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect?.right = margin
                        outRect?.top = margin
                    }
                })
        // Order matters: the placeholder must come first and the "add" tile last, because
        // configData removes the last entry and the tag mapping in onActivityResult is offset by
        // one.
        selectList!!.add(createPlaceholderBean())
        selectList!!.add(createAddBean())
        val adapter = createAdapter(selectList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        val animator = findViewById<RecyclerView>(R.id.recyclerView).itemAnimator
        // A change duration of 0 turns off the change cross-fade, so refreshed cells redraw in
        // place.
        animator!!.changeDuration = 0
        adapter.itemTouchHelper.attachToRecyclerView(findViewById(R.id.recyclerView))
    }

    var selectList = ArrayList<PostQuestionsBean>()

    private fun createAdapter(beans: ArrayList<PostQuestionsBean>?): PostQuestionsAdapter {
        adapter = PostQuestionsAdapter()
        adapter?.beans = beans
        // The header views only exist once the adapter builds them. Watchers and edit data are
        // therefore set up in this callback and not in initView.
        adapter?.headListener = object : PostQuestionsAdapter.HeadCreatedListener {
            override fun onHeadCreated() {
                headViewHolder = adapter?.getHeadHolder()
                addTextWatchers()
                configData()
            }
        }
        adapter?.imageListener = PostImageActionListener(this)
        return adapter!!
    }



    /**
     * 是否需要提交按钮
     */
    fun updateReleaseButton() {
        if (headViewHolder == null) {
            disableReleaseButton()
            return
        }
        // The button needs a title of at least 5 characters and a non-empty categoryId. A
        // 4-character title such as "abcd" keeps it disabled. The body text is not checked.
        val title: String = headViewHolder?.titleEdit?.text.toString()
        if (TextUtils.isEmpty(title) || title.length < 5) {
            disableReleaseButton()
            return
        } else {
            if (TextUtils.isEmpty(categoryId)) {
                disableReleaseButton()
                return
            }
        }
        // Turns the button back on with the active background. disableReleaseButton sets the grey
        // one.
        findViewById<View>(R.id.release).isClickable = true
        findViewById<TextView>(R.id.release).setBackgroundResource(R.drawable.cornors_main_stroke18)
    }

    /**
     *  禁用提交问题的按钮
     * */
    private fun disableReleaseButton() {
        findViewById<View>(R.id.release).isClickable = false
        findViewById<TextView>(R.id.release).setBackgroundResource(R.drawable.cornors_e5e5e5_solid22)
    }

    override fun success(activity: Activity, requestCode: Int) {
        super.success(activity, requestCode)
        // Only request code 1004 opens the image source picker.
        if (requestCode == 1004) {
            showPickDialog()
        }
    }

    /**
     * 图片选择框
     * */
    private fun showPickDialog() {
        // A full-width sheet at the bottom. Taps on its three items all go to PickDialogListener.
        val builder: TDialog.Builder = TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.qa_dialog_select_pic)
                .setWidthAspect(this, 1f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.animate_dialog)
                .setClickIds(R.id.itemOne, R.id.itemTwo, R.id.itemThree)
                .setClickListener(PickDialogListener(this))
        builder.build().show()
    }

    /**
     * 创建上传图片封装对象
     * */
    fun createAddBean(): PostQuestionsBean {
        val bean = PostQuestionsBean()
        // The "add" tile is the only kind of entry with isAdd set. submit skips it.
        bean.isAdd = true
        return bean
    }

    /**
     * 创建下标占位对象
     * */
    private fun createPlaceholderBean(): PostQuestionsBean {
        val bean = PostQuestionsBean()
        return bean
    }

    /**
     * 创建图片封装对象
     * */
    fun createImageBean(path: String, width: String = "", height: String = ""): PostQuestionsBean {
        val bean = PostQuestionsBean()
        bean.isAdd = false
        bean.path = path
        // Width and height are stored only when a width is given. A height is copied even when it
        // is empty.
        if (!TextUtils.isEmpty(width)) {
            bean.setWidth(width)
            bean.setHeight(height)
        }
        return bean
    }

    /**
     * 发布问题
     * */
    fun doRelease() {
        var title: String = headViewHolder?.titleEdit!!.text.toString().trim()

        if (!title.contains("?") && !title.contains("？")) {
            title += "?"
        }
        if (editMode) {
            // The argument order differs from addArticle: the content comes before the title here.
            mPresenter?.editArticle(questionId, headViewHolder?.contentEdit?.text.toString(), title, categoryId!!, uploadResult)
        } else {
            mPresenter?.addArticle(title, categoryId!!, headViewHolder?.contentEdit?.text.toString(), uploadResult)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            var result: String? = null
            when (requestCode) {
                10000 -> {
                    // Request code 10000 returns the chosen category as a JSON string with "id"
                    // and "categoryName". The button state is re-checked even when the result is
                    // empty.
                    if (data != null) result = data.getStringExtra("select_lable_type")
                    if (!TextUtils.isEmpty(result)) {
                        val jsonObject: JSONObject = JSON.parseObject(result)
                        categoryId = jsonObject.getString("id")
                        if (headViewHolder != null && headViewHolder!!.selectClassText != null) headViewHolder!!.selectClassText.setText(jsonObject.getString("categoryName"))
                    }
                    updateReleaseButton()
                }
                // Element i of the returned list goes to selectList[i + 1], which skips the
                // placeholder. For example, element 0 sets the tags of the first image.
                10011 -> {
                    val lists = data?.getSerializableExtra("list")
                    val jsonArray: JSONArray = JSON.parseArray(JSON.toJSONString(lists))
                    var index = 0
                    val length: Int = jsonArray.size
                    while (index < length) {
                        val jsonObject: JSONObject = jsonArray.getJSONObject(index)
                        if (jsonObject.containsKey("tagList")) {
                            val array: JSONArray = jsonObject.getJSONArray("tagList")
                            selectList!![index + 1].tagList = JSON.parseArray(array.toString(), TagBean::class.java)
                        }
                        index++
                    }
                    // A full refresh, so every image cell shows its new tags.
                    findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    fun getCurrentAdapter(): PostQuestionsAdapter? {
        return adapter
    }



    /**
     *  设置问题分类
     * */
    fun setCategory(name: String, id: String) {
        // Like the category result in onActivityResult, this updates both the label and the id and
        // then re-checks the release button.
        if (headViewHolder != null && headViewHolder!!.selectClassText != null) {
            headViewHolder!!.selectClassText.text = name
        }
        categoryId = id
        updateReleaseButton()
    }

    override fun onAddSuccess(s: QuestionAddBean?) {
        val loadingDialog = loadingDialog
        loadingDialog?.dismiss()
        ToastUtils.showToast("发布成功")
        // The button is made clickable again on every presenter callback: add, edit, sensitive
        // result and error.
        findViewById<TextView>(R.id.release)?.isClickable = true
        val result = s?.result
        if (result != null) {
            val id = result.id
            // Opens the details screen only when the response carries a result with an id.
            val builder = createIntentBuilder(AskDetailsActivity::class.java)
            builder.putIntentExtra("ask_id", id.toString())
            builder.start()
        }
        // A successful add posts message 5 here and then message 4 through finishWithResult. A
        // successful edit posts only message 4.
        EventBus.getDefault().post(EventAnswerMessage(5))
        finishWithResult()
    }

    override fun onSensitiveResult(bean: SensitiveBean?) {
        findViewById<TextView>(R.id.release)?.isClickable = true
        loadingDialog?.dismiss()
        if (bean != null) {
            showToast(this, bean.tip)
            var content = ""
            // Position 1 marks words in the content and position 2 marks them in the title. Any
            // other value shows only the tip toast.
            when (bean.position) {
                1 -> {
                    // The text and each flagged word are HTML-encoded the same way, so a word with
                    // "&" or "<" still matches the encoded text before it is wrapped in a coloured
                    // font tag.
                    content = TextUtils.htmlEncode(headViewHolder?.contentEdit?.text.toString())
                    for (s in bean.wordsArr.map { TextUtils.htmlEncode(it) }) {
                        content = content.replace(s, "<font color='#ff412e'>$s</font>")
                    }
                    headViewHolder?.contentEdit?.textSize = 15F
                    // Newlines become "<br>" because Html.fromHtml would otherwise collapse them
                    // into spaces.
                    headViewHolder?.contentEdit?.setText(Html.fromHtml(content.replace("\n", "<br>")))
                }
                2 -> {
                    content = TextUtils.htmlEncode(headViewHolder?.titleEdit?.text.toString())
                    for (s in bean.wordsArr.map { TextUtils.htmlEncode(it) }) {
                        content = content.replace(s, "<font color='#ff412e'>$s</font>")
                    }
                    headViewHolder?.titleEdit?.textSize = 15F
                    headViewHolder?.titleEdit?.setText(Html.fromHtml(content.replace("\n", "<br>")))
                }
            }
        }
    }

    /**
     * Restores the release button and closes the loading dialog so the user can try again.
     */
    override fun onError9(e: Throwable?) {
        findViewById<TextView>(R.id.release)?.isClickable = true
        loadingDialog?.dismiss()
    }

    override fun onEditSuccess(s: String?) {
        loadingDialog?.dismiss()
        ToastUtils.showToast("修改成功")
        findViewById<TextView>(R.id.release)?.isClickable = true
        finishWithResult()
    }

    private fun finishWithResult() {
        EventBus.getDefault().post(EventAnswerMessage(4))
        finish()
    }

    override fun onSortLoaded(bean: SortBean?) {
        if (bean == null) return
        // A null result keeps the previous list.
        if (bean.result != null) this.sortList = bean.result
    }

    override fun onBackPressed() {
        // Does not call super, so leaving always goes through showConfirmDialog.
        showConfirmDialog("关闭将丢失已经输入的文字，确认继续关闭吗？")
    }

    fun showConfirmDialog(content: String) {
        // 没有上传图片 也没有输入内容, 直接finish
        if (selectList!!.size <= 2) {
            // Finishes without asking only when no image is attached and the title, content and
            // category are all empty. If the header is still null, the dialog is shown.
            if (headViewHolder != null && TextUtils.isEmpty(headViewHolder!!.titleEdit.getText()) && TextUtils.isEmpty(headViewHolder!!.contentEdit.getText()) && TextUtils.isEmpty(categoryId)) {
                finish()
                return
            }
        }

        // The holder exists before the dialog does, so both button listeners can hold it. They
        // read element when tapped, after it has been set below.
        val dialog = Ref.ObjectRef<TDialog?>()
        dialog.element = null

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_general_full_prompt, null)
        view.findViewById<TextView>(R.id.content).text = content
        view.findViewById<View>(R.id.cancel).setOnClickListener(DialogDismissListener(dialog))
        view.findViewById<View>(R.id.confirm).setOnClickListener(FinishDialogClickListener(this, dialog))

        val builder = TDialog.Builder(supportFragmentManager)
                .setView(view)
                .setCancelable(true)
                .setWidth(ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 43f) * 2)
                .setHeight(DensityUtils.dp2px(this, 170f))
        dialog.element = builder.build().show()
    }
    companion object 
}
