/*
 * Binds one RvLimoNewsData item into a feed card: author header with follow button, optional
 * location, circle or topic label, truncated highlighted content, and read, comment and thumbs-up
 * counts. updateData does the full bind and calls setItemInfo, which calls updataZanDes for the
 * thumbs-up area; updatePartData re-runs only updataZanDes when a payload of 1 arrives. Views
 * carry the item, or its author, as tags, so onClick reads the data from the clicked view instead
 * of from a field. A thumbs-up tap toggles the ShineButton, whose change callback adjusts the
 * count text and, 680 ms later, reports to the OnDynamicsItemClickListener. That listener is set
 * through setOnDynamicsItemClickListener.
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
import com.altalia.circle.activity.CircleDetailActivity;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.utils.FLogUtils;
import com.altalia.player.CoverVideoPlayer;
import com.altalia.response.ait.RvCmsDetailData;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.bean.AuthorData;
import com.altalia.ui.shinebuttonlib.ShineButton;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.telnono.lib.util.ImageUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * 接口返回数据的基本展示布局
 * 如：RV百科二级列表数据展示布局。
 */

public class RvCommonInfoViewHolder extends BaseViewHolder<RvLimoNewsData> {
    private static final String TAG = "RvCommonInfoViewHolder";
    @BindView(R.id.top_publish_time)
    TextView publishTime; // 时间位置下面的文字描述
    @BindView(R.id.top_user_head)
    ImageView userHead;
    @BindView(R.id.top_user_nickname)
    TextView userNickname;
    @BindView(R.id.top_user_follow_view)
    TextView userFollowView;
    @BindView(R.id.common_info_content_textView)
    TextView mContentTextView;
    @BindView(R.id.tv_topic_des)
    TextView mTopicDesTv;//来自何话题---
    @BindView(R.id.tv_what_circle_des)
    TextView mWhatCircleTv;//来自何房车圈---
    @BindView(R.id.standardGSYVideoPlayer)
    CoverVideoPlayer coverVideoPlayer;

    @BindView(R.id.bottom_info_view)
    View bottomInfoLayout; // 底部信息layout
    @BindView(R.id.bottom_repost_view)
    TextView repostView; // 底部转发按钮文字描述（阅读数|浏览数）
    @BindView(R.id.bottom_comment_view)
    TextView commentView; // 底部评论按钮文字描述
    @BindView(R.id.bottom_thumbed_imageView)
    View mBottomThumbedImage;//底部点赞的图片
    @BindView(R.id.bottom_thumbs_view)
    ShineButton thumbsView; // 底部点赞按钮图标
    @BindView(R.id.bottom_thumbs_number_view)
    TextView thumbsNumberView; // 底部点赞按钮文字描述
    @BindView(R.id.bottom_thumbs_layout)
    View mBottomThumbsLayout;//底部点赞layout
    @BindView(R.id.user_bottom_layout)
    View userBottomLayout;//旧底部布局，始终隐藏
    @BindView(R.id.user_top_view)
    View userTopView;//顶部用户信息布局，包括 头像、昵称、已关注、发布时间

    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;
    @BindString(R.string.top_comment_str)
    String topCommentStr;
    @BindString(R.string.more_content_str)
    String mMoreContentStr;
    @BindString(R.string.share_to_str)
    String repostStr;
    @BindString(R.string.comment_str)
    String commentStr;
    @BindDimen(R.dimen.text_size3)
            int mTextSize3;
    @BindDimen(R.dimen.text_size4)
            int mTextSize4;
    @BindColor(R.color.colorTransparent)
            int mTransparentColor;
    @BindColor(R.color.theme_black_color)
            int mThemeBlackColor;
    @BindColor(R.color.colorRed)
            int mColorRed;
    @BindView(R.id.common_info_location_viewStub)
    ViewStub mLocationViewStub;
    /**
     * Stays null until the first bound item has a location; after that the inflated view is kept,
     * so the ViewStub is inflated at most once per holder.
     */
    private TextView mLocationTextView;
    @BindView(R.id.normal_layout)//置顶和默认布局
            View mNormalView;//默认布局，主要头部位置
    @BindView(R.id.set_top_Layout)
    View mSetTopView;//置顶
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;//个人信息角标 如：飞仙号、飞翔号、达人、VTC管理员
    @BindView(R.id.essence_stickers_imageView)
    View mEssenceStickersImageView;//精华帖
    /**
     * Read again from each item in updateData; it chooses between the topic label (circle lists)
     * and the circle label (other lists) and gates the essence badge.
     */
    private boolean isCircleList;//是否圈子列表
    private boolean canLabelClick = true;//是否能点击标签
    private boolean canEllipsisContent;//是否需要省略内容
    /**
     * May be null; follow clicks and delayed thumbs-up reports are then dropped.
     */
    private OnDynamicsItemClickListener mOnDynamicsItemClickListener;
    /**
     * One instance guards every click target handled by onClick, so a fast second tap on any of
     * them is ignored.
     */
    private AntiShake mAntiShake = new AntiShake();

    public RvCommonInfoViewHolder(View itemView) {
        super(itemView);
        ViewGroup.MarginLayoutParams topParams = (ViewGroup.MarginLayoutParams) userTopView.getLayoutParams();
    }

    /**
     * 设置作者、阅读数、评论数、点赞等信息
     */
    private void setItemInfo(RvLimoNewsData rvLimoNewsData) {
        // Every field is read from the item up front, and each view in the header and bottom bar
        // is filled from these locals.
        String replyNum = rvLimoNewsData.getReplyNumStr();
        AuthorData author = rvLimoNewsData.getAuthor();
        String readNum = rvLimoNewsData.getReadNumStr();//阅读数量
        FLogUtils.e(TAG, "readNumStr===" + readNum);
        String publishTimStr = rvLimoNewsData.getPublish_time();
        if (author != null) {
            userHead.setTag(R.id.glide_tag_imageView, author);
            // A style query parameter is appended to the avatar URL before it is loaded as a
            // circular image.
            ImageUtil.setCircleImage(StringUtils.join(author.getAvatar(), "?x-oss-process=style/avatar"), userHead);
            String userName = author.getNickname();
            userNickname.setText(userName);
            //用户信息的角标
            ViewUtils.setRvUserInfo(author, mRvAuthorLabel);
        }
        // The read count goes into the repost view, not a share label.
        repostView.setText(readNum);
        // The whole item is stored so the follow case in onClick can cast the tag back to
        // RvLimoNewsData.
        userFollowView.setTag(rvLimoNewsData);
        // The follow button is hidden when there is no author or the author id equals the
        // logged-in user's id.
        if (author == null || TextUtils.equals(author.getId(), UserHelper.getInstance().getUserId())) {
            //作者是自己，不显示关注
            ViewUtils.setViewVisibility(userFollowView, View.GONE);
        } else {
            // Following in either direction hides the button; only an unfollowed author gets the
            // visible, selected button with the follow text.
            if (author.isFollowedEach()) {
                //互相已关注
                ViewUtils.setViewVisibility(userFollowView, View.GONE);
            } else if (author.isFollowed()) {
                //已关注
                ViewUtils.setViewVisibility(userFollowView, View.GONE);
            } else {
                //未关注 显示
                ViewUtils.setViewVisibility(userFollowView, View.VISIBLE);
                userFollowView.setSelected(true);
                userFollowView.setText(R.string.follow_str);
            }
        }
        publishTime.setText(publishTimStr);
        updataZanDes(rvLimoNewsData);
        // Only an exactly empty string falls back to the generic comment label; a value such as
        // "0" is shown as is.
        commentView.setText(TextUtils.equals(replyNum, "") ? commentStr : replyNum);
    }

    /**
     * 局部更新数据---
     * 刷新点赞UI
     */
    @Override
    public void updatePartData(List<Object> payloads, RvLimoNewsData itemData, int position) {
        super.updatePartData(payloads, itemData, position);
        for (Object item : payloads) {
            // 更新点赞描述
            if (1 == (int) item) {
                updataZanDes(itemData);
            }
        }
    }

    @Override
    public void updateData(RvLimoNewsData itemData, int position) {
        //在那个点保存一个重要的数据   这样点击那个位置 不用根据数据去匹对 方便快捷为单一数据服务
        mContentTextView.setTag(itemData);
        // The essence badge is only set in circle lists; in other lists its visibility is left
        // untouched.
        isCircleList = itemData.isCircleList();
        if (isCircleList) {
            ViewUtils.setViewVisibility(mEssenceStickersImageView, itemData.isEssence() ? View.VISIBLE : View.GONE);
        }
        //隐藏旧底部viewUI
        ViewUtils.setViewVisibility(userBottomLayout, View.GONE);
        // The adapter position is written into the item before the item is passed to setItemInfo
        // and captured by the listeners below.
        itemData.setPosition(position);
        setItemInfo(itemData);
        String content = itemData.getContent();//数据的内容
        String locationStr = itemData.getAddress();
        // A null or empty address, or the literal string "false", counts as no location.
        if (!TextUtils.isEmpty(locationStr) && !"false".equals(locationStr)) {
            //有位置
            FLogUtils.e(TAG, "定位---显示====" + locationStr);
            if (mLocationTextView == null) {
                mLocationViewStub.inflate();
                mLocationTextView = itemView.findViewById(R.id.common_location_textView);
            }
            ViewUtils.setViewVisibility(mLocationTextView, View.VISIBLE);
            mLocationTextView.setText(locationStr);
            mLocationTextView.setTag(itemData);
        } else {
            //无位置
            FLogUtils.e(TAG, "定位---不显示");
            // mLocationTextView is still null here if no item with a location has been bound to
            // this holder yet.
            ViewUtils.setViewVisibility(mLocationTextView, View.GONE);
        }
        //来自何房车圈
        if (!isCircleList && !TextUtils.isEmpty(itemData.getCircle_name())) {
            //显示这个数据发布所属的房车圈
            FLogUtils.e(TAG, "所属房车圈---显示=====" + itemData.getCircle_name());
            mWhatCircleTv.setVisibility(View.VISIBLE);
            mWhatCircleTv.setText("发自 " + itemData.getCircle_name() + "房车圈");
            mWhatCircleTv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View view) {
                    // The current activity comes from CustomerActivityManager, not from the item
                    // view's context.
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, CircleDetailActivity.class);
                    intent.putExtra("circle_id_extra", itemData.getCircle_id());
                    activity.startActivity(intent);
                }
            });
        } else {
            //不显示所属房车圈
            FLogUtils.e(TAG, "所属房车圈---不显示");
            mWhatCircleTv.setVisibility(View.GONE);
        }
        //来自数据的话题
        if (isCircleList && !TextUtils.isEmpty(itemData.getTopic_name())) {
            //显示这个数据发布的话题
            FLogUtils.e(TAG, "话题---显示====" + itemData.getTopic_name());
            mTopicDesTv.setVisibility(View.VISIBLE);
            mTopicDesTv.setText(itemData.getTopic_name());

            mTopicDesTv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View view) {
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    StringUtils.buildMapKeyObjValue(hashMap, "topic", itemData.getTopic_name());
                    MobclickAgent.onEventObject(activity, "click", hashMap);

                    HashMap<String, Object> hashMap1 = new HashMap<>();
                    StringUtils.buildMapKeyObjValue(hashMap1, "source", "详情");
                    MobclickAgent.onEventObject(activity, "click", hashMap1);
                    Intent intent = new Intent(activity, TopicDetailActivity.class);
                    intent.putExtra("topic_keywords_extra", itemData.getTopic_name());
                    activity.startActivity(intent);
                }
            });
        } else {
            //不显示话题
            FLogUtils.e(TAG, "话题---不显示");
            mTopicDesTv.setVisibility(View.GONE);
        }


        // Ellipsis is switched on for every bind, so the top layout is hidden and the normal
        // header shown before the content is measured.
        canEllipsisContent = true;
        ViewUtils.setViewVisibility(mSetTopView, View.GONE);
        ViewUtils.setViewVisibility(mNormalView, View.VISIBLE);
        boolean needEllipsis = false;//需要省略
        // Content of 115 characters or more is cut to its first 115 and formatted into the "more"
        // template, e.g. a 200-char text keeps chars 0–114; a text of exactly 115 chars also goes
        // through the template though nothing is cut.
        if (canEllipsisContent && content != null && content.length() >= 115) {
            needEllipsis = true;
            content = StringUtils.format(mMoreContentStr, content.substring(0, 115));
        }
        // After truncation the text can only be empty if the item's content was null or empty.
        if (TextUtils.isEmpty(content)) {//如果内容为空
            ViewUtils.setViewVisibility(mContentTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mContentTextView, View.VISIBLE);

            // The callback receives the tapped span text: text containing "@" is trimmed and has
            // "@" removed before opening user details by that name, e.g. " @abc " becomes "abc";
            // otherwise text containing "#" has every "#" removed and opens topic details, e.g.
            // "#camp#" becomes "camp".
            StringUtils.setTextHighLight(mCtx, mContentTextView, content, needEllipsis, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String str, int pos) {
                    if (str.contains("@")) {
                        str = str.trim();
                        str = str.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(str);
                    } else {
                        if (str.contains("#")) {
                            Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                            //点击的是标签
                            str = str.replace("#", "");
                            HashMap<String, Object> hashMap = new HashMap<>();
                            StringUtils.buildMapKeyObjValue(hashMap, "topic", str);
                            MobclickAgent.onEventObject(activity, "click", hashMap);

                            HashMap<String, Object> hashMap1 = new HashMap<>();
                            StringUtils.buildMapKeyObjValue(hashMap1, "source", "房车圈");
                            MobclickAgent.onEventObject(activity, "click", hashMap1);
                            Intent intent = new Intent(activity, TopicDetailActivity.class);
                            intent.putExtra("topic_keywords_extra", str.replace("#", ""));
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }
        // The bottom bar is shown on every bind, while the old bottom layout was hidden earlier in
        // this method.
        ViewUtils.setViewVisibility(bottomInfoLayout, View.VISIBLE);

        // The item view also carries the item as its tag.
        itemView.setTag(itemData);
    }

    @OnClick({R.id.top_user_follow_view, R.id.top_user_head, R.id.common_info_main_layout, R.id.common_info_content_textView})
    public void onClick(View v) {
        // check() returning true means the tap came too soon after the previous one and is
        // dropped.
        if (mAntiShake.check()) {
            //快速点击拦截
            return;
        }
        switch (v.getId()) {
            case R.id.common_info_content_textView:
            case R.id.common_info_main_layout:
                // 详情页
                RvLimoNewsData detailInfoData = (RvLimoNewsData) v.getTag();
                IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                // The detail type is copied only when the item has CMS detail; otherwise the jump
                // data keeps its default type, and only the id is always set.
                RvCmsDetailData detailDataCms = detailInfoData.getCms_detail();
                if (detailDataCms != null) {
                    homeInfoDetailsJumpData.type = detailDataCms.getType();
                }
                homeInfoDetailsJumpData.id = detailInfoData.getId();
                detailInfoData.getVideo_object();
                new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                break;
            case R.id.top_user_head:
                //用户头像
                AuthorData userInfo = (AuthorData) v.getTag(R.id.glide_tag_imageView);
                new IntentUtils().jumpUserDetailsPage(v, userInfo);
                break;
            case R.id.top_user_follow_view:
                //点击关注
                RvLimoNewsData itemData = (RvLimoNewsData) v.getTag();
                if (mOnDynamicsItemClickListener != null) {
                    // Following is delegated entirely to the listener with the item from the tag;
                    // no view state changes here.
                    mOnDynamicsItemClickListener.onFollowClick(itemData);
                }
                break;
        }
    }

    public void setOnDynamicsItemClickListener(OnDynamicsItemClickListener onDynamicsItemClickListener) {
        this.mOnDynamicsItemClickListener = onDynamicsItemClickListener;
    }

    /**
     * 是否可以点击标签
     */
    public void setCanLabelClick(boolean canLabelClick) {
        this.canLabelClick = canLabelClick;
    }

    /**
     * 是否需要截断
     */
    public void setCanEllipsisContent(boolean canEllipsisContent) {
        this.canEllipsisContent = canEllipsisContent;
    }

    /**
     * 设置点赞数量，用户点后数量变红，在取消点赞的时候数量变回来
     *
     * @param numTextView 需要修改数量的 TextView
     */
    private void setThumbsNumTextForAnimation(TextView numTextView) {
        // The tag holds the thumbs-up state from the last updataZanDes call, i.e. the state before
        // this toggle; true means the user is un-liking.
        Boolean zanState = (Boolean) numTextView.getTag();
        String thumbsNumStr = numTextView.getText().toString();
        // Un-liking turns the text black and decrements it, e.g. "12" becomes "11" and "1" becomes
        // the placeholder text; the placeholder itself or non-numeric text stays unchanged.
        if (zanState) {
            numTextView.setTextColor(mThemeBlackColor);
            if (!TextUtils.isEmpty(thumbsNumStr) && !thumbsNumStr.equals("赞")) {
                try {
                    int thumbsNum = Integer.parseInt(thumbsNumStr);
                    thumbsNum--;
                    if (0 == thumbsNum) {
                        numTextView.setText("赞");
                    } else {
                        numTextView.setText(String.valueOf(thumbsNum));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Liking turns the text red and increments it, e.g. "5" becomes "6" and the
            // placeholder becomes "1"; empty text only changes color.
            numTextView.setTextColor(mColorRed);
            if (TextUtils.isEmpty(thumbsNumStr)) {
                return; // 数据为空直接返回
            }
            if (thumbsNumStr.equals("赞")) { // 等于字符串 "赞"。
                numTextView.setText("1");
                return;
            }
            try {
                int thumbsNum = Integer.parseInt(thumbsNumStr);
                numTextView.setText(String.valueOf(++thumbsNum));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The thumbs-up state is read from the item's isFollowed(), and both click listeners are
     * replaced on each call so they capture this item.
     */
    private void updataZanDes(RvLimoNewsData data) {
        if (data == null) {
            return;
        }
        boolean state = data.isFollowed();//是否点赞
        String credit_num_str = data.getCreditNumStr();//点赞的数量值

        //设置点赞数量
        thumbsNumberView.setTag(state);
        thumbsView.setChecked(state);
        thumbsNumberView.setTextColor(state ? mColorRed : mThemeBlackColor);
        ViewUtils.setViewVisibility(mBottomThumbedImage, state ? View.VISIBLE : View.GONE);
        // The button and layout are re-enabled here because the animation-start callback below
        // disables them, and only this method turns them back on.
        thumbsView.setEnabled(true);
        mBottomThumbsLayout.setEnabled(true);
        mBottomThumbsLayout.setTag(state);
        mBottomThumbsLayout.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The layout's tag still holds the state from bind time, so a tap asks the button
                // for the opposite of that state.
                boolean zanState = (boolean) mBottomThumbsLayout.getTag();
                thumbsView.setChecked(!zanState, !zanState);
            }
        });
        thumbsView.setOnCheckStateChangeListener(new ShineButton.OnButtonStatusChangeListener() {
            @Override
            public void onAnimationStart(View view, boolean checkedState) {
                // Both targets stay disabled from animation start until the next full or partial
                // rebind calls this method again, blocking repeated toggles.
                thumbsView.setEnabled(false);
                mBottomThumbsLayout.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(View view, boolean checkedState) {

            }

            @Override
            public void onCheckedChanged(View view, boolean isChecked) {
                // The liked image follows the new checked state at once, and the count is adjusted
                // locally before the listener hears of it.
                ViewUtils.setViewVisibility(mBottomThumbedImage, isChecked ? View.VISIBLE : View.GONE);
                setThumbsNumTextForAnimation(thumbsNumberView);
                // The listener is told 680 ms after the change and receives the item captured when
                // this method ran.
                thumbsView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnDynamicsItemClickListener != null) {
                            mOnDynamicsItemClickListener.onThumbsUpClick(data);
                        }
                    }
                }, 680);
            }
        });
        // An empty count or "0" shows the thumbs-up label in black; any other count string is
        // shown with the color chosen from the state above.
        if (TextUtils.isEmpty(credit_num_str) || "0".equals(credit_num_str)) {
            thumbsNumberView.setTextColor(mThemeBlackColor);
            thumbsNumberView.setText(R.string.thumbs_up_str);
        } else {
            thumbsNumberView.setText(credit_num_str);
        }
    }
}
