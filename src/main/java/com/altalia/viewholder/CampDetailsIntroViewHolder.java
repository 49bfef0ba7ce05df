/*
 * Shows a camp's introduction text collapsed to three lines, with a toggle to expand it or roll it
 * back up. updateData sets the text and then, once the TextView's line count is available, shows
 * the toggle only when the text reaches three lines. The expanded state lives in the bound
 * CampInfoData, which the toggle carries in its tag. onClick flips that state, reapplies the max
 * lines and the toggle label, and then notifies the details screen.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;

public final class CampDetailsIntroViewHolder extends BaseViewHolder<CampDetailsActivity.CampInfoData> implements View.OnClickListener {

    @BindView(R.id.camp_details_title_textView)
    TextView mTitleTextView;

    @BindView(R.id.camp_details_intro_content_textView)
    TextView mContentTextView;

    @BindView(R.id.camp_details_intro_more_textView)
    TextView mMoreTextView;

    private CampDetailsActivity.CampDetailsItemClickListener mCampDetailsItemClickListener;

    /**
     * Zero until the first line count is read; after that, later binds read the line count
     * directly instead of posting.
     */
    private int mDefaultLineCount;

    private static final int MAX_LINE_COUNT = 3;

    private AntiShake mAntiShake = new AntiShake();

    public CampDetailsIntroViewHolder(View itemView, CampDetailsActivity.CampDetailsItemClickListener campDetailsItemClickListener) {
        super(itemView);
        mCampDetailsItemClickListener = campDetailsItemClickListener;
    }

    @Override
    public void updateData(final CampDetailsActivity.CampInfoData campInfoData, int position) {
        super.updateData(campInfoData, position);

        CampDetailsData campDetailsData = campInfoData.campDetailsData;
        if (campDetailsData == null) return;

        // The data object rides in the tag so onClick flips the same object the adapter holds.
        mMoreTextView.setTag(campInfoData);
        mTitleTextView.setText(R.string.intro_str);
        mContentTextView.setText(campDetailsData.getIntroduce());
        if (mDefaultLineCount == 0) {
            // Line count is only known after layout
            mContentTextView.post(new Runnable() {
                @Override
                public void run() {
                    updateMoreTextView(campInfoData);
                }
            });
        } else {
            updateMoreTextView(campInfoData);
        }
    }

    @OnClick(R.id.camp_details_intro_more_textView)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) return;
        CampDetailsActivity.CampInfoData campInfoData = (CampDetailsActivity.CampInfoData) v.getTag();
        boolean isShowAllContent = campInfoData.isShowAllContent;
        // The new state is stored back on the shared CampInfoData so the choice survives the row
        // being rebound.
        isShowAllContent = !isShowAllContent;
        campInfoData.isShowAllContent = isShowAllContent;
        updateIntroContent(campInfoData);
        // The listener is optional; when it is null, the notification is skipped.
        if (mCampDetailsItemClickListener != null){
            mCampDetailsItemClickListener.onMoreShowClick();
        }
    }

    private void updateIntroContent(CampDetailsActivity.CampInfoData campInfoData) {
        if (campInfoData.isShowAllContent) {
            // Integer.MAX_VALUE removes the line limit so the full text shows.
            mContentTextView.setMaxLines(Integer.MAX_VALUE);
            mMoreTextView.setText(R.string.roll_up_str);
        } else {
            mContentTextView.setMaxLines(MAX_LINE_COUNT);
            mMoreTextView.setText(R.string.show_all_str);
        }
    }

    private void updateMoreTextView(CampDetailsActivity.CampInfoData campInfoData) {
        mDefaultLineCount = mContentTextView.getLineCount();
        // For example, 2 lines hides the toggle and leaves maxLines as it was; 3 or more lines
        // shows the toggle and applies the state from campInfoData.
        if (mDefaultLineCount < MAX_LINE_COUNT) {
            ViewUtils.setViewVisibility(mMoreTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mMoreTextView, View.VISIBLE);
            updateIntroContent(campInfoData);
        }
    }
}
