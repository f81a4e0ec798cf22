/*
 * Base Fragment that keeps the application Context and, only when presenterEnabled is true,
 * creates and initialises an ImmersionBar for the status bar in onCreateView and destroys it in
 * onDestroy.
 */
package com.brasanix.zimeihui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
public class BaseFragment extends Fragment {
    // context对象
    private Context context;
    // 状态栏处理对象，仅在presenterEnabled为true时创建
    protected ImmersionBar presenter;
    // 是否启用presenter，默认关闭
    public boolean presenterEnabled = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // presenterEnabled is read here, so a subclass must set it before onCreateView runs, for
        // example in its constructor or a field initializer.
        initPresenter();
        // The application context outlives the activity, so holding it in a field does not keep
        // the activity alive.
        context = getActivity().getApplicationContext();
        // The base Fragment returns null here, so this class shows no view itself; subclasses that
        // need one inflate their own.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void initPresenter(){
        if (presenterEnabled){
            presenter = ImmersionBar.with(this);
            presenter.init();
        }
    }

    // 这个方法是Fragment的生命周期函数
    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null when presenterEnabled was false, so this guard avoids a
        // NullPointerException.
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
