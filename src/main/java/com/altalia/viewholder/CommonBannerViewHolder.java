/*
 * Shows a list of ad banners in a ViewPager that acts as endless: the adapter reports
 * Integer.MAX_VALUE pages and maps each page to one cached ImageView by taking the position modulo
 * the banner count. Each banner also gets a dot indicator, and the ad label image of the current
 * banner is shown beside it. updateData rebuilds the cached views and dots only when the banner
 * count or any image URL changes. A weakly held Handler advances one page every 5000 ms and
 * re-arms itself. Touches and drags stop it, and idle or finger-up restarts it. Clicks read the
 * PkgAdvObjData tagged on the view and navigate through IntentUtils.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.glide.image.RoundedCornersTransformation;
import com.altalia.main.R;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.response.bean.PkgNavigationListData;
import com.altalia.response.bean.SuperNavigationData;
import com.altalia.ui.utils.NoScrollViewPager;
import com.altalia.utils.AdLabelUtils;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CommonBannerViewHolder extends BaseViewHolder<SuperNavigationData> {
    /**
     * Delay in milliseconds before each automatic page advance, counted again from every restart.
     */
    private static final int BANNER_SCROLL_INTERVAL = 5000;
    /**
     * Message code that startBannerScroll checks for, so that at most one advance is pending at a
     * time.
     */
    private static final int MSG_SCROLL_BANNER = 1000;
    /**
     * Number of real banners, and the modulus that maps virtual pages onto them; updateData sets
     * it before initDot reads it.
     */
    private int mPageSize;
    @BindView(R.id.common_banner_viewPager)
    NoScrollViewPager mBannerViewPager;
    //指示器
    @BindView(R.id.common_banner_indicators_linearLayout)
    LinearLayout mShopTitleIndicators;
    @BindView(R.id.common_banner_label_imageView)
    ImageView mLabelImageView;
    /**
     * One listener serves every banner view, because the data to open is read from the tag that
     * initChildImageView and instantiateItem set.
     */
    private MyDebouncingOnClickListener myDebouncingOnClickListener =

            new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            //使用一个 View防止抖动问题 防止多次响应
            PkgAdvObjData pkgAdvObjData = (PkgAdvObjData) v.getTag(R.id.glide_tag_imageView);
            if (pkgAdvObjData == null) {
                return;
            }
            new IntentUtils().
                    jumpByNavigationData(pkgAdvObjData.getNavigation());
        }
    };
    /**
     * Pauses auto-scroll while the user drags or the pager settles and resumes it once idle;
     * onPageSelected keeps the dots and the label in step with the page.
     */
    private ViewPager.OnPageChangeListener mBannerChangedListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    startBannerScroll();
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                case ViewPager.SCROLL_STATE_SETTLING:
                    stopBannerScroll();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int pos) {
            // pos is a virtual position, so pos % size gives the banner index; for example, page 7
            // with 3 banners selects dot 1.
            final int size = mPageSize;
            for (int i = 0; i < size; i++) {
                View child = mShopTitleIndicators.getChildAt(i);
                if (i == pos % size) {
                    if (child != null) {
                        child.setSelected(true);
                    }

                    ImageView imageView = null;
                    // Gives a null view when imageViews holds fewer entries than mPageSize; the
                    // method then returns without changing the label.
                    if (imageViews.size() - 1 < i) {
                        imageView = null;
                    } else {
                        imageView = imageViews.get(i);
                    }
                    if (imageView == null) {
                        return;
                    }
                    PkgAdvObjData pkgAdvObjData = (PkgAdvObjData) imageView.getTag(R.id.glide_tag_imageView);
                    if (pkgAdvObjData == null) {
                        return;
                    }

                    // Shows the label of the newly selected banner; label lookup needs the tagged
                    // data, so it only happens for the selected index.
                    String label_image = pkgAdvObjData.getLabel_image();
                    AdLabelUtils.displayAdLabel(mLabelImageView, label_image);
                } else {
                    if (child != null) {
                        child.setSelected(false);
                    }
                }
            }
        }
    };
    /**
     * Returning false lets the pager still handle the touch and swipe; the listener only stops
     * auto-scroll on down and restarts it on up or cancel.
     */
    private View.OnTouchListener mBannerTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                stopBannerScroll();
            }
            if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                startBannerScroll();
            }
            return false;
        }
    };
    private BannerPagerAdapter mBannerAdapter = new BannerPagerAdapter();
    /**
     * The handler holds this holder weakly, so pending messages do not keep it alive.
     */
    private BannerItemHandler mBannerScrollHandler = new BannerItemHandler(this);
    /**
     * One view per banner in data order, reused across all virtual pages; it is null before the
     * first bind and is set to null again when the data changes.
     */
    private ArrayList<ImageView> imageViews;
    private int mImageWidth;
    private int mImageHeight;

    public CommonBannerViewHolder(View itemView) {
        super(itemView);
        mBannerViewPager.setOnTouchListener(mBannerTouchListener);
        mBannerViewPager.addOnPageChangeListener(mBannerChangedListener);
        // Banner width is the screen width minus a standard margin on each side.
        mImageWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true) - mCtx.getResources().getDimensionPixelOffset(R.dimen.standard_margin) * 2;
        ViewGroup.LayoutParams layoutParams = mBannerViewPager.getLayoutParams();
        // Keeps a 332:104 aspect ratio; for example, a width of 996 px gives a height of 312 px.
        mImageHeight = mImageWidth * 104 / 332;
        layoutParams.height = mImageHeight;
        layoutParams.width = mImageWidth;
    }

    @Override
    public void updateData(SuperNavigationData data, int position) {
        // Null data, a missing banner list or an empty list leave the previous content on screen.
        if (data == null) {
            return;
        }
        final PkgNavigationListData bannerList = data.getBannerList();
        if (bannerList == null) {
            return;
        }
        final ArrayList<PkgAdvObjData> pkgAdvObjDataArrayList = bannerList.getAdvObjects();
        if (ListUtils.isEmpty(pkgAdvObjDataArrayList)) {
            return;
        }
        final int size = pkgAdvObjDataArrayList.size();

        // A single banner cannot be swiped.
        mBannerViewPager.setNoScroll(size == 1);

        if (mBannerViewPager.getAdapter() == null) {
            mBannerViewPager.setAdapter(mBannerAdapter);
        }
        // Existing views are kept only if the count matches and every image URL matches position
        // by position; otherwise they are dropped and rebuilt below.
        if (imageViews != null) { //不为空
            if (imageViews.size() != size) {//大小不一致。更新
                imageViews.clear();////将空间全部清空
                imageViews = null;
            } else {//大小一致， 判断图片的链接是否一致
                for (int i = 0; i < size; i++) {
                    final PkgAdvObjData pkgAdvObjData = (PkgAdvObjData) imageViews.get(i).getTag(R.id.glide_tag_imageView);
                    final PkgAdvObjData pkgAdvObjData1 = pkgAdvObjDataArrayList.get(i);
                    if (!TextUtils.equals(pkgAdvObjData.getImage(), pkgAdvObjData1.getImage())) { //图片的链接不一致 更新
                        imageViews.clear();////将空间全部清空
                        imageViews = null;
                        break;
                    }
                }
            }
        }

        // Must be set before initDot, which sizes the dots from it.
        mPageSize = size;

        String label_image = null;

        // On rebuild, initDot also starts auto-scroll. Because getItemPosition returns
        // POSITION_NONE, notifyDataSetChanged makes the pager recreate its pages in both branches.
        if (imageViews == null) {//数据重设，需要重新处理
            imageViews = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                PkgAdvObjData pkgAdvObjData = pkgAdvObjDataArrayList.get(i);
                final ImageView imageView = initChildImageView(pkgAdvObjData);
                imageViews.add(imageView);
            }
            initDot(pkgAdvObjDataArrayList);
            mBannerAdapter.setData(pkgAdvObjDataArrayList);
            mBannerAdapter.notifyDataSetChanged();
        } else {
            //更细数据
            mBannerAdapter.notifyDataSetChanged();
        }
        //获取第一项的label image
        PkgAdvObjData pkgAdvObjData = pkgAdvObjDataArrayList.get(0);

        // After every bind the label shows the first banner's label, whatever page is current.
        if (pkgAdvObjData != null) {
            label_image = pkgAdvObjData.getLabel_image();
        }
        AdLabelUtils.displayAdLabel(mLabelImageView, label_image);
    }

    /**
     * Inflates with no parent so the adapter can attach the view to the pager; the tag carries the
     * data used by clicks and label lookup.
     */
    private ImageView initChildImageView(PkgAdvObjData pkgAdvObjData) {
        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView iv = (ImageView) inflater.inflate(R.layout.common_image_view, null);
        iv.setTag(R.id.glide_tag_imageView, pkgAdvObjData);
        ImageLoader.displayImage(mCtx, pkgAdvObjData.getImage(), iv,
                RoundedCornersTransformation.CornerType.ALL, mImageWidth, mImageHeight);
        iv.setOnClickListener(myDebouncingOnClickListener);
        return iv;
    }

    /**
     * Replaces the dots with one per page and selects the one for the pager's current item modulo
     * the page count. It then starts auto-scroll, and returns early when there are no pages.
     */
    public void initDot(ArrayList<PkgAdvObjData> pkgAdvObjDataArrayList) {
        final int sizeCount = mPageSize;
        if (sizeCount < 1) {
            return;
        }
        if (mShopTitleIndicators.getChildCount() != 0) {
            mShopTitleIndicators.removeAllViews();
        }
        final int size = mShopTitleIndicators.getResources().getDimensionPixelSize(R.dimen.dot_size);
        for (int i = 0; i < sizeCount; i++) {
            TextView indicators = new TextView(mCtx);
            indicators.setTag(pkgAdvObjDataArrayList.get(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // A right margin equal to the dot size spaces the dots one dot-width apart.
            params.rightMargin = size;
            indicators.setLayoutParams(params);
            SDKUtils.setBackgroundDrawable(indicators, SDKUtils.getDrawable(mCtx, R.drawable.dot_selector));
            mShopTitleIndicators.addView(indicators);
        }
        // The current item can be a large virtual position, so the modulo maps it onto a dot.
        final int position = mBannerViewPager.getCurrentItem();
        final View child = mShopTitleIndicators.getChildAt(position % mPageSize);
        child.setSelected(true);
        startBannerScroll();
    }

    /**
     * Fewer than two banners never auto-scroll, and an already pending message prevents a second
     * one from being queued.
     */
    public void startBannerScroll() {
        if (mPageSize < 2) {
            return;
        }

        if (mBannerScrollHandler.hasMessages(MSG_SCROLL_BANNER)) {
            return;
        }
        mBannerScrollHandler.sendEmptyMessageDelayed(MSG_SCROLL_BANNER, BANNER_SCROLL_INTERVAL);
    }

    public void stopBannerScroll() {
        // A null token removes every pending message and callback on this handler.
        mBannerScrollHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so it holds no implicit reference to the holder; the weak reference lets the holder
     * be collected while messages are queued.
     */
    private static class BannerItemHandler extends Handler {
        private WeakReference<CommonBannerViewHolder> mWeakReference;

        public BannerItemHandler(CommonBannerViewHolder shopTitleViewHolder) {
            mWeakReference = new WeakReference<>(shopTitleViewHolder);
        }

        @Override
        public void handleMessage(Message msg) {
            CommonBannerViewHolder shopTitleViewHolder = mWeakReference.get();
            if (shopTitleViewHolder == null) {
                return;
            }
            if (msg.what == MSG_SCROLL_BANNER) {
                if (shopTitleViewHolder.mBannerViewPager != null) {
                    int oldpage = shopTitleViewHolder.mBannerViewPager.getCurrentItem();
                    int page = oldpage + 1;
                    // Wraps to page 0 only at getCount(), which for this adapter is
                    // Integer.MAX_VALUE.
                    page = (page >= shopTitleViewHolder.mBannerAdapter.getCount()) ? 0 : page;
                    shopTitleViewHolder.mBannerViewPager.setCurrentItem(page, true);
                    // Re-arms the timer, so advances repeat each interval until stopBannerScroll
                    // clears them.
                    shopTitleViewHolder.startBannerScroll();
                }
            }
        }
    }

    /**
     * Serves a virtual page count in which page p shows imageViews[p % size].
     */
    private class BannerPagerAdapter extends PagerAdapter {

        private ArrayList<PkgAdvObjData> pkgAdvObjDataArrayList;

        public void setData(ArrayList<PkgAdvObjData> pkgAdvObjDataArrayList) {
            this.pkgAdvObjDataArrayList = pkgAdvObjDataArrayList;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and recreate every page after
            // notifyDataSetChanged, so new data shows up.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int pos) {
            // For example, virtual page 10 with 3 banners uses view and data index 1.
            final int position = pos % imageViews.size();
            ImageView imageView = imageViews.get(position);
            PkgAdvObjData pkgAdvObjData = pkgAdvObjDataArrayList.get(position);
            // A view can have only one parent. With two banners, the adjacent pages 4, 5 and 6 map
            // to indices 0, 1 and 0, so the second request for index 0 needs a fresh view.
            if (imageView.getParent() == null) {
                //视图为空 直接添加到父布局中
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setTag(R.id.glide_tag_imageView, pkgAdvObjData);
                ImageLoader.displayImage(mCtx, pkgAdvObjData.getImage(), imageView,
                        RoundedCornersTransformation.CornerType.ALL, mImageWidth, mImageHeight);
                imageView.setOnClickListener(myDebouncingOnClickListener);
            } else {//已经存在父view；需要重新创建一个
                // The new view replaces the attached one in imageViews at the same index, which
                // keeps the list size and order unchanged.
                imageView = initChildImageView(pkgAdvObjData);
                //将原来View移除，并将新的View 添加到til位置
                imageViews.remove(position);
                // Only shrinks the list's spare capacity; the contents stay the same.
                imageViews.trimToSize();
                imageViews.add(position, imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The view itself is the page key, matched by identity in isViewFromObject and removed
            // in destroyItem.
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the page's view so that its index can be attached again later.
            container.removeView((View) object);
        }
    }
}
