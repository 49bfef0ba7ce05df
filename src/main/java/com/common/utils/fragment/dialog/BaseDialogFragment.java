/*
 * Subclasses supply the content and behaviour through the abstract and overridable hooks, and the
 * lifecycle callbacks below call those hooks in a fixed order. The window settings are applied in
 * onStart, which runs each time the dialog starts, because the dialog and its window exist by
 * then. A DialogListener set with setDialogListener is told of every dismiss, whatever its cause.
 */
package com.common.utils.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs: the content is getDialogView() or, when that is null, the layout
 * getLayoutId(); parseBundle gets the arguments, then initView, initData and setListener run on the
 * content. The window is placed by getGravity(), animated by getDialogAnimationRes() and, unless
 * isCanceledOnTouchOutside(), stays open on an outside tap.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onAttach, so it is null if read before the fragment is attached.
     */
    protected Context mContext;
    private DialogListener mDialogListener;

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public abstract void initData(View rootView);

    protected abstract void setListener();

    protected abstract void parseBundle(Bundle bundle);

    /**
     * Returning a view skips inflating getLayoutId(). The default null means the layout id is
     * always used.
     */
    protected View getDialogView() {
        return null;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Zero means no window animation is set; any other value is passed to setWindowAnimations.
     */
    protected int getDialogAnimationRes() {
        return 0;
    }

    /**
     * Returning false leaves the status bar as the platform draws it.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Lets the dialog window draw under a transparent status bar.
     */
    protected void initImmersionBar() {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseBundle is skipped when no arguments were set, so subclasses must work from their
        // own defaults then.
        if (getArguments() != null) {
            parseBundle(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getDialogView();
        if (view == null) {
            // Inflated against the container but not attached, because DialogFragment places the
            // returned view in the dialog itself.
            view = inflater.inflate(getLayoutId(), container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so data code can rely on the views found there;
        // setListener comes after both.
        initView(view);
        initData(view);
        setListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog, for example when the fragment is shown embedded, there is no window to
        // set up.
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent background lets the layout's own background and shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full width and content height. getGravity then places the dialog, for example
            // Gravity.BOTTOM puts it along the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getGravity());
            if (getDialogAnimationRes() != 0) {
                window.setWindowAnimations(getDialogAnimationRes());
            }
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    public void showDialog(FragmentManager manager, String tag) {
        // Showing an already added fragment again would throw, so a second call is ignored.
        if (isAdded()) {
            return;
        }
        show(manager, tag);
    }

    public void dismissDialog() {
        // dismissAllowingStateLoss still works after the host has saved its state, where a plain
        // dismiss would throw. The check skips a fragment that has no manager.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public void setDialogListener(DialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the fragment's own dismiss handling.
        if (mDialogListener != null) {
            mDialogListener.onDismiss();
        }
    }

    public interface DialogListener {
        void onDismiss();
    }
}
