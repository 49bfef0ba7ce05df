/*
 * Ties one presenter, a list of action observers and an optional EventBus subscription to the
 * activity lifecycle. onCreate runs the content-view hooks around setContentView. It builds the
 * presenter through getPresenterInstance, binds this activity to it as its view, and registers it
 * as an observer. Back presses, activity results and state saves then reach it through
 * ActionObserverCompat. Unless isAutoCall returns false, initProcess then runs the subclass setup
 * steps in a fixed order. onDestroy unregisters from EventBus, then unbinds the presenter and
 * removes it as an observer.
 */
package com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.framework.base.MVP.inf.IBaseView;
import com.altalia.other.framework.base.MVP.inf.action.ActionObserverCompat;
import com.altalia.other.framework.base.MVP.inf.action.IActionObserver;
import com.altalia.other.framework.eventBus.EventBusUtil;
import com.altalia.other.framework.eventBus.MessageEvent;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMvpActivity<P extends BasePresenter, CONTRACT> extends AppCompatActivity implements IBaseView {
    /**
     * Built by getPresenterInstance in initBaseSelf and may be null; lifecycle code checks it, and
     * ActionObserverCompat ignores a null listener.
     */
    protected P mPreenter;
    /**
     * Created in initBaseSelf during onCreate, after super.onCreate; the add, save and restore
     * paths check it for null.
     */
    private ActionObserverCompat mActionObserverCompat = null;

    /*钩子函数start*/
    protected void beforeContentViewLoaded() {
    }

    protected void onContentViewLoaded() {
    }

    protected void afterContentViewLoaded() {
    }

    /**
     * Read again in onDestroy, so it should return the same value both times or the register and
     * unregister calls fall out of step.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * When false, onCreate skips initProcess, and the subclass must call it itself for parseBundle
     * and the init steps to run.
     */
    protected boolean isAutoCall() {
        return true;
    }

    /*钩子函数end*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, before the presenter exists and before any content view is
        // set.
        beforeContentViewLoaded();
        super.onCreate(savedInstanceState);
        // Presenter and observers are set up before setContentView, so onContentViewLoaded and
        // afterContentViewLoaded can already use mPreenter.
        initBaseSelf();
        setContentView(getContentViewID());
        onContentViewLoaded();
        afterContentViewLoaded();

        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }

        if (isAutoCall()) {
            initProcess();
        }
    }

    /**
     * parseBundle runs first so the later steps can use the extras; when the launching intent
     * carries none it receives null.
     */
    public void initProcess() {
        parseBundle(getIntent().getExtras());
        initView();
        initObject();
        initData();
        setListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only parseBundle reruns for the new intent; the view and data steps do not, and
        // getIntent still returns the old intent unless setIntent is called.
        super.onNewIntent(intent);
        if (intent != null) {
            parseBundle(intent.getExtras());
        }
    }

    protected abstract int getContentViewID();

    /*======================================*-=================================================*/

    /**
     * bundle携带数据
     * <p>
     * 在 initView 前调用
     */
    protected abstract void parseBundle(@Nullable Bundle bundle);

    protected abstract void initView();

    protected abstract void initObject();

    protected abstract void initData();

    protected abstract void setListener();

    /*======================================*-=================================================*/

    protected void receiveEvent(MessageEvent messageEvent) {
    }

    protected void receiveStickyEvent(MessageEvent messageEvent) {

    }

    private void initBaseSelf() {
        mActionObserverCompat = new ActionObserverCompat();
        mPreenter = getPresenterInstance();
        if (mPreenter != null) {
            mPreenter.bindView(this);
        }
        // A null presenter adds nothing here.
        addActionObserver(mPreenter);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Observers write into the same bundle after the framework has saved its own state.
        super.onSaveInstanceState(outState);
        if (mActionObserverCompat != null) {
            mActionObserverCompat.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mActionObserverCompat != null) {
            mActionObserverCompat.onRestoreInstanceState(savedInstanceState);
        }
    }

    protected abstract P getPresenterInstance();

    public abstract CONTRACT getContract();


    public void addActionObserver(IActionObserver listener) {
        if (mActionObserverCompat != null) {
            mActionObserverCompat.addActionObserver(listener);
        }
    }

    /**
     * Relies on initBaseSelf having created the observer list in onCreate.
     */
    public void removeActionObserver(IActionObserver listener) {
        mActionObserverCompat.removeActionObserver(listener);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while this activity is still the context being matched.
        fixInputMethodManagerLeak(this);
        super.onDestroy();

        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }

        if (mPreenter != null) {
            mPreenter.unBindView();
            removeActionObserver(mPreenter);
        }
    }

    /**
     * Final, so subclasses change back handling through onBackPressedCall; observers are notified
     * whether or not the default back action ran.
     */
    @Override
    public final void onBackPressed() {
        if (onBackPressedCall() && !isFinishing()) {
            super.onBackPressed();
        }

        mActionObserverCompat.onBackPressed();
    }

    protected boolean onBackPressedCall() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving while the activity is finishing are not passed to observers.
        if (!isFinishing()) {
            mActionObserverCompat.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 修复输入法的内存泄露问题
     *
     * @param destContext
     */
    @SuppressWarnings("deprecation")
    public void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Each named private InputMethodManager field is read by reflection and set to null when
        // it holds a View whose context is destContext. A View from another context stops the
        // loop: if mServedView belongs to another activity, mNextServedView is never read. Null or
        // non-View values move on to the next name, and any reflection failure, such as a field
        // absent from the class, is printed and skipped.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // A null event is ignored; both subscribers deliver on the main thread. EventBus hands
        // every MessageEvent to both, so each passes on only its own kind: this one those not
        // posted sticky.
        if (event != null && !EventBusUtil.isPostedSticky(event)) {
            receiveEvent(event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(MessageEvent event) {
        // Registering in onCreate delivers the latest sticky MessageEvent straight away through
        // this method.
        if (event != null && EventBusUtil.isPostedSticky(event)) {
            receiveStickyEvent(event);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

}
