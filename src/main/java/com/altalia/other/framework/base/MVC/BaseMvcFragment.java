/*
 * onCreateView only inflates and keeps the root in mRootView; the init hooks run from
 * onViewCreated, after the view exists, so initView can already look up children in it.
 */
package com.altalia.other.framework.base.MVC;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment counterpart of BaseMvcActivity: inflates getContentViewID, then runs parseBundle,
 * initView, initObject, initData and setListener in that order.
 */
public abstract class BaseMvcFragment extends Fragment {
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentViewID(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments returns null for a fragment created without arguments, so parseBundle must
        // accept null.
        parseBundle(getArguments());
        initView();
        initObject();
        initData();
        setListener();
    }

    protected abstract int getContentViewID();

    protected abstract void parseBundle(Bundle bundle);

    protected abstract void initView();

    protected abstract void initObject();

    protected abstract void initData();

    protected abstract void setListener();
}
