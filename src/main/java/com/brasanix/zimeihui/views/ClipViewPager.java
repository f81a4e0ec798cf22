/*
 * A ViewPager that also turns pages on lift-up when the finger has travelled more than half the
 * view's width. downX holds the down position between events. On ACTION_UP the view sets the new
 * page itself and then still passes the event on to the normal ViewPager handling.
 */
package com.brasanix.zimeihui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ClipViewPager extends ViewPager {

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float downX;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下时记录x值
                downX = ev.getX();
                break;

            case MotionEvent.ACTION_UP:
                //拿到移动时的x值
                float moveX = ev.getX();
                //判断改值是否大于控件宽度的一半
                float deltaX = moveX - downX;
                // Example: width 1080, down at x 900 and up at x 300 gives a deltaX of -600. That
                // is over 540, so the pager moves to the next page.
                if (Math.abs(deltaX) > getWidth() / 2) {

                    int nowIndex = getCurrentItem();

                    //拿到当前页的个数
                    int allCount = getAdapter() == null ? 0 : getAdapter().getCount();
                    //如果当前的值是最后一个页面并且继续想右滑动
                    if (nowIndex == allCount - 1 && deltaX < 0) {
                        //直接下发事件让下面的控件处理来自己
                        return super.dispatchTouchEvent(ev);
                    }

                    //设置页面的跳转
                    if (deltaX > 0) {
                        //跳转到之前的页面
                        setCurrentItem(nowIndex - 1);
                    } else {
                        //跳转下一页
                        setCurrentItem(nowIndex + 1);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
