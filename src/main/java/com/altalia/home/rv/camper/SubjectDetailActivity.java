/*
 * Shows one subject page opened from a link whose query carries the subject id: a collapsing
 * header with the subject's title, read and join counts and poster, above a paged list of mixed
 * posts. initData takes the id and asks SubjectDetailPresenter for the detail, and the detail
 * reply fills the header and the list's first rows. Refresh and load-more ask the presenter for
 * list pages by id and mCurrentPageNum, and the replies come back through the SubjectDetailInter
 * callbacks below. Each server item is wrapped in a CommonInfoData holding a feed, an article or a
 * plain dynamic, and SubjectAdapter picks the row view from which of these is set. Thumbs-up and
 * follow clicks from rows go through the presenter, and a successful thumbs-up is posted as a
 * ThumbsUpEBData event that onThumbsUp applies to the matching row.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.mvp.inter.SubjectDetailInter;
import com.altalia.mvp.presenter.SubjectDetailPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.SubjectDetailData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ListUtils;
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
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * Acts as the view for its presenter and listens to the app bar's scroll offset so the toolbar
 * icons switch with the header's collapse state.
 */
public class SubjectDetailActivity extends BaseListActivity<SubjectDetailInter, SubjectDetailPresenter>
        implements SubjectDetailInter, AppBarLayout.BaseOnOffsetChangedListener {

    @BindView(R.id.back_imageView)
    ImageView mBackImageView;
    @BindView(R.id.share_imageView)
    ImageView mShareImageView;
    @BindView(R.id.Toolbar)
    Toolbar mToolBar;
    @BindView(R.id.title_textView)
    TextView mTitleTextView;
    @BindView(R.id.subject_title_textView)
    TextView mSubjectTitleTextView;
    @BindView(R.id.subject_viewer_textView)
    TextView mSubjectViewerTextView;
    @BindView(R.id.subject_join_textView)
    TextView mSubjectJoinTextView;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.subject_card_view)
    View mSubjectCardView;
    @BindView(R.id.subject_poster_imageView)
    ImageView mSubjectPosterImageView;

    /**
     * Format strings filled with the read and join counts shown under the subject title.
     */
    @BindString(R.string.read_num_str)
    String mReadNumStr;
    @BindString(R.string.join_num_str)
    String mJoinNumStr;

    @BindColor(R.color.colorWhite)
    int mColorWhite;
    @BindColor(R.color.colorTransparent)
    int mColorTransparent;
    /**
     * Used only to measure how many title characters fit on one line; it is not applied to any
     * view here.
     */
    @BindDimen(R.dimen.text_size5)
    int mTextSize5;
    /**
     * Side margin, subtracted once for each side when titleViewMaxWidth is computed.
     */
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    /**
     * The two header card heights: viewSize120 for a title that needs more than one line,
     * viewSize94 otherwise.
     */
    @BindDimen(R.dimen.view_size_120)
    int viewSize120;
    @BindDimen(R.dimen.view_size_94)
    int viewSize94;


    /**
     * Subject id taken from the link's query; it stays null when the activity starts without data,
     * and every list request sends it as it is.
     */
    private String id;
    /**
     * Click throttle shared by the toolbar buttons.
     */
    private AntiShake antiShake = new AntiShake();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_subject_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both settings are made before super.onCreate, so the base activity already has them when
        // its own onCreate runs.
        enableEventBus();
        disableFitsSystemWindows();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added here and removed in onPause, so icon switching only runs while the screen is in
        // the foreground and the listener is never added twice across resume cycles.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    /**
     * AppBarLayout calls this as the header scrolls; verticalOffset is 0 when fully expanded and
     * grows negative as the header collapses.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapsed means the offset has used the whole scroll range; with a range of 300 px, an
        // offset of -300 shows the dark icons and the small title, while -150 keeps the white
        // icons over the poster and hides the title.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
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
    protected SubjectDetailPresenter createPresenter() {
        return new SubjectDetailPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            uri.getScheme();
            uri.getHost();
            uri.getPort();
            uri.getPath();
            uri.getQuery();
            // Reads the subject id from the query, e.g. "42" from ?id=42; a link without that
            // parameter gives null and the detail request is still sent with it.
            id = uri.getQueryParameter("id");
            showLoadingView();
            // The loading view shown here is hidden by both detail callbacks.
            mPresenter.getSubjectDetailData(id);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(mToolBar);
        // The toolbar's top margin is set to the status bar height so the toolbar sits below the
        // status bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();
        params.topMargin = DeviceUtils.getStatusBarHeight(this);
        // The collapsing layout's expanded title is transparent, so it does not show over the
        // expanded header.
        mCollapsingToolbarLayout.setExpandedTitleColor(mColorTransparent);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(mColorWhite);
        // Width available to one title line: the DeviceUtils value minus a standard margin on each
        // side, e.g. 1080 - 2 × 45 = 990 px; onGetSubjectDetailDataSuccess measures the title
        // against it.
        titleViewMaxWidth = DeviceUtils.getScreenWidthAndHeight(mContext, true) - viewSize15 * 2;
    }

    /**
     * Refresh restarts paging: page 1 is requested with isRefresh true, so its reply replaces the
     * rows, and the load-more footer is reset because hasNextPage goes back to true. With no
     * network only the refresh indicator is stopped.
     */
    @Override
    protected void refreshListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            return;
        }
        hasNextPage = true;
        setHasMoreView();
        mCurrentPageNum = 1;
        mPresenter.getSubjectDetailListData(id, mCurrentPageNum, true);
    }

    /**
     * Load-more asks for mCurrentPageNum, which each successful reply has already moved to the
     * next page.
     */
    @Override
    protected void getMoreListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            return;
        }
        mPresenter.getSubjectDetailListData(id, mCurrentPageNum, false);
    }

    /**
     * Only the back button has an action; a true result from antiShake.check drops the click.
     */
    @OnClick({R.id.back_imageView, R.id.share_imageView})
    public void onViewClick(View view) {
        if (antiShake.check()) {
            return;
        }
        if (view.getId() == R.id.back_imageView) {
            onBackPressed();
        }
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Stops when the login page is shown instead or when there is no network; otherwise the
     * presenter sends the request and answers through onThumbsUpResult or onThumbsUpError.
     */
    private void thumbsUp(ThumbsUpData thumbsUpData) {
        if (canShowLoginPage()) {
            return;
        }

        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            return;
        }
        mPresenter.thumbsUpPost(thumbsUpData);
    }

    /**
     * Same two guards as thumbsUp in the other order, plus a loading view that onFollowSuccess and
     * onFollowError hide.
     */
    private void followUser(CommonInfoData commonInfoData) {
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
     * Fills the header from the detail reply and turns the list embedded in it into the first
     * rows. A null data body only stops the refresh indicator and leaves the header as it was.
     */
    @Override
    public void onGetSubjectDetailDataSuccess(CommonResponse<SubjectDetailData> response) {
        hideLoadingView();
        SubjectDetailData data = response.getData();
        if (data == null) {
            completeRefresh(0);
            return;
        }
        String title = data.getTitle();
        mSubjectTitleTextView.setText(title);
        FontsUtils.getInstance().setMediumTypeface(mSubjectTitleTextView);
        mTitleTextView.setText(title);
        // maxNumber is the count of title characters StringUtils reports as fitting on one line at
        // mTextSize5 within titleViewMaxWidth.
        int maxNumber = StringUtils.getLineMaxNumber(title, mTextSize5, titleViewMaxWidth);
        ViewGroup.LayoutParams layoutParams = mSubjectCardView.getLayoutParams();
        // A title longer than one line gets the taller card: with maxNumber 20, a 25-character
        // title sets viewSize120 and a 12-character one viewSize94; an empty or null title also
        // gets viewSize94.
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > maxNumber) {
                layoutParams.height = viewSize120;
            } else {
                layoutParams.height = viewSize94;
            }
        } else {
            layoutParams.height = viewSize94;
        }
        mSubjectViewerTextView.setText(String.format(mReadNumStr, data.getStringReadNumber(true)));
        mSubjectJoinTextView.setText(String.format(mJoinNumStr, data.getStringActiveNumber(true)));
        // The poster is requested as the image path with a style query appended, so the image host
        // applies that processing style.
        ImageLoader.displayImageCustomOption(mContext,
                StringUtils.join(data.getImg(), "?x-oss-process=style/middle"),
                mSubjectPosterImageView,
                new RequestOptions()
        );
        ArrayList<DynamicsNewData> mDataList = data.getList();
        // With no embedded items the header is still filled, but no adapter is created and the
        // page number is not advanced.
        if (ListUtils.isEmpty(mDataList)) {
            completeRefresh(0);
            return;
        }
        int size = mDataList.size();
        completeRefresh(size);
        ArrayList<CommonInfoData> commonInfoList = new ArrayList(mDataList.size());
        int index = 0;
        // Each item is wrapped by its type string: a feed keeps both the wrapper and its feed,
        // whose view type is set from the feed itself; an article keeps only the article; any
        // other type keeps the wrapper, whose view type is set from its index in this page,
        // starting at 0. The same loop appears in onGetSubjectDetailListDataSuccess, and both must
        // stay in step with SubjectAdapter.getItemViewType.
        for (DynamicsNewData source : mDataList) {
            CommonInfoData commonInfoData = new CommonInfoData();
            commonInfoData.needZeroNum = false;
            if ("feed".equals(source.getType())) {
                DynamicsData dynamicsData = source.getFeed();
                commonInfoData.dynamicsNewData = source;
                commonInfoData.dynamicsData = dynamicsData;
                commonInfoData.dynamicsData.initDynamicViewType();
            } else if ("article".equals(source.getType())) {
                commonInfoData.articleDetailBean = source.getArticle();
            } else {
                source.initDynamicViewType(index);
                commonInfoData.dynamicsNewData = source;
            }
            commonInfoList.add(commonInfoData);
            index++;
        }
        SubjectAdapter subjectAdapter;
        // Whichever reply arrives first, this one or a list page, creates the adapter and wraps it
        // in LRecyclerViewAdapter; later replies reach the inner adapter through getInnerAdapter.
        if (mRecyclerViewAdapter == null) {
            subjectAdapter = new SubjectAdapter(mContext, onItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(subjectAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            addRecycleViewItemDecoration(null);
        } else {
            subjectAdapter = (SubjectAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        // updateData replaces every row, so the detail reply resets the list to its embedded page.
        subjectAdapter.updateData(commonInfoList);
        // Advances the page so the next load-more asks for the page after the one just shown.
        mCurrentPageNum++;
    }

    @Override
    public void onGetSubjectDetailDataFailed(String msg) {
        hideLoadingView();
        FToastUtils.toastCenter(msg);
    }

    /**
     * isFollowed holds the state before the click, so true means the user removed a thumbs-up and
     * the count must go down. The event goes to EventBus, where onThumbsUp finds the row by id and
     * changes its count.
     */
    @Override
    public void onThumbsUpResult(CommonResponse<String> response, ThumbsUpData thumbsUpData) {
        boolean isDecrease = thumbsUpData.isFollowed;
        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        thumbsUpEBData.decrease = isDecrease;
        thumbsUpEBData.id = thumbsUpData.id;
        EventBus.getDefault().post(thumbsUpEBData);
    }

    /**
     * A failed request changes no stored data, since no ThumbsUpEBData is posted for it, so the
     * first row whose id matches triggers a redraw of the whole list and its views show the stored
     * state again. Ids are checked on the wrapper first, then the feed, then the article, so a
     * feed row is found by its wrapper id.
     */
    @Override
    public void onThumbsUpError(String errorMsg, ThumbsUpData thumbsUpData) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        SubjectAdapter rvDynamicsAdapter = (SubjectAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> data = rvDynamicsAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        final String id = thumbsUpData.id;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData commonInfoData = data.get(i);
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            if (dynamicsNewData != null) {
                if (TextUtils.equals(dynamicsNewData.getId(), id)) {
                    rvDynamicsAdapter.notifyDataSetChanged();
                    break;
                }
            } else {
                DynamicsData dynamicsData = commonInfoData.dynamicsData;
                if (dynamicsData != null) {
                    if (TextUtils.equals(dynamicsData.getId(), id)) {
                        rvDynamicsAdapter.notifyDataSetChanged();
                        break;
                    }
                } else {
                    ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
                    if (articleDetailBean != null) {
                        if (TextUtils.equals(String.valueOf(articleDetailBean.getId()), id)) {
                            rvDynamicsAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
        // isFollowed is the state before the click: true means removing the thumbs-up was what
        // failed.
        int tipsId = thumbsUpData.isFollowed ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str;
        FToastUtils.makeStandardToast(tipsId, R.drawable.warining_icon);
    }

    /**
     * Flips the followed flag on the author of whichever item the row holds and redraws that row
     * at commonInfoData.position. The author is the article's, else the feed's, falling back to
     * the wrapper's user when the feed has no author, else the wrapper's user.
     */
    @Override
    public void onFollowSuccess(CommonResponse<String> response, CommonInfoData commonInfoData) {
        hideLoadingView();
        int position = commonInfoData.position;
        AuthorData author;
        if (commonInfoData.articleDetailBean != null) {
            ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
            author = articleDetailBean.getAuthor();
            boolean isFollowed = author.isFollowed();
            author.setFollowed(!isFollowed);
            articleDetailBean.setAuthor(author);
            commonInfoData.articleDetailBean = articleDetailBean;
        } else if (commonInfoData.dynamicsData != null) {
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            author = dynamicsData.getAuthor();
            if (author == null) {
                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                author = dynamicsNewData.getUser();
                boolean isFollowed = author.isFollowed();
                author.setFollowed(!isFollowed);
                dynamicsNewData.setUser(author);
                commonInfoData.dynamicsNewData = dynamicsNewData;
            } else {
                boolean isFollowed = author.isFollowed();
                author.setFollowed(!isFollowed);
                dynamicsData.setAuthor(author);
                commonInfoData.dynamicsData = dynamicsData;
            }
        } else {
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            author = dynamicsNewData.getUser();
            boolean isFollowed = author.isFollowed();
            author.setFollowed(!isFollowed);
            dynamicsNewData.setUser(author);
            commonInfoData.dynamicsNewData = dynamicsNewData;
        }
        // An adapter exists here because the follow request starts from one of its rows.
        SubjectAdapter subjectAdapter = (SubjectAdapter) mRecyclerViewAdapter.getInnerAdapter();
        subjectAdapter.updateItem(commonInfoData, position);
        // The toast reads the flag after the flip: an author that was not followed is now followed
        // and gets the follow-success text.
        int tipsId = author.isFollowed() ? R.string.follow_success_str : R.string.un_follow_success_str;
        FToastUtils.makeStandardToast(tipsId, R.drawable.confirm_icon);
    }

    /**
     * Picks the author in the same order as onFollowSuccess but leaves the flag unchanged, so a
     * true flag means the failed request was an unfollow.
     */
    @Override
    public void onFollowError(String errorMsg, CommonInfoData commonInfoData) {
        hideLoadingView();
        AuthorData author;
        if (commonInfoData.articleDetailBean != null) {
            ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
            author = articleDetailBean.getAuthor();
        } else if (commonInfoData.dynamicsData != null && commonInfoData.dynamicsData.getAuthor() != null) {
            author = commonInfoData.dynamicsData.getAuthor();
        } else {
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            author = dynamicsNewData.getUser();
        }
        int tipsId = author.isFollowed() ? R.string.un_follow_failed_str : R.string.follow_failed_str;
        FToastUtils.makeStandardToast(getString(tipsId), R.drawable.warining_icon);
    }

    /**
     * Handles one list page: a refresh replaces the rows, a load-more appends them, and each reply
     * with items moves mCurrentPageNum on by one.
     */
    @Override
    public void onGetSubjectDetailListDataSuccess(CommonListResponse<DynamicsNewData> response, boolean isRefresh) {
        ArrayList<DynamicsNewData> mDataList = response.getData();
        // Read before the increment at the end, so it tells whether the page just requested was
        // page 1.
        boolean isFirstPage = (mCurrentPageNum == 1);
        // An empty page marks the end of the list only on a load-more past page 1; asking for page
        // 3 and getting nothing stops further loading, while an empty refresh leaves the current
        // rows in place.
        if (ListUtils.isEmpty(mDataList)) {
            completeRefresh(0);
            if (!isRefresh && !isFirstPage) {
                hasNextPage = false;
                setHasMoreView();
            }
            return;
        }
        int size = mDataList.size();
        completeRefresh(size);
        ArrayList<CommonInfoData> commonInfoList = new ArrayList(mDataList.size());

        int index = 0;
        // Same wrapping as in onGetSubjectDetailDataSuccess; the index given to plain dynamics
        // restarts at 0 on every page.
        for (DynamicsNewData source : mDataList) {
            CommonInfoData commonInfoData = new CommonInfoData();
            commonInfoData.needZeroNum = false;
            if ("feed".equals(source.getType())) {
                DynamicsData dynamicsData = source.getFeed();
                commonInfoData.dynamicsNewData = source;
                commonInfoData.dynamicsData = dynamicsData;
                commonInfoData.dynamicsData.initDynamicViewType();
            } else if ("article".equals(source.getType())) {
                commonInfoData.articleDetailBean = source.getArticle();
            } else {
                source.initDynamicViewType(index);
                commonInfoData.dynamicsNewData = source;
            }
            commonInfoList.add(commonInfoData);
            index++;
        }
        SubjectAdapter subjectAdapter;
        if (mRecyclerViewAdapter == null) {
            subjectAdapter = new SubjectAdapter(mContext, onItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(subjectAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            addRecycleViewItemDecoration(null);
        } else {
            subjectAdapter = (SubjectAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        if (isRefresh) {
            subjectAdapter.updateData(commonInfoList);
        } else {
            subjectAdapter.addData(commonInfoList);
        }
        mCurrentPageNum++;
    }

    /**
     * A failed load-more past page 1 is treated like an empty one and stops further paging; a
     * failed refresh leaves hasNextPage as it was.
     */
    @Override
    public void onGetSubjectDetailListDataFailed(String msg, boolean isRefresh) {
        FToastUtils.toastCenter(msg);
        completeRefresh(0);
        boolean isFirstPage = (mCurrentPageNum == 1);
        if (!isRefresh && !isFirstPage) {
            hasNextPage = false;
            setHasMoreView();
        }
    }

    /**
     * Receives ThumbsUpEBData events on the main thread, such as the one onThumbsUpResult posts,
     * and updates the first row whose id matches: the flag is set to the new state, the count
     * moves by one and only that row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUp(ThumbsUpEBData info) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        SubjectAdapter rvDynamicsAdapter = (SubjectAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> data = rvDynamicsAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        final String id = info.id;
        boolean decrease = info.decrease;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData commonInfoData = data.get(i);
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            // For a wrapper row the id may match the wrapper or its feed. With a feed present,
            // types 3 to 7 keep the count on the wrapper and other types on the feed, matching the
            // id onThumbsUpClick sends; without a feed the wrapper holds the count.
            if (dynamicsNewData != null) {
                DynamicsData dynamicsData = dynamicsNewData.getFeed();
                if (TextUtils.equals(dynamicsNewData.getId(), id) || (dynamicsData != null && TextUtils.equals(dynamicsData.getId(), id))) {
                    if (dynamicsData != null) {
                        // The type is read from the feed just fetched. A non-numeric type string
                        // makes parseInt throw, so the server must send digits here.
                        int feedViewType = Integer.parseInt(dynamicsData.getType());
                        // feed types 3 to 7 keep their counts on the wrapping item
                        if (feedViewType == 3 ||
                                feedViewType == 4 ||
                                feedViewType == 5 ||
                                feedViewType == 6 ||
                                feedViewType == 7
                        ) {
                            // Example: credit_num 10 with decrease false becomes 11 and followed
                            // true; with decrease true it becomes 9 and followed false.
                            long credit_num = dynamicsNewData.getCredit_num();
                            if (decrease) {
                                dynamicsNewData.setFollowed(false);
                                dynamicsNewData.setCredit_num(credit_num - 1);
                            } else {
                                dynamicsNewData.setFollowed(true);
                                dynamicsNewData.setCredit_num(credit_num + 1);
                            }
                        } else {
                            long credit_num = dynamicsData.getCredit_num();
                            if (decrease) {
                                dynamicsData.setFollowed(false);
                                dynamicsData.setCredit_num(credit_num - 1);
                            } else {
                                dynamicsData.setFollowed(true);
                                dynamicsData.setCredit_num(credit_num + 1);
                            }
                        }
                        rvDynamicsAdapter.notifyItemChanged(i);
                        break;
                    } else {
                        long credit_num = dynamicsNewData.getCredit_num();
                        if (decrease) {
                            dynamicsNewData.setFollowed(false);
                            dynamicsNewData.setCredit_num(credit_num - 1);
                        } else {
                            dynamicsNewData.setFollowed(true);
                            dynamicsNewData.setCredit_num(credit_num + 1);
                        }
                        rvDynamicsAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            } else {
                // Rows holding only a feed are matched by the feed id.
                DynamicsData dynamicsData = commonInfoData.dynamicsData;
                if (dynamicsData != null) {
                    if (TextUtils.equals(dynamicsData.getId(), id)) {
                        long credit_num = dynamicsData.getCredit_num();
                        if (decrease) {
                            dynamicsData.setFollowed(false);
                            dynamicsData.setCredit_num(credit_num - 1);
                        } else {
                            dynamicsData.setFollowed(true);
                            dynamicsData.setCredit_num(credit_num + 1);
                        }
                        rvDynamicsAdapter.notifyItemChanged(i);
                        break;
                    }
                } else {
                    // Articles compare their numeric id as a string and keep an int count, while
                    // the other item kinds use long counts.
                    ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
                    if (articleDetailBean != null) {
                        if (TextUtils.equals(String.valueOf(articleDetailBean.getId()), id)) {
                            int credit_num = articleDetailBean.getCredit_num();
                            if (decrease) {
                                articleDetailBean.setFollowed(false);
                                articleDetailBean.setCredit_num(credit_num - 1);
                            } else {
                                articleDetailBean.setFollowed(true);
                                articleDetailBean.setCredit_num(credit_num + 1);
                            }
                            rvDynamicsAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Row callbacks handed to every view holder the adapter creates.
     */
    private OnDynamicsItemClickListener onItemClickListener = new OnDynamicsItemClickListener<CommonInfoData>() {
        @Override
        public void onMoreClick(CommonInfoData commonInfoData) {

        }

        // Opens the article detail for the clicked row using the id from articleDetailBean, so the
        // row must hold an article. When that screen returns with article_is_delete true, the row
        // at the clicked position is removed.
        @Override
        public void onItemClick(CommonInfoData commonInfoData, int position) {
            SubjectAdapter rvDynamicsAdapter = (SubjectAdapter) mRecyclerViewAdapter.getInnerAdapter();
            ArticleDetailBean tempArticleData = commonInfoData.articleDetailBean;
            Intent articleDetailIntent = new Intent(mContext, ArticleDetailActivity.class);
            articleDetailIntent.putExtra("dynamics_id",String.valueOf(tempArticleData.getId()));
            // RxActivityResult delivers the started screen's result to the consumer below; the
            // adapter and position captured before the launch are the ones it uses.
            RxActivityResult.on(SubjectDetailActivity.this)
                    .startIntent(articleDetailIntent)
                    .subscribe(new Consumer<Result<SubjectDetailActivity>>() {
                        @Override
                        public void accept(Result<SubjectDetailActivity> result) throws Exception {
                            if (result != null && result.data() != null) {
                                boolean isDelete = result.data().getBooleanExtra("article_is_delete", false);
                                if (isDelete) {
                                    // removeData changes the backing list and notifyItemRemoved
                                    // tells the RecyclerView, so the rows after it shift up by
                                    // one.
                                    rvDynamicsAdapter.removeData(position);
                                    rvDynamicsAdapter.notifyItemRemoved(position);
                                }
                            }
                        }
                    });
        }

        @Override
        public void onFollowClick(CommonInfoData commonInfoData) {
            followUser(commonInfoData);
        }

        // Builds the ThumbsUpData for the row, choosing the id the server sees so it matches where
        // onThumbsUp later stores the count.
        @Override
        public void onThumbsUpClick(CommonInfoData commonInfoData) {
            ThumbsUpData thumbsUpData = new ThumbsUpData();

            // Feed rows: types 3 to 7 send the wrapper's id and flag, other types send the feed's
            // own id and flag; both are marked isFeed.
            if (commonInfoData.dynamicsData != null){
                if (commonInfoData.dynamicsNewData != null && commonInfoData.dynamicsData != null) {
                    int feedViewType = Integer.parseInt(commonInfoData.dynamicsData.getType());
                    if (feedViewType == 3 ||
                            feedViewType == 4 ||
                            feedViewType == 5 ||
                            feedViewType == 6 ||
                            feedViewType == 7) {
                        thumbsUpData.id = commonInfoData.dynamicsNewData.getId();
                        thumbsUpData.isFollowed = commonInfoData.dynamicsNewData.isFollowed();
                        thumbsUpData.isFeed = true;
                    } else {
                        thumbsUpData.id = commonInfoData.dynamicsData.getId();
                        thumbsUpData.isFeed = true;
                        thumbsUpData.isFollowed = commonInfoData.dynamicsData.isFollowed();
                    }
                } else {
                    thumbsUpData.id = commonInfoData.dynamicsData.getId();
                    thumbsUpData.isFeed = true;
                    thumbsUpData.isFollowed = commonInfoData.dynamicsData.isFollowed();
                }
            } else if (commonInfoData.dynamicsNewData != null){
                // A wrapper with an embedded feed but no dynamicsData uses the wrapper's id and
                // flag for types 3 to 7.
                if (commonInfoData.dynamicsNewData.getFeed() != null) {
                    // This branch runs only when dynamicsData is null, so the type is read from
                    // the embedded feed.
                    int feedViewType = Integer.parseInt(commonInfoData.dynamicsNewData.getFeed().getType());
                    if (feedViewType == 3 ||
                            feedViewType == 4 ||
                            feedViewType == 5 ||
                            feedViewType == 6 ||
                            feedViewType == 7) {
                        thumbsUpData.id = commonInfoData.dynamicsNewData.getId();
                        thumbsUpData.isFollowed = commonInfoData.dynamicsNewData.isFollowed();
                        thumbsUpData.isFeed = true;
                    }
                } else {
                    // A wrapper without a feed sends its own id without setting isFeed.
                    thumbsUpData.id = commonInfoData.dynamicsNewData.getId();
                    if (commonInfoData.dynamicsData != null){
                        thumbsUpData.isFollowed = commonInfoData.dynamicsNewData.getFeed().isFollowed();
                    }else {
                        thumbsUpData.isFollowed = commonInfoData.dynamicsNewData.isFollowed();
                    }
                }
            } else if (commonInfoData.articleDetailBean != null){
                // Articles send their numeric id as a string and are marked isArticle.
                thumbsUpData.id = String.valueOf(commonInfoData.articleDetailBean.getId());
                thumbsUpData.isArticle = true;
                thumbsUpData.isFollowed = commonInfoData.articleDetailBean.isFollowed();
            }

            // isFollowed carries the state before the click, which onThumbsUpResult turns into the
            // direction of the change.
            thumbsUp(thumbsUpData);
        }

        @Override
        public void joinCircle(String id, String url, CircleData circleData) {

        }
    };

    /**
     * Line width for the subject title, set in initView and read when the detail arrives.
     */
    private int titleViewMaxWidth;

    /**
     * Maps each CommonInfoData to a view type, a view holder and a layout. View types come from
     * the items' own getViewType values plus the fixed numbers 9, 12 and 13 chosen in
     * getItemViewType.
     */
    private static final class SubjectAdapter extends BaseRecyclerAdapter<CommonInfoData, RecyclerView.ViewHolder> {
        private OnDynamicsItemClickListener onDynamicsItemClickListener;

        public SubjectAdapter(Context context, OnDynamicsItemClickListener onDynamicsItemClickListener) {
            super(context);
            this.onDynamicsItemClickListener = onDynamicsItemClickListener;
        }

        /**
         * Checks run in a fixed order: feed, article, recommend list, then wrapper. The feed type
         * is parsed as an integer, so it must be digits; a feed of type 5 returns 13 whatever its
         * own view type, while type 1 returns the feed's view type.
         */
        @Override
        public int getItemViewType(int position) {
            CommonInfoData commonInfoData = getItem(position);
            if (commonInfoData.dynamicsData != null) {
                int feedViewType = Integer.parseInt(commonInfoData.dynamicsData.getType());
                // feed types 3 to 7 are shown with the news layout
                if (feedViewType == 3 ||
                        feedViewType == 4 ||
                        feedViewType == 5 ||
                        feedViewType == 6 ||
                        feedViewType == 7) {
                    return 13;
                }
                return commonInfoData.dynamicsData.getViewType();
            } else if (commonInfoData.articleDetailBean != null) {
                return 9;
            } else if (!ListUtils.isEmpty(commonInfoData.recommendTopDataList)) {
                return 12;
            } else {
                return commonInfoData.dynamicsNewData.getViewType();
            }
        }

        /**
         * Each holder gets the activity's click listener; types 9 and 13 take it in the
         * constructor, the rest through a setter.
         */
        @Override
        protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
            switch (viewType) {
                case 0:
                    CommonInfoViewHolder commonInfoViewHolder = new CommonInfoViewHolder(v);
                    commonInfoViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return commonInfoViewHolder;
                case 1:
                    CommonOnlyVideoInfoViewHolder onlyVideoInfoViewHolder = new CommonOnlyVideoInfoViewHolder(v);
                    onlyVideoInfoViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return onlyVideoInfoViewHolder;
                case 23:
                    NewCommonOnlyVideoInfoViewHolder newOnlyVideoInfoViewHolder = new NewCommonOnlyVideoInfoViewHolder(v);
                    newOnlyVideoInfoViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return newOnlyVideoInfoViewHolder;
                case 2:
                    CommonVideoImagesInfoViewHolder videoImagesInfoViewHolder = new CommonVideoImagesInfoViewHolder(v);
                    videoImagesInfoViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return videoImagesInfoViewHolder;
                case 3:
                    CommonOnlyImagesInfoViewHolder onlyImagesInfoViewHolder = new CommonOnlyImagesInfoViewHolder(v);
                    onlyImagesInfoViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return onlyImagesInfoViewHolder;
                case 4:
                    CommonImagesLeftInfoViewHolder imagesLeftInfoViewHolder = new CommonImagesLeftInfoViewHolder(v);
                    imagesLeftInfoViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return imagesLeftInfoViewHolder;
                case 5:
                    CommonImagesRightInfoViewHolder imagesRightInfoViewHolder = new CommonImagesRightInfoViewHolder(v);
                    imagesRightInfoViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return imagesRightInfoViewHolder;
                case 7:
                    CommonContentImageViewHolder contentImageViewHolder = new CommonContentImageViewHolder(v);
                    contentImageViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return contentImageViewHolder;
                case 6:
                    CommonCampInfoViewHolder campInfoViewHolder = new CommonCampInfoViewHolder(v);
                    campInfoViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return campInfoViewHolder;
                case 9:
                    return new CommonArticleInfoViewHolder(v, onDynamicsItemClickListener);
                case 13:
                    return new HomeInfoRecommendRepostViewHolder(v, onDynamicsItemClickListener);
                default:
                    return null;
            }
        }

        /**
         * Types 7, 8, 9, 12, 13 and 23 have their own layouts; every other type, such as 4 for the
         * left-image holder, inflates common_info_layout.
         */
        @Override
        protected int getContentLayoutId(int viewType) {
            if (viewType == 7) {
                return R.layout.common_h_content_item;
            } else if (viewType == 8) {
                return R.layout.ad_simple_layout;
            } else if (viewType == 9) {
                return R.layout.home_info_article_item_layout;
            } else if (viewType == 12) {
                return R.layout.recycler_view_layout;
            } else if (viewType == 13) {
                return R.layout.rv_limo_news_layout;
            } else if (viewType == 23) {
                return R.layout.common_video_layout;
            } else {
                return R.layout.common_info_layout;
            }
        }
    }
}
