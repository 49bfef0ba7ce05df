/*
 * Connects a PublishDynamicsNewActivity to its layout. The constructor finds each view by id and
 * stores it in the activity's fields, hooks ten clickable views to the activity's single onClick,
 * and reads colors, pixel sizes and an integer limit from resources into the activity. unbind
 * reverses this: it clears the activity's view fields, removes each click listener and drops every
 * reference it kept. The constructor must run after the activity's content view is set, because
 * every lookup is required and fails if the id is absent. unbind may run only once per binding.
 */
package com.altalia.circle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bobomee.android.mentions.edit.MentionEditText;
import com.altalia.main.R;

public class PublishDynamicsNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PublishDynamicsNewActivity target;

  /**
   * Clickable views are kept in these fields so unbind can still reach them to remove their
   * listeners. This includes the four that have no field on the activity.
   */
  private View circleSelectedTextViewRef;

  private View circleSelectedResultTextViewRef;

  private View topicSelectedTextViewRef;

  private View topicSelectedResultTextViewRef;

  private View locationSelectedTextViewRef;

  private View addTopicImageViewRef;

  private View addLocationImageRef;

  private View addAitImageRef;

  private View videoDeleteImageViewRef;

  private View topicHintOkTextViewRef;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window's view
   * tree.
   */
  public PublishDynamicsNewActivity_ViewBinding(PublishDynamicsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishDynamicsNewActivity_ViewBinding(final PublishDynamicsNewActivity target,
      View source) {
    this.target = target;

    // Each findRequiredView call throws an exception naming the field when the id is missing. The
    // AsType variants also fail when the view is not of the given class, so a layout change shows
    // up here rather than as a later null.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.publish_root_view, "field 'mRootView'", RelativeLayout.class);
    target.mTitleDraftViewStub = Utils.findRequiredViewAsType(source, R.id.title_draft_viewStub, "field 'mTitleDraftViewStub'", ViewStub.class);
    target.mPublishDynamicsEditText = Utils.findRequiredViewAsType(source, R.id.publish_dynamics_editText, "field 'mPublishDynamicsEditText'", MentionEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.publish_dynamics_images_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPublishVideoLayout = Utils.findRequiredView(source, R.id.publish_video_layout, "field 'mPublishVideoLayout'");
    target.mPublishVideoPosterImageView = Utils.findRequiredViewAsType(source, R.id.publish_video_poster_imageView, "field 'mPublishVideoPosterImageView'", ImageView.class);
    target.mFunctionLayout = Utils.findRequiredView(source, R.id.function_layout, "field 'mFunctionLayout'");
    target.mTopicHintLayout = Utils.findRequiredView(source, R.id.topic_hint_layout, "field 'mTopicHintLayout'");
    // One local is reused for every clickable view. It is cast into the activity field where there
    // is one, and saved in a Ref field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.publish_dynamics_new_circle_selected_textView, "field 'mCircleSelectedTextView' and method 'onClick'");
    target.mCircleSelectedTextView = Utils.castView(view, R.id.publish_dynamics_new_circle_selected_textView, "field 'mCircleSelectedTextView'", TextView.class);
    circleSelectedTextViewRef = view;
    // Every listener forwards to the activity's single onClick with the clicked view, so onClick
    // has to tell them apart by view id. DebouncingOnClickListener uses a flag shared by all such
    // listeners and ignores further clicks until the main thread handles its next message, so a
    // double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_dynamics_new_circle_selected_result_textView, "field 'mCircleSelectedResultTextView' and method 'onClick'");
    target.mCircleSelectedResultTextView = Utils.castView(view, R.id.publish_dynamics_new_circle_selected_result_textView, "field 'mCircleSelectedResultTextView'", TextView.class);
    circleSelectedResultTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_dynamics_new_topic_selected_textView, "field 'mTopicSelectedTextView' and method 'onClick'");
    target.mTopicSelectedTextView = Utils.castView(view, R.id.publish_dynamics_new_topic_selected_textView, "field 'mTopicSelectedTextView'", TextView.class);
    topicSelectedTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_dynamics_new_topic_selected_result_textView, "field 'mTopicSelectedResultTextView' and method 'onClick'");
    target.mTopicSelectedResultTextView = Utils.castView(view, R.id.publish_dynamics_new_topic_selected_result_textView, "field 'mTopicSelectedResultTextView'", TextView.class);
    topicSelectedResultTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_dynamics_new_location_selected_textView, "field 'mLocationSelectedTextView' and method 'onClick'");
    target.mLocationSelectedTextView = Utils.castView(view, R.id.publish_dynamics_new_location_selected_textView, "field 'mLocationSelectedTextView'", TextView.class);
    locationSelectedTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is stored as a plain View, so no cast check is made for it.
    view = Utils.findRequiredView(source, R.id.publish_add_topic_image, "field 'mAddTopicView' and method 'onClick'");
    target.mAddTopicView = view;
    addTopicImageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only wired for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.publish_add_location_image, "method 'onClick'");
    addLocationImageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_add_ait_image, "method 'onClick'");
    addAitImageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_video_delete_imageView, "method 'onClick'");
    videoDeleteImageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_hint_ok_textView, "method 'onClick'");
    topicHintOkTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resource values are read once at bind time. Colors go through ContextCompat so they resolve
    // on every API level, and getDimensionPixelSize turns each dimension into a whole pixel count
    // for the current screen density.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
    target.colorBlue2 = ContextCompat.getColor(context, R.color.colorBlue2);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    // This dimension comes from a separate library module's R class, not the app's.
    target.viewSize8 = res.getDimensionPixelSize(com.telnono.lib.R.dimen.qb_px_12_fang);
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize72 = res.getDimensionPixelSize(R.dimen.user_avatar_bigger_size);
    // mMaxImageCount comes from an integer resource, so the limit can differ per resource
    // configuration without a code change.
    target.mMaxImageCount = res.getInteger(R.integer.max_image_selected);
  }

  @Override
  public void unbind() {
    PublishDynamicsNewActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the color, size and count values stay on the activity.
    target.mRootView = null;
    target.mTitleDraftViewStub = null;
    target.mPublishDynamicsEditText = null;
    target.mRecyclerView = null;
    target.mPublishVideoLayout = null;
    target.mPublishVideoPosterImageView = null;
    target.mFunctionLayout = null;
    target.mTopicHintLayout = null;
    target.mCircleSelectedTextView = null;
    target.mCircleSelectedResultTextView = null;
    target.mTopicSelectedTextView = null;
    target.mTopicSelectedResultTextView = null;
    target.mLocationSelectedTextView = null;
    target.mAddTopicView = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // activity, and would otherwise keep it reachable through any view that outlives the binding.
    circleSelectedTextViewRef.setOnClickListener(null);
    circleSelectedTextViewRef = null;
    circleSelectedResultTextViewRef.setOnClickListener(null);
    circleSelectedResultTextViewRef = null;
    topicSelectedTextViewRef.setOnClickListener(null);
    topicSelectedTextViewRef = null;
    topicSelectedResultTextViewRef.setOnClickListener(null);
    topicSelectedResultTextViewRef = null;
    locationSelectedTextViewRef.setOnClickListener(null);
    locationSelectedTextViewRef = null;
    addTopicImageViewRef.setOnClickListener(null);
    addTopicImageViewRef = null;
    addLocationImageRef.setOnClickListener(null);
    addLocationImageRef = null;
    addAitImageRef.setOnClickListener(null);
    addAitImageRef = null;
    videoDeleteImageViewRef.setOnClickListener(null);
    videoDeleteImageViewRef = null;
    topicHintOkTextViewRef.setOnClickListener(null);
    topicHintOkTextViewRef = null;
  }
}
