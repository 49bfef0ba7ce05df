/*
 * Binds one feed card built around a video. updateData picks the item's source, either
 * dynamicsData or dynamicsNewData, and sizes the player area to the screen width. It then fills in
 * the duration, title and poster, and switches between the normal item layout and the compact
 * layout used for stuck items. The chosen VideoPlayData and CommonInfoData are kept in fields, and
 * initPlayer reads commonInfoData, so updateData must store it before starting the player. Taps on
 * the item layout reach onClick, which reads the CommonInfoData tag set during binding and opens a
 * detail screen chosen by the item's type string.
 */
package com.altalia.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.HomeInfoVideoDetailsActivity;
import com.altalia.main.R;
import com.altalia.other.utils.BeanConvertUtils;
import com.altalia.other.utils.FLogUtils;
import com.altalia.player.CoverVideoPlayer;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.VideoPlayUtil;
import com.altalia.utils.ViewUtils;

import java.util.List;

public class CommonOnlyVideoInfoViewHolder extends CommonInfoViewHolder {

    private static final String TAG = "CommonOnlyVideoInfoViewHolder";

    @BindView(R.id.common_info_main_layout)
    View mCommonMainLayout;
    @BindString(R.string.video_info_str)
    String mVideoInfoStr;
    @BindString(R.string.top_comment_str)
    String topCommentStr;
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;


    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    @BindDimen(R.dimen.view_size_5)
    int viewSize5;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;

    @BindView(R.id.common_info_video_static_viewStub)
    View mVideoStaticViewStub;

    private CoverVideoPlayer standardGSYVideoPlayer;
    private View mCommonVideoLayout;
    private TextView mVideoInfoTextView;
    private ImageView mPlayImageView;
    private ImageView mVideoStaticPlayImageView;
    private VideoPlayData videoPlayData;
    private TextView mVideoContentTextView;
    private int mPlayerWidth;
    private final int screenWidth;
    private int mPlayerHeight;
    private View coverBgView;
    @BindView(R.id.top_title_text)
    TextView topTitleText;
    @BindView(R.id.top_nickname)
    TextView topNickName;
    @BindView(R.id.top_comment_num)
    TextView topCommentNum;
    @BindView(R.id.normal_layout)
    View mNormalView;
    /**
     * One listener instance serves every bind of this holder; it keeps no state of its own and
     * takes the item from the clicked view's tag.
     */
    private CustomMyDebouncingOnClickListener mCustomMyDebouncingOnClickListener = new CustomMyDebouncingOnClickListener();
    /**
     * Built once per holder and changed in place by later binds through transform and override, so
     * settings applied in one bind remain on this object for the next bind.
     */
    private final RequestOptions options = new RequestOptions().placeholder(R.drawable.image_default_icon)
            .error(R.drawable.image_default_icon).centerCrop();

    private CommonInfoData commonInfoData;

    /**
     * Static nested class, so it holds no reference to the holder; the clicked view's tag must be
     * a VideoPlayData, or the cast throws ClassCastException.
     */
    private static class CustomMyDebouncingOnClickListener extends MyDebouncingOnClickListener {

        @Override
        public void doClick(View v) {
            VideoPlayData videoPlayData = (VideoPlayData) v.getTag();
            new IntentUtils().jumpFullScreenVideoPlayer(videoPlayData);
        }
    }


    private LinearLayout mLlItemLayout;
    private ImageView mIvBg;
    private CTextView mTvDuration;
    private LinearLayout mOldLlItemLayout;

    /**
     * The screen width is read once here and reused as the player width on every bind; mCtx is
     * read right after super(...), so the base constructor is relied on to set it.
     */
    public CommonOnlyVideoInfoViewHolder(View mInflateView) {
        super(mInflateView);
        screenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
    }

    /**
     * Routes both taps to this holder's onClick; it has to run after updateData looks the views
     * up, or these fields are still null on the first bind.
     */
    private void initListener() {
        mVideoStaticPlayImageView.setOnClickListener(this);
        mLlItemLayout.setOnClickListener(this);
    }

    @Override
    public void updateData(final CommonInfoData data, final int position) {
        // The base binding runs first, so the visibility calls below override whatever it set for
        // the shared views.
        super.updateData(data, position);

        // Stored before initPlayer is reached, because initPlayer reads this field to choose the
        // title it passes on.
        this.commonInfoData = data;
        ViewUtils.setViewVisibility(newsBottomInfoView, View.GONE);

        if (isFeed) {
            ViewUtils.setViewVisibility(userTopView, View.VISIBLE);
            ViewUtils.setViewVisibility(userBottomLayout, View.GONE);
            ViewUtils.setViewVisibility(mContentLayout, View.VISIBLE);
            // Top padding for feed cards; the non-stuck dynamicsNewData branch below sets the
            // padding back to zero, so for those items this value is overwritten.
            mCommonMainLayout.setPadding(0, viewSize10, 0, 0);

            CornerTransform transform = new CornerTransform(mCtx, viewSize2);
            // In feed mode the image requests get corners rounded by viewSize2 pixels; the
            // transform is added to the holder's options object and the else branch does not
            // remove it.
            options.transform(transform);
        } else {
            ViewUtils.setViewVisibility(userTopView, View.GONE);
            ViewUtils.setViewVisibility(userBottomLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(mContentLayout, View.GONE);
        }


        mPlayerWidth = screenWidth;
        showOrHiddenBiggerAndSmallLine();
        // Height follows the width by a fixed factor: for a 1080-pixel screen, 0.5625 * 1080 =
        // 607.5, and the int cast truncates it to 607.
        mPlayerHeight = (int) (0.5625f * mPlayerWidth);
        boolean isStickItem = false;
        options.override(mPlayerWidth, mPlayerHeight);

        mVideoStaticViewStub.setVisibility(View.VISIBLE);

        // These views are looked up from itemView on every bind, after the stub area above has
        // been made visible.
        mCommonVideoLayout = itemView.findViewById(R.id.common_video_layout);
        standardGSYVideoPlayer = itemView.findViewById(R.id.standardGSYVideoPlayer);
        standardGSYVideoPlayer.setVisibility(View.VISIBLE);
        mVideoInfoTextView = itemView.findViewById(R.id.video_static_info_textView);
        mVideoContentTextView = itemView.findViewById(R.id.video_static_content_textView);
        mPlayImageView = itemView.findViewById(R.id.video_static_play_imageView);
        mPlayImageView.setOnClickListener(mCustomMyDebouncingOnClickListener);
        coverBgView = itemView.findViewById(R.id.video_item_cover_view);

        mLlItemLayout = itemView.findViewById(R.id.ll_item_layout);
        mOldLlItemLayout = itemView.findViewById(R.id.ll_old_play_layout);
        mIvBg = itemView.findViewById(R.id.iv_bg);
        // Uses the same id as mPlayImageView, so both fields refer to one view.
        mVideoStaticPlayImageView = itemView.findViewById(R.id.video_static_play_imageView);
        mTvDuration = itemView.findViewById(com.telnono.lib.R.id.tv_duration);

        // onClick casts this tag back to CommonInfoData to choose the detail screen.
        mLlItemLayout.setTag(data);
        mVideoStaticPlayImageView.setTag(data);
        initListener();


        // Rounded cover background in feed mode, square background otherwise.
        if (coverBgView != null) {
            coverBgView.setBackgroundResource(isFeed ? R.drawable.video_item_cover_round_bg :
                    R.drawable.video_item_cover_bg);
        }


        // Older data shape: it always gets the bigger separator line and is never treated as
        // stuck, so isStickItem stays false.
        if (null != data.dynamicsData) {
            showBiggerLine();

            videoPlayData = data.dynamicsData.getVideo_object();
            if (videoPlayData == null) {
                // No video: returning here skips the layout switch at the end, so both item
                // layouts keep the visibility they had from this holder's previous bind.
                return;
            }
            initPlayer(standardGSYVideoPlayer, position, videoPlayData.getSrc(), videoPlayData.getPoster());
            // The cast needs the parent layout to supply margin parameters; otherwise it throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCommonVideoLayout.getLayoutParams();
            layoutParams.topMargin = viewSize5;
            ViewGroup.LayoutParams params = coverBgView.getLayoutParams();
            params.width = mPlayerWidth;
            params.height = mPlayerHeight;
            // The bold title line is shown only for dynamicsNewData video items, so it is hidden
            // for this data shape.
            ViewUtils.setViewVisibility(mVideoContentTextView, View.GONE);

            // A null or empty duration hides the label instead of showing blank text.
            String length = videoPlayData.getDuration();
            if (TextUtils.isEmpty(length)) {
                ViewUtils.setViewVisibility(mVideoInfoTextView, View.GONE);
            } else {
                ViewUtils.setViewVisibility(mVideoInfoTextView, View.VISIBLE);
                mVideoInfoTextView.setText(length);
            }

            // CustomMyDebouncingOnClickListener reads this tag to open the full-screen player.
            mPlayImageView.setTag(videoPlayData);
            coverBgView.setVisibility(View.GONE);
        } else if (data.dynamicsNewData != null) {
            // Stuck items show the title, nickname and comment count instead of the player, and
            // skip the bigger separator line.
            isStickItem = data.dynamicsNewData.isSticked();

            if (!isStickItem) {
                showBiggerLine();
            }

            if (isStickItem) {
                topTitleText.setText(data.dynamicsNewData.getTitle());
                AuthorData userData = data.dynamicsNewData.getUser();
                if (userData != null) {
                    String nickName = userData.getNickname();
                    topNickName.setText(nickName);
                }
                String replyNumStr = data.dynamicsNewData.getReplyNumStr();
                // A missing reply count is shown as zero: an empty replyNumStr formats
                // topCommentStr with "0".
                topCommentNum.setText(String.format(topCommentStr, TextUtils.isEmpty(replyNumStr) ? "0" :
                        replyNumStr));

            } else {
                videoPlayData = data.dynamicsNewData.getVideo();
                if (videoPlayData == null) {
                    return;
                }
                initPlayer(standardGSYVideoPlayer, position, videoPlayData.getSrc(), videoPlayData.getPoster());

                ViewGroup.LayoutParams params = coverBgView.getLayoutParams();
                params.width = mPlayerWidth;
                params.height = mPlayerHeight;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCommonVideoLayout.getLayoutParams();
                // Clears the bottom margin and the feed top padding set earlier, so no feed-mode
                // spacing remains around this card's player.
                layoutParams.bottomMargin = 0;
                mCommonMainLayout.setPadding(0, 0, 0, 0);

                // only video items show the bold title line
                if (null != mVideoContentTextView && "video".equals(data.dynamicsNewData.getType())) {
                    ViewUtils.setViewVisibility(mVideoContentTextView, View.VISIBLE);
                    mVideoContentTextView.getPaint().setFakeBoldText(true);
                    mVideoContentTextView.setText(data.dynamicsNewData.getTitle());
                } else {
                    ViewUtils.setViewVisibility(mVideoContentTextView, View.GONE);
                }


                String length = videoPlayData.getDuration();
                if (TextUtils.isEmpty(length)) {
                    ViewUtils.setViewVisibility(mVideoInfoTextView, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(mVideoInfoTextView, View.VISIBLE);
                    mVideoInfoTextView.setText(length);
                }
                mPlayImageView.setTag(videoPlayData);
                coverBgView.setVisibility(View.GONE);
            }
        }

        // Stuck items use the compact old layout; every other item that reaches this point uses
        // the item layout with poster and duration.
        if (isStickItem) {
            mLlItemLayout.setVisibility(View.GONE);
            mOldLlItemLayout.setVisibility(View.VISIBLE);
        } else {
            mLlItemLayout.setVisibility(View.VISIBLE);
            mOldLlItemLayout.setVisibility(View.GONE);

            // A blank poster URL skips the load, so mIvBg keeps whatever image it already showed.
            if (null != videoPlayData) {
                if (!TextUtils.isEmpty(videoPlayData.getPoster())) {
                    ImageLoader.displayImage(mCtx, videoPlayData.getPoster(), mIvBg);
                }

                // mTvDuration in the item layout follows the same empty-duration rule as
                // mVideoInfoTextView.
                String length = videoPlayData.getDuration();
                if (TextUtils.isEmpty(length)) {
                    ViewUtils.setViewVisibility(mTvDuration, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(mTvDuration, View.VISIBLE);
                    mTvDuration.setText(length);
                }
            }
        }

    }

    /**
     * Only delegates to the base class; a partial update changes nothing specific to this holder.
     */
    @Override
    public void updatePartData(List<Object> payloads, CommonInfoData data, int position) {
        super.updatePartData(payloads, data, position);
    }

    /**
     * Items of the older shape get an empty title and dynamicsNewData items pass their own title;
     * commonInfoData must already hold the item being bound.
     */
    private void initPlayer(CoverVideoPlayer gsyVideoPlayer, int position, String url, String coverUrl) {
        if (commonInfoData.dynamicsNewData == null) {
            VideoPlayUtil.initList(mCtx, gsyVideoPlayer, mVideoInfoTextView, position, "", url, null, coverUrl);
        } else {
            FLogUtils.e(TAG, "title====" + commonInfoData.dynamicsNewData.getTitle());
            VideoPlayUtil.initList(mCtx, gsyVideoPlayer, mVideoInfoTextView, position, commonInfoData.dynamicsNewData.getTitle(), url, null, coverUrl);
        }
    }


    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; only the two ids checked below are handled
        // here.
        super.onClick(v);
        final int viewId = v.getId();
        if (viewId == R.id.ll_item_layout || viewId == R.id.top_title_text) {
            // Tag set during updateData; for ll_item_layout it is the bound CommonInfoData.
            CommonInfoData data = (CommonInfoData) v.getTag();

            IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
            VideoPlayData videoPlayData = null;

            // titleStr comes from the topic name for older items and from the title for
            // dynamicsNewData items.
            String titleStr = "";
            if (data.dynamicsData != null) {
                videoPlayData = data.dynamicsData.getVideo_object();
                titleStr = data.dynamicsData.getTopic_name();
                jumpData.type = data.dynamicsData.getType();
                jumpData.id = data.dynamicsData.getId();
            } else if (data.dynamicsNewData != null) {
                titleStr = data.dynamicsNewData.getTitle();
                videoPlayData = data.dynamicsNewData.getVideo();
                jumpData.type = data.dynamicsNewData.getType();
                jumpData.id = data.dynamicsNewData.getId();
            }

            // The type is compared with a call on jumpData.type, so the type must be set. That
            // only happens when data has dynamicsData or dynamicsNewData. A video item without
            // videoPlayData still opens its details, which load the item by id.
            if (jumpData.type.equals("video")) {
                // Video items open the video details activity with the item id; the source and
                // poster are passed as null when there is no VideoPlayData, and prepareDetail
                // supplies the launch-options Bundle.
                Intent intent = new Intent(mCtx, HomeInfoVideoDetailsActivity.class);
                intent.putExtra("dynamics_id", jumpData.id);
                Bundle bundle = VideoPlayUtil.prepareDetail(mCtx, intent, coverVideoPlayer,
                        videoPlayData == null ? null : videoPlayData.getSrc(), titleStr,
                        videoPlayData == null ? null : videoPlayData.getPoster());
                ActivityCompat.startActivity(mCtx, intent, bundle);
            } else if ("article".equals(jumpData.type)) {
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpHomeInfoDetailsForDetailFast(jumpData, null,
                        BeanConvertUtils.commonInfoData2ArticleDetailBean(data), null);

            } else if ("news".equals(jumpData.type)) {
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpHomeInfoDetailsForDetailFast(jumpData,
                        BeanConvertUtils.commonInfoData2HomeInfoDetailData(data), null, null);
            } else {
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpHomeInfoDetailsForDetailFast(jumpData, null, null,
                        BeanConvertUtils.commonInfoData2DynamicsDetailsData(data));
            }
        }
    }
}
