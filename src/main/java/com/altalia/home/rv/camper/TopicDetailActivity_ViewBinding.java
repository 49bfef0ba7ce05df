/*
 * Binds TopicDetailActivity's collapsing header, toolbar, topic info views, tab layout and hot
 * list to its fields, and routes clicks on back, share and the add-topic button to one onClick
 * method. The parent list binding sets up its own views before these and is cleaned up after them.
 * Resource colors, pixel sizes and label strings are copied into activity fields once, during
 * construction. unbind clears the fourteen view fields, detaches the three listeners and may be
 * called only once.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.main.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class TopicDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private TopicDetailActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove them.
   */
  private View backImageView;
  private View shareImageView;
  private View addTopicButton;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view has the wrong type.
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_view, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    View view;
    // The same view supplies the field and the click listener; the description string names both,
    // so a missing id is reported for each use.
    view = Utils.findRequiredView(source, R.id.back_imageView, "field 'mBackImageView' and method 'onClick'");
    target.mBackImageView = Utils.castView(view, R.id.back_imageView, "field 'mBackImageView'", ImageView.class);
    backImageView = view;
    // Clicks pass through the debouncing listener, which ignores clicks arriving before the
    // previous one is handled, and then reach the shared onClick, where the view argument tells
    // the three targets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_imageView, "field 'mShareImageView' and method 'onClick'");
    target.mShareImageView = Utils.castView(view, R.id.share_imageView, "field 'mShareImageView'", ImageView.class);
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title_textView, "field 'topicTitle'", TextView.class);
    target.topicImage = Utils.findRequiredViewAsType(source, R.id.topic_imageView, "field 'topicImage'", ImageView.class);
    target.topicViewer = Utils.findRequiredViewAsType(source, R.id.topic_viewer_textView, "field 'topicViewer'", TextView.class);
    target.mTopicAnnTextView = Utils.findRequiredViewAsType(source, R.id.topic_ann_textView, "field 'mTopicAnnTextView'", TextView.class);
    target.mTopicTabTopView = Utils.findRequiredView(source, R.id.topic_tab_topView, "field 'mTopicTabTopView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mCommonTextView = Utils.findRequiredViewAsType(source, R.id.common_textView, "field 'mCommonTextView'", TextView.class);
    target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'mHotRecyclerView'", LRecyclerView.class);
    // Click-only binding: no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.add_topic_button, "method 'onClick'");
    addTopicButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // ContextCompat.getColor works across API levels; getDimensionPixelSize rounds each size to
    // whole pixels, keeping any non-zero size at least one pixel.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mThemeGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mThemeDarkBlueColor = ContextCompat.getColor(context, R.color.theme_dark_blue_color);
    target.mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize60 = res.getDimensionPixelSize(R.dimen.view_size_60);
    target.mTopicTitleSubStr = res.getString(R.string.topic_title_sub_str);
    target.mHotStr = res.getString(R.string.hot_str);
    target.mNewestStr = res.getString(R.string.newest_str);
    target.mTopicEmptyStr = res.getString(R.string.topic_empty_str);
    target.mMoreContentStr = res.getString(R.string.more_content_str1);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollapsingToolbarLayout = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.mBackImageView = null;
    target.mTitleTextView = null;
    target.mShareImageView = null;
    target.topicTitle = null;
    target.topicImage = null;
    target.topicViewer = null;
    target.mTopicAnnTextView = null;
    target.mTopicTabTopView = null;
    target.mTabLayout = null;
    target.mCommonTextView = null;
    target.mHotRecyclerView = null;

    // Listeners are removed after the fields are cleared; removing them drops the anonymous
    // classes' hold on the activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    addTopicButton.setOnClickListener(null);
    addTopicButton = null;

    // Parent cleanup comes last, mirroring the constructor, where it ran first.
    super.unbind();
  }
}
