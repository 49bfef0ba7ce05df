/*
 * Shows a camp's photo album full-screen, with a "current/total" counter and an author and time
 * line for the photo on screen. initData reads the camp id from the "camp_id" extra, and getAtlas
 * sends it to the presenter, which answers through onGetCampAtlasResult or onGetCampAtlasError. On
 * success the image URLs are collected in album order, the header is filled for photo 0, and then
 * one of two ViewStubs is inflated. One image gets a zoomable PhotoView that a downward fling
 * closes. Several images get a ViewPager whose page changes refresh the header from
 * mAtlasDataArrayList by position.
 */
package com.altalia.home.camp;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.ImagesViewerFragment;
import com.altalia.main.R;
import com.altalia.mvp.inter.CampAtlasInter;
import com.altalia.mvp.presenter.CampAtlasPresenter;
import com.altalia.response.bean.AtlasData;
import com.altalia.response.bean.AtlasListData;
import com.altalia.response.bean.AuthorData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @description :营地图集
 */
public final class CampImagesActivity extends MVPBaseActivity<CampAtlasInter, CampAtlasPresenter> implements View.OnClickListener, CampAtlasInter {
    /**
     * Only one of the two stubs is inflated, chosen by image count in initImagesPager.
     */
    @BindView(R.id.camp_images_viewer_signal_viewStub) ViewStub mSignalViewStub;
    @BindView(R.id.camp_images_viewer_multi_viewStub) ViewStub mMultiViewStub;
    @BindView(R.id.virtual_status_bar) View mVirStatusBar;
    @BindView(R.id.camp_images_user_avatar_imageView) ImageView mAvatarImageView;//头像
    @BindView(R.id.camp_images_user_info_textView) TextView mCreateTimeTextView;//时间
    /**
     * Used both as the avatar view's width and height and as the size passed to
     * displayCircleImage.
     */
    @BindDimen(R.dimen.user_avatar_small_size) int mAvatarSize;

    /**
     * Format string filled with the author nickname and the creation time in updatePageContent.
     */
    @BindString(R.string.camp_atlas_content_str) String mCampAtlasStr;

    /**
     * Set only in the multi-image branch, so it stays null when the album has one photo.
     */
    private ViewPager mViewPager;
    private TextView mTitleTextView;

    private String mCampId;
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Album size, used as the total in the "n/total" title.
     */
    private int mImagesCount;
    /**
     * Indexed by pager position, so entry i describes page i.
     */
    private ArrayList<AtlasData> mAtlasDataArrayList;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    @Override
    protected CampAtlasPresenter createPresenter() {
        return new CampAtlasPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_images_viewer;
    }

    @Override
    public void initView() {
        // Makes the spacer exactly as tall as the system status bar, so the title row sits below
        // it.
        mVirStatusBar.getLayoutParams().height = DeviceUtils.getStatusBarHeight(this);

        mTitleTextView = findViewById(R.id.title_layout_title_textView);
        mTitleTextView.setTextColor(SDKUtils.getColor(this, R.color.colorWhite));

        ImageView leftImageView = findViewById(R.id.title_layout_left_imageView);
        leftImageView.setImageResource(R.drawable.white_left_back_icon);

        ViewGroup.LayoutParams params = mAvatarImageView.getLayoutParams();
        // Forces a square avatar view, as displayCircleImage expects.
        params.width = params.height = mAvatarSize;

        getAtlas();
    }

    @Override
    public void initData() {
        mCampId = getIntent().getStringExtra("camp_id");
    }

    private void getAtlas() {
        // Offline, no request is made and the failed view gets code 1 (data failures use 2);
        // retryGetData calls getAtlas again.
        if (!NetWorkUtils.isNetworkAvailable(this, false)) {
            showLoadingFailedView(1);
            return;
        }
        showLoadingView();
        mPresenter.getCampAtlas(mCampId);
    }

    private void initImagesPager(ArrayList<String> images) {
        // Callers pass a non-empty list, so size is at least 1 and every other count takes the
        // pager branch.
        if (images.size() == 1) {
            // A ViewStub can be inflated only once (a second inflate throws
            // IllegalStateException), so this method must run at most once per activity.
            mSignalViewStub.inflate();
            PhotoView signalImageView = findViewById(R.id.images_viewer_signal_imageView);
            // Lets the single photo be zoomed up to six times its fitted size.
            signalImageView.setMaximumScale(6);
            ImageLoader.displayImage(this, images.get(0), signalImageView, new MyOnDisplayImageListener(this));
            signalImageView.setOnSingleFlingListener(new OnSingleFlingListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Closes only on a downward fling of more than 200 px moving faster than 500
                    // px/s, e.g. 250 px at 800 closes, 150 px or any upward fling does not.
                    if (e2.getY() - e1.getY() > 200 && velocityY > 500) {
                        onBackPressed();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            mMultiViewStub.inflate();
            mViewPager = findViewById(R.id.images_viewer_multi_viewPager);
            ImagesViewerPagerAdapter adapter = new ImagesViewerPagerAdapter(getSupportFragmentManager(), images);
            mViewPager.setAdapter(adapter);
            mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the counter and author line in step with the page the user swipes to.
                    updatePageContent(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        }
    }

    /**
     * Keeps weak references to live fragments by position, so getItem can hand back one that still
     * exists without keeping it alive.
     */
    private static class ImagesViewerPagerAdapter extends FragmentStatePagerAdapter {
        private SparseArray<WeakReference<ImagesViewerFragment>> fragments = new SparseArray<>();

        private List<String> mImagesUrl;

        public ImagesViewerPagerAdapter(@NonNull FragmentManager fm, List<String> imagesUrl) {
            super(fm);
            mImagesUrl = imagesUrl;
        }

        @NonNull
        @Override
        public ImagesViewerFragment getItem(int position) {
            // Reuses the cached fragment when its reference has not been cleared; otherwise builds
            // a new one carrying its URL under "image_url".
            WeakReference<ImagesViewerFragment> weakReference = fragments.get(position);
            ImagesViewerFragment fragment = null;
            if (weakReference != null) {
                fragment = weakReference.get();
            }
            if (fragment != null) {
                return fragment;
            }
            fragment = new ImagesViewerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("image_url", mImagesUrl.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass may return a fragment restored by the FragmentManager instead of one
            // from getItem, so whatever it returns is what gets cached.
            Object object = super.instantiateItem(container, position);
            ImagesViewerFragment fragment = (ImagesViewerFragment) object;
            fragments.put(position, new WeakReference<>(fragment));
            return object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Dropping the entry first means a later getItem for this position builds a fresh
            // fragment.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return ListUtils.isEmpty(mImagesUrl) ? 0 : mImagesUrl.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every page be rebuilt whenever the adapter is notified of a
            // change.
            return POSITION_NONE;
        }
    }

    /**
     * Holds the activity weakly so a pending image load does not keep it from being collected;
     * each callback does nothing once it is gone.
     */
    private static class MyOnDisplayImageListener implements ImageLoader.OnDisplayImageListener {
        private WeakReference<CampImagesActivity> mWeakReference;

        public MyOnDisplayImageListener(CampImagesActivity imagesActivity) {
            mWeakReference = new WeakReference<>(imagesActivity);
        }

        @Override
        public void onLoadImageStart() {
            CampImagesActivity imagesActivity = mWeakReference.get();
            if (imagesActivity == null) {
                return;
            }
            imagesActivity.showLoadingView();
        }

        @Override
        public void onLoadImageComplete() {
            CampImagesActivity imagesActivity = mWeakReference.get();
            if (imagesActivity == null) {
                return;
            }
            imagesActivity.hideLoadingView();
        }

        @Override
        public void onImageLoadFailed() {
            CampImagesActivity imagesActivity = mWeakReference.get();
            if (imagesActivity == null) {
                return;
            }
            imagesActivity.hideLoadingView();
        }
    }

    @Override
    @OnClick(R.id.title_layout_left_imageView)
    public void onClick(View v) {
        // When mAntiShake.check() reports true the tap is dropped.
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getAtlas();
    }

    @Override
    public void onGetCampAtlasResult(CommonResponse<AtlasListData> response) {
        // The spinner is hidden first so it goes away on every path below.
        hideLoadingView();
        AtlasListData contentBean = response.getData();
        // No data and an empty list both end in the failed view with code 2.
        if (contentBean == null) {
            showLoadingFailedView(2);
            return;
        }
        hideLoadingFailedView();
        mAtlasDataArrayList = contentBean.getList();
        if (ListUtils.isEmpty(mAtlasDataArrayList)) {
            showLoadingFailedView(2);
            return;
        }
        mImagesCount = mAtlasDataArrayList.size();
        // Copies the URLs in album order so pager page i shows entry i.
        ArrayList<String> images = new ArrayList<>(mImagesCount);
        for (int i = 0; i < mImagesCount; i++) {
            images.add(mAtlasDataArrayList.get(i).getImg());
        }
        // Runs before the pager exists because onPageSelected does not fire for the first page,
        // e.g. 5 photos give the title "1/5".
        updatePageContent(0);
        initImagesPager(images);
    }

    @Override
    public void onGetCampAtlasError(String error) {
        hideLoadingView();
        showLoadingFailedView(2);
    }

    private void updatePageContent(int pos) {
        // Position is zero-based, so pos 2 of 5 shows "3/5".
        mTitleTextView.setText(StringUtils.join(pos + 1, "/", mImagesCount));
        AtlasData atlasData = mAtlasDataArrayList.get(pos);
        // For a null entry only the counter changes; the avatar and text keep the previous photo's
        // values.
        if (atlasData == null) {
            return;
        }
        String userName = null;
        AuthorData authorData = atlasData.getAuthor();
        if (authorData != null) {
            userName = authorData.getNickname();
            // A fixed style suffix is appended to the avatar URL before loading it as a circle.
            ImageLoader.displayCircleImage(this, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"), mAvatarImageView, mAvatarSize);
        }
        // Without an author, userName stays null and is passed to the format as null.
        mCreateTimeTextView.setText(StringUtils.format(mCampAtlasStr, userName, atlasData.getCreated_at()));
    }
}
