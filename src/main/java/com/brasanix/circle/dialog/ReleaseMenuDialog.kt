/*
 * Builds a full-window dialog with a blurred backdrop that offers question, post and article
 * creation. The init block inflates the layout, binds views and the shared MenuClickListener,
 * fades in the blur, and sends MenuHandler's start message to slide the buttons in. It then
 * requests menu data, which MenuResultCallback fades in. The animation factories below are shared
 * with those helpers. The tracked flag is reset on show, cleared by content clicks and reported on
 * dismiss.
 */
package com.brasanix.circle.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.api.CircleApiClient
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.bean.SavePostEvent
import com.brasanix.customviews.BlurringView
import org.greenrobot.eventbus.EventBus

class ReleaseMenuDialog(context: Context, blurredView: View?, vagueHeight: Int, communityInfoBean: CommunityInfoBean.ResultBean? ) : Dialog(context, R.style.circle_vague_dialog_style) {
    /**
     * A non-null value hides the question option and makes post and article launch for result with
     * the circle detail.
     */
    val communityInfo= communityInfoBean
    /**
     * Passed to trackDialogPageOut on dismiss. show resets it to true, and MenuClickListener sets
     * it false for content choices.
     */
    internal var tracked = true

    /**
     * The four views are nullable because bindViews assigns them during init. Later uses rely on
     * that with !!.
     */
    internal var closeView: View? = null
    internal var createQuestionView: View? = null
    internal var releasePostView: View? = null
    internal var releaseTopicView: View? = null
    internal val stepOneMessage: Int = 0
    /**
     * MenuHandler matches on these codes. Start is -1, and steps one to three follow as 0, 1 and
     * 2.
     */
    internal val startMessage: Int = -1
    internal val stepTwoMessage: Int = 1
    internal val stepThreeMessage: Int = 2

    /**
     * This is declared before init so that it exists when init posts the start message.
     * MenuHandler sets it back to null after its last step.
     */
    internal var handler: Handler? = MenuHandler(this)
    private val clickListener = MenuClickListener(this,context)

    /**
     * Blurs the whole activity decor view, with -1 meaning full height.
     */
    constructor(context:Activity,communityInfo:CommunityInfoBean.ResultBean?):this(context,context.window.decorView,-1,communityInfo)

    /**
     * 使用模糊背景构造函数
     * @param blurredView 模糊的图片
     * @param vagueHeight 模糊的高度 -1全屏
     */
    init {
        // Any exception during setup is printed and swallowed, which can leave the dialog partly
        // built.
        try {
            val dialogWindow = window!!
            dialogWindow.setGravity(Gravity.CENTER)
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
            val lp = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            val view = View.inflate(context, R.layout.release_menu_window, null)!!
            val mBlurringView = view.findViewById<BlurringView>(R.id.blurring_view)
            if (blurredView != null) {
                mBlurringView.setBlurredView(blurredView, vagueHeight)
                mBlurringView.invalidate()
            }
            //设置宽高
            view.measure(0, 0)
            if (vagueHeight != -1) {
                lp.height = view.measuredHeight
            }
            dialogWindow.attributes = lp
            // 设置弹出动画
            dialogWindow.setWindowAnimations(R.style.popupwindow)
            // bindViews must run before bindClickListeners, which dereferences the views with !!.
            bindViews(view)
            bindClickListeners()
            setContentView(view)
            mBlurringView.startAnimation(createFadeInAnimation())
            //延迟启动步骤一
            if (handler!=null){
                handler?.sendEmptyMessage(startMessage)
            }else{
                createQuestionView!!.visibility = View.VISIBLE
                releasePostView!!.visibility = View.VISIBLE
                releaseTopicView!!.visibility = View.VISIBLE
                closeView!!.visibility = View.VISIBLE
            }

            // The request is sent with an empty parameter map. The inflated view is handed to the
            // callback so it can fill in the menu.
            CircleApiClient.getInstance().requestSort(HashMap(), null, MenuResultCallback(this, view))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    override fun show() {
        // Each show restores tracking and posts SavePostEvent(false, null) before the page-in
        // event and the actual display.
        tracked = true
        EventBus.getDefault().post(SavePostEvent(false, null))
        Tracker.trackDialogPageIn("CreateContentPage")
        super.show()
    }
    override fun dismiss() {
        super.dismiss()
        // Page-out is reported after the window closes, carrying whichever tracked value the last
        // click left.
        Tracker.trackDialogPageOut(tracked)

    }

    /**
     * 绑定控件
     * @param rootView 根布局
     */
    private fun bindViews(rootView: View) {
        closeView = rootView.findViewById(R.id.iv_close)
        createQuestionView = rootView.findViewById(R.id.createQuestion)
//        圈子内隐藏
        if(communityInfo!=null){
            createQuestionView?.visibility= View.GONE
        }
        releasePostView = rootView.findViewById(R.id.releasePost)
        releaseTopicView = rootView.findViewById(R.id.releaseTopic)

    }
    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        createQuestionView!!.setOnClickListener(clickListener)
        releasePostView!!.setOnClickListener(clickListener)
        releaseTopicView!!.setOnClickListener(clickListener)
        closeView!!.setOnClickListener(clickListener)
    }

    /**
     * 创建弹出渐变动画
     * @return 动画
     */
    internal fun createFadeInAnimation(): Animation {
        // Used for the blur layer, a 500 ms fade from transparent to opaque.
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 500
        return animation
    }

    /**
     * Used for the first menu row.
     */
    internal fun createFastFadeAnimation(): Animation {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 300
        return animation
    }

    internal fun createFadeInFillAnimation(): Animation {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 500
        animation.fillAfter = true
        return animation
    }

    /**
     * 创建上升动画
     * @return 动画
     */
    internal fun createSlideUpAnimation(): Animation {
        //startX, toXDelta, startY, toYDelta
        val animation = TranslateAnimation(0f, 0f, 1000f, 0f)
        animation.duration = 500
        animation.interpolator = OvershootInterpolator()
        return animation
    }

    /**
     * 创建旋转动画
     * @return 动画
     */
    internal fun createRotateAnimation(): Animation {
        //fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue
        val animation = RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 300
        animation.setAnimationListener(DismissAnimationListener(this))
        return animation
    }
}
