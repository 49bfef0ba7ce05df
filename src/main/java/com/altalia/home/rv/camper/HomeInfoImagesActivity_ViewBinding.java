/*
 * Finds the views of a HomeInfoImagesActivity layout and stores them in the activity. Clicks on
 * the comment count, like count, input, share and back views all go to the activity's
 * onClick(View). The constructor also reads a colour and a text size from resources into the
 * activity. unbind() clears the view fields and listeners once; a second call throws.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class HomeInfoImagesActivity_ViewBinding implements Unbinder {
  private HomeInfoImagesActivity target;

  /**
   * Clickable views kept so unbind() can remove their listeners; three of them have no field on
   * the activity.
   */
  private View viewhome_info_images_comment_num_textView;

  private View viewhome_info_images_input_textView;

  private View viewhome_info_images_share_imageView;

  private View viewhome_info_images_thumbs_num_textView;

  private View viewtitle_layout_left_imageView;

  /**
   * Any missing id or wrong widget type throws IllegalStateException here, naming the field or
   * method in the quoted text.
   */
  @UiThread
  public HomeInfoImagesActivity_ViewBinding(final HomeInfoImagesActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_info_images_viewer_multi_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mImagesIndexTextView = Utils.findRequiredViewAsType(source, R.id.home_info_images_page_index_textView, "field 'mImagesIndexTextView'", TextView.class);
    target.mImagesTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_info_images_title_textView, "field 'mImagesTitleTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.home_info_images_content_textView, "field 'mContentTextView'", TextView.class);
    target.mBottomOptionsLayout = Utils.findRequiredView(source, R.id.home_info_images_bottom_options_layout, "field 'mBottomOptionsLayout'");
    view = Utils.findRequiredView(source, R.id.home_info_images_comment_num_textView, "field 'mCommentNumTextView' and method 'onClick'");
    target.mCommentNumTextView = Utils.castView(view, R.id.home_info_images_comment_num_textView, "field 'mCommentNumTextView'", TextView.class);
    viewhome_info_images_comment_num_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_info_images_thumbs_num_textView, "field 'mThumbsNumTextView' and method 'onClick'");
    target.mThumbsNumTextView = Utils.castView(view, R.id.home_info_images_thumbs_num_textView, "field 'mThumbsNumTextView'", TextView.class);
    viewhome_info_images_thumbs_num_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHomeInfoImagesContentLayout = Utils.findRequiredViewAsType(source, R.id.home_info_images_content_layout, "field 'mHomeInfoImagesContentLayout'", LinearLayout.class);
    // A ViewStub is removed from the hierarchy once inflated, so this lookup needs the stub still
    // in place when binding runs.
    target.mReplyViewStub = Utils.findRequiredViewAsType(source, R.id.home_info_images_reply_viewStub, "field 'mReplyViewStub'", ViewStub.class);
    // Input, share and back are bound only to onClick, so this class holds their only reference.
    view = Utils.findRequiredView(source, R.id.home_info_images_input_textView, "method 'onClick'");
    viewhome_info_images_input_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_info_images_share_imageView, "method 'onClick'");
    viewhome_info_images_share_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resources are read through the bound view's context. ContextCompat.getColor resolves the
    // colour on every API level. getDimensionPixelSize rounds the dimension to whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mTextBigSize = res.getDimensionPixelSize(R.dimen.text_size7);
  }

  @Override
  public void unbind() {
    HomeInfoImagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; mColorRed and mTextBigSize are plain ints and keep their
    // values after unbind().
    target.mViewPager = null;
    target.mImagesIndexTextView = null;
    target.mImagesTitleTextView = null;
    target.mContentTextView = null;
    target.mBottomOptionsLayout = null;
    target.mCommentNumTextView = null;
    target.mThumbsNumTextView = null;
    target.mHomeInfoImagesContentLayout = null;
    target.mReplyViewStub = null;

    // Removing the listeners stops these views from keeping the activity reachable through target.
    viewhome_info_images_comment_num_textView.setOnClickListener(null);
    viewhome_info_images_comment_num_textView = null;

    viewhome_info_images_input_textView.setOnClickListener(null);
    viewhome_info_images_input_textView = null;

    viewhome_info_images_share_imageView.setOnClickListener(null);
    viewhome_info_images_share_imageView = null;

    viewhome_info_images_thumbs_num_textView.setOnClickListener(null);
    viewhome_info_images_thumbs_num_textView = null;

    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;
  }
}
