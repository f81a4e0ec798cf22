/*
 * Refreshes the remaining-time label of every group in the owning CollageOngoingDialog on each
 * countdown tick, and closes that dialog when the countdown ends. Each group bean keeps its own
 * remaining milliseconds in lastTimeLong. That value is seeded once from the bean's end time and
 * then lowered by one second per tick. After all beans are updated, the owner's adapter is told to
 * redraw.
 */
package com.brasanix.zimeihui.dialog;

import com.fensato.www.listener.OnCountDownListener;
import com.brasanix.zimeihui.entity.collage.CollageOngoingDialogData;

class CountDownListener implements OnCountDownListener {
    final CollageOngoingDialog owner;
    CountDownListener(CollageOngoingDialog owner) {
        super();
        this.owner=owner;
    }

    @Override
    public void onFinish() {
        owner.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        for (CollageOngoingDialogData.ResultBean.GroupListBean bean : owner.groupList) {
            long lasttime;
            // -1 marks a bean whose remaining time has not been seeded yet; it is then computed
            // from getEndTime() against the current clock and clamped at zero.
            if (bean.getLastTimeLong() == -1) {
                lasttime = bean.getEndTime() - System.currentTimeMillis();
                if (lasttime <= 0) lasttime = 0;
                bean.setLastTimeLong(lasttime);
            } else {
                lasttime = bean.getLastTimeLong();
            }
            if (lasttime >= 0) {
                // Stores the value for the next tick, one second lower, while the current value is
                // shown; a bean at 0 drops to -1000 and afterwards shows all zeros.
                bean.setLastTimeLong(lasttime - 1000);
                // Days are split off but not shown: 90061000 ms gives day 1, hour 25-24=1, minute
                // 1501-1440-60=1 and second 1, so the label reads 01:01:01.
                long day = lasttime / (1000 * 3600 * 24);
                int hour = (int) ((lasttime / (1000 * 60 * 60)) - (day * 24));
                int minute = (int) ((lasttime / (1000 * 60)) - (day * 24 * 60) - (hour * 60));
                int second = (int) ((lasttime / 1000) - (day * 24 * 60 * 60) - (hour * 60 * 60) - (minute * 60));
                String minuteS;
                String secondS;
                String hourS;
                // Each part is padded to two digits, so 5 becomes 05 and 0 becomes 00.
                if (minute == 0) minuteS = "00";
                else if (minute < 10) minuteS = 0 + "" + minute;
                else minuteS = "" + minute;
                if (second == 0) secondS = "00";
                else if (second < 10) secondS = 0 + "" + second;
                else secondS = "" + second;
                if (hour == 0) hourS = "00";
                else if (hour < 10) hourS = 0 + "" + hour;
                else hourS = "" + hour;
                bean.setLastTime("剩余" + hourS + ":" + minuteS + ":" + secondS);
            } else {
                bean.setLastTime("剩余" + "00" + ":" + "00" + ":" + "00");
            }

        }
        // One refresh after the loop redraws every row at once.
        owner.adapter.notifyDataSetChanged();
    }
}
