/*
 * Shows a paged list of comment or like messages and lets the user switch between received and
 * sent ones. getMsgList builds a request from the shared page number, message type and timestamp
 * and hands it to the presenter. The result comes back to onGetMsgListResult or onGetMsgListError:
 * a first page replaces the adapter's rows, later pages append, and the page number advances only
 * on non-empty data. Load-more at the list bottom and the choices in a drop-down dialog under the
 * title both lead back to getMsgList. A new choice resets paging to page 1 first.
 */
package com.altalia.home.msg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.MsgListInter;
import com.altalia.mvp.presenter.MsgListPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.MsgData;
import com.altalia.response.bean.MsgListData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.MsgCommentViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

/**
 * 类描述：系統个人信息（评论、点赞）Activity
 */
public final class MsgCommentActivity extends MVPBaseActivity<MsgListInter, MsgListPresenter> implements View.OnClickListener,
        MsgListInter {

    /**
     * Intent extra key: true, which is also the default when the extra is absent, selects
     * comments, and false selects likes.
     */
    public static final String IS_COMMENT_MSG_EXTRA = "is_comment_msg";
    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The title's tag holds a Boolean that records whether the arrow currently points up.
     */
    private TextView mTitleTextView;
    /*是否评论信息*/
    private boolean isCommentMsg;
    private Dialog mDialog;
    /*1：發出評論 2：發出讚 3：收到評論 4：收到讚*/
    private int mMsgType;
    /**
     * Taken from the last non-empty page and sent with every later request, including a page-1
     * request after a type switch; it is null before the first page arrives.
     */
    private String mTs;
    /**
     * The page to request next; 1 means the next result replaces the list rather than appending to
     * it.
     */
    private int mCurrentPageNum = 1;
    /**
     * Cleared when a later page comes back empty; after that, onLoadMore stops without sending a
     * request.
     */
    private boolean hasNextPage = true;
    /**
     * Guards onClick against quick repeated taps.
     */
    private AntiShake mAntiShake = new AntiShake();
    private CustomerRefreshBottom mCustomerRefreshBottom;

    @Override
    public void initView() {
        mTitleTextView = findViewById(R.id.title_layout_title_textView);
        // For example, a true extra gives type 3 with the received-comments title, and false gives
        // type 4.
        if (isCommentMsg) {
            mMsgType = 3;
            mTitleTextView.setText(R.string.receive_comment_str);
        } else {
            mMsgType = 4;
            mTitleTextView.setText(R.string.receive_fabulous_str);
        }
        // The tag starts as false to match the down arrow; onClick calls toString on it, so it
        // must never be null.
        mTitleTextView.setTag(false);
        mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.blue_down_arrow_icon, 0);

        Context context = getApplicationContext();

        mRefreshLayout.setEnableLoadmore(true);
        // Only load-more is enabled; pull-to-refresh is off, and onRefresh adds nothing to the
        // default.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        mCustomerRefreshBottom = new CustomerRefreshBottom();

        mRefreshLayout.setBottomView(mCustomerRefreshBottom);

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.colorSmallLine)
                .size(getResources().getDimensionPixelSize(R.dimen.standard_line_size))
                .build());
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Every early return calls finishLoadmore to end the load-more state the layout
                // has just entered.
                if (!hasNextPage) {
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                getMsgList();
            }
        });

        // Requests page 1 as soon as the views are ready.
        getMsgList();
    }

    @Override
    public void initData() {
        // initView reads this flag to choose the type and title, so it must be set before initView
        // runs.
        isCommentMsg = getIntent().getBooleanExtra(IS_COMMENT_MSG_EXTRA, true);
    }

    private void getMsgList() {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            // Only a first-page failure shows the full failure view; for later pages the method
            // returns silently.
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(1);
            }
            return;
        }
        // The loading view covers only the first page, because later pages use the list footer
        // instead.
        if (mCurrentPageNum == 1) {
            showLoadingView();
        }
        PagerRequestBean pagerRequestBean = new PagerRequestBean();
        pagerRequestBean.setPage(mCurrentPageNum);
        pagerRequestBean.setType(String.valueOf(mMsgType));
        pagerRequestBean.setTs(mTs);
        mPresenter.getMsgList(pagerRequestBean);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getMsgList();
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.title_layout_title_textView})
    @Override
    public void onClick(View v) {
        // When check() returns true, the tap came too soon and is dropped.
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.title_layout_title_textView:
                // The tag flips each time; for example, false becomes true and the arrow turns up.
                // Either way the dialog opens, and cancelling it sets the arrow back down.
                if (Boolean.parseBoolean(v.getTag().toString())) {
                    v.setTag(false);
                    mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.blue_down_arrow_icon, 0);
                } else {
                    v.setTag(true);
                    mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.blue_up_arrow_icon, 0);
                }
                showSpinnerDialog();
                break;
        }
    }

    private void showSpinnerDialog() {
        // The dialog is built once and reused, so its listeners, labels and layout are set only on
        // the first call.
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.CommonDialogStyle);
            mDialog.setContentView(R.layout.msg_change_spinner_layout);
            View messageSpinnerLayout = mDialog.findViewById(R.id.msg_change_spinner_main_layout);
            // Tapping the backdrop cancels the dialog, which also resets the arrow through the
            // cancel listener.
            messageSpinnerLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mDialog.cancel();
                }
            });
            // The top padding equals the title's bottom edge, so the menu appears just below the
            // title inside the full-screen dialog.
            messageSpinnerLayout.setPadding(0, mTitleTextView.getBottom(), 0, 0);
            View messageSpinnerContentLayout = mDialog.findViewById(R.id.msg_change_spinner_content_layout);
            // The menu is half as wide as the value returned by
            // DeviceUtils.getScreenWidthAndHeight(this, true).
            messageSpinnerContentLayout.getLayoutParams().width = DeviceUtils.getScreenWidthAndHeight(this, true) / 2;
            TextView spinnerFirstTextView = mDialog.findViewById(R.id.msg_change_spinner_first_textView);
            spinnerFirstTextView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mDialog.cancel();
                    int newMsgType;
                    // The first item always selects a received type: 3 for comments or 4 for
                    // likes.
                    if (isCommentMsg) {
                        newMsgType = 3;
                    } else {
                        newMsgType = 4;
                    }
                    // Choosing the type already shown only closes the dialog, with no reload.
                    if (mMsgType == newMsgType) {
                        return;
                    }
                    mMsgType = newMsgType;
                    mTitleTextView.setText(spinnerFirstTextView.getText());
                    // Paging is reset so the response replaces the list and load-more works again.
                    mCurrentPageNum = 1;
                    hasNextPage = true;
                    getMsgList();
                }
            });
            final TextView spinnerSecondTextView = mDialog.findViewById(R.id.msg_change_spinner_second_textView);
            spinnerSecondTextView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mDialog.cancel();
                    int newMsgType;
                    if (isCommentMsg) {
                        // The second item selects a sent type: 1 for comments or 2 for likes.
                        newMsgType = 1;
                    } else {
                        newMsgType = 2;
                    }
                    if (mMsgType == newMsgType) {
                        return;
                    }
                    mMsgType = newMsgType;
                    mTitleTextView.setText(spinnerSecondTextView.getText());
                    mCurrentPageNum = 1;
                    hasNextPage = true;
                    getMsgList();
                }
            });
            // The labels follow the same order as the types: received first, sent second.
            if (isCommentMsg) {
                spinnerFirstTextView.setText(R.string.receive_comment_str);
                spinnerSecondTextView.setText(R.string.send_comment_str);
            } else {
                spinnerFirstTextView.setText(R.string.receive_fabulous_str);
                spinnerSecondTextView.setText(R.string.send_fabulous_str);
            }
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // Every cancel, whether from an item, the backdrop, an outside touch or the back key,
            // restores the down arrow and a false tag.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mTitleTextView.setTag(false);
                    mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.blue_down_arrow_icon, 0);
                }
            });
            // A full-screen window anchored at the top is what lets the padding place the menu
            // under the title.
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.TOP);
            window.setAttributes(layoutParams);
        }
        mDialog.show();
    }

    @Override
    public void onGetMsgListResult(CommonResponse<MsgListData> commonResponse) {
        // The loading and failure views are cleared, and both layout states are finished, whatever
        // the outcome.
        hideLoadingView();
        hideLoadingFailedView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        boolean needRefresh = false;
        // This is decided before mCurrentPageNum is incremented below.
        if (mCurrentPageNum == 1) {
            needRefresh = true;
        }
        MsgListData msgListData = commonResponse.getData();
        // For example, page 1 with 20 items replaces the rows, stores mTs and moves to page 2; an
        // empty page 2 then sets hasNextPage false and shows the toast.
        if (msgListData != null && !ListUtils.isEmpty(msgListData.getList())) {
            mTs = msgListData.getTs();
            ArrayList<MsgData> dataList = msgListData.getList();
            // The adapter is created on the first non-empty page and reused for every page after
            // that.
            MsgCommentAdapter adapter = (MsgCommentAdapter) mRecyclerView.getAdapter();
            if (adapter == null) {
                adapter = new MsgCommentAdapter(this);
                mRecyclerView.setAdapter(adapter);
            }
            if (needRefresh) {
                adapter.updateData(dataList);
            } else {
                adapter.addData(dataList);
            }
            mCurrentPageNum++;
        } else {
            // An empty first page shows the failure view with 2, while an empty later page marks
            // the end of the list.
            if (needRefresh) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
        }
    }

    @Override
    public void onGetMsgListError(String msg) {
        hideLoadingView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        // A later-page error leaves both the page number and hasNextPage unchanged, so the next
        // load-more retries the same page.
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(2);
        } else {
            hideLoadingFailedView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    @Override
    protected MsgListPresenter createPresenter() {
        return new MsgListPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_common_refresh_layout;
    }

    /**
     * Each row uses the msg_comment_item layout and a MsgCommentViewHolder built with false.
     */
    private static class MsgCommentAdapter extends BaseRecyclerAdapter<MsgData, RecyclerView.ViewHolder> {

        public MsgCommentAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new MsgCommentViewHolder(itemView, false);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.msg_comment_item;
        }
    }
}
