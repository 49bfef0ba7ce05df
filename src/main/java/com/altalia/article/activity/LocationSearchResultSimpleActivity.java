/*
 * Shows a list of location search results that arrives as a parcelable list in the Intent, with
 * the search keywords as its title. Tapping a row puts that row's coordinates and address into an
 * OK result and finishes the screen through FinishActivityManager, which initView registers it
 * with. The back icon also finishes through that manager. The search icon instead calls
 * CustomerActivityManager and then goes back. The adapter supplies each row's PoiItemData as the
 * view tag, and onItemClick reads it from there.
 */
package com.altalia.article.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.activity.mgr.FinishActivityManager;
import com.altalia.article.adapter.LocationSearchResultAdapter;
import com.altalia.article.adapter.OnRecycleItemClickListener;
import com.altalia.base.ui.BaseActivity;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.utils.AntiShake;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;

import java.util.ArrayList;

/**
 * 简易选点
 */
public final class LocationSearchResultSimpleActivity extends BaseActivity implements View.OnClickListener, OnRecycleItemClickListener {
    /**
     * Callers must put an ArrayList of LocationActivity.PoiItemData under this key.
     */
    public static final String CAMP_SEARCH_RESULT_LIST_EXTRA = "camp_search_result_list";

    @BindView(R.id.camp_search_result_simple_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Filters repeated clicks in onClick; a true check() means the click is ignored.
     */
    private AntiShake mAntiShake = new AntiShake();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_search_result_simple;
    }

    @Override
    public void initView() {
        FinishActivityManager.getManager().addActivity(this);

        // 标题
        TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        // The title shows the text passed under "search_key_words".
        String keyWords = getIntent().getStringExtra("search_key_words");
        titleTextView.setText(keyWords);

        // 右侧图标
        ViewStub rightStub = findViewById(R.id.title_layout_right_viewStub);
        // The stub must be inflated first, because the right text view found next exists only
        // after inflation.
        rightStub.inflate();

        // 搜索
        TextView rightTextView = findViewById(R.id.common_title_right_textView);
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_black_search_icon, 0, 0, 0);
        rightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Notifies the manager first, then leaves this screen with a back press.
                CustomerActivityManager.getInstance().manageCampSearchResultSearch();
                onBackPressed();
            }
        });

        // 配置适配器
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(SDKUtils.getColor(this, R.color.colorSmallLine))
                .size(getResources().getDimensionPixelSize(R.dimen.standard_line_size))
                .build());

        // This is null if the extra is absent, and it is passed to updateData as it is.
        ArrayList<LocationActivity.PoiItemData> mData = getIntent().getParcelableArrayListExtra(CAMP_SEARCH_RESULT_LIST_EXTRA);
        LocationSearchResultAdapter mAdapter = new LocationSearchResultAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.updateData(mData);
        // Row clicks come back to onItemClick and the other callbacks of this activity.
        mAdapter.setOnRecycleItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * The generated binding wires the back image to this method through a debouncing listener, and
     * AntiShake adds a second check.
     */
    @OnClick({R.id.title_layout_left_imageView})
    @Override
    public void onClick(View view) {
        if(mAntiShake.check()) {
            return;
        }
        if (view.getId() == R.id.title_layout_left_imageView) {
            FinishActivityManager.getManager().finishActivity();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's data is taken from the view tag, not looked up by position, and a row with no
        // tag is ignored.
        LocationActivity.PoiItemData tempData = (LocationActivity.PoiItemData) view.getTag();
        if (tempData == null) {
            return;
        }

        Intent intent = new Intent();
        // lat and lng are strings, and Double.parseDouble throws on null or non-numeric text, so
        // each item must carry numeric coordinates.
        intent.putExtra("user-lat", Double.parseDouble(tempData.lat));
        intent.putExtra("user-lng", Double.parseDouble(tempData.lng));
        // subTitle and title are joined with no separator, so subTitle "A" and title "B" give
        // "AB".
        intent.putExtra("address", tempData.subTitle + tempData.title);
        // The result is set before finishing so the calling screen receives it.
        setResult(Activity.RESULT_OK, intent);
        FinishActivityManager.getManager().finishActivity();
    }

    /**
     * The remaining listener callbacks do nothing on this screen.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onMyArticleItemClick(int position, boolean isAll) {
    }

    @Override
    public void onItemDeleteClick(View view, int position) {
    }

    @Override
    public void onArticleReUpload(int position, Object resultErrorBean) {

    }
}
