/*
 * Binds one of three list sections of a vehicle-model detail page: dealers, articles/news or
 * videos, chosen by the entry's viewType. Each branch clears the shared row container, inflates
 * one row per list entry, fills it and wires click handlers. Those handlers start activities from
 * CustomerActivityManager's current activity and read their data back from view tags set at bind
 * time. Every branch ends the same way: the "more" link is shown only when the container holds
 * three or more rows, and it gets its own text and target list.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.HomeInfoDetailsActivity;
import com.altalia.main.R;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.response.vehicle.VehicleDealerNewsData;
import com.altalia.response.vehicle.VehicleModeContentData;
import com.altalia.response.vehicle.VehicleModeDetailData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.AllNewsListActivity;
import com.altalia.vehicle.activity.AllVideoListActivity;
import com.altalia.vehicle.activity.VehicleConsultPriceActivity;
import com.altalia.vehicle.activity.VehicleDealerHomeActivity;
import com.altalia.vehicle.activity.VehicleDealerListActivity;

import java.util.ArrayList;

public class VehicleModeDetailItemViewHolder extends BaseViewHolder<VehicleModeContentData> {
    @BindView(R.id.list_item_title_textView)
    TextView mListItemTitleTextView;
    @BindView(R.id.list_item_layout)
    LinearLayout mListItemLayout;
    @BindView(R.id.list_item_more_view)
    TextView mListItemMoreView;

    @BindString(R.string.vehicle_dealer_str)
    String mDealerStr;
    @BindString(R.string.more_dealer_str)
    String mMoreDeleteStr;
    @BindString(R.string.article_str)
    String mArticleStr;
    @BindString(R.string.video_str)
    String mVideoStr;
    @BindString(R.string.vehicle_price_fixed_str)
    String mPriceStr;
    @BindString(R.string.view_more_video)
    String mViewMoreVideoStr;
    @BindString(R.string.view_more_article)
    String mViewMoreArticleStr;

    /**
     * Fixed poster size for article rows, used both for the image view's layout params and for the
     * image request.
     */
    @BindDimen(R.dimen.view_size_113)
    int viewSize113;
    @BindDimen(R.dimen.view_size_75)
    int viewSize75;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    @BindDimen(R.dimen.standard_xx_margin)
    int viewSize20;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;

    public VehicleModeDetailItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(VehicleModeContentData data, int position) {
        super.updateData(data, position);

        // Applied on every bind, unlike the config holder, which sets it once in its constructor.
        FontsUtils.getInstance().setMediumTypeface(mListItemTitleTextView);

        int viewType = data.viewType;
        VehicleModeDetailData vehicleModeDetailData = data.modeDetailData;
        // Any viewType other than the dealer and news types falls through to the video layout.
        if (viewType == VehicleModeContentData.VEHICLE_MODE_DETAIL_DEALER_TYPE) {
            updateDealerLayout(vehicleModeDetailData);
        } else if (viewType == VehicleModeContentData.VEHICLE_MODE_DETAIL_NEWS_TYPE) {
            updateNewsLayout(vehicleModeDetailData);
        } else{
            updateVideoLayout(vehicleModeDetailData);
        }

    }

    private void updateDealerLayout(final VehicleModeDetailData vehicleModeDetailData) {
        mListItemTitleTextView.setText(mDealerStr);

        // The dealer list must be non-null, since the loop calls size() on it. An empty list
        // leaves no rows and a hidden "more" link.
        ArrayList<VehicleDealerInfoData> vehicleDealerInfoDataList = vehicleModeDetailData.getAgencylist();

        // The holder is recycled, so the old rows must go first; otherwise each rebind would
        // append to them.
        mListItemLayout.removeAllViews();
        View view;
        View mPhoneLayout;
        TextView nameTextView;
        TextView priceTextView;
        TextView mPhoneTextView;
        TextView mAddressTextView;
        View mPhoneStatusImageView;
        TextView mAskPriceTextView;
        for (int i = 0; i < vehicleDealerInfoDataList.size(); i++) {

            VehicleDealerInfoData dealerInfoData = vehicleDealerInfoDataList.get(i);

            // Inflating with a null parent drops the root's layout_ attributes, so addView later
            // gives the row default LinearLayout params.
            view = LayoutInflater.from(mCtx).inflate(R.layout.vehicle_mode_dealer_item, null);
            nameTextView = view.findViewById(R.id.vehicle_mode_dealer_name_textView);
            priceTextView = view.findViewById(R.id.vehicle_mode_dealer_price_textView);
            mAddressTextView = view.findViewById(R.id.vehicle_mode_dealer_address_textView);
            mPhoneLayout = view.findViewById(R.id.vehicle_mode_dealer_phone_layout);
            mPhoneTextView = view.findViewById(R.id.vehicle_mode_dealer_phone_textView);
            mPhoneStatusImageView = view.findViewById(R.id.vehicle_mode_dealer_phone_status_imageView);
            mAskPriceTextView = view.findViewById(R.id.vehicle_mode_dealer_ask_price_textView);
            FontsUtils.getInstance().setMediumTypeface(mPhoneTextView);

            nameTextView.setText(dealerInfoData.getName());

            String strPrice = dealerInfoData.getPrice();
            // A price of exactly "0.00" hides the price view, though its text is still set below.
            // Any other string, including null, leaves it visible.
            if (TextUtils.equals(strPrice,"0.00")){
                ViewUtils.setViewVisibility(priceTextView,View.GONE);
            }else{
                ViewUtils.setViewVisibility(priceTextView,View.VISIBLE);
            }

            // The price goes through the format resource first. Only when the result equals the
            // fixed zero-amount string is it replaced with the fixed placeholder text.
            String priceStr = String.format(mPriceStr,strPrice);
            if (priceStr.equals("0"+"万")){
                priceStr = "暂无价格";
            }

            priceTextView.setText(priceStr);
            FontsUtils.getInstance().setMediumTypeface(priceTextView);

            mAddressTextView.setText(dealerInfoData.getAddress());

            int is_all_consult = dealerInfoData.getIs_all_consult();
            int state = View.GONE;
            // Only the value 1 shows the phone status icon; 0 and any other value hide it.
            if (is_all_consult == 1) {
                state = View.VISIBLE;
            }

            ViewUtils.setViewVisibility(mPhoneStatusImageView, state);

            mPhoneLayout.setTag(dealerInfoData);
            mPhoneLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    VehicleDealerInfoData tag = (VehicleDealerInfoData) v.getTag();
                    // Dials the dealer's consult number using the current activity, not the
                    // holder's context.
                    DeviceUtils.callPhone(CustomerActivityManager.getInstance().getCurrentActivity(),tag.getConsult_tel());
                }
            });

            FontsUtils.getInstance().setMediumTypeface(mAskPriceTextView);

            // Two tags on one view: the plain tag holds the model detail, and the keyed tag holds
            // this row's dealer. This lets one listener supply the series, model and dealer ids.
            mAskPriceTextView.setTag(vehicleModeDetailData);
            mAskPriceTextView.setTag(R.id.recycler_view_item_tag,dealerInfoData);
            mAskPriceTextView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    VehicleModeDetailData tag = (VehicleModeDetailData) v.getTag();
                    VehicleDealerInfoData itemTag = (VehicleDealerInfoData) v.getTag(R.id.recycler_view_item_tag);
                    Activity ctx = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(ctx,VehicleConsultPriceActivity.class);
                    intent.putExtra("series_id",tag.getS_id());
                    intent.putExtra("mode_id",tag.getId());
                    intent.putExtra("vehicle_dealer_id",itemTag.getId());
                    ctx.startActivity(intent);
                }
            });

            // Tapping anywhere else on the row opens that dealer's home page.
            view.setTag(dealerInfoData);
            view.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    VehicleDealerInfoData tag = (VehicleDealerInfoData) v.getTag();
                    Activity ctx = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(ctx,VehicleDealerHomeActivity.class);
                    intent.putExtra("vehicle_dealer_id", tag.getId());
                    ctx.startActivity(intent);
                }
            });

            mListItemLayout.addView(view);
        }

        // The threshold counts rows actually added. For example, 2 dealers hide the link and 3
        // show it.
        ViewUtils.setViewVisibility(mListItemMoreView, mListItemLayout.getChildCount()<3?View.GONE: View.VISIBLE);

        mListItemMoreView.setTag(vehicleModeDetailData);
        mListItemMoreView.setText(mMoreDeleteStr);
        mListItemMoreView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                VehicleModeDetailData tag = (VehicleModeDetailData) v.getTag();
                Activity ctx = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(ctx,VehicleDealerListActivity.class);
                // The dealer list is opened by the model's id, not by a dealer id.
                intent.putExtra("id",tag.getId());
                ctx.startActivity(intent);
            }
        });

    }

    private void updateNewsLayout(final VehicleModeDetailData vehicleModeDetailData) {
        mListItemTitleTextView.setText(mArticleStr);
        ArrayList<VehicleDealerNewsData> vehicleDealerNewsDataList = vehicleModeDetailData.getNewslist();
        mListItemLayout.removeAllViews();
        View view;
        View mPosterLayout;
        ImageView mPosterImageView;
        TextView mTitleTextView;
        View mBottomInfoView;
        TextView mNameTextView;
        TextView mViewerTextView;
        TextView mCommentTextView;
        TextView mThumbsTextView;
        // The corner transform and request options are built once per bind and shared by every
        // poster in the loop.
        CornerTransform transformation = new CornerTransform(mCtx,viewSize2);
        RequestOptions requestOptions = new RequestOptions().override(viewSize113, viewSize75)
                .centerCrop().transform(transformation);

        for (int i = 0;i< vehicleDealerNewsDataList.size();i++) {

            VehicleDealerNewsData vehicleDealerNewsData = vehicleDealerNewsDataList.get(i);
            VehicleDealerNewsData.NewsData newsData;
            // A type of "news" reads the news payload, and any other type reads the article
            // payload. getType must be non-null, because equals is called on it.
            if (vehicleDealerNewsData.getType().equals("news")){
                newsData = vehicleDealerNewsData.getNews();
            }else{
                newsData = vehicleDealerNewsData.getArticle();
            }
            // A missing payload ends the method. Later entries are not drawn, and the "more" link
            // below is not updated on this bind.
            if (newsData == null){
                return;
            }

            view = LayoutInflater.from(mCtx).inflate(R.layout.vehicle_mode_news_item, null);
            mPosterLayout = view.findViewById(R.id.vehicle_mode_news_poster_layout);
            mPosterImageView = view.findViewById(R.id.vehicle_mode_news_poster_imageView);
            mTitleTextView = view.findViewById(R.id.vehicle_mode_news_title_textView);
            mBottomInfoView = view.findViewById(R.id.vehicle_bottom_info_view);
            mNameTextView = view.findViewById(R.id.bottom_name_textView);
            mViewerTextView = view.findViewById(R.id.bottom_viewer_textView);
            mCommentTextView = view.findViewById(R.id.bottom_comment_textView);
            mThumbsTextView = view.findViewById(R.id.bottom_thumbs_textView);

            //设置ImageView的LayoutParams大小
            ViewGroup.LayoutParams vgLayoutParams = mPosterImageView.getLayoutParams();
            // Edits the existing layout params in place. That takes effect because the row has not
            // been laid out yet.
            vgLayoutParams.width = viewSize113;
            vgLayoutParams.height = viewSize75;
            //设置图片下的信息栏
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomInfoView.getLayoutParams();
            // Anchors the info bar under the poster block in the row's RelativeLayout.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.vehicle_mode_news_poster_layout);

            // The child count before addView tells the first row from the rest. The first row gets
            // the smaller top margin (standard_s_small_margin) and later rows get the larger one
            // (standard_xx_margin).
            if (mListItemLayout.getChildCount() == 0) {
                ((ViewGroup.MarginLayoutParams) mPosterLayout.getLayoutParams()).topMargin = viewSize10;
            } else {
                ((ViewGroup.MarginLayoutParams) mPosterLayout.getLayoutParams()).topMargin = viewSize20;
            }

            String imgUrl = "";
            String[] poster = newsData.getPoster();
            if (!ListUtils.isEmpty(poster)) {
                imgUrl = newsData.getPoster()[0];
            }
            // The image-processing style suffix is appended to the first poster URL when there is
            // one.
            imgUrl = StringUtils.join(imgUrl,
                    "?x-oss-process=style/list_s");

            ImageLoader.displayImageCustomOption(mCtx, imgUrl, mPosterImageView, requestOptions);
            mTitleTextView.setText(newsData.getTitle());

            AuthorData authorData = vehicleDealerNewsData.getAuthor();
            // Without an author, the name view keeps whatever text the inflated layout gave it.
            if (authorData != null) {
                mNameTextView.setText(authorData.getNickname());
                FontsUtils.getInstance().setMediumTypeface(mNameTextView);
            }
            // Each count is shown as its decimal text.
            mViewerTextView.setText(String.valueOf(newsData.getRead_num()));
            mCommentTextView.setText(String.valueOf(newsData.getReply_num()));
            mThumbsTextView.setText(String.valueOf(newsData.getCredit_num()));

            view.setTag(vehicleDealerNewsData);
            view.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    Activity ctx = CustomerActivityManager.getInstance().getCurrentActivity();
                    VehicleDealerNewsData tag = (VehicleDealerNewsData) v.getTag();
                    VehicleDealerNewsData.NewsData data;
                    Intent intent;
                    // Uses the same type rule as the bind. "news" opens HomeInfoDetailsActivity
                    // and anything else opens ArticleDetailActivity, both given the payload id as
                    // "dynamics_id".
                    if (tag.getType().equals("news")){
                        data = tag.getNews();
                        intent = new Intent(ctx, HomeInfoDetailsActivity.class);
                    }else{
                        data = tag.getArticle();
                        intent = new Intent(ctx, ArticleDetailActivity.class);
                    }
                    intent.putExtra("dynamics_id", data.getId());
                    ctx.startActivity(intent);
                }
            });

            mListItemLayout.addView(view);

        }

        // Same three-row threshold as the dealer list; here the link opens the full article list
        // for the model.
        ViewUtils.setViewVisibility(mListItemMoreView, mListItemLayout.getChildCount()<3?View.GONE: View.VISIBLE);

        mListItemMoreView.setTag(vehicleModeDetailData);
        mListItemMoreView.setText(mViewMoreArticleStr);
        mListItemMoreView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                VehicleModeDetailData tag = (VehicleModeDetailData) v.getTag();
                Activity ctx = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(ctx,AllNewsListActivity.class);
                intent.putExtra("id",tag.getId());
                ctx.startActivity(intent);
            }
        });

    }

    private void updateVideoLayout(final VehicleModeDetailData vehicleModeDetailData) {
        mListItemTitleTextView.setText(mVideoStr);
        // The video list must be non-null, since the loop calls size() on it.
        ArrayList<DynamicsNewData> dynamicsNewDataList = vehicleModeDetailData.getVideolist();
        mListItemLayout.removeAllViews();
        View view;
        TextView mDurationTextView;
        for (int i = 0;i< dynamicsNewDataList.size();i++) {
            DynamicsNewData dynamicsNewData = dynamicsNewDataList.get(i);
            // A null entry or an entry without video ends the method. The remaining entries and
            // the "more" link update are then skipped.
            if (dynamicsNewData == null){
                return;
            }
            if (dynamicsNewData.getVideo() == null) {
                return;
            }

            view = LayoutInflater.from(mCtx).inflate(R.layout.vehicle_video_layout, null);
            // The tag is set before the listener is attached, so a click can always read its entry
            // back.
            view.setTag(dynamicsNewData);
            // The duration and title ids come from the R class of another module, com.telnono.lib.
            mDurationTextView = view.findViewById(com.telnono.lib.R.id.tv_duration);
            if (dynamicsNewData != null) {
                VideoPlayData videoPlayData = dynamicsNewData.getVideo();
                if(videoPlayData != null){
                    //加载图片
                    ImageLoader.displayImage(mCtx, StringUtils.join(videoPlayData.getPoster(),
                            "?x-oss-process=style/list_m"), view.findViewById(R.id.iv_big_bg));
                    String durationStr = videoPlayData.getDuration();
                    if(!TextUtils.isEmpty(durationStr)) {
                        mDurationTextView.setText(durationStr);
                    }
                    // The duration view is hidden whenever the duration is empty, so a stale value
                    // cannot show.
                    mDurationTextView.setVisibility(TextUtils.isEmpty(durationStr) ? View.GONE : View.VISIBLE);
                }

                TextView titleTv = view.findViewById(com.telnono.lib.R.id.tv_title);
                if(!TextUtils.isEmpty(dynamicsNewData.getTitle())){
                    titleTv.setText(dynamicsNewData.getTitle());
                }
                // Same rule for the title: empty or null hides it.
                titleTv.setVisibility(TextUtils.isEmpty(dynamicsNewData.getTitle()) ? View.GONE : View.VISIBLE);

                TextView nickTv = view.findViewById(R.id.tv_nick);
                AuthorData userBean = dynamicsNewData.getUser();
                // Without a user, the nickname view keeps its inflated text.
                if(userBean !=null){
                    nickTv.setText(userBean.getNickname());
                }
                TextView lookTv = view.findViewById(R.id.tv_look);
                lookTv.setText(dynamicsNewData.getReadNumStr(true));

                TextView commentTv = view.findViewById(R.id.tv_comment);
                commentTv.setText(dynamicsNewData.getReplyNumStr(true));

                TextView thumbTv = view.findViewById(R.id.tv_thumbs);
                thumbTv.setText(dynamicsNewData.getCreditNumStr(true));
            }
            // The tag is null-checked before the jump. The jump data carries the entry's type and
            // id to IntentUtils, which picks the details screen.
            view.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View view) {
                    DynamicsNewData tag = (DynamicsNewData) view.getTag();
                    if (tag != null) {
                        IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                        jumpData.type = tag.getType();
                        jumpData.id = tag.getId();
                        new IntentUtils().jumpHomeInfoDetailsForNew(jumpData, mCtx);
                    }
                }
            });

            mListItemLayout.addView(view);

            View mVideoLine = view.findViewById(R.id.vehicle_mode_video_bottom_line);

            // The count is read after addView, so rows one and two (counts 1 and 2) keep their
            // bottom line and rows from the third on (count 3 and up) hide it.
            if (mListItemLayout.getChildCount()<3){
                ViewUtils.setViewVisibility(mVideoLine, View.VISIBLE);
            } else {
                ViewUtils.setViewVisibility(mVideoLine, View.GONE);
            }
        }

        // Shown only from three rows upward, and it opens the model's full video list by id.
        ViewUtils.setViewVisibility(mListItemMoreView, mListItemLayout.getChildCount()<3?View.GONE: View.VISIBLE);

        mListItemMoreView.setTag(vehicleModeDetailData);
        mListItemMoreView.setText(mViewMoreVideoStr);
        mListItemMoreView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                VehicleModeDetailData tag = (VehicleModeDetailData) v.getTag();
                Activity ctx = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(ctx,AllVideoListActivity.class);
                intent.putExtra("id",tag.getId());
                ctx.startActivity(intent);
            }
        });
    }
}
