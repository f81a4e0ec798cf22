/*
 * Previews a draft article, uploads a cover and publishes the post. initData loads the last saved
 * article from the repository and renders it in a freshly inflated RichEditer. A cover picked
 * through SelectPicUtils is uploaded with UploadHelper, and submitArticle then sends the post
 * through SavePostPresenter. Presenter callbacks either highlight rejected sensitive words or
 * finish with RESULT_OK and a PointMessage. The release button is disabled while an upload runs
 * and re-enabled in both outcomes.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.fensato.www.custom.TitleBar
import com.fensato.www.database.bean.ArticleBean
import com.fensato.www.eventbus.PointMessage
import com.miteria.common.utils.LogUtils
import com.miteria.common.utils.showToast
import com.melreza.editor.RichEditer
import com.melreza.editor.undo.ScreenUtils
import com.brasanix.album.utils.SelectPicUtils
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.SavePostBean
import com.brasanix.circle.bean.SensitiveBean
import com.brasanix.circle.model.ArticleIntegralRepository
import com.brasanix.circle.presenter.SavePostPresenter
import com.brasanix.circle.view.SavePostView
import com.brasanix.circle.other.UploadHelper
import com.brasanix.customviews.dialog.PointDialog
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_article_preview.*
import org.greenrobot.eventbus.EventBus

class ArticlePreviewActivity : CircleBaseActivity<ArticleIntegralRepository, SavePostView, SavePostPresenter>(), SavePostView {
    override fun getTrackName(context: Context): String {
        return context.getString(R.string.PreviewEssayPage)
    }

    companion object {
    }

    /**
     * This is the plain-text body taken from the intent. It is saved into SavePostBean, while the
     * HTML body goes into the request map.
     */
    private var noHtmlContent: String = ""  //过滤html标签内容

    private var richEditor: RichEditer? = null
    var articleBean: ArticleBean? = null
    var resultBean: CircleListBean.ResultBean? = null
    var loadingText: TextView? = null
    var loadingDialog: TDialog? = null
    /**
     * This is the current editor HTML. showSensitiveWords writes highlight tags back into it, and
     * the rebuilt editor is loaded from it.
     */
    private var htmlContent: String = ""
    private var topName: String = ""
    private var textSizePx = ScreenUtils.dp2px(15f)
    /**
     * One listener instance is shared by the release, select-cover and cover views.
     */
    private var clickListener = ArticlePreviewClickListener(this)
    var coverImage: String = ""
    override fun initView() {
        noHtmlContent = intent.getStringExtra("noHtmlContent") ?: ""
        topName = intent.getStringExtra("topName") ?: ""
        initTitle()
        setClick()
    }

    private fun bindEditorListeners() {
        // Listeners are bound to the current richEditor instance, so this must run again every
        // time the editor is re-inflated.
        richEditor?.setEditorListener(ArticleTopicListener(this))?.setTertiaryCallback(ArticlePreviewCommentListener(this))?.setQuaternaryCallback(ArticlePreviewCommentPageListener(this))?.setListener(GoodsClickListener(this))?.setSaveListener(TbGoodsClickListener(this))?.setActionListener(ArticlePreviewActionListener(this))?.setCallback(NoOpEditorListener)
                ?.setSecondaryCallback(ArticlePreviewVideoListener(this))
    }

    override fun initData() {
        // The is_article flag must be set, or the screen closes at once. If the model returns no
        // article, nothing is rendered and the loading state stays.
        val isData = AppPrefs.getBoolean("is_article")
        if (isData) {
            mModel?.getLastArticle()?.let {
                showLoading()
                articleBean = it
                showArticle()
            }
        } else {
            finish()
        }
    }

    private fun showArticle() {
        try {
            articleBean?.let { articleBean ->
                articleBean.title?.let {
                    txt_title.text = it

                }
                articleBean.content?.let {
                    // A new editor is inflated for each render, and the content is added to the
                    // content container.
                    richEditor = LayoutInflater.from(this).inflate(R.layout.view_richediter, null) as RichEditer
                    content.addView(richEditor)
                    htmlContent = it
                    richEditor?.setHtml(htmlContent)
                    // Clearing getPerformRichEdit right after setHtml keeps the loaded HTML out of
                    // that state.
                    richEditor?.getPerformRichEdit()?.clear()
                    bindEditorListeners()

                }
                articleBean.circleContent?.let {
                    // circleContent is JSON for a CircleListBean.ResultBean. Its community name is
                    // shown here and reused on submit.
                    resultBean = JSON.parseObject(it, CircleListBean.ResultBean::class.java)
                    circleName.text = resultBean?.communityName
                }


            }
        } catch (e: Exception) {

            // On any parse or render error, the draft is dropped and the activity closes.
            e.printStackTrace()
            articleBean = null
            finish()
        }
        // This runs even after the error path, so the loading state ends in every case.
        showSuccess()

    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        initTitleBar("写文章")
    }

    /**
     * 设置监听
     */
    private fun setClick() {
        release.setOnClickListener(clickListener)
        select_cover.setOnClickListener(clickListener)
        cover.setOnClickListener(clickListener)
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_article_preview
    }

    override fun getLoadSirView(): Any {
        return content

    }

    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.titleBar)
    }

    /**
     * 上传封面
     */
    fun uploadCover(path: String) {
        // Release stays disabled until showSensitiveWords or releaseSuccess re-enables it.
        release.isClickable = false
        startCoverUpload(path)
        loadingDialog = createLoadingDialog()
    }

    /**
     * 上传loading
     */
    private fun createLoadingDialog(): TDialog {
        val view = LayoutInflater.from(this).inflate(R.layout.update_pic_loading, null)
        loadingText = view.findViewById(R.id.text)
        val tDialog = TDialog.Builder(supportFragmentManager)
                .setDialogView(view)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setWidth(DensityUtils.dp2px(this, 100f))
                .setHeight(DensityUtils.dp2px(this, 200f))
                .setDialogAnimationRes(R.style.animate_dialog)
                .create()
        tDialog.show()
        return tDialog
    }

    /**
     * 开始上传封面
     */
    private fun startCoverUpload(path: String) {
        loadingText?.text = "正在上传封面"
        UploadHelper.uploadImage(path, ArticleReleaseCallback(this))
    }

    override fun success(activity: Activity, requestCode: Int) {
        super.success(activity, requestCode)
        // Request code 1003 opens the picker for a single cropped cover at a 345:150 aspect ratio,
        // and CoverSelectListener receives the result.
        if (requestCode == 1003) {
            SelectPicUtils.Config()
                    .init(this, CoverSelectListener(this))
                    .setSelectCount(1)
                    .setRatio("345:150")
                    .setClipping(true)
                    .setSelectWay(11)
                    .setSelectModle(100)
                    .creatUploadPicUtils()
                    .start()
        }
    }

    /**
     * 提交文章
     */
    fun submitArticle(imagePath: String, content: String, articleTitle: String, communityId: String) {
        // SavePostBean stores the plain text, community and category taken from the loaded draft,
        // and is passed to savePost alongside the map. The map carries the HTML content and the
        // user ID from prefs.
        val saveBean = SavePostBean()
        saveBean.setCommunityId(communityId)
        saveBean.setCommunityName(resultBean?.communityName)
        saveBean.setContent(noHtmlContent)
        saveBean.setArticleTitle(articleTitle)
        saveBean.setArticleCoverImgUrl(imagePath)
        saveBean.setMediaType("article")
        articleBean?.let {
            saveBean.setCategoryName(it.categoryName)
            saveBean.setCategoryId(it.categoryId)
        }
        val params = MapBuilder.buildMap(
                "mediaType", "article",
                "appUserid", AppPrefs.getString("userID"),
                "content", content,
                "communityId", communityId,
                "communityId", communityId,
                "position", "",
                "articleCoverImgUrl", imagePath,
                "articleTitle", articleTitle) as HashMap<String, Any>
        mPresenter?.savePost(params, saveBean)
    }

    override fun showSensitiveWords(error: SensitiveBean?) {
        // Release is re-enabled and the upload dialog is closed before the words are marked.
        release?.isClickable = true
        loadingDialog?.dismiss()
        error?.let {
            showToast(this, it.getTip())
            // Position 2 marks words in the title. The title and each word are HTML-encoded first,
            // so a title like "a<b" stays literal, and a word "b" becomes "a&lt;<font
            // color='#ff412e'>b</font>" before Html.fromHtml.
            if (it.position == 2) {
                var sensitiveWordsContents = TextUtils.htmlEncode(txt_title.text.toString())
                it.wordsArr.map { words -> TextUtils.htmlEncode(words) }.forEach { words ->
                    sensitiveWordsContents = sensitiveWordsContents.replace(
                            words,
                            "<font color='#ff412e'>".plus(words).plus("</font>"))
                }
                txt_title.text = Html.fromHtml(sensitiveWordsContents)
            } else {
                // For other positions, the body is marked instead. The old editor is removed, each
                // word found in htmlContent is wrapped in red font tags, and a new editor is built
                // from the result.
                content.removeView(richEditor)
                it.wordsArr.forEach { words ->
                    LogUtils.d("XiaoMing", words.plus("    ").plus(htmlContent.contains(words)))
                    if (htmlContent.contains(words)) {
                        htmlContent = htmlContent.replace(words, "<font color='#ff412e'>".plus(words).plus("</font>"))
                    }
                }
                richEditor = LayoutInflater.from(this).inflate(R.layout.view_richediter, null) as RichEditer
                content.addView(richEditor)
                richEditor?.setHtml(htmlContent)
                richEditor?.getPerformRichEdit()?.clear()
                bindEditorListeners()

            }
        }
    }

    override fun releaseSuccess(json: IntegralBean?) {
        loadingDialog?.dismiss()
        ToastUtils.showToast("发布成功")
        json?.let {
            // A positive updateTotal shows the points dialog, whose dismiss listener takes over. A
            // zero total or a null response finishes right away.
            if (it.getResult().getUpdateTotal() > 0) {
                val pointDialog = PointDialog(this)
                pointDialog.setOnDismissListener(ArticlePreviewDismissListener(this))
                it.getResult()?.let {
                    pointDialog.showPoint(it?.getUpdateTotal()?.toString())
                }
            } else {
                finishPublished()

            }
        } ?: finishPublished()
        release?.isClickable = true
    }

    fun finishPublished() {
        // RESULT_OK tells the caller the post was published, and PointMessage is broadcast on the
        // default EventBus.
        setResult(Activity.RESULT_OK)
        EventBus.getDefault().post(PointMessage())
        finish()
    }
}
