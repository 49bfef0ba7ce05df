/*
 * Binds CampAddSecondActivity's views, click handlers and resource values using ButterKnife, and
 * undoes the view part in unbind. The constructor finds each id under the source view and stores
 * the view in the activity's field. For views that get a listener, it also keeps a private
 * reference so unbind can detach it. Every click goes to target.onClick and all three day radio
 * buttons go to target.onCheckedChanged, so the activity must tell them apart by view id. unbind
 * may run only once; a second call throws.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class CampAddSecondActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CampAddSecondActivity target;

  /**
   * Kept only so unbind can remove the back image's listener; the activity has no field for this
   * view.
   */
  private View viewtitle_layout_left_imageView;

  /**
   * Each private view field mirrors a view that has a listener, so unbind can still reach it after
   * the matching target field has been nulled.
   */
  private View viewcamp_add_second_endTime_textView;

  private View viewcamp_add_second_startTime_textView;

  private View viewcamp_add_second_consumerPrice1_textView;

  private View viewcamp_add_second_consumerPrice2_textView;

  private View viewcamp_add_second_consumerPrice3_textView;

  private View viewcamp_add_second_person_average_textView;

  private View viewcamp_add_second_intro_content_textView;

  /**
   * The radio buttons are stored as plain View and cast to CompoundButton whenever the
   * checked-change listener is set or removed.
   */
  private View viewcamp_add_second_customDay_radioButton;

  private View viewcamp_add_second_everyDay_radioButton;

  private View viewcamp_add_second_workingDay_radioButton;

  /**
   * Runs on the main thread. source must contain every id below, or findRequiredView throws
   * IllegalStateException quoting the field description.
   */
  @UiThread
  public CampAddSecondActivity_ViewBinding(final CampAddSecondActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted description is included in the message.
    target.mCampNameTextView = Utils.findRequiredViewAsType(source, R.id.camp_add_second_name_textView, "field 'mCampNameTextView'", TextView.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.camp_add_second_name_editText, "field 'mNameEditText'", EditText.class);
    target.mCampAddressTextView = Utils.findRequiredViewAsType(source, R.id.camp_add_second_address_textView, "field 'mCampAddressTextView'", TextView.class);
    target.mAddressEditText = Utils.findRequiredViewAsType(source, R.id.camp_add_second_address_editText, "field 'mAddressEditText'", EditText.class);
    target.mCampScaleTextView = Utils.findRequiredViewAsType(source, R.id.camp_add_second_scale_textView, "field 'mCampScaleTextView'", TextView.class);
    target.mScaleLayout = Utils.findRequiredViewAsType(source, R.id.camp_add_second_scale_layout, "field 'mScaleLayout'", LinearLayout.class);
    target.mBaseServiceLayout = Utils.findRequiredViewAsType(source, R.id.camp_add_second_service_layout, "field 'mBaseServiceLayout'", LinearLayout.class);
    target.mFeatureServiceLayout = Utils.findRequiredViewAsType(source, R.id.camp_add_second_feature_service_layout, "field 'mFeatureServiceLayout'", LinearLayout.class);
    target.mCampImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_add_second_images_recyclerView, "field 'mCampImagesRecyclerView'", RecyclerView.class);
    // Looked up once as a plain View and then cast, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.camp_add_second_intro_content_textView, "field 'mIntroContentTextView' and method 'onClick'");
    target.mIntroContentTextView = Utils.castView(view, R.id.camp_add_second_intro_content_textView, "field 'mIntroContentTextView'", TextView.class);
    viewcamp_add_second_intro_content_textView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.camp_add_second_phone_editText, "field 'mPhoneEditText'", EditText.class);
    target.mWebSiteEditText = Utils.findRequiredViewAsType(source, R.id.camp_add_second_webSite_editText, "field 'mWebSiteEditText'", EditText.class);
    // Start time and end time share onClick with the other clickable views; the handler tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.camp_add_second_startTime_textView, "field 'mStartTimeTextView' and method 'onClick'");
    target.mStartTimeTextView = Utils.castView(view, R.id.camp_add_second_startTime_textView, "field 'mStartTimeTextView'", TextView.class);
    viewcamp_add_second_startTime_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camp_add_second_endTime_textView, "field 'mEndTimeTextView' and method 'onClick'");
    target.mEndTimeTextView = Utils.castView(view, R.id.camp_add_second_endTime_textView, "field 'mEndTimeTextView'", TextView.class);
    viewcamp_add_second_endTime_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the three price rows binds an image, a clickable text and a child layout; only the
    // text gets a listener.
    target.mConsumerPrice1ImageView = Utils.findRequiredViewAsType(source, R.id.camp_add_second_consumerPrice1_imageView, "field 'mConsumerPrice1ImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.camp_add_second_consumerPrice1_textView, "field 'mConsumerPrice1TextView' and method 'onClick'");
    target.mConsumerPrice1TextView = Utils.castView(view, R.id.camp_add_second_consumerPrice1_textView, "field 'mConsumerPrice1TextView'", TextView.class);
    viewcamp_add_second_consumerPrice1_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.mConsumerPrice1ChildLayout = Utils.findRequiredView(source, R.id.camp_add_second_consumerPrice1_child_layout, "field 'mConsumerPrice1ChildLayout'");
    target.mConsumerPrice2ImageView = Utils.findRequiredViewAsType(source, R.id.camp_add_second_consumerPrice2_imageView, "field 'mConsumerPrice2ImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.camp_add_second_consumerPrice2_textView, "field 'mConsumerPrice2TextView' and method 'onClick'");
    target.mConsumerPrice2TextView = Utils.castView(view, R.id.camp_add_second_consumerPrice2_textView, "field 'mConsumerPrice2TextView'", TextView.class);
    viewcamp_add_second_consumerPrice2_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mConsumerPrice2ChildLayout = Utils.findRequiredView(source, R.id.camp_add_second_consumerPrice2_child_layout, "field 'mConsumerPrice2ChildLayout'");
    target.mConsumerPrice3ImageView = Utils.findRequiredViewAsType(source, R.id.camp_add_second_consumerPrice3_imageView, "field 'mConsumerPrice3ImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.camp_add_second_consumerPrice3_textView, "field 'mConsumerPrice3TextView' and method 'onClick'");
    target.mConsumerPrice3TextView = Utils.castView(view, R.id.camp_add_second_consumerPrice3_textView, "field 'mConsumerPrice3TextView'", TextView.class);
    viewcamp_add_second_consumerPrice3_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mConsumerPrice3ChildLayout = Utils.findRequiredView(source, R.id.camp_add_second_consumerPrice3_child_layout, "field 'mConsumerPrice3ChildLayout'");
    // The person-average text is clickable, while the edit text next to it is bound as a field
    // only.
    view = Utils.findRequiredView(source, R.id.camp_add_second_person_average_textView, "field 'mPersonAverageTextView' and method 'onClick'");
    target.mPersonAverageTextView = Utils.castView(view, R.id.camp_add_second_person_average_textView, "field 'mPersonAverageTextView'", TextView.class);
    viewcamp_add_second_person_average_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPersonAverageEditText = Utils.findRequiredViewAsType(source, R.id.camp_add_second_person_average_editText, "field 'mPersonAverageEditText'", EditText.class);
    // The checked-change listener fires for both true and false changes, and the new state is
    // passed on as p1.
    view = Utils.findRequiredView(source, R.id.camp_add_second_everyDay_radioButton, "field 'mEveryDayRadioButton' and method 'onCheckedChanged'");
    target.mEveryDayRadioButton = Utils.castView(view, R.id.camp_add_second_everyDay_radioButton, "field 'mEveryDayRadioButton'", RadioButton.class);
    viewcamp_add_second_everyDay_radioButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // All three day buttons share onCheckedChanged, so the handler has to branch on the button
    // that changed.
    view = Utils.findRequiredView(source, R.id.camp_add_second_workingDay_radioButton, "field 'mWorkingDayRadioButton' and method 'onCheckedChanged'");
    target.mWorkingDayRadioButton = Utils.castView(view, R.id.camp_add_second_workingDay_radioButton, "field 'mWorkingDayRadioButton'", RadioButton.class);
    viewcamp_add_second_workingDay_radioButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.camp_add_second_customDay_radioButton, "field 'mCustomDayRadioButton' and method 'onCheckedChanged'");
    target.mCustomDayRadioButton = Utils.castView(view, R.id.camp_add_second_customDay_radioButton, "field 'mCustomDayRadioButton'", RadioButton.class);
    viewcamp_add_second_customDay_radioButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The rating bar and the loading view have no listeners; the activity reads them or shows them
    // directly.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_add_second_evaluate_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", CircularProgressBar.class);
    // A plain View again; only mWorkdayLayout is cast to LinearLayout.
    target.mWorkDayMainLayout = Utils.findRequiredView(source, R.id.camp_add_workDay_main_layout, "field 'mWorkDayMainLayout'");
    target.mWorkdayLayout = Utils.findRequiredViewAsType(source, R.id.camp_add_second_workingDay_layout, "field 'mWorkdayLayout'", LinearLayout.class);
    // Bound for its listener only; the description names just the method, because the activity has
    // no field for this view.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resource values are read once here and copied into fields, so they do not follow later
    // configuration changes unless the binding is created again.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
    target.mBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mLightGray1Color = ContextCompat.getColor(context, R.color.colorLightGray1);
    target.mColonStr = res.getString(R.string.colon_str);
    // An integer resource copied into mMaxImageCount.
    target.mMaxImageCount = res.getInteger(R.integer.max_image_selected);
    // getDimensionPixelSize converts to whole pixels and rounds, so a non-zero dimension is never
    // less than 1 pixel.
    target.mDrawablePadding = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
    target.standardTitleSize = res.getDimensionPixelSize(R.dimen.standard_title_size);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the remaining clearing use it after this.target has been
    // nulled.
    CampAddSecondActivity target = this.target;
    // A second unbind finds target null and throws instead of dereferencing views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its view references; the colour, string and size
    // fields set in the constructor are left as they are.
    target.mCampNameTextView = null;
    target.mNameEditText = null;
    target.mCampAddressTextView = null;
    target.mAddressEditText = null;
    target.mCampScaleTextView = null;
    target.mScaleLayout = null;
    target.mBaseServiceLayout = null;
    target.mFeatureServiceLayout = null;
    target.mCampImagesRecyclerView = null;
    target.mIntroContentTextView = null;
    target.mPhoneEditText = null;
    target.mWebSiteEditText = null;
    target.mStartTimeTextView = null;
    target.mEndTimeTextView = null;
    target.mConsumerPrice1ImageView = null;
    target.mConsumerPrice1TextView = null;
    target.mConsumerPrice1ChildLayout = null;
    target.mConsumerPrice2ImageView = null;
    target.mConsumerPrice2TextView = null;
    target.mConsumerPrice2ChildLayout = null;
    target.mConsumerPrice3ImageView = null;
    target.mConsumerPrice3TextView = null;
    target.mConsumerPrice3ChildLayout = null;
    target.mPersonAverageTextView = null;
    target.mPersonAverageEditText = null;
    target.mEveryDayRadioButton = null;
    target.mWorkingDayRadioButton = null;
    target.mCustomDayRadioButton = null;
    target.mRatingBar = null;
    target.mLoadingView = null;
    target.mWorkDayMainLayout = null;
    target.mWorkdayLayout = null;

    // Each listener is removed from the view itself, because the listener keeps the activity
    // reachable through the captured target.
    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;

    viewcamp_add_second_endTime_textView.setOnClickListener(null);
    viewcamp_add_second_endTime_textView = null;

    viewcamp_add_second_startTime_textView.setOnClickListener(null);
    viewcamp_add_second_startTime_textView = null;

    viewcamp_add_second_consumerPrice1_textView.setOnClickListener(null);
    viewcamp_add_second_consumerPrice1_textView = null;

    viewcamp_add_second_consumerPrice2_textView.setOnClickListener(null);
    viewcamp_add_second_consumerPrice2_textView = null;

    viewcamp_add_second_consumerPrice3_textView.setOnClickListener(null);
    viewcamp_add_second_consumerPrice3_textView = null;

    viewcamp_add_second_person_average_textView.setOnClickListener(null);
    viewcamp_add_second_person_average_textView = null;

    viewcamp_add_second_intro_content_textView.setOnClickListener(null);
    viewcamp_add_second_intro_content_textView = null;

    ((CompoundButton) viewcamp_add_second_customDay_radioButton).setOnCheckedChangeListener(null);
    // The radio buttons lose their checked-change listener in the same way, using the same cast as
    // when they were bound.
    viewcamp_add_second_customDay_radioButton = null;

    ((CompoundButton) viewcamp_add_second_everyDay_radioButton).setOnCheckedChangeListener(null);
    viewcamp_add_second_everyDay_radioButton = null;

    ((CompoundButton) viewcamp_add_second_workingDay_radioButton).setOnCheckedChangeListener(null);
    viewcamp_add_second_workingDay_radioButton = null;
  }
}
