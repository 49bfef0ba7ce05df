/*
 * Connects a CampDetailsActivity to its inflated layout. The constructor looks up each required
 * view under source, casts it and stores it in the activity's fields. It then attaches debounced
 * click listeners that all forward to the activity's single onClick, and finally copies one
 * dimension and two colours from resources into the activity. The five clickable views are also
 * kept in this binding's own fields, because unbind() needs them to detach the listeners after it
 * has nulled the activity's fields. unbind() may run once; a second call finds target null and
 * throws.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CampDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value is how unbind() detects a
   * repeated call.
   */
  private CampDetailsActivity target;

  /**
   * These five click targets are held here rather than read back from the activity. Two of them,
   * reply comment and upload image, have no activity field at all, and the others are nulled
   * before their listeners are removed.
   */
  private View viewtitle_layout_left_imageView;

  private View viewcamp_details_title_imageView;

  private View viewcamp_details_collection_textView;

  private View viewcamp_details_reply_comment_textView;

  private View viewcamp_details_upload_image_textView;

  /**
   * Must run on the main thread. Every lookup is required, so a missing id or a view of the wrong
   * type makes Utils throw, with the quoted text naming the field or method. Any layout change
   * that drops one of these ids breaks construction.
   */
  @UiThread
  public CampDetailsActivity_ViewBinding(final CampDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.camp_details_main_appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.camp_details_main_coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_title_textView, "field 'mSubTitleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_details_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is found once and cast for the field. The
    // same instance is kept in view so it also gets the listener.
    view = Utils.findRequiredView(source, R.id.camp_details_collection_textView, "field 'mCollectionTextView' and method 'onClick'");
    target.mCollectionTextView = Utils.castView(view, R.id.camp_details_collection_textView, "field 'mCollectionTextView'", TextView.class);
    viewcamp_details_collection_textView = view;
    // All five listeners call the same target.onClick with the clicked view, so the activity must
    // tell them apart by that view. The debouncing listener suppresses clicks that follow each
    // other too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCollapsingToolBarLayout = Utils.findRequiredViewAsType(source, R.id.camp_details_collapsingToolbarLayout, "field 'mCollapsingToolBarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.camp_details_title_imageView, "field 'mTitleImageView' and method 'onClick'");
    target.mTitleImageView = Utils.castView(view, R.id.camp_details_title_imageView, "field 'mTitleImageView'", ImageView.class);
    viewcamp_details_title_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAtlasTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_atlas_textView, "field 'mAtlasTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.camp_details_toolBar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'mTitleTextView'", TextView.class);
    // Found without a cast, so the activity receives this one as a plain View.
    target.mTitleMainLayout = Utils.findRequiredView(source, R.id.title_main_layout, "field 'mTitleMainLayout'");
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "field 'mTitleLeftImageView' and method 'onClick'");
    target.mTitleLeftImageView = Utils.castView(view, R.id.title_layout_left_imageView, "field 'mTitleLeftImageView'", ImageView.class);
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomMainLayout = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomMainLayout'");
    // Looked up at construction, so a view with this id must already be in the hierarchy when
    // binding runs.
    target.mReplyMainView = Utils.findRequiredView(source, R.id.bottom_qa_reply_viewStub_bottom, "field 'mReplyMainView'");
    // Bound for clicks only. The activity gets no reference to this view or to the upload-image
    // view.
    view = Utils.findRequiredView(source, R.id.camp_details_reply_comment_textView, "method 'onClick'");
    viewcamp_details_reply_comment_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camp_details_upload_image_textView, "method 'onClick'");
    viewcamp_details_upload_image_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resource values are read through the source view's context, so they follow that context's
    // configuration. getDimensionPixelSize rounds the padding to a whole, non-zero pixel size.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.colorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
  }

  @Override
  public void unbind() {
    CampDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the activity even though the rest of unbind still
    // uses the local copy.
    this.target = null;

    target.mAppBarLayout = null;
    target.mCoordinatorLayout = null;
    target.mSubTitleTextView = null;
    target.mRecyclerView = null;
    target.mCollectionTextView = null;
    target.mCollapsingToolBarLayout = null;
    target.mTitleImageView = null;
    target.mAtlasTextView = null;
    target.mToolbar = null;
    target.mTitleTextView = null;
    target.mTitleMainLayout = null;
    target.mTitleLeftImageView = null;
    target.mBottomMainLayout = null;
    target.mReplyMainView = null;

    // Listeners are removed through the views held here. The activity's fields are already null at
    // this point, and two of these views were never in them.
    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;

    viewcamp_details_title_imageView.setOnClickListener(null);
    viewcamp_details_title_imageView = null;

    viewcamp_details_collection_textView.setOnClickListener(null);
    viewcamp_details_collection_textView = null;

    viewcamp_details_reply_comment_textView.setOnClickListener(null);
    viewcamp_details_reply_comment_textView = null;

    viewcamp_details_upload_image_textView.setOnClickListener(null);
    viewcamp_details_upload_image_textView = null;
  }
}
