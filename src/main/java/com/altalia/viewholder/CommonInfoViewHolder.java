/*
 * Binds one feed item (CommonInfoData) into a list row and routes taps on it to detail, topic,
 * circle, user or map screens. updateData reads whichever of dynamicsData or dynamicsNewData is
 * present, then chooses between a pinned layout and a normal layout. It stores the item as a tag
 * on the clickable views so that onClick and the listeners can read it back later. updatePartData
 * refreshes only the like area. Like state is mirrored across two ShineButtons and their count
 * labels, and the host hears of a like through OnDynamicsItemClickListener. Tapping a video item
 * registers a LiveEventBus observer so playback can resume at the position the detail screen
 * reports.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.ui.BaseActivity;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.circle.activity.CircleDetailActivity;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.home.rv.camper.HomeInfoVideoDetailsActivity;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.utils.BeanConvertUtils;
import com.altalia.other.utils.FLogUtils;
import com.altalia.player.CoverVideoPlayer;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.shinebuttonlib.ShineButton;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.VideoPlayUtil;
import com.altalia.utils.ViewUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.telnono.lib.util.ImageUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonInfoViewHolder extends BaseViewHolder<CommonInfoData> implements View.OnClickListener {

    /**
     * Payload value recognised by updatePartData; it refreshes only the like views and leaves the
     * rest of the row as bound.
     */
    public static final int CLICK_ZAN_PAYLOAD = 1;
    private static final String TAG = "CommonInfoViewHolder";
    @BindView(R.id.common_info_content_layout)
    View mContentLayout;
    @BindView(R.id.common_info_content_textView)
    TextView mContentTextView;
    @BindView(R.id.common_info_location_viewStub)
    ViewStub mLocationViewStub;
    /**
     * Passed to VideoPlayUtil.prepareDetail when a video item opens its details. The LiveEventBus
     * observer in onClick later seeks it to the returned position and restarts it.
     */
    @BindView(R.id.standardGSYVideoPlayer)
    CoverVideoPlayer coverVideoPlayer;
    @BindView(R.id.common_new_bigger_line_view)
    View mCommonBiggerLineView;
    @BindView(R.id.common_new_small_line_view)
    View mCommonSmallLineView;

    /**
     * 置顶的
     */
    @BindView(R.id.set_top_Layout)
    View mSetTopView;
    /**
     * Also looked up again inside mSetTopView on each pinned bind, which replaces the bound
     * reference.
     */
    @BindView(R.id.top_title_text)
    TextView topTitleText;
    @BindView(R.id.top_nickname)
    TextView topNickName;
    @BindView(R.id.top_comment_num)
    TextView topCommentNum;
    /**
     * Shown instead of the reply count only when replyNumStr is exactly the empty string.
     */
    @BindString(R.string.comment_str)
    String commentStr;
    /**
     * Format string with one placeholder, which receives the reply count or "0" for the pinned
     * layout.
     */
    @BindString(R.string.top_comment_str)
    String topCommentStr;


    /**
     * 正常的( isSetTop = false；)
     */
    @BindView(R.id.normal_layout)
    View mNormalView;
    @BindView(R.id.user_top_view)
    View userTopView;
    //顶部
    @BindView(R.id.top_user_head)
    ImageView topUserHead;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.top_user_nickname)
    TextView topUserNickname;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindView(R.id.tv_topic_des)
    TextView mTopicDesTv;
    @BindView(R.id.tv_what_circle_des)
    TextView mWhatCircleTv;
    @BindView(R.id.top_publish_time)
    TextView topPublishTime;
    @BindView(R.id.top_user_follow_view)
    TextView userFollowView;
    @BindView(R.id.bottom_info_view)
    View bottomInfoView;
    @BindView(R.id.news_bottom_info_view)
    TextView newsBottomInfoView;
    @BindView(R.id.user_bottom_layout)
    View userBottomLayout;
    //中部
    @BindView(R.id.repost_view)
    TextView repostView;
    @BindView(R.id.comment_view)
    TextView commentView;

    //底部
    @BindView(R.id.bottom_repost_view)
    TextView bottomRepostView;
    @BindView(R.id.bottom_comment_view)
    TextView bottomCommentView;
    @BindView(R.id.thumbed_imageView)
    View thumbedImage;
    @BindView(R.id.bottom_thumbed_imageView)
    View bottomThumbedImage;
    @BindView(R.id.thumbs_view)
    ShineButton thumbsView;
    @BindView(R.id.bottom_thumbs_view)
    ShineButton bottomThumbsView;
    @BindView(R.id.thumbs_number_view)
    TextView thumbsNumberView;
    @BindView(R.id.bottom_thumbs_number_view)
    TextView bottomThumbsNumberView;


    /**
     * Red marks a liked count and theme black marks an unliked one; updataZanDes and the like
     * animation switch between them.
     */
    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.colorBlue2)
    int mLightBlueColor;
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;

    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mStandardSmallMargin;

    /**
     * Set only from dynamicsData in updateData. When false the "from circle" label can show, and
     * when true the topic label can show instead.
     */
    private boolean isCircleList;


    /**
     * Reset to false on every bind and set only from dynamicsNewData.isSticked(). It selects the
     * pinned layout, and in onClick it keeps pinned video items off the video-transition path.
     */
    private boolean isSetTop;

    @BindString(R.string.share_to_str)
    String repostStr;
    /**
     * Tap target for the bottom like button; its Boolean tag holds the like state as of the last
     * updataZanDes call.
     */
    @BindView(R.id.bottom_thumbs_layout)
    View mBottomThumbsLayout;

    /**
     * Format string that receives the first 115 characters when content is cut short.
     */
    @BindString(R.string.more_content_str)
    String mMoreContentStr;
    /**
     * Shared by both ShineButtons. A change on either one shows or hides both liked icons and
     * adjusts both count labels. The host callback is posted 680 ms later on bottomThumbsView, and
     * it receives the button's tag, which updataZanDes sets to the CommonInfoData.
     */
    private final ShineButton.OnButtonStatusChangeListener thumbsClickListener = new ShineButton.OnButtonStatusChangeListener() {
        @Override
        public void onCheckedChanged(View view, boolean checked) {
            ViewUtils.setViewVisibility(thumbedImage, checked ? View.VISIBLE : View.GONE);
            ViewUtils.setViewVisibility(bottomThumbedImage, checked ? View.VISIBLE : View.GONE);
            // The label tags still hold the state from before the click, so a like arriving here
            // with tag false increments the count, and an unlike with tag true decrements it.
            setThumbsNumTextForAnimation(thumbsNumberView);
            setThumbsNumTextForAnimation(bottomThumbsNumberView);
            bottomThumbsView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CommonInfoViewHolder.this.mOnDynamicsItemClickListener != null) {
                        CommonInfoViewHolder.this.mOnDynamicsItemClickListener.onThumbsUpClick(view.getTag());
                    }
                }
            }, 680);
        }

        @Override
        public void onAnimationStart(View view, boolean checked) {
            // Disables both buttons and the bottom tap layout as soon as the animation starts, so
            // further taps are ignored. Within this class, only the next updataZanDes call turns
            // them back on.
            thumbsView.setEnabled(false);
            bottomThumbsView.setEnabled(false);
            mBottomThumbsLayout.setEnabled(false);
        }

        @Override
        public void onAnimationEnd(View view, boolean checked) {
        }
    };

    /**
     * onClick returns early whenever check() reports a repeated tap.
     */
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Overwritten on each bind and read at click time by the listeners created in updateData, so a
     * tap always uses the values from this holder's latest bind.
     */
    private String mCircleName, mCircleId, mTopicName;

    /**
     * Both ShineButtons are initialised with whatever activity CustomerActivityManager reports as
     * current when the holder is built.
     */
    public CommonInfoViewHolder(View itemView) {
        super(itemView);
        thumbsView.init(CustomerActivityManager.getInstance().getCurrentActivity());
        bottomThumbsView.init(CustomerActivityManager.getInstance().getCurrentActivity());
        mCommonInfoMyDebouncingOnClickListener = new CommonInfoMyDebouncingOnClickListener();
    }


    /**
     * isFormCircle is only written to the log in updateData and does not change the binding.
     */
    public CommonInfoViewHolder(View itemView, boolean isFormCircle) {
        super(itemView);
        this.isFormCircle = isFormCircle;
        thumbsView.init(CustomerActivityManager.getInstance().getCurrentActivity());
        bottomThumbsView.init(CustomerActivityManager.getInstance().getCurrentActivity());
        mCommonInfoMyDebouncingOnClickListener = new CommonInfoMyDebouncingOnClickListener();
    }

    /**
     * Shows the bigger separator and hides the small one.
     */
    public void showBiggerLine() {
        mCommonBiggerLineView.setVisibility(View.VISIBLE);
        mCommonSmallLineView.setVisibility(View.GONE);
    }


    public void showSmallLine() {
        mCommonBiggerLineView.setVisibility(View.VISIBLE);
        mCommonSmallLineView.setVisibility(View.GONE);
    }

    public void showOrHiddenBiggerAndSmallLine() {
        showBiggerLine();
    }

    /**
     * Clears per-bind state first: it hides the user top view and author label and resets
     * isSetTop. It then copies fields from the present data source and shows or hides the circle,
     * location and topic labels. Last, it fills either the pinned or the normal layout.
     */
    @Override
    public void updateData(CommonInfoData commonInfoData, int position) {
        FLogUtils.e(TAG, "====原始位置====position===="+position);
        FLogUtils.e(TAG, "====来源于====房车圈===="+isFormCircle);
        // These tags let onClick cast v.getTag() back to CommonInfoData for the content, title and
        // pinned-area taps.
        mContentTextView.setTag(commonInfoData);
        topTitleText.setTag(commonInfoData);
        mSetTopView.setTag(commonInfoData);
        // Writes the adapter position into the item itself, so code holding the item can find its
        // row.
        commonInfoData.position = position;
        ViewUtils.setViewVisibility(userTopView, View.GONE);
        ViewUtils.setViewVisibility(mRvAuthorLabel, View.GONE);
        isSetTop = false;

        String publish_time;
        String content;
        AuthorData author;
        String readNumStr;
        String replyNumStr;


        // dynamicsData items are "feed" items: their content gets clickable @ and # highlights,
        // and they show the user header instead of the bottom user layout.
        if (commonInfoData.dynamicsData != null) {
            FLogUtils.e(TAG, "----在房车圈里面----");
            isFeed = true;

            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            ViewUtils.setViewVisibility(userTopView, View.VISIBLE);
            ViewUtils.setViewVisibility(userBottomLayout, View.GONE);
            // A status of true shows the bottom info bar and the bigger separator. A status of
            // false only hides the bigger separator.
            if (dynamicsData.getStatus()) {
                ViewUtils.setViewVisibility(bottomInfoView, View.VISIBLE);
                showBiggerLine();
            } else {
                ViewUtils.setViewVisibility(mCommonBiggerLineView, View.GONE);
            }
            publish_time = dynamicsData.getPublish_time();
            isCircleList = dynamicsData.isCircleList();
            // Falls back to publish_date when publish_time is null or empty.
            if(TextUtils.isEmpty(publish_time)){
                publish_time = dynamicsData.getPublish_date();
            }
            content = dynamicsData.getContent();
            dynamicsData.getTopic_name();
            author = dynamicsData.getAuthor();

            readNumStr = dynamicsData.getReadNumStr(false);
            replyNumStr = dynamicsData.getReplyNumStr(false);

            mCircleName = dynamicsData.getCircle_name();
            mCircleId = dynamicsData.getCircle_id();
            mAddress = dynamicsData.getAddress();
            mTopicName = dynamicsData.getTopic_name();
            // Forces truncation on, overriding setCanEllipsisContent. Since only that setter
            // clears it, it stays on for later binds of this holder.
            canEllipsisContent = true;
        } else if (commonInfoData.dynamicsNewData != null) {
            FLogUtils.e(TAG, "----不在房车666圈里面----");
            showSmallLine();
            isFeed = false;
            ViewUtils.setViewVisibility(bottomInfoView, View.GONE);
            ViewUtils.setViewVisibility(userBottomLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(mLocationTextView, View.GONE);
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            publish_time = dynamicsNewData.getCreated_at();
            isSetTop = dynamicsNewData.isSticked();
            content = dynamicsNewData.getTitle();
            author = dynamicsNewData.getUser();
            readNumStr = dynamicsNewData.getReadNumStr(false);
            replyNumStr = dynamicsNewData.getReplyNumStr(false);
            mCircleName = dynamicsNewData.getCircle_name();
            mCircleId = dynamicsNewData.getCircle_id();
            mAddress = dynamicsNewData.getAddress();
            mTopicName = dynamicsNewData.getTopic_name();
        } else {
            publish_time = null;
            replyNumStr = null;
            readNumStr = null;
            content = null;
            author = null;
        }

        // The "from circle" label appears only outside circle lists and only when a circle name
        // exists. Its click opens CircleDetailActivity with mCircleId as read at tap time.
        if (!isCircleList && !TextUtils.isEmpty(mCircleName)) {
            FLogUtils.e(TAG, "所属圈-----显示=====" + mCircleName+"====position===="+position);
            mWhatCircleTv.setVisibility(View.VISIBLE);
            mWhatCircleTv.setText("发自 " + mCircleName + "房车圈");
            mWhatCircleTv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, CircleDetailActivity.class);
                    intent.putExtra("circle_id_extra", mCircleId);
                    activity.startActivity(intent);
                }
            });
        } else {
            FLogUtils.e(TAG, "所属圈-----不显示");
            mWhatCircleTv.setVisibility(View.GONE);
        }

        // The address is shown unless it is empty or the literal text "false".
        if (!TextUtils.isEmpty(mAddress) && !"false".equals(mAddress)) {
            FLogUtils.e(TAG, "定位-----显示");
            // A ViewStub can be inflated only once, so the stub is inflated on the first address
            // and the resulting TextView is kept in mLocationTextView for reuse.
            if (null == mLocationTextView) {
                mLocationViewStub.inflate();
                mLocationTextView = itemView.findViewById(R.id.common_location_textView);
            }
            ViewUtils.setViewVisibility(mLocationTextView, View.VISIBLE);
            mLocationTextView.setText(mAddress);
            // The tag carries whichever data object is present, preferring dynamicsData.
            mLocationTextView.setTag(commonInfoData.dynamicsData == null ? commonInfoData.dynamicsNewData : commonInfoData.dynamicsData);
        } else {
            ViewUtils.setViewVisibility(mLocationTextView, View.GONE);
            FLogUtils.e(TAG, "定位-----不显示");
        }

        // The topic label shows only inside circle lists. A tap logs two Umeng "click" events, one
        // with the topic and one with source "详情", then opens TopicDetailActivity with the topic
        // as its keyword.
        if (isCircleList && !TextUtils.isEmpty(mTopicName)) {
            FLogUtils.e(TAG, "话题---显示====" + mTopicName);
            mTopicDesTv.setVisibility(View.VISIBLE);
            mTopicDesTv.setText("" + mTopicName);
            mTopicDesTv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {

                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    HashMap<String, Object> map = new HashMap<>();
                    StringUtils.buildMapKeyObjValue(map, "topic", mTopicName);
                    MobclickAgent.onEventObject(activity, "click", map);
                    HashMap<String, Object> map2 = new HashMap<>();
                    StringUtils.buildMapKeyObjValue(map2, "source", "详情");
                    MobclickAgent.onEventObject(activity, "click", map2);

                    Intent intent = new Intent(activity, TopicDetailActivity.class);
                    intent.putExtra("topic_keywords_extra", mTopicName);
                    activity.startActivity(intent);
                }
            });
        } else {
            FLogUtils.e(TAG, "话题---不显示");
            mTopicDesTv.setVisibility(View.GONE);
        }

        // The pinned layout replaces the normal one and hides the bigger separator. Only the
        // title, nickname and reply count are filled.
        if (isSetTop) {
            ViewUtils.setViewVisibility(mSetTopView, View.VISIBLE);
            ViewUtils.setViewVisibility(mNormalView, View.GONE);
            ViewUtils.setViewVisibility(mCommonBiggerLineView, View.GONE);
            boolean needMore = false;
            // Example: with truncation on, 200-character content becomes its first 115 characters
            // passed through mMoreContentStr, and needMore becomes true. 114 characters stay
            // unchanged.
            if (canEllipsisContent && content != null && content.length() >= 115) {
                needMore = true;
                content = StringUtils.format(mMoreContentStr, content.substring(0, 115));
            }
            topTitleText = mSetTopView.findViewById(R.id.top_title_text);
            topNickName = mSetTopView.findViewById(R.id.top_nickname);
            topCommentNum = mSetTopView.findViewById(R.id.top_comment_num);

            topTitleText.setTag(commonInfoData);
            // Set here in addition to the @OnClick binding so that the title found again in the
            // pinned layout still opens the details.
            topTitleText.setOnClickListener(this::onClick);

            setContentClickDes(isFeed, content, topTitleText, needMore);
            if (author != null) {
                //获取名字
                String nickname = author.getNickname();
                topNickName.setText(nickname);
            }
            // An empty or null reply count is shown as "0".
            topCommentNum.setText(String.format(topCommentStr, TextUtils.isEmpty(replyNumStr) ? "0" : replyNumStr));
        } else {
            ViewUtils.setViewVisibility(mSetTopView, View.GONE);
            ViewUtils.setViewVisibility(mNormalView, View.VISIBLE);
            StringBuilder bottomInfoSb = new StringBuilder();
            topPublishTime.setText(publish_time);
            //设置文本，长的设置查看全文
            boolean needMore = false;
            //显示的时候需要截取
            if (canEllipsisContent && content != null && content.length() >= 115) {
                needMore = true;
                content = StringUtils.format(mMoreContentStr, content.substring(0, 115));
            }

            // Empty content hides the text view instead of showing a blank line.
            if (TextUtils.isEmpty(content)) {//有时没有内容，不显示
                ViewUtils.setViewVisibility(mContentTextView, View.GONE);
            } else {
                ViewUtils.setViewVisibility(mContentTextView, View.VISIBLE);
                FLogUtils.e(TAG, "content========" + content);
                setContentClickDes(isFeed, content, mContentTextView, needMore);
            }
            userFollowView.setTag(commonInfoData);

            if (author != null) {
                topUserHead.setTag(R.id.glide_tag_imageView, author);
                // An image-processing style query is appended to the avatar URL before it is
                // loaded as a circle image.
                ImageUtil.setCircleImage(StringUtils.join(author.getAvatar(), "?x-oss-process=style/avatar"), topUserHead);
                //跳转用户详情
                if (canJumpToUserDetailsPage()) {
                    // The avatar is tagged with the AuthorData under R.id.glide_tag_imageView, and
                    // the debouncing listener reads that tag to open the user page.
                    topUserHead.setOnClickListener(mCommonInfoMyDebouncingOnClickListener);
                }
                //获取名字
                String nickname = author.getNickname();
                userNickname.setText(nickname);
                topUserNickname.setText(nickname);

                // The author label is hidden when the list is already on a user details page;
                // otherwise ViewUtils fills it from the author.
                if (isFromUserDetailsPage()) {
                    ViewUtils.setViewVisibility(mRvAuthorLabel, View.GONE);
                } else {
                    ViewUtils.setRvUserInfo(author, mRvAuthorLabel);
                }
                bottomInfoSb.append(nickname).append("   ");

                // With isShowFollow set, the follow button shows only when the author is not the
                // signed-in user and is neither mutually followed nor already followed.
                if (commonInfoData.isShowFollow) {
                    if (TextUtils.equals(author.getId(), UserHelper.getInstance().getUserId())) {//自己不需要订阅
                        ViewUtils.setViewVisibility(userFollowView, View.GONE);
                    } else if (author.isFollowedEach()) {//已经互相订阅，不显示
                        ViewUtils.setViewVisibility(userFollowView, View.GONE);
                    } else if (author.isFollowed()) {//已经订阅
                        ViewUtils.setViewVisibility(userFollowView, View.GONE);
                    } else {    //没有订阅的
                        ViewUtils.setViewVisibility(userFollowView, View.VISIBLE);
                        userFollowView.setSelected(true);
                        userFollowView.setText(R.string.follow_str);
                    }
                } else {
                    ViewUtils.setViewVisibility(userFollowView, View.GONE);
                }
            } else {
                ViewUtils.setViewVisibility(userFollowView, View.VISIBLE);
                userFollowView.setSelected(true);
                userFollowView.setText(R.string.follow_str);
            }

            repostView.setText(readNumStr);
            bottomRepostView.setText(readNumStr);
            repostView.setTag(commonInfoData);
            bottomRepostView.setTag(commonInfoData);

            //点赞
            updataZanDes(commonInfoData);

            // Only an exact empty string is replaced by commentStr; any other value, including
            // null, is set as it is.
            commentView.setText(TextUtils.equals(replyNumStr, "") ? commentStr : replyNumStr);
            bottomCommentView.setText(TextUtils.equals(replyNumStr, "") ? commentStr : replyNumStr);

            // Example: nickname "Ann", reply count "3" and time "2h" give "Ann   3评论    2h". With
            // no author, the line starts at the reply count.
            bottomInfoSb.append(TextUtils.isEmpty(replyNumStr) ? "0" : replyNumStr).append("评论    ").append(publish_time);
            newsBottomInfoView.setText(bottomInfoSb.toString());
        }
        itemView.setTag(commonInfoData);
    }

    /**
     * Every payload must be an Integer, because of the unchecked cast. Only CLICK_ZAN_PAYLOAD has
     * an effect, and other values are skipped.
     */
    @Override
    public void updatePartData(List<Object> payloads, CommonInfoData itemData, int position) {
        for (Integer type : (List<Integer>) (List) payloads) {
            switch (type) {
                case CLICK_ZAN_PAYLOAD:
                    updataZanDes(itemData);
                    break;
            }
        }
    }

    /**
     * In feed mode, StringUtils.setTextHighLight renders the content with tappable segments.
     * Otherwise the text is set plainly and is not clickable beyond the view's own listener.
     */
    private void setContentClickDes(boolean isFeed, String content, TextView showView, boolean needMore) {
        if (isFeed) {
            //区别@信息
            StringUtils.setTextHighLight(mCtx, showView, content, needMore, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String data, int position) {
                    // A segment containing "@" is handled as a mention even if it also contains
                    // "#".
                    if (data.contains("@")) {
                        data.trim();
                        // Every "@" is removed, so "@name" becomes "name", and that name is used
                        // to open the user page.
                        String substring = data.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(substring);
                    } else if (data.contains("#")) {
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        String topic = data.replace("#", "");
                        HashMap<String, Object> map = new HashMap<>();
                        StringUtils.buildMapKeyObjValue(map, "topic", topic);
                        MobclickAgent.onEventObject(activity, "click", map);
                        HashMap<String, Object> map2 = new HashMap<>();
                        StringUtils.buildMapKeyObjValue(map2, "source", "首页");
                        MobclickAgent.onEventObject(activity, "click", map2);

                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", data.replace("#", ""));
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            showView.setText(content);
        }
    }

    /**
     * One debouncing listener per holder, created in both constructors and reused across binds.
     */
    private CommonInfoMyDebouncingOnClickListener mCommonInfoMyDebouncingOnClickListener;

    /**
     * Static, so it keeps no reference to the holder. The avatar view reads AuthorData from its
     * glide tag. Any other view must carry a DynamicsData tag, whose lat, lon and address are used
     * to open the map.
     */
    private static class CommonInfoMyDebouncingOnClickListener extends MyDebouncingOnClickListener {

        @Override
        public void doClick(View v) {
            if (v.getId() == R.id.top_user_head) {
                AuthorData authorData = (AuthorData) v.getTag(R.id.glide_tag_imageView);
                new IntentUtils().jumpUserDetailsPage(v, authorData);
            } else {
                DynamicsData dynamicsData = (DynamicsData) v.getTag();
                IntentUtils.JumpMapData jumpMapData = new IntentUtils.JumpMapData();
                jumpMapData.lat = dynamicsData.getLat();
                jumpMapData.lng = dynamicsData.getLon();
                jumpMapData.address = dynamicsData.getAddress();
                new IntentUtils().jumpMap(jumpMapData);
            }
        }
    }


    /**
     * jumped is true only between opening a video's details and the first value received on
     * "videoDetailToList". observer is the one listener waiting for that value.
     */
    private Observer<Long> observer;
    private boolean jumped;

    /**
     * Runs both through ButterKnife and through the title listener set in updateData. Content,
     * title, pinned-area and main-layout taps open the details for the item's type; follow taps
     * are passed to the host.
     */
    @Override
    @OnClick({R.id.top_title_text, R.id.common_info_content_textView, R.id.common_info_main_layout, R.id.set_top_Layout, R.id.top_user_follow_view})
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.common_info_main_layout:
            case R.id.common_info_content_textView:
            case R.id.set_top_Layout:
            case R.id.top_title_text:
                //跳转详情页，视频点击播放
                CommonInfoData commonInfoData = (CommonInfoData) v.getTag();

                IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                VideoPlayData video_object = null;
                String topic_name = "";

                // The jump data takes type and id from the present source. For dynamicsNewData,
                // the title stands in for topic_name and is passed on to prepareDetail.
                if (commonInfoData.dynamicsData != null) {
                    video_object = commonInfoData.dynamicsData.getVideo_object();
                    topic_name = commonInfoData.dynamicsData.getTopic_name();
                    homeInfoDetailsJumpData.type = commonInfoData.dynamicsData.getType();
                    homeInfoDetailsJumpData.id = commonInfoData.dynamicsData.getId();
                } else if (commonInfoData.dynamicsNewData != null) {
                    topic_name = commonInfoData.dynamicsNewData.getTitle();
                    video_object = commonInfoData.dynamicsNewData.getVideo();
                    homeInfoDetailsJumpData.type = commonInfoData.dynamicsNewData.getType();
                    homeInfoDetailsJumpData.id = commonInfoData.dynamicsNewData.getId();
                }

                // type must be non-null because equals is called on it. Pinned video items fall
                // through to the generic detail path below.
                if (homeInfoDetailsJumpData.type.equals("video") && !isSetTop) {
                    jumped = true;
                    // The observer acts only once: on the first value while jumped is set, it
                    // unregisters itself, clears the flag, seeks the player to the returned
                    // position and starts playback one second later on the main thread.
                    Observable<Long> integerObservable = LiveEventBus.get("videoDetailToList", Long.class);
                    observer = new Observer<Long>() {

                        @Override
                        public void onChanged(Long position) {
                            if (jumped) {
                                integerObservable.removeObserver(observer);
                                jumped = false;
                                if (position != null) {
                                    coverVideoPlayer.setSeekOnStart(position);
                                    //延时播放
                                    Flowable.timer(1, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.computation())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(aLong -> {
                                                coverVideoPlayer.startPlayLogic();
                                            });

                                }
                            }
                        }
                    };
                    // Registered before the detail screen starts, with the current activity as
                    // lifecycle owner, so that activity must be a BaseActivity or the cast fails.
                    integerObservable.observe((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity(), observer);


                    Intent intent = new Intent(mCtx, HomeInfoVideoDetailsActivity.class);
                    intent.putExtra("dynamics_id", homeInfoDetailsJumpData.id);
                    intent.putExtra("HomeInfo_Detail_Data", BeanConvertUtils.commonInfoData2HomeInfoDetailData(commonInfoData));


                    // A "video" item without video_object still opens its details, which load the
                    // item by id.
                    Bundle bundle = VideoPlayUtil.prepareDetail(mCtx, intent, coverVideoPlayer, video_object == null ? null : video_object.getSrc(),
                            topic_name, video_object == null ? null : video_object.getPoster());
                    // Starts the details with the options bundle that VideoPlayUtil.prepareDetail
                    // returned for the player view.
                    ActivityCompat.startActivity(mCtx, intent, bundle);
                } else {
                    // "article", "news" and any other type each pass a differently converted bean,
                    // in a different argument slot of jumpHomeInfoDetailsForDetailFast, with the
                    // other slots null.
                    if ("article".equals(homeInfoDetailsJumpData.type)) {

                        new IntentUtils().jumpHomeInfoDetailsForDetailFast(homeInfoDetailsJumpData,
                                null, BeanConvertUtils.commonInfoData2ArticleDetailBean(commonInfoData), null);
                    } else if ("news".equals(homeInfoDetailsJumpData.type)) {
                        FLogUtils.e(TAG, "----打开咨询详情----");
                        new IntentUtils().jumpHomeInfoDetailsForDetailFast(homeInfoDetailsJumpData,
                                BeanConvertUtils.commonInfoData2HomeInfoDetailData(commonInfoData), null, null);
                    } else {
                        new IntentUtils().jumpHomeInfoDetailsForDetailFast(homeInfoDetailsJumpData,
                                null, null, BeanConvertUtils.commonInfoData2DynamicsDetailsData(commonInfoData));
                    }
                }
                break;
            // Hands the tagged item to the host; without a listener the tap does nothing.
            case R.id.top_user_follow_view:
                CommonInfoData commonInfoDataTag = (CommonInfoData) v.getTag();
                if (null != mOnDynamicsItemClickListener) {
                    mOnDynamicsItemClickListener.onFollowClick(commonInfoDataTag);
                }
                break;
        }
    }

    private OnDynamicsItemClickListener mOnDynamicsItemClickListener;

    /**
     * The same listener receives follow taps and the delayed like callbacks.
     */
    public void setOnDynamicsItemClickListener(OnDynamicsItemClickListener onDynamicsItemClickListener) {
        this.mOnDynamicsItemClickListener = onDynamicsItemClickListener;
    }

    private boolean canLabelClick = true;

    public void setCanLabelClick(boolean canLabelClick) {
        this.canLabelClick = canLabelClick;
    }

    /**
     * Enables the 115-character cut in updateData; dynamicsData binds set it to true as well.
     */
    private boolean canEllipsisContent;

    public void setCanEllipsisContent(boolean canEllipsisContent) {
        this.canEllipsisContent = canEllipsisContent;
    }


    /**
     * Written in updateData from either data source and read only there, to decide whether the
     * location label shows.
     */
    private String mAddress;

    /**
     * Null until the location stub is inflated, which happens on the first bind that has an
     * address.
     */
    private TextView mLocationTextView;

    private boolean isFormCircle;

    /**
     * 设置赞的数量的tag与View显示,由于数据未改变，所以不要设置数据，只设置改变的View。
     */
    private void setThumbsNumTextForAnimation(TextView numTextView) {
        // The tag must already be the Boolean set by updataZanDes and holds the state before the
        // click. Liked means decrement in black and unliked means increment in red. Examples: "5"
        // unliked becomes "6"; "1" liked drops to 0 and shows "赞"; "赞" unliked becomes "1". Text
        // that does not parse is left as it is, and the exception is printed.
        boolean isChecked = ((boolean) numTextView.getTag());
        String thumbsNumStr = numTextView.getText().toString();
        if (isChecked) {
            numTextView.setTextColor(mThemeBlackColor);
            if (TextUtils.isEmpty(thumbsNumStr) || thumbsNumStr.equals("赞")) {
                return;
            }
            try {
                int tag = Integer.parseInt(thumbsNumStr) - 1;
                if (tag == 0) {
                    numTextView.setText("赞");
                } else {
                    numTextView.setText(String.valueOf(tag));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            numTextView.setTextColor(mColorRed);
            if (TextUtils.isEmpty(thumbsNumStr)) return;
            if (thumbsNumStr.equals("赞")) {
                numTextView.setText("1");
            } else {
                try {
                    int tag = Integer.parseInt(thumbsNumStr) + 1;
                    numTextView.setText(String.valueOf(tag));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing for a null item. The like state comes from dynamicsData, or from
     * dynamicsNewData's nested feed when present, else dynamicsNewData itself. Buttons are tagged
     * with the item for the host callback, and labels are tagged with the Boolean for the
     * animation counter.
     */
    private void updataZanDes(CommonInfoData itemData) {
        if (itemData == null) {
            return;
        }
        boolean isFollowed = false;
        String creditNumStr = null;
        if (itemData.dynamicsData != null) {
            isFollowed = itemData.dynamicsData.isFollowed();
            creditNumStr = itemData.dynamicsData.getCreditNumStr(true);
        } else if (itemData.dynamicsNewData != null) {
            if (itemData.dynamicsNewData.getFeed() != null) {
                isFollowed = itemData.dynamicsNewData.getFeed().isFollowed();
            } else {
                isFollowed = itemData.dynamicsNewData.isFollowed();
            }
            creditNumStr = itemData.dynamicsNewData.getCreditNumStr(true);
        }
        thumbsView.setTag(itemData);
        bottomThumbsView.setTag(itemData);
        thumbsNumberView.setTag(isFollowed);
        bottomThumbsNumberView.setTag(isFollowed);
        thumbsNumberView.setTextColor(isFollowed ? mColorRed : mThemeBlackColor);
        bottomThumbsNumberView.setTextColor(isFollowed ? mColorRed : mThemeBlackColor);
        if (isFollowed) {
            ViewUtils.setViewVisibility(thumbedImage, View.VISIBLE);
            ViewUtils.setViewVisibility(bottomThumbedImage, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(thumbedImage, View.GONE);
            ViewUtils.setViewVisibility(bottomThumbedImage, View.GONE);
        }
        // Re-enables the controls that onAnimationStart disabled, so each rebind or like payload
        // makes liking possible again.
        thumbsView.setEnabled(true);
        bottomThumbsView.setEnabled(true);
        mBottomThumbsLayout.setEnabled(true);
        thumbsView.setChecked(isFollowed);
        bottomThumbsView.setChecked(isFollowed);
        mBottomThumbsLayout.setTag(isFollowed);
        // A new listener on each call; the tap toggles bottomThumbsView to the opposite of the
        // state stored in the layout's tag at bind time.
        mBottomThumbsLayout.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                boolean isFollowed = (boolean) mBottomThumbsLayout.getTag();
                bottomThumbsView.setChecked(!isFollowed, !isFollowed);
            }
        });
        thumbsView.setOnCheckStateChangeListener(thumbsClickListener);
        bottomThumbsView.setOnCheckStateChangeListener(thumbsClickListener);
        // An empty count or "0" shows the thumbs-up label in black, overriding the red colour set
        // above even when the item is liked.
        if (TextUtils.isEmpty(creditNumStr) || "0".equals(creditNumStr)) {
            thumbsNumberView.setTextColor(mThemeBlackColor);
            thumbsNumberView.setText(R.string.thumbs_up_str);
            bottomThumbsNumberView.setTextColor(mThemeBlackColor);
            bottomThumbsNumberView.setText(R.string.thumbs_up_str);
        } else {
            thumbsNumberView.setText(creditNumStr);
            bottomThumbsNumberView.setText(creditNumStr);
        }
    }

    /**
     * True after a dynamicsData bind and false after a dynamicsNewData bind; it selects
     * highlighted, tappable @ and # text in setContentClickDes.
     */
    protected boolean isFeed;
}
