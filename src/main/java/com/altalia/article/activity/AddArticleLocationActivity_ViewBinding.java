/*
 * Looks up the views of AddArticleLocationActivity by id inside a root view and stores them in the
 * activity's fields. It also routes clicks on seven of those views to the activity's single
 * onViewClick handler. The one-argument constructor uses the window's decor view as the root, so
 * it can only find views once the activity's content view is in place. Each clickable view is also
 * kept in a private field of this class so that unbind can remove its listener after the
 * activity's fields are cleared. unbind may run only once, and it also ends the binding's link to
 * the activity.
 */
package com.altalia.article.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class AddArticleLocationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private AddArticleLocationActivity target;

  /**
   * Clickable views are kept here as well as in the activity's fields because unbind nulls those
   * fields before it removes the listeners.
   */
  private View ivBackView;
  private View cancelSearchView;
  private View dragDeleteView;
  private View searchOkView;
  private View ivLocationMyselfView;
  private View ivLocationWriteView;
  private View writeLocationOkView;

  @UiThread
  public AddArticleLocationActivity_ViewBinding(AddArticleLocationActivity target) {
    // Searches the whole window, so a required id that is missing from the layout makes
    // findRequiredView throw here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddArticleLocationActivity_ViewBinding(final AddArticleLocationActivity target, View source) {
    this.target = target;

    // Temporary that keeps the view found by findRequiredView, so the same view can be cast into
    // the activity's field and also get the click listener.
    View view;
    // castView checks that the view has the expected class, and the description string names the
    // field and method in the error if the lookup or cast fails.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All seven listeners call the same onViewClick, which has to tell the views apart by p0.
        target.onViewClick(p0);
      }
    });
    // Views without click handlers are bound by type only and are not kept in this class, because
    // there is no listener to detach.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.cancelSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onViewClick'"), R.id.cancel_search, "field 'cancelSearch'", CTextView.class);
    cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.dragHintLayout = Utils.findRequiredViewAsType(source, R.id.drag_hint_layout, "field 'dragHintLayout'", RelativeLayout.class);
    target.dragDelete = Utils.castView(view = Utils.findRequiredView(source, R.id.drag_delete, "field 'dragDelete' and method 'onViewClick'"), R.id.drag_delete, "field 'dragDelete'", ImageView.class);
    dragDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.inputList = Utils.findRequiredViewAsType(source, R.id.inputList, "field 'inputList'", ListView.class);
    target.searchOk = Utils.castView(view = Utils.findRequiredView(source, R.id.search_ok, "field 'searchOk' and method 'onViewClick'"), R.id.search_ok, "field 'searchOk'", Button.class);
    searchOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.showLocationLayout = Utils.findRequiredViewAsType(source, R.id.show_location_layout, "field 'showLocationLayout'", RelativeLayout.class);
    target.showLocationEdit = Utils.findRequiredViewAsType(source, R.id.show_location_edit, "field 'showLocationEdit'", EditText.class);
    // This id comes from com.telnono.lib.R, not the app's R, so the layout has to include a view with
    // the library's line id.
    target.line = Utils.findRequiredView(source, com.telnono.lib.R.id.line, "field 'line'");
    target.ivLocationMyself = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_location_myself, "field 'ivLocationMyself' and method 'onViewClick'"), R.id.iv_location_myself, "field 'ivLocationMyself'", ImageView.class);
    ivLocationMyselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivLocationWrite = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_location_write, "field 'ivLocationWrite' and method 'onViewClick'"), R.id.iv_location_write, "field 'ivLocationWrite'", ImageView.class);
    ivLocationWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.writeLocationOk = Utils.castView(view = Utils.findRequiredView(source, R.id.write_location_ok, "field 'writeLocationOk' and method 'onViewClick'"), R.id.write_location_ok, "field 'writeLocationOk'", Button.class);
    writeLocationOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Resolved once from the root view's context into an int, so unbind has nothing to clear for
    // it.
    target.mTransparentColor = ContextCompat.getColor(source.getContext(), R.color.colorTransparent);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddArticleLocationActivity target = this.target;
    // Calling unbind a second time fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mMapView = null;
    target.searchEdit = null;
    target.cancelSearch = null;
    target.dragHintLayout = null;
    target.dragDelete = null;
    target.inputList = null;
    target.searchOk = null;
    target.showLocationLayout = null;
    target.showLocationEdit = null;
    target.line = null;
    target.ivLocationMyself = null;
    target.ivLocationWrite = null;
    target.writeLocationOk = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
    dragDeleteView.setOnClickListener(null);
    dragDeleteView = null;
    searchOkView.setOnClickListener(null);
    searchOkView = null;
    ivLocationMyselfView.setOnClickListener(null);
    ivLocationMyselfView = null;
    ivLocationWriteView.setOnClickListener(null);
    ivLocationWriteView = null;
    writeLocationOkView.setOnClickListener(null);
    writeLocationOkView = null;
  }
}
