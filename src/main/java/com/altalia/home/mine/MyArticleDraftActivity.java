/*
 * Shows the locally stored article drafts in a list and lets the user open, delete or bulk-delete
 * them. refreshArticleListData reads drafts from ArticleHelper into draftBeans, which initData
 * hands to the nested adapter. Tapping a row opens WriteArticleActivity and records that row so
 * onResume can re-sync it from storage. A manage mode, toggled by right_text, shows check marks on
 * every row, disables pull-to-refresh and reveals a bottom bar whose select-all and delete buttons
 * work on articleIdList, the current selection. Pressing back clears every row's check flags and
 * writes the list back to storage.
 */
package com.altalia.home.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.article.activity.WriteArticleActivity;
import com.altalia.article.adapter.OnRecycleItemClickListener;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.ui.BaseActivity;
import com.altalia.db.bean.ArticleDraftBean;
import com.altalia.db.helper.ArticleHelper;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.response.article.ArticleBean;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.MyArticleDraftViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyArticleDraftActivity extends BaseActivity implements OnRecycleItemClickListener {
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mRefreshLayout;

  @BindView(com.telnono.lib.R.id.title_text)
  CTextView titleText;
  @BindView(R.id.right_text)
  CTextView rightText;
  @BindView(R.id.bottom_delete_layout)
  RelativeLayout bottomDeleteLayout;
  @BindView(R.id.all_choose_view)
  TextView allChooseView;
  @BindView(R.id.delete_view)
  TextView deleteView;
  @BindView(R.id.no_article_text)
  TextView noArticleText;
  @BindView(R.id.write_article_view)
  Button newWriteArticle;
  @BindView(R.id.common_refresh_title_viewStub)
  ViewStub mTitleViewStub;
  @BindView(R.id.article_empty_layout)
  RelativeLayout articleEmptyLayout;

  /**
   * True while manage mode is on; decides whether a right_text click enters or leaves it.
   */
  private boolean isShowCheckView;

  /**
   * Selected drafts, changed by long clicks, select-all and the clearing paths, and kept in step
   * with positionList; isSelectAll compares the size of this list with the adapter's row count.
   */
  ArrayList<ArticleDraftBean> articleIdList;
  ArrayList<Integer> positionList;
  private ArrayList<ArticleDraftBean> draftBeans = new ArrayList<>();

  /**
   * Row and draft id of the last opened draft; -1 in either means onResume has nothing to re-sync.
   */
  private int onClickPosition = -1;
  private long onClickId = -1;

  @Override
  public int getLayoutContentId() {
    return R.layout.activity_my_article_draft;
  }

  @Override
  public void initView() {
    titleText.setText(R.string.drafts_str);
    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    rightText.setText(R.string.manager_str);
    // Centers the empty-state text in its parent; the cast requires that parent to be a
    // RelativeLayout.
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) noArticleText.getLayoutParams();
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    noArticleText.setLayoutParams(layoutParams);
    noArticleText.setText(R.string.no_article_draft);

    ViewUtils.setViewVisibility(newWriteArticle, View.GONE);
  }

  @Override
  public void initData() {
    // Runs before the adapter is attached, so this first load only fills draftBeans, which is
    // passed to the adapter below.
    refreshArticleListData();
    mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refreshArticleListData();
      }
    });

    mRecyclerView.setHasFixedSize(false);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    // An adapter that is already attached is reused; either way it is given draftBeans.
    MyArticleDraftAdapter adapter = (MyArticleDraftAdapter) mRecyclerView.getAdapter();
    if (adapter == null) {
      adapter = new MyArticleDraftAdapter(mContext, this);
      mRecyclerView.setAdapter(adapter);
      adapter.updateData(draftBeans);
    } else {
      adapter.updateData(draftBeans);
    }
  }

  private void refreshArticleListData() {
    hideLoadingFailedView();
    hideArticleDataEmpty();

    // Drafts come from local storage, so they are read whether or not a network is available.
    List<ArticleDraftBean> allArticleDraft = ArticleHelper.getAllArticleDraft(FangApp.getInstance());
    // With no drafts the spinner stops at once and the empty view is shown, and draftBeans keeps
    // whatever it held before.
    if (ListUtils.isEmpty(allArticleDraft)) {
      mRefreshLayout.setRefreshing(false);
      showArticleDataEmpty();
      return;
    }
    // Stored order is reversed, so the last draft returned by storage is shown first.
    Collections.reverse(allArticleDraft);
    // When drafts exist, the refresh spinner is stopped after a fixed 1000 ms delay rather than at
    // once.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        mRefreshLayout.setRefreshing(false);
      }
    },1000);
    // draftBeans is refilled in place rather than replaced with a new list object.
    draftBeans.clear();
    draftBeans.addAll(allArticleDraft);
  }

  @Override public void onMyArticleItemClick(int position, boolean isGoDetail) {

  }

  @Override public void onArticleReUpload(int position, Object data) {

  }

  @Override
  public void onItemClick(View view, int position) {
    // The cast requires the row view's tag to hold its ArticleDraftBean; the draft is converted to
    // an ArticleBean and opened in the editor with from_where set to from_draft.
    ArticleDraftBean articleDraftBean = (ArticleDraftBean) view.getTag();
    // Remembered so onResume can update or drop this row once the user comes back.
    onClickPosition = position;
    onClickId = articleDraftBean.getId();
    ArticleBean ArticleBean = ArticleHelper.draftToArticle(articleDraftBean);
    Intent intent = new Intent(mContext, WriteArticleActivity.class);
    intent.putExtra("article", ArticleBean);
    intent.putExtra("from_where", "from_draft");
    startActivity(intent);
  }

  @Override public void onItemLongClick(View view, int position) {
    MyArticleDraftAdapter adapter = (MyArticleDraftAdapter) mRecyclerView.getAdapter();
    if (adapter == null) {
      return;
    }
    if (articleIdList == null) {
      articleIdList = new ArrayList<>();
    }
    if (positionList == null) {
      positionList = new ArrayList<>();
    }
    // The row's current checked state is read from the tag under glide_tag_imageView; a long click
    // flips it and adds the draft to, or removes it from, the selection.
    boolean isChecked = (boolean) view.getTag(R.id.glide_tag_imageView);
    ArticleDraftBean oneArticle = adapter.getItem(position);
    if (isChecked) {
      articleIdList.remove(oneArticle);
      // Boxing the position selects remove(Object), which removes that value rather than the
      // element at that index: with positionList [5, 3] and position 3 the result is [5].
      positionList.remove(Integer.valueOf(position));
    } else {
      articleIdList.add(oneArticle);
      positionList.add(position);
    }
    oneArticle.setChecked(!isChecked);
    adapter.updateItem(oneArticle, position);
    // The select-all label follows the selection: with 4 rows and 4 selected, it offers to cancel
    // the selection.
    if (isSelectAll()) {
      allChooseView.setText(R.string.cancel_select_all);
    } else {
      allChooseView.setText(R.string.all_select);
    }
  }

  @Override public void onItemDeleteClick(View view, int position) {
    MyArticleDraftAdapter adapter = (MyArticleDraftAdapter) mRecyclerView.getAdapter();
    // The draft is deleted from storage first, then its row is removed from the adapter.
    ArticleDraftBean articleBean = adapter.getItem(position);
    ArticleHelper.deleteArticleDraft(FangApp.getInstance(),articleBean);
    adapter.removeData(position);
  }

  private void reSetDraftData() {
    // Acts only after a row was opened. A null lookup means the draft is no longer stored, so its
    // row is removed; otherwise the row is replaced with the stored copy.
    if (onClickPosition != -1 && onClickId != -1) {
      MyArticleDraftAdapter adapter = (MyArticleDraftAdapter) mRecyclerView.getAdapter();

      ArticleDraftBean ArticleBean =
          ArticleHelper.getArticleFormId(FangApp.getInstance(), onClickId);
      if (ArticleBean == null) {
        adapter.removeData(onClickPosition);
      } else {
        adapter.updateItem(ArticleBean, onClickPosition);
      }
      // Reset so that later resumes leave the row alone.
      onClickId = -1;
      onClickPosition = -1;
    }
  }

  public void showArticleDataEmpty() {
    ViewUtils.setViewVisibility(articleEmptyLayout, View.VISIBLE);
  }

  private void hideArticleDataEmpty() {
    ViewUtils.setViewVisibility(articleEmptyLayout, View.GONE);
  }

  @Override protected void onResume() {
    super.onResume();
    reSetDraftData();
  }

  @Override public void onBackPressed() {
    MyArticleDraftAdapter adapter = (MyArticleDraftAdapter) mRecyclerView.getAdapter();
    // Before leaving, every row's check flags are reset and the whole list is saved, so the stored
    // drafts carry no check state.
    if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
      ArrayList<ArticleDraftBean> data = adapter.getData();
      ArticleDraftBean articleDraftBean;
      for (int i = 0; i < data.size(); i++) {
        articleDraftBean = data.get(i);
        articleDraftBean.setShowCheck(false);
        articleDraftBean.setChecked(false);
        data.set(i, articleDraftBean);
      }
      ArticleHelper.updateArticleDraft(FangApp.getInstance(),data);
    }
    super.onBackPressed();
  }

  @OnClick({
      R.id.iv_back, R.id.right_text, R.id.menu_text, R.id.all_choose_view, R.id.delete_view
  }) public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.right_text:
        if (isShowCheckView) {
          hideMyArticleManager();
        } else {
          showMyArticleManager();
        }
        break;
      case R.id.all_choose_view:
        // Select-all toggles: a full selection is cleared, and anything less is replaced by every
        // row.
        if (isSelectAll()) {
          cancelSelectAllItem();
        } else {
          selectAllItem();
        }
        break;
      case R.id.delete_view:
        // With nothing selected, no confirmation dialog is shown.
        if (ListUtils.isEmpty(articleIdList)) {
          return;
        }
        showVerifyDialog();
        break;
    }
  }

  private void showVerifyDialog() {
    // Builds a centered confirmation dialog whose width comes from DeviceUtils; confirm deletes
    // the selection, while cancel or a touch outside only dismisses it.
    final Dialog dialog = new Dialog(mContext, R.style.CommonRoundDialogStyle);
    dialog.setContentView(R.layout.dialog_common_layout);
    Window window = dialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.gravity = Gravity.CENTER;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.width = DeviceUtils.getNormalDialogWidthOrHeight(mContext, true);
    window.setAttributes(lp);

    TextView contentTextView = dialog.findViewById(R.id.dialog_common_content_textView);
    contentTextView.setText(R.string.article_verify_delete);

    View confirmTextView = dialog.findViewById(R.id.dialog_common_confirm_textView);
    confirmTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        deleteArticleDraft();
        dialog.cancel();
      }
    });
    View cancelTextView = dialog.findViewById(R.id.dialog_common_cancel_textView);
    cancelTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.cancel();
      }
    });
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
  }

  private void deleteArticleDraft() {
    if (ListUtils.isEmpty(articleIdList)) {
      return;
    }
    MyArticleDraftAdapter adapter = (MyArticleDraftAdapter) mRecyclerView.getAdapter();
    ArrayList<ArticleDraftBean> data = adapter.getData();
    if (ListUtils.isEmpty(data)) {
      return;
    }
    // Storage is updated first; removeAll then drops the same beans from the adapter's list,
    // matching them by equals.
    ArticleHelper.deleteArticleDraft(FangApp.getInstance(),articleIdList);
    data.removeAll(articleIdList);

    ArticleDraftBean articleDraftBean;
    // Remaining rows lose their check marks and check boxes, both selection lists are emptied, and
    // the header and pull-to-refresh return to their normal state.
    for (int i = 0; i < data.size(); i++) {
      articleDraftBean = data.get(i);
      articleDraftBean.setShowCheck(false);
      articleDraftBean.setChecked(false);
      data.set(i, articleDraftBean);
    }
    articleIdList.clear();
    positionList.clear();
    mRefreshLayout.setEnabled(true);
    rightText.setText(R.string.manager_str);
    ViewUtils.setViewVisibility(bottomDeleteLayout, View.GONE);
    // If every draft was deleted, the empty view is shown.
    if (ListUtils.isEmpty(data)) {
      showArticleDataEmpty();
    }
    adapter.notifyDataSetChanged();
  }

  private void showMyArticleManager() {
    MyArticleDraftAdapter adapter = (MyArticleDraftAdapter) mRecyclerView.getAdapter();
    if (adapter == null) {
      return;
    }
    ArrayList<ArticleDraftBean> data = adapter.getData();
    // Manage mode cannot start on an empty list.
    if (ListUtils.isEmpty(data)) {
      return;
    }
    ArticleDraftBean oneArticle;
    for (int i = 0; i < data.size(); i++) {
      oneArticle = data.get(i);
      oneArticle.setShowCheck(true);
      data.set(i, oneArticle);
    }
    adapter.notifyDataSetChanged();

    isShowCheckView = true;
    rightText.setText(R.string.finish_str);
    ViewUtils.setViewVisibility(bottomDeleteLayout, View.VISIBLE);
    // Pull-to-refresh is off while selecting, so a refresh cannot refill draftBeans under the
    // current selection.
    mRefreshLayout.setEnabled(false);
  }

  private void hideMyArticleManager() {
    MyArticleDraftAdapter adapter = (MyArticleDraftAdapter) mRecyclerView.getAdapter();
    if (adapter == null) {
      return;
    }
    ArrayList<ArticleDraftBean> data = adapter.getData();
    ArticleDraftBean oneArticle;
    // Unlike entering manage mode, leaving it runs even on an empty list, and the selection lists
    // are null-checked because they are created only on first use.
    for (int i = 0; i < data.size(); i++) {
      oneArticle = data.get(i);
      oneArticle.setChecked(false);
      oneArticle.setShowCheck(false);
      data.set(i, oneArticle);
    }
    adapter.notifyDataSetChanged();
    if (articleIdList != null) {
      articleIdList.clear();
    }
    if (positionList != null) {
      positionList.clear();
    }
    allChooseView.setText(R.string.all_select);

    isShowCheckView = false;
    rightText.setText(R.string.manager_str);
    ViewUtils.setViewVisibility(bottomDeleteLayout, View.GONE);
    mRefreshLayout.setEnabled(true);
  }

  private void selectAllItem() {
    MyArticleDraftAdapter adapter = (MyArticleDraftAdapter) mRecyclerView.getAdapter();
    if (adapter == null) {
      return;
    }
    ArrayList<ArticleDraftBean> data = adapter.getData();
    if (ListUtils.isEmpty(data)) {
      return;
    }
    // The selection lists are created on first use or emptied, then rebuilt from every row, so
    // positionList holds 0 to n-1 in order.
    if (articleIdList == null) {
      articleIdList = new ArrayList<>();
    } else {
      articleIdList.clear();
    }
    if (positionList == null) {
      positionList = new ArrayList<>();
    } else {
      positionList.clear();
    }
    ArticleDraftBean articleDraftBean;
    for (int i = 0; i < data.size(); i++) {
      articleDraftBean = data.get(i);
      articleDraftBean.setChecked(true);
      articleIdList.add(articleDraftBean);
      positionList.add(i);
      data.set(i, articleDraftBean);
    }
    adapter.notifyDataSetChanged();
    allChooseView.setText(R.string.cancel_select_all);
  }

  private void cancelSelectAllItem() {
    MyArticleDraftAdapter adapter = (MyArticleDraftAdapter) mRecyclerView.getAdapter();
    if (adapter == null) {
      return;
    }
    ArrayList<ArticleDraftBean> data = adapter.getData();
    if (ListUtils.isEmpty(data)) {
      return;
    }
    // Only non-empty lists need clearing; a null list counts as empty, so a null selection is left
    // as it is.
    if (!ListUtils.isEmpty(articleIdList)) {
      articleIdList.clear();
    }
    if (!ListUtils.isEmpty(positionList)) {
      positionList.clear();
    }
    ArticleDraftBean articleDraftBean;
    for (int i = 0; i < data.size(); i++) {
      articleDraftBean = data.get(i);
      articleDraftBean.setChecked(false);
      data.set(i, articleDraftBean);
    }
    adapter.notifyDataSetChanged();
    allChooseView.setText(R.string.all_select);
  }

  private boolean isSelectAll() {
    MyArticleDraftAdapter adapter = (MyArticleDraftAdapter) mRecyclerView.getAdapter();
    if (adapter == null) {
      return false;
    }
    ArrayList<ArticleDraftBean> data = adapter.getData();
    // True only when both lists are non-empty and the selection holds exactly as many drafts as
    // the adapter has rows; comparing sizes works because each toggle adds or removes a draft
    // once.
    if (ListUtils.isEmpty(data) || ListUtils.isEmpty(articleIdList)) {
      return false;
    }
    if (data.size() == articleIdList.size()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Every view type uses item_my_article and a MyArticleDraftViewHolder, which receives the
   * activity as its OnRecycleItemClickListener.
   */
  private static final class MyArticleDraftAdapter
      extends BaseRecyclerAdapter<ArticleDraftBean, RecyclerView.ViewHolder> {

    private OnRecycleItemClickListener itemClickListener;

    public MyArticleDraftAdapter(Context context, OnRecycleItemClickListener itemClickListener) {
      super(context);
      this.itemClickListener = itemClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View convertView, int viewType) {
      return new MyArticleDraftViewHolder(convertView, itemClickListener);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
      return R.layout.item_my_article;
    }
  }
}
