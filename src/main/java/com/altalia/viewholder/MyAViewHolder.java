/*
 * Shows one question summary in a row: the title, the content and the publish time. The title is
 * styled differently when the item is marked deleted. updateData stores the item's id as the row's
 * tag. onClick turns the clicked view's tag into a qa_id string extra and starts the details
 * screen from the activity that CustomerActivityManager reports as current.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.qa.QaDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.QaSimpleData;
import com.altalia.utils.AntiShake;

public final class MyAViewHolder extends BaseViewHolder<QaSimpleData> implements View.OnClickListener {


    @BindView(R.id.my_a_content_textView)
    TextView mContentTextView;
    @BindView(R.id.my_a_sub_content_textView)
    TextView mSubContentTextView;
    @BindView(R.id.my_a_time_textView)
    TextView mTimeTextView;


    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.search_camp_warning_text_color)
    int mColorGray;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int mPadding;
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    private AntiShake mAntiShake = new AntiShake();

    public MyAViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(QaSimpleData qaSimpleData, int position) {
        super.updateData(qaSimpleData, position);

        // The id is kept as a tag so the click handler can build its request without holding the
        // data object.
        itemView.setTag(qaSimpleData.getId());

        mSubContentTextView.setText(qaSimpleData.getContent());

        mTimeTextView.setText(qaSimpleData.getPublish_time());

        // Both branches set all five style properties because row views are reused. Without the
        // else branch, a non-deleted item bound after a deleted one would keep the gray, small,
        // padded, normal-weight look.
        if (qaSimpleData.isDel()) {
            mContentTextView.setBackgroundResource(R.drawable.theme_line_color_bg);

            // COMPLEX_UNIT_PX is used because the bound dimension is already in pixels, and
            // passing it as sp would scale it a second time.
            mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize2);
            mContentTextView.setTextColor(mColorGray);
            mContentTextView.setPadding(mPadding, mPadding, mPadding, mPadding);
            mContentTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else {
            mContentTextView.setBackgroundResource(R.drawable.trans_color_bg);
            mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize3);
            mContentTextView.setTextColor(mThemeBlackColor);
            mContentTextView.setPadding(0, 0, mPadding, 0);
            mContentTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }

        mContentTextView.setText(qaSimpleData.getTitle());
    }


    @OnClick(R.id.my_a_main_layout)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()){
            return;
        }
        
        
        // The details screen is launched from the activity the manager reports as current, not
        // from the view's own context.
        Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(currentActivity, QaDetailsActivity.class);
        // String.valueOf turns whatever tag the clicked view carries into the text that is sent as
        // the extra.
        intent.putExtra("qa_id", String.valueOf(v.getTag()));
        currentActivity.startActivity(intent);
    }

}
