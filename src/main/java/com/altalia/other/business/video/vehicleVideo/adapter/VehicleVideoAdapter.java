/*
 * Binds each DynamicsNewData entry to a row of vehicle_video_layout: the poster image and duration
 * from its video, the title, the author nickname, and the read, reply and like counts. Views are
 * reached through the BaseViewHolder, while the annotated fields are filled separately by
 * VehicleVideoAdapter_ViewBinding. Only the play button forwards clicks, through the adapter's
 * child-click listener.
 */
package com.altalia.other.business.video.vehicleVideo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.utils.StringUtils;

/**
 * @Description: 视频适配器
 */

public class VehicleVideoAdapter extends BaseQuickAdapter<DynamicsNewData, BaseViewHolder> {
    private static final String TAG = "VehicleVideoAdapter";

    @BindView(R.id.vehicle_mode_video_title_textView)
    TextView mVideoTitleTextView;
    @BindView(R.id.vehicle_mode_video_time_textView)
    TextView mVideoTimeTextView;
    @BindView(R.id.bottom_name_textView)
    TextView mBottomNameTextView;
    @BindView(R.id.bottom_viewer_textView)
    TextView mBottomViewerTextView;
    @BindView(R.id.bottom_comment_textView)
    TextView mBottomCommentTextView;
    @BindView(R.id.bottom_thumbs_textView)
    TextView mBottomThumbsTextView;
    @BindDimen(com.telnono.lib.R.dimen.qb_px_96_fang)
    int mImageSize;
    @BindDimen(com.telnono.lib.R.dimen.qb_px_16_fang)
    int viewSize15;
    private Context mContext;

    /**
     * The context is kept for image loading, and the layout id goes to BaseQuickAdapter, which
     * inflates it for each row.
     */
    public VehicleVideoAdapter(Context context) {
        super(R.layout.vehicle_video_layout);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicsNewData data) {
        // A null entry leaves the recycled row exactly as it was.
        if (data == null) {
            return;
        }
        VideoPlayData videoPlayData = data.getVideo();
        if (videoPlayData != null) {
            // A fixed style query is joined onto the poster URL before the image is loaded into
            // the background view.
            ImageLoader.displayImage(mContext,
                    StringUtils.join(videoPlayData.getPoster(), "?x-oss-process=style/list_m"),
                    (ImageView) helper.getView(R.id.iv_big_bg));
            String duration = videoPlayData.getDuration();
            if (!TextUtils.isEmpty(duration)) {
                helper.setText(com.telnono.lib.R.id.tv_duration, duration);
            }
            // The duration view is shown only when the text is non-empty, so a recycled row cannot
            // keep a stale duration.
            helper.setGone(com.telnono.lib.R.id.tv_duration, !TextUtils.isEmpty(duration));
        }
        // The divider is hidden only on the last row: with three items, positions 0 and 1 show it
        // and position 2 hides it.
        helper.setGone(R.id.v_bottom_line, !(helper.getLayoutPosition() == getData().size() - 1));
        if (!TextUtils.isEmpty(data.getTitle())) {
            helper.setText(com.telnono.lib.R.id.tv_title, data.getTitle());
        }
        helper.setGone(com.telnono.lib.R.id.tv_title, !TextUtils.isEmpty(data.getTitle()));

        AuthorData authorData = data.getUser();
        // Without a user, the nickname view keeps whatever text it already had.
        if (authorData != null) {
            //昵称
            helper.setText(R.id.tv_nick, authorData.getNickname());
        }
        //浏览
        helper.setText(R.id.tv_look, data.getReadNumStr(true));
        //回复
        helper.setText(R.id.tv_comment, data.getReplyNumStr(true));
        //点赞
        helper.setText(R.id.tv_thumbs, data.getCreditNumStr(true));
        helper.addOnClickListener(com.telnono.lib.R.id.iv_play);
    }

}
