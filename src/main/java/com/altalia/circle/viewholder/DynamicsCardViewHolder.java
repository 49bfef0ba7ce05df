/*
 * Binds one feed card. The card shows a poster image, optional location and topic labels, text
 * content, the author's avatar and name, and a count whose color follows the follow flag. The
 * constructor computes the card width from the device size and builds the Glide poster options.
 * Each updateData scales the poster's reported width and height to that card width and passes the
 * result to the image load as an override size, so the poster keeps its aspect ratio.
 */
package com.altalia.circle.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.circle.CircleCardData;
import com.altalia.ui.shinebuttonlib.ShineButton;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/*************************
 * <p>
 * 圈子item viewholder
 *
 *************************/
public class DynamicsCardViewHolder extends BaseViewHolder<CircleCardData> {

    @BindDimen(R.dimen.standard_micro_margin)
    int viewSize4;
    @BindView(R.id.card_post_imageView)
    ImageView mCardImageView;
    @BindView(R.id.card_video_imageView)
    ImageView mCardVideoImageView;
    @BindView(R.id.card_location_textView)
    TextView mCardLocationTextView;
    @BindView(R.id.card_topic_textView)
    TextView mCardTopicTextView;
    @BindView(R.id.card_title_textView)
    TextView mCardTitleTextView;
    @BindView(R.id.card_user_head_imageView)
    ImageView mCardUserHeadImage;
    @BindDimen(R.dimen.standard_xx_margin)
    int viewSize20;//用户头像圆形大小
    @BindView(R.id.card_user_name_textView)
    TextView mCardUserNameTextView;
    @BindView(R.id.thumbs_number_view)
    TextView mThumbsNumberView;
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindColor(R.color.theme_gray_color)
    int mColorLightGray;
    @BindView(R.id.thumbs_view)
    ShineButton mThumbsView;
    @BindView(R.id.thumbed_imageView)
    View mThumbedImage;
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int viewSize8;

    private RequestOptions posterOptions;
    /**
     * The pixel width of one card, computed once in the constructor and used to scale each poster.
     */
    private int itemWidth;

    public DynamicsCardViewHolder(View itemView) {
        super(itemView);
        CornerTransform transform = new CornerTransform(mCtx, viewSize4);
        transform.setExceptCorner(false, false, false, false);
        posterOptions = new RequestOptions().centerCrop().
                transform(transform).
                error(R.color.colorLighterGray);
        // Takes the value from getScreenWidthAndHeight(mCtx, true), subtracts two viewSize16
        // margins and one viewSize8 gap, and halves the result. For 1080 with margins of 48 and a
        // gap of 24, (1080 - 96 - 24) / 2 = 480. Integer division drops an odd pixel.
        itemWidth = (DeviceUtils.getScreenWidthAndHeight(mCtx,true) - viewSize16 * 2 - viewSize8) / 2;
    }

    @Override
    public void updateData(final CircleCardData data, int position) {
        super.updateData(data, position);
        //1为视频 是否为视频
        boolean isVideo = data.getType()==1;
        ViewUtils.setViewVisibility(mCardVideoImageView,isVideo? View.VISIBLE :View.GONE);

        //封面宽度和高度，根据item宽度进行缩放
        int width = data.getWidth();
        int height = data.getHeight();
        //缩放比例
        float scale;
        // Equal widths keep scale at 1. Otherwise the poster is resized to itemWidth.
        if (width ==itemWidth){
            scale=1;
        }else{
            scale=itemWidth/(float)width;
        }
        //缩放后的宽度和高度
        int targetWidth = (int)(width * scale);
        // With itemWidth 480, a 960 x 1280 poster gives scale 0.5 and a 480 x 640 target. A 240 x
        // 320 poster gives scale 2 and the same 480 x 640 target. The int casts truncate any
        // fraction.
        int targetHeight = (int)(height * scale);
        // posterOptions is shared by all binds of this holder, so override is called on it again
        // each time, before the load that uses it.
        posterOptions.override(targetWidth,targetHeight);
        ImageLoader.displayImageCustomOption(mCtx,data.getPoster(),mCardImageView,posterOptions);

        String cardImageLocation = data.getAddress();
        // TextUtils.isEmpty treats null and empty strings the same and hides the label in both
        // cases. Visibility is set both ways on every bind.
        if (TextUtils.isEmpty(cardImageLocation)){
            ViewUtils.setViewVisibility(mCardLocationTextView,View.GONE);
        }else {
            ViewUtils.setViewVisibility(mCardLocationTextView,View.VISIBLE);
            mCardLocationTextView.setText(cardImageLocation);
        }
        String cardImageTopic = data.getTopic_name();
        if (TextUtils.isEmpty(cardImageTopic)){
            ViewUtils.setViewVisibility(mCardTopicTextView,View.GONE);
        }else {
            ViewUtils.setViewVisibility(mCardTopicTextView,View.VISIBLE);
            mCardTopicTextView.setText(cardImageTopic);
        }

        String content = data.getContent();
        mCardTitleTextView.setText(content);

        AuthorData authorData = data.getAuthor();
        // When there is no author, the avatar and name views are not touched and keep what they
        // showed before.
        if(authorData!=null){
            // The avatar URL gets the style query suffix appended, and the image then loads as a
            // circle sized by viewSize20.
            ImageLoader.displayCircleImage(mCtx,StringUtils.join(authorData.getAvatar(),"?x-oss-process=style/avatar")
                    ,mCardUserHeadImage,viewSize20);
            mCardUserNameTextView.setText(authorData.getNickname());
        }
        // One flag drives two things. When true, the count text is red and mThumbedImage is
        // visible. When false, the text is gray and the image is hidden.
        boolean isThumbed = data.getIs_follow();
        mThumbsNumberView.setTextColor(isThumbed?mColorRed:mColorLightGray);
        ViewUtils.setViewVisibility(mThumbedImage,isThumbed? View.VISIBLE :View.GONE);
        mThumbsNumberView.setText(data.getCreditNumStr());
    }
}
