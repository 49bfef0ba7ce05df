/*
 * Renders one question-and-answer search result row and opens that question's detail screen when
 * the row is tapped. The constructor sizes the avatar and makes the question badge square.
 * updateData fills in the title and the reply count. When there is no answer it hides the answer
 * area and credits the question's author; otherwise it inflates the answer stub the first time it
 * is needed, shows the answer text and credits the answer's author. onClick reads the question id
 * that updateData stored as the item tag, so it depends on a bind having run first.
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
import com.altalia.home.rv.camper.RvCamperSearchComplexFragment;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.QaAnswerData;
import com.altalia.response.bean.QaData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public class SearchComplexQaViewHolder extends BaseViewHolder<RvCamperSearchComplexFragment.SearchComplexData> implements View.OnClickListener {
	@BindView(R.id.qa_item_question_textView)
	View mQuestionTextView;
	@BindView(R.id.qa_item_question_content_textView)
	TextView mQuestionContentTextView;
	@BindView(R.id.qa_item_answer_viewStub)
	ViewStub mAnswerViewStub;
	@BindView(R.id.qa_user_avatar_imageView)
	ImageView mAvatarImageView;
	@BindView(R.id.qa_user_nickName_textView)
	TextView mNickNameTextView;
	@BindView(R.id.qa_count_textView)
	TextView mCountTextView;
	@BindView(R.id.rv_author_label)
	TextView mRvAuthorLabel;

	@BindString(R.string.answer_count_suffix_str)
	String mAnswerCountStr;
	@BindString(R.string.publish_question_str)
	String mPublishQuestionStr;
	@BindString(R.string.answer_question_str)
	String mAnswerQuestionStr;

	@BindDimen(R.dimen.user_avatar_smaller_size)
	int mAvatarSize;
	@BindDimen(R.dimen.standard_s_micro_margin)
	int viewSize2;
	@BindColor(R.color.theme_gray_color)
	int mLightGrayColor;
	@BindColor(R.color.colorBlue2)
	int blueColor;
	@BindColor(R.color.theme_black_color)
	int mThemeBlackColor;

	private View mAnswerMainLayout;
	private TextView mAnswerContentTextView;

	private AntiShake mAntiShake = new AntiShake();

	private Context mContext;

	public SearchComplexQaViewHolder(View view) {
		super(view);
		mContext = view.getContext();
		// mAvatarImageView and mAvatarSize are read right after super(view), so they must already
		// be bound when super returns, or this line would throw.
		ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
		layoutParams.width = layoutParams.height = mAvatarSize;

		// Measuring with 0,0 (unspecified specs) yields the view's natural size, and taking the
		// larger side makes it square; e.g. a natural 40 by 28 pixels becomes 40 by 40.
		mQuestionTextView.measure(0, 0);
		ViewGroup.LayoutParams params = mQuestionTextView.getLayoutParams();
		params.width = params.height = Math.max(mQuestionTextView.getMeasuredWidth(), mQuestionTextView.getMeasuredHeight());
	}

	@Override
	public void updateData(RvCamperSearchComplexFragment.SearchComplexData object, int position) {
		super.updateData(object, position);
		// An early return leaves the views showing whatever an earlier bind put there, because
		// nothing is cleared first.
		if (object == null) {
			return;
		}
		QaData qaData = object.qaData;
		if (qaData == null) return;

		AuthorData authorData;
		// onClick reads this tag back as the "qa_id" extra.
		itemView.setTag(qaData.getId());
		mQuestionContentTextView.setText(Html.fromHtml(qaData.getTitle()));
		// The reply count is substituted into the answer_count_suffix_str format resource.
		mCountTextView.setText(StringUtils.format(mAnswerCountStr, qaData.getReply_num()));
		QaAnswerData qaAnswerData = qaData.getAnswer();
		// With no answer, the avatar and nickname line describe who published the question.
		if (qaAnswerData == null) {
			ViewUtils.setViewVisibility(mAnswerMainLayout, View.GONE);
			authorData = qaData.getAuthor();
			if (authorData != null) {
				// The avatar URL gets an image style suffix appended before it is loaded as a
				// circle of mAvatarSize.
				ImageLoader.displayCircleImage(mContext, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"), mAvatarImageView, mAvatarSize);

				String userName = authorData.getNickname();
				String format = StringUtils.format(mPublishQuestionStr, userName);
				SpannableString spannableString = new SpannableString(format);
				// The black span runs from character 0 to the name's length, so it matches the
				// name only when the format string puts the name first; e.g. a 7-character name
				// colors characters 0 to 6.
				int length = userName.length();
				spannableString.setSpan(new ForegroundColorSpan(mThemeBlackColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mNickNameTextView.setText(spannableString);
				ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
			}
		} else {
			// A null mAnswerContentTextView doubles as the "stub not yet inflated" flag. A
			// ViewStub can be inflated only once because inflation removes it from its parent, so
			// a recycled holder must skip this block.
			if (mAnswerContentTextView == null) {
				mAnswerViewStub.inflate();
				mAnswerMainLayout = itemView.findViewById(R.id.answer_item_main_layout);
				mAnswerContentTextView = itemView.findViewById(R.id.answer_item_content_textView);
				View answer_item_title_textView = itemView.findViewById(R.id.answer_item_title_textView);
				// This uses the same measure-and-square step as the constructor, this time on the
				// answer badge.
				answer_item_title_textView.measure(0, 0);
				ViewGroup.LayoutParams params = answer_item_title_textView.getLayoutParams();
				params.width = params.height = Math.max(answer_item_title_textView.getMeasuredWidth(), answer_item_title_textView.getMeasuredHeight());
			}

			// The answer area is shown again explicitly because a previous bind without an answer
			// may have hidden it on this reused holder.
			ViewUtils.setViewVisibility(mAnswerMainLayout, View.VISIBLE);
			mAnswerContentTextView.setText(Html.fromHtml(qaAnswerData.getContent()));
			// Here the credited author is the one who wrote the answer, not the one who asked the
			// question.
			authorData = qaAnswerData.getAuthor();
			if (authorData != null) {
				ImageLoader.displayCircleImage(mContext, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"), mAvatarImageView, mAvatarSize);

				String userName = authorData.getNickname();
				String format = StringUtils.format(mAnswerQuestionStr, userName);
				SpannableString spannableString = new SpannableString(format);
				int length = userName.length();
				spannableString.setSpan(new ForegroundColorSpan(mThemeBlackColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mNickNameTextView.setText(spannableString);
				ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
			}
		}
	}

	@Override
	@OnClick({R.id.qa_item_main_layout})
	public void onClick(View v) {
		// When mAntiShake.check() reports true, the tap is dropped.
		if (mAntiShake.check()) {
			return;
		}
		// The intent is started from the activity tracked by CustomerActivityManager rather than
		// from the view's context.
		Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
		Intent intent = new Intent(currentActivity, QaDetailsActivity.class);
		// String.valueOf turns an unset tag into the text "null".
		intent.putExtra("qa_id", String.valueOf(itemView.getTag()));
		currentActivity.startActivity(intent);
	}
}
