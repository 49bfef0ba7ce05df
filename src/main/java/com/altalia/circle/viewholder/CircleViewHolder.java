/*
 * Binds one circle list row. The logo loads through ImageLoader with Glide options built once in
 * the constructor. The name and a formatted post and join count fill the text views. A recommend
 * label appears only for a recommended circle at position 0. The circle and its position are
 * stored as tags on mItemLayout, which is also the view whose debounced click reads them back and
 * passes them to the OnItemClickListener.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.circle.CircleData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;

/*************************
 * <p>
 * 圈子viewholder
 *
 *************************/
public class CircleViewHolder extends BaseViewHolder<CircleData> {

    private OnItemClickListener listener;
    private AntiShake antiShake = new AntiShake();
    /**
     * These options are built once per holder and reused for every logo load.
     */
    private RequestOptions options;
    @BindView(R.id.item_layout)
    View mItemLayout;
    @BindView(R.id.circle_recommend_textView)
    TextView mCircleRecommendTextView;

    @BindDimen(R.dimen.view_size_5)
    int viewSize5;
    @BindView(R.id.circle_poster_imageView)
    ImageView mCirclePosterImageView;
    @BindView(R.id.circle_name_textView)
    TextView mCircleNameTextView;
    @BindView(R.id.circle_simple_info_textView)
    TextView mCircleSimpleInfoTextView;

    @BindString(R.string.circle_simple_info_str)
    String mCircleSimpleInfoStr;

    public CircleViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        // The options center-crop the logo and apply a CornerTransform built with viewSize5. If
        // loading fails, small_camp_default_icon is shown instead.
        options=new RequestOptions().centerCrop().transform(new CornerTransform(mCtx,viewSize5)).error(R.drawable.small_camp_default_icon);
    }

    @Override
    public void updateData(CircleData data, int position) {
        super.updateData(data, position);

        // The tags go on mItemLayout because that is the view onViewClick receives, so v.getTag()
        // returns this circle.
        mItemLayout.setTag(data);
        mItemLayout.setTag(R.id.recycler_view_position_tag, position);

        // Both conditions are needed. A recommended circle at position 2 gets no label, and
        // neither does a non-recommended one at position 0.
        if(data.getIsRecommend()&&position==0){
            ViewUtils.setViewVisibility(mCircleRecommendTextView,android.view.View.VISIBLE);
        }else {
            ViewUtils.setViewVisibility(mCircleRecommendTextView,android.view.View.GONE);
        }

        ImageLoader.displayImageCustomOption(mCtx,data.getLogo(),mCirclePosterImageView,options);
        mCircleNameTextView.setText(data.getName());
        // circle_simple_info_str is a format string filled with getPost_num() first and
        // getJoin_num() second. Its placeholders must accept these two values in that order.
        mCircleSimpleInfoTextView.setText(String.format(mCircleSimpleInfoStr,data.getPost_num(),data.getJoin_num()));
    }

    @OnClick({R.id.item_layout})
    public void onViewClick(View v) {
        boolean fastClick = antiShake.check();
        if (fastClick) {
            return;
        }

        CircleData circleData = (CircleData) v.getTag();
        // The cast unboxes the Integer tag set in updateData, so this read needs a prior bind.
        int position = (int) v.getTag(R.id.recycler_view_position_tag);
        // If the circle tag or the listener is missing, the click is dropped quietly.
        if (circleData != null && listener != null) {
            listener.onItemClick(v, circleData, position);
        }

    }
}
