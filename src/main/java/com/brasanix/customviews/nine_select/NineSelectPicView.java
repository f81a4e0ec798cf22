/*
 * Lays out items as a grid of count square cells per row inside the configured padding, with item
 * and add-button classes loaded by name through reflection. The first onMeasure with a nonzero
 * width fixes contentWidth and the cell size, then appends the add button; until then showAddView
 * and onLayout do nothing. itemViews is kept in the same order as the children, so code here and
 * in the listeners maps a child index to its item. Touches go to PicTouchListener for dragging and
 * through gestureDetector to PicGestureListener for long press and tap.
 */
package com.brasanix.customviews.nine_select;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brasanix.customviews.R;
import com.brasanix.tools.util.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class NineSelectPicView extends ViewGroup {
    private String itemClassName;
    private String addClassName;
    /**
     * Parallel to the child list: addItem and removeItemView change both at the same index.
     */
    List<NineItemView> itemViews = new LinkedList<>();
    private OnSelectPicTagListener selectPicTagListener;
    /**
     * Receives taps from PicGestureListener, type 2 for a selected item and 3 otherwise; items
     * themselves get weightListener instead.
     */
    NineItemView.OnWeightClickListener weightClickListener;

    //设置配置的数据
    private int count;
    private int maxItemCount;
    private int crossInterval; //横向间距
    private int columnInterval; //竖直间距
    private int padding;// 默认的padding
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    //是否默认显示添加按钮，以及添加按钮的 item
    private boolean defaultAddWeight;
    private NineItemView addItemView;

    private Context context;
    private int itemWidth;
    private int itemHeight;
    /**
     * Shifts the first row down; with contentBottom it bounds the band where onDown accepts a
     * press.
     */
    int topMargin; //顶部padding
    int contentBottom; //内容最后的bottom
    private int rowTop = 0;
    private int columnLeft = 0;


    private NineItemView.OnWeightClickListener weightListener = new ItemWeightClickListener(this);
    private int contentWidth;
    private int contentHeight;
    private View.OnTouchListener touchListener = new PicTouchListener(this);
    private GestureDetector.SimpleOnGestureListener gestureListener = new PicGestureListener(this);
    GestureDetector gestureDetector;
    /**
     * Set by a long press on an unselected item and cleared on the next up or cancel; origin
     * fields keep its bounds at pickup, drag fields are the base that move offsets are added to.
     */
    View dragView;
    View selectedView;
    int originTop, originLeft, originRight, originBottom;
    int dragTop, dragLeft, dragRight, dragBottom; // 拖拽的图片的坐标
    float touchDownX, touchDownY;

    public NineSelectPicView(Context context) {
        this(context, null);
    }

    public NineSelectPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineSelectPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.NineSelectPicView);
        defaultAddWeight = a.getBoolean(R.styleable.NineSelectPicView_isDefaultAddWeight, true);
        count = a.getInt(R.styleable.NineSelectPicView_count, 3);
        // Values outside 2 to 5 fall back to 3 columns.
        if (count < 2 || count > 5) {
            //一行最多5个
            count = 3;
        }
        //这个标明多少个元素
        maxItemCount = a.getInt(R.styleable.NineSelectPicView_maxItemCount, 9);
        crossInterval = DensityUtils.dpToPx(this.context, a.getInt(R.styleable.NineSelectPicView_crossInterval, 10));
        // Read as a plain int with no dp conversion; -1 or less falls back to crossInterval, which
        // is already in px.
        columnInterval = a.getInt(R.styleable.NineSelectPicView_columnInterval, -1);
        if (columnInterval <= -1) {
            //默认值等于横向值
            columnInterval = crossInterval;
        }
        itemClassName = a.getString(R.styleable.NineSelectPicView_itemPackageStr);
        if (TextUtils.isEmpty(itemClassName)) {
            // These names are instantiated in createItemView, so the class needs an accessible
            // no-argument constructor.
            itemClassName = "com.brasanix.customviews.nine_select.DefaultNineItemView";
        }
        addClassName = a.getString(R.styleable.NineSelectPicView_addPackageStr);
        if (TextUtils.isEmpty(addClassName)) {
            addClassName = "com.brasanix.customviews.nine_select.NineAddView";
        }
        //最外层的 padding      px
        padding = (int) a.getDimension(R.styleable.NineSelectPicView_mPadding,0);
        // getDimension yields px; each side falls back to the shared padding.
        paddingLeft = (int) a.getDimension(R.styleable.NineSelectPicView_mPaddingLeft,padding);
        paddingRight = (int) a.getDimension(R.styleable.NineSelectPicView_mPaddingRight,padding);
        paddingTop= (int) a.getDimension(R.styleable.NineSelectPicView_mPaddingTop,padding);
        paddingBottom = (int) a.getDimension(R.styleable.NineSelectPicView_mPaddingBtoom,padding);
        a.recycle();

        // The touch listener passes every event to gestureDetector, which is built on the next
        // line, still inside the constructor.
        setOnTouchListener(touchListener);
        gestureDetector = new GestureDetector(this.context, gestureListener);

    }

    /**
     * 添加按钮尚未加入时，将其添加到最后
     */
    final void showAddView() {
        // contentWidth stays 0 until onMeasure computes it, so calls before the first measure are
        // ignored.
        if (contentWidth == 0) {
            return;
        }
        if (defaultAddWeight) {
            if (addItemView == null) {
                // Created once and reused on later calls.
                addItemView = createItemView(addClassName);
            }
            View v = addItemView.createView(context);
            int i = indexOfChild(v);
            // The add button is appended only when the view from createView is not already a
            // child.
            if (i == -1) {
                addItem(addItemView, -1);
            }
        }
    }

    void removeItemView(View view) {
        // The child index is used to remove the matching item, relying on both lists sharing
        // order; a view that is not a child is ignored.
        int i = indexOfChild(view);
        if (i != -1) {
            removeView(view);
            itemViews.remove(i);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //contentwidth 为0 说明不需要显示
        if (contentWidth == 0) {
            return;
        }

        int childCount = itemViews.size();
        rowTop = topMargin + paddingTop;
        // Rows start where (i + 1) % count == 1, that is i = 0, 3, 6 for count 3; with paddingLeft
        // 10, cell 100 and crossInterval 20 the columns fall at 10, 130 and 250, and each later
        // row moves down by itemHeight + columnInterval.
        for (int i = 0; i < childCount; i++) {
            if ((i + 1) % count == 1) {
                // 换行
                rowTop += i == 0 ? 0 : itemHeight + columnInterval;
                columnLeft = paddingLeft;
            } else {
                columnLeft = columnLeft + itemWidth + crossInterval;
            }

            NineItemView weight = itemViews.get(i);
            View itemView = weight.getItemView();
            // Moving each child to the end in list order leaves the child order equal to itemViews
            // order once the loop ends, which the index lookups in the gesture listener depend on.
            bringChildToFront(itemView);
            //标注当前的位置
            itemView.setTag(R.id.tag_one, i);
            itemView.layout(columnLeft, rowTop, columnLeft + itemWidth, rowTop + itemHeight);

            // itemHeight equals itemWidth, so this right edge matches the one given to the view.
            weight.layoutItem(columnLeft, rowTop, columnLeft + itemHeight, rowTop + itemHeight);
        }
        // With no items this is still one cell plus spacing below the start row; the listener
        // hears it on every layout pass.
        contentBottom = rowTop + itemHeight + columnInterval;//获取其底端的位置
        if (selectPicTagListener != null) {
            //通知底部位置改变
            selectPicTagListener.onBottomChanged(contentBottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure with a nonzero width sets the cell size, so later width changes
        // keep it; a zero width returns before children are measured.
        if (contentWidth == 0) {
            contentWidth = getMeasuredWidth() - paddingLeft - paddingRight;
            if (contentWidth == 0) {
                return;
            }
            contentHeight = getMeasuredHeight() - paddingTop - paddingBottom;
            // Example: contentWidth 340, count 3, crossInterval 20 gives (340 - 40) / 3 = 100 px,
            // with the float result truncated.
            itemWidth = (int) ((Float.valueOf(contentWidth) - (count - 1) * crossInterval) / count);
            itemHeight = itemWidth;
            // contentWidth is set by now, so showAddView can append the add button, and
            // requestLayout then places it.
            showAddView();
            requestLayout();
        }
        // Each child fills one cell, as onLayout places it.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        requestLayout();
    }

    private NineItemView createItemView(String packagePath) {
        NineItemView nineItemView = null;
        try {
            //通过反射初始化 自定义的图片View
            Class<?> clazz = Class.forName(packagePath);
            nineItemView = (NineItemView) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        if (nineItemView == null) {
            throw new RuntimeException("请配置有效的item weight");
        }
        return nineItemView;
    }

    public void setOnWeightClickListener(NineItemView.OnWeightClickListener listener) {
        this.weightClickListener = listener;
    }

    public void setOnSelectPicTagListener(OnSelectPicTagListener listener) {
        this.selectPicTagListener = listener;
    }

    //index 表示在第几个位置添加  =-1 为直接添加后边
    private void addItem(NineItemView nineItemView, int index) {
        // Items get the internal listener, so a type 1 click removes them through removeItemView.
        nineItemView.setWeightClickListener(weightListener);
        View itemView = nineItemView.createView(context);

        if (index == -1) {
            addView(itemView);
            itemViews.add(nineItemView);
        } else {
            addView(itemView, index);
            itemViews.add(index, nineItemView);
        }
    }

    public int getTopMargin() {
        return topMargin;
    }

    public interface OnSelectPicTagListener {
        void onBottomChanged(int contentBottom);//底部改变回调
    }

    /**
     * 查找触摸点所在的子 View
     */
    View findClickedView(MotionEvent e) {
        // Returns the first child in child order whose bounds strictly contain the point, so a
        // touch exactly on an edge or in a gap gives null.
        float x = e.getX();
        float y = e.getY();
        View clickedView = null;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (x > childAt.getLeft() && x < childAt.getRight() && y > childAt.getTop() && y < childAt.getBottom()) {
                clickedView = childAt;
                break;
            }
        }
        if(clickedView == null){
            //没有点击到图片
            return null;
        }
        if (indexOfChild(clickedView) == -1) {
            return null;
        } else {
            return clickedView;
        }
    }
}
