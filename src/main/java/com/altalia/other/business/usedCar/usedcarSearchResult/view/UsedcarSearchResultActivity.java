/*
 * Shows used-car search results for a keyword that arrives in the launch bundle or in a deep link,
 * and lets the user narrow them by city, sort, order and level. The list base class calls
 * getOutSiteData with the page to load; it rebuilds the shared query map from the current filter
 * fields and hands it to the presenter, which answers through setListDataResult. Filter changes
 * from the search layout view and the city picker update those fields and then call
 * getListData(true) to reload. Item taps are forwarded to the presenter, which opens the detail
 * screen.
 */
package com.altalia.other.business.usedCar.usedcarSearchResult.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.main.R;
import com.altalia.other.base.list.BaseListMvpActivity;
import com.altalia.other.business.usedCar.usedcarMain.adapter.UsedCarMainAdapter;
import com.altalia.other.business.usedCar.usedcarSearchResult.UsedcarSearchResultContract;
import com.altalia.other.business.usedCar.usedcarSearchResult.presenter.UsedcarSearchResultPresenter;
import com.altalia.other.type.RequestResultType;
import com.altalia.other.type.Title;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.IntentUtil;
import com.altalia.other.view.UsedCarSearchLayoutView;
import com.altalia.response.usedcar.UsedCarCityContentData;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.usedcar.activity.UsedCarSelectCityActivity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

public class UsedcarSearchResultActivity extends BaseListMvpActivity<
        UsedCarVehicleData, UsedcarSearchResultPresenter, UsedcarSearchResultContract.IView> {
    private TextView mTvCarName;
    /**
     * Reused for every request and cleared at the start of getOutSiteData, so it holds only the
     * current page and filters.
     */
    private Map<String, Object> mMap = new HashMap<>();
    private UsedCarSearchLayoutView mUsedCarSearchLayoutView;
    /**
     * Empty when the user chose the all-country entry, which leaves cityid out of the query.
     */
    private String mCityid;
    private String mCity;
    private String mSort;
    private String mOrder;
    private String mLevel;
    /**
     * Search keyword, sent as keyword and shown in mTvCarName.
     */
    private String carStr;
    private static final String CAR_STR_FLAG = "car_str_flag";

    /**
     * Opens this screen with the keyword in the bundle; finishSelf is passed on to
     * IntentUtil.redirect.
     */
    public static void start(Context context, String carStr, boolean finishSelf) {
        Bundle bundle = new Bundle();
        bundle.putString(CAR_STR_FLAG, carStr);
        IntentUtil.redirect(context, UsedcarSearchResultActivity.class, finishSelf, bundle);
    }

    @Override
    public void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        if (bundle != null) {
            // A missing key yields an empty keyword rather than null.
            carStr = bundle.getString(CAR_STR_FLAG,"");
        }

        // a deep link's "key" query parameter overrides the bundle value
        Uri uri = getIntent().getData();
        if(uri != null) {
            // If the URI has no key parameter, getQueryParameter returns null, so carStr becomes
            // null and no keyword is sent.
            carStr = uri.getQueryParameter("key");
        }
    }

    @Override
    public BaseQuickAdapter onCreateAdapter() {
        return new UsedCarMainAdapter(this);
    }


    @Override
    public void getOutSiteData(boolean isPull, int page, int limit) {
        // Clearing first drops filters that are no longer set; for example, after picking
        // all-country mCityid is empty, so a cityid from an earlier city is not carried over.
        mMap.clear();
        // page and size come from the list base class; only filters with non-empty text are added
        // below.
        mMap.put("page", page);
        mMap.put("size", limit);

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
        if(!TextUtils.isEmpty(carStr)) {
            mMap.put("keyword", carStr);
        }


        // The same map instance is passed on each call, and the presenter forwards it to Retrofit.
        mPreenter.getContract().requestListData(isPull, mMap, page, limit);
    }

    @Override
    protected void initObject() {
        super.initObject();
    }

    @Override
    protected void initData() {
        super.initData();
        mTvCarName.setText(carStr);
        mTitleTv.setText("二手车搜索结果");
    }

    @Override
    protected UsedcarSearchResultPresenter getPresenterInstance() {
        return new UsedcarSearchResultPresenter();
    }

    @Override
    public UsedcarSearchResultContract.IView getContract() {
        return new UsedcarSearchResultContract.IView() {


            @Override
            public void setListDataResult(int resultType,
                                          boolean isPull, List<UsedCarVehicleData> data) {
                // Codes outside the three cases below are ignored and leave the list as it was.
                switch (resultType) {
                    case RequestResultType.SUCCESS_TYPE:
                        handSuccess(isPull, data);
                        break;
                    case RequestResultType.EXCEPTION_TYPE:
                        handException(isPull);
                        break;
                    case RequestResultType.DATA_ERROR_TYPE:
                        handDataError(isPull);
                        break;
                }

            }


        };
    }

    @Override
    protected boolean isEnableRefresh() {
        // Pull-to-refresh is off; reloads come from filter changes calling getListData(true).
        return false;
    }

    @Override
    protected int getCustomContentLayoutResId() {
        return R.layout.activity_usedcar_searchresult_main;
    }

    @Override
    protected int getTtileType() {
        return Title.NORMAL_TITLE_TYPE;
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);


        if (view.getId() == R.id.ll_apply_circle_admin) {

        } else if (view.getId() == R.id.ll_rv_have_admin) {


        }

    }

    @Override
    public void initView() {
        super.initView();
        mTvCarName = (TextView) findViewById(R.id.tv_car_name);
        mUsedCarSearchLayoutView = (UsedCarSearchLayoutView) findViewById(R.id.uslv_layout);
    }

    @Override
    public void setListener() {
        super.setListener();
        mUsedCarSearchLayoutView.setTitleTypeListener(new UsedCarSearchLayoutView.SelectCallBack() {
            @Override
            public void onSelectTypeListener(String sort, String order, String level) {
                FLogUtils.e("setTitleTypeListener", "sort===" + sort);
                FLogUtils.e("setTitleTypeListener", "order===" + order);
                FLogUtils.e("setTitleTypeListener", "level===" + level);
                mSort = sort;
                mOrder = order;
                mLevel = level;
                getListData(true);

            }

            @Override
            public void onTabSelected(int position) {
                // the first tab opens the city picker
                if (position == 0) {
                    // Resets the search layout's tab state before leaving for the city picker.
                    mUsedCarSearchLayoutView.setReset();
                    Intent intent = new Intent(UsedcarSearchResultActivity.this, UsedCarSelectCityActivity.class);
                    intent.putExtra("from_where", "used_car");

                    // RxActivityResult delivers the picker's result to the consumer below instead
                    // of onActivityResult.
                    RxActivityResult.on(UsedcarSearchResultActivity.this)
                            .startIntent(intent).
                            subscribe(new Consumer<Result<UsedcarSearchResultActivity>>() {
                                @Override
                                public void accept(Result<UsedcarSearchResultActivity> result) throws Exception {
                                    // Cancelling the picker, or returning without a city extra,
                                    // leaves the current filter and list untouched.
                                    if (result == null || result.data() == null) {
                                        return;
                                    }
                                    Intent data = result.data();
                                    if (!data.hasExtra("city")) {
                                        return;
                                    }
                                    UsedCarCityContentData cityData = (UsedCarCityContentData) data.getSerializableExtra("city");
                                    // viewType 1 is the all-country entry: mCityid is cleared so
                                    // getOutSiteData omits cityid, and the tab shows the
                                    // all-country string; any other type takes the id and name
                                    // from cityData.
                                    if (cityData.viewType == 1) {
                                        mCityid = "";
                                        mCity = getResources().getString(R.string.all_country_str);
                                    } else {
                                        mCityid = cityData.cityData.getCityid();
                                        mCity = cityData.cityData.getCity();

                                    }
                                    mUsedCarSearchLayoutView.setOneTabDes(mCity);
                                    // Reloads with the new city after the tab label is updated.
                                    getListData(true);

                                }
                            });

                }
            }
        });

    }


    @Override
    protected boolean isEnableFirstLoadData() {
        // Loads the first page as soon as the screen opens, using the keyword parsed from the
        // bundle or deep link.
        return true;
    }

    @Override
    protected void onItemClick(UsedCarVehicleData data) {
        super.onItemClick(data);
        // The presenter opens the detail screen only for a non-null item.
        mPreenter.getContract().onItemClick(data);
    }

}
