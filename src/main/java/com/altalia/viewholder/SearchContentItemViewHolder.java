/*
 * Renders one article or video search result: a rounded, center-cropped poster thumbnail, a title,
 * the author's name, and read, reply and credit counts. The constructor builds the image request
 * options once. updateData chooses the poster URL, sets the poster's size and layout rules, and
 * fills in the text fields. It also installs a click listener that opens the detail page using the
 * data stored as the item tag.
 */
package com.altalia.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.RvCamperSearchComplexFragment;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.HomeInfoDetailRecommendData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public class SearchContentItemViewHolder extends BaseViewHolder<RvCamperSearchComplexFragment.SearchComplexData> {
	@BindDimen(R.dimen.view_size_113)
    int viewSize113;
	@BindDimen(R.dimen.view_size_75)
	int viewSize75;
	@BindDimen(R.dimen.standard_s_small_margin)
	int viewSize10;
	@BindDimen(R.dimen.standard_s_micro_margin)
	int viewSize2;
	@BindDimen(R.dimen.standard_xx_margin)
	int viewSize20;
	@BindView(R.id.vehicle_mode_player_imageView)
	ImageView mVehicleModePlayerImageView;

	@BindView(R.id.vehicle_mode_news_poster_layout)
	View mVehicleModeNewsPosterLayout;

	@BindView(R.id.vehicle_mode_news_poster_imageView)
	ImageView mNewsPosterImageView;
	@BindView(R.id.vehicle_mode_news_title_textView)
	TextView mNewsTitleTextView;

	@BindView(R.id.vehicle_bottom_info_view)
	View mBottomInfoView;

	@BindView(R.id.bottom_name_textView)
	TextView mBottomNameTextView;
	@BindView(R.id.bottom_viewer_textView)
	TextView mBottomViewerTextView;
	@BindView(R.id.bottom_comment_textView)
	TextView mBottomCommentTextView;
	@BindView(R.id.bottom_thumbs_textView)
	TextView mBottomThumbsTextView;
	private RequestOptions options;

	public SearchContentItemViewHolder(View view) {
		super(view);
		// mCtx and viewSize2 are read right after super(view), and these options are reused for
		// every bind of this holder.
		CornerTransform transform = new CornerTransform(mCtx, viewSize2);
		options = new RequestOptions().override(viewSize113, viewSize75)
				.centerCrop()
				.transform(transform);
	}

	@Override
	public void updateData(RvCamperSearchComplexFragment.SearchComplexData object, int position) {
		super.updateData(object, position);
		// A video's own poster takes precedence; otherwise the first entry of the poster array is
		// used.
		String posterUrl = "";
		HomeInfoDetailRecommendData homeInfoDetailRecommendData = object.homeInfoDetailRecommendData;

		String type = homeInfoDetailRecommendData.getType();
		// The comparison is exact and case-sensitive; any other type hides the play icon.
		if ("video".equals(type)) {
			ViewUtils.setViewVisibility(mVehicleModePlayerImageView, View.VISIBLE);
			posterUrl = homeInfoDetailRecommendData.getVideo().getPoster();
		} else {
			ViewUtils.setViewVisibility(mVehicleModePlayerImageView, View.GONE);
		}

		// On every bind the poster is set to viewSize113 by viewSize75, matching the override size
		// in the request options, and the next lines place the bottom info view below the poster
		// layout and give that layout a top margin of viewSize20.
		ViewGroup.LayoutParams layoutParams = mNewsPosterImageView.getLayoutParams();
		layoutParams.width = viewSize113;
        layoutParams.height = viewSize75;
		((RelativeLayout.LayoutParams) mBottomInfoView.getLayoutParams())
				.addRule(RelativeLayout.BELOW, R.id.vehicle_mode_news_poster_layout);
		 ((ViewGroup.MarginLayoutParams) mVehicleModeNewsPosterLayout.getLayoutParams()).topMargin = viewSize20;

		String[] arrays = homeInfoDetailRecommendData.getPoster();
		// The poster array is consulted only when no video poster has already been chosen.
		if (!ListUtils.isEmpty(arrays) && TextUtils.isEmpty(posterUrl)) {
			posterUrl = arrays[0];
		}
		ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(posterUrl, "?x-oss-process=style/list_s"), mNewsPosterImageView, options);
		mNewsTitleTextView.setText(homeInfoDetailRecommendData.getTitle());

		AuthorData authorData = homeInfoDetailRecommendData.getUser();
		// When there is no user, the name view keeps whatever an earlier bind put there.
		if (authorData != null) {
			mBottomNameTextView.setText(authorData.getNickname());
			FontsUtils.getInstance().setMediumTypeface(mBottomNameTextView);
		}

		mBottomViewerTextView.setText(homeInfoDetailRecommendData.getReadNumStr());
		mBottomCommentTextView.setText(homeInfoDetailRecommendData.getReplyNumStr());
		mBottomThumbsTextView.setText(homeInfoDetailRecommendData.getCreditNumStr());
		// The click handler reads this tag at click time, and the listener is replaced on every
		// bind, so a tap always uses the most recently bound item.
		itemView.setTag(homeInfoDetailRecommendData);
		itemView.setOnClickListener(new MyDebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The tag is read from itemView rather than from v, since the listener is set on
				// itemView.
				HomeInfoDetailRecommendData tag = (HomeInfoDetailRecommendData) itemView.getTag();
				IntentUtils.HomeInfoDetailsJumpData mJumpData = new IntentUtils.HomeInfoDetailsJumpData();
				mJumpData.type = tag.getType();
				mJumpData.id = tag.getId();
				IntentUtils intentUtils = new IntentUtils();
				intentUtils.jumpHomeInfoDetails(mJumpData);
			}
		});
	}
}
