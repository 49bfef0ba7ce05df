/*
 * onViewCreated runs initView, then initData, then initEvent, so subclasses fill their views
 * before loading data and wiring listeners. The presenter is bound to the view rather than to the
 * fragment. onDestroyView hides loading, detaches the presenter and unbinds the views, and a
 * recreated view calls getPresenter() and attachView again. Loading and resource lookups for
 * IBaseView go through a BaseViewHelper.
 */
package com.telnono.lib.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base of the lib's MVP screens: inflates getLayoutId(), binds the views, attaches the
 * presenter from getPresenter() to mPresenter, then runs initView, initData and initEvent.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends RxHideFragment implements IBaseView {

    protected P mPresenter;
    private Unbinder unbinder;
    private final BaseViewHelper viewHelper = new BaseViewHelper();

    public abstract P getPresenter();

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result of super is not used; the layout comes only from getLayoutId().
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs on every view creation, so getPresenter() may hand back a new presenter or the same
        // one each time.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        viewHelper.hideLoading();
        // Detached in onDestroyView, unlike BaseBottomSheetDialog, which waits until onDestroy.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        viewHelper.showLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        viewHelper.hideLoading();
    }

    @Override
    public Drawable drawable(int drawable) {
        return BaseViewHelper.drawable(requireContext(), drawable);
    }

    @Override
    public String getText(TextView textView) {
        // Returns the field's text trimmed, so "  abc " comes back as "abc".
        return BaseViewHelper.getText(textView);
    }

    @Override
    public void setText(TextView textView, String text) {
        textView.setText(text);
    }

    @Override
    public int color(int color) {
        return BaseViewHelper.color(requireContext(), color);
    }
}
