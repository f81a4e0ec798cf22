/*
 * Base activity that pushes itself onto ActivityStack after the superclass onCreate and removes
 * itself after the superclass onDestroy. In between, it reports each resume and pause to
 * MobclickAgent and then to ActivityStack.
 */
package com.fensato.www.base

import android.os.Bundle
import com.miteria.common.baseUI.BaseActivity
import com.umeng.analytics.MobclickAgent

abstract class ZmtBaseActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //加入堆栈管理
        ActivityStack.getInstance().pushActivity(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        ActivityStack.onActivityResumed(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        ActivityStack.onActivityPaused(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        //移除堆栈管理
        ActivityStack.removeActivity(this)
    }


}
