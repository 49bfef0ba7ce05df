/*
 * Recycler adapter for the member list of a circle, where a checkbox on each non-leader row adds
 * that member to a multi-selection. The selection lives in two lists, one of user ids and one of
 * nicknames, and both are updated from the checkbox's click listener. The caller reads the ids as
 * a comma-joined string for the request and the nicknames as a confirmation sentence, and it can
 * clear both lists. An optional listener hears after every click whether any id is still selected.
 */
package com.altalia.other.business.circle.selectMember.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindDimen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.other.business.circle.selectMember.inf.NoticeSelectResultListener;
import com.altalia.other.utils.FLogUtils;
import com.altalia.response.bean.CircleUsersData;
import com.telnono.lib.R;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberAdapter extends BaseQuickAdapter<CircleUsersData, BaseViewHolder> {

    private static final String TAG = "SelectMemberAdapter";
    /**
     * Avatar size in pixels, filled in by SelectMemberAdapter_ViewBinding from a dimension
     * resource.
     */
    @BindDimen(R.dimen.qb_px_44_fang) int mImageSize;

    private Context mContext;
    /**
     * Holds user ids despite its name; each id is added at most once because of the contains
     * checks in the click handler.
     */
    private ArrayList<String> mSelectedPositions = new ArrayList<>();
    /**
     * Names are deduplicated by value, so two selected members who share a nickname leave one
     * entry here and two in the id list.
     */
    private ArrayList<String> mSelectedNickNameLists = new ArrayList<>();

    private NoticeSelectResultListener mNoticeSelectResultListener;

    public SelectMemberAdapter(Context context) {
        super(com.altalia.main.R.layout.select_member_layout);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CircleUsersData item) {
        helper.setText(com.altalia.main.R.id.tv_name, item.getUser().getNickname());
        helper.setText(com.altalia.main.R.id.tv_default, item.getUser().getDefault_rv());
        helper.setGone(com.altalia.main.R.id.ll_rv,item.getUser().getIsrv());
        ImageLoader.displayCircleImage(mContext, item.getUser().getAvatar(),
                (ImageView) helper.getView(com.altalia.main.R.id.iv_title_icon),mImageSize);
        ((CheckBox) helper.getView(com.altalia.main.R.id.cb_check)).setChecked(false);
        // Rows are recycled, so the box is cleared above and then ticked again only when this
        // row's user id is in the selection.
        for (int i = 0 ; i < mSelectedPositions.size();i++){
            if (mSelectedPositions.get(i).equals(item.getUser().getId())){
                ((CheckBox) helper.getView(com.altalia.main.R.id.cb_check)).setChecked(true);
                break;
            }
        }
        // The checkbox is shown only for members who are not the circle leader, so the leader
        // cannot be selected.
        helper.setGone(com.altalia.main.R.id.cb_check,!item.isCircleLeader());
        helper.addOnClickListener(com.altalia.main.R.id.iv_title_icon);
        helper.getView(com.altalia.main.R.id.cb_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled by the time onClick runs, so isChecked is its new
                // state; the row is read again by its current adapter position instead of the item
                // that was bound.
                if (((CheckBox)(helper.getView(com.altalia.main.R.id.cb_check))).isChecked()) {
                    if (!(mSelectedPositions.contains(getData().get(helper.getAdapterPosition()).getUser().getId()))){
                        mSelectedPositions.add(getData().get(helper.getAdapterPosition()).getUser().getId());
                    }
                    if (!(mSelectedNickNameLists.contains(getData().get(helper.getAdapterPosition()).getUser().getNickname()))){
                        mSelectedNickNameLists.add(getData().get(helper.getAdapterPosition()).getUser().getNickname());
                    }
                } else {
                    if (mSelectedPositions.contains(getData().get(helper.getAdapterPosition()).getUser().getId())){
                        mSelectedPositions.remove(getData().get(helper.getAdapterPosition()).getUser().getId());
                    }
                    if (mSelectedNickNameLists.contains(getData().get(helper.getAdapterPosition()).getUser().getNickname())){
                        mSelectedNickNameLists.remove(getData().get(helper.getAdapterPosition()).getUser().getNickname());
                    }
                }
                FLogUtils.d(TAG, "result=id==" + mSelectedPositions.size() );
                FLogUtils.d(TAG, "result=name==" + mSelectedNickNameLists.size() );
                if (mNoticeSelectResultListener != null) {
                    // Reports true while at least one id remains selected, so the caller can
                    // enable or disable its action.
                    mNoticeSelectResultListener.onSelectResult(mSelectedPositions.size() > 0);
                }
            }
        });
    }

    /**
     * Joins the ids with commas in the order they were selected, for example ids 7 then 9 give
     * "7,9"; with nothing selected it returns an empty string.
     */
    public String getSelectedData() {
        List<CircleUsersData> data = getData();
        String selectedData = "";
        if (data != null) {
            for (int i = 0; i < mSelectedPositions.size(); i++) {
                if (i == mSelectedPositions.size() - 1) {
                    selectedData += mSelectedPositions.get(i);
                } else {
                    selectedData += mSelectedPositions.get(i) + ",";
                }
            }
        }
        return selectedData;
    }

    /**
     * Builds the confirmation sentence asking whether to remove the members from this circle, with
     * up to three nicknames and a head count taken from the id list.
     */
    public String getSelectedNameDes() {
        List<CircleUsersData> data = getData();
        String selectedData = "";
        if (data != null) {
            for (int i = 0; i < mSelectedNickNameLists.size(); i++) {
                // With one name the sentence reads "remove A from this circle?" with no count.
                if (mSelectedNickNameLists.size() == 1){
                    selectedData = "确定要将 " + mSelectedNickNameLists.get(i) + " 移出本圈?";
                } else if (mSelectedNickNameLists.size() < 4){
                    if (i == 0){
                        selectedData = "确定要将 " + mSelectedNickNameLists.get(i) + ", ";
                    } else if (i == mSelectedNickNameLists.size() - 1){
                        selectedData += mSelectedNickNameLists.get(i) + " " + mSelectedPositions.size() + "人移出本圈?";
                    } else {
                        selectedData += mSelectedNickNameLists.get(i) + ", ";
                    }
                } else {
                    if (i == 0){
                        selectedData = "确定要将 " + mSelectedNickNameLists.get(i) + ", ";
                    } else if (i == 2 ){
                        selectedData += mSelectedNickNameLists.get(i) + "等" + mSelectedPositions.size() + "人移出本圈?";
                    } else if (i < 2){
                        selectedData += mSelectedNickNameLists.get(i) + ", ";
                    }
                }

            }
        }
        return selectedData;
    }

    /**
     * 清空选择的记录
     */
    public void clearSelectData() {
        if (mSelectedPositions != null) {
            mSelectedPositions.clear();
        }
        if (mSelectedNickNameLists != null){
            mSelectedNickNameLists.clear();
        }
    }

    public void setNoticeSelectResultListener(NoticeSelectResultListener listener) {
        mNoticeSelectResultListener = listener;
    }

}
