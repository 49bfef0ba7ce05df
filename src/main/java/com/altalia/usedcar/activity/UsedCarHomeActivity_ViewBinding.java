/*
 * Connects UsedCarHomeActivity to its layout. The constructor finds each required view under
 * source, casts it to the field's type and stores it on the activity. Clicks on the location,
 * price and level choosers, the title's left image and the publish text all go to the one
 * onViewClick. Two colors are also read into the activity's fields through the source's context.
 * Views with listeners are kept in fields so unbind() can detach them; unbind() nulls every bound
 * field and works only once.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class UsedCarHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private UsedCarHomeActivity target;

  private View viewtitle_layout_left_imageView;

  private View viewchoose_price;

  private View viewchoose_level;

  private View viewchoose_location;

  private View viewpublish_used_car_textView;

  /**
   * Source is the root of every lookup. A missing id or a view of the wrong type makes Utils
   * throw, and the quoted field or method text names what was expected in that error.
   */
  @UiThread
  public UsedCarHomeActivity_ViewBinding(final UsedCarHomeActivity target, View source) {
    this.target = target;

    View view;
    // This id is taken from com.telnono.lib.R, not from com.altalia.main.R like the rest of the
    // ids here.
    target.mRootView = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", CircularProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    // Kept as a plain View, so no cast is made and any view type fits.
    target.usedCarTrackMatteView = Utils.findRequiredView(source, R.id.used_car_track_matte_view, "field 'usedCarTrackMatteView'");
    // For a field that also gets a click, one lookup serves both: the view is found once, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.choose_location, "field 'chooseLocation' and method 'onViewClick'");
    target.chooseLocation = Utils.castView(view, R.id.choose_location, "field 'chooseLocation'", TextView.class);
    viewchoose_location = view;
    // The listener calls the target captured as final in this constructor, so it keeps a reference
    // to the activity until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_price, "field 'choosePrice' and method 'onViewClick'");
    target.choosePrice = Utils.castView(view, R.id.choose_price, "field 'choosePrice'", TextView.class);
    viewchoose_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_level, "field 'chooseLevel' and method 'onViewClick'");
    target.chooseLevel = Utils.castView(view, R.id.choose_level, "field 'chooseLevel'", TextView.class);
    viewchoose_level = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "field 'leftView' and method 'onViewClick'");
    target.leftView = Utils.castView(view, R.id.title_layout_left_imageView, "field 'leftView'", ImageView.class);
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleView'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.publish_used_car_textView, "field 'mPublishCarTextView' and method 'onViewClick'");
    target.mPublishCarTextView = Utils.castView(view, R.id.publish_used_car_textView, "field 'mPublishCarTextView'", TextView.class);
    viewpublish_used_car_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Colors are resolved against the source view's context, so they follow that context's theme
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.colorLightRed = ContextCompat.getColor(context, R.color.colorLightRed);
  }

  @Override
  public void unbind() {
    UsedCarHomeActivity target = this.target;
    // Target is cleared before the fields, so any second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mLoadingView = null;
    target.mRecyclerView = null;
    target.usedCarTrackMatteView = null;
    target.chooseLocation = null;
    target.choosePrice = null;
    target.chooseLevel = null;
    target.leftView = null;
    target.titleView = null;
    target.mPublishCarTextView = null;

    // Removing each listener drops the anonymous listener, which holds the activity, before the
    // view reference is cleared.
    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;

    viewchoose_price.setOnClickListener(null);
    viewchoose_price = null;

    viewchoose_level.setOnClickListener(null);
    viewchoose_level = null;

    viewchoose_location.setOnClickListener(null);
    viewchoose_location = null;

    viewpublish_used_car_textView.setOnClickListener(null);
    viewpublish_used_car_textView = null;
  }
}
