/*
 * Records the titles passed in, then fetches the offered labels through LabelsPresenter. It builds
 * one toggleable TextView per label and keeps the selection in mSelectedTitles by title, not in
 * the views. Back leaves without a result. Confirm rebuilds LabelsBean objects from the stored
 * titles alone.
 */
package com.altalia.home.rv.camper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.LabelsInter;
import com.altalia.mvp.presenter.LabelsPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.LabelsBean;
import com.altalia.response.bean.LabelsListData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;

import java.util.ArrayList;

/**
 * Picks the labels of a question: the labels offered by the server, with those passed in
 * "labels_list" already ticked, at most MAX_LABELS of them. Confirming returns the ticked labels in
 * "labels_list" with RESULT_OK.
 */
public final class LabelsActivity extends MVPBaseActivity<LabelsInter, LabelsPresenter>
        implements View.OnClickListener, LabelsInter {
    private static final int MAX_LABELS = 3;

    @BindView(R.id.labels_content_layout)
    LinearLayout mLabelsLayout;
    /**
     * Titles in tick order. Passed-in titles stay here even when the server does not offer them,
     * so they still count toward MAX_LABELS and are returned on confirm.
     */
    private final ArrayList<String> mSelectedTitles = new ArrayList<>();
    /**
     * A click is dropped whenever check() returns true.
     */
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected LabelsPresenter createPresenter() {
        return new LabelsPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_labels;
    }

    @Override
    public void initData() {
        // A missing or empty extra leaves nothing ticked.
        ArrayList<LabelsBean> selected = getIntent().getParcelableArrayListExtra("labels_list");
        if (!ListUtils.isEmpty(selected)) {
            for (LabelsBean bean : selected) {
                mSelectedTitles.add(bean.getTitle());
            }
        }
        getLabels();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.add_labels_str);
    }

    private void getLabels() {
        // Offline: no request and no loading view, so the layout stays empty with no retry here.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingView();
        mPresenter.getLabels();
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.labels_confirm_button})
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        // Back calls onBackPressed without setting a result.
        if (v.getId() == R.id.title_layout_left_imageView) {
            onBackPressed();
            return;
        }
        // Each returned bean carries only a title and realLabel true; no other server fields are
        // copied. Example: ticked "A" and "B" give two beans.
        ArrayList<LabelsBean> result = new ArrayList<>();
        for (String title : mSelectedTitles) {
            LabelsBean bean = new LabelsBean();
            bean.setTitle(title);
            bean.setRealLabel(true);
            result.add(bean);
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("labels_list", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onGetLabelsResult(CommonResponse<LabelsListData> response) {
        hideLoadingView();
        LabelsListData data = response.getData();
        // Cleared before the empty check, so an empty answer leaves no labels shown.
        mLabelsLayout.removeAllViews();
        if (data == null || ListUtils.isEmpty(data.getList())) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (LabelsBean bean : data.getList()) {
            final TextView labelView = (TextView) inflater.inflate(R.layout.labels_item, mLabelsLayout, false);
            final String title = bean.getTitle();
            labelView.setText(title);
            // The initial state comes from the stored titles; duplicate titles share one
            // selection.
            labelView.setSelected(mSelectedTitles.contains(title));
            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticking is always allowed. A fourth tick is refused with a toast, and an
                    // empty title is never added. Example: with three ticked, tapping a fourth
                    // leaves it unselected.
                    if (mSelectedTitles.contains(title)) {
                        mSelectedTitles.remove(title);
                    } else if (mSelectedTitles.size() >= MAX_LABELS) {
                        FToastUtils.toastCenter(getString(R.string.labels_max_str, MAX_LABELS));
                        return;
                    } else if (!TextUtils.isEmpty(title)) {
                        mSelectedTitles.add(title);
                    }
                    // The view is re-synced from the list, so a refused or empty title stays
                    // unselected.
                    v.setSelected(mSelectedTitles.contains(title));
                }
            });
            mLabelsLayout.addView(labelView);
        }
    }

    @Override
    public void onGetLabelsError(String detailMsg) {
        hideLoadingView();
        // Shows the server's message, or a generic one when it is empty.
        FToastUtils.toastCenter(TextUtils.isEmpty(detailMsg) ? getString(R.string.get_data_failed_str) : detailMsg);
    }
}
