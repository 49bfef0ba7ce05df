/*
 * Binds one question entry in a list: the question title, the reply count, and a shared avatar and
 * nickname row. That row shows the asker when the question has no answer, and the answer's author
 * when it has one, together with the answer text. The answer block lives in a ViewStub that is
 * inflated the first time an answered item is bound; recycled binds then only toggle its
 * visibility. Clicks are wired by QaViewHolder_ViewBinding and open QaDetailsActivity with the id
 * that updateData stored as the item view's tag.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.qa.QaDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.QaAnswerData;
import com.altalia.response.bean.QaData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * 问大家问题
 *
 */
public final class QaViewHolder extends BaseViewHolder<QaData> implements
        View.OnClickListener {

    /**
     * A label that the constructor forces into a square whose side is the larger of its measured
     * width and height.
     */
    @BindView(R.id.qa_item_question_textView)
    View mQuestionTextView;

    @BindView(R.id.qa_item_question_content_textView)
    TextView mQuestionContentTextView;

    /**
     * Placeholder for the answer block; it is inflated at most once, from updateData.
     */
    @BindView(R.id.qa_item_answer_viewStub)
    ViewStub mAnswerViewStub;

    /**
     * Null until the stub is inflated; after that it is hidden or shown per bind depending on
     * whether the item has an answer.
     */
    private View mAnswerMainLayout;
    /**
     * Also null until inflation; updateData uses its null state as the test for whether the stub
     * still has to be inflated.
     */
    private TextView mAnswerContentTextView;
    @BindView(R.id.qa_user_avatar_imageView)
    ImageView mAvatarImageView;

    @BindView(R.id.qa_user_nickName_textView)
    TextView mNickNameTextView;

    @BindView(R.id.qa_count_textView)
    TextView mCountTextView;

    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;

    @BindDimen(R.dimen.user_avatar_smaller_size)
    int mAvatarSize;

    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;

    @BindString(R.string.publish_question_str)
    String mPublishQuestionStr;

    @BindString(R.string.answer_question_str)
    String mAnswerQuestionStr;

    @BindString(R.string.answer_count_suffix_str)
    String mAnswerCountStr;

    /**
     * Taken from the item view and used as the context for every avatar load.
     */
    private Context mContext;

    private AntiShake mAntiShake = new AntiShake();

    public QaViewHolder(View itemView) {
        // The bound fields are read right after this call, so they must already be filled when the
        // base constructor returns.
        super(itemView);
        mContext = itemView.getContext();

        // Makes the avatar view a square of user_avatar_smaller_size pixels, the same size later
        // passed to ImageLoader, so the loaded circle matches the view.
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mAvatarSize;

        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size; for
        // example 40 by 28 pixels becomes a 40 by 40 square through the max below.
        mQuestionTextView.measure(0, 0);
        ViewGroup.LayoutParams qaLayoutParams = mQuestionTextView.getLayoutParams();
        qaLayoutParams.width = qaLayoutParams.height = Math.max(mQuestionTextView.getMeasuredWidth(), mQuestionTextView.getMeasuredHeight());

    }

    @Override
    public void updateData(QaData qaData, int pos) {
        super.updateData(qaData, pos);
        if (qaData == null) {
            return;
        }
        // The question id rides on itemView's tag, and onClick reads it back from the clicked
        // view's tag.
        itemView.setTag(qaData.getId());
        mQuestionContentTextView.setText(qaData.getTitle());
        // The reply count is inserted into the answer_count_suffix_str format.
        mCountTextView.setText(StringUtils.format(mAnswerCountStr, qaData.getReply_num()));
        final QaAnswerData answer = qaData.getAnswer();

        // Unanswered items hide the answer block, because a recycled holder may still show one
        // from an earlier bind, and they credit the asker in the avatar row.
        if (answer == null) {
            ViewUtils.setViewVisibility(mAnswerMainLayout, View.GONE);
            AuthorData authorData = qaData.getAuthor();
            if (authorData != null) {
                // Appends the avatar style query to the avatar URL, then loads it as a circle at
                // mAvatarSize.
                ImageLoader.displayCircleImage(mContext, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"), mAvatarImageView, mAvatarSize);
                String nickName = authorData.getNickname();
                String nickNameStr = StringUtils.format(mPublishQuestionStr, nickName);
                SpannableString nickNameSpannableStr = new SpannableString(nickNameStr);
                // Colors the first nickName.length() characters, so the highlight covers the
                // nickname only when the format string starts with it; for example "Ann" in "Ann
                // asked" colors "Ann".
                int end = nickName.length();
                nickNameSpannableStr.setSpan(new ForegroundColorSpan(mThemeBlackColor), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mNickNameTextView.setText(nickNameSpannableStr);
                ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
            }

        } else {
            // Inflating once and reusing is required because an inflated ViewStub is replaced in
            // the hierarchy, so a second inflate on it fails.
            if (mAnswerContentTextView == null) {
                mAnswerViewStub.inflate();
                mAnswerMainLayout = itemView.findViewById(R.id.answer_item_main_layout);
                mAnswerContentTextView = itemView.findViewById(R.id.answer_item_content_textView);

                // The answer's title label is squared to its larger measured side in the same way
                // as the question label in the constructor.
                View answerQaView = itemView.findViewById(R.id.answer_item_title_textView);
                answerQaView.measure(0, 0);
                ViewGroup.LayoutParams layoutParams = answerQaView.getLayoutParams();
                layoutParams.width = layoutParams.height = Math.max(answerQaView.getMeasuredWidth(), answerQaView.getMeasuredHeight());

            }
            ViewUtils.setViewVisibility(mAnswerMainLayout, View.VISIBLE);
            // Answer content is read as HTML, so markup in it becomes styled text instead of
            // showing literally.
            mAnswerContentTextView.setText(Html.fromHtml(answer.getContent()));
            // Here the answer's author, not the asker, fills the same avatar and nickname views.
            AuthorData authorData = answer.getAuthor();
            if (authorData != null) {
                ImageLoader.displayCircleImage(mContext, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"), mAvatarImageView, mAvatarSize);
                String nickName = authorData.getNickname();
                String nickNameStr = StringUtils.format(mAnswerQuestionStr, nickName);
                SpannableString nickNameSpannableStr = new SpannableString(nickNameStr);
                int end = nickName.length();
                nickNameSpannableStr.setSpan(new ForegroundColorSpan(mThemeBlackColor), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mNickNameTextView.setText(nickNameSpannableStr);
                ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
            }

        }

    }

    @Override
    @OnClick(R.id.qa_item_main_layout)
    public void onClick(View view) {
        // This check runs on top of the DebouncingOnClickListener that the binding class installs;
        // a true result ends the click without navigating.
        if (mAntiShake.check()) {
            return;
        }
        // The Intent is built from the activity that CustomerActivityManager reports as current,
        // not from mContext.
        Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(currentActivity, QaDetailsActivity.class);
        // String.valueOf turns the tag into the qa_id extra; a missing tag is sent as the text
        // "null".
        intent.putExtra("qa_id", String.valueOf(view.getTag()));
        currentActivity.startActivity(intent);
    }
}
