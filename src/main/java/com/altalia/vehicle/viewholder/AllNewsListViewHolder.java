/*
 * Binds one dealer news entry, which holds either a news item or an article, into a list row with
 * a thumbnail, title, author name and three counters. The entry's type string decides which nested
 * NewsData is shown. On click, the same string decides which detail screen opens, and that
 * NewsData's id is sent as the "dynamics_id" extra. Thumbnail size and corner handling are fixed
 * once in the constructor as Glide RequestOptions and reused for every bind, while layout params
 * are set again on each bind.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.HomeInfoDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.vehicle.VehicleDealerNewsData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;

public class AllNewsListViewHolder extends BaseViewHolder<VehicleDealerNewsData> {
    /**
     * The five dimension fields are filled in pixels from resources by
     * AllNewsListViewHolder_ViewBinding.
     */
    @BindDimen(R.dimen.view_size_113)
    int viewSize113;
    @BindDimen(R.dimen.view_size_75)
    int viewSize75;
    @BindDimen(R.dimen.standard_xx_margin)
    int viewSize20;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;

    @BindView(R.id.vehicle_mode_news_poster_layout)
    View mVehicleModeNewsPosterLayout;
    @BindView(R.id.vehicle_mode_news_poster_imageView)
    ImageView mNewsPosterImageView;
    @BindView(R.id.vehicle_mode_news_title_textView)
    TextView mNewsTitleTextView;
    @BindView(R.id.vehicle_bottom_info_view)
    View mBottomInfoView;
    @BindView(R.id.bottom_name_textView)
    TextView mBottomNameTextView;
    @BindView(R.id.bottom_viewer_textView)
    TextView mBottomViewerTextView;
    @BindView(R.id.bottom_comment_textView)
    TextView mBottomCommentTextView;
    @BindView(R.id.bottom_thumbs_textView)
    TextView mBottomThumbsTextView;

    /**
     * Built once per holder and reused by every image load this holder makes.
     */
    private RequestOptions options;

    public AllNewsListViewHolder(View itemView) {
        // The dimension fields are read right after this call, so they must already be bound when
        // super returns.
        super(itemView);
        CornerTransform cornerTransform = new CornerTransform(mCtx, viewSize2);
        RequestOptions requestOptions = new RequestOptions();
        // Asks Glide for the image at viewSize113 by viewSize75 pixels, center-cropped to that
        // box, and then passed through the CornerTransform built with viewSize2.
        options = requestOptions.override(viewSize113, viewSize75).centerCrop().transform(cornerTransform);
    }

    @Override
    public void updateData(VehicleDealerNewsData vehicleDealerNewsData, int position) {
        super.updateData(vehicleDealerNewsData, position);
        VehicleDealerNewsData.NewsData newsData;
        // Only the exact string "news" picks getNews; every other type falls back to getArticle.
        if (vehicleDealerNewsData.getType().equals("news")) {
            newsData = vehicleDealerNewsData.getNews();
        } else {
            newsData = vehicleDealerNewsData.getArticle();
        }

        // With no nested data nothing below runs, so the row's views and click listener stay as
        // the previous bind left them.
        if (newsData == null) {
            return;
        }

        // The poster view is sized to the same pixels the RequestOptions override requests.
        ViewGroup.LayoutParams params = mNewsPosterImageView.getLayoutParams();
        params.width = viewSize113;
        params.height = viewSize75;
        // These casts require the bottom info view to sit in a RelativeLayout and the poster
        // layout's params to support margins; otherwise a ClassCastException is thrown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomInfoView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.vehicle_mode_news_poster_layout);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mVehicleModeNewsPosterLayout.getLayoutParams();
        marginLayoutParams.topMargin = viewSize20;

        String[] posters = newsData.getPoster();
        // Only the first poster is shown; when ListUtils reports the array empty, an empty base is
        // joined with the fixed query string.
        String posterUrl = ListUtils.isEmpty(posters) ? "" : posters[0];
        ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(posterUrl, "?x-oss-process=style/list_s"), mNewsPosterImageView, options);
        mNewsTitleTextView.setText(newsData.getTitle());

        AuthorData author = vehicleDealerNewsData.getAuthor();
        // With no author the name view is not updated, so it keeps any earlier text.
        if (author != null) {
            mBottomNameTextView.setText(author.getNickname());
        }
        // Counters are shown as raw numbers through String.valueOf, with no grouping or
        // abbreviation.
        mBottomViewerTextView.setText(String.valueOf(newsData.getRead_num()));
        mBottomCommentTextView.setText(String.valueOf(newsData.getReply_num()));
        mBottomThumbsTextView.setText(String.valueOf(newsData.getCredit_num()));

        // The click handler reads the entry back from this tag at click time instead of from the
        // updateData parameter.
        itemView.setTag(vehicleDealerNewsData);
        itemView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The intent starts from whichever activity CustomerActivityManager reports as
                // current, not from the row's own context.
                Activity attachActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                VehicleDealerNewsData vehicleDealerNewsData = (VehicleDealerNewsData) v.getTag();

                VehicleDealerNewsData.NewsData newsData;
                Intent intent;
                if (vehicleDealerNewsData.getType().equals("news")) {
                    newsData = vehicleDealerNewsData.getNews();
                    intent = new Intent(attachActivity, HomeInfoDetailsActivity.class);
                } else {
                    newsData = vehicleDealerNewsData.getArticle();
                    intent = new Intent(attachActivity, ArticleDetailActivity.class);
                }

                // Both destinations receive the id under the same "dynamics_id" key.
                intent.putExtra("dynamics_id", newsData.getId());
                attachActivity.startActivity(intent);
            }
        });
    }
}
