/*
 * Callbacks for asking a question: first the category list to choose from, then the outcome of
 * adding or editing.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.QuestionAddBean
import com.brasanix.question_answer.bean.SensitiveBean
import com.fensato.www.bean.SortBean
import com.miteria.common.baseUI.BaseView

/**
 * 提问：分类、发布与修改的结果
 */
interface ArticleView : BaseView {
    fun onSortLoaded(bean: SortBean?)
    /**
     * The QuestionAddBean holds the new question's id in result.id.
     */
    fun onAddSuccess(s: QuestionAddBean?)
    fun onSensitiveResult(bean: SensitiveBean?)
    fun onEditSuccess(s: String?)
    fun onError9(e: Throwable?)
}
