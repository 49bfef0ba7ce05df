/*
 * Call setContainerId before the first showTabFragment, because new fragments are added to that
 * container and are also given its id. Fragments are tagged with their class name, so a later call
 * finds the existing instance and shows it instead of creating a new one. mCurryFragment is the
 * only state shared between calls; it decides what gets hidden.
 */
package com.altalia.fragment.mgr;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.altalia.base.ui.BaseFragment;

/**
 * Shows one tab fragment at a time in a container of the activity. Each fragment class is created
 * once and kept: switching tabs hides the current one and shows (or adds) the other.
 */
public final class FragmentMgr {
    private final FragmentManager mFragmentManager;
    private int mContainerId;
    /**
     * The fragment currently shown; null until the first showTabFragment call, so nothing is
     * hidden on that first call.
     */
    private BaseFragment mCurryFragment;

    public FragmentMgr(FragmentActivity activity) {
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public void setContainerId(int containerId) {
        mContainerId = containerId;
    }

    public BaseFragment getCurryFragment() {
        return mCurryFragment;
    }

    public void showTabFragment(Class<? extends BaseFragment> fragmentClass) {
        String tag = fragmentClass.getName();
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // Asking for the tab that is already current is a no-op, so no empty transaction is
        // committed.
        if (fragment != null && fragment == mCurryFragment) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCurryFragment != null) {
            transaction.hide(mCurryFragment);
        }
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor; any failure is rethrown as
                // IllegalArgumentException naming the class.
                fragment = fragmentClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create " + tag, e);
            }
            ((BaseFragment) fragment).setContainerId(mContainerId);
            transaction.add(mContainerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Set before the commit; the transaction runs asynchronously, so the fragment may not be
        // attached yet when this method returns.
        mCurryFragment = (BaseFragment) fragment;
        // commitAllowingStateLoss lets a tab switch after onSaveInstanceState proceed instead of
        // throwing IllegalStateException, but that switch may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }
}
