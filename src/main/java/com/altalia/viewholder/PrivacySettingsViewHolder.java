/*
 * Shows one privacy option as text plus a check image that is visible only when data.isChoice is
 * true. The item view carries the PrivacyData as its tag. Taps on the item layout are throttled
 * and handed to the OnItemClickListener given at construction, if there is one.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.home.mine.PrivacySettingsActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;

public class PrivacySettingsViewHolder extends BaseViewHolder<PrivacySettingsActivity.PrivacyData>
        implements View.OnClickListener {

    @BindView(R.id.privacy_settings_item_textView)
    TextView mTextView;
    @BindView(R.id.privacy_settings_item_imageView)
    ImageView mImageView;
    /**
     * May be null; clicks are then dropped after the throttle check.
     */
    private OnItemClickListener mOnItemClickListener;
    private AntiShake mAntiShake = new AntiShake();

    public PrivacySettingsViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void updateData(PrivacySettingsActivity.PrivacyData data, int position) {
        super.updateData(data, position);
        mTextView.setText(data.content);
        // Lets a listener get the option object from the view rather than from a position.
        itemView.setTag(data);
        // GONE rather than INVISIBLE, so an unchosen row gives up the image's space.
        ViewUtils.setViewVisibility(mImageView, data.isChoice ?
                View.VISIBLE : View.GONE);
    }

    @Override
    @OnClick(R.id.privacy_settings_item_layout)
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        if (mOnItemClickListener != null) {
            // Passes the clicked view's tag and a fixed index of 0, so the listener has to
            // identify the option from the tag.
            mOnItemClickListener.onItemClick(v, v.getTag(), 0);
        }
    }
}
