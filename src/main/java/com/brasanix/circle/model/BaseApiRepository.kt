package com.brasanix.circle.model

import com.miteria.common.baseUI.BaseModel

/**
 * The circle area's models: api is the Retrofit service named by the subclass's type argument.
 */
abstract class BaseApiRepository<A> : BaseModel<A>()
