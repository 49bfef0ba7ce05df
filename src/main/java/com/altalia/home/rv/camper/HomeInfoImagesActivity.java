/*
 * Shows an article as a swipeable pager of images, with a page counter and a caption for each
 * image, plus comment, like and share actions in a bottom bar. initView lays out the screen and
 * calls getAtlas, which asks the presenter for the details of mCmsId (set from the intent in
 * initData). onGetHomeInfoImagesDetailsResult fills the header, the counts and the album, then
 * builds the pager, whose page changes drive updatePageContent. The reply bar is inflated from a
 * ViewStub on first use by showReplyUI; keyboard, emoji-panel, touch and image-tap callbacks swap
 * it with the bottom options bar and resize its input. Like and comment requests go through the
 * presenter and come back through the callbacks, and EventBus events carry comment and like
 * changes, with a CommentEBData subscriber here bumping the comment count.
 */
package com.altalia.home.rv.camper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.immersionbar.ImmersionBar;
import com.altalia.ait.activity.RepostActivity;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.CommentEBData;
import com.altalia.eb.bean.ImageClickEBData;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.home.camp.CampCommentsActivity;
import com.altalia.main.R;
import com.altalia.mvp.inter.HomeInfoImagesDetailsInter;
import com.altalia.mvp.presenter.HomeInfoImagesDetailsPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.response.bean.AlbumData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 房车头条图文详情
 */
public final class HomeInfoImagesActivity
        extends MVPBaseActivity<HomeInfoImagesDetailsInter, HomeInfoImagesDetailsPresenter>
        implements View.OnClickListener, HomeInfoImagesDetailsInter {
    private static final String TAG = "HomeInfoImagesActivity";
    /**
     * Album from the last successful load. updatePageContent indexes it by pager position, so it
     * must be set before any page is shown.
     */
    private ArrayList<AlbumData> mAlbumDataList;
    /**
     * Article id taken from the "dynamics_id" extra, or from the launch scheme when that extra is
     * empty. It keys the detail, like and comment requests and the ids of posted events.
     */
    private String mCmsId;
    @BindView(R.id.home_info_images_viewer_multi_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.home_info_images_page_index_textView)
    TextView mImagesIndexTextView;
    @BindView(R.id.home_info_images_title_textView)
    TextView mImagesTitleTextView;
    @BindView(R.id.home_info_images_content_textView)
    TextView mContentTextView;
    /**
     * Colour and size given only to the current-page digits of the counter.
     */
    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindDimen(R.dimen.text_size7)
    int mTextBigSize;
    @BindView(R.id.home_info_images_bottom_options_layout)
    View mBottomOptionsLayout;
    @BindView(R.id.home_info_images_comment_num_textView)
    TextView mCommentNumTextView;
    @BindView(R.id.home_info_images_thumbs_num_textView)
    TextView mThumbsNumTextView;
    /**
     * Whether the user has liked the article. It is seeded from isFollowed() on load and flipped
     * only after a like request succeeds.
     */
    private boolean isThumbsUp;

    /**
     * A click is dropped whenever check() on this returns true.
     */
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Used as the height available to the pager; one sixth of it sizes the caption scroll view.
     */
    private int screenHeight;
    private HomeInfoDetailData mHomeInfoDetailData;
    /**
     * Album size, shown as the total in the "n/total" counter.
     */
    private int mImagesCount;
    @BindView(R.id.home_info_images_content_layout)
    LinearLayout mHomeInfoImagesContentLayout;
    @BindView(R.id.home_info_images_reply_viewStub)
    ViewStub mReplyViewStub;

    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    /**
     * Reply-bar views stay null until showReplyUI inflates the stub, so callbacks that can run
     * earlier check them for null first.
     */
    private View mReplyMainView;
    private ImageView mReplySendView;
    private EmojiView mEmojiView;
    private TextView mSendTextView;
    private EditText mReplyEditText;
    private ViewGroup mBottomReplyLayout;
    /**
     * Base input height read after the reply bar's first layout. changeInputHeight scales it, e.g.
     * 96 px becomes 144 px when expanded.
     */
    private int mInputHeight;

    @Override
    protected HomeInfoImagesDetailsPresenter createPresenter() {
        return new HomeInfoImagesDetailsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        disableStatusBarCompat();
        enableHiddenSoftKeyboardOnTouch();
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        screenHeight = DeviceUtils.getScreenWidthAndHeight(this, false);
        ImmersionBar.with(this)
                .titleBar(R.id.title_main_layout)
                .init();
        // Gives the title bar a translucent black background so it sits over the images.
        findViewById(R.id.title_main_layout).setBackgroundResource(R.color.color_black_40_transparent);
        TextView textView = findViewById(R.id.title_layout_title_textView);
        textView.setTextColor(SDKUtils.getColor(this, R.color.colorWhite));
        textView.setText(R.string.details_str);
        ((ViewStub) findViewById(R.id.title_layout_right_viewStub)).inflate();
        TextView rightTextView = findViewById(R.id.common_title_right_textView);
        rightTextView.setBackgroundResource(R.drawable.more_h_icon);
        // Closes the emoji panel and the reply bar first so the share dialog opens over the plain
        // bottom bar.
        rightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                hiddenEmojiView();
                showOrHideReplyView(false);
                showShareDialog();
            }
        });
        ((ImageView) findViewById(R.id.title_layout_left_imageView)).setImageResource(R.drawable.white_left_back_icon);
        // Waits for the bottom bar to be measured, since its height is 0 before layout. The
        // listener removes itself so the sizing runs once.
        mBottomOptionsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBottomOptionsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int bottomOptionsHeight = mBottomOptionsLayout.getMeasuredHeight();
                (mViewPager.getLayoutParams()).height = screenHeight - bottomOptionsHeight;
                ViewGroup.MarginLayoutParams
                        mViewPagerParams = (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();

                ((ViewGroup.MarginLayoutParams) mHomeInfoImagesContentLayout.getLayoutParams()).bottomMargin =
                        bottomOptionsHeight;
            }
        });
        //跟随键盘动
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (mBottomReplyLayout == null) {
                    return;
                }
                changeInputHeight(true);
                hiddenEmoji();
                mReplyMainView.setPadding(0, 0, 0, height);
            }

            @Override
            public void keyBoardHide(int height) {
                // The send icon's tag is false while the emoji panel is hidden and the keyboard is
                // in use, so the reply bar closes only when the keyboard hides without switching
                // to emoji. A missing view or tag also closes it.
                if (mReplySendView == null || mReplySendView.getTag() == null ||
                        (!Boolean.parseBoolean((mReplySendView.getTag().toString())))
                ) {
                    showOrHideReplyView(false);
                }
                // The input stays expanded only if the emoji panel took the keyboard's place; the
                // padding is cleared because the keyboard no longer covers the bar.
                if (mEmojiView == null) {
                    return;
                }
                boolean emojiViewShow = mEmojiView.isShow();
                changeInputHeight(emojiViewShow);
                mReplyMainView.setPadding(0, 0, 0, 0);
            }
        });
        // A touch-down anywhere on the screen closes the panel and the reply bar; returning false
        // lets the touch carry on to child views.
        findViewById(R.id.home_info_images_main_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hiddenEmojiView();
                    showOrHideReplyView(false);
                }
                return false;
            }
        });
        // First load of the article, after the views it fills have been set up.
        getAtlas();
    }

    /**
     * A tap on an image, delivered through EventBus, closes the panel and the reply bar just like
     * a touch on the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageViewerClick(ImageClickEBData singleTapConfirmedEBData) {
        hiddenEmojiView();
        showOrHideReplyView(false);
    }


    /**
     * Acts only when the panel exists and is showing: it puts the icon back into keyboard mode,
     * hides the panel and shrinks the input.
     */
    private void hiddenEmojiView() {
        if (mEmojiView != null && mEmojiView.isShow()) {
            onEmojiHide();
            ViewUtils.setViewVisibility(mEmojiView, View.GONE);
            changeInputHeight(false);
        }
    }

    private void showShareDialog() {
        // Does nothing until the details have loaded, because every share field comes from them.
        if (mHomeInfoDetailData == null) {
            return;
        }
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.setOnItemClickListener(new OnItemClickListener<ShareHelper.ShareData>() {
            @Override
            public void onItemClick(View view, ShareHelper.ShareData shareData, int position) {
                // Only the item at position 0 is handled here; it opens the repost screen with the
                // loaded article as "repost_obj".
                if (position == 0) {
                    Intent intent = new Intent(mContext, RepostActivity.class);
                    intent.putExtra("from_where", "home_news_img_type");
                    intent.putExtra("type", "5");
                    intent.putExtra("repost_obj", mHomeInfoDetailData);
                    startActivity(intent);
                }
            }
        });
        ShareHelper.ShareData shareData = new ShareHelper.ShareData();
        shareData.setTitle(mHomeInfoDetailData.getTitle());
        shareData.setDesc(mHomeInfoDetailData.getContent());
        String[] poster = mHomeInfoDetailData.getPoster();
        if (!ListUtils.isEmpty(poster)) {
            // Uses the first poster with an image-style query appended as the share thumbnail;
            // there is no thumbnail when the poster list is empty.
            shareData.setImg(StringUtils.join(poster[0], "?x-oss-process=style/small"));
        }
        shareData.setUrl(mHomeInfoDetailData.getShare_url());
        shareData.setType(2);
        shareData.setId(mHomeInfoDetailData.getId());
        shareData.setReport_url(mHomeInfoDetailData.getReport_url());
        shareData.setShareContentData(mHomeInfoDetailData.getWechat_share());
        // The report entry is offered only when the article has a non-empty report URL.
        shareHelper.showShareDialog(
                this,
                shareData,
                true,
                true,
                true,
                true,
                false,
                false,
                !TextUtils.isEmpty(mHomeInfoDetailData.getReport_url()),
                false, false
        );
    }

    /**
     * 修改输入框高度
     *
     * @param doubleHeight 是否调整为1.5倍高度,否则为原始高度
     */
    private void changeInputHeight(boolean doubleHeight) {
        // Expanded height is mInputHeight * 3 / 2 in integer math, e.g. 97 becomes 145. Top
        // gravity suits multi-line typing, and centred gravity suits the single-line state.
        Log.d(TAG, "changeInputHeight-------\u2014\u2014>doubleHeight = " + doubleHeight);
        if (mReplyEditText == null) {
            return;
        }
        if (doubleHeight) {
            mReplyEditText.getLayoutParams().height = mInputHeight * 3 / 2;
            mReplyEditText.setGravity(Gravity.TOP);
        } else {
            mReplyEditText.getLayoutParams().height = mInputHeight;
            mReplyEditText.setGravity(Gravity.CENTER_VERTICAL);
        }
        // Changing the LayoutParams height in place does not remeasure the view, so a layout pass
        // is requested.
        mReplyEditText.requestLayout();
    }

    /**
     * Also closes the keyboard on the reply input once that input exists.
     */
    @Override
    public void onKeyboardHide() {
        super.onKeyboardHide();
        if (mReplyEditText != null) {
            ViewUtils.hideSoftKeyboard(mReplyEditText);
        }
    }

    @Override
    public void initData() {
        // The id comes from the explicit extra first and falls back to the scheme only when the
        // extra is missing or empty.
        Intent intent = getIntent();
        mCmsId = intent.getStringExtra("dynamics_id");
        if (TextUtils.isEmpty(mCmsId)) {
            mCmsId = new IntentUtils().getIdFromScheme(intent);
        }

    }

    /**
     * With no network it shows failed view type 1 and sends no request. Otherwise the result
     * arrives in onGetHomeInfoImagesDetailsResult or onGetHomeInfoImagesDetailsError.
     */
    private void getAtlas() {
        if (!NetWorkUtils.isNetworkAvailable(this, false)) {
            showLoadingFailedView(1);
            return;
        }
        showLoadingView();
        mPresenter.getHomeInfoDetails(mCmsId);
    }

    private void initImagesPager(final ArrayList<String> mImages) {
        // The caption area gets one sixth of the height, e.g. 2000 / 6 = 333 px.
        findViewById(R.id.home_info_images_content_scrollView).getLayoutParams().height = screenHeight / 6;
        ImagesViewerPagerAdapter imagesViewerPagerAdapter = new ImagesViewerPagerAdapter(
                getSupportFragmentManager(),
                mImages
        );
        mViewPager.setAdapter(imagesViewerPagerAdapter);
        // Only onPageSelected matters; each swipe refreshes the counter and the caption for the
        // new page.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePageContent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({
            R.id.home_info_images_comment_num_textView,
            R.id.home_info_images_input_textView,
            R.id.home_info_images_share_imageView,
            R.id.home_info_images_thumbs_num_textView,
            R.id.title_layout_left_imageView
    })
    @Override
    public void onClick(View view) {
        if (mAntiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.home_info_images_comment_num_textView:
                Intent intent = new Intent(this, CampCommentsActivity.class);
                intent.putExtra("camp_id", mCmsId);
                intent.putExtra("is_cms", true);
                startActivity(intent);
                break;
            case R.id.home_info_images_input_textView:
                // Opening the input stops when canShowLoginPage() returns true.
                if (canShowLoginPage()) {
                    return;
                }
                showReplyUI();
                break;
            case R.id.home_info_images_share_imageView:
                showShareDialog();
                break;
            case R.id.home_info_images_thumbs_num_textView:
                thumbs();
                break;
        }
    }

    /**
     * Checks run in order: network, then login, then the loading view and the request, so a failed
     * check sends nothing.
     */
    private void thumbs() {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        if (canShowLoginPage()) {
            return;
        }
        showLoadingView();
        ThumbsUpRequestBean requestBean = new ThumbsUpRequestBean();
        requestBean.setArticle_id(mCmsId);
        mPresenter.thumbsUpPost(requestBean);
    }

    /**
     * Only the left drawable changes, showing the liked or the not-liked icon.
     */
    private void updateThumbsUpUI() {
        mThumbsNumTextView.setCompoundDrawablesWithIntrinsicBounds(
                isThumbsUp ? R.drawable.already_thumbs_up_icon : R.drawable.thumbs_up_icon,
                0,
                0,
                0
        );
    }

    @Override
    protected void retryGetData() {
        // Retrying repeats the full load, including the network check.
        super.retryGetData();
        getAtlas();
    }

    @Override
    public void onGetHomeInfoImagesDetailsResult(CommonResponse<HomeInfoDetailData> response) {
        // Null data shows failed view type 2.
        hideLoadingView();
        mHomeInfoDetailData = response.getData();
        if (mHomeInfoDetailData == null) {
            showLoadingFailedView(2);
            return;
        }
        // The header and counts are filled before the album check, so an empty album still shows
        // them behind the failed view.
        isThumbsUp = mHomeInfoDetailData.isFollowed();
        mImagesTitleTextView.setText(mHomeInfoDetailData.getTitle());
        mCommentNumTextView.setText(StringUtils.formatCountToStr(mHomeInfoDetailData.getReply_num(), false));
        mThumbsNumTextView.setText(StringUtils.formatCountToStr(mHomeInfoDetailData.getCredit_num(), false));
        updateThumbsUpUI();
        hideLoadingFailedView();
        mAlbumDataList = mHomeInfoDetailData.getAlbum();
        if (ListUtils.isEmpty(mAlbumDataList)) {
            showLoadingFailedView(2);
            return;
        }
        mImagesCount = mAlbumDataList.size();
        // Collects the image URLs in album order, so pager position i matches
        // mAlbumDataList.get(i).
        ArrayList<String> mImages = new ArrayList<>(mImagesCount);
        for (int i = 0; i < mImagesCount; i++) {
            mImages.add(mAlbumDataList.get(i).getImage());
        }
        // The first page gets its counter and caption here because the page listener is attached
        // after the adapter and fires only on later selections.
        updatePageContent(0);
        initImagesPager(mImages);
    }

    @Override
    public void onGetHomeInfoImagesDetailsError(String error) {
        hideLoadingView();
        // Any request error shows failed view type 2, the same state as empty data.
        showLoadingFailedView(2);
    }


    @Override
    public void onCommentResult(CommonResponse<CommentResultData> response) {
        hideLoadingView();
        showOrHideReplyView(false);
        if (mReplyEditText != null) {
            mReplyEditText.setText(null);
        }
        CommentEBData commentEBData = new CommentEBData();
        commentEBData.id = mCmsId;
        EventBus.getDefault().post(commentEBData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentResult(CommentEBData commentEBData) {
        // Reply events are ignored; only top-level comments raise the article's count.
        if (commentEBData.isReply) {
            return;
        }
        onCommentSuccess();
    }

    /**
     * Adds one and writes the value back into the details so later changes build on it, e.g. 12
     * becomes 13.
     */
    private void onCommentSuccess() {
        int replyNum = mHomeInfoDetailData.getReply_num();
        replyNum += 1;
        mHomeInfoDetailData.setReply_num(replyNum);
        mCommentNumTextView.setText(StringUtils.formatCountToStr(replyNum));
    }

    @Override
    public void onCommentError(String error) {
        hideLoadingView();
        FToastUtils.makeStandardToast(TextUtils.isEmpty(error) ? getString(R.string.comment_failed_str) :
                error, R.drawable.warining_icon);
    }

    @Override
    public void onThumbsUpResult(CommonResponse<String> response) {
        // 点赞成功后通知更新
        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        // The event carries the state before the toggle, so decrease is true when a like was
        // removed.
        thumbsUpEBData.decrease = isThumbsUp;
        thumbsUpEBData.id = mCmsId;
        EventBus.getDefault().post(thumbsUpEBData);

        hideLoadingView();
        // State and count change only after the server accepts the request. The count is clamped
        // at 0, e.g. unliking at 0 gives -1 and then 0.
        isThumbsUp = !isThumbsUp;
        updateThumbsUpUI();
        int creditNum = mHomeInfoDetailData.getCredit_num();
        if (isThumbsUp) {
            creditNum++;
        } else {
            creditNum--;
        }
        if (creditNum < 0) {
            creditNum = 0;
        }
        mHomeInfoDetailData.setCredit_num(creditNum);
        mThumbsNumTextView.setText(StringUtils.formatCountToStr(creditNum, false));
    }

    @Override
    public void onThumbsUpError(String error) {
        hideLoadingView();
    }

    private void updatePageContent(int position) {
        // Position 2 of 12 gives "3/12" with the span over "3"; position 9 gives "10/12" with the
        // span over "10".
        String currentPageIndex = String.valueOf(position + 1);
        String imagesIndex = StringUtils.join(currentPageIndex, "/", mImagesCount);
        final int colorEnd = currentPageIndex.length();
        SpannableString spannableString = new SpannableString(imagesIndex);
        spannableString.setSpan(
                new AbsoluteSizeSpan(mTextBigSize),
                0,
                colorEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(mColorRed),
                0,
                colorEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        mImagesIndexTextView.setText(spannableString);
        // Also replaces the caption with the description of the album item at the same position.
        AlbumData albumData = mAlbumDataList.get(position);
        mContentTextView.setText(albumData.getDescription());
    }

    /**
     * Adapter that caches its fragments weakly by position. instantiateItem fills the cache and
     * destroyItem clears it; getItem returns a cached fragment while it is still alive and
     * otherwise builds a new one from the URL at that position.
     */
    private static class ImagesViewerPagerAdapter extends FragmentStatePagerAdapter {

        private List<String> mImagesUrl;
        private SparseArray<WeakReference<ImagesViewerFragment>> fragments = new SparseArray<>();

        public ImagesViewerPagerAdapter(FragmentManager fm, final List<String> mImagesUrl) {
            super(fm);
            this.mImagesUrl = mImagesUrl;
        }

        @Override
        public ImagesViewerFragment getItem(int position) {
            WeakReference<ImagesViewerFragment> fragmentWeakReference = fragments.get(position);
            ImagesViewerFragment fragment;
            if (fragmentWeakReference != null) {
                fragment = fragmentWeakReference.get();
            } else {
                fragment = null;
            }
            if (fragment != null) {
                return fragment;
            }
            fragment = new ImagesViewerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("image_url", mImagesUrl.get(position));
            // Each page is built with "need_fling_back" set to false.
            bundle.putBoolean("need_fling_back", false);
            fragment.setArguments(bundle);
            return fragment;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The base class calls getItem only when it has no fragment for this position; the
            // result is recorded so getItem can reuse it.
            ImagesViewerFragment fragment = (ImagesViewerFragment) super.instantiateItem(container, position);
            fragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // A null or empty URL list gives zero pages.
            return ListUtils.isEmpty(mImagesUrl) ? 0 : mImagesUrl.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes every page rebuild on a data-set change.
            return POSITION_NONE;
        }
    }

    /**
     * Inserts the chosen emoji at the cursor. With no selection (start < 0) it appends; otherwise
     * it replaces the selected range, and min/max handle a selection made backwards, e.g. start 8
     * and end 3 replace 3 to 8.
     */
    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {
        @Override
        public void onItemClick(View view, EmojiconsData object, int id) {
            Emojicon emojicon = object.emojicon;
            int start = mReplyEditText.getSelectionStart();
            int end = mReplyEditText.getSelectionEnd();
            if (start < 0) {
                mReplyEditText.append(emojicon.getEmoji());
            } else {
                mReplyEditText.getText()
                        .replace(
                                Math.min(start, end),
                                Math.max(start, end),
                                emojicon.getEmoji(),
                                0,
                                emojicon.getEmoji().length()
                        );
            }
        }
    };
    private TextWatcher commentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Send is enabled for any non-empty text, including spaces only; sendComment trims and
            // rejects that case.
            boolean enable = s.length() > 0;
            mSendTextView.setEnabled(enable);
        }
    };

    /**
     * A true tag means the panel is showing and the icon offers the keyboard; keyBoardHide and the
     * icon's click read this tag.
     */
    private void onEmojiShow() {
        mReplySendView.setTag(true);
        mReplySendView.setImageResource(R.drawable.keyboard_icon);
    }

    private void onEmojiHide() {
        mReplySendView.setTag(false);
        mReplySendView.setImageResource(R.drawable.emoji_icon);
    }

    /**
     * Resets the icon, then asks the panel to hide and hands it the input.
     */
    private void hiddenEmoji() {
        onEmojiHide();
        mEmojiView.hiddenEmoji(mReplyEditText);
    }

    private void showReplyUI() {
        // The stub is inflated only once; later calls reuse the views found here.
        if (mReplyMainView == null) {
            mReplyViewStub.inflate();
            // 评论
            mReplyMainView = findViewById(R.id.qa_details_bottom_reply_main_layout);
            // Starts hidden so showOrHideReplyView controls when the bar appears.
            mReplyMainView.setVisibility(View.GONE);

            mReplyEditText = findViewById(R.id.qa_details_bottom_reply_editText);
            mReplySendView = findViewById(R.id.qa_details_bottom_reply_imageView);
            mSendTextView = findViewById(R.id.qa_details_new_send_comment_textView);
            mBottomReplyLayout = findViewById(R.id.qa_details_bottom_reply_layout);
//          底部Emoji
            mEmojiView = findViewById(R.id.qa_details_bottom_emoji_view);
            //设置输入框监听
            mReplyEditText.addTextChangedListener(commentTextWatcher);
            // Read after the next layout pass, when the input has a real height.
            mReplyEditText.post(new Runnable() {
                @Override
                public void run() {
                    mInputHeight = mReplyEditText.getHeight();
                }
            });
            mEmojiView.setOnEmojiViewShowListener(new EmojiView.OnEmojiViewShowListener() {
                @Override
                public void onEmojiViewShow() {
                    // Showing the panel expands the input, just as the keyboard does.
                    changeInputHeight(true);
                }

                @Override
                public void onEmojiViewHidden() {

                }
            });
            //菜单 --- 发送栏相关
            mSendTextView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    sendComment();
                }
            });
            //给ImageView 动态添加状态,方便查看键盘然后切换表情,主要用来标识
            mReplySendView.setTag(true);
            mReplySendView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    Object tag = mReplySendView.getTag();
                    boolean isShow;
                    if (tag == null) {
                        isShow = false;
                    } else {
                        isShow = Boolean.parseBoolean(tag.toString());
                    }
                    // True: hide the panel and keep the input expanded. False: clear the keyboard
                    // padding, mark the panel as shown and open it, with emoji going into the
                    // input.
                    if (isShow) {
                        hiddenEmoji();
                        changeInputHeight(true);
                    } else {
                        mReplyMainView.setPadding(0, 0, 0, 0);
                        onEmojiShow();
                        mEmojiView.showEmoji(onItemClickListener, mReplyEditText);
                    }
                }
            });
            //监听 回车键
            mReplyEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Sends on a hardware Enter key-down or on the IME send action; && binds
                    // tighter than ||.
                    if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event
                            .getKeyCode() ||
                            actionId == EditorInfo.IME_ACTION_SEND
                    ) {
                        //处理事件
                        sendComment();
                        return true;
                    }
                    return false;
                }
            });
        }
        // The keyboard is requested on every call, but the bar is shown only if it is not already
        // visible.
        ViewUtils.showSoftKeyboard(mReplyEditText);
        if (mReplyMainView.getVisibility() == View.VISIBLE) {
            return;
        }
        showOrHideReplyView(true);
    }

    private void showOrHideReplyView(boolean show) {
        // The reply bar and the bottom options bar swap, so only one of them is visible at a time.
        if (show) {
            ViewUtils.setViewVisibility(mReplyMainView, View.VISIBLE);
            //隐藏底部4个按钮
            ViewUtils.setViewVisibility(mBottomOptionsLayout, View.GONE);
            ViewUtils.showSoftKeyboard(mReplyEditText);
        } else {
            ViewUtils.setViewVisibility(mReplyMainView, View.GONE);
            //显示底部4个按钮
            ViewUtils.setViewVisibility(mBottomOptionsLayout, View.VISIBLE);
        }
    }

    private void sendComment() {
        // Checks run in order: login, network, then non-empty trimmed text, e.g. "  " becomes
        // empty and shows a toast.
        if (canShowLoginPage()) {
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        String content = mReplyEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            FToastUtils.toastCenter(R.string.comment_content_empty_str);
            return;
        }
        // The keyboard closes before the loading view; the result comes back through
        // onCommentResult or onCommentError.
        ViewUtils.hideSoftKeyboard(mReplyEditText);
        showLoadingView();
        SubmitCommentRequestBean submitCommentRequestBean = new SubmitCommentRequestBean();
        submitCommentRequestBean.setContent(content);
        submitCommentRequestBean.setArticle_id(mCmsId);
        mPresenter.submitComment(submitCommentRequestBean);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard whenever the activity leaves the foreground.
        ViewUtils.hideSoftKeyboard(mReplyEditText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the watcher added in showReplyUI, only when the reply bar was ever built.
        if (mReplyEditText != null) {
            mReplyEditText.removeTextChangedListener(commentTextWatcher);
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_home_info_images_viewer;
    }
}
