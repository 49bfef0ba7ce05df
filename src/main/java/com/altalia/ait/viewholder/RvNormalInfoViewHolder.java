/*
 * Binds one community post (RvLimoNewsData) into a list row: a header with avatar, nickname, time
 * and follow button; the post text with tappable @user and #topic spans; an optional location line
 * inflated on demand; and a footer with repost, comment and like counts. updateData runs on every
 * bind and rewrites each view it handles. It also stores the item as a tag on the views whose
 * click handlers read it back, so those handlers take their data from the clicked view rather than
 * from holder state. A like changes the count text at once and reports to the
 * OnDynamicsItemClickListener 680 ms later. Header, content and main-area clicks go through
 * onClick, guarded by one AntiShake.
 */
package com.altalia.ait.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.bean.AuthorData;
import com.altalia.ui.shinebuttonlib.ShineButton;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.telnono.lib.util.ImageUtil;

/**
 * 社区图文ViewHolder
 */
public class RvNormalInfoViewHolder extends BaseViewHolder<RvLimoNewsData> {
    // ---------------------------top------------------------
    @BindView(R.id.user_top_view)
    View userTopView;
    @BindView(R.id.top_user_head)
    ImageView userHead;
    @BindView(R.id.top_user_nickname)
    TextView userNickname;
    @BindView(R.id.top_publish_time)
    TextView publishTime;
    @BindView(R.id.top_user_follow_view)
    TextView userFollowView;
    private boolean canLabelClick = true;

    /**
     * 内容
     */
    @BindView(R.id.common_info_content_textView)
    TextView mContentTextView;

    //---------------------AIT------------------
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;

    // ---------------------------bottom----------------------------
    @BindView(R.id.user_bottom_layout)
    View userBottomLayout;
    @BindView(R.id.bottom_info_view)
    View bottomInfoLayout;
    @BindView(R.id.bottom_repost_view)
    TextView repostView;
    @BindView(R.id.bottom_comment_view)
    TextView commentView;
    @BindView(R.id.bottom_thumbs_view)
    ShineButton thumbsView;
    @BindView(R.id.bottom_thumbed_imageView)
    View mBottomThumbedImage;
    @BindView(R.id.bottom_thumbs_number_view)
    TextView thumbsNumberView;

    // --------------------set top bottom---------------------------
    @BindView(R.id.set_top_Layout)
    View mSetTopView;
    @BindView(R.id.normal_layout)
    View mNormalView;
    /**
     * 地址ViewStub
     */
    @BindView(R.id.common_info_location_viewStub)
    ViewStub mLocationViewStub;
    /**
     * Null until the location stub is first inflated; each holder inflates the stub at most once,
     * and later binds only toggle this view's visibility.
     */
    private TextView mLocationTextView;

    /**
     * 加精 置顶贴纸
     */
    @BindView(R.id.essence_stickers_imageView)
    View mEssenceStickersImageView;

    @BindString(R.string.comment_str)
    String commentStr;
    @BindString(R.string.share_to_str)
    String repostStr;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;
    @BindColor(R.color.colorBlue2)
    int mLightBlueColor;

    @BindDimen(R.dimen.standard_small_margin)
    int viewSize12;
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;

    @BindString(R.string.more_content_str)
    String mMoreContentStr;

    /**
     * Set through setOnDynamicsItemClickListener; while it is null, a like still updates the row's
     * count text but nothing is reported.
     */
    private OnDynamicsItemClickListener mOnDynamicsItemClickListener;

    /**
     * One instance guards all three views routed through onClick, so its check applies across
     * them, not per view.
     */
    private AntiShake mAntiShake = new AntiShake();

    public RvNormalInfoViewHolder(View itemView) {
        // These margins read bound views and dimensions, so binding must be complete when super
        // returns; they are set once per holder, not on each bind.
        super(itemView);
        ((ViewGroup.MarginLayoutParams) bottomInfoLayout.getLayoutParams()).topMargin = viewSize12;
        ((ViewGroup.MarginLayoutParams) userTopView.getLayoutParams()).bottomMargin = viewSize12;
    }

    @Override
    public void updateData(final RvLimoNewsData rvLimoNewsData, int position) {
        ViewUtils.setViewVisibility(mEssenceStickersImageView, rvLimoNewsData.isEssence() ? View.VISIBLE : View.GONE);

        // Read back by onClick when the content text is tapped, to open this item's detail page.
        mContentTextView.setTag(rvLimoNewsData);
        ViewUtils.setViewVisibility(userBottomLayout, View.GONE);

        // Records the bound adapter position on the data object itself, so it travels with the
        // item passed to the like callback.
        rvLimoNewsData.setPosition(position);

        //------------地址逻辑-----------------
        String mAddress = rvLimoNewsData.getAddress();
        boolean isFollowed = rvLimoNewsData.isFollowed();
        // 点赞数量
        String creditStr = rvLimoNewsData.getCreditNumStr();

        String commentStr = rvLimoNewsData.getReplyNumStr();

        AuthorData authorData = rvLimoNewsData.getAuthor();

        String repostNumStr = rvLimoNewsData.getReadNumStr();
        String publishStr = rvLimoNewsData.getPublish_time();
        String mContent = rvLimoNewsData.getContent();

        //------------------话题逻辑------------------
        String topic_name = rvLimoNewsData.getTopic_name();
        if (!TextUtils.isEmpty(topic_name)) {
            // The topic is prepended as #name# and counts toward the 115-character limit below;
            // for example, topic "car" adds 5 characters.
            mContent = "#" + topic_name + "#" + mContent;
        }


        // An empty address and the literal string "false" both mean no location.
        if (TextUtils.isEmpty(mAddress) || "false".equals(mAddress)) {
            ViewUtils.setViewVisibility(mLocationTextView, View.GONE);
        } else {
            if (mLocationTextView == null) {
                // Inflating replaces the stub with its layout, so the text view is looked up from
                // itemView afterwards. Its right margin is set only here, as (DeviceUtils screen
                // measure minus two standard margins) / 3; for example, (1080 - 2*48) / 3 = 328
                // px.
                mLocationViewStub.inflate();
                mLocationTextView = itemView.findViewById(R.id.common_location_textView);
                ((ViewGroup.MarginLayoutParams) mLocationTextView.getLayoutParams()).rightMargin = (DeviceUtils.getScreenWidthAndHeight(mCtx, true) - viewSize16 * 2) / 3;
            }
            ViewUtils.setViewVisibility(mLocationTextView, View.VISIBLE);
            mLocationTextView.setText(mAddress);
            mLocationTextView.setTag(rvLimoNewsData);
            // A new debouncing listener is attached on each bind; it reads the item from the tag
            // set just above, so the map opens at this item's coordinates.
            mLocationTextView.setOnClickListener(new CommonInfoMyDebouncingOnClickListener());
        }

        // For this row the set-top view is always hidden and the normal view always shown.
        ViewUtils.setViewVisibility(mSetTopView, View.GONE);
        ViewUtils.setViewVisibility(mNormalView, View.VISIBLE);

        publishTime.setText(publishStr);
        userFollowView.setTag(rvLimoNewsData);
        // The like button also carries the item as its tag.
        thumbsView.setTag(rvLimoNewsData);

        // The follow button is hidden for the user's own posts and for authors already followed,
        // one-way or mutual. A missing author also hides it.
        if (authorData == null || TextUtils.equals(authorData.getId(), UserHelper.getInstance().getUserId())) {
            ViewUtils.setViewVisibility(userFollowView, View.GONE);
        } else if (authorData.isFollowedEach()) {
            ViewUtils.setViewVisibility(userFollowView, View.GONE);
        } else if (authorData.isFollowed()) {
            ViewUtils.setViewVisibility(userFollowView, View.GONE);
        } else {
            /**
             * 显示关注
             */
            ViewUtils.setViewVisibility(userFollowView, View.VISIBLE);
            userFollowView.setSelected(true);
            userFollowView.setText(R.string.follow_str);
        }
        //内容刷选

        boolean mShowResultContent = false;

        // Text of 115 characters or more, topic prefix included, is cut to its first 115
        // characters and formatted into mMoreContentStr, and true is passed on to
        // setTextHighLight. For example, 200 characters become the first 115 plus the more-content
        // wording, while 114 characters are shown as they are.
        if (mContent.length() >= 115) {
            mContent = StringUtils.format(mMoreContentStr, mContent.substring(0, 115));
            mShowResultContent = true;
        } else {
            mShowResultContent = false;
        }


        // This check runs after the cut, so the view is hidden only when there is no content and
        // no topic.
        if (TextUtils.isEmpty(mContent)) {
            ViewUtils.setViewVisibility(mContentTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mContentTextView, View.VISIBLE);

            StringUtils.setTextHighLight(mCtx, mContentTextView, mContent, mShowResultContent, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String text, int position) {
                    // Text with "@" is checked first, so a span holding both "@" and "#" opens a
                    // user page. The text is trimmed and every "@" stripped to give the user name;
                    // for example, " @abc" gives "abc".
                    if (text.contains("@")) {
                        text = text.trim();
                        String userName = text.replace("@", "");
                        IntentUtils mIntentUtils = new IntentUtils();
                        mIntentUtils.jumpUserDetailsPageFromAit(userName);
                    } else if (text.contains("#")) {//话题
                        // The topic page starts from whatever activity CustomerActivityManager
                        // reports as current, with every "#" removed from the keyword; for
                        // example, "#car#" becomes "car".
                        Activity mActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", text.replace("#", ""));
                        mActivity.startActivity(intent);
                    }
                }
            });
        }


        if (authorData != null) {
            // Stored under glide_tag_imageView so that the avatar branch of onClick can read the
            // author back.
            userHead.setTag(R.id.glide_tag_imageView, authorData);
            String avatar = authorData.getAvatar();
            // A fixed style query is appended to the avatar URL before it is loaded as a circle
            // image.
            avatar = StringUtils.join(avatar, "?x-oss-process=style/avatar");
            ImageUtil.setCircleImage(avatar, userHead);

            String nickName = authorData.getNickname();
            userNickname.setText(nickName);

            ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
        }

        repostView.setText(repostNumStr);

        // The tag holds the value from isFollowed at bind time; setThumbsNumTextForAnimation reads
        // it to decide whether a toggle decrements (true) or increments (false) the count.
        thumbsNumberView.setTag(isFollowed);

        thumbsView.setChecked(isFollowed);
        // Red when that value is true, black otherwise; the zero-count branch below forces black
        // again.
        thumbsNumberView.setTextColor(isFollowed ? mColorRed : mThemeBlackColor);
        ViewUtils.setViewVisibility(mBottomThumbedImage, isFollowed ? View.VISIBLE : View.GONE);


        // Re-enabled on each bind because onAnimationStart disables the button and nothing else in
        // this class enables it again.
        thumbsView.setEnabled(true);
        thumbsView.setOnCheckStateChangeListener(new ShineButton.OnButtonStatusChangeListener() {
            @Override
            public void onCheckedChanged(View v, boolean checked) {
                ViewUtils.setViewVisibility(mBottomThumbedImage, checked ? View.VISIBLE : View.GONE);
                setThumbsNumTextForAnimation(thumbsNumberView);
                // The callback runs 680 ms after the change, posted on the button, with the item
                // captured at bind time; the local text change above happens first.
                thumbsView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnDynamicsItemClickListener != null) {
                            mOnDynamicsItemClickListener.onThumbsUpClick(rvLimoNewsData);
                        }
                    }
                }, 680);
            }

            @Override
            public void onAnimationStart(View v, boolean checked) {
                thumbsView.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(View v, boolean checked) {
            }
        });


        // An empty or "0" count shows the thumbs_up_str label in black instead of a number, even
        // when the line above set the text red.
        if (TextUtils.isEmpty(creditStr.trim()) || "0".equals(creditStr)) {
            thumbsNumberView.setTextColor(mThemeBlackColor);
            thumbsNumberView.setText(R.string.thumbs_up_str);
        } else {
            thumbsNumberView.setText(creditStr);
        }
        // The local commentStr shadows the field. An empty reply count falls back to the field's
        // resource string, while a null count is passed through as it is.
        commentView.setText(TextUtils.equals(commentStr, "") ? this.commentStr : commentStr);
        rvLimoNewsData.getStatus();
        // On each bind the footer is shown and the normal layout's margins are reset to zero.
        ViewUtils.setViewVisibility(bottomInfoLayout, View.VISIBLE);
        ((ViewGroup.MarginLayoutParams) (mNormalView.getLayoutParams())).setMargins(0, 0, 0, 0);


        // The whole row also carries the item as its tag.
        itemView.setTag(rvLimoNewsData);
    }

    /**
     * Static and stateless: it takes the item from the clicked view's tag, so one class serves
     * every row. Latitude and longitude are passed as strings made by String.valueOf.
     */
    private static class CommonInfoMyDebouncingOnClickListener extends MyDebouncingOnClickListener {
        @Override
        public void doClick(View view) {
            RvLimoNewsData data = (RvLimoNewsData) view.getTag();
            IntentUtils.JumpMapData mJumpMapData = new IntentUtils.JumpMapData();
            mJumpMapData.lat = String.valueOf(data.getLat());
            mJumpMapData.lng = String.valueOf(data.getLon());
            mJumpMapData.address = data.getAddress();
            new IntentUtils().jumpMap(mJumpMapData);
        }
    }


    @OnClick({R.id.common_info_main_layout, R.id.common_info_content_textView, R.id.top_user_head})
    public void onClick(View view) {
        // When AntiShake.check() returns true, the click is ignored entirely.
        if (mAntiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_user_head:
                // Reads the author stored under glide_tag_imageView at bind time.
                AuthorData data = (AuthorData) view.getTag(R.id.glide_tag_imageView);
                IntentUtils mIntentUtils = new IntentUtils();
                mIntentUtils.jumpUserDetailsPage(view, data);
                break;
            // 主布局与内容点击同样进入详情
            case R.id.common_info_main_layout:
            case R.id.common_info_content_textView:
                // The main area and the content both open the detail page for the item in the
                // clicked view's tag, passing only its id.
                RvLimoNewsData tag = (RvLimoNewsData) view.getTag();
                IntentUtils.HomeInfoDetailsJumpData mHomeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                mHomeInfoDetailsJumpData.id = tag.getId();
                new IntentUtils().jumpHomeInfoDetails(mHomeInfoDetailsJumpData);
                break;
        }
    }

    public void setOnDynamicsItemClickListener(OnDynamicsItemClickListener mOnDynamicsItemClickListener) {
        this.mOnDynamicsItemClickListener = mOnDynamicsItemClickListener;
    }

    /**
     * 设置点赞数量
     */
    private void setThumbsNumTextForAnimation(TextView textView) {
        // The tag must be the Boolean stored at bind time. True with "5" gives "4", true with "1"
        // gives the literal zero label, false with that label gives "1", and false with "12" gives
        // "13".
        boolean isDraw = (boolean) textView.getTag();
        String thumsNumerStr = textView.getText().toString();
        if (isDraw) {// 没点赞
            textView.setTextColor(mThemeBlackColor);
            // Empty text keeps its content and only the colour changes; text that does not parse
            // as an int is logged and left unchanged.
            if (TextUtils.isEmpty(thumsNumerStr)) {
            } else if (thumsNumerStr.equals("赞")) {

            } else {
                try {
                    int count = Integer.parseInt(thumsNumerStr);
                    --count;
                    if (count != 0) {
                        textView.setText(String.valueOf(count));
                    } else {
                        textView.setText("赞");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            textView.setTextColor(mColorRed);
            if (TextUtils.isEmpty(thumsNumerStr)) {
            } else if (thumsNumerStr.equals("赞")) {
                textView.setText("1");
            } else {
                try {
                    int count = Integer.parseInt(thumsNumerStr);
                    textView.setText(String.valueOf(++count));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
