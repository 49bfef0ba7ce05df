/*
 * Shows combined search results for a keyword supplied by the search activity, as one list of
 * user, article and question-answer rows. onKeywordChanged and onLazyLoad both go through
 * requestSearch, which sends a request only when the keyword differs from the stored one; the
 * presenter replies through showSearchResult or showSearchError. showSearchResult flattens the
 * response into SearchComplexItem rows, each tagged with a view type, and the adapter turns that
 * type into a layout and a view holder. The stored keyword is the state carried between requests,
 * and the error path resets it so the same word can be searched again.
 */
package com.belrara.home.rv.camper;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.BaseFragment;
import com.altalia.base.mvp.BasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.view.SearchComplexView;
import com.altalia.mvp.presenter.SearchComplexPresenter;
import com.altalia.utils.ListUtils;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.DividerDecoration.DividerBuilder;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.HomeInfoDetailRecommendData;
import com.altalia.response.bean.QaData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.ui.utils.RefreshLayoutHelper;
import com.altalia.viewholder.SearchComplexQaViewHolder;
import com.altalia.viewholder.SearchComplexUserViewHolder;
import com.altalia.viewholder.SearchContentItemViewHolder;
import com.altalia.viewholder.SearchContentLastItemViewHolder;
import com.altalia.viewholder.SearchContentTitleViewHolder;
import com.altalia.viewholder.SearchQaLastItemViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

/**
 * 房车圈搜索综合搜索页
 */

public final class RvCamperSearchComplexFragment extends BaseFragment implements RvCampSearchActivity.SearchListener, SearchComplexView {
    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    private String keyword;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(View view) {
        final Context context = getFragmentContext();
        RefreshLayoutHelper.init(context, mRefreshLayout);
        // Pull to refresh, load more and overscroll are all switched off; the list holds one fixed
        // result page, and new content arrives only through requestSearch.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);

        final int dividerSize = context.getResources().getDimensionPixelSize(R.dimen.standard_larger_line_size);
        mRecyclerView.addItemDecoration(new DividerBuilder(context)
                .colorResId(R.color.colorWideLine)
                .size(dividerSize)
                .build());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onKeywordChanged(String keyword) {
        requestSearch(keyword);
    }

    private void requestSearch(String keyword) {
        // An unchanged keyword sends nothing and keeps the existing rows; state 4 is shown only
        // when there is no adapter or it holds no rows. TextUtils.equals treats two nulls as
        // equal, so a null keyword before any search also lands here.
        if (TextUtils.equals(this.keyword, keyword)) {
            final SearchComplexAdapter adapter = (SearchComplexAdapter) mRecyclerView.getAdapter();
            if (adapter == null || ListUtils.isEmpty(adapter.getData())) {
                showState(4);
            }
            return;
        }

        // The keyword is stored before the reply comes back, so a repeat of the same keyword while
        // the request is running is also dropped.
        this.keyword = keyword;
        //进行网络请求
        final PagerRequestBean requestBean = new PagerRequestBean();
        // The request type is the string "1", and the keyword is the only parameter.
        requestBean.setType(String.valueOf(1));
        requestBean.setParam(this.keyword);

        showLoading();
        ((SearchComplexPresenter) mPresenter).search(requestBean);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Passing the stored keyword always matches it in requestSearch, so a lazy load never
        // sends a request; it only shows state 4 when the list is empty.
        requestSearch(keyword);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_resfresh_layout;
    }

    @Override
    public void showSearchResult(CommonResponse<SearchResultData> response) {


        hideLoading();

        final SearchResultData result = response.getData();
        // A response counts as empty when its data is null or the Q&A, user and article lists are
        // all empty; then state 4 is shown and old rows are cleared.
        final boolean isResultsEmpty = result == null || (
                ListUtils.isEmpty(result.getList())
                        && ListUtils.isEmpty(result.getUserlist())
                        && ListUtils.isEmpty(result.getCmslist()));
        if (isResultsEmpty) {
            showState(4);
            clearList();
            return;
        }

        showContent();

        // The adapter is created on the first non-empty result and reused after that, and its rows
        // are handed over by setData at the end.
        SearchComplexAdapter adapter = (SearchComplexAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new SearchComplexAdapter(getFragmentContext());
            mRecyclerView.setAdapter(adapter);
        }
        final ArrayList<SearchComplexItem> items = new ArrayList<>();

        //用户数据
        final boolean isUserEmpty = ListUtils.isEmpty(result.getUserlist());
        // Users take a single row at the top, which carries the whole result and usercount rather
        // than one user.
        if (!isUserEmpty) {
            final SearchComplexItem searchUserItem = new SearchComplexItem();
            searchUserItem.viewType = SearchComplexItem.TYPE_USER;
            searchUserItem.totalCount = result.getUsercount();
            searchUserItem.searchResult = result;
            items.add(searchUserItem);
        }

        //文章
        final ArrayList<HomeInfoDetailRecommendData> cmsList = result.getCmslist();
        final boolean isCmsEmpty = ListUtils.isEmpty(cmsList);
        if (!isCmsEmpty) {
            final int contentTotal = result.getCmscount();
            // When the total is above 10, the first article row is a title row and the last is a
            // last-row, otherwise only the first is marked. With cmscount 25 and three items the
            // types are TITLE, ITEM, LAST; with cmscount 5 they are TITLE, ITEM, ITEM. With a
            // total above 10 and a single item, the last-row test comes first, so that row becomes
            // LAST and no title row appears.
            final boolean hasMoreContent = contentTotal > 10;
            final int size = cmsList.size();
            for (int i = 0; i < size; i++) {
                int type = SearchComplexItem.TYPE_CONTENT_ITEM;
                if (hasMoreContent) {
                    if (i >= size - 1) {
                        type = SearchComplexItem.TYPE_CONTENT_LAST;
                    } else if (i == 0) {
                        type = SearchComplexItem.TYPE_CONTENT_TITLE;
                    }
                } else {
                    if (i == 0) {
                        type = SearchComplexItem.TYPE_CONTENT_TITLE;
                    }
                }
                final SearchComplexItem item = new SearchComplexItem();
                item.viewType = type;
                item.totalCount = contentTotal;
                item.recommendData = cmsList.get(i);
                items.add(item);
            }
        }

        //问答
        final ArrayList<QaData> qaList = result.getList();
        // Q&A rows follow the same rule with QA_FIRST and QA_LAST, use count as their total, and
        // come after the articles.
        if (!ListUtils.isEmpty(qaList)) {
            final int qaTotal = result.getCount();
            final boolean hasMoreQa = qaTotal > 10;
            final int size = qaList.size();
            for (int i = 0; i < size; i++) {
                int type = SearchComplexItem.TYPE_QA_ITEM;
                if (hasMoreQa) {
                    if (i >= size - 1) {
                        type = SearchComplexItem.TYPE_QA_LAST;
                    } else if (i == 0) {
                        type = SearchComplexItem.TYPE_QA_FIRST;
                    }
                } else {
                    if (i == 0) {
                        type = SearchComplexItem.TYPE_QA_FIRST;
                    }
                }
                final QaData qaData = qaList.get(i);
                final SearchComplexItem item = new SearchComplexItem();
                item.viewType = type;
                item.totalCount = qaTotal;
                item.qaData = qaData;
                items.add(item);
            }
        }

        adapter.setData(items);

    }

    @Override
    public void showSearchError(String msg) {
        hideLoading();
        // An error shows the same state 4 as an empty result and clears the list. The keyword is
        // forgotten so that searching for it again sends a new request.
        keyword = null;
        showState(4);
        clearList();
    }

    /**
     * Rows are cleared only if an adapter exists; before the first non-empty result there is
     * nothing to clear.
     */
    private void clearList() {
        final SearchComplexAdapter adapter = (SearchComplexAdapter) mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * requestSearch casts mPresenter to SearchComplexPresenter, so an override must return that
     * type or a subclass.
     */
    protected SearchComplexPresenter newPresenter() {
        return new SearchComplexPresenter();
    }

    private static class SearchComplexAdapter extends BaseRecyclerAdapter<SearchComplexItem, RecyclerView.ViewHolder> {

        public SearchComplexAdapter(Context context) {
            super(context);
        }

        /**
         * This must stay in step with getItemLayoutId: QA_FIRST, QA_ITEM and any unknown type
         * share SearchComplexQaViewHolder, but QA_FIRST gets its own layout.
         */
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(View itemView, int viewType) {
            if (viewType == SearchComplexItem.TYPE_USER) {
                return new SearchComplexUserViewHolder(itemView);
            } else if (viewType == SearchComplexItem.TYPE_CONTENT_TITLE) {
                return new SearchContentTitleViewHolder(itemView);
            } else if (viewType == SearchComplexItem.TYPE_CONTENT_ITEM) {
                return new SearchContentItemViewHolder(itemView);
            } else if (viewType == SearchComplexItem.TYPE_CONTENT_LAST) {
                return new SearchContentLastItemViewHolder(itemView);
            } else if (viewType == SearchComplexItem.TYPE_QA_LAST) {
                return new SearchQaLastItemViewHolder(itemView);
            } else {
                return new SearchComplexQaViewHolder(itemView);
            }
        }

        @Override
        public int getItemViewType(int position) {
            final SearchComplexItem item = getItem(position);
            return item.viewType;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            if (viewType == SearchComplexItem.TYPE_USER) {
                return R.layout.search_complex_user_item;
            } else if (viewType == SearchComplexItem.TYPE_QA_FIRST) {
                return R.layout.search_qa_first_item;
            } else if (viewType == SearchComplexItem.TYPE_CONTENT_TITLE) {
                return R.layout.search_content_first_item;
            } else if (viewType == SearchComplexItem.TYPE_CONTENT_ITEM) {
                return R.layout.album_recommend_item;
            } else if (viewType == SearchComplexItem.TYPE_CONTENT_LAST) {
                return R.layout.content_last_item_layout;
            } else if (viewType == SearchComplexItem.TYPE_QA_LAST) {
                return R.layout.qa_last_item_layout;
            } else {
                return R.layout.qa_item_layout;
            }
        }
    }

    /**
     * One list row. showSearchResult sets searchResult only on the user row, recommendData only on
     * article rows and qaData only on Q&A rows, and sets totalCount to the server's total for that
     * row's section.
     */
    public static class SearchComplexItem {
        public static final int TYPE_USER    = 1; //用户
        public static final int TYPE_QA_FIRST = 2; //问答第一位
        public static final int TYPE_QA_ITEM = 3; //问答
        public static final int TYPE_EMPTY   = 4;
        public static final int TYPE_ERROR   = 5;
        public static final int TYPE_CONTENT_TITLE = 6; //文章标题
        public static final int TYPE_CONTENT_ITEM = 7; //文章内容
        public static final int TYPE_CONTENT_LAST = 8; //文章内容最后一位
        public static final int TYPE_QA_LAST = 9; //问答内容最后一位

        public int viewType;
        public int totalCount;
        public AuthorData            authorData;  //用户
        public QaData                qaData;     //问答
        //文章
        public HomeInfoDetailRecommendData recommendData;
        public SearchResultData searchResult;
    }

}
