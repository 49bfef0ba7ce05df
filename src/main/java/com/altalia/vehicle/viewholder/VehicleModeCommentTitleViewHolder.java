/*
 * Shows the header row of a vehicle mode's comment section. The title is the comment total filled
 * into a format string and set in a medium typeface. A 'more' link appears only when there are at
 * least three comments. A debounced tap on the link calls onCommentMoreClick on the listener given
 * at construction. The comment data is also stored as the link's tag.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.listener.OnCommentClickListener;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleCommentData;
import com.altalia.response.vehicle.VehicleModeContentData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;

public class VehicleModeCommentTitleViewHolder  extends BaseViewHolder<VehicleModeContentData> {

    @BindView(R.id.title_number_textView)
    TextView mTitleNumberView;

    @BindView(R.id.more_view_textView)
    TextView mMoreViewTextView;

    @BindString(R.string.comment_title_str)
    String mCommentTitleStr;
    private OnCommentClickListener mCommentClickListener;

    public VehicleModeCommentTitleViewHolder(View itemView, OnCommentClickListener commentClickListener) {
        super(itemView);
        this.mCommentClickListener = commentClickListener;
    }

    @Override
    public void updateData(VehicleModeContentData vehicleModeData, int position) {
        super.updateData(vehicleModeData, position);

        // Expects modeDetailData and its comment to be non-null. The total fills the placeholder
        // in mCommentTitleStr.
        VehicleCommentData vehicleComment = vehicleModeData.modeDetailData.getComment();
        String commentTitle = String.format(mCommentTitleStr,vehicleComment.getTotal());
        mTitleNumberView.setText(commentTitle);
        FontsUtils.getInstance().setMediumTypeface(mTitleNumberView);
        // The total is parsed as an integer, so a non-numeric value throws. A total of 2 hides the
        // link and 3 shows it.
        ViewUtils.setViewVisibility(mMoreViewTextView,Integer.valueOf(vehicleComment.getTotal())<3?View.GONE:View.VISIBLE);
        mMoreViewTextView.setTag(vehicleComment);
        mMoreViewTextView.setOnClickListener(
                new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (mCommentClickListener == null) {
                            return;
                        }
                        mCommentClickListener.onCommentMoreClick();
                    }
                });
    }
}
