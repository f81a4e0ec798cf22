/*
 * Handles the editor toolbar. The media, circle and expert buttons open picker or search screens
 * for a result, while undo and redo act on the RichEditer directly. Nothing happens unless the
 * activity's isFirstShow flag is true. The first three buttons carry a String tag, and a tag of
 * "0" leaves that button inert.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.ImageView
import com.fensato.www.utils.createIntentBuilder
import com.melreza.editor.RichEditer
import com.brasanix.album.PickerActivity
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.util.ToastUtils

/**
 * 工具按钮点击监听
 */
internal class ArticleEditToolbarClickListener constructor(private val activity: ArticleEditActivity): SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // While isFirstShow is false, every toolbar button does nothing, undo and redo included.
        if (!activity.isFirstShow) {
            return
        }
        when (id) {
            //图片和视频
            R.id.btn_pick_image -> {
                val imageView = activity.findViewById<ImageView>(R.id.btn_pick_image)
                // The cast throws unless the button's tag is a non-null String; "0" means the
                // button is switched off.
                val status = imageView.tag as String
                if (status == "0") {
                    return
                }
                //打开图片选择器
                val selectedStatus = activity.getPickerParams()
                //已达到上限 不能再次选择
                if (selectedStatus[0] == 0) { //图片和视频
                    ToastUtils.showToast("图片和视频已上传最大量")
                    return
                }
                //隐藏表情扩展布局和收起软键盘
                val editer = activity.findViewById<RichEditer>(R.id.editor_content)
                editer?.hideKeyboard()
                // getPickerParams must return at least two entries. Entry 0 becomes select_mode,
                // and a value of 0 already returned above with the limit toast. Entry 1 becomes
                // max_select_count.
                val builder = activity.createIntentBuilder(PickerActivity::class.java)
                builder.putIntentExtra("select_mode", selectedStatus[0]) //图片和视频
                // The size limit is 1024 * 1024 * 180 = 188,743,680 bytes (180 MiB). It is
                // computed as an Int, which it fits in, and then widened to Long.
                builder.putIntentExtra("max_select_size", (1024 * 1024 * 180).toLong())
                builder.putIntentExtra("max_select_count", selectedStatus[1])
                builder.startForResult(1001)
            }

            //热圈
            R.id.btn_select_item -> {
                val imageView = activity.findViewById<ImageView>(R.id.btn_select_item)
                val status = imageView.tag as String
                if (status == "0") {
                    return
                }
                //选择热圈
                val hotBuidler = activity.createIntentBuilder(CircleSearchActivity::class.java)
                // Circle and expert selection both open CircleSearchActivity with request code
                // 10010. The status extra, 1 here and 2 for the expert button, is the only
                // difference between the two launches.
                hotBuidler.putIntentExtra("status", 1)
                hotBuidler.startForResult(10010)

            }

            //达人
            R.id.btn_select_good -> {
                val imageView = activity.findViewById<ImageView>(R.id.btn_select_good)
                val status = imageView.tag as String
                if (status == "0") {
                    return
                }
                //选择达人
                val goodsBuidler = activity.createIntentBuilder(CircleSearchActivity::class.java)
                goodsBuidler.putIntentExtra("status", 2)
                goodsBuidler.startForResult(10010)

            }

            //撤回操作
            R.id.btn_back -> {
                // The editor view is used without a null check, so it must exist in the activity's
                // layout.
                activity.findViewById<RichEditer>(R.id.editor_content).undo()
            }

            //重做操作
            R.id.btn_goto -> {
                activity.findViewById<RichEditer>(R.id.editor_content).redo()
            }
        }
    }
}
