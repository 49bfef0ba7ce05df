/*
 * Looks up the views of a MyArticleDraftActivity by resource id under a root view and assigns them
 * to the activity's fields. Clicks on five views (back, right text, select-all, delete and menu)
 * are routed through debouncing listeners to the same target.onViewClick, which tells them apart
 * by the view passed in. The constructor does all binding at once, and unbind reverses it. Each
 * binding object can be unbound only once.
 */
package com.altalia.home.mine;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class MyArticleDraftActivity_ViewBinding implements Unbinder {
  private MyArticleDraftActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener after the activity's
   * fields have been nulled.
   */
  private View backClickView;

  private View rightClickView;

  private View menuClickView;

  private View allChooseClickView;

  private View deleteClickView;

  public MyArticleDraftActivity_ViewBinding(MyArticleDraftActivity target) {
    // The default root is the window's decor view, so the content view must already be set;
    // otherwise findRequiredView throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  public MyArticleDraftActivity_ViewBinding(final MyArticleDraftActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast afterwards because the same instance needs both the typed
    // field and the click listener; the description string only appears in the error raised when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This id comes from the com.telnono.lib module's R class, not the app's, so it must exist in
    // that library's layout included here.
    target.titleText = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.title_text, "field 'titleText'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", CTextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.bottomDeleteLayout = Utils.findRequiredViewAsType(source, R.id.bottom_delete_layout, "field 'bottomDeleteLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.all_choose_view, "field 'allChooseView' and method 'onViewClick'");
    target.allChooseView = Utils.castView(view, R.id.all_choose_view, "field 'allChooseView'", TextView.class);
    allChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_view, "field 'deleteView' and method 'onViewClick'");
    target.deleteView = Utils.castView(view, R.id.delete_view, "field 'deleteView'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.articleEmptyLayout = Utils.findRequiredViewAsType(source, R.id.article_empty_layout, "field 'articleEmptyLayout'", RelativeLayout.class);
    target.noArticleText = Utils.findRequiredViewAsType(source, R.id.no_article_text, "field 'noArticleText'", TextView.class);
    target.newWriteArticle = Utils.findRequiredViewAsType(source, R.id.write_article_view, "field 'newWriteArticle'", Button.class);
    target.mTitleViewStub = Utils.findRequiredViewAsType(source, R.id.common_refresh_title_viewStub, "field 'mTitleViewStub'", ViewStub.class);
    // menu_text has no field on the activity; only its listener is bound, and menuClickView is the
    // sole reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.menu_text, "method 'onViewClick'");
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyArticleDraftActivity target = this.target;
    // Clearing this.target first makes a second unbind call fail fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleText = null;
    target.rightText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.bottomDeleteLayout = null;
    target.allChooseView = null;
    target.deleteView = null;
    target.articleEmptyLayout = null;
    target.noArticleText = null;
    target.newWriteArticle = null;
    target.mTitleViewStub = null;

    // The anonymous listeners capture the activity, so each one is removed to stop the views
    // keeping it reachable after unbind.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    allChooseClickView.setOnClickListener(null);
    allChooseClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
  }
}
