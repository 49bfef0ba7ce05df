/*
 * Two independent flags with plain getters and setters; nothing here links them, so the owner
 * decides when to mark the view visible and when to record that lazy initialisation has run.
 */
package com.altalia.other.view;

/**
 * Keeps a lazily initialised view's visibility state: whether it is visible to the user now and
 * whether its lazy initialisation has run.
 */
public class VisibleDelegate {
    private boolean mIsSupportVisible;
    private boolean mIsLazyInitialized;

    public boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    public void setSupportVisible(boolean visible) {
        mIsSupportVisible = visible;
    }

    public boolean isLazyInitialized() {
        return mIsLazyInitialized;
    }

    public void setLazyInitialized(boolean initialized) {
        mIsLazyInitialized = initialized;
    }
}
