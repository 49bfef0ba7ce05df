/*
 * onCreateView inflates getLayoutId(), binds the ButterKnife views and attaches the presenter from
 * getPresenter(), and onViewCreated then runs initView and initEvent, with no initData step.
 * onStart stretches the sheet to the screen height less topOffset and opens it expanded.
 * onDestroyView hides loading and unbinds the views, but the presenter stays attached until
 * onDestroy. The IBaseView calls are handed to a BaseViewHelper.
 */
package com.telnono.lib.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet base of the lib's MVP screens, opened by route and shown with
 * show(FragmentManager, tag). Same steps as BaseFragment; setTopOffset leaves that many pixels of
 * the screen above the expanded sheet.
 */
public abstract class BaseBottomSheetDialog<P extends IBasePresenter> extends BottomSheetDialogFragment implements IBaseView {

    protected P mPresenter;
    private Unbinder unbinder;
    /**
     * Read only in onStart, so it must be set before the dialog starts. The default of 0 makes the
     * sheet the full screen height.
     */
    private int topOffset;
    /**
     * Owns this sheet's loading dialog, so loading shown here is separate from the host activity's
     * other screens.
     */
    private final BaseViewHelper viewHelper = new BaseViewHelper();

    public abstract P getPresenter();

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initEvent() {
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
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
        initEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips the sizing when the dialog is not a BottomSheetDialog or when the content view is
        // missing or has no parent view.
        if (!(getDialog() instanceof BottomSheetDialog) || getView() == null || !(getView().getParent() instanceof View)) {
            return;
        }
        // The content sits in the dialog's sheet; the sheet opens expanded at the screen height
        // less the top offset.
        View sheet = (View) getView().getParent();
        // Example: heightPixels 2000 and topOffset 300 give a 1700-pixel sheet.
        int height = getResources().getDisplayMetrics().heightPixels - topOffset;
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = height;
        sheet.setLayoutParams(params);
        BottomSheetBehavior<FrameLayout> behavior = ((BottomSheetDialog) getDialog()).getBehavior();
        // The peek height equals the full height and the state is set to expanded, so the sheet
        // opens at full size instead of stopping part way.
        behavior.setPeekHeight(height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDestroyView() {
        // Dismisses a loading dialog that is still showing, so it does not outlive the view that
        // asked for it.
        viewHelper.hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached here rather than in onDestroyView, so it stays attached
        // between the view being torn down and the fragment being destroyed.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // getActivity() is null when the fragment is detached, and in that case BaseViewHelper
        // shows nothing.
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
