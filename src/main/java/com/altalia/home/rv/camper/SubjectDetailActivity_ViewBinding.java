/*
 * Wires SubjectDetailActivity's header views, toolbar and two click targets to the activity, then
 * copies colors, pixel sizes and two strings from resources into its fields. The parent list
 * binding handles its own views first in the constructor and last in unbind. Clicks on the back
 * and share images both go to the single onViewClick method, which must tell them apart by the
 * view it receives. unbind releases the view fields and listeners, while the copied resource
 * values stay on the activity.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class SubjectDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SubjectDetailActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's own fields have been
   * nulled.
   */
  private View backImageView;
  private View shareImageView;

  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target) {
    // Activity form: searches the whole window's decor view, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectDetailActivity_ViewBinding(final SubjectDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mSubjectPosterImageView = Utils.findRequiredViewAsType(source, R.id.subject_poster_imageView, "field 'mSubjectPosterImageView'", ImageView.class);
    target.mSubjectCardView = Utils.findRequiredView(source, R.id.subject_card_view, "field 'mSubjectCardView'");
    target.mSubjectTitleTextView = Utils.findRequiredViewAsType(source, R.id.subject_title_textView, "field 'mSubjectTitleTextView'", TextView.class);
    target.mSubjectViewerTextView = Utils.findRequiredViewAsType(source, R.id.subject_viewer_textView, "field 'mSubjectViewerTextView'", TextView.class);
    target.mSubjectJoinTextView = Utils.findRequiredViewAsType(source, R.id.subject_join_textView, "field 'mSubjectJoinTextView'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolBar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the listener; castView then checks the view is an
    // ImageView and fails naming mBackImageView if it is not.
    view = Utils.findRequiredView(source, R.id.back_imageView, "field 'mBackImageView' and method 'onViewClick'");
    target.mBackImageView = Utils.castView(view, R.id.back_imageView, "field 'mBackImageView'", ImageView.class);
    backImageView = view;
    // The debouncing listener ignores further clicks on debounced views until the current one has
    // been handled, so a fast double tap does not reach onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_imageView, "field 'mShareImageView' and method 'onViewClick'");
    target.mShareImageView = Utils.castView(view, R.id.share_imageView, "field 'mShareImageView'", ImageView.class);
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    // Values are read once here and stored on the activity as plain ints and strings.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mColorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mColorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.mTextSize5 = res.getDimensionPixelSize(R.dimen.text_size5);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize94 = res.getDimensionPixelSize(R.dimen.view_size_94);
    target.viewSize120 = res.getDimensionPixelSize(R.dimen.view_size_120);
    target.mReadNumStr = res.getString(R.string.read_num_str);
    target.mJoinNumStr = res.getString(R.string.join_num_str);
  }

  @Override
  public void unbind() {
    SubjectDetailActivity target = this.target;
    // A second unbind fails fast rather than touching the listeners of a released view hierarchy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mSubjectPosterImageView = null;
    target.mSubjectCardView = null;
    target.mSubjectTitleTextView = null;
    target.mSubjectViewerTextView = null;
    target.mSubjectJoinTextView = null;
    target.mToolBar = null;
    target.mBackImageView = null;
    target.mTitleTextView = null;
    target.mShareImageView = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity held through
    // target.
    backImageView.setOnClickListener(null);
    backImageView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;

    // Parent cleanup runs last, after this class has released its own fields.
    super.unbind();
  }
}
