/*
 * Shows a paged home feed for one query as a vertical list of feed posts, articles, other typed
 * entries and an optional recommendation header row. On start it draws the JSON list cached under
 * the alias, if any, and then asks the presenter for the current page. The presenter answers
 * through the HomeInfoInter callbacks, which wrap each DynamicsNewData in a CommonInfoData. Those
 * wrappers go into an RvDynamicsAdapter, wrapped in an LRecyclerViewAdapter, that picks a layout
 * and view holder per row. The inherited mCurrentPageNum is reset to 1 on a non-empty refresh and
 * advanced after every non-empty page, and only page 1 is written back to the cache. EventBus
 * events for thumbs-up, comments and login changes update the matching rows in place, so the same
 * change can reach other screens.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.db.helper.HomeCacheDbHelper;
import com.altalia.eb.bean.CommentEBData;
import com.altalia.eb.bean.DelDynamicsEBData;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.HomeInfoInter;
import com.altalia.mvp.presenter.HomeInfoPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.request.bean.HomeInfoRequestBean;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.DynamicsNewListData;
import com.altalia.response.bean.RecommendTopData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.AdSimpleViewHolder;
import com.altalia.viewholder.CommonArticleInfoViewHolder;
import com.altalia.viewholder.CommonBannerViewHolder;
import com.altalia.viewholder.CommonCampInfoViewHolder;
import com.altalia.viewholder.CommonContentImageViewHolder;
import com.altalia.viewholder.CommonHeaderViewHolder;
import com.altalia.viewholder.CommonHotCircleViewHolder;
import com.altalia.viewholder.CommonImagesLeftInfoViewHolder;
import com.altalia.viewholder.CommonImagesRightInfoViewHolder;
import com.altalia.viewholder.CommonInfoViewHolder;
import com.altalia.viewholder.CommonOnlyImagesInfoViewHolder;
import com.altalia.viewholder.CommonOnlyVideoInfoViewHolder;
import com.altalia.viewholder.CommonVideoImagesInfoViewHolder;
import com.altalia.viewholder.HomeInfoRecommendRepostViewHolder;
import com.altalia.viewholder.HomeInfoRecommendTopicViewHolder;
import com.altalia.viewholder.NavtabViewHolder;
import com.altalia.viewholder.NewCarRecommendViewHolder;
import com.altalia.viewholder.NewCommonOnlyVideoInfoViewHolder;
import com.altalia.viewholder.QuickAccessViewHolder;
import com.altalia.viewholder.RecommendViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * Serves as both the list screen and the HomeInfoInter view, so every presenter result for list
 * pages, thumbs-up, follow and delete requests comes back through the methods below.
 */
public final class HomeInfoNewRvCircleFragment extends BaseListFragment<HomeInfoInter, HomeInfoPresenter>
	implements HomeInfoInter{
    /**
     * Query string from the "home_info_query" argument, sent unchanged with every page request.
     */
    private String mQuery;
	/**
	 * Cache key from the "home_info_alias" argument; every HomeCacheDbHelper lookup and write for
	 * the list uses it.
	 */
	private String alias;
	/**
	 * Defaults to true; when false, each feed row built in onGetDynamicsListResult is marked not
	 * to show a follow control.
	 */
	private boolean isShowFollow;

	/**
	 * Origin marker passed with each request, stamped on each row wrapper and handed to most view
	 * holders.
	 */
	private int mFromPage = 0;
	
	/**
	 * Set once a non-empty network page or recommendation header has arrived; after that,
	 * initCacheData no longer replaces the adapter contents with cached rows.
	 */
	private boolean isLoadDataSuccess;
	/**
	 * True while cached rows are on screen, so the next non-empty page replaces them instead of
	 * being appended; cleared after that replacement.
	 */
	private boolean isLoadedCache;
	/**
	 * Last recommendation header row, kept so a refresh or the first page after the cache can put
	 * it back at index 0.
	 */
	private CommonInfoData recommendTopData;
    /**
     * Created on first need when a refresh brings a message; the message-0 timer on it is
     * restarted for each such refresh.
     */
    private MyHandler myHandler;

	/**
	 * Shared click handler given to the adapter, which passes it on to the holders that take a
	 * listener.
	 */
	private OnDynamicsItemClickListener onDynamicsItemClickListener = new OnDynamicsItemClickListener<CommonInfoData>() {

		@Override
		public void onFollowClick(CommonInfoData dynamicsData) {
			// Login gate: when the current activity reports it can show the login page, nothing is
			// followed. The current activity must be a BaseActivity for this cast.
			if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage())
				return;
			followUser(dynamicsData);
		}

		@Override
		public void onThumbsUpClick(CommonInfoData dynamicsData) {
			// Fills in the target id and its current liked state; onThumbsUpResult later reads
			// isFollowed as "was liked", so true leads to a decrease.
			ThumbsUpData thumbsUpData = new ThumbsUpData();
			if (dynamicsData.dynamicsData != null) {
                if (dynamicsData.dynamicsNewData != null) {
                    // With both wrappers present, the inner feed's numeric type decides: for types
                    // 3 to 7 the outer item's id and state are used, for any other type the inner
                    // feed's. Example: type "4" takes the id from dynamicsNewData. The type string
                    // must parse as an int.
                    final int type = Integer.parseInt(dynamicsData.dynamicsData.getType());
                    if (type == 3 || type == 4
                            || type == 5 || type == 6
                            || type == 7) {// 转载作点赞
                        thumbsUpData.id = dynamicsData.dynamicsNewData.getId();
                        thumbsUpData.isFollowed = dynamicsData.dynamicsNewData.isFollowed();
                        thumbsUpData.isFeed = true;
                    } else {
                        thumbsUpData.id = dynamicsData.dynamicsData.getId();
                        thumbsUpData.isFeed = true;
                        thumbsUpData.isFollowed = dynamicsData.dynamicsData.isFollowed();
                    }
                } else {
                    thumbsUpData.id = dynamicsData.dynamicsData.getId();
                    thumbsUpData.isFeed = true;
                    thumbsUpData.isFollowed = dynamicsData.dynamicsData.isFollowed();
                }
            } else if (dynamicsData.dynamicsNewData != null) {
                if (dynamicsData.dynamicsNewData.getFeed() != null) {
                    final int type = Integer.parseInt(dynamicsData.dynamicsNewData.getFeed().getType());
                    if (type == 3 || type == 4
                            || type == 5 || type == 6
                            || type == 7) {// 转载作点赞
                        thumbsUpData.id = dynamicsData.dynamicsNewData.getId();
                        thumbsUpData.isFollowed = dynamicsData.dynamicsNewData.isFollowed();
                        thumbsUpData.isFeed = true;
                    }
                } else {
                    // No embedded feed: the outer id is the target, and isFeed keeps its default
                    // here.
                    thumbsUpData.id = dynamicsData.dynamicsNewData.getId();
                    if (dynamicsData.dynamicsData != null) {
                        thumbsUpData.isFollowed = dynamicsData.dynamicsNewData.getFeed().isFollowed();
                    }else {
                        thumbsUpData.isFollowed = dynamicsData.dynamicsNewData.isFollowed();
                    }
                }
            } else if (dynamicsData.articleDetailBean != null){
				// Article ids are numeric and turned into strings so the EventBus handlers can
				// compare them with TextUtils.equals like the other ids.
				thumbsUpData.id = String.valueOf(dynamicsData.articleDetailBean.getId());
				thumbsUpData.isArticle = true;
                thumbsUpData.isFollowed = dynamicsData.articleDetailBean.isFollowed();
			}
			// Login and network checks happen inside thumbsUp, so a request may still not be sent.
			thumbsUp(thumbsUpData);
		}

		@Override
		public void joinCircle(String id, String apply_url, CircleData circleData) {
		}

		@Override
		public void onItemClick(final CommonInfoData dynamicsData, final int position) {
			// The inner adapter is taken at click time so the result callback can remove the row
			// later.
			final RvDynamicsAdapter innerAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
			ArticleDetailBean articleDetailBean = dynamicsData.articleDetailBean;
			Intent intent = new Intent(getActivitySafely(), ArticleDetailActivity.class);
			// Expects the clicked item to carry an article; its numeric id is passed as a string
			// extra.
			intent.putExtra("dynamics_id", String.valueOf(articleDetailBean.getId()));
			// RxActivityResult starts the detail screen and gives its result back to this fragment
			// through the consumer.
			RxActivityResult.on(HomeInfoNewRvCircleFragment.this)//
					.startIntent(intent)//
					.subscribe(new Consumer<Result<HomeInfoNewRvCircleFragment>>() {

						@Override
						public void accept(Result<HomeInfoNewRvCircleFragment> myFragmentResult) throws Exception {
							// A result whose "article_is_delete" extra is true removes the row at
							// the position given when the item was clicked; any other result
							// leaves the list as it is.
							if (myFragmentResult != null && myFragmentResult.data() != null) {
								boolean articleIsDelete = myFragmentResult.data()
										.getBooleanExtra("article_is_delete", false);
								if (articleIsDelete) {
									innerAdapter.removeData(position);
									innerAdapter.notifyItemRemoved(position);
								}
							}
						}
					});
		}

		@Override
		public void onMoreClick(CommonInfoData dynamicsData) {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Enabled before super.onCreate, so the flag is already set when the base class's onCreate
		// runs; the @Subscribe methods below depend on it.
		enableEventBus();
		super.onCreate(savedInstanceState);
	}
	@Override
	protected HomeInfoPresenter createPresenter() {
		return new HomeInfoPresenter();
	}

	@Override
	public int getLayoutContentId() {
		return R.layout.new_rvcircle_layout;
	}

	@Override
	protected void refreshListData() {
		// Offline refresh: the pull indicator is closed with zero new items. A full failure view
		// appears only when the alias has no cached rows to show instead.
		if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
			completeRefresh(0);
			if (!HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
				// Posted to the recycler view, so the failure view is shown on the main thread
				// after the work already queued there.
				mRecyclerView.post(new Runnable() {

					@Override
					public void run() {
						showLoadingFailedView(1);
					}
				});
			}
			return;
		}
		// Online refresh asks for the current page number with refresh=true; the result callback
		// resets paging when the answer is non-empty.
		requestData(true);
	}

	@Override
	protected void getMoreListData() {
		// Offline load-more uses the same failure rule but leaves the refresh indicator alone.
		if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
			if (!HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
				mRecyclerView.post(new Runnable() {

					@Override
					public void run() {
						showLoadingFailedView(1);
					}
				});
			}
			return;
		}
		// The blocking loading view is shown only for the first page with nothing cached; when
		// cached rows exist they stay visible while the request runs.
		if (mCurrentPageNum == 1 && getActivity() != null) {
			if (!HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
				((BaseActivity) getActivity()).showLoadingView();
			}
		}
		requestData(false);
	}
	@Override
	protected RecyclerView.LayoutManager initRecyclerViewManager() {
		return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
	}

	@Override
	public void initData() {
		// Requires fragment arguments; each key has a default except the two strings, which may
		// come back null.
		Bundle arguments = getArguments();
		mQuery = arguments.getString("home_info_query");
		alias = arguments.getString("home_info_alias");
		isShowFollow = arguments.getBoolean("home_info_show_follow", true);
		mFromPage = arguments.getInt("home_info_from_page", 0);

		// Cached rows are drawn before the first request, so the list is filled at once and then
		// replaced when page 1 arrives.
		if (HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
			initCacheData();
		}
		getMoreListData();
	}

	@Override
	public void initView(View view) {
		super.initView(view);
	}

	/**
	 * Restores the rows saved by onGetDynamicsListResult for this alias. The TypeToken keeps the
	 * element type so Gson builds CommonInfoData objects and not plain maps.
	 */
	private void initCacheData() {
		String typeCache = HomeCacheDbHelper.getInstance().getTypeCache(alias);

		ArrayList<CommonInfoData> cacheList = new ArrayList<>();
		if (!TextUtils.isEmpty(typeCache)) {
			cacheList.addAll(mGson.fromJson(typeCache, new TypeToken<ArrayList<CommonInfoData>>() {
			}.getType()));
		}
		// A missing, empty or empty-array cache returns here, so isLoadedCache stays false and
		// later pages are appended normally.
		if (ListUtils.isEmpty(cacheList)) {
			return;
		}
		isLoadedCache = true;
		// If live data already arrived, the cache is ignored so it cannot overwrite newer rows.
		if (!isLoadDataSuccess) {
			RvDynamicsAdapter adapter = null;
			// The adapter pair is created on first use here or in either result callback,
			// whichever runs first; the recycler's own load-more is switched off in each case.
			if (mRecyclerViewAdapter == null) {
				adapter = new RvDynamicsAdapter(mContext, onDynamicsItemClickListener);
				mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
				mRecyclerView.setAdapter(mRecyclerViewAdapter);
				mRecyclerView.setLoadMoreEnabled(false);
			} else {
				adapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
			}
			adapter.updateData(cacheList);
		}
	}

	@Override
	public void smoothScrollToTop() {
		super.smoothScrollToTop();
		if (mRecyclerView == null)
			return;
		mRecyclerView.scrollToPosition(0);
		mRecyclerView.refresh();
	}

	/**
	 * A login change re-binds every row so that parts depending on the login state are redrawn;
	 * there is nothing to do before the first adapter exists.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserLoginSuccess(UserLoginChangedEBData userLoginChangedEBData) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
		RecyclerView.Adapter adapter = mRecyclerViewAdapter.getInnerAdapter();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Sends mCurrentPageNum as a string together with the query and origin. The refresh flag comes
	 * back unchanged in onGetDynamicsListResult or onGetDynamicsListError.
	 */
	private void requestData(boolean refresh) {
		HomeInfoRequestBean entity = new HomeInfoRequestBean();
		entity.setPage(String.valueOf(mCurrentPageNum));
		entity.setQuery(mQuery);
		entity.setFromPage(mFromPage);
		mPresenter.getInformationData(entity, refresh);
	}

	/**
	 * Returns quietly when login is needed or the network is down, and shows no loading view. The
	 * presenter answers through onThumbsUpResult or onThumbsUpError with the same ThumbsUpData.
	 */
	private void thumbsUp(final ThumbsUpData thumbsUpData) {
		final BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
		if (baseActivity.canShowLoginPage()) {
			return;
		}

		if (!NetWorkUtils.isNetworkAvailable(baseActivity, true)) {
			return;
		}
		mPresenter.thumbsUpPost(thumbsUpData);
	}

	/**
	 * The loading view shown here is hidden again in onFollowResult or onFollowError.
	 */
	private void followUser(CommonInfoData commonInfoData) {
		if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
			return;
		}
		((BaseActivity) getActivity()).showLoadingView();
		mPresenter.followUser(commonInfoData);
	}

	@Override
	protected void retryGetData() {
		super.retryGetData();
		getMoreListData();
	}

	@Override
	public void onGetDynamicsListResult(CommonResponse<DynamicsNewListData> response, boolean isRefresh) {
		// Any loading or failure view is cleared first, whatever the response holds.
		Context activitySafely = getActivitySafely();
        if (activitySafely instanceof BaseActivity) {
            ((BaseActivity) activitySafely).hideLoadingView();
        }
		hideLoadingFailedView();

		// True only when this response is for page 1: that page is the one written to the cache,
		// and an empty answer to it can show the full failure view.
		boolean hasCache = false;
		if (mCurrentPageNum == 1) {
			hasCache = true;
		}
		DynamicsNewListData dynamicsNewListData = response.getData();
		// A null payload closes the indicator. For load-more, page 1 with nothing cached shows
		// failure view 2; otherwise paging stops and a "no more data" toast appears. A null
		// payload on refresh changes nothing else.
		if (dynamicsNewListData == null) {
			completeRefresh(0);
            if (!isRefresh) {
                if (hasCache && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                    showLoadingFailedView(2);
                } else {
                    hasNextPage = false;
                    setHasMoreView();
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                }
            }
			return;
		}
		// The indicator is told how many items arrived: 0 for a null or empty list, otherwise the
		// list size.
		completeRefresh(ListUtils.isEmpty(dynamicsNewListData.getList()) ? 0 : dynamicsNewListData.getList().size());

		// A non-empty refresh message is shown in the list title. Earlier pending messages are
		// cleared first, so only one 2000 ms timer runs at a time.
		if (isRefresh) {
			String refresh_msg = dynamicsNewListData.getRefresh_msg();
			if (!TextUtils.isEmpty(refresh_msg)) {
				if (myHandler == null) {
					myHandler = new MyHandler(HomeInfoNewRvCircleFragment.this);
				}
				if (mListTitleTextView == null) {
					initListTitleText();
				}
				ViewUtils.setViewVisibility(mListTitleTextView, View.VISIBLE);
				myHandler.removeCallbacksAndMessages(null);
				myHandler.sendEmptyMessageDelayed(0, 2000);
				mListTitleTextView.setText(refresh_msg);
			}
		}

		final ArrayList<DynamicsNewData> datas = dynamicsNewListData.getList();
		RvDynamicsAdapter adapter = null;
		if (mRecyclerViewAdapter == null) {
			adapter = new RvDynamicsAdapter(activitySafely, onDynamicsItemClickListener);
			mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
			mRecyclerView.setAdapter(mRecyclerViewAdapter);
			mRecyclerView.setLoadMoreEnabled(false);
		} else {
			adapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
		}

		// Empty list: load-more follows the same failure or end-of-list rule as a null payload. A
		// refresh that finds the adapter empty resets paging to page 1; with rows already shown,
		// those rows stay.
		if (ListUtils.isEmpty(datas)) {
			if (!isRefresh) {
                if (hasCache && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                    showLoadingFailedView(2);
                } else {
                    hasNextPage = false;
                    setHasMoreView();
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                }
			} else {
				if (ListUtils.isEmpty(adapter.getData())) {
					mCurrentPageNum = 1;
					hasNextPage = true;
					setHasMoreView();
				}
			}
			return;
		} else {
			// A non-empty refresh resets the counter to 1 before the final increment. Example: a
			// refresh returning 10 items leaves the counter at 2, so the next load-more asks for
			// page "2".
			if (isRefresh) {
				mCurrentPageNum = 1;
				hasNextPage = true;
				setHasMoreView();
			}
			isLoadDataSuccess = true;
		}

		// Builds one wrapper per item. "feed" keeps both the outer item and its feed, "article"
		// keeps the article with its sticky flag, and any other type keeps only the outer item.
		ArrayList<CommonInfoData> infoDatas = new ArrayList<CommonInfoData>(datas.size());
		int position = 0;
		for (DynamicsNewData dynamicsNewData : datas) {
			CommonInfoData commonInfoData = new CommonInfoData();
			commonInfoData.fromPage = mFromPage;
			commonInfoData.needZeroNum = false;
			String type = dynamicsNewData.getType();
			if ("feed".equals(type)) {
				DynamicsData dynamicsData = dynamicsNewData.getFeed();
				commonInfoData.dynamicsNewData = dynamicsNewData;
				commonInfoData.dynamicsData = dynamicsData;
				// Only a false setting is copied; otherwise the wrapper keeps its own default.
				if (!isShowFollow) {
					commonInfoData.isShowFollow = false;
				}
				// A "feed" item must carry a feed object; initDynamicViewType sets the view type
				// that getItemViewType returns for feed types other than 3 to 7.
				dynamicsData.initDynamicViewType();
			} else if ("article".equals(type)) {
				ArticleDetailBean article = dynamicsNewData.getArticle();
				commonInfoData.articleDetailBean = article;
				if (article != null) {
					article.setTopping(dynamicsNewData.isSticked());
				}
			} else {
				// The index passed is the item's place within this page, counted from 0, not its
				// place in the adapter.
				dynamicsNewData.initDynamicViewType(position);
				commonInfoData.dynamicsNewData = dynamicsNewData;
			}
			infoDatas.add(commonInfoData);
			position++;
		}

		// Page 1 is cached before the recommendation header is added, so the stored JSON never
		// contains the header row.
		if (hasCache) {
			String json = mGson.toJson(infoDatas);
			HomeCacheDbHelper.getInstance().putTypeCache(FangApp.getInstance(), alias, json);
		}
		// A refresh, or the first page after cached rows, replaces the whole list and puts the
		// kept header back on top; any other page is appended.
		if (isRefresh || isLoadedCache) {
			if (recommendTopData != null) {
				infoDatas.add(0, recommendTopData);
			}
			adapter.updateData(infoDatas);
			isLoadedCache = false;
		} else {
			adapter.addData(infoDatas);
		}
		// Advanced only after a non-empty page has been shown, so an empty or failed page is asked
		// for again next time.
		mCurrentPageNum++;
	}

	@Override
	public void onGetDynamicsListError(String msg, boolean isRefresh) {
        Context activitySafely = getActivitySafely();
        if (activitySafely instanceof BaseActivity) {
            ((BaseActivity) activitySafely).hideLoadingView();
        }
		// A failed refresh only closes the indicator. A failed load-more on page 1 with nothing
		// cached shows failure view 2; otherwise the failure view is hidden and a "no more data"
		// toast appears.
		completeRefresh(0);
        if (isRefresh) {
            return;
        }

		if (mCurrentPageNum == 1 && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
			showLoadingFailedView(2);
		} else {
			hideLoadingFailedView();
			FToastUtils.toastCenter(R.string.no_more_data_str);
		}

	}

	@Override
	public void onThumbsUpResult(CommonResponse<String> response, ThumbsUpData thumbsUpData) {
		// isFollowed holds the liked state before the request, so a liked item becomes
		// decrease=true. Example: a liked post with count 5 becomes 4 once the event is handled.
		// The event is posted instead of changing rows here, so onThumbsUp below and other
		// subscribers apply the change.
		boolean hasThumbsUp = thumbsUpData.isFollowed;
		ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
		thumbsUpEBData.decrease = hasThumbsUp;
		thumbsUpEBData.id = thumbsUpData.id;
		EventBus.getDefault().post(thumbsUpEBData);
	}

	/**
	 * No model was changed before the request, so a failure only re-binds the list when the id is
	 * on screen and then shows a toast for the direction the request was meant to go.
	 */
	@Override
	public void onThumbsUpError(String msg, ThumbsUpData thumbsUpData) {
		if (mRecyclerViewAdapter == null)
			return;
		final RvDynamicsAdapter innerAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
		ArrayList<CommonInfoData> dynamicsDatas = innerAdapter.getData();
		if (ListUtils.isEmpty(dynamicsDatas)) {
			return;
		}

		String id = thumbsUpData.id;
		int len = dynamicsDatas.size();
		for (int i = 0; i < len; i++) {
			CommonInfoData commonInfoData = dynamicsDatas.get(i);
			if (commonInfoData.dynamicsNewData != null) {
				// Checks each row in turn by outer id, then standalone feed id, then article id,
				// and stops at the first match.
				if (TextUtils.equals(commonInfoData.dynamicsNewData.getId(), id)) {
					innerAdapter.notifyDataSetChanged();
					break;
				}
			} else if (commonInfoData.dynamicsData != null) {
				if (TextUtils.equals(commonInfoData.dynamicsData.getId(), id)) {
					innerAdapter.notifyDataSetChanged();
					break;
				}
			} else if (commonInfoData.articleDetailBean != null) {
				if (TextUtils.equals(String.valueOf(commonInfoData.articleDetailBean.getId()), id)) {
					innerAdapter.notifyDataSetChanged();
					break;
				}
			}
		}

		FToastUtils.makeStandardToast(
				thumbsUpData.isFollowed ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str,
				R.drawable.warining_icon);
	}

	@Override
	public void onGetRecommendTopDataSuccess(CommonListResponse<RecommendTopData> dataList) {
		// An empty recommendation list leaves both the list and the kept header as they are.
		Context activitySafely = getActivitySafely();
		ArrayList<RecommendTopData> recommendTopList = dataList.getData();
		if (ListUtils.isEmpty(recommendTopList)) {
			return;
		}
		// Counts as live data, so a cache that loads later will not replace the list that now
		// holds the header.
		isLoadDataSuccess = true;
		RvDynamicsAdapter adapter = null;
		if (mRecyclerViewAdapter == null) {
			adapter = new RvDynamicsAdapter(activitySafely, onDynamicsItemClickListener);
			mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
			mRecyclerView.setAdapter(mRecyclerViewAdapter);
			mRecyclerView.setLoadMoreEnabled(false);
		} else {
			adapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
		}
		// A new wrapper is made on each call and kept in recommendTopData for later refreshes.
		recommendTopData = new CommonInfoData();
		recommendTopData.recommendTopDataList = recommendTopList;
		// When row 0 does not already hold a recommend-top header, a new header row is inserted.
		// Otherwise the existing header is replaced in place.
		if (ListUtils.isEmpty(adapter.getData()) || adapter.getData().get(0).recommendTopDataList == null) {
			adapter.addDataToHeader(recommendTopData);
		} else {
			adapter.updateItem(recommendTopData, 0);
		}

		// Saved so the header can be shown again on a later start.
		String json = mGson.toJson(recommendTopData);
		HomeCacheDbHelper.getInstance().setRecommendTopDataCache(FangApp.getInstance(), json);
	}

	@Override
	public void onGetRecommendTopDataFailed(String msg) {
	}

	@Override
	public void onDelDataResult(CommonResponse commonResponse, String id) {
        Context activitySafely = getActivitySafely();
        if (activitySafely instanceof BaseActivity) {
            ((BaseActivity) activitySafely).hideLoadingView();
        }
		DelDynamicsEBData delDynamicsEBData = new DelDynamicsEBData();
		delDynamicsEBData.id = id;
		EventBus.getDefault().post(delDynamicsEBData);
	}

	@Override
	public void onDelDataError(String message) {
        Context activitySafely = getActivitySafely();
        if (activitySafely instanceof BaseActivity) {
            ((BaseActivity) activitySafely).hideLoadingView();
        }
		FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onThumbsUp(ThumbsUpEBData thumbsUpEBData) {
		if (mRecyclerViewAdapter == null)
			return;
		final RvDynamicsAdapter innerAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
		ArrayList<CommonInfoData> dynamicsDatas = innerAdapter.getData();
		if (ListUtils.isEmpty(dynamicsDatas)) {
			return;
		}

		String id = thumbsUpEBData.id;
		boolean decrease = thumbsUpEBData.decrease;
		int len = dynamicsDatas.size();
		for (int i = 0; i < len; i++) {
			CommonInfoData commonInfoData = dynamicsDatas.get(i);
			if (commonInfoData.dynamicsNewData != null) {
				if (TextUtils.equals(commonInfoData.dynamicsNewData.getId(), id)
						|| (commonInfoData.dynamicsNewData.getFeed() != null
						&& TextUtils.equals(commonInfoData.dynamicsNewData.getFeed().getId(), id))) {
					DynamicsData dynamicsData = commonInfoData.dynamicsNewData.getFeed();
					long credit_num;
					if (dynamicsData != null) {
						// The embedded feed's type must be a numeric string.
						final int type = Integer.parseInt(dynamicsData.getType());
						if(type == 3 || type == 4
								|| type == 5 || type == 6
								|| type == 7) {// 转载作点赞
							credit_num = commonInfoData.dynamicsNewData.getCredit_num();
							if (decrease) {
								commonInfoData.dynamicsNewData.setFollowed(false);
								commonInfoData.dynamicsNewData.setCredit_num(credit_num - 1);
							} else {
								commonInfoData.dynamicsNewData.setFollowed(true);
								commonInfoData.dynamicsNewData.setCredit_num(credit_num + 1);
							}

						} else {
							credit_num = dynamicsData.getCredit_num();
							if (decrease) {
								dynamicsData.setFollowed(false);
								dynamicsData.setCredit_num(credit_num - 1);
							} else {
								dynamicsData.setFollowed(true);
								dynamicsData.setCredit_num(credit_num + 1);
							}

						}
					}else {
						credit_num = commonInfoData.dynamicsNewData.getCredit_num();
						if (decrease) {
							commonInfoData.dynamicsNewData.setFollowed(false);
							commonInfoData.dynamicsNewData.setCredit_num(credit_num - 1);
						} else {
							commonInfoData.dynamicsNewData.setFollowed(true);
							commonInfoData.dynamicsNewData.setCredit_num(credit_num + 1);
						}
					}
					// Stores the same object again and asks for a partial update with payload 1,
					// so the row is re-bound without a full redraw.
					innerAdapter.getData().set(i, commonInfoData);
					mRecyclerView.notifyItemChanged(i, 1);
					break;
				}
			} else if (commonInfoData.dynamicsData != null) {
				// Rows holding only a feed are matched on the feed id.
				DynamicsData dynamicsData = commonInfoData.dynamicsData;
				if (TextUtils.equals(dynamicsData.getId(), id)) {
					long credit_num = dynamicsData.getCredit_num();
					if (decrease) {
						dynamicsData.setFollowed(false);
						dynamicsData.setCredit_num(credit_num - 1);
					} else {
						dynamicsData.setFollowed(true);
						dynamicsData.setCredit_num(credit_num + 1);
					}
					innerAdapter.getData().set(i, commonInfoData);
					mRecyclerView.notifyItemChanged(i, 1);
					break;
				}
			} else if (commonInfoData.articleDetailBean != null) {
				// Article rows compare the article's numeric id as a string and keep an int count.
				ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
				if (TextUtils.equals(String.valueOf(articleDetailBean.getId()), id)) {
					int credit_num = articleDetailBean.getCredit_num();
					if (decrease) {
						articleDetailBean.setFollowed(false);
						articleDetailBean.setCredit_num(credit_num - 1);
					} else {
						articleDetailBean.setFollowed(true);
						articleDetailBean.setCredit_num(credit_num + 1);
					}
					innerAdapter.getData().set(i, commonInfoData);
					mRecyclerView.notifyItemChanged(i,1);
					break;
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onComment(CommentEBData commentEBData) {
		if (commentEBData.isReply) {
			return;
		}
		if (mRecyclerViewAdapter == null) {
			return;
		}
		RvDynamicsAdapter innerAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
		ArrayList<CommonInfoData> commonInfoDatas = innerAdapter.getData();
		if (ListUtils.isEmpty(commonInfoDatas)) {
			return;
		}

		String id = commentEBData.id;
		int len = commonInfoDatas.size();
		for (int i = 0; i < len; i++) {
			CommonInfoData commonInfoData = commonInfoDatas.get(i);
			if (commonInfoData.dynamicsNewData != null) {
				if (TextUtils.equals(commonInfoData.dynamicsNewData.getId(), id)) {
					commonInfoData.dynamicsNewData.setReply_num(commonInfoData.dynamicsNewData.getReply_num() + 1);
					innerAdapter.notifyItemChanged(i);
					break;
				}
			} else if (commonInfoData.dynamicsData != null) {
				if (TextUtils.equals(commonInfoData.dynamicsData.getId(), id)) {
					// This branch runs only when the outer item is null, and it still raises the
					// count on the outer item.
					commonInfoData.dynamicsNewData.setReply_num(commonInfoData.dynamicsNewData.getReply_num() + 1);
					innerAdapter.notifyItemChanged(i);
					break;
				}
			}
		}
	}

	@Override
	public void onFollowResult(CommonResponse<String> response, CommonInfoData commonInfoData) {
		((BaseActivity) getActivitySafely()).hideLoadingView();
		AuthorData author;
		if (commonInfoData.articleDetailBean != null) {
			ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
			author = articleDetailBean.getAuthor();
			// The flag is flipped in place and the author stored back on the same object.
			author.setFollowed(!author.isFollowed());
			articleDetailBean.setAuthor(author);
			commonInfoData.articleDetailBean = articleDetailBean;
		} else if (commonInfoData.dynamicsData != null) {
			DynamicsData dynamicsData = commonInfoData.dynamicsData;
			author = dynamicsData.getAuthor();
			if (author == null) {
				DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
				author = dynamicsNewData.getUser();
				boolean isFollowed = author.isFollowed();
				author.setFollowed(!isFollowed);
				dynamicsNewData.setUser(author);
				commonInfoData.dynamicsNewData = dynamicsNewData;
			} else {
				boolean isFollowed = author.isFollowed();
				author.setFollowed(!isFollowed);
				dynamicsData.setAuthor(author);
				commonInfoData.dynamicsData = dynamicsData;
			}
		} else {
			DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
			author = dynamicsNewData.getUser();
			boolean isFollowed = author.isFollowed();
			author.setFollowed(!isFollowed);
			dynamicsNewData.setUser(author);
			commonInfoData.dynamicsNewData = dynamicsNewData;
		}

		// The row is updated at the position stored on the wrapper, not found by search. The toast
		// reads the new state: false becomes true and shows follow_success_str.
		int position = commonInfoData.position;
		RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
		rvDynamicsAdapter.updateItem(commonInfoData, position);
		boolean hasFollowed = author.isFollowed();
		FToastUtils.makeStandardToast(hasFollowed ? R.string.follow_success_str : R.string.un_follow_success_str,
				R.drawable.confirm_icon);
	}

	@Override
	public void onFollowError(String msg, CommonInfoData commonInfoData) {
        Context activitySafely = getActivitySafely();
        if (activitySafely instanceof BaseActivity) {
            ((BaseActivity) activitySafely).hideLoadingView();
        }

		AuthorData author = null;
		if (commonInfoData.articleDetailBean != null) {
			author = commonInfoData.articleDetailBean.getAuthor();
		} else if (commonInfoData.dynamicsData != null && commonInfoData.dynamicsData.getAuthor() != null) {
			author = commonInfoData.dynamicsData.getAuthor();
		} else if (commonInfoData.dynamicsNewData != null) {
			author = commonInfoData.dynamicsNewData.getUser();
		}
		boolean hasCancelFollow = author != null && author.isFollowed();

		FToastUtils.makeStandardToast(
				hasCancelFollow ? getString(R.string.un_follow_failed_str) : getString(R.string.follow_failed_str),
				R.drawable.warining_icon);
	}

	/**
	 * Inner adapter that reads the fragment's mFromPage when building holders. Its three methods
	 * must agree: getItemViewType picks the number, getContentLayoutId picks the layout for it,
	 * and createViewHolder wraps that layout.
	 */
	private final class RvDynamicsAdapter extends BaseRecyclerAdapter<CommonInfoData, RecyclerView.ViewHolder> {

		private OnDynamicsItemClickListener mOnDynamicsItemClickListener;

		public RvDynamicsAdapter(Context context, OnDynamicsItemClickListener onDynamicsItemClickListener) {
			super(context);
			this.mOnDynamicsItemClickListener = onDynamicsItemClickListener;
		}

		@Override
		protected int getContentLayoutId(int viewType) {
			switch (viewType) {
			case 0:
				return R.layout.common_info_layout;
			case 7:
				return R.layout.common_h_content_item;
			case 8:
				return R.layout.ad_simple_layout;
			case 9:
				return R.layout.home_info_article_item_layout;
			case 13:
				return R.layout.rv_limo_news_layout;
			case 12:
				return R.layout.recycler_view_layout;
			case 15:
				return R.layout.common_banner_layout;
			case 16:
				return R.layout.recycler_view_layout;
			case 17:
				return R.layout.common_title_recylerview_layout;
			case 23:
				return R.layout.common_video_layout;
			case 19:
				return R.layout.common_header_recyclerview_layout;
            case 20:
                return R.layout.common_head_layout;
            case 21:
                return R.layout.recommend_layout;
            case 22:
                return R.layout.navigate_layout;
		}
		return R.layout.common_info_layout;
	}

	@Override
	protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		switch (viewType) {
		case 0:
			CommonInfoViewHolder infoViewHolder = new CommonInfoViewHolder(itemView);
			infoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
			infoViewHolder.setFromPage(mFromPage);
			viewHolder = infoViewHolder;
			break;
		case 1:
			CommonOnlyVideoInfoViewHolder onlyVideoInfoViewHolder = new CommonOnlyVideoInfoViewHolder(itemView);
			onlyVideoInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
			onlyVideoInfoViewHolder.setFromPage(mFromPage);
			viewHolder = onlyVideoInfoViewHolder;
			break;
		case 2:
			CommonVideoImagesInfoViewHolder videoInfoViewHolder = new CommonVideoImagesInfoViewHolder(itemView);
			videoInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
			videoInfoViewHolder.setFromPage(mFromPage);
			viewHolder = videoInfoViewHolder;
			break;
		case 3:
			CommonOnlyImagesInfoViewHolder onlyImagesInfoViewHolder = new CommonOnlyImagesInfoViewHolder(itemView);
			onlyImagesInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
			onlyImagesInfoViewHolder.setFromPage(mFromPage);
			viewHolder = onlyImagesInfoViewHolder;
			break;
		case 4:
			CommonImagesLeftInfoViewHolder imagesLeftInfoViewHolder = new CommonImagesLeftInfoViewHolder(itemView);
			imagesLeftInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
			imagesLeftInfoViewHolder.setFromPage(mFromPage);
			viewHolder = imagesLeftInfoViewHolder;
			break;
		case 5:
			CommonImagesRightInfoViewHolder imagesRightInfoViewHolder = new CommonImagesRightInfoViewHolder(itemView);
			imagesRightInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
			imagesRightInfoViewHolder.setFromPage(mFromPage);
			viewHolder = imagesRightInfoViewHolder;
			break;
		case 6:
			CommonCampInfoViewHolder commonCampInfoViewHolder = new CommonCampInfoViewHolder(itemView);
			commonCampInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
			commonCampInfoViewHolder.setFromPage(mFromPage);
			viewHolder = commonCampInfoViewHolder;
			break;
		case 7:
			CommonContentImageViewHolder commonContentImageViewHolder = new CommonContentImageViewHolder(itemView);
			commonContentImageViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
			commonContentImageViewHolder.setFromPage(mFromPage);
			viewHolder = commonContentImageViewHolder;
			break;
		case 8:
			viewHolder = new AdSimpleViewHolder(itemView);
			break;
		case 9:
			CommonArticleInfoViewHolder commonArticleInfoViewHolder = new CommonArticleInfoViewHolder(itemView, mOnDynamicsItemClickListener);
			commonArticleInfoViewHolder.setFromPage(mFromPage);
			viewHolder = commonArticleInfoViewHolder;
			break;
		case 12:
			viewHolder = new HomeInfoRecommendTopicViewHolder(itemView);
			break;
		case 13:
			HomeInfoRecommendRepostViewHolder recommendRepostViewHolder = new HomeInfoRecommendRepostViewHolder(itemView, mOnDynamicsItemClickListener);
			recommendRepostViewHolder.setFromPage(mFromPage);
			viewHolder = recommendRepostViewHolder;
			break;
		case 15:
			viewHolder = new CommonBannerViewHolder(itemView);
			break;
		case 16:
			viewHolder = new QuickAccessViewHolder(itemView);
			break;
		case 17:
			viewHolder = new NewCarRecommendViewHolder(itemView);
			break;
		case 23:
            NewCommonOnlyVideoInfoViewHolder newCommonOnlyVideoInfoViewHolder = new NewCommonOnlyVideoInfoViewHolder(itemView);
            newCommonOnlyVideoInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
            newCommonOnlyVideoInfoViewHolder.setFromPage(mFromPage);
            viewHolder = newCommonOnlyVideoInfoViewHolder;
			break;
		case 19:
            viewHolder = new CommonHotCircleViewHolder(itemView);
            break;
        case 20:
            viewHolder = new CommonHeaderViewHolder(itemView);
            break;
        case 21:
            viewHolder = new RecommendViewHolder(itemView);
            break;
        case 22:
            viewHolder = new NavtabViewHolder(itemView);
            break;
		}
		return viewHolder;
	}

	@Override
	public int getItemViewType(int position) {
		CommonInfoData commonInfoData = getItem(position);

		if (commonInfoData.dynamicsData != null) {
			int type = Integer.parseInt(commonInfoData.dynamicsData.getType());
            switch (type) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // 转载
                    return 13;
                default:
                    return commonInfoData.dynamicsData.getViewType();
            }

		} else if (commonInfoData.articleDetailBean != null) {
			return 9;
		} else if (commonInfoData.recommendTopDataList != null) {
			return 21;
		} else {
			return commonInfoData.dynamicsNewData.getViewType();
		}
	}
}

}
