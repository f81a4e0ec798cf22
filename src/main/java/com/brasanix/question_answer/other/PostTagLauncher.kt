/*
 * Opens the post tag screen through reflection. It finds startPostTagActivity on a class looked up
 * by name and calls it on a new instance, passing the given view, bean, name, icon and post id.
 */
package com.brasanix.question_answer.other

import com.brasanix.customviews.CirclePicView
import java.lang.reflect.InvocationTargetException

/**
 * 跳转到帖子标签
 */
class PostTagLauncher {
    fun openPostTag(circlePicView: CirclePicView, circlePicBean: CirclePicView.CirclePicBean, name: String?, icon: String?, postId: String) {
        // This lookup sits outside the try, so ClassNotFoundException reaches the caller; the
        // reflection errors caught below are only printed.
        val cls = Class.forName("com.brasanix.circle.other.ReflectSkipUtils")
        try {
            val setEnter = cls.getDeclaredMethod("startPostTagActivity", CirclePicView::class.java, CirclePicView.CirclePicBean::class.java,
                    String::class.java, String::class.java, String::class.java)
            setEnter.invoke(cls.newInstance(), circlePicView, circlePicBean, name, icon, postId)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }
}
