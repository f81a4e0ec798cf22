/*
 * Fragment that inflates its layout from getLayoutId and calls loadData every time the
 * user-visible hint is true while its view exists, not just once; becoming invisible after a load
 * calls onInvisible. For example, hint true runs loadData, hint false then runs onInvisible, and
 * hint true again runs loadData a second time.
 */
package com.brasanix.zimeihui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>
 * 懒加载Fragment：<br/>
 * 子类需实现 {@link #getLayoutId()}、{@link #loadData()}<br/>
 * 可根据需要复写{@link #init()}， {@link #onInvisible()}
 * </p>
 *
 */

public abstract class LazyLoadFragment extends BaseFragment {

    /**
     * 日志标签
     */
    protected final String tag = "LazyLoadFragment";

    private View rootView;// 根View

    /**
     * 是否已生成视图。
     */
    protected boolean viewCreated = false;
    /**
     * 是否已加载数据。
     */
    protected boolean dataLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Runs the BaseFragment setup (optional ImmersionBar, application context) first; its
        // return value is discarded because this class inflates its own root.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // viewCreated must be true before loadIfVisible, or its early return would skip the first
        // load.
        viewCreated = true;
        init();
        loadIfVisible();
        return rootView;
    }

    /**
     * 供子类复写的初始化方法，在视图生成后调用。
     */
    public void init() {
    }

    /**
     * 返回Fragment的布局资源id
     *
     * @return res id
     */
    protected abstract int getLayoutId();

    /**
     * 可见状态变化时，视图已生成则检查是否需要加载数据。
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    /**
     * 判断是否可见<br/>
     * -> 可见则调用{@link #loadData()}。<br/>
     * -> 不可见且之前加载过数据，则调用{@link #onInvisible()}。
     */
    private void loadIfVisible() {
        if (!viewCreated) {// 视图尚未生成
            return;
        }
        if (getUserVisibleHint()) {
            loadData();
            dataLoaded = true;
        } else {
            // Only after a load has happened, so a fragment that starts out hidden gets no
            // onInvisible before any data.
            if (dataLoaded) {
                onInvisible();
            }
        }
    }

    /**
     * 供子类复写，变为不可见时调用。
     */
    protected void onInvisible() {
    }

    /**
     * 供子类复写的加载数据抽象方法<br/>
     */
    protected abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags reset so a later onCreateView treats the new view as fresh;
        // setUserVisibleHint calls in between do nothing because of the viewCreated check.
        viewCreated = false;
        dataLoaded = false;
    }
}
