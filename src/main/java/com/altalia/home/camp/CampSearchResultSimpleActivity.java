/*
 * Lists camp search results passed in through an Intent extra, with a search icon in the title bar
 * and a left title icon handled by onClick. The search icon hands off to CustomerActivityManager's
 * search handling and then closes this screen. The left icon calls CustomerActivityManager's
 * nearby handling instead and leaves closing to it.
 */
package com.altalia.home.camp;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.CampSearchResultAdapter;
import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.utils.AntiShake;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;

import java.util.ArrayList;

public final class CampSearchResultSimpleActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.camp_search_result_simple_recyclerView)
    RecyclerView mRecyclerView;
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Key callers use for the parcelable result list read in initView.
     */
    public static final String CAMP_SEARCH_RESULT_LIST_EXTRA = "camp_search_result_list";

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_search_result_simple;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The right title view is inflated from its stub and shows only an icon, with no text.
        ViewStub rightViewStub = findViewById(R.id.title_layout_right_viewStub);
        rightViewStub.inflate();
        TextView searchBtn = findViewById(R.id.common_title_right_textView);
        searchBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_black_search_icon, 0, 0, 0);
        searchBtn.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Manager handling runs before this screen is closed.
                CustomerActivityManager.getInstance().manageCampSearchResultSearch();
                CampSearchResultSimpleActivity.this.onBackPressed();
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Thin dividers separate the result rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(SDKUtils.getColor(this,R.color.colorSmallLine)).size(getResources().getDimensionPixelSize(R.dimen.standard_line_size)).build());

        Intent intent = getIntent();
        // Read as a raw list and passed unchanged to the adapter; it is null if the caller omitted
        // the extra.
        ArrayList intentExtra = intent.getParcelableArrayListExtra(CAMP_SEARCH_RESULT_LIST_EXTRA);
        CampSearchResultAdapter campSearchResultAdapter = new CampSearchResultAdapter(this);
        mRecyclerView.setAdapter(campSearchResultAdapter);
        campSearchResultAdapter.updateData(intentExtra);
    }

    @Override
    @OnClick(R.id.title_layout_left_imageView)
    public void onClick(View v) {
        // AntiShake drops rapid repeat taps.
        if(mAntiShake.check()){
            return;
        }

        // Only the left title icon is bound here; unlike the search button, this does not close
        // the screen itself.
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                CustomerActivityManager.getInstance().manageCampNearby();
                break;
        }
    }
}
