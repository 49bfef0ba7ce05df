/*
 * Shows a vehicle series' model list followed by a comment section in one RecyclerView, and keeps
 * that section in step with comment, reply, like and delete results. Every row is a
 * VehicleSeriesModeContentData whose viewType picks the holder and layout in the private adapter,
 * and whichever setter runs first creates that adapter. The host activity feeds data in through
 * the public setters and result callbacks. LiveEventBus events keyed by the activity's toString()
 * open the discussion sheet, forward reply taps and start deletions. The comment title row holds
 * the total as a digit string, and each change parses it, adjusts it and reports it back to the
 * activity.
 */
package com.altalia.vehicle.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.ui.BaseFragment;
import com.altalia.common.listener.RecyclerViewOnScrollListener;
import com.altalia.http.HttpService;
import com.altalia.listener.OnCommentClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.vehicle.VehicleCommentData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.response.vehicle.VehicleSeriesModeContentData;
import com.altalia.utils.ListUtils;
import com.altalia.vehicle.activity.VehicleSeriesDetailActivity;
import com.altalia.vehicle.viewholder.VehicleCommentEmptyViewHolder;
import com.altalia.vehicle.viewholder.VehicleCommentTitleViewHolder;
import com.altalia.vehicle.viewholder.VehicleSeriesCommentViewHolder;
import com.altalia.vehicle.viewholder.VehicleSeriesModeViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.telnono.lib.base.BaseBottomSheetDialog;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.http.JsonCallBack;

import io.reactivex.Flowable;

import java.util.ArrayList;

// View types: 1 = mode, 2 = comment title, 3 = comment, 4 = empty comment
public class VehicleModeFragment extends BaseFragment{

    /**
     * Filled in by the generated binding class; setVehicleModeData and setVehicleSeriesComment
     * return early while it is null.
     */
    @BindView(R.id.vehicle_series_mode_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Host activity taken from getActivitySafely in initData; calls into it are guarded by an
     * instanceof check, except in the replyZone observer.
     */
    private Context mContext;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Set to false once comments load or one is posted; nothing in this class sets it back to
     * true, even after the last comment is deleted.
     */
    public  boolean isCommentIsEmpty = true;
    /**
     * Index found by the filter in deleteDiscussSuccess; it is a field because the subscribe
     * lambda cannot assign a local variable.
     */
    private int delPos;

    private CommentData commentDataDel;
    private String seriesId;
    /**
     * Comment id from the last showDiscuss event; changeNum updates the reply count of the row
     * with this id.
     */
    private String showId;

    /**
     * Forwards row clicks from the view holders to the host activity; when the context is any
     * other type, each click does nothing.
     */
    private OnCommentClickListener OnMyCommentClickListener = new OnCommentClickListener() {
        @Override
        public void onCommentMoreClick() {
            if(mContext instanceof VehicleSeriesDetailActivity){
                ((VehicleSeriesDetailActivity)mContext).onCommentMoreClick();
            }
        }

        @Override
        public void onCommentClick(SuperCommentData commentData) {
            if(mContext instanceof VehicleSeriesDetailActivity){
                ((VehicleSeriesDetailActivity)mContext).onCommentClick(commentData);
            }
        }

        @Override
        public void onThumbsUpCommentClick(String commentID) {
            if(mContext instanceof VehicleSeriesDetailActivity){
                ((VehicleSeriesDetailActivity)mContext).onThumbsUpCommentClick(commentID);
            }
        }

        @Override
        public void onEmptyCommentClick() {
            if(mContext instanceof VehicleSeriesDetailActivity){
                VehicleSeriesDetailActivity vehicleSeriesDetailActivity = (VehicleSeriesDetailActivity)mContext;
                // When canShowLoginPage returns true the tap ends here and no comment input is
                // shown.
                if (vehicleSeriesDetailActivity.canShowLoginPage()){
                    return;
                }
                vehicleSeriesDetailActivity.showCommentInput();
            }
        }
    };

    /**
     * Sends the delete request; only a successful response changes the list, through
     * deleteDiscussSuccess with the same id, and an error is left to the base callback.
     */
    protected void deleteDiscuss(String id) {
        HttpService httpService = new HttpService();
        httpService.deleteDiscussRV(id).execute(new JsonCallBack<HttpData>() {
            @Override
            protected void onNext(HttpData result) {
                deleteDiscussSuccess(id);
            }

            @Override
            public void onError(Response<HttpData> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Removes the deleted comment row, adds the empty row if no comment row is left, and lowers
     * the title total by the comment plus its replies before reporting it to the activity.
     */
    public void deleteDiscussSuccess(String id) {
        FToastUtils.makeStandardToast(R.string.del_success_str, R.drawable.confirm_icon);
        VehicleModeContentAdapter vehicleSeriesModeAdapter = (VehicleModeContentAdapter) mRecyclerView.getAdapter();
        delPos = -1;
        // Scans every row; if more than one row matched, the index of the last match would be the
        // one kept.
        Flowable.fromIterable(vehicleSeriesModeAdapter.getData())
                .filter((item) -> {
                    return item.commentData != null && item.commentData.getId().equals(id);
                })
                .subscribe((item) -> {
                    delPos = vehicleSeriesModeAdapter.getData().indexOf(item);
                });
        // Only a viewType 3 row carries a comment with a matching id. If none matches, delPos
        // stays -1 and the list is left as it is. The Flowable is synchronous, so delPos is
        // already set when this line runs.
        if (delPos < 0) {
            return;
        }
        VehicleSeriesModeContentData contentData = vehicleSeriesModeAdapter.getData().get(delPos);
        ArrayList<SuperCommentData> reply = contentData.commentData.getReply() ;
        // Read before the row is removed; a null reply list counts as zero replies.
        int replyNum = reply == null ? 0 : contentData.commentData.getReply().size();

        vehicleSeriesModeAdapter.getData().remove(delPos);
        vehicleSeriesModeAdapter.notifyItemRemoved(delPos);

        // 判断是否最后一条评论，是，添加无评论
        int commentIndex = vehicleSeriesModeAdapter.getData().size() - 1;
        // Searches from the end for any comment row; commentIndex reaches -1 only when none is
        // left.
        for(;commentIndex >= 0;commentIndex--){
            if(vehicleSeriesModeAdapter.getData().get(commentIndex).viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TYPE){
                break;
            }
        }
        if(commentIndex < 0){
            addCommentEmptyContent();
        }

        // 数量减一
        for(int i = vehicleSeriesModeAdapter.getData().size() - 1;i >= 0;i--){
            if(vehicleSeriesModeAdapter.getData().get(i).viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TITLE_TYPE){
                VehicleCommentData vehicleSeriesComment = vehicleSeriesModeAdapter.getData().get(i).vehicleCommentData;
                // Replies are part of the total, so they go with their comment. Example: total
                // "10" and a comment with 2 replies gives 10 - 1 - 2 = 7, stored as "7".
                vehicleSeriesComment.setTotal((Integer.valueOf(vehicleSeriesComment.getTotal()) - 1 - replyNum) + "");
                vehicleSeriesModeAdapter.notifyItemChanged(i);
                break;
            }
        }

        // Reads the new total back from the first title row and reports it to the activity.
        for(int i =0; i < vehicleSeriesModeAdapter.getData().size();i++){
            VehicleSeriesModeContentData contentData2 =  vehicleSeriesModeAdapter.getData().get(i);
            if (contentData2.viewType != VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TITLE_TYPE){
                continue;
            }

            long dataVehicleSeriesCommentTotal = Integer.parseInt(contentData2.vehicleCommentData.getTotal());
            if(mContext instanceof VehicleSeriesDetailActivity){
                ((VehicleSeriesDetailActivity)mContext).setCommentNumber(dataVehicleSeriesCommentTotal);
            }
            break;
        }
    }

    @Override
    public void initData() {
        // Must be assigned before the tags below, which append mContext.toString() so that events
        // are scoped to this activity instance.
        mContext = getActivitySafely();

        seriesId = (String)getArguments().get("series_id");

        StringBuilder tag = new StringBuilder();
        tag.append("replyZone");
        tag.append(mContext.toString());

        // Observers are tied to this fragment's lifecycle through observe(this, ...). This one
        // forwards a tapped reply to the activity, with no instanceof check before the cast.
        LiveEventBus.get(tag.toString(), CommentData.class).observe(this, data -> {
            if (data == null) return;
            ((VehicleSeriesDetailActivity) mContext).onCommentClick(data);
        });

        StringBuilder tag1 = new StringBuilder();
        tag1.append("showDiscuss");
        tag1.append(mContext.toString());
        LiveEventBus.get(tag1.toString(),String.class).observe(this, data -> {
            if (data == null) return;
            // Kept so that changeNum can later find the comment whose reply count changed.
            showId = data;
            // The /car/discuss route is cast to a BaseBottomSheetDialog and shown as a child of
            // this fragment, with the comment id passed along.
            BaseBottomSheetDialog bottomSheetDialog = (BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss").withString("id",showId).navigation();
            bottomSheetDialog.show(getChildFragmentManager(),"discuss");
        });

        StringBuilder tag2 = new StringBuilder();
        tag2.append("discussDelete");
        tag2.append(mContext.toString());
        LiveEventBus.get(tag2.toString(),CommentData.class).observe(this, data -> {
            if (data == null) return;
            // The server is asked first; the row is removed only in deleteDiscussSuccess.
            commentDataDel = data;
            deleteDiscuss(data.getId());

        });
    }

    /**
     * Sets the reply count on the comment whose id equals showId, so it depends on an earlier
     * showDiscuss event; with no match nothing changes. Each match redraws the whole list.
     */
    public void changeNum(String str) {
        VehicleModeContentAdapter vehicleSeriesModeAdapter = (VehicleModeContentAdapter) mRecyclerView.getAdapter();


        Flowable.fromIterable(vehicleSeriesModeAdapter.getData())
                .filter((item) -> {
                    return item.commentData != null && item.commentData.getId().equals(showId);
                })
                .subscribe((item) -> {
                    item.commentData.setReply_num(str);
                    vehicleSeriesModeAdapter.notifyDataSetChanged();
                });

    }

    @Override
    public void initView(View rootView) {
        // Kept in a field so onDestroy can remove the same instance.
        mOnScrollListener = new MyRecyclerViewScrollListener();
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // Tells the RecyclerView that changes in its content do not change its own size, so it can
        // skip re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the scroll listener so it no longer calls into the activity.
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
    }

    /**
     * Turns each model into a mode row and hands the whole batch to updateData; a null or empty
     * list, or an unbound view, leaves the list untouched.
     */
    public void setVehicleModeData(ArrayList<VehicleModeData> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        if (null == mRecyclerView) {
            return;
        }
        VehicleModeContentAdapter vehicleSeriesModeAdapter = (VehicleModeContentAdapter) mRecyclerView.getAdapter();
        // The first setter to run creates the adapter; setVehicleSeriesComment and
        // addCommentEmptyContent repeat the same creation.
        if (vehicleSeriesModeAdapter == null) {
            vehicleSeriesModeAdapter = new VehicleModeContentAdapter(mContext, OnMyCommentClickListener);
            mRecyclerView.setAdapter(vehicleSeriesModeAdapter);
        }
        ArrayList<VehicleSeriesModeContentData> jsonBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            VehicleModeData vehicleModeData = list.get(i);
            VehicleSeriesModeContentData contentData = new VehicleSeriesModeContentData();
            contentData.viewType = VehicleSeriesModeContentData.VEHICLE_SERIES_MODE_TYPE;
            contentData.vehicleModeData = vehicleModeData;
            jsonBeans.add(contentData);
        }
        vehicleSeriesModeAdapter.updateData(jsonBeans);
    }

    /**
     * Adds the title row even when the data is null, then adds either the empty row or one comment
     * row per item.
     */
    public void setVehicleSeriesComment(VehicleCommentData vehicleCommentData) {
        if (null == mRecyclerView) {
            return;
        }
        VehicleModeContentAdapter vehicleSeriesModeAdapter = (VehicleModeContentAdapter) mRecyclerView.getAdapter();
        if (vehicleSeriesModeAdapter == null) {
            vehicleSeriesModeAdapter = new VehicleModeContentAdapter(mContext, OnMyCommentClickListener);
            mRecyclerView.setAdapter(vehicleSeriesModeAdapter);
        }
        VehicleSeriesModeContentData contentData = new VehicleSeriesModeContentData();
        contentData.viewType = VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TITLE_TYPE;
        contentData.vehicleCommentData = vehicleCommentData;
        vehicleSeriesModeAdapter.addData(contentData);
        // The total must parse as a long, or this throws NumberFormatException.
        if(vehicleCommentData != null && mContext instanceof VehicleSeriesDetailActivity){
            ((VehicleSeriesDetailActivity)mContext).setCommentNumber(Long.parseLong(vehicleCommentData.getTotal()));
        }

        if(vehicleCommentData == null || ListUtils.isEmpty(vehicleCommentData.getList())){
            addCommentEmptyContent();
        }else{
            ArrayList<CommentData> list = vehicleCommentData.getList();
            int size = list.size();
            if (size > 0) {
                isCommentIsEmpty = false;
            }
            ArrayList<VehicleSeriesModeContentData> jsonBeans = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                CommentData commentData = list.get(i);
                VehicleSeriesModeContentData vehicleSeriesModeData = new VehicleSeriesModeContentData();
                vehicleSeriesModeData.viewType = VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TYPE;
                vehicleSeriesModeData.commentData = commentData;
                jsonBeans.add(vehicleSeriesModeData);
            }
            if (!ListUtils.isEmpty(jsonBeans)) {
                // The empty row is removed before the comments are added, so it never sits between
                // the title and them.
                removeCommentEmptyContent();//移除无更多内容的显示
            }
            vehicleSeriesModeAdapter.addData(jsonBeans);
        }
    }

    /**
     * Scrolls to the first title row; without a title row nothing happens.
     */
    public void smoothToComent() {
        VehicleModeContentAdapter vehicleSeriesModeAdapter = (VehicleModeContentAdapter) mRecyclerView.getAdapter();
        ArrayList<VehicleSeriesModeContentData> data = vehicleSeriesModeAdapter.getData();


        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TITLE_TYPE) {
                mRecyclerView.smoothScrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Adds a row that carries no data, only the viewType that selects the empty-comment holder.
     */
    private void addCommentEmptyContent() {
        VehicleModeContentAdapter vehicleSeriesModeAdapter = (VehicleModeContentAdapter) mRecyclerView.getAdapter();
        if (vehicleSeriesModeAdapter == null) {
            vehicleSeriesModeAdapter = new VehicleModeContentAdapter(mContext, OnMyCommentClickListener);
            mRecyclerView.setAdapter(vehicleSeriesModeAdapter);
        }
        VehicleSeriesModeContentData commentEmptyData = new VehicleSeriesModeContentData();
        commentEmptyData.viewType = VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_EMPTY_TYPE;
        vehicleSeriesModeAdapter.addData(commentEmptyData);

    }
    /**
     * Removes only the first empty row found; the loop stops right after the removal, so the
     * cached size is never used on the shorter list.
     */
    public void removeCommentEmptyContent(){

        VehicleModeContentAdapter vehicleSeriesModeAdapter = (VehicleModeContentAdapter) mRecyclerView.getAdapter();
        if (vehicleSeriesModeAdapter ==null||ListUtils.isEmpty(vehicleSeriesModeAdapter.getData())){
            return;
        }
        ArrayList<VehicleSeriesModeContentData> jsonBeans = vehicleSeriesModeAdapter.getData();
        int size = jsonBeans.size();
        for (int i = 0; i < size; i++) {
            if(jsonBeans.get(i).viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_EMPTY_TYPE){
                vehicleSeriesModeAdapter.removeData(i);
                break;
            }
        }
    }
    /**
     * Applies a posted comment or reply locally, without a reload. A reply is added to its parent
     * comment's reply list and the parent's discussion sheet opens. A top-level comment is
     * inserted above the first existing comment. Both cases raise the title total by one.
     */
    public void onCommentSuccess(CommentResultData commentResultData) {
        isCommentIsEmpty = false;
        boolean isCmsReply = commentResultData.isCmsReply();
        VehicleModeContentAdapter vehicleSeriesModeAdapter = (VehicleModeContentAdapter) mRecyclerView.getAdapter();
        ArrayList<VehicleSeriesModeContentData> jsonBeans = vehicleSeriesModeAdapter.getData();

        if(!ListUtils.isEmpty(jsonBeans)){
            if(isCmsReply){
                String parent_id = commentResultData.getParent_id();
                for(int i = 0; i < jsonBeans.size(); i ++){
                    VehicleSeriesModeContentData contentData = jsonBeans.get(i);
                    if(contentData.viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TYPE){
                        CommentData data = contentData.commentData;
                        if(data != null && TextUtils.equals(data.getId(), parent_id)){
                            SuperCommentData superCommentData = CommentResultData.translateCmsSuperCommentData(commentResultData);
                            ArrayList<SuperCommentData> reply = data.getReply();
                            String replyCount = data.getReply_num();
                            // An empty reply_num counts as 0, so "" becomes "1" and "4" becomes
                            // "5".
                            replyCount = String.valueOf(Integer.valueOf(TextUtils.isEmpty(replyCount) ? "0" : replyCount) + 1);
                            data.setReply_num(replyCount);
                            // An empty list is replaced as well as a null one, and the new list is
                            // stored on the comment before the reply is added.
                            if (ListUtils.isEmpty(reply)) {
                                reply = new ArrayList<>();
                                data.setReply(reply);
                            }
                            reply.add(superCommentData);
                            vehicleSeriesModeAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }

                // Opens even when no comment row matched parent_id.
                BaseBottomSheetDialog bottomSheetDialog = (BaseBottomSheetDialog) ARouter.getInstance().
                        build("/car/discuss")
                        .withString("id",parent_id)
                        .navigation();
                bottomSheetDialog.show(getChildFragmentManager(),"discuss");
            }else{
                CommentData commentData = CommentResultData.translateCmsCommentData(commentResultData);


                VehicleSeriesModeContentData vehicleSeriesModeData = new VehicleSeriesModeContentData();
                vehicleSeriesModeData.viewType = VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TYPE;
                vehicleSeriesModeData.commentData = commentData;
                // Defaults to the end of the list, which is used when there is no comment row yet.
                int size  = jsonBeans.size();

                for(int i = 0;i< jsonBeans.size();i++){

                    if(jsonBeans.get(i).viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TYPE){
                        size = i;

                        break;
                    }
                }

                // With rows [mode, title, comment A], size is 2, so the new comment goes above A.
                // With [mode, title, empty], size stays 3, and the empty row is removed at the end
                // of this method.
                jsonBeans.add(size,vehicleSeriesModeData);

                vehicleSeriesModeAdapter.notifyItemInserted(size);
            }
        }else{
            // With no rows at all, the comment is added without a title row, so the count loop
            // below finds no title to update.
            CommentData commentData = CommentResultData.translateCmsCommentData(commentResultData);
            VehicleSeriesModeContentData vehicleSeriesModeData = new VehicleSeriesModeContentData();
            vehicleSeriesModeData.viewType = VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TYPE;
            vehicleSeriesModeData.commentData = commentData;
            vehicleSeriesModeAdapter.addData(vehicleSeriesModeData);
        }

        for (int i = 0; i < jsonBeans.size(); i++) {
            VehicleSeriesModeContentData contentData = jsonBeans.get(i);
            if (contentData.viewType != VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TITLE_TYPE) {
                continue;
            }

            // The title total goes up by one for a comment or a reply alike. It is stored as plain
            // digits, so later parses of it still work.
            long count = Integer.parseInt(contentData.vehicleCommentData.getTotal()) + 1;
            contentData.vehicleCommentData.setTotal(String.valueOf(count));
            vehicleSeriesModeAdapter.notifyItemChanged(i);

            if(mContext instanceof VehicleSeriesDetailActivity){
                ((VehicleSeriesDetailActivity)mContext).setCommentNumber(count);
            }
            break;
        }
        // Drops the empty-comment row if one is still shown, which matters after the first comment
        // is posted.
        removeCommentEmptyContent();
    }

    /**
     * Toggles the like state of the first row whose comment id matches. Example: followed with 5
     * likes becomes not followed with 4, and not followed with 5 becomes followed with 6.
     */
    public void onThumbCommentSuccess(String commentId) {
        VehicleModeContentAdapter adapter = (VehicleModeContentAdapter) mRecyclerView.getAdapter();
        ArrayList<VehicleSeriesModeContentData> jsonBeans = adapter.getData();
        int size = jsonBeans.size();
        for (int i = 0; i < size; i++) {
            VehicleSeriesModeContentData contentData = jsonBeans.get(i);
            if(contentData.commentData == null || !TextUtils.equals(commentId, contentData.commentData.getId())){
                continue;
            }
            boolean choose = contentData.commentData.isFollowed();
            int thumbsUpCount = contentData.commentData.getCredit_num();
            if(choose){
                contentData.commentData.setFollowed(false);
                contentData.commentData.setCredit_num(--thumbsUpCount);
            }else{
                contentData.commentData.setFollowed(true);
                contentData.commentData.setCredit_num(++thumbsUpCount);
            }
            adapter.notifyDataSetChanged();
            break;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_vehicle_mode;
    }


    /**
     * Maps each row's stored viewType to a view holder and a layout; the empty, title and comment
     * holders share the fragment's click listener.
     */
    private static final class VehicleModeContentAdapter extends BaseRecyclerAdapter<VehicleSeriesModeContentData, RecyclerView.ViewHolder> {

        private OnCommentClickListener onMyCommentClickListener;

        public VehicleModeContentAdapter(Context context,OnCommentClickListener onMyCommentClickListener) {
            super(context);
            this.onMyCommentClickListener = onMyCommentClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            VehicleSeriesModeContentData data = getItem(position);
            return data.viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View contentView, int viewType) {
            if (viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_MODE_TYPE) {
                return new VehicleSeriesModeViewHolder(contentView);
            } else if(viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_EMPTY_TYPE){
                return new VehicleCommentEmptyViewHolder(contentView,onMyCommentClickListener);
            } else if (viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TITLE_TYPE) {
                return new VehicleCommentTitleViewHolder(contentView, onMyCommentClickListener);
            } else {
                // Any viewType other than the three checked above, including the comment type,
                // gets a comment holder.
                return new VehicleSeriesCommentViewHolder(contentView, onMyCommentClickListener);
            }
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            if (viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_MODE_TYPE) {
                return R.layout.vehicle_series_mode_list_item;
            } else if(viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_EMPTY_TYPE){
                return R.layout.common_text_view;
            }else if (viewType == VehicleSeriesModeContentData.VEHICLE_SERIES_COMMENT_TITLE_TYPE) {
                return R.layout.vehicle_comment_title_item;
            } else {
                // Falls through to the comment layout for the same values as createViewHolder, so
                // holder and layout always agree.
                return R.layout.comment_item_layout;
            }
        }
    }

    /**
     * When scrolling settles into the idle state, calls the activity's manageHiddenInputUI.
     */
    private class MyRecyclerViewScrollListener extends RecyclerViewOnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                if(mContext instanceof VehicleSeriesDetailActivity){
                    ((VehicleSeriesDetailActivity)mContext).manageHiddenInputUI();
                }
            }
        }
    }
}
