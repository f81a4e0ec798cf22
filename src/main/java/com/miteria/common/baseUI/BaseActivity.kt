/*
 * Base screen that runs a fixed setup sequence in onCreate and requests runtime permissions
 * through a PermissionRequester created on first use. Subclasses supply the layout, view setup and
 * data loading. Permission results pass from onRequestPermissionsResult into the requester, which
 * calls back success, fail or alwaysDenied here. Denied permissions are turned into one rationale
 * dialog that lists their readable labels. It also offers helpers for adding fragments and default
 * answers for the tracker interfaces.
 */
package com.miteria.common.baseUI

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v7.app.AppCompatActivity
import com.miteria.common.R
import com.miteria.common.permission.PermissionCallback
import com.miteria.common.permission.PermissionRequester
import com.sensorsdata.analytics.android.sdk.lifecycle.ITrackerHelper
import com.sensorsdata.analytics.android.sdk.lifecycle.ITrackerIgnore

/**
 * BaseActivity
 */
abstract class BaseActivity : AppCompatActivity(), MainLooperUi, PermissionCallback, ITrackerHelper, ITrackerIgnore {
    override fun success(activity: Activity, requestCode: Int) {

    }

    /**
     * Denial and permanent denial are handled the same way, by the settings prompt.
     */
    override fun fail(activity: Activity, requestCode: Int, vararg deniedPermissions: String) {
        showSettings(*deniedPermissions)
    }

    override fun alwaysDenied(activity: Activity, requestCode: Int, vararg deniedPermissions: String) {
        showSettings(*deniedPermissions)
    }


    /**
     * Example: denying READ_CONTACTS and WRITE_CONTACTS gives one entry, because both map to the
     * same label and the ignore-case contains check skips the repeat. Permissions without a label
     * are skipped, and if none match, no dialog is shown.
     */
    private fun showSettings(vararg deniedPermissions: String) {
        val tips = StringBuffer()
        for (index in deniedPermissions.indices) {
            if (map.containsKey(deniedPermissions[index])) {
                val tip = map[deniedPermissions[index]]!!
                if (tips.contains(tip, true)) {
                    continue
                }
                tips.append(map[deniedPermissions[index]])?.append("、")
            }
        }
        if (tips.isNotEmpty()) {
            // Drops the separator appended after the last label.
            tips.replace(tips.length - 1, tips.length, "")
            val buffer = StringBuffer("在权限中开启")
            buffer.append(tips)
            buffer.append("的权限，不开启权限会导致软件无法正常使用")
            // Nothing is shown if no request has created the requester yet.
            mPermissionManagerCompat?.showRationaleDialog(this, buffer.toString())
        }
    }

    /**
     * 抽象的获取布局视图方法
     */
    abstract fun getLayoutUI(): Int

    /**
     * 抽象的初始化视图方法
     */
    abstract fun initView()

    /**
     * 抽象的初始化数据方法
     */
    abstract fun initData()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The label map must be filled before any permission callback can arrive. initMustData
        // runs before the layout is set, so it cannot reach views. initView runs after
        // setContentView, and initData runs last.
        initTip()
        initMustData()
        setContentView(getLayoutUI())
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        updateUi()
    }

    private val map = HashMap<String, String>()
    private fun initTip() {
        map[Manifest.permission.READ_PHONE_STATE] = "电话"
        map[Manifest.permission.WRITE_EXTERNAL_STORAGE] = "存储空间"
        map[Manifest.permission.READ_CONTACTS] = "读写通讯录"
        map[Manifest.permission.WRITE_CONTACTS] = "读写通讯录"
    }

    open fun initMustData() {

    }

    override fun updateUi() {
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded only once requestPermission has created the requester; before that, results
        // are ignored here.
        mPermissionManagerCompat?.onRequestPermissionsResult(permissions, grantResults)
    }

    /**
     * 动态申请权限
     */
    protected var mPermissionManagerCompat: PermissionRequester? = null

    /**
     * Reuses one requester and overwrites its callback, permissions and request code on each call.
     */
    fun requestPermission(requestCode: Int, vararg permissions: String) {
        if (this.mPermissionManagerCompat == null) {
            this.mPermissionManagerCompat = PermissionRequester.newRequest(this)
        }
        mPermissionManagerCompat?.run {
            setCallback(this@BaseActivity)
            setPermissions(*permissions)
            setRequestCode(requestCode)
            request()
        }
    }


    /**
     * 添加新的fragment
     * @param fragment
     */
    fun addFragment(fragment: BaseFragment) {
        addFragment(fragment, R.id.fragment_id)
    }

    /**
     * 添加新的fragment
     * @param fragment
     */
    fun addFragment(fragment: BaseFragment, @IdRes fragment_id: Int) {
        addFragment(this, fragment, fragment_id)
    }

    /**
     * 添加新的fragment
     * @param fragment
     */
    fun addFragment(activity: AppCompatActivity, fragment: BaseFragment?, fragment_id: Int) {
        if (null == fragment) {
            return
        }
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        // If the fragment is already added, an empty transaction is still committed.
        if (!fragment.isAdded) {
            ft.add(fragment_id, fragment)
        }

        try {
            // Allowing state loss lets the commit go through after the activity state is saved
            // instead of throwing. Any other exception is printed and swallowed.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getTrackName(context: Context): String? {
        return null
    }

    override fun getTrackProperties(context: Context): Map<String, *>? {
        return null
    }

    /**
     * Activities report themselves as not ignored, unlike BaseFragment, which returns true.
     */
    override fun isIgnored(): Boolean {
        return false
    }
}
