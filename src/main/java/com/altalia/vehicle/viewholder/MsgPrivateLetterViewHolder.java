/*
 * Binds one private-message conversation row: background by pinned state, time, online badge,
 * last-message preview with an optional failure marker, nickname (with a warning suffix for
 * blacklisted users), avatar and unread badge. The constructor makes the avatar square and pushes
 * the divider past it. Each updateData call then refreshes the row and stores the data, with its
 * position, as the item view's tag. The click and long-click handlers read that tag back and pass
 * the data and position to the listeners given at construction. Two ViewStubs are inflated lazily,
 * at most once per holder, and the views they produce are cached for later binds.
 */
package com.altalia.vehicle.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.OnItemLongClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.PrivateLetterData;
import com.altalia.response.bean.PrivateLetterLastData;
import com.altalia.response.bean.ShieldUserData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DateUtil;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ViewUtils;

/**
 * Description: 私信视图.
 */
public class MsgPrivateLetterViewHolder extends BaseViewHolder<PrivateLetterData> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Either listener may be null; the matching handler then passes nothing on.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    @BindView(R.id.msg_pl_item_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.msg_pl_item_nickName_textView)
    TextView mNickNameTextView;
    @BindView(R.id.msg_pl_item_content_textView)
    TextView mContentTextView;
    @BindView(R.id.msg_pl_item_time_textView)
    TextView mTimeTextView;
    @BindView(R.id.msg_pl_item_count_textView)
    TextView mMsgCountTextView;
    @BindView(R.id.common_new_small_line_view)
    View mSmallLineView;
    @BindView(R.id.msg_pl_item_online_status_viewStub)
    ViewStub mOnlineStatusViewStub;

    @BindDimen(R.dimen.standard_s_small_margin)
    int mSmallMargin;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int mSMicroMargin;
    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    @BindDimen(R.dimen.text_size000)
    int mOnlineStatusTextSize;

    @BindColor(R.color.colorWhite)
    int mColorWhite;
    @BindColor(R.color.gray_9b_color)
    int m9BColor;
    @BindColor(R.color.gray_cd_color)
    int mCdColor;

    @BindString(R.string.is_black_warning_str)
    String mBlackWarningStr;
    @BindString(R.string.anonymous_str)
    String mAnonymousStr;

    /**
     * When check() returns true, onClick drops the click before it reaches the listener.
     */
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Null until a row first has a non-zero is_show_self; after that it holds the inflated failure
     * view for reuse.
     */
    private View mCommonLoadingFailedView;
    /**
     * Null until the first online row inflates the status stub; after that it is reused and shown
     * or hidden on each bind.
     */
    private TextView mOnlineStatusTextView;

    public MsgPrivateLetterViewHolder(View itemView, OnItemClickListener onItemClickListener,
                                      OnItemLongClickListener onItemLongClickListener) {
        super(itemView);

        mOnItemClickListener = onItemClickListener;
        mOnItemLongClickListener = onItemLongClickListener;

        // Dereferences bound views, so the bindings must already be set when super(itemView)
        // returns; width and height both take the avatar size, which is also passed to the image
        // loader below.
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        layoutParams.height = layoutParams.width = mAvatarSize;

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mSmallLineView.getLayoutParams();
        // The divider starts after the small margin plus the avatar width, e.g. 12 px + 40 px puts
        // it 52 px from the left edge.
        marginLayoutParams.leftMargin = mSmallMargin + mAvatarSize;

        FontsUtils.getInstance().setNumTypeface(mMsgCountTextView);
    }

    @Override
    public void updateData(PrivateLetterData privateLetterData, int position) {
        super.updateData(privateLetterData, position);

        // Set on every bind so a recycled view does not keep the pinned or unpinned background of
        // an earlier row.
        itemView.setBackgroundResource(privateLetterData.isTop() ? R.drawable.msg_pl_main_top_layout_selector :
                R.drawable.msg_pl_main_layout_selector);

        // 设置时间
        long msgTime = privateLetterData.getLast_msg_at();
        String displayTime = DateUtil.getPkgTime(msgTime);
        mTimeTextView.setText(displayTime);

        // 在线状态
        if (privateLetterData.beOnline()) {
            // The stub is inflated only for the first online row this holder shows; a ViewStub can
            // be inflated only once, and the null check keeps it from being inflated again.
            if (mOnlineStatusTextView == null) {
                mOnlineStatusViewStub.inflate();
                // The inflated layout's text view is found by a shared id, then given a pixel text
                // size and a white color once.
                mOnlineStatusTextView = itemView.findViewById(R.id.common_textView);
                mOnlineStatusTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOnlineStatusTextSize);
                mOnlineStatusTextView.setTextColor(mColorWhite);
            }
            mOnlineStatusTextView.setText(R.string.online_status_str);
            mOnlineStatusTextView.setBackgroundResource(R.drawable.pl_on_line_status_bg);
            // Horizontal padding is the micro margin and vertical padding is a fixed 2 px.
            mOnlineStatusTextView.setPadding(mSMicroMargin, 2, mSMicroMargin, 2);
            ViewUtils.setViewVisibility(mOnlineStatusTextView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mOnlineStatusTextView, View.GONE);
        }

        // Position and tag are refreshed on every bind so the click handlers of a recycled holder
        // report the row now shown.
        privateLetterData.setPosition(position);
        itemView.setTag(privateLetterData);

        // 设置内容
        PrivateLetterLastData privateLetterLastData = privateLetterData.getLast();
        // With no last message, the preview text and the failure marker keep whatever the previous
        // bind left.
        if (privateLetterLastData != null) {
            mContentTextView.setText(privateLetterLastData.getContent_short());

            // A value of 0 hides the failure marker; any other value inflates its stub on first
            // need and shows it.
            if (privateLetterLastData.getIs_show_self() == 0) {
                ViewUtils.setViewVisibility(mCommonLoadingFailedView, View.GONE);
            } else {
                if (mCommonLoadingFailedView == null) {
                    ViewStub viewStub = itemView.findViewById(R.id.pl_msg_loading_failed_viewStub);
                    viewStub.inflate();
                    mCommonLoadingFailedView = itemView.findViewById(R.id.pl_msg_loading_failed_view);
                }
                ViewUtils.setViewVisibility(mCommonLoadingFailedView, View.VISIBLE);
            }
        }


        ShieldUserData shieldUserData = privateLetterData.getTouser();
        // Without a target user the method returns here, so nickname, avatar and unread badge keep
        // their previous values.
        if (shieldUserData == null) {
            return;
        }

        // 昵称
        String nickName = shieldUserData.getNickname();
        // A null or empty nickname is replaced by the anonymous string.
        nickName = TextUtils.isEmpty(nickName) ? mAnonymousStr : nickName;

        if (privateLetterData.isBlack()) {
            //  是黑名单
            int nickNameLength = nickName.length();
            // The nickname takes mCdColor and the warning suffix takes m9BColor; e.g. a
            // 3-character nickname with a 5-character warning is colored over 0–3 and 3–8.
            String fullNickName = nickName + mBlackWarningStr;
            SpannableString fullNickNameSpan = new SpannableString(fullNickName);
            int fullNameLength = fullNickNameSpan.length();

            fullNickNameSpan.setSpan(new ForegroundColorSpan(mCdColor), 0, nickNameLength
                    , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            fullNickNameSpan.setSpan(new ForegroundColorSpan(m9BColor), nickNameLength, fullNameLength
                    , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mNickNameTextView.setText(fullNickNameSpan);
        } else {
            mNickNameTextView.setText(nickName);
        }

        // The avatar is drawn as a circle at the avatar size.
        ImageLoader.displayCircleImage(mCtx, shieldUserData.getAvatar(), mAvatarImageView, mAvatarSize);

        // 未读数
        updateNum(mMsgCountTextView, privateLetterData.getUnread_num());
    }

    /**
     * Hides the badge for 0, shows an ellipsis above 99, and otherwise shows the number.
     * measure(0, 0) uses unspecified specs to get the text's natural size, and the larger side
     * becomes both width and height, e.g. a 24×36 px measure yields a 36×36 px badge.
     */
    private void updateNum(TextView textView, int num) {
        if (num == 0) {
            ViewUtils.setViewVisibility(textView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(textView, View.VISIBLE);
            if (num > 99) {
                textView.setText("⋯");
            } else if (num > 9) {
                textView.setText(String.valueOf(num));
            } else {
                textView.setText(String.valueOf(num));
            }
            textView.measure(0, 0);
            int dimension = Math.max(textView.getMeasuredWidth(), textView.getMeasuredHeight());
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.height = dimension;
            layoutParams.width = dimension;
        }
    }

    /**
     * OnItemClick
     */
    @OnClick(R.id.msg_pl_item_main_layout)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        if (mOnItemClickListener != null) {
            // The tag set in updateData supplies both the data and its position.
            PrivateLetterData tag = (PrivateLetterData) v.getTag();
            mOnItemClickListener.onItemClick(v, tag, tag.getPosition());
        }
    }

    /**
     * OnItemLongClick
     */
    @OnLongClick(R.id.msg_pl_item_main_layout)
    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener != null) {
            PrivateLetterData tag = (PrivateLetterData) v.getTag();
            mOnItemLongClickListener.onItemLongClick(v, tag, tag.getPosition());
        }
        // Returns true even with no listener, so the long press is always consumed.
        return true;
    }
}
