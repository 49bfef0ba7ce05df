/*
 * Shows one circle in a search-style list row, with logo, title, admin nickname or a
 * recruit-leader badge, member count and a join button, and handles taps on the row, the admin
 * label and the join button. updateData stores the CircleData in the tags of the item view, the
 * admin label and the join button, and onClick reads it back from whichever view was tapped. A
 * page flag set through setFromMyCircleRidersPage hides the join button and sends row taps to the
 * item listener instead of opening the circle detail screen. Joining from the admin label goes
 * through a confirm dialog and the join listener.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.circle.activity.CircleDetailActivity;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.OnJoinCircleClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.glide.image.RoundedCornersTransformation;
import com.altalia.main.R;
import com.altalia.other.fragment.dialog.ConfirmColorDialog;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public class CircleSearchResultItemViewHolder extends BaseViewHolder<CircleData> {

    @BindString(R.string.circle_friends_str)
    String mCircleFriendsStr;

    @BindDimen(R.dimen.home_hot_circle_image_size)
    int mImageSize;

    @BindDimen(R.dimen.standard_margin)
    int mStandardMargin;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int mMicroMargin;

    @BindColor(com.telnono.lib.R.color.white)
    int mWhiteColor;

    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;

    @BindView(R.id.circle_search_result_circle_logo_imageView)
    ImageView mCircleLogoImageView;
    @BindView(R.id.circle_search_result_circle_name_textView)
    TextView mCircleNameTextView;

    @BindView(R.id.circle_search_result_circle_user_textView)
    TextView mCircleUserTextView;
    @BindView(R.id.circle_search_result_circle_user_identity_textView)
    TextView mCircleUserIdentityTextView;

    @BindView(R.id.circle_search_result_circle_friends_textView)
    TextView mFriendsTextView;
    @BindView(R.id.circle_search_result_circle_join_status_textView)
    TextView mCircleJoinStatusTextView;

    @BindView(R.id.circle_search_result_circle_line_view)
    View mCircleLineView;

    /**
     * Read in both updateData and onClick; set it before binding, since changing it later does not
     * redraw rows already shown.
     */
    private boolean isFromMyCircleRidersPage;

    private AntiShake mAntiShake = new AntiShake();

    /**
     * Receives row taps on the riders page and every join-button tap, with the CircleData as the
     * item and position 0.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Only the three-argument constructor sets this; with the other one it stays null and
     * confirming the dialog does nothing.
     */
    private OnJoinCircleClickListener mJoinCircleClickListener;

    /**
     * Moves the divider line's left edge past the logo and half a standard margin, e.g. 120 + 30 /
     * 2 = 135 pixels; mCircleLineView and both sizes must already be set when super returns.
     */
    public CircleSearchResultItemViewHolder(View itemView,
                                            OnItemClickListener onItemClickListener,
                                            OnJoinCircleClickListener joinCircleClickListener) {
        super(itemView);
        mOnItemClickListener = onItemClickListener;
        mJoinCircleClickListener = joinCircleClickListener;
        ((ViewGroup.MarginLayoutParams) mCircleLineView.getLayoutParams()).leftMargin = mStandardMargin / 2 + mImageSize;
    }

    /**
     * Same as the other constructor but without a join listener.
     */
    public CircleSearchResultItemViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        mOnItemClickListener = onItemClickListener;
        ((ViewGroup.MarginLayoutParams) mCircleLineView.getLayoutParams()).leftMargin = mStandardMargin / 2 + mImageSize;
    }

    @Override
    public void updateData(CircleData circleData, int position) {
        super.updateData(circleData, position);
        // A null item leaves the row showing the previous bind's content.
        if (circleData == null) {
            return;
        }

        // The row-tap branch of onClick reads its tag from the tapped view, so it finds the circle
        // only when the main layout is the item view itself.
        itemView.setTag(circleData);

        // The logo is loaded as a square of mImageSize pixels with all corners rounded.
        ImageLoader.displayImage(mCtx,
                circleData.getLogo(),
                mCircleLogoImageView,
                RoundedCornersTransformation.CornerType.ALL, mImageSize, mImageSize);

        mCircleNameTextView.setText(circleData.getTitle());

        AuthorData adminData = circleData.getAdmin();
        // With an admin the label is plain text in the theme colour; every style attribute set by
        // the badge branch is reset so a recycled row loses it.
        if (adminData != null) {
            mCircleUserTextView.setText(adminData.getNickname());

            mCircleUserTextView.setBackground(null);
            mCircleUserTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            mCircleUserTextView.setPadding(0, 0, 0, 0);
            mCircleUserTextView.setTextColor(mThemeBlackColor);

            mCircleUserTextView.setTag(circleData);

            ViewUtils.setViewVisibility(mCircleUserIdentityTextView, View.VISIBLE);
        } else {
            // Without an admin the label becomes a padded badge with a leading icon and the
            // recruit-leader text in white, and the identity label is hidden.
            mCircleUserTextView.setBackgroundResource(R.drawable.light_red_color_round_2);
            mCircleUserTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.recruitment_circle_leader_plus_icon, 0, 0, 0);
            mCircleUserTextView.setPadding(mMicroMargin, mMicroMargin, mMicroMargin, mMicroMargin);
            mCircleUserTextView.setText(R.string.recruitment_circle_leader_str);
            mCircleUserTextView.setTextColor(mWhiteColor);

            mCircleUserTextView.setTag(circleData);

            ViewUtils.setViewVisibility(mCircleUserIdentityTextView, View.GONE);
        }

        // The member count is formatted into the bound string resource.
        String friendsStr = StringUtils.format(mCircleFriendsStr, circleData.getUser_count());
        mFriendsTextView.setText(friendsStr);

        // On the riders page the join button is hidden; elsewhere it shows either the joined text
        // disabled or the join-now text enabled.
        if (isFromMyCircleRidersPage) {
            ViewUtils.setViewVisibility(mCircleJoinStatusTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mCircleJoinStatusTextView, View.VISIBLE);
            boolean join = circleData.isJoin();
            mCircleJoinStatusTextView.setTag(circleData);
            if (join) {
                ViewUtils.setEnabled(mCircleJoinStatusTextView, false);
                mCircleJoinStatusTextView.setText(R.string.joined_str);
            } else {
                ViewUtils.setEnabled(mCircleJoinStatusTextView, true);
                mCircleJoinStatusTextView.setText(R.string.join_now_str);
            }
        }
    }

    @OnClick({R.id.circle_search_result_circle_user_textView,
            R.id.circle_search_result_circle_join_status_textView,
            R.id.circle_search_result_main_layout})
    public void onClick(View view) {
        // A true result from the AntiShake check for this view drops the tap.
        if (mAntiShake.check(view)) {
            return;
        }
        Object obj;
        switch (view.getId()) {
            case R.id.circle_search_result_main_layout:
                final CircleData circleData = (CircleData) view.getTag();
                if (circleData == null) {
                    return;
                }
                // On the riders page the listener handles the row; elsewhere the circle detail
                // screen opens from the current foreground activity with the circle id as an
                // extra.
                if (isFromMyCircleRidersPage) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, circleData, 0);
                    }
                } else {
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, CircleDetailActivity.class);
                    intent.putExtra("circle_id_extra", circleData.getId());
                    activity.startActivity(intent);
                }
                break;
            case R.id.circle_search_result_circle_join_status_textView:
                if (mOnItemClickListener != null) {
                    // The listener gets the circle from the join button's tag and must tell this
                    // tap from a row tap by the view passed in.
                    mOnItemClickListener.onItemClick(view, mCircleJoinStatusTextView.getTag(), 0);
                }
                break;
            case R.id.circle_search_result_circle_user_textView:
                obj = view.getTag();
                // There are three outcomes. With an admin, that admin's user page opens; with no
                // admin and already joined, the circle's apply link is followed; with no admin and
                // not joined, a confirmation is shown first and then the join listener is asked to
                // join.
                if (obj instanceof CircleData) {
                    final CircleData dataTemp = (CircleData) obj;
                    AuthorData authorData = dataTemp.getAdmin();
                    if (authorData != null) {
                        new IntentUtils().jumpUserDetailsPage(view, dataTemp.getAdmin());
                    } else {
                        if (dataTemp.isJoin()) {
                            // 圈子申请跳转
                            IntentUtils.jumpByNavigationData(dataTemp.getApply_url());
                        } else {
                            // mCtx must be a FragmentActivity, since its fragment manager shows
                            // the dialog.
                            ConfirmColorDialog
                                    .getInstance(new ConfirmColorDialog.BundleBuilder()
                                            .content(R.string.apply_circle_admin_warning_content_str)
                                            .build())
                                    .setConfirmListener(new ConfirmColorDialog.SimpleConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            super.onConfirm();
                                            if (mJoinCircleClickListener != null) {
                                                mJoinCircleClickListener.joinCircle(dataTemp);
                                            }
                                        }
                                    })
                                    .showDialog(((FragmentActivity) mCtx).getSupportFragmentManager(), "ConfirmColorDialog");
                        }
                    }
                }
                break;
            default:
        }
    }

    /**
     * Call before updateData so the join button and row taps use the new mode.
     */
    public void setFromMyCircleRidersPage(boolean fromMyCircleRidersPage) {
        isFromMyCircleRidersPage = fromMyCircleRidersPage;
    }
}
