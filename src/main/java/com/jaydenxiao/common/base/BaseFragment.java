/*
 * Builds each tab's view and, when the subclass names presenter and model types, their instances,
 * handing the presenter the host activity before the subclass's own setup runs. Teardown is split
 * across two callbacks: view bindings are released in onDestroyView, while the presenter's
 * requests are cleared only in onDestroy.
 */
package com.jaydenxiao.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jaydenxiao.common.commonutils.TUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's tabs: inflates the layout, binds its views, then obtains presenter and model
 * through TUtil. initPresenter always runs before initView.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    /**
     * Null when the type argument is missing or can't be instantiated, because TUtil gives null
     * then, so every use must check it.
     */
    public T mPresenter;
    public E mModel;
    private Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        bind = ButterKnife.bind(this, rootView);
        // TUtil reads the concrete class's direct generic superclass, so index 0 must be the
        // presenter type and index 1 the model type there.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            // Set before initPresenter, so a presenter's setVM and onStart can already use the
            // context.
            mPresenter.mContext = this.getActivity();
        }
        initPresenter();
        initView();
        return rootView;
    }

    //获取布局文件
    protected abstract int getLayoutResource();

    //简单页面无需mvp就不用管此方法即可,完美兼容各种实际场景的变通
    public abstract void initPresenter();

    //初始化view
    protected abstract void initView();

    /**
     * 通过Class跳转界面
     **/
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references; a later onCreateView binds afresh.
        bind.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Clears the presenter's RxManager, ending requests that would otherwise call back
            // into a destroyed fragment.
            mPresenter.onDestroy();
        }
    }
}
