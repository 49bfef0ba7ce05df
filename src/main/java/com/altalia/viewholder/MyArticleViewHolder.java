/*
 * Binds one ArticleDetailBean into a swipeable list row and forwards the row's clicks to an
 * OnRecycleItemClickListener. The constructor builds the Glide request options once. Each call to
 * updateData fills the poster, title, date, check mark, status text and counters, then installs
 * new click handlers that capture the bound position and model. Two numbers decide the row's look:
 * status 2 overrides everything, and otherwise push_status picks the success, in-progress, failed
 * or default layout. Each branch sets the visibility of every status-related view, because a
 * recycled row keeps whatever the previous item left visible.
 */
package com.altalia.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.altalia.article.adapter.OnRecycleItemClickListener;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.main.R;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.SwipeMenuLayout;
import com.altalia.utils.DateUtil;
import com.altalia.utils.ListUtils;
import com.altalia.utils.ViewUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class MyArticleViewHolder extends BaseViewHolder<ArticleDetailBean> {
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout mSwipeMenuLayout;
    @BindView(R.id.check_image)
    ImageView checkImage;
    @BindView(R.id.content_item_layout)
    RelativeLayout itemLayout;
    @BindView(R.id.article_poster)
    ImageView articlePoster;
    @BindView(R.id.re_push_view)
    CTextView rePushView;
    @BindView(R.id.upload_progress_text)
    CTextView uploadText;
    @BindView(R.id.upload_progress)
    ProgressBar uploadProgress;
    @BindView(R.id.article_title)
    CTextView articleTitle;
    @BindView(R.id.article_push_time)
    CTextView articlePushTime;
    @BindView(R.id.article_status)
    CTextView articleStatus;
    @BindView(R.id.article_private)
    CTextView articlePrivate;
    @BindView(R.id.article_push_info_layout)
    LinearLayout articlePushInfoLayout;
    @BindView(R.id.read_number)
    CTextView readNumber;
    @BindView(R.id.comment_number)
    CTextView commentNumber;
    @BindView(R.id.thumbs_up_number)
    CTextView thumbsUpNumber;
    @BindView(R.id.article_warning_hint)
    CTextView articleWarningHint;
    @BindView(R.id.article_delete)
    Button articleDelete;

    /**
     * May be null; every click handler returns early in that case, so a holder built without a
     * listener still renders.
     */
    OnRecycleItemClickListener listener;

    /**
     * Built once per holder and reused for every poster load, so the corner transform and
     * drawables are not recreated on each bind.
     */
    private final RequestOptions options;

    public MyArticleViewHolder(View itemView, OnRecycleItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        // The corner radius is 4dp converted to pixels for the current screen density before it
        // goes to CornerTransform.
        CornerTransform transformation = new CornerTransform(mCtx, DensityUtil.dp2px(mCtx, 4));
        transformation.setExceptCorner(false, false, false, false);
        options = new RequestOptions()
                .transform(transformation)//圆角
                .placeholder(R.drawable.image_transition_icon)
                .error(R.drawable.article_default_poster);
    }

    @Override
    public void updateData(final ArticleDetailBean articleModel, final int position) {
        super.updateData(articleModel, position);
        // Stores the bound model on the row layout so code holding only the view can recover the
        // article.
        itemLayout.setTag(articleModel);
        String[] posters = articleModel.getPoster();
        // Starts empty so a missing or empty poster array never reaches the index on the next
        // lines; only the first poster is ever shown.
        String posterUrl = "";
        if (!ListUtils.isEmpty(posters)){
            posterUrl = posters[0];
        }
        Glide.with(mCtx)
                .asBitmap()
                .load(posterUrl)
                .apply(options)
                .into(articlePoster);
        articleTitle.setText(articleModel.getTitle());
        String createDate;
        // An id of -1 means publish_time holds a millisecond count, which is formatted locally.
        // For example "1700000000000" is parsed and passed to DateUtil.getMillon. Any other id
        // uses the created_at string as given. A non-numeric publish_time makes parseLong throw
        // NumberFormatException.
        if (articleModel.getId() == -1){
            long longTime = Long.parseLong(articleModel.getPublish_time());
            createDate = DateUtil.getMillon(longTime);
        }else{
            createDate = articleModel.getCreated_at();
        }
        articlePushTime.setText(createDate);
        // Check mode shows the check image and also disables swiping and changes what a row tap
        // does, as seen further down.
        final boolean showCheck = articleModel.isShowCheck();
        ViewUtils.setViewVisibility(checkImage,showCheck ? View.VISIBLE : View.GONE);
        boolean isChecked = articleModel.isChecked();
        checkImage.setImageResource(isChecked ? R.drawable.checked_icon : R.drawable.second_unchecked_icon);
        // Keeps the current checked flag as a Boolean on the check image under the
        // glide_tag_imageView key, next to the drawable that shows it.
        checkImage.setTag(R.id.glide_tag_imageView,isChecked);
        final int status = articleModel.getStatus();
        final int push_status = articleModel.getPush_status();
        // Swiping to the delete menu is off while push_status is 3 or while check mode is on. For
        // example push_status 1 with showCheck false enables it.
        if (push_status == 3){
            mSwipeMenuLayout.setSwipeEnable(false);
        }else if (showCheck){
            mSwipeMenuLayout.setSwipeEnable(false);
        }else{
            mSwipeMenuLayout.setSwipeEnable(true);
        }
        String statusStr = "";
        // An audit failure overrides the push state. The fail reason is formatted into the
        // audit_failed string, the warning hint is shown, and the counters and upload views are
        // hidden.
        if (status == 2){ // 审核失败
            statusStr = mCtx.getResources().getString(R.string.audit_failed, articleModel.getFail_reason());
            ViewUtils.setViewVisibility(articlePrivate,View.GONE);
            ViewUtils.setViewVisibility(articlePushInfoLayout,View.GONE);
            ViewUtils.setViewVisibility(uploadText,View.GONE);
            ViewUtils.setViewVisibility(uploadProgress,View.GONE);
            ViewUtils.setViewVisibility(articleWarningHint,View.VISIBLE);
            ViewUtils.setViewVisibility(rePushView,View.GONE);
            articleStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            articleStatus.setTextColor(mCtx.getResources().getColor(R.color.colorLightRed));
        }else {
            // Only reached when status is not 2, so the warning hint is hidden after the switch.
            switch (push_status){
                // Push states 0 and 1 share the success layout. An is_secret of 0 shows the
                // read/comment/like counters and hides the private label, and any other value does
                // the reverse.
                case 0:
                case 1:   // 发布成功
                    statusStr = mCtx.getResources().getString(R.string.push_success);
                    ViewUtils.setViewVisibility(articlePrivate, articleModel.getIs_secret() == 0? View.GONE : View.VISIBLE);
                    ViewUtils.setViewVisibility(articlePushInfoLayout, articleModel.getIs_secret() == 0? View.VISIBLE : View.GONE);
                    ViewUtils.setViewVisibility(rePushView, View.GONE);
                    ViewUtils.setViewVisibility(uploadText, View.GONE);
                    ViewUtils.setViewVisibility(uploadProgress, View.GONE);
                    articleStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    articleStatus.setTextColor(mCtx.getResources().getColor(R.color.theme_black_color));
                    break;
                // While pushing, the progress value drives both the bar and its label. For
                // example, a progress of 45 shows "45%" with the bar at 45. Swiping is turned off
                // here as well.
                case 3:  // 发布中
                    statusStr = mCtx.getResources().getString(R.string.pushing);
                    ViewUtils.setViewVisibility(articlePrivate, View.GONE);
                    ViewUtils.setViewVisibility(articlePushInfoLayout, View.GONE);
                    ViewUtils.setViewVisibility(rePushView, View.GONE);
                    ViewUtils.setViewVisibility(uploadText, View.VISIBLE);
                    ViewUtils.setViewVisibility(uploadProgress, View.VISIBLE);
                    articleStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    articleStatus.setTextColor(mCtx.getResources().getColor(R.color.theme_black_color));
                    mSwipeMenuLayout.setSwipeEnable(false);
                    uploadText.setText(articleModel.getProgress()+"%");
                    uploadProgress.setProgress(articleModel.getProgress());
                    break;
                // A failed push shows the re-push view, whose click asks the listener to upload
                // the article again.
                case 2:   // 发布失败
                    statusStr = mCtx.getResources().getString(R.string.push_failed);
                    ViewUtils.setViewVisibility(rePushView,View.VISIBLE);
                    ViewUtils.setViewVisibility(articlePrivate,View.GONE);
                    ViewUtils.setViewVisibility(uploadText,View.GONE);
                    ViewUtils.setViewVisibility(uploadProgress,View.GONE);
                    ViewUtils.setViewVisibility(articlePushInfoLayout,View.GONE);
                    articleStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    articleStatus.setTextColor(mCtx.getResources().getColor(R.color.colorLightRed));
                    ViewUtils.setViewVisibility(rePushView,View.VISIBLE);
                    break;
                // Any other push state leaves statusStr empty, so the status label is blank.
                default:
                    ViewUtils.setViewVisibility(articlePrivate, articleModel.getIs_secret() == 0? View.VISIBLE : View.GONE);
                    ViewUtils.setViewVisibility(articlePushInfoLayout, articleModel.getIs_secret() == 0? View.GONE : View.VISIBLE);
                    ViewUtils.setViewVisibility(rePushView, View.GONE);
                    ViewUtils.setViewVisibility(uploadText, View.GONE);
                    ViewUtils.setViewVisibility(uploadProgress, View.GONE);
                    articleStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    articleStatus.setTextColor(mCtx.getResources().getColor(R.color.theme_black_color));
                    break;
            }
            ViewUtils.setViewVisibility(articleWarningHint,View.GONE);
        }
        articleStatus.setText(statusStr);
        readNumber.setText(String.valueOf(articleModel.getRead_num()));
        commentNumber.setText(String.valueOf(articleModel.getReply_num()));
        thumbsUpNumber.setText(String.valueOf(articleModel.getCredit_num()));

        // New listeners are created on every bind so they capture this bind's position, model,
        // showCheck and status values. Because the values are captured at bind time, a row that
        // has moved but not been rebound reports its old position.
        checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                listener.onItemClick(checkImage,position);
            }
        });
        articleDelete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (listener == null) return;
            listener.onItemDeleteClick(itemLayout,position);
         }
        });

      rePushView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (listener == null) return;
                 listener.onArticleReUpload(position,articleModel);
             }
         });
        // In check mode a row tap acts like a tap on the check image. Otherwise taps are ignored
        // while pushing. For other rows, isEdit is false when the audit failed or the push failed.
        // For example, status 0 with push_status 2 gives false, and status 0 with push_status 1
        // gives true.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                if (showCheck){
                    listener.onItemClick(checkImage,position);
                }else{
                    if (push_status == 3)
                        return;
                    boolean isEdit = status != 2 && push_status != 2;
                    listener.onMyArticleItemClick(position,isEdit);
                }
            }
        });
    }
}
