/*
 * Binds one shop card in the home page's recommended-shop row. Type 3 entries take their avatar
 * and nickname from the attached user and clear the badge. Other types use the shop logo and short
 * name, with a business badge for type 1 and a self-shop badge otherwise. The card also shows the
 * sold count, and a tap opens the user page for type 3 or the shop detail page for any other type.
 */
package com.altalia.usedcar.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.usedcar.UsedCarShopData;
import com.altalia.usedcar.activity.UsedCarShopDetailActivity;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.StringUtils;
import com.telnono.common.base.App;

public class UsedCarHomeShopViewHolder extends BaseViewHolder<UsedCarShopData> {
    @BindView(R.id.shop_item_layout)
    LinearLayout shopItemLayout;


    @BindView(R.id.shop_logo_image)
    ImageView shopLogoImage;
    @BindView(R.id.shop_describe)
    TextView shopDescribe;
    @BindView(R.id.shop_type)
    ImageView shopType;

    @BindView(R.id.sold_number)
    TextView soldNumber;

    private final RequestOptions options;

    public UsedCarHomeShopViewHolder(View itemView) {
        super(itemView);
        options = new RequestOptions();
        // Decodes in ARGB_8888 and crops to a circle. These options set an error image but no
        // placeholder.
        options.format(DecodeFormat.PREFER_ARGB_8888).circleCrop().error(R.drawable.used_car_shop_defualt_icon);
    }

    @Override
    public void updateData(UsedCarShopData object, int position) {
        super.updateData(object, position);
        int type = object.getType();
        String logoUrl;
        String describe;
        if (type == 3) {
            // The badge is cleared explicitly because holders are recycled, and a previous shop
            // card may have set it.
            shopType.setImageDrawable(null);
            AuthorData user = object.getUser();
            if (user != null) {
                logoUrl = user.getAvatar();
                describe = user.getNickname();
            } else {
                // When the user is missing, both values are empty strings, so the image request
                // carries only the style suffix and the name is blank.
                logoUrl = "";
                describe = "";
            }
        } else {
            logoUrl = object.getLogo();
            describe = object.getShorter_name();
            // Only non-type-3 shops set shopType; type 1 gets the business badge and others the
            // self-shop badge. A type 3 card clears the badge icon above.
            if (type == 1) {
                shopType.setImageResource(R.drawable.identification_business_icon);

            } else {
                shopType.setImageResource(R.drawable.identification_self_shop_icon);

            }
        }

        // The image loads with the application-wide context, and the same avatar style suffix is
        // appended as in the detail page.
        ImageLoader.displayImageCustomOption(App.INSTANCE, StringUtils.join(logoUrl, "?x-oss-process=style/avatar"), shopLogoImage, options);
        shopDescribe.setText(describe);
        // up_num is formatted into the car_sold_str resource.
        soldNumber.setText(String.format(mCtx.getString(R.string.car_sold_str), object.getUp_num()));
        shopItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type and object are captured from this bind. Type 3 hands the user to
                // IntentUtils; the shop page is started from the current activity with the shop
                // id.
                if (type == 3) {
                    new IntentUtils().jumpUserDetailsPage(v, object.getUser());
                } else {
                    Activity mContext = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(mContext, UsedCarShopDetailActivity.class);
                    intent.putExtra("id", object.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
