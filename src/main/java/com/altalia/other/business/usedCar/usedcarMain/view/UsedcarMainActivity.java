/*
 * Shows the used-car home screen: a banner, a filter bar and a paged vehicle list. The activity is
 * the view side of an MVP pair. Clicks and filter changes call the presenter's contract. The
 * presenter reports back through the IView built in getContract, and those results either fill the
 * banner or go to the base list's success, exception and data-error handlers. City, sort, order
 * and level choices are kept in fields that getOutSiteData turns into query parameters for each
 * page request.
 */
package com.altalia.other.business.usedCar.usedcarMain.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.main.R;
import com.altalia.other.base.list.BaseListMvpActivity;
import com.altalia.other.business.usedCar.usedcarMain.UsedcarMainContract;
import com.altalia.other.business.usedCar.usedcarMain.adapter.UsedCarMainAdapter;
import com.altalia.other.business.usedCar.usedcarMain.presenter.UsedcarMainPresenter;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.type.RequestResultType;
import com.altalia.other.type.Title;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.IntentUtil;
import com.altalia.other.view.BannerLayoutView;
import com.altalia.other.view.UsedCarSearchLayoutView;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.response.usedcar.UsedCarCityContentData;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.usedcar.activity.UsedCarSelectCityActivity;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

public class UsedcarMainActivity extends BaseListMvpActivity<UsedCarVehicleData, UsedcarMainPresenter, UsedcarMainContract.IView> {

    private ImageView mIvSellcar;
    private ImageView mIvMyPost;
    private BannerLayoutView mBanner;
    private UsedCarSearchLayoutView mUsedCarSearchLayoutView;
    /**
     * City id filter. When it is empty, no cityid parameter is sent; the city picker's all-country
     * entry sets it that way.
     */
    private String mCityid;
    private String mSort;
    private String mOrder;
    private String mLevel;
    /**
     * City name shown on the first tab of the filter bar.
     */
    private String mCity;
    /**
     * Query parameters reused for every list request and rebuilt from scratch in getOutSiteData.
     */
    private Map<String, Object> mMap = new HashMap<>();
    private AppBarLayout mAppbarLayout;

    public static void start(Context context, boolean finishSelf) {
        IntentUtil.redirect(context, UsedcarMainActivity.class, finishSelf, new Bundle());
    }

    @Override
    public BaseQuickAdapter onCreateAdapter() {
        return new UsedCarMainAdapter(this);
    }

    @Override
    public void getOutSiteData(boolean isLoadMore, int pageNum, int pageSize) {
        if (isLoadMore) {
            mPreenter.getContract().requestBannerData();
        }

        // Clearing first drops any filter that has since been emptied. For example, after picking
        // the whole country mCityid is "", so the query holds only page, size and any sort, order
        // or level that is set.
        mMap.clear();
        mMap.put("page", pageNum);
        mMap.put("size", pageSize);
        if (!TextUtils.isEmpty(mCityid)) {
            mMap.put("cityid", mCityid);
        }
        if (!TextUtils.isEmpty(mSort)) {
            mMap.put("sort", mSort);
        }
        if (!TextUtils.isEmpty(mOrder)) {
            mMap.put("order", mOrder);
        }
        if (!TextUtils.isEmpty(mLevel)) {
            mMap.put("level", mLevel);
        }
        // pageNum and pageSize are passed on their own as well as inside the map.
        mPreenter.getContract().requestListData(isLoadMore, mMap, pageNum, pageSize);
    }

    @Override
    public void initView() {
        super.initView();
        mIvSellcar = findViewById(R.id.iv_sellcar);
        mIvMyPost = findViewById(R.id.iv_my_post);
        mBanner = findViewById(R.id.blv_banner);
        mUsedCarSearchLayoutView = findViewById(R.id.uslv_layout);
        mAppbarLayout = findViewById(R.id.abl_appbarlayout);
    }

    @Override
    public void setListener() {
        super.setListener();
        mIvSellcar.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                mPreenter.getContract().gotoSellcar();
            }
        });

        mIvMyPost.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                mPreenter.getContract().gotoMyPost();
            }
        });

        // The search box opens the separate search screen instead of taking input, which works
        // because initObject makes it unfocusable.
        mSearchEt.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                mPreenter.getContract().gotoSearch();
            }
        });

        mUsedCarSearchLayoutView.setTitleTypeListener(new UsedCarSearchLayoutView.SelectCallBack() {
            @Override
            public void onSelectTypeListener(String sort, String order, String level) {
                FLogUtils.e("setTitleTypeListener", "sort===" + sort);
                FLogUtils.e("setTitleTypeListener", "order===" + order);
                FLogUtils.e("setTitleTypeListener", "level===" + level);
                // Stored so that getOutSiteData puts them into the next query; the list is then
                // fetched again through getListData(true).
                UsedcarMainActivity.this.mSort = sort;
                UsedcarMainActivity.this.mOrder = order;
                UsedcarMainActivity.this.mLevel = level;

                getListData(true);
            }

            @Override
            public void onTabSelected(int position) {
                // Only tab 0 opens the city picker. Its choice comes back through RxActivityResult
                // as the serializable "city" extra.
                if (position == 0) {
                    mUsedCarSearchLayoutView.setReset();
                    Intent intent = new Intent(UsedcarMainActivity.this, UsedCarSelectCityActivity.class);
                    intent.putExtra("from_where", "used_car");
                    RxActivityResult.on(UsedcarMainActivity.this).startIntent(intent).subscribe(new Consumer<Result<UsedcarMainActivity>>() {
                        @Override
                        public void accept(Result<UsedcarMainActivity> usedCarCityContentData) throws Exception {
                            if (usedCarCityContentData != null && usedCarCityContentData.data() != null) {
                                Intent data = usedCarCityContentData.data();
                                // A result without a "city" extra leaves the filters and the list
                                // unchanged.
                                if (!data.hasExtra("city")) {
                                    return;
                                }
                                UsedCarCityContentData extra = (UsedCarCityContentData) data.getSerializableExtra("city");
                                // viewType 1 is the all-country entry: the id is cleared so no
                                // cityid parameter is sent, and the tab shows the all-country
                                // string. Any other entry supplies both the id and the name from
                                // cityData.
                                if (extra.viewType == 1) {
                                    UsedcarMainActivity.this.mCityid = "";
                                    UsedcarMainActivity.this.mCity = getResources().getString(R.string.all_country_str);
                                } else {
                                    UsedcarMainActivity.this.mCityid = extra.cityData.getCityid();
                                    UsedcarMainActivity.this.mCity = extra.cityData.getCity();

                                }
                                mUsedCarSearchLayoutView.setOneTabDes(mCity);
                                getListData(true);
                            }

                        }
                    });
                }
                // Runs for every tab, and for tab 0 before the picker returns. It collapses the
                // app bar without animation.
                mAppbarLayout.setExpanded(false, false);
            }
        });
    }


    @Override
    protected void initObject() {
        super.initObject();
        // Without focus, taps reach the click listener set in setListener instead of opening the
        // keyboard.
        mSearchEt.setFocusable(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The banner is requested once when the screen starts; the first list load is left to the
        // base class, enabled by isEnableFirstLoadData.
        mPreenter.getContract().requestBannerData();
    }

    @Override
    public UsedcarMainContract.IView getContract() {
        // A new IView is created on each call. It keeps no state of its own and writes straight
        // into this activity's views and list handlers.
        return new UsedcarMainContract.IView() {
            @Override
            public void setListDataResult(int state, boolean isLoadMore, List<UsedCarVehicleData> list) {
                // 0: success, 1: exception, 2: data error
                switch (state) {
                    // A state value outside these three cases falls through the switch with no
                    // effect.
                    case RequestResultType.SUCCESS_TYPE:
                        handSuccess(isLoadMore, list);
                        break;
                    case RequestResultType.EXCEPTION_TYPE:
                        handException(isLoadMore);
                        break;
                    case RequestResultType.DATA_ERROR_TYPE:
                        handDataError(isLoadMore);
                        break;
                }
            }

            @Override
            public void bannerDataResult(int state, boolean isEmpty, List<PkgAdvObjData> list) {
                // Only a successful, non-empty result is bound. Any failure or empty list hides
                // the banner entirely.
                if (isEmpty || state != RequestResultType.SUCCESS_TYPE) {
                    mBanner.setVisibility(View.GONE);
                } else {
                    mBanner.setVisibility(View.VISIBLE);
                    mBanner.bindData(list);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay runs only while the screen is in the foreground; onPause stops it again.
        mBanner.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBanner.stopAutoPlay();
    }

    @Override
    protected void onItemClick(UsedCarVehicleData listBean) {
        super.onItemClick(listBean);
        // After the base class handles the click, the presenter decides what opening a vehicle
        // does.
        mPreenter.getContract().onItemClick(listBean);
    }

    @Override
    protected boolean isEnableRefresh() {
        // Pull-to-refresh and an automatic first page load are both switched on for the base list.
        return true;
    }

    @Override
    protected boolean isEnableFirstLoadData() {
        return true;
    }

    @Override
    protected int getTtileType() {
        return Title.SEARCH_USEDCAR_TITLE_TYPE;
    }

    @Override
    protected int getCustomContentLayoutResId() {
        return R.layout.activity_usedcar_main;
    }

    @Override
    protected UsedcarMainPresenter getPresenterInstance() {
        return new UsedcarMainPresenter();
    }

}
