/*
 * Shows the private-letter setting as a one-choice list. initView builds one row per string array
 * entry, all unchecked. initData fetches the current value, and checkType marks the matching row.
 * Tapping an unchecked row sends its index, and a successful update re-marks the rows from the
 * index the presenter returns. checkType reads mAdapter, so the rows must exist by the time a
 * result arrives.
 */
package com.altalia.home.mine;

import android.content.Context;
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
import com.altalia.mvp.inter.PrivacySettingsInter;
import com.altalia.mvp.presenter.PrivacySettingsPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.PrivacySettingsData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.PrivacySettingsViewHolder;

import java.util.ArrayList;

/**
 * Who may send private letters: one row per choice of the "receive_with" setting, the current
 * one checked. The row's position in R.array.privacy_settings_array is the value sent.
 */
public final class PrivacySettingsActivity extends MVPBaseActivity<PrivacySettingsInter, PrivacySettingsPresenter>
        implements View.OnClickListener, PrivacySettingsInter, OnItemClickListener<PrivacySettingsActivity.PrivacyData> {
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    private PrivacyAdapter mAdapter;
    private AntiShake mAntiShake = new AntiShake();

    /**
     * One row of the list. After checkType at most one row has isChoice set.
     */
    public static final class PrivacyData {
        public String content;
        public boolean isChoice;
        public int type;
    }

    @Override
    protected PrivacySettingsPresenter createPresenter() {
        return new PrivacySettingsPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_privacy_settings;
    }

    @Override
    public void initData() {
        getPrivacySettings();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.privacy_settings_str);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new PrivacyAdapter(this, this);
        ArrayList<PrivacyData> list = new ArrayList<>();
        String[] contents = getResources().getStringArray(R.array.privacy_settings_array);
        for (int i = 0; i < contents.length; i++) {
            PrivacyData data = new PrivacyData();
            data.content = contents[i];
            // The array index doubles as the value sent to and compared with the server, so
            // reordering the array changes what each row means.
            data.type = i;
            list.add(data);
        }
        mAdapter.updateData(list);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getPrivacySettings() {
        // When offline, no request is made and every row stays unchecked.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingView();
        mPresenter.getPrivacyDefaultSettings();
    }

    @OnClick(R.id.title_layout_left_imageView)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onItemClick(View view, PrivacyData data, int pos) {
        // Taps are ignored on a null row, on the row already checked, or while offline.
        if (data == null || data.isChoice || !NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingView();
        mPresenter.updatePrivacyDefaultSettings(data.type);
    }

    private void checkType(String type) {
        try {
            // Parses the server's value. Text that isn't a number, including null, falls back to 0
            // and checks the first row. For example "2" checks the third row and "x" checks the
            // first.
            checkType(Integer.parseInt(type));
        } catch (NumberFormatException e) {
            checkType(0);
        }
    }

    private void checkType(int type) {
        // Checks only the row whose index equals type. A value outside the array, such as 5 with
        // three rows, leaves every row unchecked.
        for (PrivacyData data : mAdapter.getData()) {
            data.isChoice = data.type == type;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdatePrivacySettingsResult(CommonResponse commonResponse, int item_id) {
        hideLoadingView();
        checkType(item_id);
    }

    @Override
    public void onUpdatePrivacySettingsError(String detailMsg) {
        hideLoadingView();
        // Only a null message falls back to the generic text. An empty one is shown as it is.
        FToastUtils.toastCenter(detailMsg == null ? getString(R.string.get_data_failed_str) : detailMsg);
    }

    @Override
    public void onGetPrivacySettingsResult(CommonResponse<PrivacySettingsData> response) {
        hideLoadingView();
        // A reply without data leaves the rows as they were.
        if (response.getData() != null) {
            checkType(response.getData().getReceive_with());
        }
    }

    @Override
    public void onGetPrivacySettingsError(String detailMsg) {
        hideLoadingView();
        FToastUtils.toastCenter(detailMsg == null ? getString(R.string.get_data_failed_str) : detailMsg);
    }

    /**
     * Every row uses the same layout and holder. The activity itself is the click listener.
     */
    private static final class PrivacyAdapter extends BaseRecyclerAdapter<PrivacyData, RecyclerView.ViewHolder> {
        private final OnItemClickListener mListener;

        PrivacyAdapter(Context context, OnItemClickListener listener) {
            super(context);
            mListener = listener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new PrivacySettingsViewHolder(view, mListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.privacy_settings_item;
        }
    }
}
