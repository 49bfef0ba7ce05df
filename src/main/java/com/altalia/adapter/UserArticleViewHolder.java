/*
 * Binds one ArticleDetailBean to a row of an article list: the first poster image through Glide,
 * the title, a date string, visibility set by the article's status and secrecy flag, and the read,
 * reply and like counts. The constructor builds the Glide options once per holder, and updateData
 * reuses them on each bind. updateData also stores the bean as a tag on the row and writes the
 * bound position into the bean. onViewClick later reads both to report a tap to the
 * OnDynamicsItemClickListener, with AntiShake dropping repeated taps.
 */
package com.altalia.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.glide.image.CornerTransform;
import com.altalia.main.R;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.SwipeMenuLayout;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DateUtil;
import com.altalia.utils.ListUtils;
import com.altalia.utils.ViewUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class UserArticleViewHolder extends BaseViewHolder<ArticleDetailBean> {

    @BindView(R.id.check_image)
    ImageView checkImage;
    @BindView(R.id.article_poster)
    ImageView articlePoster;
    @BindView(R.id.article_title)
    CTextView articleTitle;
    @BindView(R.id.article_push_time)
    CTextView articlePushTime;
    @BindView(R.id.article_private)
    CTextView articlePrivate;
    @BindView(R.id.re_push_view)
    CTextView rePushView;
    @BindView(R.id.upload_progress_text)
    CTextView uploadText;
    @BindView(R.id.upload_progress)
    ProgressBar uploadProgress;
    @BindView(R.id.article_push_info_layout)
    LinearLayout articlePushInfoLayout;
    @BindView(R.id.article_status)
    CTextView articleStatus;
    @BindView(R.id.read_number)
    CTextView readNumber;
    @BindView(R.id.comment_number)
    CTextView commentNumber;
    @BindView(R.id.thumbs_up_number)
    CTextView thumbsUpNumber;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout mSwipeMenuLayout;
    @BindView(R.id.content_item_layout)
    RelativeLayout itemLayout;
    @BindView(R.id.article_warning_hint)
    CTextView articleWarningHint;
    @BindColor(R.color.theme_black_color)
    int themeBlackColor;
    @BindColor(R.color.colorRed)
    int mColorRed;
    /**
     * Built once in the constructor so every bind reuses the same transform, placeholder and error
     * image.
     */
    RequestOptions options;
    private AntiShake mAntiShake = new AntiShake();
    private OnDynamicsItemClickListener clickListener;

    public UserArticleViewHolder(View view, OnDynamicsItemClickListener onDynamicsItemClickListener) {
        super(view);
        clickListener = onDynamicsItemClickListener;
        // The corner radius is 4 dp converted to pixels for this context's screen density.
        CornerTransform transform = new CornerTransform(mCtx, DensityUtil.dp2px(mCtx, 4));
        transform.setExceptCorner(false, false, false, false);
        // The placeholder shows while a poster loads; the error drawable shows when the load
        // fails.
        options = new RequestOptions()
                .transform(transform) //图片圆角显示
                .placeholder(R.drawable.image_transition_icon)
                .error(R.drawable.article_default_poster);
    }

    @Override
    public void updateData(ArticleDetailBean myArticleBean, int position) {
        super.updateData(myArticleBean, position);
        //内容块;
        itemLayout.setTag(R.id.recycler_view_item_tag, myArticleBean);
        //控制滑动;
        mSwipeMenuLayout.setSwipeEnable(false);
        // Writing the position into the bean lets onViewClick report it later without asking the
        // adapter; it is the position at bind time.
        myArticleBean.setPosition(position);
        //封面
        String[] poster = myArticleBean.getPoster();
        // Only the first poster is shown; with no posters the empty string is handed to Glide.
        String resultUrl = "";
        if (!ListUtils.isEmpty(poster)) {
            resultUrl = poster[0];
        }
        Glide.with(mCtx)
                .asBitmap()
                .load(resultUrl)
                .apply(options)
                .into(articlePoster);
        //标题;
        articleTitle.setText(myArticleBean.getTitle());

        //创建时间;
        int id = myArticleBean.getId();
        String time;
        // An id of -1 takes the time from publish_time, parsed as a long and formatted by
        // DateUtil, so a non-numeric or null value throws NumberFormatException here; any other id
        // shows created_at unchanged.
        if (id == -1) {
            time = DateUtil.getMillon(Long.parseLong(myArticleBean.getPublish_time()));
        } else {
            time = myArticleBean.getCreated_at();
        }
        articlePushTime.setText(time);
        //按钮是否显示;
        boolean itemShowCheck = myArticleBean.isShowCheck();
        ViewUtils.setViewVisibility(checkImage, itemShowCheck ? View.VISIBLE : View.GONE);

        //设置显示状态;
        int status = myArticleBean.getStatus();
        // Status 2 shows only the warning hint, hiding the private label, push info, progress and
        // re-push views, and styles the status text bold in light red.
        if (status == 2) {
            //映射审核失败;
            ViewUtils.setViewVisibility(articlePrivate, View.GONE);
            ViewUtils.setViewVisibility(articlePushInfoLayout, View.GONE);
            ViewUtils.setViewVisibility(uploadText, View.GONE);
            ViewUtils.setViewVisibility(uploadProgress, View.GONE);
            ViewUtils.setViewVisibility(articleWarningHint, View.VISIBLE);
            ViewUtils.setViewVisibility(rePushView, View.GONE);
            articleStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            articleStatus.setTextColor(mCtx.getResources().getColor(R.color.colorLightRed));
        } else {
            //显示更多信息;
            boolean isHide = myArticleBean.getIs_secret() == 0;
            // is_secret 0 shows the push info and hides the private label; any other value does
            // the opposite.
            ViewUtils.setViewVisibility(articlePrivate, isHide ? View.GONE : View.VISIBLE);
            ViewUtils.setViewVisibility(articlePushInfoLayout, isHide ? View.VISIBLE : View.GONE);
            ViewUtils.setViewVisibility(rePushView, View.GONE);
            ViewUtils.setViewVisibility(uploadText, View.GONE);
            ViewUtils.setViewVisibility(uploadProgress, View.GONE);
            articleStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            articleStatus.setTextColor(mCtx.getResources().getColor(R.color.theme_black_color));
            ViewUtils.setViewVisibility(articleWarningHint, View.GONE);

        }
        // The status view is hidden on every bind, after either branch has styled it.
        ViewUtils.setViewVisibility(articleStatus, View.GONE);

        //阅读数;
        readNumber.setText(String.valueOf(myArticleBean.getRead_num()));
        //评论数;
        commentNumber.setText(String.valueOf(myArticleBean.getReply_num()));
        //点赞数;
        String thumbsUpNum = String.valueOf(myArticleBean.getCredit_num());
        thumbsUpNumber.setTag(myArticleBean);
        // A count of 0 shows the placeholder string in the theme black color instead of the
        // number; other counts show the number and leave the text color unchanged.
        if (TextUtils.isEmpty(thumbsUpNum) || "0".equals(thumbsUpNum)) {
            thumbsUpNumber.setTextColor(themeBlackColor);
            thumbsUpNumber.setText(R.string.thumbs_up_str);
        } else {
            thumbsUpNumber.setText(thumbsUpNum);
        }
    }


    /**
     * Bound to content_item_layout, so a tap on the row reaches the item click listener.
     */
    @OnClick(R.id.content_item_layout)
    public void onViewClick(View view) {
        // A true result from AntiShake.check drops this tap.
        if (mAntiShake.check()) {
            return;
        }
        if (view.getId() == R.id.content_item_layout) {
            // The bean was stored under recycler_view_item_tag in updateData, with its position
            // written into it there, so the listener gets the item and its bind-time position.
            ArticleDetailBean myArticleBean = (ArticleDetailBean) view.getTag(R.id.recycler_view_item_tag);
            if (clickListener != null) {
                clickListener.onItemClick(myArticleBean, myArticleBean.getPosition());
            }
        }
    }
}
