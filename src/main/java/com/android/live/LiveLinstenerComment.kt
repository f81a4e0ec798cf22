/*
 * Forwards IM login to TCUserMgr's shared instance and picture uploads, by file path with a tag or
 * by bytes, to TCUploadHelper's.
 */
package com.android.live

import com.android.live.comment.net.TCHTTPMgr
import com.android.live.comment.upload.TCUploadHelper
import com.android.live.login.TCUserMgr
import com.fensato.www.callback.UploadCallback

object LiveLinstenerComment {

    @JvmStatic
    fun imLogin(imId: String, callBack: TCHTTPMgr.Callback) {
        TCUserMgr.getInstance().login(imId, callBack)
    }

    @JvmStatic
    fun upload(path: String, callback: UploadCallback, tag: Int) {
        TCUploadHelper.getInstance().uploadPic(path, callback, tag)
    }

    @JvmStatic
    fun upload(data: ByteArray, callback: UploadCallback) {
        TCUploadHelper.getInstance().uploadPic(data, callback)
    }
}
