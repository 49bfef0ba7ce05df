/*
 * Runs an activity that owns a list of presenters, fixes the order of its setup steps, and passes
 * system callbacks on to those presenters. onCreate runs the pre-layout hook, then builds and
 * binds every presenter and registers each one as an action observer, then sets the layout, and
 * finally runs initProcess unless isAutoCall returns false. Back presses, activity results and
 * instance-state save and restore go to an ActionObserverCompat that holds the presenters.
 * onDestroy unbinds and unregisters the presenters before dropping the list.
 */
package com.altalia.other.framework.base.MVP.SuperMvp.Multipresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.altalia.other.framework.base.MVP.inf.IBaseView;
import com.altalia.other.framework.base.MVP.inf.action.ActionObserverCompat;
import com.altalia.other.framework.base.MVP.inf.action.IActionObserver;

import java.util.List;

public abstract class BaseMultiPresenterMvpActivity<L extends List<? extends BaseMultiPresenterPresenter>> extends AppCompatActivity implements IBaseView {

    //-------------------------------------------生命周期函数------------------------------------------//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so any work that must precede the platform's own creation
        // goes in this hook.
        beforeContentViewLoaded();
        super.onCreate(savedInstanceState);
        // Presenters are bound before setContentView, so their bindView and onStart run before the
        // layout is inflated; views can only be touched later, from initView.
        initBaseSelf();
        setContentView(getContentViewID());
        onContentViewLoaded();
        afterContentViewLoaded();
        //自动调用初始化操作
        if (isAutoCall())
            initProcess();
    }

    //-------------------------------------------------BaseActivity重写方法--------------------------------------//
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are parsed directly; this method does not replace the intent
        // held by the activity.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            parseBundle(bundle);//解析Bundle数据
        }
    }

    // true执行返回操作 false不执行
    protected boolean onBackPressedCall() {
        return true;
    }

    protected abstract int getContentViewID();

    /**
     * Called once, from onCreate. The list must be non-null and must support clear(), because
     * onDestroy empties it.
     */
    protected abstract L getPresenterInstances();

    /**
     * Receives null when the intent carries no extras, whether called from initProcess or from
     * onNewIntent.
     */
    protected abstract void parseBundle(Bundle bundle);

    protected abstract void initView();

    protected abstract void initObject();

    protected abstract void initData();

    protected abstract void setListener();

    protected void beforeContentViewLoaded() {

    }

    protected void onContentViewLoaded() {

    }

    protected void afterContentViewLoaded() {

    }

    protected boolean isAutoCall(){
        return true;
    }

    /**
     * Public so that a subclass whose isAutoCall returns false can run these steps itself.
     * parseBundle comes first so that the views and objects set up after it can use the parsed
     * values.
     */
    public void initProcess() {
        parseBundle(getIntent().getExtras());//解析Bundle数据
        initView();
        initObject();
        initData();
        setListener();
    }

    //----------------------------------------------IBaseView实现---------------------------------------------//
    protected L mPresenters;

    /**
     * mActionObserverCompat must exist before the loop, because addActionObserver writes to it;
     * until this method runs, neither addActionObserver nor removeActionObserver can be used.
     */
    private void initBaseSelf() {
        mActionObserverCompat = new ActionObserverCompat();
        mPresenters = getPresenterInstances();
        for(BaseMultiPresenterPresenter presenter : mPresenters){
            presenter.bindView(this);
            addActionObserver(presenter);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    //----------------------------------------------保存/还原Bundle-----------------------------------------------//

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mActionObserverCompat != null) {
            mActionObserverCompat.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(mActionObserverCompat != null) {
            mActionObserverCompat.onRestoreInstanceState(savedInstanceState);
        }
    }


    //-------------------------------------------ActionObserver部分--------------------------------------------//
    private ActionObserverCompat mActionObserverCompat = null;

    public void addActionObserver(IActionObserver listener) {
        mActionObserverCompat.addActionObserver(listener);
    }

    public void removeActionObserver(IActionObserver listener) {
        mActionObserverCompat.removeActionObserver(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for(BaseMultiPresenterPresenter presenter : mPresenters){
            presenter.unBindView();
            removeActionObserver(presenter);
        }
        if(mPresenters != null){
            mPresenters.clear();
            mPresenters = null;
        }


    }

    //----------------------------onBackPressed()和onActivityResult()实现---------------------------//
    @Override
    public final void onBackPressed() {
        // onBackPressed is final, so subclasses veto the default back action by returning false
        // from onBackPressedCall; observers are notified afterwards whether or not that action
        // ran.
        if (onBackPressedCall() && !isFinishing()) {
            super.onBackPressed();
        }

        mActionObserverCompat.onBackPressed();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive while the activity is finishing are not passed to the observers.
        if (!isFinishing()) {
            mActionObserverCompat.onActivityResult(requestCode, resultCode, data);
        }
    }
}
