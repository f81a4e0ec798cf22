/*
 * Callbacks for publishing or editing an answer; AnswerQuestionsPresenter binds to this view.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.AnswerAddBean
import com.brasanix.question_answer.bean.SensitiveBean
import com.miteria.common.baseUI.BaseView

/**
 * 写回答：发布与修改的结果
 */
interface AnswerView : BaseView {
    fun onAnswerAdded(t: AnswerAddBean?)
    /**
     * Two callbacks take a SensitiveBean, and both must be implemented.
     */
    fun onSensitiveWordsDetected(t: SensitiveBean?)
    /**
     * Edit success carries a plain string, while adding returns an AnswerAddBean.
     */
    fun onEditSuccess(t: String?)
    fun onSensitiveWordsFound(t: SensitiveBean?)
}
