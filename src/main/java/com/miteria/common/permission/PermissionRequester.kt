/*
 * Builder-style runtime permission request for one Activity: chain the setters, then call request.
 * request asks only for permissions not yet granted, and reports success at once when none are
 * missing or the platform is below Android 6.0. The host must pass the system result to
 * onRequestPermissionsResult, which reports success, fail or alwaysDenied to the callback.
 */
package com.miteria.common.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

class PermissionRequester private constructor(private var activity: Activity?) {

    private var fragment: Fragment? = null
    private var requestCode: Int = 0
    private var permissions: Array<String>? = null
    private var callback: PermissionCallback? = null


    companion object {

        /**
         * Rejects a null Activity with a RuntimeException, so every instance starts with a
         * non-null activity.
         */
        fun newRequest(activity: Activity?): PermissionRequester {

            if (activity == null) {
                throw RuntimeException("activity not be null")
            }
            return PermissionRequester(activity)
        }

        /**
         * 是否支持动态权限请求 6.0+
         */
        private// Return when the SDK version >= android 6.0
        val isSupports: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        /**
         * 找到被拒绝的权限
         */
        private fun findDeniedPermissions(context: Context?, vararg permissions: String): Array<String> {
            // Keeps the permissions whose check is not PERMISSION_GRANTED, in input order; a null
            // context throws at the !!.
            val deniedList = ArrayList<String>(1)
            for (permission in permissions) {
                val status = ContextCompat.checkSelfPermission(context!!, permission)
                if (status != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission)
                }
            }
            return deniedList.toTypedArray()
        }
    }

    /**
     * 判断对应的权限是不是需要展示解释 dialog
     */
    private fun shouldShowRationale(vararg permissions: String): Boolean {
        // 6.0 以下，不需要展示解释dialog
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        // Returns true if any one permission wants a rationale, so a mix of ordinary and
        // permanently denied permissions counts as not always denied.
        for (permission in permissions) {
            val rationale = activity?.shouldShowRequestPermissionRationale(permission)
            //第一次申请权限时，返回false；第二次时，若点击的是禁止以后不再询问就返回false,否则返回true
            if (rationale == true) {
                return true
            }
        }
        return false
    }


    /**
     * 如果对应权限已经禁止了弹框再次请求，返回 true，否则返回 false
     */
    private fun isAlwaysDenied(vararg deniedPermissions: String): Boolean {
        return !shouldShowRationale(*deniedPermissions)
    }

    /**
     * 当权限全部允许调用
     */
    private fun onGranted() {
        callback?.success(activity!!, requestCode)
    }


    /**
     * 权限没获取到调用
     */
    private fun notifyDenied(vararg deniedList: String) {
        if (isAlwaysDenied(*deniedList)) {
            callback?.alwaysDenied(activity!!, requestCode, *deniedList)
        } else {
            callback?.fail(activity!!, requestCode, *deniedList)
        }
    }


    fun setRequestCode(requestCode: Int): PermissionRequester {
        this.requestCode = requestCode
        return this
    }

    fun setPermissions(vararg permissions: String): PermissionRequester {
        this.permissions = arrayOf(*permissions)
        return this
    }

    fun setCallback(callback: PermissionCallback): PermissionRequester {

        this.callback = callback

        return this
    }

    fun request() {

        // Below Android 6.0 permissions are granted at install, so success is reported without any
        // check.
        if (!isSupports) {
            onGranted()
            return
        }

        if (permissions == null) {
            // With no permissions, shouldShowRationale has nothing to check and returns false, so
            // the callback receives alwaysDenied with an empty list.
            notifyDenied()
            return
        }

        requestPermissions(*permissions!!)

    }

    private fun requestPermissions(vararg permissions: String) {
        // Only the missing permissions are requested; for example, asking for A and B with A
        // already granted requests only B, and an all-granted set reports success synchronously.
        val deniedPermissions = findDeniedPermissions(activity, *permissions)
        if (deniedPermissions.isNotEmpty()) {
            // The fragment is used when one is set, otherwise the Activity; the result comes back
            // to that component under requestCode.
            fragment?.requestPermissions(deniedPermissions, requestCode)
                ?: ActivityCompat.requestPermissions(activity!!, deniedPermissions, requestCode)
        } else {
            onGranted()
        }
    }


    /**
     * 打开APP设置界面
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI makes the settings screen open this app's details page; the result
        // returns to the Activity under requestCode.
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        activity!!.startActivityForResult(intent, requestCode)
    }

    /**
     * Callback for the result from requesting permissions.
     */
    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        // Arrays are matched by index, so grantResults must be at least as long as permissions;
        // for example, [A, B] with [GRANTED, DENIED] reports B as denied, and empty arrays count
        // as granted.
        val deniedList = ArrayList<String>()
        for (i in permissions.indices) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permissions[i])
            }
        }
        if (deniedList.isEmpty()) {
            onGranted()
        } else {
            notifyDenied(*deniedList.toTypedArray())
        }
    }

    /**
     * 弹出对话框,说明必要的权限缺少
     */
    fun showRationaleDialog(activity: Activity, msg: String) {
        // The negative button and the back key both finish the Activity; the positive button opens
        // settings first and then finishes it.
        val dialog = AlertDialog.Builder(activity)
            .setTitle("权限申请")
            .setMessage(msg)
            .setPositiveButton("去设置", OpenSettingsClickListener(this, activity))
            .setNegativeButton("取消", FinishClickListener(activity))
            .setOnCancelListener(FinishCancelListener(activity))
            .create()
        // Outside taps are ignored, so the dialog ends only through a button or the back key.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
