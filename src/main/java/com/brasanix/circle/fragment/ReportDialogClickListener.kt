/*
 * Click handler that reads the row bean from the RecommendedAdapter on the fragment view's
 * recyclerView. It asks the presenter to delete that dynamic by id and position, then dismisses
 * the dialog held in dialogRef.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.brasanix.circle.R
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.customviews.DownRecyclerView
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

class ReportDialogClickListener(private val fragment: PostMyDynamicFragment, private val position: Int, private val dialogRef: Ref.ObjectRef<*>) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // The fragment's view must exist when the click arrives.
        val recyclerView = fragment.view!!.findViewById<DownRecyclerView>(R.id.recyclerView)
        val beans = (recyclerView.adapter as RecommendedAdapter).recommendedBeans
        val bean = beans?.get(position)
        fragment.mPresenter?.deleteDynamic(bean?.id.toString(), position)
        (dialogRef.element as TDialog?)?.dismiss()
    }
}
