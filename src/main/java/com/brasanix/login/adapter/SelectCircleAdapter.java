/*
 * Shows a grid of selectable circle items, each an image with a name, and tracks which ones the
 * user picks. Every bound image carries its position as a view tag and shares one click listener.
 * That listener flips the item's select flag and asks for the item to be rebound, so the highlight
 * border and check mark follow the flag. getSelected then reads the flags back.
 */
package com.brasanix.login.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensato.www.base.BaseDelegateAdapter;
import com.brasanix.login.R;
import com.brasanix.login.bean.SelectCircleBean;
import com.brasanix.tools.SafeClickListener;
import com.brasanix.tools.util.ImageUrlUtils;
import com.brasanix.tools.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCircleAdapter extends BaseDelegateAdapter {
    /**
     * Package-private so the click listener can read and toggle entries. The caller's list is held
     * by reference, so toggles change the caller's beans.
     */
    List<SelectCircleBean.ResultBean> beans;
    private Context context;
    private int itemSize;
    private SafeClickListener clickListener = new SelectCircleClickListener(this);

    public SelectCircleAdapter(Context context, LayoutHelper layoutHelper, List<SelectCircleBean.ResultBean> selectCircleBeans) {
        // The count given to the base class is the list size at construction, so the list must be
        // non-null here.
        super(context, layoutHelper, R.layout.adapter_select_circle, selectCircleBeans.size(), 106);
        beans = selectCircleBeans;
        this.context = context;
        itemSize = calculateItemSize();
    }

    // 三列布局：屏幕宽度减去两侧边距和两个间距后的单项宽度
    private int calculateItemSize() {
        int width = ScreenUtils.getScreenWidth(context);
        int magine = ScreenUtils.dp2px(context, 28.0F);
        int grap = ScreenUtils.dp2px(context, 40.0F);
        // Example: a 1080 px screen at density 3 gives margins of 84 and gaps of 120. That leaves
        // 1080 - 168 - 240 = 672, so each item is 224 px; integer division drops any remainder.
        int allLength = width - magine * 2 - grap * 2;
        return allLength / 3;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        final SelectCircleBean.ResultBean selectCircleBean = beans.get(position);
        ImageView src = holder.getView(R.id.src);
        ImageView selectStatus = holder.getView(R.id.select_status);
        TextView name = holder.getView(R.id.name);
        name.setText(selectCircleBean.getCommunityName());
        String mainImgUrl = selectCircleBean.getMainImgUrl();
        // Asks for the image at the square size computed once in the constructor.
        mainImgUrl = ImageUrlUtils.getResizedUrl(mainImgUrl, itemSize, itemSize);
        com.bumptech.glide.Glide.with(context).load(mainImgUrl)
                .into(src);
        // Set on every bind because views are reused for other positions; the listener reads it to
        // pick the bean to toggle.
        src.setTag(R.id.tag_first, position);
        // Border and check mark are both driven by the same select flag, so a rebind after a
        // toggle updates both.
        src.setBackgroundResource(selectCircleBean.isSelect() ? R.drawable.cornors_main_stroke10 : R.drawable.cornors_transparent);
        selectStatus.setImageResource(R.drawable.ic_label_check);
        selectStatus.setVisibility(selectCircleBean.isSelect() ? View.VISIBLE : View.GONE);
        src.setOnClickListener(clickListener);
        ViewGroup.LayoutParams layoutParams = src.getLayoutParams();
        layoutParams.width = layoutParams.height = itemSize;
        src.setLayoutParams(layoutParams);
    }


    /**
     * Returns a new list holding the selected beans in list order. It is empty when the list is
     * null or nothing is selected.
     */
    public List<SelectCircleBean.ResultBean> getSelected() {
        List<SelectCircleBean.ResultBean> selectCircleBeans = new ArrayList<>();
        if (beans == null) {
            return selectCircleBeans;
        }
        for (int i = 0; i < beans.size(); i++) {
            SelectCircleBean.ResultBean selectCircleBean = beans.get(i);
            if (selectCircleBean.isSelect()) {
                selectCircleBeans.add(selectCircleBean);
            }
        }
        return selectCircleBeans;
    }
}
