/*
 * Renders a thumbs-up row from the HomeInfoDetailData inside a DynamicsDetailsContentData: the
 * like count, a red or theme-black like button and up to six liker avatars. updateData returns
 * early on a null bean or inner data; otherwise it rebuilds the avatar strip through
 * updatePraiseLayout, then tags the like button and its layout with the item id and picks the
 * button's colour and icon. Clicks on those two views go through onClick to the listener from
 * setOnDynamicsDetailsItemClickListener, which receives the tagged id. The avatar strip has its
 * own listener, which opens ThumbsUpUserListActivity with the full liker list.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.ThumbsUpUserListActivity;
import com.altalia.main.R;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

/**
 * 点赞列表
 */
public final class HomeInfoDetailThumbsViewHolder extends BaseViewHolder<DynamicsDetailsContentData> implements View.OnClickListener {

    @BindView(R.id.home_info_details_title_item_thumbs_up_layout)
    View mThumbsLayout;
    @BindView(R.id.home_info_details_title_item_praise_layout)
    LinearLayout mPraiseLayout;
    @BindView(R.id.home_info_details_title_item_thumbs_up_textView)
    TextView mThumbsUpTextView;
    @BindView(R.id.thumb_first_view)
    View thumbFirstView;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindDimen(R.dimen.user_avatar_middle_small_size)
    int mSmallerAvatarSize;
    @BindDimen(R.dimen.standard_micro_margin)
    int mImageHorizontalMargin;

    private AntiShake mAntiShake = new AntiShake();

    private Context mCtx;

    /**
     * Optional; while null, clicks on the like button and its layout do nothing beyond the
     * throttle check.
     */
    private OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener;

    public HomeInfoDetailThumbsViewHolder(View itemView) {
        super(itemView);
        mCtx = itemView.getContext();
    }


    @Override
    public void updateData(DynamicsDetailsContentData bean, int position) {
        super.updateData(bean, position);
        if (bean == null) {
            return;
        }
        HomeInfoDetailData homeInfoDetailData = bean.homeInfoDetailData;
        if (homeInfoDetailData == null) {
            return;
        }

        updatePraiseLayout(homeInfoDetailData);
        boolean isFollowed = homeInfoDetailData.isFollowed();
        // onClick casts these tags back to String and hands them to onThumbsUpClick, so they are
        // reset on every bind to match the current item.
        mThumbsUpTextView.setTag(homeInfoDetailData.getId());
        mThumbsLayout.setTag(homeInfoDetailData.getId());
        // true gives red text with already_thumbs_up_icon; false gives theme-black text with
        // thumbs_up_icon.
        if (isFollowed) {
            mThumbsUpTextView.setTextColor(mColorRed);
            mThumbsUpTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.already_thumbs_up_icon, 0, 0, 0);
        } else {
            mThumbsUpTextView.setTextColor(mThemeBlackColor);
            mThumbsUpTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thumbs_up_icon, 0, 0, 0);
        }
    }

    private void updatePraiseLayout(final HomeInfoDetailData homeInfoDetailData) {
        int creditNumber = homeInfoDetailData.getCredit_num();
        // With zero likes the thumbFirstView placeholder shows and the avatar strip hides; any
        // other count does the reverse. The count text is set either way, so zero shows as "0".
        boolean isCreditEmpty = creditNumber == 0;
        ViewUtils.setViewVisibility(thumbFirstView, isCreditEmpty ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(mPraiseLayout, isCreditEmpty ? View.GONE : View.VISIBLE);
        mThumbsUpTextView.setText(String.valueOf(creditNumber));

        final ArrayList<AuthorData> authorDataArrayList = homeInfoDetailData.getThumbup_users();
        if (!ListUtils.isEmpty(authorDataArrayList)) {
            // The list is tagged on the strip and also captured by the click listener below, which
            // passes every entry even though at most six avatars are drawn.
            mPraiseLayout.setTag(authorDataArrayList);
            // Clearing first keeps a rebind of this holder from appending avatars to the ones from
            // an earlier bind.
            if (mPraiseLayout.getChildCount() > 0) {
                mPraiseLayout.removeAllViews();
            }

            int size = authorDataArrayList.size();
            for (int i = 0; i < size; i++) {
                AuthorData authorData = authorDataArrayList.get(i);
                if (authorData != null) {
                    View avatarView = LayoutInflater.from(mCtx).inflate(R.layout.thumbs_avatar_layout, null);
                    // Each avatar is a square of mSmallerAvatarSize pixels, vertically centred,
                    // with mImageHorizontalMargin to its right.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mSmallerAvatarSize, mSmallerAvatarSize);
                    ImageView coverImageView = avatarView.findViewById(R.id.avatar_cover_image);
                    ImageView avatarImageView = avatarView.findViewById(R.id.avatar_image);
                    avatarImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    String fullAvatarUrl = StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatarx2");
                    ImageLoader.displayCircleImage(mCtx, fullAvatarUrl, avatarImageView, mSmallerAvatarSize);
                    layoutParams.rightMargin = mImageHorizontalMargin;
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    avatarView.setLayoutParams(layoutParams);

                    // The cover marks the last avatar drawn: index 5 when the list is longer,
                    // otherwise the final index, and never index 0. For example, size 8 draws
                    // indices 0 to 5 with the cover on 5, size 3 puts it on 2, and size 1 shows
                    // none. Indices also count null entries, which add no view.
                    boolean isShowCover = i == 5 || i == size - 1;
                    if (isShowCover && i != 0) {
                        ViewUtils.setViewVisibility(coverImageView, View.VISIBLE);
                    } else {
                        ViewUtils.setViewVisibility(coverImageView, View.GONE);
                    }
                    mPraiseLayout.addView(avatarView);
                    // Stops after index 5, capping the strip at six avatars.
                    if (5 == i) {
                        break;
                    }
                }
            }

            // Replaced on every bind by a listener holding this bind's list; the binding class
            // sets no listener on this layout.
            mPraiseLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, ThumbsUpUserListActivity.class);
                    intent.putExtra("user_list", authorDataArrayList);
                    activity.startActivity(intent);
                }
            });
        } else {
            // With no liker list the strip is emptied of avatars.
            mPraiseLayout.removeAllViews();
        }
    }

    @OnClick({R.id.home_info_details_title_item_thumbs_up_layout, R.id.home_info_details_title_item_thumbs_up_textView})
    @Override
    public void onClick(View view) {
        // Drops the click when the throttle check reports true; the layout and text ids then both
        // report the tagged item id.
        if (mAntiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.home_info_details_title_item_praise_layout: {
                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(activity, ThumbsUpUserListActivity.class);
                intent.putExtra("user_list", (ArrayList<AuthorData>) view.getTag());
                activity.startActivity(intent);
                break;
            }
            case R.id.home_info_details_title_item_thumbs_up_layout:
            case R.id.home_info_details_title_item_thumbs_up_textView: {
                if (mOnDynamicsDetailsItemClickListener != null) {
                    mOnDynamicsDetailsItemClickListener.onThumbsUpClick((String) view.getTag());
                }
                break;
            }
            default:
                break;
        }

    }

    public void setOnDynamicsDetailsItemClickListener(OnDynamicsDetailsItemClickListener onDynamicsDetailsItemClickListener) {
        mOnDynamicsDetailsItemClickListener = onDynamicsDetailsItemClickListener;
    }
}
