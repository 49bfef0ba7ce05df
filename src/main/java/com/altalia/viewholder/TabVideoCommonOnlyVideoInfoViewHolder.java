/*
 * Binds a feed or list row that shows a single inline video. updateData first switches the header,
 * footer and content parts between the feed and non-feed layouts. It then sizes a 16:9 player to
 * the screen width and looks up the player views inside itemView. Next it fills them from
 * dynamicsData or, failing that, dynamicsNewData. For either source it hands the default URL, the
 * quality list from getVideoList and the poster to VideoPlayUtil. It shows the duration when that
 * is present, and tags the play button with the VideoPlayData that the static click listener opens
 * full screen.
 */
package com.altalia.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.glide.image.CornerTransform;
import com.altalia.main.R;
import com.altalia.player.CoverVideoPlayer;
import com.altalia.player.bean.SwitchVideoModel;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.VideoPlayUtil;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TabVideoCommonOnlyVideoInfoViewHolder extends CommonInfoViewHolder {
    @BindView(R.id.video_static_content_textView)
    TextView mVideoContentTextView;


    @BindString(R.string.video_info_str)
    String mVideoInfoStr;
    @BindView(R.id.top_title_text)
    TextView topTitleText;
    @BindView(R.id.top_nickname)
    TextView topNickName;
    @BindView(R.id.top_comment_num)
    TextView topCommentNum;
    @BindView(R.id.normal_layout)
    View mNormalView;
    @BindView(R.id.common_info_main_layout)
    View mCommonMainLayout;
    @BindView(R.id.common_info_video_static_viewStub)
    View mVideoStaticViewStub;

    private View mCommonVideoLayout;
    private TextView mVideoInfoTextView;
    private ImageView mPlayImageView;
    private ArrayList<SwitchVideoModel> mSwitchVideoModelArrayList = new ArrayList<>();
    /**
     * Read once when the holder is created; every bind uses this width for the player.
     */
    private final int screenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
    private CoverVideoPlayer standardGSYVideoPlayer;
    private CommonInfoData commonInfoData;
    private VideoPlayData videoPlayData;
    private View coverBgView;

    private int mPlayerWidth;
    private int mPlayerHeight;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    @BindDimen(R.dimen.view_size_5)
    int viewSize5;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;
    private final RequestOptions options =  new RequestOptions().placeholder(R.drawable.image_default_icon).error(R.drawable.image_default_icon).centerCrop();
    @BindString(R.string.top_comment_str)
    String topCommentStr;

    /**
     * One listener instance serves every bind of this holder. It takes the video from the clicked
     * view's tag, not from holder fields.
     */
    private CustomMyDebouncingOnClickListener mCustomMyDebouncingOnClickListener = new CustomMyDebouncingOnClickListener();

    public TabVideoCommonOnlyVideoInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(CommonInfoData commonInfoData, int position) {
        super.updateData(commonInfoData, position);
        this.commonInfoData = commonInfoData;
        if (isFeed && commonInfoData.dynamicsData != null) {
            commonInfoData.dynamicsData.getStatus();
        }

        // The news footer is always hidden. The feed layout shows the user header and content and
        // hides the user footer; the other layout does the reverse.
        ViewUtils.setViewVisibility(newsBottomInfoView, View.GONE);
        if (isFeed) {
            ViewUtils.setViewVisibility(userTopView, View.VISIBLE);
            ViewUtils.setViewVisibility(userBottomLayout, View.GONE);
            ViewUtils.setViewVisibility(mContentLayout, View.VISIBLE);
            // Feed rows get a top padding of viewSize10, which the dynamicsNewData branch below
            // resets to zero.
            mCommonMainLayout.setPadding(0, viewSize10, 0, 0);
            CornerTransform transformation = new CornerTransform(mCtx, viewSize2);
            options.transform(transformation);
        } else {
            ViewUtils.setViewVisibility(userTopView, View.GONE);
            ViewUtils.setViewVisibility(userBottomLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(mContentLayout, View.GONE);
        }

        mPlayerWidth = screenWidth ;
        showOrHiddenBiggerAndSmallLine();
        // 16:9 player
        mPlayerHeight = (int) (mPlayerWidth * 9f / 16f);
        options.override(mPlayerWidth, mPlayerHeight);
        // Made visible before the lookups below, which fetch the player, duration text, play
        // button and cover from itemView again on each bind.
        mVideoStaticViewStub.setVisibility(View.VISIBLE);
        mCommonVideoLayout = itemView.findViewById(R.id.common_video_layout);
        standardGSYVideoPlayer = itemView.findViewById(R.id.standardGSYVideoPlayer);
        standardGSYVideoPlayer.setVisibility(View.VISIBLE);
        mVideoInfoTextView = itemView.findViewById(R.id.video_static_info_textView);
        mPlayImageView = itemView.findViewById(R.id.video_static_play_imageView);
        // The play button always gets the shared listener; its tag is set only once a
        // VideoPlayData is found below.
        mPlayImageView.setOnClickListener(mCustomMyDebouncingOnClickListener);
        coverBgView = itemView.findViewById(R.id.video_item_cover_view);
        if (coverBgView != null) {
            coverBgView.setBackgroundResource(isFeed ? R.drawable.video_item_cover_round_bg : R.drawable.video_item_cover_bg);
        }
        // dynamicsData wins when both sources are set. A source without a video returns early,
        // leaving the row as the earlier steps set it.
        if (commonInfoData.dynamicsData != null) {
            showBiggerLine();
            videoPlayData = commonInfoData.dynamicsData.getVideo_object();
            if (videoPlayData == null)
                return;
            initPlayer(standardGSYVideoPlayer, position, videoPlayData.getSrc(), getVideoList(videoPlayData), videoPlayData.getPoster());

            // This source adds a viewSize5 top margin above the video block and hides the static
            // content text.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCommonVideoLayout.getLayoutParams();
            marginLayoutParams.topMargin = viewSize5;
            // The cover is sized to the player box, then hidden at the end of the branch.
            ViewGroup.LayoutParams layoutParams = coverBgView.getLayoutParams();
            layoutParams.width = mPlayerWidth;
            layoutParams.height = mPlayerHeight;
            ViewUtils.setViewVisibility(mVideoContentTextView, View.GONE);
            String videoTime = videoPlayData.getDuration();
            // A null or empty duration hides the info text.
            if (TextUtils.isEmpty(videoTime)) {
                ViewUtils.setViewVisibility(mVideoInfoTextView, View.GONE);
            } else {
                ViewUtils.setViewVisibility(mVideoInfoTextView, View.VISIBLE);
                mVideoInfoTextView.setText(videoTime);
            }
            mPlayImageView.setTag(videoPlayData);
            coverBgView.setVisibility(View.GONE);
        }else {
            if (commonInfoData.dynamicsNewData != null) {
                // Rows marked as sticked skip the bigger divider line.
                if (!commonInfoData.dynamicsNewData.isSticked()) {
                    showBiggerLine();
                }
                videoPlayData = commonInfoData.dynamicsNewData.getVideo();
                if (videoPlayData == null)
                    return;
                initPlayer(standardGSYVideoPlayer, position, videoPlayData.getSrc(), getVideoList(videoPlayData), videoPlayData.getPoster());
                ViewGroup.LayoutParams layoutParams = coverBgView.getLayoutParams();
                layoutParams.width = mPlayerWidth;
                layoutParams.height = mPlayerHeight;
                // Clears the bottom margin and all of the main layout's padding, undoing the feed
                // top padding set earlier in this bind.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCommonVideoLayout.getLayoutParams();
                marginLayoutParams.bottomMargin = 0;
                mCommonMainLayout.setPadding(0, 0, 0, 0);
                // The title fills the content text only when the item's type is exactly "video";
                // any other type hides the text.
                if ( mVideoContentTextView != null && "video".equals(commonInfoData.dynamicsNewData.getType())){
                    ViewUtils.setViewVisibility(mVideoContentTextView, View.VISIBLE);
                    mVideoContentTextView.setText(commonInfoData.dynamicsNewData.getTitle());
                }else {
                    ViewUtils.setViewVisibility(mVideoContentTextView, View.GONE);
                }

                String videoTime = videoPlayData.getDuration();
                if (TextUtils.isEmpty(videoTime)) {
                    ViewUtils.setViewVisibility(mVideoInfoTextView, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(mVideoInfoTextView, View.VISIBLE);
                    mVideoInfoTextView.setText(videoTime);
                }
                mPlayImageView.setTag(videoPlayData);
                coverBgView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updatePartData(List<Object> payloads, CommonInfoData itemData, int position) {
        super.updatePartData(payloads, itemData, position);
    }

    /**
     * Passes the player, the duration text view, the row position, an empty string, the default
     * URL, the quality list and the poster to VideoPlayUtil.initList.
     */
    private void initPlayer(CoverVideoPlayer gsyVideoPlayer, int position, String url, ArrayList<SwitchVideoModel> videoModelArrayList, String poster) {
        if (commonInfoData.dynamicsNewData == null) {
            VideoPlayUtil.initList(mCtx, gsyVideoPlayer,mVideoInfoTextView, position, "", url, videoModelArrayList,poster);
        }else {
            VideoPlayUtil.initList(mCtx, gsyVideoPlayer,mVideoInfoTextView, position, "", url, videoModelArrayList,poster);
        }
    }

    /**
     * Clears and refills the one reused list on each call. It adds a labelled entry for each
     * non-empty URL, in the order getSrc, getHD, getSD. For example, a video with only src and HD
     * yields two entries. The returned list is the holder's own field.
     */
    private ArrayList<SwitchVideoModel> getVideoList(VideoPlayData videoPlayData) {
        mSwitchVideoModelArrayList.clear();
        String defaultUrl = videoPlayData.getSrc();
        String url720 = videoPlayData.getHD();
        String label = videoPlayData.getSD();
        if (!TextUtils.isEmpty(defaultUrl)) {
            mSwitchVideoModelArrayList.add(new SwitchVideoModel("默认", defaultUrl));
        }
        if (!TextUtils.isEmpty(url720)) {
            mSwitchVideoModelArrayList.add(new SwitchVideoModel("高清", url720));
        }
        if (!TextUtils.isEmpty(label)) {
            mSwitchVideoModelArrayList.add(new SwitchVideoModel("标清", label));
        }
        return mSwitchVideoModelArrayList;
    }

    private static class CustomMyDebouncingOnClickListener extends MyDebouncingOnClickListener {

        @Override
        public void doClick(View v) {
            // Relies on updateData having tagged the play button with a VideoPlayData; a tag of
            // any other type makes this cast throw.
            VideoPlayData videoPlayData = (VideoPlayData) v.getTag();
            IntentUtils mIntentUtils = new IntentUtils();
            mIntentUtils.jumpFullScreenVideoPlayer(videoPlayData);
        }
    }
}
