package com.brasanix.question_answer.model

import com.miteria.common.baseUI.BaseModel

/**
 * The question and answer models' name for BaseModel: each builds its api from its type argument.
 */
typealias BaseRequest<T> = BaseModel<T>
