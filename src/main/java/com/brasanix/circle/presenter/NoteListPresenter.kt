/*
 * Loads one page of notes for a category and gives each emitted bean to the view. The map is
 * filled by hand so that the optional interest id can be left out. Note the key mapping: the
 * categoryId argument is sent as modelFlag, and interestId is sent as categoryId. Each page holds
 * 10 notes.
 */
package com.brasanix.circle.presenter

import android.util.Log
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.HaoWuBen
import com.brasanix.circle.model.HaoWuRepository
import com.brasanix.circle.view.NoteListView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class NoteListPresenter : BasePresenter<HaoWuRepository, NoteListView>() {
    fun loadNotesByCategory(categoryId: String, sortType: String, interestId: String?, page: Int) {
        val params = HashMap<String, Any>()
        params["appUserid"] = AppPrefs.getString("userID")
        params["modelFlag"] = categoryId
        // Only a non-null interestId adds the categoryId key. An empty string is still sent.
        if (interestId != null) {
            Log.e("queryNoteListByCategory","interestId = $interestId")
            params["categoryId"] = interestId
        }
        params["sortType"] = sortType
        params["page"] = page
        params["limit"] = 10
        toSubscribe(mModel?.fetchHaoWuList(params), object : ErrorHandlingObserver<HaoWuBen>() {
            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.onError4(t)
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: HaoWuBen?) {
                // This observer calls super.onNext before it forwards the item, so the base class
                // also sees each item.
                super.onNext(t)
                mView?.showData(t)
            }

        })
    }
}
