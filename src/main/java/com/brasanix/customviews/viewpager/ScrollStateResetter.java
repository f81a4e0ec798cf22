/*
 * A Runnable holding one pager; when run, it resets that pager's scroll state and then asks it to
 * populate again.
 */
package com.brasanix.customviews.viewpager;

class ScrollStateResetter implements Runnable {
    final VerticalViewPager viewPager;

    ScrollStateResetter(VerticalViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void run() {
        // 0: idle scroll state
        viewPager.setScrollState(0);
        viewPager.populate();
    }
}
