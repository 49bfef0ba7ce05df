/*
 * The constructor fixes the image size once from the screen width, and every later bind reuses it.
 * updateData fills the image and the label from the bound article, and onClick reads the ad back
 * from the image's tag. The holder therefore keeps no ad field of its own.
 */
package com.altalia.article.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.glide.image.RoundedCornersTransformation;
import com.altalia.main.R;
import com.altalia.response.article.detail.ArticleDetailContentData;
import com.altalia.response.bean.AdData;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.utils.AdLabelUtils;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;

import java.util.ArrayList;

/**
 * The article's ad: its first ad image with a label; a tap follows the ad's navigation.
 */
public final class ArticleAdViewHolder extends BaseViewHolder<ArticleDetailContentData> implements View
  .OnClickListener {

  @BindView(R.id.ad_image_id) ImageView mAdImageView;
  /**
   * This is an ImageView despite its name, because AdLabelUtils draws the label as an image.
   */
  @BindView(R.id.ad_text_view) ImageView adTextView;

  /**
   * The binding class fills this in whole pixels. The constructor reads it, so it must already be
   * set when super returns; otherwise it is 0 and the image spans the full screen width.
   */
  @BindDimen(R.dimen.standard_margin) int mStandardMarin;

  /**
   * There is one instance per holder, so rapid taps are throttled for each row separately.
   */
  private AntiShake mAntiShake = new AntiShake();
  private int mImageWidth;
  private int mImageHeight;

  public ArticleAdViewHolder(View itemView) {
    super(itemView);

    // The image spans the screen width minus a standard margin on each side. With a 1080 px screen
    // and a 32 px margin, the width is 1016.
    mImageWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true) - mStandardMarin * 2;
    // Integer math keeps a 686:176 aspect ratio. 1016 * 176 / 686 = 260 after truncation.
    // Multiplying first keeps precision.
    mImageHeight = (mImageWidth * 176) / 686;
  }

  /**
   * contentData must not be null, because its articleDetailBean is dereferenced straight away.
   */
  @Override public void updateData(ArticleDetailContentData contentData, int position) {
    super.updateData(contentData, position);

    // The article's ad section; a row without one keeps what it showed before.
    AdData adData = contentData.articleDetailBean == null ? null : contentData.articleDetailBean.getAdvSection();
    if (null == adData) return;
    ArrayList<PkgAdvObjData> pkgAdvObjDataArrayList = adData.getAdvObjects();
    // A missing or empty ad list leaves the row unchanged rather than failing on get(0).
    if (ListUtils.isEmpty(pkgAdvObjDataArrayList)) return;

    // Only the first ad object is ever shown.
    PkgAdvObjData pkgAdvObjData = pkgAdvObjDataArrayList.get(0);
    // The ad is stored on the view so onClick can read it back without holding item state.
    mAdImageView.setTag(R.id.glide_tag_imageView, pkgAdvObjData);
    // The size computed in the constructor is passed on every bind, so all rows request the same
    // pixel size with all corners rounded.
    ImageLoader.displayImage(mCtx, pkgAdvObjData.getImage(), mAdImageView,
      RoundedCornersTransformation.CornerType.ALL, mImageWidth, mImageHeight);

    // The label image comes from the same first ad object as the picture.
    AdLabelUtils.displayAdLabel(adTextView, pkgAdvObjData.getLabel_image());
  }

  @OnClick(R.id.ad_image_id) @Override public void onClick(View v) {
    // Ignores repeated taps that AntiShake reports as too close together.
    if (mAntiShake.check()) return;

    // Reads the ad that updateData stored under the same tag key.
    PkgAdvObjData pkgAdvObjData = (PkgAdvObjData) v.getTag(R.id.glide_tag_imageView);
    // Only a view that has had an ad bound under this tag key can navigate.
    if (null == pkgAdvObjData) return;
    new IntentUtils();
    // The ad's navigation data is passed on unchanged, and IntentUtils decides where it leads.
    IntentUtils.jumpByNavigationData(pkgAdvObjData.getNavigation());
  }
}
