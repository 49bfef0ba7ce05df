/*
 * Renders one comment in a used-car detail list: avatar, name, author label, time, delete action,
 * like count, body and reply count. updateData leaves values on views as tags that onClick later
 * reads back: the comment on the body, the author on the avatar and the comment id on the like
 * view. Avatar, body and like taps go through @OnClick into onClick, filtered by AntiShake.
 * Reply-count and delete taps post on LiveEventBus channels whose names end with the context's
 * toString(), so only observers using the same context string receive them.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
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
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.usedcar.UsedCarModeDetailContentData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.common.util.ClickUtil;
import com.telnono.lib.util.TipUtil;

import java.util.ArrayList;

public class UsedCarCommentItemViewHolder extends BaseViewHolder<UsedCarModeDetailContentData> implements View.OnClickListener {

    @BindDimen(R.dimen.standard_s_small_margin)
    int mSmallMargin;

    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int mSSSmallMargin;
    @BindColor(R.color.theme_black_color)
    int mColorBlack;

    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindColor(R.color.theme_gray_color)
    int mLighterColor;
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;
    @BindColor(R.color.theme_blue_color)
    int mThemeBlueColor;
    @BindDimen(R.dimen.standard_micro_margin)
    int mMicroMargin;
    @BindString(R.string.reply_him_str)
    String mReplyHimStr;
    @BindString(R.string.colon_joint_str)
    String mColonJointStr;
    @BindString(R.string.s_wrap_joint_str)
    String mWrapStr;
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;


    @BindView(R.id.comment_item_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.comment_item_user_info_textView)
    TextView mUserInfoTextView;
    @BindView(R.id.comment_item_thumbs_textView)
    TextView mThumbsTextView;
    @BindView(R.id.comment_item_content_textView)
    TextView mContentTextView;
    @BindView(R.id.comment_item_content_sub_layout)
    View mSubLayout;
    @BindView(R.id.comment_item_reply_contents_layout)
    LinearLayout mReplyContentsLayout;
    @BindView(R.id.comment_item_reply_person_textView)
    TextView mReplyPersonTextView;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDelete)
    TextView tvDelete;


    private AntiShake mAntiShake = new AntiShake();

    private OnDynamicsDetailsItemClickListener listener;
    private Context mCtx;
    private LayoutInflater mLayoutInflater;
    /**
     * The avatar view must already be bound when this constructor runs. Its layout params are
     * resized here to a mAvatarSize square, the same size passed to the circular image load.
     */
    public UsedCarCommentItemViewHolder(View itemView, OnDynamicsDetailsItemClickListener listener) {
        super(itemView);
        mCtx = itemView.getContext();
        // The inflater serves initReplyContents, which builds one text view per reply.
        mLayoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener=listener;
        ViewGroup.LayoutParams params = mAvatarImageView.getLayoutParams();
        params.height = params.width = mAvatarSize;

        mContentTextView.setPadding(0, mSmallMargin, 0, mSmallMargin);
    }

    private MyDebouncingOnClickListener myDebouncingOnClickListener=new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            if (listener!=null) {
                listener.onCommentItemClick((CommentData) v.getTag());
            }
        }
    };
    @Override
    public void updateData(final UsedCarModeDetailContentData usedCarModeDetailContentData, int position) {
        super.updateData(usedCarModeDetailContentData, position);
        final CommentData commentData = usedCarModeDetailContentData.commentData;
        // A row without a comment returns early, so its views keep whatever a previous bind
        // showed.
        if (commentData == null) {
            return;
        }
        // The bind-time position is kept so the delete handler can store it on the comment.
        final int pos = position;
        mContentTextView.setTag(commentData);

        String username = null;

        AuthorData authorData = commentData.getAuthor();
        if (null != authorData) {
            username = authorData.getNickname();
            mAvatarImageView.setTag(R.id.glide_tag_imageView, authorData);
            // A fixed image-processing query is appended to the avatar address before it is loaded
            // as a circle of mAvatarSize.
            String url = StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar");
            ImageLoader.displayCircleImage(mCtx, url, mAvatarImageView, mAvatarSize);

            ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
        }
        // setRvUserInfo must run before this check, because the label's visibility decides the
        // gap: no top margin under a visible label, and mSmallMargin when the label is hidden.
        if (ViewUtils.isViewVisibility(mRvAuthorLabel)) {
            ((ViewGroup.MarginLayoutParams) mSubLayout.getLayoutParams()).topMargin = 0;
        } else {
            ((ViewGroup.MarginLayoutParams) mSubLayout.getLayoutParams()).topMargin = mSmallMargin;
        }

        String dateText = commentData.getPublish_time();

        mReplyPersonTextView.setTag(commentData);
        String reply = commentData.getReply_num()+"回复";

        mReplyPersonTextView.setText(reply);
        ClickUtil.click(mReplyPersonTextView, () -> {
            // With an empty reply count, the whole comment is posted on the reply channel.
            // Otherwise collect posts only its id on the discussion channel.
            if (TextUtils.isEmpty(commentData.getReply_num())){
//            回复
                LiveEventBus.get("replyZone" + mCtx.toString(), CommentData.class).post(commentData);
            }else{
            collect(commentData);
            }
        });
        tvTime.setText(dateText);
        // Only the exact string "0" hides the delete action; any other value, null included, shows
        // it.
        tvDelete.setVisibility("0".equals(commentData.getShow_del_btn())?View.GONE:View.VISIBLE);
        ClickUtil.click(tvDelete, () -> {
            // The position is written onto the comment before the dialog opens, so the delete
            // subscriber receives it with the comment. The post happens only on confirmation.
            commentData.setPos(pos);
            TipUtil.getSureTip(mCtx,null,
                    "确认删除此评论？",
                    () -> {
                        LiveEventBus.get("discussDelete" + mCtx.toString(), CommentData.class).post(commentData);
                    });
        });

        // The liked state picks the icon and the text colour, but the zero-count branch below can
        // override the colour.
        if (commentData.isFollowed()) {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.already_thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mColorRed);
        } else {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mColorBlack);
        }
        mThumbsTextView.setTag(commentData.getId());

        int dynamicsCommentThumbsCount = commentData.getCredit_num();

        // A zero count shows the default like text in black even for a liked comment, giving a red
        // icon with black text. Any other count is shown as a plain number.
        if (dynamicsCommentThumbsCount == 0) {
            mThumbsTextView.setTextColor(mColorBlack);
            mThumbsTextView.setText(R.string.thumbs_up_str);
        } else {
            String str = String.valueOf(dynamicsCommentThumbsCount);
            mThumbsTextView.setText(str);
        }
        mUserInfoTextView.setText(username);
        mUserInfoTextView.setTypeface(Typeface.DEFAULT_BOLD);
        String commentDataContent = commentData.getContent();

        // Empty or null content hides the body view instead of leaving a blank padded line.
        if (TextUtils.isEmpty(commentDataContent)) {
            ViewUtils.setViewVisibility(mContentTextView,View.GONE);
        } else {
            ViewUtils.setViewVisibility(mContentTextView,View.VISIBLE);
            mContentTextView.setText(commentDataContent);
        }

        // Reply previews are hidden and emptied on every bind, so a recycled row never shows
        // another comment's replies.
        ViewUtils.setViewVisibility(mReplyContentsLayout,View.GONE);
        mReplyContentsLayout.removeAllViews();

    }

    /**
     * Returns without posting when the reply count is empty. Otherwise it posts only the comment
     * id, as a String, on the discussion channel.
     */
    private void collect(CommentData commentData) {
        if (TextUtils.isEmpty(commentData.getReply_num())){
            return;
        }
        LiveEventBus.get("showDiscuss" + mCtx.toString(), String.class).post(commentData.getId());
    }

    /**
     * Shows the reply layout and rebuilds it from scratch, with one inflated text view per reply.
     * Null replies and replies without an author are skipped.
     */
    private void initReplyContents(ArrayList<SuperCommentData> replyContentDataList) {
        ViewUtils.setViewVisibility(mReplyContentsLayout,View.VISIBLE);
        if (mReplyContentsLayout.getChildCount() > 0) {
            mReplyContentsLayout.removeAllViews();
        }

        for (int index = 0, length = replyContentDataList.size(); index < length; index++) {
            SuperCommentData subCommentData = replyContentDataList.get(index);
            if (null == subCommentData) {
                continue;
            }
            AuthorData subUserData = subCommentData.getAuthor();
            if (null == subUserData) {
                continue;
            }

            // Inflating with the parent but without attaching gives LinearLayout params, which is
            // why the cast after addView holds.
            TextView textView = (TextView) mLayoutInflater.inflate(R.layout.common_text_view, mReplyContentsLayout, false);

            String name = subUserData.getNickname();
            String content = subCommentData.getContent();

            String resultStr = StringUtils.format(mColonJointStr, name, content);

            SpannableString spannableString = new SpannableString(resultStr);

            textView.setTextColor(mColorBlack);
            // Bolds the first name.length() + 1 characters. That covers the name and the character
            // after it when the format string starts with the name.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);

            mReplyContentsLayout.addView(textView);
            // The margin is set after addView on the same params object, and it takes effect at
            // the next layout pass.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
            lp.topMargin = mMicroMargin;
        }
    }

    @Override
    @OnClick({
            R.id.comment_item_avatar_imageView,
            R.id.comment_item_content_textView,
            R.id.comment_item_thumbs_textView
    })
    public void onClick(View v) {
        // When AntiShake reports a repeat, the tap is dropped before any dispatch.
        if (mAntiShake.check()) {
            return;
        }

        switch (v.getId()) {
            case R.id.comment_item_content_textView:
                if (listener!=null) {
                    listener.onCommentItemClick((CommentData) v.getTag());
                }
                break;
            case R.id.comment_item_avatar_imageView:
                // Reads back the author stored under glide_tag_imageView during bind.
                AuthorData authorData = (AuthorData) v.getTag(R.id.glide_tag_imageView);
                new IntentUtils().jumpUserDetailsPage(v, authorData);
                break;
            case R.id.comment_item_thumbs_textView:
                if (listener!=null) {
                    // The like view's tag holds the comment id set during bind, so the cast to
                    // String matches.
                    listener.onThumbsUpCommentClick((String) v.getTag());
                }
                break;
        }
    }
}
