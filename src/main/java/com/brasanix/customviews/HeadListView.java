/*
 * Shows a row of overlapping head images inside a RelativeLayout, with each child's left margin
 * one fixed step further than the last so they stack. loadHeads reuses the children already
 * present, inflates only the missing ones, hides any surplus and loads one resized image per
 * visible child through Glide. arrangeChildren re-applies the size and step to the leading visible
 * children. Both methods hide the container when there is nothing to show.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;

import java.util.List;

/**
 * 头像组合容器，子view为依次左移层叠排列的圆形头像
 */
public class HeadListView extends RelativeLayout{

    public HeadListView(@NonNull Context context) {
        this(context, null);
    }
    public HeadListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public HeadListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * 加载布局
     * @param heads 头像地址列表，为空时不展示
     * @param viewId 子view的布局id
     * @param margins 子view依次移位的左边距(px)
     * @param childSize 子view宽高(px)
     */
    public void loadHeads(List<String> heads, @LayoutRes int viewId, int margins, int childSize){
        // A null or empty list hides the whole container but leaves the existing children in
        // place, so a later non-empty call can reuse them.
        if(heads==null||heads.size()<=0){
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        int headCount = heads.size();
        int childCount = getChildCount();
        // With 5 heads and 3 children this is 2, so two views are added; with 3 heads and 5
        // children it is negative, so children 3 and 4 are hidden instead. Equal counts do
        // neither.
        int addCount = headCount-childCount;
        if(addCount>0){
            // New views continue the offset after the existing ones: with 3 children and a 20px
            // step, the first added view gets a left margin of 60px.
            for(int i=0; i<addCount; i++){
                CircleImageView headView = (CircleImageView) LayoutInflater.from(getContext()).inflate(viewId,null);
                // Inflating with a null root leaves the view without layout params, so it is added
                // first. addView gives it RelativeLayout's default params, which the next lines
                // then resize.
                addView(headView);
                headView.setBorderWidth(DensityUtils.dp2px(getContext(),1.0F));
                headView.getLayoutParams().width = childSize;
                headView.getLayoutParams().height = childSize;
                ((LayoutParams)headView.getLayoutParams()).setMargins((childCount+i)*margins, 0, 0, 0);
            }
        }else{
            for(int i=headCount; i<getChildCount(); i++){
                getChildAt(i).setVisibility(GONE);
            }
        }

        // Every head is reloaded on each call, including reused children, which keep the size and
        // margin they were created with. A failed load shows the default head drawable.
        for(int i=0; i<headCount; i++){
            CircleImageView headView = (CircleImageView) getChildAt(i);
            headView.setVisibility(VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(getContext()).load(ImageUrlUtils.resizeUrl(heads.get(i),childSize,childSize));
            request.error(R.drawable.icon_default_head);
            request.into(headView);
        }
    }




    /**
     * 排版组合容器中的子view，遇到隐藏的子view即停止
     * @param margins 子view依次移位的左边距(px)
     * @param childSize 子view宽高(px)
     */
    public void arrangeChildren(int margins, int childSize){
        int count = getChildCount();

        if(count==0){
            setVisibility(View.GONE);
            return;
        }
        setVisibility(VISIBLE);

        // With a 15px step, child 2 gets a 30px left margin. The loop stops at the first GONE
        // child, matching loadHeads, which hides only a trailing run. Any children after that one
        // keep their old params.
        for(int i=0; i<count; i++){
            View childView = getChildAt(i);
            if(childView.getVisibility()==GONE){
                return;
            }
            childView.getLayoutParams().width = childSize;
            childView.getLayoutParams().height = childSize;
            ((LayoutParams)childView.getLayoutParams()).setMargins(i*margins, 0, 0, 0);
        }
    }


}
