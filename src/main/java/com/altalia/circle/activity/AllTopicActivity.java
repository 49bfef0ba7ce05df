/*
 * Shows a topic picker: at start it asks the presenter for topic type data, fills two tabs (my
 * topics and hot topics) and shows the hot list by default in a RecyclerView. Typing in the
 * inflated search bar hides the tabs and sends a search on every change. Results go to a second
 * RecyclerView, or, when nothing matches, a create row offers the typed text as a new topic title.
 * Picking a listed, searched or newly created topic returns it to the caller as the topic_data
 * extra with RESULT_OK. Each tab keeps its list in its plain view tag and its selection flag under
 * the R.id.is_choose tag, and only the my-topic tab enables refresh and paged loading through
 * mCurrentPageNum and hasNextPage.
 */
package com.altalia.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.circle.inter.AllTopicInter;
import com.altalia.circle.presenter.AllTopicPresenter;
import com.altalia.circle.viewholder.TopicSearchViewHolder;
import com.altalia.circle.viewholder.TopicViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.circle.TopicData;
import com.altalia.response.circle.TopicTypeData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.RefreshLayoutInitialize;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

/**
 * 所有话题的界面
 */

public class AllTopicActivity extends MVPBaseActivity<AllTopicInter,AllTopicPresenter>
        implements AllTopicInter, View.OnClickListener {

    @BindView(R.id.title_search_viewStub)
    ViewStub mTitleSearchViewStub;
    @BindView(R.id.topic_recyclerView_layout)
    View mTopicRecyclerViewLayout;
    @BindView(R.id.topic_type_layout)
    View mTopicTypeLayout;
    @BindView(R.id.my_topic_textView)
    TextView mMyTopicTextView;
    @BindView(R.id.hot_topic_textView)
    TextView mHotTopicTextView;
    @BindView(R.id.topic_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.topic_recyclerView)
    RecyclerView mTopicRecyclerView;
    @BindView(R.id.topic_search_recyclerView)
    RecyclerView mTopicSearchRecyclerView;
    @BindView(R.id.topic_create_layout)
    View mTopicCreateLayout;
    @BindView(R.id.topic_create_textView)
    TextView mTopicCreateTextView;

    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;

    /**
     * Views inside the search title bar; they are looked up in initView after the stub is
     * inflated, not bound with the fields above.
     */
    private EditText mTitleSearchEditText;
    private TextView mTitleCancelTextView;//取消Layout
    private ImageView mTitleSearchDeleteImageView;

    private CustomerRefreshBottom mCustomerRefreshBottom;

    /**
     * Next page to request for the my-topic list. It starts at 1, becomes 2 when the type data
     * already carried my topics, and grows by one on each successful page; a refresh resets it to
     * 1 before asking.
     */
    private int mCurrentPageNum = 1;
    /**
     * Cleared only when a load-more page comes back empty; refreshMyTopicList sets it back to
     * true.
     */
    private boolean hasNextPage = true;
    /**
     * Throttles onClick: when check() returns true the click is ignored.
     */
    private AntiShake antiShake = new AntiShake();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_all_topic;
    }

    @Override
    protected AllTopicPresenter createPresenter() {
        return new AllTopicPresenter();
    }

    @Override
    public void initData() {
        getTopicTypeData();//获取话题相关的数据
    }
    /**
     * 获取话题相关的数据
     */
    private void getTopicTypeData() {
        // Without a network the type data is never requested, and initData is its only caller
        // here, so the tabs stay unfilled.
        if(!NetWorkUtils.isNetworkAvailable(mContext, false)) {
            FToastUtils.toastCenter(R.string.no_network_warning_str);
            return;
        }
        mPresenter.getTopicTypeData();
    }

    @Override
    public void initView() {
        // The stub must be inflated before the findViewById calls below, since the search bar
        // views only exist after inflation.
        mTitleSearchViewStub.inflate();
        mTitleSearchEditText = findViewById(R.id.title_search_editText);
        mTitleCancelTextView = findViewById(R.id.title_cancel_textView);
        mTitleCancelTextView = findViewById(R.id.title_cancel_textView);
        mTitleSearchDeleteImageView = findViewById(R.id.title_search_delete_imageView);

        // These two views are not in the @OnClick list, so they reach onClick through this
        // explicit listener.
        mTitleCancelTextView.setOnClickListener(this);
        mTitleSearchDeleteImageView.setOnClickListener(this);

        mTitleSearchEditText.setHint("输入合适的话题");
        mTitleSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input made only of spaces counts as empty and restores the tab view.
                String value = s.toString().trim();
                if(TextUtils.isEmpty(value)) {//展示出整个话题的列表
                    ViewUtils.setViewVisibility(mTitleSearchDeleteImageView, View.GONE);
                    ViewUtils.setViewVisibility(mTopicCreateLayout, View.GONE);
                    ViewUtils.setViewVisibility(mTopicSearchRecyclerView, View.GONE);

                    ViewUtils.setViewVisibility(mTopicRecyclerViewLayout, View.VISIBLE);
                    ViewUtils.setViewVisibility(mTopicTypeLayout, View.VISIBLE);
                    return;
                }
                // Non-empty text hides the tabs and the full list; whether the search list or the
                // create row shows is decided in onSearchTopicSuccess.
                ViewUtils.setViewVisibility(mTitleSearchDeleteImageView, View.VISIBLE);
                ViewUtils.setViewVisibility(mTopicRecyclerViewLayout, View.GONE);
                ViewUtils.setViewVisibility(mTopicTypeLayout, View.GONE);
        
                //每输入一次字符就发起一次搜索
                mPresenter.onSearchTopicData(value);
            }
        });

        initRefreshView();

        mTopicRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mTopicRecyclerView.setLayoutManager(linearLayoutManager);

        mTopicSearchRecyclerView.setHasFixedSize(true);
        // Each list gets its own vertical LinearLayoutManager, since one manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager_search = new LinearLayoutManager(mContext);
        linearLayoutManager_search.setOrientation(RecyclerView.VERTICAL);
        mTopicSearchRecyclerView.setLayoutManager(linearLayoutManager_search);
    }
    /**
     * 初始化RestLayout相关的属性配置
     */
    private void initRefreshView() {
        //采用相同的头部样式
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(mContext,mRefreshLayout);
        mRefreshLayout.setEnableLoadmore(false);//不支持上拉加载更多
        // Refresh and load-more start disabled because the hot tab is shown first; only a click on
        // the my-topic tab turns them on.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);//不支持Over Scoll模式

        // Footer shown while a further page of my topics loads.
        mCustomerRefreshBottom = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mCustomerRefreshBottom);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshMyTopicList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if(!hasNextPage) {//没有下一页数据
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                // Each early return still calls finishLoadmore so the footer leaves its loading
                // state.
                if(!NetWorkUtils.isNetworkAvailable(mContext,true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                getMyTopicListData();//加载下一页数据
            }
        });
    }

    /**
     * 刷新我的话题列表
     */
    private void refreshMyTopicList() {
        if(!NetWorkUtils.isNetworkAvailable(mContext,true)) {//无网络不能进行刷新
            mRefreshLayout.finishRefreshing();
            return;
        }
        // Page 1 with isRefresh true makes onGetMyTopicDataListSuccess replace the stored list
        // instead of appending to it.
        mCurrentPageNum = 1;
        hasNextPage = true;//可以继续加载更多数据
        mPresenter.getMyTopicDataList(mCurrentPageNum,true);
    }

    /**
     * 获取我所有的话题的列表
     */
    private void getMyTopicListData() {
        if(!NetWorkUtils.isNetworkAvailable(mContext,true)) {//无网络不能进行刷新
            mRefreshLayout.finishRefreshing();
            return;
        }
        // Requests the page held in mCurrentPageNum with isRefresh false, so a success appends to
        // the my-topic list.
        mPresenter.getMyTopicDataList(mCurrentPageNum,false);
    }

    @OnClick({R.id.topic_create_textView, R.id.my_topic_textView, R.id.hot_topic_textView})
    @Override
    public void onClick(View v) {
        // Runs before the switch, so a throttled tap on any of the five handled views is dropped.
        if(antiShake.check()) {
            return;
        }
        switch(v.getId()) {
            case R.id.title_cancel_textView:
                onBackPressed();
                break;
            case R.id.title_search_delete_imageView:
                // Emptying the text fires afterTextChanged, which hides the search views and
                // brings back the tabs and the list.
                mTitleSearchEditText.setText("");
                break;
            case R.id.topic_create_textView://创建一个话题信息
                // The create row's text was set by onSearchTopicSuccess from the unmatched query,
                // already stripped and cut to ten characters.
                String value = mTopicCreateTextView.getText().toString().trim();
                if(TextUtils.isEmpty(value)) {
                    return;
                }
                mPresenter.createTopic(value);//创建这个话题的内容
                break;
            case R.id.my_topic_textView://获取我所有的话题
                // The plain tag holds the tab's topic list, while the R.id.is_choose keyed tag
                // holds whether the tab is selected; the two are stored separately on the same
                // view.
                ArrayList<TopicData> myTopicList = (ArrayList<TopicData>) mMyTopicTextView.getTag();
                if(ListUtils.isEmpty(myTopicList)) {
                    return;
                }
                // Marks the my-topic tab as selected so pages that arrive later are also pushed to
                // the adapter.
                mMyTopicTextView.setTag(R.id.is_choose,true);
                mHotTopicTextView.setTag(R.id.is_choose,false);

                setTopicTypeText(mMyTopicTextView,true);
                setTopicTypeText(mHotTopicTextView,false);

                // Paging and pull-to-refresh apply only to the my-topic list.
                mRefreshLayout.setEnableLoadmore(true);
                mRefreshLayout.setEnableRefresh(true);
                changeTopicTypeData(myTopicList);
                break;
            case R.id.hot_topic_textView://获取全部的话题
                // Set from topic_list in onGetTopicTypeDataSuccess; when that list is empty, the
                // tab click does nothing.
                ArrayList<TopicData> topicList = (ArrayList<TopicData>) mHotTopicTextView.getTag();
                if(ListUtils.isEmpty(topicList)) {
                    return;
                }
                mMyTopicTextView.setTag(R.id.is_choose,false);
                mHotTopicTextView.setTag(R.id.is_choose,true);

                setTopicTypeText(mMyTopicTextView,false);
                setTopicTypeText(mHotTopicTextView,true);

                // The hot list is shown in full, so paging is turned off while this tab is
                // selected.
                mRefreshLayout.setEnableLoadmore(false);
                mRefreshLayout.setEnableRefresh(false);
                changeTopicTypeData(topicList);

                break;
        }
    }

    /**
     * 当话题类型发生改变的时候
     */
    private void changeTopicTypeData(ArrayList<TopicData> topicDataList) {
        // Created on first use and then reused for both tabs, which only swap its data.
        TopicAdapter topicAdapter = (TopicAdapter) mTopicRecyclerView.getAdapter();
        if(topicAdapter == null) {
            topicAdapter = new TopicAdapter(mContext,new OnTopicClickListener());
            mTopicRecyclerView.setAdapter(topicAdapter);
        }
        topicAdapter.updateData(topicDataList);
    }

    /**
     * 获取话题漫导航的相关的数据
     * @param response
     */
    @Override
    public void onGetTopicTypeDataSuccess(CommonResponse<TopicTypeData> response) {
        // A null payload leaves both tabs unfilled and the list empty.
        TopicTypeData topicTypeData = response.getData();
        if(topicTypeData == null) {
            return;
        }
        ArrayList<TopicData> my_topic = topicTypeData.getMy_topic();
        if(ListUtils.isEmpty(my_topic)) {
            //如果我的话题没有数据，那么就隐藏自己的话题信息
            ViewUtils.setViewVisibility(mMyTopicTextView,View.GONE);
            mRefreshLayout.setEnableLoadmore(false);
            mRefreshLayout.setEnableRefresh(false);
        }else {
            ViewUtils.setViewVisibility(mMyTopicTextView,View.VISIBLE);
            // Stores the first page of my topics on the tab; it is read back on tab clicks and
            // paging.
            mMyTopicTextView.setTag(my_topic);
            // The type data already holds page 1, so the next load-more asks for page 2.
            mCurrentPageNum++;
        }
        ArrayList<TopicData> topic_list = topicTypeData.getTopic_list();
        // With both lists empty nothing is selected, and the is_choose tags stay unset.
        if(ListUtils.isEmpty(topic_list) && ListUtils.isEmpty(my_topic)) {
            return;
        }

        ArrayList<TopicData> showTopicDataList = null;

        mHotTopicTextView.setTag(topic_list);

        //默认选中“全部的话题”
        setTopicTypeText(mMyTopicTextView,false);
        setTopicTypeText(mHotTopicTextView,true);

        mMyTopicTextView.setTag(R.id.is_choose,false);
        mHotTopicTextView.setTag(R.id.is_choose,true);

        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);

        // Shows the hot list when it has items, else falls back to my topics while the hot tab is
        // still styled as selected. For example, with topic_list empty and three my topics, the
        // adapter gets those three.
        if(!ListUtils.isEmpty(topic_list)) {
            showTopicDataList = topic_list;
        }else if(!ListUtils.isEmpty(my_topic)) {
            showTopicDataList = my_topic;
        }

        changeTopicTypeData(showTopicDataList);
    }

    /**
     * 设置话题类型文字的选中样式
     * @param textView
     * @param isChoose
     */
    public void setTopicTypeText(TextView textView,boolean isChoose) {
        // A selected tab gets bold white text on the rounded theme background; resource 0 clears
        // the background of an unselected tab.
        textView.setTypeface(isChoose ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextColor(isChoose ? colorWhite : mThemeBlackColor);
        textView.setBackgroundResource(isChoose ? R.drawable.theme_color_14_round_rect : 0);
    }

    @Override
    public void onGetTopicTypeDataFailed(String message) {
        FToastUtils.toastCenter(message);
    }

    @Override
    public void onGetTopicListDataSuccess(CommonListResponse<TopicData> response) {
        ArrayList<TopicData> dataList = response.getData();
        if(ListUtils.isEmpty(dataList)) {

        }
    }

    @Override
    public void onGetTopicListDataFailed(String message) {

    }

    @Override
    public void onSearchTopicSuccess(CommonListResponse<TopicData> response) {
        ArrayList<TopicData> topicDataList = response.getData();
        // Results that arrive after the box was cleared are dropped, so they cannot reopen the
        // search views over the restored list.
        if(TextUtils.isEmpty(mTitleSearchEditText.getText().toString())) {
            return;
        }
        if(ListUtils.isEmpty(topicDataList)) {
            ViewUtils.setViewVisibility(mTopicCreateLayout,View.VISIBLE);
            ViewUtils.setViewVisibility(mTopicSearchRecyclerView,View.GONE);
            // Spaces and # are stripped and the title is cut to ten characters: "#cats and dogs
            // forever" becomes "catsanddogsforever" and then "catsanddog".
            String value = mTitleSearchEditText.getText().toString().trim().replace(" ","").replace("#","");
            if(value.length() > 10) {
                mTopicCreateTextView.setText(value.substring(0,10));
            }else {
                mTopicCreateTextView.setText(value);
            }
            return;
        }
        ViewUtils.setViewVisibility(mTopicSearchRecyclerView,View.VISIBLE);
        ViewUtils.setViewVisibility(mTopicCreateLayout,View.GONE);

        // Created on the first non-empty result and reused for later searches.
        TopicSearchAdapter topicSearchAdapter = (TopicSearchAdapter) mTopicSearchRecyclerView.getAdapter();
        if(topicSearchAdapter == null) {
            topicSearchAdapter = new TopicSearchAdapter(mContext,new OnTopicSearchClickListener());
            mTopicSearchRecyclerView.setAdapter(topicSearchAdapter);
        }
        topicSearchAdapter.updateData(topicDataList);
    }

    @Override
    public void onSearchTopicFailed(String message) {
        FToastUtils.toastCenter(R.string.no_search_error_str);
    }

    @Override
    public void onCreateTopicSuccess(CommonResponse<String> response,String topicTitle) {
        String topic_id = response.getData();
        // An empty id counts as failure even though the request itself succeeded.
        if(TextUtils.isEmpty(topic_id)) {
            FToastUtils.toastCenter(R.string.create_topic_failed);
            return;
        }
        // Builds the result from the title passed back with the response and the new id, the same
        // shape as a picked list item.
        TopicData topicData = new TopicData();
        topicData.setTitle(topicTitle);
        topicData.setTopic_id(topic_id);

        chooseTopicData(topicData);//当选择了一个话题的时候，就会结束当前的界面
    }

    /**
     * 当选择了一个话题的漫等完成之后，关闭当前的界面
     */
    private void chooseTopicData(TopicData topicData) {
        // The caller receives the chosen topic under the topic_data key with RESULT_OK;
        // onBackPressed then closes this screen.
        Intent intent = new Intent();
        intent.putExtra("topic_data",topicData);
        setResult(Activity.RESULT_OK,intent);
        onBackPressed();
    }

    @Override
    public void onCreateTopicFailed(String message) {
        FToastUtils.toastCenter(message);
    }

    @Override
    public void onGetMyTopicDataListSuccess(CommonListResponse<TopicData> response,boolean isRefresh) {
        // Both indicators are finished on every response, since the same callback serves refresh
        // and load-more.
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        ArrayList<TopicData> dataList = response.getData();
        if(ListUtils.isEmpty(dataList)) {
            // An empty refresh keeps the current list and leaves hasNextPage true; an empty
            // further page ends paging.
            if(!isRefresh) {
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }
        TopicAdapter topicAdapter = (TopicAdapter) mTopicRecyclerView.getAdapter();
        // The tag is set before this can run: refresh and load-more are enabled only from the
        // my-topic tab click, and that click needs onGetTopicTypeDataSuccess to have stored the
        // tags.
        Object tag = mMyTopicTextView.getTag(R.id.is_choose);
        boolean isChoose = (boolean) tag;
        ArrayList<TopicData> topicDataList = (ArrayList<TopicData>) mMyTopicTextView.getTag();
        // The tab's stored list is kept current even while the hot tab is selected. The adapter is
        // only touched when my topics are on screen, so switching back later shows every loaded
        // page.
        if(isRefresh) {
            topicDataList = dataList;
            if(isChoose) {
                changeTopicTypeData(dataList);
            }
        }else {
            topicDataList.addAll(dataList);
            if(isChoose) {
                topicAdapter.addData(dataList);
            }
        }
        mMyTopicTextView.setTag(topicDataList);
        // After a refresh loads page 1 the counter becomes 2, and the next load-more asks for page
        // 2.
        mCurrentPageNum++;
    }

    @Override
    public void onGetMyTopicDataListFailed(String message,boolean isRefresh) {
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        FToastUtils.toastCenter(message);
    }

    /**
     * Both item listeners close the screen with the tapped topic as its result.
     */
    private class OnTopicClickListener implements OnItemClickListener<TopicData> {

        @Override
        public void onItemClick(View v, TopicData topicData, int position) {
            chooseTopicData(topicData);
        }
    }

    private class OnTopicSearchClickListener implements OnItemClickListener<TopicData> {

        @Override
        public void onItemClick(View v, TopicData topicData, int position) {
            chooseTopicData(topicData);
        }
    }

    /**
     * Static, so the click listener is passed in rather than taken from the activity; each row is
     * a TopicViewHolder.
     */
    private static final class TopicAdapter extends BaseRecyclerAdapter<TopicData, RecyclerView.ViewHolder> {
        private OnItemClickListener listener;

        public TopicAdapter(Context context, OnItemClickListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view,int viewType) {
            return new TopicViewHolder(view,listener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.topic_item_layout;
        }
    }

    /**
     * Same shape as TopicAdapter, but for search results, with TopicSearchViewHolder rows.
     */
    private static final class TopicSearchAdapter extends BaseRecyclerAdapter<TopicData, RecyclerView.ViewHolder> {
        private OnItemClickListener listener;

        public TopicSearchAdapter(Context context, OnItemClickListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view,int viewType) {
            return new TopicSearchViewHolder(view,listener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.circle_search_item_layout;
        }
    }

}
