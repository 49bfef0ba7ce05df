/*
 * Shows one vehicle dealer's home page. It resolves a dealer id, asks the presenter for the
 * dealer's details, and on success fills the collapsing header with logo, poster, name, phone and
 * collect state, then builds a flat list of typed rows for the recycler. Most header views keep
 * the loaded info object as their tag, and the click handler reads it back, so those buttons do
 * nothing until a load succeeds. Collect and thumbs-up actions go through the presenter, and their
 * callbacks update the button or the row in place. An app bar offset listener, attached only while
 * resumed, swaps the toolbar icons and title between the expanded and collapsed header.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.eb.bean.CollectDealerEBData;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.vehicle.VehicleDealerContentData;
import com.altalia.response.vehicle.VehicleDealerDetailData;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.response.vehicle.VehicleDealerNewsData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleDealerHomeInter;
import com.altalia.vehicle.presenter.VehicleDealerHomePresenter;
import com.altalia.vehicle.viewholder.ListMoreViewHolder;
import com.altalia.vehicle.viewholder.VehicleDealerListTitleViewHolder;
import com.altalia.vehicle.viewholder.VehicleDealerSoldItemViewHolder;
import com.altalia.vehicle.viewholder.VehicleNewsViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own presenter view through VehicleDealerHomeInter, and as the AppBarLayout listener
 * that restyles the toolbar while the header scrolls.
 */
public class VehicleDealerHomeActivity extends MVPBaseActivity<VehicleDealerHomeInter, VehicleDealerHomePresenter> implements VehicleDealerHomeInter, AppBarLayout.OnOffsetChangedListener {
    /**
     * Corner radius handed to CornerTransform for the rounded dealer logo.
     */
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    /**
     * Used as the expanded title colour so the collapsing layout's own title is invisible while
     * the header is open.
     */
    @BindColor(R.color.colorTransparent)
    int colorTransparent;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindView(R.id.appBar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.CollapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolBarLayout;
    @BindView(com.telnono.lib.R.id.title_text)
    TextView mTitleTextView;
    @BindView(R.id.back_image)
    ImageView mBackImageView;
    @BindView(R.id.share_image)
    ImageView mShareImageView;
    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.dealer_logo_imageView)
    ImageView mDealerLogoImageView;
    @BindView(R.id.dealer_poster_imageView)
    ImageView mDealerPosterImageView;
    @BindView(R.id.dealer_name_textView)
    TextView mDealerNameTextView;
    @BindView(R.id.dealer_number_layout)
    View mDealerNumberView;
    @BindView(R.id.dealer_number_textView)
    TextView mDealerNumberTextView;
    @BindView(R.id.dealer_collect_textView)
    TextView mDealerCollectTextView;
    @BindView(R.id.dealer_company_introduce_textView)
    TextView mDealerIntroduceView;
    @BindView(R.id.dealer_company_picture_textView)
    TextView mDealerPictureView;
    @BindView(R.id.dealer_hot_news_textView)
    TextView mDealerHotNewsView;
    @BindView(R.id.dealer_sale_textView)
    TextView mDealerSaleView;

    /**
     * Resolved once in initData. It goes to the collect request, the "more" rows, the adapter and
     * the EventBus event. It stays empty when neither intent source supplies an id.
     */
    private String dealerId;

    @Override
    protected VehicleDealerHomePresenter createPresenter() {
        return new VehicleDealerHomePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        disableFitsSystemWindows();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The explicit extra wins; the scheme id is only read when the extra is missing or empty.
        dealerId = intent.getStringExtra("vehicle_dealer_id");
        if (TextUtils.isEmpty(dealerId)) {
            IntentUtils intentUtils = new IntentUtils();
            dealerId = intentUtils.getIdFromScheme(intent);
        }
        if (TextUtils.isEmpty(dealerId)) {
            // With no id, no request is made and the page keeps its empty layout.
            return;
        }
        // The answer comes back through onGetVehicleDealerInfoSuccess or
        // onGetVehicleDealerInfoFailed.
        mPresenter.getVehicleDealerInfo(dealerId);
    }

    @Override
    public void initView() {
        initToolBar();
    }

    private void initToolBar() {
        setSupportActionBar(mToolBar);
        // push the toolbar below the status bar
        ((ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams()).topMargin = DeviceUtils.getStatusBarHeight(this);
        // The collapsing layout shows its own title only once collapsed, in the theme black; while
        // expanded it is transparent, and the poster area shows the dealer name instead.
        mCollapsingToolBarLayout.setExpandedTitleColor(colorTransparent);
        mCollapsingToolBarLayout.setCollapsedTitleTextColor(mThemeBlackColor);
        // Not a fixed size, because each load can change how many rows the recycler holds.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void showShareDealerDialog(VehicleDealerInfoData data) {
        if (data == null) return;
        ShareHelper helper = new ShareHelper();
        ShareContentData contentData = data.getWechat_share();
        ShareHelper.ShareData shareData = new ShareHelper.ShareData();
        shareData.setDesc(data.getDescribe());
        // The share image is the poster URL with the small image-style suffix joined on, while the
        // header uses the middle style and the logo uses the avatar style.
        shareData.setImg(StringUtils.join(data.getPoster(), "?x-oss-process=style/small"));
        // The link shared comes from the app-message part of the dealer's share content, not from
        // the dealer info itself.
        shareData.setUrl(contentData.getAppMessage().getLink());
        shareData.setType(2);
        shareData.setId(data.getId());
        shareData.setShareContentData(contentData);
        helper.showShareDialog(this, shareData, true, true, false, true, false, false, false, false, false);
    }

    @Override
    public void onGetVehicleDealerInfoSuccess(CommonResponse<VehicleDealerDetailData> response) {
        VehicleDealerDetailData detailData = response.getData();
        // A response without data leaves every view untouched, including the tags, so the
        // tag-driven buttons stay inert.
        if (detailData == null) return;
        VehicleDealerInfoData data = detailData.getInfo();
        // The same info object is stored on five views; onViewClick casts these tags back to
        // VehicleDealerInfoData before opening the matching screen.
        mDealerSaleView.setTag(data);
        mDealerHotNewsView.setTag(data);
        mDealerIntroduceView.setTag(data);
        mDealerPictureView.setTag(data);
        mShareImageView.setTag(data);
        mTitleTextView.setText(data.getName());
        // The logo is centre-cropped and rounded with radius viewSize2, and the brand logo icon
        // appears if loading fails. The poster falls back to a gray default poster.
        RequestOptions options = new RequestOptions()
                .centerCrop().transform(new CornerTransform(mContext, viewSize2)).error(R.drawable.vehicle_brand_logo_icon);
        ImageLoader.displayImageCustomOption(mContext, StringUtils.join(data.getLogo(), "?x-oss-process=style/avatar"), mDealerLogoImageView, options);
        ImageLoader.displayImageCustomOption(mContext, StringUtils.join(data.getPoster(), "?x-oss-process=style/middle"), mDealerPosterImageView,
                new RequestOptions().error(R.drawable.gray_brand_def_poster_icon));
        mDealerNameTextView.setText(data.getName());
        FontsUtils.getInstance().setMediumTypeface(mDealerNameTextView);
        // The phone row is only clickable when a consult number exists, yet it still gets the tag
        // so a tap can dial once it is enabled.
        if (TextUtils.isEmpty(data.getConsult_tel())) {
            mDealerNumberView.setEnabled(false);
        } else {
            mDealerNumberView.setEnabled(true);
        }
        mDealerNumberView.setTag(data);
        boolean isCollect = data.getIs_collect();
        // The tag holds the current collect state as a Boolean, which the click handler sends to
        // the presenter. Collected shows the gray background, the "collected" text and no icon;
        // otherwise the theme background with a white heart appears.
        mDealerCollectTextView.setTag(isCollect);
        mDealerCollectTextView.setBackgroundResource(isCollect ? R.drawable.cd5_left_top_bottom_rect_100 : R.drawable.theme_color_left_rect_round_100);
        mDealerCollectTextView.setText(isCollect ? R.string.collected_str : R.string.collection_str);
        mDealerCollectTextView.setCompoundDrawablesWithIntrinsicBounds(isCollect ? 0 : R.drawable.white_heart_28_icon, 0, 0, 0);

        // view types: 1 vehicle title, 2 vehicles, 3 more vehicles, 4 news title, 5 news item, 6 more news
        ArrayList<VehicleDealerContentData> allList = new ArrayList<>();
        // The vehicle section is a title row, then one row carrying the whole vehicle list, then a
        // "more" row carrying the dealer id only when the server says more exist. For example, 3
        // vehicles with more=true and 2 news items with more=false give 6 rows: sold title, sold
        // data, sold more, news title, news, news.
        ArrayList<VehicleModeData> vehicles = detailData.getRv_list();
        if (!ListUtils.isEmpty(vehicles)) {
            VehicleDealerContentData contentData = new VehicleDealerContentData();
            contentData.viewType = VehicleDealerContentData.VEHICLE_DEALER_SOLD_TITLE;
            allList.add(contentData);
            contentData = new VehicleDealerContentData();
            contentData.viewType = VehicleDealerContentData.VEHICLE_DEALER_SOLD_DATA;
            contentData.vehicleModeDataList = vehicles;
            allList.add(contentData);
            if (detailData.getRv_is_more()) {
                contentData = new VehicleDealerContentData();
                contentData.viewType = VehicleDealerContentData.VEHICLE_DEALER_SOLD_MORE;
                contentData.dealerId = dealerId;
                allList.add(contentData);
            }
        }

        // Unlike vehicles, each news item gets its own row, so thumbs-up positions refer to
        // individual news rows.
        ArrayList<VehicleDealerNewsData> newsList = detailData.getNews_list();
        if (!ListUtils.isEmpty(newsList)) {
            VehicleDealerContentData contentData = new VehicleDealerContentData();
            contentData.viewType = VehicleDealerContentData.VEHICLE_DEALER_HOT_NEWS_TITLE;
            allList.add(contentData);
            for (int i = 0; i < newsList.size(); i++) {
                VehicleDealerNewsData dealerNewsData = newsList.get(i);
                contentData = new VehicleDealerContentData();
                contentData.viewType = VehicleDealerContentData.VEHICLE_DEALER_HOT_NEWS_DATA;
                contentData.dealerNewsData = dealerNewsData;
                allList.add(contentData);
            }
            if (detailData.getNews_is_more()) {
                contentData = new VehicleDealerContentData();
                contentData.viewType = VehicleDealerContentData.VEHICLE_DEALER_HOT_NEWS_MORE;
                contentData.dealerId = dealerId;
                allList.add(contentData);
            }
        }
        // A reload reuses the adapter, so the dealer id captured at its creation stays the one
        // from the first successful load.
        VehicleDealerAdapter adapter = (VehicleDealerAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new VehicleDealerAdapter(mContext, dealerId);
            mRecyclerView.setAdapter(adapter);
        }
        adapter.updateData(allList);
    }

    @Override
    public void onGetVehicleDealerInfoFailed(String msg) {
        // A server message is shown as is; an empty or null message falls back to the generic
        // network error text.
        FToastUtils.toastCenter(TextUtils.isEmpty(msg) ? getString(R.string.no_netWork_error_str) : msg);
    }

    @OnClick({R.id.back_image, R.id.share_image, R.id.dealer_company_introduce_textView, R.id.dealer_company_picture_textView, R.id.dealer_hot_news_textView, R.id.dealer_sale_textView,
            R.id.dealer_number_layout, R.id.dealer_collect_textView})
    public void onViewClick(View view) {
        // Cases that depend on a tag return early when it is null, which happens before the first
        // successful load.
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.share_image:
                showShareDealerDialog((VehicleDealerInfoData) view.getTag());
                break;
            case R.id.dealer_company_introduce_textView:
                // Declared inside this case, but Java switch scope lets the later cases reuse the
                // variable by assignment.
                VehicleDealerInfoData data = (VehicleDealerInfoData) view.getTag();
                if (data == null) return;
                Intent vehicleIntroduceIntent = new Intent(mContext, VehicleDealerInfoActivity.class);
                vehicleIntroduceIntent.putExtra("vehicle_dealer_info", data);
                startActivity(vehicleIntroduceIntent);
                break;
            case R.id.dealer_company_picture_textView:
                data = (VehicleDealerInfoData) view.getTag();
                if (data == null) return;
                Intent vehiclePictureIntent = new Intent(mContext, DealerImageActivity.class);
                vehiclePictureIntent.putExtra("vehicle_dealer_id", data.getId());
                startActivity(vehiclePictureIntent);
                break;
            case R.id.dealer_hot_news_textView:
                data = (VehicleDealerInfoData) view.getTag();
                if (data == null) return;
                Intent vehicleHotNewsIntent = new Intent(mContext, VehicleHotNewsActivity.class);
                vehicleHotNewsIntent.putExtra("vehicle_dealer_id", data.getId());
                startActivity(vehicleHotNewsIntent);
                break;
            case R.id.dealer_sale_textView:
                data = (VehicleDealerInfoData) view.getTag();
                if (data == null) return;
                Intent vehicleHomeSaleIntent = new Intent(mContext, VehicleSoldListActivity.class);
                vehicleHomeSaleIntent.putExtra("vehicle_dealer_id", data.getId());
                startActivity(vehicleHomeSaleIntent);
                break;
            case R.id.dealer_number_layout:
                data = (VehicleDealerInfoData) view.getTag();
                if (data == null) return;
                DeviceUtils.callPhone(this, data.getConsult_tel());
                break;
            case R.id.dealer_collect_textView:
                // When canShowLoginPage() returns true the tap ends here and no collect request is
                // sent.
                if (canShowLoginPage()) return;
                // The tag is set only in onGetVehicleDealerInfoSuccess and onCollectDealerSuccess.
                // A tap before the info loads finds a null tag and does nothing.
                Object collectTag = view.getTag();
                if (collectTag == null) return;
                boolean isCollect = (boolean) collectTag;
                // The presenter is given the state before the tap and echoes it back to
                // onCollectDealerSuccess or onCollectDealerFailed, which work out the new state
                // from it.
                mPresenter.collectDealer(dealerId, isCollect);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching in onResume and detaching in onPause keeps exactly one registration and stops
        // icon updates while the page is hidden.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when fully expanded and turns more negative as the bar collapses. With a
        // scroll range of 400, an offset of -400 gives dark icons and a visible title, while -399
        // still shows the white icons and hides the title.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            mBackImageView.setImageResource(R.drawable.back_arrow_icon);
            mShareImageView.setImageResource(R.drawable.black_share_icon);
            ViewUtils.setViewVisibility(mTitleTextView, View.VISIBLE);
        } else {
            mBackImageView.setImageResource(R.drawable.back_white_arrow);
            mShareImageView.setImageResource(R.drawable.share_white_circle);
            ViewUtils.setViewVisibility(mTitleTextView, View.GONE);
        }
    }

    @Override
    public void onThumbsUpResult(CommonResponse<String> data, int position) {
        // The position is the one passed when the thumbs-up was requested, and it must still index
        // the same news row in the adapter.
        VehicleDealerAdapter adapter = (VehicleDealerAdapter) mRecyclerView.getAdapter();
        VehicleDealerContentData contentData = adapter.getItem(position);
        VehicleDealerNewsData.NewsData newsData = contentData.dealerNewsData.getNews();
        boolean isFollowed = newsData.isFollowed();
        newsData.setFollowed(!isFollowed);
        int credit = newsData.getCredit_num();
        // Success flips the followed flag and moves the count with it, so unfollowed with 5
        // becomes followed with 6, and followed with 6 goes back to 5.
        credit = !isFollowed ? credit + 1 : credit - 1;
        newsData.setCredit_num(credit);
        adapter.updateItem(contentData, position);
    }

    @Override
    public void onThumbsUpError(String msg, int position) {
        VehicleDealerAdapter adapter = (VehicleDealerAdapter) mRecyclerView.getAdapter();
        VehicleDealerContentData contentData = adapter.getItem(position);
        VehicleDealerNewsData.NewsData newsData = contentData.dealerNewsData.getNews();
        // Nothing was changed on failure, so a row that is still followed means the failed request
        // was an undo of the thumbs-up.
        int tipId = newsData.isFollowed() ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str;
        FToastUtils.makeStandardToast(tipId, R.drawable.warining_icon);
    }

    @Override
    public void onCollectDealerSuccess(CommonResponse<String> data, boolean isCollect) {
        // isCollect is the state before the request, so true means the dealer was just
        // un-collected. With isCollect true, the tag becomes false and the button goes back to
        // theme background, "collection" text and heart icon.
        int tipId = isCollect ? R.string.un_collection_success_str : R.string.collection_success_str;
        FToastUtils.makeStandardToast(tipId, R.drawable.confirm_icon);
        // Storing the new state in the tag makes the next tap ask for the opposite action.
        mDealerCollectTextView.setTag(!isCollect);
        mDealerCollectTextView.setBackgroundResource(isCollect ? R.drawable.theme_color_left_rect_round_100 : R.drawable.cd5_left_top_bottom_rect_100);
        mDealerCollectTextView.setText(isCollect ? R.string.collection_str : R.string.collected_str);
        mDealerCollectTextView.setCompoundDrawablesWithIntrinsicBounds(isCollect ? R.drawable.white_heart_28_icon : 0, 0, 0, 0);
        // Broadcasts the dealer id and its new collect state to any EventBus subscriber.
        CollectDealerEBData ebData = new CollectDealerEBData();
        ebData.id = dealerId;
        ebData.isCollect = !isCollect;
        EventBus.getDefault().post(ebData);
    }

    @Override
    public void onCollectDealerFailed(String msg, boolean isCollect) {
        // The button and tag stay unchanged on failure, so another tap retries the same action.
        int tipId = isCollect ? R.string.un_collection_failed_str : R.string.collection_failed_str;
        FToastUtils.makeStandardToast(tipId, R.drawable.warining_icon);
    }

    /**
     * Turns each row's viewType into a layout and a holder. Both title types share one text layout
     * and holder, and both "more" types share the list-more layout and holder.
     */
    private static final class VehicleDealerAdapter extends BaseRecyclerAdapter<VehicleDealerContentData, RecyclerView.ViewHolder> {
        /**
         * Passed only to the sold-vehicle holder.
         */
        private String dealerId;

        public VehicleDealerAdapter(Context context, String dealerId) {
            super(context);
            this.dealerId = dealerId;
        }

        @Override
        public int getItemViewType(int position) {
            VehicleDealerContentData contentData = getItem(position);
            // Each row carries its own type, set when onGetVehicleDealerInfoSuccess builds the
            // list.
            return contentData.viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View contentView, int viewType) {
            if (viewType == VehicleDealerContentData.VEHICLE_DEALER_SOLD_TITLE || viewType == VehicleDealerContentData.VEHICLE_DEALER_HOT_NEWS_TITLE) {
                return new VehicleDealerListTitleViewHolder(contentView);
            } else if (viewType == VehicleDealerContentData.VEHICLE_DEALER_SOLD_DATA) {
                return new VehicleDealerSoldItemViewHolder(contentView, dealerId);
            } else if (viewType == VehicleDealerContentData.VEHICLE_DEALER_SOLD_MORE || viewType == VehicleDealerContentData.VEHICLE_DEALER_HOT_NEWS_MORE) {
                return new ListMoreViewHolder(contentView);
            } else if (viewType == VehicleDealerContentData.VEHICLE_DEALER_HOT_NEWS_DATA) {
                return new VehicleNewsViewHolder(contentView);
            }
            // Only the six types built by onGetVehicleDealerInfoSuccess reach this adapter, so the
            // null holder and the 0 layout below are not hit in that flow.
            return null;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            if (viewType == VehicleDealerContentData.VEHICLE_DEALER_SOLD_TITLE || viewType == VehicleDealerContentData.VEHICLE_DEALER_HOT_NEWS_TITLE) {
                return R.layout.common_text_view;
            } else if (viewType == VehicleDealerContentData.VEHICLE_DEALER_SOLD_DATA) {
                return R.layout.vehicle_dealer_sold_item_layout;
            } else if (viewType == VehicleDealerContentData.VEHICLE_DEALER_SOLD_MORE || viewType == VehicleDealerContentData.VEHICLE_DEALER_HOT_NEWS_MORE) {
                return R.layout.list_more_layout;
            } else if (viewType == VehicleDealerContentData.VEHICLE_DEALER_HOT_NEWS_DATA) {
                return R.layout.vehicle_mode_news_item;
            }
            return 0;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_dealer_home;
    }
}
