/*
 * Binds the likes row of a details screen. It shows a thumbs-up count colored by whether the item
 * is already liked, plus up to six liker avatars. updateData stores the DynamicsDetailsData as a
 * tag on the thumbs views and rebuilds the avatar row. onClick later reads those tags back: it
 * either passes a thumbs-up to the supplied listener or starts ThumbsUpUserListActivity with the
 * liker list. Every click is checked against AntiShake first.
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
import butterknife.BindString;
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
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

public final class DynamicsDetailThumbsViewHolder extends BaseViewHolder<DynamicsDetailsContentData> implements View.OnClickListener {

    @BindView(R.id.dynamics_details_title_item_thumbs_up_textView)
    TextView mThumbsUpTextView;
    @BindView(R.id.dynamics_details_title_item_praise_layout)
    LinearLayout mPraiseLayout;
    @BindView(R.id.dynamics_details_title_comment_title_textView)
    TextView mCommentTitleTextView;
    @BindView(R.id.detail_comment_layout)
    View commentLayout;
    @BindView(R.id.dynamics_details_title_item_line_view)
    View lineView2;
    @BindView(R.id.dynamics_details_title_item_thumbs_up_layout)
    View mThumbsLayout;
    @BindView(R.id.thumb_first_view)
    View thumbFirstView;

    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindString(R.string.comment_title_str)
    String mCommentTitleStr;
    @BindDimen(R.dimen.standard_micro_margin)
    int mImageHorizontalMargin;
    @BindDimen(R.dimen.loading_view_small_size)
    int mSmallerAvatarSize;
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;

    /**
     * May be null, in which case thumbs-up clicks are dropped.
     */
    private OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener;
    private AntiShake mAntiShake = new AntiShake();
    private Context mCtx;

    public DynamicsDetailThumbsViewHolder(View itemView, OnDynamicsDetailsItemClickListener onDynamicsDetailsItemClickListener) {
        super(itemView);
        mCtx = itemView.getContext();
        mOnDynamicsDetailsItemClickListener = onDynamicsDetailsItemClickListener;

        // The comment title and separator line in this layout are hidden; this holder shows only
        // the likes part.
        mCommentTitleTextView.measure(0, 0);
        ViewUtils.setViewVisibility(commentLayout, View.GONE);
        ViewUtils.setViewVisibility(lineView2, View.GONE);
    }

    @Override
    public void updateData(DynamicsDetailsContentData dynamicsDetailsContentData, int adapterPosition) {
        super.updateData(dynamicsDetailsContentData, adapterPosition);

        // Missing content or details leaves the previous binding on screen unchanged.
        if (dynamicsDetailsContentData == null) return;

        DynamicsDetailsData dynamicsDetailsData = dynamicsDetailsContentData.dynamicsDetailsData;

        if (null == dynamicsDetailsData) return;

        updatePraiseLayout(dynamicsDetailsData);
        boolean isThumbsUp = dynamicsDetailsData.isFollowed();
        // Both thumbs views carry the item, so onClick can hand it to the listener without a
        // field.
        mThumbsUpTextView.setTag(dynamicsDetailsData);
        mThumbsLayout.setTag(dynamicsDetailsData);
        // isFollowed drives the liked look: red text with the filled icon when true, theme black
        // with the outline icon otherwise.
        if (isThumbsUp) {
            mThumbsUpTextView.setTextColor(mColorRed);
            mThumbsUpTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.already_thumbs_up_icon, 0, 0, 0);
        } else {
            mThumbsUpTextView.setTextColor(mThemeBlackColor);
            mThumbsUpTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thumbs_up_icon, 0, 0, 0);
        }
    }

    private void updatePraiseLayout(DynamicsDetailsData dynamicsDetailsData) {
        int length = dynamicsDetailsData.getCredit_num();
        // The count comes from getCredit_num, not from the list size; a zero count shows
        // thumbFirstView in place of the avatar row.
        boolean zeroPraiseFlag = length == 0;
        ViewUtils.setViewVisibility(thumbFirstView, zeroPraiseFlag? View.VISIBLE: View.GONE);
        ViewUtils.setViewVisibility(mPraiseLayout, zeroPraiseFlag? View.GONE: View.VISIBLE);
        mThumbsUpTextView.setText(String.valueOf(length));

        final ArrayList<AuthorData> authorDataArrayList = dynamicsDetailsData.getCreditlist();

        // A null or empty list clears the avatars and returns before the tag and click listener
        // are set, so those from an earlier bind stay on mPraiseLayout.
        if (ListUtils.isEmpty(authorDataArrayList)) {
            mPraiseLayout.removeAllViews();
            return;
        }

        mPraiseLayout.setTag(authorDataArrayList);

        if (mPraiseLayout.getChildCount() > 0) {
            mPraiseLayout.removeAllViews();
        }

        int totalCount = authorDataArrayList.size();

        for (int i = 0; i < totalCount; i++) {
            AuthorData authorData = authorDataArrayList.get(i);

            if (null == authorData) continue;
            // add head avatar imageView

            LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
            // Inflated without a parent, the view has no layout params, so square params of
            // mSmallerAvatarSize are set on it explicitly.
            View view = layoutInflater.inflate(R.layout.thumbs_avatar_layout, null);

            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            mSmallerAvatarSize,
                            mSmallerAvatarSize);

            ImageView coverView = view.findViewById(R.id.avatar_cover_image);
            ImageView imageView = view.findViewById(R.id.avatar_image);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            ImageLoader.displayCircleImage(
                    mCtx,
                    StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatarx2"),
                    imageView,
                    mSmallerAvatarSize);

            layoutParams.rightMargin = mImageHorizontalMargin;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(layoutParams);

            // 点赞前6 要盖住最后一个
            if (i == 5 || (i == totalCount - 1)) {
                // The cover goes on the last avatar drawn, either index 5 or the final entry,
                // unless it is the only one: 10 likers cover index 5, 3 likers cover index 2, and
                // 1 liker shows no cover.
                if (i != 0) {
                    ViewUtils.setViewVisibility(coverView, View.VISIBLE);
                } else {
                    ViewUtils.setViewVisibility(coverView, View.GONE);
                }
            } else {
                ViewUtils.setViewVisibility(coverView, View.GONE);
            }

            mPraiseLayout.addView(view);

            // Stops after the sixth avatar, indices 0 to 5.
            if (5 == i) {
                break;
            }
        }

        // A View keeps only one click listener, so this replaces any listener set earlier on
        // mPraiseLayout and opens the list captured in this bind.
        mPraiseLayout.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                // to thumbs up users list
                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(activity, ThumbsUpUserListActivity.class);
                intent.putExtra("user_list", authorDataArrayList);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    @OnClick({R.id.dynamics_details_title_item_thumbs_up_textView, R.id.dynamics_details_title_item_praise_layout})
    public void onClick(View viewClick) {
        // Clicks for which mAntiShake.check() returns true are ignored before any tag is read.
        if (mAntiShake.check()) return;

        switch (viewClick.getId()) {
            case R.id.dynamics_details_title_item_praise_layout:
                // to thumbs up users list
                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(activity, ThumbsUpUserListActivity.class);
                // The praise layout's tag is the liker list set in updatePraiseLayout.
                intent.putExtra("user_list", (ArrayList<AuthorData>) viewClick.getTag());
                activity.startActivity(intent);
                break;
            case R.id.dynamics_details_title_item_thumbs_up_layout:
            case R.id.dynamics_details_title_item_thumbs_up_textView:
                // to thumbs up
                DynamicsDetailsData dynamicsDetailsData = (DynamicsDetailsData) viewClick.getTag();
                // The thumbs views' tag is the DynamicsDetailsData set in updateData, and the
                // listener is called only when both it and the data are non-null.
                if (null != mOnDynamicsDetailsItemClickListener && null != dynamicsDetailsData)
                    mOnDynamicsDetailsItemClickListener.onThumbsUpClick(dynamicsDetailsData);
                break;
            default:
                break;
        }

    }
}
