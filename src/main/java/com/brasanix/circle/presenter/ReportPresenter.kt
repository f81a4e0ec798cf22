/*
 * Submits a report on a note. The reporter's id, the note id and the author's id are always sent,
 * while remark and reportReason are added only when they are non-empty, so blank optional fields
 * never reach the request. On success the JSON reply is handed to onReportSuccess. On failure
 * onReportFailed is called without the error.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.model.NoticeRepository
import com.brasanix.circle.view.ReportView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class ReportPresenter : BasePresenter<NoticeRepository, ReportView>() {
    fun reportNote(noteId: String, authorUserid: String, remark: String, reportReason: String) {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "noteId", noteId,
                "authorUserid", authorUserid
        ) as HashMap<String, Any>
        // Both arguments are non-null Strings, so a key is left out only when its argument is "".
        if (!TextUtils.isEmpty(remark)) {
            params["remark"] = remark
        }
        if (!TextUtils.isEmpty(reportReason)) {
            params["reportReason"] = reportReason
        }
        toSubscribe(mModel?.reportNote(params), object : ErrorHandlingObserver<JsonObject>() {
            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.onReportFailed()
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: JsonObject?) {
                // onReportSuccess takes a non-null JsonObject, so the reply is asserted non-null.
                mView?.onReportSuccess(t!!)
            }

        })
    }
}
