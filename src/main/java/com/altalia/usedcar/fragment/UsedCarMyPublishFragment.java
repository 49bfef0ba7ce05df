/*
 * Displays a paged, pull-to-refresh list of used-car entries loaded through
 * UsedCarMyPublishPresenter, and lets each entry be started, stopped, paid for, marked sold,
 * edited, deleted or refreshed in rank. List requests go out with mCurrentPageNum and a pull-down
 * flag. The results come back in onGetMyPublishUsedCarDataSuccess or Failed, which replace or
 * append adapter data and advance the page. Row clicks arrive through MyPublishItemClickLister,
 * which opens dialogs whose confirmations call the presenter; the presenter callbacks then patch
 * the adapter item at the position captured at click time. Shared state is the page counter,
 * hasNextPage, the refresh price fetched in initData, and the agency data from the latest list
 * response, which controls the remaining-refresh banner and the rank-click path.
 */
package com.altalia.usedcar.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.web.FangWebView;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.request.bean.AffirmCarSoldRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.UsedCarCollectRequestBean;
import com.altalia.response.usedcar.UsedCarAgencyData;
import com.altalia.response.usedcar.UsedCarHomeContentData;
import com.altalia.response.usedcar.UsedCarPriceData;
import com.altalia.response.usedcar.UsedCarRankTypeData;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.response.usedcar.UsedCarVehicleParentData;
import com.altalia.ui.utils.CustomerDialog;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.RefreshLayoutInitialize;
import com.altalia.ui.weight.ActionSheetDialog;
import com.altalia.ui.weight.StandardDialog;
import com.altalia.usedcar.UsedCarPublishClickListener;
import com.altalia.usedcar.activity.PublishUsedCarActivity;
import com.altalia.usedcar.activity.UsedCarPayActivity;
import com.altalia.usedcar.inter.UsedCarMyPublishInter;
import com.altalia.usedcar.presenter.UsedCarMyPublishPresenter;
import com.altalia.usedcar.viewholder.UsedCarHomeVehicleViewHolder;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

public class UsedCarMyPublishFragment
        extends MVPBaseFragment<UsedCarMyPublishInter, UsedCarMyPublishPresenter> implements UsedCarMyPublishInter {
  /**
   * Item status codes: onGreenViewClick dispatches on them, and upperUsedCarSuccess writes the
   * first two back into an item after a start or stop call.
   */
  public static final int USED_CAR_START_STATUS = 1;
  public static final int USED_CAR_PAY_STATUS = 2;
  public static final int USED_CAR_CONFIRM_SOLD_STATUS = 3;
  @BindColor(R.color.black45_color)
  int mBlack45Color;
  @BindColor(R.color.theme_color)
  int mThemeColor;
  @BindString(R.string.remaining_refresh_warning_str)
  String mRemainingRefreshWarningStr;
  @BindView(R.id.common_refresh_layout)
  TwinklingRefreshLayout mRefreshLayout;
  @BindView(R.id.common_recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.loading_view)
  CircularProgressBar mLoadingView;
  @BindView(R.id.used_car_my_publish_viewStub)
  ViewStub mViewStub;
  /**
   * Remaining-refresh banner; it is null until updateRefreshLayout first inflates mViewStub, and
   * after that the same view is reused with only its text and tag changing.
   */
  private TextView mRemainingRefreshPointsTextView;
  /**
   * Next page to request, starting at 1. It advances only after a non-empty page has been added,
   * and a refresh or deleting the last item resets it to 1, so a failed or empty request asks for
   * the same page again.
   */
  private int mCurrentPageNum = 1;
  /**
   * Cleared when a load-more request returns no data, which makes onLoadMore stop early with a
   * toast; refreshMyPublishCarData and an emptied list set it back to true.
   */
  private boolean hasNextPage = true;
  /**
   * Price text from onGetUsedCarPriceSuccess, inserted into both paid-refresh dialogs; it stays
   * null until that response arrives with non-null data.
   */
  private String mRefreshPrice;
  private CustomerRefreshBottom mCustomerRefreshBottom;
  /**
   * Agency block from the latest list response. It decides whether the banner shows and which path
   * onRankViewClick takes, and rank clicks do nothing while it is null.
   */
  private UsedCarAgencyData mUsedCarAgencyData;

  @Override
  protected UsedCarMyPublishPresenter createPresenter() {
    return new UsedCarMyPublishPresenter();
  }

  @Override
  protected void retryGetData() {
    super.retryGetData();
    getMyPublishCarData();
  }

  @Override
  public void initData() {
    final Context ctx = getActivitySafely();

    RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(ctx, mRefreshLayout);

    //是否可以上拉加载
    mRefreshLayout.setEnableLoadmore(true);
    //是否可以下拉刷新
    mRefreshLayout.setEnableRefresh(true);
    //是否仿iOS的越界效果
    mRefreshLayout.setEnableOverScroll(false);

    //添加分割线
    int margin = ctx.getResources()
      .getDimensionPixelSize(R.dimen.standard_larger_line_size);
    // Items are separated by a divider whose height comes from standard_larger_line_size.
    HorizontalDividerItemDecoration dividerItemDecoration =
      new HorizontalDividerItemDecoration.Builder(ctx).colorResId(R.color.theme_line_color)
        .size(margin)
        .build();
    mRecyclerView.addItemDecoration(dividerItemDecoration);
    mCustomerRefreshBottom = new CustomerRefreshBottom();
    mRefreshLayout.setBottomView(mCustomerRefreshBottom);
    // Pull-down resets paging and replaces the list. Pull-up appends the next page only if
    // hasNextPage is set and the network check passes; otherwise the load-more indicator is closed
    // at once so it does not stay open.
    mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        refreshMyPublishCarData();
      }

      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (!hasNextPage) {
          FToastUtils.toastCenter(R.string.no_more_data_str);
          mRefreshLayout.finishLoadmore();
          return;
        }
        if (!NetWorkUtils.isNetworkAvailable(ctx, true)) {
          mRefreshLayout.finishLoadmore();
          return;
        }
        getMyPublishCarData();
      }
    });
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
    // The refresh price is fetched once here, independently of the list; the pay dialogs use
    // whatever value has arrived by the time they open.
    mPresenter.getUsedCarPrice();
  }

  @Override
  public void initView(View contentView) {
    // First page request; mCurrentPageNum is still 1 here, so the response is treated as the first
    // page.
    getMyPublishCarData();
  }

  /**
   * 更新剩余刷新次数提示，返回提示控件的测量高度
   */
  private int updateRefreshLayout(UsedCarAgencyData usedCarAgencyData) {
    // Without an attached view there is nothing to inflate into, so 0 is returned and the first
    // item gets no extra top padding.
    View view = getView();
    if (view == null) {
      return 0;
    }
    // First call only: the stub is inflated once, because a ViewStub cannot be inflated twice, and
    // the resulting text view is styled and given its click handler.
    if (mRemainingRefreshPointsTextView == null) {
      mViewStub.inflate();
      mRemainingRefreshPointsTextView = view.findViewById(R.id.common_textView);
      mRemainingRefreshPointsTextView.setBackgroundResource(R.drawable.green_stroke_white_big_round_rect);
      Resources resources = getResourcesSafely();
      int padding = resources.getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
      mRemainingRefreshPointsTextView.setPadding(padding, padding, padding, padding);
      mRemainingRefreshPointsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        resources.getDimensionPixelSize(R.dimen.text_size1));
      mRemainingRefreshPointsTextView.setGravity(Gravity.CENTER);
      // AntiShake drops the click whenever check() returns true, so rapid repeated taps open the
      // page only once.
      final AntiShake antiShake = new AntiShake();
      mRemainingRefreshPointsTextView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (antiShake.check()) {
            return;
          }
          // The URL is read from the tag when the click happens, so it follows the latest rule_url
          // set below rather than the value present when the view was created.
          String url = (String) view.getTag();
          FangWebView.start(getActivity(), url, false);
        }
      });
    }
    if (usedCarAgencyData != null) {
      mRemainingRefreshPointsTextView.setTag(usedCarAgencyData.getRule_url());
    }
    // -1 means no count is known yet.
    int remaining_refresh_num = -1;
    if (usedCarAgencyData != null) {
      remaining_refresh_num = usedCarAgencyData.getRefresh_num();
    }
    // Fallback when no count came back. If the banner's current text is digits only, for example
    // "3", it is parsed and decremented to 2. Any other text leaves -1, which is clamped to 0 so
    // the message never shows a negative count.
    if (remaining_refresh_num == -1) {
      //说明没有返回剩余多少次数
      CharSequence chars = mRemainingRefreshPointsTextView.getText();
      if (chars != null && TextUtils.isDigitsOnly(chars)) {
        remaining_refresh_num = Integer.parseInt(String.valueOf(chars)) - 1;
      }
      if (remaining_refresh_num < 0) {
        remaining_refresh_num = 0;
      }
    }
    String text = StringUtils.format(mRemainingRefreshWarningStr, remaining_refresh_num);

    SpannableString spannableString = new SpannableString(text);
    int totalLength = spannableString.length();
    // The colouring assumes the formatted warning ends with the number. For a count of 12 in a
    // 20-character text, num is 2, so characters 0 to 18 get the grey colour and 18 to 20 get the
    // theme colour.
    int num = String.valueOf(remaining_refresh_num).length();
    int preLength = totalLength - num;
    spannableString.setSpan(new ForegroundColorSpan(mBlack45Color), 0, preLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(mThemeColor), preLength, totalLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mRemainingRefreshPointsTextView.setText(spannableString);
    // measure(0, 0) passes UNSPECIFIED specs and yields the height the banner wants regardless of
    // its parent; callers use it as the first list item's top padding.
    mRemainingRefreshPointsTextView.measure(0, 0);
    return mRemainingRefreshPointsTextView.getMeasuredHeight();
  }

  private void refreshMyPublishCarData() {
    // Without a network connection, the spinner is closed and the failure view is posted to the
    // RecyclerView's message queue, so it appears after the current call returns.
    if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
      mRefreshLayout.finishRefreshing();
      mRecyclerView.post(new Runnable() {
        @Override
        public void run() {
          showLoadingFailedView(1);
        }
      });
      return;
    }
    // Page 1 and hasNextPage are reset only after the network check passes, so an offline pull
    // leaves the paging state unchanged.
    mCurrentPageNum = 1;
    hasNextPage = true;
    requestMyPublishCarData(true);
  }

  /**
   * Requests mCurrentPageNum with append semantics; it serves the first load, retries and
   * load-more.
   */
  private void getMyPublishCarData() {
    final Context ctx = getActivitySafely();
    if (!NetWorkUtils.isNetworkAvailable(ctx, true)) {
      mRefreshLayout.finishRefreshing();
      mRecyclerView.post(new Runnable() {
        @Override
        public void run() {
          showLoadingFailedView(1);
        }
      });
      return;
    }
    requestMyPublishCarData(false);
  }

  private void requestMyPublishCarData(boolean isPullDown) {
    // isPullDown travels with the request and is handed back in the success or failure callback,
    // where it chooses between replacing and appending.
    mPresenter.getMyPublishUsedCarData(mCurrentPageNum, isPullDown);
  }

  /**
   * Asks the user to confirm spending one of the remaining refreshes. Confirming calls getRankType
   * only if the network is available, and the answer arrives in onGetRankTypeSuccess.
   */
  private void showConfirmDialog(final SignalIdRequestBean signalIdRequestBean) {
    final Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    Resources resources = getResourcesSafely();
    String string = resources.getString(R.string.refresh_expend_warning_str);
    int largeTextSize = resources.getDimensionPixelSize(R.dimen.text_size4);
    int smallTextSize = resources.getDimensionPixelSize(R.dimen.text_size2);
    int minTextColor = SDKUtils.getColor(activity, R.color.black45_color);
    int maxTextColor = SDKUtils.getColor(activity, R.color.theme_color);

    SpannableString spannableString = new SpannableString(string);
    int c = string.length();

    // The first four characters are bold and large, and the rest are small. All text is grey
    // except the single character at c - 5, which gets the theme colour, so the resource string
    // must be at least five characters long for these offsets to be valid.
    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AbsoluteSizeSpan(largeTextSize), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AbsoluteSizeSpan(smallTextSize), 4, c, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(minTextColor), 0, c - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(minTextColor), c - 4, c, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(maxTextColor), c - 5, c - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    new CustomerDialog.DialogBuilder().setActivity(activity).setSpannableString(spannableString).setGravity(
      Gravity.CENTER).createDialog(new CustomerDialog.DialogButtonClickListener() {
      @Override
      public void onConfirm() {
        if (NetWorkUtils.isNetworkAvailable(activity, true)) {
          mPresenter.getRankType(signalIdRequestBean);
        }
      }

      @Override
      public void onCancel() {

      }
    });
  }

  /**
   * Closes the loading indicators and creates the adapter on first use, then turns the response
   * into list items. A null payload or empty list on page 1 shows the failure view, while on later
   * pages it clears hasNextPage and shows a toast. An empty pull-down result keeps the current
   * items and shows the failure view only if there are none.
   */
  @Override
  public void onGetMyPublishUsedCarDataSuccess(CommonResponse<UsedCarVehicleParentData> data, boolean isPullDownRefresh) {
    hideLoadingView();
    hideLoadingFailedView();
    mRefreshLayout.finishLoadmore();
    mRefreshLayout.finishRefreshing();
    MyPublishUsedCarAdapter homeUsedCarAdapter = (MyPublishUsedCarAdapter) mRecyclerView.getAdapter();
    if (homeUsedCarAdapter == null) {
      homeUsedCarAdapter = new MyPublishUsedCarAdapter(getActivitySafely(), new MyPublishItemClickLister());
      mRecyclerView.setAdapter(homeUsedCarAdapter);
    }
    // First-page status is judged from mCurrentPageNum, which refresh resets to 1 before it sends
    // the request.
    boolean isFirstPage = true;
    if (mCurrentPageNum == 1) {
      //第一页
      isFirstPage = true;
    } else {
      isFirstPage = false;
    }

    UsedCarVehicleParentData usedCarVehicleParentData = data.getData();
    if (usedCarVehicleParentData == null) {
      //若果第一页没有数据则显示异常页面
      if (isFirstPage) {
        showLoadingFailedView(2);
        return;
      }
      hasNextPage = false;
      FToastUtils.toastCenter(R.string.no_more_data_str);
      return;
    }
    int h = 0;
    boolean canShowRefresh = false;
    // The agency data is saved for later rank clicks. The banner is shown and its height h
    // measured only when canShowRefreshContent holds; otherwise h stays 0.
    mUsedCarAgencyData = usedCarVehicleParentData.getAgency();
    //判断是否展示剩余刷新次数
    if (mUsedCarAgencyData != null && mUsedCarAgencyData.canShowRefreshContent()) {
      canShowRefresh = true;
      ViewUtils.setViewVisibility(mRemainingRefreshPointsTextView, View.VISIBLE);
      h = updateRefreshLayout(mUsedCarAgencyData);
    } else {
      ViewUtils.setViewVisibility(mRemainingRefreshPointsTextView, View.GONE);
    }

    ArrayList<UsedCarVehicleData> list = usedCarVehicleParentData.getList();
    if (ListUtils.isEmpty(list)) {
      if (!isPullDownRefresh) {
        if (isFirstPage) {
          showLoadingFailedView(2);
          return;
        }
        hasNextPage = false;
        FToastUtils.toastCenter(R.string.no_more_data_str);
      } else {
        if (ListUtils.isEmpty(homeUsedCarAdapter.getData())) {
          showLoadingFailedView(2);
        }
      }
      return;
    }

    // Each vehicle is wrapped in a content item because the shared vehicle view holder binds
    // UsedCarHomeContentData.
    ArrayList<UsedCarHomeContentData> contentDataArrayList = new ArrayList<>();
    int size = list.size();
    for (int i = 0; i < size; i++) {
      UsedCarVehicleData usedCarVehicleData = list.get(i);
      UsedCarHomeContentData contentData = new UsedCarHomeContentData();
      contentData.vehicleData = usedCarVehicleData;
      contentDataArrayList.add(contentData);
    }

    // Only the first wrapped item of each batch receives the banner flag and the measured height
    // h.
    if (contentDataArrayList.size() > 0) {
      UsedCarHomeContentData contentData = contentDataArrayList.get(0);
      contentData.canMakeFirstItemTopPadding = canShowRefresh;
      contentData.firstItemTopPaddingValue = h;
    }

    if (isPullDownRefresh) {
      homeUsedCarAdapter.updateData(contentDataArrayList);
    } else {
      homeUsedCarAdapter.addData(contentDataArrayList);
    }
    // Advanced only after data has been added, so the next load-more asks for the following page.
    mCurrentPageNum++;
  }

  /**
   * On failure, a pull-down keeps the existing list. Otherwise page 1 shows the failure view and a
   * later page only shows a toast; the page counter is left unchanged, so the same page is
   * requested next time.
   */
  @Override
  public void onGetMyPublishUsedCarDataFailed(final String msg, boolean isPullDownRefresh) {
    hideLoadingView();
    hideLoadingFailedView();
    mRefreshLayout.finishLoadmore();
    mRefreshLayout.finishRefreshing();
    if (isPullDownRefresh) {
      return;
    }
    if (mCurrentPageNum == 1) {
      showLoadingFailedView(2);
      return;
    }
    hideLoadingFailedView();
    FToastUtils.toastCenter(R.string.no_more_data_str);
  }

  @Override
  public void onGetUsedCarPriceSuccess(CommonResponse<UsedCarPriceData> commonResponse) {
    UsedCarPriceData data = commonResponse.getData();
    if (data == null) {
      return;
    }
    // Stored for the paid-refresh dialogs.
    mRefreshPrice = data.getPrice_refresh();
  }

  @Override
  public void onGetUsedCarPriceFailed(String msg) {
    FToastUtils.toastCenter(msg);
  }

  /**
   * Applies a start or stop result locally, and only a payload of exactly 1 counts. The item's own
   * is_upper decides the new state: 0 becomes USED_CAR_START_STATUS, and anything else becomes
   * USED_CAR_PAY_STATUS with is_upper cleared. Only that row is rebound.
   */
  @Override
  public void upperUsedCarSuccess(CommonResponse<Integer> commonResponse, int position) {
    hideLoadingView();
    Integer data = commonResponse.getData();
    if (data == null || data != 1) {
      return;
    }
    MyPublishUsedCarAdapter adapter = (MyPublishUsedCarAdapter) mRecyclerView.getAdapter();
    ArrayList<UsedCarHomeContentData> contentDataList = adapter.getData();
    if (ListUtils.isEmpty(contentDataList)) {
      return;
    }
    UsedCarHomeContentData contentData = contentDataList.get(position);
    UsedCarVehicleData vehicleData = contentData.vehicleData;
    int is_upper = vehicleData.getIs_upper();
    if (is_upper == 0) {
      //未上架时，状态改为启动
      vehicleData.setStatus(USED_CAR_START_STATUS);
    } else {
      //已上架时，状态改为支付，并标记为未上架
      vehicleData.setStatus(USED_CAR_PAY_STATUS);
      vehicleData.setIs_upper(0);
    }
    adapter.updateItem(contentData, position);
  }

  @Override
  public void upperUsedCarFailed(String msg, int position) {
    hideLoadingView();
    FToastUtils.toastCenter(msg);
  }

  /**
   * Removes the row at the position captured when the menu opened and redraws the whole list. When
   * the last row goes, paging is reset and the failure view is shown, so a later load starts from
   * page 1.
   */
  @Override
  public void onDeleteUsedCarSuccess(CommonResponse commonResponse, int position) {
    hideLoadingView();
    MyPublishUsedCarAdapter adapter = (MyPublishUsedCarAdapter) mRecyclerView.getAdapter();
    ArrayList<UsedCarHomeContentData> contentDataList = adapter.getData();
    contentDataList.remove(position);
    adapter.notifyDataSetChanged();
    if (ListUtils.isEmpty(contentDataList)) {
      mCurrentPageNum = 1;
      hasNextPage = true;
      showLoadingFailedView(2);
    }
  }

  @Override
  public void onDeleteUsedCarFailed(String msg, int position) {
    hideLoadingView();
    FToastUtils.toastCenter(msg);
  }

  /**
   * Marks the row sold locally. Any exception from reading or updating the item, such as a
   * position no longer in the list, is caught and printed, and the list is left as it was.
   */
  @Override
  public void affirmSoldSuccess(CommonResponse commonResponse, int position) {
    MyPublishUsedCarAdapter adapter = (MyPublishUsedCarAdapter) mRecyclerView.getAdapter();
    if (adapter == null) {
      return;
    }
    try {
      ArrayList<UsedCarHomeContentData> list = adapter.getData();
      UsedCarHomeContentData vehicleData = list.get(position);
      vehicleData.vehicleData.setIs_sale(1);
      adapter.updateItem(vehicleData, position);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void affirmSoldFailed(String msg) {
    FToastUtils.toastCenter(msg);
  }

  /**
   * Handles the rank answer for the row at the bean's position. Code 61003 marks the row
   * refreshed, shows the server message and reloads the remaining count without rebinding the row.
   * Otherwise, type 3 opens the paid-refresh dialog, and any other type marks the row refreshed,
   * rebinds it and reloads the count. A null payload with another code does nothing.
   */
  @Override
  public void onGetRankTypeSuccess(CommonResponse<UsedCarRankTypeData> responseBody, final SignalIdRequestBean signalIdRequestBean) {
    UsedCarRankTypeData data = responseBody.getData();
    int code = responseBody.getCode();
    MyPublishUsedCarAdapter adapter = (MyPublishUsedCarAdapter) mRecyclerView.getAdapter();
    UsedCarHomeContentData contentData = adapter.getData().get(signalIdRequestBean.getPosition());
    UsedCarVehicleData vehicleData = contentData.vehicleData;
    if (code == 61003) {
      vehicleData.setIs_refresh(1);
      FToastUtils.toastCenter(responseBody.getMsg());
      mPresenter.getRefreshPoints(signalIdRequestBean);
    } else if (data != null) {
      int type = data.getType();
      if (type == 3) {
        //支付刷新
        showRankDialog(vehicleData);
      } else {
        vehicleData.setIs_refresh(1);
        FToastUtils.makeStandardToast(R.string.refreshed, R.drawable.confirm_icon);
        adapter.updateItem(contentData, signalIdRequestBean.getPosition());
        mPresenter.getRefreshPoints(signalIdRequestBean);
      }
    }
  }

  @Override
  public void onGetRankTypeFailed(String msg, SignalIdRequestBean signalIdRequestBean) {
    FToastUtils.toastCenter(msg);
  }

  /**
   * The reloaded agency data updates only the banner text and tag; the returned height is ignored
   * here, so the first item's padding stays as it was.
   */
  @Override
  public void onGetRefreshPointsSuccess(CommonResponse<UsedCarAgencyData> responseBody, SignalIdRequestBean signalIdRequestBean) {
    if (responseBody == null) {
      return;
    }
    UsedCarAgencyData data = responseBody.getData();
    if (data == null) {
      return;
    }
    updateRefreshLayout(data);
  }

  @Override
  public void onGetRefreshPointsFailed(String msg) {

  }

  /**
   * Used when no refreshes remain. The price is formatted into the warning text, which gets the
   * same large bold four-character head as showConfirmDialog but a single grey colour. Confirming
   * opens the pay screen in refresh mode for the bean's id.
   */
  private void showRefreshPayDialog(final SignalIdRequestBean signalIdRequestBean) {
    final Activity activity = getActivity();
    if (activity == null) {
      return;
    }

    Resources resources = getResourcesSafely();
    String string = resources.getString(R.string.refresh_pay_warning_str);
    int largeTextSize = resources.getDimensionPixelSize(R.dimen.text_size4);
    int smallTextSize = resources.getDimensionPixelSize(R.dimen.text_size2);
    int textColor = SDKUtils.getColor(activity, R.color.black45_color);

    string = StringUtils.format(string, mRefreshPrice);

    SpannableString spannableString = new SpannableString(string);
    int c = spannableString.length();

    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AbsoluteSizeSpan(largeTextSize), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AbsoluteSizeSpan(smallTextSize), 4, c, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(textColor), 0, c, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    new CustomerDialog.DialogBuilder().setActivity(activity).setSpannableString(spannableString).setGravity(
      Gravity.CENTER).createDialog(new CustomerDialog.DialogButtonClickListener() {
      @Override
      public void onConfirm() {
        openPayActivity(activity, signalIdRequestBean.getId(), true);
      }

      @Override
      public void onCancel() {
      }
    });
  }

  @Override
  public void showLoadingView() {
    ViewUtils.setViewVisibility(mLoadingView, View.VISIBLE);
  }

  @Override
  public void hideLoadingView() {
    ViewUtils.setViewVisibility(mLoadingView, View.GONE);
  }

  /**
   * Dialog with an input field for the sale price. The positive button's view is cast to EditText,
   * and its trimmed text is sent with the item id to affirmSold; the result returns to
   * affirmSoldSuccess or affirmSoldFailed, with the same position for the success case.
   */
  private void showAffirmSold(final UsedCarVehicleData data, final int position) {
    final Context ctx = getActivitySafely();
    StandardDialog standardDialog = new StandardDialog(ctx).builder()
      .showEditLayout()
      .setCancelable(false)
      .setNegativeButton("", null)
      .setPositiveButton("", new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          EditText editText = (EditText) view;
          String trim = editText.getText().toString().trim();
          AffirmCarSoldRequestBean bean = new AffirmCarSoldRequestBean();
          bean.setId(data.getId());
          bean.setSale_price(trim);
          mPresenter.affirmSold(bean, position);
        }
      });
    standardDialog.show();
  }

  /**
   * Confirms stopping the sale. Confirming shows the spinner and sends is_upper 0 through
   * upperUsedCar, so upperUsedCarSuccess later updates this row.
   */
  private void stopSelling(final UsedCarVehicleData data, final int position) {
    final Context ctx = getActivitySafely();

    StandardDialog standardDialog = new StandardDialog(ctx).builder()
      .setCancelable(false)
      .setTitle(R.string.stop_selling_hint)
      .setMsg(R.string.stop_selling_content)
      .setPositiveButton("", new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          showLoadingView();
          UsedCarCollectRequestBean bean = new UsedCarCollectRequestBean();
          bean.setId(data.getId());
          bean.setIs_upper(0);
          mPresenter.upperUsedCar(bean, position);
        }
      })
      .setNegativeButton("", null);
    standardDialog.show();
  }

  /**
   * Offers a paid refresh at mRefreshPrice; confirming opens the pay screen in refresh mode for
   * this item.
   */
  private void showRankDialog(final UsedCarVehicleData data) {
    final Context mContext = getActivitySafely();

    StandardDialog standardDialog = new StandardDialog(mContext).builder()
      .setCancelable(false)
      .setTitle(R.string.refresh_hint)
      .setMsg(String.format(mContext.getString(R.string.refresh_price_str), mRefreshPrice))
      .setNegativeButton("", null)
      .setPositiveButton("", new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          openPayActivity(mContext, data, true);
        }
      });
    standardDialog.show();
  }

  private void openPayActivity(Context context, UsedCarVehicleData data, boolean isRefresh) {
    openPayActivity(context, data.getId(), isRefresh);
  }

  /**
   * Both overloads end here. The id, and under "type" a boolean that is true for rank refreshes
   * and false for the pay-status button, go to UsedCarPayActivity, which is started through
   * RxActivityResult on the host activity. The result is ignored, so the list is not updated here
   * after paying.
   */
  private void openPayActivity(Context activity, String id, boolean isRefresh) {
    Intent intent = new Intent(activity, UsedCarPayActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("type", isRefresh);
    RxActivityResult.on(getActivity())
      .startIntent(intent)
      .subscribe(new Consumer<Result<FragmentActivity>>() {
        @Override
        public void accept(Result<FragmentActivity> fragmentActivityResult) throws Exception {

        }
      });
  }

  @Override
  public int getLayoutContentId() {
    return R.layout.fragment_used_car_my_publish;
  }

  /**
   * List adapter, static so it holds no reference to the fragment; every row uses the same layout
   * and a UsedCarHomeVehicleViewHolder wired to the click listener.
   */
  private static final class MyPublishUsedCarAdapter extends BaseRecyclerAdapter<UsedCarHomeContentData, RecyclerView.ViewHolder> {
    private MyPublishItemClickLister publishItemClickLister;

    public MyPublishUsedCarAdapter(Context context, MyPublishItemClickLister clickLister) {
      super(context);
      this.publishItemClickLister = clickLister;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
      return new UsedCarHomeVehicleViewHolder(itemView, false, publishItemClickLister);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
      return R.layout.used_car_vehicle_item;
    }
  }

  /**
   * Receives row clicks from the view holders together with the row's position, and routes each
   * one to a dialog or a presenter call.
   */
  public class MyPublishItemClickLister implements UsedCarPublishClickListener<UsedCarVehicleData> {

    @Override
    public void onRankViewClick(UsedCarVehicleData data, int position) {
      if (mUsedCarAgencyData == null) {
        return;
      }
      // When the agency hides refresh content, the click goes straight to the paid-refresh offer,
      // without the confirmation or rank request.
      if (!mUsedCarAgencyData.canShowRefreshContent()) {
        showRankDialog(data);
        return;
      }
      SignalIdRequestBean signalIdRequestBean = new SignalIdRequestBean();
      signalIdRequestBean.setId(data.getId());
      signalIdRequestBean.setPosition(position);
      signalIdRequestBean.setType(data.getType());

      // With refreshes left, the user confirms spending one; with none left, the paid-refresh
      // dialog appears.
      if (mUsedCarAgencyData.hasRefreshNum()) {
        // 刷新
        showConfirmDialog(signalIdRequestBean);
      } else {
        //支付刷新
        showRefreshPayDialog(signalIdRequestBean);
      }
    }

    @Override
    public void onGreenViewClick(UsedCarVehicleData data, int status, int position) {
      // START requests is_upper 1 behind the spinner, PAY opens the pay screen outside refresh
      // mode, and CONFIRM_SOLD asks for the sale price; any other status is ignored.
      if (status == USED_CAR_START_STATUS) {
        showLoadingView();
        UsedCarCollectRequestBean bean = new UsedCarCollectRequestBean();
        bean.setId(data.getId());
        bean.setIs_upper(1);
        mPresenter.upperUsedCar(bean, position);
      } else if (status == USED_CAR_PAY_STATUS) {
        openPayActivity(getActivitySafely(), data, false);
      } else if (status == USED_CAR_CONFIRM_SOLD_STATUS) {
        showAffirmSold(data, position);
      }
    }

    @Override
    public void onMoreViewClick(final UsedCarVehicleData data, final int position, final boolean needStopSell, final boolean needEdit) {
      final Context mContext = getActivitySafely();
      ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext)
        .builder()
        .setCancelable(false)
        .setCanceledOnTouchOutside(true);
      // Edit opens PublishUsedCarActivity in "edit" mode with the item id and its step number; the
      // edit and stop entries appear only when their flags are set.
      if (needEdit) {
        actionSheetDialog.addSheetItem(R.string.edit_str, ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
          @Override
          public void onClick(int which) {
            Intent intent = new Intent(mContext, PublishUsedCarActivity.class);
            intent.putExtra("type", "edit");
            intent.putExtra("id", data.getId());
            intent.putExtra("step", data.getStep_number());
            startActivity(intent);
          }
        });
      }
      if (needStopSell) {
        actionSheetDialog.addSheetItem(R.string.stop_selling, ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
          @Override
          public void onClick(int which) {
            stopSelling(data, position);
          }
        });
      }

      // Delete is always offered and runs at once without a confirmation; the spinner stays until
      // onDeleteUsedCarSuccess or onDeleteUsedCarFailed hides it.
      actionSheetDialog
        .addSheetItem(R.string.delete_str, ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
          @Override
          public void onClick(int which) {
            showLoadingView();
            mPresenter.deleteUsedCar(data.getId(), position);
          }
        })
        .show();
    }
  }
}
