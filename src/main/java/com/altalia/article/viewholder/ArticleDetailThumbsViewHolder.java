/*
 * Shows an article's thumbs-up section in a detail list: the like count, red or black styling for
 * whether it is liked, and a row of up to six liker avatars. updateData runs on each bind and
 * calls updatePraiseLayout for the count and the avatars. Taps on the count text or its layout
 * reach onClick, which reads the data item back from the view tag and hands its bean to the
 * listener. A tap on the avatar row opens ThumbsUpUserListActivity with the liker list. The
 * constructor reads bound view fields right after super(itemView), so they must already be set
 * when that call returns.
 */
package com.altalia.article.viewholder;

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
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.article.detail.ArticleDetailContentData;
import com.altalia.response.bean.AuthorData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

public class ArticleDetailThumbsViewHolder extends BaseViewHolder<ArticleDetailContentData> {
    private OnDynamicsDetailsItemClickListener detailsItemClickListener;
    /**
     * Throttles repeated taps. When check() reports true, onClick drops the tap.
     */
    private AntiShake mAntiShake = new AntiShake();
    private Context mCtx;

    @BindView(R.id.dynamics_details_title_item_thumbs_up_layout)
    View mThumbsLayout;

    @BindView(R.id.dynamics_details_title_item_thumbs_up_textView)
    TextView mThumbsUpTextView;

    @BindView(R.id.dynamics_details_title_item_praise_layout)
    LinearLayout mPraiseLayout;

    @BindView(R.id.dynamics_details_title_item_line_view)
    View lineView;

    @BindView(R.id.thumb_first_view)
    View thumbFirstView;

    @BindView(R.id.detail_comment_layout)
    View detailCommentLayout;

    @BindView(R.id.dynamics_details_title_comment_title_textView)
    TextView mCommentTitleTextView;

    @BindView(R.id.dynamics_details_title_comment_line_view)
    View mLineView;

    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;

    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindDimen(R.dimen.loading_view_small_size)
    int mSmallerAvatarSize;
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;

    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;

    @BindDimen(R.dimen.standard_micro_margin)
    int mImageHorizontalMargin;

    @BindString(R.string.comment_title_str)
    String mCommentTitleStr;

    /**
     * measure(0, 0) uses an unspecified measure spec, so the title reports its natural height
     * before any layout pass. The divider is that height minus twice the font descent at
     * mTextSize3. For example, 60 px measured and an 8 px descent give a 44 px line.
     */
    public ArticleDetailThumbsViewHolder(View itemView, OnDynamicsDetailsItemClickListener clickListener) {
        super(itemView);
        this.mCtx = itemView.getContext();
        this.detailsItemClickListener = clickListener;
        this.mCommentTitleTextView.measure(0, 0);
        mLineView.getLayoutParams().height = mCommentTitleTextView.getMeasuredHeight() - ViewUtils.getFontDescent(mTextSize3) * 2;
    }

    /**
     * Null data or a null bean returns early. A recycled holder then keeps whatever the previous
     * bind showed. The avatar row is updated first, then the comment block is hidden, then the
     * like state is styled.
     */
    @Override
    public void updateData(ArticleDetailContentData articleDetailContentData, int position) {
        super.updateData(articleDetailContentData, position);
        if (articleDetailContentData == null) {
            return;
        }
        ArticleDetailBean articleDetailBean = articleDetailContentData.articleDetailBean;
        if (articleDetailBean == null) {
            return;
        }

        articleDetailBean.getStatus();
        updatePraiseLayout(articleDetailBean);

        ViewUtils.setViewVisibility(detailCommentLayout, View.GONE);// 隐藏评论UI

        // isFollowed() alone decides the liked styling: red text with the filled icon, or theme
        // black with the outline icon.
        boolean thumbs = articleDetailBean.isFollowed();
        //点赞
        mThumbsUpTextView.setTag(articleDetailContentData);
        mThumbsLayout.setTag(articleDetailContentData);
        if (thumbs) {// 已点赞
            mThumbsUpTextView.setTextColor(mColorRed);
            mThumbsUpTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.already_thumbs_up_icon, 0, 0, 0);
        } else {// 还未点赞
            mThumbsUpTextView.setTextColor(mThemeBlackColor);
            mThumbsUpTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thumbs_up_icon, 0, 0, 0);
        }
        ViewUtils.setViewVisibility(lineView, View.GONE);// 隐藏点赞与评论之间的分割线
    }

    /**
     * With a count of 0, only the placeholder view shows and the avatar row is hidden. The count
     * text is set in every case. An empty or missing liker list clears the row and returns before
     * any click listener is attached.
     */
    private void updatePraiseLayout(final ArticleDetailBean articleDetailBean) {
        // 是否没有点赞
        final int credit_num = articleDetailBean.getCredit_num();// 被赞的数量
        boolean isSepecial = credit_num == 0;

        ViewUtils.setViewVisibility(thumbFirstView, isSepecial ? View.VISIBLE : View.GONE);// 没有点赞只显示一个占位View
        ViewUtils.setViewVisibility(mPraiseLayout, isSepecial ? View.GONE : View.VISIBLE);// 没有点赞隐藏整个布局

        //用户点赞的数量
        mThumbsUpTextView.setText(String.valueOf(credit_num));

        final ArrayList<AuthorData> authorDataArrayList = articleDetailBean.getCreditlist();
        if (ListUtils.isEmpty(authorDataArrayList)) {
            mPraiseLayout.removeAllViews();
            return;
        }
        mPraiseLayout.setTag(authorDataArrayList);
        // Clears avatars from an earlier bind, so a recycled holder does not add new ones after
        // the old ones.
        if (mPraiseLayout.getChildCount() > 0) {
            mPraiseLayout.removeAllViews();
        }

        int listSize = authorDataArrayList.size();
        for (int i = 0; i < listSize; i++) {
            AuthorData authorData = authorDataArrayList.get(i);
            if (authorData == null) continue;
            // The view is inflated without a parent, so its size, margin and gravity are set
            // explicitly below.
            View praiseView = LayoutInflater.from(mCtx).inflate(R.layout.thumbs_avatar_layout, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mSmallerAvatarSize, mSmallerAvatarSize);

            ImageView mAvatarCoverImage = praiseView.findViewById(R.id.avatar_cover_image);
            ImageView mAvatarImage = praiseView.findViewById(R.id.avatar_image);
            mAvatarImage.setScaleType(ImageView.ScaleType.FIT_XY);

            // Appends the fixed style suffix to each avatar URL and loads it as a circle at the
            // small avatar size.
            ImageLoader.displayCircleImage(mCtx, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatarx2"), mAvatarImage, mSmallerAvatarSize);

            layoutParams.rightMargin = mImageHorizontalMargin;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            praiseView.setLayoutParams(layoutParams);
            // The cover overlay goes on the last avatar shown: index 5 in a long list, or the
            // final index in a shorter one, but never on a lone first avatar. With 3 likers the
            // cover is on index 2; with 10 it is on index 5; with 1 there is none. Null entries
            // are skipped but still use up an index.
            if (((i == 5) || ((i == listSize - 1))) && i != 0) {
                ViewUtils.setViewVisibility(mAvatarCoverImage, View.VISIBLE);
            } else {
                ViewUtils.setViewVisibility(mAvatarCoverImage, View.GONE);
            }
            mPraiseLayout.addView(praiseView);
            // Stops after the sixth avatar (index 5), so at most six are added.
            if (5 == i) {
                break;
            }
        }
        // 点击头像区域打开点赞用户列表
        mPraiseLayout.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(currentActivity, ThumbsUpUserListActivity.class);
                intent.putExtra("user_list", authorDataArrayList);
                currentActivity.startActivity(intent);
            }
        });
    }

    /**
     * Handles taps from the count text and its layout. The tap is dropped when AntiShake fires,
     * when no listener is set, or when the tag holds no bean.
     */
    @OnClick({R.id.dynamics_details_title_item_thumbs_up_textView, R.id.dynamics_details_title_item_thumbs_up_layout})
    public void onClick(View view) {
        if (mAntiShake.check()) return;
        int id = view.getId();
        switch (id) {
            case R.id.dynamics_details_title_item_thumbs_up_layout:
            case R.id.dynamics_details_title_item_thumbs_up_textView:
                if (detailsItemClickListener == null) {
                    return;
                }
                // The tag is set only by updateData after its null checks. Before the first
                // successful bind it is null, and the tap is ignored.
                ArticleDetailContentData articleDetailData = (ArticleDetailContentData) view.getTag();
                if (articleDetailData == null || articleDetailData.articleDetailBean == null) {
                    return;
                }
                detailsItemClickListener.onThumbsUpClick(articleDetailData.articleDetailBean);
                break;
            case R.id.dynamics_details_title_item_praise_layout:
                Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(currentActivity, ThumbsUpUserListActivity.class);
                ArrayList<AuthorData> userList = (ArrayList<AuthorData>) view.getTag();
                intent.putExtra("user_list", userList);
                currentActivity.startActivity(intent);
                break;
        }
    }
}
