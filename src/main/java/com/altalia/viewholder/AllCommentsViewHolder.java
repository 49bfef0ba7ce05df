/*
 * Renders one comment entry in a list row: avatar, nickname, author label, time, text, like count
 * and state, reply count and a delete button. The annotated fields are filled by the companion
 * binding class. Reply-count and delete taps post to LiveEventBus channels whose keys end with the
 * context's string form, so only observers using that same key receive them. Like taps go to the
 * OnCommentClickListener given at construction, and avatar taps open the author's details page.
 * Each bind hides and empties the reply container, which initReplyContents can rebuild from a
 * reply list.
 */
package com.altalia.viewholder;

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
 * 全部评论
 */

public class AllCommentsViewHolder extends BaseViewHolder<CommentData> {
    /**
     * Also holds the bound AuthorData under the glide_tag_imageView tag, which onClick reads to
     * open the user page.
     */
    @BindView(R.id.comment_item_avatar_imageView)
    ImageView mAvatarImageView;
    /**
     * Format pattern that takes a nickname and a reply text; used for each row in
     * initReplyContents.
     */
    @BindString(R.string.colon_joint_str)
    String mColonJointStr;
    /**
     * Shows either the like count or a default label; its tag holds the bound CommentData, which
     * the click listener reads back.
     */
    @BindView(R.id.comment_item_thumbs_textView)
    TextView mThumbsTextView;
    @BindView(R.id.comment_item_user_info_textView)
    TextView mUserInfoTextView;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindView(R.id.comment_item_content_textView)
    TextView mContentTextView;
    @BindView(R.id.comment_item_reply_contents_layout)
    LinearLayout mReplyContentsLayout;
    /**
     * Shows the reply count and decides which event bus channel a tap posts to.
     */
    @BindView(R.id.comment_item_reply_person_textView)
    TextView mReplyPersonTextView;
    @BindView(R.id.comment_item_content_sub_layout)
    View mSubLayout;

    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Shown or hidden on each bind according to the comment's show_del_btn value.
     */
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    @BindString(R.string.reply_him_str)
    String mReplyHimStr;
    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;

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
    @BindDimen(R.dimen.standard_micro_margin)
    int mMicroMargin;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;
    /**
     * Same dimension resource as viewSize10; used as the content block's top margin when the
     * author label is hidden.
     */
    @BindDimen(R.dimen.standard_s_small_margin)
    int mTopMargin;
    @BindDimen(R.dimen.standard_margin)
    int mStandardMargin;

    /**
     * Inflates one TextView per reply in initReplyContents.
     */
    private LayoutInflater mLayoutInflater;
    private OnCommentClickListener mCommentListener;
    /**
     * Filters repeated avatar taps in onClick.
     */
    private AntiShake mAntiShake = new AntiShake();

    /**
     * mCtx must already be set by the superclass constructor, because it is used here to get the
     * inflater. The listener may be null, and a like tap then does nothing.
     */
    public AllCommentsViewHolder(View itemView,OnCommentClickListener commentClickListener) {
        super(itemView);
        this.mCommentListener = commentClickListener;
        mLayoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void updateData(CommentData commentData, int position) {
        super.updateData(commentData, position);
        // A null entry returns before any view is touched, so the row keeps whatever the previous
        // bind put there.
        if (commentData == null) {
            return;
        }
        // Sets standard padding on the left, top and bottom of the delete button, and none on the
        // right.
        ViewUtils.setPadding(tvDelete, mStandardMargin, mStandardMargin, 0, mStandardMargin);
        // 设置头像
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        // Forces the avatar to a square of mAvatarSize with no left margin on every bind.
        layoutParams.width = layoutParams.height = mAvatarSize;
        ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = 0;
        mContentTextView.setTag(commentData);
        AuthorData authorData = commentData.getAuthor();
        String userNickname = null;
        // With no author, the nickname stays null, and the avatar image and its tag are left as
        // they were.
        if(authorData != null) {
            userNickname = authorData.getNickname();
            mAvatarImageView.setTag(R.id.glide_tag_imageView, authorData);
            // Adds the image-processing style parameter to the avatar URL, then loads it as a
            // circle sized to mAvatarSize.
            String avtar = StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar");
            ImageLoader.displayCircleImage(mCtx,avtar, mAvatarImageView, mAvatarSize);
        }

        String publishTime = commentData.getPublish_time();

        mReplyPersonTextView.setTag(commentData);
        // The count is placed directly before the label; for example, a reply_num of "3" gives
        // "3回复".
        mReplyPersonTextView.setText(commentData.getReply_num()+"回复");

        // An empty reply_num posts the whole comment to "replyZone"+context. Otherwise only the
        // comment id is posted to "showDiscuss"+context. The context suffix keeps events within
        // the screen that owns this holder.
        ClickUtil.click(mReplyPersonTextView, () -> {
            if (TextUtils.isEmpty(commentData.getReply_num())) {
                LiveEventBus.get("replyZone"+mCtx.toString(), CommentData.class).post(commentData);
                return;
            } else {
                LiveEventBus.get("showDiscuss"+mCtx.toString(), String.class).post(commentData.getId());
            }
        });


        tvTime.setText(publishTime);

        // Only the exact string "0" hides the button; any other value, including null, shows it.
        tvDelete.setVisibility("0".equals(commentData.getShow_del_btn()) ? View.GONE : View.VISIBLE);

        // The row position is stored on the comment before the confirm dialog. The delete event is
        // posted only from the dialog's confirm callback, so a subscriber knows which row to
        // remove.
        ClickUtil.click(tvDelete, () -> {
            commentData.setPos(position);
            TipUtil.getSureTip(mCtx, null, "确认删除此评论？", () -> {
                LiveEventBus.get("discussDelete" + mCtx.toString(), CommentData.class).post(commentData);
            });
        });

        // A liked comment gets the filled icon in red; otherwise it gets the outline icon in
        // black.
        if (commentData.isFollowed()) {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.already_thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mColorRed);
        } else {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mColorBlack);
        }
        int thumbsUp = commentData.getCredit_num();
        // A count of zero shows the default label in black, even for a liked comment whose icon
        // stays red.
        if (thumbsUp == 0) {
            mThumbsTextView.setTextColor(mColorBlack);
            mThumbsTextView.setText(R.string.thumbs_up_str);
        } else {
            mThumbsTextView.setText(String.valueOf(thumbsUp));
        }
        mThumbsTextView.setPadding(mStandardMargin, 0, 0, 0);
        // The listener reads the comment from this tag rather than capturing it, so it always acts
        // on the latest bound entry.
        mThumbsTextView.setTag(commentData);
        mThumbsTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommentData commentData = (CommentData) v.getTag();
                if (mCommentListener == null || commentData == null) {
                    return;
                }
                mCommentListener.onThumbsUpCommentClick(commentData.getId());
            }
        });
        mUserInfoTextView.setText(userNickname);
        FontsUtils.getInstance().setMediumTypeface(mUserInfoTextView);
        ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
        // When the author label is visible, the content block sits flush under it; otherwise it
        // gets mTopMargin.
        if (ViewUtils.isViewVisibility(mRvAuthorLabel)) {
            ((ViewGroup.MarginLayoutParams) mSubLayout.getLayoutParams()).topMargin = 0;
        } else {
            ((ViewGroup.MarginLayoutParams) mSubLayout.getLayoutParams()).topMargin = mTopMargin;
        }

        String content = commentData.getContent();
        // Empty or null content hides the text view instead of leaving a blank line.
        if (TextUtils.isEmpty(content)) {
            ViewUtils.setViewVisibility(mContentTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mContentTextView, View.VISIBLE);
            mContentTextView.setText(content);
        }
        // 回复列表默认隐藏
        ViewUtils.setViewVisibility(mReplyContentsLayout, View.GONE);
        // Clearing on every bind stops a recycled row from showing another comment's replies.
        mReplyContentsLayout.removeAllViews();
    }



    /**
     * replyDataList must not be null. Null replies and replies without an author are skipped, so
     * the row count can be lower than the list size. Each row is black text built from
     * mColonJointStr with the nickname and the reply text.
     */
    private void initReplyContents(ArrayList<SuperCommentData> replyDataList) {
        ViewUtils.setViewVisibility(mReplyContentsLayout, View.VISIBLE);
        int count = mReplyContentsLayout.getChildCount();
        if (count > 0) {
            mReplyContentsLayout.removeAllViews();
        }
        for (int i = 0, size = replyDataList.size(); i < size; i++) {
            SuperCommentData replyData = replyDataList.get(i);
            if (replyData == null) {
                continue;
            }
            AuthorData userData = replyData.getAuthor();
            if (userData != null) {
                // Inflating with the container as parent but not attached gives LinearLayout
                // params, which is what makes the later cast to LinearLayout.LayoutParams work.
                TextView itemTextView = (TextView) mLayoutInflater.inflate(R.layout.common_text_view, mReplyContentsLayout, false);
                String userNickname = userData.getNickname();
                String replyContent = replyData.getContent();
                String joinStr = StringUtils.format(mColonJointStr, userNickname, replyContent);
                itemTextView.setTextColor(mColorBlack);
                itemTextView.setText(joinStr);
                mReplyContentsLayout.addView(itemTextView);
                ((LinearLayout.LayoutParams) itemTextView.getLayoutParams()).topMargin = mMicroMargin;
            }
        }
    }


    /**
     * Reached through the binding's debouncing listener. mAntiShake adds a second filter for taps
     * that arrive close together.
     */
    @OnClick({R.id.comment_item_avatar_imageView})
    public void onClick(View v) {
        if (mAntiShake.check(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.comment_item_avatar_imageView://进入用户详情
                // The tag is null if this row never had an author, and that null is passed on to
                // jumpUserDetailsPage.
                Object tag = v.getTag(R.id.glide_tag_imageView);
                AuthorData userData = (AuthorData) tag;
                IntentUtils intent = new IntentUtils();
                intent.jumpUserDetailsPage(v, userData);
                break;
            default:
                break;
        }
    }
}
