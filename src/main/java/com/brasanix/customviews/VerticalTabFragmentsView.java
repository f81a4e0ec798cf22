/*
 * Implements a horizontal LinearLayout with a tab list on the left and a fragment container on the
 * right, configured from XML attributes. The constructor reads the attributes and builds both
 * children. setData creates one fragment per bean by reflection, drops beans whose fragment cannot
 * be made, attaches the list adapter and selects tab 0. selectTab swaps fragments by hide, add and
 * show on the manager chosen by the user attribute, then marks the matching bean so the adapter
 * repaints the highlight. Row clicks are handled by a VerticalTabClickListener.
 */
package com.brasanix.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasanix.customviews.bean.VerticalTabFragmentsBean;
import com.brasanix.tools.SafeClickListener;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：左右结构，左侧为列表，右侧为对应的Fragment，目前仅支持左右结构
 * 可以在Fragment和Activity中使用
 */
public class VerticalTabFragmentsView extends LinearLayout {
    /**
     * 每种类型对应的Fragment类全名，按type下标取用
     */
    private String[] fragmentClasses;
    /**
     * 左侧宽度，单位为像素（由dp属性换算）
     */
    private int leftWidth;
    /**
     * 右侧宽度，单位为像素（由dp属性换算）
     */
    private int rightWidth;
    /**
     * 左侧是否按权重
     */
    private boolean leftWeighted;
    /**
     * 右侧是否按权重
     */
    private boolean rightWeighted;
    /**
     * 左侧权重
     */
    private int leftWeight;
    /**
     * 右侧权重
     */
    private int rightWeight;
    /**
     * 隶属关系的主体，分别是fragment和activity
     */
    private String hostType;
    /**
     * 点击高亮的背景色
     */
    private int selectColor;
    /**
     * 默认的背景色
     */
    private int defaultColor;
    /**
     * 点击高亮的字体颜色
     */
    private int selectFontColor;
    /**
     * 默认的字体颜色
     */
    private int defaultFontColor;
    /**
     * adapter布局
     */
    private int itemLayoutId;
    /**
     * This list is always child 0, and its adapter is replaced on each setData that reaches the
     * end.
     */
    private RecyclerView recyclerView;

    /**
     * 是否显示分隔线
     */
    private boolean showLine;
    /**
     * 用来显示单个Item的列表
     */
    private List<VerticalTabFragmentsBean> beans;
    /**
     * 在fragment中，宿主Fragment
     */
    private Fragment parentFragment;
    /**
     * After setData this list is parallel to beans: fragment i belongs to bean i, which selectTab
     * relies on when it indexes by tab position.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Holds the fragment currently shown; it is hidden in the next selectTab transaction.
     */
    Fragment selectedFragment;

    public VerticalTabFragmentsView(Context context) {
        this(context, null);
    }

    public VerticalTabFragmentsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the attributes and both children exist before any setData
     * call.
     */
    public VerticalTabFragmentsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalTabFragmentsView);

        // The attribute holds class names joined by '&'; for example "a.B&a.C" gives {"a.B",
        // "a.C"}, so a bean of type 1 gets a.C.
        String fragments = array.getString(R.styleable.VerticalTabFragmentsView_itemFragments);
        if (!TextUtils.isEmpty(fragments))
            fragmentClasses = fragments.split("&");

        // Widths are integer dp values used only when that side is not weighted; the default 0
        // gives that side no width.
        leftWidth = DensityUtils.dpToPx(getContext(), array.getInt(R.styleable.VerticalTabFragmentsView_leftWidth, 0));
        rightWidth = DensityUtils.dpToPx(getContext(), array.getInt(R.styleable.VerticalTabFragmentsView_rightWidth, 0));
        leftWeighted = array.getBoolean(R.styleable.VerticalTabFragmentsView_isLeftWeight, false);
        rightWeighted = array.getBoolean(R.styleable.VerticalTabFragmentsView_isRightWeight, false);

        // Both weights default to 1, so with both sides weighted the space is split evenly.
        leftWeight = array.getInt(R.styleable.VerticalTabFragmentsView_leftWeight, 1);
        rightWeight = array.getInt(R.styleable.VerticalTabFragmentsView_rightWeight, 1);

        hostType = array.getString(R.styleable.VerticalTabFragmentsView_user);

        selectColor = array.getColor(R.styleable.VerticalTabFragmentsView_adapterSelectColor, Color.BLUE);
        defaultColor = array.getColor(R.styleable.VerticalTabFragmentsView_adapterDefaultColor, Color.WHITE);
        selectFontColor = array.getColor(R.styleable.VerticalTabFragmentsView_adapterSelectFontColor, Color.RED);
        defaultFontColor = array.getColor(R.styleable.VerticalTabFragmentsView_adapterDefaultFontColor, Color.BLUE);

        itemLayoutId = array.getResourceId(R.styleable.VerticalTabFragmentsView_adapterLayoutId, -1);

        showLine = array.getBoolean(R.styleable.VerticalTabFragmentsView_isLine, true);

        // adapterLayoutId is mandatory: without it the constructor throws, so the view cannot be
        // created.
        if (itemLayoutId == -1)
            throw new RuntimeException("adapter layout null");
        array.recycle();

        initOrientation();
        initViews();
    }

    private void initOrientation() {
        setOrientation(HORIZONTAL);
    }

    /**
     * The container gets a fixed id because the fragment transactions in selectTab target it by
     * that id.
     */
    private void initViews() {
        if (getChildCount() > 0)
            removeAllViews();

        recyclerView = new RecyclerView(getContext());
        recyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.color_f9f9f9));

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // A weighted side takes width 0 plus its weight, so LinearLayout shares out the space;
        // with both weighted, weights 1 and 3 give the list a quarter and the container three
        // quarters.
        if (leftWeighted)
            recyclerView.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, leftWeight));
        else
            recyclerView.setLayoutParams(new LayoutParams(leftWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        addView(recyclerView);

        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setId(R.id.VerticalTabFragmentsViewFramLayoutId);
        if (rightWeighted)
            frameLayout.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, rightWeight));
        else
            frameLayout.setLayoutParams(new LayoutParams(rightWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        addView(frameLayout);
    }

    /**
     * Use this form when user is "fragment", since selectTab then needs this parent's child
     * fragment manager.
     */
    public boolean setData(List<VerticalTabFragmentsBean> verticalTabFragmentsBeans, Fragment fatherFragment) {
        parentFragment = fatherFragment;

        return setData(verticalTabFragmentsBeans);
    }

    /**
     * Returns true only when at least one fragment was made and tab 0 was selected. The caller's
     * list is edited in place, with beans whose fragment could not be made removed from it.
     */
    public boolean setData(List<VerticalTabFragmentsBean> verticalTabFragmentsBeans) {
        beans = verticalTabFragmentsBeans;

        // beans is assigned before these early returns, so getVerticalTabFragmentsBeans returns
        // the passed list even when false comes back.
        if (verticalTabFragmentsBeans == null || verticalTabFragmentsBeans.isEmpty())
            return false;

        if (fragmentClasses == null || fragmentClasses.length <= 0)
            return false;

        // Collects, in ascending order, the indices of beans that got no fragment.
        List<Integer> bit = new ArrayList<>();
        fragments.clear();
        int size = verticalTabFragmentsBeans.size();
        for (int i = 0; i < size; i++) {
            Fragment fragment = createFragment(verticalTabFragmentsBeans.get(i));
            if (fragment == null) {
                bit.add(i);
            } else {
                fragments.add(fragment);
            }
        }

        // Removing from the highest index down keeps the lower stored indices valid. For example,
        // failures at 1 and 3 out of five beans remove 3 and then 1, leaving beans 0, 2 and 4
        // matched to fragments 0, 1 and 2. intValue() picks remove(int) over remove(Object).
        for (int i = bit.size() - 1; i >= 0; i--) {
            verticalTabFragmentsBeans.remove(bit.get(i).intValue());
        }

        beans = verticalTabFragmentsBeans;
        if (beans.size() <= 0)
            return false;

        // 设置适配器
        recyclerView.setAdapter(createAdapter(verticalTabFragmentsBeans));

        // 定位第一个
        selectTab(0);

        return true;
    }

    public void selectTab(int position) {
        FragmentManager fm;
        // Any user value other than "fragment", including "activity", uses the activity's support
        // fragment manager, so the context must then be an AppCompatActivity.
        if (hostType.equals("activity")) {
            fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        } else if (hostType.equals("fragment")) {
            if (parentFragment == null)
                throw new RuntimeException("fatherFragment null");

            fm = parentFragment.getChildFragmentManager();
        } else {
            fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        }

        FragmentTransaction ft = fm.beginTransaction();

        Fragment fragment = fragments.get(position);

        // A fragment is added on its first selection and only shown after that, so a hidden
        // fragment keeps its view; the previous selection is hidden in the same transaction.
        if (!fragment.isAdded()) { // 先判断是否被add过
            if (selectedFragment != null)
                ft.hide(selectedFragment).add(R.id.VerticalTabFragmentsViewFramLayoutId, fragment);
            else
                ft.add(R.id.VerticalTabFragmentsViewFramLayoutId, fragment);
        } else {
            if (selectedFragment != null)
                ft.hide(selectedFragment).show(fragment);
            else
                ft.show(fragment);
        }

        selectedFragment = fragment;

        try {
            // commitAllowingStateLoss lets the switch go through even after the host has saved its
            // state.
            ft.commitAllowingStateLoss();

            // The highlight moves only when the commit call returned without throwing.
            updateSelection(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every bean's flag, then sets the one at position, leaving exactly one selected, and
     * redraws all rows.
     */
    private void updateSelection(int position) {
        for (VerticalTabFragmentsBean verticalTabFragmentsViewBean : beans) {
            verticalTabFragmentsViewBean.setSelected(false);
        }

        beans.get(position).setSelected(true);

        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private ItemAdapter createAdapter(List<VerticalTabFragmentsBean> verticalTabFragmentsBeans) {
        ItemAdapter itemAdapter = new ItemAdapter(verticalTabFragmentsBeans);
        // One listener object serves every row; rows identify themselves through the position tag
        // set in onBindViewHolder.
        itemAdapter.setClickListener(new VerticalTabClickListener(this));
        return itemAdapter;
    }

    /**
     * Returns null when the bean's type has no class entry or when reflection fails. The class
     * needs a no-argument constructor, and the bean's bundle becomes its arguments.
     */
    private Fragment createFragment(VerticalTabFragmentsBean verticalTabFragmentsBean) {
        if (verticalTabFragmentsBean.getType() >= fragmentClasses.length)
            return null;

        Fragment mFragment = null;

        String className = fragmentClasses[verticalTabFragmentsBean.getType()];
        try {
            Class mClass = Class.forName(className);
            mFragment = (Fragment) mClass.newInstance();
            mFragment.setArguments(verticalTabFragmentsBean.getBundle());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return mFragment;
    }

    /**
     * Returns the internal list itself, in the same order as the beans.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public List<VerticalTabFragmentsBean> getVerticalTabFragmentsBeans() {
        return beans;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View lineView;

        public ViewHolder(View itemView) {
            super(itemView);

            bindViews(itemView);
        }

        /**
         * Forces left-aligned, vertically centred text with 15 dp of left padding, whatever the
         * item layout says. The layout must contain R.id.name, while R.id.line may be absent.
         */
        private void bindViews(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
            nameView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            nameView.setPadding(ScreenUtils.dpToPx(VerticalTabFragmentsView.this.getContext(), 15.0F), 0, 0, 0);
            lineView = view.findViewById(R.id.line);
        }
    }

    /**
     * Reads the outer view's colours and showLine; after setData its list is the same object as
     * the outer beans.
     */
    protected class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<VerticalTabFragmentsBean> beans;
        private SafeClickListener clickListener;

        public ItemAdapter(List<VerticalTabFragmentsBean> verticalTabFragmentsBeans) {
            beans = verticalTabFragmentsBeans;
        }

        public void setClickListener(SafeClickListener onToolClickListener) {
            clickListener = onToolClickListener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so its root layout params are dropped and
            // RecyclerView assigns its own defaults.
            View v = LayoutInflater.from(VerticalTabFragmentsView.this.getContext()).inflate(itemLayoutId, null);
            ViewHolder viewHolder = new ViewHolder(v);

            if (clickListener != null)
                viewHolder.itemView.setOnClickListener(clickListener);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            VerticalTabFragmentsBean bean = beans.get(position);

            if (holder.nameView != null)
                holder.nameView.setText(bean.getName());
            // With showLine on, every row but the last shows its divider; with four tabs, rows 0
            // to 2 show it and row 3 hides it.
            if (showLine) {
                if (holder.lineView != null)
                    holder.lineView.setVisibility(position == getItemCount() - 1 ? GONE : VISIBLE);
            } else if (holder.lineView != null) {
                holder.lineView.setVisibility(GONE);
            }

            // The shared click listener reads this tag to learn which row was tapped.
            holder.itemView.setTag(position);
            // Selected rows get the select background, the select font colour and bold type; all
            // other rows get the defaults.
            holder.itemView.setBackgroundColor(bean.isSelected() ? selectColor : defaultColor);
            holder.nameView.setTextColor(bean.isSelected() ? selectFontColor : defaultFontColor);
            holder.nameView.setTypeface(bean.isSelected() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until a list is supplied.
            return beans == null ? 0 : beans.size();
        }
    }
}
