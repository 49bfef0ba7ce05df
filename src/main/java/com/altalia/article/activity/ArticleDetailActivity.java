/*
 * Shows one article as a single RecyclerView list of typed rows: title and body, like bar,
 * optional ad, optional vehicle card, optional recommended articles, a comment heading, then
 * comments or an empty placeholder. getCommonDetails asks the presenter for the article.
 * onGetArticleDetailResult stores it, and makeShowDetailData appends the rows in that fixed order
 * before requesting comments, whose callback appends comment rows after the heading. Likes,
 * comments, follows, deletes and shares also go through the presenter. Their callbacks edit the
 * adapter's list in place and refresh the count and like state in the bottom bar, using fields
 * such as mDynamicsId, mReplyId and showId from CommonDetailsActivity.
 */
package com.altalia.article.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altalia.ait.activity.RepostActivity;
import com.altalia.article.inter.ArticleDetailInter;
import com.altalia.article.presenter.ArticleDetailPresenter;
import com.altalia.article.viewholder.ArticleAdViewHolder;
import com.altalia.article.viewholder.ArticleCommentItemViewHolder;
import com.altalia.article.viewholder.ArticleDetailItemTitleViewHolder;
import com.altalia.article.viewholder.ArticleDetailThumbsViewHolder;
import com.altalia.article.viewholder.ArticleDetailTitleViewHolder;
import com.altalia.article.viewholder.ArticleRecommendViewHolder;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.CommentEBData;
import com.altalia.eb.bean.FollowEBData;
import com.altalia.home.rv.camper.CommonDetailsActivity;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.ArticleSubmitCommentRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.article.detail.ArticleDetailContentData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CommentEmptyViewHolder;
import com.altalia.viewholder.RecommendVehicleViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.lib.base.BaseBottomSheetDialog;

import io.reactivex.Flowable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class ArticleDetailActivity extends CommonDetailsActivity<ArticleDetailInter, ArticleDetailPresenter> implements ArticleDetailInter {

    /**
     * Row view types. Each row's viewType is returned by getItemViewType, and the adapter maps it
     * to a holder and a layout, so every value must stay distinct; commentType has no branch there
     * and takes the fallback comment holder and layout.
     */
    private static final int titleType = 1;
    private static final int commentType = 2;
    private static final int thumbsType = 3;
    private static final int recommendListType = 4;
    private static final int recommendTitleType = 5;
    private static final int commentTitleType = 6;
    private static final int commentEmptyType = 7;
    private static final int recommendVehicleTitleType = 8;//车型推荐标题
    private static final int recommendVehicleType = 9;
    private static final int adType = 10;
    /**
     * Numeric form of mDynamicsId, parsed in getCommonDetails; later used for the comment list
     * request and as the target of submitted comments.
     */
    private int articleId;

    /**
     * Article from the latest detail response; null until it arrives, and showShareDialog and
     * thumbsUp() return early while it is null.
     */
    private ArticleDetailBean articleDetailBean;

    /**
     * True only when the article status is 1; it enables sharing, is passed to the share dialog,
     * gates the empty-comment placeholder and gates the bottom like state in makeShowDetailData.
     */
    private boolean isPass;
    /**
     * Remembers whether the current load came from a refresh, so makeShowDetailData knows to
     * rebuild the title row.
     */
    private boolean isClickReflush;



    @Override
    public void initData() {
        super.initData();
        // Keys are suffixed with this instance's toString(), so only events posted for this
        // activity arrive, and observing with the activity as owner ties delivery to its
        // lifecycle.
        LiveEventBus.get("discussDeleteId" + ArticleDetailActivity.this.toString(), String.class)
                .observe(ArticleDetailActivity.this, str -> deleteDiscussSuccess(str));
        // Updates the reply count of the comment whose id equals showId, which
        // onSubmitCommentResult sets before it opens the discussion sheet; the posted string
        // replaces reply_num as is.
        LiveEventBus.get("discussChangeNum" + ArticleDetailActivity.this.toString(), String.class)
                .observe(ArticleDetailActivity.this, s -> {
                    ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
                    // Flowable.fromIterable with no scheduler emits synchronously on the calling
                    // thread, so the matching rows are updated before observe's callback returns.
                    Flowable.fromIterable(adapter.getData())
                            .filter(data -> data.commentData != null && data.commentData.getId().equals(showId))
                            .subscribe(data -> {
                                data.commentData.setReply_num(s);
                                adapter.notifyDataSetChanged();
                            });
                });
    }

    @Override
    protected void deleteDiscuss(String id) {
        mPresenter.deleteDiscuss(id);
    }


    /**
     * Held in a field because the lambda below cannot assign a local; it is reset to -1 before
     * each search so a missing id ends the method.
     */
    private int delPos;

    @Override
    public void deleteDiscussSuccess(String id) {
        super.deleteDiscussSuccess(id);
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
        delPos = -1;
        // Runs synchronously; if several rows hold the id, the last match wins.
        Flowable.fromIterable(adapter.getData())
                .filter(data -> data.commentData != null && data.commentData.getId().equals(id))
                .subscribe(data -> {
                    delPos = adapter.getData().indexOf(data);
                });
        if (delPos < 0) {
            return;
        }
        ArticleDetailContentData data = adapter.getData().get(delPos);
        // The deleted comment's loaded replies also leave the total, so their count is taken
        // before the row is removed.
        int num = data.commentData.getReply() == null ? 0 : data.commentData.getReply().size();//删除评论对应的回复数
        adapter.getData().remove(delPos);
        adapter.notifyItemRemoved(delPos);
        boolean shouldAddEmpty = true;
        // Scans for any remaining comment row; when none is left, the empty placeholder is
        // appended (addCommentEmptyContent only does so for passed articles).
        for (int h = adapter.getData().size() - 1; h >= 0; h--) {
            ArticleDetailContentData commentData = adapter.getData().get(h);
            if (commentData.viewType == commentType) {
                shouldAddEmpty = false;
                break;
            }
        }
        if (shouldAddEmpty) {
            addCommentEmptyContent();
        }
        // Lowers the heading's count by the comment plus its replies, e.g. 10 total with a deleted
        // comment holding 2 replies gives 10 - 1 - 2 = 7. makeShowDetailData gave the heading row
        // the same bean as the field, so the bottom bar below reads the new value.
        for (int h = adapter.getData().size() - 1; h >= 0; h--) {
            ArticleDetailContentData commentTitleData = adapter.getData().get(h);
            if (commentTitleData.viewType == commentTitleType) {
                ArticleDetailBean articleDetailBean = adapter.getData().get(h).articleDetailBean;
                articleDetailBean.setReply_num((articleDetailBean.getReply_num() - 1) - num);
                adapter.notifyItemChanged(h);
                break;
            }
        }
        String commentNumStr = StringUtils.formatCountToStr(this.articleDetailBean.getReply_num());
        mCommentSendTextView.setText(commentNumStr);
        // Hides the count when it formats to empty or "0".
        ViewUtils.setViewVisibility(mCommentSendTextView, TextUtils.isEmpty(commentNumStr) || "0".equals(commentNumStr) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ArticleDetailAdapter(this, mOnDynamicsDetailsItemClickListener);
    }

    @Override
    protected ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter();
    }

    @Override
    public void showShareDialog(boolean isDel) {
        if (articleDetailBean == null) {
            return;
        }
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.setOnItemClickListener(new OnItemClickListener<ShareHelper.ShareData>() {
            @Override
            public void onItemClick(View view, ShareHelper.ShareData shareData, int pos) {
                if (!NetWorkUtils.isNetworkAvailable(view.getContext(), true)) {
                    return;
                }
                switch (pos) {
                    case 0:
                        // Reposting needs a signed-in user; canShowLoginPage() returning true
                        // stops it.
                        if (canShowLoginPage()) {
                            return;
                        }
                        Intent intent = new Intent(mContext, RepostActivity.class);
                        intent.putExtra("from_where", "article");
                        intent.putExtra("type", "6");
                        intent.putExtra("repost_obj", articleDetailBean);
                        startActivity(intent);
                        break;
                    case 4:
                        goEditArticle();
                        break;
                    case 5:
                        // The loading view stays until onDelDataResult or onDelDataError hides it.
                        showLoadingView();
                        SignalIdRequestBean signalIdRequestBean = new SignalIdRequestBean();
                        signalIdRequestBean.setId(shareData.getId());
                        mPresenter.deleteArticle(signalIdRequestBean);
                        break;
                    default:
                        break;
                }
            }
        });
        ShareHelper.ShareData shareData = new ShareHelper.ShareData();
        AuthorData authorData = articleDetailBean.getAuthor();
        if (authorData != null) {
            shareData.setTitle(authorData.getNickname());
        }
        shareData.setReport_url(articleDetailBean.getReport_url());
        shareData.setDesc(articleDetailBean.getContent_link());
        String[] posters = articleDetailBean.getPoster();
        if (!ListUtils.isEmpty(posters)) {
            // Only the first poster is used as the share image, with the fixed style suffix
            // appended.
            shareData.setImg(StringUtils.join(posters[0], "?x-oss-process=style/small"));
        }
        shareData.setUrl(articleDetailBean.getContent_link());
        shareData.setType(2);
        shareData.setId(String.valueOf(articleDetailBean.getId()));
        shareData.setShareContentData(articleDetailBean.getWechat_share());
        // Edit and delete are offered only when the signed-in user's id equals the author's id.
        boolean canDel = authorData != null && TextUtils.equals(UserHelper.getInstance().getUserId(), authorData.getId());
        shareHelper.showShareDialog(this, shareData, isPass, isPass, isPass, isPass, false, false, isDel, canDel, canDel);
    }

    /**
     * Opens the editor for this article by id; it is reached only from the share dialog, which
     * runs after articleDetailBean is set.
     */
    private void goEditArticle() {
        Intent intent = new Intent(mContext, WriteArticleActivity.class);
        intent.putExtra("from_where", "from_detail");
        intent.putExtra("article_id", articleDetailBean.getId());
        startActivity(intent);
    }

    @Override
    protected void getCommonDetails(boolean clickReflush) {
        // Stored before the network check, so makeShowDetailData sees the flag of the latest call.
        isClickReflush = clickReflush;
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            showLoadingFailedView(1);
            return;
        }
        // When an article was handed in beforehand, its title row is shown at once, before the
        // network reply.
        if (mArticleDetailBean != null) {
            updateTitleContentDes(mArticleDetailBean);
        }
        if (!TextUtils.isEmpty(mDynamicsId)) {
            // Integer.parseInt throws NumberFormatException if mDynamicsId is not numeric.
            articleId = Integer.parseInt(mDynamicsId);
            mPresenter.getArticleDetail(articleId);
        }
    }

    @Override
    protected void getCommonCommentList() {
        // Blocks further page loads while this request is in flight; onGetArticleCommentListError
        // sets the flag back to true.
        canLoadNextPageData = false;
        mPresenter.getArticleCommentsList(articleId);
    }

    @Override
    protected void thumbsUpComment(String commentId) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingView();
        mPresenter.thumbsUpComment(commentId);
    }

    @Override
    protected void thumbsUp() {
        if (canShowLoginPage()) {
            return;
        }
        if (articleDetailBean == null) {
            return;
        }
        thumbsUp(String.valueOf(articleDetailBean.getId()));
    }

    @Override
    protected void thumbsUp(String id) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        if (canShowLoginPage()) {
            return;
        }
        showLoadingView();
        mPresenter.thumbsUpArticle(id);
    }

    @Override
    protected void followUser(AuthorData authorData) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingView();
        mPresenter.followUser(authorData);
    }

    @Override
    public void onGetArticleDetailResult(Response<CommonResponse<ArticleDetailBean>> response) {
        // Assumes response.body() is non-null; a null data payload leaves the screen as it is.
        articleDetailBean = response.body().getData();
        if (articleDetailBean == null) {
            return;
        }
        // Any status other than 1 disables the share button and swaps in the gray icon.
        isPass = articleDetailBean.getStatus() == 1;
        mShareImageView.setEnabled(isPass);
        mShareImageView.setImageResource(isPass ? R.drawable.share_icon : R.drawable.gray_share_icon);
        makeShowDetailData(articleDetailBean);
    }

    /**
     * Builds a one-row list holding only the title and body row and hands it to the adapter's
     * updateData; rows added later by addData follow it.
     */
    private void updateTitleContentDes(ArticleDetailBean articleDetailBean) {
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
        ArrayList<ArticleDetailContentData> newDatas = new ArrayList<>();
        ArticleDetailContentData articleDetailContentData = new ArticleDetailContentData();
        articleDetailContentData.articleDetailBean = articleDetailBean;
        articleDetailContentData.viewType = titleType;
        newDatas.add(articleDetailContentData);
        adapter.updateData(newDatas);
    }

    /**
     * Appends rows in this order: like bar, ad if advSection is set, vehicle heading and card if
     * rv_infos is set, recommendation heading and items if recommendlist is non-empty, then the
     * comment heading. Comments are requested last so they land after the heading.
     */
    private void makeShowDetailData(ArticleDetailBean articleDetailBean) {
        String commentNum = StringUtils.formatCountToStr(articleDetailBean.getReply_num(), false);
        mCommentSendTextView.setText(commentNum);
        ViewUtils.setViewVisibility(mCommentSendTextView, TextUtils.isEmpty(commentNum) ? View.INVISIBLE : View.VISIBLE);
        //判断是添加到recyclerView还是刷新更新
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
        // Without a preloaded article, or on a refresh, the title row is rebuilt from the
        // response; otherwise the row getCommonDetails built from mArticleDetailBean stays.
        if (mArticleDetailBean == null || isClickReflush) {//还没有加载数据或点击了刷新需要更新标题和正文
            updateTitleContentDes(articleDetailBean);
        }
        ArticleDetailContentData thumbsContentData = new ArticleDetailContentData();
        thumbsContentData.articleDetailBean = articleDetailBean;
        thumbsContentData.viewType = thumbsType;
        adapter.addData(thumbsContentData);
        //广告
        if (articleDetailBean.getAdvSection() != null) {
            ArticleDetailContentData advData = new ArticleDetailContentData();
            advData.viewType = adType;
            advData.articleDetailBean = articleDetailBean;
            adapter.addData(advData);
        }
        ArrayList<ArticleDetailContentData> newDatas = new ArrayList<>();
        VehicleModeData rvInfos = articleDetailBean.getRv_infos();
        if (rvInfos != null) {
            ArticleDetailContentData recommendVehicleContentData = new ArticleDetailContentData();
            recommendVehicleContentData.viewType = recommendVehicleTitleType;
            newDatas.add(recommendVehicleContentData);
            ArticleDetailContentData recommendVehicleDetailContentData = new ArticleDetailContentData();
            recommendVehicleDetailContentData.viewType = recommendVehicleType;
            recommendVehicleDetailContentData.recommendVehicleData = rvInfos;
            newDatas.add(recommendVehicleDetailContentData);
            adapter.addData(newDatas);
        }
        ArrayList<ArticleDetailBean> recommend = articleDetailBean.getRecommendlist();
        if (!ListUtils.isEmpty(recommend)) {
            ArticleDetailContentData recommendContentData = new ArticleDetailContentData();
            recommendContentData.viewType = recommendTitleType;
            recommendContentData.articleDetailBean = articleDetailBean;
            adapter.addData(recommendContentData);
            // A fresh list is needed so the vehicle rows already added are not appended a second
            // time.
            newDatas = new ArrayList<>();
            for (ArticleDetailBean articleDetailBeanItem : recommend) {
                ArticleDetailContentData recommendItemContentData = new ArticleDetailContentData();
                recommendItemContentData.viewType = recommendListType;
                recommendItemContentData.articleDetailBean = articleDetailBeanItem;
                newDatas.add(recommendItemContentData);
            }
            if (!ListUtils.isEmpty(newDatas)) {
                adapter.addData(newDatas);
            }
        }
        ArticleDetailContentData titleContentData = new ArticleDetailContentData();
        titleContentData.viewType = commentTitleType;
        titleContentData.articleDetailBean = articleDetailBean;
        adapter.addData(titleContentData);
        // Called only after the comment heading is added, so the comment rows from the callback
        // follow it.
        getCommonCommentList();
        if (isPass) {
            // The bottom bar's like state is set only for passed articles.
            updateBottomThumbsUpUI(articleDetailBean.isFollowed());
        }
    }

    @Override
    public void onGetArticleDetailError(String msg) {
        // Falls back to the generic loading-failed text when the message is empty.
        FToastUtils.toastCenter(TextUtils.isEmpty(msg) ? getResources().getString(R.string.loading_failed_warning_str) : msg);
    }

    @Override
    public void onGetArticleCommentListResult(Response<CommonResponse<CommentListData>> response) {
        // Stops the load-more spinner whether or not the page has data.
        canLoadNextPageData = false;
        mRefreshLayout.finishLoadmore();
        CommentListData commentListData = response.body().getData();
        if (commentListData == null) {
            return;
        }
        ArrayList<CommentData> comments = commentListData.getList();
        // An empty page ends paging. The first fetch shows the placeholder; later fetches toast
        // "no more" unless the comments were already known to be empty.
        if (ListUtils.isEmpty(comments)) {
            hasNextPage = false;
            if (isFirstGetComment) {
                isFirstGetComment = false;
                addCommentEmptyContent();
            } else {
                if (!isCommentIsEmpty) {
                    FToastUtils.toastCenter(R.string.no_more_comment_str);
                }
            }
            return;
        }
        isFirstGetComment = false;
        int size = comments.size();
        if (size > 0) {
            isCommentIsEmpty = false;
        }
        ArrayList<ArticleDetailContentData> newDatas = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CommentData data = comments.get(i);
            ArticleDetailContentData detailContentData = new ArticleDetailContentData();
            detailContentData.viewType = commentType;
            detailContentData.commentData = data;
            newDatas.add(detailContentData);
        }
        if (!ListUtils.isEmpty(newDatas)) {
            // The placeholder is removed before the comment rows are appended, so it never sits
            // among them.
            removeCommentEmptyContent();
        }
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
        adapter.addData(newDatas);
    }

    @Override
    public void onGetArticleCommentListError(String msg) {
        // Re-enables loading so the page can be retried; the placeholder is added only when the
        // first page fails on the very first fetch.
        canLoadNextPageData = true;
        mRefreshLayout.finishLoadmore();
        if (mCurrentPageNum == 1 && isFirstGetComment) {//没有评论显示评论空页面
            addCommentEmptyContent();
        }
    }

    @Override
    public void onSubmitCommentResult(Response<CommonResponse<CommentResultData>> response) {
        //处理服务端返回的发送评论数据
        CommentResultData commentResultData = response.body().getData();
        if (commentResultData == null) {
            return;
        }
        hideLoadingView();
        isCommentIsEmpty = false;
        // A reply to an existing comment is merged into that comment's row; a top-level comment
        // gets a row of its own.
        boolean isCmsReply = commentResultData.isCmsReply();
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
        ArrayList<ArticleDetailContentData> datas = adapter.getData();
        if (!ListUtils.isEmpty(datas)) {
            int size = datas.size();
            //回复评论
            if (isCmsReply) {
                String parentId = commentResultData.getParent_id();
                for (int i = 0; i < size; i++) {
                    ArticleDetailContentData commentDetailData = datas.get(i);
                    if (commentDetailData.viewType != commentType) {
                        continue;
                    }
                    CommentData commentData = commentDetailData.commentData;
                    if (commentData == null) {
                        continue;
                    }
                    if (TextUtils.equals(commentData.getId(), parentId)) {
                        SuperCommentData superCommentData = CommentResultData.translateCmsSuperCommentData(commentResultData);
                        ArrayList<SuperCommentData> replyDatas = commentData.getReply();
                        String replyNum = commentData.getReply_num();//回复数
                        // reply_num is a string, and empty counts as 0, e.g. "3" becomes "4"; a
                        // non-numeric value would make Integer.valueOf throw.
                        commentData.setReply_num((Integer.valueOf(TextUtils.isEmpty(replyNum) ? "0" : replyNum) + 1) + "");
                        if (ListUtils.isEmpty(replyDatas)) {
                            replyDatas = new ArrayList<>();
                            commentData.setReply(replyDatas);
                        }
                        replyDatas.add(superCommentData);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                // Records the parent id so the discussChangeNum observer can update this row, then
                // opens the discussion sheet from the "/car/discuss" route for that comment.
                showId = parentId;
                BaseBottomSheetDialog dialog = (BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss")
                        .withString("id", parentId)
                        .navigation();
                dialog.show(getSupportFragmentManager(), "discuss");
            } else { //直接发的评论
                CommentData commentData = CommentResultData.translateCmsCommentData(commentResultData);
                //插入到第一条评论之前
                ArticleDetailContentData commentDetailData = new ArticleDetailContentData();
                commentDetailData.viewType = commentType;
                commentDetailData.commentData = commentData;
                // Inserts before the first comment row so the newest comment shows first, e.g.
                // rows title(0), likes(1), heading(2), comment(3) give index 3; with no comment
                // row, addIndex stays at the end of the list.
                int addIndex = datas.size();
                for (int i = 0; i < size; i++) {
                    ArticleDetailContentData commentDetail = datas.get(i);
                    if (commentDetail.viewType == commentType) {
                        addIndex = i;
                        break;
                    }
                }
                datas.add(addIndex, commentDetailData);
                adapter.notifyItemInserted(addIndex);
            }
        } else {//首次添加评论
            // With no rows at all, the comment becomes the only row.
            CommentData commentData = CommentResultData.translateCmsCommentData(commentResultData);
            ArticleDetailContentData detailContentData = new ArticleDetailContentData();
            detailContentData.viewType = commentType;
            detailContentData.commentData = commentData;
            datas.add(detailContentData);
            adapter.notifyDataSetChanged();
        }
        //增加评论数
        int replyNumInt = articleDetailBean.getReply_num();
        articleDetailBean.setReply_num(replyNumInt + 1);
        String replyNumStr = StringUtils.formatCountToStr(replyNumInt + 1);
        mCommentSendTextView.setText(replyNumStr);
        ViewUtils.setViewVisibility(mCommentSendTextView, TextUtils.isEmpty(replyNumStr) ? View.INVISIBLE : View.VISIBLE);
        //刷新"评论"标题
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            ArticleDetailContentData data = datas.get(i);
            if (data.viewType == commentTitleType) {
                adapter.notifyItemChanged(i);
            }
        }
        // data.id is the article id, and superCommentData is filled only for top-level comments.
        CommentEBData data = new CommentEBData();
        data.id = mDynamicsId;
        if (!isCmsReply) {
            data.superCommentData = CommentResultData.translateCmsSuperCommentData(commentResultData);
        }
        onCommentSuccess();
    }

    @Override
    public void onSubmitCommentError(String msg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.comment_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onFollowResult(CommonResponse<String> response, AuthorData data) {
        // data still carries the follow state from before the request, so true selects the
        // unfollow-success text; the posted event lets onFollowUser and other subscribers flip
        // their copies.
        hideLoadingView();
        FToastUtils.makeStandardToast(data.isFollowed() ? R.string.un_follow_success_str : R.string.follow_success_str, R.drawable.confirm_icon);
        FollowEBData followEBData = new FollowEBData();
        followEBData.authorData = data;
        EventBus.getDefault().post(followEBData);
    }

    @Override
    public void onFollowError(String msg, AuthorData data) {

    }

    @Override
    public void onDelDataResult(CommonResponse response, String id) {
        hideLoadingView();
        Intent intent = new Intent();
        intent.putExtra("article_is_delete", true);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void onDelDataError(String msg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onThumbsUpCommentResult(CommonResponse<String> response, String commentId) {
        hideLoadingView();
        //判断是否已点赞
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
        ArrayList<ArticleDetailContentData> datas = adapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            ArticleDetailContentData data = datas.get(i);
            if (data.commentData == null) {
                continue;
            }
            if (TextUtils.equals(commentId, data.commentData.getId())) {
                boolean isFollowed = data.commentData.isFollowed();
                int creditNum = data.commentData.getCredit_num();
                if (isFollowed) {
                    data.commentData.setFollowed(false);
                    data.commentData.setCredit_num(creditNum - 1);
                } else {
                    data.commentData.setFollowed(true);
                    data.commentData.setCredit_num(creditNum + 1);
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onThumbsUpCommentError(String msg, String commentId) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onThumbsUpResult(CommonResponse<String> response, String id) {
        hideLoadingView();
        //判断是否已点赞
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
        ArrayList<ArticleDetailContentData> contentDatas = adapter.getData();
        int size = contentDatas.size();
        boolean isFollowed = false;
        for (int i = 0; i < size; i++) {
            ArticleDetailContentData data = contentDatas.get(i);
            if (TextUtils.equals(mDynamicsId, id) && data.viewType == thumbsType) {
                ArticleDetailBean articleDetailBean = data.articleDetailBean;
                isFollowed = articleDetailBean.isFollowed();
                articleDetailBean.setFollowed(!isFollowed);
                int creditNum = articleDetailBean.getCredit_num();
                if (isFollowed) {
                    articleDetailBean.setCredit_num(creditNum - 1);
                } else {
                    articleDetailBean.setCredit_num(creditNum + 1);
                }
                this.articleDetailBean.setFollowed(!isFollowed);
                this.articleDetailBean.setCredit_num(articleDetailBean.getCredit_num());
                adapter.notifyItemChanged(i);
                break;
            }
        }
        // When no row matched, isFollowed stays false, so the bottom bar is set to liked.
        updateBottomThumbsUpUI(!isFollowed);
    }

    @Override
    public void onThumbsUpError(String msg, String id) {
        hideLoadingView();
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
        ArrayList<ArticleDetailContentData> contentDatas = adapter.getData();
        int size = contentDatas.size();
        for (int i = 0; i < size; i++) {
            ArticleDetailContentData data = contentDatas.get(i);
            if (data.articleDetailBean == null) {
                continue;
            }
            if (TextUtils.equals(String.valueOf(data.articleDetailBean.getId()), id)) {
                FToastUtils.makeStandardToast(data.articleDetailBean.isFollowed() ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str, R.drawable.warining_icon);
            } else if (data.articleDetailBean != null && TextUtils.equals(String.valueOf(data.articleDetailBean.getId()), id)) {
                FToastUtils.makeStandardToast(data.articleDetailBean.isFollowed() ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str, R.drawable.warining_icon);
            }
        }
    }

    /**
     * Only passed articles get the placeholder row; before the adapter exists, nothing happens.
     */
    private void addCommentEmptyContent() {
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        if (isPass) {
            ArticleDetailContentData commentEmptyContentData = new ArticleDetailContentData();
            commentEmptyContentData.viewType = commentEmptyType;
            adapter.addData(commentEmptyContentData);
        }
    }

    @Override
    protected void removeCommentEmptyContent() {
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<ArticleDetailContentData> datas = adapter.getData();
        if (ListUtils.isEmpty(datas)) {
            return;
        }
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            ArticleDetailContentData detailData = datas.get(i);
            if (detailData.viewType == commentEmptyType) {
                adapter.removeData(i);
                break;
            }
        }
    }

    /**
     * Runs on the main thread by ThreadMode.MAIN. The event's author still carries the state from
     * before the request (see onFollowResult), so the stored flag is set to its inverse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowEBData event) {
        AuthorData authorData = event.authorData;
        boolean isFollow = authorData.isFollowed();
        String authorId = authorData.getId();
        //修改作者
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) mRecyclerView.getAdapter();
        ArrayList<ArticleDetailContentData> datas = adapter.getData();
        if (ListUtils.isEmpty(datas)) {
            return;
        }
        int size = datas.size();
        // Flips only the first article row whose author matches.
        for (int i = 0; i < size; i++) {
            ArticleDetailContentData data = datas.get(i);
            ArticleDetailBean articleDetailBean = data.articleDetailBean;
            if (articleDetailBean == null) {
                continue;
            }
            AuthorData author = articleDetailBean.getAuthor();
            if (author == null) {
                continue;
            }
            if (TextUtils.equals(authorId, author.getId())) {
                author.setFollowed(!isFollow);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        //点赞
        for (int i = 0; i < size; i++) {
            ArticleDetailContentData data = datas.get(i);
            ArticleDetailBean articleDetailBean = data.articleDetailBean;
            if (articleDetailBean == null) {
                continue;
            }
            ArrayList<AuthorData> creditDatas = articleDetailBean.getCreditlist();
            if (ListUtils.isEmpty(creditDatas)) {
                continue;
            }
            int authorSize = creditDatas.size();
            AuthorData author;
            for (int j = 0; j < authorSize; j++) {
                author = creditDatas.get(j);
                if (TextUtils.equals(authorId, author.getId())) {
                    author.setFollowed(!isFollow);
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
        if (TextUtils.isEmpty(mCommentEditText.getText().toString().trim())) {
            FToastUtils.toastCenter(R.string.comment_content_empty_str);
            return;
        }
        // A parent id of 0 marks a top-level comment; otherwise mReplyId names the comment being
        // replied to and must be numeric for parseInt.
        int parentId = 0;
        if (!TextUtils.isEmpty(mReplyId)) {
            parentId = Integer.parseInt(mReplyId);
        }
        ArticleSubmitCommentRequestBean requestBean = new ArticleSubmitCommentRequestBean();
        requestBean.setContent(mCommentEditText.getText().toString().trim());
        requestBean.setId(articleId);
        requestBean.setParent_id(parentId);
        super.sendComment();
        showLoadingView();
        mPresenter.submitComment(requestBean);
    }

    /**
     * The activity's single adapter; each row's viewType alone chooses its holder and layout, and
     * unknown types fall back to the comment holder and layout.
     */
    private static final class ArticleDetailAdapter extends BaseRecyclerAdapter<ArticleDetailContentData, RecyclerView.ViewHolder> {

        private Context context;
        private OnDynamicsDetailsItemClickListener detailItemClickListener;

        public ArticleDetailAdapter(Context context, OnDynamicsDetailsItemClickListener articleDetailItemClickListener) {
            super(context);
            this.context = context;
            this.detailItemClickListener = articleDetailItemClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            ArticleDetailContentData data = getItem(position);
            return data.viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
            if (viewType == titleType) {
                // The cast holds because createAdapter passes the activity itself as context.
                return new ArticleDetailTitleViewHolder((Activity) context, v, detailItemClickListener);
            } else if (viewType == thumbsType) {
                return new ArticleDetailThumbsViewHolder(v, detailItemClickListener);
            } else if (viewType == commentEmptyType) {
                return new CommentEmptyViewHolder(v, detailItemClickListener);
            } else if (viewType == recommendTitleType || viewType == commentTitleType || viewType == recommendVehicleTitleType) {
                return new ArticleDetailItemTitleViewHolder(v);
            } else if (viewType == recommendListType) {
                return new ArticleRecommendViewHolder(v);
            } else if (viewType==recommendVehicleType){
                return new RecommendVehicleViewHolder(v);
            } else if (viewType==adType){
                return new ArticleAdViewHolder(v);
            }
            return new ArticleCommentItemViewHolder(v, detailItemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            if (viewType == titleType) {
                return R.layout.article_detail_title_item;
            } else if (viewType == thumbsType) {
                return R.layout.dynamics_details_thumbs_item;
            } else if (viewType == commentEmptyType) {
                return R.layout.common_text_view;
            } else if (viewType == recommendTitleType || viewType == commentTitleType || viewType == recommendVehicleTitleType) {
                return R.layout.home_info_title_layout;
            } else if (viewType == recommendListType) {
                return R.layout.album_recommend_item;
            } else if (viewType==recommendVehicleType){
                return R.layout.vehicle_mode_card_layout;
            } else if (viewType==adType){
                return R.layout.ad_complex_layout;
            }
            return R.layout.comment_item_layout;
        }
    }

}
