/*
 * Handles the cancel, save and add buttons of the post tag editor. Save returns tagList as the
 * list extra with RESULT_OK. Add checks the image currently shown in the view pager and, if
 * allowed, opens circle search with status 2 for result code 10010.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.customviews.FixViewPager
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.util.ToastUtils

class PostTagClickListener(private val activity: PostTagActivity): SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        when (id) {
            R.id.cancel -> {
                activity.finish()
            }
            R.id.save -> {
                val intent = Intent()
                intent.putExtra("list", activity.tagList)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            R.id.add -> {
                if (null != activity.tagList) {
                    // The pager's current item is used as an index into tagList, so the pager
                    // pages and the list entries must line up.
                    val imagesEntity = activity.tagList!![activity.findViewById<FixViewPager>(R.id.viewpager).currentItem]
                    // An image that already has two tags is refused with a toast, and the add
                    // stops here.
                    if (null != imagesEntity && null != imagesEntity.tagList && imagesEntity.tagList!!.size == 2) {
                        ToastUtils.showToast("每张图最多添加两个标签!")
                        return
                    }
                }
                var isGif: Boolean? = null
                if (null != activity.tagList) {
                    // GIF detection is a lowercase substring check for .gif in the URL. A null
                    // list, entry or url leaves isGif null, and that is treated as not a GIF.
                    isGif = activity.tagList!![activity.findViewById<FixViewPager>(R.id.viewpager).currentItem]?.url?.toLowerCase()?.contains(".gif")
                }
                if (isGif == true) {
                    ToastUtils.showToast("动图不可添加标签!")
                } else {
                    val builder = activity.createIntentBuilder(CircleSearchActivity::class.java)
                    builder.putBundleParam("status", 2)
                    builder.startForResult(10010)
                }
            }
        }
    }

}
