/*
 * Fills the seller block of a used-car detail page from the car's agency data: a badge icon chosen
 * by seller type, a circular logo, the seller name, the audit time and a sale-state marker. The
 * seller type read once in updateData decides both the badge and where a tap on the avatar leads:
 * a user profile for type 3, the shop detail page for any other type. The Glide options are built
 * once in the constructor and reused on every bind.
 */
package com.altalia.usedcar.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.UserInfoDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarModeData;
import com.altalia.response.usedcar.UsedCarModeDetailContentData;
import com.altalia.response.usedcar.UsedCarShopData;
import com.altalia.usedcar.activity.UsedCarShopDetailActivity;
import com.altalia.utils.StringUtils;

public class UsedCarDetailShopViewHolder extends BaseViewHolder<UsedCarModeDetailContentData> {
    @BindView(R.id.iv_headicon)
    ImageView mIvHeadicon;
    @BindView(R.id.iv_auth)
    ImageView mIvAuth;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_sellstate)
    ImageView mSellStateIv;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Circle-cropped request options shared by every bind of this holder; the same default shop
     * drawable serves as both placeholder and error image.
     */
    private final RequestOptions options;


    public UsedCarDetailShopViewHolder(View itemView) {
        super(itemView);
        options = new RequestOptions();
        options.circleCrop().placeholder(R.drawable.used_car_shop_defualt_icon).error(R.drawable.used_car_shop_defualt_icon);
    }

    @Override
    public void updateData(UsedCarModeDetailContentData object, int position) {
        super.updateData(object, position);
        UsedCarModeData data = object.usedCarModeData;
        // Without car data the method returns before touching any view, so a recycled holder keeps
        // whatever the previous item showed.
        if (data == null) return;
        UsedCarShopData shop = data.getAgency();
        // When the agency is missing, the badge, logo, name and avatar listener are left as they
        // were, but the time and sale state below are still set.
        if (shop != null) {
            int type = shop.getType();
            switch (type) {
                // Types 1 and 2 share the merchant badge.
                case 1:
                case 2:
                    mIvAuth.setVisibility(View.VISIBLE);
                    mIvAuth.setImageResource(R.drawable.auto_merchant_icon);
                    break;
                case 3:
                    // A type 3 seller gets the owner badge only when it has a user whose
                    // default_rv is non-empty; a null user or an empty value hides the badge.
                    if (shop.getUser() != null && !TextUtils.isEmpty(shop.getUser().getDefault_rv())) {
                        mIvAuth.setVisibility(View.VISIBLE);
                        mIvAuth.setImageResource(R.drawable.identification_owner_icon);
                    } else {
                        mIvAuth.setVisibility(View.GONE);
                    }
                    break;
                default:
                    mIvAuth.setVisibility(View.GONE);
            }
            String logo = shop.getLogo();
            // StringUtils.join appends an image style query to the logo address, so the request
            // asks the image host for the avatar-styled version.
            ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(logo, "?x-oss-process=style/avatar"), mIvHeadicon, options);

            mIvHeadicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is fetched from the manager when the tap happens, and the new
                    // screen is started from it.
                    Activity mContext = CustomerActivityManager.getInstance().getCurrentActivity();
                    // type, data and shop are captured from this bind. Type 3 opens the user
                    // profile keyed by the car's uid, not the shop id; every other type opens the
                    // shop detail keyed by the shop id.
                    if (type == 3) {

                        Intent intent = new Intent(mContext, UserInfoDetailsActivity.class);
                        intent.putExtra("userId", data.getUid());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, UsedCarShopDetailActivity.class);
                        intent.putExtra("id", shop.getId());
                        mContext.startActivity(intent);
                    }
                }
            });
            String name = shop.getName();
            mTvName.setText(name);
        }
        // The audit time is shown after a fixed text prefix. An is_sale value of 0 hides the state
        // icon, and any other value shows it.
        mTvTime.setText("发布于" + data.getAudit_at());
        mSellStateIv.setVisibility(data.getIs_sale() == 0 ? View.GONE : View.VISIBLE);
    }
}
