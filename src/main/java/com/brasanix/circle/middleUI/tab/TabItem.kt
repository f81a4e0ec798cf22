package com.brasanix.circle.middleUI.tab

import android.support.v4.app.Fragment

/**
 * One page of a tabbed screen: the fragment the pager shows and the title its tab reads.
 */
class TabItem(val fragment: Fragment?, val title: String?)
