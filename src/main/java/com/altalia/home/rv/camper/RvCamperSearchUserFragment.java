/*
 * Lists users matching a keyword, a page at a time, and lets a tapped row follow or unfollow that
 * user. Searching works like the other search lists: startSearchInner sends type "3" with keyword,
 * page and mTs, and onSearchResult reads the user list from the reply. A tap goes through
 * onItemClickListener to followUser and the presenter's followUser. onFollowResult then posts a
 * FollowEBData on EventBus, and onFollowUser, on the main thread, flips the matching row and
 * redraws the list. EventBus is enabled in onCreate, and paging state lives in mKeyWords,
 * mFailedKeyWords, mTs and mCurrentPageNum.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.FollowEBData;
import com.altalia.home.rv.camper.RvCamperSearchComplexFragment.SearchComplexData;
import com.altalia.listener.SearchStartListener;
import com.altalia.main.R;
import com.altalia.mvp.inter.SearchUserInter;
import com.altalia.mvp.presenter.SearchUserPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.SearchDealerResultData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.SearchUserListViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RvCamperSearchUserFragment
    extends
    BaseListFragment<SearchUserInter, SearchUserPresenter>
    implements SearchUserInter, SearchStartListener {
  private String mKeyWords;
  // The keyword of the last search that failed, which a retry sends again.
  private String mFailedKeyWords;
  /**
   * Taken from the latest non-empty reply and sent with every later request, including page 1 of a
   * new keyword. It is never reset here.
   */
  private String mTs;

  /**
   * enableEventBus is called before super.onCreate runs.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    enableEventBus();
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getLayoutContentId() {
    return R.layout.standard_refresh_layout;
  }

  @Override
  protected RecyclerView.LayoutManager initRecyclerViewManager() {
    return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
  }

  @Override
  public void initData() {
  }

  @Override
  public void startSearch(String keyWords) {
    startSearchInner(keyWords, false);
  }

  /**
   * Example: with mKeyWords "a", a search for "b" resets to page 1 and requests it, and a search
   * for "a" sends nothing. A load-more for "a" requests the current mCurrentPageNum, such as 2
   * after one good page. TextUtils.equals counts two nulls as equal.
   */
  private void startSearchInner(String keyWords, boolean isLoadMore) {
    if (!TextUtils.equals(mKeyWords, keyWords)) {
      mCurrentPageNum = 1;
      hasNextPage = true;
      setHasMoreView();
    } else if (!isLoadMore) {
      // same keyword again: no new request, only show the blank view if nothing is listed
      if (mRecyclerViewAdapter == null) {
        showLoadingFailedView(4);
      } else {
        SearchUserAdapter mAdapter = (SearchUserAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<SearchComplexData> mSourceDataList = mAdapter.getData();
        if (ListUtils.isEmpty(mSourceDataList)) {
          showLoadingFailedView(4);
        }
      }
      return;
    }
    // Stored only when a request goes out, so a later repeat of this keyword is recognised.
    mKeyWords = keyWords;
    PagerRequestBean mRequestBean = new PagerRequestBean();
    mRequestBean.setType(String.valueOf(3));
    mRequestBean.setParam(mKeyWords);
    mRequestBean.setPage(mCurrentPageNum);
    mRequestBean.setTs(mTs);
    showLoadingView();
    mPresenter.search(mRequestBean);
  }

  /**
   * After a page-1 error mKeyWords is null, so mFailedKeyWords is searched again from page 1.
   * While mKeyWords is set, the keyword equals itself and no request is sent.
   */
  @Override
  protected void retryGetData() {
    super.retryGetData();
    startSearchInner(mKeyWords != null ? mKeyWords : mFailedKeyWords, false);
  }

  /**
   * The event's isFollowed is read as the state before the request, and the first listed user with
   * the same id gets the opposite value. Example: an event for id "7" with isFollowed true sets
   * row "7" to false. Nothing happens before a list exists or when it is empty.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFollowUser(FollowEBData mFollowEBData) {
    if (mRecyclerViewAdapter == null) {
      return;
    }
    AuthorData mData = mFollowEBData.authorData;
    boolean isFollowed = mData.isFollowed();
    String mId = mData.getId();
    SearchUserAdapter mAdapter = (SearchUserAdapter) mRecyclerViewAdapter.getInnerAdapter();
    ArrayList<SearchComplexData> mDataList = mAdapter.getData();
    if (ListUtils.isEmpty(mDataList)) {
      return;
    }
    for (int i = 0, mLen = mDataList.size(); i < mLen; i++) {
      AuthorData mAuthorData = mDataList.get(i).authorData;
      if (mAuthorData != null && TextUtils.equals(mId, mAuthorData.getId())) {
        mAuthorData.setFollowed(!isFollowed);
        break;
      }
    }
    // Redraws all rows, since the changed row's position is not tracked.
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onSearchResult(
      CommonResponse<SearchResultData> mSearchResultDataBean) {
    hideLoadingView();
    // Read before mCurrentPageNum is incremented below, so it tells whether this reply is for page
    // 1.
    boolean isFirstPage = mCurrentPageNum == 1;
    SearchResultData mSearchResultData = mSearchResultDataBean.getData();
    // Users come from getUserlist, not getList. An empty first page clears old rows, and an empty
    // later page ends paging.
    if (mSearchResultData == null || ListUtils.isEmpty(mSearchResultData.getUserlist())) {
      completeRefresh(0);
      if (isFirstPage) {
        showLoadingFailedView(4);
        clearListData();
      } else {
        hasNextPage = false;
        setHasMoreView();
      }
    } else {
      completeRefresh(mSearchResultData.getUserlist().size());
      this.mTs = mSearchResultData.getTs();
      SearchUserAdapter mAdapter;

      ArrayList<AuthorData> mAuthorDataList = mSearchResultData.getUserlist();
      if (mRecyclerViewAdapter == null) {
        // The activity is used as the context, and the click listener is handed down so each row's
        // holder can start a follow.
        mAdapter = new SearchUserAdapter(getActivitySafely(), onItemClickListener);
        mRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(false);
      } else {
        mAdapter = (SearchUserAdapter) mRecyclerViewAdapter.getInnerAdapter();
      }

      ArrayList<SearchComplexData> dataList = new ArrayList<>();
      for (int i = 0, mLen = mAuthorDataList.size(); i < mLen; i++) {
        SearchComplexData complexData = new SearchComplexData();
        // viewType 9 is what getItemViewType returns, but every row uses the same holder and
        // layout.
        complexData.viewType = 9;
        complexData.authorData = mAuthorDataList.get(i);
        dataList.add(complexData);
      }
      // Page 1 replaces the rows, and later pages are appended.
      if (isFirstPage) {
        mAdapter.updateData(dataList);
      } else {
        mAdapter.addData(dataList);
      }
      mCurrentPageNum++;
    }
  }

  @Override
  public void onSearchError(String mError) {
    hideLoadingView();
    completeRefresh(0);
    // A failure on page 1 blanks and empties the list.
    if (mCurrentPageNum == 1) {
      // The keyword is forgotten so that searching for it again sends a new request; a retry
      // takes it from mFailedKeyWords.
      mFailedKeyWords = mKeyWords;
      mKeyWords = null;
      showLoadingFailedView(4);
      clearListData();
    } else {
      // A load-more failure keeps the listed rows, hides the failed view and redraws the more
      // view.
      hideLoadingFailedView();
      setHasMoreView();
    }
  }

  /**
   * Not used here, since requests go through search.
   */
  @Override
  public void onDealerSearchSuccess(CommonResponse<SearchDealerResultData> dealerResultResponse) {
  }

  private void clearListData() {
    if (mRecyclerViewAdapter != null) {
      SearchUserAdapter mAdapter = (SearchUserAdapter) mRecyclerViewAdapter.getInnerAdapter();
      mAdapter.clearData();
    }
  }

  /**
   * The toast is chosen by isFollowed: true means the request was an unfollow. The posted event
   * reaches onFollowUser in this fragment, which flips the row.
   */
  @Override
  public void onFollowResult(CommonResponse<String> stringCommonResponse,
      AuthorData mAuthorData) {
    hideLoadingView();
    FToastUtils.makeStandardToast(
        mAuthorData.isFollowed() ? R.string.un_follow_success_str :
            R.string.follow_success_str, R.drawable.confirm_icon);
    FollowEBData mEBData = new FollowEBData();
    mEBData.authorData = mAuthorData;
    EventBus.getDefault().post(mEBData);
  }

  @Override
  public void onFollowError(String mMessage, AuthorData mAuthorData) {
    hideLoadingView();
    FToastUtils.makeStandardToast(
        getString(mAuthorData.isFollowed() ? R.string.un_follow_failed_str :
            R.string.follow_failed_str), R.drawable.warining_icon);
  }

  @Override
  protected SearchUserPresenter createPresenter() {
    return new SearchUserPresenter();
  }

  @Override
  protected void refreshListData() {
  }

  /**
   * With no network this reports zero items and sends nothing. Otherwise it asks for the next page
   * of the current keyword.
   */
  @Override
  protected void getMoreListData() {
    if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
      completeRefresh(0);
      return;
    }
    startSearchInner(mKeyWords, true);
  }

  private static class SearchUserAdapter
      extends
      BaseRecyclerAdapter<SearchComplexData, RecyclerView.ViewHolder> {
    private OnItemClickListener<AuthorData> onItemClickListener;

    public SearchUserAdapter(Context mContext,
        OnItemClickListener<AuthorData> onItemClickListener) {
      super(mContext);
      this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
      return new SearchUserListViewHolder(itemView, onItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
      return getItem(position).viewType;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
      return R.layout.user_list_item;
    }
  }

  /**
   * With no network nothing is sent and no loading view is shown. Otherwise the loading view stays
   * up until onFollowResult or onFollowError hides it.
   */
  private void followUser(AuthorData mData) {
    if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
      return;
    }
    showLoadingView();
    mPresenter.followUser(mData);
  }

  /**
   * As an instance field it is set during construction, before any reply reaches onSearchResult,
   * so the adapter never receives it as null.
   */
  private OnItemClickListener<AuthorData> onItemClickListener =
      new OnItemClickListener<AuthorData>() {
        @Override
        public void onItemClick(View view, AuthorData mData, int mPosition) {
          // The cast assumes the current activity is a BaseActivity. A follow request is sent only
          // when canShowLoginPage() returns false.
          if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity())
              .canShowLoginPage()) {
            //do nothing
          } else {
            followUser(mData);
          }
        }
      };
}
