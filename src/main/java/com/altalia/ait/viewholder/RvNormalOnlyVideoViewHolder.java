/*
 * Binds one video news entry in a list: updateData reveals the static video area, looks up its
 * child views, sizes the cover to a fixed aspect and hands the source and poster to the shared
 * player setup. The item layout and play icon carry the news data as their tag, and a click on the
 * item or on the top title opens the detail page for that entry's id and type. The holder keeps
 * the last bound data and views in fields, so every bind re-queries and overwrites them.
 */
package com.altalia.ait.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.player.CoverVideoPlayer;
import com.altalia.response.ait.RvCmsDetailData;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.VideoPlayUtil;
import com.altalia.utils.ViewUtils;

public class RvNormalOnlyVideoViewHolder extends RvCommonInfoViewHolder implements View.OnClickListener {

    /**
     * One debouncing listener per holder; being a static nested class, it reads everything it
     * needs from the clicked view's tag rather than from the holder.
     */
    private CustomMyDebouncingOnClickListener mCustomMyDebouncingOnClickListener = new CustomMyDebouncingOnClickListener();
    private static class CustomMyDebouncingOnClickListener extends MyDebouncingOnClickListener {
        @Override
        public void doClick(View v) {

            // The tag must be the RvLimoNewsData set in updateData; the detail type is only filled
            // when the entry has CMS detail, while the id is always passed.
            RvLimoNewsData rvLimoNewsData = (RvLimoNewsData) v.getTag();
            IntentUtils intentUtils = new IntentUtils();
            IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
            RvCmsDetailData rvCmsDetailData = rvLimoNewsData.getCms_detail();
            if (null != rvCmsDetailData) {
                homeInfoDetailsJumpData.type = rvCmsDetailData.getType();
            }
            homeInfoDetailsJumpData.id = rvLimoNewsData.getId();
            intentUtils.jumpHomeInfoDetails(homeInfoDetailsJumpData);
        }
    }

    public RvNormalOnlyVideoViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.common_info_video_static_viewStub)
    View mVideoStaticViewStub;
    // view stub
    private ImageView mPlayImageView;
    private TextView mVideoContentTextView;
    private TextView mVideoInfoTextView;
    private View mCommonVideoLayout;
    private VideoPlayData videoPlayData;
    private RvLimoNewsData rvLimoNewsData;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mSmallMargin;

    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;

    /**
     * Computed once while instance fields initialise, from whatever mCtx and mVerticalMargin hold
     * at that moment, e.g. a 1080 px screen with a 48 px margin gives 1080 − 96 = 984 px.
     */
    private int mPlayerWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true) - mVerticalMargin * 2;
    /**
     * Height is 9/16 of the width, so 984 px wide gives (int) 553.5 = 553 px.
     */
    private int mPlayerHeight = (int) (mPlayerWidth * 0.5625f);
    @BindView(R.id.common_info_content_textView)
    CTextView contentView;

    private ImageView mIvBg;
    private ImageView mVideoStaticPlayImageView;
    private CTextView mTvDuration;
    private LinearLayout mLlItemLayout;
    private LinearLayout mOldLlItemLayout;

    @Override
    public void updateData(RvLimoNewsData rvLimoNewsData, int position) {
        super.updateData(rvLimoNewsData, position);
        this.rvLimoNewsData = rvLimoNewsData;
        videoPlayData = rvLimoNewsData.getVideo_object();
        // Without a video object the method stops after the common binding, so none of the video
        // views below are shown or updated for this entry.
        if (null == videoPlayData) return;
        // The child views looked up next live inside this area, so it is made visible before they
        // are queried.
        mVideoStaticViewStub.setVisibility(View.VISIBLE);
        CoverVideoPlayer player = itemView.findViewById(R.id.standardGSYVideoPlayer);
        player.setVisibility(View.VISIBLE);// 保持默认可见
        mVideoInfoTextView = itemView.findViewById(R.id.video_static_info_textView);
        mCommonVideoLayout = itemView.findViewById(R.id.common_video_layout);
        // 视频内容控件
        mVideoContentTextView = itemView.findViewById(R.id.video_static_content_textView);
        // 播放控件, 视频上层的图标
        mPlayImageView = itemView.findViewById(R.id.video_static_play_imageView);
        // 播放图标默认不可见
        mPlayImageView.setVisibility(View.GONE);
        // The play icon starts hidden but still carries the news data tag and this listener so a
        // click can open the detail page.
        mPlayImageView.setOnClickListener(mCustomMyDebouncingOnClickListener);
        // 内容集合父控件


        mLlItemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
        mOldLlItemLayout = (LinearLayout) itemView.findViewById(R.id.ll_old_play_layout);
        mIvBg = (ImageView) itemView.findViewById(R.id.iv_bg);
        mVideoStaticPlayImageView = (ImageView) itemView.findViewById(R.id.video_static_play_imageView);
        mTvDuration = (CTextView) itemView.findViewById(com.telnono.lib.R.id.tv_duration);
        // Both tags are read back as RvLimoNewsData by the click handlers, so they are reset on
        // every bind to match the current entry.
        mLlItemLayout.setTag(rvLimoNewsData);
        mVideoStaticPlayImageView.setTag(rvLimoNewsData);

        initListener();
        ((ViewGroup.MarginLayoutParams)mCommonVideoLayout.getLayoutParams()).topMargin = mSmallMargin;
        // The cover view takes the precomputed player width and height, keeping the same 16:9 box
        // for every row.
        ViewGroup.LayoutParams layoutParams = itemView.findViewById(R.id.video_item_cover_view).getLayoutParams();
        layoutParams.width = mPlayerWidth;
        layoutParams.height = mPlayerHeight;
        // 隐藏视频内容文本
        ViewUtils.setViewVisibility(mVideoContentTextView, View.GONE);
        // 显示视频时长
        String duration = videoPlayData.getDuration();
        // A null or empty duration hides the info text; otherwise it shows the duration string as
        // given.
        if(TextUtils.isEmpty(duration)){
            ViewUtils.setViewVisibility(mVideoInfoTextView,View.GONE);
        } else {
            ViewUtils.setViewVisibility(mVideoInfoTextView,View.VISIBLE);
            mVideoInfoTextView.setText(duration);
        }
        mPlayImageView.setTag(rvLimoNewsData);
        // 初始化视频
        initPlayer(player, position, videoPlayData.getSrc(), videoPlayData.getPoster());

        // The newer item layout is shown and the older play layout hidden on each bind, so a
        // recycled row never shows both.
        mLlItemLayout.setVisibility(View.VISIBLE);
        mOldLlItemLayout.setVisibility(View.GONE);
        if(videoPlayData!=null){
            // The background poster is only loaded when a poster URL is present.
            if(!TextUtils.isEmpty(videoPlayData.getPoster())){
                ImageLoader.displayImage(mCtx,videoPlayData.getPoster(),mIvBg);
            }
            // The duration badge follows the same empty-check rule as the info text above.
            if(TextUtils.isEmpty(duration)){
                ViewUtils.setViewVisibility(mTvDuration,View.GONE);
            }else {
                ViewUtils.setViewVisibility(mTvDuration,View.VISIBLE);
                mTvDuration.setText(duration);
            }
        }
    }

    /**
     * Routes clicks on the play icon and on the item layout to this holder's onClick.
     */
    private void initListener() {
        mVideoStaticPlayImageView.setOnClickListener(this);
        mLlItemLayout.setOnClickListener(this);
    }

    private void initPlayer(CoverVideoPlayer gsyVideoPlayer, int position, String src, String poster) {
        VideoPlayUtil.initList(mCtx, gsyVideoPlayer, mVideoInfoTextView, position, "", src, null, poster);
    }

    /**
     * The parent handler runs first; then only the item layout and top title ids open the detail
     * page. Either view must carry an RvLimoNewsData tag, otherwise getCms_detail throws a
     * NullPointerException.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_item_layout || id == R.id.top_title_text) {
            RvLimoNewsData rvLimoNewsData = (RvLimoNewsData) v.getTag();
            IntentUtils intentUtils = new IntentUtils();
            IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
            RvCmsDetailData rvCmsDetailData = rvLimoNewsData.getCms_detail();
            if (null != rvCmsDetailData) {
                homeInfoDetailsJumpData.type = rvCmsDetailData.getType();
            }
            homeInfoDetailsJumpData.id = rvLimoNewsData.getId();
            intentUtils.jumpHomeInfoDetails(homeInfoDetailsJumpData);
        }
    }
}
