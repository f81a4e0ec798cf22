/*
 * Dispatches clicks on the post release screen by view id, reading and changing the activity's
 * communityId, labelList, videoPath and loadingDialog. It opens the topic square, the type dialog,
 * the circle picker (result 1002) and the label editor (result 1003). It also clears the chosen
 * circle, removes labels, plays or removes the chosen video, and starts the release upload.
 */
package com.brasanix.circle.activity

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.dialog.ChannelListDialog
import com.brasanix.customviews.video.VideoPlayActivity
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.util.ToastUtils
import com.zhy.view.flowlayout.TagFlowLayout
import com.fensato.www.utils.createIntentBuilder

class PostReleaseClickListener(activity: PostReleaseActivity) : SafeClickListener() {
    var activity: PostReleaseActivity? = activity
    override fun onClick(v: View?) {
        super.onClick(v)
        var resId = id
        when (resId) {
            R.id.close_input -> {
                activity!!.hideInputMethodManager()
            }
            R.id.selectTopic -> {
                val builder = activity!!.createIntentBuilder(TopicSquareActivity::class.java)
                builder.putBundleParam(TopicSquareActivity.key,true)
                builder.start()
            }
            R.id.selectType -> {
                // The chosen type comes back through PostReleaseTypeCallback, which is given this
                // listener.
                ChannelListDialog(activity!!.mContext, PostReleaseTypeCallback(this))
            }
            R.id.selectCircle -> {
                val builder = activity!!.createIntentBuilder(SelectCircleActivity::class.java)
                // An unset or empty communityId sends -1; otherwise the string is parsed, so "12"
                // gives 12, and a non-numeric id throws NumberFormatException.
                builder.putIntentExtra("selected_circle",
                    if (TextUtils.isEmpty(activity!!.communityId)) {
                        -1
                    } else {
                        activity!!.communityId!!.toInt()
                    })
                builder.startForResult(1002)
            }
            R.id.selectCircleDel -> {
                // Undoes a circle choice: clears the id, hides the selected-circle row, blanks its
                // text and shows the selectTopicTextHint view again.
                activity!!.communityId = null
                var select: LinearLayout = activity!!.findViewById(R.id.selectCircleText)
                select.visibility = View.GONE
                var selectText: TextView = activity!!.findViewById(R.id.selectCircleTextText)
                selectText.text = ""
                var selectHint: TextView = activity!!.findViewById(R.id.selectTopicTextHint)
                selectHint.visibility = View.VISIBLE
            }
            R.id.selectLable -> {
                activity!!.createIntentBuilder(CustomLableActivity::class.java)
                    .startForResult(1003)
            }
            R.id.release -> {
                var select: TextView = activity!!.findViewById(R.id.release)
                // The button is disabled before branching so that a second tap cannot start
                // another upload. Here only the invalid-content branch enables it again.
                select.isClickable = false
                var recyclerView:RecyclerView = activity!!.findViewById(R.id.selectPicList)
                // A visible picture list means picture mode. Otherwise a non-empty videoPath is
                // required for a video upload.
                if (recyclerView.visibility == View.VISIBLE) {
                    activity!!.uploadImagesThenSubmit()
                } else if (TextUtils.isEmpty(activity!!.videoPath)) {
                    ToastUtils.showToast("选择内容无效")
                    activity!!.findViewById<TextView>(R.id.release)?.isClickable = true
                    return
                } else {
                    activity!!.uploadVideo()
                }
                // Reached only after an upload has started; the returned dialog is kept on the
                // activity.
                activity!!.loadingDialog = activity!!.showLoadingDialog()
            }
            R.id.cancel -> {
                activity!!.finish()
            }
            R.id.close -> {
                var select: TagFlowLayout = activity!!.findViewById(R.id.selectLableFlowLayout)
                // The clicked close view's tag is the label's index in labelList. After removal
                // the flow layout is refreshed, and it is hidden once the list is empty.
                activity!!.labelList.removeAt(v?.tag as Int)
                select.adapter.notifyDataChanged()
                if (activity!!.labelList.size == 0) {
                    select = activity!!.findViewById(R.id.selectLableFlowLayout)
                    select.visibility = View.GONE
                }
            }
            R.id.removePlay -> {
                var select: RecyclerView = activity!!.findViewById(R.id.selectPicList)
                select.visibility = View.VISIBLE
                var select1: RelativeLayout = activity!!.findViewById(R.id.selectVideo)
                select1.visibility = View.GONE
                // Emptying videoPath while showing the picture list sends the next release down
                // the picture route.
                activity!!.videoPath = ""
            }
            R.id.selectVideo -> {
                var videos: ArrayList<String> = ArrayList()
                // videoPath must be non-null here; the single path is played from index 0.
                videos.add(activity!!.videoPath!!)
                VideoPlayActivity.start(activity!!, videos, 0, activity!!.findViewById<RelativeLayout>(R.id.selectVideo))
            }
        }
    }
}
