/*
 * Shows a grid of selectable interest labels, each a round image with a name. It mirrors the
 * circle adapter but keys selection on each bean's flag field. A shared click listener finds the
 * bean through the position tag, flips its flag and rebinds that item. The rebind recolours the
 * ring and shows or hides the check mark, and getSelected collects the flagged beans.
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
import com.brasanix.customviews.CircleImageView;
import com.brasanix.login.R;
import com.brasanix.login.bean.SelectLabelBean;
import com.brasanix.tools.SafeClickListener;
import com.brasanix.tools.util.ImageUrlUtils;
import com.brasanix.tools.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectLabelAdapter extends BaseDelegateAdapter {
    /**
     * Package-private so the label click listener can toggle entries. It holds the caller's list,
     * not a copy.
     */
    List<SelectLabelBean.ResultBean> beans;
    private Context context;
    private int itemSize;
    private SafeClickListener clickListener = new SelectLabelClickListener(this);
    public SelectLabelAdapter(Context context, LayoutHelper layoutHelper, List<SelectLabelBean.ResultBean> selectCircleBeans) {
        // Reads the size at construction, so the list passed in must be non-null.
        super(context, layoutHelper, R.layout.adapter_select_label, selectCircleBeans.size(), 105);
        beans = selectCircleBeans;
        this.context = context;
        itemSize = calculateItemSize();

    }

    // 三列布局：屏幕宽度减去两侧边距和两个间距后的单项宽度
    private int calculateItemSize() {
        int width = ScreenUtils.getScreenWidth(context);
        int magine = ScreenUtils.dp2px(context, 28.0F);
        int grap = ScreenUtils.dp2px(context, 40.0F);
        // With a 1080 px screen at density 3 this is 1080 - 2*84 - 2*120 = 672, giving items of
        // 224 px each.
        int allLength = width - magine * 2 - grap * 2;
        return allLength / 3;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        final SelectLabelBean.ResultBean selectCircleBean = beans.get(position);
        CircleImageView src = holder.getView(R.id.src);
        ImageView selectStatus = holder.getView(R.id.select_status);
        TextView name = holder.getView(R.id.name);
        name.setText(selectCircleBean.getInterestName());
        // Sizing the image before loading means the view is already the square that the resized
        // URL was requested for.
        ViewGroup.LayoutParams layoutParams = src.getLayoutParams();
        layoutParams.width = layoutParams.height = itemSize;
        src.setLayoutParams(layoutParams);
        String interestImgurl = selectCircleBean.getInterestImgurl();
        interestImgurl = ImageUrlUtils.getResizedUrl(interestImgurl, itemSize, itemSize);
        com.bumptech.glide.Glide.with(context).load(interestImgurl)
                .into(src);
        // Refreshed on each bind, since a recycled view may have held another position.
        src.setTag(R.id.tag_first, position);
        // The ring colour marks a selected label; unselected labels get a transparent ring, so the
        // layout does not shift when toggled.
        src.setBorderColor(selectCircleBean.isFlag() ? context.getResources().getColor(R.color.color_ff412e) : context.getResources().getColor(R.color.transparent));
        selectStatus.setImageResource(R.drawable.ic_label_check);
        selectStatus.setVisibility(selectCircleBean.isFlag() ? View.VISIBLE : View.GONE);
        src.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // Reports the live list size instead of the count fixed at construction, and returns 0
        // when the list is null.
        return beans == null ? 0 : beans.size();
    }

    /**
     * Builds a fresh list of flagged beans in list order, empty when the list is null.
     */
    public List<SelectLabelBean.ResultBean> getSelected() {
        List<SelectLabelBean.ResultBean> selectCircleBeans = new ArrayList<>();
        if (beans == null) {
            return selectCircleBeans;
        }
        for (int i = 0; i < beans.size(); i++) {
            SelectLabelBean.ResultBean selectCircleBean = beans.get(i);
            if (selectCircleBean.isFlag()) {
                selectCircleBeans.add(selectCircleBean);
            }
        }
        return selectCircleBeans;
    }
}
