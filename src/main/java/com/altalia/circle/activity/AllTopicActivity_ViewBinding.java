/*
 * Binds the activity's annotated fields to views in its layout and wires three click listeners,
 * then releases them in unbind. The constructor looks up each required view by id in the given
 * source view, which is the window's decor view by default, casts it and assigns it to the target.
 * The my-topic, hot-topic and create text views also get a DebouncingOnClickListener that forwards
 * to target.onClick. It must run after the layout is set, and unbind may be called only once.
 */
package com.altalia.circle.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AllTopicActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private AllTopicActivity target;

  /**
   * The three clicked views are kept so unbind can detach their listeners.
   */
  private View view7f0b0526;

  private View view7f0b07b4;

  private View view7f0b0b15;

  public AllTopicActivity_ViewBinding(AllTopicActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllTopicActivity_ViewBinding(final AllTopicActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the field named in its message when the id is absent from the
    // layout.
    target.mTitleSearchViewStub = Utils.findRequiredViewAsType(source, R.id.title_search_viewStub, "field 'mTitleSearchViewStub'", ViewStub.class);
    target.mTopicRecyclerViewLayout = Utils.findRequiredView(source, R.id.topic_recyclerView_layout, "field 'mTopicRecyclerViewLayout'");
    target.mTopicTypeLayout = Utils.findRequiredView(source, R.id.topic_type_layout, "field 'mTopicTypeLayout'");
    view = Utils.findRequiredView(source, R.id.my_topic_textView, "field 'mMyTopicTextView' and method 'onClick'");
    target.mMyTopicTextView = Utils.castView(view, R.id.my_topic_textView, "field 'mMyTopicTextView'", TextView.class);
    view7f0b07b4 = view;
    // Clicks pass this debouncing listener before reaching the activity's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_topic_textView, "field 'mHotTopicTextView' and method 'onClick'");
    target.mHotTopicTextView = Utils.castView(view, R.id.hot_topic_textView, "field 'mHotTopicTextView'", TextView.class);
    view7f0b0526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mTopicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_recyclerView, "field 'mTopicRecyclerView'", RecyclerView.class);
    target.mTopicSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_search_recyclerView, "field 'mTopicSearchRecyclerView'", RecyclerView.class);
    target.mTopicCreateLayout = Utils.findRequiredView(source, R.id.topic_create_layout, "field 'mTopicCreateLayout'");
    view = Utils.findRequiredView(source, R.id.topic_create_textView, "field 'mTopicCreateTextView' and method 'onClick'");
    target.mTopicCreateTextView = Utils.castView(view, R.id.topic_create_textView, "field 'mTopicCreateTextView'", TextView.class);
    view7f0b0b15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Colors are resolved once from the source view's context and copied into the int fields.
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
  }

  @Override
  public void unbind() {
    AllTopicActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleSearchViewStub = null;
    target.mTopicRecyclerViewLayout = null;
    target.mTopicTypeLayout = null;
    target.mMyTopicTextView = null;
    target.mHotTopicTextView = null;
    target.mRefreshLayout = null;
    target.mTopicRecyclerView = null;
    target.mTopicSearchRecyclerView = null;
    target.mTopicCreateLayout = null;
    target.mTopicCreateTextView = null;

    // Clearing the listeners stops these views from holding references back to the activity.
    view7f0b07b4.setOnClickListener(null);
    view7f0b07b4 = null;
    view7f0b0526.setOnClickListener(null);
    view7f0b0526 = null;
    view7f0b0b15.setOnClickListener(null);
    view7f0b0b15 = null;
  }
}
