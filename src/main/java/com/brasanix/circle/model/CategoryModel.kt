package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.ZmhSelectCategoryData
import io.reactivex.Flowable

/**
 * The novice guide's categories for one module (modelFlag).
 */
class CategoryModel : BaseApiRepository<CircleApi>() {
    fun getNoviceCategories(modelFlag: String): Flowable<ZmhSelectCategoryData> = api?.getNoviceCategories(modelFlag)!!
}
