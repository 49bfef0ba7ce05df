package com.altalia.home.msg;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.altalia.base.mvp.BaseFragment;
import com.altalia.base.mvp.BasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.mvp.presenter.MsgPresenter;
import com.altalia.mvp.view.MsgView;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ScreenUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.main.R;
import com.altalia.response.bean.MsgNumData;

/**
 * Message tab showing comment, like and notice entries with unread badges; counts are refreshed
 * from the presenter whenever the tab is resumed or shown again.
 */
public final class MsgFragment extends BaseFragment implements View.OnClickListener, MsgView {
    @BindView(R.id.msg_comment_num_textView)
    TextView mCommentNumTextView;
    @BindView(R.id.msg_notice_num_textView)
    TextView mNoticeNumTextView;
    @BindView(R.id.msg_thumbs_up_textView)
    TextView mThumbsUpTextView;
    @BindViews({R.id.msg_comment_imageView, R.id.msg_thumbs_up_imageView, R.id.msg_notice_imageView})
    ImageView[] mImageViews;
    @BindViews({R.id.msg_line1, R.id.msg_line2, R.id.msg_line3})
    View[] mLineViews;
    @BindDimen(R.dimen.standard_sss_small_margin)
    int mSmallMargin;

    private ClickGuard debounceHelper = new ClickGuard();

    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public void layoutHeaderViews(View contentView) {
        //根据顶部小图标的宽度设置对应的图标高度和宽度
        ImageView headImageView = mImageViews[0];
        // measure(0, 0) uses UNSPECIFIED specs, so the icon reports its natural size before any
        // layout pass has run.
        headImageView.measure(0, 0);
        int measuredWidth = headImageView.getMeasuredWidth();
        int measuredHeight = headImageView.getMeasuredHeight();

        // Taking the larger side makes every icon a square; e.g. a 40x36 first icon gives all
        // three icons 40x40.
        int maxSize = Math.max(measuredWidth, measuredHeight);

        // All icons take the size of the first one, so the three rows line up even if their
        // drawables differ.
        for (ImageView imageView : mImageViews) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = maxSize;
            layoutParams.width = maxSize;
        }
        //分割线左侧间距设置
        Resources resources = getFragmentResources();
        // Divider lines start where the row text starts: outer margin plus icon size plus gap
        // after the icon. The icon size must be computed first for this to be right.
        int leftMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin) + maxSize + resources.getDimensionPixelOffset(R.dimen.standard_x_margin);
        for (View view : mLineViews) {
            // Casting to RelativeLayout.LayoutParams requires each line's parent in the layout to
            // be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = leftMargin;
        }
        //留出状态栏高度格子
        View mainLayout = contentView.findViewById(R.id.msg_comment_main_layout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
        // The top margin pushes the content below the status bar, so the layout can draw behind
        // it.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(getFragmentContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshBadgesIfLoggedIn();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBadgesIfLoggedIn();
    }

    private void refreshBadgesIfLoggedIn() {
        // With no network no request is sent and the badges keep their last state.
        if (NetWorkUtils.isNetworkAvailable(getFragmentContext(), false)) {
            ((MsgPresenter) mPresenter).getMsgNum();
        }
    }

    @Override
    @OnClick({R.id.msg_comment_main_layout, R.id.msg_thumbs_up_main_layout, R.id.msg_notice_main_layout})
    public void onClick(View v) {
        // Runs in addition to the debouncing listener installed by the binding, so two guards
        // filter repeated taps.
        if (debounceHelper.isFastClick()) {
            return;
        }
        // getActivity() must be a BaseActivity here; the cast fails for any other host.
        if (((BaseActivity) getActivity()).shouldInterceptClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.msg_comment_main_layout:
                // The badge is hidden at once on entry; the next count request sets it again if
                // the server still reports unread items.
                ViewUtils.setVisibility(mCommentNumTextView, View.GONE);
                startActivity(new Intent(getFragmentContext(), MsgCommentActivity.class));
                break;
            case R.id.msg_thumbs_up_main_layout:
                ViewUtils.setVisibility(mThumbsUpTextView, View.GONE);
                Intent intent = new Intent(getFragmentContext(), MsgCommentActivity.class);
                // Likes open the same screen as comments; the false flag selects the like list.
                intent.putExtra("is_comment_msg", false);
                startActivity(intent);
                break;
            case R.id.msg_notice_main_layout:
                ViewUtils.setVisibility(mNoticeNumTextView, View.GONE);
                startActivity(new Intent(getFragmentContext(), MsgNoticeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String errorInfo) {

    }

    @Override
    public void onMsgNumResponse(CommonResponse<MsgNumData> response) {
        MsgNumData numData = response.getData();
        // A response without data leaves the badges unchanged.
        if (numData == null) {
            return;
        }
        updateBadges(numData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void hideLoading() {

    }

    protected MsgPresenter createPresenter() {
        return new MsgPresenter();
    }

    /**
     * Likes show only a dot with no number, while comments and notices show their counts.
     */
    private void updateBadges(MsgNumData numData) {
        //设置点赞提示
        ViewUtils.setVisibility(mThumbsUpTextView, numData.getCredit_num() > 0 ? View.VISIBLE : View.GONE);
        //设置评论提示
        setCommentBadge(numData.getComment_num());
        //设置通知提示
        setNoticeBadge(numData.getNotify_num());
    }

    private void setCommentBadge(int commentNum) {
        // Only zero hides the badge; any other value, negative ones included, falls through to the
        // visible branch.
        if (commentNum == 0) {
            ViewUtils.setVisibility(mCommentNumTextView, View.GONE);
        } else {
            ViewUtils.setVisibility(mCommentNumTextView, View.VISIBLE);
            // Counts above 99 show "99+" so the badge text stays at most three characters wide.
            if (commentNum > 99) {
                mCommentNumTextView.setPadding(mSmallMargin, 0, mSmallMargin, 0);
                mCommentNumTextView.setText("99+");
                mCommentNumTextView.setBackgroundResource(R.drawable.red_color_big_round_fill_bg);
            } else if (commentNum > 9) {
                mCommentNumTextView.setPadding(mSmallMargin, 0, mSmallMargin, 0);
                mCommentNumTextView.setText(String.valueOf(commentNum));
                mCommentNumTextView.setBackgroundResource(R.drawable.red_color_big_round_fill_bg);
            } else {
                // Single digits use a circle: text is set before measuring so the square size fits
                // the digit.
                mCommentNumTextView.setText(String.valueOf(commentNum));
                mCommentNumTextView.measure(0, 0);
                int measuredWidth = mCommentNumTextView.getMeasuredWidth();
                int measuredHeight = mCommentNumTextView.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = mCommentNumTextView.getLayoutParams();
                // Width and height are set equal so the oval background draws as a circle.
                int maxSize = Math.max(measuredWidth, measuredHeight);
                layoutParams.height = maxSize;
                layoutParams.width = maxSize;

                mCommentNumTextView.setBackgroundResource(R.drawable.light_red_color_oval_bg);
            }


        }
    }

    /**
     * Same rules as setCommentBadge: 0 hides, 1–9 circle, 10–99 pill, above 99 "99+".
     */
    private void setNoticeBadge(int noticeNum) {
        if (noticeNum == 0) {
            ViewUtils.setVisibility(mNoticeNumTextView, View.GONE);
        } else {
            ViewUtils.setVisibility(mNoticeNumTextView, View.VISIBLE);
            if (noticeNum > 99) {
                mNoticeNumTextView.setPadding(mSmallMargin, 0, mSmallMargin, 0);
                mNoticeNumTextView.setText("99+");
                mNoticeNumTextView.setBackgroundResource(R.drawable.red_color_big_round_fill_bg);
            } else if (noticeNum > 9) {
                mNoticeNumTextView.setPadding(mSmallMargin, 0, mSmallMargin, 0);
                mNoticeNumTextView.setText(String.valueOf(noticeNum));
                mNoticeNumTextView.setBackgroundResource(R.drawable.red_color_big_round_fill_bg);
            } else {
                mNoticeNumTextView.setText(String.valueOf(noticeNum));
                mNoticeNumTextView.measure(0, 0);
                int measuredWidth = mNoticeNumTextView.getMeasuredWidth();
                int measuredHeight = mNoticeNumTextView.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = mNoticeNumTextView.getLayoutParams();
                int maxSize = Math.max(measuredWidth, measuredHeight);
                layoutParams.height = maxSize;
                layoutParams.width = maxSize;

                mNoticeNumTextView.setBackgroundResource(R.drawable.light_red_color_oval_bg);
            }


        }
    }
}
