/*
 * Shows a PopupWindow next to a source view, with content and placement supplied by a
 * PromptViewManager that must be set before createPrompt. createPrompt configures the popup, reads
 * the source's screen position into location and shows it once. The content has no size before its
 * first layout, so a global-layout listener then dismisses and re-shows it at the corrected spot
 * through the same show path.
 */
package com.fe.promptview.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public class PromptViewHelper {
    private Activity activity;
    private PopupWindow popupWindow;
    private PromptViewManager promptViewManager;
    private int[] location;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts false and is only ever set to true here, so after the first re-show the listener just
     * removes itself on later prompts.
     */
    private boolean isShow;//防止重复show
    private View mScrView;

    /**
     * Runs on the content view's first layout pass, when its width and height are known; it
     * removes itself at the end, so it acts once per createPrompt.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View promptView = promptViewManager.getPromptView();
            //获取promptView的大小,显示会出现在第一次的(0.0)位置，所以需要监测大小变化，重新定位

            if (!isShow && popupWindow.isShowing()) {

                popupWindow.dismiss();
                show(mScrView, promptView, location);
                //避免重复show
                isShow = true;
            }
            promptView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    };

    public PromptViewHelper(Activity activity) {
        this.activity = activity;
    }

    public void setPromptViewManager(PromptViewManager promptViewManager) {
        this.promptViewManager = promptViewManager;
    }

    public void createPrompt(final View mScrView) {
        this.mScrView = mScrView;
        //创建好提示框
        View promptView = promptViewManager.getPromptView();

        // The window is created once and reused, so each call replaces its content view.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(activity);
        }

        popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);

        //点击其他地方自动消失
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        //设置背景图
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setContentView(promptView);

        //由于不能第一时间获取promptView的大小值
        location = new int[2];

        // Registered before show so that the layout pass triggered by showing is caught.
        promptView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        //获取mScrView view 的位置，以mScrView的位置作为基准坐标
        mScrView.getLocationOnScreen(location);

        show(mScrView, promptView, location);
    }

    public void show(View srcView, View promptView, int[] srcViewLocation) {
        // Example with TopCenterLocation: source at (100, 200) and a prompt 50 high give y 150;
        // before layout the height is 0 and y stays 200.
        int[] offsetLocation = promptViewManager.getLocation().calculateLocation.calculate(srcViewLocation, srcView, promptView);
        // With NO_GRAVITY the offsets are taken from the window's top-left corner.
        popupWindow.showAtLocation(srcView, Gravity.NO_GRAVITY, offsetLocation[0], offsetLocation[1]);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 定义一个抽象类
     */
    public static abstract class PromptViewManager {
        protected int layoutId;
        protected Activity activity;
        private View promptView;
        private String[] dataArray;
        public PromptViewHelper.OnItemClickListener onItemClickListener;
        private Location location;

        public PromptViewManager(Activity context, String[] dataArray, Location location) {
            this.activity = context;
            this.dataArray = dataArray;
            this.location = location;
            init();
        }

        /**
         * The label constructor leaves layoutId at 0, and this one leaves dataArray null, which is
         * what bindData then receives.
         */
        public PromptViewManager(Activity context, int layoutId, Location location) {
            this.activity = context;
            this.layoutId = layoutId;
            this.location = location;
            init();
        }

        /**
         * Skips init, so the given view is used as is and bindData is never called for it.
         */
        public PromptViewManager(Activity context, View promptView, Location location) {
            this.activity = context;
            this.promptView = promptView;
            this.location = location;
        }

        public void setOnItemClickListener(PromptViewHelper.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public void init() {
            promptView = inflateView();
            bindData(promptView, dataArray);
        }

        public View getPromptView() {
            return promptView;
        }

        public Location getLocation() {
            return location;
        }

        public abstract View inflateView();

        public abstract void bindData(View promptView, String[] dataArray);

    }

}
