/*
 * Binds one comment, carried inside VehicleSeriesModeContentData, to a list row: the author's
 * avatar and name, the publish time, the reply count, the delete button, the like state and count,
 * and the body text. User actions leave the row in two ways. Reply and delete taps post the
 * comment, or its id, to LiveEventBus channels whose keys end with the holder's context string.
 * Like taps go to the OnCommentClickListener passed to the constructor. Because rows are recycled,
 * updateData resets every view it touches, so nothing from an earlier comment carries over.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.listener.OnCommentClickListener;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.vehicle.VehicleSeriesModeContentData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.common.util.ClickUtil;
import com.telnono.lib.util.TipUtil;

import java.util.ArrayList;

public class VehicleSeriesCommentViewHolder extends BaseViewHolder<VehicleSeriesModeContentData> {
    @BindView(R.id.comment_item_avatar_imageView)
    ImageView           mAvatarImageView;
    @BindView(R.id.rv_author_label)
    TextView            mRvAuthorLabel;
    @BindView(R.id.comment_item_user_info_textView)
    TextView            mUserInfoTextView;
    @BindView(R.id.comment_item_thumbs_textView)
    TextView            mThumbsTextView;
    @BindView(R.id.comment_item_content_textView)
    TextView            mContentTextView;
    @BindView(R.id.comment_item_reply_contents_layout)
    LinearLayout        mReplyContentsLayout;
    @BindView(R.id.comment_item_reply_person_textView)
    TextView            mReplyPersonTextView;
    @BindView(R.id.comment_item_content_sub_layout)
    View                mSubLayout;
    @BindView(R.id.tvTime)
    TextView            tvTime;
    @BindView(R.id.tvDelete)
    TextView            tvDelete;
    @BindColor(R.color.theme_gray_color)
    int                 mLighterColor;
    @BindColor(R.color.theme_dark_blue_color)
    int                 mThemeBlueColor;
    @BindColor(R.color.theme_black_color)
    int                 mColorBlack;
    @BindColor(R.color.colorRed)
    int                 mColorRed;
    @BindColor(R.color.colorTransparent)
    int                 mTransparentColor;
    @BindDimen(R.dimen.user_avatar_small_size)
    int                 mAvatarSize;
    @BindDimen(R.dimen.standard_micro_margin)
    int                 mMicroMargin;
    @BindDimen(R.dimen.standard_s_small_margin)
    int                 mTopMargin;
    @BindString(R.string.reply_him_str)
    String              mReplyHimStr;
    @BindString(R.string.colon_joint_str)
    String              mColonJointStr;
    private LayoutInflater mLayoutInflater;
    /**
     * onClick consults this gate first, and drops the click when its check reports true.
     */
    private AntiShake                       mAntiShake             = new AntiShake();
    /**
     * May be null, in which case like taps are ignored rather than forwarded.
     */
    private OnCommentClickListener          OnMyCommentClickListener;

    public VehicleSeriesCommentViewHolder(View itemView, OnCommentClickListener onCommentClickListener) {
        super(itemView);
        OnMyCommentClickListener = onCommentClickListener;
        // Relies on mCtx and the bound view and dimension fields already being set once super
        // returns.
        mLayoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 头像
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        // Forces the avatar to a square of mAvatarSize by mAvatarSize pixels, the same size later
        // passed to the image loader.
        layoutParams.height = layoutParams.width = mAvatarSize;
    }

    @Override
    public void updateData(VehicleSeriesModeContentData vehicleSeriesModeContentData, int pos) {
        super.updateData(vehicleSeriesModeContentData, pos);
        // A comment must be present, since the next lines read it without a null check.
        CommentData commentData = vehicleSeriesModeContentData.commentData;
        // Storing the comment as the tag lets code holding the content view read back which
        // comment is bound.
        mContentTextView.setTag(commentData);
        AuthorData authorData = commentData.getAuthor();
        // Stays null when there is no author, so setText(null) further down then leaves the name
        // view empty.
        String nickname = null;
        if (authorData != null) {
            // 用户名
            nickname = authorData.getNickname();
            mAvatarImageView.setTag(R.id.glide_tag_imageView, authorData);
            // 设置用户头像
            String avatarUrl = StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar");
            ImageLoader.displayCircleImage(mCtx, avatarUrl, mAvatarImageView, mAvatarSize);
        } else {
            // Without this reset, a recycled row would keep the previous comment's picture and
            // author tag.
            mAvatarImageView.setTag(R.id.glide_tag_imageView, null);
            mAvatarImageView.setImageDrawable(null);
        }
        // 发表时间
        String publishTime = commentData.getPublish_time();
        mReplyPersonTextView.setTag(commentData);
        mReplyPersonTextView.setText(commentData.getReply_num() + "回复");
        //回复
        ClickUtil.click(mReplyPersonTextView, () -> {
            // With an empty reply count, the tap posts the whole comment on the reply channel;
            // otherwise it posts only the comment's id on the discussion channel. Appending the
            // context string to the key means only observers registered under the same string
            // receive the event.
            if (TextUtils.isEmpty(commentData.getReply_num())) {
                LiveEventBus.get("replyZone" + mCtx.toString(), CommentData.class).post(commentData);
            } else {
                LiveEventBus.get("showDiscuss" + mCtx.toString(), String.class).post(commentData.getId());
            }
        });
        tvTime.setText(publishTime);
        // The button is hidden only when the flag is exactly "0"; a null or any other value shows
        // it.
        tvDelete.setVisibility("0".equals(commentData.getShow_del_btn()) ? View.GONE : View.VISIBLE);
        ClickUtil.click(tvDelete, () -> {
            //删除
            commentData.setPos(pos);
            TipUtil.getSureTip(mCtx, null, "确认删除此评论？", () -> {
                LiveEventBus.get("discussDelete" + mCtx.toString(), CommentData.class).post(commentData);
            });
        });
        // 是否点过赞
        if (commentData.isFollowed()) {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.already_thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mColorRed);
        } else {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mColorBlack);
        }
        mThumbsTextView.setTag(commentData.getId());
        int num = commentData.getCredit_num();
        // A zero count shows placeholder text in black even for a liked comment. A liked comment
        // with 0 gets the filled icon and black placeholder text; a liked comment with 5 gets the
        // filled icon and a red "5".
        if (num == 0) {
            mThumbsTextView.setTextColor(mColorBlack);
            mThumbsTextView.setText(R.string.thumbs_up_str);
        } else {
            mThumbsTextView.setText(String.valueOf(num));
        }
        // The click handler reads the comment back from this tag at click time. It forwards only
        // the comment's id, and only when both the listener and the tag are non-null.
        mThumbsTextView.setTag(commentData);
        mThumbsTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommentData commentData = (CommentData) v.getTag();
                if (OnMyCommentClickListener != null && commentData != null) {
                    OnMyCommentClickListener.onThumbsUpCommentClick(commentData.getId());
                }
            }
        });
        mUserInfoTextView.setText(nickname);
        FontsUtils.getInstance().setMediumTypeface(mUserInfoTextView);
        ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
        // When the author label is showing, the content block sits flush against it; otherwise the
        // block gets mTopMargin of spacing above it.
        if (ViewUtils.isViewVisibility(mRvAuthorLabel)) {
            ((ViewGroup.MarginLayoutParams) mSubLayout.getLayoutParams()).topMargin = 0;
        } else {
            ((ViewGroup.MarginLayoutParams) mSubLayout.getLayoutParams()).topMargin = mTopMargin;
        }
        String content = commentData.getContent();
        // Null and empty content both hide the content view.
        if (TextUtils.isEmpty(content)) {
            ViewUtils.setViewVisibility(mContentTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mContentTextView, View.VISIBLE);
            mContentTextView.setText(content);
        }
        // 回复内容列表
        ViewUtils.setViewVisibility(mReplyContentsLayout, View.GONE);
        mReplyContentsLayout.removeAllViews();
    }

    private void initReplyContents(ArrayList<SuperCommentData> superCommentDataArrayList) {
        ViewUtils.setViewVisibility(mReplyContentsLayout, View.VISIBLE);
        if (mReplyContentsLayout.getChildCount() > 0) {
            mReplyContentsLayout.removeAllViews();
        }
        int size = superCommentDataArrayList.size();
        for (int i = 0; i < size; i++) {
            SuperCommentData superCommentData = superCommentDataArrayList.get(i);
            if (superCommentData == null) {
                continue;
            }
            AuthorData authorData = superCommentData.getAuthor();
            if (authorData == null) {
                continue;
            }
            TextView textView = (TextView) mLayoutInflater.inflate(R.layout.common_text_view, mReplyContentsLayout, false);
            String nickname = authorData.getNickname();
            String content = superCommentData.getContent();
            nickname = StringUtils.format(mColonJointStr, nickname, content);
            textView.setTextColor(mColorBlack);
            textView.setText(nickname);
            mReplyContentsLayout.addView(textView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.topMargin = mMicroMargin;
        }
    }

    @OnClick({R.id.comment_item_avatar_imageView})
    public void onClick(View view) {
        // This method is reached through the binding's debouncing listener on the avatar, and
        // mAntiShake adds a second gate before anything happens.
        final int viewId = view.getId();
        //防止多次点击
        if (mAntiShake.check(view)) {
            return;
        }
        if (viewId == R.id.comment_item_avatar_imageView) {
            // The author comes from the tag that updateData set, so it matches the comment bound
            // when the tap happens.
            AuthorData authorData = (AuthorData) view.getTag(R.id.glide_tag_imageView);
            // The author may be null when the row had no author, since the tag is then cleared.
            new IntentUtils().jumpUserDetailsPage(view, authorData);
        }
    }
}
