/*
 * Shows a long crash toast off the main thread: Looper.prepare gives this thread a message queue
 * that Toast needs, and Looper.loop then blocks to deliver it.
 */
package com.brasanix.zimeihui.crash;

import android.os.Looper;
import android.widget.Toast;

class CrashToastThread extends Thread {
    final CrashReporter crashReporter;
    CrashToastThread(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(crashReporter.context, "很抱歉,程序出现异常,即将重启.", Toast.LENGTH_LONG).show();
        //显示提示信息
        Looper.loop();
    }
}
