/*
 * Shows one image whose address arrives in the "image" intent extra, in a screen whose header
 * keeps only a white back arrow. initView hides the title and right-hand text, initData requests
 * the image with a style query appended, and tapping the arrow runs the normal back behaviour.
 */
package com.altalia.usedcar.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public class BusinessLicenseImageActivity extends BaseActivity{

    @BindView(R.id.iv_back)     ImageView mIvBack;
    @BindView(com.telnono.lib.R.id.title_text)  CTextView mTitleView;
    @BindView(R.id.right_text)  CTextView mRightText;
    @BindView(R.id.license_image) ImageView mLicenseImage;
    @Override
    public void initData() {
        String image = getIntent().getStringExtra("image");
        // The style query is joined on as it is, so an address that already has a query string
        // would end up with a second '?'.
        ImageLoader.displayImage(mContext, StringUtils.join(image,"?x-oss-process=style/large"), mLicenseImage);
    }

    @Override
    public void initView() {
        mIvBack.setImageResource(R.drawable.back_white_arrow);

        ViewUtils.setViewVisibility(mTitleView,View.GONE);
        ViewUtils.setViewVisibility(mRightText,View.GONE);

    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View v) {
        onBackPressed();
    }
    @Override
    public int getLayoutContentId() {
        return R.layout.activity_business_license_image;
    }
}
