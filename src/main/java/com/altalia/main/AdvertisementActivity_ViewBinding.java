/*
 * The one-argument constructor binds against the activity's decor view; the other looks up each
 * view in the given root, stores it in the activity's field and sends taps on the ad image and
 * skip label to the activity's onClick. The clickable views are kept here too, so unbind can
 * detach their listeners.
 */
package com.altalia.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of AdvertisementActivity; unbind() clears them once.
 */
public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;
  private View viewadvertisementimageView;
  private View viewadvertisementskiptextView;

  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // The content view must be set before binding, since lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
    this.target = target;

    View view;
    target.mAdLabelImageView = Utils.findRequiredViewAsType(source, R.id.advertisement_label_imageView, "field 'mAdLabelImageView'", ImageView.class);
    // findRequiredView throws, naming the quoted field and method, when the layout lacks the id,
    // so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.advertisement_imageView, "field 'mAdImageView' and method 'onClick'");
    target.mAdImageView = Utils.castView(view, R.id.advertisement_imageView, "field 'mAdImageView'", ImageView.class);
    viewadvertisementimageView = view;
    // DebouncingOnClickListener drops a tap that follows the previous one too closely, before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertisement_skip_textView, "field 'mSkipTextView' and method 'onClick'");
    target.mSkipTextView = Utils.castView(view, R.id.advertisement_skip_textView, "field 'mSkipTextView'", TextView.class);
    viewadvertisementskiptextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisementActivity target = this.target;
    // target doubles as the bound flag: once it is null, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdLabelImageView = null;
    target.mAdImageView = null;
    target.mSkipTextView = null;
    viewadvertisementimageView.setOnClickListener(null);
    viewadvertisementimageView = null;
    viewadvertisementskiptextView.setOnClickListener(null);
    viewadvertisementskiptextView = null;
  }
}
