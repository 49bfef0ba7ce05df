/*
 * Shows a home-info article as one RecyclerView whose rows are DynamicsDetailsContentData items
 * tagged by viewType, built in stages. getCommonDetails first fetches header data and adds the
 * title row. The presenter's detail result then appends the thumbs, vehicle, ad, recommend and
 * comment-title rows, and only after that are comment pages requested and appended below them.
 * Likes, follows, comments, replies, deletes and shares go through the presenter; its result
 * callbacks patch the matching rows in place, refresh the bottom bar and post EventBus events.
 * Reply sheets opened from here report back through LiveEventBus keys scoped to this instance.
 */
package com.altalia.home.rv.camper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altalia.ait.activity.RepostActivity;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.CommentEBData;
import com.altalia.eb.bean.DelDynamicsEBData;
import com.altalia.eb.bean.FollowEBData;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.eb.bean.VideoPlayEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.HomeInfoDetailsInter;
import com.altalia.mvp.presenter.HomeInfoDetailsPresenter;
import com.altalia.other.manager.GetHomeInfoDetailManager;
import com.altalia.other.utils.FToastUtils;
import com.altalia.player.RvMediaPlayerManager;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.response.bean.HomeInfoDetailRecommendData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.AdComplexViewHolder;
import com.altalia.viewholder.AlbumRecommendViewHolder;
import com.altalia.viewholder.CommentEmptyViewHolder;
import com.altalia.viewholder.CommentItemViewHolder;
import com.altalia.viewholder.HomeInfoDetailThumbsViewHolder;
import com.altalia.viewholder.HomeInfoDetailWebviewViewHolder;
import com.altalia.viewholder.HomeInfoTitleViewHolder;
import com.altalia.viewholder.RecommendVehicleViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.lib.base.BaseBottomSheetDialog;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the HomeInfoDetailsInter view and a click listener. Fields such as mRecyclerView,
 * mPresenter, mCurrentPageNum, showId, canLoadNextPageData and the comment input views are not
 * declared in this class, so they come from CommonDetailsActivity.
 */
public final class HomeInfoDetailsActivity extends CommonDetailsActivity<HomeInfoDetailsInter, HomeInfoDetailsPresenter>
        implements View.OnClickListener, HomeInfoDetailsInter {

    private static final String TAG = "HomeInfoDetailsActivity";

    /**
     * Null until onGetHomeInfoDetailsResult gets data, so share, thumbsUp and onDestroy check it
     * first. The same instance is placed on the thumbs, ad, recommend-title and comment-title
     * rows, so changing a count on it changes what those rows show after a notify.
     */
    private HomeInfoDetailData mHomeInfoDetailsData;

    /**
     * Set when the header fetch fails. The title row, which normally comes from that fetch, is
     * then added from the full detail result instead. The flag is cleared once that is done.
     */
    private boolean isNewUrlLoadFail;

    /**
     * Kept as a field rather than a local because the Rx lambda in deleteDiscussSuccess assigns
     * it, and Java lambdas can only capture effectively final locals; -1 means no row matched.
     */
    private int delPos; //要删除的数据的位置

    private boolean isClickReflush;


    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The inherited item click listener is handed to the adapter, which passes it on to the
        // thumbs, recommend, empty-comment and comment holders.
        return new HomeInfoVideoDetailsAdapter(this, mOnDynamicsDetailsItemClickListener);
    }


    @Override
    public void initData() {
        super.initData();
        // Both keys end with this activity's toString(), so only events addressed to this instance
        // arrive. Observing with this as the lifecycle owner ties delivery to the activity's
        // lifecycle.
        LiveEventBus.get("discussDeleteId" + toString(),String.class).observe(this,this::deleteDiscussSuccess);
        // The payload is the new reply count as a string. It is written onto the comment row whose
        // id equals showId, which onCommentResult sets just before it opens the reply sheet for
        // that comment.
        LiveEventBus.get("discussChangeNum" + toString(),String.class).observe(this,id->{
            HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();
            // Flowable.fromIterable with no scheduler emits on the calling thread during
            // subscribe, so every matching row is updated before this lambda returns.
            Flowable.fromIterable(adapter.getData())
                    .filter(dynamicsDetailsContentData -> dynamicsDetailsContentData.commentData!=null&&dynamicsDetailsContentData.commentData.getId().equals(showId))
                    .subscribe(dynamicsDetailsContentData -> {
                        dynamicsDetailsContentData.commentData.setReply_num(id);
                        adapter.notifyDataSetChanged();
                    });

        });
    }

    @Override
    protected void deleteDiscuss(String deleteId) {
        mPresenter.deleteDiscuss(deleteId);
    }

    @Override
    public void deleteDiscussSuccess(String id) {
        super.deleteDiscussSuccess(id);
        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();
        delPos = -1;
        // The search keeps the last matching comment row. If no row matches, delPos stays -1 and
        // the list is left as it is.
        Flowable.fromIterable(adapter.getData())
                .filter(dynamicsDetailsContentData -> dynamicsDetailsContentData.commentData!=null&&dynamicsDetailsContentData.commentData.getId().equals(id))
                .subscribe(dynamicsDetailsContentData -> {
                    delPos = adapter.getData().indexOf(dynamicsDetailsContentData);
                });
        if (delPos < 0) {
            return;
        }
        DynamicsDetailsContentData data = adapter.getData().get(delPos);
        ArrayList<SuperCommentData> reply = data.commentData.getReply();
        int num = reply ==null? 0:data.commentData.getReply().size();//获取删除的评论的回复数量
        // The row is removed before the two scans below, so they see the list without it.
        adapter.getData().remove(delPos);
        adapter.notifyItemRemoved(delPos);
        //已没有评论时显示空评论提示
        boolean hasComment = false;
        // Stops at the first comment row left when scanning from the end. Comment rows are
        // appended after all the header rows, so they sit at the bottom of the list.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            if (adapter.getData().get(i).viewType == DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE) {
                hasComment = true;
                break;
            }
        }
        if (!hasComment) {
            addCommentEmptyContent();
        }
        // Updates the comment-title row's count. Example: reply_num 10 and a deleted comment with
        // 3 loaded replies gives 10 - 1 - 3 = 6. That row holds mHomeInfoDetailsData, so the badge
        // below reads the same lowered value.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            if (adapter.getData().get(i).viewType == DynamicsDetailsContentData.DETAIL_COMMENT_TITLE_CONTENT_TYPE) {
                HomeInfoDetailData mHomeInfoDetailData = adapter.getData().get(i).homeInfoDetailData;
                mHomeInfoDetailData.setReply_num(mHomeInfoDetailData.getReply_num()-1-num);
                adapter.notifyItemChanged(i);
                break;
            }
        }


        String commentNum = StringUtils.formatCountToStr(mHomeInfoDetailsData.getReply_num());
        mCommentSendTextView.setText(commentNum);
        // The badge hides when the formatted count is empty or is the text "0".
        ViewUtils.setViewVisibility(mCommentSendTextView, TextUtils.isEmpty(commentNum) || "0".equals(commentNum) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showShareDialog(boolean isAuth) {
        // There is nothing to share until the details have loaded.
        if (mHomeInfoDetailsData == null) {
            return;
        }

        ShareHelper shareHelper = new ShareHelper();
        shareHelper.setOnItemClickListener(new OnItemClickListener<ShareHelper.ShareData>() {
            @Override
            public void onItemClick(View view, ShareHelper.ShareData shareData, int position) {
                // Option 0 reposts inside the app after the login gate, passing the whole detail
                // object. Any other option index deletes the item whose id is on shareData; the
                // loading view stays up until onDelDataResult or onDelDataError.
                if (!NetWorkUtils.isNetworkAvailable(view.getContext(), true)) {
                    return;
                }
                if (position == 0) {
                    if (canShowLoginPage()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, RepostActivity.class);
                    intent.putExtra("from_where", "home_news_cms_type");
                    intent.putExtra("type", "3");
                    intent.putExtra("repost_obj", mHomeInfoDetailsData);
                    startActivity(intent);
                } else {
                    showLoadingView();

                    SignalIdRequestBean bean = new SignalIdRequestBean();
                    bean.setId(shareData.getId());
                    mPresenter.delDynamics(bean);
                }
            }

        });
        ShareHelper.ShareData shareData = new ShareHelper.ShareData();
        AuthorData user = mHomeInfoDetailsData.getUser();
        // Only type "0" fills title, description and image: the author's nickname, the content,
        // and the first poster with an image-processing style suffix appended. Other types carry
        // just the URLs, id and wechat_share content.
        if ("0".equals(mHomeInfoDetailsData.getType())) {
            if (user != null) {
                shareData.setTitle(user.getNickname());
            }
            shareData.setDesc(mHomeInfoDetailsData.getContent());
            String[] poster = mHomeInfoDetailsData.getPoster();
            if (!ListUtils.isEmpty(poster)) {
                shareData.setImg(StringUtils.join(poster[0], "?x-oss-process=style/small"));
            }
        }
        shareData.setReport_url(mHomeInfoDetailsData.getReport_url());
        shareData.setUrl(mHomeInfoDetailsData.getShare_url());
        shareData.setType(2);
        shareData.setId(mHomeInfoDetailsData.getId());

        // The viewer counts as the author when the author's id equals the logged-in user id. That
        // flag fills the last two arguments of showShareDialog, while isAuth comes from the
        // caller.
        boolean isAuthUser = user != null && TextUtils.equals(user.getId(), UserHelper.getInstance().getUserId());
        shareData.setShareContentData(mHomeInfoDetailsData.getWechat_share());
        shareHelper.showShareDialog(this, shareData, true, true, true, true, false, false, isAuth, isAuthUser,isAuthUser);
    }


    @Override
    protected void onDestroy() {
            // Every branch calls super.onDestroy() exactly once, whether or not details or a video
            // were loaded.
            if(mHomeInfoDetailsData==null){
                super.onDestroy();
                return;
            }
        if ( mHomeInfoDetailsData.getVideo() == null) {
            super.onDestroy();
            return;
        }
        super.onDestroy();

    }

    @Override
    protected void thumbsUp() {
        // The bottom-bar like targets the article itself, using its loaded id.
        if (mHomeInfoDetailsData == null) {
            return;
        }
        thumbsUp(mHomeInfoDetailsData.getId());
    }

    @Override
    public void thumbsUp(String dynamicsId) {
        // The checks run in order: login gate, then network check. Only then is the loading view
        // shown, and the result or error callback hides it.
        if (canShowLoginPage()) {
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingView();
        mPresenter.thumbsUpPost(dynamicsId);
    }

    @Override
    public void followUser(AuthorData authorData) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingView();
        mPresenter.followUser(authorData);
    }

    @Override
    public void getCommonDetails(boolean isClickReflush) {
        this.isClickReflush = isClickReflush;
        // Without a network connection the failure view is shown and no request is made.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            showLoadingFailedView(1);
            return;
        }
        // Loads in two steps. On success the manager's header data becomes the title row at once;
        // on failure the flag defers that row. Either way the presenter's full detail request
        // follows, and its result builds the rest of the list.
        addSubscription(GetHomeInfoDetailManager.getInstance().getDialogueIdData(mDynamicsId,
                new GetHomeInfoDetailManager.SimpleGetDialogueIdCallBack() {
                    @Override
                    public void onSuccess(HomeInfoDetailData commonDetailsData) {
                        updateTitleContentDes(commonDetailsData);
                        mPresenter.getHomeInfoDetails(mDynamicsId);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        isNewUrlLoadFail = true;
                        mPresenter.getHomeInfoDetails(mDynamicsId);
                    }
                }));
    }

    @Override
    public void getCommonCommentList() {
        // Blocks further page loads until onGetCommentListResult or onGetCommentListError sets the
        // flag back. mCurrentPageNum advances only after a non-empty page.
        canLoadNextPageData = false;
        mPresenter.getDynamicsCommentList(mDynamicsId, mCurrentPageNum);
    }

    @Override
    public void sendComment() {
        if (canShowLoginPage()) {
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }

        // Blank or whitespace-only input shows a toast and sends nothing; the trimmed text is what
        // goes into the request.
        if (TextUtils.isEmpty(mCommentEditText.getText().toString().trim())) {
            FToastUtils.toastCenter(R.string.comment_content_empty_str);
            return;
        }

        // The parent id is taken from mReplyId. The request body is filled from the edit text
        // before super.sendComment() runs.
        SubmitCommentRequestBean bean = new SubmitCommentRequestBean();
        bean.setContent(mCommentEditText.getText().toString().trim());
        bean.setArticle_id(mDynamicsId);
        bean.setParent_id(mReplyId);

        super.sendComment();
        showLoadingView();
        mPresenter.submitComment(bean);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowEBData followEBData) {
        AuthorData authorData = followEBData.authorData;
        boolean isFollow = authorData.isFollowed();
        String userId = authorData.getId();
        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<DynamicsDetailsContentData> data = adapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        int size = data.size();
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = data.get(i);
            HomeInfoDetailData homeInfoDetailData = dynamicsDetailsContentData.homeInfoDetailData;
            if (homeInfoDetailData != null) {
                AuthorData user = homeInfoDetailData.getUser();
                if (user != null && TextUtils.equals(userId, user.getId())) {
                    user.setFollowed(!isFollow);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();

        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = data.get(i);
            HomeInfoDetailData homeInfoDetailData = dynamicsDetailsContentData.homeInfoDetailData;
            if (homeInfoDetailData == null) {
                continue;
            }
            ArrayList<AuthorData> thumbUps = homeInfoDetailData.getThumbup_users();
            if (ListUtils.isEmpty(thumbUps)) {
                continue;
            }
            int thumbUpsSize = thumbUps.size();
            for (int j = 0; j < thumbUpsSize; j++) {
                AuthorData thumbUpUserData = thumbUps.get(j);
                if (TextUtils.equals(userId, thumbUpUserData.getId())) {
                    thumbUpUserData.setFollowed(!isFollow);
                    return;
                }
            }
        }


    }

    @Override
    public void onGetHomeInfoDetailsResult(final CommonResponse<HomeInfoDetailData> commonDetailsDataCommonResponse) {
        // A response with null data is treated like a failed request and shows failure view type
        // 2, the same as onGetHomeInfoDetailsError.
        mHomeInfoDetailsData = commonDetailsDataCommonResponse.getData();
        if (mHomeInfoDetailsData == null) {
            showLoadingFailedView(2);
            return;
        }

        // Badge text is the formatted reply count, hidden when the formatted string is empty.
        String commentNum = StringUtils.formatCountToStr(mHomeInfoDetailsData.getReply_num(), false);
        mCommentSendTextView.setText(commentNum);
        ViewUtils.setViewVisibility(mCommentSendTextView, TextUtils.isEmpty(commentNum) ? View.INVISIBLE : View.VISIBLE);

        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();

        // When the header fetch failed the title row is still missing, so it is added here, ahead
        // of every row appended below.
        if (isNewUrlLoadFail) {
            updateTitleContentDes(mHomeInfoDetailsData);

            isNewUrlLoadFail = false;
        }

        //添加点赞或关注列表
        DynamicsDetailsContentData thumbUpContentData = new DynamicsDetailsContentData();
        // Rows are appended in a fixed order: thumbs, optional vehicle title and card, optional
        // ad, optional recommend title and items, then the comment title. Comment rows later go
        // after all of these, and the delete and comment handlers rely on that layout.
        thumbUpContentData.viewType = DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE;
        thumbUpContentData.homeInfoDetailData = mHomeInfoDetailsData;
        adapter.addData(thumbUpContentData);
        VehicleModeData rv_info = mHomeInfoDetailsData.getRv_info();
        // The vehicle block is two rows: a title row with no data and a card row holding rv_info.
        if(rv_info != null){
            DynamicsDetailsContentData dynamicsDetailsContentData = new DynamicsDetailsContentData();
            dynamicsDetailsContentData.viewType = DynamicsDetailsContentData.RECOMMEND_VEHICLE_TITLE_TYPE;
            adapter.addData(dynamicsDetailsContentData);
            DynamicsDetailsContentData recommendVehicleContentData = new DynamicsDetailsContentData();
            recommendVehicleContentData.viewType = DynamicsDetailsContentData.RECOMMEND_VEHICLE_DATA_TYPE;
            recommendVehicleContentData.recommendVehicleData = rv_info;
            adapter.addData(recommendVehicleContentData);
        }

        //广告
        if(mHomeInfoDetailsData.getAdvSection()!=null){
            DynamicsDetailsContentData homeInfoDetailContentAdData = new DynamicsDetailsContentData();
            homeInfoDetailContentAdData.viewType = DynamicsDetailsContentData.DETAIL_AD_TYPE;
            homeInfoDetailContentAdData.homeInfoDetailData = mHomeInfoDetailsData;
            adapter.addData(homeInfoDetailContentAdData);
        }

        //添加推荐内容 及推荐的头标题
        ArrayList<HomeInfoDetailRecommendData> homeInfoDetailRecommendDataList = mHomeInfoDetailsData.getRecommend();
        // The recommend title row appears only when at least one recommendation exists; each
        // recommendation becomes its own row.
        if (!ListUtils.isEmpty(homeInfoDetailRecommendDataList)) {
            DynamicsDetailsContentData commentTabContentData = new DynamicsDetailsContentData();
            commentTabContentData.viewType = DynamicsDetailsContentData.DETAIL_RECOMMEND_TITLE_CONTENT_TYPE;
            commentTabContentData.homeInfoDetailData = mHomeInfoDetailsData;
            adapter.addData(commentTabContentData);

            Iterator<HomeInfoDetailRecommendData> iterator = homeInfoDetailRecommendDataList.iterator();
            while (iterator.hasNext()) {
                DynamicsDetailsContentData homeInfoDetailContentData = new DynamicsDetailsContentData();
                homeInfoDetailContentData.viewType = DynamicsDetailsContentData.DETAIL_RECOMMEND_CONTENT_TYPE;
                homeInfoDetailContentData.homeInfoDetailRecommendData = iterator.next();
                adapter.addData(homeInfoDetailContentData);
            }
        }

        //添加评论头标题
        DynamicsDetailsContentData commentTabContentData = new DynamicsDetailsContentData();
        commentTabContentData.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_TITLE_CONTENT_TYPE;
        commentTabContentData.homeInfoDetailData = mHomeInfoDetailsData;
        adapter.addData(commentTabContentData);

        // The bottom bar takes isFollowed(), which this class treats as the article's like state,
        // as the thumbs-up handlers show.
        updateBottomThumbsUpUI(mHomeInfoDetailsData.isFollowed());

        // Comments are requested only after the comment-title row exists, so comment rows land
        // beneath it.
        getCommonCommentList();
    }


    /**
     * Appends the title row. If the article has a video and the shared player holds play data,
     * that data's play-end flag is copied onto the new video object, so the row starts from the
     * player's last state.
     */
    private void updateTitleContentDes(HomeInfoDetailData commonDetailsData) {
        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();

        //添加标题 视频 描述
        DynamicsDetailsContentData titleContentData = new DynamicsDetailsContentData();
        titleContentData.viewType = DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE;
        titleContentData.homeInfoDetailData = commonDetailsData;

        VideoPlayData video = commonDetailsData.getVideo() ;
        if(video!=null){
            VideoPlayData playData = RvMediaPlayerManager.getInstance().getPlayData();
            if(playData!=null){ //在视频退出之前有播放视频过
                video.setPlayEnd(playData.isPlayEnd());
            }
        }

        adapter.addData(titleContentData);

    }

    @Override
    public void onGetHomeInfoDetailsError(String errorMsg) {
        showLoadingFailedView(2);
    }

    /**
     * Appends the empty-comment placeholder at the end of the list; removeCommentEmptyContent
     * takes it away again. Does nothing if the RecyclerView has no adapter yet.
     */
    private void addCommentEmptyContent() {
        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        DynamicsDetailsContentData homeInfoDetailContentData = new DynamicsDetailsContentData();
        homeInfoDetailContentData.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_EMPTY_TYPE;
        adapter.addData(homeInfoDetailContentData);
    }

    @Override
    public void removeCommentEmptyContent() {
        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<DynamicsDetailsContentData> dataList = adapter.getData();

        if (ListUtils.isEmpty(dataList)) {
            return;
        }

        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = dataList.get(i);
            boolean isCommentEmpty = dynamicsDetailsContentData.viewType == DynamicsDetailsContentData.DETAIL_COMMENT_EMPTY_TYPE;
            if (isCommentEmpty) {
                adapter.removeData(i);
                return;
            }
        }
    }

    @Override
    public void onGetCommentListResult(CommonResponse<CommentListData> commentListDataCommonResponse) {
        // canLoadNextPageData is restored before anything else, so the next page can load no
        // matter how this result is handled.
        canLoadNextPageData = true;
        mRefreshLayout.finishLoadmore();
        ArrayList<CommentData> commentDataList = commentListDataCommonResponse.getData().getList();
        // An empty page ends paging. On the first load it adds the placeholder; on later pages it
        // shows a no-more-comments toast, unless the comment list is known to be empty.
        if (ListUtils.isEmpty(commentDataList)) {
            hasNextPage = false;

            if (isFirstGetComment) {
                isFirstGetComment = false;
                addCommentEmptyContent();
            }else if(!isCommentIsEmpty){
                FToastUtils.toastCenter(R.string.no_more_comment_str);
            }
            return;
        }
        int commentSize = commentDataList.size();
        // A non-empty page marks the list as having comments, so later empty pages show the
        // no-more toast.
        if(commentSize>0){
            isCommentIsEmpty = false;
        }
        ArrayList<DynamicsDetailsContentData> commentContentDataList = new ArrayList<>();
        isFirstGetComment = false;

        for (int i = 0; i < commentSize; i++) {
            CommentData commentData = commentDataList.get(i);
            DynamicsDetailsContentData homeInfoDetailContentData = new DynamicsDetailsContentData();
            homeInfoDetailContentData.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE;
            homeInfoDetailContentData.commentData = commentData;
            commentContentDataList.add(homeInfoDetailContentData);
        }

        // The placeholder is removed before appending, so it does not sit among real comments. The
        // page counter then advances; e.g. after page 1 loads, the next request asks for page 2.
        if (!ListUtils.isEmpty(commentContentDataList)) {
            removeCommentEmptyContent();
        }
        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();

        adapter.addData(commentContentDataList);
        mCurrentPageNum++;
    }

    @Override
    public void onGetCommentListError(String errorMsg) {
        canLoadNextPageData = true;
        mRefreshLayout.finishLoadmore();
        // Only a failure on the very first page shows the placeholder; a failure on a later page
        // just re-enables loading.
        if(mCurrentPageNum == 1 && isFirstGetComment){
            addCommentEmptyContent();
        }
    }

    @Override
    public void onCommentResult(CommonResponse<CommentResultData> commentResultDataCommonResponse) {
        hideLoadingView();
        isCommentIsEmpty = false;
        CommentResultData commentResultData = commentResultDataCommonResponse.getData();
        boolean isCmsReply = commentResultData.isCmsReply();
        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<DynamicsDetailsContentData> dataList = adapter.getData();

        if (!ListUtils.isEmpty(dataList)) {
            int size = dataList.size();
            if (isCmsReply) {   //评论的回复追加到对应评论的最后一个回复里面
                // Finds the parent comment row by id and appends the translated reply to its reply
                // list, creating the list when it is null or empty. It then bumps reply_num, which
                // is a string: "" becomes "1", "4" becomes "5".
                String commentContentId = commentResultData.getParent_id();
                for (int i = 0; i < size; i++) {
                    DynamicsDetailsContentData dynamicsDetailsContentData = dataList.get(i);
                    if (dynamicsDetailsContentData.viewType != DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE) {
                        continue;
                    }
                    CommentData commentData = dynamicsDetailsContentData.commentData;
                    if (commentData == null) {
                        continue;
                    }

                    if (TextUtils.equals(commentData.getId(), commentContentId)) {
                        SuperCommentData superCommentData = CommentResultData.translateCmsSuperCommentData(commentResultData);
                        ArrayList<SuperCommentData> superCommentDataList = commentData.getReply();
                        String commentNumStr = commentData.getReply_num();
                        int oldCommentNum = Integer.valueOf(TextUtils.isEmpty(commentNumStr) ? "0" : commentNumStr);
                        commentData.setReply_num((oldCommentNum+1)+"");
                        if(ListUtils.isEmpty(superCommentDataList)){
                            superCommentDataList = new ArrayList<>();
                            commentData.setReply(superCommentDataList);
                        }
                        superCommentDataList.add(superCommentData);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                // showId records the parent so the discussChangeNum observer in initData can
                // update that row later. The reply sheet is looked up by ARouter path with the
                // parent id, cast to BaseBottomSheetDialog and shown.
                showId = commentContentId;
                ((BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss")
                        .withString("id",commentContentId)
                        .navigation())
                        .show(getSupportFragmentManager(),"discuss");
            } else {
                // A new top-level comment goes in front of the first existing comment row.
                // Example: rows [title, thumbs, comment title, c1, c2] give size 5 with the first
                // comment at 3, so it is inserted at 3. With no comment rows, startAddPosition
                // stays at size and the comment is appended.
                CommentData commentData = CommentResultData.translateCmsCommentData(commentResultData);
                DynamicsDetailsContentData commentContentData = new DynamicsDetailsContentData();
                commentContentData.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE;
                commentContentData.commentData = commentData;
                int startAddPosition = size;
                for (int i = 0; i < size; i++) {
                    int viewType = dataList.get(i).viewType;
                    if (viewType != DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE) {
                        continue;
                    }
                    startAddPosition = i;
                    break;
                }
                dataList.add(startAddPosition, commentContentData);
                adapter.notifyItemInserted(startAddPosition);
            }

        } else {
            // With an empty adapter list the comment is appended and the whole list is redrawn.
            CommentData commentData = CommentResultData.translateCmsCommentData(commentResultData);
            DynamicsDetailsContentData commentContentData = new DynamicsDetailsContentData();
            commentContentData.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE;
            commentContentData.commentData = commentData;
            dataList.add(commentContentData);
            adapter.notifyDataSetChanged();
        }



        // The article's reply count rises by one for replies and top-level comments alike. The
        // comment-title rows hold this same object, so notifying them shows the new count.
        int commentNum = mHomeInfoDetailsData.getReply_num() + 1;
        mHomeInfoDetailsData.setReply_num(commentNum);

        String commentNumStr = StringUtils.formatCountToStr(commentNum);
        mCommentSendTextView.setText(commentNumStr);
        ViewUtils.setViewVisibility(mCommentSendTextView, TextUtils.isEmpty(commentNumStr) ? View.INVISIBLE : View.VISIBLE);

        int dataListSize = dataList.size();
        for (int i = 0; i < dataListSize; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = dataList.get(i);
            if (dynamicsDetailsContentData.viewType == DynamicsDetailsContentData.DETAIL_COMMENT_TITLE_CONTENT_TYPE) {
                adapter.notifyItemChanged(i);
            }
        }

        // Other screens are told about the comment through EventBus; only top-level comments carry
        // a translated SuperCommentData.
        CommentEBData commentEBData = new CommentEBData();
        commentEBData.id = mDynamicsId;
        if (!isCmsReply) {
            commentEBData.superCommentData = CommentResultData.translateCmsSuperCommentData(commentResultData);
        }
        EventBus.getDefault().post(commentEBData);

        onCommentSuccess();
    }

    @Override
    public void onCommentError(String errorMsg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.comment_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onThumbsUpResult(CommonResponse<String> objectCommonResponse, String dynamicsId) {
        hideLoadingView();

        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<DynamicsDetailsContentData> dataList = adapter.getData();
        int size = dataList.size();
        boolean isThumbsUp = false;
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = dataList.get(i);

            // The thumbs row matches only when the liked id is the page's own id. A recommend row
            // matches by its own id and ends the scan. If neither matches, isThumbsUp stays false
            // for the event and the bottom bar.
            if (TextUtils.equals(mDynamicsId, dynamicsId) && dynamicsDetailsContentData.viewType == DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE) {
                HomeInfoDetailData homeInfoDetailData = dynamicsDetailsContentData.homeInfoDetailData;
                isThumbsUp = homeInfoDetailData.isFollowed();
                int thumbsUpNum = homeInfoDetailData.getCredit_num();

                if (isThumbsUp) {
                    homeInfoDetailData.setCredit_num(thumbsUpNum - 1);
                } else {
                    homeInfoDetailData.setCredit_num(thumbsUpNum + 1);
                }

                dynamicsDetailsContentData.homeInfoDetailData.setFollowed(!isThumbsUp);
                adapter.notifyItemChanged(i);
            }else if(dynamicsDetailsContentData.homeInfoDetailRecommendData!=null &&
                            TextUtils.equals(dynamicsDetailsContentData.homeInfoDetailRecommendData.getId(),dynamicsId)){
                HomeInfoDetailRecommendData recommendData = dynamicsDetailsContentData.homeInfoDetailRecommendData;
                isThumbsUp = recommendData.isFollowed();
                dynamicsDetailsContentData.homeInfoDetailRecommendData.setFollowed(!isThumbsUp);
                // The recommend item's credit_num is cast to int before the change of one.
                int thumbsUpNum = (int) recommendData.getCredit_num();

                if (isThumbsUp) {
                    recommendData.setCredit_num(thumbsUpNum - 1);
                } else {
                    recommendData.setCredit_num(thumbsUpNum + 1);
                }
                adapter.notifyItemChanged(i);
                break;
            }


        }


        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        thumbsUpEBData.decrease = isThumbsUp;
        thumbsUpEBData.id = dynamicsId;
        EventBus.getDefault().post(thumbsUpEBData);

        // For the article itself, the bottom bar gets the new state, which is the opposite of the
        // pre-toggle state.
        if (TextUtils.equals(mDynamicsId, dynamicsId)) {
            updateBottomThumbsUpUI(!isThumbsUp);
        }
    }

    @Override
    public void onThumbsUpError(String errorMsg, String dynamicsId) {
        hideLoadingView();

        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<DynamicsDetailsContentData> dataList = adapter.getData();
        int size = dataList.size();

        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = dataList.get(i);
            if (dynamicsDetailsContentData.homeInfoDetailData != null &&
                    TextUtils.equals(dynamicsDetailsContentData.homeInfoDetailData.getId(), dynamicsId)) {
                FToastUtils.makeStandardToast(
                        dynamicsDetailsContentData.homeInfoDetailData.isFollowed()? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str,
                        R.drawable.warining_icon);
            }else if(dynamicsDetailsContentData.homeInfoDetailRecommendData!=null&&
                    TextUtils.equals(dynamicsDetailsContentData.homeInfoDetailRecommendData.getId(),dynamicsId)){
                FToastUtils.makeStandardToast(
                        dynamicsDetailsContentData.homeInfoDetailRecommendData.isFollowed()? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str,
                        R.drawable.warining_icon);
            }
        }
    }

    @Override
    public void thumbsUpComment(String postId) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingView();
        mPresenter.thumbsUpComment(postId);
    }

    @Override
    public void onThumbsUpCommentResult(CommonResponse<String> objectCommonResponse, String postId) {
        hideLoadingView();
        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<DynamicsDetailsContentData> dataList = adapter.getData();
        int size = dataList.size();

        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = dataList.get(i);

            if (dynamicsDetailsContentData.commentData == null) {
                continue;
            }
            if (TextUtils.equals(postId, dynamicsDetailsContentData.commentData.getId())) {
                boolean isThumbsUp = dynamicsDetailsContentData.commentData.isFollowed();
                int thumbsUpNum = dynamicsDetailsContentData.commentData.getCredit_num();

                if (isThumbsUp) {
                    dynamicsDetailsContentData.commentData.setFollowed(false);
                    dynamicsDetailsContentData.commentData.setCredit_num(thumbsUpNum - 1);
                } else {
                    dynamicsDetailsContentData.commentData.setFollowed(true);
                    dynamicsDetailsContentData.commentData.setCredit_num(thumbsUpNum + 1);
                }

                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onThumbsUpCommentError(String errorMsg, String postId) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }

    @Override
    protected HomeInfoDetailsPresenter createPresenter() {
        return new HomeInfoDetailsPresenter();
    }

    @Override
    public void onFollowResult(CommonResponse<String> objectCommonResponse, AuthorData authorData) {
        hideLoadingView();
        FToastUtils.makeStandardToast(authorData.isFollowed() ? R.string.un_follow_success_str : R.string.follow_success_str, R.drawable.confirm_icon);
        FollowEBData followEBData = new FollowEBData();
        followEBData.authorData = authorData;
        EventBus.getDefault().post(followEBData);
    }

    @Override
    public void onFollowError(String errorMsg, AuthorData authorData) {
        // The failure message is chosen from the state before the request, as in onFollowResult.
        hideLoadingView();
        FToastUtils.makeStandardToast(getString(authorData.isFollowed() ? R.string.un_follow_failed_str : R.string.follow_failed_str), R.drawable.warining_icon);
    }


    @Override
    public void onDelDataResult(CommonResponse commonResponse, String postId) {
        hideLoadingView();
        DelDynamicsEBData delDynamicsEBData = new DelDynamicsEBData();
        delDynamicsEBData.id = postId;
        EventBus.getDefault().post(delDynamicsEBData);

        onBackPressed();
    }

    @Override
    public void onDelDataError(String errorMsg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlay(VideoPlayEBData videoPlayEBData) {
        HomeInfoVideoDetailsAdapter adapter = (HomeInfoVideoDetailsAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<DynamicsDetailsContentData> dataList = adapter.getData();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = dataList.get(i);
            VideoPlayData video = dynamicsDetailsContentData.homeInfoDetailData.getVideo();
            if(video == null){
                return;
            }
            if(dynamicsDetailsContentData.viewType == DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE){
               video.setFromFullScreen(videoPlayEBData.videoPlayData.isFromFullScreen());
               video.setPlayEnd(videoPlayEBData.videoPlayData.isPlayEnd());
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Maps each row's viewType to a layout and a holder. createViewHolder and getContentLayoutId
     * must list the same types, because any type neither lists falls through to the comment layout
     * and CommentItemViewHolder.
     */
    private static final class HomeInfoVideoDetailsAdapter extends BaseRecyclerAdapter<DynamicsDetailsContentData, RecyclerView.ViewHolder> {
        private Context context;
        private OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener;

        public HomeInfoVideoDetailsAdapter(Context context, OnDynamicsDetailsItemClickListener onDynamicsDetailsItemClickListener) {
            super(context);
            this.context = context;
            this.mOnDynamicsDetailsItemClickListener = onDynamicsDetailsItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            if (viewType == DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE) {   //详情网页
                // The title row uses a web-view holder built with the adapter's context cast to
                // Activity, so the adapter must be created with an Activity.
                return new HomeInfoDetailWebviewViewHolder((Activity) context, view);
            } else if (viewType == DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE) {   //点赞
                HomeInfoDetailThumbsViewHolder homeInfoTitleViewHolder = new HomeInfoDetailThumbsViewHolder(view);
                homeInfoTitleViewHolder.setOnDynamicsDetailsItemClickListener(mOnDynamicsDetailsItemClickListener);
                return homeInfoTitleViewHolder;
            }else if(viewType == DynamicsDetailsContentData.RECOMMEND_VEHICLE_TITLE_TYPE){   //分隔
                // The vehicle title, comment title and recommend title rows share
                // HomeInfoTitleViewHolder and one layout.
                return new  HomeInfoTitleViewHolder(view);
            }else if(viewType == DynamicsDetailsContentData.DETAIL_COMMENT_TITLE_CONTENT_TYPE){   //评论头标题
                return new  HomeInfoTitleViewHolder(view);
            }else if(viewType == DynamicsDetailsContentData.DETAIL_RECOMMEND_TITLE_CONTENT_TYPE){   //推荐头标题
                return new HomeInfoTitleViewHolder(view);
            }else if(viewType == DynamicsDetailsContentData.DETAIL_RECOMMEND_CONTENT_TYPE){   //推荐内容
                AlbumRecommendViewHolder recommendViewHolder = new AlbumRecommendViewHolder(view);
                recommendViewHolder.setOnDynamicsDetailsItemClickListener(mOnDynamicsDetailsItemClickListener);
                return recommendViewHolder;
            }else if(viewType == DynamicsDetailsContentData.DETAIL_AD_TYPE){   //广告
                return new AdComplexViewHolder(view);
            }else if(viewType == DynamicsDetailsContentData.DETAIL_COMMENT_EMPTY_TYPE){   //空评论
                return new CommentEmptyViewHolder(view,mOnDynamicsDetailsItemClickListener);
            }else if(viewType == DynamicsDetailsContentData.RECOMMEND_VEHICLE_DATA_TYPE){   //推荐车型
                return new RecommendVehicleViewHolder(view);
            }else {
                // DETAIL_COMMENT_CONTENT_TYPE, and any type not listed above, ends up here.
                return new CommentItemViewHolder(view, mOnDynamicsDetailsItemClickListener);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The row's own viewType drives both the holder and layout choice.
            DynamicsDetailsContentData data = getItem(position);
            return data.viewType;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            if (viewType == DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE) {
                return R.layout.home_info_details_webview_item;
            } else if (viewType == DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE) {
                return R.layout.home_info_details_thumbs_item;
            }else if(viewType == DynamicsDetailsContentData.DETAIL_RECOMMEND_CONTENT_TYPE){
                return R.layout.album_recommend_item;
            }else if(viewType == DynamicsDetailsContentData.DETAIL_RECOMMEND_TITLE_CONTENT_TYPE||
                 viewType == DynamicsDetailsContentData.RECOMMEND_VEHICLE_TITLE_TYPE||viewType == DynamicsDetailsContentData.DETAIL_COMMENT_TITLE_CONTENT_TYPE){
                return R.layout.home_info_title_layout;
            }else if(viewType == DynamicsDetailsContentData.DETAIL_AD_TYPE){
                return R.layout.ad_complex_layout;
            }else if(viewType == DynamicsDetailsContentData.DETAIL_COMMENT_EMPTY_TYPE){
                return R.layout.common_text_view;
            }else if(viewType == DynamicsDetailsContentData.RECOMMEND_VEHICLE_DATA_TYPE){
                return R.layout.vehicle_mode_card_layout;
            }else {
                return R.layout.comment_item_layout;
            }
        }
    }
}
