/*
 * Shows a user's profile screen. The activity finds a user id, or failing that a nickname, from a
 * deep-link query, intent extras or ARouter. It then asks UserInfoDetailsPresenter for the profile
 * and draws the header from the returned AuthorData. The response's nav list becomes tabs in a
 * ViewPager; the inner adapter builds one fragment per tab type and keeps weak references to the
 * instances it attaches. Follow and private-letter clicks go through the presenter, and a follow
 * result posts a FollowEBData that this same activity receives to flip and redraw its button.
 * Collapsing-toolbar offsets swap the back arrow and title, and pause/resume interrupt or resume
 * the shared media player.
 */
package com.altalia.home.rv.camper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telnono.lib.RConfig;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseFragment;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.FollowEBData;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.mine.MyFollowFansActivity;
import com.altalia.home.msg.PrivateLetterActivity;
import com.altalia.home.qa.QaFragment;
import com.altalia.main.R;
import com.altalia.mvp.inter.UserInfoDetailsInter;
import com.altalia.mvp.presenter.UserInfoDetailsPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.player.RvMediaPlayerManager;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsListData;
import com.altalia.response.bean.LoginData;
import com.altalia.response.bean.UserDetailInfoData;
import com.altalia.response.bean.UserDetailNavData;
import com.altalia.ui.utils.LoadingFailedView;
import com.altalia.ui.utils.PagerSlidingTabStrip;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RConfig.APP_USER_INFO)
public class UserInfoDetailsActivity extends MVPBaseActivity<UserInfoDetailsInter, UserInfoDetailsPresenter>
        implements View.OnClickListener, UserInfoDetailsInter, AppBarLayout.OnOffsetChangedListener {
    /**
     * Intent keys read in initData: USER_DATA_EXTRA holds a serializable AuthorData, USER_ID_EXTRA
     * the user id, and USER_NICK_NAME a nickname used only when no id is found.
     */
    public static final String USER_DATA_EXTRA = "user_data";
    public static final String USER_CONTENT_EXTRA = "user_content";
    public static final String USER_ID_EXTRA = "userId";
    public static final String USER_NICK_NAME = "user_nickName";
    /**
     * Guards onClick: whenever check() returns true the click is dropped before any branch runs.
     */
    private AntiShake mAntiShake = new AntiShake();
    @BindView(R.id.user_collapsingToolBarLayout)
    CollapsingToolbarLayout collapsingToolBarLayout;
    @BindColor(R.color.colorTransparent)
    int colorTransparent;
    @BindColor(R.color.theme_black_color)
    int mColorBlack;
    @BindView(R.id.user_avatar_view)
    ImageView userAvatarView;
    @BindView(R.id.user_nickname_view)
    TextView userNicknameView;

    @BindView(R.id.user_follow_view)
    TextView userFollowView;
    @BindView(R.id.user_fans_view)
    TextView userFansView;

    @BindString(R.string.follow_joint_str)
    String mFollowJointStr;
    @BindString(R.string.fans_joint_str)
    String mFansJointStr;
    @BindDimen(R.dimen.text_size1)
    int mSmallTextSize;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindView(R.id.user_follow_button)
    TextView userFollowButton;

    @BindView(R.id.user_tool_bar_view)
    Toolbar mToolBar;
    @BindView(R.id.loading_view)
    CircularProgressBar loadingView;
    @BindDimen(R.dimen.user_avatar_bigger_size)
    int mAvatarBigSize;
    @BindDimen(R.dimen.user_avatar_normal_size)
    int mAvatarNormalSize;
    @BindView(com.telnono.lib.R.id.title_text)
    TextView titleText;
    @BindView(R.id.user_details_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.title_main_layout)
    PagerSlidingTabStrip mPagerSlidingTabStrip;

    @BindView(R.id.loading_failed_view_stub)
    ViewStub loadingFailedViewStub;

    @BindString(R.string.str_joint_one_str)
    String mJointStr;
    private LoadingFailedView loadingFailedMainLayout;
    private TextView loadingFailedTextView;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorTextView;

    @BindView(R.id.user_app_bar_layout)
    AppBarLayout mAppBarLayout;


    /**
     * Target user's id, filled by initData and, as a fallback, from mAuthorData in initView; it
     * drives the detail request, the private-letter lookup and whether the letter button is
     * hidden.
     */
    String mUserId;

    private String mUserNickname;

    /**
     * Profile currently drawn, first from the intent extra and later replaced by the server's
     * copy; onFollowUser only reacts to events carrying this exact instance.
     */
    private AuthorData mAuthorData;

    @BindView(R.id.user_back_poster)
    ImageView userBackPoster;
    @BindView(R.id.back_image)
    ImageView backImageView;

    @BindView(R.id.user_info_private_letter)
    View mPrivateLetterView;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both calls come before super.onCreate, so they take effect ahead of the base activity's
        // own setup.
        enableEventBus();
        disableFitsSystemWindows();
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(UserLoginChangedEBData userLoginChangedEBData) {
        // Letter-button visibility depends on who is logged in, so it is re-evaluated on every
        // login change.
        updatePrivateLetterView();
    }

    /**
     * 重置原始页面跳转类型
     *
     * @param resetDefaultJumpEBData ResetDefaultJumpEBData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesViewerFinish(ResetDefaultJumpEBData resetDefaultJumpEBData) {
        setPageJumpType(1);
    }

    /**
     * The deep-link query parameter "id" wins; intent extras are read only when there is no data
     * Uri, so a deep link never supplies mAuthorData. ARouter injection is tried only if the id is
     * still empty, and the nickname is read only after all of these have failed to give an id.
     */
    @Override
    public void initData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            mUserId = uri.getQueryParameter("id");
        } else {
            Intent intent = getIntent();
            mAuthorData = (AuthorData) intent.getSerializableExtra(USER_DATA_EXTRA);
            mUserId = intent.getStringExtra(USER_ID_EXTRA);
        }
        if (TextUtils.isEmpty(mUserId)) {
            ARouter.getInstance().inject(this);
        }

        if (TextUtils.isEmpty(mUserId)) {
            mUserNickname = getIntent().getStringExtra(USER_NICK_NAME);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolBar);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();
        // The toolbar is pushed down by the status bar height so it does not sit under the status
        // bar.
        marginLayoutParams.topMargin = DeviceUtils.getStatusBarHeight(this);
        collapsingToolBarLayout.setExpandedTitleColor(colorTransparent);
        collapsingToolBarLayout.setCollapsedTitleTextColor(mThemeBlackColor);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) userAvatarView.getLayoutParams();
        layoutParams.width = layoutParams.height = mAvatarBigSize;
        // The negative bottom margin equals the avatar's full size, so the avatar is offset
        // outward by its own height from the edge it is aligned to.
        layoutParams.bottomMargin = -mAvatarBigSize;
        // measure(0, 0) uses unspecified specs, so the button reports its natural height before
        // any layout pass; the letter view is then given that height to match it.
        userFollowButton.measure(0, 0);
        mPrivateLetterView.getLayoutParams().height = userFollowButton.getMeasuredHeight();
        // Draws whatever came in the intent right away, before the network answer arrives;
        // setAuthorData does nothing for null.
        setAuthorData(mAuthorData);
        if (TextUtils.isEmpty(mUserId) && mAuthorData != null) {
            mUserId = mAuthorData.getId();
        }
        updatePrivateLetterView();
        // With neither an id nor a nickname there is nothing to query, so no request is made and
        // the screen keeps only what the intent supplied.
        if (TextUtils.isEmpty(mUserId) && TextUtils.isEmpty(mUserNickname)) {
            return;
        }
        requestUserDetailsInfo();
    }

    /**
     * The letter button is hidden only when a user is logged in and is viewing their own profile;
     * logged-out users always see it, and tapping it then goes through canShowLoginPage in
     * onClick.
     */
    private void updatePrivateLetterView() {
        if (UserHelper.getInstance().isUserLogin()) {
            ViewUtils.setViewVisibility(mPrivateLetterView, TextUtils
                    .equals(mUserId, UserHelper.getInstance().getUserId()) ?
                    View.GONE : View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mPrivateLetterView, View.VISIBLE);
        }

    }

    private void requestUserDetailsInfo() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            return;
        }
        // The spinner is shown before the presenter call; the success path hides it, or shows the
        // failed view when the response has no data.
        showLoadingView();
        mPresenter.getUserDetailInfoData(mUserId, mUserNickname);
    }

    @OnClick({R.id.back_image, R.id.user_fans_view, R.id.user_follow_view, R.id.user_follow_button,
            R.id.user_info_private_letter, R.id.rv_author_label})
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        // The fans and follow views read two tags written by setAuthorData: the plain tag holds
        // the count string and the tag keyed by glide_tag_imageView holds the user id.
        // "fans_or_follows" is true only for the fans view.
        switch (v.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.user_fans_view:
            case R.id.user_follow_view:
                if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
                    return;
                }
                Intent intent = new Intent(mContext, MyFollowFansActivity.class);
                intent.putExtra("fans_follows_num", (String) v.getTag());
                intent.putExtra("fans_or_follows", R.id.user_fans_view == v.getId());
                intent.putExtra(USER_ID_EXTRA, (String) v.getTag(R.id.glide_tag_imageView));
                startActivity(intent);
                break;
            case R.id.user_follow_button:
                // Follow and private-letter requests run only when canShowLoginPage() returns
                // false and the network check passes; in every other case nothing is sent and no
                // spinner appears.
                if (!canShowLoginPage()) {
                    if (NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
                        showLoadingView();
                        mPresenter.followUser(mAuthorData);
                    }
                }
                break;
            case R.id.user_info_private_letter:
                if (!canShowLoginPage()) {
                    if (NetWorkUtils.isNetworkAvailable(mContext, true)) {
                        showLoadingView();
                        mPresenter.getDialogueId(mUserId);
                    }
                }
                break;
            case R.id.rv_author_label:
                // A default_rv_id of "0" is treated as having no vehicle, so the label opens the
                // vehicle detail page only for a real id.
                if (mAuthorData != null && !TextUtils.equals("0", mAuthorData.getDefault_rv_id())) {
                    Intent vehicleModeIntent = new Intent(mContext, VehicleModeDetailActivity.class);
                    vehicleModeIntent.putExtra("mode_id",
                            String.valueOf(mAuthorData.getDefault_rv_id()));
                    startActivity(vehicleModeIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The toast is chosen from isFollowed() before the event is posted. onFollowUser flips the
     * flag only when it handles that event, so the toast sees the old state: a user who was
     * followed gets the unfollow-success message.
     */
    @Override
    public void onFollowResult(CommonResponse<String> baseRespond, final AuthorData authorData) {
        hideLoadingView();
        FToastUtils.makeStandardToast(authorData.isFollowed() ? R.string.un_follow_success_str :
                        R.string.follow_success_str,
                R.drawable.confirm_icon);
        FollowEBData data = new FollowEBData();
        data.authorData = authorData;
        // The posted event carries the same AuthorData instance passed to followUser, which lets
        // onFollowUser match it against mAuthorData by identity.
        EventBus.getDefault().post(data);
    }

    /**
     * No event is posted on failure, so the follow flag and the button stay unchanged.
     */
    @Override
    public void onFollowError(String errorMessage, final AuthorData authorData) {
        hideLoadingView();
        FToastUtils.makeStandardToast(getString(authorData.isFollowed() ? R.string.un_follow_failed_str :
                        R.string.follow_failed_str),
                R.drawable.warining_icon);
    }

    @Override
    protected UserInfoDetailsPresenter createPresenter() {
        return new UserInfoDetailsPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_user_info;
    }

    /**
     * Fills the header from authorData: nickname, title, gender icon, avatar, follow and fans
     * counts, the RV label and the follow button. The RV label becomes INVISIBLE rather than GONE
     * when it is not shown, so it still takes up space.
     */
    private void setAuthorData(final AuthorData authorData) {
        if (authorData == null) {
            return;
        }
        titleText.setText(authorData.getNickname());
        if (authorData.getIsrv() && !TextUtils.isEmpty(authorData.getDefault_rv())) {
            ViewUtils.setViewVisibility(mRvAuthorTextView, View.VISIBLE);
            mRvAuthorTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rv_auth_icon, 0, 0, 0);
            mRvAuthorTextView.setText(authorData.getDefault_rv());
        } else {
            ViewUtils.setViewVisibility(mRvAuthorTextView, View.INVISIBLE);
        }
        // The avatar URL gets an image-processing style appended as a query string before it is
        // loaded as a circle.
        ImageLoader.displayCircleImage(mContext, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"),
                userAvatarView, mAvatarBigSize);
        userNicknameView.setText(authorData.getNickname());
        userNicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, authorData.isWomen() ?
                R.drawable.woman_new_icon : R.drawable.man_new_icon, 0);
        final String user_id = authorData.getId();
        final String followsNum = String.valueOf(authorData.getFollow_num());
        String followStr = StringUtils.format(mFollowJointStr, followsNum);
        SpannableString followSpannable = new SpannableString(followStr);
        // Only characters 0 to length-2 are coloured black, so the last two characters of the
        // formatted text keep the default colour. For example, a 6-character result colours
        // indices 0 to 3. The formatted text must be at least two characters long, or the span end
        // would be negative.
        followSpannable.setSpan(new ForegroundColorSpan(mColorBlack), 0, followStr.length() - 2, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        userFollowView.setText(followSpannable);
        userFollowView.setTag(followsNum);
        userFollowView.setTag(R.id.glide_tag_imageView, user_id);

        final String fansNum = String.valueOf(authorData.getFans_num());
        String fansStr = StringUtils.format(mFansJointStr, fansNum);
        SpannableString fansSpannable = new SpannableString(fansStr);
        fansSpannable.setSpan(new ForegroundColorSpan(mColorBlack), 0, fansStr.length() - 2, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        userFansView.setText(fansSpannable);
        userFansView.setTag(fansNum);
        userFansView.setTag(R.id.glide_tag_imageView, user_id);
        // Button states in order: hidden on your own profile or when iscancel is 1. Otherwise
        // mutual follow is checked before plain followed, and only the unfollowed "follow" state
        // sets selected to true.
        if (TextUtils.equals(authorData.getId(), UserHelper.getInstance().getUserId())) {
            ViewUtils.setViewVisibility(userFollowButton, View.INVISIBLE);
        } else {
            if (authorData.getIscancel() == 1) {
                ViewUtils.setViewVisibility(userFollowButton, View.INVISIBLE);
            } else if (authorData.isFollowedEach()) {
                userFollowButton.setSelected(false);
                userFollowButton.setText(R.string.followed_each_str);
            } else if (authorData.isFollowed()) {
                userFollowButton.setSelected(false);
                userFollowButton.setText(R.string.followed_str);
            } else {
                userFollowButton.setSelected(true);
                userFollowButton.setText(R.string.follow_str);
            }
        }
    }

    /**
     * The offset is 0 when fully expanded and reaches -getTotalScrollRange() when fully collapsed.
     * Only at full collapse does the arrow turn black and the title text appear; at any other
     * offset the white arrow is used and the title is GONE.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            backImageView.setImageResource(R.drawable.back_black_arrow);
            ViewUtils.setViewVisibility(titleText, View.VISIBLE);
        } else {
            backImageView.setImageResource(R.drawable.back_white_arrow);
            ViewUtils.setViewVisibility(titleText, View.GONE);
        }
    }

    @Override
    public void onGetUserDetailInfoDataSuccess(CommonResponse<UserDetailInfoData> baseRespond) {
        UserDetailInfoData userDetailInfoData = baseRespond.getData();
        if (userDetailInfoData == null) {
            hideLoadingView();
            // Type 2 falls into the failed view's no-data branch.
            showLoadingFailedView(2);
            return;
        }
        final AuthorData authorData = userDetailInfoData.getInfo();
        if (authorData != null) {
            // Replacing mAuthorData with the server copy means follow events built from the
            // earlier intent instance no longer match in onFollowUser.
            mAuthorData = authorData;
            setAuthorData(authorData);
        }
        if (!ListUtils.isEmpty(userDetailInfoData.getNav())) {
            updateHomeNavTitle(userDetailInfoData.getNav());
        } else {
            // The spinner is hidden here only when there is no nav list.
            hideLoadingView();
        }
    }

    /**
     * The first response creates the adapter and wires the tab strip; later responses only swap
     * the list. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the
     * pager rebuild every page.
     */
    private void updateHomeNavTitle(ArrayList<UserDetailNavData> userDetailNavDataArrayList) {
        UserInfoDetailsContentPagerAdapter adapter = (UserInfoDetailsContentPagerAdapter) mViewPager.getAdapter();
        if (adapter == null) {
            adapter = new UserInfoDetailsContentPagerAdapter(getSupportFragmentManager(),
                    userDetailNavDataArrayList);
            mViewPager.setAdapter(adapter);
            // A limit of 2 keeps up to two pages on each side of the current one alive.
            mViewPager.setOffscreenPageLimit(2);
            mPagerSlidingTabStrip.setViewPager(mViewPager);
            mPagerSlidingTabStrip.setTextColorResource(R.color.theme_gray_color);
            mPagerSlidingTabStrip.setSelectedTextColorResource(R.color.theme_black_color);
            mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each tab selection asks that page's fragment to load its first data.
                    getDataFirst(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // onPageSelected is not fired for the initial page, so page 0 is loaded by hand. The
            // call is posted so it runs after the pager has had a chance to instantiate its items.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    getDataFirst(0);
                }
            });
        } else {
            adapter.updateData(userDetailNavDataArrayList);
        }
    }


    /**
     * getItem returns the cached instance when its weak reference is still alive. Otherwise it
     * builds a new fragment that the pager has not attached.
     */
    private void getDataFirst(int position) {
        BaseFragment baseFragment = ((UserInfoDetailsContentPagerAdapter) mViewPager
                .getAdapter()).getItem(position);
        if (baseFragment == null) {
            return;
        }
        baseFragment.getDataFirst();
    }

    @Override
    public void onGetUserDetailInfoDataFailed(String errorMessage) {
        FToastUtils.toastCenter(errorMessage);
    }

    /**
     * These presenter callbacks for thumbs-up, delete, user info, dynamics and circle data have
     * empty bodies, so those results are ignored on this screen.
     */
    @Override
    public void onThumbsUpResult(CommonResponse<String> baseRespond, DynamicsData dynamicsData) {

    }

    @Override
    public void onThumbsUpError(String message, DynamicsData dynamicsData) {

    }

    @Override
    public void onDelDataResult(CommonResponse baseRespond, String extra) {

    }

    @Override
    public void onDelDataError(String errorMessage) {

    }

    @Override
    public void onGetUserInfoResult(CommonResponse<LoginData> baseRespond) {

    }

    @Override
    public void onGetUserInfoError(String errorMessage) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Offset callbacks are registered only between onResume and onPause, so the header is
        // updated only while the screen is in the foreground.
        mAppBarLayout.removeOnOffsetChangedListener(this);
        // needToInterruptVideo is not declared in this class. When it is false, one pause goes by
        // without interrupting the player and the flag is reset to true, so the next pause
        // interrupts again.
        if (needToInterruptVideo) {
            RvMediaPlayerManager.getInstance().interruptPlayer();
        } else {
            needToInterruptVideo = true;
        }
    }

    /**
     * Stops the very first onResume from resuming the player, because no earlier pause has
     * interrupted it yet.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void onResume() {
        super.onResume();
        mAppBarLayout.addOnOffsetChangedListener(this);
        if (isFirstEnter) {
            isFirstEnter = false;
        } else {
            RvMediaPlayerManager.getInstance().unInterruptPlayer();
        }
    }

    @Override
    public void onGetDialogueIdResult(CommonResponse<String> baseRespond) {
        hideLoadingView();
        String dialogue_id = baseRespond.getData();
        // An empty dialogue id is handled like a failure: a toast is shown and
        // PrivateLetterActivity is not opened.
        if (TextUtils.isEmpty(dialogue_id)) {
            FToastUtils.toastCenter(R.string.get_data_failed_str);
            return;
        }
        Intent intent = new Intent(this, PrivateLetterActivity.class);
        intent.putExtra("userId", mUserId);
        intent.putExtra("dialogue_id", dialogue_id);
        startActivity(intent);
    }

    @Override
    public void onGetDialogueIdError(String errorMessage) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.get_data_failed_str);
    }

    @Override
    public void showLoadingView() {
        ViewUtils.setViewVisibility(loadingView, View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        ViewUtils.setViewVisibility(loadingView, View.GONE);
    }

    /**
     * The stub is inflated lazily on the first call, which also sets full-width layout params and
     * a click listener. Later calls only update the text, icon and tag, then make the view
     * visible. Type 1 shows the no-network message; any other value shows the no-data message.
     */
    @Override
    public void showLoadingFailedView(int loadingFailedType) {
        if (loadingFailedMainLayout == null) {
            loadingFailedViewStub.inflate();
            loadingFailedMainLayout = (LoadingFailedView) findViewById(R.id.loading_failed_main_layout);
            loadingFailedTextView = (TextView) findViewById(R.id.loading_failed_textView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout
                    .LayoutParams.WRAP_CONTENT);
            loadingFailedMainLayout.setLayoutParams(layoutParams);
            if (loadingFailedType == 1) {
                loadingFailedTextView.setText(R.string.no_netWork_error_str);
                loadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_net_error_icon, 0, 0);
            } else {
                loadingFailedTextView.setText(R.string.no_data_warning_str);
                loadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_error_icon, 0, 0);
            }
            // The tag stores the current type so the shared click listener can read it. A tag of 3
            // makes clicks do nothing; any other type hides the view and calls retryGetData().
            loadingFailedMainLayout.setTag(loadingFailedType);
            loadingFailedMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (Integer.parseInt(v.getTag().toString()) == 3) {
                        return;
                    }
                    ViewUtils.setViewVisibility(loadingFailedMainLayout, View.GONE);
                    retryGetData();
                }
            });
            return;
        }
        if (loadingFailedType == 1) {
            loadingFailedTextView.setText(R.string.no_netWork_error_str);
            loadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_net_error_icon, 0, 0);
        } else {
            loadingFailedTextView.setText(R.string.no_data_warning_str);
            loadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_error_icon, 0, 0);
        }
        loadingFailedMainLayout.setTag(loadingFailedType);
        ViewUtils.setViewVisibility(loadingFailedMainLayout, View.VISIBLE);

    }


    @Override
    public void hideLoadingFailedView() {
        if (loadingFailedMainLayout != null) {
            ViewUtils.setViewVisibility(loadingFailedMainLayout, View.GONE);
        }
    }

    /**
     * Every subscriber gets the same AuthorData instance. This handler flips its followed flag in
     * place and redraws the button only when that instance is this screen's own author data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowEBData eventBusData) {
        final AuthorData authorData = eventBusData.authorData;
        if (authorData == null || authorData != mAuthorData) {
            return;
        }
        // This flip is what makes the toast in onFollowResult and onFollowError read the pre-click
        // state. Unlike setAuthorData, this redraw does not check iscancel.
        authorData.setFollowed(!authorData.isFollowed());
        if (TextUtils.equals(authorData.getId(), UserHelper.getInstance().getUserId())) {
            ViewUtils.setViewVisibility(userFollowButton, View.INVISIBLE);
        } else {
            if (authorData.isFollowedEach()) {
                userFollowButton.setSelected(false);
                userFollowButton.setText(R.string.followed_each_str);
            } else if (authorData.isFollowed()) {
                userFollowButton.setSelected(false);
                userFollowButton.setText(R.string.followed_str);
            } else {
                userFollowButton.setSelected(true);
                userFollowButton.setText(R.string.follow_str);
            }
        }

    }

    public void updateLableNumber(boolean isLabelArticle, int number) {
    }


    /**
     * Plain holder pairing a type code with author or dynamics data. USER_DYNAMICS_CONTENT_TYPE is
     * the only type constant declared here.
     */
    public static class UserDetailsData {
        static final int USER_DYNAMICS_CONTENT_TYPE = 200;
        public int type;
        public AuthorData authorData;
        public DynamicsData dynamicsData;
    }

    private class UserInfoDetailsContentPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Weak references keyed by page position: filled in instantiateItem, removed in
         * destroyItem. The cache lets getDataFirst reach live fragments without holding them
         * longer than the FragmentManager does.
         */
        private SparseArray<WeakReference<BaseFragment>> fragments = new SparseArray<>();
        private ArrayList<UserDetailNavData> userDetailNavTitleDataArrayList;

        public UserInfoDetailsContentPagerAdapter(FragmentManager fm,
                                                  ArrayList<UserDetailNavData> userDetailNavTitleDataArrayList) {
            super(fm);
            this.userDetailNavTitleDataArrayList = userDetailNavTitleDataArrayList;
        }

        public void updateData(ArrayList<UserDetailNavData> homeNavTitleDataArrayList) {
            this.userDetailNavTitleDataArrayList = homeNavTitleDataArrayList;
            notifyDataSetChanged();
        }

        @Override
        public BaseFragment getItem(int position) {
            WeakReference<BaseFragment> baseFragmentWeakReference = fragments.get(position);
            BaseFragment getFragment = null;
            if (baseFragmentWeakReference != null) {
                getFragment = baseFragmentWeakReference.get();
            }
            if (getFragment != null) {
                return getFragment;
            }
            // Page types map as follows: "feed" gives RvCamperContentFragment with
            // rv_dynamics_state 1, "article" gives HomeInfoArticleFragment, and "faq" gives
            // QaFragment. Any other type, including null, gives HomeInfoRecommendFragment with its
            // follow option off. Every page gets from_page 1 and the nav item's query string.
            UserDetailNavData userDetailNavTitleData = userDetailNavTitleDataArrayList.get(position);
            String type = userDetailNavTitleData.getType();
            String query = userDetailNavTitleData.getQuery();
            BaseFragment item;
            Bundle bundle;
            if ("feed".equals(type)) {
                item = new RvCamperContentFragment();
                bundle = new Bundle();
                bundle.putInt("rv_dynamics_state", 1);
            } else if ("article".equals(type)) {
                item = new HomeInfoArticleFragment();
                bundle = new Bundle();
            } else if ("faq".equals(type)) {
                item = new QaFragment();
                bundle = new Bundle();
            } else {
                item = new HomeInfoRecommendFragment();
                bundle = new Bundle();
                bundle.putBoolean("home_info_show_follow", false);
            }

            bundle.putInt("home_info_from_page", 1);
            bundle.putString("home_info_query", query);
            item.setArguments(bundle);
            return item;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment that comes back may be one the FragmentManager restored rather than one
            // just built by getItem, so the cache is refreshed with whatever instance is actually
            // attached.
            BaseFragment baseFragment = (BaseFragment) super.instantiateItem(container, position);
            fragments.put(position, new WeakReference<>(baseFragment));
            return baseFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            UserDetailNavData userDetailNavTitleData = userDetailNavTitleDataArrayList.get(position);
            String name = userDetailNavTitleData.getTitle();
            String total = userDetailNavTitleData.getTotal();
            // The count part starts at name.length() + 1, which assumes the format places exactly
            // one character between name and total. For example, "Feed 12" gives numIndex 5, so
            // "12" at indices 5 to 6 gets the small size and the number typeface.
            String titleStr = StringUtils.format(mJointStr, name, total);
            SpannableString ss = new SpannableString(titleStr);
            int numIndex = name.length() + 1;
            int length = ss.length();
            ss.setSpan(new AbsoluteSizeSpan(mSmallTextSize), numIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(FontsUtils.getInstance().getNumTypefaceSpan(), numIndex, length, Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            return ss;
        }

        @Override
        public int getCount() {
            return userDetailNavTitleDataArrayList.size();
        }

        /**
         * Unlike getItem, this only reads the cache and never creates a fragment.
         */
        public BaseFragment getFragment(int position) {
            return fragments.get(position).get();
        }
    }


    /**
     * Callback contract for more, thumbs-up and follow clicks on a dynamics item; this activity
     * declares it but does not implement it.
     */
    public interface OnUserDetailsInfoItemClickListener {
        void onMoreClick(final DynamicsData dynamicsData);

        void onThumbsUpClick(final DynamicsData dynamicsData);

        void onFollowClick();
    }


    /**
     * The dynamics and circle list callbacks are empty too, so list results that reach the
     * activity are dropped.
     */
    @Override
    public void onGetDynamicsListResult(CommonResponse<DynamicsListData> baseRespond, boolean isRefresh) {

    }

    @Override
    public void onGetDynamicsListError(String message, boolean isRefresh) {

    }

    @Override
    public void onGetUserCircleDataSuccess(CommonResponse<DynamicsListData> baseRespond, boolean isRefresh) {

    }

    @Override
    public void onGetUserCircleDataFailed(String message, boolean isRefresh) {

    }
}
