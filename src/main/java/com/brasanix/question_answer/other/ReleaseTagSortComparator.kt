/*
 * The comparator BatchUploadCallback uses to put finished uploads back in tag order; both
 * arguments must be non-null.
 */
package com.brasanix.question_answer.other

import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean

/**
 * 话题排序
 */
internal object ReleaseTagSortComparator : Comparator<ReleaseSubmitTopicBean> {
    override fun compare(o1: ReleaseSubmitTopicBean?, o2: ReleaseSubmitTopicBean?): Int {
        // Orders by tag, as ReleaseTagComparator does.
        return ReleaseTagComparator.compare(o1, o2)
    }

}
