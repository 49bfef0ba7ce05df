/*
 * Shows one recommended circle as a square logo above its name. The constructor builds one set of
 * Glide RequestOptions per holder: centre crop, a viewSize50 square size override, a
 * CornerTransform built with viewSize4, and a light-gray colour on error. updateData reuses these
 * options for every logo.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.circle.CircleData;

public class RecommendCircleViewHolder extends BaseViewHolder<CircleData> {

    @BindView(R.id.item_layout)
    View itemLayout;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.imageView)
    ImageView mImageView;

    @BindDimen(R.dimen.wheel_item_height)
    int viewSize50;
    @BindDimen(R.dimen.standard_micro_margin)
    int viewSize4;


    /**
     * Final and shared by every bind of this holder, so nothing item-specific may be put into it.
     */
    private final RequestOptions options;

    public RecommendCircleViewHolder(View itemView) {
        super(itemView);
        CornerTransform transformation = new CornerTransform(mCtx, viewSize4);
        RequestOptions requestOptions = new RequestOptions().centerCrop().override(viewSize50, viewSize50);
        options = requestOptions.transform(transformation)
                .error(R.color.colorLighterGray);
        // The image view is sized to the same viewSize50 square as the load override, and the name
        // is placed viewSize4 below it.
        final ViewGroup.LayoutParams layoutParams = this.mImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = viewSize50;
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.mTextView.getLayoutParams();
        lp.topMargin = viewSize4;
    }

    @Override
    public void updateData(CircleData d, int position) {
        super.updateData(d, position);
        ImageLoader.displayImageCustomOption(mCtx, d.getLogo(), mImageView, options);
        mTextView.setText(d.getName());
    }
}
