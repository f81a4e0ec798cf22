package com.brasanix.circle.view

import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface ArticleEditView : BaseView {

}
