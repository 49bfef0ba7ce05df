/*
 * Abstract activity base that fixes the startup order for subclasses: hooks around content-view
 * loading run inside onCreate, then, unless isAutoCall returns false, initProcess reads the launch
 * extras and calls the view, object, data and listener setup steps in that order. EventBus
 * registration is optional and depends on isRegisterEventBus, which is checked in both onCreate
 * and onDestroy. The two subscriber methods split incoming MessageEvents between receiveEvent and
 * receiveStickyEvent by whether EventBusUtil marks them as posted sticky.
 */
package com.altalia.other.framework.base.MVC;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.altalia.other.framework.eventBus.EventBusUtil;
import com.altalia.other.framework.eventBus.MessageEvent;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVC的基类
 */

public abstract class BaseMvcActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so an override here executes before the activity's own
        // creation work and before any content view exists.
        beforeContentViewLoaded();
        super.onCreate(savedInstanceState);
        initBaseSelf();
        setContentView(getContentViewID());
        onContentViewLoaded();
        afterContentViewLoaded();


        // isRegisterEventBus is read again in onDestroy to decide whether to unregister, so an
        // override must return the same value both times.
        if(isRegisterEventBus()){
            EventBusUtil.register(this);
        }

        if (isAutoCall()) {
            initProcess();
        }
    }

    /**
     * Public so a subclass that returns false from isAutoCall can start the same sequence itself
     * later. parseBundle receives null from getExtras when the launching intent carries no extras,
     * so implementations must accept null.
     */
    public void initProcess(){
        //从bundle中回复构造参数
        parseBundle(getIntent().getExtras());
        initView();
        initObject();
        initData();
        setListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the bundle is parsed again. Views and data set up in initProcess are not rebuilt,
        // and getIntent still returns the original intent because setIntent is not called.
        if (intent != null) {
            parseBundle(intent.getExtras());
        }
    }

    private void initBaseSelf(){

    }

    /**
     * An override that skips the super call also skips initStateBar.
     */
    protected void onContentViewLoaded(){
        //设置沉浸式导航栏
        initStateBar();
    }
    protected void afterContentViewLoaded(){
    }

    protected void initStateBar(){

    }

    protected void beforeContentViewLoaded(){
    }

    protected boolean isAutoCall(){
        return true;
    }

    protected boolean isRegisterEventBus(){
        return false;
    }


    protected abstract int getContentViewID();
    protected abstract void parseBundle(Bundle bundle);
    protected abstract void initView();
    protected abstract void initObject();
    protected abstract void initData();
    protected abstract void setListener();


    /**
     * fix 输入法的错误
     * @param destContext
     */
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
        // Checks the three named InputMethodManager fields in order. A View whose context is
        // destContext is set to null so the manager no longer references it. A View from any other
        // context ends the loop and leaves the remaining fields untouched, while a null or
        // non-View value moves on to the next name. Any reflection failure, such as a field the
        // class does not declare, is printed and the loop continues.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // EventBus delivers both of these on the main thread, and every MessageEvent to both; this
        // one passes on only those not posted sticky.
        if (null != event && !EventBusUtil.isPostedSticky(event)){
            receiveEvent(event);
        }
    }

    /**
     * 这里的粘性事件仅限于Eventbus发出的
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(MessageEvent event) {
        // With sticky = true, EventBus also delivers the latest sticky MessageEvent when this
        // object registers. Only events that EventBusUtil reports as posted sticky are forwarded.
        if (null != event && EventBusUtil.isPostedSticky(event)){
            receiveStickyEvent(event);
        }
    }

    protected void receiveEvent(MessageEvent event){

    }

    protected void receiveStickyEvent(MessageEvent event){

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, using the same condition that controlled
        // registration in onCreate.
        if(isRegisterEventBus()){
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }
}
