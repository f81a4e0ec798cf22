/*
 * Handles a tap on a home-list row: it hides the row's read mark, reports the row's id and type to
 * the adapter's listener, and then opens a detail screen chosen by that type. The holder comes
 * from a Ref.ObjectRef whose element is cast to CircleHomeAdapter.ViewHolderData, and the row
 * index is fixed when the listener is built.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.activity.PersonalDetailsActivity
import kotlin.jvm.internal.Ref

/**
 * Description: 主界面点击事情监听
 */
class CircleHomeItemClickListener(private val adapter: CircleHomeAdapter,private val itemRef: Ref.ObjectRef<*>, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The ref's element must be a CircleHomeAdapter.ViewHolderData at click time, or the cast
        // throws ClassCastException.
        val holder = itemRef.element  as CircleHomeAdapter.ViewHolderData
        val readMark=holder.readMark
        readMark?.visibility=View.GONE

        // The listener is told before any navigation and is skipped when null. beans must be
        // non-null and hold this position, or the !! or the index lookup throws.
        adapter.listener?.onItemAction(adapter.beans!![position].id,adapter.beans!![position].type)
        // Only "user" and "community" open a screen. Any other type does nothing after the
        // listener call.
        when {
            adapter.beans!![position].type == "user" -> (adapter.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
                    .putIntentExtra("user_id", adapter.beans!![position].id.toString()).start()
            adapter.beans!![position].type == "community" -> (adapter.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
                    .putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.beans!![position].id.toString()).start()
        }


    }
}
