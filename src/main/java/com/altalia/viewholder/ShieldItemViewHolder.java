/*
 * Binds one row of a ShieldData list. The constructor sizes the avatar and indents the divider.
 * updateData fills the nickname and circular avatar, then stores the target user's id and the row
 * position as tags on the unshield text. onClick reads those tags back to report the tap. The tags
 * are the only link between bind time and click time.
 */
package com.altalia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.ShieldData;
import com.altalia.response.bean.ShieldUserData;
import com.altalia.utils.AntiShake;

public class ShieldItemViewHolder extends BaseViewHolder<ShieldData> implements View.OnClickListener {

    @BindView(R.id.shield_user_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.shield_user_nickName_textView)
    TextView mNickNameTextView;
    @BindView(R.id.shield_user_unShield_textView)
    TextView mUnShieldTextView;
    @BindView(R.id.common_new_small_line_view)
    View mSmallLineView;

    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mSmallMargin;

    private OnItemClickListener mOnItemClickListener;
    /**
     * When its check() returns true the click is dropped; this is on top of the debouncing
     * listener that the binding class installs on the view.
     */
    private AntiShake mAntiShake = new AntiShake();

    public ShieldItemViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        mOnItemClickListener = onItemClickListener;
        // The bound views and dimensions are used right after super(itemView), so they must
        // already be set by then. The avatar is made square at mAvatarSize.
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mAvatarSize;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mSmallLineView.getLayoutParams();
        // Starts the divider past the avatar and its gap; for example, a 40 px avatar plus a 10 px
        // margin gives a 50 px left margin.
        marginLayoutParams.leftMargin = mAvatarSize + mSmallMargin;
    }

    @Override
    public void updateData(ShieldData shieldData, int position) {
        super.updateData(shieldData, position);
        ShieldUserData shieldUserData = shieldData.getTouser();
        // With no target user, the recycled row keeps the text and image from its previous bind,
        // and its tags are cleared.
        if (shieldUserData == null) {
            mUnShieldTextView.setTag(null);
            mUnShieldTextView.setTag(R.id.common_tag, null);
            return;
        }
        mNickNameTextView.setText(shieldUserData.getNickname());
        ImageLoader.displayCircleImage(mCtx, shieldUserData.getAvatar(), mAvatarImageView, mAvatarSize);
        // The user id goes in the default tag and the position goes under R.id.common_tag; onClick
        // needs both.
        mUnShieldTextView.setTag(shieldUserData.getId());
        mUnShieldTextView.setTag(R.id.common_tag, position);
    }

    @OnClick(R.id.shield_user_unShield_textView)
    @Override
    public void onClick(View view) {
        if (mAntiShake.check()) {
            return;
        }
        int clickViewId = view.getId();
        if (clickViewId == R.id.shield_user_unShield_textView) {
            // A null position tag means the last bind had no user, so the tap is ignored. The
            // position is read back through its string form, for example Integer 3 to "3" to 3,
            // and the id tag is passed as the listener's second argument.
            if (mOnItemClickListener != null && view.getTag(R.id.common_tag) != null) {
                mOnItemClickListener.onItemClick(view, view.getTag(), Integer.parseInt(String.valueOf(view.getTag(R.id.common_tag))));
            }
        }
    }
}
