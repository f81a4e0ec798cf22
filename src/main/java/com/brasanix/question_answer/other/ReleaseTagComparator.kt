/*
 * Orders beans by tag, numerically when both tags parse as Long, so 9 sorts before 10; otherwise
 * it uses plain string order. Both beans must be non-null.
 */
package com.brasanix.question_answer.other

import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean

/**
 * 话题排序
 */
internal object ReleaseTagComparator : Comparator<ReleaseSubmitTopicBean> {
    override fun compare(o1: ReleaseSubmitTopicBean?, o2: ReleaseSubmitTopicBean?): Int {
        val n1 = o1!!.tag.toLongOrNull()
        val n2 = o2!!.tag.toLongOrNull()
        return if (n1 != null && n2 != null) n1.compareTo(n2) else o1.tag.compareTo(o2.tag)
    }

}
