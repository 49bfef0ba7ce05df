/*
 * Keeps a list of weak references to the app's activities in creation order. onActivityCreated
 * fills the list and onActivityDestroyed prunes it, so the last entry stands for the current
 * screen and the one before it for the previous screen. The manage methods walk the list from
 * oldest to newest after a flow ends, such as a payment, a registration, a password or phone
 * change, or an opened push message. Each finishes the activities whose class name matches that
 * flow and leaves the rest running. A single shared instance comes from a nested holder class, and
 * the list is used without locking.
 */
package com.altalia.activity.mgr;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import com.altalia.home.mine.BindingPhoneFirstActivity;
import com.altalia.home.mine.BindingPhoneSecondActivity;
import com.altalia.main.MainActivity;
import com.altalia.user.ForgetPasswordActivity;
import com.altalia.user.LoginActivity;
import com.altalia.user.RegisterActivity;
import com.altalia.utils.EasyLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Receives callbacks only once registered as the application's activity lifecycle callbacks; until
 * then the list stays empty, so getCurrentActivity and getPreActivity return null and the manage
 * methods do nothing.
 */
public final class CustomerActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "CustomerActivityManager";

    /**
     * Private so that the holder's instance is the only one and every caller shares the same list.
     */
    private CustomerActivityManager() {
    }

    public static CustomerActivityManager getInstance() {
        // Reading the holder's field makes the JVM initialize that nested class on first use, so
        // the manager is built lazily and exactly once, under the class-initialization lock.
        return CUSTOMER_ACTIVITY_MANAGER_INSTANCE.instance;
    }

    /**
     * 存放所有的Activity;
     */
    private ArrayList<WeakReference<Activity>> mActivities = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Appending keeps the list in creation order, which getCurrentActivity and getPreActivity
        // rely on; the weak reference lets a finished Activity be collected even if its entry
        // lingers.
        mActivities.add(new WeakReference<>(activity));
        EasyLog.d(TAG, "onActivityCreated------>" + activity);

    }

    /**
     * This and the following callbacks do nothing, so resuming an older screen does not move it in
     * the list; the "current" Activity is the most recently created one still listed, not the one
     * in front.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mActivities == null) {
            return;
        }
        int size = mActivities.size();
        // Matches by identity; entries whose Activity was already collected are skipped and stay
        // in the list.
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                continue;
            }
            Activity activity1 = activityWeakReference.get();
            if (activity1 == activity) {
                // remove(Object) drops the first element equal to this reference object, which is
                // this entry; breaking right after matters because size was read before the
                // removal and the indices have shifted.
                mActivities.remove(activityWeakReference);
                break;
            }
        }
        EasyLog.d(TAG, "onActivityDestroyed------>" + activity);
    }

    /**
     * 获取当前显示的Activity;
     */
    public Activity getCurrentActivity() {
        if (mActivities == null || mActivities.isEmpty()) {
            return null;
        }
        // The entry's Activity may already have been collected, so this can be null even when the
        // list is not empty.
        return mActivities.get(mActivities.size() - 1).get();
    }

    /**
     * 获取当前显示的上一个Activity;
     */
    public Activity getPreActivity() {
        if (mActivities == null || mActivities.isEmpty()) {
            return null;
        }
        // With [Splash, Main, Detail] the size is 3 and preIndex 1 gives Main; with a single entry
        // preIndex is -1 and null is returned.
        int preIndex = mActivities.size() - 2;
        return preIndex >= 0 ? mActivities.get(preIndex).get() : null;
    }


    /**
     * 推送跳转到消息中心，需要处理所有的activity;
     */
    public void managePushMsgCenter() {
        // getCurrentActivity returns null when no Activity is tracked, so the top-screen check is
        // skipped then.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null
                && currentActivity.getComponentName().getClassName().equals(MainActivity.class.getCanonicalName())) {
            ((MainActivity) currentActivity).jumpMsgCenter();
            return;
        }
        // Otherwise scans oldest first, finishing each Activity until it reaches the first
        // MainActivity, which is asked to jump and ends the scan; with [Splash, Main, Detail],
        // Splash is finished, Main jumps and Detail is left. If no MainActivity is listed, every
        // visited Activity is finished.
        int size = mActivities.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                // An entry whose Activity was collected ends the scan, so entries after it are not
                // visited; the same rule holds in every scan below.
                break;
            }
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                continue;
            }
            if (activity.getComponentName().getClassName().equals(MainActivity.class.getCanonicalName())) {
                ((MainActivity) activity).jumpMsgCenter();
                break;
            }
            activity.finish();
        }
    }

    /**
     * 支付成功，需要处理的页面;
     */
    public void managePaySuccess() {
        // finish only requests closing, and each entry is removed later by onActivityDestroyed, so
        // the list and the size read here stay valid during the scan. Every live Activity other
        // than MainActivity is finished, so only MainActivity instances survive.
        int size = mActivities.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                break;
            }
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                continue;
            }
            if (!activity.getComponentName().getClassName().equals(MainActivity.class.getCanonicalName())) {
                activity.finish();
            }
        }
    }

    /**
     * 注册成功，需要处理的页面;
     */
    public void manageRegisterSuccess() {
        int size = mActivities.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                break;
            }
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                continue;
            }
            String activityClassName = activity.getComponentName().getClassName();
            // Both the login and the register screens are finished; any other Activity is left
            // running.
            if (activityClassName.equals(LoginActivity.class.getCanonicalName())
                    || activityClassName.equals(RegisterActivity.class.getCanonicalName())) {
                activity.finish();
            }
        }
    }

    /**
     * 修改密码成功，需要处理的页面;
     */
    public void manageModifyPasswordSuccess() {
        int size = mActivities.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                break;
            }
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                continue;
            }
            String activityClassName = activity.getComponentName().getClassName();
            // Finishes both binding-phone steps and nothing else.
            if (activityClassName.equals(BindingPhoneFirstActivity.class.getCanonicalName())
                    || activityClassName.equals(BindingPhoneSecondActivity.class.getCanonicalName())) {
                activity.finish();
            }
        }
    }

    /**
     * 忘记密码成功，需要处理的页面;
     */
    public void manageForgetPasswordSuccess() {
        int size = mActivities.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                break;
            }
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                continue;
            }
            String activityClassName = activity.getComponentName().getClassName();
            // Only ForgetPasswordActivity instances are finished.
            if (activityClassName.equals(ForgetPasswordActivity.class.getCanonicalName())) {
                activity.finish();
            }
        }
    }

    /**
     * 绑定手机成功，需要处理的页面;
     */
    public void manageBindPhoneSuccess() {
        int size = mActivities.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                break;
            }
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                continue;
            }
            String activityClassName = activity.getComponentName().getClassName();
            // Only LoginActivity instances are finished.
            if (activityClassName.equals(LoginActivity.class.getCanonicalName())) {
                activity.finish();
            }
        }
    }

    /**
     * 更换手机号码成功，需要处理的页面;
     */
    public void manageChangeBindPhoneSuccess() {
        int size = mActivities.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                break;
            }
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                continue;
            }
            String activityClassName = activity.getComponentName().getClassName();
            // Same pair of screens as manageModifyPasswordSuccess, checked in the opposite order,
            // which does not change the result.
            if (activityClassName.equals(BindingPhoneSecondActivity.class.getCanonicalName())
                    || activityClassName.equals(BindingPhoneFirstActivity.class.getCanonicalName())) {
                activity.finish();
            }
        }
    }

    /**
     * 露营好地方同城
     */
    public void manageCampNearby() {
        for (int i = 0; i < mActivities.size(); i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                break;
            }
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                continue;
            }
            activity.getComponentName().getClassName();
        }
    }

    public void manageCampSearchResultSearch() {
        int size = mActivities.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                break;
            }
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                continue;
            }
            activity.getComponentName().getClassName();

        }
    }

    /**
     * 管理发布露营助手页面
     */
    public void managePublishCampInfoSuccess() {
        int size = mActivities.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                break;
            }
            Activity activity = activityWeakReference.get();
        }
    }

    /**
     * 结束所有Activity;
     */
    public void finishAllActivity() {
        // Finishes each listed Activity oldest first; entries stay in the list until their
        // onActivityDestroyed runs.
        int size = mActivities.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Activity> activityWeakReference = mActivities.get(i);
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                break;
            }
            activityWeakReference.get().finish();
        }
    }


    /**
     * 退出应用程序;
     */
    public void exitApp() {
        // Finishes every tracked Activity before ending the process with System.exit; any
        // exception raised along the way is printed rather than thrown.
        try {
            finishAllActivity();
            System.exit(0);
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class CUSTOMER_ACTIVITY_MANAGER_INSTANCE {
        private static CustomerActivityManager instance = new CustomerActivityManager();
    }


}
