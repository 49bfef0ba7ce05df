/*
 * Lays a fragment's own layout under an optional progress spinner or "load failed" panel placed
 * over its root view. onCreateView inflates getLayoutContentId(), binds ButterKnife and registers
 * with EventBus if enabled, then calls initData and initView in that order. The spinner and the
 * failure panel are inflated from ViewStubs in the subclass layout on first use. After that they
 * stay in fields and are detached and reattached on later calls, and showing one takes the other
 * away. Fragment transition start and end are passed to overridable hooks, and Context and
 * Resources have fallbacks for when the fragment is detached.
 */
package com.altalia.base.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.ui.utils.LoadingFailedView;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    private static final String TAG          = "BaseFragment";
    public static final  String TAG_CONNECTOR = "-";

    /**
     * Built by getUniqueTag on first call and reused after that, so one instance always reports
     * the same tag.
     */
    private String               UNIQUE_TAG;
    /**
     * Set by enableEventBus and read in initOtherData to register and in onDestroy to unregister,
     * so it must be set before onCreateView for registration to happen.
     */
    private boolean              canUseEventBus;
    /**
     * Read only in initOtherData, so disableButterKnife has effect only if called before
     * onCreateView.
     */
    private boolean              canUseButterKnife         = true;
    /**
     * Read only when the failure panel is first inflated, so changing it later leaves an existing
     * panel's position as it was.
     */
    private boolean              canRecalculateLoadingFailedPosition = true;
    private CircularProgressBar mCircularProgressBar;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int                  mContainerId;
    private TextView             mLoadingFailedTextView;
    private LoadingFailedView    mLoadingFailedView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate " + getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(getLayoutContentId(), container, false);
        // Binding and EventBus registration run before initData and initView, so subclasses can
        // already use bound views and receive events there.
        initOtherData(view);
        initData();
        initView(view);
        return view;
    }

    public abstract int getLayoutContentId();

    public abstract void initData();

    public abstract void initView(View view);


    /**
     * Called from the failure panel's click listener after the panel is hidden; subclasses
     * override it to refetch, and this base version only detaches the panel.
     */
    protected void retryGetData() {
        hideLoadingFailedView();
    }

    protected void showLoadingView() {
        View view = getView();
        if (view == null) {
            return;
        }
        // The first call inflates the ViewStub, which replaces itself with the spinner layout. A
        // stub inflates only once, which is why the cached field is checked before touching it.
        if (mCircularProgressBar == null) {
            ViewStub viewStub = (ViewStub) view.findViewById(R.id.loading_view_viewStub);
            viewStub.inflate();
            mCircularProgressBar = (CircularProgressBar) view.findViewById(R.id.loading_view);
        } else {
            // On later calls the spinner is moved to the end of the root's children so it draws
            // above the content. If the root is its direct parent it is removed and re-added; if
            // it sits in a wrapper, the wrapper is moved instead. Its indeterminate drawable is
            // then restarted, since hideLoadingView stops it with progressiveStop.
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                ViewGroup parent = (ViewGroup) mCircularProgressBar.getParent();
                if (parent == null) {
                    viewGroup.addView(mCircularProgressBar);
                } else {
                    if (parent == view) {
                        viewGroup.removeView(mCircularProgressBar);
                        viewGroup.addView(mCircularProgressBar);
                    } else {
                        viewGroup.removeView(parent);
                        viewGroup.addView(parent);
                    }
                }
                ((android.graphics.drawable.Animatable) mCircularProgressBar.getIndeterminateDrawable()).start();
            }
        }
        // Showing the spinner also detaches a failure panel that is still attached.
        if (mLoadingFailedView != null) {
            if (mLoadingFailedView.getParent() != null) {
                hideLoadingFailedView();
            }
        }
    }

    protected void hideLoadingView() {
        View view = getView();
        if (view == null) {
            return;
        }
        if (mCircularProgressBar == null) {
            return;
        }
        mCircularProgressBar.progressiveStop();
        if (view instanceof ViewGroup) {
            ViewParent parent = mCircularProgressBar.getParent();
            // If the spinner sits in a wrapper, the wrapper is emptied and removed from the root.
            // The spinner then has no parent, so the next showLoadingView adds it straight to the
            // root.
            if (parent == null || parent == view) {
                ((ViewGroup) view).removeView(mCircularProgressBar);
            } else {
                ViewGroup parentGroup = (ViewGroup) mCircularProgressBar.getParent();
                parentGroup.removeAllViews();
                ((ViewGroup) view).removeView(parentGroup);
            }
        }
    }

    public void showLoadingFailedView(int type) {
        showLoadingFailedView(type, (String) null);
    }

    public void showLoadingFailedView(int type, int resId) {
        // A resId of 0 or less means no custom text, so the default message for the type is used.
        String resStr = resId <= 0 ? null : getString(resId);
        showLoadingFailedView(type, resStr);
    }

    protected void showLoadingFailedView(int type, String errMsg) {
        final View view = getView();
        if (view == null) {
            return;
        }
        // Like the spinner, the panel is inflated once from its ViewStub, and if the layout has no
        // such stub the method returns without showing anything.
        if (mLoadingFailedView == null) {
            ViewStub viewStub = (ViewStub) view.findViewById(R.id.loading_failed_view_viewStub);
            if (viewStub == null) {
                return;
            }
            viewStub.inflate();
            mLoadingFailedView = (LoadingFailedView) view.findViewById(R.id.loading_failed_main_layout);
            mLoadingFailedTextView = (TextView) view.findViewById(R.id.loading_failed_textView);
            // measure(0, 0) passes UNSPECIFIED specs, so the text view reports its natural height
            // before layout.
            mLoadingFailedTextView.measure(0, 0);
            if(canRecalculateLoadingFailedPosition) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLoadingFailedTextView.getLayoutParams();
                int height = view.getHeight();
                // Puts the text one text-height above the vertical middle of the root. For a 1000
                // px root and a 120 px text, topMargin is 500 - 120 = 380. The root height reads 0
                // if it has not been laid out yet.
                lp.topMargin = height / 2 - mLoadingFailedTextView.getMeasuredHeight();
            } else {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLoadingFailedTextView.getLayoutParams();
                // Used after disableRecalculateLoadingFailedPosition: the text is centered in its
                // RelativeLayout parent instead of given a computed margin.
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            mLoadingFailedView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v1) {
                    // The tag holds the Integer type set further down on every call, so a click
                    // reads the type of the latest failure shown.
                    int tagType = Integer.parseInt(v1.getTag().toString());
                    // type 3 is not retryable
                    if (tagType == 3) {
                        return;
                    }
                    // The panel is set GONE before retryGetData runs; a later
                    // showLoadingFailedView makes it visible again.
                    ViewUtils.setViewVisibility(mLoadingFailedView, View.GONE);
                    retryGetData();
                }
            });
        } else {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Removing and re-adding puts a reused panel last among the root's children, so it
                // draws on top. It is also made visible again because a retry click left it GONE.
                viewGroup.removeView(mLoadingFailedView);
                ViewUtils.setViewVisibility(mLoadingFailedView, View.VISIBLE);
                if (mLoadingFailedView.getParent() == null) {
                    viewGroup.addView(mLoadingFailedView);
                }
            }
        }
        // The type picks text and top icon: 1 is a network error, 4 an empty search, and any other
        // value (3 included) a generic no-data state. A non-empty errMsg replaces only the text,
        // not the icon.
        mLoadingFailedView.setTag(type);
        if (type == 1) {
            if (TextUtils.isEmpty(errMsg)) {
                mLoadingFailedTextView.setText(R.string.no_netWork_error_str);
            } else {
                mLoadingFailedTextView.setText(errMsg);
            }
            mLoadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_net_error_icon, 0, 0);
        } else if (type == 4) {
            if (TextUtils.isEmpty(errMsg)) {
                mLoadingFailedTextView.setText(R.string.no_search_error_str);
            } else {
                mLoadingFailedTextView.setText(errMsg);
            }
            mLoadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_search_data_error_icon, 0, 0);
        } else {
            if (TextUtils.isEmpty(errMsg)) {
                mLoadingFailedTextView.setText(R.string.no_data_warning_str);
            } else {
                mLoadingFailedTextView.setText(errMsg);
            }
            mLoadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_error_icon, 0, 0);
        }
        // Hides the spinner only while it is still attached, that is, while its parent itself has
        // a parent.
        if (mCircularProgressBar != null && mCircularProgressBar.getParent() != null) {
            if (mCircularProgressBar.getParent().getParent() != null) {
                hideLoadingView();
            }
        }
    }

    protected void hideLoadingFailedView() {
        View view = getView();
        if (view == null) {
            return;
        }
        if (mLoadingFailedView == null) {
            return;
        }
        // Only detaches; the panel stays cached in its field and is reused by the next
        // showLoadingFailedView.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeView(mLoadingFailedView);
        }
    }


    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    public void getDataFirst(){

    }

    @Override
    public void onDestroy() {
        if (canUseEventBus) {
            // Paired with the registration in initOtherData and gated by the same flag.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        System.gc();
    }

    /**
     * 支持EventBus，默认是不使用
     */
    protected void enableEventBus() {
        canUseEventBus = true;
    }

    protected void disableButterKnife() {
        canUseButterKnife = false;
    }

    protected void disableRecalculateLoadingFailedPosition(){
        canRecalculateLoadingFailedPosition = false;
    }



    /**
     * The isRegistered check stops a second register call when onCreateView runs again for the
     * same instance, for example back from the back stack, because unregistering happens only in
     * onDestroy.
     */
    private void initOtherData(View view) {
        if (canUseButterKnife) {
            ButterKnife.bind(this, view);
        }
        if (canUseEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void smoothScrollToTop() {
    }

    public String getUniqueTag() {
        if (UNIQUE_TAG == null) {
            // For example "com.altalia.x.MyFragment-123456" when hashCode() returns 123456.
            UNIQUE_TAG = getClass().getName() + TAG_CONNECTOR + hashCode();
        }
        return UNIQUE_TAG;
    }

    public int getContainerId() {
        return mContainerId;
    }

    public void setContainerId(int id) {
        mContainerId = id;
    }


    /**
     * A spinner with no parent counts as hidden, because hideLoadingView always detaches it from
     * its parent.
     */
    public boolean isLoadingViewShow() {
        return mCircularProgressBar != null && mCircularProgressBar.getParent() != null;
    }

    /**
     * Lets the host consume back: it returns true after hiding a visible spinner and false
     * otherwise.
     */
    public boolean onBackPressed() {
        if (isLoadingViewShow()) {
            hideLoadingView();
            return true;
        }
        return false;
    }

    public Context getActivitySafely() {
        // When detached this falls back to the application object, which is a Context but not an
        // Activity.
        ContextWrapper appCompatActivity = getActivity();
        if (appCompatActivity == null) {
            return FangApp.getApp();
        }
        return appCompatActivity;
    }

    public Resources getResourcesSafely() {
        Context ctx = getActivitySafely();
        return ctx.getResources();
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        Animation anim = null;
        try {
            // nextAnim is 0 when no animation is set, and loading resource 0 throws; the exception
            // is swallowed and handled as no animation.
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        } catch (Exception e) {

        }
        // Without an animation the end hook fires at once with a null Animation, so subclasses get
        // the end callback in both cases.
        if (anim == null) {
            onFragmentAnimationEnd(enter, null);
            return null;
        } else {
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    onFragmentAnimationStart(enter, animation);
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    final View view = BaseFragment.this.getView();
                    if (view != null) {
                        // The end hook is delayed by 100 ms and skipped if the fragment is no
                        // longer added; if the view is already gone it is not scheduled at all.
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (BaseFragment.this.isAdded()) {
                                    onFragmentAnimationEnd(enter, animation);
                                }
                            }
                        }, 100);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            return anim;
        }
    }

    protected void onFragmentAnimationStart(boolean enter, Animation nextAnim) {
    }

    protected void onFragmentAnimationEnd(boolean enter, Animation nextAnim) {
    }


    @Override
    public void startActivity(Intent intent) {
        // Goes through getActivitySafely, so a detached fragment starts the activity from the
        // application context instead of an Activity.
        Context context = getActivitySafely();
        context.startActivity(intent);
    }
}
