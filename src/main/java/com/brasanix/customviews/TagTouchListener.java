/*
 * Handles touches on a TagView in two modes. Before editable is set, a quick tap reports
 * onTagSelected. Once editable, the view can be dragged by changing its FrameLayout margins. A
 * quick tap flips the tag's forward side. A slower tap with no drag reports onTagRemoved. A
 * release after a drag turns the final margins into the dot's anchor (posX, posY) and reports
 * onTagDragged. Touch start data (downPoint, point, time) is stored on the TagView and read again
 * on move and up.
 */
package com.brasanix.customviews;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class TagTouchListener implements View.OnTouchListener{
    final  TagView tagView;

    TagTouchListener(TagView tv){
        tagView = tv;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Asks the parent not to intercept the rest of this gesture, so moves and the release keep
        // reaching this listener.
        tagView.getParent().requestDisallowInterceptTouchEvent(true);
        if (!tagView.editable) {
            //可编辑之前，仅可响应点击事件
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    tagView.downPoint.set(event.getRawX(), event.getRawY());
                    tagView.time = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:

                    long tapUpTime = System.currentTimeMillis();
                    // A tap needs up within 500 ms of down and isTap(event) holding; e.g. down at
                    // time 1000 and up at 1400 gives 400, which passes.
                    if (tapUpTime-tagView.time< 500&&tagView.isTap(event)){
                        if (tagView.listener!=null){
                            tagView.listener.onTagSelected(tagView.index);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Consumes every event even in this mode, so the down is kept and the matching up
            // arrives here.
            return true;
        }
        // The cast requires the view's layout params to be FrameLayout.LayoutParams; any other
        // type throws ClassCastException.
        FrameLayout.LayoutParams  lp= (FrameLayout.LayoutParams) tagView.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tagView.downPoint.set(event.getRawX(), event.getRawY());
                // Saves the margins at touch start, so each move is measured from this origin and
                // not added onto the last move.
                tagView.point.set(lp.leftMargin, lp.topMargin);
                tagView.time = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // New margin = start margin + finger offset; e.g. start 100, down at raw x 300 and
                // now at 340 gives leftMargin 140.
                lp.leftMargin = tagView.point.x + (int) (event.getRawX() - tagView.downPoint.x);
                lp.topMargin = tagView.point.y + (int) (event.getRawY() - tagView.downPoint.y);
                lp=tagView.adjustLayout(lp,true);
                tagView.setLayoutParams(lp);

                break;
            case MotionEvent.ACTION_UP:
                //点击
                long timeElapse = System.currentTimeMillis()-tagView.time;
                // The same 500 ms test as in the non-editable mode picks a flip; holding longer
                // but passing isTap falls to the remove branch below.
                if (timeElapse< 500&&tagView.isTap(event)){
                    // 更改Tag的方向
                    if (tagView.forward.equals("right")){
                        tagView.forward="left";
                    }else {
                        tagView.forward="right";
                    }
                    //通知画点
                    tagView.invalidate();
                    tagView.updatePosition(tagView.posX,tagView.posY);
                    if (tagView.listener!=null){
                        tagView.listener.onTagRenamed(tagView.index,tagView.forward);
                    }
                }else if (tagView.isTap(event)){
                    tagView.updatePosition(tagView.posX,tagView.posY);
                    if (tagView.listener!=null){
                        tagView.listener.onTagRemoved(tagView.index);
                    }
                }else {
                    //位置改变,更新位置
                    int left = lp.leftMargin+(tagView.forward.equals("right")?tagView.dotInset:(tagView.width-tagView.dotInset));
                    tagView.posX=left;
                    int top = lp.topMargin+tagView.height/2;
                    tagView.posY=top;
                    if (tagView.listener!=null){
                        tagView.listener.onTagDragged(tagView.index,tagView.posX,tagView.posY);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
