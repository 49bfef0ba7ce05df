/*
 * Binds one video entry into a full-width list row: a 16:9 poster with a cover view and play
 * button, plus title, duration, author name and three counters. The row size is computed once per
 * holder from the screen width. That size is reused for the poster, the cover and the play
 * button's top margin. Each bind wires two clicks. The play button opens the full-screen player
 * with the entry's VideoPlayData, and the rest of the row opens the detail screen with the entry's
 * type and id.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public class AllVideoListViewHolder extends BaseViewHolder<DynamicsNewData> {

    /**
     * Filled from resources by AllVideoListViewHolder_ViewBinding and used as the bottom info
     * view's side margins.
     */
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;

    @BindView(R.id.vehicle_mode_video_poster_imageView)
    ImageView mVideoPosterImageView;
    @BindView(R.id.vehicle_mode_video_cover_view)
    View mVideoCoverView;
    @BindView(R.id.vehicle_mode_video_title_textView)
    TextView mVideoTitleTextView;
    @BindView(R.id.vehicle_mode_video_time_textView)
    TextView mVideoTimeTextView;

    @BindView(R.id.vehicle_bottom_info_view)
    View mBottomInfoView;

    @BindView(R.id.bottom_name_textView)
    TextView mBottomNameTextView;
    @BindView(R.id.bottom_viewer_textView)
    TextView mBottomViewerTextView;
    @BindView(R.id.bottom_comment_textView)
    TextView mBottomCommentTextView;
    @BindView(R.id.bottom_thumbs_textView)
    TextView mBottomThumbsTextView;

    @BindView(R.id.vehicle_mode_video_player_imageView)
    View mPlayerView;
    @BindView(R.id.vehicle_mode_video_bottom_line)
    View mLineView;

    public AllVideoListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Field initializers run after super(itemView) returns even though they sit below the
     * constructor, so mCtx must already be set by the base class. For example, a width of 1080
     * gives a height of 1080 × 0.5625 = 607.5, truncated by the int cast to 607.
     */
    private int width = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
    // 16:9 poster height
    private int height = (int) (width * 0.5625f);
    /**
     * Every poster load asks Glide for exactly width by height pixels, center-cropped.
     */
    private RequestOptions options = new RequestOptions().override(width, height).centerCrop();

    @Override
    public void updateData(DynamicsNewData dynamicsNewData, int position) {
        super.updateData(dynamicsNewData, position);
        // The divider line is hidden on every bind.
        ViewUtils.setViewVisibility(mLineView, View.GONE);
        // getVideo must return non-null here, since its poster and duration are read below without
        // a check.
        VideoPlayData videoPlayData = dynamicsNewData.getVideo();

        ViewGroup.MarginLayoutParams playerLayoutParams = (ViewGroup.MarginLayoutParams) mPlayerView.getLayoutParams();
        // Integer division halves the poster height; for example, 607 gives a top margin of 303.
        playerLayoutParams.topMargin = height / 2;
        // The play click reads the VideoPlayData back from this tag rather than from the bind
        // parameter.
        mPlayerView.setTag(videoPlayData);
        mPlayerView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                VideoPlayData videoPlayData = (VideoPlayData) v.getTag();
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpFullScreenVideoPlayer(videoPlayData);
            }
        });

        ViewGroup.LayoutParams posterParams = mVideoPosterImageView.getLayoutParams();
        posterParams.width = width;
        posterParams.height = height;
        // The cover view is given the same size as the poster.
        mVideoCoverView.getLayoutParams().width = width;
        mVideoCoverView.getLayoutParams().height = height;

        // The cast requires the bottom info view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) mBottomInfoView.getLayoutParams();
        bottomLayoutParams.addRule(RelativeLayout.BELOW, R.id.vehicle_mode_video_poster_imageView);
        bottomLayoutParams.leftMargin = viewSize15;
        bottomLayoutParams.rightMargin = viewSize15;

        String poster = videoPlayData.getPoster();
        ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(poster, "?x-oss-process=style/list_m"), mVideoPosterImageView, options);
        mVideoTitleTextView.setText(dynamicsNewData.getTitle());
        mVideoTimeTextView.setText(videoPlayData.getDuration());

        AuthorData authorData = dynamicsNewData.getUser();
        // With no user the name view is not updated and keeps any earlier text.
        if (authorData != null) {
            mBottomNameTextView.setText(authorData.getNickname());
        }
        // Counter text comes from DynamicsNewData's own formatting methods, each called with true.
        mBottomViewerTextView.setText(dynamicsNewData.getReadNumStr(true));
        mBottomCommentTextView.setText(dynamicsNewData.getReplyNumStr(true));
        mBottomThumbsTextView.setText(dynamicsNewData.getCreditNumStr(true));

        itemView.setTag(dynamicsNewData);
        itemView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DynamicsNewData newData = (DynamicsNewData) v.getTag();
                // Only the type and id are passed to jumpHomeInfoDetails.
                IntentUtils.HomeInfoDetailsJumpData data = new IntentUtils.HomeInfoDetailsJumpData();
                data.type = newData.getType();
                data.id = newData.getId();
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpHomeInfoDetails(data);
            }
        });
    }
}
