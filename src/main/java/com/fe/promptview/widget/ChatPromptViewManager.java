/*
 * Supplies popup content for PromptViewHelper by inflating the given layout id, or an empty View
 * when there is none. Its constructors only forward to the superclass; the ones without labels use
 * three fixed labels, at Location.TOP_LEFT unless a location is given.
 */
package com.fe.promptview.widget;

import android.app.Activity;
import android.view.View;

public class ChatPromptViewManager extends PromptViewHelper.PromptViewManager{
    /**
     * 传入数据数组
     *
     * @param context
     * @param dataArray
     */
    public ChatPromptViewManager(Activity context, String[] dataArray, Location location) {
        super(context, dataArray, location);
    }

    public ChatPromptViewManager(Activity context) {
        super(context, new String[]{"复制", "粘贴", "转发"}, Location.TOP_LEFT);
    }

    public ChatPromptViewManager(Activity context, Location location) {
        super(context, new String[]{"复制", "粘贴", "转发"}, location);
    }

    /**
     * 传布局id
     *
     * @param context
     * @param layoutId
     */
    public ChatPromptViewManager(Activity context, int layoutId, Location location) {
        super(context, layoutId, location);
    }

    /**
     * 传布局View
     *
     * @param context
     * @param promptView
     */
    public ChatPromptViewManager(Activity context, View promptView, Location location) {
        super(context, promptView, location);
    }

    /**
     * Called from the superclass constructor through init, before this class's own constructor
     * body runs, so it can rely only on activity and layoutId set there.
     */
    @Override
    public View inflateView() {
        // The label constructors pass no layout id (0), which can't be inflated.
        if (layoutId == 0) {
            return new View(activity);
        }
        // With a null parent, layout_* attributes on the layout's root are not applied.
        return activity.getLayoutInflater().inflate(layoutId,null);
    }

    @Override
    public void bindData(View promptView, String[] dataArray) {
    }
}
