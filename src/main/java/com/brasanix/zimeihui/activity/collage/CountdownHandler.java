/*
 * Drives the group countdown once per second. Each message carries the remaining seconds, which
 * are split into zero-padded hours, minutes and seconds. These go to the header and, when it is
 * visible, to the share dialog. The handler then posts the next value a second later until it
 * reaches zero.
 */
package com.brasanix.zimeihui.activity.collage;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
        final CollagePaySuccessActivity activity;

        CountdownHandler(CollagePaySuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long mTime = (Long) msg.obj;
            //计算时间互减的数据
            long second = mTime % 60;  //倒计时秒
            long minute = (mTime - second) / 60 % 60;//倒计时分
            long hour = (mTime - minute * 60 - second) / 60 / 60;//倒计时时
            String secondStr = second >= 10 ? String.valueOf(second) : "0" + second;
            String minuteStr = minute >= 10 ? String.valueOf(minute) : "0" + minute;
            String hourStr = hour >= 10 ? String.valueOf(hour) : "0" + hour;

            activity.hourView.setText(hourStr);
            activity.minuteView.setText(minuteStr);
            activity.secondView.setText(secondStr);

            if (activity.countdownDialog != null && activity.countdownDialog.isShowing()) {
                activity.countdownDialog.updateCountdown(String.valueOf(activity.remainingCount),
                        hourStr, minuteStr, secondStr);
            }
            if (mTime > 0) {
                // Re-posting through activity.mHandler keeps the chain on the handler that
                // updateGrouponStatus and onDestroy clear. At zero, no further message is sent.
                Message mMessage = activity.mHandler.obtainMessage();
                mMessage.obj = mTime - 1;
                activity.mHandler.sendMessageDelayed(mMessage, 1000);
            }
        }
    }
