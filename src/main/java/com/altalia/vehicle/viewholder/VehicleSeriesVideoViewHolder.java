/*
 * Binds one video entry of a vehicle series list. The poster fills the screen width at a 16:9
 * height, with the play button, cover and bottom info row placed around it. Sizes and Glide
 * options are computed in field initializers, which run after super() returns. The constructor
 * then applies them to the bound views. updateData fills the title, duration, author and counters,
 * and it tags the play button with the video and the item with the whole entry so that the two
 * click listeners can read their data when tapped.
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
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;

public class VehicleSeriesVideoViewHolder extends BaseViewHolder<DynamicsNewData> {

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

    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;

    /**
     * Field initializers run after the super constructor, so mCtx is read only once super() has
     * returned. The width passed is the one chosen by the true flag.
     */
    private int width = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
    /**
     * The height is 9/16 of the width, truncated: a width of 1080 gives 607.5, stored as 607.
     */
    private int height = (int) (width * 0.5625f);
    /**
     * Shared by every bind; the decode size matches the poster view's layout size set in the
     * constructor.
     */
    private RequestOptions options = new RequestOptions()
            .override(width, height)
            .centerCrop();


    /**
     * Positions the views from the computed sizes. The player's top margin is half the poster
     * height, 303 for a 607 poster. The cover is given the same size as the poster.
     */
    public VehicleSeriesVideoViewHolder(View itemView) {
        super(itemView);

        ((ViewGroup.MarginLayoutParams) mPlayerView.getLayoutParams()).topMargin = height / 2;
        ViewGroup.LayoutParams lp = mVideoPosterImageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mVideoCoverView.getLayoutParams().width = width;
        mVideoCoverView.getLayoutParams().height = height;
        // The cast requires the bottom info view's parent to be a RelativeLayout; the BELOW rule
        // places the row under the poster.
        RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) mBottomInfoView.getLayoutParams();
        rllp.addRule(RelativeLayout.BELOW, R.id.vehicle_mode_video_poster_imageView);
        rllp.leftMargin = viewSize15;
        rllp.rightMargin = viewSize15;
    }

    @Override
    public void updateData(DynamicsNewData data, int index) {
        super.updateData(data, index);
        // On a null entry or a null video the method returns before touching any view, so those
        // views keep whatever the previous bind set.
        if (data == null) {
            return;
        }
        VideoPlayData videoData = data.getVideo();
        if (videoData == null) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) mVideoPosterImageView.getLayoutParams()).topMargin = index == 0 ? viewSize10 : 0;
        // A different style suffix from the model list is appended here for the larger poster.
        ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(videoData.getPoster(), "?x-oss-process=style/list_m"), mVideoPosterImageView, options);
        mVideoTitleTextView.setText(data.getTitle());
        mVideoTimeTextView.setText(videoData.getDuration());
        // With no author, the name text and typeface are left unchanged from the previous bind.
        AuthorData userData = data.getUser();
        if (userData != null) {
            mBottomNameTextView.setText(userData.getNickname());
            FontsUtils.getInstance().setMediumTypeface(mBottomNameTextView);
        }
        mBottomViewerTextView.setText(data.getReadNumStr(true));
        mBottomCommentTextView.setText(data.getReplyNumStr(true));
        mBottomThumbsTextView.setText(data.getCreditNumStr(true));

        // The play listener reads this tag at click time and passes it to the full-screen player.
        mPlayerView.setTag(videoData);
        mPlayerView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                new IntentUtils().jumpFullScreenVideoPlayer((VideoPlayData) v.getTag());
            }
        });
        itemView.setTag(data);
        itemView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The entry comes from the itemView tag set just above; only its type and id are
                // forwarded to the details screen.
                DynamicsNewData data = (DynamicsNewData) v.getTag();
                IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                jumpData.type = data.getType();
                jumpData.id = data.getId();
                new IntentUtils().jumpHomeInfoDetails(jumpData);
            }
        });
    }
}
