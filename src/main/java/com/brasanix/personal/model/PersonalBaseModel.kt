package com.brasanix.personal.model

import com.miteria.common.baseUI.BaseModel

/**
 * The model base of the personal pages: their ApiService, made by BaseModel from the type
 * argument.
 */
abstract class PersonalBaseModel<T> : BaseModel<T>()
