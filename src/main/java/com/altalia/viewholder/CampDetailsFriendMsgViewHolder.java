/*
 * Shows up to three comments for a camp in a nested vertical list, plus a "see all" link that
 * opens the full comment screen. updateData reads the reply list from the bound CampInfoData. It
 * shows the link only when the reported count exceeds three and stores the camp id in the link's
 * tag, which onClick later reads to build the intent. The nested adapter is created on the first
 * bind that has comments, then reused and given a new list on each bind.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.CampCommentsAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.camp.CampCommentsActivity;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.response.bean.CampReplyListData;
import com.altalia.response.bean.CommentData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

public final class CampDetailsFriendMsgViewHolder extends BaseViewHolder<CampDetailsActivity.CampInfoData> implements View.OnClickListener {

    @BindView(R.id.camp_details_title_textView)
    TextView mTitleTextView;

    @BindView(R.id.camp_details_friend_msg_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.camp_details_friend_msg_total_textView)
    TextView mTotalTextView;

    @BindString(R.string.see_all_comment_str)
    String mAllCommentStr;

    /**
     * Passed to each CampCommentsAdapter this holder creates, so clicks inside comment rows reach
     * the details screen.
     */
    private CampDetailsActivity.CampDetailsItemClickListener mCampDetailsItemClickListener;

    /**
     * Filters repeated taps on the see-all link.
     */
    private AntiShake mAntiShake = new AntiShake();

    public CampDetailsFriendMsgViewHolder(View itemView, CampDetailsActivity.CampDetailsItemClickListener campDetailsItemClickListener) {
        super(itemView);
        mCampDetailsItemClickListener = campDetailsItemClickListener;

        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        Context context = itemView.getContext();
        int imagesDistance = itemView.getResources().getDimensionPixelSize(R.dimen.standard_big_margin);
        // A transparent divider of standard_big_margin height acts as vertical spacing between
        // comment rows.
        HorizontalDividerItemDecoration initPicturesHorizontalDivider = new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.colorTransparent)
                .size(imagesDistance)
                .build();
        mRecyclerView.addItemDecoration(initPicturesHorizontalDivider);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void updateData(CampDetailsActivity.CampInfoData campInfoData, int position) {
        super.updateData(campInfoData, position);

        CampDetailsData campDetailsData = campInfoData.campDetailsData;
        // With no details or no reply list, the views keep whatever the previous bind left in
        // them.
        if (campDetailsData == null) return;

        CampReplyListData replyListData = campDetailsData.getReplylist();
        if (replyListData == null) return;

        //以下是前三条留言的逻辑
        mTitleTextView.setText(R.string.leave_msg_by_friend_str);

        int count = replyListData.getCount();

        // count comes from the reply data, not from the list length; for example, a count of 12
        // with 3 listed items still shows the link, with 12 formatted into its text.
        if(count > 3){
            ViewUtils.setViewVisibility(mTotalTextView, View.VISIBLE);
            // The camp id travels in the tag because onClick receives only the view.
            mTotalTextView.setTag(campDetailsData.getId());
            //设置全部留言显示内容
            String text = String.format(mAllCommentStr, count);
            mTotalTextView.setText(text);
        }else{
            ViewUtils.setViewVisibility(mTotalTextView, View.GONE);
        }

        ArrayList<CommentData> list = replyListData.getList();
        if (ListUtils.isEmpty(list)) {
            ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
            // The cast assumes any adapter on this list was set by the branch below.
            CampCommentsAdapter adapter = (CampCommentsAdapter) mRecyclerView.getAdapter();
            if (adapter == null) {
                adapter = new CampCommentsAdapter(mRecyclerView.getContext(), mCampDetailsItemClickListener);
                mRecyclerView.setAdapter(adapter);
            }

            // Only the first three items are shown; for example, a list of 5 gives a new list
            // holding items 0, 1 and 2, and the source list is left untouched.
            if (list.size() > 3) {
                ArrayList<CommentData> data = new ArrayList<>(3);
                for (int i = 0; i < 3; i++) {
                    data.add(list.get(i));
                }
                adapter.updateData(data);
            } else {
                adapter.updateData(list);
            }
        }
    }

    @OnClick(R.id.camp_details_friend_msg_total_textView)
    @Override
    public void onClick(View v) {
        // The tap is dropped when mAntiShake.check() reports true.
        if (mAntiShake.check()) return;
        //去最新留言
        Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(currentActivity, CampCommentsActivity.class);
        // The tag holds the camp id set in updateData, and "camp_id" is the extra key it is sent
        // under.
        String campId = (String) v.getTag();
        intent.putExtra("camp_id", campId);
        currentActivity.startActivity(intent);
    }
}
