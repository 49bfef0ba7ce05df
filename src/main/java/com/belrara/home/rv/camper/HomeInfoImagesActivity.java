/*
 * Shows one news item as a swipeable set of images, each with its own caption, along with its
 * title, comment and thumbs-up counts, sharing, and a comment box with an emoji panel. initViews
 * sets up the title bar and a keyboard observer, then calls loadDetail, which asks
 * HomeInfoDetailPresenter for the item named by the dynamics_id extra. The onDetail, onComment and
 * onThumbsUp callbacks handle the results of those requests. onDetailLoaded fills the header,
 * passes the image URLs to the pager adapter and keeps mAlbumList so that each page index maps to
 * its caption. The reply box is inflated on first use, and a Boolean tag on its emoji icon records
 * whether the keyboard or the emoji popup is the active input.
 */
package com.belrara.home.rv.camper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.BasePresenter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.emoji.ui.EmojiBean;
import com.altalia.emoji.ui.EmojiPopup;
import com.altalia.home.camp.CampCommentsActivity;
import com.altalia.main.R;
import com.altalia.mvp.presenter.HomeInfoDetailPresenter;
import com.altalia.mvp.view.HomeInfoImagesView;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.response.bean.AlbumData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.ui.utils.KeyboardStateHelper;
import com.altalia.ui.utils.ShareDialog;
import com.altalia.ui.utils.ShareDialog.ShareOptions;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.ColorUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SafeClickListener;
import com.altalia.utils.ScreenUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ToastUtils;
import com.altalia.utils.ViewUtils;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页房车资讯 图片组合
 *
 */

public final class HomeInfoImagesActivity extends MVPBaseActivity
                                  implements View.OnClickListener, HomeInfoImagesView {
    private static final String TAG = "HomeInfoImagesActivity";

    /**
     * Filled by the view binding: the pixel size and the color used for the current page number in
     * the page indicator.
     */
    @BindDimen(R.dimen.text_size7) int mTextBigSize;
    @BindColor(R.color.colorRed) int mColorRed;
    @BindView(R.id.home_info_images_page_index_textView) TextView mImagesIndexTextView;
    @BindView(R.id.home_info_images_title_textView) TextView mImagesTitleTextView;
    @BindView(R.id.home_info_images_content_textView) TextView mContentTextView;
    @BindView(R.id.home_info_images_comment_num_textView) TextView mCommentNumTextView;
    @BindView(R.id.home_info_images_thumbs_num_textView) TextView mThumbsNumTextView;
    @BindView(R.id.home_info_images_bottom_options_layout) View mBottomOptionsLayout;
    @BindView(R.id.home_info_images_reply_viewStub) ViewStub mReplyViewStub;
    @BindView(R.id.home_info_images_viewer_multi_viewPager) ViewPager mViewPager;
    @BindView(R.id.virtual_status_bar) View mVirStatusBar;

    /**
     * Set from each detail response and null until the first load succeeds, which is why the share
     * click checks it.
     */
    private HomeInfoDetailData mDetailData;
    private String mDynamicsId;
    /**
     * Starts from isFollowed() in the detail data and flips after each successful thumbs-up
     * request.
     */
    private boolean mThumbedUp;
    /**
     * Number of album images, used as the total in the page indicator.
     */
    private int mAlbumCount;
    /**
     * The reply box views stay null until showReplyInput first inflates the stub.
     */
    private View mReplyLayout;
    private EditText mReplyEditText;
    private ClickGuard mClickFilter = new ClickGuard();
    private ImageView mEmojiToggleImageView;
    /**
     * Set in setupViewPager; its b override passes the position to updatePageIndicator.
     */
    private ViewPager.e mPageChangeListener;

    private EmojiPopup mEmojiPopup;
    /**
     * Album entries in server order; index i matches pager position i, and updatePageIndicator
     * reads the captions from here.
     */
    private ArrayList<AlbumData> mAlbumList;

    @Override
    protected BasePresenter createPresenter() {
        return createDetailPresenter();
    }

    protected HomeInfoDetailPresenter createDetailPresenter(){
        return  new HomeInfoDetailPresenter();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        initStatusBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Sizes the placeholder view to the status bar height so the content below it begins under
        // the bar.
        mVirStatusBar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);

        //标题栏
        TextView title = (TextView) findViewById(R.id.title_layout_title_textView);
        title.setTextColor(ColorUtils.getColor(this,R.color.colorWhite));
        title.setText(R.string.details_str);

        ViewStub rightViewStub = (ViewStub)findViewById(R.id.title_layout_right_viewStub);
        // The right-hand title stub must be inflated before common_title_right_textView can be
        // found.
        rightViewStub.inflate();
        TextView share = (TextView)findViewById(R.id.common_title_right_textView);
        share.setBackgroundResource(R.mipmap.more_h_icon);
        share.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Before the detail has loaded there is nothing to share, so the click does
                // nothing.
                if (mDetailData == null) {
                    return;
                }
                ShareDialog shareDialog = new ShareDialog();
                ShareOptions shareOptions = new ShareOptions();
                shareOptions.setTitle(mDetailData.getTitle());
                shareOptions.setContent(mDetailData.getContent());
                String[] poster = mDetailData.getPoster();
                // Only the first poster is used, passed to StringUtils.format with "_small"; when
                // there are no posters, no image URL is set.
                if(!ListUtils.isEmpty(poster)){
                    shareOptions.setImageUrl(StringUtils.format(poster[0],"_small"));//传一张小图
                }
                shareOptions.setShareUrl(mDetailData.getShare_url());
                shareOptions.setType(2);
                shareOptions.setId(mDetailData.getId());
                shareOptions.setWechatShare(mDetailData.getWechat_share());
                shareDialog.show(HomeInfoImagesActivity.this, shareOptions);
            }
        });

        ((ImageView)findViewById(R.id.title_layout_left_imageView)).setImageResource(R.mipmap.white_left_back_icon);

        KeyboardStateHelper.observe(this, new KeyboardStateHelper.KeyboardStateListener() {
            @Override
            public void onKeyboardShown(int height) {

            }
            // The reply box is hidden when the keyboard goes away, except while the emoji toggle's
            // tag is false, which happens while the emoji popup has replaced the keyboard; a
            // missing toggle or a missing tag also hides the box.
            @Override
            public void onKeyboardHidden(int height) {
                // 点击表情，软键盘销毁时，不要隐藏输入部分布局，只有点击返回到此页面时才会显示键盘
                if (mEmojiToggleImageView == null
                        || mEmojiToggleImageView.getTag() == null
                        || Boolean.parseBoolean(mEmojiToggleImageView.getTag().toString())) {
                    setReplyVisible(false);
                }
            }
        });

        // Runs after the views are set up, because the load callbacks write into them.
        loadDetail();
    }

    @Override public void onPageLeave() {
        super.onPageLeave();
        // mReplyEditText is null until the reply box has been opened once.
        if(mReplyEditText != null){
            ViewUtils.hideKeyboard(mReplyEditText);
        }
    }

    @Override
    public void readIntentExtras() {
        Intent data = getIntent();
        // Null if the extra is absent; it serves as the article id for loading, thumbs-up and
        // comments, and as camp_id for the comments screen.
        mDynamicsId = data.getStringExtra("dynamics_id");
    }

    private void loadDetail(){
        // Without a network, a status view is shown and no request is sent; onReload calls this
        // method again.
        if(!NetWorkUtils.isNetworkAvailable(HomeInfoImagesActivity.this,false) ){
            showStatus(1);
            return;
        }
        showLoading();
        ((HomeInfoDetailPresenter) mPresenter).loadDetail(mDynamicsId);
    }

    private void setupViewPager(ArrayList<String> albumList) {
        // 初始化高度
        int screenHeight = ScreenUtils.getScreenHeight(this, false);
        View contentLayout = findViewById(R.id.home_info_images_content_scrollView);
        // The content area gets a third of the screen height and the pager gets half; on a
        // 1920-pixel screen that is 640 and 960.
        contentLayout.getLayoutParams().height = screenHeight / 3;
        mViewPager.getLayoutParams().height = screenHeight / 2;

        ImagesPagerAdapter adapter = new ImagesPagerAdapter(getSupportFragmentManager(), albumList);
        mViewPager.setAdapter(adapter);
        mPageChangeListener = new ViewPager.e() {
            @Override
            public void a(int i, float v, int i2) {

            }

            @Override
            public void b(int position) {
                updatePageIndicator(position);
            }

            @Override
            public void a(int state) {

            }
        };
        // Attaches the listener built above; onDetailLoaded has already drawn the indicator for
        // position 0.
        mViewPager.a(mPageChangeListener);
    }

    @OnClick({R.id.title_layout_left_imageView,
            R.id.home_info_images_comment_num_textView, R.id.home_info_images_thumbs_num_textView,
            R.id.home_info_images_input_textView})
    @Override
    public void onClick(View v) {
        // Drops a click that comes too soon after the previous one, on top of the debouncing
        // listeners the binding installs.
        if (mClickFilter.isClickTooFast()) {
            return;
        }

        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.home_info_images_comment_num_textView: {
                Intent intent = new Intent(this, CampCommentsActivity.class);
                // The comments screen receives this item's id as camp_id and is_cms set to true.
                intent.putExtra("camp_id", mDynamicsId);
                intent.putExtra("is_cms", true);
                startActivity(intent);
                break;
            }
            case R.id.home_info_images_thumbs_num_textView:
                thumbsUp();
                break;
            case R.id.home_info_images_input_textView:
                // When shouldBlockAction returns true, the reply box is not opened.
                if(shouldBlockAction()){
                    return;
                }
                showReplyInput();
                break;
        }
    }

    private void thumbsUp() {
        // The network check runs first and then shouldBlockAction; either one stops the request
        // before the loading indicator appears.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        if (shouldBlockAction()) {
            return;
        }
        showLoading();
        ThumbsUpRequestBean requestBean = new ThumbsUpRequestBean();
        requestBean.setArticle_id(mDynamicsId);
        ((HomeInfoDetailPresenter) mPresenter).thumbsUp(requestBean);
    }

    private void updateThumbsIcon(){
        // Sets one of two left drawables on the count view, chosen by mThumbedUp; it runs after
        // each load and after each successful toggle.
        if(mThumbedUp){
            mThumbsNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_thumbs_up_big_icon, 0, 0, 0);
        }else{
            mThumbsNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thumbs_up_white_small,0,0,0);
        }
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Sends the detail request again when the base class reloads.
        loadDetail();
    }

    @Override
    public void onDetailLoaded(CommonResponse<HomeInfoDetailData> response) {
        hideLoading();
        mDetailData = response.getData();
        // A response without data shows the status view and leaves the page unfilled.
        if(mDetailData == null){
            showStatus(2);
            return;
        }
        mThumbedUp = mDetailData.isFollowed();

        mImagesTitleTextView.setText(mDetailData.getTitle());
        mCommentNumTextView.setText(StringUtils.formatNumber(mDetailData.getReply_num()));
        mThumbsNumTextView.setText(StringUtils.formatNumber(mDetailData.getCredit_num()));
        updateThumbsIcon();
        refreshViews();

        mAlbumList = mDetailData.getAlbum();
        // The title and counts are already set at this point, so they stay filled even when an
        // empty album shows the status view.
        if (ListUtils.isEmpty(mAlbumList)) {
            showStatus(2);
            return;
        }

        // Keep the same order as the server response.
        int size;
        // Copies each entry's image URL in the same order, so pager position i shows the image of
        // mAlbumList.get(i).
        ArrayList<String> albumList = new ArrayList<>(size = mAlbumList.size());
        for (int i = 0; i < size; ++i) {
            AlbumData albumData = mAlbumList.get(i);
            albumList.add(albumData.getImage());
        }

        // mAlbumCount is set before updatePageIndicator(0) reads it; with 5 images, the first
        // indicator shows position 1 against a total of 5.
        mAlbumCount = size;
        updatePageIndicator(0);
        setupViewPager(albumList);
    }

    @Override
    public void onDetailError(String msg) {
        // Any detail error shows the same status as missing data.
        hideLoading();
        showStatus(2);
    }

    @Override
    public void onCommentSuccess(CommonResponse<CommentResultData> response) {
        hideLoading();
        ToastUtils.show(getString(R.string.comment_success_str), 0);
    }

    @Override
    public void onCommentError(String msg) {
        hideLoading();
        // A null or empty message is replaced by the generic failure string.
        if(TextUtils.isEmpty(msg)){
            msg = getString(R.string.comment_failed_str);
        }
        ToastUtils.show(msg,1);
    }

    @Override public void onThumbsUpSuccess(CommonResponse<String> response) {
        hideLoading();
        // The local state flips on success without reading the response body, and the count moves
        // with it: from a count of 5, adding a thumb gives 6 and removing one gives 4.
        mThumbedUp = !mThumbedUp;
        updateThumbsIcon();
        int thumbsNum = mDetailData.getCredit_num();
        if(mThumbedUp){
            thumbsNum += 1;
        }else{
            thumbsNum -= 1;
        }
        // Keeps the shown count from going below zero, as happens when the starting count is 0 and
        // a thumb is removed.
        if(thumbsNum < 0){
            thumbsNum = 0;
        }
        mDetailData.setCredit_num(thumbsNum);
        mThumbsNumTextView.setText(StringUtils.formatNumber(thumbsNum));
    }

    @Override public void onThumbsUpError(String msg) {
        // On failure only the loading indicator goes away; the thumbs state and the count stay as
        // they were.
        hideLoading();
    }

    private void updatePageIndicator(int position) {
        // Positions are zero-based, so position 9 gives "10".
        String newIndex = String.valueOf(position + 1);
        final String indexString = StringUtils.format(newIndex, "/", mAlbumCount);
        int indexLen = newIndex.length();
        SpannableString ss = new SpannableString(indexString);
        // Both spans cover characters 0 to indexLen, the length of the current number; for
        // position 9 that is the first two characters.
        ss.setSpan(new AbsoluteSizeSpan(mTextBigSize),
                0,indexLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mColorRed),
                0, indexLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mImagesIndexTextView.setText(ss);
        // Also swaps in the caption of the album entry at this position, so position must be below
        // the size of mAlbumList.
        AlbumData albumData = mAlbumList.get(position);
        mContentTextView.setText(albumData.getDescription());
    }

    private void showReplyInput(){
        // lazy load.
        if (mReplyLayout == null) {
            // The stub is inflated only on the first call; later calls reuse the views found here.
            mReplyViewStub.inflate();
            mReplyLayout = findViewById(R.id.qa_details_bottom_reply_main_layout);
            // Starts hidden so that the visibility check at the end of this method leads to
            // setReplyVisible(true).
            mReplyLayout.setVisibility(View.GONE);
            mReplyEditText = (EditText) findViewById(R.id.qa_details_bottom_reply_editText);
            mEmojiToggleImageView = (ImageView) findViewById(R.id.qa_details_bottom_reply_imageView);

            // 发送评论
            findViewById(R.id.qa_details_bottom_reply_send_imageView)
                    .setOnClickListener(
                            new SafeClickListener() {
                                @Override
                                public void onSafeClick(View v) {
                                    submitComment();
                                }
                            });

            // 表情图标
            mEmojiToggleImageView.setTag(true);
            // A true tag means the next click opens the emoji popup, and a false tag means the
            // next click returns to the keyboard; the tag starts as true.
            mEmojiToggleImageView.setOnClickListener(
                    new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            if (Boolean.parseBoolean(v.getTag().toString())) {
                                mEmojiToggleImageView.setTag(false);
                                mEmojiToggleImageView.setImageResource(R.mipmap.keyboard_icon);
                                // The tag is already false when the keyboard hides, so the
                                // keyboard listener keeps the reply box on screen.
                                ViewUtils.hideKeyboard(mReplyEditText);
                                // The popup is created once; its cancel listener restores the same
                                // state as switching back to the keyboard, but it does not show
                                // the keyboard.
                                if(mEmojiPopup == null){
                                    mEmojiPopup = new EmojiPopup();
                                    mEmojiPopup.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            mReplyLayout.setPadding(0,0,0,0);;
                                            mEmojiToggleImageView.setTag(true);
                                            mEmojiToggleImageView.setImageResource(R.mipmap.emoji_icon);
                                        }
                                    });
                                }

                                // show returns the popup's height, which is used as bottom padding
                                // so the reply box sits above the popup.
                                int height = mEmojiPopup.show(HomeInfoImagesActivity.this, mEmojiClickListener, mReplyEditText);
                                mReplyLayout.setPadding(0,0,0,height);;
                                ViewUtils.setVisibility(mReplyLayout, View.VISIBLE);
                                ViewUtils.setVisibility(mBottomOptionsLayout, View.GONE);
                            } else {
                                // Switching back removes the padding, resets the tag and icon, and
                                // shows the keyboard again.
                                mReplyLayout.setPadding(0,0,0,0);;
                                mEmojiToggleImageView.setTag(true);
                                mEmojiToggleImageView.setImageResource(R.mipmap.emoji_icon);
                                ViewUtils.showKeyboard(mReplyEditText);
                            }
                        }
                    });

            // 软键盘点 确定 时，执行发送评论
            mReplyEditText.setOnEditorActionListener(
                    new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // Submits on an Enter key-down event or on the send IME action; any
                            // other action returns false so the default handling applies.
                            if (event != null
                                    && event.getAction() == KeyEvent.ACTION_DOWN
                                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                                // do nothing.
                            } else if (actionId != EditorInfo.IME_ACTION_SEND) {
                                // let the system take care of it.
                                return false;
                            }

                            submitComment();
                            return true;
                        }
                    });
        }

        // Clears any padding left over from the emoji popup and asks for the keyboard on every
        // call.
        mReplyLayout.setPadding(0,0,0,0);;
        ViewUtils.showKeyboard(mReplyEditText);
        // A box that is already visible needs nothing more.
        if(mReplyLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        setReplyVisible(true);
    }

    private void setReplyVisible(boolean visible) {
        if (visible) {
            ViewUtils.setVisibility(mReplyLayout, View.VISIBLE);
            ViewUtils.setVisibility(mBottomOptionsLayout, View.GONE);
            // Showing the box also asks for the keyboard; hiding it leaves the keyboard alone.
            ViewUtils.showKeyboard(mReplyEditText);
        } else {
            ViewUtils.setVisibility(mReplyLayout, View.GONE);
            ViewUtils.setVisibility(mBottomOptionsLayout, View.VISIBLE);
        }
    }

    private void submitComment() {
        // The checks run in this order: shouldBlockAction, network, then content; the request is
        // sent only if all three pass.
        if(shouldBlockAction()){
            return;
        }
        if(!NetWorkUtils.isNetworkAvailable(getApplicationContext(),true)){
            return;
        }
        // The text is trimmed, so input made only of spaces counts as empty.
        String content = mReplyEditText.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtils.show(R.string.comment_content_empty_str,1);
            return;
        }
        ViewUtils.hideKeyboard(mReplyEditText);
        showLoading();
        SubmitCommentRequestBean requestBean = new SubmitCommentRequestBean();
        requestBean.setContent(content);
        requestBean.setArticle_id(mDynamicsId);
        ((HomeInfoDetailPresenter) mPresenter).submitComment(requestBean);
    }

    /**
     * Serves one ImagesViewerFragment per image URL and tracks the ones it has created by position
     * through weak references, so a cached fragment can still be collected; entries are added in
     * the two-argument a and removed in the three-argument a.
     */
    private static class ImagesPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        //We use the map to get already created fragments.
        private SparseArray<WeakReference<ImagesViewerFragment>> mFragmentRefs = new SparseArray<>();
        private List<String> mImageUrls;

        @Override public Fragment getItem(int position) {
            return getFragment(position);
        }

        public ImagesPagerAdapter(FragmentManager fm, List<String> sentList) {
            super(fm);
            mImageUrls = sentList;
        }

        /**
         * Returns the live fragment cached for this position, or else a new one whose arguments
         * hold the URL at that position and need_fling_back false; a new fragment is not cached
         * here.
         */
        public ImagesViewerFragment getFragment(int position) {
            WeakReference<ImagesViewerFragment> ref = mFragmentRefs.get(position);
            ImagesViewerFragment fragment = null;
            if (ref != null) {
                fragment = ref.get();
            }

            if (fragment != null) {
                return fragment;
            }

            fragment = new ImagesViewerFragment();
            Bundle args = new Bundle();
            args.putString("image_url", mImageUrls.get(position));
            args.putBoolean("need_fling_back", false);
            fragment.setArguments(args);

            return fragment;
        }

        @Override public Object a(ViewGroup container, int position) {
            // Caches whatever the superclass returns for this position so that getFragment can
            // reuse it.
            ImagesViewerFragment fragment = (ImagesViewerFragment) super.a(container, position);
            mFragmentRefs.put(position, new WeakReference<>(fragment));

            return fragment;
        }

        @Override public void a(ViewGroup container, int position, Object object) {
            // The cache entry is removed before the call is passed on to the superclass.
            mFragmentRefs.remove(position);
            super.a(container, position, object);
        }

        @Override public int b() {
            // A null or empty URL list gives zero.
            return ListUtils.isEmpty(mImageUrls) ? 0 : mImageUrls.size();
        }

        @Override public int a(Object object) {
            // Every object gets POSITION_NONE, whatever it is.
            return POSITION_NONE;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_info_images_viewer;
    }

    /**
     * Inserts the clicked emoji at the cursor, replacing any selected text.
     */
    private OnItemClickListener<EmojiBean> mEmojiClickListener = new OnItemClickListener<EmojiBean>() {
        @Override
        public void onItemClick(View view, EmojiBean emojiBean, int position) {
            Emojicon emojicon = emojiBean.emojicon;

            int start = mReplyEditText.getSelectionStart();
            int end = mReplyEditText.getSelectionEnd();
            // With no cursor (start below zero) the emoji is appended at the end; otherwise the
            // range between the two ends is replaced in either order, so a selection from 7 back
            // to 3 replaces characters 3 to 7.
            if (start < 0) {
                mReplyEditText.append(emojicon.getEmoji());
            } else {
                mReplyEditText
                        .getText()
                        .replace(
                                Math.min(start, end),
                                Math.max(start, end),
                                emojicon.getEmoji(),
                                0,
                                emojicon.getEmoji().length());
            }
        }
    };
}
