/*
 * Connects WriteArticleActivity to its layout. The constructor looks up the header views, the
 * list, the tool scroll row and the draft bar, and routes eleven clickable views to onViewClick.
 * The eight editor tool buttons get only a listener, not a field in the activity. It also reads
 * the image limit from resources. unbind() clears the fields and listeners once, and a second call
 * throws.
 */
package com.altalia.article.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class WriteArticleActivity_ViewBinding implements Unbinder {
  private WriteArticleActivity target;

  /**
   * This field and the ten below it keep each clickable view so that unbind() can remove its
   * listener; for the tool buttons, they are the only reference kept.
   */
  private View viewiv_back;

  private View viewtitle_next;

  private View viewbtn_image;

  private View viewbtn_video;

  private View viewbtn_heading;

  private View viewbtn_block_quote;

  private View viewbtn_location;

  private View viewbtn_vehicle;

  private View viewbtn_camps;

  private View viewbtn_line;

  private View viewsave_draft;

  @UiThread
  public WriteArticleActivity_ViewBinding(final WriteArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks that the view exists, and castView then checks its type, so a layout
    // change fails here with the field or method named.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewiv_back = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so one
    // double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_next, "field 'titleNext' and method 'onViewClick'");
    target.titleNext = Utils.castView(view, R.id.title_next, "field 'titleNext'", TextView.class);
    viewtitle_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These three views are only looked up; no click is routed from them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.functionScroll = Utils.findRequiredViewAsType(source, R.id.function_scroll, "field 'functionScroll'", HorizontalScrollView.class);
    target.saveDraftLayout = Utils.findRequiredViewAsType(source, R.id.save_draft_layout, "field 'saveDraftLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_draft, "field 'saveDraft' and method 'onViewClick'");
    target.saveDraft = Utils.castView(view, R.id.save_draft, "field 'saveDraft'", CTextView.class);
    viewsave_draft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The tool buttons from here on are found by id with no field in the activity, so onViewClick
    // must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_image, "method 'onViewClick'");
    viewbtn_image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "method 'onViewClick'");
    viewbtn_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_heading, "method 'onViewClick'");
    viewbtn_heading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_block_quote, "method 'onViewClick'");
    viewbtn_block_quote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClick'");
    viewbtn_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vehicle, "method 'onViewClick'");
    viewbtn_vehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camps, "method 'onViewClick'");
    viewbtn_camps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_line, "method 'onViewClick'");
    viewbtn_line = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The image limit is an integer resource read once; unbind() leaves it in place, since it
    // holds no view.
    target.mMaxImageCount = res.getInteger(R.integer.max_image_essay_select);
  }

  @Override
  public void unbind() {
    WriteArticleActivity target = this.target;
    // The target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleNext = null;
    target.mRecyclerView = null;
    target.functionScroll = null;
    target.saveDraftLayout = null;
    target.saveDraft = null;

    // Detaching the listeners drops their references to the activity; the tool buttons can be
    // reached only through these fields.
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;

    viewtitle_next.setOnClickListener(null);
    viewtitle_next = null;

    viewbtn_image.setOnClickListener(null);
    viewbtn_image = null;

    viewbtn_video.setOnClickListener(null);
    viewbtn_video = null;

    viewbtn_heading.setOnClickListener(null);
    viewbtn_heading = null;

    viewbtn_block_quote.setOnClickListener(null);
    viewbtn_block_quote = null;

    viewbtn_location.setOnClickListener(null);
    viewbtn_location = null;

    viewbtn_vehicle.setOnClickListener(null);
    viewbtn_vehicle = null;

    viewbtn_camps.setOnClickListener(null);
    viewbtn_camps = null;

    viewbtn_line.setOnClickListener(null);
    viewbtn_line = null;

    viewsave_draft.setOnClickListener(null);
    viewsave_draft = null;
  }
}
