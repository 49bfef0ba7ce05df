/*
 * Shows one question summary in a list row and opens its details page on tap. updateData fills the
 * four texts and stores the question id as the item view's tag. onClick reads that tag back, so
 * the id travels from bind to click through the view rather than through a field. Taps pass the
 * mAntiShake check first, then an Intent is built against whichever activity
 * CustomerActivityManager reports as current.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.qa.QaDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.QaSimpleData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * One of my questions (or of those I follow): title, content, time and answer count; a tap opens
 * the question.
 */
public final class MyQViewHolder extends BaseViewHolder<QaSimpleData> implements View.OnClickListener {
    @BindView(R.id.my_q_item_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.my_q_item_content_textView)
    TextView mContentTextView;
    @BindView(R.id.my_q_item_time_textView)
    TextView mTimeTextView;
    @BindView(R.id.my_q_item_reply_num_textView)
    TextView mReplyNumTextView;
    private AntiShake mAntiShake = new AntiShake();

    public MyQViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(QaSimpleData data, int position) {
        super.updateData(data, position);
        // Read back in onClick as the qa_id extra. A recycled holder overwrites it on every bind,
        // so a tap always targets the question bound last.
        itemView.setTag(data.getId());
        mTitleTextView.setText(data.getTitle());
        String content = data.getContent();
        // Hidden when the content is null or empty, so the row collapses instead of keeping a
        // blank line.
        ViewUtils.setViewVisibility(mContentTextView, TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        mContentTextView.setText(content);
        mTimeTextView.setText(data.getPublish_time());
        mReplyNumTextView.setText(StringUtils.format(itemView.getContext().getString(R.string.answer_count_suffix_str), data.getReply_num()));
    }

    @OnClick(R.id.my_q_item_layout)
    @Override
    public void onClick(View v) {
        // A true result from the check drops the tap.
        if (mAntiShake.check()) {
            return;
        }
        Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(currentActivity, QaDetailsActivity.class);
        // The id is sent as text whatever type getId returns.
        intent.putExtra("qa_id", String.valueOf(itemView.getTag()));
        currentActivity.startActivity(intent);
    }
}
