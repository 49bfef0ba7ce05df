/*
 * Shows one or more images, given as a URL list and start index in the launching intent, full
 * screen. initData reads the extras, and initView needs them already set. One URL gets a single
 * zoomable PhotoView. Several get a ViewPager whose adapter builds one ImagesViewerFragment per
 * URL and keeps a position counter current. With the title extra, a title bar adds a back button
 * and a checkbox that posts ImageCheckedEvent for the current image, and page taps arrive back as
 * TitleBarToggleEvent to slide the bar out or in. Destroying the screen posts
 * ImagesViewerFinishEvent.
 */
package com.altalia.home.rv.camper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.ui.BaseActivity;
import com.altalia.common.event.ImageCheckedEvent;
import com.altalia.event.bean.ImagesViewerFinishEvent;
import com.altalia.common.event.TitleBarToggleEvent;
import com.altalia.glide.image.ImageLoader;
import com.altalia.utils.ListUtils;
import com.altalia.utils.SafeClickListener;
import com.altalia.utils.ScreenUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ColorUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.main.R;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片查看器activity
 * <p>
 * 当{@link ImagesInfo#imagesUrl}只有一张图片的时候，直接查看该图片，两张以上才显示ViewPager。
 * <p>
 * 当{@link #hasTitle}为true的时候显示标题栏和返回按钮，否则不显示标题栏。
 * 点击图片可以隐藏和显示标题栏。
 */
public final class ImagesViewerActivity extends BaseActivity {

    // 显示图片的EXTRA
    public static final String EXTRA_IMAGES_DATA = "images_url_data";

    // 是否开启标题栏显示EXTRA
    public static final String EXTRA_HAS_TITLE = "has_title";

    /** 单张和多张图片的切换ViewStub */
    @BindView(R.id.images_viewer_signal_viewStub)
    ViewStub mSignalViewStub;

    /** 单张和多张图片的切换ViewStub */
    @BindView(R.id.images_viewer_multi_viewStub)
    ViewStub mMultiViewStub;

    /** 标题栏ViewStub */
    @BindView(R.id.images_viewer_title_viewStub)
    ViewStub mTitleViewStub;

    /** 虚拟状态栏View */
    @BindView(R.id.virtual_status_bar)
    View mVirStatusBar;

    /** 是否显示标题栏 */
    private boolean hasTitle;

    /** 输入参数 */
    private ImagesInfo imagesInfo;

    /** ViewPager */
    private ViewPager viewPager;

    /** 标题栏返回按钮 */
    private View titleBarBackView;

    /** 标题栏布局 */
    private View titleBarLayout;

    /** 标题是否可见 */
    private boolean titleBarVisible = true;

    /** 选中checkBox */
    private CheckBox checkBox;

    /** pager切换的监听器 */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Registers on the EventBus before the base onCreate, so the pages' TitleBarToggleEvent
     * reaches showOrHideTitleBarView.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Sizes the placeholder view to the real status bar height so the content starts below it;
        // done before the early returns so it applies even with no images.
        mVirStatusBar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);

        // 没有图片数据时直接返回
        if (imagesInfo == null) {
            // Returning here inflates no stub, so viewPager, checkBox and titleBarLayout all stay
            // null.
            return;
        }
        List<String> urls = imagesInfo.getImagesUrl();
        if (ListUtils.isEmpty(urls)) {
            return;
        }

        // 单张图片
        if (urls.size() == 1) {
            // viewPager stays null in this branch, and onBackPressed and onDestroy use that to
            // tell single from multi mode.
            mSignalViewStub.inflate();

            PhotoView photoView = (PhotoView) findViewById(R.id.images_viewer_signal_imageView);
            photoView.setMaximumScale(6);
            // The callback holds the activity weakly and shows the loading view until the load
            // completes or fails.
            ImageLoader.disPlayImageFromViewer(this, urls.get(0), photoView, new ImageLoadCallback(this));
            // Taps toggle the bar only with a title, because toggleTitleBar uses titleBarLayout,
            // which is only set when hasTitle is true.
            if (hasTitle) {
                photoView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        toggleTitleBar();
                    }
                });
            }
            photoView.setOnSingleFlingListener(new OnSingleFlingListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Only a fast downward fling closes the screen, e.g. 250 px down at 600 px/s
                    // does, while 150 px down or any upward fling returns false and is not
                    // consumed.
                    if (e2.getY() - e1.getY() > 200
                            && velocityY > 500) {
                        onBackPressed();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // 多张
            mMultiViewStub.inflate();

            viewPager = (ViewPager) findViewById(R.id.images_viewer_multi_viewPager);
            TextView titleTv = (TextView) findViewById(R.id.images_viewer_multi_textView);
            ImagesPagerAdapter pagerAdapter = new ImagesPagerAdapter(getSupportFragmentManager(), urls, titleTv);
            viewPager.setAdapter(pagerAdapter);
            int index = imagesInfo.getIndex();
            // The listener is added after this call, so it does not fire for the start page; hence
            // the explicit updateTitle, e.g. index 2 of 5 formats the counter with 3 and 5.
            viewPager.setCurrentItem(index);
            pagerAdapter.updateTitle(index);
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    ImagesPagerAdapter adapter =
                            (ImagesPagerAdapter) viewPager.getAdapter();
                    adapter.updateTitle(i);
                    if (hasTitle) {
                        // getFragment returns the live page from the adapter's cache; the checkbox
                        // then mirrors that page's stored checked flag.
                        ImagesViewerFragment fragment = adapter.getFragment(i);
                        checkBox.setChecked(fragment.isChecked());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

        if (hasTitle) {
            mTitleViewStub.inflate();
            titleBarBackView = findViewById(R.id.images_viewer_title_imageView);
            titleBarBackView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    onBackPressed();
                }
            });
            checkBox = (CheckBox) findViewById(R.id.images_viewer_title_checkBox);
            // Starts checked to match each fragment's default checked value of true.
            checkBox.setChecked(true);
            checkBox.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    ImageCheckedEvent event = new ImageCheckedEvent();
                    // With one image the checked state lives only in the checkbox; with several it
                    // is also stored on the page's fragment, so onPageSelected can restore it on
                    // return.
                    boolean checked = checkBox.isChecked();
                    event.checked = checked;
                    if (urls.size() == 1){
                        event.imageUrl = urls.get(0);
                    } else {
                        int position = viewPager.getCurrentItem();
                        ImagesViewerFragment fragment =
                                ((ImagesPagerAdapter)viewPager.getAdapter()).getFragment(position);
                        fragment.setChecked(checked);
                        // The URL is read back from the arguments getFragment put on the fragment.
                        event.imageUrl = fragment.getArguments()
                                                    .getString(ImagesViewerFragment.EXTRA_IMAGE_URL);
                    }
                    EventBus.getDefault().post(event);
                }
            });
            // titleBarLayout is assigned only here, so toggleTitleBar works only when hasTitle is
            // true.
            titleBarLayout = findViewById(R.id.images_viewer_title_main_layout);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra leaves imagesInfo null, which initView handles by showing nothing;
        // hasTitle defaults to false.
        imagesInfo = getIntent().getParcelableExtra(EXTRA_IMAGES_DATA);
        hasTitle = intent.getBooleanExtra(EXTRA_HAS_TITLE, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes without animation (page jump type 4), except for a single image while
        // ColorUtils.isDark() is true; set after the finish, which it applies to.
        if (viewPager != null || !ColorUtils.isDark()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, before the base teardown, so listeners learn the viewer has
        // closed.
        EventBus.getDefault().post(new ImagesViewerFinishEvent());
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because the handler animates views; pages post the event when
     * tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOrHideTitleBarView(TitleBarToggleEvent event) {
        toggleTitleBar();
    }

    /**
     * 显示或隐藏标题栏
     */
    private void toggleTitleBar() {
        // 标题栏显示或隐藏的动画
        // 反转标题栏是否可见的状态
        titleBarVisible = !titleBarVisible;

        // Clears any view animation left on the bar before the property animators start.
        titleBarLayout.clearAnimation();

        int startY, endY, startAlpha, endAlpha;
        // titleBarVisible is already flipped, so this compares the target state with the view's
        // visibility and returns early when there is nothing to animate, e.g. a show request while
        // the bar is still VISIBLE.
        if (titleBarVisible) {
            if (titleBarLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            ViewUtils.setVisibility(titleBarLayout, View.VISIBLE);
            // Slides in from above: with a 144 px bar, translationY goes from -144 to 0 while
            // alpha goes from 0 to 1.
            startY = -titleBarLayout.getHeight();
            endY = 0;
            startAlpha = 0;
            endAlpha = 1;
        } else {
            if (titleBarLayout.getVisibility() == View.GONE) {
                return;
            }
            startY = 0;
            endY = -titleBarLayout.getHeight();
            startAlpha = 1;
            endAlpha = 0;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animatorTransYHide =
                ObjectAnimator.ofFloat(titleBarLayout, "translationY", startY, endY);
        ObjectAnimator animatorAlphaHide =
                ObjectAnimator.ofFloat(titleBarLayout, "alpha", startAlpha, endAlpha);
        animatorSet.playTogether(animatorTransYHide, animatorAlphaHide);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reads the flag when the animation ends, so if a later toggle set it back to
                // visible, the bar is not set to GONE.
                if (!titleBarVisible) {
                    titleBarLayout.clearAnimation();
                    ViewUtils.setVisibility(titleBarLayout, View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                titleBarLayout.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Move and fade run together over 500 ms.
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_images_viewer;
    }

    /**
     * 图片查看器的输入参数
     */
    public static class ImagesInfo implements Parcelable {

        /**
         * 图片当前的下标
         */
        private int index;

        /**
         * 图片的url
         */
        private List<String> imagesUrl;

        public ImagesInfo() {
        }

        /**
         * Reads fields in the same order writeToParcel writes them (index, then URL list); the two
         * must change together.
         */
        protected ImagesInfo(Parcel in) {
            index = in.readInt();
            imagesUrl = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(index);
            dest.writeStringList(imagesUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the framework to rebuild ImagesInfo from the intent extra in initData.
         */
        public static final Creator<ImagesInfo> CREATOR = new Creator<ImagesInfo>() {
            @Override
            public ImagesInfo createFromParcel(Parcel in) {
                return new ImagesInfo(in);
            }

            @Override
            public ImagesInfo[] newArray(int size) {
                return new ImagesInfo[size];
            }
        };

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public List<String> getImagesUrl() {
            return imagesUrl;
        }

        public void setImagesUrl(List<String> imagesUrl) {
            this.imagesUrl = imagesUrl;
        }
    }

    /**
     * 多张图片的ViewPager的Adapter
     */
    private static class ImagesPagerAdapter extends FragmentStatePagerAdapter {

        private List<String> imageUrls;

        /**
         * Weak references to live page fragments, keyed by position, filled in instantiateItem and
         * cleared in destroyItem, so the activity can reach the page it shows without the cache
         * keeping fragments alive.
         */
        private SparseArray<WeakReference<ImagesViewerFragment>> fragmentCache =
                new SparseArray<>();

        private TextView titleView;

        private String titleFormat;

        private int imageCount;

        public ImagesPagerAdapter(FragmentManager fragmentManager,
                List<String> imageUrls,
                ViewGroup titleView) {
            super(fragmentManager);
            this.imageUrls = imageUrls;
        }

        public ImagesPagerAdapter(FragmentManager fragmentManager,
                List<String> imageUrls,
                TextView titleView) {
            super(fragmentManager);
            this.imageUrls = imageUrls;
            this.titleView = titleView;
            // Format string filled in updateTitle with the 1-based position and the image count.
            titleFormat = titleView.getContext().getString(R.string.slash_joint_str);
            // Counted once, so later changes to the list do not show in the counter.
            imageCount = imageUrls.size();
        }

        public void updateTitle(int position) {
            // Example: position 0 of 3 images passes 1 and 3 to the format.
            titleView.setText(StringUtils.format(titleFormat, position + 1, imageCount));
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentStatePagerAdapter calls this only when it has no fragment for the position
            // yet.
            return getFragment(i);
        }

        /**
         * Returns the cached live fragment if there is one; otherwise makes a new one carrying the
         * URL, which is not cached here, since only instantiateItem fills the cache.
         */
        public ImagesViewerFragment getFragment(int position) {
            ImagesViewerFragment fragment = null;
            WeakReference<ImagesViewerFragment> fragmentWeakReference =
                    fragmentCache.get(position);
            if (fragmentWeakReference != null) {
                fragment = fragmentWeakReference.get();
            }
            if (fragment != null) {
                return fragment;
            }

            ImagesViewerFragment viewerFragment = new ImagesViewerFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ImagesViewerFragment.EXTRA_IMAGE_URL, imageUrls.get(position));
            viewerFragment.setArguments(bundle);
            return viewerFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImagesViewerFragment fragment =
                    (ImagesViewerFragment) super.instantiateItem(container, position);
            // Caches whatever the base returns, whether from getItem or restored state.
            fragmentCache.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops the cache entry before the base tears the fragment down.
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            return ListUtils.isEmpty(imageUrls) ? 0 : imageUrls.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page rather than keep
            // existing ones.
            return POSITION_NONE;
        }
    }

    /**
     * 图片加载回掉
     */
    private static class ImageLoadCallback implements ImageLoader.OnDisplayImageListener {

        /**
         * Weak, so a pending image load does not keep a finished activity alive; each callback
         * does nothing once it is gone.
         */
        private WeakReference<ImagesViewerActivity> activityRef;

        public ImageLoadCallback(ImagesViewerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onLoadImageStart() {
            ImagesViewerActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showLoadingView();
        }

        @Override
        public void onLoadImageComplete() {
            ImagesViewerActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.hideLoadingView();
        }

        @Override
        public void onImageLoadFailed() {
            ImagesViewerActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // A failed load also hides the loading view, so it never stays up.
            activity.hideLoadingView();
        }
    }
}
