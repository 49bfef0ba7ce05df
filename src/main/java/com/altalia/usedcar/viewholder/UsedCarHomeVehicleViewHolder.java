/*
 * Binds one used-car listing row: updateData sets the poster, title, price label and a
 * slash-joined info line from the row's vehicle data, then follows one of two modes fixed when the
 * holder is built. With showShopLayout true, it shows the seller block (shop or user), a sold
 * badge, and a tap on the vehicle area that opens the model detail screen. Otherwise it shows the
 * owner's publishing status and sends the action buttons to the UsedCarPublishClickListener. The
 * constructor saves the item view's original padding and builds the two Glide request options that
 * every bind reuses. Holders are recycled, so updateData sets visibility, text and listeners again
 * on each bind, and the order of its checks decides how the row finally looks.
 */
package com.altalia.usedcar.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.usedcar.UsedCarHomeContentData;
import com.altalia.response.usedcar.UsedCarShopData;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.usedcar.UsedCarPublishClickListener;
import com.altalia.usedcar.activity.UsedCarModeDetailActivity;
import com.altalia.usedcar.activity.UsedCarShopDetailActivity;
import com.altalia.usedcar.fragment.UsedCarMyPublishFragment;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * The _ViewBinding class assigns these annotated fields directly, so they must stay
 * package-visible and keep these names.
 */
public class UsedCarHomeVehicleViewHolder extends BaseViewHolder<UsedCarHomeContentData> {

    @BindView(R.id.vehicle_poster_view)
    ImageView vehiclePosterView;
    @BindView(R.id.sold_status_view)
    TextView soldStatusView;
    @BindView(R.id.vehicle_name_view)
    TextView vehicleNameView;
    @BindView(R.id.vehicle_sold_price)
    TextView vehicleSoldPrice;
    @BindView(R.id.vehicle_sold_price_view)
    TextView vehicleSoldPriceView;
    @BindView(R.id.vehicle_sold_config_view)
    TextView vehicleSoldConfigView;
    @BindView(R.id.used_car_shop_item)
    View usedCarShopItem;
    @BindView(R.id.shop_logo_view)
    ImageView shopLogoView;
    @BindView(R.id.shop_name_view)
    TextView shopNameView;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindView(R.id.identification_view)
    ImageView identificationView;

    @BindView(R.id.vehicle_layout)
    View vehicleLayout;
    @BindView(R.id.used_car_status_layout)
    View usedCarStatusLayout;
    @BindView(R.id.used_car_status_text)
    TextView usedCarStatusText;
    //更多
    @BindView(R.id.more_choose_view)
    View moreChooseView;
    @BindView(R.id.affirm_sold_out_view)
    TextView affirmSoldOutView;
    @BindView(R.id.refresh_rank_view)
    TextView refreshRankView;

    /**
     * Built once in the constructor: a center crop plus the CornerTransform sized by viewSize4,
     * with the series default icon shown if the load fails.
     */
    RequestOptions vehicleOptions;
    /**
     * Circle-cropped image with a default shop icon on error, used for both shop logos and user
     * avatars.
     */
    RequestOptions shopAvatarOptions;
    @BindDimen(R.dimen.standard_micro_margin)
    int viewSize4;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    /**
     * Text color for a rank button that has already been refreshed.
     */
    @BindColor(R.color.search_camp_warning_text_color)
    int colorCD5;
    @BindColor(R.color.theme_gray_color)
    int colorLightGray;
    @BindColor(R.color.dark_yellow)
    int darkYellow;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.colorLightRed)
    int colorLightRed;


    /**
     * Fixed for the life of the holder. True shows the seller block and makes the vehicle area
     * open the detail screen. False shows the owner's publishing controls.
     */
    private boolean showShopLayout;
    /**
     * May be null. Every publishing-mode click handler checks it and does nothing when it is
     * absent.
     */
    private UsedCarPublishClickListener publishClickListener;
    /**
     * The item view's padding as inflated, saved before any bind changes it, so rows other than
     * the first can get it back.
     */
    private final Rect layoutPadding;

    /**
     * Records the row mode and the listener, and saves the padding before any updateData call can
     * overwrite it.
     */
    public UsedCarHomeVehicleViewHolder(View itemView, boolean showShopLayout, UsedCarPublishClickListener publishItemClickLister) {
        super(itemView);
        this.showShopLayout = showShopLayout;
        this.publishClickListener = publishItemClickLister;
        layoutPadding = new Rect(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());

        CornerTransform cornerTransform = new CornerTransform(mCtx, viewSize4);
        cornerTransform.setExceptCorner(false, false, false, false);
        vehicleOptions = new RequestOptions()
                .centerCrop()
                .transform(cornerTransform)
                .error(R.drawable.vehicle_series_default_icon);

        shopAvatarOptions = new RequestOptions()
                .circleCrop()
                .error(R.drawable.used_car_shop_defualt_icon);
    }

    /**
     * Runs on every bind with the row data and its position. The click listeners created here
     * capture that position, so they report the position from the time of the bind.
     */
    @Override
    public void updateData(UsedCarHomeContentData carHomeContentData, int position) {
        super.updateData(carHomeContentData, position);
        // The top padding is set for position 0; every other position gets the layout's own
        // padding back, so a recycled holder does not keep it.
        if (position == 0 && carHomeContentData.canMakeFirstItemTopPadding) {
            // Only the top value comes from the data. Left, right and bottom become 0 on the first
            // row.
            ViewUtils.setPadding(itemView, 0, carHomeContentData.firstItemTopPaddingValue, 0, 0);
        } else {
            ViewUtils.setPadding(itemView, layoutPadding.left, layoutPadding.top, layoutPadding.right, layoutPadding.bottom);
        }

        UsedCarVehicleData usedCarVehicleData = carHomeContentData.vehicleData;
        // Appends a fixed image-style query suffix to the poster URL before loading. A failed load
        // falls back to the series default icon through vehicleOptions.
        ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(usedCarVehicleData.getPoster(), "?x-oss-process=style/list_s"), vehiclePosterView, vehicleOptions);
        //车名
        String title = usedCarVehicleData.getTitle();
        vehicleNameView.setText(title);
        //价格
        String priceValue = StringUtils.getVehiclePrice(usedCarVehicleData.getPrice());
        int priceType = usedCarVehicleData.getPrice_type();
        // price_type 1 and 2 show the formatted price under a fixed or negotiable label in black.
        // Any other value shows a red label and clears the price view.
        if (priceType == 1) {
            vehicleSoldPrice.setText(R.string.fixed_price);
            vehicleSoldPrice.setTextColor(mThemeBlackColor);
            vehicleSoldPriceView.setText(priceValue);
        } else if (priceType == 2) {
            vehicleSoldPrice.setText(R.string.negotiable);
            vehicleSoldPrice.setTextColor(mThemeBlackColor);
            vehicleSoldPriceView.setText(priceValue);
        } else {
            vehicleSoldPrice.setText(R.string.price_p2p);
            vehicleSoldPrice.setTextColor(colorLightRed);
            vehicleSoldPriceView.setText(R.string.empty_str);
        }
        //车辆信息
        StringBuilder labelString = new StringBuilder(usedCarVehicleData.getCity());
        String plateYear = usedCarVehicleData.getPlate_year();
        if (!TextUtils.isEmpty(plateYear)) {
            labelString.append("/").append(plateYear).append("年");
        }
        int vehicleType = usedCarVehicleData.getLevel();
        // Mileage is added only for levels up to 4. Higher levels skip it even when a mileage is
        // present.
        if (vehicleType <= 4) {
            String mileage = usedCarVehicleData.getMileage();
            if (!TextUtils.isEmpty(mileage)) {
                labelString.append("/").append(mileage).append("公里");
            }
        }
        // Level counts from one here, but getVehicleModeType takes level minus one, so level 1
        // maps to index 0.
        String vehicleTypeName = StringUtils.getVehicleModeType(mCtx, (vehicleType - 1));
        // The builder is empty only when the city is empty and no year or mileage was added. In
        // that case the type name goes in without a leading slash.
        if (TextUtils.isEmpty(labelString.toString())) {
            labelString.append(vehicleTypeName);
        } else {
            labelString.append("/").append(vehicleTypeName);
        }
        vehicleSoldConfigView.setText(labelString.toString());
        //店铺信息
        if (showShopLayout) {
            //展示店铺信息
            ViewUtils.setViewVisibility(usedCarShopItem, View.VISIBLE);
            ViewUtils.setViewVisibility(usedCarStatusLayout, View.GONE);
            //售罄标签
            if (usedCarVehicleData.getIs_sale() == 0) {
                ViewUtils.setViewVisibility(soldStatusView, View.GONE);
            } else {
                soldStatusView.setText(R.string.vehicle_sale_finish);
                ViewUtils.setViewVisibility(soldStatusView, View.VISIBLE);
            }
            // In shop mode, a tap on the vehicle area always opens the model detail screen with
            // the vehicle id as mode_id. It starts from whatever activity CustomerActivityManager
            // reports as current at tap time.
            vehicleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, UsedCarModeDetailActivity.class);
                    intent.putExtra("mode_id", usedCarVehicleData.getId());
                    activity.startActivity(intent);
                }
            });
            UsedCarShopData shop = usedCarVehicleData.getShop();
            // When there is no shop, the row returns early. The sold badge and row listener above
            // are already set for this vehicle.
            if (shop == null) {
                ViewUtils.setViewVisibility(usedCarShopItem, View.GONE);
                return;
            }
            ViewUtils.setViewVisibility(usedCarShopItem, View.VISIBLE);
            // Shop types 2 and 1 show the shop logo and short name with different badges. Any
            // other type shows the owning user's avatar and nickname, and sets the badge to
            // INVISIBLE so it still takes up its space.
            final int type = shop.getType();
            // user stays null for types 1 and 2, so setRvUserInfo below receives null for those
            // rows. avatar and shopName stay null when a user-type row has no user.
            AuthorData user = null;
            String shopName = null;
            String avatar = null;
            if (type == 2) {
                avatar = shop.getLogo();
                shopName = shop.getShorter_name();
                ViewUtils.setViewVisibility(identificationView, View.VISIBLE);
                identificationView.setImageResource(R.drawable.identification_self_shop_icon);

            } else if (type == 1) {
                avatar = shop.getLogo();
                shopName = shop.getShorter_name();
                ViewUtils.setViewVisibility(identificationView, View.VISIBLE);
                identificationView.setImageResource(R.drawable.identification_business_icon);

            } else {
                user = shop.getUser();
                if (user != null) {
                    avatar = user.getAvatar();
                    shopName = user.getNickname();
                }
                ViewUtils.setViewVisibility(identificationView, View.INVISIBLE);
            }
            //头像
            ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(avatar, "?x-oss-process=style/avatar"), shopLogoView, shopAvatarOptions);
            //昵称
            shopNameView.setText(shopName);
            //作者标签
            ViewUtils.setRvUserInfo(user, mRvAuthorLabel);
            // shop and type are captured as finals for the listener. Type 3 opens the user's page.
            // Every other type, including 1 and 2, opens the shop detail screen with the shop id.
            final UsedCarShopData shopData = shop;
            shopLogoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 3) {
                        AuthorData user = shopData.getUser();
                        new IntentUtils().jumpUserDetailsPage(v, user);
                    } else {
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(activity, UsedCarShopDetailActivity.class);
                        intent.putExtra("id", shopData.getId());
                        activity.startActivity(intent);
                    }

                }
            });
        } else {
            //我发布的
            ViewUtils.setViewVisibility(usedCarStatusLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(usedCarShopItem, View.GONE);
            final int stepNumber = usedCarVehicleData.getStep_number();
            // needEdit, showMoreChooseViewStatus, needStopSell and goAnalysisPage are decided by
            // the status tree below, then frozen into final copies for the click listeners.
            boolean needEdit = true;
            //传给 onGreenViewClick 的类型
            int showMoreChooseViewStatus = 0;
            boolean goAnalysisPage = false;
            boolean needStopSell = false;
            // Checks run in this order: step number, then is_sale, then is_pay, then audit status,
            // then is_upper. Each leaf sets the status label's style and which action buttons are
            // shown.
            if (stepNumber == 0 || stepNumber == 4) {
                //发布完成
                int isSale = usedCarVehicleData.getIs_sale();
                if (isSale == 0) {
                    ViewUtils.setViewVisibility(soldStatusView, View.GONE);
                    //在售的
                    int chargeState = usedCarVehicleData.getIs_pay();
                    if (chargeState == 1) {
                        //已经支付
                        int status = usedCarVehicleData.getStatus();
                        if (status == 2) {
                            //审核通过
                            goAnalysisPage = false;
                            // is_upper 0 offers the start-selling action through
                            // USED_CAR_START_STATUS. Otherwise the listing is live: it offers
                            // confirm-sold plus rank refresh, and a tap opens the detail screen.
                            int isUpper = usedCarVehicleData.getIs_upper();
                            if (isUpper == 0) {
                                //没有上架
                                usedCarStatusText.setText(R.string.is_sold);
                                usedCarStatusText.setTextColor(colorWhite);
                                usedCarStatusText.setTextSize(8f);
                                usedCarStatusText.setBackgroundResource(R.drawable.cd5_round_2_rect);
                                affirmSoldOutView.setText(R.string.selling);
                                soldStatusView.setText(R.string.is_sold);
                                showMoreChooseViewStatus = UsedCarMyPublishFragment.USED_CAR_START_STATUS;

                                ViewUtils.setViewVisibility(soldStatusView, View.VISIBLE);
                                ViewUtils.setViewVisibility(affirmSoldOutView, View.VISIBLE);
                                ViewUtils.setViewVisibility(refreshRankView, View.GONE);
                            } else {
                                //已上架
                                usedCarStatusText.setText(R.string.is_selling);
                                usedCarStatusText.setTextColor(colorWhite);
                                usedCarStatusText.setTextSize(8f);
                                usedCarStatusText.setBackgroundResource(R.drawable.cd5_round_2_rect);
                                affirmSoldOutView.setText(R.string.affirm_sold_out);
                                showMoreChooseViewStatus = UsedCarMyPublishFragment.USED_CAR_CONFIRM_SOLD_STATUS;

                                ViewUtils.setViewVisibility(soldStatusView, View.GONE);
                                ViewUtils.setViewVisibility(affirmSoldOutView, View.VISIBLE);
                                ViewUtils.setViewVisibility(refreshRankView, View.VISIBLE);
                                //设置置顶按钮
                                int isFresh = usedCarVehicleData.getIs_refresh();
                                // is_refresh 1 disables the refresh button and styles it as
                                // already refreshed. Any other value enables it with the gray
                                // style.
                                if (isFresh == 1) {
                                    refreshRankView.setText(R.string.refreshed);
                                    refreshRankView.setTextColor(colorCD5);
                                    refreshRankView.setBackgroundResource(R.drawable.cd5_stroke_round_16);
                                    ViewUtils.setEnabled(refreshRankView, false);
                                } else {
                                    refreshRankView.setText(R.string.refresh_rank);
                                    refreshRankView.setTextColor(colorLightGray);
                                    refreshRankView.setBackgroundResource(R.drawable.gray_stroke_round_16);
                                    ViewUtils.setEnabled(refreshRankView, true);
                                }
                                goAnalysisPage = true;
                                needStopSell = true;
                            }
                            needEdit = true;
                        } else if (status == 3) {
                            //审核失败
                            usedCarStatusText.setText(String.format(mCtx.getString(R.string.audit_failed), usedCarVehicleData.getFail_reason()));
                            usedCarStatusText.setBackground(null);
                            usedCarStatusText.setTextColor(colorLightRed);
                            usedCarStatusText.setTextSize(10f);
                            ViewUtils.setViewVisibility(affirmSoldOutView, View.GONE);
                            ViewUtils.setViewVisibility(refreshRankView, View.GONE);
                            goAnalysisPage = false;
                            needEdit = true;
                            showMoreChooseViewStatus = 0;
                        } else {
                            //待审核
                            usedCarStatusText.setText(R.string.in_review_str);
                            usedCarStatusText.setBackground(null);
                            usedCarStatusText.setTextColor(darkYellow);
                            usedCarStatusText.setTextSize(10f);
                            ViewUtils.setViewVisibility(affirmSoldOutView, View.GONE);
                            ViewUtils.setViewVisibility(refreshRankView, View.GONE);
                            goAnalysisPage = false;
                            needEdit = false;
                            showMoreChooseViewStatus = 0;
                        }
                    } else {
                        //未支付
                        usedCarStatusText.setText(R.string.wait_pay_str);
                        usedCarStatusText.setTextColor(colorWhite);
                        usedCarStatusText.setTextSize(8f);
                        usedCarStatusText.setBackgroundResource(R.drawable.cd5_round_2_rect);
                        affirmSoldOutView.setText(R.string.pay_for_publish);
                        ViewUtils.setViewVisibility(affirmSoldOutView, View.VISIBLE);
                        ViewUtils.setViewVisibility(refreshRankView, View.GONE);
                        goAnalysisPage = false;
                        needEdit = false;
                        // USED_CAR_PAY_STATUS reaches onGreenViewClick when the pay-for-publish
                        // button is tapped.
                        showMoreChooseViewStatus = UsedCarMyPublishFragment.USED_CAR_PAY_STATUS;
                    }
                } else {
                    //售罄的
                    usedCarStatusText.setText(R.string.vehicle_sale_finish);
                    usedCarStatusText.setTextColor(colorWhite);
                    usedCarStatusText.setTextSize(8f);
                    usedCarStatusText.setBackgroundResource(R.drawable.cd5_round_2_rect);
                    soldStatusView.setText(R.string.vehicle_sale_finish);
                    ViewUtils.setViewVisibility(affirmSoldOutView, View.GONE);
                    ViewUtils.setViewVisibility(refreshRankView, View.GONE);
                    ViewUtils.setViewVisibility(soldStatusView, View.VISIBLE);
                    // Sold-out rows still open the detail screen but allow neither edit nor
                    // stop-sell.
                    goAnalysisPage = true;
                    needEdit = false;
                    needStopSell = false;
                    showMoreChooseViewStatus = 0;
                }
            } else {
                //草稿
                usedCarStatusText.setText(R.string.draft_str);
                usedCarStatusText.setTextColor(colorWhite);
                usedCarStatusText.setTextSize(8f);
                usedCarStatusText.setBackgroundResource(R.drawable.cd5_round_2_rect);
                ViewUtils.setViewVisibility(soldStatusView, View.GONE);
                ViewUtils.setViewVisibility(affirmSoldOutView, View.GONE);
                ViewUtils.setViewVisibility(refreshRankView, View.GONE);
                goAnalysisPage = false;
                needEdit = true;
                needStopSell = false;
                showMoreChooseViewStatus = 0;
            }
            // These listeners are set on every publishing-mode bind, so a recycled row reports the
            // current vehicle and position. Each one returns without acting when no listener was
            // given.
            refreshRankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (publishClickListener == null) {
                        return;
                    }
                    publishClickListener.onRankViewClick(usedCarVehicleData, position);
                }
            });
            // Anonymous listeners can only capture effectively final locals, and
            // showMoreChooseViewStatus is reassigned above, hence this copy.
            final int finalType = showMoreChooseViewStatus;
            affirmSoldOutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (publishClickListener == null) {
                        return;
                    }
                    publishClickListener.onGreenViewClick(usedCarVehicleData, finalType, position);
                }
            });
            final boolean finalNeedStopSell = needStopSell;
            final boolean finalNeedEdit = needEdit;
            moreChooseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (publishClickListener == null) {
                        return;
                    }
                    // The menu learns whether stop-sell and edit are allowed. For example, a live
                    // listing passes true, true and one pending review passes false, false.
                    publishClickListener.onMoreViewClick(usedCarVehicleData, position, finalNeedStopSell, finalNeedEdit);
                }
            });

            final boolean finalCanGoDetail = goAnalysisPage;
            vehicleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only live or sold-out listings open the model detail screen. On other rows,
                    // a tap on the vehicle area does nothing.
                    if (finalCanGoDetail) {
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(activity, UsedCarModeDetailActivity.class);
                        intent.putExtra("mode_id", usedCarVehicleData.getId());
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }
}
