/*
 * Wires a MyArticleActivity to its layout views: the constructor looks up each required view by
 * id, stores it in the matching activity field, and gives the clickable ones debounced listeners
 * that all forward to target.onViewClick. Views that get a listener are also kept in this object's
 * own fields so that unbind can detach them later. unbind must come after binding and may run only
 * once, because it nulls the activity's view fields, the stored views and their listeners.
 */
package com.altalia.home.mine;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.ui.utils.CTextView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.telnono.lib.R;

public class MyArticleActivity_ViewBinding implements Unbinder {
  private MyArticleActivity target;

  /**
   * Each of these six fields holds a view that received a click listener and is kept only so
   * unbind can clear that listener.
   */
  private View rightTextView;

  private View menuTextView;

  private View allChooseViewView;

  private View deleteViewView;

  private View newWriteArticleView;

  private View ivBackView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups throw.
   */
  public MyArticleActivity_ViewBinding(MyArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyArticleActivity_ViewBinding(final MyArticleActivity target, View source) {
    this.target = target;

    // The title id comes from com.telnono.lib.R while every other id comes from
    // com.altalia.main.R; findRequiredViewAsType throws if the view is missing or has another
    // type.
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'TitleText'", CTextView.class);
    View view;
    // A view that is both a field and a click target is found once, cast into its field,
    // remembered for unbind, then given its listener.
    view = Utils.findRequiredView(source, com.altalia.main.R.id.right_text, "field 'rightText' and method 'onViewClick'");
    target.rightText = Utils.castView(view, com.altalia.main.R.id.right_text, "field 'rightText'", CTextView.class);
    rightTextView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.altalia.main.R.id.menu_text, "field 'menuText' and method 'onViewClick'");
    target.menuText = Utils.castView(view, com.altalia.main.R.id.menu_text, "field 'menuText'", CTextView.class);
    menuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bottomDeleteLayout = Utils.findRequiredViewAsType(source, com.altalia.main.R.id.bottom_delete_layout, "field 'bottomDeleteLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.altalia.main.R.id.all_choose_view, "field 'allChooseView' and method 'onViewClick'");
    target.allChooseView = Utils.castView(view, com.altalia.main.R.id.all_choose_view, "field 'allChooseView'", TextView.class);
    allChooseViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.altalia.main.R.id.delete_view, "field 'deleteView' and method 'onViewClick'");
    target.deleteView = Utils.castView(view, com.altalia.main.R.id.delete_view, "field 'deleteView'", TextView.class);
    deleteViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.altalia.main.R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.altalia.main.R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.articleEmptyLayout = Utils.findRequiredViewAsType(source, com.altalia.main.R.id.article_empty_layout, "field 'articleEmptyLayout'", RelativeLayout.class);
    target.noArticleText = Utils.findRequiredViewAsType(source, com.altalia.main.R.id.no_article_text, "field 'noArticleText'", TextView.class);
    view = Utils.findRequiredView(source, com.altalia.main.R.id.write_article_view, "field 'newWriteArticle' and method 'onViewClick'");
    target.newWriteArticle = Utils.castView(view, com.altalia.main.R.id.write_article_view, "field 'newWriteArticle'", Button.class);
    newWriteArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitleViewStub = Utils.findRequiredViewAsType(source, com.altalia.main.R.id.common_refresh_title_viewStub, "field 'mTitleViewStub'", ViewStub.class);
    // iv_back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, com.altalia.main.R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second call fails the null
    // check and throws instead of clearing twice.
    MyArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.rightText = null;
    target.menuText = null;
    target.bottomDeleteLayout = null;
    target.allChooseView = null;
    target.deleteView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.articleEmptyLayout = null;
    target.noArticleText = null;
    target.newWriteArticle = null;
    target.mTitleViewStub = null;

    // The listeners capture target, so they are detached before the view references are dropped;
    // otherwise the views would still reach the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    menuTextView.setOnClickListener(null);
    menuTextView = null;
    allChooseViewView.setOnClickListener(null);
    allChooseViewView = null;
    deleteViewView.setOnClickListener(null);
    deleteViewView = null;
    newWriteArticleView.setOnClickListener(null);
    newWriteArticleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
