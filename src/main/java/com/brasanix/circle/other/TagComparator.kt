/*
 * Orders upload beans by their tag strings lexicographically; a null bean throws
 * NullPointerException.
 */
package com.brasanix.circle.other

import com.brasanix.circle.bean.ReleaseSubmitTopicBean

object TagComparator : Comparator<ReleaseSubmitTopicBean> {
    override fun compare(lhs: ReleaseSubmitTopicBean?, rhs: ReleaseSubmitTopicBean?): Int {
        return lhs!!.tag.compareTo(rhs!!.tag)
    }
}
