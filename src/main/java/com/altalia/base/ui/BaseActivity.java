/*
 * Subclasses set the setup flags through the enable and disable methods before super.onCreate,
 * because onCreate reads each flag only once. onDestroy undoes the EventBus registration and
 * cancels every request added through addSubscription. The loading and failed overlays hide each
 * other. A click on the failed overlay calls retryGetData, which subclasses override to reload.
 */
package com.altalia.base.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.ui.utils.LoadingFailedView;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.ui.utils.UploadPic;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.OnPermissionRequestResultListener;
import com.altalia.utils.PermissionUtil;
import com.altalia.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base for the app's activities: sets the layout from getLayoutContentId (0 sets none), binds the
 * ButterKnife views, registers EventBus when enableEventBus was called before super.onCreate, then
 * runs initData and initView. Layouts holding the loading and loading-failed ViewStubs get the
 * loading and failed overlays, inflated on first use.
 */
public abstract class BaseActivity extends AppCompatActivity implements UploadPic.OnPicSelectResultListener {
    /** Named, not referenced, so this base does not depend on the screens built on it. */
    private static final String LOGIN_PAGE = "com.altalia.user.LoginActivity";
    /**
     * Opened by class name in the same way as LOGIN_PAGE; canShowBindPhonePage passes the user
     * token to it under the "token" extra.
     */
    private static final String BIND_PHONE_PAGE = "com.altalia.home.mine.BindingNewPhoneActivity";
    /**
     * Set to this at the start of onCreate and null before that.
     */
    protected Context mContext;
    /** One-shot skip: a screen that pauses with this false keeps its video and sets it back to true. */
    protected boolean needToInterruptVideo = true;
    /** 1 normal, 2 a page that comes up from the bottom, 4 no animation. */
    private int mPageJumpType = 1;
    /**
     * Read in both onCreate and onDestroy, so register and unregister pair up. Changing it after
     * onCreate would unbalance them.
     */
    private boolean canUseEventBus;
    private boolean fitsSystemWindows = true;
    /**
     * Checked on every touch in dispatchTouchEvent, so unlike the other flags it may be turned on
     * at any time.
     */
    private boolean hideSoftKeyboardOnTouch;
    /**
     * This and statusBarDarkTheme must both stay true for onCreate to apply the dark status bar;
     * turning off either one skips it.
     */
    private boolean statusBarCompat = true;
    private boolean statusBarDarkTheme = true;
    /**
     * Read once in onCreate, so setting it later attaches no listener.
     */
    private boolean keyboardObserver;
    /**
     * Created lazily by addSubscription. It stays null for screens that never add one, which
     * onDestroy allows for.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Null until showLoadingView inflates its stub, and it stays null when the layout has no such
     * stub.
     */
    private View mLoadingView;
    /**
     * Created together with its text view the first time the failed overlay is shown.
     */
    private LoadingFailedView mLoadingFailedView;
    private TextView mLoadingFailedTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // With 0 the subclass sets its content itself, so the fitsSystemWindows step and the
        // ButterKnife binding are skipped as well.
        int layoutId = getLayoutContentId();
        if (layoutId != 0) {
            setContentView(layoutId);
            if (fitsSystemWindows) {
                // The layout's root is the first child of android.R.id.content, and only that view
                // gets fitsSystemWindows.
                View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                if (content != null) content.setFitsSystemWindows(true);
            }
            // Binding after setContentView lets ButterKnife find the views of the layout that was
            // just set.
            ButterKnife.bind(this);
        }
        // This only clears the light flag; a screen that turned the default off styles the bar
        // itself.
        if (statusBarCompat && statusBarDarkTheme) {
            showStatusBarDarkTheme();
        }
        if (keyboardObserver) {
            // keyBoardShow is left empty, because only the keyboard going down is acted on.
            SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                }

                @Override
                public void keyBoardHide(int height) {
                    onKeyboardHide();
                }
            });
        }
        // Registered before initData and initView, so subscriber methods can already receive
        // events while those run.
        if (canUseEventBus) {
            EventBus.getDefault().register(this);
        }
        // initData runs first, so initView can use whatever initData prepared.
        initData();
        initView();
    }

    public abstract int getLayoutContentId();

    public abstract void initData();

    public abstract void initView();

    @Override
    protected void onDestroy() {
        // Uses the same flag as onCreate, so only a registered screen unregisters.
        if (canUseEventBus) {
            EventBus.getDefault().unregister(this);
        }
        if (mSubscriptions != null) {
            // Once unsubscribed, an RxJava CompositeSubscription also unsubscribes anything added
            // to it later at once, so requests started after onDestroy are cancelled straight
            // away.
            mSubscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    /** An Rx request of this screen, cancelled when the screen is destroyed. */
    protected void addSubscription(Subscription subscription) {
        // Created on first use, so screens without requests allocate nothing.
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    /** No status bar styling at all; call before super.onCreate. */
    protected void disableStatusBarCompat() {
        statusBarCompat = false;
    }

    /** No default (dark) status bar; the screen styles it itself. Call before super.onCreate. */
    protected void disableStatusBarDarkTheme() {
        statusBarDarkTheme = false;
    }

    /** The keyboard going down runs onKeyboardHide; call before super.onCreate. */
    protected void enableKeyboardObserver() {
        keyboardObserver = true;
    }

    /** Asks for reading photos (the reason is shown first when not yet granted). */
    protected void requestPhotoPermission(String reason, OnPermissionRequestResultListener listener) {
        // The permission set comes from PermissionUtil.PERMISSIONS_STORAGE.
        requestPermissions(reason, PermissionUtil.PERMISSIONS_STORAGE, listener);
    }

    /** Asks for reading videos and recording them (camera and microphone). */
    protected void requestVideoPermission(String reason, OnPermissionRequestResultListener listener) {
        requestPermissions(reason, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO}, listener);
    }

    /**
     * The reason is toasted at most once, and only when at least one permission is not yet
     * granted. The request always goes to PermissionUtil, even when everything is already granted.
     * For example, with the camera granted and the microphone not, the loop toasts at RECORD_AUDIO
     * and stops.
     */
    private void requestPermissions(String reason, String[] permissions, OnPermissionRequestResultListener listener) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                FToastUtils.toastCenter(reason);
                // Stops after the first missing permission so the reason is not shown repeatedly.
                break;
            }
        }
        PermissionUtil.requestPermissions(this, permissions, listener);
    }

    /** EventBus support, off by default; call before super.onCreate. */
    protected void enableEventBus() {
        canUseEventBus = true;
    }

    /** For screens drawing under the status bar; call before super.onCreate. */
    protected void disableFitsSystemWindows() {
        fitsSystemWindows = false;
    }

    /** A touch outside the focused input hides the soft keyboard. */
    protected void enableHiddenSoftKeyboardOnTouch() {
        hideSoftKeyboardOnTouch = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, so the moves and the release of the same touch do not hide the
        // keyboard again.
        if (hideSoftKeyboardOnTouch && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            // EditText is a TextView, so any focused text input is covered; other focused views
            // are ignored.
            if (focus instanceof TextView) {
                int[] loc = new int[2];
                focus.getLocationOnScreen(loc);
                // getRawX and getRawY, like getLocationOnScreen, use screen coordinates, so they
                // compare in the same space. For a view at (100, 400) sized 300 by 80, a touch at
                // (250, 500) is outside because 500 is greater than 480.
                boolean inside = ev.getRawX() >= loc[0] && ev.getRawX() <= loc[0] + focus.getWidth()
                        && ev.getRawY() >= loc[1] && ev.getRawY() <= loc[1] + focus.getHeight();
                if (!inside) onKeyboardHide();
            }
        }
        // The event is always passed on, so the touch still reaches the view it landed on.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called both from the keyboard listener and from the touch check. Without a focused view
     * there is no window token to hide from, so it returns.
     */
    public void onKeyboardHide() {
        View focus = getCurrentFocus();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * Adding the light flag gives dark status bar icons and keeps every other system UI flag.
     */
    public void showStatusBarLightTheme() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Clearing only the light flag gives light icons and keeps the other flags.
     */
    public void showStatusBarDarkTheme() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The pictures picked for this screen; screens that pick pictures override it. */
    @Override
    public void onImageSelected(ArrayList<String> paths) {
    }

    /**
     * Empty by default, like onImageSelected.
     */
    @Override
    public void onImageSelectedError() {
    }

    /**
     * Resolved with ContextCompat so it works across API levels.
     */
    public Drawable drawable(int res) {
        return ContextCompat.getDrawable(this, res);
    }

    /**
     * Persists, so it affects this start and every later start until it is changed.
     */
    public void setPageJumpType(int pageJumpType) {
        mPageJumpType = pageJumpType;
    }

    /**
     * Public, so the one-shot skip can also be set from outside the screen.
     */
    public void setNeedToInterruptVideo(boolean needToInterruptVideo) {
        this.needToInterruptVideo = needToInterruptVideo;
    }

    /**
     * Activity.startActivity routes through this method, so plain startActivity calls also get the
     * transition.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Type 2 uses a fade in and out, type 4 uses no animation, and any other value keeps the
        // default transition.
        if (mPageJumpType == 2) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (mPageJumpType == 4) {
            overridePendingTransition(0, 0);
        }
    }

    /** Not logged in: opens the login page and returns true, so the caller stops. */
    public boolean canShowLoginPage() {
        // A logged-in user returns false here, and no page is opened.
        if (UserHelper.getInstance().isUserLogin()) {
            return false;
        }
        startActivity(new Intent().setClassName(this, LOGIN_PAGE));
        return true;
    }

    /** Logged in without a bound phone: opens the binding page and returns true. */
    public boolean canShowBindPhonePage() {
        UserDbData user = UserHelper.getInstance().getUserDbData();
        // String.valueOf makes the check work whatever type getIs_tel returns. is_tel 0 opens the
        // page; any other value, or no user at all, returns false.
        if (user == null || !"0".equals(String.valueOf(user.getIs_tel()))) {
            return false;
        }
        Intent intent = new Intent().setClassName(this, BIND_PHONE_PAGE);
        intent.putExtra("token", UserHelper.getInstance().getUserToken());
        startActivity(intent);
        return true;
    }

    /**
     * The base only hides the failed overlay. Subclasses override it to reload and call super to
     * keep the hide.
     */
    protected void retryGetData() {
        hideLoadingFailedView();
    }

    public void showLoadingView() {
        if (mLoadingView == null) {
            // A layout without the stub makes this a no-op.
            ViewStub viewStub = (ViewStub) findViewById(R.id.loading_view_viewStub);
            if (viewStub == null) {
                return;
            }
            viewStub.inflate();
            // inflate replaces the stub, so the overlay is looked up by the id of the inflated
            // layout.
            mLoadingView = findViewById(R.id.loading_view);
        }
        // Also covers a stub whose inflated layout lacks loading_view.
        if (mLoadingView == null) return;
        ViewUtils.setViewVisibility(mLoadingView, View.VISIBLE);
        // The loading and failed overlays are shown one at a time.
        hideLoadingFailedView();
    }

    public void hideLoadingView() {
        if (mLoadingView != null) {
            ViewUtils.setViewVisibility(mLoadingView, View.GONE);
        }
    }

    public boolean isLoadingViewShow() {
        return mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE;
    }

    /**
     * A null message makes the text default to the one chosen by type.
     */
    public void showLoadingFailedView(int type) {
        showLoadingFailedView(type, null);
    }

    /** Type 1 no network, 4 no search results, others no data; a click retries unless type is 3. */
    public void showLoadingFailedView(int type, String errMsg) {
        if (mLoadingFailedView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.loading_failed_view_viewStub);
            if (viewStub == null) {
                return;
            }
            viewStub.inflate();
            mLoadingFailedView = (LoadingFailedView) findViewById(R.id.loading_failed_main_layout);
            mLoadingFailedTextView = (TextView) findViewById(R.id.loading_failed_textView);
            // The listener is attached once at inflation, and the type is read from the tag at
            // click time, so later calls with another type change what a click does.
            mLoadingFailedView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The tag holds the Integer set by setTag(type), read back through its string
                    // form.
                    int tagType = Integer.parseInt(v.getTag().toString());
                    // For type 3 a click does nothing and the overlay stays up.
                    if (tagType == 3) {
                        return;
                    }
                    // Hides the overlay before retrying, so a reload that fails again can show it
                    // afresh.
                    ViewUtils.setViewVisibility(mLoadingFailedView, View.GONE);
                    retryGetData();
                }
            });
        }
        // Updated on every call, which is how the shared click listener learns the current type.
        mLoadingFailedView.setTag(type);
        int text;
        int icon;
        if (type == 1) {
            text = R.string.no_netWork_error_str;
            icon = R.drawable.no_net_error_icon;
        } else if (type == 4) {
            text = R.string.no_search_error_str;
            icon = R.drawable.no_search_data_error_icon;
        } else {
            text = R.string.no_data_warning_str;
            icon = R.drawable.no_data_error_icon;
        }
        // errMsg replaces only the text; the icon still follows the type. Type 1 without a message
        // shows the no-network text and icon, and type 2 falls to the no-data pair.
        if (TextUtils.isEmpty(errMsg)) {
            mLoadingFailedTextView.setText(text);
        } else {
            mLoadingFailedTextView.setText(errMsg);
        }
        // The second slot places the icon above the text.
        mLoadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        ViewUtils.setViewVisibility(mLoadingFailedView, View.VISIBLE);
        // Showing the failure ends any loading state, keeping the two overlays exclusive.
        hideLoadingView();
    }

    public void hideLoadingFailedView() {
        // Does nothing before the overlay has been inflated.
        if (mLoadingFailedView != null) {
            ViewUtils.setViewVisibility(mLoadingFailedView, View.GONE);
        }
    }
}
