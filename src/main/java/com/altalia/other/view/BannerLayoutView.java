/*
 * A FrameLayout that wraps a youth Banner carousel of PkgAdvObjData items. It inflates
 * banner_layout, loads each item's image with Glide, and turns a tap into IntentUtils navigation
 * when the item has a navigation value. Callers supply data through bindData, which also starts
 * the carousel, and they pair startAutoPlay and stopAutoPlay with their own lifecycle.
 */
package com.altalia.other.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.altalia.main.R;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.utils.IntentUtils;
import com.telnono.common.base.App;
import com.telnono.common.base.GlideApp;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerLayoutView extends FrameLayout {
    private static final String TAG = "BannerLayoutView";
    private static final int LOCAL_BANNER_INTERVAL_TIME = 6000;
    /**
     * Shared by every instance. It decodes images as ARGB_8888 for full colour quality.
     */
    private static RequestOptions optionsNormal = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
    private BannerImageAdapter<PkgAdvObjData> mAdapter;
    private BannerListener mListener;
    private Banner<PkgAdvObjData, BannerImageAdapter<PkgAdvObjData>> mBanner;
    private List<PkgAdvObjData> mListDatas = new ArrayList<>();
    List<String> mImagePaths = new ArrayList<>();

    public BannerLayoutView(Context context) {
        this(context, null);
    }

    public BannerLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View view = inflateLayout(context);
        initViewInternal(view, context);
    }

    private void initViewInternal(View view, Context context) {
        mBanner = view.findViewById(R.id.banner);
        // The adapter starts with no data and is filled later by bindData. Images load through the
        // application context, not the view's context.
        mAdapter = new BannerImageAdapter<PkgAdvObjData>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, PkgAdvObjData data, int position, int size) {
                //图片加载自己实现
                GlideApp.with(App.INSTANCE).load(data.getImage()).apply(optionsNormal).into(holder.imageView);
            }
        };
        mBanner.setAdapter(mAdapter);
        setListener();
        addView(view);
    }

    private void setListener() {

        // Taps on items with no data or an empty navigation value are ignored.
        mBanner.setOnBannerListener((data, position1) -> {
            if (data!=null&&!TextUtils.isEmpty(data.getNavigation())){
                new IntentUtils();
                IntentUtils.jumpByNavigationData(data.getNavigation());
            }
        });

    }

    /**
     * 绑定翻页预览布局和页面操作数据
     */
    public void bindData(List<PkgAdvObjData> bannerBeanList) {
        // Replaces the whole list, then starts auto-play.
        mAdapter.setDatas(bannerBeanList);
        mBanner.start();
    }

    /**
     * 开启自动轮播(注意调用)
     */
    public void startAutoPlay() {
        // Ignored while the view is not VISIBLE, so calls made while it is hidden have no effect.
        if (mBanner != null && getVisibility() == VISIBLE)
            mBanner.start();
    }

    /**
     * 停止自动轮播(注意调用)
     */
    public void stopAutoPlay() {
        // Also ignored while hidden, so a carousel hidden while playing keeps running until stop
        // is called again while visible.
        if (mBanner != null && getVisibility() == VISIBLE)
            mBanner.stop();
    }

    protected View inflateLayout(Context context) {
        // Inflated without a parent. The constructor then adds the view to this layout with
        // addView.
        return inflate(context, R.layout.banner_layout, null);
    }

    public void setBannerListener(BannerListener listener) {
        this.mListener = listener;
    }

    public interface BannerListener {
        void onClose();
    }
}
