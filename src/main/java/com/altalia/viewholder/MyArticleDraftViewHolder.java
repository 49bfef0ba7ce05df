/*
 * Fills one draft-article row in a swipeable list. It loads the first poster image with rounded
 * corners, sets the title, and hides the six publish-related views. It also handles a selection
 * mode: when the draft asks for a check box, swiping is disabled, the check image shows the
 * checked state, and a tap on the row reports a long click instead of a normal click. Taps on the
 * check image, the delete button and the row are forwarded with the bound position to the listener
 * passed in the constructor, which may be null.
 */
package com.altalia.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.altalia.article.adapter.OnRecycleItemClickListener;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.db.bean.ArticleDraftBean;
import com.altalia.glide.image.CornerTransform;
import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.SwipeMenuLayout;
import com.altalia.utils.ViewUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class MyArticleDraftViewHolder extends BaseViewHolder<ArticleDraftBean> {

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout      mSwipeMenuLayout;
    @BindView(R.id.content_item_layout)
    RelativeLayout       itemLayout;
    @BindView(R.id.article_poster)
    ImageView            articlePoster;
    @BindView(R.id.re_push_view)
    CTextView            rePushView;
    @BindView(R.id.article_title)
    CTextView            articleTitle;
    @BindView(R.id.article_push_time)
    CTextView            articlePushTime;
    @BindView(R.id.article_status)
    CTextView            articleStatus;
    @BindView(R.id.article_private)
    CTextView            articlePrivate;
    @BindView(R.id.article_push_info_layout)
    LinearLayout         articlePushInfoLayout;
    @BindView(R.id.read_number)
    CTextView            readNumber;
    @BindView(R.id.comment_number)
    CTextView            commentNumber;
    @BindView(R.id.thumbs_up_number)
    CTextView            thumbsUpNumber;
    @BindView(R.id.article_warning_hint)
    CTextView            articleWarningHint;
    @BindView(R.id.article_delete)
    Button               articleDelete;
    @BindView(R.id.check_image)
    ImageView            checkImage;
    @BindView(R.id.article_warning_layout)
    LinearLayout         articleWarningLayout;
    @BindDimen(R.dimen.view_size_12)
    int                  viewSize12;
    @BindDimen(R.dimen.standard_margin)
    int                  standardMargin;
    private   OnRecycleItemClickListener listener;
    /**
     * The options are built once per holder and reused for every poster load.
     */
    private final RequestOptions options;



    public MyArticleDraftViewHolder(View itemView, OnRecycleItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        // mCtx, inherited from BaseViewHolder, is used here, so it must already be set while the
        // constructor runs. The corner radius is 4 dp converted to pixels.
        CornerTransform transform = new CornerTransform(mCtx, DensityUtil.dp2px(mCtx, 4f));
        transform.setExceptCorner(false, false, false, false);
        options = new RequestOptions()
                .transform(transform)
                .placeholder(R.drawable.image_transition_icon)
                .error(R.drawable.article_default_poster);
    }


    @Override
    public void updateData(ArticleDraftBean draftBean, final int position) {
        super.updateData(draftBean, position);
        itemView.setTag(draftBean);
        String poster = draftBean.getPoster();
        // A poster string holding several comma-separated entries is cut to its first one, so
        // "a.jpg,b.jpg" loads "a.jpg". A null, empty or single value is passed to Glide unchanged.
        if(!TextUtils.isEmpty(poster) && poster.contains(",")){
            poster = poster.split(",")[0];
        }
        //poster
        Glide.with(mCtx)
                .asBitmap()
                .load(poster)
                .apply(options)
                .into(articlePoster);

        articleTitle.setText(draftBean.getTitle());

        // New params are built on every bind: -1 and -2 mean MATCH_PARENT and WRAP_CONTENT. They
        // place the warning block below the push-time view, with standard side margins and the
        // view_size_12 top margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.setMargins(standardMargin, viewSize12, standardMargin, 0);
        params.addRule(RelativeLayout.BELOW, R.id.article_push_time);
        articleWarningLayout.setLayoutParams(params);
        // The check box and swiping exclude each other: while the check box is shown, swiping is
        // turned off, and both states are set explicitly because the holder is reused.
        final boolean showCheck = draftBean.isShowCheck();
        ViewUtils.setViewVisibility(checkImage, showCheck ? View.VISIBLE : View.GONE);
        if(showCheck){
            mSwipeMenuLayout.setSwipeEnable(false);
        }else{
            mSwipeMenuLayout.setSwipeEnable(true);
        }
        final boolean isChecked = draftBean.isChecked();
        checkImage.setImageResource(isChecked ? R.drawable.checked_icon : R.drawable.second_unchecked_icon);
        // The checked state is also stored as a tag under a separate key, so code holding only the
        // image view can read it.
        checkImage.setTag(R.id.glide_tag_imageView, isChecked);
        // Listeners are replaced on every bind so that each one captures this row's position and
        // showCheck value; a reused holder never keeps handlers from an earlier item.
        checkImage.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(listener == null) return;
                listener.onItemLongClick(checkImage,position);
            }
        });

        //delete
        articleDelete.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(listener == null) return;
                listener.onItemDeleteClick(itemView,position);
            }
        });
        //item click
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener == null) return;
                // In selection mode a row tap goes to onItemLongClick with checkImage, just as a
                // tap on the check image does.
                if(showCheck){
                    listener.onItemLongClick(checkImage,position);
                }else{
                    listener.onItemClick(itemView,position);
                }
            }
        });

        // These views are hidden on every bind, so the row never keeps a visibility set while a
        // reused holder was showing an earlier item.
        ViewUtils.setViewVisibility(articlePushTime,View.GONE);
        ViewUtils.setViewVisibility(rePushView,View.GONE);
        ViewUtils.setViewVisibility(articleStatus,View.GONE);
        ViewUtils.setViewVisibility(articlePrivate,View.GONE);
        ViewUtils.setViewVisibility(articlePushInfoLayout,View.GONE);
        ViewUtils.setViewVisibility(articleWarningHint,View.GONE);

    }
}
