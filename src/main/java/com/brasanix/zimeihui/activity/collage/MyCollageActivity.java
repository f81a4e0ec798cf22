package com.brasanix.zimeihui.activity.collage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.live.R;
import com.androidkun.xtablayout.XTabLayout;
import com.fensato.www.base.JGActivityBase;
import com.brasanix.zimeihui.adapter.collage.MyCollageViewPagerAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.tools.util.DensityUtils;
/**
 * 我的拼团
 */
@Route(path = "/shop/collage")
public class MyCollageActivity extends JGActivityBase {

    ViewPager viewPager;
    XTabLayout tabLayout;
    TextView unreadBadge;

    private MyCollageViewPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_my_collage);
        setDefaultBackButton();
        setTitle("");
        initErrorViews();
        initView();
        setupRightView();
    }

    /**
     * 右侧标题
     */
    private void setupRightView(){
        View view = View.inflate(getBaseContext(), R.layout.item_home_title_right, null);
        unreadBadge = view.findViewById(R.id.iv_red_dot);
        ImageView rightImage = view.findViewById(R.id.iv_right);
        int width = DensityUtils.dp2px(this,24);
        rightImage.getLayoutParams().height = width;
        rightImage.getLayoutParams().width = width;
        view.setOnClickListener(new MessageClickListener(this));
        getNavigationBar().addRightView(view);
    }

    protected void initErrorViews() {
        tabLayout = findViewById(R.id.tab_collage);
        viewPager = findViewById(R.id.vp_collage);


        MyCollageViewPagerAdapter adapter = new MyCollageViewPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        this.adapter = adapter;
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));

        viewPager.setOffscreenPageLimit(adapter.getFragments().size());

    }

    private void loadUnreadCount(){
        ShopApiClient.getInstance().getBannerJson(null, new UnreadCountCallback(this));
    }

    /**
     * 设置所有消息已读
     */
    final void markMessagesRead(){
        ShopApiClient.getInstance().getNoticeJson(null, new NoticeJsonCallback(this));
    }

    protected void initView() {
        loadUnreadCount();
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.MyJoinGroupPage);
    }
}
