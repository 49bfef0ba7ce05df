package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Wires the camp card views, its two click handlers and its resources onto the holder.
 */
public final class CampListInfoViewHolder_ViewBinding implements Unbinder {
  private CampListInfoViewHolder target;

  private View mainLayoutClickView;

  private View seeDetailsClickView;

  public CampListInfoViewHolder_ViewBinding(final CampListInfoViewHolder target, View source) {
    this.target = target;

    // The main layout is both a field and a click source; the click runs onClick, the same method
    // as the details button.
    View view = Utils.findRequiredView(source, R.id.camp_info_main_layout, "field 'mCampInfoMainLayout' and method 'onClick'");
    target.mCampInfoMainLayout = view;
    mainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScaleMainLayout = Utils.findRequiredView(source, R.id.camp_info_item_scale_main_layout, "field 'mScaleMainLayout'");
    target.mCampImageView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_imageView, "field 'mCampImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_name_textView, "field 'mNameTextView'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_info_item_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mInfo1TextView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_info1_textView, "field 'mInfo1TextView'", TextView.class);
    target.mInfo2TextView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_info2_textView, "field 'mInfo2TextView'", TextView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.camp_info_item_line_view, "field 'mLineView'");
    target.mScaleImageView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_scale_imageView, "field 'mScaleImageView'", ImageView.class);
    target.mScaleTextView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_scale_textView, "field 'mScaleTextView'", TextView.class);
    // The details text is looked up as a View for the click and then cast to TextView for the
    // field.
    view = Utils.findRequiredView(source, R.id.camp_info_item_see_details_textView, "field 'mSeeDetailsTextView' and method 'onClick'");
    target.mSeeDetailsTextView = Utils.castView(view, R.id.camp_info_item_see_details_textView, "field 'mSeeDetailsTextView'", TextView.class);
    seeDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dimension and km string are read after all views are bound, so the holder's constructor
    // can use them.
    Resources res = source.getContext().getResources();
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mKmStr = res.getString(R.string.km_str);
  }

  @Override
  public void unbind() {
    CampListInfoViewHolder target = this.target;
    // A second unbind throws, so the owner must call it exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCampInfoMainLayout = null;
    target.mScaleMainLayout = null;
    target.mCampImageView = null;
    target.mNameTextView = null;
    target.mRatingBar = null;
    target.mInfo1TextView = null;
    target.mInfo2TextView = null;
    target.mLineView = null;
    target.mScaleImageView = null;
    target.mScaleTextView = null;
    target.mSeeDetailsTextView = null;

    // Listeners are cleared so the views no longer call into the released holder.
    mainLayoutClickView.setOnClickListener(null);
    mainLayoutClickView = null;
    seeDetailsClickView.setOnClickListener(null);
    seeDetailsClickView = null;
  }
}
