/*
 * Shows all circles grouped by type and, in the choose mode, lets the user search circles; a tap
 * either opens a circle's detail page or returns the circle to the caller. initData reads the
 * "from_where" extra into fromWhere and asks the presenter for the full list. initView uses
 * fromWhere to inflate either the search title or the plain title, and sets up three vertical
 * lists. The presenter reports back through the Success and Failed methods, which create each
 * adapter the first time data arrives. The type list, the circle list for the chosen type and the
 * search-result list share the screen, and the search text decides which of them is visible.
 */
package com.altalia.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.circle.inter.AllCircleInter;
import com.altalia.circle.presenter.AllCirclePresenter;
import com.altalia.circle.viewholder.CircleSearchViewHolder;
import com.altalia.circle.viewholder.CircleTypeViewHolder;
import com.altalia.circle.viewholder.CircleViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.circle.CircleData;
import com.altalia.response.circle.CircleTypeData;
import com.altalia.ui.utils.KeyboardUtil;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

/**
 * Serves both as the view interface the presenter reports to and as the click handler for the
 * title buttons.
 */
public class AllCircleActivity extends MVPBaseActivity<AllCircleInter,AllCirclePresenter> implements AllCircleInter,View.OnClickListener{

    /**
     * Holds "circle_choose" or "circle_home" as read from the intent, or null when the extra is
     * absent; in that case item taps fall through to returning the circle.
     */
    private  String fromWhere;
    @Override
    protected AllCirclePresenter createPresenter() {
        return new AllCirclePresenter();
    }

    @BindView(R.id.standard_title_layout)
    View mStandardTitleLayout;
    @BindView(R.id.title_main_viewStub)
    ViewStub mTitleMainViewStub;//通用title
    /**
     * Set only after the main title stub is inflated in circle_home mode, and null otherwise.
     */
    private TextView mTitleMenuTextView;
    private TextView mTitleTextView;
    private ImageView mTitleBackImage;
    /**
     * Inflated only in circle_choose mode; the search, cancel and delete fields below stay null
     * otherwise.
     */
    @BindView(R.id.title_search_viewStub)
    ViewStub mTitleSearchViewStub;
    private EditText mTitleSearchEditText;
    private TextView mTitleCancelTextView;
    private ImageView mTitleSearchDeleteImageView;

    @BindView(R.id.circle_type_recyclerView)
    RecyclerView mCircleTypeRecyclerView;
    @BindView(R.id.circle_recyclerView)
    RecyclerView mCircleRecyclerView;
    @BindView(R.id.search_circle_recyclerView)
    RecyclerView mSearchCircleRecyclerView;
    @BindView(R.id.circle_empty_layout)
    View mCircleEmptyLayout;
    @BindView(R.id.circle_empty_hint_textView)
    TextView mCircleEmptyHintTextView;

    @BindView(R.id.other_circle_textView)
    TextView mOtherCircleTextView;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_all_circle;
    }

    @Override
    public void initView() {
        // fromWhere is assigned only in initData, so the title chosen here depends on initData
        // having run first; with any other value neither stub is inflated.
        if(TextUtils.equals(fromWhere,"circle_choose")){//圈子选择
            // The stub's views do not exist until it is inflated, so the findViewById lookups
            // below must follow this call, and a stub can be inflated only once.
            mTitleSearchViewStub.inflate();
            mTitleSearchEditText = findViewById(R.id.title_search_editText);
            mTitleCancelTextView = findViewById(R.id.title_cancel_textView);
            mTitleSearchDeleteImageView = findViewById(R.id.title_search_delete_imageView);
            mTitleSearchEditText.setHint("输入合适的圈子");
            mTitleCancelTextView.setOnClickListener(AllCircleActivity.this);
            mTitleSearchDeleteImageView.setOnClickListener(AllCircleActivity.this);
            //圈子搜索
            mTitleSearchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed, so text made only of spaces counts as empty and brings back the
                    // browse lists.
                    String searchWord = s.toString().trim();
                    boolean isEmptyText = TextUtils.isEmpty(searchWord);
                    if(isEmptyText){
                        ViewUtils.setViewVisibility(mCircleRecyclerView,View.VISIBLE);
                        ViewUtils.setViewVisibility(mCircleTypeRecyclerView,View.VISIBLE);
                        // Clearing the search hides the result list again, but it keeps the
                        // adapter and its last results.
                        ViewUtils.setViewVisibility(mSearchCircleRecyclerView,View.GONE);

                    }else {
                        // The result list is not made visible here; onSearchCircleSuccess shows it
                        // when results arrive. Every change that leaves non-empty trimmed text
                        // sends a new search.
                        ViewUtils.setViewVisibility(mCircleRecyclerView,View.GONE);
                        ViewUtils.setViewVisibility(mCircleTypeRecyclerView,View.GONE);
                        mPresenter.onSearchCircle(searchWord);

                    }
                    boolean isShowDeleteIcon = !isEmptyText;
                    ViewUtils.setViewVisibility(mTitleSearchDeleteImageView,isShowDeleteIcon?View.VISIBLE:View.GONE);
                }
            });
            mTitleSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean isSoftKeyBoardSearch = false;
                    // Action id 0 (unspecified) is treated the same as the keyboard's search
                    // action.
                    boolean isEnter = (actionId == EditorInfo.IME_ACTION_UNSPECIFIED);
                    if (isEnter || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        isSoftKeyBoardSearch = true;
                    }
                    // Acts only when a KeyEvent comes with the action; a search action delivered
                    // with a null event shows no toast and leaves the keyboard open.
                    if (isSoftKeyBoardSearch && event != null) {
                        FToastUtils.toastCenter("开始搜索圈子。。。"+v.getText().toString());
                        //隐藏软键盘
                        KeyboardUtil.hideKeyboard(AllCircleActivity.this);
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs.
                    return false;
                }
            });
        }else if(TextUtils.equals(fromWhere,"circle_home")){//圈子首页
            // In circle_home mode the plain title is used, with its menu text hidden and only the
            // back button active.
            mTitleMainViewStub.inflate();
            mTitleBackImage = findViewById(R.id.title_back_image);
            mTitleTextView = findViewById(R.id.title_textView);
            mTitleMenuTextView = findViewById(R.id.title_menu_textView);
            mTitleTextView.setText(R.string.circle_title_str);
            ViewUtils.setViewVisibility(mTitleMenuTextView,View.GONE);
            //标题返回
            mTitleBackImage.setOnClickListener(AllCircleActivity.this);
        }
        // Each list gets its own LinearLayoutManager because one manager cannot be attached to two
        // RecyclerViews.
        mCircleTypeRecyclerView.setHasFixedSize(true);
        LinearLayoutManager circleTypeLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mCircleTypeRecyclerView.setLayoutManager(circleTypeLayoutManager);
        mCircleRecyclerView.setHasFixedSize(true);
        LinearLayoutManager circleLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mCircleRecyclerView.setLayoutManager(circleLayoutManager);
        mSearchCircleRecyclerView.setHasFixedSize(true);
        LinearLayoutManager searchCircleLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mSearchCircleRecyclerView.setLayoutManager(searchCircleLayoutManager);
        // The empty layout is only ever shown for search results, so its hint is fixed to the
        // search-empty text once here.
        mCircleEmptyHintTextView.setText(R.string.search_circle_empty_str);
        ViewUtils.setViewVisibility(mOtherCircleTextView,View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Read before the data request is made; it is null when the caller passed no such extra.
        fromWhere = intent.getStringExtra("from_where");
        getCircleListData();
    }


    private void getCircleListData(){
        // Without a network the request is skipped after a toast, so the lists stay empty and
        // nothing here retries the request.
        boolean isNetworkAvailable = NetWorkUtils.isNetworkAvailable(mContext, false);
        if(!isNetworkAvailable){
            FToastUtils.toastCenter(R.string.no_network_warning_str);
            return;
        }
        mPresenter.getCircleListData();
    }

    @Override
    public void onClick(View v){
        int viewId = v.getId();
        // The cancel button of the search title and the back button of the plain title both leave
        // the screen the same way.
        if(viewId == R.id.title_back_image||viewId == R.id.title_cancel_textView){//返回
            onBackPressed();
        }else if(viewId == R.id.title_search_delete_imageView){//删除图标
            // Clearing the text triggers afterTextChanged with empty text, which restores the
            // browse lists and hides this icon.
            mTitleSearchEditText.setText(R.string.empty_str);

        }
    }


    //获取所有圈子列表，成功
    @Override
    public void onGetCircleListDataSuccess(CommonListResponse<CircleTypeData> response){
        // An empty result returns before any adapter is created, so both browse lists stay without
        // adapters.
        ArrayList<CircleTypeData> data = response.getData();
        boolean isEmptyData = ListUtils.isEmpty(data);
        if(isEmptyData){
            return;
        }
        // Adapters are created on first data and reused after that; the cast holds because only
        // this class sets adapters on these lists.
        CircleTypeAdapter circleTypeAdapter = (CircleTypeAdapter)mCircleTypeRecyclerView.getAdapter();
        if(circleTypeAdapter == null){
            circleTypeAdapter = new CircleTypeAdapter(mContext,new OnCircleTypeClickListener());
            mCircleTypeRecyclerView.setAdapter(circleTypeAdapter);
        }
        // addData is called on every successful load of the full list.
        circleTypeAdapter.addData(data);
        CircleAdapter circleAdapter = (CircleAdapter)mCircleRecyclerView.getAdapter();
        if(circleAdapter == null){
            circleAdapter = new CircleAdapter(mContext,new OnCircleClickListener());
            mCircleRecyclerView.setAdapter(circleAdapter);
        }

        // Only the first type flagged as recommended fills the circle list. For example, with
        // types [A, B recommended, C recommended] the list shows B's circles. If no type is
        // flagged, the circle list keeps what it had, which is nothing on the first load.
        int dataSize = data.size();
        for (int i = 0; i < dataSize; i++) {//默认显示推荐数据
            CircleTypeData circleTypeData = data.get(i);
            boolean isRecommend = circleTypeData.getIsRecommend();
            if(isRecommend){
                ArrayList<CircleData> circleList = circleTypeData.getCircle_list();
                circleAdapter.updateData(circleList);
                break;
            }
        }
    }


    //获取所有圈子列表，失败
    @Override
    public void onGetCircleListDataFailed(String message){
        FToastUtils.toastCenter(message);
    }

    //搜索圈子，成功
    @Override
    public void onSearchCircleSuccess(CommonListResponse<CircleData> response){
        // The empty layout is hidden first and shown again only when the result is empty.
        hideSearchEmptyView();
        ArrayList<CircleData> data = response.getData();
        boolean isEmptyData = ListUtils.isEmpty(data);
        if(isEmptyData){
            showSearchEmptyView();
            return;
        }
        ViewUtils.setViewVisibility(mSearchCircleRecyclerView,View.VISIBLE);
        CircleSearchAdapter circleSearchAdapter = (CircleSearchAdapter)mSearchCircleRecyclerView.getAdapter();
        if(circleSearchAdapter == null){
            circleSearchAdapter = new CircleSearchAdapter(mContext,new CircleSearchClickListener());
            mSearchCircleRecyclerView.setAdapter(circleSearchAdapter);
        }
        circleSearchAdapter.updateData(data);
    }


    //搜索圈子，失败
    @Override
    public void onSearchCircleFailed(String message){
        FToastUtils.toastCenter(message);
        // The adapter is created even on failure so that its current data can be checked: earlier
        // results stay on screen, and the empty view appears only when there were none.
        CircleSearchAdapter circleSearchAdapter = (CircleSearchAdapter)mSearchCircleRecyclerView.getAdapter();
        if(circleSearchAdapter == null){
            circleSearchAdapter = new CircleSearchAdapter(mContext,new CircleSearchClickListener());
            mSearchCircleRecyclerView.setAdapter(circleSearchAdapter);
        }
        ArrayList<CircleData> data = circleSearchAdapter.getData();
        boolean isEmptyData = ListUtils.isEmpty(data);
        if (isEmptyData){
            showSearchEmptyView();
        }
    }

    /**
     * The search list's visibility is left as it is; only the overlaying empty layout is shown.
     */
    private void showSearchEmptyView(){
        ViewUtils.setViewVisibility(mCircleEmptyLayout,View.VISIBLE);

    }

    private void hideSearchEmptyView(){
        ViewUtils.setViewVisibility(mCircleEmptyLayout,View.GONE);
    }

    /**
     * Inflates circle_type_item_layout rows through CircleTypeViewHolder, which is given the click
     * listener so taps reach OnCircleTypeClickListener.
     */
    private static final class CircleTypeAdapter extends BaseRecyclerAdapter<CircleTypeData,RecyclerView.ViewHolder> {
        private OnItemClickListener listener;
        public CircleTypeAdapter(Context context,OnItemClickListener listener) {
            super(context);
            this.listener = listener;
        }
        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new CircleTypeViewHolder(view,listener);
        }
        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.circle_type_item_layout;
        }
    }
    /**
     * Marks the tapped type as chosen and every other type as not chosen, then redraws the whole
     * type list and switches the circle list to that type's circles. For example, tapping position
     * 2 of 4 sets choose to false, false, true, false.
     */
    private class OnCircleTypeClickListener implements OnItemClickListener<CircleTypeData> {
        @Override
        public void onItemClick(View view, CircleTypeData data, int position) {
            // Not null here, because a tap can only come from rows of this adapter.
            CircleTypeAdapter circleTypeAdapter = (CircleTypeAdapter)mCircleTypeRecyclerView.getAdapter();
            ArrayList<CircleTypeData> circleTypeDataList = circleTypeAdapter.getData();
            int size = circleTypeDataList.size();
            for (int i = 0; i < size; i++) {
                CircleTypeData circleTypeData = circleTypeDataList.get(i);
                circleTypeData.setChoose(i==position);
            }
            circleTypeAdapter.notifyDataSetChanged();
            CircleAdapter circleAdapter = (CircleAdapter)mCircleRecyclerView.getAdapter();
            if(circleAdapter == null){
                circleAdapter = new CircleAdapter(mContext,new OnCircleClickListener());
                mCircleRecyclerView.setAdapter(circleAdapter);
            }
            ArrayList<CircleData> circleList = data.getCircle_list();
            circleAdapter.updateData(circleList);
        }
    }


    /**
     * Rows of the browse circle list use circle_item_layout, bound through CircleViewHolder.
     */
    private static final class CircleAdapter extends BaseRecyclerAdapter<CircleData,RecyclerView.ViewHolder> {
        private OnItemClickListener listener;
        public CircleAdapter(Context context,OnItemClickListener listener) {
            super(context);
            this.listener = listener;
        }
        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new CircleViewHolder(view,listener);
        }
        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.circle_item_layout;
        }
    }
    /**
     * In circle_home mode a tap opens the circle's detail page by its id; in any other mode,
     * including a missing extra, the circle is returned to the caller.
     */
    private class OnCircleClickListener implements OnItemClickListener<CircleData> {
        @Override
        public void onItemClick(View view, CircleData data, int position) {
            if(TextUtils.equals(fromWhere,"circle_home")){//跳转圈子详情
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpCircleDetail(data.getId());
            }else {
                onChooseCircleData(data);
            }
        }
    }


    /**
     * Rows of the search-result list use circle_search_item_layout, bound through
     * CircleSearchViewHolder.
     */
    private static final class CircleSearchAdapter extends BaseRecyclerAdapter<CircleData,RecyclerView.ViewHolder> {
        private OnItemClickListener listener;
        public CircleSearchAdapter(Context context,OnItemClickListener listener) {
            super(context);
            this.listener = listener;
        }
        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new CircleSearchViewHolder(view,listener);
        }
        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.circle_search_item_layout;
        }
    }
    /**
     * Routes taps the same way as OnCircleClickListener, but for search results.
     */
    private class CircleSearchClickListener implements OnItemClickListener<CircleData> {
        @Override
        public void onItemClick(View view, CircleData data, int position) {
            if(TextUtils.equals(fromWhere,"circle_home")){//跳转圈子详情
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpCircleDetail(data.getId());

            }else {
                onChooseCircleData(data);
            }
        }
    }


    /**
     * Returns the circle under "circle_data" with RESULT_OK and then closes. setResult must come
     * before onBackPressed for the caller to receive the result, and CircleData must be Parcelable
     * or Serializable for putExtra to accept it.
     */
    private void onChooseCircleData(CircleData circleData){
        Intent intent = new Intent();
        intent.putExtra("circle_data",circleData);
        setResult(RESULT_OK,intent);
        onBackPressed();
    }


}
