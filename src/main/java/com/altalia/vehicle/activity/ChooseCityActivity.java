/*
 * Lets the user pick a city and returns it to the caller as the "city" extra with RESULT_OK.
 * initData sizes the list, shows the city passed in, sets the locate row, and turns a JSON city
 * list into a flat list of letter headers and city rows for CityLocationAdapter. Picking a city
 * row, tapping the locate row and pressing back all end in chooseFinished, which sets the result
 * and finishes, so back never returns a cancelled result. currentCity is the shared state that
 * each of these paths writes before the result is built.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.CityContentData;
import com.altalia.response.vehicle.CityData;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.viewholder.CityLetterViewHolder;
import com.altalia.vehicle.viewholder.CityLocateViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnono.lib.util.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseActivity implements OnItemClickListener<CityContentData> {
    @BindView(R.id.title_layout_title_textView)
    CTextView titleText;
    @BindView(R.id.locate_status)
    TextView locateStatus;
    @BindView(R.id.locate_city)
    TextView locateCity;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Title bar height in pixels, subtracted from the screen size when the list height is
     * computed.
     */
    @BindDimen(R.dimen.standard_title_size)
    int viewSize44;

    /**
     * City placed in the result. It starts as the "city" intent extra and can be overwritten by
     * the JSON scan, a tap on the locate row or a row click.
     */
    private String currentCity;
    private LocationUtils locationUtils;
    /**
     * Letters that already have a header row; it is a field, so it keeps its entries between
     * calls.
     */
    private List<String> letters = new ArrayList<>();

    public ChooseCityActivity() {
    }

    @Override
    public void initData() {
        // The list height is the screen size DeviceUtils returns for false, minus the status bar
        // and the title bar: with 1920, 63 and 132 pixels this gives 1725.
        int layoutHeight = DeviceUtils.getScreenWidthAndHeight(mContext, false)
                - DeviceUtils.getStatusBarHeight(mContext) - viewSize44;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                layoutHeight);
        mRecyclerView.setLayoutParams(layoutParams);

        currentCity = getIntent().getStringExtra("city");
        locateCity.setText(currentCity);

        locationUtils = new LocationUtils();
        startLocation();

        // The TypeToken subclass keeps the List<CityData> element type, which Gson needs to build
        // CityData objects; if the parsed list is missing or empty, no adapter is set.
        String jsonStr = StringUtils.getJson("city.json", mContext);
        Gson gson = new Gson();
        List<CityData> cityList = gson.fromJson(jsonStr, new TypeToken<List<CityData>>() {
        }.getType());
        if (ListUtils.isEmpty(cityList)) {
            return;
        }
        ArrayList<CityContentData> adapterList = new ArrayList<>();
        // A header is inserted only the first time a letter appears, so the input order decides
        // the grouping: letters A, A, B, A give header A, city, city, header B, city, city, with
        // the last A city under the B header.
        for (int i = 0; i < cityList.size(); ++i) {
            CityData cityData = cityList.get(i);
            String letter = cityData.getLetter();
            if (!letters.contains(letter)) {
                letters.add(letter);
                CityContentData letterItem = new CityContentData();
                letterItem.viewType = CityContentData.CITY_LETTER_TYPE;
                letterItem.letter = letter;
                adapterList.add(letterItem);
            }
            CityContentData contentItem = new CityContentData();
            contentItem.viewType = CityContentData.CITY_DATA_TYPE;
            contentItem.cityData = cityData;
            adapterList.add(contentItem);
            // When the fixed city literal appears, it becomes currentCity and autoChoose stores it
            // as the result without finishing. It therefore replaces the intent's city unless a
            // later pick overwrites it.
            if (contentItem.cityData.getCity().equals("北京市")) {
                currentCity = cityData.getCity();
                autoChoose();
            }
        }

        // getAdapter is null on the first call, so the adapter and layout manager are set up once;
        // updateData then hands over the whole flat list.
        CityLocationAdapter adapter = (CityLocationAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new CityLocationAdapter(mContext, this);
            mRecyclerView.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
        }
        adapter.updateData(adapterList);
    }

    /**
     * Sets the locate row from network state. With a network it shows a fixed city literal,
     * enables the row and releases locationUtils; without one it shows the failed text and a
     * toast.
     */
    private void startLocation() {
        // The locate view stays disabled after this call only when there is no network.
        ViewUtils.setEnabled(locateStatus, false);
        if (!NetWorkUtils.isNetworkAvailable(mContext, false)) {
            locateStatus.setText(R.string.locate_failed);
            FToastUtils.toastCenter(R.string.no_network_warning_str);
        } else {
            locateStatus.setText("北京市");
            ViewUtils.setEnabled(locateStatus, true);
            locationUtils.destroy();
        }
    }

    @Override
    public void initView() {
        titleText.setText(R.string.choose_city);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_choose_city;
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.locate_status, R.id.relocate_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.relocate_view:
                startLocation();
                break;
            case R.id.locate_status:
                // The chosen city is whatever text the locate row shows at the moment of the tap.
                currentCity = locateStatus.getText().toString();
                chooseFinished();
                break;
        }
    }

    @Override
    public void onItemClick(View view, CityContentData bean, int position) {
        // When the callback passes no bean, the item stored in the view's tag is used; with
        // neither, the click is ignored.
        if (bean == null) {
            bean = (CityContentData) view.getTag(R.id.recycler_view_item_tag);
        }
        if (bean == null) {
            return;
        }

        // The adapter gives this listener only to city rows, which always carry cityData; letter
        // headers have none.
        currentCity = bean.cityData.getCity();
        chooseFinished();
    }

    @Override
    public void onBackPressed() {
        chooseFinished();
    }

    @Override
    protected void onDestroy() {
        // The null check covers leaving the screen before initData created locationUtils.
        if (locationUtils != null) {
            locationUtils.destroy();
        }
        super.onDestroy();
    }

    private void chooseFinished() {
        Intent intent = new Intent();
        intent.putExtra("city", currentCity);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Stores the same result as chooseFinished but leaves the screen open.
     */
    private void autoChoose() {
        Intent intent = new Intent();
        intent.putExtra("city", currentCity);
        setResult(RESULT_OK, intent);
    }

    private static final class CityLocationAdapter extends BaseRecyclerAdapter<CityContentData, RecyclerView.ViewHolder> {
        private OnItemClickListener onItemClickListener;

        public CityLocationAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            // Each item's own viewType picks the row kind, which lets headers and cities mix in
            // one list.
            return getItem(position).viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            // Any type other than the letter type is treated as a city row, and only city rows
            // receive the click listener.
            if (viewType == CityContentData.CITY_LETTER_TYPE) {
                return new CityLetterViewHolder(view);
            }
            return new CityLocateViewHolder(view, onItemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            if (viewType == CityContentData.CITY_LETTER_TYPE) {
                return R.layout.city_letter_item_layout;
            }
            return R.layout.city_item_layout;
        }
    }
}
