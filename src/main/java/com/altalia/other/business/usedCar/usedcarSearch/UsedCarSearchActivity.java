/*
 * Runs the used-car search screen. It shows past searches as tags and a live suggestion list that
 * queries the associational-word endpoint as the user types. Typing stores keywords and requests
 * page 1, and the load-more callback asks for later pages with the same keywords. Each new request
 * unsubscribes the previous one, so only the latest query updates the list. Picking a suggestion,
 * pressing the search key or tapping a history tag opens the results screen; the first two also
 * save new terms through SpUtils and put them at the front of the tag list.
 */
package com.altalia.other.business.usedCar.usedcarSearch;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.main.R;
import com.altalia.other.base.mvc.FBaseMvcActivityWithTitle;
import com.altalia.other.bean.base.BaseListResponse;
import com.altalia.other.business.usedCar.usedcarSearchResult.view.UsedcarSearchResultActivity;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.inf.SimpleTextWatcher;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.type.Title;
import com.altalia.other.utils.IntentUtil;
import com.altalia.other.utils.SpUtils;
import com.altalia.other.view.RecycleviewHelp;
import com.altalia.other.view.loadmore.FloadMoreView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UsedCarSearchActivity extends FBaseMvcActivityWithTitle {
    private TextView mTvClearall;
    private TagFlowLayout mIdFlowlayout;
    /**
     * The history list is loaded once when the activity is built. Later changes are copied here by
     * hand after each SpUtils write.
     */
    private List<String> mUsedCarSearchDataList = SpUtils.getUsedCarSearchDataList();
    private TagAdapter mTagAdapter;
    private RelativeLayout mRlHistoryLayout;
    private RecyclerView mRvRecyclerView;
    private RecycleviewHelp mRecycleviewHelp;
    private Map<String,Object> mMap = new HashMap<>();
    /**
     * Last non-empty text typed. requestCarNameList uses it for every page and does nothing while
     * it is empty.
     */
    private String keywords="";

    /**
     * The current suggestion request, kept so that a newer keystroke or a cleared box can cancel
     * it.
     */
    private Subscription mSubscribe;

    public static void start(Context context, boolean finishSelf) {
        IntentUtil.redirect(context, UsedCarSearchActivity.class, finishSelf, new Bundle());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initObject() {
        mSearchEt.setHint("输入二手房车名称或品牌");
        // The keyboard opens at once, and the history header shows only when saved terms exist.
        showSoftInputFromWindow(mSearchEt);
        setHistoryLayoutState();
        mIdFlowlayout.setAdapter(mTagAdapter = new TagAdapter<String>(mUsedCarSearchDataList) {
            @Override
            public View getView(FlowLayout parent, int position, String dataStr) {
                TextView tv = (TextView) LayoutInflater.from(UsedCarSearchActivity.this).inflate(R.layout.item_search_usedcar, mIdFlowlayout, false);
                tv.setText(dataStr);
                return tv;
            }
        });

        // Recyclerview
        mRecycleviewHelp = new RecycleviewHelp.Builder<UsedcarNameBean>()
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                .setEnableLoadMore(true)
                .isDisableLoadMoreIfNotFullPage()
                .setLoadMoreView(new FloadMoreView())
                .builder(this, mRvRecyclerView, new CarNameListAdapter(this));

        mRecycleviewHelp.setCallBackListener(new RecycleviewHelp.SimpleCallBackListener() {
            @Override
            public void onLoadMoreRequested(int pageSize, int pageNum) {
                super.onLoadMoreRequested(pageSize, pageNum);
                requestCarNameList(pageSize,pageNum);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // A tapped suggestion is searched by its name; then the suggestions are hidden and
                // the history view comes back.
                gotoSearchResult(((UsedcarNameBean)adapter.getItem(position)).key);
                mRvRecyclerView.setVisibility(View.GONE);
                showAllBottomView();
                setHistoryLayoutState();
            }
        });
    }

    private void requestCarNameList(int pageSize, int pageNum){
        if (TextUtils.isEmpty(keywords)){
            return;
        }
        // The map is shared by all requests and refilled each time with page, size and the current
        // keyword.
        mMap.clear();
        mMap.put("page",pageNum);
        mMap.put("size",pageSize);
        mMap.put("keyword",keywords);

        // Cancelling the earlier request stops an older, slower response from replacing
        // suggestions for newer text.
        if (null != mSubscribe && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
        HttpObserver<BaseListResponse<UsedcarNameBean>> httpObserve = new HttpObserver.SimpleHttpObserver<BaseListResponse<UsedcarNameBean>>(true) {

            @Override
            public void onSuccess(BaseListResponse<UsedcarNameBean> baseResultInfo) {
                super.onSuccess(baseResultInfo);
                // An empty first page hides the suggestion list and brings the history back; any
                // other result shows the list. For example, a term with no matches returns size 0
                // on page 1, so the history reappears.
                if (pageNum == 1 && baseResultInfo.data.size()==0){
                    mRvRecyclerView.setVisibility(View.GONE);
                    showAllBottomView();
                }else {
                    mRvRecyclerView.setVisibility(View.VISIBLE);
                    hideAllBottomView();
                }
                mRecycleviewHelp.handSuccess(pageNum == 1, false, baseResultInfo.data, baseResultInfo.data.size());
            }

            @Override
            public void onDataError(BaseListResponse<UsedcarNameBean> resultInfo, String errorMsg) {
                super.onDataError(resultInfo, errorMsg);
                // Failures on page 1 are left to the base observer; only later pages report them
                // to the helper.
                if (pageNum != 1) {
                    mRecycleviewHelp.handDataError();
                }
            }

            @Override
            public void onException(String msg) {
                super.onException(msg);
                if (pageNum != 1) {
                    mRecycleviewHelp.handException();
                }
            }

        };

        // The request runs on the io scheduler and its results arrive on the main thread.
        // addSubscription also registers it with the base activity.
        mSubscribe = ApiServiceFactory.createService(UsedcarSearchApi.class).search(mMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserve);
        addSubscription(mSubscribe);
    }

    @Override
    protected void setListener() {
        mTvClearall.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                // Clears both the stored history and the in-memory list the tags draw from, then
                // hides the now-empty history header.
                SpUtils.clearUsedCarSearchDataList();
                mUsedCarSearchDataList.clear();
                mTagAdapter.notifyDataChanged();
                setHistoryLayoutState();
            }
        });

        mIdFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Ignores a tap on a position the list no longer holds; the tap is consumed in
                // either case.
                if (mUsedCarSearchDataList.isEmpty() || mUsedCarSearchDataList.size() <= position) {
                    return true;
                }
                String dataStr = mUsedCarSearchDataList.get(position);

                // History tags open results directly and don't save or reorder the history.
                UsedcarSearchResultActivity.start(UsedCarSearchActivity.this, dataStr, false);
                return true;
            }
        });

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, and gotoSearchResult ignores an empty result, so a
                    // blank search does nothing.
                    String dataStr = mSearchEt.getText().toString().trim();
                    gotoSearchResult(dataStr);
                    return true;
                }
                return false;
            }
        });

        mSearchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // When the box is emptied, any running request is cancelled, the suggestions are
                // hidden and the history shows again.
                if (TextUtils.isEmpty(s) || null == s || s.length() <= 0) {
                    if (null != mSubscribe && !mSubscribe.isUnsubscribed()) {
                        mSubscribe.unsubscribe();
                    }
                    mRvRecyclerView.setVisibility(View.GONE);
                    showAllBottomView();
                    setHistoryLayoutState();
                }else {
                    keywords = s.toString();
                    // Each change of text restarts at page 1 with the helper's page size.
                    requestCarNameList(mRecycleviewHelp.getPageSize(),1);
                }
            }
        });

    }

    @Override
    protected int getTtileType() {
        return Title.SEARCH_TITLE_TYPE;
    }

    @Override
    protected int getInnerContentViewID() {
        return R.layout.activity_usedcar_search;
    }


    @Override
    protected void parseBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTvClearall = findViewById(R.id.tv_clearall);
        mIdFlowlayout = findViewById(R.id.id_flowlayout);
        mRlHistoryLayout = findViewById(R.id.rl_history_layout);
        mRvRecyclerView = findViewById(R.id.rv_recyclerView);
    }

    private void gotoSearchResult(String dataStr) {
        // Only terms not already stored are saved and added to the tags, so a repeated search
        // keeps its place in the history.
        if (dataStr.length() > 0) {
            if (!SpUtils.getUsedCarSearchDataList().contains(dataStr)) {
                SpUtils.setUsedCarSearchDataList(dataStr);
                notifyAddSearchData(dataStr);
            }
            UsedcarSearchResultActivity.start(UsedCarSearchActivity.this, dataStr, false);

        }
    }

    private void notifyAddSearchData(String dataStr) {
        // The newest term goes first and the list is cut to five. For example, with five saved
        // terms a sixth makes six entries, and subList keeps indices 0 to 4, dropping the oldest.
        mUsedCarSearchDataList.add(0, dataStr);
        if (mUsedCarSearchDataList.size() > 5) {
            mUsedCarSearchDataList = mUsedCarSearchDataList.subList(0, 5);
        }
        // The list is handed to the adapter again because subList may have replaced the list
        // object.
        mTagAdapter.setListData(mUsedCarSearchDataList);
        mTagAdapter.notifyDataChanged();
        setHistoryLayoutState();
    }

    private void hideAllBottomView() {
        mRlHistoryLayout.setVisibility(View.GONE);
        mIdFlowlayout.setVisibility(View.GONE);
    }

    private void showAllBottomView() {
        mRlHistoryLayout.setVisibility(View.VISIBLE);
        mIdFlowlayout.setVisibility(View.VISIBLE);
    }
    /**
     * Only the header row follows whether history is empty. The tag layout's visibility is set by
     * showAllBottomView and hideAllBottomView.
     */
    private void setHistoryLayoutState() {
        mRlHistoryLayout.setVisibility(mUsedCarSearchDataList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
