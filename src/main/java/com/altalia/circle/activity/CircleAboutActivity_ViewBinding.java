/*
 * Connects CircleAboutActivity's bound fields to views found under a source view, and sends clicks
 * from three views to its onClick. The one-argument constructor uses the activity window's decor
 * view as that source. Each click goes through a DebouncingOnClickListener before reaching
 * target.onClick, and two dimension fields are filled as pixel sizes. unbind clears the view
 * fields and listeners, and may run only once.
 */
package com.altalia.circle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class CircleAboutActivity_ViewBinding implements Unbinder {
  private CircleAboutActivity target;

  /**
   * Kept only so unbind can detach the click listeners it set.
   */
  private View leaveCircleView;
  private View leftImageView;
  private View viewAllMembersView;

  public CircleAboutActivity_ViewBinding(CircleAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleAboutActivity_ViewBinding(final CircleAboutActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mCountTitleTextView = Utils.findRequiredViewAsType(source, R.id.about_circle_members_count_title_textView, "field 'mCountTitleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.about_circle_members_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.about_circle_name_textView, "field 'mNameTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.about_circle_intro_content_textView, "field 'mContentTextView'", TextView.class);
    // This view is both a field and a click source, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.about_circle_leave_textView, "field 'mLeaveCircleTextView' and method 'onClick'");
    target.mLeaveCircleTextView = Utils.castView(view, R.id.about_circle_leave_textView, "field 'mLeaveCircleTextView'", TextView.class);
    leaveCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_circle_view_all_members_textView, "method 'onClick'");
    viewAllMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimensions are converted to whole pixels when binding; they are not cleared in unbind.
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mImageSize = res.getDimensionPixelSize(R.dimen.user_avatar_normal_size);
  }

  @Override
  public void unbind() {
    CircleAboutActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountTitleTextView = null;
    target.mRecyclerView = null;
    target.mNameTextView = null;
    target.mContentTextView = null;
    target.mLeaveCircleTextView = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    leaveCircleView.setOnClickListener(null);
    leaveCircleView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    viewAllMembersView.setOnClickListener(null);
    viewAllMembersView = null;
  }
}
