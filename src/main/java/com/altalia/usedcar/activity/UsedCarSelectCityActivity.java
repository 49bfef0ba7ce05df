/*
 * Loads city data through UsedCarSelectCityPresenter and flattens it into one list of typed rows
 * for a RecyclerView. The rows are either provinces, or an optional whole-country row followed by
 * cities grouped under letter rows. CityAdapter picks a view holder and a layout by each row's
 * viewType. The clicked row comes back through onItemClick, which turns it into result extras for
 * fromWhere and closes the screen. An offline start or a failed or empty load shows the base
 * class's failed view, and its retry runs getCityData() again.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.usedcar.UsedCarCityContentData;
import com.altalia.response.usedcar.UsedCarCityData;
import com.altalia.response.vehicle.CityData;
import com.altalia.usedcar.inter.UsedCarSelectCityInter;
import com.altalia.usedcar.presenter.UsedCarSelectCityPresenter;
import com.altalia.usedcar.viewholder.UsedCarCityLetterViewHolder;
import com.altalia.usedcar.viewholder.UsedCarCityViewHolder;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;

import java.util.ArrayList;

/**
 * City picker of the used-car pages. "from_where" chooses what it offers and returns:
 * "publish_used_car_choose_province" a province ("province" extra), "publish_used_car_choose_city"
 * a city ("city" name and "cityid"), anything else ("used_car") the whole country or a city as a
 * UsedCarCityContentData in the "city" extra. Backing out returns no data.
 */
public class UsedCarSelectCityActivity extends MVPBaseActivity<UsedCarSelectCityInter, UsedCarSelectCityPresenter>
        implements UsedCarSelectCityInter, OnItemClickListener<UsedCarCityContentData> {
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Read once in initData(); null or any unknown value behaves like the used_car case in both
     * the list building and the result.
     */
    private String fromWhere;
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected UsedCarSelectCityPresenter createPresenter() {
        return new UsedCarSelectCityPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_used_car_select_city;
    }

    @Override
    public void initData() {
        // Must be set before getCityData(), because the success callback branches on it.
        fromWhere = getIntent().getStringExtra("from_where");
        getCityData();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.choose_city);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    private void getCityData() {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            // Posted rather than shown at once, so the failed view appears on a later pass of the
            // main loop, after the current setup finishes.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        showLoadingView();
        mPresenter.getCityData();
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // Retry repeats the same network check, so it can show the failed view again.
        getCityData();
    }

    @OnClick(R.id.title_layout_left_imageView)
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onGetCityDataSuccess(CommonResponse<UsedCarCityData> result) {
        hideLoadingView();
        // Hides a failed view left from an earlier attempt, since a retry also ends here.
        hideLoadingFailedView();
        UsedCarCityData data = result.getData();
        ArrayList<UsedCarCityContentData> list = new ArrayList<>();
        if (data != null) {
            // Province mode uses only getProvince(); the city list is ignored.
            if (TextUtils.equals(fromWhere, "publish_used_car_choose_province")) {
                if (data.getProvince() != null) {
                    for (String province : data.getProvince()) {
                        UsedCarCityContentData item = new UsedCarCityContentData();
                        item.viewType = UsedCarCityContentData.USED_CAR_LOCATION_PROVINCE_TYPE;
                        item.content = province;
                        list.add(item);
                    }
                }
            } else {
                // The whole-country row is left out only in publish city mode, which therefore
                // shows just letters and cities.
                if (!TextUtils.equals(fromWhere, "publish_used_car_choose_city")) {
                    UsedCarCityContentData country = new UsedCarCityContentData();
                    country.viewType = UsedCarCityContentData.USED_CAR_LOCATION_COUNTRY_TYPE;
                    list.add(country);
                }
                addCities(list, data.getCity());
            }
        }
        // An empty result, null data included, shows the failed view with 2 instead of an empty
        // list.
        if (list.isEmpty()) {
            showLoadingFailedView(2);
            return;
        }
        // A new adapter is made for each load. The activity serves as its context and as the click
        // listener handed to the row view holders.
        CityAdapter adapter = new CityAdapter(this, this);
        adapter.updateData(list);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * A letter row goes before the first city of each new letter.
     */
    private static void addCities(ArrayList<UsedCarCityContentData> list, ArrayList<CityData> cities) {
        // A null or empty city list adds nothing, leaving only what the caller already put in.
        if (ListUtils.isEmpty(cities)) {
            return;
        }
        String lastLetter = null;
        for (CityData cityData : cities) {
            // Grouping compares each letter only with the one before, so the server's order
            // decides the headers. Example: letters A, A, B, A give A, city, city, B, city, A,
            // city, and A appears twice because nothing is sorted here.
            if (!TextUtils.equals(lastLetter, cityData.getLetter())) {
                lastLetter = cityData.getLetter();
                UsedCarCityContentData letter = new UsedCarCityContentData();
                letter.viewType = UsedCarCityContentData.USED_CAR_LOCATION_LETTER_TYPE;
                letter.letter = lastLetter;
                list.add(letter);
            }
            UsedCarCityContentData item = new UsedCarCityContentData();
            item.viewType = UsedCarCityContentData.USED_CAR_LOCATION_CITY_TYPE;
            item.cityData = cityData;
            list.add(item);
        }
    }

    @Override
    public void onGetCityDataFailed(String msg) {
        hideLoadingView();
        FToastUtils.toastCenter(TextUtils.isEmpty(msg) ? getString(R.string.get_data_failed_str) : msg);
        // Shown after the toast, with the same 2 as an empty success.
        showLoadingFailedView(2);
    }

    @Override
    public void onItemClick(View view, UsedCarCityContentData data, int pos) {
        Intent intent = new Intent();
        if (TextUtils.equals(fromWhere, "publish_used_car_choose_province")) {
            intent.putExtra("province", data.content);
        } else if (TextUtils.equals(fromWhere, "publish_used_car_choose_city")) {
            // City mode reads cityData, so it expects a city row; the city's name and id go back
            // as two separate extras.
            intent.putExtra("city", data.cityData.getCity());
            intent.putExtra("cityid", data.cityData.getCityid());
        } else {
            // The whole row object goes back, the country row included, so UsedCarCityContentData
            // must fit one of putExtra's Serializable or Parcelable overloads.
            intent.putExtra("city", data);
        }
        // Every pick ends the screen with RESULT_OK; only backing out leaves without a result.
        setResult(RESULT_OK, intent);
        finish();
    }

    private static final class CityAdapter extends BaseRecyclerAdapter<UsedCarCityContentData, RecyclerView.ViewHolder> {
        /**
         * The listener type is raw, so the adapter does no type check; it only hands the listener
         * on to UsedCarCityViewHolder.
         */
        private final OnItemClickListener mListener;

        CityAdapter(Context context, OnItemClickListener listener) {
            super(context);
            mListener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            // The row's own viewType is used as the RecyclerView view type, so one constant drives
            // both createViewHolder and getContentLayoutId.
            return getItem(position).viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            // Only letter rows get the letter holder. Province, country and city rows all share
            // UsedCarCityViewHolder and its click listener.
            if (viewType == UsedCarCityContentData.USED_CAR_LOCATION_LETTER_TYPE) {
                return new UsedCarCityLetterViewHolder(view);
            }
            return new UsedCarCityViewHolder(view, mListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return viewType == UsedCarCityContentData.USED_CAR_LOCATION_LETTER_TYPE
                    ? R.layout.used_car_city_letter_item : R.layout.used_car_city_item;
        }
    }
}
