/*
 * Binds a HotCircleBean to one home-screen list item and turns a click on the item's main layout
 * into navigation. updateData stores the bean as the item view's tag, loads the logo with all
 * corners rounded at the mImageSize pixel dimension and shows the title. onClick reads the bean
 * back from the clicked view's tag instead of keeping it in a field, so it acts on whatever bean
 * was bound last.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.circle.activity.CircleDetailActivity;
import com.altalia.glide.image.ImageLoader;
import com.altalia.glide.image.RoundedCornersTransformation;
import com.altalia.main.R;
import com.altalia.response.bean.HotCircleBean;
import com.altalia.utils.AntiShake;

/**
 * 首页热门圈子 ViewHolder
 */
public class HomeHotCircleItemViewHolder extends BaseViewHolder<HotCircleBean> {
    @BindView(R.id.home_hot_circle_item_album_imageView)
    ImageView mAlbumImageView;
    @BindView(R.id.home_hot_circle_item_name_textView)
    TextView mNameTextView;

    @BindDimen(R.dimen.home_hot_circle_image_size)
    int mImageSize;
    
    /**
     * Per-holder click throttle; onClick drops the click whenever check reports true for the
     * clicked view.
     */
    private AntiShake mAntiShake = new AntiShake();

    public HomeHotCircleItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(HotCircleBean hotCircleBean, int position) {
        super.updateData(hotCircleBean, position);
        itemView.setTag(hotCircleBean);
        ImageLoader.displayImage(mCtx, hotCircleBean.getLogo(), mAlbumImageView, RoundedCornersTransformation.CornerType.ALL, mImageSize);
        mNameTextView.setText(hotCircleBean.getTitle());
    }

    @OnClick(R.id.home_hot_circle_item_main_layout)
    public void onClick(View view) {
        if (mAntiShake.check(view)) {
            return;
        }
        // A view with no tag ends the click here, before any activity is looked up.
        HotCircleBean hotCircleBean = (HotCircleBean) view.getTag();
        if (hotCircleBean == null) {
            return;
        }
        // The intent starts from the activity tracked by CustomerActivityManager, not from the
        // holder's context, and carries the circle id under "circle_id_extra".
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, CircleDetailActivity.class);
        intent.putExtra("circle_id_extra", hotCircleBean.getId());
        activity.startActivity(intent);
    }
}
