/*
 * Shows one related car circle: its logo, title, the admin's nickname or a recruit-a-leader
 * button, and the member and read counts. `updateData` stores the CircleData as a tag on the name
 * and enter views, and `onClick` reads it back from there. Tapping enter opens the circle detail
 * screen. Tapping the name opens the admin's profile; without an admin, a joined user follows the
 * apply URL and anyone else gets a confirmation dialog that hands the join to the listener.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.glide.image.RoundedCornersTransformation;
import com.altalia.main.R;
import com.altalia.other.fragment.dialog.ConfirmColorDialog;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * 车型分组 关联车圈
 */

public class VehicleRelationCircleViewHolder extends BaseViewHolder<RvLimoNewsData> {


    @BindView(R.id.vehicle_relation_circle_vehicle_logo_imageView)
    ImageView mLogoImageView;
    @BindView(R.id.vehicle_relation_circle_vehicle_name_textView)
    TextView mVehicleNameTextView;
    @BindView(R.id.vehicle_relation_circle_name_textView)
    TextView mCircleNameTextView;
    @BindView(R.id.circle_search_result_circle_user_identity_textView)
    TextView mCircleUserIdentityTextView;
    @BindView(R.id.vehicle_relation_circle_info_textView)
    TextView mCircleInfoTextView;
    @BindView(R.id.vehicle_relation_circle_enter_textView)
    View mCircleEnterView;

    @BindColor(R.color.theme_color)
    int mThemeColor;

    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;

    @BindColor(com.telnono.lib.R.color.white)
    int mWhiteColor;

    @BindDimen(R.dimen.vehicle_relation_circle_logo_size)
    int mImageSize;

    @BindDimen(R.dimen.standard_s_micro_margin)
    int mSMicroMargin;

    @BindDimen(R.dimen.standard_micro_margin)
    int mMicroMargin;

    @BindString(R.string.vehicle_circle_info_str)
    String mCircleInfoStr;

    /**
     * Checked first in `onClick`; a true result drops the click as a repeat.
     */
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Null when the one-argument constructor is used; confirming the join dialog then triggers
     * nothing beyond the dialog's own handling.
     */
    private OnDynamicsItemClickListener mListener;

    public VehicleRelationCircleViewHolder(View itemView) {
        super(itemView);
    }

    public VehicleRelationCircleViewHolder(View itemView, OnDynamicsItemClickListener listener) {
        super(itemView);
        mListener = listener;
    }

    @Override
    public void updateData(RvLimoNewsData data, int position) {
        super.updateData(data, position);
        // `getCircleData` is used without a null check, so every item bound here must carry circle
        // data.
        CircleData circleData = data.getCircleData();
        // The logo is loaded with all corners rounded, sized by `mImageSize`.
        ImageLoader.displayImage(mCtx, circleData.getLogo(), mLogoImageView,
                RoundedCornersTransformation.CornerType.ALL, mImageSize);
        mVehicleNameTextView.setText(circleData.getTitle());
        AuthorData admin = circleData.getAdmin();
        // With an admin, the name view shows the admin's nickname with the badge styling cleared;
        // without one it becomes a styled recruit-a-leader button. Each branch sets its own text
        // color, so a recycled view does not keep the previous one.
        if (admin != null) {
            mCircleNameTextView.setText(admin.getNickname());
            mCircleNameTextView.setTextColor(mThemeBlackColor);
            mCircleNameTextView.setBackground(null);
            mCircleNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            mCircleNameTextView.setPadding(0, 0, 0, 0);
            mCircleNameTextView.setTag(circleData);
            // The identity badge shows only when there is an admin whose name appears beside it.
            ViewUtils.setViewVisibility(mCircleUserIdentityTextView, View.VISIBLE);
        } else {
            mCircleNameTextView.setBackgroundResource(R.drawable.light_red_color_round_2);
            mCircleNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.recruitment_circle_leader_plus_icon, 0, 0, 0);
            mCircleNameTextView.setPadding(mMicroMargin, mMicroMargin, mMicroMargin, mMicroMargin);
            mCircleNameTextView.setText(R.string.recruitment_circle_leader_str);
            mCircleNameTextView.setTextColor(mWhiteColor);
            mCircleNameTextView.setTag(circleData);
            ViewUtils.setViewVisibility(mCircleUserIdentityTextView, View.GONE);
        }
        // The template receives the user count first and the read count second.
        mCircleInfoTextView.setText(StringUtils.format(mCircleInfoStr, circleData.getUser_count(), circleData.getRead_num()));
        // Tag read back by the enter click to find which circle to open.
        mCircleEnterView.setTag(circleData);
    }

    /**
     * Both ids route here and are told apart by `getId`.
     */
    @OnClick({R.id.vehicle_relation_circle_enter_textView, R.id.vehicle_relation_circle_name_textView})
    public void onClick(View view) {
        if (mAntiShake.check(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.vehicle_relation_circle_enter_textView:
                // The detail screen is started from the current activity reported by the manager,
                // with the circle id under the key "circle_id_extra".
                Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                CircleData circleData1 = (CircleData) view.getTag();
                Intent intent = new Intent(currentActivity, CircleDetailActivity.class);
                intent.putExtra("circle_id_extra", circleData1.getId());
                currentActivity.startActivity(intent);
                break;
            case R.id.vehicle_relation_circle_name_textView:
                // The `instanceof` check skips the click when no CircleData tag has been set yet.
                Object obj = view.getTag();
                if (obj instanceof CircleData) {
                    CircleData circleData = (CircleData) obj;
                    if (circleData.getAdmin() != null) {
                        new IntentUtils().jumpUserDetailsPage(view, circleData.getAdmin());
                    } else {
                        // With no admin, a user who has already joined goes straight to the apply
                        // URL.
                        if (circleData.isJoin()) {
                            IntentUtils.jumpByNavigationData(circleData.getApply_url());
                        } else {
                            // A user who has not joined must confirm first; the join runs only
                            // from `onConfirm`.
                            ConfirmColorDialog.getInstance(new ConfirmColorDialog.BundleBuilder()
                                            .content(R.string.apply_circle_admin_warning_content_str).build())
                                    .setConfirmListener(new ConfirmColorDialog.SimpleConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            super.onConfirm();
                                            if (mListener != null) {
                                                // The listener receives the circle's id, its apply
                                                // URL and the CircleData itself.
                                                mListener.joinCircle(((CircleData) obj).getId(), ((CircleData) obj).getApply_url(), (CircleData) obj);
                                            }
                                        }
                                    })
                                    .showDialog(((FragmentActivity) mCtx).getSupportFragmentManager(), "ConfirmColorDialog");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
