/*
 * Builds a horizontal bar of equal-width tabs, each inflated from item_tab with an icon, a title
 * and a badge view. Callers set the data and styling first with setData, setImageSize and
 * setTextStyle, then call build. build creates the children and fills the textViews, imageViews
 * and dotViews lists that later methods read by index. A tab click only reports its index through
 * OnItemClickListener, and the caller highlights the new tab with setSelectStyle. updateIconSkin
 * puts a given drawable on one of the first five tabs, and the badge methods show a count or a
 * plain dot.
 */
package com.brasanix.zimeihui.views;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.tools.log.Logger;
import com.brasanix.zimeihui.R;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutView extends LinearLayout {

    // tab文字
    private String[] tabTexts;
    // 图片
    private int[] imageResIds;

    // 图片宽度
    private int imageWidth;
    // 图片高度
    private int imageHeight;

    private int textSize;
    private int textColor;
    private int selectedTextColor;

    // 记录当前的index
    private int currentIndex = 0;

    /**
     * Filled by build in tab order, so index i in each list is the i-th tab. The lists are null
     * before the first build, and setBadgeCount checks for that.
     */
    private List<TextView> textViews;
    private List<ImageView> imageViews;
    private List<TextView> dotViews;

    private Context context;

    //图片资源为空,空出空间的宽度.
    private int emptyImageWidth;
    /**
     * Used in place of imageWidth and imageHeight for tabs whose title is empty, so a tab without
     * a title shows a larger 42 dp icon.
     */
    private int emptyImageHeight;

    public TabLayoutView(Context context) {
        this(context,null);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TabLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // setImageSize needs this.context, so the assignment above must come first; the default
        // icon size is 22×22 dp.
        setImageSize(22, 22);
        // 图片为空,用于占位
        emptyImageWidth = dipToPx(context, 42);
        emptyImageHeight = dipToPx(context, 42);
    }

    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public void setOnItemOnclickListener(OnItemClickListener onItemOnclickListener) {
        this.onItemClickListener = onItemOnclickListener;
    }

    /**
     * Only stores the arrays and the start index, and nothing is redrawn until build. imgs needs
     * at least as many entries as tabtxts, because build indexes both by the same i.
     */
    public void setData(String[] tabtxts, int[] imgs ,int currentIndex) {
        this.tabTexts = tabtxts;
        this.imageResIds = imgs;
        this.currentIndex=currentIndex;

    }

    /**
     * 修改tab的标志icon.
     */
    public void updateIconSkin(String keyStr, StateListDrawable drawable) {
        if (TextUtils.isEmpty(keyStr) || drawable==null)
            return;
        Logger.debug("sbKey", "updateIconSkin => key =>" + keyStr);
        // keyStr has the form name-width-height. Example: "left2-60-40" sets the second tab's icon
        // to 60×40 px, with no dp conversion, and hides that tab's title. Names other than left1
        // to left5 are ignored.
        String[] arr = keyStr.split("-");
        String key = arr[0];//如左一left1,左二left2.
        int width = Integer.valueOf(arr[1]);
        int height = Integer.valueOf(arr[2]);
        if ("left1".equals(key)) {
            // 更新对于imageview的大小标志.
            LayoutParams imglp = (LayoutParams) imageViews.get(0).getLayoutParams();
            imglp.width = width;
            imglp.height = height;
            imageViews.get(0).setImageDrawable(drawable);
            textViews.get(0).setVisibility(GONE);
        } else if ("left2".equals(key)){
            // 更新对于imageview的大小标志.
            LayoutParams imglp = (LayoutParams) imageViews.get(1).getLayoutParams();
            imglp.width = width;
            imglp.height = height;
            imageViews.get(1).setImageDrawable(drawable);
            textViews.get(1).setVisibility(GONE);
        } else if ("left3".equals(key)) {
            // 更新对于imageview的大小标志.
            LayoutParams imglp = (LayoutParams) imageViews.get(2).getLayoutParams();
            imglp.width = width;
            imglp.height = height;
            imageViews.get(2).setImageDrawable(drawable);
            textViews.get(2).setVisibility(GONE);
        } else if ("left4".equals(key)) {
            // 更新对于imageview的大小标志.
            LayoutParams imglp = (LayoutParams) imageViews.get(3).getLayoutParams();
            imglp.width = width;
            imglp.height = height;
            imageViews.get(3).setImageDrawable(drawable);
            textViews.get(3).setVisibility(GONE);

        } else if ("left5".equals(key)) {
            // 更新对于imageview的大小标志.
            LayoutParams imglp = (LayoutParams) imageViews.get(4).getLayoutParams();
            imglp.width = width;
            imglp.height = height;
            imageViews.get(4).setImageDrawable(drawable);
            textViews.get(4).setVisibility(GONE);
        }
    }

    public void setImageSize(int imgwidth, int imgheight) {
        // 转换图片单位
        this.imageWidth = dipToPx(context, imgwidth);
        this.imageHeight = dipToPx(context, imgheight);
    }

    public void setTextStyle(int txtsize, int txtColor, int txtSelectedColor) {
        // textSize goes to TextView.setTextSize, so it is in sp. The colors are resource ids,
        // resolved in setSelectStyle, where 0 means the color is left unchanged.
        textSize = txtsize;
        textColor = txtColor;
        selectedTextColor = txtSelectedColor;
    }

    public void build() {
        // 初始化
        removeAllViews();
        this.textViews = new ArrayList<>();
        this.imageViews = new ArrayList<>();
        this.dotViews = new ArrayList<>();
        this.setOrientation(HORIZONTAL);

        LinearLayout.LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1.0f;
        lp.gravity = Gravity.CENTER;

        //文字margin属性
        LinearLayout.LayoutParams txtlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txtlp.gravity = Gravity.CENTER;

        //小红点
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT,-1);

        int size = tabTexts.length;
        for (int i = 0; i < size; i++) {

            // 根据布局文件item_tab.xml生成View对象
            View rl = LinearLayout.inflate(this.getContext(), R.layout.item_tab, null);
            // 图片属性
            //当text为空的情况.image的宽高设为统一的大小.
            int weight=0;
            int height=0;
            // Example on a density 3.0 screen with the default 22 dp size: a tab with a title gets
            // a 66×66 px icon, and an empty title gets 42 dp, which is 126×126 px.
            if(!TextUtils.isEmpty(tabTexts[i])){
                weight=imageWidth;
                height=imageHeight;
            }else{
                weight=emptyImageWidth;
                height=emptyImageHeight;
            }
            LinearLayout.LayoutParams imglp = new LayoutParams(weight, height);
            imglp.gravity = Gravity.CENTER;
            // 获取图片, 并设置imageview属性
            ImageView imageView = (ImageView) rl.findViewById(R.id.avatar);
            imageView.setLayoutParams(imglp);
            imageView.setImageResource(imageResIds[i]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // 设置文字
            TextView textView = (TextView) rl.findViewById(R.id.tv_tab_title);
            textView.setText(tabTexts[i]);
            // 文字放在图片下面, 所以设置margin.
            txtlp.setMargins(0, dipToPx(context, 2), 0, 0);
            textView.setLayoutParams(txtlp);
            textView.setTextSize(textSize);

            final RelativeLayout prl = (RelativeLayout) rl.findViewById(R.id.tab_rl);

            //获取小红点控件
            TextView tvDot = (TextView) rl.findViewById(R.id.redText);

            final int index = i;

            // The click target is the tab_rl container rather than the whole inflated view, and
            // the listener keeps this pass's index.
            prl.setOnClickListener(new TabItemClickListener(this,index));

            // 是否有文字, 没有就隐藏.

            if (!TextUtils.isEmpty(tabTexts[i])) {
                textView.setVisibility(VISIBLE);
            } else {
                textView.setVisibility(GONE);
            }

            // 添加到上一层的容器中
            this.addView(rl, lp);
            textViews.add(textView);
            imageViews.add(imageView);
            dotViews.add(tvDot);
        }
        /**
         * 设置刚开始的index==currentIndex
         */

        setSelectStyle(currentIndex);
    }

    public void setSelectStyle(int index) {
        // Loops over all tabs so the previously selected one is reset as well. An index outside 0
        // to size-1 leaves every tab unselected.
        int size = tabTexts.length;
        for (int i = 0; i < size; i++) {
            if (i == index) {
                if (selectedTextColor != 0)
                    this.textViews.get(i).setTextColor(context.getResources().getColor(selectedTextColor));
                imageViews.get(i).setSelected(true);
            } else {
                if (textColor != 0)
                    this.textViews.get(i).setTextColor(context.getResources().getColor(textColor));
                imageViews.get(i).setSelected(false);
            }
        }
    }

    /**
     * 打印小红点数字
     */
    public void setBadgeCount(int index, int count) {
        // Indices past the last tab, and calls before build, are ignored. Example: 7 shows "7"
        // with no padding, 120 shows "99+" with 2 dp of side padding, and 0 or less hides the
        // badge.
        if(dotViews==null || index>dotViews.size()-1) return;
        if (count > 0) {
            dotViews.get(index).setVisibility(View.VISIBLE);
            if(count>99){
                dotViews.get(index).setPadding(dipToPx(getContext(),2f),0,dipToPx(getContext(),2f),0);
            }else{
                dotViews.get(index).setPadding(0,0,0,0);
            }
            dotViews.get(index).setText(count>99?"99+":count+"");
        } else {
            dotViews.get(index).setVisibility(View.GONE);
        }
    }

    /**
     * 控制小红点的显示与隐藏
     */
    public void setDotVisible(int index, int count) {
        // Shows the same badge view as an empty dot with no number. index must name an existing
        // tab after build has run.
        if (count > 0) {
            dotViews.get(index).setText("");
            dotViews.get(index).setVisibility(View.VISIBLE);
        } else {
            dotViews.get(index).setText("");
            dotViews.get(index).setVisibility(View.GONE);
        }
    }


    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    private int dipToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 22 dp at density 2.75
        // is 60.5, plus 0.5 gives 61 px.
        return (int) (dipValue * scale + 0.5f);
    }
}
