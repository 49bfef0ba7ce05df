// Stand-in for com.common.immersionbar.components.ImmersionFragment, ImmersionBar's API under this
// package name (no registry serves it there): a fragment told when the user first sees it
// (onLazyBeforeView, then onLazyAfterView, once, with its view made) and each time it is shown or
// hidden (onVisible / onInvisible); each time it is shown it also calls initImmersionBar(). Shown
// means resumed, not hidden and, in a pager that uses it, the user-visible hint set.
package com.common.immersionbar.components;

import androidx.fragment.app.Fragment;

public abstract class ImmersionFragment extends Fragment {

    private boolean lazyLoaded;
    private boolean visible;

    public abstract void initImmersionBar();

    public void onLazyBeforeView() {
    }

    public void onLazyAfterView() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @SuppressWarnings("deprecation")
    private boolean isShownToUser() {
        return isResumed() && !isHidden() && getUserVisibleHint() && getView() != null;
    }

    private void dispatchVisibility(boolean shown) {
        if (shown == visible) {
            return;
        }
        visible = shown;
        if (shown) {
            if (!lazyLoaded) {
                lazyLoaded = true;
                onLazyBeforeView();
                onLazyAfterView();
            }
            onVisible();
            initImmersionBar();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility(isShownToUser());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility(isShownToUser());
    }
}
