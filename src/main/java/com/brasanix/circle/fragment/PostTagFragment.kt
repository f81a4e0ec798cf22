/*
 * Shows one post image in a zoomable, long-pressable Sketch image view inside dragDiootoView, with
 * TagView labels laid over it at positions stored as percentages in the bean's tag list.
 * newInstance sets bean, editable and postId before the view is built. initView then adds the
 * image view and loads bean's url through a listener that gets this fragment. labs is kept
 * index-aligned with bean.tagList, and every label position is computed against the current bounds
 * in inRect. Zoom tiling and GIF playback pause whenever the fragment is not both resumed and
 * visible.
 */
package com.brasanix.circle.fragment

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import com.brasanix.circle.DiootoTag.LongPressSketchImageView
import com.brasanix.circle.DiootoTag.PortraitImageChecker
import com.brasanix.circle.R
import com.brasanix.circle.middleUI.LoadServiceFragment
import com.brasanix.circle.model.CircleJsonRepository
import com.brasanix.circle.presenter.ContentReportPresenter
import com.brasanix.circle.view.CircleListView
import com.brasanix.customviews.TagView
import com.brasanix.customviews.bean.ListTagBean
import com.brasanix.customviews.bean.TagBean
import kotlinx.android.synthetic.main.fragment_post_tag.*
import me.panpf.sketch.Sketch
import me.panpf.sketch.drawable.SketchGifDrawable
import me.panpf.sketch.util.SketchUtils

class PostTagFragment : LoadServiceFragment<CircleJsonRepository,CircleListView,ContentReportPresenter>() {

    var editable = false
    var bean: ListTagBean? = null
    var sketchImageView: LongPressSketchImageView? = null
        private set
    /**
     * 标签列表
     */
    val labs = ArrayList<TagView>(2)
    val inRect = RectF()
    var postId: String? = null
    private val tagViewCallback = PostTagListener(this)

    override fun getLayoutUI(): Int = R.layout.fragment_post_tag

    override fun prepareData() {}

    override fun getLoadTargetView(): View = dragDiootoView

    override fun initView() {
        val sketch = Sketch.with(context!!)
        val configuration = sketch.configuration
        // Sketch.with returns a configuration shared by every caller, so the PortraitImageChecker
        // size calculator is installed only when a different one is present.
        if (configuration.sizeCalculator !is PortraitImageChecker) {
            val sketch = Sketch.with(context!!)
            val configuration = sketch.configuration
            configuration.setSizeCalculator(PortraitImageChecker())
        }
        sketchImageView = LongPressSketchImageView(context)
        sketchImageView?.setZoomEnabled(true)
        sketchImageView?.zoomer!!.setAllowParentInterceptOnEdge(true)
        sketchImageView?.options?.setDecodeGifImage(true)
        dragDiootoView.addChildView(sketchImageView)
        // Block display starts paused unless the fragment is already resumed and visible, matching
        // what updateZoomState would set.
        sketchImageView?.zoomer!!.blockDisplayer.setPause(!isActive)
        val sketch1 = Sketch.with(context)
        val mPostImageListener = PostTagImageListener(this)
        sketch1.load(this@PostTagFragment.bean?.url, mPostImageListener).commit()
        sketchImageView?.setLongPressListener(SaveImageListener(this@PostTagFragment))
    }

    /**
     * 排列Label
     */
    fun updateTagPositions() {
        bean?.tagList?.let {
            val size = it.size
            for (i in 0 until size) {
                // labs must hold at least as many entries as tagList, and labs[i] is the label for
                // tag i.
                labs[i].setInRect(inRect)
                val tag = it[i]
                // Tag coordinates are percentages of inRect, e.g. tag.x 50 with inRect left 10 and
                // width 200 gives 50/100*200+10 = 110.
                val x = (tag.x / 100.0f * inRect.width() + inRect.left).toInt()
                val y = (tag.y / 100.0f * inRect.height() + inRect.top).toInt()
                // Only the first label gets false as the third argument.
                labs[i].layoutAt(x, y, i != 0)
            }
        }
    }

    /**
     * 排列单个Label
     */
    fun updateTagPosition(index: Int) {
        labs[index].setInRect(inRect)
        val tag = bean!!.tagList!![index]
        val x = (tag.x / 100.0f * inRect.width() + inRect.left).toInt()
        val y = (tag.y / 100.0f * inRect.height() + inRect.top).toInt()
        labs[index].layoutAt(x, y, true)
    }

    fun addLabel(text: String, index: Int, forward: String) {
        val lab = TagView(context)
        lab.setText(text)
        lab.forward = forward
        lab.index = index
        lab.editable = editable
        lab.setTagViewListener(tagViewCallback)
        dragDiootoView.addChildView(lab)
        labs.add(lab)
    }

    fun removeLabel(index: Int) {
        // The tag and its label are removed at the same index so that tagList and labs stay
        // aligned.
        bean!!.tagList!!.removeAt(index)
        val lab = labs[index]
        if (lab.parent != null) {
            val parent = lab.parent as ViewGroup
            parent.removeView(lab)
        }
        labs.remove(lab)
        if (labs.size != 0) {
            // Only the first remaining label has its index reset, and later labels keep their
            // earlier index values.
            labs[0].index = 0
        }
    }

    fun addTag(tag: TagBean) {
        if (bean?.tagList == null) {
            bean?.tagList = ArrayList()
        }
        bean?.tagList?.add(tag)
        val index = bean!!.tagList!!.indexOf(tag)
        // A new tag is placed at the root view's vertical centre, converted to a percentage of
        // inRect, e.g. height 800 with inRect top 100 and height 600 gives (400-100)/600*100 = 50.
        val y = rootView!!.height / 2 - inRect.top
        tag.y = (y / inRect.height() * 100).toInt()
        // With exactly two tags, abs(index-1) picks the other tag (0 to 1, 1 to 0). An equal y is
        // moved down by one percent so the two tags do not share a row.
        if (bean!!.tagList!!.size == 2 && tag.y == bean!!.tagList!![Math.abs(index - 1)].y) {
            tag.y = tag.y + 1
        }
        // New labels are always created with forward "right". All labels are then re-laid out, so
        // the new one gets its position.
        addLabel(tag.goodsName, index, "right")
        updateTagPositions()
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            updateZoomState(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            updateZoomState(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) {
            updateZoomState(isVisibleToUser)
        }
    }

    val isActive: Boolean
        get() = isResumed && userVisibleHint

    /**
     * Does nothing when there is no image view or zoom is off. Otherwise it pauses or resumes tile
     * display and a GIF drawable together.
     */
    protected fun updateZoomState(isVisibleToUser: Boolean) {
        if (sketchImageView != null && sketchImageView?.isZoomEnabled()!!) {
            sketchImageView?.zoomer!!.blockDisplayer.setPause(!isVisibleToUser)
            val drawable = SketchUtils.getLastDrawable(sketchImageView?.drawable)
            if (drawable is SketchGifDrawable) {
                drawable.followPageVisible(isVisibleToUser, false)
            }
        }
    }

    companion object {
        /**
         * Values are set as plain properties before the fragment is attached, so initView can read
         * bean.
         */
        fun newInstance(bean: ListTagBean, editable: Boolean, postId: String?): PostTagFragment {
            val postTagFragment = PostTagFragment()
            postTagFragment.editable = editable
            postTagFragment.bean = bean
            postTagFragment.postId = postId
            return postTagFragment
        }
    }
}
