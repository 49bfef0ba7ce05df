/*
 * Shows one ArticleDetailBean as a home feed article card. updateData fills the title, the author
 * header, the publish time, the repost, comment and like counts, and the poster images. It also
 * routes taps to an OnDynamicsItemClickListener. The bound views pass state to the click handlers
 * through view tags: the bean is stored on the card layout and on the follow view, and the author
 * on the avatar. thumbsNumberView's tag holds the like state from the last bind, and
 * setThumbsNumTextForAnimation reads that state to decide whether to count up or down.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.ui.shinebuttonlib.ShineButton;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.telnono.lib.util.ImageUtil;

public final class HomeArticleViewHolder extends BaseViewHolder<ArticleDetailBean> {


  @BindView(R.id.home_info_article_layout)
  LinearLayout homeInfoArticleLayout;
  @BindView(R.id.article_title)
  CTextView articleTitle;
  @BindView(R.id.article_right_small_poster)
  ImageView articleRightSmallPoster;
  @BindView(R.id.article_images_layout)
  LinearLayout articleImageLayout;
  @BindView(R.id.user_top_view)
  View userTopView;

  @BindView(R.id.top_user_head)
  ImageView userHead;
  @BindView(R.id.top_user_nickname)
  TextView userNickname;

  @BindView(R.id.rv_author_label)
  TextView mRvAuthorLabel;

  @BindView(R.id.top_publish_time)
  TextView publishTime;
  @BindView(R.id.top_user_follow_view)
  TextView userFollowView;

  @BindView(R.id.bottom_repost_view)
  TextView repostView;
  @BindView(R.id.bottom_comment_view)
  TextView commentView;
  @BindView(R.id.bottom_thumbs_view)
  ShineButton thumbsView;
  @BindView(R.id.bottom_thumbed_imageView)
  View bottomThumbedImage;
  @BindView(R.id.bottom_thumbs_number_view)
  TextView thumbsNumberView;
  @BindView(R.id.home_info_article_small_line_viewStub)
  ViewStub mSmallLineViewsStub;

  @BindColor(R.color.theme_black_color)
  int mThemeBlackColor;
  @BindColor(R.color.colorRed)
  int mColorRed;

  /**
   * Corner radius passed to the CornerTransform used for the large single poster.
   */
  @BindDimen(R.dimen.normal_corners_size)
  int viewSize2;

  @BindDimen(R.dimen.standard_margin)
  int marginSize;

  @BindDimen(R.dimen.view_size_12)
  int topMargin;

  @BindString(R.string.comment_str)
  String commentStr;
  @BindString(R.string.share_to_str)
  String shareToStr;

  /**
   * Glide options for the show_type 1 poster: centre crop, the default article poster as
   * placeholder and on error, and rounded corners.
   */
  private final RequestOptions options;
  /**
   * Stays null until the first showSmallLine call inflates the stub; a ViewStub can be inflated
   * only once, so this field records that it already has been.
   */
  View mSmallLineView;

  /**
   * Acts only on avatar taps and opens the user page for the AuthorData that updateData stored
   * under glide_tag_imageView.
   */
  private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
    @Override
    public void doClick(View v) {
      if (v.getId() == R.id.top_user_head) {
        new IntentUtils().jumpUserDetailsPage(v, (AuthorData) v.getTag(R.id.glide_tag_imageView));
      }
    }
  };

  private OnDynamicsItemClickListener clickListener;

  public HomeArticleViewHolder(View itemView, OnDynamicsItemClickListener _clickListener) {
    super(itemView);
    clickListener = _clickListener;
    CornerTransform cornerTransform = new CornerTransform(mCtx, viewSize2);
    options = new RequestOptions()
        .centerCrop()
        .placeholder(R.drawable.article_default_poster)
        .error(R.drawable.article_default_poster)
        .transform(cornerTransform);

  }

  @Override
  public void updateData(final ArticleDetailBean articleDetailBean, int position) {
    super.updateData(articleDetailBean, position);
    showSmallLine();

    // onViewClick reads the bean back from this tag when the card is tapped.
    homeInfoArticleLayout.setTag(R.id.tag_layout, articleDetailBean);
    articleTitle.setText(articleDetailBean.getTitle());
    // Stored on the bean because onViewClick reports detailBean.getPosition() rather than the
    // holder's current position.
    articleDetailBean.setPosition(position);
    userFollowView.setTag(articleDetailBean);
    final AuthorData author = articleDetailBean.getAuthor();
    if (author != null) {
      userHead.setTag(R.id.glide_tag_imageView, author);
      // The avatar listener is attached only when canJumpToUserDetailsPage() allows it; nothing
      // here removes a listener set on an earlier bind.
      if (canJumpToUserDetailsPage()) {
        userHead.setOnClickListener(myDebouncingOnClickListener);
      }
      // The avatar URL gets a style suffix appended before loading into the circular image.
      ImageUtil.setCircleImage(StringUtils.join(author.getAvatar(),
          "?x-oss-process=style/avatar"), userHead);
      String nickName = author.getNickname();
      userNickname.setText(nickName);
      if (isFromUserDetailsPage()) {
        ViewUtils.setViewVisibility(mRvAuthorLabel, View.GONE);
      } else {
        ViewUtils.setRvUserInfo(author, mRvAuthorLabel);
      }
      // Branches hide the follow button for the user's own articles and for mutually or one-way
      // followed authors; otherwise the button is shown selected with the follow text.
      if (TextUtils.equals(author.getId(), UserHelper.getInstance().getUserId())) {
        ViewUtils.setViewVisibility(userFollowView, View.GONE);
      } else if (author.isFollowedEach()) {
        ViewUtils.setViewVisibility(userFollowView, View.GONE);
      } else if (author.isFollowed()) {
        ViewUtils.setViewVisibility(userFollowView, View.GONE);
      } else {
        ViewUtils.setViewVisibility(userFollowView, View.VISIBLE);
        userFollowView.setSelected(true);
        userFollowView.setText(R.string.follow_str);
      }
    } else {
      ViewUtils.setViewVisibility(mRvAuthorLabel, View.GONE);
      ViewUtils.setViewVisibility(userFollowView, View.VISIBLE);
      userFollowView.setSelected(true);
      userFollowView.setText(R.string.follow_str);
    }

    // After the branches above, the follow view is hidden in every case, so only the selected
    // state and text set by them persist.
    ViewUtils.setViewVisibility(userFollowView, View.GONE);
    String publish_time = articleDetailBean.getPublish_time();

    // Falls back to created_at when publish_time is null or empty.
    if (TextUtils.isEmpty(publish_time)) {
      publish_time = articleDetailBean.getCreated_at();
    }
    publishTime.setText(publish_time);

    int forward_num = articleDetailBean.getForward_num();
    // Zero forwards shows blank text; for example, 5 forwards shows "5".
    String forwardTitle = forward_num != 0 ? String.valueOf(forward_num) : "";
    repostView.setText(forwardTitle);

    int reply_num = articleDetailBean.getReply_num();

    // With no replies the generic comment label is shown instead of "0".
    String replyTitle = reply_num != 0 ? String.valueOf(reply_num) : commentStr;
    commentView.setText(replyTitle);

    int credit_num = articleDetailBean.getCredit_num();
    String credit_title = String.valueOf(credit_num);
    // The like state comes from the bean's isFollowed flag and is saved as the tag that
    // setThumbsNumTextForAnimation later reads.
    boolean thumbsStatus = articleDetailBean.isFollowed();
    thumbsNumberView.setTag(thumbsStatus);

    thumbsView.setChecked(thumbsStatus);
    boolean checked = thumbsStatus;
    thumbsNumberView.setTextColor(checked ? mColorRed : mThemeBlackColor);
    ViewUtils.setViewVisibility(bottomThumbedImage, checked ? View.VISIBLE : View.GONE);
    // Re-enabled on every bind because onAnimationStart disables the button; setting a new
    // listener also drops the one from this holder's previous bean.
    thumbsView.setEnabled(true);
    thumbsView.setOnCheckStateChangeListener(new ShineButton.OnButtonStatusChangeListener() {
      @Override
      public void onCheckedChanged(View view, boolean checked) {
        ViewUtils.setViewVisibility(bottomThumbedImage, checked ? View.VISIBLE : View.GONE);
        setThumbsNumTextForAnimation(thumbsNumberView);
        // The thumbs-up callback runs 680 ms after the check change and reports the bean captured
        // by this bind.
        thumbsView.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (clickListener != null) {
              clickListener.onThumbsUpClick(articleDetailBean);
            }
          }
        }, 680);

      }

      @Override
      public void onAnimationStart(View view, boolean checked) {
        thumbsView.setEnabled(false);
      }

      @Override
      public void onAnimationEnd(View view, boolean checked) {
      }
    });
    // String.valueOf never returns an empty string, so only a zero count takes this branch; it
    // shows the thumbs_up_str label in black, overriding the red set for a liked item.
    if (TextUtils.isEmpty(credit_title) || "0".equals(credit_title)) {
      thumbsNumberView.setTextColor(mThemeBlackColor);
      thumbsNumberView.setText(R.string.thumbs_up_str);
    } else {
      thumbsNumberView.setText(credit_title);
    }

    updateImagesLayout(articleDetailBean);
  }

  /**
   * Lays out posters by show_type: 1 shows one wide rounded image, 2 shows the first poster in the
   * right-hand thumbnail, and 3 shows a grid of three per row. Any other type clears the old
   * children and leaves visibilities unchanged. With no posters, both image areas are hidden.
   */
  private void updateImagesLayout(ArticleDetailBean articleDetailBean) {
    int show_type = 0;
    String[] poster = null;
    if (articleDetailBean != null) {
      poster = articleDetailBean.getPoster();
      show_type = articleDetailBean.getShow_type();
    }

    if (ListUtils.isEmpty(poster)) {
      if (articleImageLayout != null && articleImageLayout.getChildCount() > 0) {
        articleImageLayout.removeAllViews();
      }
      ViewUtils.setViewVisibility(articleRightSmallPoster, View.GONE);
      ViewUtils.setViewVisibility(articleImageLayout, View.GONE);
      return;
    }
    // Removes views from the previous bind, since a recycled holder would otherwise keep appending
    // rows.
    if (articleImageLayout.getChildCount() > 0) {
      articleImageLayout.removeAllViews();
    }

    Resources resources = mCtx.getResources();
    int screenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
    int paddingMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin);

    int pictureLength = poster.length;
    if (show_type == 1) {
      ViewUtils.setViewVisibility(articleImageLayout, View.VISIBLE);
      ViewUtils.setViewVisibility(articleRightSmallPoster, View.GONE);
      ImageView imageView = new ImageView(mCtx);
      imageView.setId(R.id.customer_view_default_id);
      imageView.setTag(R.id.glide_tag_second_imageView, articleDetailBean);
      // Tags the bean and the poster index (0 here) on the image view.
      imageView.setTag(R.id.glide_tag_imageView, 0);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The height is fixed at 188dp, and the width is the screen width minus twice
      // vertical_margin, plus marginSize on each side.
      int pictureHeight = DensityUtil.dp2px(mCtx, 188F);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth - paddingMargin * 2, pictureHeight);
      params.leftMargin = marginSize;
      params.rightMargin = marginSize;
      imageView.setLayoutParams(params);
      ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(poster[0], "?x-oss-process=style/large"), imageView, options);
      articleImageLayout.addView(imageView);
    } else if (show_type == 2) {
      ViewUtils.setViewVisibility(articleImageLayout, View.GONE);
      ViewUtils.setViewVisibility(articleRightSmallPoster, View.VISIBLE);
      // Only the first poster is used, without a style suffix.
      ImageLoader.displayImage(mCtx, StringUtils.join(poster[0]), articleRightSmallPoster);
    } else if (show_type == 3) {
      ViewUtils.setViewVisibility(articleImageLayout, View.VISIBLE);
      ViewUtils.setViewVisibility(articleRightSmallPoster, View.GONE);
      int lineSize = resources.getDimensionPixelOffset(R.dimen.standard_big_line_size);
      // Worked example: screenWidth 1080, paddingMargin 30 and lineSize 6 give (1080 - 72) / 3 =
      // 336 px wide and (int) (336 * 0.69) = 231 px high.
      int pictureWidth = (screenWidth - (paddingMargin + lineSize) * 2) / 3;
      int pictureHeight = (int) (pictureWidth * 0.69F);
      LinearLayout childLayout = new LinearLayout(mCtx);
      LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      childLayout.setLayoutParams(linearParams);
      childLayout.setOrientation(LinearLayout.HORIZONTAL);
      articleImageLayout.addView(childLayout);

      // Three images per row; a new row starts once the current one is full
      for (int i = 0; i < pictureLength; i++) {
        String url = poster[i];
        if (!TextUtils.isEmpty(url)) {
          // A row is replaced by a new one only when it already holds three images; empty URLs are
          // skipped without taking a slot, though i still advances.
          if (childLayout.getChildCount() == 3) {
            childLayout = new LinearLayout(mCtx);
            childLayout.setLayoutParams(linearParams);
            childLayout.setOrientation(LinearLayout.HORIZONTAL);
            articleImageLayout.addView(childLayout);
          }
          ImageView imageView = new ImageView(mCtx);
          imageView.setId(R.id.customer_view_default_id);
          imageView.setTag(R.id.glide_tag_second_imageView, articleDetailBean);
          imageView.setTag(R.id.glide_tag_imageView, i);
          imageView.setScaleType(ImageView.ScaleType.FIT_XY);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pictureWidth, pictureHeight);

          // The right margin is 0 when (i + 1) % 3 == 0, that is for i = 2, 5, 8, and lineSize
          // otherwise. The margin follows the poster index, not the slot, so skipped empty URLs
          // shift which image gets 0.
          if (i > 0) {
            params.rightMargin = (i + 1) % 3 == 0 ? 0 : lineSize;
          } else {
            params.rightMargin = lineSize;
          }
          // The count includes the row just added, so a top gap is set from the second row onward.
          int childCount = articleImageLayout.getChildCount();
          if (childCount > 1) {
            params.topMargin = lineSize;
          }
          imageView.setLayoutParams(params);
          ImageLoader.displayImage(mCtx, StringUtils.join(url, "?x-oss-process=style/list_s"), imageView,
              pictureWidth, pictureHeight);
          childLayout.addView(imageView);
        }
      }
    }
  }

  /**
   * The card tap reports the bean and position stored in updateData; the follow tap reports the
   * bean set as the follow view's plain tag.
   */
  @OnClick({R.id.home_info_article_layout, R.id.top_user_follow_view})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.home_info_article_layout:
        ArticleDetailBean detailBean = (ArticleDetailBean) view.getTag(R.id.tag_layout);
        if (clickListener != null) {
          clickListener.onItemClick(detailBean, detailBean.getPosition());
        }
        break;
      case R.id.top_user_follow_view:
        ArticleDetailBean userBean = (ArticleDetailBean) view.getTag();
        if (clickListener != null) {
          clickListener.onFollowClick(userBean);
        }
        break;
    }
  }

  /**
   * The tag holds the like state from before this toggle. For an item liked earlier, the count
   * drops by one: "5" becomes "4", and "1" becomes the literal label. Otherwise the label becomes
   * "1" and "7" becomes "8". Text that is not a number leaves the count unchanged after the stack
   * trace is printed.
   */
  private void setThumbsNumTextForAnimation(TextView thumbsNumberTextView) {

    boolean thumbsStatus = (boolean) thumbsNumberTextView.getTag();
    String thumbsNum = thumbsNumberTextView.getText().toString();
    if (thumbsStatus) {
      thumbsNumberTextView.setTextColor(mThemeBlackColor);
      if (TextUtils.isEmpty(thumbsNum)) {
        return;
      }
      if (thumbsNum.equals("赞")) {
        return;
      }
      try {
        int num = Integer.parseInt(thumbsNum) - 1;
        if (num == 0) {
          thumbsNumberTextView.setText("赞");
        } else {
          thumbsNumberTextView.setText(String.valueOf(num));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    } else {
      thumbsNumberTextView.setTextColor(mColorRed);
      if (TextUtils.isEmpty(thumbsNum)) {
        return;
      }

      if (thumbsNum.equals("赞")) {
        thumbsNumberTextView.setText("1");
        return;
      }
      try {
        int num = Integer.parseInt(thumbsNum) + 1;
        thumbsNumberTextView.setText(String.valueOf(num));
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  /**
   * Inflates the divider stub on first use and then only makes the divider visible on later binds.
   */
  private void showSmallLine() {
    if (mSmallLineView == null) {
      mSmallLineViewsStub.inflate();
      mSmallLineView = itemView.findViewById(R.id.common_new_small_line_view);
    }
    ViewUtils.setViewVisibility(mSmallLineView, View.VISIBLE);
  }
}
