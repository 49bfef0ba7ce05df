/*
 * Abstract fragment base for the MVP layer that binds one presenter of type P to the fragment and
 * routes activity results and saved state to observers. onCreateView inflates the layout once and
 * reuses the cached root on later calls. onViewCreated then runs initProcess, which creates the
 * observer registry, obtains and binds the presenter and registers it as an observer, before it
 * parses the arguments and calls the subclass setup steps. The presenter is unbound and
 * deregistered in onDestroy. getContext returns the context captured in onAttach, which is null
 * after onDetach.
 */
package com.altalia.other.framework.base.MVP;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.immersionbar.components.ImmersionFragment;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.framework.base.MVP.inf.IBaseView;
import com.altalia.other.framework.base.MVP.inf.action.ActionObserverCompat;
import com.altalia.other.framework.base.MVP.inf.action.IActionObserver;

/**
 * 基类
 * 提供了几个简便方法
 * 如：任何地方都可以调用onActivityResult。应用场景：图片上传，下载等一些不影响界面的操作
 */
public abstract class BaseMvpFragment<P extends BasePresenter, CONTRACT> extends ImmersionFragment implements IBaseView {

    protected P mPreenter;
    private ActionObserverCompat mActionObserverCompat = null;
    protected Context mContext;
    /**
     * Kept across view re-creation, so the same View instances are handed back each time
     * onCreateView runs.
     */
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == root) {
            root = inflater.inflate(getLayoutRes(), container, false);
        }else {
            // A reused root may still be attached to the container of an earlier view. It is
            // detached first so that it can be returned without a parent.
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(root);
            }
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With isAutoCall false, mActionObserverCompat stays null until initProcess is called, so
        // observer registration, state saving, state restoring and result forwarding all do
        // nothing until then.
        if (isAutoCall()) {
            initProcess();
        }
        // Runs after initProcess has created mActionObserverCompat and added the presenter, so
        // restored state reaches it, as an activity restores after onCreate.
        initRestoreInstanceState(savedInstanceState);
    }

    protected boolean isAutoCall() {
        return true;
    }

    /**
     * Each call runs initBaseSelf, which creates a new observer registry and a new presenter.
     */
    public void initProcess(){
        initBaseSelf();
        parseBundle(getArguments());
        findViews();
        initObjects();
        initData();
        setListener();
    }

    private void initBaseSelf() {
        mActionObserverCompat = new ActionObserverCompat();
        //Presenter生成
        mPreenter = getPresenterInstance();
        mPreenter.bindView(this);
        addActionObserver(mPreenter);
    }

    protected abstract int getLayoutRes();
    protected abstract void findViews();
    protected abstract void parseBundle(Bundle bundle);
    protected abstract void initObjects();
    protected abstract void initData();
    protected abstract void setListener();
    protected abstract P getPresenterInstance();
    public abstract CONTRACT getContract();

    /**
     * Searches inside the cached root, so it can be used only after onCreateView. The cast to T is
     * unchecked and fails at the call site if the found view has a different type.
     */
    public final <T extends View> T findViewById(int id) {
        return (T) root.findViewById(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only once initProcess has run, so it may still be null here.
        if (mPreenter != null){
            mPreenter.unBindView();
            removeActionObserver(mPreenter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mActionObserverCompat != null){
            mActionObserverCompat.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initRestoreInstanceState(Bundle savedInstanceState){
        if (null != savedInstanceState){
            if (mActionObserverCompat != null){
                mActionObserverCompat.onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mActionObserverCompat != null){
            mActionObserverCompat.onSaveInstanceState(outState);
        }
    }

    public void addActionObserver(IActionObserver listener){
        if (mActionObserverCompat != null){
            mActionObserverCompat.addActionObserver(listener);
        }
    }

    /**
     * 解除注入函数
     * @param listener
     */
    public void removeActionObserver(IActionObserver listener){
        if (mActionObserverCompat != null){
            mActionObserverCompat.removeActionObserver(listener);
        }
    }

    @Override
    public Context getContext() {
        // Returns the value stored in onAttach instead of the framework value, so presenters that
        // call this get null outside the span from onAttach to onDetach.
        return mContext;
    }

}
