/*
 * Shows the about page of one circle: its name with part of it in bold, its intro text, a
 * five-column grid of member avatars, and one button that either joins or leaves the circle. The
 * CircleData read from the intent in initData is shared by every later step. onResume asks the
 * presenter for members, and onMemberDatasResult passes either the fetched list or the users held
 * in CircleData to setMemberData. Joining goes through JoinCircleManager's callback and leaving
 * goes through the presenter. Both success paths flip is_join, relabel the button, post a
 * JoinCircleEBData event and fetch the members again.
 */
package com.altalia.circle.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.adapter.CircleMembersAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.eb.bean.JoinCircleEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.LeaveCircleInter;
import com.altalia.mvp.presenter.LeaveCirclePresenter;
import com.altalia.other.manager.JoinCircleManager;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.LeaveCircleRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.CircleUsersData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleAboutActivity extends MVPBaseActivity<LeaveCircleInter, LeaveCirclePresenter> implements LeaveCircleInter {

    /**
     * Key for the Serializable CircleData extra. The same key is used when this screen opens
     * CircleMembersActivity, so both screens read the extra the same way.
     */
    public static final String CIRCLE_DETAIL_DATA_EXTRA = "circle_detail_data_extra";

    @Override
    protected LeaveCirclePresenter createPresenter() {
        return new LeaveCirclePresenter();
    }

    @BindView(R.id.about_circle_members_count_title_textView)
    TextView mCountTitleTextView;

    @BindView(R.id.about_circle_members_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.about_circle_name_textView)
    TextView mNameTextView;

    @BindView(R.id.about_circle_intro_content_textView)
    TextView mContentTextView;

    @BindView(R.id.about_circle_leave_textView)
    TextView mLeaveCircleTextView;

    @BindDimen(R.dimen.user_avatar_normal_size)
    int mImageSize;

    @BindDimen(R.dimen.standard_margin)
    int mStandardMargin;


    private CircleMembersAdapter mCircleMembersAdapter;
    /**
     * Set once in initData and null when the extra is absent; initView then skips all content
     * setup and no adapter is created.
     */
    private CircleData mCircleData;
    /**
     * onClick drops a click whenever this object's check returns true for the tapped view.
     */
    private AntiShake mAntiShake = new AntiShake();

    /**
     * Placeholder user id given to the extra last entry that setMemberData appends for admins, so
     * that entry can be told apart from real members.
     */
    public static String DELETE_TAG = "delete_member";

    @Override
    public void initData() {
        mCircleData = (CircleData) getIntent().getSerializableExtra(CIRCLE_DETAIL_DATA_EXTRA);
    }

    @Override
    public void initView() {
        TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.about_this_circle_str);

        // Every label, the grid layout and the adapter depend on mCircleData; without it the views
        // keep their layout defaults.
        if (mCircleData != null) {
            // The button text follows current membership: a member sees the exit text, anyone else
            // sees the join text.
            mLeaveCircleTextView.setText(mCircleData.isJoin() ? R.string.exit_your_circle_str : R.string.join_your_circle_str);

            String nameText = getString(R.string.circle_name_str,mCircleData.getTitle());
            SpannableString spannableString = new SpannableString(nameText);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // Bolds from character index 5 to the end, so the first five characters of the
            // formatted string stay regular; e.g. a 12-character result bolds indices 5 to 11. A
            // formatted string shorter than five characters would make setSpan throw.
            spannableString.setSpan(styleSpan, 5,nameText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mNameTextView.setText(spannableString);

            String content = getString(R.string.circle_intro_content_str,mCircleData.getContent());

            mContentTextView.setText(content);

            // 圈子成员列表
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5,RecyclerView.VERTICAL,false));

            // The adapter starts empty and is filled only by setMemberData.
            mCircleMembersAdapter = new CircleMembersAdapter(mContext);
            mRecyclerView.setAdapter(mCircleMembersAdapter);
        }
    }

    /**
     * Turns a user list into adapter entries. A null or empty list hides the grid and leaves the
     * count title unchanged. Under 20 users, all are shown. From 20 up, only the first 20 are
     * shown, or the first 19 for an admin. The admin's delete entry then keeps the grid at 20
     * cells, four rows of five: with 25 users an admin gets 19 members plus the delete cell, and
     * others get 20.
     */
    private void setMemberData(List<CircleUsersData> circleUsersData, int member_count) {
        if (ListUtils.isEmpty(circleUsersData)) {
            ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
        } else {
            List<CircleMembersAdapter.CircleMembersData> memberDataList = new ArrayList<>();

            if (circleUsersData.size() < 20) {
                int size = circleUsersData.size();
                for (int i = 0; i < size; i++) {
                    CircleMembersAdapter.CircleMembersData circleMembersData = new CircleMembersAdapter.CircleMembersData();

                    circleMembersData.circleUsersData = circleUsersData.get(i);

                    // Stamps this circle's id onto the passed-in user object itself, so every
                    // adapter entry knows its circle.
                    circleMembersData.circleUsersData.setCircleId(mCircleData.getId());

                    memberDataList.add(circleMembersData);
                }
            } else {
                int size = circleUsersData.size();
                // 多于20个人时，只显示前20个（管理员为前19个）
                for (int i = 0; i < (mCircleData.isAdmin() ? 19 : 20); i++) {
                    CircleMembersAdapter.CircleMembersData circleMembersData = new CircleMembersAdapter.CircleMembersData();

                    circleMembersData.circleUsersData = circleUsersData.get(i);

                    circleMembersData.circleUsersData.setCircleId(mCircleData.getId());

                    memberDataList.add(circleMembersData);
                }
            }

            // 如果自己是管理员，最后一个显示移除图标
            if (mCircleData.isAdmin()) {
                CircleMembersAdapter.CircleMembersData delData = new CircleMembersAdapter.CircleMembersData();
                CircleUsersData circleUserData = new CircleUsersData();
                // Role 0 plus the DELETE_TAG user id mark this entry as the remove cell rather
                // than a member; it carries the circle id like real entries.
                circleUserData.setRole(0);
                circleUserData.setCircleId(mCircleData.getId());
                AuthorData authorData = new AuthorData();
                authorData.setId(DELETE_TAG);
                circleUserData.setUser(authorData);

                delData.circleUsersData = circleUserData;

                memberDataList.add(delData);
            }

            // The title shows the member_count given by the caller, not the number of cells; e.g.
            // 57 members with 20 cells shown still reads 57.
            mCountTitleTextView.setText(getString(R.string.circle_members_title_str, String.valueOf(member_count)));

            mCircleMembersAdapter.updateData(memberDataList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the grid refreshes after returning from another screen; it
        // needs mCircleData to be set.
        mPresenter.getMemberDatas(mCircleData.getId());
    }

    @Override
    public void onMemberDatasResult(int requestResultType, List<CircleUsersData> circleUsersDatas, int member_count) {
        // Type 0 uses the fetched list. Any other value falls back to the users held in
        // CircleData, counted by that list's size, or 0 when it is null, in which case
        // setMemberData hides the grid.
        if (requestResultType == 0) {
            setMemberData(circleUsersDatas, member_count);
        } else {
            if (mCircleData != null) {
                List<CircleUsersData> users = mCircleData.getUsers();
                setMemberData(users, users == null ? 0 : users.size());
            }
        }
    }

    @OnClick({R.id.title_layout_left_imageView,
            R.id.about_circle_leave_textView,
            R.id.about_circle_view_all_members_textView})
    public void onClick(View view) {
        if (mAntiShake.check(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.about_circle_view_all_members_textView:{
                Intent intent = new Intent(this, CircleMembersActivity.class);
                intent.putExtra(CIRCLE_DETAIL_DATA_EXTRA, mCircleData);
                startActivity(intent);
            }
            break;
            case R.id.about_circle_leave_textView:
                // When canShowLoginPage returns true, the tap does nothing more.
                if(canShowLoginPage()){
                    return;
                }

                if (mCircleData == null) {
                    FToastUtils.toastCenter(R.string.exit_failed_str);
                    return;
                }
                // Without a network nothing happens: no loading view appears and the button stays
                // enabled.
                if (NetWorkUtils.isNetworkAvailable(this, true)) {
                    showLoadingView();
                    LeaveCircleRequestBean leaveCircleRequestBean = new LeaveCircleRequestBean();
                    leaveCircleRequestBean.setCircle_id(mCircleData.getId());
                    // Current membership chooses the action: members leave through the presenter,
                    // others join through the JoinCircleManager singleton.
                    if(mCircleData.isJoin()) {
                        mPresenter.leaveCircle(leaveCircleRequestBean);
                    }else{
                        JoinCircleManager.getInstance().joinCircle(mCircleData, new JoinCircleManager.JoinCircleCallBack() {
                            @Override
                            public void onBefore() {

                            }

                            @Override
                            public void onSuccess(CircleData circleData) {
                                hideLoadingView();
                                //通知圈子详情页面刷新布局
                                mCircleData.setIs_join(1);
                                mLeaveCircleTextView.setText(R.string.exit_your_circle_str);
                                ViewUtils.setEnabled(mLeaveCircleTextView, true);
                                JoinCircleEBData joinCircleEBData = new JoinCircleEBData();
                                joinCircleEBData.isJoin = true;
                                joinCircleEBData.circleId = mCircleData.getId();
                                // Tells other EventBus subscribers which circle changed and the
                                // new membership state; the member list is then fetched again
                                // because it now includes this user.
                                EventBus.getDefault().post(joinCircleEBData);

                                mPresenter.getMemberDatas(mCircleData.getId());
                            }

                            @Override
                            public void onError(String message) {
                                hideLoadingView();
                                ViewUtils.setEnabled(mLeaveCircleTextView, true);
                            }
                        });
                    }
                    // Disables the button while a request is in flight; every success and error
                    // callback in this class turns it back on.
                    ViewUtils.setEnabled(mLeaveCircleTextView, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLeaveCircleResult(CommonResponse commonResponse) {
        hideLoadingView();
        mCircleData.setIs_join(0);
        FToastUtils.toastCenter(R.string.exit_success_str);
        mLeaveCircleTextView.setText(R.string.join_your_circle_str);
        ViewUtils.setEnabled(mLeaveCircleTextView, true);
        JoinCircleEBData joinCircleEBData = new JoinCircleEBData();
        joinCircleEBData.isJoin = false;
        joinCircleEBData.circleId = mCircleData.getId();
        EventBus.getDefault().post(joinCircleEBData);
        mPresenter.getMemberDatas(mCircleData.getId());
    }

    @Override
    public void onLeaveCircleFailed(String errorMsg) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.exit_failed_str);
        ViewUtils.setEnabled(mLeaveCircleTextView, true);
    }

    @Override
    public void onJoinCircleResult(CommonResponse commonResponse, LeaveCircleRequestBean leaveCircleRequestBean) {

    }

    @Override
    public void onJoinCircleFailed(String errorMsg) {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_about_circle_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, calls the onDestory hook on the JoinCircleManager singleton
        // that the join callback was given to.
        JoinCircleManager.getInstance().onDestory();
    }
}
