/*
 * Renders the header of a post-details list: the author row with avatar, follow button and label,
 * a line with publish time and read count, the body in an embedded web view, either a location
 * line or a camp card, and topic and circle links. The constructor sizes the avatar, derives the
 * camp thumbnail size from the screen width, and sets up the web helper only when an Activity is
 * passed; updateData then refills every part for each bound item. A long press on a web picture
 * leads through showSavePhotoDialog and savePhoto to a storage permission request and a background
 * save to the album. Avatar, follow and location clicks share onClick, throttled by one AntiShake.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.CommonIosDialogAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.circle.activity.CircleDetailActivity;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.web.InsideWebHelp;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.ui.utils.CustomerDialog;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FileUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.OnPermissionRequestResultListener;
import com.altalia.utils.OnSavePhotoListener;
import com.altalia.utils.PermissionUtil;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public final class DynamicsDetailsTitleViewHolder extends BaseViewHolder<DynamicsDetailsContentData> implements View.OnClickListener {
    private static final String TAG = "DynamicsDetailsTitleViewHolder";
    /**
     * The constructor reads mAvatarImageView and mAvatarSize right after super(itemView), so these
     * bound fields must already be filled when the base constructor returns.
     */
    @BindView(R.id.dynamics_details_title_item_user_info_textView)
    TextView mUserInfoTextView;
    @BindView(R.id.dynamics_details_title_item_time_textView)
    TextView mUserInfoTimeTextView;
    @BindView(R.id.dynamics_details_title_item_location_textView)
    TextView mLocationTextView;
    @BindString(R.string.read_num_str)
    String mReadNumStr;
    @BindString(R.string.ch_word_str)
    String mChWordStr;
    @BindString(R.string.s_wrap_joint_str)
    String mWrapStr;
    @BindColor(R.color.colorYellow)
    int mColorOrange;
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;
    @BindDimen(R.dimen.standard_micro_margin)
    int mImageHorizontalMargin;
    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    @BindDimen(R.dimen.user_avatar_smaller_size)
    int mSmallerAvatarSize;
    @BindDimen(R.dimen.small_user_avatar_top_space)
    int mAvatarTopSpace;
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int mSSSmallMargin;
    @BindColor(R.color.colorLightBlue)
    int mLightBlueColor;
    @BindView(R.id.dynamics_details_title_item_follow_textView)
    TextView mFollowTextView;
    @BindView(R.id.dynamics_details_title_item_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.dynamics_details_title_item_video_webView)
    FrameLayout mWebViewParentLayout;
    @BindView(R.id.dynamics_details_title_item_camp_viewStub)
    ViewStub mCampViewStub;

    /**
     * Camp card views stay null until updateCampLayout first inflates the stub; mCampImageView
     * being non-null is the sign that inflation already happened.
     */
    private ImageView mCampImageView;
    private TextView mCampNameTextView;
    private RatingBar mCampRatingBar;
    private View mScaleMainLayout;
    private ImageView mCampScaleImageView;
    private TextView mCampScaleTextView;
    private TextView mPriceTextView;

    /**
     * Root of the inflated camp card; its tag carries the CampInfoData its click listener opens.
     */
    private View mCampInfoMainLayout;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mVPadding;

    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;

    @BindView(R.id.tv_topic_des)
    TextView mTopicDesTv;
    @BindView(R.id.tv_what_circle_des)
    TextView mWhatCircleTv;

    /**
     * Side length of the square camp thumbnail, for example a 1080 px screen with a 30 px margin
     * gives (1080 - 30 - 30) / 4 = 255 px.
     */
    private int mImageSize;
    private InsideWebHelp mInsideWebHelp;
    private Context mCtx;
    /**
     * Kept so the dialog's item click can dismiss the dialog it belongs to.
     */
    private Dialog mDialog;
    private OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener;
    private Activity activity;
    /**
     * One throttle shared by all three click targets, so a quick tap on any of them after another
     * is ignored.
     */
    private AntiShake mAntiShake=new AntiShake();

    /**
     * The Activity is used for the web helper, while mCtx comes from the item view and is used for
     * image loading and colours.
     */
    public DynamicsDetailsTitleViewHolder(Activity mCtx, View itemView, OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener) {
        super(itemView);
        this.activity=mCtx;
        this.mOnDynamicsDetailsItemClickListener = mOnDynamicsDetailsItemClickListener;
        this.mCtx = itemView.getContext();
        // Width and height are both set to mAvatarSize so the circular avatar is drawn in a square
        // box.
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mAvatarSize;
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(this.mCtx, true);
        mImageSize = (screenWidth - mVerticalMargin - mVerticalMargin) / 4;
        initWebViewSettings();
    }

    /**
     * Returns without a helper when no Activity was given; otherwise the web content is hosted in
     * mWebViewParentLayout and a picture long press opens the save dialog with that picture's URL.
     */
    private void initWebViewSettings() {
        if (activity == null) {
            return;
        }
        mInsideWebHelp = new InsideWebHelp();
        mInsideWebHelp.initWeb(activity, mWebViewParentLayout, new InsideWebHelp.OnLongCallBack() {
            @Override
            public void onPictureCallBack(String url) {
                showSavePhotoDialog(url);
            }
        });
    }

    /**
     * Each call resets the visibility of the follow button, web view, location, camp card, topic
     * and circle, so a recycled row does not keep the previous item's state.
     */
    @Override
    public void updateData(DynamicsDetailsContentData mData, int position) {
        super.updateData(mData, position);
        // With no data or no details, the views keep whatever the previous bind left in them.
        if (mData == null) {
            return;
        }
        DynamicsDetailsData dynamicsDetailsData = mData.dynamicsDetailsData;
        if (dynamicsDetailsData == null) {
            return;
        }
        AuthorData currentAuthorData = dynamicsDetailsData.getAuthor();

        if (currentAuthorData != null) {
            // The author is stored as view tags so onClick can read it from the clicked view.
            mAvatarImageView.setTag(R.id.glide_tag_imageView, currentAuthorData);
            mFollowTextView.setTag(currentAuthorData);

            // The checks run in order, and the first match hides the button: viewer is the author,
            // author account has iscancel 1, mutual follow, already followed; only otherwise is
            // the follow button shown.
            if (TextUtils.equals(UserHelper.getInstance().getUserId(), currentAuthorData.getId())) {
                ViewUtils.setViewVisibility(mFollowTextView, View.GONE);
            } else if (currentAuthorData.getIscancel() == 1) {
                ViewUtils.setViewVisibility(mFollowTextView, View.GONE);
            } else if (currentAuthorData.isFollowedEach()) {
                ViewUtils.setViewVisibility(mFollowTextView, View.GONE);
            } else if (currentAuthorData.isFollowed()) {
                ViewUtils.setViewVisibility(mFollowTextView, View.GONE);
            } else {
                ViewUtils.setViewVisibility(mFollowTextView, View.VISIBLE);
                mFollowTextView.setSelected(true);
                mFollowTextView.setText(R.string.follow_str);
            }
            String nickname = currentAuthorData.getNickname();
            mUserInfoTextView.setText(nickname);
            int womenIconRes;
            if (currentAuthorData.isWomen()) {
                womenIconRes = R.drawable.woman_icon;
            } else {
                womenIconRes = R.drawable.man_icon;
            }
            // The gender icon is placed at the right end of the nickname text.
            mUserInfoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, womenIconRes, 0);
            String avatar = currentAuthorData.getAvatar();
            // Appends an image-processing style query to the raw avatar URL before loading it as a
            // circle.
            String avatarUrl = StringUtils.join(avatar, "?x-oss-process=style/avatar");
            ImageLoader.displayCircleImage(mCtx, avatarUrl, mAvatarImageView, mAvatarSize);
            ViewUtils.setRvUserInfo(currentAuthorData, mRvAuthorLabel);
            // Must run after setRvUserInfo, because the avatar's top margin depends on whether
            // that call left the author label visible.
            if (ViewUtils.isViewVisibility(mRvAuthorLabel)) {
                ((ViewGroup.MarginLayoutParams) mAvatarImageView.getLayoutParams()).topMargin = mAvatarTopSpace;
            } else {
                ((ViewGroup.MarginLayoutParams) mAvatarImageView.getLayoutParams()).topMargin = 0;
            }
        }
        // Builds publish time, separator and formatted read count into one line, for example
        // read_num 12 is formatted into mReadNumStr before joining.
        String readNumStr = String.valueOf(dynamicsDetailsData.getRead_num());
        readNumStr = StringUtils.format(mReadNumStr, readNumStr);
        String timeStr = dynamicsDetailsData.getPublish_time();
        String infoStr = StringUtils.join(timeStr, mChWordStr, readNumStr);
        mUserInfoTimeTextView.setText(infoStr);
        //加载内容部分
        String contentUrl = dynamicsDetailsData.getContent_link();
        String contentStr = dynamicsDetailsData.getContent();
        // Inline content takes precedence over content_link; with neither, the web view is hidden.
        if (!TextUtils.isEmpty(contentStr)) {
            FLogUtils.e(TAG, "替换内容的方式");
            ViewUtils.setViewVisibility(mWebViewParentLayout, View.VISIBLE);
            mInsideWebHelp.loadUrl(dynamicsDetailsData.getContent(), false);
        } else if (!TextUtils.isEmpty(contentUrl)) {
            FLogUtils.e(TAG, "加载url的方式");
            ViewUtils.setViewVisibility(mWebViewParentLayout, View.VISIBLE);
            mInsideWebHelp.loadUrl(contentUrl);
        } else {
            FLogUtils.e(TAG, "隐藏webview");
            ViewUtils.setViewVisibility(mWebViewParentLayout, View.GONE);
        }
        // Both are hidden first so that exactly what the branches below choose is shown, whatever
        // the previous item displayed.
        ViewUtils.setViewVisibility(mCampInfoMainLayout, View.GONE);
        ViewUtils.setViewVisibility(mLocationTextView, View.GONE);
        String postionStr = dynamicsDetailsData.getPostion();
        // A position is shown unless it is empty or the literal text "false"; the details are
        // tagged on the view for the map jump in onClick.
        if (!TextUtils.isEmpty(postionStr) && !"false".equals(postionStr)) {
            ViewUtils.setViewVisibility(mLocationTextView, View.VISIBLE);
            mLocationTextView.setText(postionStr);
            mLocationTextView.setTag(dynamicsDetailsData);
        } else {
            // Without a position, camp_info is used if present, else camp_detail only when it has
            // a non-empty address; otherwise neither location nor camp card appears.
            CampInfoData campInfoData = dynamicsDetailsData.getCamp_info();
            if (campInfoData != null) {
                ViewUtils.setViewVisibility(mLocationTextView, View.GONE);
                updateCampLayout(campInfoData);
            } else if (dynamicsDetailsData.getCamp_detail() != null
                    && !TextUtils.isEmpty(dynamicsDetailsData.getCamp_detail().getAddress())) {
                ViewUtils.setViewVisibility(mLocationTextView, View.GONE);
                updateCampLayout(dynamicsDetailsData.getCamp_detail());
            }
        }
        String topicName = dynamicsDetailsData.getTopic_name();
        if (!TextUtils.isEmpty(topicName)) {
            mTopicDesTv.setVisibility(View.VISIBLE);
            mTopicDesTv.setText(dynamicsDetailsData.getTopic_name());
            // The listener is replaced on each bind and captures this item's details, so taps open
            // the topic of the currently bound item.
            mTopicDesTv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    // Uses the top Activity from the manager, not mCtx, both for the analytics
                    // calls and to start the screen.
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();

                    HashMap<String, Object> map = new HashMap<String, Object>();
                    StringUtils.buildMapKeyObjValue(map, "topic", dynamicsDetailsData.getTopic_name());
                    // Two separate "click" events are recorded, one carrying the topic name and
                    // one the source, before navigating.
                    MobclickAgent.onEventObject(activity, "click", map);// "click"为当前事件id
                    HashMap<String, Object> map1 = new HashMap<String, Object>();
                    StringUtils.buildMapKeyObjValue(map1, "source", "详情");
                    MobclickAgent.onEventObject(activity, "click", map1);// "click"为当前事件id

                    Intent intent = new Intent(activity, TopicDetailActivity.class);
                    intent.putExtra("topic_keywords_extra", dynamicsDetailsData.getTopic_name());
                    activity.startActivity(intent);
                }
            });
        } else {
            mTopicDesTv.setVisibility(View.GONE);
        }

        String circle_name = dynamicsDetailsData.getCircle_name();
        if (!TextUtils.isEmpty(circle_name)) {
            mWhatCircleTv.setVisibility(View.VISIBLE);
            // The circle name is wrapped in fixed text on both sides.
            mWhatCircleTv.setText("发自 " + dynamicsDetailsData.getCircle_name() + "房车圈");
            mWhatCircleTv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    // The detail screen receives only the circle id, not the name shown here.
                    Intent intent = new Intent(activity, CircleDetailActivity.class);
                    intent.putExtra("circle_id_extra", dynamicsDetailsData.getCircle_id());
                    activity.startActivity(intent);
                }
            });
        } else {
            mWhatCircleTv.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates and caches the camp card on first use, then fills it from campInfoData on every
     * call; a null argument before the first inflation just returns.
     */
    private void updateCampLayout(CampInfoData campInfoData) {
        if (mCampImageView == null) {
            if (campInfoData == null) {
                return;
            }
            // A ViewStub can be inflated only once, which is why this block is guarded by the
            // mCampImageView null check.
            mCampViewStub.inflate();
            mCampInfoMainLayout = itemView.findViewById(R.id.camp_simple_info_main_layout);
            mCampInfoMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    Activity topActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(topActivity, CampDetailsActivity.class);
                    // The listener is installed once, so it reads the current camp from the tag
                    // set on each bind rather than capturing the first one.
                    CampInfoData campInfoData = (CampInfoData) v.getTag();
                    intent.putExtra("camp_id", campInfoData.getCid());
                    intent.putExtra("camp_uuid", campInfoData.getUuid());
                    topActivity.startActivity(intent);
                }
            });
            // Equal padding on all four sides, set in code after inflation.
            mCampInfoMainLayout.setPadding(mVPadding, mVPadding, mVPadding, mVPadding);
            mCampImageView = (ImageView) itemView.findViewById(R.id.camp_simple_info_item_imageView);
            ViewGroup.LayoutParams layoutParams = mCampImageView.getLayoutParams();
            // The thumbnail is made square at mImageSize, matching the size passed to the image
            // loader below.
            layoutParams.width = layoutParams.height = mImageSize;
            mCampNameTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_name_textView);
            mCampRatingBar = (RatingBar) itemView.findViewById(R.id.camp_simple_info_item_ratingBar);
            mPriceTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_info1_textView);
            mScaleMainLayout = itemView.findViewById(R.id.camp_simple_info_item_scale_main_layout);
            mCampScaleImageView = (ImageView) itemView.findViewById(R.id.camp_simple_info_item_scale_imageView);
            mCampScaleTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_scale_textView);
        }
        ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);
        mCampInfoMainLayout.setTag(campInfoData);
        String imgUrl = campInfoData.getImgpath();
        // Loads a small-style variant of the camp image, with a default icon drawable passed to
        // the loader.
        ImageLoader.displayImage(mCtx, StringUtils.join(imgUrl, "?x-oss-process=style/small"), mCampImageView, mImageSize, mImageSize, R.drawable.small_camp_default_icon);
        String nameStr = campInfoData.getName();
        mCampNameTextView.setText(nameStr);
        float score = campInfoData.getScore();
        mCampRatingBar.setRating(score);
        // The camp type selects the badge background, icon, label format and label colour
        // together.
        int type = campInfoData.getType();
        mScaleMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(type));
        int iconRes = ImageResIconUtils.getCampWhiteSmallTypeRes(type);
        mCampScaleImageView.setImageResource(iconRes);
        String campTypeName = ImageResIconUtils.getCampTypeName(type);
        // The type name is a format string into which the camp's scale is inserted.
        String typeNameStr = StringUtils.format(campTypeName, campInfoData.getScale());
        mCampScaleTextView.setText(typeNameStr);
        mCampScaleTextView.setTextColor(SDKUtils.getColor(mCtx, ImageResIconUtils.getCampTypeColor(type)));
        String priceStr;
        // Free takes precedence over unknown; only when neither flag is set is the price text
        // shown.
        if (campInfoData.isFree()) {
            mPriceTextView.setText(R.string.free_str);
        } else if (campInfoData.isUnKnow()) {
            mPriceTextView.setText(R.string.unknown_str);
        } else {
            priceStr = campInfoData.getPrice();
            mPriceTextView.setText(priceStr);
        }
    }

    /**
     * Builds a one-entry action dialog on the top Activity; choosing the entry dismisses the
     * dialog and starts saving pic.
     */
    private void showSavePhotoDialog(final String pic) {
        final Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        CommonIosDialogAdapter adapter = new CommonIosDialogAdapter(activity, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object mData, int mPosition) {
                mDialog.dismiss();
                savePhoto(activity,pic);

            }
        });
        CustomerDialog.DialogBuilder builder = new CustomerDialog.DialogBuilder();
        // mDialog is assigned here, before any item can be clicked, so the click handler above can
        // dismiss it.
        mDialog = builder.setActivity(activity).setAdapter(adapter).createIosDialog();
        CommonIosDialogAdapter.CommonIosDialogData data = new CommonIosDialogAdapter.CommonIosDialogData();
        // The only entry is the save-photo label.
        data.name = activity.getString(R.string.save_photo_str);
        adapter.addData(data);
    }

    private void savePhoto(final Activity activity,String pic) {
        // Drops everything from the first "?" on, for example "a.jpg?w=100" becomes "a.jpg", so
        // the plain image is saved.
        final String url = pic.split("\\?")[0];
        PermissionUtil.requestPermissions(activity, PermissionUtil.PERMISSIONS_STORAGE,
                new OnPermissionRequestResultListener() {
                    @Override
                    public void onPermissionRequestResult(boolean success) {
                        if (success) {
                            // Once storage permission is granted, the download and album save run
                            // on a new thread instead of the calling thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    FileUtils.savePhotoFromUrlToAlbum(activity, url, new OnSavePhotoListener() {
                                        @Override
                                        public void onSavePhotoResult(final boolean isSuccess) {
                                            // The result toast picks text and icon from the same
                                            // success flag.
                                            FToastUtils.makeStandardToast(isSuccess ? R.string.save_success_str : R.string.save_failed_str,
                                                    isSuccess ? R.drawable.confirm_icon : R.drawable.warining_icon);
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            // Denied permission only shows a toast; nothing is downloaded.
                            FToastUtils.toastCenter(R.string.storage_permission_denied_str);
                        }
                    }
                });
    }

    /**
     * Shared handler for avatar, follow and location; each branch reads the data that updateData
     * stored on the clicked view's tag.
     */
    @OnClick({R.id.dynamics_details_title_item_avatar_imageView, R.id.dynamics_details_title_item_follow_textView,
            R.id.dynamics_details_title_item_location_textView})
    @Override
    public void onClick(View v) {
        // A click that AntiShake reports as too soon after the previous one is dropped entirely.
        if( mAntiShake.check()){
            return;
        }
        switch (v.getId()) {
            case R.id.dynamics_details_title_item_avatar_imageView:
                // Read from the keyed tag set alongside the avatar image in updateData.
                AuthorData currentAuthorData = (AuthorData) v.getTag(R.id.glide_tag_imageView);
                new IntentUtils().jumpUserDetailsPage(v, currentAuthorData);
                break;
            case R.id.dynamics_details_title_item_follow_textView://点击关注更新
                final AuthorData tag = (AuthorData) v.getTag();
                // Following is delegated to the list's listener, and only when both the listener
                // and the tagged author exist.
                if (mOnDynamicsDetailsItemClickListener != null && tag != null) {
                    mOnDynamicsDetailsItemClickListener.onFollowClick(tag);
                }
                break;
            case R.id.dynamics_details_title_item_location_textView:
                // This tag is set only when the location line is shown, which is the only time it
                // can be clicked.
                DynamicsDetailsData dynamicsDetailsData = (DynamicsDetailsData) v.getTag();
                String lat = dynamicsDetailsData.getLat();
                String lng = dynamicsDetailsData.getLon();
                String address = dynamicsDetailsData.getPostion();
                IntentUtils.JumpMapData data = new IntentUtils.JumpMapData();
                data.lat = lat;
                data.lng = lng;
                data.address = address;
                IntentUtils mapHelp = new IntentUtils();
                mapHelp.jumpMap(data);
                break;
        }
    }

    /**
     * Debounced listener that opens the image viewer only for views whose id is
     * customer_view_default_id; clicks on any other id do nothing.
     */
    private static class ViewHolderMyDebouncingOnClickListener extends MyDebouncingOnClickListener {

        public ViewHolderMyDebouncingOnClickListener(DynamicsDetailsTitleViewHolder dynamicsItemViewHolder) {
        }

        @Override
        public void doClick(View v) {
            int id = v.getId();
            if (id == R.id.customer_view_default_id) {
                new IntentUtils().jumpImagesViewerPage(v);
            }
        }
    }
}
