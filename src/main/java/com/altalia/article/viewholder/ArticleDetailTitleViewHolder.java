/*
 * Binds one article's header into a list row: the title, the publish time with the read count, the
 * author's avatar, nickname, sex icon and travel label, a follow button, the web-rendered body,
 * and tappable tag chips. The constructor builds the web helper inside the bound container once,
 * so each later updateData only loads a URL into it. Rows are recycled, so updateData rewrites
 * every part and re-registers the click listeners on each call. The tag area is inflated from its
 * ViewStub on first use and rebuilt on every bind. Long-pressing a picture in the body opens a
 * one-item dialog whose choice asks for storage permission and saves the image on a worker thread.
 */
package com.altalia.article.viewholder;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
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
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.article.detail.ArticleDetailContentData;
import com.altalia.response.bean.AuthorData;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.CustomerDialog;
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

public class ArticleDetailTitleViewHolder extends BaseViewHolder<ArticleDetailContentData> {
	@BindView(R.id.article_title)
	CTextView articleTitle;            // 文章详情-帖子标题
	/**
	 * Format template that StringUtils.format fills with the read count as a string.
	 */
	@BindString(R.string.read_num_str)
	String mReadNumStr;
	/**
	 * Separator that StringUtils.join places between the publish time and the formatted read-count
	 * text.
	 */
	@BindString(R.string.ch_word_str)
	String mChWordStr;
	@BindView(R.id.user_head)
	ImageView userHead;                // 帖子-作者头像
	@BindView(R.id.user_nickname)
	CTextView userNickname;            // 帖子-作者昵称
	@BindView(R.id.rv_author_label)
	TextView mRvAuthorLabel;          // 作者旅行标签
	@BindView(R.id.push_time)
	CTextView pushTime;              // 帖子-发帖时间
	@BindView(R.id.btn_follow)
	Button btnFollow;                // 帖子-关注
	@BindView(R.id.article_webView_parent)
	FrameLayout mWebViewParentLayout;
	@BindView(R.id.home_info_article_title_labels_viewStub)
	ViewStub mLabelsViewStub;            // 标签父布局
	/**
	 * Text colour applied to every tag chip built in initLabels.
	 */
	@BindColor(R.color.yellow_color)
	int mYellowColor;
	/**
	 * Stays null until the first non-empty tag list inflates the ViewStub, and updateData uses
	 * that null as the "not inflated yet" flag, since a ViewStub can be inflated only once.
	 */
	private View mLabelsMainLayout;
	private LinearLayout mLabelsLayout;        // 标签子布局
	/**
	 * Zero means "not measured yet". Once measured it holds the width left for chips: the screen
	 * width minus two vertical margins minus the width of the tag title label.
	 */
	private int mLabelItemWidth;               // 标签宽度
	/**
	 * One debounced listener shared by every tag chip. It opens the camp search screen with the
	 * chip's text as the keyword and search_label_index 2, and does nothing when the activity
	 * manager has no current activity.
	 */
	private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
		@Override
		public void doClick(View v) {
			Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
			if (activity == null) {
				return;
			}
			Intent intent = new Intent(activity, RvCampSearchActivity.class);
			intent.putExtra("search_key_words", ((TextView) v).getText());
			intent.putExtra("search_label_index", 2);
			activity.startActivity(intent);
		}
	};
	/**
	 * Created once in the constructor and reused on every bind to load the article's content link.
	 */
	private InsideWebHelp mInsideWebHelp;
	private Activity activity;
	/**
	 * Receives follow-button clicks and may be null, in which case a click does nothing.
	 */
	OnDynamicsDetailsItemClickListener detailsItemClickListener;
	
	/**
	 * initWebViewSetting runs after super so that the web container is set up once per holder, not
	 * once per bind.
	 */
	public ArticleDetailTitleViewHolder(Activity activity, View itemView, OnDynamicsDetailsItemClickListener detailItemClickListener) {
		super(itemView);
		this.activity = activity;
		detailsItemClickListener = detailItemClickListener;
		initWebViewSetting();
	}
	
	/**
	 * The long-press callback passes the pressed picture's URL to showSavePhotoDialog.
	 */
	private void initWebViewSetting() {
		mInsideWebHelp = new InsideWebHelp();
		mInsideWebHelp.initWeb(activity, mWebViewParentLayout, new InsideWebHelp.OnLongCallBack() {
			@Override
			public void onPictureCallBack(String picture) {
				showSavePhotoDialog(picture);
			}
		});
	}
	
	@Override
	public void updateData(ArticleDetailContentData articleDetailContentData, int position) {
		// super.updateData runs even for null data, and only then does the null check return
		// early. A non-null item is assumed to carry a non-null articleDetailBean.
		super.updateData(articleDetailContentData, position);
		if (articleDetailContentData == null) {
			return;
		}
		ArticleDetailBean articleDetailBean = articleDetailContentData.articleDetailBean;
		articleTitle.setText(articleDetailBean.getTitle());
		// For example, read_num 120 fills the template with "120", and pushTime then shows the
		// publish time, the separator and that text joined in that order.
		String readNumText = StringUtils.format(mReadNumStr, String.valueOf(articleDetailBean.getRead_num()));
		pushTime.setText(StringUtils.join(articleDetailBean.getPublish_time(), mChWordStr, readNumText));
		// ---- set author info.
		final AuthorData authorData = articleDetailBean.getAuthor();
		// Without an author the author row is left as is and the follow button is hidden; web
		// content, tags and click listeners are still updated for this item.
		if (authorData == null) {
			ViewUtils.setViewVisibility(btnFollow, View.GONE);
		} else {
		// head url.
		RequestOptions mRequestOptions = new RequestOptions()
				.circleCrop()
				.placeholder(R.drawable.default_ic_user)
				.error(R.drawable.default_ic_user);
		// The avatar URL gets an OSS image-style suffix appended. The same default icon is shown
		// while loading and on error, and the result is cropped to a circle.
		ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"),
				userHead, mRequestOptions);
		// nick name & sex.
		userNickname.setText(authorData.getNickname());
		// sex
		userNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				authorData.isWomen() ? R.drawable.woman_icon : R.drawable.man_icon, 0);
		ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
		// Follow
		btnFollow.setTag(authorData);
		// The follow button is shown only when the viewer is not the author, the author's iscancel
		// is not 1, and the author is neither mutually followed nor already followed. In every
		// other case it is hidden.
		if (TextUtils.equals(UserHelper.getInstance().getUserId(), authorData.getId())) {  // current user is the author, no Follow.
			ViewUtils.setViewVisibility(btnFollow, View.GONE);
		} else if (authorData.getIscancel() == 1) {                                               // user cancel.
			ViewUtils.setViewVisibility(btnFollow, View.GONE);
		} else if (authorData.isFollowedEach()) {                                               // Follow each.
			ViewUtils.setViewVisibility(btnFollow, View.GONE);
		} else if (authorData.isFollowed()) {                                                   // has follow.
			ViewUtils.setViewVisibility(btnFollow, View.GONE);
		} else {
			ViewUtils.setViewVisibility(btnFollow, View.VISIBLE);
			btnFollow.setSelected(true);
			btnFollow.setText(R.string.follow_str);
		}
		}
		// content.
		final String content_link = articleDetailBean.getContent_link();
		// An empty or null link hides the web container. Otherwise the link is loaded again on
		// every bind.
		if (TextUtils.isEmpty(content_link)) {
			ViewUtils.setViewVisibility(mWebViewParentLayout, View.GONE);
		} else {
			ViewUtils.setViewVisibility(mWebViewParentLayout, View.VISIBLE);
			mInsideWebHelp.loadUrl(content_link);
		}
		// tag.
		String[] tags = articleDetailBean.getTags();
		if (ListUtils.isEmpty(tags)) {
			ViewUtils.setViewVisibility(mLabelsMainLayout, View.GONE);
		} else {
			if (mLabelsMainLayout == null) {
				// The ViewStub is inflated before its children can be found, and the two looked-up
				// layouts are kept for later binds.
				mLabelsViewStub.inflate();
				mLabelsMainLayout = itemView.findViewById(R.id.home_info_details_title_labels_layout);  // label main layout.
				mLabelsLayout = itemView.findViewById(R.id.home_info_details_title_labels_content_layout);
			}
			if (mLabelItemWidth == 0) {
				TextView labelTitleTextView = itemView.findViewById(R.id.home_info_details_label_title_textView);
				// measure(0, 0) uses UNSPECIFIED specs, so the label reports its natural width.
				// For example, a 1080 px screen with a 32 px margin and a 120 px title gives 1080
				// - 64 - 120 = 896 px for chips.
				labelTitleTextView.measure(0, 0);
				int labelTitleWidth = labelTitleTextView.getMeasuredWidth();
				mLabelItemWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true)
						- mCtx.getResources().getDimensionPixelOffset(R.dimen.vertical_margin) * 2 - labelTitleWidth;
			}
			ViewUtils.setViewVisibility(mLabelsMainLayout, View.VISIBLE);
			initLabels(tags, mLabelItemWidth);
		}
		// The listeners are set again on each bind so that they capture this item's author. An
		// avatar click does nothing when the author is null.
		userHead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (authorData != null) {
					new IntentUtils().jumpUserDetailsPage(v, authorData);
				}
			}
		});
		btnFollow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (detailsItemClickListener != null) {
					detailsItemClickListener.onFollowClick(authorData);
				}
			}
		});
	}
	
	/**
	 * init labels.
	 *
	 * @param labelArray article's tag array.
	 */
	private void initLabels(String[] labelArray, int itemRealWidth) {
		if (mLabelsLayout.getChildCount() > 0) {
			mLabelsLayout.removeAllViews();
		}
		TextView itemTextView;
		Resources resources = mCtx.getResources();
		LayoutInflater mInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int smallMargin = resources.getDimensionPixelOffset(R.dimen.standard_s_small_margin);
		// The first row's budget is the width minus one margin, and later rows restart from the
		// full itemRealWidth. With 896 and a margin of 16, the first row has 880: a 300 px chip
		// that is not the last leaves 880 - 16 - 300 = 564. A following 600 px chip does not fit,
		// so a new row starts at 896 and that chip leaves 896 - 16 - 600 = 280.
		int newItemRealWidth = itemRealWidth - smallMargin;
		int itemRealWidthTemporary = newItemRealWidth;
		// A single LayoutParams object is shared by all row layouts, and its bottom margin spaces
		// the rows apart.
		LinearLayout.LayoutParams mChildLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mChildLayoutParams.bottomMargin = smallMargin;
		LinearLayout mLabelItemParentLayout = new LinearLayout(mCtx);
		mLabelItemParentLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLabelItemParentLayout.setLayoutParams(mChildLayoutParams);
		mLabelsLayout.addView(mLabelItemParentLayout);
		for (int i = 0, length = labelArray.length; i < length; i++) {
			// Inflating against the row without attaching gives the chip
			// LinearLayout.LayoutParams, which makes the later casts valid.
			itemTextView = (TextView) mInflater.inflate(R.layout.labels_item, mLabelItemParentLayout, false);
			itemTextView.setText(labelArray[i]);
			itemTextView.setTextColor(mYellowColor);
			itemTextView.setBackgroundResource(R.drawable.light_yellow_round_12);
			itemTextView.setEnabled(true);
			itemTextView.setOnClickListener(myDebouncingOnClickListener);
			// The chip's natural width decides whether it goes on the current row or a new one.
			itemTextView.measure(0, 0);
			int itemWidth = itemTextView.getMeasuredWidth();
			// A chip at least as wide as the whole chip area goes into a newly added row by
			// itself, and the remaining budget is not changed.
			if (itemWidth >= itemRealWidth) {
				mLabelItemParentLayout = new LinearLayout(mCtx);
				mLabelItemParentLayout.setLayoutParams(mChildLayoutParams);
				mLabelItemParentLayout.setOrientation(LinearLayout.HORIZONTAL);
				mLabelsLayout.addView(mLabelItemParentLayout);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemTextView.getLayoutParams();
				layoutParams.rightMargin = smallMargin;
				itemTextView.setLayoutParams(layoutParams);
				mLabelItemParentLayout.addView(itemTextView);
			} else {
				// A chip that fits is added and its width is taken from the budget. The trailing
				// margin is taken too, except for the last tag.
				if (itemWidth < itemRealWidthTemporary) {
					if (i < length - 1) {
						itemRealWidthTemporary -= smallMargin;
					}
					itemRealWidthTemporary -= itemWidth;
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemTextView.getLayoutParams();
					layoutParams.rightMargin = smallMargin;
					itemTextView.setLayoutParams(layoutParams);
					mLabelItemParentLayout.addView(itemTextView);
				} else {
					// no room left in this row: start a new row and retry the same label
					mLabelItemParentLayout = new LinearLayout(mCtx);
					mLabelItemParentLayout.setLayoutParams(mChildLayoutParams);
					mLabelItemParentLayout.setOrientation(LinearLayout.HORIZONTAL);
					mLabelsLayout.addView(mLabelItemParentLayout);
					i--;
					itemRealWidthTemporary = itemRealWidth;
				}
			}
		}
	}
	
	/**
	 * Holds the dialog most recently built by showSavePhotoDialog, so its item click can dismiss
	 * it.
	 */
	private Dialog mDialog;
	
	/**
	 * show save photo Dialog.
	 *
	 * @param picturePath picture path.
	 */
	private void showSavePhotoDialog(final String picturePath) {
		// The dialog is attached to the manager's current activity rather than the field passed to
		// the constructor. Its single "save photo" entry is added to the adapter after the dialog
		// is built.
		final Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
		CommonIosDialogAdapter commonIosDialogAdapter = new CommonIosDialogAdapter(activity, new OnItemClickListener() {
			@Override
			public void onItemClick(View view, Object t, int position) {
				mDialog.dismiss();
				savePhoto(activity, picturePath);
			}
		});
		mDialog = new CustomerDialog.DialogBuilder().setActivity(activity).setAdapter(commonIosDialogAdapter).createIosDialog();
		CommonIosDialogAdapter.CommonIosDialogData commonIosDialogData = new CommonIosDialogAdapter.CommonIosDialogData();
		commonIosDialogData.name = activity.getString(R.string.save_photo_str);
		commonIosDialogAdapter.addData(commonIosDialogData);
	}
	
	private void savePhoto(final Activity activity, final String picturePath) {
		// Everything from the first '?' onward is dropped, so "a.jpg?x=1" becomes "a.jpg". A URL
		// with no '?' is kept whole.
		final String url = picturePath.split("\\?")[0];
		PermissionUtil.requestPermissions(activity, PermissionUtil.PERMISSIONS_STORAGE, new OnPermissionRequestResultListener() {
			@Override
			public void onPermissionRequestResult(boolean isGranted) {
				if (isGranted) {
					// Once permission is granted, the download and save run on a new thread, and a
					// success or failure toast reports the result. A refusal shows a centred toast
					// instead.
					new Thread(new Runnable() {
						@Override
						public void run() {
							FileUtils.savePhotoFromUrlToAlbum(activity, url, new OnSavePhotoListener() {
								@Override
								public void onSavePhotoResult(boolean isSuccess) {
									FToastUtils.makeStandardToast(isSuccess ? R.string.save_success_str : R.string.save_failed_str,
											isSuccess ? R.drawable.confirm_icon : R.drawable.warining_icon);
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
