/*
 * One icon-and-title cell in the horizontal shortcut row built by QuickAccessViewHolder.
 * updateData keeps the whole PkgNavigationData as the item view's tag, and the click handler reads
 * it back to navigate through IntentUtils.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.PkgNavigationData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;

public class QuickAccessItemViewHolder extends BaseViewHolder<PkgNavigationData> {

    @BindView(R.id.quick_access_item_imageView)
    ImageView mImageView;

    @BindView(R.id.quick_access_item_textView)
    TextView mTextView;

    @BindDimen(R.dimen.standard_big_margin)
    int mSpace;

    private AntiShake antiShake = new AntiShake();

    /**
     * The pixel size passed to ImageLoader for the icon; QuickAccessViewHolder's adapter supplies
     * quick_access_icon_size.
     */
    int mImageSize;

    public QuickAccessItemViewHolder(View itemView, int imageSize) {
        super(itemView);
        this.mImageSize = imageSize;
    }

    @Override
    public void updateData(PkgNavigationData pkgNavigationData, int pos) {
        super.updateData(pkgNavigationData, pos);
        mTextView.setText(pkgNavigationData.getTitle());
        // The click handler casts the clicked view's tag back to PkgNavigationData, so the tag
        // must stay this object.
        itemView.setTag(pkgNavigationData);
        ImageLoader.displayImage(mCtx, pkgNavigationData.getImage(), mImageView, mImageSize);
    }

    @OnClick(R.id.quick_access_item_main_layout)
    public void onViewClick(View view) {
        if (antiShake.check()) {
            return;
        }
        // Any other tag type would make this cast throw ClassCastException.
        PkgNavigationData pkgNavigationData = (PkgNavigationData) view.getTag();
        new IntentUtils().jumpByNavigationData(pkgNavigationData.getNavigation());
    }

}
