/*
 * Hosts a titled rich-text editor that the user fills with text, images and a video, then releases
 * or cancels. In initView the editor view is inflated into the content container and wired to
 * listener objects. initData then fills the title and, for an update, the body from intent extras.
 * getPickerConfig counts the media already inserted to decide what the picker may offer and how
 * many items it may return. Each chosen file is uploaded separately through a helper whose
 * callback holds the matching editor item. Results come back through the AnswerView methods, which
 * re-enable release and then either finish with RESULT_OK or rebuild the editor with flagged words
 * highlighted.
 */
package com.brasanix.question_answer.activity

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.EventAnswerMessage
import com.miteria.common.utils.LogUtils
import com.miteria.common.utils.showToast
import com.melreza.editor.RichEditer
import com.brasanix.album.utils.SelectPicUtils
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.question_answer.R
import com.brasanix.question_answer.base.QABaseActivity
import com.brasanix.question_answer.bean.AnswerAddBean
import com.brasanix.question_answer.bean.SensitiveBean
import com.brasanix.question_answer.mvp.view.AnswerView
import com.brasanix.question_answer.model.AnswerRequest
import com.brasanix.question_answer.presenter.AnswerQuestionsPresenter
import com.brasanix.question_answer.other.uploadSinglePicture
import com.brasanix.question_answer.other.uploadVideoFrame
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

@Route(path = "/qa/ask/question")
class AnswerQuestionsActivity : QABaseActivity<AnswerRequest, AnswerView, AnswerQuestionsPresenter>(), AnswerView {

    /**
     * Read from the "ask_is_update" extra in initData; when true the editor is prefilled from the
     * "ask_content" extra.
     */
    var isUpdate = false
    /**
     * Nullable because it is only set in initView, and the sensitive-word handlers swap it for a
     * newly inflated instance.
     */
    var editor: RichEditer? = null
    private val delayMillis = 10000L
    var enablePick = true
    /**
     * One listener serves the three toolbar image buttons, while actionHolder serves cancel and
     * release.
     */
    private val askHolder: EditorToolbarClickListener = EditorToolbarClickListener(this)
    private val actionHolder: ReleaseClickListener = ReleaseClickListener(this)
    val imageTypeCode = 100
    val videoTypeCode = 200
    val albumTypeCode = 300
    val cameraTypeCode = 400
    /**
     * Emptied of callbacks and messages and set to null in onDestroy.
     */
    var mHandler: Handler? = ReleaseMessageHandler(this)
    private val textSizePx = com.melreza.editor.undo.ScreenUtils.dp2px(15F)
    /**
     * Scratch copy of the editor HTML, used while flagged words are wrapped in highlight tags.
     */
    private var savedHtml = ""

    override fun getLayoutUI(): Int {
        return R.layout.activity_answer_questions
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    /**
     * The editor is inflated without a parent and then added to the content container, so
     * initRichEditor must run after this point because every setter goes through the nullable
     * editor.
     */
    override fun initView() {
        editor = LayoutInflater.from(this).inflate(R.layout.view_querstion_richediter, null) as RichEditer
        findViewById<LinearLayout>(R.id.content).addView(editor)
        initRichEditor()
        setClick()
    }

    private fun setClick() {
        findViewById<ImageView>(R.id.btn_pick_image).setOnClickListener(askHolder)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(askHolder)
        findViewById<ImageView>(R.id.btn_goto).setOnClickListener(askHolder)
        findViewById<TextView>(R.id.cancel).setOnClickListener(actionHolder)
        findViewById<TextView>(R.id.release).setOnClickListener(actionHolder)
    }

    /**
     * Only the focus, image, video and toolbar-state listeners refer back to this activity, and
     * the other slots get no-op objects. A freshly inflated editor has none of these listeners, so
     * this runs again after each rebuild.
     */
    private fun initRichEditor() {
        editor?.setOnFocusListener(PickImageFocusListener(this))
                ?.setCallback(EditorImageActionListener(this))
                ?.setSecondaryCallback(EditorVideoActionListener(this))
                ?.setTertiaryCallback(NoOpImageActionListener)
                ?.setQuaternaryCallback(NoOpEditorActionListener)
                ?.setActionListener(NoOpCircleActionListener)
                ?.setListener(NoOpEditorCallbackListener)
                ?.setEditorListener(NoOpEditorEventListener)
                ?.setSaveListener(NoOpEditorChangeListener)
                ?.setToolbarListener(EditorToolStateListener(this))
    }

    /**
     * Example: with ten images and a video already inserted, getPickerConfig gives type 0, so the
     * button gets tag "0" and article_pic_select. Any other type sets tag "1" and
     * article_pic_select_s.
     */
    fun refreshPickImageButton() {
        if (getPickerConfig()[0] == 0) {
            findViewById<ImageView>(R.id.btn_pick_image).tag = "0"
            findViewById<ImageView>(R.id.btn_pick_image).setImageResource(R.drawable.article_pic_select)
        } else {
            findViewById<ImageView>(R.id.btn_pick_image).tag = "1"
            findViewById<ImageView>(R.id.btn_pick_image).setImageResource(R.drawable.article_pic_select_s)
        }
    }

    /**
     * Only requestCode 1003 opens the picker. It uses the remaining count from getPickerConfig as
     * the select count and the picker type as the select mode, with clipping off.
     */
    override fun success(activity: Activity, requestCode: Int) {
        super.success(activity, requestCode)
        if (requestCode == 1003) {
            val selectStatus = getPickerConfig()
            SelectPicUtils.Config().init(this, AnswerMediaSelectListener(this))
                    .setSelectCount(selectStatus[1])
                    .setRatio("")
                    .setClipping(false)
                    .setSelectWay(11)
                    .setSelectModle(selectStatus[0])
                    .creatUploadPicUtils()
                    .start()
        }
    }

    fun onVideoSelected(weight: com.melreza.editor.element.VideoInputItem, path: String) {
        uploadVideo(weight, path)
    }

    /**
     * Items and paths are paired by index, so paths needs at least as many entries as weights, or
     * the lookup throws IndexOutOfBoundsException.
     */
    fun onWeightsSelected(
            weights: List<com.melreza.editor.element.ImageItem>,
            paths: List<String>
    ) {
        weights.forEachIndexed { index, weight ->
            onImageSelected(weight, paths[index])
        }
    }

    /**
     * Each image is uploaded on its own, and the callback receives the editor item and its path.
     */
    private fun onImageSelected(weight: com.melreza.editor.element.ImageItem, path: String) {
        uploadSinglePicture(path, AnswerSubmitCallback(this, weight, path))
    }

    private fun uploadVideo(weight: com.melreza.editor.element.VideoInputItem, path: String) {
        uploadVideoFrame(path, AnswerUploadCallback(this, weight))
    }

    /**
     * Empty editor HTML closes the activity at once. Otherwise a dialog warns that the content
     * will be lost, and closing is left to that dialog's buttons.
     */
    fun tryClose() {
        editor?.hideKeyboard()
        if (TextUtils.isEmpty(editor?.toHtml())) {
            finish()
            return
        }
        showConfirmDialog("关闭后您写的内容将全部丢失，确定要关闭吗？")
    }

    /**
     * Queued callbacks and messages are removed and the handler is dropped, so nothing pending
     * runs against the destroyed activity.
     */
    override fun onDestroy() {
        editor?.hideKeyboard()
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }


    /**
     * Returns the picker type and the number of images that can still be added.
     */
    fun getPickerConfig(): Array<Int> {

        // Starts from ten slots and subtracts one per ImageItem, and any VideoInputItem turns
        // video off.
        var mediaCanBeLoaded = 10
        var enableVideo = true
        editor?.getInputWeights()?.let { weights ->
            for (weight in weights) {
                if (weight is com.melreza.editor.element.ImageItem) {
                    mediaCanBeLoaded -= 1
                }
                if (weight is com.melreza.editor.element.VideoInputItem) {
                    enableVideo = false
                }
            }
        }
        // Worked cases: 3 images and no video give [101, 7]; 4 images plus a video give [100, 6];
        // 10 images and no video give [102, 1]; 10 images plus a video give [0, 0].
        val pickerType: Int
        if (mediaCanBeLoaded <= 0) {
            if (enableVideo) {
                pickerType = 102
                // Only an exact zero is raised to one, so a negative count from more than ten
                // images is returned unchanged.
                if (mediaCanBeLoaded == 0) {
                    mediaCanBeLoaded = 1
                }
            } else {
                pickerType = 0
            }
        } else {
            if (enableVideo) {
                pickerType = 101
            } else {
                pickerType = 100
            }
        }

        return arrayOf(pickerType, mediaCanBeLoaded)

    }

    /**
     * The trimmed title is checked first, so an empty title is reported even when the body is also
     * empty. Each failure shows a toast and returns false.
     */
    fun isInputValid(): Boolean {
        val titleContent = findViewById<EditText>(R.id.edt_title).text.toString().trim()
        if (TextUtils.isEmpty(titleContent)) {
            ToastUtils.showToast("请输入标题")
            return false
        }
        if (editor?.isContentEmpty()!!) {
            ToastUtils.showToast("请输入正文")
            return false
        }
        return true
    }

    /**
     * Requires a non-empty "ask_title" extra and throws RuntimeException without it, before any
     * other state is set.
     */
    override fun initData() {

        val titleStr = intent.getStringExtra("ask_title")
        if (TextUtils.isEmpty(titleStr)) {
            throw RuntimeException("没有title")
        }
        findViewById<EditText>(R.id.edt_title).setText(titleStr)
        isUpdate = intent.getBooleanExtra("ask_is_update", false)
        if (isUpdate) {
            val htmlContent = intent.getStringExtra("ask_content")
            // Loads the stored HTML, then focuses the last edit field and places the cursor at the
            // end of its text.
            editor?.setHtml(htmlContent)
            editor?.getLastFocusEdit()?.requestFocus()
            editor?.getLastFocusEdit()?.setSelection(editor?.getLastFocusEdit()?.text?.length!!)
        }
    }

    override fun onBackPressed() {
        tryClose()
    }

    /**
     * Makes release clickable again and opens the comment list for the returned post id when a
     * result exists. It then posts EventAnswerMessage(6) and finishes with RESULT_OK whether or
     * not a result came back.
     */
    override fun onAnswerAdded(t: AnswerAddBean?) {
        ToastUtils.showToast("回答成功")
        val v: TextView? = findViewById(R.id.release)
        v?.isClickable = true
        if (t != null) {
            if (t.result != null) {
                val postId = t.result?.id
                ARouter.getInstance().build("/circle/comment/list")
                        .withString("post_id", postId.toString())
                        .withInt("skip_page_type", 33)
                        .navigation(this)
            }
        }
        EventBus.getDefault().post(EventAnswerMessage(6))
        finishWithResult()
    }

    /**
     * When position is 1, the current HTML is copied and every occurrence of each reported word is
     * wrapped in a red font tag. A new editor then replaces the old one in the container, loaded
     * with that marked HTML.
     */
    override fun onSensitiveWordsDetected(t: SensitiveBean?) {
        val v: TextView? = findViewById(R.id.release)
        v?.isClickable = true
        if (t != null) {
            showToast(this, t.tip)
            if (t.position== 1){
                savedHtml = editor?.toHtml()?:""
                findViewById<LinearLayout>(R.id.content).removeView(editor)
                val strLists = t.wordsArr
                for (str in strLists) {
                    LogUtils.verboseWithTag("AnLin", str + "    " + savedHtml.contains(str))
                    if (savedHtml.contains(str)) {
                        // Example: "<p>abc</p>" with the word "b" becomes "<p>a<font
                        // color='#ff412e'>b</font>c</p>". Later words are searched in the
                        // already-marked text.
                        savedHtml = savedHtml.replace(str, "<font color='#ff412e'>$str</font>")
                    }
                }
                editor = LayoutInflater.from(this).inflate(R.layout.view_querstion_richediter, null) as RichEditer
                findViewById<LinearLayout>(R.id.content).addView(editor)
                editor?.setHtml(savedHtml)
                editor?.getPerformRichEdit()?.clear()
                // The replacement editor starts without listeners, so they are bound again here.
                initRichEditor()
            }
        }
    }

    /**
     * Makes release clickable again and finishes with RESULT_OK; the string argument is not read.
     */
    override fun onEditSuccess(t: String?) {
        ToastUtils.showToast("修改成功")
        val v: TextView? = findViewById(R.id.release)
        v?.isClickable = true
        finishWithResult()
    }

    /**
     * Applies the same highlighting and editor rebuild as onSensitiveWordsDetected, for this
     * second callback.
     */
    override fun onSensitiveWordsFound(t: SensitiveBean?) {
        val v: TextView? = findViewById(R.id.release)
        v?.isClickable = true
        if (t != null) {
            showToast(this, t.tip)
            if (t.position== 1){
                savedHtml = editor?.toHtml()?:""
                findViewById<LinearLayout>(R.id.content).removeView(editor)
                val strLists = t.wordsArr
                for (str in strLists) {
                    LogUtils.verboseWithTag("AnLin", str + "    " + savedHtml.contains(str))
                    if (savedHtml.contains(str)) {
                        savedHtml = savedHtml.replace(str, "<font color='#ff412e'>$str</font>")
                    }
                }
                editor = LayoutInflater.from(this).inflate(R.layout.view_querstion_richediter, null) as RichEditer
                findViewById<LinearLayout>(R.id.content).addView(editor)
                editor?.setHtml(savedHtml)
                editor?.getPerformRichEdit()?.clear()
                initRichEditor()
            }
        }
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The ObjectRef lets both button listeners be created before the dialog exists; its element is
     * filled with the value returned by show() at the end.
     */
    private fun showConfirmDialog(content:String){
        val tDialog = Ref.ObjectRef<TDialog?>()
        tDialog.element = null

        val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_general_full_prompt, null)
        rootView.findViewById<TextView>(R.id.content).text = content

        rootView.findViewById<View>(R.id.cancel).setOnClickListener(DismissDialogClickListener(tDialog))
        rootView.findViewById<View>(R.id.confirm).setOnClickListener(FinishDismissClickListener(this,tDialog))
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setDialogView(rootView)
        builder.setCancelableOutside(true)
        // Height is fixed at 170dp. Width is the screen width less a 43dp margin on each side; for
        // example, a 1080px screen at 3x density gives 1080 - 258 = 822px.
        builder.setHeight(DensityUtils.dp2px(this, 170f))
        builder.setWidth(ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 43f) * 2)
        tDialog.element = builder.create().show()
    }

    companion object {
    }
}
