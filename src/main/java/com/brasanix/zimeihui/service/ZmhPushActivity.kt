/*
 * Handles a Umeng notification click. It stores the message's "reqPar" extra, or "base" when that
 * is absent, under PUSH_EXTRA in preferences. It then opens SplashActivity with a fade and
 * finishes. The activity adds itself to ActivityStack in onCreate and removes itself in onDestroy.
 */
package com.brasanix.zimeihui.service

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.fensato.www.base.ActivityStack
import com.fensato.www.utils.config.AppInfo
import com.brasanix.login.activity.SplashActivity
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.zimeihui.R
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import org.json.JSONObject

/**
 * 友盟推送点击的中转页，保存推送参数后跳转到启动页
 */
class ZmhPushActivity : UmengNotifyClickActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.getInstance().pushActivity(this)
        setContentView(R.layout.blank_activity)

        Logger.info("LKTag onCreate")
    }

    override fun onResume() {
        super.onResume()
        Logger.info("LKTag onResume")
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        // "body" carries the message JSON. When it is empty the method returns before finish(), so
        // this blank activity stays open.
        val msg = intent.getStringExtra("body")
        Logger.info("LKTag"+msg)
        if(TextUtils.isEmpty(msg)) {
            return
        }

        val uMessage = UMessage(JSONObject(msg))

        val extra = uMessage.extra
        var content = ""
        // An empty "reqPar" also falls back to "base", so PUSH_EXTRA always gets a non-empty
        // value.
        if (extra != null && !TextUtils.isEmpty(extra["reqPar"]) ) {
            content = extra["reqPar"]!!
        } else {
            content = "base"
        }

        AppPrefs.putString3(AppInfo.PUSH_EXTRA, content)

        val i = Intent(this, SplashActivity::class.java)
        startActivity(i)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // finish() runs after starting the splash screen so that the blank activity does not stay
        // in the back stack.
        finish()

        Logger.info("LKTag finish")
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.removeActivity(this)
        Logger.info("LKTag onDestroy")
    }
}
