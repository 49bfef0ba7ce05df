/*
 * Lets the user pick a place from a list fed by asynchronous PoiSearch queries. initView sets up
 * the list with only the leading empty row, then searches for the empty text; every later edit of
 * the search box starts a new search through the same PoiSearch object. Each reply lands in
 * onPoiSearched, which turns the found items into PoiItemData rows and replaces the whole list
 * through showPois. The title bar's back button leaves through onBackPressed, gated by mAntiShake.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.altalia.viewholder.NoLocationViewHolder;
import com.altalia.viewholder.PoiResultViewHolder;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Picks the place shown with a dynamics post: the first row sends no place, the others are the
 * places found for the typed words (nearby categories while the box is empty). A picked row posts
 * a LocationEBData and closes this screen.
 */
public final class LocationActivity extends BaseActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.location_search_editText)
    EditText mSearchEditText;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    private PoiAdapter mAdapter;
    /**
     * Created on the first search and reused afterwards, so the listener is registered only once;
     * later searches only swap the query.
     */
    private PoiSearch mPoiSearch;
    /**
     * Gate for repeated taps on the back button; see onClick.
     */
    private AntiShake mAntiShake = new AntiShake();

    /**
     * One place: coordinates as text, its name, its address line and its kind.
     */
    public static class PoiItemData implements Parcelable, Serializable {
        /**
         * Filled from String.valueOf on a double, e.g. 39.9 becomes "39.9"; null on the leading
         * no-place row.
         */
        public String lat;
        public String lng;
        public String title;
        public String subTitle;
        public String titleType;

        public PoiItemData() {
        }

        /**
         * Reads the five strings in the same order writeToParcel writes them; changing one order
         * without the other shifts every field.
         */
        protected PoiItemData(Parcel in) {
            lat = in.readString();
            lng = in.readString();
            title = in.readString();
            subTitle = in.readString();
            titleType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(lat);
            dest.writeString(lng);
            dest.writeString(title);
            dest.writeString(subTitle);
            dest.writeString(titleType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets the platform rebuild a PoiItemData from a Parcel, e.g. when one is carried in an
         * Intent or Bundle.
         */
        public static final Creator<PoiItemData> CREATOR = new Creator<PoiItemData>() {
            @Override
            public PoiItemData createFromParcel(Parcel in) {
                return new PoiItemData(in);
            }

            @Override
            public PoiItemData[] newArray(int size) {
                return new PoiItemData[size];
            }
        };
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_location;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.location_str);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new PoiAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Shows the no-place row at once, before any search reply arrives.
        showPois(null);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so each keystroke starts a new query; the list changes only
                // when a reply arrives.
                search(s.toString());
            }
        });
        // addTextChangedListener does not fire for the current text, so the first search is
        // started here with the empty string, which selects the category query.
        search("");
    }

    /**
     * Builds a query for the typed words, or, when they are empty or null, a query by the category
     * string from StringUtils.getPocCtgr(); both use the city from the R.string.beijing resource.
     * Only the first page of 20 results is requested.
     */
    private void search(String keyWords) {
        PoiSearch.Query query = TextUtils.isEmpty(keyWords)
                ? new PoiSearch.Query(keyWords, StringUtils.getPocCtgr(), getString(R.string.beijing))
                : new PoiSearch.Query(keyWords, "", getString(R.string.beijing));
        query.setPageSize(20);
        query.setPageNum(1);
        // Any failure while building or starting the search is printed and dropped; the list then
        // keeps what it last showed.
        try {
            if (mPoiSearch == null) {
                mPoiSearch = new PoiSearch(this, query);
                mPoiSearch.setOnPoiSearchListener(this);
            } else {
                mPoiSearch.setQuery(query);
            }
            mPoiSearch.searchPOIAsyn();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The "no place" row always leads the list.
     */
    private void showPois(ArrayList<PoiItemData> pois) {
        ArrayList<PoiItemData> list = new ArrayList<>();
        // A PoiItemData with every field null stands for the no-place row; the adapter picks its
        // view type by position, not by content.
        list.add(new PoiItemData());
        // A null argument adds nothing, leaving only the no-place row.
        if (pois != null) {
            list.addAll(pois);
        }
        mAdapter.updateData(list);
    }

    /**
     * Called by PoiSearch with the reply. rCode is not checked, so a failed search with no result
     * leaves only the no-place row. Items that are null or lack a LatLonPoint are skipped, e.g. 20
     * results with 2 lacking coordinates give 18 rows after the leading one.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        ArrayList<PoiItemData> list = new ArrayList<>();
        if (poiResult != null && !ListUtils.isEmpty(poiResult.getPois())) {
            for (PoiItem poiItem : poiResult.getPois()) {
                LatLonPoint point = poiItem == null ? null : poiItem.getLatLonPoint();
                if (point == null) {
                    continue;
                }
                PoiItemData item = new PoiItemData();
                item.lat = String.valueOf(point.getLatitude());
                item.lng = String.valueOf(point.getLongitude());
                item.title = poiItem.getTitle();
                item.titleType = poiItem.getTypeDes();
                // Province, city, getAdName and business area are passed with "-" between them,
                // and the snippet comes last with no separator before it.
                item.subTitle = StringUtils.join(poiItem.getProvinceName(), "-", poiItem.getCityName(), "-",
                        poiItem.getAdName(), "-", poiItem.getBusinessArea(), poiItem.getSnippet());
                list.add(item);
            }
        }
        showPois(list);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @OnClick(R.id.title_layout_left_imageView)
    @Override
    public void onClick(View v) {
        // A true check() drops the tap; otherwise the screen closes as it would on the system back
        // key.
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    private static final class PoiAdapter extends BaseRecyclerAdapter<PoiItemData, RecyclerView.ViewHolder> {
        PoiAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the no-place row; the values 0 and 1 must match the ones
            // createViewHolder and getContentLayoutId test.
            return position == 0 ? 0 : 1;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return viewType == 0 ? new NoLocationViewHolder(view) : new PoiResultViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return viewType == 0 ? R.layout.location_no_location_item : R.layout.location_poi_item;
        }
    }
}
