/*
 * Renders one comment in a vehicle mode's comment list: avatar, name, author label, time, text,
 * like state and count, reply count and a delete action. updateData reads everything from the
 * CommentData in the bound item and attaches fresh click handlers on each call. The actions leave
 * the holder in different ways. Reply and delete post events on keys suffixed with the context's
 * toString(), likes go to the OnCommentClickListener, and the avatar passes its author to
 * IntentUtils.jumpUserDetailsPage. The inline reply list is hidden and emptied on every bind.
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
import com.altalia.response.vehicle.VehicleModeContentData;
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

/**
 * 评论列表
 */
public class VehicleModeCommentViewHolder extends BaseViewHolder<VehicleModeContentData> {
    private LayoutInflater mLayoutInflater;

    @BindView(R.id.comment_item_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.comment_item_user_info_textView)
    TextView mUserInfoTextView;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindView(R.id.comment_item_thumbs_textView)
    TextView mThumbsTextView;
    @BindView(R.id.comment_item_content_textView)
    TextView mContentTextView;
    @BindView(R.id.comment_item_reply_contents_layout)
    LinearLayout mReplyContentsLayout;
    @BindView(R.id.comment_item_reply_person_textView)
    TextView mReplyPersonTextView;
    @BindString(R.string.reply_him_str)
    String mReplyHimStr;
    @BindString(R.string.colon_joint_str)
    String mColonJointStr;
    @BindColor(R.color.theme_gray_color)
    int mLighterColor;
    @BindColor(R.color.theme_dark_blue_color)
    int mThemeBlueColor;
    @BindColor(R.color.theme_black_color)
    int mColorBlack;
    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;
    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    @BindDimen(R.dimen.standard_micro_margin)
    int mMicroMargin;

    private AntiShake mAntiShake = new AntiShake();

    private OnCommentClickListener onMyCommentClickListener;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mTopMargin;
    @BindView(R.id.comment_item_content_sub_layout)
    View mSubLayout;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    public VehicleModeCommentViewHolder(View itemView,
                                       OnCommentClickListener commentClickListener) {
        super(itemView);
        this.onMyCommentClickListener = commentClickListener;
        mLayoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The avatar view and mAvatarSize are used right after super(itemView), so they must
        // already be bound by then. The avatar is made a square of mAvatarSize pixels.
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mAvatarSize;
    }

    @Override
    public void updateData(VehicleModeContentData vehicleModeContentData, int position) {
        super.updateData(vehicleModeContentData, position);
        // commentData must be non-null. It is dereferenced below without a check and captured by
        // the reply and delete lambdas.
        final CommentData commentData = vehicleModeContentData.commentData;
        mContentTextView.setTag(commentData);
        AuthorData authorData = commentData.getAuthor();
        String userName = null;
        if (authorData != null) {
            userName = authorData.getNickname();
            // The author is stored on the avatar view so that onClick can open the profile without
            // holding the bind data. If the author is null, the tag and image are cleared.
            mAvatarImageView.setTag(R.id.glide_tag_imageView, authorData);

            // 显示圆形头像
            ImageLoader.displayCircleImage(mCtx,
                    StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"),
                    mAvatarImageView, mAvatarSize);
        } else {
            // Without this reset, a recycled row would keep the previous author's tag and picture.
            mAvatarImageView.setTag(R.id.glide_tag_imageView, null);
            mAvatarImageView.setImageDrawable(null);
        }

        String time = commentData.getPublish_time();

        mReplyPersonTextView.setTag(commentData);
        // The label is the reply count string with the reply suffix appended, e.g. "5" gives
        // "5回复".
        mReplyPersonTextView.setText(commentData.getReply_num() + "回复");
        ClickUtil.click(mReplyPersonTextView, () -> {
            // An empty reply count posts the whole comment on the replyZone key. Any other value
            // posts only the comment id on the showDiscuss key. Both keys end in mCtx.toString(),
            // so only observers registered under the same context's key receive them.
            if (TextUtils.isEmpty(commentData.getReply_num())) {
                LiveEventBus.get("replyZone" + mCtx.toString(), CommentData.class).post(commentData);

            } else {
                LiveEventBus.get("showDiscuss" + mCtx.toString(), String.class).post(commentData.getId());
            }
        });

        tvTime.setText(time);
        // The delete button is hidden only when show_del_btn is exactly "0"; null or any other
        // value shows it.
        tvDelete.setVisibility("0".equals(commentData.getShow_del_btn())?View.GONE:View.VISIBLE);
        ClickUtil.click(tvDelete, () -> {
            // The row position from this bind is stored on the comment before the confirmation
            // tip, so the discussDelete event carries it. Nothing is posted unless the user
            // confirms.
            commentData.setPos(position);
            TipUtil.getSureTip(mCtx, null, "确认删除此评论？", () -> {
                LiveEventBus.get("discussDelete" + mCtx.toString(), CommentData.class).post(commentData);
            });
        });
        // 是否点过赞
        boolean isUp = commentData.isFollowed();
        if (isUp) {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.already_thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mColorRed);
        }else {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mColorBlack);
        }

        int count = commentData.getCredit_num();
        // A zero count overrides the color chosen above with black and shows the plain like label.
        // For example, a liked comment with 0 likes keeps the filled icon but gets black text.
        if (count == 0) {
            mThumbsTextView.setTextColor(mColorBlack);
            mThumbsTextView.setText(R.string.thumbs_up_str);
        } else {
            mThumbsTextView.setText(String.valueOf(count));
        }

        mThumbsTextView.setTag(commentData);
        // The tap reads the comment back from the tag instead of capturing it. It does nothing
        // when the listener or the tag is null.
        mThumbsTextView.setOnClickListener(
                new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        CommentData myCommentData = (CommentData) v.getTag();

                        if (onMyCommentClickListener != null && myCommentData != null) {
                            onMyCommentClickListener.onThumbsUpCommentClick(myCommentData.getId());
                        }
                    }
                });
        mUserInfoTextView.setText(userName);
        // 修改字体
        FontsUtils.getInstance().setMediumTypeface(mUserInfoTextView);
        ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);

        // The author label's visibility, as ViewUtils set it, decides the gap above the content
        // block. The gap is 0 when the label shows and mTopMargin when it is hidden.
        if(ViewUtils.isViewVisibility(mRvAuthorLabel)){
            ((ViewGroup.MarginLayoutParams) mSubLayout.getLayoutParams()).topMargin = 0;
        }else {
            ((ViewGroup.MarginLayoutParams) mSubLayout.getLayoutParams()).topMargin =mTopMargin;
        }

        String content = commentData.getContent();

        // Empty or null content hides the text view instead of leaving a blank line.
        if (TextUtils.isEmpty(content)) {
            ViewUtils.setViewVisibility(mContentTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mContentTextView, View.VISIBLE);
            mContentTextView.setText(content);
        }

        // Reply rows are removed on every bind, so a recycled row never shows another comment's
        // replies.
        ViewUtils.setViewVisibility(mReplyContentsLayout, View.GONE);
        mReplyContentsLayout.removeAllViews();

    }

    /**
     * Shows the reply container and rebuilds it with one text row per reply, formatted from the
     * author's nickname and content through mColonJointStr. Null replies and replies without an
     * author are skipped, so there can be fewer rows than list entries.
     */
    private void initReplyContents(ArrayList<SuperCommentData> replyList) {
        ViewUtils.setViewVisibility(mReplyContentsLayout, View.VISIBLE);
        if (mReplyContentsLayout.getChildCount() > 0) {
            mReplyContentsLayout.removeAllViews();
        }

        int length = replyList.size();
        for (int i = 0; i < length; i++) {
            SuperCommentData commentData = replyList.get(i);
            if (commentData != null) {
                AuthorData authorData = commentData.getAuthor();
                if (authorData != null) {
                    // Inflating with the parent but without attaching gives the row LinearLayout
                    // params, which makes the cast below valid.
                    TextView commonTextView = (TextView) mLayoutInflater.inflate(R.layout.common_text_view, mReplyContentsLayout, false);

                    String userName = authorData.getNickname();
                    String content = commentData.getContent();

                    String replyContent =
                            StringUtils.format(mColonJointStr, userName, content);

                    commonTextView.setTextColor(mColorBlack);
                    commonTextView.setText(replyContent);

                    mReplyContentsLayout.addView(commonTextView);

                    LinearLayout.LayoutParams commonLayoutParams =
                            (LinearLayout.LayoutParams) commonTextView.getLayoutParams();
                    // The margin is set on the params object the layout now holds, spacing each
                    // row mMicroMargin below the previous one.
                    commonLayoutParams.topMargin = mMicroMargin;
                }
            }
        }
    }

    @OnClick({R.id.comment_item_avatar_imageView})
    public void onClick(View v) {
        // The profile jump runs only when mAntiShake.check returns false for this view.
        if (!mAntiShake.check(v)) {
            switch (v.getId()) {

                case R.id.comment_item_avatar_imageView:
                    // The author is null when the bound comment has no author, since the tag is
                    // then cleared.
                    AuthorData authorData = (AuthorData) v.getTag(R.id.glide_tag_imageView);

                    IntentUtils intentUtils = new IntentUtils();
                    intentUtils.jumpUserDetailsPage(v, authorData);
                    break;

                default:
                    break;
            }
        }
    }

}
