/*
 * Order list screen, reachable through the router path "/shop/order/all". A ViewPager of order
 * pages fed by OrderViewPagerAdapter is linked to an XTabLayout, and a top-right text button opens
 * the refund list. The optional intent extra "page" picks the starting tab. OrderTabListener and
 * RefundClickListener handle the tabs and the button, reading the package-private pager and
 * tabLayout fields. On destroy the screen also passes itself to PayManager.finishActivity.
 */
package com.brasanix.zimeihui.activity.center;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.fensato.www.base.JGActivityBase;
import com.brasanix.camrea.R;
import com.brasanix.pay.flow.PayManager;
import com.brasanix.zimeihui.adapter.center.OrderViewPagerAdapter;

@Route(path = "/shop/order/all")
public class MyOrderAllActivity extends JGActivityBase {


    ViewPager pager;

    XTabLayout tabLayout;


    private OrderViewPagerAdapter pagerAdapter;

    private String page = "0";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.order_all_fragment);
        setDefaultBackButton();
        setTitle("我的订单");

        setRightTextButton(
                new RefundClickListener(this),
                48,
                "退款/售后",
                0,
                15,
                getResources().getColor(com.brasanix.camrea.R.color.color_333333));

        //判断从哪个标签跳转过来，默认为 0
        page = getIntent().getStringExtra("page");

        initErrorViews();

        initView();

    }

    protected void initErrorViews() {
        tabLayout = (XTabLayout) findViewById(R.id.tabLayout);
        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new OrderViewPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side alive, so switching among the order tabs does not
        // recreate their fragments.
        pager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(pager);
        tabLayout.setOnTabSelectedListener(new OrderTabListener(this));

        if (!TextUtils.isEmpty(page)) {
            // The string must be numeric or parseInt throws; for example, "2" opens the third tab.
            pager.setCurrentItem(Integer.parseInt(page));
        } else {
            pager.setCurrentItem(0);
        }


    }

    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayManager.finishActivity(this);
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(com.android.live.R.string.MyOrderPage);

    }
}
