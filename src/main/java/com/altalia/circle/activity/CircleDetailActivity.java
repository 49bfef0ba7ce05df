/*
 * Shows one circle's detail screen: initData takes the circle id from the launching intent and
 * asks the presenter for the detail. onGetCircleDetailResult then fills the collapsing header, the
 * admin area, the join button, the pinned posts and a pager of tabbed feeds built by the inner
 * adapter. The CircleData from that response is kept as the tag of the title bar's right view, and
 * the about, share, publish, join and join-status paths all read or update that one object.
 * Joining goes through JoinCircleManager; on success an EventBus event is posted, which this
 * screen's own subscriber also receives to flip the join button, and joinCircleType, set before
 * the call, decides whether a publish or admin-apply page opens next. A broadcast receiver
 * registered in initData and unregistered in onDestroy drives an upload banner for published
 * posts.
 */
package com.altalia.circle.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseFragment;
import com.altalia.circle.inter.CircleDetailInter;
import com.altalia.circle.presenter.CircleDetailPresenter;
import com.altalia.circle.receiver.PublishDynamicsReceiver;
import com.altalia.circle.service.PublishDynamicsService;
import com.altalia.db.helper.DynamicsDbHelper;
import com.altalia.eb.bean.JoinCircleEBData;
import com.altalia.glide.image.ImageLoader;
import com.altalia.glide.image.RoundedCornersTransformation;
import com.altalia.home.rv.camper.RvDynamicsDetailsActivity;
import com.altalia.home.rv.camper.RvLimoNewsFragment;
import com.altalia.listener.OnUploadListener;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.other.fragment.dialog.ConfirmColorDialog;
import com.altalia.other.manager.JoinCircleManager;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.LeaveCircleRequestBean;
import com.altalia.request.bean.PublishDynamicsRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.CircleDetail;
import com.altalia.response.bean.CircleTopData;
import com.altalia.response.bean.UserDetailNavData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.AnimationUtils;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleBrandDetailActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子详情
 */
public class CircleDetailActivity extends MVPBaseActivity<CircleDetailInter, CircleDetailPresenter>
		implements CircleDetailInter, AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
	
	/**
	 * Intent extra key under which initData reads the circle id as a String; that id is then used
	 * for the detail request, for joining and to filter join events.
	 */
	public static final String CIRCLE_ID_EXTRA = "circle_id_extra";
	
	/**
	 * Last detail response that carried data, set in onGetCircleDetailResult and read by the
	 * admin-apply path and by joinCircle for the title; stays null until such a response arrives.
	 */
	private CircleDetail mCircleDetail;
	
	private String mCircleId;
	@BindView(R.id.circle_detail_toolBar)
	Toolbar mToolBar;
	@BindDimen(R.dimen.standard_margin)
	int mStandardMargin;
	@BindDimen(R.dimen.standard_title_size)
	int mTitleHeight;
	@BindView(R.id.circle_detail_circle_logo_blur_imageView)
	ImageView mCircleLogoBlurImageView;
	@BindView(R.id.circle_detail_circle_logo_imageView)
	ImageView mCircleLogoImageView;
	@BindView(R.id.circle_detail_collapsingToolbarLayout)
	CollapsingToolbarLayout mCollapsingToolbarLayout;
	@BindColor(R.color.colorTransparent)
	int mColorTransparent;
	@BindColor(R.color.colorWhite)
	int mColorWhite;
	@BindColor(R.color.colorLightRed)
	int mColorLightRed;
	@BindDimen(R.dimen.circle_search_result_item_image_size)
	int mImageSize;
	@BindDimen(R.dimen.standard_x_big_margin)
	int mXBigMargin;
	@BindDimen(R.dimen.view_size_84)
	int viewSize84;
	@BindDimen(R.dimen.standard_xxx_big_margin)
	int viewSize32;
	@BindDimen(R.dimen.standard_s_micro_margin)
	int mMicroMargin;
	@BindView(R.id.circle_detail_appBarLayout)
	AppBarLayout mAppBarLayout;
	
	
	@BindView(R.id.circle_detail_circle_name_textView)
	TextView mCircleNameTextView;
	@BindView(R.id.circle_detail_user_avatar_imageView)
	ImageView mCircleUserAvatarImageView;
	@BindView(R.id.circle_detail_user_name_textView)
	TextView mCircleUserNameTextView;
	@BindView(R.id.circle_detail_user_identity_textView)
	TextView mCircleUserIdentityTextView;
	@BindView(R.id.circle_detail_join_status_textView)
	TextView mCircleJoinStatusView;
	@BindView(R.id.circle_detail_circle_goto_brand_details_textView)
	View mGotoBrandDetailsView;
	@BindView(R.id.circle_detail_top_msg_main_viewStub)
	ViewStub mCircleTopMsgMainViewStub;
	@BindView(R.id.circle_detail_top_main_layout)
	View mCircleTopMainLayout;
	/**
	 * Set only after the pinned-message ViewStub is inflated; while it is null,
	 * updateCircleToppingContent treats the stub as not yet inflated.
	 */
	private TextView mCircleTopMsgFirstTextView;
	private TextView mCircleTopMsgSecondTextView;
	private TextView mTitleTextView;
	@BindDimen(R.dimen.standard_ss_small_margin)
	int mVPadding;
	@BindView(R.id.title_layout_right_viewStub)
	ViewStub mTitleRightViewStub;
	@BindView(R.id.title_layout_right1_viewStub)
	ViewStub mTitleRight1ViewStub;
	/**
	 * Found after the right ViewStub is inflated in initView; its tag carries the current
	 * CircleData for the whole screen.
	 */
	private TextView mTitleRightView;
	private ImageView mTitleBackImage;
	private View mTitleMainLayout;
	private TextView mTitleRight1View;
	@BindView(R.id.common_slidingTabLayout)
	SlidingTabLayout mSlidingTabLayout;
	@BindView(R.id.circle_detail_viewPager)
	ViewPager mViewPager;
	@BindView(R.id.circle_detail_publish_circle_imageView)
	View mPublishCircleImageView;
	@BindString(R.string.topping_join_str)
	String mToppingJoinStr;
	@BindDimen(R.dimen.user_avatar_smaller_size)
	int mUserAvatarSize;
	@BindView(R.id.uploading_layout)
	View uploadingLayout;
	@BindView(R.id.upload_progress)
	ProgressBar uploadProgress;
	@BindView(R.id.upload_title_textView)
	TextView uploadTitleText;
	@BindView(R.id.progress_text)
	TextView progressText;
	// 是否正在显示上传
	private boolean isUploadArticle = false;
	
	private PublishDynamicsReceiver dynamicsReceiver;
	
	private ArrayList<RvLimoNewsFragment> mFragmentList = new ArrayList<>();
	
	/**
	 * Gate for the publish button animation: cleared when one starts and set back by
	 * mOnAnimationListener when it ends, so scroll events during an animation cannot start a
	 * second one.
	 */
	private boolean isAnimationEnd = true;
	private AnimationUtils.OnAnimationListener mOnAnimationListener = new AnimationUtils.OnAnimationListener() {
		@Override
		public void onAnimationEnd() {
			isAnimationEnd = true;
		}
	};
	
	/**
	 * Attached to every feed page the adapter builds; a positive dy hides the publish button, a
	 * negative dy shows it, and zero is ignored.
	 */
	private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (dy == 0) {
				return;
			}
			if (dy > 0) {
				makeAnimationOnPublishCircleImageView(false);
			} else if (dy < 0) {
				makeAnimationOnPublishCircleImageView(true);
			}
		}
	};
	
	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
		}
		
		@Override
		public void onPageSelected(int position) {
			// Selecting a tab asks that page to load its first data through getDataFirst.
			getDataFirst(position);
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
		
		}
	};
	
	/**
	 * Checked first in onClick to drop repeated clicks on the same view.
	 */
	private AntiShake mAntiShake = new AntiShake();
	
	/**
	 * Pager adapter over the nav list from the detail response; each page is a feed fragment for
	 * one entry's query. It keeps weak references to the pages currently attached, so the activity
	 * can reach a live page by position without holding it past its destruction.
	 */
	private class CircleDetailsContentPagerAdapter extends FragmentStatePagerAdapter {
		
		private ArrayList<UserDetailNavData> userDetailNavTitleDataArrayList;
		/**
		 * Maps position to live page; filled in instantiateItem and cleared in destroyItem, so it
		 * only holds pages the pager currently has.
		 */
		private SparseArray<WeakReference<BaseFragment>> fragments = new SparseArray<>();
		
		public CircleDetailsContentPagerAdapter(FragmentManager fm,
		                                        ArrayList<UserDetailNavData>
				                                   userDetailNavTitleDataArrayList) {
			super(fm);
			this.userDetailNavTitleDataArrayList = userDetailNavTitleDataArrayList;
		}
		
		/**
		 * Swaps the list and notifies; because getItemPosition returns POSITION_NONE, every
		 * existing page is dropped and rebuilt for the new list.
		 */
		public void updateData(ArrayList<UserDetailNavData> homeNavTitleDataArrayList) {
			this.userDetailNavTitleDataArrayList = homeNavTitleDataArrayList;
			notifyDataSetChanged();
		}
		
		@Override
		public BaseFragment getItem(int position) {
			// A still-referenced page is returned as is, so getDataFirst reaches the attached
			// fragment rather than a new copy.
			WeakReference<BaseFragment> weakReference = fragments.get(position);
			BaseFragment fragment = null;
			if (weakReference != null) {
				fragment = weakReference.get();
			}
			
			if (fragment != null) {
				return fragment;
			}
			
			String query = userDetailNavTitleDataArrayList.get(position).getQuery();
			RvLimoNewsFragment fragment1 = new RvLimoNewsFragment();
			fragment1.setOnScrollListener(mOnScrollListener);
			// Every newly built page is appended here, so index 0 is the first page ever created.
			// The upload-success handler refreshes the live cached page at position 0 instead.
			mFragmentList.add(fragment1);
			
			//传递查询数据
			Bundle bundle = new Bundle();
			bundle.putInt("home_info_from_page", 2);
			bundle.putString("home_info_query", query);
			fragment1.setArguments(bundle);
			
			return fragment1;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The super call returns a restored or newly built fragment; caching it here is what
			// makes it reachable through fragments afterwards.
			BaseFragment fragment = (BaseFragment) super.instantiateItem(container,
					position);
			fragments.put(position, new WeakReference<>(fragment));
			return fragment;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			fragments.remove(position);
			super.destroyItem(container, position, object);
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return userDetailNavTitleDataArrayList.get(position).getTitle();
		}
		
		@Override
		public int getCount() {
			return userDetailNavTitleDataArrayList.size();
		}
		
		/**
		 * Callers must only ask for positions currently attached, since fragments.get returns null
		 * for any other position.
		 */
		public BaseFragment getFragment(int pos) {
			return fragments.get(pos).get();
		}
		
		@Override
		public int getItemPosition(Object object) {
			// Makes the pager treat every page as gone on notifyDataSetChanged, so updateData
			// rebuilds all tabs.
			return POSITION_NONE;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both are called before super.onCreate, ahead of the base activity's own creation steps.
		disableFitsSystemWindows();
		enableEventBus();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected CircleDetailPresenter createPresenter() {
		return new CircleDetailPresenter();
	}
	
	@Override
	public void initData() {
		Intent intent = getIntent();
		// A missing extra leaves mCircleId null, and that null is still passed on to the
		// presenter.
		mCircleId = intent.getStringExtra(CIRCLE_ID_EXTRA);
		getCircleDetail();
		
		IntentFilter filter = new IntentFilter();
		// Upload progress for published posts arrives as broadcasts with this action; the receiver
		// forwards them to MyDynamicsUploadListener, and onDestroy unregisters it.
		filter.addAction("dynamics_upload_action");
		dynamicsReceiver = new PublishDynamicsReceiver(new MyDynamicsUploadListener());
		registerReceiver(dynamicsReceiver, filter);
		
	}
	
	@Override
	protected void retryGetData() {
		super.retryGetData();
		getCircleDetail();
	}
	
	private void getCircleDetail() {
		// With no network, failure view kind 1 is shown and no request is made; kind 2 is used for
		// empty or failed responses.
		if (NetWorkUtils.isNetworkAvailable(CircleDetailActivity.this, false)) {
			showLoadingView();
			mPresenter.getCircleDetail(mCircleId);
		} else {
			showLoadingFailedView(1);
		}
	}
	
	@Override
	public void initView() {
		setSupportActionBar(mToolBar);
		// The toolbar and logo are pushed below the status bar by hand through their top margins;
		// the logo also clears the title bar plus an extra margin.
		int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
		
		// 设置topMargin
		((ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams()).topMargin =
				statusBarHeight;
		((ViewGroup.MarginLayoutParams) mCircleLogoImageView.getLayoutParams()).topMargin =
				mTitleHeight + statusBarHeight + mXBigMargin;
		
		// Header image height is the returned screen size scaled by 114/207 with integer division,
		// e.g. 1080 * 114 / 207 = 594; the header layout adds the title bar height on top of that.
		// Multiplying first keeps the fraction from rounding to zero.
		int view350 = DeviceUtils.getScreenWidthAndHeight(this, true) * 114 / 207;
		mCircleTopMainLayout.getLayoutParams().height = mTitleHeight + view350;
		mCircleLogoBlurImageView.getLayoutParams().height = view350;
		
		// A transparent expanded title hides the collapsing toolbar's own title over the image,
		// leaving only the white collapsed title.
		mCollapsingToolbarLayout.setExpandedTitleColor(mColorTransparent);
		mCollapsingToolbarLayout.setCollapsedTitleTextColor(mColorWhite);
		
		mTitleMainLayout = findViewById(R.id.title_main_layout);
		mTitleBackImage = (ImageView) findViewById(R.id.title_layout_left_imageView);
		mTitleBackImage.setImageResource(R.drawable.back_black_arrow);
		
		mTitleTextView = (TextView) findViewById(R.id.title_layout_title_textView);
		ViewUtils.setViewVisibility(mTitleTextView, View.GONE);
		//show mTitleRightViewStub
		mTitleRightViewStub.inflate();
		//show imageView to right
		mTitleRight1ViewStub.inflate();
		
		// Both right stubs were inflated just above, and findViewById finds these views only after
		// that; a stub can be inflated once, and initView is the only place that does it.
		mTitleRightView = (TextView) findViewById(R.id.common_title_right_textView);
		mTitleRightView.setPadding(mVPadding, mVPadding, 0, mVPadding);
		mTitleRight1View = (TextView) findViewById(R.id.common_textView);
		mTitleRight1View.setPadding(mVPadding, mVPadding, mVPadding, mVPadding);
		
		mTitleBackImage.setOnClickListener(this);
		mTitleRightView.setOnClickListener(this);
		mTitleRight1View.setOnClickListener(this);
		mPublishCircleImageView.setOnClickListener(this);
		mCircleJoinStatusView.setOnClickListener(this);
		
		//设置标题栏右文本图片
		mTitleRightView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.about_white_bg, 0
				, 0, 0);
		//分享
		mTitleRight1View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.white_share_icon,
				0, 0, 0);
		// measure(0, 0) passes UNSPECIFIED specs, so the share view reports the width of its icon
		// and padding; that width is then fixed and the view placed to the left of the about view.
		mTitleRight1View.measure(0, 0);
		mTitleRight1View.getLayoutParams().width = mTitleRight1View.getMeasuredWidth();
		((RelativeLayout.LayoutParams) mTitleRight1View.getLayoutParams())
				.addRule(RelativeLayout.LEFT_OF
						, R.id.common_title_right_textView);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Registered only while resumed and removed in onPause, so header changes while the screen
		// is hidden do not touch the title bar.
		mAppBarLayout.addOnOffsetChangedListener(this);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mAppBarLayout.removeOnOffsetChangedListener(this);
	}
	
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// Fully collapsed when the scrolled distance reaches the total scroll range, e.g. offset
		// -600 with range 600; dark icons then sit on a white bar and the title shows. Any smaller
		// offset restores white icons on a clear bar and hides the title.
		if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
			mTitleBackImage.setImageResource(R.drawable.back_black_arrow);
			mTitleRightView.setCompoundDrawablesWithIntrinsicBounds(R.drawable
					.about_black_bg, 0, 0, 0);
			mTitleMainLayout.setBackgroundResource(R.drawable.white_bg);
			mTitleRight1View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.black_share_icon
					, 0, 0, 0);
			ViewUtils.setViewVisibility(mTitleTextView, View.VISIBLE);
		} else {
			mTitleBackImage.setImageResource(R.drawable.back_white_arrow);
			mTitleRight1View.setCompoundDrawablesWithIntrinsicBounds(R.drawable.white_share_icon
					, 0, 0, 0);
			mTitleRightView.setCompoundDrawablesWithIntrinsicBounds(R.drawable
					.about_white_bg, 0, 0, 0);
			mTitleMainLayout.setBackground(null);
			ViewUtils.setViewVisibility(mTitleTextView, View.GONE);
		}
	}
	
	
	@Override
	public void onGetCircleDetailResult(CommonResponse<CircleDetail> commonResponse) {
		// Loading and failure views are both cleared first, so a successful retry leaves no stale
		// failure view; missing data or a missing detail shows failure kind 2 and stops before any
		// view is filled.
		hideLoadingView();
		hideLoadingFailedView();
		mCircleDetail = commonResponse.getData();
		if (mCircleDetail == null) {
			showLoadingFailedView(2);
			return;
		}
		CircleData circleData = mCircleDetail.getDetail();
		if (circleData == null) {
			showLoadingFailedView(2);
			return;
		}
		// Only brand circles get the brand link; its tag holds the type id, which onClick reads
		// back as the brand id.
		if (circleData.isBrandCircle()) {
			ViewUtils.setViewVisibility(mGotoBrandDetailsView, View.VISIBLE);
			mGotoBrandDetailsView.setTag(circleData.getType_id());
			mGotoBrandDetailsView.setOnClickListener(this);
		}
		//请求成功后,更新圈子数据
		mTitleRightView.setTag(circleData);
		// The tag set just above becomes the screen's shared circle state: about, share and
		// publish read it, and updateCircleJoinStatusView writes its join flag. The nav list then
		// builds or refreshes the tabs.
		updateHomeNavTitle(mCircleDetail.getNav());
		String title = circleData.getTitle();
		mTitleTextView.setText(title);
		mCircleNameTextView.setText(title);
		ImageLoader.displayBlurImage(this, circleData.getPoster(), mCircleLogoBlurImageView
				, 20
				, 100);
		ImageLoader.displayImage(this, circleData.getLogo(), mCircleLogoImageView,
				RoundedCornersTransformation.CornerType.ALL, mImageSize,
				mImageSize);
		final AuthorData authorData = circleData.getAdmin();
		
		// With an admin, the name view is reset to plain text in case it was styled as the recruit
		// button, and both name and avatar open the admin's user page.
		if (authorData != null) {
			mCircleUserNameTextView.setText(authorData.getNickname());
			mCircleUserNameTextView.setBackground(null);
			mCircleUserNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
			mCircleUserNameTextView.setPadding(0, 0, 0, 0);
			
			ViewUtils.setViewVisibility(mCircleUserIdentityTextView, View.VISIBLE);
			ViewUtils.setViewVisibility(mCircleUserAvatarImageView, View.VISIBLE);
			ImageLoader.displayCircleImage(this, authorData.getAvatar(),
					mCircleUserAvatarImageView, mUserAvatarSize);
			mCircleUserNameTextView.setOnClickListener(new MyDebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					IntentUtils intentUtils = new IntentUtils();
					intentUtils.jumpUserDetailsPage(v, authorData);
				}
			});
			mCircleUserAvatarImageView.setOnClickListener(new MyDebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					IntentUtils intentUtils = new IntentUtils();
					intentUtils.jumpUserDetailsPage(v, authorData);
				}
			});
		} else {
			// 当没有圈主信息就显示招募圈主
			mCircleUserNameTextView.setBackgroundResource(R.drawable.light_red_color_round_2);
			
			mCircleUserNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R
					.drawable.recruitment_circle_leader_plus_icon, 0, 0, 0);
			mCircleUserNameTextView.setPadding(mMicroMargin, mMicroMargin, mMicroMargin,
					mMicroMargin);
			mCircleUserNameTextView.setText(R.string.recruitment_circle_leader_str);
			
			mCircleUserNameTextView.setOnClickListener(new MyDebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					// circleData is the same object held as the title tag, so a join made after
					// this response is seen here through updateCircleJoinStatusView. Not joined:
					// confirming the dialog joins with type 2, and the apply page opens after
					// success. Joined: the apply page opens at once.
					if (!circleData.isJoin()) {
						ConfirmColorDialog.getInstance(new ConfirmColorDialog.BundleBuilder()
								.content(R.string.apply_circle_admin_warning_content_str)
								.build())
								.setConfirmListener(new ConfirmColorDialog
										.SimpleConfirmListener() {
									@Override
									public void onConfirm() {
										super.onConfirm();
										joinCircleType = 2;
										joinCircle();
									}
								}).showDialog(
								getSupportFragmentManager(), "ConfirmColorDialog");
					} else {
						if (mCircleDetail != null && mCircleDetail.getDetail() != null) {
							IntentUtils intentUtils = new IntentUtils();
							intentUtils.jumpByNavigationData(mCircleDetail.getDetail()
									.getApply_url());
						}
					}
				}
			});
			ViewUtils.setViewVisibility(mCircleUserIdentityTextView, View.GONE);
			ViewUtils.setViewVisibility(mCircleUserAvatarImageView, View.GONE);
		}
		
		// Join state from the response is written back to the shared tag and shown on the button.
		updateCircleJoinStatusView(circleData.isJoin());
		// 圈子置顶内容区域
		updateCircleToppingContent(mCircleDetail);
	}
	
	/**
	 * Joins on this screen go through JoinCircleManager in joinCircle, so these presenter
	 * callbacks take no action.
	 */
	@Override
	public void onJoinCircleResult(CommonResponse commonResponse, final
	LeaveCircleRequestBean leaveCircleRequestBean) {
	}
	
	@Override
	public void onJoinCircleFailed(String msg) {
	
	}
	
	@Override
	public void onGetCircleDetailFailed(String msg) {
		hideLoadingView();
		showLoadingFailedView(2);
	}
	
	/**
	 * 更新加入圈子状态View
	 *
	 * @param isJoin 是否加入
	 */
	private void updateCircleJoinStatusView(boolean isJoin) {
		// Before the first successful response the tag is null and only the button changes.
		CircleData CircleData = (CircleData) mTitleRightView.getTag();
		if (CircleData != null) {
			// 更新状态
			CircleData.setIs_join(isJoin ? 1 : 0);
		}
		
		ViewUtils.setViewVisibility(mCircleJoinStatusView, View.VISIBLE);
		// A joined circle disables the button so it cannot send another join; not joined
		// re-enables it.
		if (isJoin) {
			ViewUtils.setEnabled(mCircleJoinStatusView, false);
			mCircleJoinStatusView.setText(R.string.joined_str);
		} else {
			ViewUtils.setEnabled(mCircleJoinStatusView, true);
			mCircleJoinStatusView.setText(R.string.join_now_str);
		}
	}
	
	/**
	 * Shows up to two pinned posts and then shrinks the header according to how many are visible.
	 * Each line formats the topping template with the post's content, colors its first three
	 * characters and opens the post on click. The formatted text must be at least three characters
	 * long for the span.
	 */
	private void updateCircleToppingContent(CircleDetail CircleDetail) {
		ArrayList<CircleTopData> circle_top_list = CircleDetail.getTop_list();
		
		int heightSubtract = 0;
		if (!ListUtils.isEmpty(circle_top_list)) {
			int size = circle_top_list.size();
			CircleTopData CircleTopData = circle_top_list.get(0);
			
			// Exactly one item fills only the first line; two or more use the first two items and
			// ignore the rest.
			if (size == 1) {
				// 没有显示第二条
				if (CircleTopData != null) {
					if (mCircleTopMsgFirstTextView == null) {
						mCircleTopMsgMainViewStub.inflate();
						mCircleTopMsgFirstTextView = (TextView) findViewById(R.id
								.circle_detail_top_msg_first_textView);
					}
					ViewUtils.setViewVisibility(mCircleTopMsgFirstTextView, View.VISIBLE);
					String content = StringUtils.format(mToppingJoinStr, CircleTopData
							.getContent());
					SpannableString spannableString = new
							SpannableString(content);
					// The span covers characters 0 to 3 of the formatted text, so the template's
					// first three characters are drawn in light red.
					spannableString.setSpan(new
							ForegroundColorSpan(mColorLightRed), 0, 3, Spanned
							.SPAN_EXCLUSIVE_EXCLUSIVE);
					mCircleTopMsgFirstTextView.setText(spannableString);
					
					mCircleTopMsgFirstTextView.setOnClickListener(new
							MyDebouncingOnClickListener() {
								@Override
								public void doClick(View v) {
									// 跳到文章页面
									Intent intent = new Intent(CircleDetailActivity.this,
											RvDynamicsDetailsActivity.class);
									intent.putExtra("dynamics_id",
											CircleTopData.getId());
									startActivity(intent);
								}
							});
				}
			} else {
				CircleTopData CircleTopSecondData = circle_top_list.get(1);
				// The stub is inflated when either of the two items is present, with the first
				// line's field as the check for an earlier inflate.
				if (CircleTopData != null || CircleTopSecondData != null) {
					if (mCircleTopMsgFirstTextView == null) {
						mCircleTopMsgMainViewStub.inflate();
						
					}
					if (CircleTopData != null) {
						mCircleTopMsgFirstTextView = (TextView) findViewById(R.id
								.circle_detail_top_msg_first_textView);
						ViewUtils.setViewVisibility(mCircleTopMsgFirstTextView, View.VISIBLE);
						String content = StringUtils.format(mToppingJoinStr, CircleTopData
								.getContent());
						SpannableString spannableString = new SpannableString(content);
						spannableString.setSpan(new ForegroundColorSpan(mColorLightRed), 0, 3,
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						mCircleTopMsgFirstTextView.setText(spannableString);
						mCircleTopMsgFirstTextView.setOnClickListener(new
								MyDebouncingOnClickListener() {
									@Override
									public void doClick(View v) {
										// 跳到文章页面
										Intent intent = new Intent(CircleDetailActivity.this,
												RvDynamicsDetailsActivity.class);
										intent.putExtra("dynamics_id",
												CircleTopData.getId());
										startActivity(intent);
									}
								});
					}
					if (CircleTopSecondData != null) {
						mCircleTopMsgSecondTextView = (TextView) findViewById(R.id
								.circle_detail_top_msg_second_textView);
						ViewUtils.setViewVisibility(mCircleTopMsgSecondTextView, View.VISIBLE);
						String content = StringUtils.format(mToppingJoinStr,
								CircleTopSecondData
										.getContent());
						SpannableString spannableString = new SpannableString(content);
						spannableString.setSpan(new ForegroundColorSpan(mColorLightRed), 0, 3,
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						mCircleTopMsgSecondTextView.setText(spannableString);
						mCircleTopMsgSecondTextView.setOnClickListener(new
								MyDebouncingOnClickListener() {
									@Override
									public void doClick(View v) {
										// 跳到文章页面
										Intent intent = new Intent(CircleDetailActivity.this,
												RvDynamicsDetailsActivity.class);
										intent.putExtra("dynamics_id",
												CircleTopSecondData.getId());
										startActivity(intent);
									}
								});
					}
				}
			}
		}
		// Header shrink: no line visible subtracts three quarters of the title height, both
		// visible subtract nothing, one visible subtracts a quarter; with a 48 px title that is
		// 36, 0 or 12. The amount is taken off the header's current height.
		if (!ViewUtils.isViewVisibility(mCircleTopMsgFirstTextView) && !ViewUtils.isViewVisibility
				(mCircleTopMsgSecondTextView)) {
			heightSubtract = mTitleHeight * 3 / 4;
		} else if (ViewUtils.isViewVisibility(mCircleTopMsgFirstTextView) && ViewUtils.isViewVisibility
				(mCircleTopMsgSecondTextView)) {
		
		} else {
			heightSubtract = mTitleHeight / 4;
		}
		mCircleTopMainLayout.getLayoutParams().height -= heightSubtract;
	}
	
	/**
	 * Runs on the main thread, so it can touch views directly; the event this screen posts after
	 * its own join success lands here too.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onJoinCircleStatus(JoinCircleEBData joinCircleEBData) {
		// Other screens post this event as well, so it is applied only for this circle.
		if (TextUtils.equals(mCircleId, joinCircleEBData.circleId)) {
			updateCircleJoinStatusView(joinCircleEBData.isJoin);
		}
	}
	
	/**
	 * 播放发文章按钮动画,上滑就隐藏,下滑就显示
	 *
	 * @param isDown true 表示向下滑
	 */
	private void makeAnimationOnPublishCircleImageView(boolean isDown) {
		// While an animation runs, further scroll events are dropped; a request matching the
		// current state, such as showing an already visible button or hiding a hidden one, also
		// returns without animating.
		if (isAnimationEnd) {
			if (isDown) {
				if (ViewUtils.isViewVisibility(mPublishCircleImageView)) {
					return;
				}
			} else {
				if (!ViewUtils.isViewVisibility(mPublishCircleImageView)) {
					return;
				}
			}
			isAnimationEnd = false;
			AnimationUtils.makeAnimationY(mPublishCircleImageView, isDown, true,
					mOnAnimationListener);
			
		}
	}
	
	/**
	 * The first call builds the adapter, the tab titles and the page listener; later calls only
	 * swap the data in the existing adapter.
	 */
	private void updateHomeNavTitle(ArrayList<UserDetailNavData>
			                                homeNavTitleDataArrayList) {
		//如果首页导航标题为空,则需要对其进行初始化
		CircleDetailsContentPagerAdapter pagerAdapter = (CircleDetailsContentPagerAdapter)
				mViewPager.getAdapter();
		if (pagerAdapter == null) {
			pagerAdapter = new CircleDetailsContentPagerAdapter(getSupportFragmentManager(),
					homeNavTitleDataArrayList);
			//obtain title string array
			int size = homeNavTitleDataArrayList.size();
			String[] titles = new String[size];
			for (int i = 0; i < size; i++) {
				titles[i] = homeNavTitleDataArrayList.get(i).getTitle();
			}
			mViewPager.setAdapter(pagerAdapter);
			// Keeps up to three pages on each side of the current one attached, so their fragments
			// stay in the adapter's cache.
			mViewPager.setOffscreenPageLimit(3);
			mSlidingTabLayout.setViewPager(mViewPager, titles);
			// Added after setAdapter; onDestroy removes it.
			mViewPager.addOnPageChangeListener(mOnPageChangeListener);
		} else {
			pagerAdapter.updateData(homeNavTitleDataArrayList);
		}
	}
	
	/**
	 * 取第一个position的数据
	 *
	 * @param position
	 */
	private void getDataFirst(int position) {
		// getItem returns the cached page when it is attached; otherwise it builds a new fragment,
		// also appended to mFragmentList, and that fragment gets the call.
		BaseFragment fragment = ((CircleDetailsContentPagerAdapter) (mViewPager.getAdapter()))
				.getItem(position);
		if (fragment == null) {
			return;
		}
		fragment.getDataFirst();
	}
	
	@Override
	public void onClick(View v) {
		
		// A repeated click on the same view, as AntiShake judges it, is ignored before the switch.
		if (mAntiShake.check(v)) {
			return;
		}
		switch (v.getId()) {
			case R.id.title_layout_left_imageView:
				onBackPressed();
				break;
			case R.id.common_title_right_textView:
				// 圈子关于
				Intent aboutIntent = new Intent(this, CircleAboutActivity.class);
				
				// Passes the shared CircleData tag, which is null until the detail has loaded.
				aboutIntent.putExtra("circle_detail_data_extra",
						(Serializable) mTitleRightView.getTag());
				startActivity(aboutIntent);
				break;
			case R.id.common_textView:
				CircleData circleData = (CircleData) mTitleRightView.getTag();
				// Share needs the loaded circle; before the first response nothing happens.
				if (circleData == null) {
					return;
				}
				// 分享部分
				ShareHelper shareHelper = new ShareHelper();
				ShareHelper.ShareData shareData = new ShareHelper
						.ShareData();
				shareData.setType(2);
				shareData.setShareContentData(circleData.getShare());
				shareHelper.showShareDialog(this, shareData, true, true,
						false, true, false, false, false, false, false);
				
				break;
			case R.id.circle_detail_join_status_textView:
				// Stops here whenever canShowLoginPage returns true, before any join starts.
				if (canShowLoginPage()) {
					return;
				}
				// 加入圈子
				joinCircleType = 0;
				// Type 0 means a successful join only updates state, with no follow-up page.
				joinCircle();
				break;
			case R.id.circle_detail_publish_circle_imageView:
				if (canShowLoginPage()) {
					return;
				}
				CircleData circle = (CircleData) mTitleRightView.getTag();
				if (circle == null) {
					return;
				}
				// Joined users go straight to publishing; others confirm a dialog that joins with
				// type 1, and publishing opens after the join succeeds.
				if (circle.isJoin()) {
					IntentUtils.publishCircle(this, true, null, circle);
				} else {
					ConfirmColorDialog.getInstance(new ConfirmColorDialog.BundleBuilder()
							.content(R.string.not_joined_circle_warning_content_str)
							.build())
							.setConfirmListener(new ConfirmColorDialog.SimpleConfirmListener() {
								@Override
								public void onConfirm() {
									super.onConfirm();
									joinCircleType = 1;
									joinCircle();
								}
							}).showDialog(getSupportFragmentManager(), "ConfirmColorDialog");
				}
				
				break;
			case R.id.circle_detail_circle_goto_brand_details_textView:
				// 跳转车系指品牌详细页面,直接跳转品牌详情页面
				Intent vehicleBrandDetailIntent = new Intent(this, VehicleBrandDetailActivity
						.class);
				// Reads back the type id set as the tag in onGetCircleDetailResult; the cast needs
				// it to be a String.
				vehicleBrandDetailIntent.putExtra("brand_id", (String) v.getTag
						());
				startActivity(vehicleBrandDetailIntent);
				break;
			default:
				break;
		}
	}
	
	// 标注当前用户操作加入圈子的方式: 0 加入圈子, 1 发文, 2 申请圈主
	private int joinCircleType = 0;
	
	/**
	 * 加入圈子
	 * 1.判断网络是否可用
	 * 2.发送加入圈子公共请求.
	 */
	private void joinCircle() {
		// Without network the join is abandoned before any callback runs, so the loading view is
		// never shown.
		if (!NetWorkUtils.isNetworkAvailable(CircleDetailActivity.this, true)) {
			return;
		}
		// Only id and title are sent; the title is copied only when the detail has loaded.
		CircleData circleData = new CircleData();
		circleData.setId(mCircleId);
		//传递标题
		if (mCircleDetail != null && mCircleDetail.getDetail() != null) {
			circleData.setTitle(mCircleDetail.getDetail().getTitle());
		}
		
		JoinCircleManager.getInstance().joinCircle(circleData, new JoinCircleManager
				.JoinCircleCallBack() {
			@Override
			public void onBefore() {
				showLoadingView();
			}
			
			@Override
			public void onSuccess(CircleData circleData) {
				// 返回成功后,更新页面UI
				hideLoadingView();
				// The event carries this circle's id, so onJoinCircleStatus here, and any other
				// subscriber for the same circle, marks it joined.
				JoinCircleEBData joinCircleEBData = new JoinCircleEBData();
				joinCircleEBData.isJoin = true;
				joinCircleEBData.circleId = mCircleId;
				EventBus.getDefault().post(joinCircleEBData);
				// joinCircleType, set just before joinCircle, picks the follow-up: 2 opens the
				// admin apply page, 1 opens publishing, and 0 does nothing more.
				if (joinCircleType == 2) {
					if (mCircleDetail != null && mCircleDetail.getDetail() != null) {
						IntentUtils intentUtils = new IntentUtils();
						intentUtils.jumpByNavigationData(mCircleDetail.getDetail()
								.getApply_url());
					}
				} else if (joinCircleType == 1) {
					// 发文
					CircleData circle = (CircleData) mTitleRightView.getTag();
					if (circle == null) {
						return;
					}
					IntentUtils.publishCircle(CircleDetailActivity.this, true, null, circle);
				}
			}
			
			@Override
			public void onError(String errorHint) {
				// On error only the loading view is hidden; the join button keeps its old state.
				hideLoadingView();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Listener, manager and receiver are released here; the receiver is unregistered only when
		// initData registered it.
		mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
		JoinCircleManager.getInstance().onDestory();
		if (dynamicsReceiver != null) {
			unregisterReceiver(dynamicsReceiver);
		}
	}
	
	/**
	 * Banner states for a post upload: uploading shows progress, success removes the draft and
	 * hides the banner, and failure keeps the draft and turns the banner into retry and close
	 * controls.
	 */
	private class MyDynamicsUploadListener implements OnUploadListener<PublishDynamicsRequestBean> {
		
		@Override
		public void onUploading(PublishDynamicsRequestBean dynamicsRequestBean, int
				progress) {
			isUploadArticle = true;
			ViewUtils.setViewVisibility(uploadingLayout, View.VISIBLE);
			ViewUtils.setViewVisibility(uploadProgress, View.VISIBLE);
			uploadProgress.setProgress(progress);
			// Progress is shown as the raw value with a percent sign, e.g. 45 becomes "45 %".
			progressText.setText(progress + " %");
			uploadingLayout.setBackgroundColor(getResources().getColor(R.color
					.upload_article_bg_color));
			uploadTitleText.setText(R.string.dynamics_uploading);
			uploadTitleText.setTextColor(getResources().getColor(R.color.theme_black_color));
		}
		
		@Override
		public void onUploadSuccess(PublishDynamicsRequestBean dynamicsRequestBean, int
				progress) {
			// The uploaded post's draft is removed from the local database; a failed upload saves
			// it there instead.
			DynamicsDbHelper.deleteDraftFromData(FangApp.getInstance(), dynamicsRequestBean);
			//上传成功,进行相应的更新, 对第一个fragment进行刷新
			FToastUtils.toastCenter(R.string.dynamics_upload_success);
			uploadProgress.setProgress(progress);
			progressText.setText(progress + " %");
			ViewUtils.setViewVisibility(uploadProgress, View.VISIBLE);
			ViewUtils.setViewVisibility(uploadingLayout, View.GONE);
			isUploadArticle = false;
			CircleDetailsContentPagerAdapter pagerAdapter = (CircleDetailsContentPagerAdapter)
					mViewPager.getAdapter();
			// Looks up the live page at position 0 through the weak cache; no adapter, no cached
			// page or an already collected one skips the refresh.
			WeakReference<BaseFragment> firstPage = pagerAdapter == null ? null
					: pagerAdapter.fragments.get(0);
			BaseFragment firstFragment = firstPage == null ? null : firstPage.get();
			if (firstFragment instanceof RvLimoNewsFragment) {
				((RvLimoNewsFragment) firstFragment).refreshListData();
			}
		}
		
		@Override
		public void onUploadFailed(final PublishDynamicsRequestBean
				                         dynamicsRequestBean, int progress) {
			DynamicsDbHelper.saveDynamicsDbData(FangApp.getInstance(), dynamicsRequestBean);
			isUploadArticle = true;
			// Progress resets to 0, and the percent label becomes the close control's text.
			uploadProgress.setProgress(0);
			progressText.setText(R.string.close_str);
			uploadingLayout.setBackgroundColor(getResources().getColor(R.color
					.pink_color));
			uploadTitleText.setText(R.string.dynamics_upload_failed);
			uploadTitleText.setTextColor(getResources().getColor(R.color.pink_color_dark));
			// The retry listener is replaced on each failure, so it resends the latest failed
			// request. The close listener is attached only once.
			uploadTitleText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Retry restarts PublishDynamicsService with the failed request under the
					// dynamics extra.
					final Intent intent = new Intent(mContext, PublishDynamicsService.class);
					intent.putExtra("dynamics", dynamicsRequestBean);
					IntentUtils.startService(mContext, intent);
				}
			});
			if (!progressText.hasOnClickListeners()) {
				progressText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Close only hides the banner; the draft saved above stays in the
						// database.
						isUploadArticle = false;
						ViewUtils.setViewVisibility(uploadingLayout, View.GONE);
					}
				});
			}
		}
	}
	
	@Override
	public int getLayoutContentId() {
		// Layout holding the header, pager and upload banner views bound above.
		return R.layout.activity_circle_detail;
	}
}
