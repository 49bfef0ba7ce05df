/*
 * Binds one feed item that carries either dynamicsData or dynamicsNewData, reading title, author,
 * video and counts from whichever is present and preferring dynamicsData when both are set. It
 * then shows either the pinned layout or the normal video card, and updataZanDes draws the like
 * state. Taps on the card, its play image or the pinned title open the video details screen, using
 * the CommonInfoData stored in the tapped view's tag. Toggling the like button updates the count
 * text at once, leaves the button disabled until the next bind, and reports to the registered
 * listener after a delay.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.HomeInfoVideoDetailsActivity;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.other.utils.FLogUtils;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.shinebuttonlib.ShineButton;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class NewCommonOnlyVideoInfoViewHolder extends BaseViewHolder<CommonInfoData> implements View.OnClickListener {

    private static final String TAG = "NewCommonOnlyVideoInfoViewHolder";

    private ImageView mIvBg;

    private ImageView mVideoStaticPlayImageView;
    private TextView mTvTitle;
    @BindView(R.id.bottom_thumbed_imageView)
    View bottomThumbedImage;
    private LinearLayout mLlItemLayout;
    private CTextView mTvDuration;



    @BindView(R.id.bottom_repost_view)
            TextView bottomRepostView;
    @BindView(R.id.bottom_comment_view)
            TextView bottomCommentView;

    @BindView(R.id.bottom_thumbs_layout)
     View mBottomThumbsLayout;

    @BindView(R.id.bottom_thumbs_view)
    ShineButton bottomThumbsView;


    @BindView(R.id.bottom_thumbs_number_view)
            TextView bottomThumbsNumberView;

    @BindString(R.string.more_content_str)
            String mMoreContentStr;
    @BindString(R.string.comment_str)
             String commentStr;

    @BindColor(R.color.theme_black_color)
             int mThemeBlackColor;
    @BindColor(R.color.colorRed)
              int mColorRed;



    @BindView(R.id.set_top_Layout)
             View mSetTopView;

    @BindView(R.id.top_title_text)
             TextView topTitleText;

    @BindView(R.id.top_nickname)
             TextView topNickName;
    @BindView(R.id.top_publish_time)
             TextView topPublishTime;
    @BindView(R.id.top_comment_num)
             TextView topCommentNum;

    @BindString(R.string.top_comment_str)
             String topCommentStr;


    private OnDynamicsItemClickListener mOnDynamicsItemClickListener;

    /**
     * Set to true for dynamicsData and false for dynamicsNewData; when the item has neither, it
     * keeps the value from the holder's previous bind. Decides whether the title goes through
     * highlight rendering.
     */
    private boolean canEllipsisContent; //是否可以折叠

    /**
     * Like canEllipsisContent, only reassigned when one of the two wrappers is present, so
     * otherwise it still holds the previous item's video.
     */
    private VideoPlayData videoPlayData;

    private CommonInfoData mCommonInfoData;

    /**
     * Five views are looked up by hand here and the rest come from the annotated bindings;
     * listeners are attached once per holder because the target item is read from view tags at
     * click time.
     */
    public NewCommonOnlyVideoInfoViewHolder(View itemView) {
        super(itemView);

        mLlItemLayout = itemView.findViewById(R.id.ll_item_layout);
        mTvTitle = itemView.findViewById(com.telnono.lib.R.id.tv_title);
        mIvBg = itemView.findViewById(R.id.iv_bg);
        mVideoStaticPlayImageView = itemView.findViewById(R.id.video_static_play_imageView);
        mTvDuration = itemView.findViewById(com.telnono.lib.R.id.tv_duration);

        initListener();
    }

    private void initListener() {

        mVideoStaticPlayImageView.setOnClickListener(this);
        mLlItemLayout.setOnClickListener(this);
    }


    @Override
    public void updateData(CommonInfoData commonInfoData, int position) {
        super.updateData(commonInfoData, position);

        mCommonInfoData = commonInfoData;





        // onClick reads the item back from these tags, so they must be refreshed on every bind of
        // a recycled holder.
        mVideoStaticPlayImageView.setTag(commonInfoData);
        mLlItemLayout.setTag(commonInfoData);


        // Defaults used when the item has neither wrapper: no title, author or counts, and not
        // pinned, so the normal layout is shown.
        String title = null;
        AuthorData authorData = null;
        String  replyNumStr = null;

        String readNumStr = null;
        boolean isSticked = false;

        // Checked first, so an item with both wrappers is shown from dynamicsData and is never
        // pinned, since only the dynamicsNewData branch sets isSticked.
        if (commonInfoData.dynamicsData != null) {
            FLogUtils.e(TAG,"----在房车圈里面----");
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            title = dynamicsData.getContent();
            canEllipsisContent = true;
            authorData = dynamicsData.getAuthor();
            videoPlayData = commonInfoData.dynamicsData.getVideo_object();

            readNumStr = dynamicsData.getReadNumStr(false);
            replyNumStr = dynamicsData.getReplyNumStr(false);


        } else if (commonInfoData.dynamicsNewData != null) {
            FLogUtils.e(TAG,"----不在房车666圈里面----");
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            title = dynamicsNewData.getTitle();
            canEllipsisContent = false;
            authorData = dynamicsNewData.getUser();
            videoPlayData = commonInfoData.dynamicsNewData.getVideo();

            // This call dereferences the user, so it only runs when a user is present.
            if (authorData != null) {
                dynamicsNewData.getUser().getNickname();
            }

            readNumStr = dynamicsNewData.getReadNumStr(false);
            replyNumStr = dynamicsNewData.getReplyNumStr(false);
            isSticked = dynamicsNewData.isSticked();
        }


        // Pinned items show only mSetTopView and hide the normal card; the poster, duration and
        // like views are not updated in this branch.
        if (isSticked){
            //显示置顶
            mSetTopView.setVisibility(View.VISIBLE);
            mLlItemLayout.setVisibility(View.GONE);
            //处理title显示
            boolean lastContentHadLight = false;
            if (canEllipsisContent && title.length() >= 115) {
                title = title.substring(0, 115);
                title = StringUtils.format(mMoreContentStr, title);
                lastContentHadLight = true;
            }
            // Re-finds these three views inside mSetTopView, replacing the references set by the
            // bindings; topPublishTime keeps its bound reference.
            topTitleText = (TextView) mSetTopView.findViewById(R.id.top_title_text);
            topNickName = (TextView) mSetTopView.findViewById(R.id.top_nickname);
            topCommentNum = (TextView) mSetTopView.findViewById(R.id.top_comment_num);

            topTitleText.setTag(commonInfoData);
            topTitleText.setOnClickListener(this);
            setContentClickDes(canEllipsisContent, title, topTitleText, lastContentHadLight);
            if (authorData != null) {
                String nikeName = authorData.getNickname();
                topNickName.setText(nikeName);
            }

            // A null or empty reply count is shown as "0"; otherwise the count string, such as
            // "12", is formatted into topCommentStr.
            topCommentNum.setText(String.format(topCommentStr,TextUtils.isEmpty(replyNumStr)? "0":replyNumStr));



        }else {

            mLlItemLayout.setVisibility(View.VISIBLE);
            mSetTopView.setVisibility(View.GONE);


            //处理title显示
            boolean lastContentHadLight = false;
            // Titles of 115 or more characters are cut to their first 115 and wrapped with
            // mMoreContentStr, and lastContentHadLight is set for the highlight renderer. A
            // 200-character dynamicsData title is cut this way; a 114-character one passes
            // unchanged.
            if (canEllipsisContent && title.length() >= 115) {
                title = title.substring(0, 115);
                title = StringUtils.format(mMoreContentStr, title);
                lastContentHadLight = true;
            }



             // An empty or null title hides the title view instead of leaving a blank line.
             if (TextUtils.isEmpty(title)) {
                 ViewUtils.setViewVisibility(mTvTitle, View.GONE);
             } else {
                 ViewUtils.setViewVisibility(mTvTitle, View.VISIBLE);
                 FLogUtils.e(TAG, "content========" + title);
                 setContentClickDes(canEllipsisContent, title, mTvTitle, lastContentHadLight);
                 }



            // With no video, or with an empty poster, the image and duration views keep what the
            // previous bind set.
            if (videoPlayData != null){

                if (!TextUtils.isEmpty(videoPlayData.getPoster()))
                {
                    ImageLoader.displayImage(mCtx,videoPlayData.getPoster(),mIvBg);
                }

                //时长
                String duration = videoPlayData.getDuration();
                if (TextUtils.isEmpty(duration)) {
                    ViewUtils.setViewVisibility(mTvDuration, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(mTvDuration, View.VISIBLE);
                    mTvDuration.setText(duration);
                }
            }

            updataZanDes(commonInfoData);

            //底部数据
            if (authorData != null && !TextUtils.isEmpty(authorData.getNickname())){

                topPublishTime.setText(authorData.getNickname());
            }

            bottomRepostView.setText(readNumStr);

            // Only an exactly empty reply count falls back to the commentStr label; a null count
            // is passed to setText and shows nothing.
            if (TextUtils.equals(replyNumStr, "")) {
                bottomCommentView.setText(commentStr);
            } else {
                bottomCommentView.setText(replyNumStr);
            }

        }

    }

    /**
     * With canEllipsisContent the text goes through StringUtils.setTextHighLight with a callback
     * for tapped fragments; otherwise it is set as plain text with no tap handling.
     */
    private void setContentClickDes(boolean canEllipsisContent,                             String title,TextView contentView,boolean lastContentHadLight) {
        if (canEllipsisContent) {
            StringUtils.setTextHighLight(mCtx, contentView, title, lastContentHadLight, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View v, String text, int position) {


                    // The "@" test runs first, so a fragment containing both "@" and "#" opens the
                    // user page. "@alice " is trimmed and stripped of every "@" to give "alice".
                    if (text.contains("@")) { //用户信息
                        text = text.trim();
                        String name = text.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(name);

                    } else if (text.contains("#")) {
                        //话题
                        Activity topActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                        // Every "#" is removed without trimming, so "#camping#" becomes "camping";
                        // two separate MobclickAgent click events are logged before the topic
                        // screen starts.
                        String topicName = text.replace("#", "");
                        HashMap<String, Object> map = new HashMap<>();
                        StringUtils.buildMapKeyObjValue(map, "topic", topicName);
                        MobclickAgent.onEventObject(topActivity, "click", map);
                        HashMap<String, Object> map2 = new HashMap<>();
                        StringUtils.buildMapKeyObjValue(map2, "source", "首页");
                        MobclickAgent.onEventObject(topActivity, "click", map2);

                        Intent intent = new Intent(topActivity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", text.replace("#", ""));
                        topActivity.startActivity(intent);
                    }
                }
            });
        } else {
            contentView.setText(title);
        }
    }

    /**
     * Payloads are cast to Integer, so every payload passed here must be an Integer; 1 redraws
     * only the like state and any other value is ignored.
     */
    @Override
    public void updatePartData(List<Object> payloads, CommonInfoData itemData, int position) {
        //局部刷新
        for (Integer data : (List<Integer>) (List<?>) payloads) {
            if (data == 1) {
                //点赞成功或者取消点赞,更新点赞数量
                updataZanDes(itemData);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The item comes from the tapped view's tag set in updateData; only its id goes into the
        // intent, under "dynamics_id".
        if (id == R.id.ll_item_layout || id == R.id.top_title_text || id == R.id.video_static_play_imageView) { //详情页

                CommonInfoData commonInfoData = (CommonInfoData) v.getTag();
                IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                if (commonInfoData.dynamicsData != null) {
                    homeInfoDetailsJumpData.type = commonInfoData.dynamicsData.getType();
                    homeInfoDetailsJumpData.id = commonInfoData.dynamicsData.getId();
                } else if (commonInfoData.dynamicsNewData != null) {
                    homeInfoDetailsJumpData.type = commonInfoData.dynamicsNewData.getType();
                    homeInfoDetailsJumpData.id = commonInfoData.dynamicsNewData.getId();
                }


                Intent intent = new Intent(mCtx, HomeInfoVideoDetailsActivity.class);
                intent.putExtra("dynamics_id", homeInfoDetailsJumpData.id);
                ActivityCompat.startActivity(mCtx, intent, null);
        }
    }




    /**
     * The listener is only called from the like button's delayed callback, and receives the item
     * held in the button's tag.
     */
    public void setOnDynamicsItemClickListener(OnDynamicsItemClickListener onDynamicsItemClickListener) {
        mOnDynamicsItemClickListener = onDynamicsItemClickListener;
    }

    /**
     * Runs when the like button toggles: it shows or hides the liked image, adjusts the count text
     * at once, then after 400 + 280 = 680 ms passes the button's tagged item to the listener, if
     * one is set.
     */
    private ShineButton.OnButtonStatusChangeListener thumbsClickListener = new ShineButton.OnButtonStatusChangeListener() {
        @Override
        public void onCheckedChanged(final View view, boolean checked) {
            ViewUtils.setViewVisibility(bottomThumbedImage, checked ? View.VISIBLE : View.GONE);
            setThumbsNumTextForAnimation(bottomThumbsNumberView);
            bottomThumbsView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mOnDynamicsItemClickListener != null) {
                        mOnDynamicsItemClickListener.onThumbsUpClick(view.getTag());
                    }
                }
            }, 400 + 280);
        }

        @Override
        public void onAnimationStart(View view, boolean checked) {
            // Both like controls stay disabled from here until updataZanDes re-enables them on the
            // next full bind or payload-1 refresh.
            bottomThumbsView.setEnabled(false);
            mBottomThumbsLayout.setEnabled(false);
        }

        @Override
        public void onAnimationEnd(View view, boolean checked) {

        }
    };

    /**
     * 根据逻辑处理点赞的描述是什么样的
     */
    private void updataZanDes(CommonInfoData commonInfoData) {
        //点赞 各种需求的处理
        if (commonInfoData == null) return;


        // For dynamicsData, isLike is its isFollowed(). For dynamicsNewData, it comes from the
        // feed's isFollowed() when a feed is present, otherwise from dynamicsNewData itself. With
        // neither wrapper the item shows as not liked with no count.
        boolean isLike = false;
        String likeNum = null;
        if (commonInfoData.dynamicsData != null) {
            isLike = commonInfoData.dynamicsData.isFollowed();


            likeNum = commonInfoData.dynamicsData.getCreditNumStr(true);
        }else{

            if (commonInfoData.dynamicsNewData != null){
                //Feed
                if (commonInfoData.dynamicsNewData.getFeed() != null){
                    isLike = commonInfoData.dynamicsNewData.getFeed().isFollowed();
                }else {
                    isLike = commonInfoData.dynamicsNewData.isFollowed();
                }
                likeNum = commonInfoData.dynamicsNewData.getCreditNumStr(true);
            }
        }


        // The item tag is what the listener receives, and the Boolean tags record the state before
        // any toggle; setThumbsNumTextForAnimation and the layout's click handler cast them, so
        // this method must run before the button can change state.
        bottomThumbsView.setTag(commonInfoData);
        bottomThumbsNumberView.setTag(isLike);
        bottomThumbsNumberView.setTextColor(isLike ? mColorRed : mThemeBlackColor);

        if (isLike){
            ViewUtils.setViewVisibility(bottomThumbedImage,View.VISIBLE);
        }else {
            ViewUtils.setViewVisibility(bottomThumbedImage,View.GONE);
        }

        bottomThumbsView.setEnabled(true);
        mBottomThumbsLayout.setEnabled(true);
        bottomThumbsView.setChecked(isLike);

        mBottomThumbsLayout.setTag(isLike);
        // A new debouncing listener is attached on every call; a tap sets the button to the
        // opposite of the tagged state.
        mBottomThumbsLayout.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                boolean isCheck = (boolean) mBottomThumbsLayout.getTag();
                bottomThumbsView.setChecked(!isCheck, !isCheck);
            }
        });

        bottomThumbsView.setOnCheckStateChangeListener(thumbsClickListener);

        // A missing or "0" count shows the thumbs_up_str label in black even when liked; a likeNum
        // of "3" with isLike shows "3" in red.
        if (TextUtils.isEmpty(likeNum)  || "0".equals(likeNum)  ) {
            bottomThumbsNumberView.setTextColor(mThemeBlackColor);
            bottomThumbsNumberView.setText(R.string.thumbs_up_str);
        } else {
            bottomThumbsNumberView.setText(likeNum);
        }
    }

    /**
     * 点击动画后,修改点赞数量显示
     */
    private void setThumbsNumTextForAnimation(TextView thumbsNum) {
        // The tag holds the state before the toggle, so true means this tap is an unlike.
        boolean isCheck = (boolean) thumbsNum.getTag();
        String thumbsNumText = thumbsNum.getText().toString();
        if (isCheck) {
            //取消点赞的情况
            thumbsNum.setTextColor(mThemeBlackColor);

            if (TextUtils.isEmpty(thumbsNumText) || thumbsNumText.equals("赞")) return; //还有0,还有异常情况直接return

            // When unliking, "5" becomes "4" and "1" becomes the placeholder "赞"; text that is not
            // a plain integer throws NumberFormatException, which is caught and leaves the text
            // unchanged.
            try{
                int thumbsNumInt = Integer.parseInt(thumbsNumText) - 1;
                if (thumbsNumInt == 0) {
                    thumbsNum.setText("赞");
                } else {
                    thumbsNum.setText(String.valueOf(thumbsNumInt));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } else {
            //点赞的情况
            thumbsNum.setTextColor(mColorRed);
            //设置请返回,还有0,还有异常情况直接return
            if (TextUtils.isEmpty(thumbsNumText)) return;

            // When liking, the placeholder becomes "1" and a number such as "7" becomes "8"; empty
            // text was already left as is.
            if (thumbsNumText.equals("赞")){
                thumbsNum.setText("1");
            }else {

                try{
                    int thumbsNumInt = Integer.parseInt(thumbsNumText) + 1;
                    thumbsNum.setText(String.valueOf(thumbsNumInt));

                }catch (Exception e){
                    e.printStackTrace();
                }
            }


        }
    }

}
