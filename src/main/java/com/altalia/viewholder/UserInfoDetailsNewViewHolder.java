/*
 * Binds one feed entry into a RecyclerView row: the author header, text, read and praise counts,
 * comment previews, and either media or a camp card. The constructor fixes sizes from the screen
 * width. bindData fills the shared parts, then branches on the entry type: type "0" shows a
 * location, a video player and an image grid, and any other type shows a camp summary card. The
 * player, grid and camp card sit in ViewStubs that are inflated on first need and reused, so every
 * bind must hide or clear what an earlier entry left. Views carry their data as tags, and onClick
 * and the image listener read those tags back to open screens or call the DynamicsActionListener.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.home.rv.camper.RvDynamicsDetailsActivity;
import com.altalia.home.rv.camper.UserInfoDetailsActivity.DynamicsActionListener;
import com.altalia.home.rv.camper.UserInfoDetailsActivity.ListItem;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.base.ui.BaseActivity;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.ScreenUtils;
import com.altalia.utils.CampTypeUtils;
import com.altalia.utils.MapNavigator;
import com.altalia.utils.ListUtils;
import com.altalia.utils.SafeClickListener;
import com.altalia.utils.ColorUtils;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.player.VideoPlayerManager;
import com.altalia.player.ui.VideoPlayerUI;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.bean.VideoPlayData;

import java.util.ArrayList;

public final class UserInfoDetailsNewViewHolder extends BaseViewHolder<ListItem> implements View.OnClickListener {
    /**
     * May be null; onClick checks it before forwarding the more and praise taps.
     */
    private DynamicsActionListener listener;
    /**
     * One guard per holder, so the fast-click check in onClick spans every target it handles.
     */
    private ClickGuard clickFilter = new ClickGuard();
    /**
     * Null until the first entry with a video object inflates the stub; later binds reuse it, and
     * onViewRecycled releases it.
     */
    private VideoPlayerUI videoPlayer;
    @BindView(R.id.rv_dynamics_item_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.rv_dynamics_item_video_player_viewStub)
    ViewStub mVideoPlayerViewStub;
    @BindView(R.id.rv_dynamics_item_images_layout_viewStub)
    ViewStub mImagesViewStub;
    @BindView(R.id.rv_dynamics_item_camp_layout_viewStub)
    ViewStub mCampViewStub;
    @BindView(R.id.rv_dynamics_item_user_info_textView)
    TextView mUserInfoTextView;
    @BindView(R.id.rv_dynamics_item_user_info_time_textView)
    TextView mUserInfoTimeTextView;
    @BindView(R.id.rv_dynamics_item_follow_textView)
    TextView mFollowTextView;
    @BindView(R.id.rv_dynamics_item_content_textView)
    TextView mContentTextView;
    @BindView(R.id.rv_dynamics_item_read_num_textView)
    TextView mReadNumTextView;
    @BindView(R.id.rv_dynamics_item_praise_num_textView)
    TextView mPraiseNumTextView;
    @BindView(R.id.rv_dynamics_item_comments_layout)
    LinearLayout mCommentsLayout;
    @BindView(R.id.rv_dynamics_item_look_at_more_comments_textView)
    TextView mLookAtMoreTextView;
    @BindView(R.id.rv_dynamics_item_comment_num_textView)
    TextView mCommentNumTextView;
    @BindView(R.id.rv_dynamics_item_more_imageView)
    View mMoreView;
    @BindView(R.id.rv_dynamics_item_location_textView)
    TextView mLocationTextView;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;
    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    @BindDimen(R.dimen.user_avatar_smaller_size)
    int mAvatarSmallerSize;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mVPadding;
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;
    @BindColor(R.color.colorYellow)
    int mColorYellow;
    @BindColor(R.color.colorLightGray)
    int mColorLightGray;
    @BindColor(R.color.colorGray)
    int mColorGray;
    @BindColor(R.color.colorLightBlue)
    int mLightBlueColor;
    @BindString(R.string.read_num_str)
    String mReadNumStr;
    @BindString(R.string.colon_joint_str)
    String mColonJointStr;
    @BindString(R.string.look_at_more_comments_str)
    String mLookAtMoreStr;
    @BindString(R.string.s_wrap_joint_str)
    String mWrapStr;
    /**
     * Taken from itemView and used for image loading, inflation, resources and colours throughout
     * the holder.
     */
    private Context context;

    /**
     * The bound views must be set by the time super returns, because the avatar's layout params
     * are read straight after it.
     */
    public UserInfoDetailsNewViewHolder(View itemView, DynamicsActionListener listener) {
        super(itemView);
        this.listener = listener;
        context = itemView.getContext();
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mAvatarSize;
        clickListener = new ImageClickListener();
        // Content width is the portrait screen width minus both side margins, e.g. 1080 - 2*30 =
        // 1020, which gives camp images of 255 px and a location right margin of 340 px.
        int imageSize = (ScreenUtils.getScreenSize(context, true) - mVerticalMargin * 2);
        campImageSize = imageSize/4;
        ((RelativeLayout.LayoutParams)mLocationTextView.getLayoutParams()).rightMargin = imageSize/3;
        contentWidth = imageSize;
    }

    /**
     * Shows a video sized to the content width, or hides the player when the entry has none.
     */
    private void setupVideo(DynamicsData data) {
        VideoPlayData data_object = data.getVideo_object();
        if (data_object == null) {
            ViewUtils.setVisibility(videoPlayer, View.GONE);
            return;
        }
        VideoPlayerUI player = videoPlayer;
        if (player == null) {
            // A ViewStub can be inflated only once, so the player found here is kept in the field
            // and the stub is never touched again.
            mVideoPlayerViewStub.inflate();
            player = (VideoPlayerUI) itemView.findViewById(R.id.video_player);
            videoPlayer = player;
        }
        ViewUtils.setVisibility(videoPlayer, View.VISIBLE);
        videoPlayer.setPlayerData(data_object);
        int sw = contentWidth;
        // 16:9
        int sh = (int)(0.5625F * sw);
        // Height is 9/16 of the width and truncated, e.g. a width of 1020 gives (int)573.75 = 573.
        videoPlayer.setPlayerSize(sw, (int)sh);
        // The player is given the shared manager instance before the entry's video is bound to it.
        videoPlayer.setupPlayer(VideoPlayerManager.getInstance());
        videoPlayer.bindVideo(data_object);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Releases playback for the row being recycled; the inflated player itself stays for
        // reuse.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void bindData(ListItem bean, int position) {
        super.bindData(bean, position);
        DynamicsData dynamicsData = bean.dynamics;
        // With no entry, nothing is reset, and the views keep whatever the previous item set.
        if(dynamicsData ==null){
            return;
        }
        // These tags are what onClick reads: the entry for the more button, and the id string for
        // the row and the comment count.
        mMoreView.setTag(dynamicsData);
        final String dynamicsId = dynamicsData.getId();
        itemView.setTag(dynamicsId);
        mCommentNumTextView.setTag(dynamicsId);
        //个人主页隐藏关注按钮
        ViewUtils.setVisibility(mFollowTextView, View.GONE);
        AuthorData authorData = bean.author;
        // With no author, the avatar and name are left as the previous item set them.
        if (authorData != null) {
            mAvatarImageView.setTag(R.id.glide_tag_imageView, authorData);
            String name = authorData.getNickname();
            ImageLoader.loadAvatar(context, authorData.getAvatar(), mAvatarImageView, mAvatarSize);
            mUserInfoTextView.setText(name);
            mUserInfoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, authorData.isWomen() ? R.mipmap.woman_icon : R.mipmap.man_icon, 0);
        }
        mUserInfoTimeTextView.setText(dynamicsData.getPublish_date());
        String content = dynamicsData.getContent();
        if (TextUtils.isEmpty(content)) {
            ViewUtils.setVisibility(mContentTextView, View.GONE);
        } else {
            ViewUtils.setVisibility(mContentTextView, View.VISIBLE);
            // Only text that contains '#' goes through topic highlighting; plain text is set as
            // is.
            if (content.contains("#")) {
                StringUtils.highlightTopics(mContentTextView, content, mLightBlueColor, mTransparentColor);
            } else {
                mContentTextView.setText(content);
            }
        }
        mReadNumTextView.setText(StringUtils.format(mReadNumStr, String.valueOf(dynamicsData.getRead_num())));
        mPraiseNumTextView.setTag(dynamicsData);
        // The isFollowed flag alone chooses the filled or empty thumbs-up icon and the yellow or
        // gray text.
        if (dynamicsData.isFollowed()) {
            mPraiseNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_thumbs_up_icon, 0, 0, 0);
            mPraiseNumTextView.setTextColor(mColorYellow);
        } else {
            mPraiseNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thumbs_up_icon, 0, 0, 0);
            mPraiseNumTextView.setTextColor(mColorGray);
        }
        mPraiseNumTextView.setText(dynamicsData.getCreditNumStr());

        long commentNum = dynamicsData.getReply_num();
        String commentNumStr = dynamicsData.getReplyNumStr();
        
        // The count comes from reply_num, while the previews come from post_content, so a positive
        // count with an empty list shows only the more-comments line.
        if (commentNum > 0) {
            ViewUtils.setVisibility(mCommentsLayout, View.VISIBLE);
            ViewUtils.setVisibility(mLookAtMoreTextView, View.VISIBLE);
            mLookAtMoreTextView.setText(StringUtils.format(mLookAtMoreStr, commentNumStr));
            bindComments(dynamicsData.getPost_content());
        } else {
            ViewUtils.setVisibility(mCommentsLayout, View.GONE);
            ViewUtils.setVisibility(mLookAtMoreTextView, View.GONE);
        }
        mCommentNumTextView.setText(commentNumStr);

        String dynamicsType = dynamicsData.getType();
        // Type "0" hides the camp card and shows location and media; every other type hides the
        // media and shows the camp card.
        if("0".equals(dynamicsType)){
            ViewUtils.setVisibility(campLayout, View.GONE);

            String lbs = dynamicsData.getAddress();
            // A literal "false" address is treated as no address and hides the location.
            if(!TextUtils.isEmpty(lbs) && !("false".equals(lbs))){
                ViewUtils.setVisibility(mLocationTextView, View.VISIBLE);
                mLocationTextView.setText(lbs);
                // The location tag is set only when the view is shown, and the location case in
                // onClick reads it.
                mLocationTextView.setTag(dynamicsData);
            }else{
                ViewUtils.setVisibility(mLocationTextView, View.GONE);
            }

            // Both helpers handle entries without video or images by hiding or clearing their
            // part.
            setupVideo(dynamicsData);
            bindImages(dynamicsData);
        }else{
            //为营地，不是自驾游
            ViewUtils.setVisibility(imagesLayout, View.GONE);
            ViewUtils.setVisibility(mLocationTextView, View.GONE);
            ViewUtils.setVisibility(videoPlayer, View.GONE);
            // A null camp here still hides an already inflated card; if the card was never
            // inflated, nothing happens.
            bindCampInfo(dynamicsData.getCamp_detail());
        }
    }

    /**
     * These camp views are looked up once, when the stub is inflated, and reused for later
     * entries.
     */
    private View campLayout;
    private ImageView campImageView;
    /**
     * Set in the constructor to a quarter of the content width.
     */
    private int campImageSize;
    private TextView campNameTextView;
    private RatingBar campRatingBar;
    private TextView campInfoTextView;
    private View campScaleLayout;
    private ImageView campScaleImageView;
    private TextView campScaleTextView;
    /**
     * Lazily inflates the camp card on the first non-null camp, then fills name, image, rating,
     * scale badge and price text.
     */
    private void bindCampInfo(CampInfoData campInfoData) {
        // The image field doubles as the marker for whether the stub has been inflated yet.
        if(campImageView==null){
            if(campInfoData ==null){
                return;
            }
            mCampViewStub.inflate();
            campLayout = itemView.findViewById(R.id.camp_simple_info_main_layout);
            // Created once; it reads the camp from the view tag at click time, so it always opens
            // the camp bound most recently.
            campLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    CustomerActivityManager activityManager2 = CustomerActivityManager.getInstance();
                    Activity activity = activityManager2.getCurrentActivity();
                    Intent intent = new Intent(activity, CampDetailsActivity.class);
                    CampInfoData campInfoData = (CampInfoData) view.getTag();
                    intent.putExtra("camp_id", campInfoData.getCid());
                    intent.putExtra("camp_uuid", campInfoData.getUuid());
                    activity.startActivity(intent);
                }
            });
            // Uses the same padding on all four sides.
            campLayout.setPadding(mVPadding, mVPadding, mVPadding, mVPadding);

            campImageView = (ImageView) itemView.findViewById(R.id.camp_simple_info_item_imageView);
            ViewGroup.LayoutParams lp = campImageView.getLayoutParams();
            // Square images, sized from the constructor value.
            lp.width = lp.height = campImageSize;

            campNameTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_name_textView);
            campRatingBar = (RatingBar) itemView.findViewById(R.id.camp_simple_info_item_ratingBar);
            campInfoTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_info1_textView);

            campScaleLayout = itemView.findViewById(R.id.camp_simple_info_item_scale_main_layout);
            campScaleImageView = (ImageView) itemView.findViewById(R.id.camp_simple_info_item_scale_imageView);
            campScaleTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_scale_textView);
        }
        // After inflation, a null camp hides the card instead of leaving stale data visible.
        if(campInfoData ==null){
            ViewUtils.setVisibility(campLayout, View.GONE);
            return;
        }
        ViewUtils.setVisibility(campLayout, View.VISIBLE);
        campLayout.setTag(campInfoData);

        // The "_small" suffix is appended to the camp image path.
        ImageLoader.loadWithPlaceholder(context, StringUtils.concat(campInfoData.getImgpath(), "_small"), campImageView, campImageSize, campImageSize, R.mipmap.small_camp_default_icon);
        campNameTextView.setText(campInfoData.getName());
        campRatingBar.setRating(campInfoData.getScore());
        int type = campInfoData.getType();
        // The camp type chooses the badge background, icon and text colour through CampTypeUtils.
        campScaleLayout.setBackgroundResource(CampTypeUtils.getScaleBgRes(type));
        campScaleImageView.setImageResource(CampTypeUtils.getScaleIconRes(type));
        campScaleTextView.setText(campInfoData.getScale());
        campScaleTextView.setTextColor(ColorUtils.getColor(context, CampTypeUtils.getScaleColorRes(type)));
        boolean isFree = campInfoData.isFree();
        // Free wins over unknown; only when neither applies is the price text shown.
        if(isFree){
            campInfoTextView.setText(R.string.free_str);
        }else{
            boolean isUnKnow = campInfoData.isUnKnow();
            if(isUnKnow){
                campInfoTextView.setText(R.string.unknown_str);
            }else{
                campInfoTextView.setText(campInfoData.getPrice());
            }
        }
    }

    /**
     * Rebuilds the preview rows from scratch on every bind, one inflated row per comment.
     */
    private void bindComments(ArrayList<SuperCommentData> commentDataList){
        //先清空已经存在的评论
        if(mCommentsLayout.getChildCount()>0){
            // Rows from a previous entry must be removed, or they would stack up on recycled
            // holders.
            mCommentsLayout.removeAllViews();
        }

        // An empty or null list leaves the layout empty but visible, as set by bindData.
        if(ListUtils.isEmpty(commentDataList)){
            return;
        }

        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int size = commentDataList.size();
        for (int i = 0; i < size; i++) {
            SuperCommentData commentData = commentDataList.get(i);
            // Not attached here, so the row gets layout params from the parent; addView attaches
            // it at the end of the loop.
            View itemView2 = inflater.inflate(R.layout.comment_simple_item_layout, mCommentsLayout, false);

            ImageView imageView = (ImageView) itemView2.findViewById(R.id.comment_simple_item_imageView);
            ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
            layoutParams2.width = layoutParams2.height = mAvatarSmallerSize;

            // Stays empty when the comment has no author, and the avatar is then left unloaded.
            String nickName = "";
            AuthorData authorData = commentData.getAuthor();
            if (authorData != null) {
                nickName = authorData.getNickname();
                ImageLoader.loadAvatar(context, authorData.getAvatar(), imageView, mAvatarSmallerSize);
            }
            
            String content = commentData.getContent();

            TextView textView = (TextView) itemView2.findViewById(R.id.comment_simple_item_textView);
            String text = StringUtils.format(mColonJointStr, nickName, content);
            SpannableString ss = new SpannableString(text);
            // Greys the nickname plus the one character after it, e.g. nickname "Ann" colours
            // characters 0 to 4; with an empty nickname only the first character is greyed.
            ss.setSpan(new ForegroundColorSpan(mColorLightGray), 0, nickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
            mCommentsLayout.addView(itemView2);
        }
    }
    
    private LinearLayout imagesLayout;
    /**
     * Set in the constructor to screen width minus both side margins; setupVideo uses it as the
     * player width.
     */
    private int contentWidth;
    /**
     * Builds a full-width single image, or rows of up to three thumbnails, inside the lazily
     * inflated images layout.
     */
    private void bindImages(DynamicsData dynamicsData){
        String [] imgs = dynamicsData.getImg();
        // The stub is inflated only once an entry actually has images; until then an empty array
        // returns at once.
        if(imagesLayout==null){
            if(ListUtils.isEmptyArray(imgs)){
                return;
            }
            mImagesViewStub.inflate();
            imagesLayout = (LinearLayout) itemView.findViewById(R.id.common_linearLayout);
        }
        //如果存在布局，先清空
        if(imagesLayout.getChildCount()>0){
            // Old image views are cleared before each bind.
            imagesLayout.removeAllViews();
        }
        // With no images the cleared layout keeps whatever visibility it had before.
        if(ListUtils.isEmptyArray(imgs)){
            return;
        }
        ViewUtils.setVisibility(imagesLayout, View.VISIBLE);

        Resources resources = context.getResources();
        boolean isScreenPortrait = true;
        int sw = ScreenUtils.getScreenSize(context, isScreenPortrait);
        int vMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin);
        int margin = resources.getDimensionPixelOffset(R.dimen.standard_ss_small_margin);
        int size = imgs.length;
        ImageView imageView;

        // A single image spans the content width with wrap-content height, and the screen height
        // is passed to the large loader.
        if(size==1){
            LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(sw-vMargin*2, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView = new ImageView(context);
            imageView.setId(R.id.customer_view_default_id);
            imageView.setTag(R.id.glide_tag_second_imageView, imgs);
            imageView.setTag(R.id.glide_tag_imageView, 0);
            imageView.setOnClickListener(clickListener);
            imageView.setLayoutParams(lLayoutParams);

            String url1 = StringUtils.concat(imgs[0], "_large");
            int sh = ScreenUtils.getScreenSize(context, false);
            ImageLoader.loadLarge(context, url1, imageView, sh);
            imagesLayout.addView(imageView);
        }else{
            int w, h;
            float rate = 0.69F;
            // Three thumbnails share the width minus outer and gap margins, e.g. (1080 -
            // (30+6)*2)/3 = 336 wide and (int)(0.69*336) = 231 high.
            w = (sw - (vMargin+margin) * 2)/3;;
            h = (int) (rate * w);
            //是否要存在：更多视频
            final int showMoreTag = 2;

            //先创建第一行布局
            LinearLayout lLayout;
            // The first row is added before the loop; later rows are added only when the current
            // one already holds three children.
            lLayout = new LinearLayout(context);
            LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lLayout.setLayoutParams(lLayoutParams);
            lLayout.setOrientation(LinearLayout.HORIZONTAL);
            imagesLayout.addView(lLayout);

            String url;
            // A non-empty video string is one of the conditions for the overflow tile.
            boolean isExistVideo = StringUtils.isNotEmpty(dynamicsData.getVideo());
            for (int i = 0; i < size; i++) {
                url = imgs[i];
                // Empty URLs are skipped, but the loop index still drives the tags, margins and
                // overflow check.
                if(TextUtils.isEmpty(url)){
                    continue;
                }
                
                // At index 2, with more than three images and a video present, an overflow tile
                // replaces the rest, e.g. 7 images show two thumbnails plus a tile marked "+4".
                if(i == showMoreTag && size > 3 && isExistVideo) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // With attachToRoot true, inflate returns the row itself, so the lookups
                    // search the row the tile was just added to.
                    View itemView2 = inflater.inflate(R.layout.dynamics_item_pic_more, lLayout, true);
                    TextView textView = (TextView)itemView2.findViewById(R.id.dynamics_item_pic_more_textView);
                    textView.setText("+" + (size-showMoreTag-1));
                    imageView = (ImageView) itemView2.findViewById(R.id.dynamics_item_pic_more_imageView);
                    imageView.setId(R.id.customer_view_default_id);
                    imageView.setTag(R.id.glide_tag_second_imageView, imgs);
                    imageView.setTag(R.id.glide_tag_imageView, i);
                    imageView.setOnClickListener(clickListener);
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.width = w;
                    lp.height = h;
                    url = StringUtils.concat(url, "_small");
                    ImageLoader.loadResized(context, url, imageView, w, h);
                    // The tile ends the grid, so images after index 2 get no views.
                    break;
                }
                
                if(lLayout.getChildCount()==3){
                    //在往下面新建一行
                    lLayout = new LinearLayout(context);
                    lLayout.setLayoutParams(lLayoutParams);
                    lLayout.setOrientation(LinearLayout.HORIZONTAL);
                    imagesLayout.addView(lLayout);
                }
                imageView = new ImageView(context);
                imageView.setId(R.id.customer_view_default_id);
                imageView.setTag(R.id.glide_tag_second_imageView, imgs);
                imageView.setTag(R.id.glide_tag_imageView, i);
                imageView.setOnClickListener(clickListener);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout.LayoutParams lLayoutParams2 = new LinearLayout.LayoutParams(w, h);
                // The right gap is dropped on every third index, e.g. indices 0, 1, 2, 3 get
                // margin, margin, 0, margin.
                if(i>0){
                    int index = i+1;
                    lLayoutParams2.rightMargin = (index)%3==0?0:margin;
                }else{
                    lLayoutParams2.rightMargin = margin;
                }
                // A top margin is added only from the second row on, when the images layout holds
                // more than one row.
                if(imagesLayout.getChildCount()>1){
                    lLayoutParams2.topMargin = margin;
                }
                imageView.setLayoutParams(lLayoutParams2);
                url = StringUtils.concat(url, "_small");
                ImageLoader.loadResized(context, url, imageView, w, h);
                lLayout.addView(imageView);
            }
        }
    }

    
    /**
     * Created in the constructor and shared by every image view this holder creates.
     */
    private ImageClickListener clickListener;
    
    /**
     * Static, so it holds no holder state; everything it needs comes from the tapped view.
     */
    private static class ImageClickListener extends SafeClickListener {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            // Only views given this id respond, and every image and overflow tile gets it along
            // with the image array and its index as tags.
            if (id == R.id.customer_view_default_id) {
                new MapNavigator().showImages(v);
            }
        }
    }

    /**
     * Handles the bound targets; each case casts a tag that bindData set on that view.
     */
    @Override
    @OnClick({R.id.rv_dynamics_item_location_textView, R.id.rv_dynamics_item_comment_num_textView, R.id.rv_dynamics_item_praise_num_textView, R.id.rv_dynamics_item_more_imageView, R.id.rv_dynamics_item_main_layout})
    public void onClick(View view) {
        // Taps the guard reports as too fast are ignored.
        if (clickFilter.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rv_dynamics_item_location_textView:
                // Cast to the entry set on the location view in bindData; the view can be tapped
                // only when it is shown.
                DynamicsData dynamicsData = (DynamicsData) view.getTag();
                MapNavigator.LocationInfo info = new MapNavigator.LocationInfo();
                info.lat = dynamicsData.getLat();
                info.lon = dynamicsData.getLon();
                info.address = dynamicsData.getAddress();
                new MapNavigator().openLocation(info);
                break;
            case R.id.rv_dynamics_item_comment_num_textView:
            case R.id.rv_dynamics_item_main_layout:
                //查看动态详情
                CustomerActivityManager activityManager2 = CustomerActivityManager.getInstance();
                // The current activity is cast to BaseActivity so its transition can be switched
                // off before the details screen opens.
                BaseActivity activity = (BaseActivity) activityManager2.getCurrentActivity();
                Intent intent = new Intent(activity, RvDynamicsDetailsActivity.class);
                activity.setTransitionEnabled(false);
                // Expects the view's tag to be the entry id string; bindData sets that tag on
                // itemView and on the comment count view.
                intent.putExtra("dynamics_id", (String) view.getTag());
                activity.startActivity(intent);
                break;
            case R.id.rv_dynamics_item_more_imageView:
                if(listener!=null){
                    // Forwards the entry tagged on the more button to the listener.
                    listener.onCommentClick((DynamicsData)view.getTag());
                }
                break;
            case R.id.rv_dynamics_item_praise_num_textView:
                //点赞
                DynamicsData dynamicsData2 = (DynamicsData) view.getTag();
                // The praise tap is forwarded only when both the listener and the tagged entry are
                // present.
                if(listener!=null && dynamicsData2!=null) {
                    listener.onThumbsUpClick(dynamicsData2);
                }
                break;
        }

    }

}
