/*
 * Connects MainActivity to the views of a layout tree and disconnects it again. The constructor
 * finds each required view under source and stores it in target's fields. It hooks the four radio
 * buttons to target.onRadioButtonChecked and target.onClick, hooks the plus button to
 * target.onClick, and reads two pixel sizes from resources. Views that carry listeners are also
 * kept in the binding's own fields. That lets unbind, which may run only once, clear their
 * listeners after target's fields are nulled.
 */
package com.altalia.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.ui.utils.CRadioButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private MainActivity target;

  /**
   * Holds the camper radio button so unbind can detach its listeners after target's field is
   * cleared; the next four view fields hold the camp, limo, mine and plus buttons the same way.
   */
  private View view2131429006;

  private View view2131429003;

  private View view2131429009;

  private View view2131429004;

  private View view2131429005;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the id is absent, or,
    // for the typed variant, when the view has a different class.
    target.menuViewStub = Utils.findRequiredViewAsType(source, R.id.main_bottom_menu_viewStub, "field 'menuViewStub'", ViewStub.class);
    target.uploadingLayout = Utils.findRequiredView(source, R.id.uploading_layout, "field 'uploadingLayout'");
    target.uploadTitleText = Utils.findRequiredViewAsType(source, R.id.upload_title_textView, "field 'uploadTitleText'", TextView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", ProgressBar.class);
    // One lookup serves a field and two handlers, so the description names all three for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.main_home_rv_camper_radioButton, "field 'camperRadioButton', method 'onRadioButtonChecked', and method 'onClick'");
    target.camperRadioButton = Utils.castView(view, R.id.main_home_rv_camper_radioButton, "field 'camperRadioButton'", CRadioButton.class);
    view2131429006 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonChecked(p0, p1);
      }
    });
    // The same view gets both listeners: a change of checked state calls onRadioButtonChecked and
    // a tap calls onClick. A tap that changes the checked state therefore reaches target through
    // both methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The camp, limo and mine buttons repeat the camper wiring, each with its own kept view field.
    view = Utils.findRequiredView(source, R.id.main_home_camp_radioButton, "field 'campRadioButton', method 'onRadioButtonChecked', and method 'onClick'");
    target.campRadioButton = Utils.castView(view, R.id.main_home_camp_radioButton, "field 'campRadioButton'", CRadioButton.class);
    view2131429003 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonChecked(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_limo_news_radioButton, "field 'limoRadioButton', method 'onRadioButtonChecked', and method 'onClick'");
    target.limoRadioButton = Utils.castView(view, R.id.main_limo_news_radioButton, "field 'limoRadioButton'", CRadioButton.class);
    view2131429009 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonChecked(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_home_mine_radioButton, "field 'mineRadioButton', method 'onRadioButtonChecked', and method 'onClick'");
    target.mineRadioButton = Utils.castView(view, R.id.main_home_mine_radioButton, "field 'mineRadioButton'", CRadioButton.class);
    view2131429004 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonChecked(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guideImage = Utils.findRequiredViewAsType(source, R.id.guide_image, "field 'guideImage'", ImageView.class);
    target.llMain = Utils.findRequiredView(source, R.id.llMain, "field 'llMain'");
    target.mCircularProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mCircularProgressBar'", CircularProgressBar.class);
    // The plus button has no field in MainActivity; the binding keeps the only reference, in
    // view2131429005, so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.main_home_plus_imageButton, "method 'onClick'");
    view2131429005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts a dimension to whole pixels for the current density; for
    // example, 10dp on a density-2.0 screen gives 20. These ints are set once, and unbind leaves
    // them as they are.
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize80 = res.getDimensionPixelSize(R.dimen.view_size_80);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Taking the reference and nulling this.target before clearing anything makes a second call
    // throw here rather than fail on the kept views, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuViewStub = null;
    target.uploadingLayout = null;
    target.uploadTitleText = null;
    target.progressText = null;
    target.uploadProgress = null;
    target.camperRadioButton = null;
    target.campRadioButton = null;
    target.limoRadioButton = null;
    target.mineRadioButton = null;
    target.guideImage = null;
    target.llMain = null;
    target.mCircularProgressBar = null;

    ((CompoundButton) view2131429006).setOnCheckedChangeListener(null);
    // Both the checked-change listener, cleared just before, and the click listener are removed,
    // since each anonymous listener keeps a reference to target.
    view2131429006.setOnClickListener(null);
    view2131429006 = null;
    ((CompoundButton) view2131429003).setOnCheckedChangeListener(null);
    view2131429003.setOnClickListener(null);
    view2131429003 = null;
    ((CompoundButton) view2131429009).setOnCheckedChangeListener(null);
    view2131429009.setOnClickListener(null);
    view2131429009 = null;
    ((CompoundButton) view2131429004).setOnCheckedChangeListener(null);
    view2131429004.setOnClickListener(null);
    view2131429004 = null;
    // The plus button only ever got a click listener, so that is the only one removed.
    view2131429005.setOnClickListener(null);
    view2131429005 = null;
  }
}
