/*
 * Renders one comment row of a dynamics details list from the commentData inside the item passed
 * to updateData: avatar, nickname, author label, reply count, time, delete button, like count and
 * HTML content. Avatar, content and thumbs taps arrive at onClick through the generated binding,
 * and onClick reads back the tags that updateData stored on those views before calling the details
 * listener or opening a user page. Reply-count and delete taps instead post to LiveEventBus
 * channels whose keys end with the context's toString, so only observers that build the same key
 * from the same context receive them.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.common.util.ClickUtil;
import com.telnono.lib.util.TipUtil;

import java.util.ArrayList;

public class CommentItemViewHolder extends BaseViewHolder<DynamicsDetailsContentData> implements View.OnClickListener {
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
    @BindView(R.id.comment_item_content_sub_layout)
    View mSubLayout;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    @BindColor(R.color.theme_gray_color)
    int mLighterColor;
    @BindColor(R.color.theme_black_color)
    int mColorBlack;
    @BindColor(R.color.colorRed)
    int mColorRed;

    @BindColor(R.color.theme_dark_blue_color)
    int mThemeBlueColor;

    @BindColor(R.color.colorTransparent)
    int mTransparentColor;

    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mSmallMargin;
    @BindDimen(R.dimen.standard_micro_margin)
    int mMicroMargin;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int mSSSmallMargin;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    @BindString(R.string.s_wrap_joint_str)
    String mWrapStr;
    @BindString(R.string.reply_him_str)
    String mReplyHimStr;
    @BindString(R.string.colon_joint_str)
    String mColonJointStr;

    /**
     * Copies whatever mSSSmallMargin holds when field initializers run, which is after the super
     * constructor; a later assignment to mSSSmallMargin does not change this value.
     */
    int mTopMargin=mSSSmallMargin;

    private OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener;
    private LayoutInflater mLayoutInflater;
    private Context mCtx;

    /**
     * One instance gates all three click targets in onClick, so a tap on any of them can suppress
     * a quick tap on another.
     */
    private AntiShake mAntiShake = new AntiShake();

    /**
     * Reads a CommentData from the clicked view's tag, so it only suits views tagged that way, as
     * updateData does for mContentTextView and mReplyPersonTextView.
     */
    private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            if (mOnDynamicsDetailsItemClickListener!=null) {
                mOnDynamicsDetailsItemClickListener.onCommentItemClick((CommentData) v.getTag());
            }
        }
    };

    public CommentItemViewHolder(View itemView, OnDynamicsDetailsItemClickListener onDynamicsDetailsItemClickListener) {
        super(itemView);

        mCtx = itemView.getContext();
        mLayoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mOnDynamicsDetailsItemClickListener = onDynamicsDetailsItemClickListener;

        // Forces the avatar into a square of mAvatarSize by editing its existing layout params in
        // place.
        final ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        final int avatarSize = mAvatarSize;
        layoutParams.width = layoutParams.height = avatarSize;
    }

    @Override
    public void updateData(DynamicsDetailsContentData dynamicsDetailsContentData, int position) {
        super.updateData(dynamicsDetailsContentData, position);

        // With no comment the method returns early, and the recycled row keeps whatever the
        // previously bound item set.
        final CommentData commentData = dynamicsDetailsContentData.commentData;
        if (commentData==null)
            return;

        // onClick reads this tag back for the content-text case.
        mContentTextView.setTag(commentData);

        String avatarUrl = null;
        String userName = null;
        AuthorData author = commentData.getAuthor();
        // With no author, the avatar tag and image are left as they were, and nickname and avatar
        // URL stay null.
        if (author!=null) {
            userName = author.getNickname();
            mAvatarImageView.setTag(R.id.glide_tag_imageView, author);
            // Appends the OSS image-processing style to the avatar path before the circular image
            // is loaded at mAvatarSize.
            avatarUrl = StringUtils.join(author.getAvatar(), "?x-oss-process=style/avatar");
            ImageLoader.displayCircleImage(mCtx, avatarUrl, mAvatarImageView, mAvatarSize);
        }
        ViewUtils.setRvUserInfo(author,mRvAuthorLabel);
        // When the author label is visible, the sub-layout sits flush beneath it with a top margin
        // of 0; otherwise it gets mTopMargin.
        if(ViewUtils.isViewVisibility(mRvAuthorLabel))
        {
            ((ViewGroup.MarginLayoutParams) mSubLayout.getLayoutParams()).topMargin = 0;
        }
        else
        {
            ((ViewGroup.MarginLayoutParams) mSubLayout.getLayoutParams()).topMargin = mTopMargin;
        }
        String createTime = commentData.getPublish_time();

        mReplyPersonTextView.setTag(commentData);
        // The reply count is concatenated straight onto the "回复" suffix, so a count of "3" shows
        // "3回复".
        mReplyPersonTextView.setText(commentData.getReply_num()+"回复");
        // An empty reply count posts the whole comment on the "replyZone" channel; otherwise only
        // the comment id goes out on "showDiscuss". Both keys append the context's toString.
        ClickUtil.click(mReplyPersonTextView, () -> {
            if(TextUtils.isEmpty(commentData.getReply_num()))
            {
                LiveEventBus
                        .get("replyZone" + mCtx.toString(), CommentData.class)
                        .post(commentData);
            }else{
                LiveEventBus
                        .get("showDiscuss" + mCtx.toString(), String.class)
                        .post(commentData.getId());
            }

        });

        tvTime.setText(createTime);

        // Only the exact string "0" hides the delete button, so null or any other value shows it.
        if ("0".equals(commentData.getShow_del_btn())) {
            tvDelete.setVisibility(View.GONE);
        }else {
            tvDelete.setVisibility(View.VISIBLE);
        }

        // The bind-time adapter position is stored on the comment so "discussDelete" observers
        // know which row to remove, and the event is posted only after the user accepts the
        // confirmation dialog.
        ClickUtil.click(tvDelete,()->{
            commentData.setPos(position);
            TipUtil.getSureTip(mCtx, null, "确认删除此评论？", () -> {
                LiveEventBus
                        .get("discussDelete" + mCtx.toString(), CommentData.class)
                        .post(commentData);
            });

        });



        // A liked comment gets the filled icon in red and an unliked one the outline icon in
        // black; a zero count below overrides the colour.
        if (commentData.isFollowed()) {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.already_thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mColorRed);
        }else {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mColorBlack);
        }

        // onClick sends this id string to onThumbsUpCommentClick.
        mThumbsTextView.setTag(commentData.getId());

        final int credit_num = commentData.getCredit_num();

        // With zero likes the row shows the thumbs-up label in black and a normal typeface, even
        // when liked; otherwise it shows the count, for example 12 as "12", in the colour chosen
        // above, and the typeface is left as it was.
        if (credit_num==0) {
            mThumbsTextView.setTextColor(mColorBlack);
            mThumbsTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mThumbsTextView.setText(R.string.thumbs_up_str);
        }else {
            mThumbsTextView.setText(String.valueOf(credit_num));
        }
        mUserInfoTextView.setText(userName);

        final String commentContentStr = commentData.getContent();
        // Null or empty content hides the text view; other content is parsed as HTML, so tags in
        // it render as formatting.
        if (TextUtils.isEmpty(commentContentStr)) {
            ViewUtils.setViewVisibility(mContentTextView, View.GONE);
        }else {
            ViewUtils.setViewVisibility(mContentTextView, View.VISIBLE);
            mContentTextView.setText(Html.fromHtml(commentContentStr));
        }

        // The reply container is hidden and emptied on every bind, so a recycled row never shows
        // replies from an earlier item.
        ViewUtils.setViewVisibility(mReplyContentsLayout, View.GONE);

        mReplyContentsLayout.removeAllViews();
    }

    /**
     * Builds one line per reply and skips entries that are null or have no author. Each line is
     * formatted as the nickname and content, with the first nickname-length-plus-one characters
     * coloured blue.
     */
    private void initReplyContents(final ArrayList<SuperCommentData> commentData) {
        ViewUtils.setViewVisibility(mReplyContentsLayout, View.VISIBLE);

        if (mReplyContentsLayout.getChildCount()>0)
            mReplyContentsLayout.removeAllViews();

        final int size = commentData.size();

        for (int i = 0; i<size; i++) {
            final SuperCommentData superCommentData = commentData.get(i);
            if (superCommentData==null)
                continue;

            AuthorData speakerInfo = superCommentData.getAuthor();
            if (speakerInfo==null)
                continue;

            // Inflating against mReplyContentsLayout without attaching gives the view
            // LinearLayout.LayoutParams, which makes the later cast valid.
            final TextView textView = (TextView) mLayoutInflater.inflate(R.layout.common_text_view, mReplyContentsLayout, false);

            final String userName = speakerInfo.getNickname();
            final String contentStr = superCommentData.getContent();
            final String replyContent = StringUtils.format(mColonJointStr, userName, contentStr);
            final SpannableString mSpannableString = new SpannableString(replyContent);

            textView.setTextColor(mColorBlack);
            // For the nickname "Ann" the span covers indices 0 to 4, which is the name plus one
            // following character of the formatted string.
            mSpannableString.setSpan(new ForegroundColorSpan(mThemeBlueColor), 0, userName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(mSpannableString);

            mReplyContentsLayout.addView(textView);

            ((LinearLayout.LayoutParams) textView.getLayoutParams()).topMargin = mMicroMargin;
        }
    }

    @OnClick({R.id.comment_item_avatar_imageView, R.id.comment_item_content_textView, R.id.comment_item_thumbs_textView})
    @Override
    public void onClick(View v) {
        // A true result from mAntiShake swallows the click before any branch runs.
        if (mAntiShake.check()) return;

        final int viewId = v.getId();
        switch (viewId) {
            case R.id.comment_item_avatar_imageView:
                // This tag is set only when the bound comment had an author, so it can be null or
                // left over from an earlier item.
                final AuthorData avatarInfo = (AuthorData) v.getTag(R.id.glide_tag_imageView);
                new IntentUtils().jumpUserDetailsPage(v,avatarInfo);
                break;
            case R.id.comment_item_content_textView:
                if (mOnDynamicsDetailsItemClickListener!=null) {
                    final CommentData commentData = (CommentData) v.getTag();
                    mOnDynamicsDetailsItemClickListener.onCommentItemClick(commentData);
                }
                break;
            case R.id.comment_item_thumbs_textView:
                if (mOnDynamicsDetailsItemClickListener!=null) {
                    final String commentId = (String) v.getTag();
                    mOnDynamicsDetailsItemClickListener.onThumbsUpCommentClick(commentId);
                }
                break;
        }
    }
}
