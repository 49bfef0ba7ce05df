/*
 * Binds the header row of a comment section. It shows the formatted comment total in a medium
 * typeface and shows a "more" link only when there are at least three comments. Tapping the link
 * calls the comment listener, with repeat taps debounced.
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
import com.altalia.response.vehicle.VehicleSeriesModeContentData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;

/**
 *  评论标题
 */
public class VehicleCommentTitleViewHolder extends BaseViewHolder<VehicleSeriesModeContentData> {

    @BindView(R.id.title_number_textView)
    TextView mTitleNumberView;
    @BindView(R.id.more_view_textView)
    TextView mMoreViewTextView;

    @BindString(R.string.comment_title_str)
    String mCommentTitleStr;
    private OnCommentClickListener onMyCommentClickListener;

    public VehicleCommentTitleViewHolder(View itemView, OnCommentClickListener onMyCommentClickListener) {
        super(itemView);
        this.onMyCommentClickListener = onMyCommentClickListener;

    }

    @Override
    public void updateData(VehicleSeriesModeContentData homeTypeHomeContentData, int position) {
        super.updateData(homeTypeHomeContentData, position);
        VehicleCommentData commentData = homeTypeHomeContentData.vehicleCommentData;
        // The comment_title_str resource is a format string, and the total is inserted into it.
        String fmtTitle = String.format(mCommentTitleStr, commentData.getTotal());
        mTitleNumberView.setText(fmtTitle);
        FontsUtils.getInstance().setMediumTypeface(mTitleNumberView);
        // Integer.valueOf must accept the total as a number. A total of 2 hides the "more" link; a
        // total of 3 or more shows it.
        ViewUtils.setViewVisibility(mMoreViewTextView,  Integer.valueOf(commentData.getTotal()) < 3 ? View.GONE : View.VISIBLE);
        mMoreViewTextView.setTag(commentData);
        // A new listener is set on every bind. A null comment listener turns the tap into a no-op.
        mMoreViewTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (onMyCommentClickListener == null) {
                    return;
                }
                onMyCommentClickListener.onCommentMoreClick();
            }
        });
    }
}
