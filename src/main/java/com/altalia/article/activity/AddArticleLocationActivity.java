/*
 * Lets the user choose an article's place in one of three ways, and each ends by returning lat,
 * lng and address. When a map drag ends, the camera centre is stored in mCenter. Each edit of the
 * search box runs an asynchronous place search whose reply fills an inline list. The search button
 * instead opens LocationSearchResultSimpleActivity, which answers through onActivityResult. The
 * typed-address panel pairs the text with mCenter.
 */
package com.altalia.article.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.altalia.base.ui.BaseActivity;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telnono.lib.util.LocationUtils;

import java.util.ArrayList;

/**
 * Picks the place of an article: the place at the centre of the map, which is dragged around, or
 * a place found by name. The caller gets "user-lat", "user-lng" and "address" with RESULT_OK; a
 * place is named by the search result or typed in by hand.
 */
public class AddArticleLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    /**
     * Identifies the result screen's answer in onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH_RESULT = 1;

    ImageView ivBack;
    MapView mMapView;
    EditText searchEdit;
    CTextView cancelSearch;
    RelativeLayout dragHintLayout;
    ImageView dragDelete;
    ListView inputList;
    Button searchOk;
    RelativeLayout showLocationLayout;
    EditText showLocationEdit;
    View line;
    ImageView ivLocationMyself;
    ImageView ivLocationWrite;
    Button writeLocationOk;
    int mTransparentColor;

    /**
     * Holds the map centre from the last finished camera move, or the current location set by
     * moveToMyself(). It stays null until one of these happens, and the typed-address button
     * refuses to finish while it is null.
     */
    private LatLng mCenter;
    /**
     * Created on the first search and then reused, with only its query replaced, so the listener
     * is registered once.
     */
    private PoiSearch mPoiSearch;
    /**
     * Holds the latest search's places in the same order as the inline list rows, so a row
     * position indexes straight into it.
     */
    private final ArrayList<LocationActivity.PoiItemData> mPoiList = new ArrayList<>();
    /**
     * Each search() call overwrites this flag, so when a reply arrives, the most recent call
     * decides whether it opens the result screen or fills the inline list.
     */
    private boolean isOpenResultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs each activity lifecycle call forwarded to it; it gets the saved state here
        // and in onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_add_article_location;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        AMap map = mMapView.getMap();
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // Updated only when a move ends, not on every frame of a drag.
                mCenter = position.target;
            }
        });
        // The map starts centred on the last known location.
        moveToMyself();
        ViewUtils.setViewVisibility(inputList, View.GONE);
        ViewUtils.setViewVisibility(showLocationLayout, View.GONE);
        // This works only because onPoiSearched adds to mPoiList and to the row titles in the same
        // order.
        inputList.setOnItemClickListener((parent, view, position, id) -> finishWith(mPoiList.get(position)));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit searches again for the inline list; text cleared to nothing empties
                // and hides the list instead.
                search(s.toString(), false);
            }
        });
    }

    private void moveToMyself() {
        try {
            // LocationUtils keeps the coordinates as text; if either one is not a number, the
            // exception is caught, and both the camera and mCenter stay unchanged.
            mCenter = new LatLng(Double.parseDouble(LocationUtils.lat), Double.parseDouble(LocationUtils.lng));
            // Zoom level 15 is used for the move.
            mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(mCenter, 15));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void search(String keyWords, boolean openResultList) {
        isOpenResultList = openResultList;
        // Empty keywords send no request. A search-button press with an empty box therefore does
        // nothing and shows no toast.
        if (TextUtils.isEmpty(keyWords)) {
            mPoiList.clear();
            ViewUtils.setViewVisibility(inputList, View.GONE);
            return;
        }
        // The search is limited to the city named by the R.string.beijing resource.
        PoiSearch.Query query = new PoiSearch.Query(keyWords, "", getString(R.string.beijing));
        // Only the first page of up to 20 places is requested.
        query.setPageSize(20);
        query.setPageNum(1);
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

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // rCode is not checked: any non-null list of places is used, and the previous results are
        // dropped first.
        mPoiList.clear();
        ArrayList<String> titles = new ArrayList<>();
        if (poiResult != null && poiResult.getPois() != null) {
            for (PoiItem poiItem : poiResult.getPois()) {
                LatLonPoint point = poiItem == null ? null : poiItem.getLatLonPoint();
                // A place without coordinates is skipped, because the caller needs lat and lng;
                // this also keeps mPoiList and the titles the same length.
                if (point == null) {
                    continue;
                }
                LocationActivity.PoiItemData item = new LocationActivity.PoiItemData();
                item.lat = String.valueOf(point.getLatitude());
                item.lng = String.valueOf(point.getLongitude());
                item.title = poiItem.getTitle();
                // The subtitle combines province, city and district through StringUtils.join.
                item.subTitle = StringUtils.join(poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName());
                mPoiList.add(item);
                titles.add(item.title);
            }
        }
        if (isOpenResultList) {
            // The flag is reset so that a later reply from typing fills the inline list instead of
            // opening another screen.
            isOpenResultList = false;
            if (mPoiList.isEmpty()) {
                FToastUtils.toastCenter(R.string.no_search_result_str);
                return;
            }
            Intent intent = new Intent(this, LocationSearchResultSimpleActivity.class);
            // The result screen receives its own copy of the list, so later searches here do not
            // change it.
            intent.putParcelableArrayListExtra(LocationSearchResultSimpleActivity.CAMP_SEARCH_RESULT_LIST_EXTRA, new ArrayList<>(mPoiList));
            startActivityForResult(intent, REQUEST_CODE_SEARCH_RESULT);
            return;
        }
        inputList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The inline list is hidden whenever the search found no usable place.
        ViewUtils.setViewVisibility(inputList, titles.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result list answers in the same form as this screen.
        if (requestCode == REQUEST_CODE_SEARCH_RESULT && resultCode == Activity.RESULT_OK && data != null) {
            // Other result codes, such as a cancel, leave this screen open so the user can pick
            // again.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private void finishWith(LocationActivity.PoiItemData item) {
        Intent intent = new Intent();
        // The coordinates were stored as text built from doubles, so parsing them back gives the
        // same values.
        intent.putExtra("user-lat", Double.parseDouble(item.lat));
        intent.putExtra("user-lng", Double.parseDouble(item.lng));
        // The subtitle and the title are joined with no separator, so a subtitle "X" and a title
        // "Y" give "XY".
        intent.putExtra("address", item.subTitle + item.title);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.cancel_search:
                // Setting the text to null triggers afterTextChanged with empty text, and that
                // also clears mPoiList.
                searchEdit.setText(null);
                ViewUtils.setViewVisibility(inputList, View.GONE);
                break;
            case R.id.drag_delete:
                ViewUtils.setViewVisibility(dragHintLayout, View.GONE);
                break;
            case R.id.search_ok:
                // The trimmed text is searched with the result screen requested, not the inline
                // list.
                search(searchEdit.getText().toString().trim(), true);
                break;
            case R.id.iv_location_myself:
                moveToMyself();
                break;
            case R.id.iv_location_write:
                ViewUtils.setViewVisibility(showLocationLayout, View.VISIBLE);
                break;
            case R.id.write_location_ok: {
                String address = showLocationEdit.getText().toString().trim();
                // Both a typed address and a known map centre are required; if either is missing,
                // a toast is shown and the screen stays open.
                if (TextUtils.isEmpty(address) || mCenter == null) {
                    FToastUtils.toastCenter(R.string.write_location_empty_str);
                    return;
                }
                Intent intent = new Intent();
                // A typed address is paired with the current map centre, not with any search
                // result.
                intent.putExtra("user-lat", mCenter.latitude);
                intent.putExtra("user-lng", mCenter.longitude);
                intent.putExtra("address", address);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity still exists.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
