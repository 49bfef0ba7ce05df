/*
 * Shows one post as a RecyclerView of typed rows and keeps those rows in step with network results
 * and user actions. Loading runs in a fixed order. getCommonDetails starts a quick content request
 * whose result may fill the header row, then the presenter's full-detail request appends the
 * likes, optional ad, optional vehicle and comment-title rows, and only after that is the first
 * comment page requested. Comment, like, follow, delete, essence and top actions go through the
 * presenter, whose callbacks edit the adapter's row list in place and post EventBus events. The
 * mDynamicsDetailsData and isPass fields, set from the full detail, are read by the sharing,
 * comment and like handlers.
 */
package com.altalia.home.rv.camper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.ait.activity.RepostActivity;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.CommentEBData;
import com.altalia.eb.bean.DelDynamicsEBData;
import com.altalia.eb.bean.FollowEBData;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.eb.bean.VideoPlayEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.DataDetailsInter;
import com.altalia.mvp.presenter.DynamicsDetailsPresenter;
import com.altalia.other.manager.GetDynamicsDetailManager;
import com.altalia.other.utils.FToastUtils;
import com.altalia.player.RvMediaPlayerManager;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.AdComplexViewHolder;
import com.altalia.viewholder.CommentEmptyViewHolder;
import com.altalia.viewholder.CommentItemViewHolder;
import com.altalia.viewholder.DynamicsDetailItemTitleViewHolder;
import com.altalia.viewholder.DynamicsDetailThumbsViewHolder;
import com.altalia.viewholder.DynamicsDetailsTitleViewHolder;
import com.altalia.viewholder.DynamicsPostTitleViewHolder;
import com.altalia.viewholder.HomeInfoTitleViewHolder;
import com.altalia.viewholder.RecommendVehicleViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.lib.base.BaseBottomSheetDialog;

import io.reactivex.Flowable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the screen and as the DataDetailsInter view that DynamicsDetailsPresenter calls
 * back; createPresenter supplies that presenter.
 */
public final class RvDynamicsDetailsActivity extends CommonDetailsActivity<DataDetailsInter, DynamicsDetailsPresenter> implements View.OnClickListener, DataDetailsInter {

    /**
     * Full detail from the presenter, null until onGetDynamicsDetailsResult runs; showShareDialog
     * returns early while it is null. The comment-title and likes rows built in
     * onGetDynamicsDetailsResult hold this same object, so count changes made through those rows
     * show up here too.
     */
    private DynamicsDetailsData mDynamicsDetailsData;

    /**
     * Set when the quick content request failed or returned a type other than "0", meaning the
     * header row is still unbuilt; onGetDynamicsDetailsResult then builds it from the full detail
     * and clears the flag.
     */
    private boolean isNewUrlLoadFail;

    /**
     * Holds the flag last passed to getCommonDetails.
     */
    private boolean isClickReflush;

    /**
     * True when the last full-detail result carried an ad section and an ad row was appended.
     */
    private boolean haveAdv;

    /**
     * True only when the post status is 1; it enables the share button, the empty-comment
     * placeholder, the bottom like state and the first four share-dialog flags.
     */
    private boolean isPass;

    /**
     * Index of the comment row found by deleteDiscussSuccess, or -1; kept as a field because the
     * RxJava lambda that finds it cannot assign a local variable.
     */
    private int delPos;

    @Override
    protected void deleteDiscuss(String discussId) {
        // Only forwards the id; the list itself is edited in deleteDiscussSuccess, which also runs
        // on the "discussDeleteId" LiveEventBus key observed in initData.
        mPresenter.deleteDiscuss(discussId);
    }

    /**
     * Builds share data from the loaded detail and opens ShareHelper's dialog; the click listener
     * set first decides what each dialog position does.
     */
    @Override
    public void showShareDialog(boolean needDel) {
        if(mDynamicsDetailsData == null){
            return;
        }
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.setOnItemClickListener(
                new OnItemClickListener<ShareHelper.ShareData>() {
                    @Override
                    public void onItemClick(View view, ShareHelper.ShareData data, int position) {
                        // Every action needs the network; with none, the click is dropped.
                        if (!NetWorkUtils.isNetworkAvailable(view.getContext(), true)) {
                            return;
                        }

                        // Position 0 is repost: after a login check it opens RepostActivity with
                        // the whole detail object as the repost target.
                        if(position == 0) {
                            if (canShowLoginPage()) {
                                return;
                            }
                            Intent intent = new Intent(mContext, RepostActivity.class);
                            intent.putExtra("from_where", "home_news_feed_type");

                            intent.putExtra("type","7");

                            intent.putExtra("repost_obj", mDynamicsDetailsData);
                            startActivity(intent);
                        } else if(position == 7){
                            // Positions 7 and 8 toggle essence and top: the value sent is the
                            // opposite of the current flag, e.g. is_essence false sends "1". The
                            // local flag is flipped only when onEssenceResult or onTopResult
                            // reports success.
                            mPresenter.setEssence(mDynamicsDetailsData.getCircle_id(), mDynamicsId, !mDynamicsDetailsData.is_essence() ? "1" : "0");
                        } else if(position == 8){
                            mPresenter.setTop(mDynamicsDetailsData.getCircle_id(), mDynamicsId, !mDynamicsDetailsData.isCircle_top() ? "1" : "0");
                        } else {
                            // Any other position deletes the post by the id carried in the clicked
                            // share data; onDelDataResult or onDelDataError hides the loading
                            // view.
                            showLoadingView();
                            SignalIdRequestBean signalIdRequestBean = new SignalIdRequestBean();
                            signalIdRequestBean.setId(data.getId());
                            mPresenter.delDynamics(signalIdRequestBean);
                        }
                    }
                });

        ShareHelper.ShareData shareData = new ShareHelper.ShareData();
        AuthorData authorData = mDynamicsDetailsData.getAuthor();
        // Type "0" posts share the author nickname, the text and the first image with an
        // image-processing style suffix appended. Other types share the camp name and camp image,
        // and the dialog is not shown at all when the camp detail is missing.
        if ("0".equals(mDynamicsDetailsData.getType())){
            if (authorData != null) {
                shareData.setTitle(authorData.getNickname());
            }
            shareData.setDesc(mDynamicsDetailsData.getContent());
            String[] imgs = mDynamicsDetailsData.getImg();
            if (!ListUtils.isEmpty(imgs)) {
                String shareImageUrl = StringUtils.join(imgs[0], "?x-oss-process=style/small");
                shareData.setImg(shareImageUrl);
            }
        } else {
            CampInfoData campInfoData = mDynamicsDetailsData.getCamp_detail();
            if (campInfoData == null) {
                return;
            }
            shareData.setTitle(campInfoData.getName());
            shareData.setDesc(mDynamicsDetailsData.getContent());
            String shareImageUrl = StringUtils.join(campInfoData.getImgpath(), "?x-oss-process=style/small");
            shareData.setImg(shareImageUrl);
        }
        shareData.setReport_url(mDynamicsDetailsData.getReport_url());
        shareData.setUrl(mDynamicsDetailsData.getShare_url());
        shareData.setType(2);
        shareData.setId(mDynamicsDetailsData.getId());
        shareData.setTop(mDynamicsDetailsData.isCircle_top());
        shareData.setEssence(mDynamicsDetailsData.is_essence());
        shareData.setShareContentData(mDynamicsDetailsData.getWechat_share());

        // True when the current user id equals the author id; it lets the author, not only circle
        // admins, get the eighth flag when needDel is set.
        boolean mine = authorData != null && TextUtils.equals(UserHelper.getInstance().getUserId(), authorData.getId());


        // The first four flags follow isPass. The fifth and sixth need a circle admin and needDel,
        // the seventh is needDel alone, the eighth needs needDel plus admin or author, and the
        // last is always false.
        shareHelper.showShareDialog(this, shareData,
                isPass,
                isPass,
                isPass,
                isPass,
                mDynamicsDetailsData.is_circle_admin() && needDel,
                mDynamicsDetailsData.is_circle_admin() && needDel,
                needDel,
                (mDynamicsDetailsData.is_circle_admin() || mine) && needDel,
                false);
    }

    @Override
    protected void onDestroy() {
        if (mDynamicsDetailsData == null) {
            super.onDestroy();
            return;
        }
        VideoPlayData videoPlayData = mDynamicsDetailsData.getVideo_object();
        if(videoPlayData == null){
            super.onDestroy();
            return;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        // The event key carries this activity's toString(), so only senders that build the same
        // key reach this observer; passing this as lifecycle owner ties delivery to the activity's
        // lifecycle.
        LiveEventBus.get("discussDeleteId" + toString(), String.class).observe(this, this::deleteDiscussSuccess);
        // When a discussion reports a new reply count, the comment row whose id equals showId
        // takes that count and the list is redrawn. showId is set in onCommentResult just before
        // the discuss sheet opens.
        LiveEventBus.get("discussChangeNum" + toString(), String.class).observe(this, s -> {
            DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();

            // Flowable.fromIterable with no scheduler emits synchronously on the calling thread,
            // so the matching row is updated before this observer returns.
            Flowable.fromIterable(adapter.getData())
                    .filter(dynamicsDetailsContentData -> dynamicsDetailsContentData.commentData != null && dynamicsDetailsContentData.commentData.getId().equals(showId))
                    .subscribe(data -> {
                        data.commentData.setReply_num(s);
                        adapter.notifyDataSetChanged();
                    });
        });
    }

    @Override
    public void thumbsUp() {
        // The login check goes through whichever activity CustomerActivityManager reports as
        // current, cast to BaseActivity.
        if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage()) {
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        // The loading view stays up until onThumbsUpResult or onThumbsUpError hides it.
        showLoadingView();
        mPresenter.thumbsUpPost(mDynamicsDetailsData);
    }

    @Override
    public void followUser(AuthorData authorData) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        // The loading view stays up until onFollowResult or onFollowError hides it.
        showLoadingView();
        mPresenter.followUser(authorData);
    }

    @Override
    public void getCommonDetails(boolean isClickReflush) {
        this.isClickReflush = isClickReflush;
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            // Failure code 1 is passed for the no-network case here, while
            // onGetDynamicsDetailsError passes 2 for a failed request.
            showLoadingFailedView(1);
            return;
        }
        GetDynamicsContentDetail();
    }

    /**
     * Two-stage load. Both callbacks end by requesting the full detail from the presenter, so the
     * full detail is always fetched, and isNewUrlLoadFail tells onGetDynamicsDetailsResult whether
     * the header row still has to be built.
     */
    private void GetDynamicsContentDetail(){
        //先从新接口获取内容详情，之后再获取完整详情
        addSubscription(GetDynamicsDetailManager.getInstance().getDynamicsDetail(mDynamicsId, new GetDynamicsDetailManager.GetDynamicsDetailCallBack() {
            @Override
            public void onSuccess(DynamicsDetailsData dynamicsDetailsData) {
                //普通动态直接用新接口的数据填充标题，其余类型等完整详情返回后再填充
                if("0".equals(dynamicsDetailsData.getType())) {
                    // The type here is "0", so updateContentTitleDes builds a
                    // DETAIL_TITLE_CONTENT_TYPE row at index 0 before the full detail arrives.
                    updateContentTitleDes(Integer.parseInt(dynamicsDetailsData.getType()), dynamicsDetailsData);
                } else {
                    isNewUrlLoadFail = true;
                }
                mPresenter.getDynamicsDetails(mDynamicsId);
            }

            @Override
            public void onError(String error) {
                isNewUrlLoadFail = true;
                mPresenter.getDynamicsDetails(mDynamicsId);
            }
        }));
    }

    @Override
    public void getCommonCommentList() {
        // Cleared here and set back in both comment-list callbacks, so it is false exactly while a
        // page request is in flight.
        canLoadNextPageData = false;
        mPresenter.getDynamicsCommentList(mDynamicsId, mCurrentPageNum);
    }

    /**
     * Runs on the main thread for each FollowEBData, such as the one onFollowResult posts after a
     * successful follow request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowEBData followEBData) {
        final AuthorData authorData = followEBData.authorData;
        // The event carries the author as it was before the request, so the new state is the
        // inverse. For example, isFollowed false means the user was just followed, and the
        // matching rows become true.
        final boolean updateFollow = !authorData.isFollowed();
        final String id = authorData.getId();
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();

        //更新动态作者的关注状态
        final ArrayList<DynamicsDetailsContentData> data = adapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }

        int size = data.size();
        // Only the first row whose post author matches is changed; the loop stops there.
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = data.get(i);
            DynamicsDetailsData dynamicsDetailsData = dynamicsDetailsContentData.dynamicsDetailsData;
            if(dynamicsDetailsData == null){
                continue;
            }
            AuthorData author = dynamicsDetailsData.getAuthor();
            if (author == null) {
                continue;
            }
            if (TextUtils.equals(id, author.getId())) {
                author.setFollowed(updateFollow);
                break;
            }
        }
        adapter.notifyDataSetChanged();

        //更新点赞列表中用户的关注状态
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = data.get(i);
            DynamicsDetailsData dynamicsDetailsData = dynamicsDetailsContentData.dynamicsDetailsData;
            if(dynamicsDetailsData == null){
                continue;
            }
            ArrayList<AuthorData> creditList = dynamicsDetailsData.getCreditlist();
            if (ListUtils.isEmpty(creditList)) {
                continue;
            }
            int creditSize = creditList.size();
            // The first user with the matching id in any row's like list is updated, and the
            // method returns at that match without scanning further rows.
            for (int j = 0; j < creditSize; j++) {
                AuthorData temp = creditList.get(j);
                if (TextUtils.equals(id, temp.getId())) {
                    temp.setFollowed(updateFollow);
                    return;
                }
            }
        }
    }


    @Override
    public void sendComment() {
        if (canShowLoginPage()) {
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }

        // A comment that is empty after trimming is refused with a toast; the trimmed text is what
        // gets sent.
        if (TextUtils.isEmpty(mCommentEditText.getText().toString().trim())) {
            FToastUtils.toastCenter(R.string.comment_content_empty_str);
            return;
        }

        SubmitCommentRequestBean submitCommentRequestBean = new SubmitCommentRequestBean();
        submitCommentRequestBean.setContent(mCommentEditText.getText().toString().trim());
        submitCommentRequestBean.setPost_id(mDynamicsId);
        submitCommentRequestBean.setReply_id(mReplyId);
        // The request text is read before super.sendComment() runs. The loading view is cleared in
        // onCommentResult or onCommentError.
        super.sendComment();
        showLoadingView();
        mPresenter.submitComment(submitCommentRequestBean);
    }

    /**
     * Builds the header row and keeps it at index 0. Types 0, 1 and 2 use the content title
     * layout, and any other type uses the repost title layout. An empty list gets the row
     * appended, otherwise index 0 is replaced, so two calls leave one header.
     */
    private void updateContentTitleDes(int type, DynamicsDetailsData dynamicsDetailsData){
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        DynamicsDetailsContentData tempContentData;
        if (type == 1 || type == 2 || type == 0) {
            tempContentData = new DynamicsDetailsContentData();
            tempContentData.viewType = DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE;
            tempContentData.dynamicsDetailsData = dynamicsDetailsData;

            // The header is rebuilt from a fresh detail object, so the play-end state is copied
            // from the player manager's current play data onto the new video object.
            VideoPlayData videoPlayData = dynamicsDetailsData.getVideo_object();
            if(videoPlayData != null){
                VideoPlayData videoPlayData1 = RvMediaPlayerManager.getInstance().getPlayData();
                if (videoPlayData1 != null) {
                    videoPlayData.setPlayEnd(videoPlayData1.isPlayEnd());
                }
            }

            if (ListUtils.isEmpty(adapter.getData())) {
                adapter.addData(tempContentData);
            } else {
                adapter.replacePositionData(tempContentData, 0);
            }

        } else {
            tempContentData = new DynamicsDetailsContentData();
            tempContentData.viewType = DynamicsDetailsContentData.REPOST_TITLE_TYPE;
            tempContentData.dynamicsDetailsData = dynamicsDetailsData;

            if (ListUtils.isEmpty(adapter.getData())) {
                adapter.addData(tempContentData);
            } else {
                adapter.replacePositionData(tempContentData, 0);
            }
        }
    }

    @Override
    public void onGetDynamicsDetailsResult(CommonResponse<DynamicsDetailsData> commonResponse) {
        hideLoadingFailedView();
        mDynamicsDetailsData = commonResponse.getData();

        // Status 1 is the only status that enables sharing; any other status disables the button
        // and shows the gray share icon.
        isPass = mDynamicsDetailsData.getStatus() == 1;
        mShareImageView.setEnabled(isPass);
        mShareImageView.setImageResource(isPass ? R.drawable.share_icon : R.drawable.gray_share_icon);

        String commentCount = StringUtils.formatCountToStr(mDynamicsDetailsData.getReply_num(), false);
        mCommentSendTextView.setText(commentCount);
        // View.INVISIBLE hides the bottom counter but keeps its space when the formatted count is
        // empty.
        ViewUtils.setViewVisibility(mCommentSendTextView, TextUtils.isEmpty(commentCount) ? View.INVISIBLE : View.VISIBLE);

        DynamicsDetailsContentData tempContentData;
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();

        // The type string must be numeric; Integer.parseInt throws NumberFormatException
        // otherwise.
        int type = Integer.parseInt(mDynamicsDetailsData.getType());

        ArrayList<DynamicsDetailsContentData> dataList = new ArrayList<>();

        //如果新接口没有填充标题，则用此数据填充
        if(isNewUrlLoadFail) {
            updateContentTitleDes(type, mDynamicsDetailsData);
            isNewUrlLoadFail = false;
        }

        //填充点赞等基础数据
        tempContentData = new DynamicsDetailsContentData();
        // Rows are appended after whatever the list already holds, in this order: likes, optional
        // ad, optional vehicle title and card, comment title. The comment title must be present
        // because onCommentResult inserts new top-level comments right after it.
        tempContentData.viewType = DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE;
        tempContentData.dynamicsDetailsData = mDynamicsDetailsData;
        adapter.addData(tempContentData);

        //是否填充广告数据
        if (mDynamicsDetailsData.getAdvSection() != null) {
            tempContentData = new DynamicsDetailsContentData();
            tempContentData.viewType = DynamicsDetailsContentData.DETAIL_AD_TYPE;
            tempContentData.dynamicsDetailsData = mDynamicsDetailsData;
            adapter.addData(tempContentData);
            haveAdv = true;
        } else {
            haveAdv = false;
        }

        //填充推荐车型
        VehicleModeData vehicleModeData = mDynamicsDetailsData.getRv_info();
        if(vehicleModeData != null){
            tempContentData = new DynamicsDetailsContentData();
            // The vehicle title row carries no data; only the card row that follows holds the
            // vehicle model.
            tempContentData.viewType = DynamicsDetailsContentData.RECOMMEND_VEHICLE_TITLE_TYPE;
            adapter.addData(tempContentData);

            tempContentData = new DynamicsDetailsContentData();
            tempContentData.viewType = DynamicsDetailsContentData.RECOMMEND_VEHICLE_DATA_TYPE;
            tempContentData.recommendVehicleData = vehicleModeData;
            adapter.addData(tempContentData);
        }

        //填充评论模块标题
        tempContentData = new DynamicsDetailsContentData();
        tempContentData.viewType = DynamicsDetailsContentData.COMMENT_TITLE_TYPE;
        tempContentData.dynamicsDetailsData = mDynamicsDetailsData;
        adapter.addData(tempContentData);

        //获取评论列表
        getCommonCommentList();

        // The bottom like state is set only for passed posts, from the post's isFollowed flag,
        // which onThumbsUpResult treats as "liked by me".
        if (isPass) {
            updateBottomThumbsUpUI(mDynamicsDetailsData.isFollowed());
        }
    }

    @Override
    public void onGetDynamicsDetailsError(String error) {
        showLoadingFailedView(2);
    }

    @Override
    public void onGetCommentListResult(CommonResponse<CommentListData> commonResponse) {
        // Paging is re-enabled and the load-more animation ended before the page is examined, so
        // an empty page also unblocks paging.
        canLoadNextPageData = true;
        mRefreshLayout.finishLoadmore();
        ArrayList<CommentData> dataList = commonResponse.getData().getList();
        // An empty page ends paging. On the very first fetch it adds the placeholder for passed
        // posts. On later fetches the "no more comments" toast appears only when isCommentIsEmpty
        // is false.
        if (ListUtils.isEmpty(dataList)) {
            hasNextPage = false;
            if (isFirstGetComment) {
                isFirstGetComment = false;
                if(isPass){
                    addCommentEmptyContent();
                }
            } else if(!isCommentIsEmpty){
                FToastUtils.toastCenter(R.string.no_more_comment_str);
            }
        } else {
            isFirstGetComment = false;
            int size = dataList.size();
            if(size > 0){
                isCommentIsEmpty = false;
            }
            ArrayList<DynamicsDetailsContentData> contentDataList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                CommentData commentData = dataList.get(i);
                DynamicsDetailsContentData data = new DynamicsDetailsContentData();
                data.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE;
                data.commentData = commentData;
                contentDataList.add(data);
            }
            // The placeholder is taken out before real comments are appended.
            if(!ListUtils.isEmpty(contentDataList)){
                removeCommentEmptyContent();
            }
            ((DynamicsDetailsAdapter) mRecyclerView.getAdapter()).addData(contentDataList);
            // Each non-empty page advances the page number by one, so the next
            // getCommonCommentList asks for the following page; an empty page leaves it unchanged.
            mCurrentPageNum++;
        }
    }

    @Override
    public void deleteDiscussSuccess(String replyId) {
        super.deleteDiscussSuccess(replyId);

        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();

        delPos = -1;

        // The filter runs synchronously, so delPos is set before the check below. With duplicate
        // ids, the index of the last matching row is kept.
        Flowable.fromIterable(adapter.getData()).filter(dynamicsDetailsContentData ->
                dynamicsDetailsContentData.commentData != null && dynamicsDetailsContentData.commentData.getId().equals(replyId))
                .subscribe(commentData -> delPos = adapter.getData().indexOf(commentData));
        // An id that matches no comment row leaves the list as it is.
        if (delPos < 0) {
            return;
        }

        DynamicsDetailsContentData contentData = adapter.getData().get(delPos);
        ArrayList<SuperCommentData> superCommentDataArrayList = contentData.commentData.getReply();
        // Nested replies loaded into the row are subtracted from the post total along with the
        // comment. For example, deleting a comment holding 3 loaded replies from a post with
        // reply_num 10 leaves 10 - 1 - 3 = 6.
        int subCommentCount = superCommentDataArrayList == null ? 0 : contentData.commentData.getReply().size();

        adapter.getData().remove(delPos);
        adapter.notifyItemRemoved(delPos);

        //如果最后一条数据也被删除了
        boolean isEmpty = false;
        // isEmpty ends up true when at least one comment row remains. The placeholder is added
        // only when none remain, and addCommentEmptyContent adds it only for passed posts.
        for(int i = adapter.getData().size() - 1;i >= 0;i--){
            if(adapter.getData().get(i).viewType == DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE){
                isEmpty = true;
                break;
            }
        }
        if(!isEmpty){
            addCommentEmptyContent();
        }

        // The scan from the end finds the comment title row. When onGetDynamicsDetailsResult built
        // that row, its detail object is mDynamicsDetailsData, so the decrement also changes the
        // count read for the bottom counter below.
        for(int i = adapter.getData().size() - 1;i >= 0;i--){
            if(adapter.getData().get(i).viewType == DynamicsDetailsContentData.COMMENT_TITLE_TYPE){
                DynamicsDetailsData dynamicsDetailsData = adapter.getData().get(i).dynamicsDetailsData;
                dynamicsDetailsData.setReply_num(dynamicsDetailsData.getReply_num() - 1 - subCommentCount);
                adapter.notifyItemChanged(i);
                break;
            }
        }

        String commentCount = StringUtils.formatCountToStr(mDynamicsDetailsData.getReply_num());
        mCommentSendTextView.setText(commentCount);
        // Here a formatted "0" also hides the bottom counter, not only an empty string.
        ViewUtils.setViewVisibility(mCommentSendTextView, TextUtils.isEmpty(commentCount) || "0".equals(commentCount) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onGetCommentListError(String error) {
        canLoadNextPageData = true;
        mRefreshLayout.finishLoadmore();
        // A failed request adds the placeholder only on the first page of the first fetch;
        // isFirstGetComment is left unchanged here.
        if(mCurrentPageNum == 1 && isFirstGetComment){
            addCommentEmptyContent();
        }
    }

    /**
     * Appends the placeholder at the end of the list. Nothing happens when the adapter is not yet
     * set or the post is not passed.
     */
    private void addCommentEmptyContent(){
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        if(adapter == null) {
            return;
        }

        if(isPass){
            DynamicsDetailsContentData contentData = new DynamicsDetailsContentData();
            contentData.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_EMPTY_TYPE;
            adapter.addData(contentData);
        }
    }

    @Override
    public void removeCommentEmptyContent(){
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        if(adapter == null) {
            return;
        }

        final ArrayList<DynamicsDetailsContentData> data = adapter.getData();
        if(ListUtils.isEmpty(data)){
            return;
        }
        int size = data.size();
        for(int i = 0; i < size; i++){
            DynamicsDetailsContentData dynamicsDetailsContentData  = data.get(i);
            if(dynamicsDetailsContentData.viewType == DynamicsDetailsContentData.DETAIL_COMMENT_EMPTY_TYPE){
                adapter.removeData(i);
                break;
            }
        }
    }

    @Override
    public void onCommentResult(CommonResponse<CommentResultData> commonResponse) {
        hideLoadingView();
        isCommentIsEmpty = false;
        CommentResultData commentResultData = commonResponse.getData();
        // isReply separates a reply to an existing comment from a new top-level comment.
        boolean newSubReply = commentResultData.isReply();
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        final ArrayList<DynamicsDetailsContentData> data = adapter.getData();
        int size;
        if(!ListUtils.isEmpty(data)) {
            if (newSubReply) {
                // The reply is attached to the comment row whose id equals reply_post_content_id.
                // That row's reply count, stored as a string, goes up by one with empty read as
                // "0", e.g. "4" becomes "5". The new reply is appended to its reply list, which is
                // created when empty.
                String id = commentResultData.getReply_post_content_id();
                size = data.size();
                for (int i = 0; i < size; i++) {
                    DynamicsDetailsContentData dynamicsDetailsContentData = data.get(i);
                    if (dynamicsDetailsContentData.viewType == DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE) {
                        CommentData tempCommentData = dynamicsDetailsContentData.commentData;
                        if (tempCommentData == null) {
                            continue;
                        }
                        if (TextUtils.equals(tempCommentData.getId(), id)) {

                            SuperCommentData superCommentData = CommentResultData.translateSuperCommentData(commentResultData);
                            ArrayList<SuperCommentData> superCommentDataArrayList = tempCommentData.getReply();

                            String oldReplyCount = tempCommentData.getReply_num();
                            if (TextUtils.isEmpty(oldReplyCount)) {
                                oldReplyCount = "0";
                            }
                            int oldReplyCountNum = Integer.valueOf(oldReplyCount);
                            tempCommentData.setReply_num(oldReplyCountNum + 1 + "");

                            if (ListUtils.isEmpty(superCommentDataArrayList)) {
                                superCommentDataArrayList = new ArrayList<>();
                                tempCommentData.setReply(superCommentDataArrayList);
                            }
                            superCommentDataArrayList.add(superCommentData);
                            break;
                        }
                    }
                }

                // showId lets the "discussChangeNum" observer in initData find this comment later.
                // The discussion bottom sheet for this id opens whether or not a matching row was
                // found.
                showId = id;
                BaseBottomSheetDialog discussFragment = (BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss").withString("id", id).navigation();
                discussFragment.show(getSupportFragmentManager(), "discuss");

            } else {
                //插入主评论内容
                CommentData tempCommentData = CommentResultData.translateCommentData(commentResultData);
                //找到插入位置，在标题后，所有评论前插入
                size = data.size();
                // pos points just after the comment title row, so the newest comment comes first.
                // With no title row it stays -1, and ArrayList.add throws
                // IndexOutOfBoundsException.
                int pos = -1;
                for(int i = 0; i < size; i++){
                    DynamicsDetailsContentData dynamicsDetailsContentData = data.get(i);
                    if(dynamicsDetailsContentData.viewType == DynamicsDetailsContentData.COMMENT_TITLE_TYPE){
                        pos = i + 1;
                        break;
                    }
                }
                DynamicsDetailsContentData tempContentData = new DynamicsDetailsContentData();
                tempContentData.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE;
                tempContentData.commentData = tempCommentData;
                data.add(pos, tempContentData);
            }
        } else {
            // An empty list simply gets the new comment appended.
            CommentData tempCommentData = CommentResultData.translateCommentData(commentResultData);
            DynamicsDetailsContentData tempContentData = new DynamicsDetailsContentData();
            tempContentData.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE;
            tempContentData.commentData = tempCommentData;
            data.add(tempContentData);
        }

        // The post total goes up by one for replies and top-level comments alike.
        int current = mDynamicsDetailsData.getReply_num() + 1;
        mDynamicsDetailsData.setReply_num(current);
        String commentCount = StringUtils.formatCountToStr(current);
        mCommentSendTextView.setText(commentCount);
        ViewUtils.setViewVisibility(mCommentSendTextView, TextUtils.isEmpty(commentCount) ? View.INVISIBLE : View.VISIBLE);
        // A full refresh is used because a row may have been inserted or changed anywhere in the
        // list.
        adapter.notifyDataSetChanged();

        // The event carries the post id, plus a SuperCommentData only for a top-level comment; for
        // a reply that field is not set.
        CommentEBData commentEBData = new CommentEBData();
        commentEBData.id = mDynamicsId;
        if (!newSubReply) {
            commentEBData.superCommentData = CommentResultData.translateSuperCommentData(commentResultData);
        }
        EventBus.getDefault().post(commentEBData);

        onCommentSuccess();
    }

    @Override
    public void onCommentError(String error) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.comment_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onThumbsUpResult(CommonResponse<String> commonResponse, DynamicsDetailsData dynamicsDetailsData) {
        hideLoadingView();
        // decrease is the liked state before the request. The event is posted with it before the
        // local flag and count are flipped.
        boolean decrease = dynamicsDetailsData.isFollowed();
        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        thumbsUpEBData.decrease = decrease;
        thumbsUpEBData.id = mDynamicsId;
        EventBus.getDefault().post(thumbsUpEBData);

        updateBottomThumbsUpUI(!decrease);
        dynamicsDetailsData.setFollowed(!decrease);
        // The count moves by one against the old state: a liked post with 5 likes becomes unliked
        // with 4, and an unliked one with 5 becomes liked with 6.
        int num = dynamicsDetailsData.getCredit_num();
        if (decrease) {
            num--;
            dynamicsDetailsData.setCredit_num(num);
        } else {
            num++;
            dynamicsDetailsData.setCredit_num(num);
        }
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        final ArrayList<DynamicsDetailsContentData> data = adapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = data.get(i);
            // Only the likes row is pointed at the updated object and redrawn.
            if (dynamicsDetailsContentData.viewType == DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE) {
                dynamicsDetailsContentData.dynamicsDetailsData = dynamicsDetailsData;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onThumbsUpError(String error, DynamicsDetailsData dynamicsDetailsData) {
        hideLoadingView();
        if (dynamicsDetailsData != null) {
            // The flag is unchanged on failure, so a liked post reports an un-like failure. No
            // toast appears when the detail is null.
            FToastUtils.makeStandardToast(dynamicsDetailsData.isFollowed() ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str, R.drawable.warining_icon);
        }
    }

    @Override
    public void thumbsUpComment(String commentId) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingView();
        // The outcome arrives in onThumbsUpCommentResult, which toggles the row locally.
        mPresenter.thumbsUpComment(commentId);
    }

    /**
     * Toggles the first comment row with the given id. Its isFollowed flag acts as the like state,
     * and its credit count moves by one, e.g. liked with 2 becomes unliked with 1. No matching row
     * means no change.
     */
    @Override
    public void onThumbsUpCommentResult(CommonResponse<String> commonResponse, String commentId) {
        hideLoadingView();
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        final ArrayList<DynamicsDetailsContentData> data = adapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = data.get(i);
            if (dynamicsDetailsContentData.commentData != null && TextUtils.equals(commentId, dynamicsDetailsContentData.commentData.getId())) {
                boolean isFollowed = dynamicsDetailsContentData.commentData.isFollowed();
                int oldCreditCount = dynamicsDetailsContentData.commentData.getCredit_num();
                if (isFollowed) {
                    dynamicsDetailsContentData.commentData.setFollowed(false);
                    dynamicsDetailsContentData.commentData.setCredit_num(oldCreditCount - 1);
                } else {
                    dynamicsDetailsContentData.commentData.setFollowed(true);
                    dynamicsDetailsContentData.commentData.setCredit_num(oldCreditCount + 1);
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onThumbsUpCommentError(String error, String commentId) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onEssenceResult(int requestResultType) {
        // A result of 0 counts as success and flips the local essence flag, so the next share
        // dialog sends the opposite value; any other result only shows a failure toast.
        if(requestResultType == 0){
            mDynamicsDetailsData.setIs_essence(mDynamicsDetailsData.is_essence() ? "0" : "1");
            FToastUtils.toastCenter("操作成功");
        } else {
            FToastUtils.toastCenter("操作失败");
        }
    }

    @Override
    public void onTopResult(int requestResultType) {
        // Same rule as onEssenceResult, applied to the circle-top flag.
        if(requestResultType == 0){
            mDynamicsDetailsData.setCircle_top(mDynamicsDetailsData.isCircle_top() ? "0" : "1");
            FToastUtils.toastCenter("操作成功");
        } else {
            FToastUtils.toastCenter("操作失败");
        }
    }

    @Override
    protected DynamicsDetailsPresenter createPresenter() {
        return new DynamicsDetailsPresenter();
    }

    @Override
    public void onFollowResult(CommonResponse<String> commonResponse, AuthorData authorData) {
        hideLoadingView();
        // authorData still holds the state from before the request, so isFollowed true means an
        // unfollow just succeeded. The flag itself is flipped by FollowEBData subscribers such as
        // onFollowUser, not here.
        FToastUtils.makeStandardToast(authorData.isFollowed() ? R.string.un_follow_success_str : R.string.follow_success_str, R.drawable.confirm_icon);
        FollowEBData followEBData = new FollowEBData();
        followEBData.authorData = authorData;
        EventBus.getDefault().post(followEBData);
    }

    @Override
    public void onFollowError(String error, AuthorData authorData) {
        hideLoadingView();
        // The pre-request state picks the message: isFollowed true reports an unfollow failure.
        FToastUtils.makeStandardToast(authorData.isFollowed() ? getString(R.string.un_follow_failed_str) : getString(R.string.follow_failed_str), R.drawable.warining_icon);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The activity is passed as both Context and Activity, and row clicks go to
        // mOnDynamicsDetailsItemClickListener.
        return new DynamicsDetailsAdapter(this, this, mOnDynamicsDetailsItemClickListener);
    }

    @Override
    public void onDelDataResult(CommonResponse response, String id) {
        hideLoadingView();
        // Other screens get the deleted id through DelDynamicsEBData, then this screen closes via
        // onBackPressed.
        DelDynamicsEBData delDynamicsEBData = new DelDynamicsEBData();
        delDynamicsEBData.id = id;
        EventBus.getDefault().post(delDynamicsEBData);
        onBackPressed();
    }

    @Override
    public void onDelDataError(String error) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }

    /**
     * Copies the full-screen and play-end flags from a video event into the header row's video
     * object and redraws that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlay(VideoPlayEBData videoPlayEBData) {
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        final ArrayList<DynamicsDetailsContentData> data = adapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData dynamicsDetailsContentData = data.get(i);
            if(dynamicsDetailsContentData.dynamicsDetailsData == null){
                continue;
            }
            VideoPlayData videoPlayData = dynamicsDetailsContentData.dynamicsDetailsData.getVideo_object();
            // A row whose detail has no video stops the whole scan. Since the header sits at index
            // 0, that row is normally the first one checked.
            if(videoPlayData == null){
                break;
            }
            if (dynamicsDetailsContentData.viewType == DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE) {
                videoPlayData.setFromFullScreen(videoPlayEBData.videoPlayData.isFromFullScreen());
                videoPlayData.setPlayEnd(videoPlayEBData.videoPlayData.isPlayEnd());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The row's viewType chooses both the layout and the holder, so the two methods below must map
     * the same set of types.
     */
    private static final class DynamicsDetailsAdapter extends BaseRecyclerAdapter<DynamicsDetailsContentData, RecyclerView.ViewHolder> {
        private Context context;
        private Activity activity;
        private OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener;

        public DynamicsDetailsAdapter(Context context, Activity activity, OnDynamicsDetailsItemClickListener onDynamicsDetailsItemClickListener) {
            super(context);
            this.activity = activity;
            mOnDynamicsDetailsItemClickListener = onDynamicsDetailsItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(final View view, int viewType) {
            // Each listed type gets its own holder. Any unlisted type, including
            // DETAIL_COMMENT_CONTENT_TYPE, falls through to CommentItemViewHolder.
            if (viewType == DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE) {
                return new DynamicsDetailsTitleViewHolder(activity, view, mOnDynamicsDetailsItemClickListener);
            } else if (viewType == DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE) {
                return new DynamicsDetailThumbsViewHolder(view, mOnDynamicsDetailsItemClickListener);
            } else if (viewType == DynamicsDetailsContentData.DETAIL_COMMENT_EMPTY_TYPE) {
                return new CommentEmptyViewHolder(view, mOnDynamicsDetailsItemClickListener);
            } else if (viewType == DynamicsDetailsContentData.DETAIL_AD_TYPE) {
                return new AdComplexViewHolder(view);
            }  else if (viewType == DynamicsDetailsContentData.COMMENT_TITLE_TYPE) {
                return new DynamicsDetailItemTitleViewHolder(view);
            } else if (viewType == DynamicsDetailsContentData.REPOST_TITLE_TYPE) {
                return new DynamicsPostTitleViewHolder(view, mOnDynamicsDetailsItemClickListener);
            } else if (viewType == DynamicsDetailsContentData.RECOMMEND_VEHICLE_DATA_TYPE) {
                return new RecommendVehicleViewHolder(view);
            } else if (viewType == DynamicsDetailsContentData.RECOMMEND_VEHICLE_TITLE_TYPE) {
                return new HomeInfoTitleViewHolder(view);
            } else {
                return new CommentItemViewHolder(view, mOnDynamicsDetailsItemClickListener);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The row's own viewType field is returned, so setting that field alone selects the
            // layout and holder for the row.
            return getItem(position).viewType;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            // The final else gives comment rows comment_item_layout, matching the
            // CommentItemViewHolder default in createViewHolder; a new type needs an entry in both
            // methods.
            if (viewType == DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE) {
                return R.layout.dynamics_details_title_item;
            } else if (viewType == DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE) {
                return R.layout.dynamics_details_thumbs_item;
            } else if (viewType == DynamicsDetailsContentData.DETAIL_COMMENT_EMPTY_TYPE) {
                return R.layout.common_text_view;
            }  else if (viewType == DynamicsDetailsContentData.DETAIL_AD_TYPE) {
                return R.layout.ad_complex_layout;
            } else if (viewType == DynamicsDetailsContentData.COMMENT_TITLE_TYPE) {
                return R.layout.detail_comment_title;
            } else if (viewType == DynamicsDetailsContentData.REPOST_TITLE_TYPE) {
                return R.layout.repost_detail_title_layout;
            } else if (viewType == DynamicsDetailsContentData.RECOMMEND_VEHICLE_DATA_TYPE) {
                return R.layout.vehicle_mode_card_layout;
            } else if (viewType == DynamicsDetailsContentData.RECOMMEND_VEHICLE_TITLE_TYPE) {
                return R.layout.home_info_title_layout;
            } else {
                return R.layout.comment_item_layout;
            }
        }
    }
}
