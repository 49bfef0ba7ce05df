/*
 * Binds one user row of the find-friends list: a round avatar, nickname, online badge and bottom
 * divider. Tapping the row's content area opens a private letter screen. The constructor fixes
 * sizes from the bound dimensions. updateData fills the row from the item's ShieldUserData and
 * stores the user id as the item view's tag, and onClick reads a tag to look up the dialogue id
 * before starting PrivateLetterActivity.
 */
package com.altalia.viewholder;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.msg.FindFriendsActivity;
import com.altalia.home.msg.PrivateLetterActivity;
import com.altalia.main.R;
import com.altalia.other.manager.GetDialogueIdManager;
import com.altalia.response.bean.ShieldUserData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;

public class FindFriendsNormalItemViewHolder extends BaseViewHolder<FindFriendsActivity.FindFriendsItemData> implements View.OnClickListener {
    @BindView(R.id.find_friends_normal_item_avatar_imageView)
    ImageView mAvatarImageView;
    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;

    @BindView(R.id.find_friends_normal_item_content_layout)
    View mContentLayout;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mSmallMargin;

    @BindView(R.id.find_friends_normal_item_nickName_textView)
    TextView mNickNameTextView;

    @BindView(R.id.find_friends_normal_item_online_status_viewStub)
    ViewStub mOnlineStatusViewStub;
    /**
     * Created on first need by inflating mOnlineStatusViewStub; it stays null until a bound user
     * is online.
     */
    private TextView mOnlineStatusTextView;
    @BindDimen(R.dimen.text_size000)
    int mOnlineStatusTextSize;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int mSMicroMargin;
    @BindColor(R.color.colorWhite)
    int mColorWhite;

    @BindView(R.id.common_new_small_line_view)
    View mSmallLineView;

    private AntiShake mAntiShake = new AntiShake();

    public FindFriendsNormalItemViewHolder(View itemView) {
        super(itemView);
        //头像尺寸
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mAvatarSize;

        //设置内容布局的高度
        layoutParams = mContentLayout.getLayoutParams();
        // The content height is the avatar plus the small margin above and below, so a 40 px
        // avatar with 8 px margins gives 56 px. The divider's left margin is the avatar plus one
        // margin, 48 px in that example.
        layoutParams.height = mAvatarSize + mSmallMargin + mSmallMargin;

        ((ViewGroup.MarginLayoutParams) mSmallLineView.getLayoutParams()).leftMargin = mAvatarSize + mSmallMargin;
    }

    @Override
    public void updateData(FindFriendsActivity.FindFriendsItemData _data, int position) {
        super.updateData(_data, position);

        //设置底部分割线
        ViewUtils.setViewVisibility(mSmallLineView, _data.canShowLine ? View.VISIBLE : View.GONE);


        ShieldUserData item = _data.shieldUserData;
        // Without ShieldUserData only the divider is updated; the avatar, nickname, badge and tag
        // keep the values of the previously bound row.
        if (item == null) return;

        //设置圆形头像
        ImageLoader.displayCircleImage(mCtx, item.getAvatar(), mAvatarImageView, mAvatarSize);
        mNickNameTextView.setText(item.getNickname());


        //在线状态
        if (item.beOnline()) {
            // A ViewStub can be inflated only once, so the badge is inflated and styled for the
            // first online user and then reused on later binds.
            if (mOnlineStatusTextView == null) {
                mOnlineStatusViewStub.inflate();
                mOnlineStatusTextView = itemView.findViewById(R.id.common_textView);
                mOnlineStatusTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOnlineStatusTextSize);
                mOnlineStatusTextView.setTextColor(mColorWhite);
            }
            mOnlineStatusTextView.setText(R.string.online_status_str);
            mOnlineStatusTextView.setBackgroundResource(R.drawable.pl_on_line_status_bg);
            // The vertical padding of 2 is in raw pixels and is not scaled by density, unlike the
            // horizontal mSMicroMargin.
            mOnlineStatusTextView.setPadding(mSMicroMargin, 2, mSMicroMargin, 2);

            ViewUtils.setViewVisibility(mOnlineStatusTextView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mOnlineStatusTextView, View.GONE);
        }
        itemView.setTag(item.getId());
    }

    @OnClick(R.id.find_friends_normal_item_content_layout)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) return;
        // String.valueOf turns the tag into text, so a missing tag becomes the string "null"
        // instead of throwing.
        final String userId = String.valueOf(v.getTag());
        // The letter screen reads the user and the dialogue with them, as its other callers pass them.
        GetDialogueIdManager.getInstance().getDialogueIdData(userId, new GetDialogueIdManager.SimpleGetDialogueIdCallBack() {
            @Override
            public void onSuccess(String dialogueId) {
                Intent intent = new Intent(mCtx, PrivateLetterActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra(PrivateLetterActivity.DIALOGUE_ID_EXTRA, dialogueId);
                mCtx.startActivity(intent);
            }
        });
    }
}
