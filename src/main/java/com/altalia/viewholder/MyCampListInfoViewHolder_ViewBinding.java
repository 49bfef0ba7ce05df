/*
 * Binds a MyCampListInfoViewHolder to a camp card layout that uses the same ids as
 * CampInfoViewHolder's. Ten views go to its fields, the details text and the main layout both send
 * clicks to its onClick, and green, red and a margin size are read from resources. Unlike
 * CampInfoViewHolder's binding, the main layout is only a click source here and not a field.
 * unbind nulls the ten view fields and then detaches both listeners; the colour and margin ints
 * are left in place.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class MyCampListInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private MyCampListInfoViewHolder target;

  /**
   * Held only so unbind can remove the details text's listener.
   */
  private View viewcamp_info_item_see_details_textView;

  /**
   * Held only so unbind can remove the main layout's listener.
   */
  private View viewcamp_info_main_layout;

  @UiThread
  public MyCampListInfoViewHolder_ViewBinding(final MyCampListInfoViewHolder target, View source) {
    this.target = target;

    // view is reused for each lookup that also needs a click listener.
    View view;
    target.mScaleMainLayout = Utils.findRequiredView(source, R.id.camp_info_item_scale_main_layout, "field 'mScaleMainLayout'");
    target.mCampImageView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_imageView, "field 'mCampImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_name_textView, "field 'mNameTextView'", TextView.class);
    target.mInfo1TextView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_info1_textView, "field 'mInfo1TextView'", TextView.class);
    target.mInfo2TextView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_info2_textView, "field 'mInfo2TextView'", TextView.class);
    target.mScaleImageView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_scale_imageView, "field 'mScaleImageView'", ImageView.class);
    target.mScaleTextView = Utils.findRequiredViewAsType(source, R.id.camp_info_item_scale_textView, "field 'mScaleTextView'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_info_item_ratingBar, "field 'mRatingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.camp_info_item_see_details_textView, "field 'mSeeDetailsTextView' and method 'onClick'");
    target.mSeeDetailsTextView = Utils.castView(view, R.id.camp_info_item_see_details_textView, "field 'mSeeDetailsTextView'", TextView.class);
    viewcamp_info_item_see_details_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLineView = Utils.findRequiredView(source, R.id.camp_info_item_line_view, "field 'mLineView'");
    // This description names only the method, as no field takes the main layout view.
    view = Utils.findRequiredView(source, R.id.camp_info_main_layout, "method 'onClick'");
    viewcamp_info_main_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor gives resolved ARGB ints, so the holder stores colours rather than
    // resource ids.
    target.mGreenColor = ContextCompat.getColor(context, R.color.colorGreen);
    target.mRedColor = ContextCompat.getColor(context, R.color.colorRed);
    // mSMargin uses the same standard_margin dimension as viewSize16 in CampInfoViewHolder's
    // binding.
    target.mSMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    MyCampListInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScaleMainLayout = null;
    target.mCampImageView = null;
    target.mNameTextView = null;
    target.mInfo1TextView = null;
    target.mInfo2TextView = null;
    target.mScaleImageView = null;
    target.mScaleTextView = null;
    target.mRatingBar = null;
    target.mSeeDetailsTextView = null;
    target.mLineView = null;

    // Listeners are removed so a later click on either view cannot reach the released holder.
    viewcamp_info_item_see_details_textView.setOnClickListener(null);
    viewcamp_info_item_see_details_textView = null;

    viewcamp_info_main_layout.setOnClickListener(null);
    viewcamp_info_main_layout = null;
  }
}
