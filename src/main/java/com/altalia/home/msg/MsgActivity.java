/*
 * Message-centre screen that asks MsgPresenter for unread counts on every resume and shows them as
 * badges on four rows. onGetMsgNumResult maps the answer onto the rows, setBadge sizes each count
 * badge, and onClick hides a row's badge before opening its list screen. Coming back to this
 * screen runs onResume again, so a badge hidden on tap reappears if the new count is still above
 * zero.
 */
package com.altalia.home.msg;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.MsgInter;
import com.altalia.mvp.presenter.MsgPresenter;
import com.altalia.response.bean.MsgNumData;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;

/**
 * Message centre: private letters, comments, likes and notices, each with its unread badge. The
 * counts are asked for again each time the screen comes back to the front.
 */
public final class MsgActivity extends MVPBaseActivity<MsgInter, MsgPresenter>
        implements View.OnClickListener, MsgInter {
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    View view;
    View view1;
    View view2;
    View view3;
    TextView mPrivateLetterNumTextView;
    TextView mCommentNumTextView;
    TextView mNoticeNumTextView;
    TextView mThumbsUpTextView;
    CTextView mTitleView;
    View msgCommentMainLayout;
    /**
     * Horizontal padding used for two-digit and "99+" badges.
     */
    int mSmallMargin;
    int viewSize16;
    int viewSize18;

    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mTitleView.setText(R.string.msg_center_str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no network the request is skipped and the badges keep whatever they last showed.
        if (NetWorkUtils.isNetworkAvailable(getApplicationContext(), false)) {
            mPresenter.getNewMsgNum();
        }
    }

    public void onClick(View v) {
        // A true result from AntiShake drops the tap.
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.msg_private_letter_main_layout:
                // Hidden before leaving, so the old count is not shown when this screen returns
                // before the fresh counts arrive.
                ViewUtils.setViewVisibility(mPrivateLetterNumTextView, View.GONE);
                startActivity(new Intent(this, MsgPrivateLetterActivity.class));
                break;
            case R.id.msg_comment_main_layout:
                ViewUtils.setViewVisibility(mCommentNumTextView, View.GONE);
                startActivity(new Intent(this, MsgCommentActivity.class));
                break;
            case R.id.msg_thumbs_up_main_layout:
                ViewUtils.setViewVisibility(mThumbsUpTextView, View.GONE);
                Intent intent = new Intent(this, MsgCommentActivity.class);
                // Likes open the comment screen; false selects the like list.
                intent.putExtra("is_comment_msg", false);
                startActivity(intent);
                break;
            case R.id.msg_notice_main_layout:
                ViewUtils.setViewVisibility(mNoticeNumTextView, View.GONE);
                startActivity(new Intent(this, MsgNoticeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetMsgNumResult(CommonResponse<MsgNumData> response) {
        MsgNumData numData = response.getData();
        // A missing body leaves every badge as it was.
        if (numData == null) {
            return;
        }
        // Likes show a dot only; the other rows show their counts.
        ViewUtils.setViewVisibility(mThumbsUpTextView, numData.getCredit_num() > 0 ? View.VISIBLE : View.GONE);
        setBadge(mPrivateLetterNumTextView, numData.getEasemob_num());
        setBadge(mCommentNumTextView, numData.getComment_num());
        setBadge(mNoticeNumTextView, numData.getNotify_num());
    }

    /**
     * A failed count request changes nothing on screen.
     */
    @Override
    public void onGetMsgNumError(String detailMsg) {
    }

    /**
     * 0 hides the badge, 1-9 shows a circle, 10-99 a pill and above 99 "99+".
     */
    private void setBadge(TextView badge, int num) {
        // Only exactly 0 hides the badge; any other value at or below 9, negative ones included,
        // takes the circle branch.
        if (num == 0) {
            ViewUtils.setViewVisibility(badge, View.GONE);
            return;
        }
        ViewUtils.setViewVisibility(badge, View.VISIBLE);
        // For example, 150 shows "99+" and 42 shows "42", both on the pill background with side
        // padding.
        if (num > 9) {
            badge.setPadding(mSmallMargin, 0, mSmallMargin, 0);
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
            badge.setBackgroundResource(R.drawable.red_color_big_round_fill_bg);
        } else {
            badge.setText(String.valueOf(num));
            // Measuring with zero specs, which mean UNSPECIFIED, gives the text's natural size
            // before layout.
            badge.measure(0, 0);
            // Using the larger side for both width and height turns the oval background into a
            // circle: text measured at 20 by 28 pixels gives a 28 by 28 badge.
            int maxSize = Math.max(badge.getMeasuredWidth(), badge.getMeasuredHeight());
            ViewGroup.LayoutParams layoutParams = badge.getLayoutParams();
            layoutParams.height = maxSize;
            layoutParams.width = maxSize;
            badge.setBackgroundResource(R.drawable.light_red_color_oval_bg);
        }
    }
}
