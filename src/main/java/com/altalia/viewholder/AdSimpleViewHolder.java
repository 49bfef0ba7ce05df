/*
 * Shows the first advertisement of a dynamics item in a fixed-size rounded image with a label
 * image, and opens its navigation target on tap. The constructor computes the image size, applies
 * it to the image's layout params and inflates the small-line stub once. updateData reads the ad
 * section from the item's dynamics data and stores the chosen ad on the image under a keyed tag
 * that onClick reads back.
 */
package com.altalia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.glide.image.RoundedCornersTransformation;
import com.altalia.main.R;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.AdData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.utils.AdLabelUtils;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;

import java.util.ArrayList;

public final class AdSimpleViewHolder extends BaseViewHolder<CommonInfoData> implements View
  .OnClickListener {
  @BindView(R.id.ad_simple_small_line_viewStub) ViewStub mSmallLineViewStub;
  @BindView(R.id.ad_image_id) ImageView mAdImageView;
  @BindView(R.id.ad_text_view) ImageView mAdLabelImageView;

  @BindDimen(R.dimen.standard_margin) int mStandardMargin;
  @BindDimen(R.dimen.view_size_192) int viewSize192;

  private AntiShake mAntiShake = new AntiShake();
  private int mImageWidth;
  private int mImageHeight;

  public AdSimpleViewHolder(View itemView) {
    super(itemView);

    // Width is the screen dimension minus a standard margin on each side; height keeps a 343:192
    // ratio, e.g. 1016 wide gives 1016*192/343 = 568 high after integer truncation.
    mImageWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true) - mStandardMargin * 2;
    mImageHeight = (mImageWidth * 192) / 343;

    // Setting the params in the constructor sizes the view before its first layout pass, so each
    // bind only loads into an already sized view.
    ViewGroup.LayoutParams layoutParams = mAdImageView.getLayoutParams();
    layoutParams.width = mImageWidth;
    layoutParams.height = mImageHeight;

    // A ViewStub can inflate only once, so this runs here, once per holder, and not in updateData.
    mSmallLineViewStub.inflate();
  }

  @Override public void updateData(CommonInfoData commonInfoData, int position) {
    super.updateData(commonInfoData, position);

    DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
    // Missing data, a missing ad section or an empty ad list return early, leaving any image and
    // tag from an earlier bind in place.
    if (null == dynamicsNewData) return;
    AdData adData = dynamicsNewData.getAdvSection();
    if (null == adData) return;
    ArrayList<PkgAdvObjData> pkgAdvObjDataArrayList = adData.getAdvObjects();
    if (ListUtils.isEmpty(pkgAdvObjDataArrayList)) return;

    // Only the first ad is used.
    PkgAdvObjData pkgAdvObjData = pkgAdvObjDataArrayList.get(0);
    mAdImageView.setTag(R.id.glide_tag_imageView, pkgAdvObjData);
    ImageLoader.displayImage(mCtx, pkgAdvObjData.getImage(), mAdImageView,
      RoundedCornersTransformation.CornerType.ALL, mImageWidth, mImageHeight);

    AdLabelUtils.displayAdLabel(mAdLabelImageView, pkgAdvObjData.getLabel_image());
  }

  @OnClick(R.id.ad_image_id) @Override public void onClick(View v) {
    // Clicks rejected by mAntiShake are dropped; a missing tag below means nothing was bound yet.
    if (mAntiShake.check()) return;

    PkgAdvObjData pkgAdvObjData = (PkgAdvObjData) v.getTag(R.id.glide_tag_imageView);
    if (null == pkgAdvObjData) return;
    new IntentUtils();
    IntentUtils.jumpByNavigationData(pkgAdvObjData.getNavigation());
  }
}
