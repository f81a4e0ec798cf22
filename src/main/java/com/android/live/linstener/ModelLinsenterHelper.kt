/*
 * A process-wide singleton that lets this module call features implemented elsewhere, through
 * objects registered at runtime with setListener. Each public method walks the list and calls the
 * matching method on every entry of the needed interface. IMListener handles groups, login checks,
 * profiles and chat screens. UserUploadListener handles IM login, group avatars and uploads.
 * AppNavListener handles banner and live navigation, and BaiChuanListener handles logout. With no
 * matching entry, a call does nothing and getUUId returns an empty string. clear drops every
 * registration, so setListener must be called again before later calls have any effect.
 */
package com.android.live.linstener

import android.content.Context
import android.text.TextUtils
import com.fensato.www.bean.IMCustomBean
import com.fensato.www.bean.MyBannerClickBean
import com.fensato.www.listener.BaiChuanListener
import com.fensato.www.listener.AppNavListener
import com.fensato.www.listener.IMListener
import com.fensato.www.listener.LoginCallback
import com.fensato.www.listener.ProfileCallback
import com.fensato.www.listener.JoinGroupCallback
import com.fensato.www.listener.UserUploadListener
import com.fensato.www.callback.UploadCallback
import com.fensato.www.utils.ImShareHelper

class ModelLinsenterHelper {

    companion object {
        private var instener: ModelLinsenterHelper? = null

        public fun getInstener(): ModelLinsenterHelper {
            return instener ?: synchronized(this) {
                instener ?: ModelLinsenterHelper().also { instener = it }
            }
        }
    }

    /**
     * 监听容器
     */
    var listeners = mutableListOf<BaseLinstener>()


    /**
     * Appends without checking for an existing entry. Registering the same object twice makes
     * every call below reach it twice.
     */
    fun setListener(listener: BaseLinstener) {
        listeners.add(listener)
    }

    /**
     * 清理监听
     */
    fun clear() {
        listeners.clear()
    }

    /**
     * ******************************************************
     * 调用聊天IM
     * *******************************************************
     */

    fun createGroup(groupId: String, content: String) {
        // This early return on an empty list opens every method below. The loop after it would
        // also do nothing on an empty list.
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is IMListener) {
                it.createGroup(groupId, content)
            }
        }
    }

    /**
     * Every registered IMListener receives the same callback object.
     */
    fun notifyjoInGroup(groupId: String, content: String, joinStatus: Int, callback: JoinGroupCallback) {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is IMListener) {
                it.joinGroup(groupId, content, joinStatus, callback)
            }
        }
    }

    fun loadMainGroupAvatar() {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is UserUploadListener) {
                it.showGroupAvatarCache2()
            }
        }
    }

    /**
     * Both login overloads go to UserUploadListener, while isLogin goes to IMListener.
     */
    fun login() {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is UserUploadListener) {
                it.loginIm()
            }
        }
    }

    /**
     * The callback is only handed on. If no UserUploadListener is registered, nothing here ever
     * invokes it.
     */
    fun login(linstener: LoginCallback) {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is UserUploadListener) {
                it.loginWithCallback(linstener)
            }
        }
    }

    /**
     * As with login, the callback is never invoked from here when no IMListener is registered.
     */
    fun isLogin(linstener: LoginCallback) {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is IMListener) {
                it.isLogin(linstener)
            }
        }
    }

    fun setSelfProfile(nickName: String?, faceUrl: String?, callback: ProfileCallback) {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is IMListener) {
                it.setSelfProfile(nickName, faceUrl, callback)
            }
        }
    }

    /**
     * Passes imId on to getSelfProfile and returns nothing. Any result has to arrive through the
     * listener's own path.
     */
    fun getProfile(imId: String) {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is IMListener) {
                it.getSelfProfile(imId)
            }
        }
    }

    fun clearIM() {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is IMListener) {
                it.clearIM()
            }
        }
    }

    /**
     * The shop bean and the send listener are passed unchanged to every IMListener's goIMShop.
     */
    fun initImShop(shopBean: IMCustomBean, sendShopLinsenter: ImShareHelper.SendShopListener) {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is IMListener) {
                it.goIMShop(shopBean, sendShopLinsenter)
            }
        }
    }

    fun goIMGroupChar(id: String) {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is IMListener) {
                it.goIMGroupChar(id)
            }
        }
    }

    /**
     * ******************************************************
     * 调用AppLinsenter
     * *******************************************************
     */

    fun onBannerClick(context: Context, clickBean: MyBannerClickBean) {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is AppNavListener<*>) {
                it.onBannerClick(context, clickBean)
            }
        }
    }

    /**
     * isCreate defaults to false. Every AppNavListener gets the call through onLiveBannerResult.
     */
    fun goLive(id: Int, ids: List<Int>, context: Context, isCreate: Boolean = false) {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is AppNavListener<*>) {
                it.onLiveBannerResult(id, ids, context, isCreate)
            }
        }
    }

    /**
     * Returns the value from the last AppNavListener in the list, because each match overwrites
     * uuid. For example, with two registered, the second one's getBannerType wins.
     */
    fun getUUId(context: Context): String {
        if (listeners.isNullOrEmpty()) return ""
        var uuid = ""
        listeners.forEach {
            if (it is AppNavListener<*>) {
                uuid = it.getBannerType(context)
            }
        }

        return uuid
    }

    /**
     * ******************************************************
     * 调用用户文件上传接口
     * *******************************************************
     */
    fun uploadAsync(path: String, callback: UploadCallback, tag: Int = -1) {
        // An empty path stops the call here, before any listener is reached. tag defaults to -1.
        if (listeners.isNullOrEmpty() || TextUtils.isEmpty(path)) return
        listeners.forEach {
            if (it is UserUploadListener) {
                it.uploadFile(path, callback, tag)
            }
        }
    }

    /**
     * The byte array is forwarded without a size check, so an empty array still reaches the
     * listeners.
     */
    fun uploadAsync(data: ByteArray, callback: UploadCallback) {
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is UserUploadListener) {
                it.uploadBytes(data, callback)
            }
        }
    }
    /**
     * ******************************************************
     * 百川
     * *******************************************************
     */
    fun loginOutBaiChuan() {
        // Every registered BaiChuanListener gets loginOut.
        if (listeners.isNullOrEmpty()) return
        listeners.forEach {
            if (it is BaiChuanListener) {
                it.loginOut()
            }
        }
    }
}
