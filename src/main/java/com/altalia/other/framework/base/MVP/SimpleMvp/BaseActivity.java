/*
 * Abstract activity base for the simple MVP layer, where each activity owns exactly one presenter
 * of type P. onCreate runs the before hook and the framework onCreate, then creates the observer
 * registry and binds the presenter before setting the layout. This means the presenter already
 * exists when the content-view hooks and initProcess run. Saved state, activity results and back
 * presses are forwarded to the registered observers, which include the presenter. On destroy,
 * views that the input method manager holds for this activity are released, and then the presenter
 * is unbound and deregistered.
 */
package com.altalia.other.framework.base.MVP.SimpleMvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.altalia.other.framework.base.MVP.inf.IBaseView;
import com.altalia.other.framework.base.MVP.inf.action.ActionObserverCompat;
import com.altalia.other.framework.base.MVP.inf.action.IActionObserver;

import java.lang.reflect.Field;

/**
 * MVP的基类
 * 每个Activity和P的关系是1:1，即一个Activity只有一个P
 */

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    protected P mPreenter;

    /**
     * Created in initBaseSelf during onCreate. The methods below that use it without a null check
     * rely on onCreate having completed.
     */
    private ActionObserverCompat mActionObserverCompat = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        beforeContentViewLoaded();
        super.onCreate(savedInstanceState);
        // Runs before setContentView and the hooks so that the presenter is available to all of
        // them. getPresenterInstance must not return null, because bindView is called on its
        // result directly.
        initBaseSelf();
        setContentView(getContentViewID());
        onContentViewLoaded();
        afterContentViewLoaded();

        if (isAutoCall()) {
            initProcess();
        }
    }

    /**
     * parseBundle may receive null when the launching intent has no extras. It runs before
     * initView so that parsed values are ready for view setup.
     */
    public void initProcess(){
        //从bundle中解析构造参数
        parseBundle(getIntent().getExtras());
        initView();
        initObject();
        initData();
        setListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the new extras are parsed. Views are not rebuilt, and getIntent still returns the
        // original intent because setIntent is not called.
        if (intent != null) {
            parseBundle(intent.getExtras());
        }
    }

    protected boolean isAutoCall() {
        return true;
    }

    private void initBaseSelf() {
        mActionObserverCompat = new ActionObserverCompat();
        //Presenter生成
        mPreenter = getPresenterInstance();
        mPreenter.bindView(this);
        addActionObserver(mPreenter);
    }

    protected void onContentViewLoaded() {}
    protected void beforeContentViewLoaded() {}
    protected void afterContentViewLoaded() {}
    protected abstract P getPresenterInstance();
    protected abstract void parseBundle(Bundle bundle);
    protected abstract int getContentViewID();
    protected abstract void initView();
    protected abstract void initObject();
    protected abstract void initData();
    protected abstract void setListener();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mActionObserverCompat != null){
            mActionObserverCompat.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The framework calls this after onStart and only when saved state exists, so observers
        // receive restored state after the whole onCreate sequence.
        if (mActionObserverCompat != null){
            mActionObserverCompat.onRestoreInstanceState(savedInstanceState);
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
        // Assumes mActionObserverCompat was created in onCreate.
        mActionObserverCompat.removeActionObserver(listener);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy while this activity is still the context being compared. The
        // fields in question are described in fixInputMethodManagerLeak.
        fixInputMethodManagerLeak(this);
        super.onDestroy();
        // unBindView calls the presenter's onDestroy, which releases its model and view
        // references.
        if (mPreenter != null){
            mPreenter.unBindView();
            removeActionObserver(mPreenter);
        }
    }

    /**
     * 返回按钮是否有用
     * @return
     */
    protected boolean onBackPressedCall() {
        return true;
    }

    @Override
    public final void onBackPressed() {
        // The framework back action runs only when onBackPressedCall allows it and the activity is
        // not already finishing. Observers are notified in every case, after any framework
        // handling.
        if(onBackPressedCall() && !isFinishing()){
            super.onBackPressed();
        }
        mActionObserverCompat.onBackPressed();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while the activity is finishing are not forwarded to observers.
        if (!isFinishing()) {
            mActionObserverCompat.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // 等于null则不修复
        String []arr = new String[]{ "mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        // Follows the same walk as in the MVC base: a View tied to destContext is cleared, a View
        // with another context stops the loop, and reflection errors are printed and then skipped.
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try{
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * 这里如果有延伸到使用Fragment的地方需注意下
     * @return
     */
    @Override
    public Context getContext() {
        // Returns the activity itself, which is how presenters reach a Context through IBaseView.
        return this;
    }
}
