/*
 * Binds the header item of an info detail list: the author's avatar, name and badge, a follow
 * button, the time and read count, the title, the article body in an embedded web view, and the
 * tag labels wrapped into rows. The constructor sizes the avatar and sets up the web helper once.
 * updateData refreshes every part on each bind and inflates the tag area the first time tags
 * appear. Tapping a tag opens RvCampSearchActivity with that tag as the keywords, and avatar and
 * follow taps go through onClick. Long-pressing a web image leads through a one-item dialog to a
 * permission request and a background download to the album.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.CommonIosDialogAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.RvCampSearchActivity;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.web.InsideWebHelp;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.ui.utils.CustomerDialog;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FileUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.OnPermissionRequestResultListener;
import com.altalia.utils.OnSavePhotoListener;
import com.altalia.utils.PermissionUtil;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public final class HomeInfoDetailTitleViewHolder extends BaseViewHolder<DynamicsDetailsContentData> implements View.OnClickListener {
    private static final String TAG = "HomeInfoDetailTitle";
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindView(R.id.home_info_details_title_item_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.home_info_details_title_item_user_info_textView)
    TextView mUserInfoTextView;
    @BindView(R.id.home_info_details_title_item_follow_textView)
    TextView mFollowTextView;
    @BindView(R.id.home_info_details_title_item_time_textView)
    TextView mUserInfoTimeTextView;
    @BindView(R.id.home_info_details_title_content_webView)
    FrameLayout mWebViewParentLayout;
    @BindView(R.id.home_info_details_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.home_info_details_title_labels_viewStub)
    ViewStub mLabelsViewStub;

    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;

    @BindString(R.string.read_num_str)
    String mReadNumStr;
    @BindString(R.string.ch_word_str)
    String mChWordStr;

    @BindColor(R.color.yellow_color)
    int mYellowColor;

    /**
     * Receives one horizontal LinearLayout per row of tags; it lives inside the stub, so it is
     * null until the first bind that has tags.
     */
    private LinearLayout mLabelsLayout;
    /**
     * Receives follow taps; while it is null, onClick ignores taps on the follow view.
     */
    private OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener;
    private final InsideWebHelp mInsideWebHelp;
    /**
     * The last save-photo dialog built, kept so the item click inside it can dismiss it; each long
     * press replaces it.
     */
    private Dialog mDialog;
    private Activity activity;
    /**
     * Root of the inflated tag area; it is null until the stub is inflated, so updateData uses its
     * nullness to inflate exactly once.
     */
    private View mLabelsMainLayout;
    /**
     * Available width in pixels for one tag row, computed on the first bind that has tags and
     * reused afterwards; 0 means not yet computed.
     */
    private int mLabelItemWidth;

    public HomeInfoDetailTitleViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;

        // Forces the avatar view to a square of mAvatarSize, the same size passed to the image
        // loader in updateData.
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mAvatarSize;

        // One web helper per holder, so later binds only load new content into the same web view
        // inside mWebViewParentLayout; a long-pressed image reports its URL to the save dialog.
        mInsideWebHelp = new InsideWebHelp();
        mInsideWebHelp.initWeb(activity, mWebViewParentLayout, new InsideWebHelp.OnLongCallBack() {
            @Override
            public void onPictureCallBack(String picture) {
                showSavePhotoDialog(picture);
            }
        });
    }

    @Override
    public void updateData(DynamicsDetailsContentData dynamicsDetailsContentData, int position) {
        super.updateData(dynamicsDetailsContentData, position);
        HomeInfoDetailData homeInfoDetailData = dynamicsDetailsContentData.homeInfoDetailData;
        AuthorData author = homeInfoDetailData.getUser();
        // When the user is null this whole block is skipped, leaving the avatar, name and follow
        // views as the previous bind set them.
        if (null != author) {
            // Stores the author on both clickable views so onClick can read it back: on the avatar
            // under the glide_tag_imageView key, and on the follow view as its plain tag.
            mAvatarImageView.setTag(R.id.glide_tag_imageView, author);
            mFollowTextView.setTag(author);

            // The follow button shows only for another user's account that is not cancelled and
            // that the current user follows neither one way nor mutually; every other case hides
            // it.
            if (TextUtils.equals(UserHelper.getInstance().getUserId(), author.getId())) {
                ViewUtils.setViewVisibility(mFollowTextView, View.GONE);
            } else if (author.getIscancel() == 1) {//注销
                ViewUtils.setViewVisibility(mFollowTextView, View.GONE);
            } else if (author.isFollowedEach()) {
                ViewUtils.setViewVisibility(mFollowTextView, View.GONE);
            } else if (author.isFollowed()) {
                ViewUtils.setViewVisibility(mFollowTextView, View.GONE);
            } else {
                ViewUtils.setViewVisibility(mFollowTextView, View.VISIBLE);
                // The selected state plus the follow text give the button its not-yet-followed
                // look.
                mFollowTextView.setSelected(true);
                mFollowTextView.setText(R.string.follow_str);
            }

            String name = author.getNickname();
            mUserInfoTextView.setText(name);
            // The gender icon is drawn at the end of the name.
            mUserInfoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, author.isWomen() ? R.drawable.woman_icon : R.drawable.man_icon, 0);

            // Appends a style query to the avatar URL and loads it as a circle at mAvatarSize.
            ImageLoader.displayCircleImage(mCtx, StringUtils.join(author.getAvatar(), "?x-oss-process=style/avatar"), mAvatarImageView, mAvatarSize);

            ViewUtils.setRvUserInfo(author, mRvAuthorLabel);
        }

        // Fills the read count into mReadNumStr, then joins created_at, mChWordStr and that text
        // in that order into one line.
        String filledReadNum = StringUtils.format(mReadNumStr, String.valueOf(homeInfoDetailData.getRead_num()));
        String timeAndReadNum = StringUtils.join(homeInfoDetailData.getCreated_at(), mChWordStr, filledReadNum);
        mUserInfoTimeTextView.setText(timeAndReadNum);

        mTitleTextView.setText(homeInfoDetailData.getTitle());

        if (null != homeInfoDetailData) {
            // Non-empty inline content is rendered through loadHomeInfoUrl with the whole data
            // object; otherwise the page at content_link is loaded.
            if (!TextUtils.isEmpty(homeInfoDetailData.getContent())) {
                mInsideWebHelp.loadHomeInfoUrl(homeInfoDetailData);
            } else {
                mInsideWebHelp.loadUrl(homeInfoDetailData.getContent_link());
            }
        }

        String[] tags = homeInfoDetailData.getTags();

        // With no tags the area is hidden and the method returns before touching the stub, so the
        // stub is never inflated for items without tags.
        if (ListUtils.isEmpty(tags)) {
            ViewUtils.setViewVisibility(mLabelsMainLayout, View.GONE);
            return;
        }

        // ViewStub.inflate swaps the stub out of its parent and cannot run a second time, so the
        // inflated root serves as the done flag and both containers are looked up once.
        if (null == mLabelsMainLayout) {
            mLabelsViewStub.inflate();
            mLabelsMainLayout = itemView.findViewById(R.id.home_info_details_title_labels_layout);
            mLabelsLayout = (LinearLayout) itemView.findViewById(R.id.home_info_details_title_labels_content_layout);
        }

        // Row width is the screen width minus the margin on both sides minus the natural width of
        // the label title, e.g. 1080 - 2*32 - 120 = 896 px; measure(0, 0) passes UNSPECIFIED
        // specs, which gives the unconstrained width before layout.
        if (0 == mLabelItemWidth) {
            TextView labelTitleTextView = itemView.findViewById(R.id.home_info_details_label_title_textView);
            labelTitleTextView.measure(0, 0);
            int titleWidth = labelTitleTextView.getMeasuredWidth();
            int mScreenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
            int parentHorizontalMargin = mCtx.getResources().getDimensionPixelOffset(R.dimen.vertical_margin) * 2;
            mLabelItemWidth = mScreenWidth - parentHorizontalMargin - titleWidth;
        }

        // The area is shown again here because an earlier bind with no tags may have hidden it.
        ViewUtils.setViewVisibility(mLabelsMainLayout, View.VISIBLE);

        initLabels(tags, mLabelItemWidth);
    }

    /**
     * Shared by all tag views. It starts from the current foreground activity, not the holder's
     * field, and does nothing if there is none; the tapped label's text becomes search_key_words,
     * and search_label_index is fixed at 2.
     */
    private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
            if (null == activity) {
                return;
            }

            Intent intent = new Intent(activity, RvCampSearchActivity.class);
            intent.putExtra("search_key_words", ((TextView) v).getText());
            intent.putExtra("search_label_index", 2);

            activity.startActivity(intent);
        }
    };

    /**
     * 动态添加标签视图，超出可用宽度时换行
     *
     * @param labels        数据源
     * @param itemRealWidth 父容器的真实可用宽度
     */
    private void initLabels(String[] labels, int itemRealWidth) {

        // The holder is recycled, so rows from the previous bind are removed before new ones are
        // built.
        if (mLabelsLayout.getChildCount() > 0) {
            mLabelsLayout.removeAllViews();
        }

        Resources resources = mCtx.getResources();
        LayoutInflater layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int marginSize = resources.getDimensionPixelOffset(R.dimen.standard_s_small_margin);
        int dataSize = labels.length;

        LinearLayout itemLayout;

        // The first row starts one margin narrower than later rows, which reset to the full
        // itemRealWidth.
        int remainingSize = itemRealWidth - marginSize;

        // A single LayoutParams instance is shared by every row, each with a bottom margin of
        // marginSize.
        LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentLayoutParams.bottomMargin = marginSize;
        itemLayout = new LinearLayout(mCtx);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setLayoutParams(parentLayoutParams);
        mLabelsLayout.addView(itemLayout);

        // Rows fill greedily. With width 300 and margin 8, remaining starts at 292; a 100 px label
        // leaves 292 - 108 = 184; a 150 px label leaves 184 - 158 = 26; a 50 px label does not
        // fit, so a new row starts with 300 and index-- retries that label, which then fits.
        for (int index = 0; index < dataSize; index++) {
            String tag = labels[index];

            // Inflated against itemLayout only to get LinearLayout params; attachToRoot is false
            // because the label may end up in a new row instead.
            TextView labelTextView = (TextView) layoutInflater.inflate(R.layout.labels_item, itemLayout, false);
            labelTextView.setText(tag);
            labelTextView.setTextColor(mYellowColor);
            labelTextView.setBackgroundResource(R.drawable.light_yellow_round_12);
            labelTextView.setEnabled(true);
            labelTextView.setOnClickListener(myDebouncingOnClickListener);

            // Measured unconstrained so its natural width can be compared with the space left in
            // the row.
            labelTextView.measure(0, 0);
            int labelSize = labelTextView.getMeasuredWidth();

            if (labelSize < itemRealWidth) {
                if (labelSize < remainingSize) {
                    // The trailing margin is subtracted only when more labels follow, although
                    // every label added still gets a right margin.
                    remainingSize -= (labelSize + ((index < dataSize - 1) ? marginSize : 0));

                    LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams) labelTextView.getLayoutParams();
                    labelParams.rightMargin = marginSize;
                    labelTextView.setLayoutParams(labelParams);

                    itemLayout.addView(labelTextView);
                } else {
                    // start a new row and retry the same label there
                    itemLayout = new LinearLayout(mCtx);
                    itemLayout.setLayoutParams(parentLayoutParams);
                    itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                    mLabelsLayout.addView(itemLayout);
                    // Undoes the loop increment so the same tag is tried again against the empty
                    // row; a new label view is inflated on the retry.
                    index--;
                    remainingSize = itemRealWidth;
                }

            } else {
                // A label at least as wide as a whole row gets a fresh row of its own and is added
                // without checking the space left; remainingSize is not changed.
                itemLayout = new LinearLayout(mCtx);
                itemLayout.setLayoutParams(parentLayoutParams);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                mLabelsLayout.addView(itemLayout);

                LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams) labelTextView.getLayoutParams();
                labelParams.rightMargin = marginSize;
                labelTextView.setLayoutParams(labelParams);

                itemLayout.addView(labelTextView);
            }
        }
    }

    @OnClick({R.id.home_info_details_title_item_avatar_imageView, R.id.home_info_details_title_item_follow_textView})
    @Override
    public void onClick(View v) {
        // Taps inside the AntiShake window are dropped, on top of the debouncing listener that the
        // binding attaches.
        if (mAntiShake.check()) {
            return;
        }

        switch (v.getId()) {
            case R.id.home_info_details_title_item_avatar_imageView: {
                AuthorData user = (AuthorData) v.getTag(R.id.glide_tag_imageView);

                new IntentUtils().jumpUserDetailsPage(v, user);
            }
            break;
            case R.id.home_info_details_title_item_follow_textView: {
                if (null != mOnDynamicsDetailsItemClickListener) {
                    // Only the author is passed on; any follow request and button update are left
                    // to the listener.
                    mOnDynamicsDetailsItemClickListener.onFollowClick((AuthorData) v.getTag());
                }
            }
            break;
        }
    }

    /**
     * Set up with the other field initializers when the holder is built, so it exists before any
     * click reaches onClick.
     */
    private AntiShake mAntiShake = new AntiShake();

    public void setOnDynamicsDetailsItemClickListener(OnDynamicsDetailsItemClickListener onDynamicsDetailsItemClickListener) {
        mOnDynamicsDetailsItemClickListener = onDynamicsDetailsItemClickListener;
    }

    //长按保存图片
    private void showSavePhotoDialog(final String pic) {
        // Uses the current foreground activity for the dialog and for the later permission
        // request, not the activity given to the constructor.
        final Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        // The adapter's single entry, added below, is the save option; tapping it closes the
        // dialog first and then starts the save.
        CommonIosDialogAdapter adapter = new CommonIosDialogAdapter(activity, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                mDialog.dismiss();
                savePhoto(activity, pic);
            }
        });
        mDialog = new CustomerDialog.DialogBuilder().setActivity(activity).setAdapter(adapter).createIosDialog();

        CommonIosDialogAdapter.CommonIosDialogData data = new CommonIosDialogAdapter.CommonIosDialogData();
        data.name = activity.getString(R.string.save_photo_str);
        adapter.addData(data);
    }

    private void savePhoto(final Activity activity, String pic) {
        // Keeps only the part before the first '?', dropping any query; '?' is escaped because
        // split takes a regex. For example a.jpg?w=200 gives a.jpg, and a URL without '?' is kept
        // whole.
        String[] split = pic.split("\\?");
        final String url = split[0];
        // Storage permission is needed to write to the album; the callback either starts the
        // download or shows a denial toast.
        PermissionUtil.requestPermissions(activity, PermissionUtil.PERMISSIONS_STORAGE, new OnPermissionRequestResultListener() {
            @Override
            public void onPermissionRequestResult(boolean isGranted) {
                if (isGranted) {
                    // The download runs on a new thread so the network fetch stays off the UI
                    // thread; the result picks both the toast text and its icon.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileUtils.savePhotoFromUrlToAlbum(activity, url, new OnSavePhotoListener() {
                                @Override
                                public void onSavePhotoResult(boolean isSuccess) {
                                    FToastUtils.makeStandardToast(isSuccess ? R.string.save_success_str : R.string.save_failed_str, isSuccess ? R.drawable.confirm_icon : R.drawable.warining_icon);
                                }
                            });
                        }
                    }).start();
                } else {
                    FToastUtils.toastCenter(R.string.storage_permission_denied_str);
                }
            }
        });
    }
}
