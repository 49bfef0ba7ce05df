/*
 * Shows one topic's detail page: a collapsing header with the topic image, title, counts and a
 * description cut to about three lines, above up to two feed lists, hot and newest. Each list has
 * its own recycler view, adapter, page counter and has-more flag, and newest uses the base list's
 * fields. initData reads the topic keyword and asks the presenter for the detail; the success
 * callback builds the tabs and the first list. Refresh, load-more and tab changes request pages
 * typed "hot" or "new", and the callbacks route results back by that type. A successful thumbs-up
 * is posted on EventBus, and onThumbsUp applies it to both lists.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.circle.activity.PublishDynamicsNewActivity;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.glide.GlideLoader;
import com.altalia.glide.image.ImageLoader;
import com.altalia.imagepicker.ImagePicker;
import com.altalia.imagepicker.activity.ImagePickerActivity;
import com.altalia.main.R;
import com.altalia.mvp.inter.TopicDetailInter;
import com.altalia.mvp.presenter.TopicDetailPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.web.FangWebView;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.ShareAppMsgData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.bean.TopicDetailData;
import com.altalia.response.circle.TopicData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.ui.weight.StandardDialog;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CommonArticleInfoViewHolder;
import com.altalia.viewholder.CommonCampInfoViewHolder;
import com.altalia.viewholder.CommonContentImageViewHolder;
import com.altalia.viewholder.CommonImagesLeftInfoViewHolder;
import com.altalia.viewholder.CommonImagesRightInfoViewHolder;
import com.altalia.viewholder.CommonInfoViewHolder;
import com.altalia.viewholder.CommonOnlyImagesInfoViewHolder;
import com.altalia.viewholder.CommonOnlyVideoInfoViewHolder;
import com.altalia.viewholder.CommonVideoImagesInfoViewHolder;
import com.altalia.viewholder.HomeInfoRecommendRepostViewHolder;
import com.altalia.viewholder.NewCommonOnlyVideoInfoViewHolder;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * 房车圈里话题详情页
 */
public final class TopicDetailActivity extends BaseListActivity<TopicDetailInter, TopicDetailPresenter> implements TopicDetailInter
        , AppBarLayout.OnOffsetChangedListener {
    /**
     * Intent extra key for the topic keyword. When the extra is missing or empty, initData falls
     * back to the "title" query parameter of the intent's data URI.
     */
    public static final String TOPIC_KEYWORDS_EXTRA = "topic_keywords_extra";
    @BindView(R.id.CollapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindColor(R.color.colorTransparent)
    int colorTransparent;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindString(R.string.hot_str)
    String mHotStr;
    @BindString(R.string.newest_str)
    String mNewestStr;
    @BindView(R.id.hot_recycler_view)
    LRecyclerView mHotRecyclerView;
    @BindView(R.id.share_imageView)
    ImageView mShareImageView;
    @BindString(R.string.topic_empty_str)
    String mTopicEmptyStr;
    @BindView(R.id.common_textView)
    TextView mCommonTextView;
    @BindColor(R.color.theme_gray_color)
    int mThemeGrayColor;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    @BindDimen(R.dimen.view_size_60)
    int viewSize60;
    @BindString(R.string.more_content_str1)
    String mMoreContentStr;
    @BindColor(R.color.theme_dark_blue_color)
    int mThemeDarkBlueColor;
    @BindDimen(R.dimen.standard_margin)
    int mStandardMargin;
    @BindView(R.id.topic_tab_topView)
    View mTopicTabTopView;
    @BindView(R.id.appBar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tool_bar_view)
    Toolbar mToolBar;
    @BindString(R.string.topic_title_sub_str)
    String mTopicTitleSubStr;
    @BindView(R.id.topic_viewer_textView)
    TextView topicViewer;
    @BindView(R.id.topic_ann_textView)
    TextView mTopicAnnTextView;
    @BindView(R.id.back_imageView)
    ImageView mBackImageView;
    @BindColor(R.color.theme_color)
    int mThemeColor;
    /**
     * Tab labels in display order, hot first and then newest, filled by the detail callback. Each
     * label is also set as the tag of its tab's custom view, and the refresh and load-more methods
     * compare that tag with mHotStr to decide which list a request is for.
     */
    private List<String> titles = new ArrayList<>();
    private MyTabLayoutListener myTabLayoutListener;// tablayout选择监听器
    /**
     * Next page to request for the hot list. Refresh resets it to 1, and it is only incremented
     * after a page arrives with items, so after the initial hot page it reads 2.
     */
    private int mHotCurrentPageNum = 1;// 当前页码
    private LRecyclerViewAdapter mHotRecyclerViewAdapter;
    /**
     * Whether the hot list may load more pages. setHotHasMoreView pushes it into the list footer
     * as setNoMore(!mHotHasNextPage).
     */
    private boolean mHotHasNextPage = true;
    /**
     * Debounces the header buttons: onClick returns early whenever check() reports a click too
     * soon after the last one.
     */
    private AntiShake mAntiShake = new AntiShake();

    @BindView(R.id.title_textView)
    TextView mTitleTextView;// 标题栏标题

    @BindView(R.id.topic_imageView)
    ImageView topicImage;
    @BindView(R.id.topic_title_textView)
    TextView topicTitle;

    /**
     * Topic keyword sent with every detail and list request; it also becomes the title of the
     * TopicData handed to the publish screen.
     */
    private String keyWords;//关键词

    /**
     * Starts as the URI's "id" parameter for deep links and is replaced by the id in the detail
     * response. It feeds the analytics key and the TopicData for publishing.
     */
    private String topicId;
    /**
     * Single item listener shared by both lists: each TopicAdapter receives it and passes it on to
     * every view holder it creates, so callbacks arrive here regardless of which tab the item is
     * in.
     */
    private OnDynamicsItemClickListener onItemClickListener = new OnDynamicsItemClickListener<CommonInfoData>() {
        // Builds the ThumbsUpData sent to the server. For feed items, types 3 to 7 (the repost
        // types, rendered as view type 13) use the wrapper DynamicsNewData's id and liked flag;
        // other types use the inner feed's. Example: feed type "4", wrapper id "a", feed id "b"
        // sends id "a"; type "1" sends "b". Articles send their numeric id as a string with
        // isArticle set.
        @Override
        public void onThumbsUpClick(CommonInfoData data) {
            ThumbsUpData mThumbsUpData = new ThumbsUpData();
            if (data.dynamicsData != null) {
                DynamicsNewData newData = data.dynamicsNewData;
                if (newData != null) {
                    // The feed type string must be numeric, since Integer.parseInt throws
                    // NumberFormatException otherwise.
                    int intType = Integer.parseInt(data.dynamicsData.getType());
                    if (intType == 3 || intType == 4 || intType == 5 || intType == 6 || intType == 7) {
                        mThumbsUpData.id = newData.getId();
                        mThumbsUpData.isFollowed = newData.isFollowed();
                        mThumbsUpData.isFeed = true;
                    } else {
                        mThumbsUpData.id = data.dynamicsData.getId();
                        mThumbsUpData.isFeed = true;
                        mThumbsUpData.isFollowed = data.dynamicsData.isFollowed();
                    }
                } else {
                    mThumbsUpData.id = data.dynamicsData.getId();
                    mThumbsUpData.isFeed = true;
                    mThumbsUpData.isFollowed = data.dynamicsData.isFollowed();
                }
            } else if (data.dynamicsNewData != null) {
                DynamicsNewData newData = data.dynamicsNewData;
                if (newData.getFeed() != null) {// 动态
                    int intType = Integer.parseInt(newData.getFeed().getType());
                    if (intType == 3 || intType == 4 || intType == 5 || intType == 6 || intType == 7) {
                        mThumbsUpData.id = newData.getId();
                        mThumbsUpData.isFollowed = newData.isFollowed();
                        mThumbsUpData.isFeed = true;
                    }
                } else {
                    mThumbsUpData.id = data.dynamicsNewData.getId();
                    if (data.dynamicsData != null) {
                        mThumbsUpData.isFollowed = data.dynamicsNewData.getFeed().isFollowed();
                    } else {
                        mThumbsUpData.isFollowed = data.dynamicsNewData.isFollowed();
                    }
                }
            } else if (data.articleDetailBean != null) {
                mThumbsUpData.id = String.valueOf(data.articleDetailBean.getId());
                mThumbsUpData.isArticle = true;
                mThumbsUpData.isFollowed = data.articleDetailBean.isFollowed();
            }
            thumbsUp(mThumbsUpData);
        }

        @Override
        public void onMoreClick(CommonInfoData data) {

        }

        @Override
        public void onFollowClick(CommonInfoData data) {
            followUser(data);
        }


        @Override
        public void joinCircle(String id, String authorId, CircleData data) {

        }

        // Opens the article detail screen for the tapped item, which is read as an article. If
        // that screen returns with article_is_delete set, the row at the tapped position is
        // removed from the list that held it.
        @Override
        public void onItemClick(CommonInfoData data, final int position) {
            if (data == null) {
                return;
            }
            ArticleDetailBean articleDetailBean = data.articleDetailBean;
            // The owning list is looked up before launching, so the result callback removes the
            // row from the same adapter the position belongs to; it may be null if no newest
            // adapter exists yet.
            final LRecyclerViewAdapter listAdapter = findListAdapter(data);
            Intent intent = new Intent(mContext, ArticleDetailActivity.class);
            intent.putExtra("dynamics_id", String.valueOf(articleDetailBean.getId()));
            // RxActivityResult delivers the launched screen's result to this consumer instead of
            // onActivityResult.
            RxActivityResult.on(TopicDetailActivity.this).startIntent(intent).subscribe(new Consumer<Result<TopicDetailActivity>>() {
                @Override
                public void accept(Result<TopicDetailActivity> result) throws Exception {
                    if (result != null && result.data() != null) {
                        boolean isDelete = result.data().getBooleanExtra("article_is_delete", false);
                        if (isDelete && listAdapter != null) {
                            TopicAdapter adapter = (TopicAdapter) listAdapter.getInnerAdapter();
                            adapter.removeData(position);
                            adapter.notifyItemRemoved(position);
                        }
                    }
                }
            });

        }
    };

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns on EventBus for this screen, which the @Subscribe method onThumbsUp depends on to
        // receive the events posted by onThumbsUpResult.
        enableEventBus();
        disableFitsSystemWindows();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on resume and removed on pause, so header icons only react while the screen
        // is in the foreground and repeated resumes never add the listener twice.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    /**
     * Swaps header styling with the collapse state. With a total scroll range of 400, an offset of
     * -400 counts as collapsed, giving dark back and share icons and showing the title. An offset
     * of -120 keeps the white icons and hides the title.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {// 已完全折叠
            mBackImageView.setImageResource(R.drawable.back_arrow_icon);
            mShareImageView.setImageResource(R.drawable.black_share_icon);
            ViewUtils.setViewVisibility(mTitleTextView, View.VISIBLE);
        } else {
            mBackImageView.setImageResource(R.drawable.back_white_arrow);
            mShareImageView.setImageResource(R.drawable.share_white_circle);
            ViewUtils.setViewVisibility(mTitleTextView, View.GONE);
        }
    }

    @Override
    protected TopicDetailPresenter createPresenter() {
        return new TopicDetailPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        setSupportActionBar(mToolBar);
        // With fits-system-windows disabled, the content draws under the status bar, so the
        // toolbar is pushed down by the status bar height to stay below it.
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();
        layoutParams1.topMargin = DeviceUtils.getStatusBarHeight(this);
        //清空展开的title
        mCollapsingToolbarLayout.setExpandedTitleColor(colorTransparent);
        //收缩后的title
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(colorWhite);
        mTitleTextView.setText(R.string.topic_title_str);

        initHotRecyclerView();

        // 添加无数据提示
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCommonTextView.getLayoutParams();
        // Turns the shared text view into a full-size empty-state placeholder: grey text centred
        // horizontally, padded from the top, hidden until a detail or list response comes back
        // empty.
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        mCommonTextView.setLayoutParams(layoutParams);

        mCommonTextView.setBackgroundResource(R.color.theme_bold_line_color);
        mCommonTextView.setTextColor(mThemeGrayColor);
        mCommonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize3);
        mCommonTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        mCommonTextView.setPadding(0, viewSize60, 0, 0);
        mCommonTextView.setText(mTopicEmptyStr);
        ViewUtils.setViewVisibility(mCommonTextView, View.GONE);
    }

    /**
     * Configures only the hot list; the newest list is set up by the base list class.
     */
    private void initHotRecyclerView() {
        // Pull-to-refresh and load-more on the hot list call the same methods the newest list
        // uses, and those dispatch on the selected tab rather than on which list fired.
        mHotRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });
        mHotRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getMoreListData();
            }
        });
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the view's own
        // size, so it can skip extra layout passes.
        mHotRecyclerView.setHasFixedSize(true);
        mHotRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mHotRecyclerView.setLayoutManager(initRecyclerViewManager());
        mHotRecyclerView.setHeaderViewColor(R.color.theme_color, R.color.theme_gray_color, R.color.colorWhite);
        mHotRecyclerView.setFooterViewColor(R.color.theme_color, R.color.theme_gray_color, R.color.colorWhite);
    }

    /**
     * Reads the topic to show and starts the detail request, which must finish before any tab or
     * list exists.
     */
    @Override
    public void initData() {
        String scheme, host, query;
        int port;
        // The explicit extra wins; only when it is null or empty is the data URI consulted.
        keyWords = getIntent().getStringExtra(TOPIC_KEYWORDS_EXTRA);
        if (TextUtils.isEmpty(keyWords)) {
            Uri intentUri = getIntent().getData();
            if (intentUri != null) {
                scheme = intentUri.getScheme();
                host = intentUri.getHost();// 域名部分
                port = intentUri.getPort();
                String path = intentUri.getPath();// 路径部分
                query = intentUri.getQuery();
                // Deep links carry the topic id as "id" and the keyword as "title". Either may be
                // null, and the keyword is then sent as null.
                topicId = intentUri.getQueryParameter("id");
                keyWords = intentUri.getQueryParameter("title");
            }
        }
        // 先查询话题详情
        getTopicDetailData(keyWords);
    }

    /**
     * 重置页码
     */
    @Override
    protected void refreshListData() {
        // Restarts the list of the selected tab at page 1. For the hot tab it resets the hot
        // counter and has-more flag; otherwise it resets the base list's. The request is sent with
        // isRefresh true, so the success callback replaces rather than appends the rows. Nothing
        // is sent without a network.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            return;
        }
        String type;
        // getSelectedTabPosition returns -1 when no tab exists yet, such as before the detail
        // loads or when it came back empty.
        int selectedTabPosition = mTabLayout.getSelectedTabPosition();
        if (selectedTabPosition >= 0 && selectedTabPosition < mTabLayout.getTabCount()) {
            TabLayout.Tab customTab = mTabLayout.getTabAt(selectedTabPosition);
            View customView = customTab.getCustomView();
            String currentTabStr = (String) customView.getTag();
            // Tabs are told apart by the label stored as the custom view's tag, not by index,
            // because the newest tab is at index 0 when there is no hot data.
            if (TextUtils.equals(currentTabStr, mHotStr)) {
                mHotHasNextPage = true;
                setHotHasMoreView();
                mHotCurrentPageNum = 1;
                type = "hot";
            } else {
                hasNextPage = true;
                setHasMoreView();
                mCurrentPageNum = 1;
                type = "new";
            }
        } else {
            // With no valid tab the type is empty. The page then comes from mCurrentPageNum, and
            // the success callback sends the result to the hot handler because any type other than
            // "new" goes there.
            type = "";
        }
        // Example: hot tab selected gives getTopicDetailListData(1, keyWords, "hot", true); newest
        // tab gives (1, keyWords, "new", true).
        mPresenter.getTopicDetailListData(TextUtils.equals(type, "hot") ? mHotCurrentPageNum : mCurrentPageNum, keyWords, type, true);
    }

    /**
     * 加载更多
     */
    @Override
    protected void getMoreListData() {
        // Requests the next page of the selected tab's list without resetting counters, with
        // isRefresh false so rows are appended. The counter only advances on a non-empty success,
        // so a failed page is asked for again on the next load-more.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            return;
        }
        String type;
        int mPageNum = mCurrentPageNum;
        int selectedTabPosition = mTabLayout.getSelectedTabPosition();
        if (selectedTabPosition < mTabLayout.getTabCount()) {
            TabLayout.Tab customTab = mTabLayout.getTabAt(selectedTabPosition);
            View customView = customTab.getCustomView();
            String currentTabStr = (String) customView.getTag();
            if (TextUtils.equals(currentTabStr, mHotStr)) {
                mPageNum = mHotCurrentPageNum;
                type = "hot";
            } else {
                mPageNum = mCurrentPageNum;
                type = "new";
            }
        } else {
            type = "";
        }
        // Example: newest tab with mCurrentPageNum 3 sends (3, keyWords, "new", false).
        mPresenter.getTopicDetailListData(mPageNum, keyWords, type, false);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
    }

    /**
     * The footer shows its no-more state once the hot list has reported its last page.
     */
    private void setHotHasMoreView() {
        mHotRecyclerView.setNoMore(!mHotHasNextPage);
    }

    /**
     * Registered only when both tabs exist. Selecting a tab restyles it, logs an analytics click,
     * reloads that tab's list from page 1 and shows its recycler view while hiding the other.
     */
    private class MyTabLayoutListener implements TabLayout.OnTabSelectedListener {

        /**
         * The selected tab's label turns black and bold with its underline shown; onTabUnselected
         * reverts the previous tab to grey, normal weight and a hidden underline.
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            TextView textView = (TextView) customView.findViewById(R.id.textView);
            View bottomLineView = customView.findViewById(R.id.bottom_line_view);
            textView.setTextColor(mThemeBlackColor);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            ViewUtils.setViewVisibility(bottomLineView, View.VISIBLE);
            // The loading view stays up until hideLoadingView runs in the list success or failure
            // callback.
            showLoadingView();
            onPushUmengClick(textView.getText().toString());
            // refreshListData reads getSelectedTabPosition, which already points at this newly
            // selected tab, so the request targets the right list.
            refreshListData();
            // Visibility is chosen by comparing the label text with mHotStr, the same rule
            // refreshListData applies to the tag.
            if (TextUtils.equals(textView.getText().toString(), mHotStr)) {
                ViewUtils.setViewVisibility(mHotRecyclerView, View.VISIBLE);
                ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
            } else {
                ViewUtils.setViewVisibility(mHotRecyclerView, View.GONE);
                ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            TextView textView = (TextView) customView.findViewById(R.id.textView);
            View bottomLineView = customView.findViewById(R.id.bottom_line_view);
            textView.setTextColor(mThemeGrayColor);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ViewUtils.setViewVisibility(bottomLineView, View.INVISIBLE);
        }

        /**
         * Re-tapping the current tab does nothing; pull-to-refresh is the way to reload it.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Ends the hot list's refresh or load-more indicator for nodeSize new rows; any exception from
     * the list is logged with the tag "mRecyclerView" instead of propagating.
     */
    private void hotCompleteRefresh(int nodeSize) {
        try {
            mHotRecyclerView.refreshComplete(nodeSize);
        } catch (Exception e) {
            Log.e("mRecyclerView", e.getMessage());
        }
    }

    /**
     * Adds a divider to the hot list, but only after its adapter exists. When no divider is given,
     * a default one uses the view_size_5 height and the bold line colour.
     */
    private void addHotRecycleViewItemDecoration(DividerDecoration divider) {
        if (mHotRecyclerViewAdapter == null) {
            return;
        }
        if (divider == null) {
            divider = new DividerDecoration.Builder(mContext)
                    .setHeight(R.dimen.view_size_5)
                    .setColorResource(R.color.theme_bold_line_color)
                    .build();
        }
        mHotRecyclerView.addItemDecoration(divider);
    }

    /**
     * Returns the adapter whose data contains the item, compared with contains and therefore
     * equals. The hot list is checked first, and anything not found there is assumed to belong to
     * the newest list, whose adapter may be null.
     */
    private LRecyclerViewAdapter findListAdapter(CommonInfoData itemData) {
        if (mHotRecyclerViewAdapter != null) {
            ArrayList<CommonInfoData> hotData = ((TopicAdapter) mHotRecyclerViewAdapter.getInnerAdapter()).getData();
            if (hotData != null && hotData.contains(itemData)) {
                return mHotRecyclerViewAdapter;
            }
        }
        return mRecyclerViewAdapter;
    }

    // 点赞
    private void thumbsUp(ThumbsUpData mThumbsUpData) {
        // Login is checked before the network; either failing drops the request silently, apart
        // from whatever the checks themselves show.
        if (canShowLoginPage()) {
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            return;
        }
        mPresenter.thumbsUpPost(mThumbsUpData);
    }

    // 关注
    private void followUser(CommonInfoData commonInfoData) {
        // Shows a loading view before the request; onFollowSuccess and onFollowError both hide it.
        // The network is checked before login, the reverse of thumbsUp.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            return;
        }
        if (canShowLoginPage()) {
            return;
        }
        showLoadingView();
        mPresenter.followUser(commonInfoData);
    }

    /**
     * The loading view is only shown when a request is actually sent, and either detail callback
     * hides it.
     */
    private void getTopicDetailData(String keywords) {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            return;
        }
        showLoadingView();
        mPresenter.getTopicDetailData(keywords);
    }

    /**
     * Handles the header's back and share buttons and the join-topic button, all debounced by
     * mAntiShake.
     */
    @OnClick({R.id.back_imageView, R.id.share_imageView, R.id.add_topic_button})
    public void onClick(View v) {
        if (mAntiShake.check()) {// 防抖处理
            return;
        }
        switch (v.getId()) {
            case R.id.share_imageView:
                // The detail response is kept as the title view's tag, so sharing does nothing
                // until the detail has loaded.
                TopicDetailData topicDetailData = (TopicDetailData) mTitleTextView.getTag();
                if (topicDetailData == null) {
                    return;
                }
                onPushUmengClick("分享");
                showShareDialog(topicDetailData);
                break;
            case R.id.back_imageView:
                onPushUmengClick("返回");
                onBackPressed();
                break;
            // Joining a topic requires login, then opens the image picker with no preselected
            // images.
            case R.id.add_topic_button:// 参与话题
                if (canShowLoginPage()) {
                    return;
                }
                onPushUmengClick("参与话题");
                onPublishClick(null);
                break;
        }
    }

    /**
     * Builds share data from the topic's wechat_share block and opens the share dialog. The
     * app-message link serves as both description and URL, and the image gets a small style suffix
     * only when present.
     */
    private void showShareDialog(TopicDetailData topicData) {
        ShareHelper mShareHelper = new ShareHelper();
        ShareHelper.ShareData mShareData = new ShareHelper.ShareData();

        // The topic is expected to carry a wechat_share block with an app message; both are
        // dereferenced without checks.
        ShareContentData shareDetail = topicData.getWechat_share();

        ShareAppMsgData appMessage = shareDetail.getAppMessage();
        mShareData.setDesc(appMessage.getLink());
        String imgUrl = appMessage.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            mShareData.setImg(StringUtils.join(imgUrl, "?x-oss-process=style/small"));
        }
        mShareData.setUrl(appMessage.getLink());

        // Type 2 and the boolean flags below are passed to ShareHelper unchanged.
        mShareData.setType(2);
        mShareData.setShareContentData(shareDetail);

        mShareHelper.showShareDialog(this, mShareData, true, true,
                false, true, false,
                false, false, false,
                false);
    }

    // 选择图片后发布带话题的动态
    private void onPublishClick(final ArrayList<String> selectPaths) {
        // Configures the shared ImagePicker singleton before each launch: camera shown, images
        // only, single type, at most 9 selections. selectPaths restores an earlier selection when
        // the picker is reopened from the over-limit dialog; it is null on a fresh start.
        ImagePicker.getInstance().setTitle(getResources().getString(R.string.all_media_str))
                .showCamera(true)
                .showSkipButton(false)
                .directPhoto(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(9)
                .setImagePaths(selectPaths)
                .setImageLoader(new GlideLoader()).setShowTitleDrawable(true).setFromWhere("dynamics");

        Intent intent = new Intent(mContext, ImagePickerActivity.class);
        // Only a RESULT_OK result with data continues; a cancelled picker returns nothing here.
        RxActivityResult.on(this).startIntent(intent).subscribe(new Consumer<Result<TopicDetailActivity>>() {
            @Override
            public void accept(Result<TopicDetailActivity> result) throws Exception {
                if (result != null && result.resultCode() == RESULT_OK) {
                    Intent data = result.data();
                    if (data == null) {
                        return;
                    }
                    // The "type" extra defaults to true when absent, so a result without it takes
                    // the camera path.
                    boolean isCamera = data.getBooleanExtra("type", true);
                    if (isCamera) {
                        // The page jump type is set to 2 just before the publish screen starts and
                        // back to 1 right after startActivity returns.
                        setPageJumpType(2);
                        TopicData topicData = new TopicData();
                        topicData.setTitle(keyWords);
                        topicData.setTopic_id(topicId);
                        Intent publishIntent = new Intent(TopicDetailActivity.this, PublishDynamicsNewActivity.class);
                        publishIntent.putExtra("from_where", "app_home_activity");
                        publishIntent.putExtra("topic_data", topicData);
                        startActivity(publishIntent);
                        setPageJumpType(1);
                    } else {
                        // Gallery path: the chosen paths go to the publish screen with the topic
                        // attached. An empty or missing list ends here with nothing published.
                        final ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
                        if (ListUtils.isEmpty(selectItems)) {
                            return;
                        }
                        // More than 9 paths opens a dialog instead of publishing. Its negative
                        // button reopens the picker with the same selection so the user can trim
                        // it; its positive button only closes the dialog.
                        if (selectItems.size() > 9) {
                            new StandardDialog(mContext).builder()
                                    .setTitle("房车圈最多发布9张图片")
                                    .setMsg(R.string.select_more_image_hint_str)
                                    .setNegativeButton(R.string.keep_publish_dynamics, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Reopens the picker recursively; its new result is
                                            // handled by a fresh subscription from that call.
                                            onPublishClick(selectItems);
                                        }
                                    }).setPositiveButtonWithColor(R.string.cancel_str, mThemeColor, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                            return;
                        }
                        setPageJumpType(2);
                        TopicData topicData = new TopicData();
                        topicData.setTitle(keyWords);
                        topicData.setTopic_id(topicId);
                        Intent publishIntent = new Intent(TopicDetailActivity.this, PublishDynamicsNewActivity.class);
                        publishIntent.putExtra("from_where", "app_home_activity");
                        publishIntent.putExtra("selectItems", selectItems);
                        publishIntent.putExtra("topic_data", topicData);
                        startActivity(publishIntent);
                        setPageJumpType(1);
                    }
                }
            }
        });
    }

    /**
     * Logs a "click" analytics event with one entry keyed by topic. Example: topicId "15" with the
     * share label gives the key "topic_15". Before any id is known, string concatenation yields
     * "topic_null".
     */
    private void onPushUmengClick(String event) {
        Map<String, Object> paramsMap = new HashMap<>();
        StringUtils.buildMapKeyObjValue(paramsMap, "topic_" + topicId, event);
        MobclickAgent.onEventObject(this, "click", paramsMap);
    }

    /**
     * Fills the header from the detail response, then builds the tabs and shows the first list. A
     * null payload or two empty lists leave the header or tabs hidden and show the empty-state
     * text. completeRefresh is called on every path to end the list's loading state.
     */
    @Override
    public void onGetTopicDetailDataSuccess(CommonResponse<TopicDetailData> mTopicDetailDataCommonResponse) {
        hideLoadingView();
        TopicDetailData mTopicDetailData = mTopicDetailDataCommonResponse.getData();
        if (mTopicDetailData == null) {
            completeRefresh(0);// 移除loading
            // 如果数据为空 就提示一个暂无数据
            ViewUtils.setViewVisibility(mTopicAnnTextView, View.GONE);
            ViewUtils.setViewVisibility(mTopicTabTopView, View.GONE);
            ViewUtils.setViewVisibility(mTabLayout, View.GONE);
            ViewUtils.setViewVisibility(mCommonTextView, View.VISIBLE);
            return;
        }
        // Replaces any id from the deep link with the server's, so analytics keys and published
        // topics use it from here on.
        topicId = mTopicDetailData.getId();
        // Stored as a tag for the share button to read later.
        mTitleTextView.setTag(mTopicDetailData);
        topicTitle.setText("#" + mTopicDetailData.getTitle());
        FontsUtils.getInstance().setMediumTypeface(topicTitle);
        // The subtitle is formatted from the topic_title_sub_str template with pass_num first and
        // active_num second.
        topicViewer.setText(StringUtils.format(mTopicTitleSubStr, mTopicDetailData.getPass_num(), mTopicDetailData.getActive_num()));

        // Both placeholder and error fall back to the default image; the URL gets a "middle" style
        // suffix.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.default_top_icon).error(R.drawable.default_top_icon);
        ImageLoader.displayImageCustomOption(mContext, StringUtils.join(mTopicDetailData.getBack_img(),
                "?x-oss-process=style/middle"), topicImage, options);

        // An empty description hides both the announcement text and the divider view above the
        // tabs.
        String description = mTopicDetailData.getDescription();
        final String content = mTopicDetailData.getContent();
        if (TextUtils.isEmpty(description)) {
            ViewUtils.setViewVisibility(mTopicAnnTextView, View.GONE);
            ViewUtils.setViewVisibility(mTopicTabTopView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mTopicAnnTextView, View.VISIBLE);
            ViewUtils.setViewVisibility(mTopicTabTopView, View.VISIBLE);
            // 每行字数 * 3(行数) - 7
            int maxLineNumber = DeviceUtils.getScreenWidthAndHeight(mContext, true) - mStandardMargin * 2;
            // Characters per line for this text size within the screen width minus both side
            // margins. Three lines' worth minus 7 leaves room for the "more" text.
            int lineMaxNumber = StringUtils.getLineMaxNumber(description, mTextSize3, maxLineNumber);
            // Example: 20 characters per line gives 20 * 3 - 7 = 53. An 80-character description
            // is cut to its first 53 characters, while one of 53 or fewer is shown whole.
            int mPlaceCount = lineMaxNumber * 3 - 7;
            SpannableString spannableString;
            if (description.length() > mPlaceCount) {// 超出三行就截断并显示更多
                // The cut text goes into the mMoreContentStr template; the last four characters of
                // the result are coloured dark blue.
                String moreContent = StringUtils.format(mMoreContentStr, description.substring(0, mPlaceCount));
                spannableString = new SpannableString(moreContent);
                ForegroundColorSpan fColorSpanGray = new ForegroundColorSpan(mThemeDarkBlueColor);
                spannableString.setSpan(fColorSpanGray, moreContent.length() - 4, moreContent.length()
                        , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // 点击打开话题内容
                mTopicAnnTextView.setTag(content);
                // Only a truncated description becomes clickable. The click reads the content URL
                // back from the view's tag and opens it in a web view, doing nothing if it is
                // empty.
                mTopicAnnTextView.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        String url = (String) v.getTag();
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        onPushUmengClick("话题内容");
                        FangWebView.start(mContext, "", url, false);
                    }
                });
            } else {
                // Short descriptions are shown as they are, and no click listener is set on this
                // path.
                spannableString = new SpannableString(description);
            }
            mTopicAnnTextView.setText(spannableString);
        }

        // The detail response carries the first page of both lists: getList is newest and
        // getHotlist is hot.
        ArrayList<DynamicsNewData> dataList = mTopicDetailData.getList();// 最新
        ArrayList<DynamicsNewData> hotDataList = mTopicDetailData.getHotlist();// 热门
        // With neither list holding data, the tabs are hidden and the empty-state text shown,
        // while the header stays.
        if (ListUtils.isEmpty(dataList) && ListUtils.isEmpty(hotDataList)) {
            completeRefresh(0);// 移除loading
            // 如果数据为空 就提示一个暂无数据
            ViewUtils.setViewVisibility(mTabLayout, View.GONE);
            ViewUtils.setViewVisibility(mCommonTextView, View.VISIBLE);
            return;
        } else {
            ViewUtils.setViewVisibility(mTabLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(mCommonTextView, View.GONE);
            // 顶部 热点和最新动态分类标签
            if (!ListUtils.isEmpty(hotDataList)) {
                // A tab is added only for a non-empty list, hot before newest, so the first tab is
                // hot whenever hot data exists.
                titles.add(mHotStr);
            }
            if (!ListUtils.isEmpty(dataList)) {
                titles.add(mNewestStr);
            }
            // Each tab gets an inflated custom view whose tag is its label; the first tab starts
            // styled as selected with a bold label and visible underline.
            for (int i = 0; i < titles.size(); i++) {//添加TabLayout的标签
                TabLayout.Tab tab = mTabLayout.newTab();
                View view = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_view, null);
                TextView textView = (TextView) view.findViewById(R.id.textView);
                View bottomLineView = view.findViewById(R.id.bottom_line_view);
                ViewUtils.setViewVisibility(bottomLineView, i == 0 ? View.VISIBLE : View.INVISIBLE);
                String tabStr = titles.get(i);
                view.setTag(tabStr);
                textView.setText(tabStr);
                textView.setTextColor(i == 0 ? mThemeBlackColor : mThemeGrayColor);
                textView.setTypeface(i == 0 ? Typeface.DEFAULT_BOLD : Typeface.defaultFromStyle(Typeface.NORMAL));
                tab.setCustomView(view);
                mTabLayout.addTab(tab);
            }
            // With a single tab there is nothing to switch to, so no listener is attached.
            if (titles.size() > 1) {
                myTabLayoutListener = new MyTabLayoutListener();
                mTabLayout.addOnTabSelectedListener(myTabLayoutListener);
            }
            // 加载显示列表项
            if (!ListUtils.isEmpty(hotDataList)) {// 默认加载热点 如果数据为空就加载最新
                // Hot data is shown first when present; otherwise the newest list is shown.
                completeRefresh(hotDataList.size());// 移除loading
                ArrayList<CommonInfoData> itemData = tidyData(hotDataList);
                TopicAdapter mTopicAdapter;
                if (mHotRecyclerViewAdapter == null) {
                    mTopicAdapter = new TopicAdapter(mContext, onItemClickListener);
                    mHotRecyclerViewAdapter = new LRecyclerViewAdapter(mTopicAdapter);
                    mHotRecyclerView.setAdapter(mHotRecyclerViewAdapter);
                    // 添加间隔线
                    addRecycleViewItemDecoration(null);
                } else {
                    mTopicAdapter = (TopicAdapter) mRecyclerViewAdapter.getInnerAdapter();
                }
                mTopicAdapter.updateData(itemData);
                ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
                ViewUtils.setViewVisibility(mHotRecyclerView, View.VISIBLE);
                // The first hot page came with the detail, so the next hot load-more asks for page
                // 2.
                mHotCurrentPageNum++;
            } else {
                // The newest list is shown only when hot is empty, so dataList is non-empty here.
                completeRefresh(dataList.size());
                ArrayList<CommonInfoData> itemData = tidyData(dataList);
                TopicAdapter mTopicAdapter;
                if (mRecyclerViewAdapter == null) {
                    mTopicAdapter = new TopicAdapter(mContext, onItemClickListener);
                    mRecyclerViewAdapter = new LRecyclerViewAdapter(mTopicAdapter);
                    mRecyclerView.setAdapter(mRecyclerViewAdapter);
                    addRecycleViewItemDecoration(null);
                } else {
                    mTopicAdapter = (TopicAdapter) mRecyclerViewAdapter.getInnerAdapter();
                }
                mTopicAdapter.updateData(itemData);
                ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
                ViewUtils.setViewVisibility(mHotRecyclerView, View.GONE);
                // The first newest page came with the detail, so the next request for it is page
                // 2.
                mCurrentPageNum++;
            }
        }
    }

    /**
     * Only a toast is shown; the header and lists keep their current state.
     */
    @Override
    public void onGetTopicDetailDataFailed(String msg) {
        hideLoadingView();
        FToastUtils.toastCenter(msg);
    }

    /**
     * Dispatches a page result by the type it was requested with: "new" goes to the newest
     * handler, and every other type, including "hot" and the empty type, goes to the hot handler.
     */
    @Override
    public void onGetTopicDetailListDataSuccess(CommonListResponse<DynamicsNewData> mResponse, String type, boolean isRefresh) {
        hideLoadingView();
        ArrayList<DynamicsNewData> mRefreshDataList = mResponse.getData();
        if (TextUtils.equals(type, "new")) {
            onGetNewTopicListDataSuccess(mRefreshDataList, isRefresh);
        } else {
            onGetHotTopicListDataSuccess(mRefreshDataList, isRefresh);
        }
    }

    /**
     * On failure only the list named by type stops its indicator. A failed load-more after the
     * first page marks that list as having no more pages; a failed refresh or first page leaves
     * the flag alone.
     */
    @Override
    public void onGetTopicDetailListDataFailed(String msg, String type, boolean isRefresh) {
        hideLoadingView();
        FToastUtils.toastCenter(msg);
        if (TextUtils.equals(type, "new")) {
            completeRefresh(0);
            // A counter of 1 means no page has loaded since the last reset, so a failure then is
            // not treated as the end of the list.
            boolean refreshStatus = mCurrentPageNum == 1;
            if (!isRefresh && !refreshStatus) {
                hasNextPage = false;
                setHasMoreView();
            }
        } else {
            hotCompleteRefresh(0);
            boolean refreshStatus = mHotCurrentPageNum == 1;
            if (!isRefresh && !refreshStatus) {
                mHotHasNextPage = false;
                setHotHasMoreView();
            }
        }
    }

    /**
     * Applies a newest page. An empty load-more result after the first page ends paging. A
     * non-empty one hides the empty-state text, converts the items, creates the adapter if needed,
     * then replaces the rows on refresh or appends them, and advances the counter.
     */
    private void onGetNewTopicListDataSuccess(ArrayList<DynamicsNewData> mRefreshDataList, boolean isRefresh) {
        boolean refreshStatus = mCurrentPageNum == 1;
        if (ListUtils.isEmpty(mRefreshDataList)) {
            completeRefresh(0);
            // Example: mCurrentPageNum 3 and an empty load-more set hasNextPage false and show the
            // no-more footer; an empty page at 1 changes nothing.
            if (!isRefresh && !refreshStatus) {
                hasNextPage = false;
                setHasMoreView();
            }
        } else {
            ViewUtils.setViewVisibility(mCommonTextView, View.GONE);
            // The row count tells the list how many items arrived, which ends its refresh or
            // load-more indicator.
            completeRefresh(mRefreshDataList.size());
            ArrayList<CommonInfoData> itemData = tidyData(mRefreshDataList);
            TopicAdapter mTopicAdapter;
            if (mRecyclerViewAdapter == null) {
                mTopicAdapter = new TopicAdapter(mContext, onItemClickListener);
                mRecyclerViewAdapter = new LRecyclerViewAdapter(mTopicAdapter);
                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                addRecycleViewItemDecoration(null);
            } else {
                mTopicAdapter = (TopicAdapter) mRecyclerViewAdapter.getInnerAdapter();
            }
            if (isRefresh) {
                mTopicAdapter.updateData(itemData);
            } else {
                mTopicAdapter.addData(itemData);
            }
            // Example: a refresh returning 10 items replaces the rows and moves the counter from 1
            // to 2.
            mCurrentPageNum++;
        }
    }

    /**
     * Mirror of the newest handler for the hot list, using the hot counter, hot has-more flag, hot
     * recycler view and hotCompleteRefresh.
     */
    private void onGetHotTopicListDataSuccess(ArrayList<DynamicsNewData> mRefreshDataList, boolean isRefresh) {
        boolean refreshStatus = mHotCurrentPageNum == 1;
        if (ListUtils.isEmpty(mRefreshDataList)) {
            hotCompleteRefresh(0);
            if (!isRefresh && !refreshStatus) {
                mHotHasNextPage = false;
                setHotHasMoreView();
            }
        } else {
            ViewUtils.setViewVisibility(mCommonTextView, View.GONE);
            hotCompleteRefresh(mRefreshDataList.size());
            ArrayList<CommonInfoData> itemData = tidyData(mRefreshDataList);
            TopicAdapter mTopicAdapter;
            if (mHotRecyclerViewAdapter == null) {
                mTopicAdapter = new TopicAdapter(mContext, onItemClickListener);
                mHotRecyclerViewAdapter = new LRecyclerViewAdapter(mTopicAdapter);
                mHotRecyclerView.setAdapter(mHotRecyclerViewAdapter);
                addHotRecycleViewItemDecoration(null);
            } else {
                mTopicAdapter = (TopicAdapter) mHotRecyclerViewAdapter.getInnerAdapter();
            }
            // Refresh replaces the rows so stale items disappear; load-more appends after the
            // current ones.
            if (isRefresh) {
                mTopicAdapter.updateData(itemData);
            } else {
                mTopicAdapter.addData(itemData);
            }
            mHotCurrentPageNum++;
        }
    }

    /**
     * Wraps each server item in a CommonInfoData, keeping order and size, by the item's type
     * string. "feed" keeps both the wrapper and its inner feed and lets the feed compute its own
     * view type; "article" keeps only the article. Any other type keeps the wrapper, which
     * computes its view type from its index in this batch. The list must not be null.
     */
    public ArrayList<CommonInfoData> tidyData(ArrayList<DynamicsNewData> mRefreshDataList) {
        ArrayList<CommonInfoData> itemDataList = new ArrayList<>(mRefreshDataList.size());
        Iterator<DynamicsNewData> it = mRefreshDataList.iterator();
        DynamicsData dynamicsData;
        int index = 0;
        while (it.hasNext()) {
            DynamicsNewData dynamicsNewData = it.next();
            CommonInfoData itemData = new CommonInfoData();
            // needZeroNum is cleared on every wrapped item.
            itemData.needZeroNum = false;
            String type = dynamicsNewData.getType();
            if ("feed".equals(type)) {// 动态
                dynamicsData = dynamicsNewData.getFeed();
                itemData.dynamicsNewData = dynamicsNewData;
                itemData.dynamicsData = dynamicsData;
                // The feed's view type is computed here so TopicAdapter.getItemViewType can read
                // it later.
                dynamicsData.initDynamicViewType();
            } else if ("article".equals(type)) {// 文章
                itemData.articleDetailBean = dynamicsNewData.getArticle();
            } else {
                // The index counts from 0 within each call, so the first item of any page passes 0
                // regardless of how many rows came before.
                dynamicsNewData.initDynamicViewType(index);
                itemData.dynamicsNewData = dynamicsNewData;
            }
            itemDataList.add(itemData);
            index++;
        }
        return itemDataList;
    }

    // 点赞成功后通知列表更新
    @Override
    public void onThumbsUpResult(CommonResponse<String> response, ThumbsUpData mThumbsUpData) {
        // isFollowed holds the liked state from before the tap, so an already-liked item produces
        // a decrease event. The event goes through EventBus, and onThumbsUp here updates the
        // matching row's count and flag.
        boolean isFollowed = mThumbsUpData.isFollowed;
        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        thumbsUpEBData.decrease = isFollowed;
        thumbsUpEBData.id = mThumbsUpData.id;
        EventBus.getDefault().post(thumbsUpEBData);
    }

    // 点赞失败 刷新列表恢复原状态
    @Override
    public void onThumbsUpError(String msg, ThumbsUpData mThumbsUpData) {
        // The thumbs-up model data only changes when a success event arrives, so on error the
        // matching list is redrawn from unchanged data and a toast shows which action failed.
        if (mRecyclerViewAdapter == null) {
            return;
        }
        redrawThumbsUp(mHotRecyclerViewAdapter, mThumbsUpData);
        redrawThumbsUp(mRecyclerViewAdapter, mThumbsUpData);
        // isFollowed true means the failed action was taking the like back, so the un-thumbs-up
        // failure text is shown.
        FToastUtils.makeStandardToast(mThumbsUpData.isFollowed ? R.string.un_thumbsUp_failed_str
                : R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }

    /**
     * Redraws a whole list if any item matches the id, comparing the wrapper id first, then a bare
     * feed's id, then an article's id. It stops at the first match.
     */
    private void redrawThumbsUp(LRecyclerViewAdapter listAdapter, ThumbsUpData mThumbsUpData) {
        if (listAdapter == null) {
            return;
        }
        TopicAdapter mTopicAdapter = (TopicAdapter) listAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> mDataList = mTopicAdapter.getData();
        if (ListUtils.isEmpty(mDataList)) {
            return;
        }
        String id = mThumbsUpData.id;
        int size = mDataList.size();
        // A wrapper item is compared by its own id only, even when it also holds a feed.
        for (int i = 0; i < size; i++) {
            CommonInfoData itemData = mDataList.get(i);
            DynamicsNewData dynamicsNewData = itemData.dynamicsNewData;
            if (dynamicsNewData != null) {
                if (TextUtils.equals(dynamicsNewData.getId(), id)) {
                    mTopicAdapter.notifyDataSetChanged();
                    break;
                }
            } else if (itemData.dynamicsData != null) {
                if (TextUtils.equals(itemData.dynamicsData.getId(), id)) {
                    mTopicAdapter.notifyDataSetChanged();
                    break;
                }
            } else if (itemData.articleDetailBean != null
                    && TextUtils.equals(String.valueOf(itemData.articleDetailBean.getId()), id)) {
                mTopicAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Applies a successful follow by flipping the author's followed flag on the item's model. The
     * author comes from the article, else from the feed, else from the wrapper's user when the
     * feed has no author or there is no feed. Only the matching row is then updated, and the toast
     * reports the new state.
     */
    @Override
    public void onFollowSuccess(CommonResponse<String> response, CommonInfoData commonInfoData) {
        hideLoadingView();
        AuthorData author;
        if (commonInfoData.articleDetailBean != null) {
            ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
            author = articleDetailBean.getAuthor();
            author.setFollowed(!author.isFollowed());
            articleDetailBean.setAuthor(author);
            commonInfoData.articleDetailBean = articleDetailBean;
        } else if (commonInfoData.dynamicsData != null) {
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            author = dynamicsData.getAuthor();
            // Feed items without an author fall back to the wrapper's user, the same order
            // onFollowError uses.
            if (author == null) {
                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                author = dynamicsNewData.getUser();
                author.setFollowed(!author.isFollowed());
                dynamicsNewData.setUser(author);
                commonInfoData.dynamicsNewData = dynamicsNewData;
            } else {
                author.setFollowed(!author.isFollowed());
                dynamicsData.setAuthor(author);
                commonInfoData.dynamicsData = dynamicsData;
            }
        } else {
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            author = dynamicsNewData.getUser();
            author.setFollowed(!author.isFollowed());
            dynamicsNewData.setUser(author);
            commonInfoData.dynamicsNewData = dynamicsNewData;
        }
        // position is read from the item itself, not searched for, so it must match the row's
        // index in its list.
        int position = commonInfoData.position;
        LRecyclerViewAdapter listAdapter = findListAdapter(commonInfoData);
        if (listAdapter == null) {
            return;
        }
        ((TopicAdapter) listAdapter.getInnerAdapter()).updateItem(commonInfoData, position);
        // Example: an author not followed before the request is followed after the flip, so the
        // follow-success text is shown.
        FToastUtils.makeStandardToast(author.isFollowed() ? R.string.follow_success_str : R.string.un_follow_success_str,
                R.drawable.confirm_icon);
    }

    @Override
    public void onFollowError(String msg, CommonInfoData commonInfoData) {
        hideLoadingView();
        // Nothing was flipped, so the author found in the same order as onFollowSuccess still
        // shows the pre-request state.
        AuthorData author = commonInfoData.articleDetailBean != null
                ? commonInfoData.articleDetailBean.getAuthor()
                : commonInfoData.dynamicsData != null && commonInfoData.dynamicsData.getAuthor() != null
                ? commonInfoData.dynamicsData.getAuthor() : commonInfoData.dynamicsNewData.getUser();
        // A currently followed author means the failed action was an unfollow, so the un-follow
        // failure text is shown.
        FToastUtils.makeStandardToast(getString(author.isFollowed()
                ? R.string.un_follow_failed_str : R.string.follow_failed_str), R.drawable.warining_icon);
    }

    // 同步点赞状态和点赞数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUp(ThumbsUpEBData thumbsUpEBData) {
        // Runs on the main thread because it touches adapters. Both lists are updated, since the
        // same item can appear in hot and newest.
        syncThumbsUp(mHotRecyclerViewAdapter, thumbsUpEBData);
        syncThumbsUp(mRecyclerViewAdapter, thumbsUpEBData);
    }

    /**
     * Finds the first item in this list whose id matches the event, then adds or removes one like
     * on the model, sets its liked flag and redraws that one row. A wrapper matches on its own id
     * or its feed's id. Counts are long for feeds and wrappers and int for articles.
     */
    private void syncThumbsUp(LRecyclerViewAdapter listAdapter, ThumbsUpEBData thumbsUpEBData) {
        if (listAdapter == null) {
            return;
        }
        TopicAdapter mTopicAdapter = (TopicAdapter) listAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> mDataList = mTopicAdapter.getData();
        if (ListUtils.isEmpty(mDataList)) {
            return;
        }
        String id = thumbsUpEBData.id;
        boolean decrease = thumbsUpEBData.decrease;
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData itemData = mDataList.get(i);
            DynamicsNewData dynamicsNewData = itemData.dynamicsNewData;
            if (dynamicsNewData != null) {
                DynamicsData feed = dynamicsNewData.getFeed();
                // Matching either id catches both kinds of id onThumbsUpClick can send: the
                // wrapper's for repost types, the feed's for others.
                if (TextUtils.equals(dynamicsNewData.getId(), id) || (feed != null && TextUtils.equals(feed.getId(), id))) {
                    if (feed != null) {
                        int intType = Integer.parseInt(feed.getType());
                        // Non-repost feeds keep their count on the inner feed. Example: credit 10
                        // with decrease false becomes liked with credit 11.
                        if (intType != 3 && intType != 4 && intType != 5 && intType != 6 && intType != 7) {
                            long credit_num = feed.getCredit_num();
                            if (decrease) {
                                feed.setFollowed(false);
                                feed.setCredit_num(credit_num - 1L);
                            } else {
                                feed.setFollowed(true);
                                feed.setCredit_num(credit_num + 1L);
                            }
                        } else {
                            // Repost types 3 to 7 keep their like state on the wrapper, matching
                            // the wrapper id sent for them.
                            long credit_num = dynamicsNewData.getCredit_num();
                            if (decrease) {
                                dynamicsNewData.setFollowed(false);
                                dynamicsNewData.setCredit_num(credit_num - 1L);
                            } else {
                                dynamicsNewData.setFollowed(true);
                                dynamicsNewData.setCredit_num(credit_num + 1L);
                            }
                        }
                        // Returning after the first match means only one row per list is updated.
                        mTopicAdapter.notifyItemChanged(i);
                        return;
                    }
                    // A wrapper with no feed keeps its own count, the same as repost types.
                    long credit_num = dynamicsNewData.getCredit_num();
                    if (decrease) {
                        dynamicsNewData.setFollowed(false);
                        dynamicsNewData.setCredit_num(credit_num - 1L);
                    } else {
                        dynamicsNewData.setFollowed(true);
                        dynamicsNewData.setCredit_num(credit_num + 1L);
                    }
                    mTopicAdapter.notifyItemChanged(i);
                    return;
                }
            } else if (itemData.dynamicsData != null) {
                DynamicsData dynamicsData = itemData.dynamicsData;
                if (TextUtils.equals(dynamicsData.getId(), id)) {
                    long credit_num = dynamicsData.getCredit_num();
                    if (decrease) {
                        dynamicsData.setFollowed(false);
                        dynamicsData.setCredit_num(credit_num - 1L);
                    } else {
                        dynamicsData.setFollowed(true);
                        dynamicsData.setCredit_num(credit_num + 1L);
                    }
                    mTopicAdapter.notifyItemChanged(i);
                    return;
                }
            } else if (itemData.articleDetailBean != null) {
                ArticleDetailBean articleDetailBean = itemData.articleDetailBean;
                if (TextUtils.equals(String.valueOf(articleDetailBean.getId()), id)) {
                    // Articles store the count as an int, so the arithmetic here is int rather
                    // than long.
                    int credit_num = articleDetailBean.getCredit_num();
                    if (decrease) {
                        articleDetailBean.setFollowed(false);
                        articleDetailBean.setCredit_num(credit_num - 1);
                    } else {
                        articleDetailBean.setFollowed(true);
                        articleDetailBean.setCredit_num(credit_num + 1);
                    }
                    mTopicAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Maps wrapped items to view types, view holders and layouts. Every holder gets the activity's
     * item listener, so likes, follows and item taps from either list reach the same handlers.
     */
    private static final class TopicAdapter extends BaseRecyclerAdapter<CommonInfoData, RecyclerView.ViewHolder> {
        private OnDynamicsItemClickListener onDynamicsItemClickListener;

        public TopicAdapter(Context context, OnDynamicsItemClickListener onDynamicsItemClickListener) {
            super(context);
            this.onDynamicsItemClickListener = onDynamicsItemClickListener;
        }

        /**
         * Order of checks: a feed first, where repost types 3 to 7 become 13 and others use the
         * feed's view type; then an article, 9; then a non-empty recommend list, 12; otherwise the
         * wrapper's own view type. Example: feed type "5" gives 13.
         */
        @Override
        public int getItemViewType(int position) {
            CommonInfoData itemData = getItem(position);
            if (itemData.dynamicsData != null) {
                // The feed type must parse as an integer, as in the click and sync code.
                int intType = Integer.parseInt(itemData.dynamicsData.getType());
                if (intType != 3 && intType != 4 && intType != 5 && intType != 6 && intType != 7) {
                    return itemData.dynamicsData.getViewType();
                }
                return 13;// 转发
            }
            if (itemData.articleDetailBean != null) {
                return 9;// 文章
            }
            if (!ListUtils.isEmpty(itemData.recommendTopDataList)) {
                return 12;
            }
            return itemData.dynamicsNewData.getViewType();
        }

        /**
         * Types 0 to 7, 9, 13 and 23 each get a matching holder; 9 and 13 take the listener in
         * their constructors, the rest through setOnDynamicsItemClickListener. Any other type
         * returns null.
         */
        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            switch (viewType) {
                case 0: {
                    CommonInfoViewHolder holder = new CommonInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return holder;
                }
                case 1: {
                    CommonOnlyVideoInfoViewHolder holder = new CommonOnlyVideoInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return holder;
                }
                case 2: {
                    CommonVideoImagesInfoViewHolder holder = new CommonVideoImagesInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return holder;
                }
                case 3: {
                    CommonOnlyImagesInfoViewHolder holder = new CommonOnlyImagesInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return holder;
                }
                case 4: {
                    CommonImagesLeftInfoViewHolder holder = new CommonImagesLeftInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return holder;
                }
                case 5: {
                    CommonImagesRightInfoViewHolder holder = new CommonImagesRightInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return holder;
                }
                case 6: {
                    CommonCampInfoViewHolder holder = new CommonCampInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return holder;
                }
                case 7: {
                    CommonContentImageViewHolder holder = new CommonContentImageViewHolder(view);
                    holder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return holder;
                }
                case 9:
                    return new CommonArticleInfoViewHolder(view, onDynamicsItemClickListener);
                case 13:
                    return new HomeInfoRecommendRepostViewHolder(view, onDynamicsItemClickListener);
                case 23: {
                    NewCommonOnlyVideoInfoViewHolder holder = new NewCommonOnlyVideoInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return holder;
                }
                default:
                    return null;
            }
        }

        /**
         * Only types 7, 8, 9, 12, 13 and 23 have their own layouts; every other type, including 0
         * to 6, uses the common info layout.
         */
        @Override
        protected int getContentLayoutId(int viewType) {
            switch (viewType) {
                case 7:
                    return R.layout.common_h_content_item;
                case 8:
                    return R.layout.ad_simple_layout;
                case 9:
                    return R.layout.home_info_article_item_layout;
                case 12:
                    return R.layout.recycler_view_layout;
                case 13:
                    return R.layout.rv_limo_news_layout;
                case 23:
                    return R.layout.common_video_layout;
                default:
                    return R.layout.common_info_layout;
            }
        }
    }
}
