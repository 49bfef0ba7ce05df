/*
 * Renders the overall vehicle score block. The score number and rating bar show the praise value,
 * and a text view shows its label. One row per sub-score is inflated into a container, each with a
 * name and a progress bar set to the value times ten. Rows are added only while the container is
 * empty, so a rebound holder keeps the rows built on its first bind.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.adapter.VehiclePraiseInnerData;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.response.bean.VehiclePraiseScoreData;
import com.altalia.response.bean.VehiclePraiseShowData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ListUtils;

import java.util.ArrayList;

/**
 * 属车详情-车辆评分
 */

public class VehiclePraiseScoreViewHolder extends BaseViewHolder<VehiclePraiseInnerData> {

    @BindView(R.id.praise_score_value_textView)
    TextView mScoreValueTextView;

    @BindView(R.id.praise_score_value_ratingBar)
    RatingBar mScoreValueRatingBar;

    @BindView(R.id.praise_score_individual_linearLayout)
    ViewGroup mScoreIndividualLayout;

    @BindView(R.id.praise_score_desc_textView)
    TextView mScoreDescTextView;

    private LayoutInflater mLayoutInflater;

    public VehiclePraiseScoreViewHolder(View itemView) {
        super(itemView);

        // The number typeface is set once here; the score view must already be bound when this
        // runs.
        FontsUtils.getInstance().setNumTypeface(mScoreValueTextView);
        // The inflater is cached for the row inflation in `updateData`.
        mLayoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void updateData(VehiclePraiseInnerData dataBean, int position) {
        super.updateData(dataBean, position);

        VehiclePraiseDetailData vehiclePraiseDetailData = dataBean.vehiclePraiseDetailData;
        // Missing data returns early and leaves whatever the views showed before.
        if (vehiclePraiseDetailData == null) {
            return;
        }

        VehiclePraiseShowData show = vehiclePraiseDetailData.getShow();
        if (show == null) {
            return;
        }

        float praise = show.getPraise();
        // The same float drives text and stars: a praise of 4.5 shows "4.5" and a rating of 4.5.
        mScoreValueTextView.setText(String.valueOf(praise));
        mScoreValueRatingBar.setRating(praise);

        mScoreDescTextView.setText(show.getLabel());

        ArrayList<VehiclePraiseScoreData> praiseScores = show.getPraiseScores();

        // Rows are built only into an empty container, so repeated binds do not stack duplicate
        // rows; the values shown stay those of the first non-empty list.
        if (mScoreIndividualLayout.getChildCount() == 0 && !ListUtils.isEmpty(praiseScores)) {
            int size = praiseScores.size();
            for (int i = 0; i < size; i++) {
                VehiclePraiseScoreData praiseScoreData = praiseScores.get(i);
                // Inflated without a parent, so the row root's layout attributes get no parent
                // params; `addView` then supplies the container's defaults.
                View view = mLayoutInflater.inflate(R.layout.praise_score_individual_layout, null);
                TextView typeTextView = view.findViewById(R.id.praise_score_individual_name_textView);
                typeTextView.setText(praiseScoreData.getName());
                ProgressBar progressBar = view.findViewById(R.id.praise_score_individual_progressBar);
                int value = 0;
                try {
                    // The string value is scaled by ten and truncated, for example "4.5" becomes
                    // 45 and "4.56" becomes 45. A null or non-numeric value throws, is caught, and
                    // leaves progress at 0.
                    value = Integer.valueOf(String.valueOf((int) (Float.parseFloat(praiseScoreData.getValue()) * 10)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The two-argument `setProgress` exists only from API 24 (N); passing `false` sets
                // the value without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar.setProgress(value, false);
                } else {
                    progressBar.setProgress(value);
                }
                // Rows are appended in list order.
                mScoreIndividualLayout.addView(view);
            }
        }
    }
}
