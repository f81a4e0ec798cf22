package com.brasanix.question_answer.other

import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean

/**
 * 话题排序
 */
internal object ReleaseTagComparator : Comparator<ReleaseSubmitTopicBean> {
    override fun compare(o1: ReleaseSubmitTopicBean?, o2: ReleaseSubmitTopicBean?): Int {
        // Orders by tag; both items must be non-null or this throws.
        return o1!!.tag.compareTo(o2!!.tag)
    }

}
