/*
 * Builds paging parameters for a content list whose request shape depends on mode. In
 * createParams, mode 2 builds a search query keyed by content, and any other mode builds a
 * per-user feed query. Setting mode or dataType first pushes the value into the model, so the
 * model and the parameters agree only when these fields are changed through their setters.
 * requestData sends the feed-style type mapping as a one-off call, and its reply only prompts a
 * history-view update.
 */
package com.brasanix.circle.presenter

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.middleUI.list.ListPresenter
import com.brasanix.circle.model.ContentListRepository
import com.brasanix.circle.view.ContentListView
import com.brasanix.tools.prefs.AppPrefs

class ContentListPresenter : ListPresenter<ContentListRepository, ContentListView, Any>() {
    /**
     * The value goes to the model before it is stored. If mModel is still null, the model is not
     * told but the field still changes.
     */
    var mode: Int = 1
        set(value) {
            mModel?.setListType(value)
            field = value
        }
    /**
     * Nullable, with a default of 3. In search mode, values 0, 1 and 2 add extra keys. In feed
     * mode, 0–4 map to a dataType string. Null or any other value adds no type key.
     */
    var dataType: Int? = 3
        set(value) {
            mModel?.setSubType(value)
            field = value
        }
    var content: String = ""

    override fun createParams(page: Int): Map<String, Any> {
        return linkedMapOf<String, Any>().apply {
            // Example: mode 2, dataType 1, content "x", page 2 yields content, mediaType=article,
            // limit=10, page=2, in that insertion order.
            if (mode == 2) {
                put("content", content)
                when (dataType) {
                    0 -> {
                        put("mediaType", "notArticle")

                    }
                    1 -> {
                        put("mediaType", "article")
                    }
                    // This branch sends the user id, the tracker IP and fixed sort values in place
                    // of a mediaType.
                    2 -> {
                        val userId = AppPrefs.getString("userID")
                        put("user_id", userId)
                        put("ip", Tracker.getMIp())
                        put("sort_type", 1)
                        put("sort_format", 2)
                    }
                }
                put("limit", 10)

            } else {
                val userId = AppPrefs.getString("userID")
                put("appUserid", userId)
                when (dataType) {
                    3 -> {
                        put("dataType", "goods")
                    }
                    0 -> {
                        put("dataType", "note")
                    }
                    4 -> {
                        put("dataType", "community")
                    }
                    1 -> {
                        put("dataType", "article")
                    }
                    2 -> {
                        put("dataType", "tbgoods")
                    }
                }
                // Feed pages hold 5 items, against 10 in search mode.
                put("limit", 5)
            }
            // page is added last in both branches, so every request carries it.
            put("page", page)
        }
    }

    /**
     * Resets the model and stops the view's refresh indicator straight away. It does not issue a
     * request itself.
     */
    fun refresh() {
        mModel?.reset()
        mView?.stopRefresh()
    }

    /**
     * Uses the same appUserid/dataType mapping as feed-mode createParams regardless of mode, with
     * no page or limit.
     */
    fun requestData() {
        val params = linkedMapOf<String, Any>()
        val userId = AppPrefs.getString("userID")
        params.put("appUserid", userId)
        when (dataType) {
            3 -> {
                params.put("dataType", "goods")
            }
            0 -> {
                params.put("dataType", "note")
            }
            4 -> {
                params.put("dataType", "community")
            }
            1 -> {
                params.put("dataType", "article")
            }
            2 -> {
                params.put("dataType", "tbgoods")
            }
        }
        toSubscribe(mModel?.getExtraInfo(params), RequestDataObserver(this))
    }

}
