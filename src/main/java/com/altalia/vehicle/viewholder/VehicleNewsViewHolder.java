/*
 * Shows one news or article entry from a dealer content item in a list row: poster thumbnail,
 * title, author name and read, reply and credit counts, and opens the matching detail screen on
 * tap. The constructor builds one set of Glide request options, sized to the poster's pixel
 * dimensions with a rounded-corner transform, and every updateData reuses it. updateData picks the
 * payload by the item's type string, adjusts layout params, loads the image and stores the item in
 * itemView's tag, which the click listener reads back to choose the activity to start.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.HomeInfoDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.vehicle.VehicleDealerContentData;
import com.altalia.response.vehicle.VehicleDealerNewsData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;

public class VehicleNewsViewHolder extends BaseViewHolder<VehicleDealerContentData> {
  /**
   * The constructor reads viewSize2, viewSize113 and viewSize75, so these must be bound before its
   * body runs.
   */
  @BindDimen(R.dimen.view_size_113)
  int viewSize113;
  @BindDimen(R.dimen.view_size_75)
  int viewSize75;
  @BindDimen(R.dimen.standard_xx_margin)
  int viewSize20;
  @BindDimen(R.dimen.standard_s_small_margin)
  int viewSize10;
  @BindDimen(R.dimen.standard_s_micro_margin)
  int viewSize2;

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

  /**
   * Built once per holder and shared by every image load this row makes.
   */
  private RequestOptions options;

  public VehicleNewsViewHolder(View itemView) {
    super(itemView);
    // Corner radius is the small standard_s_micro_margin dimension, in pixels.
    CornerTransform transform = new CornerTransform(mCtx, viewSize2);
    options = new RequestOptions().override(viewSize113, viewSize75).centerCrop()
        .transform(transform); // 将圆角转换应用
  }

  @Override public void updateData(VehicleDealerContentData contentData, int position) {
    super.updateData(contentData, position);
    // Writes the row index onto the data object itself, so the item passed in is changed.
    contentData.position = position;
    VehicleDealerNewsData dealerNewsData = contentData.dealerNewsData;
    VehicleDealerNewsData.NewsData newsData;
    // Only the exact string "news" selects the news payload; every other type value falls back to
    // the article payload.
    if (dealerNewsData.getType().equals("news")) {
      newsData = dealerNewsData.getNews();
    } else {
      newsData = dealerNewsData.getArticle();
    }
    // With no payload the holder drops the click target and title left by the recycled view.
    if (newsData == null) {
      itemView.setTag(null);
      itemView.setOnClickListener(null);
      mNewsTitleTextView.setText(null);
      return;
    }

    // The poster view is sized to the same pixels the Glide options decode to, 113 by 75 dimension
    // units, so the bitmap fits the view.
    ViewGroup.LayoutParams layoutParams = mNewsPosterImageView.getLayoutParams();
    layoutParams.width = viewSize113;
    layoutParams.height = viewSize75;

    // 底部信息置于图片下方
    RelativeLayout.LayoutParams infoLayoutParams = (RelativeLayout.LayoutParams) mBottomInfoView.getLayoutParams();
    // The cast requires the bottom info view's parent to be a RelativeLayout; setting the same
    // rule again on a recycled row has no further effect.
    infoLayoutParams.addRule(RelativeLayout.BELOW, R.id.vehicle_mode_news_poster_layout);

    ViewGroup.MarginLayoutParams managerParams = (ViewGroup.MarginLayoutParams) mVehicleModeNewsPosterLayout.getLayoutParams();
    managerParams.topMargin = viewSize20;

    String[] pics = newsData.getPoster();
    // Only the first poster is shown; a null or empty list yields an empty thumb, which is still
    // joined with the list style suffix and handed to the loader.
    String thumb = ListUtils.isEmpty(pics) ? "" : pics[0];
    ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(thumb, "?x-oss-process=style/list_s"), mNewsPosterImageView, options);
    mNewsTitleTextView.setText(newsData.getTitle());

    AuthorData authorData = dealerNewsData.getAuthor();
    // The author name is written only when an author exists; otherwise the view keeps whatever
    // text it already had.
    if (authorData != null) {
      mBottomNameTextView.setText(authorData.getNickname());
      FontsUtils.getInstance().setMediumTypeface(mBottomNameTextView);
    }

    // Counts are shown as plain decimal strings.
    mBottomViewerTextView.setText(String.valueOf(newsData.getRead_num()));
    mBottomCommentTextView.setText(String.valueOf(newsData.getReply_num()));
    mBottomThumbsTextView.setText(String.valueOf(newsData.getCredit_num()));

    // The tag holds the whole dealer item rather than the chosen payload, so the click handler
    // repeats the type check.
    itemView.setTag(dealerNewsData);
    itemView.setOnClickListener(new MyDebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The activity comes from the manager's current activity, not from the view's context.
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        VehicleDealerNewsData newsData = (VehicleDealerNewsData) v.getTag();
        VehicleDealerNewsData.NewsData data;
        Intent intent;
        if (newsData.getType().equals("news")) {
          data = newsData.getNews();
          intent = new Intent(activity, HomeInfoDetailsActivity.class);
        } else {
          data = newsData.getArticle();
          intent = new Intent(activity, ArticleDetailActivity.class);
        }
        // Both detail screens receive the payload id under the same "dynamics_id" key.
        intent.putExtra("dynamics_id", data.getId());
        activity.startActivity(intent);
      }
    });
  }

}
