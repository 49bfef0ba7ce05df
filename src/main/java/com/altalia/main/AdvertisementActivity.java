/*
 * initData reads the ad from the intent; initView either leaves at once when there is none, or
 * shows it, counts a view and starts the countdown on a main-thread handler. Every exit (countdown
 * end, skip or image tap, back press) goes through jumpToMainPage, which runs once, stops the
 * countdown, builds the MainActivity intent and finishes this screen. The handler's queue is
 * cleared again in onDestroy.
 */
package com.altalia.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.service.AdvertisementService;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.utils.AdLabelUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.StringUtils;

/**
 * Start ad picked by the splash screen ("advertisement_data"), shown for AD_SECONDS with a
 * countdown that can be skipped. Afterwards the main screen opens with the splash screen's
 * "scheme_action_*" extras; a tap on the ad opens it with the ad instead, so the main screen
 * follows the ad's navigation.
 */
public final class AdvertisementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Start value of mSecondsLeft; the jump comes about this many seconds after initView.
     */
    private static final int AD_SECONDS = 3;

    @BindView(R.id.advertisement_imageView)
    ImageView mAdImageView;
    @BindView(R.id.advertisement_label_imageView)
    ImageView mAdLabelImageView;
    @BindView(R.id.advertisement_skip_textView)
    TextView mSkipTextView;

    private PkgAdvObjData mAdvData;
    private int mSecondsLeft = AD_SECONDS;
    /**
     * Set by the first jumpToMainPage call, so a tap racing the last tick, or a second tap, cannot
     * start the main screen or report the click twice.
     */
    private boolean isJumped;
    /**
     * Bound to the main looper so each tick updates mSkipTextView on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            if (mSecondsLeft <= 0) {
                jumpToMainPage(false);
                return;
            }
            // Post-decrement shows the value before lowering it: from 3 the label reads 3, 2, 1 a
            // second apart, and the run that finds 0 jumps.
            mSkipTextView.setText(StringUtils.format(getString(R.string.advertisement_skip_str), mSecondsLeft--));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_advertisement;
    }

    @Override
    public void initData() {
        mAdvData = (PkgAdvObjData) getIntent().getSerializableExtra("advertisement_data");
    }

    @Override
    public void initView() {
        // report needs mAdvData's id, so with no ad the screen moves on before anything is counted
        // or scheduled.
        if (mAdvData == null) {
            jumpToMainPage(false);
            return;
        }
        ImageLoader.displayImage(this, mAdvData.getImage(), mAdImageView);
        AdLabelUtils.displayAdLabel(mAdLabelImageView, mAdvData.getLabel_image());
        mHandler.post(mCountDown);
        report("1");
    }

    /** Has AdvertisementService count the ad's view ("1") or click ("2"). */
    private void report(String type) {
        Intent intent = new Intent(this, AdvertisementService.class);
        intent.putExtra("advertisement_type", type);
        intent.putExtra("advertisement_id", mAdvData.getId());
        IntentUtils.startService(this, intent);
    }

    @OnClick({R.id.advertisement_imageView, R.id.advertisement_skip_textView})
    @Override
    public void onClick(View v) {
        jumpToMainPage(v.getId() == R.id.advertisement_imageView);
    }

    private void jumpToMainPage(boolean openAd) {
        if (isJumped) {
            return;
        }
        isJumped = true;
        mHandler.removeCallbacksAndMessages(null);
        setPageJumpType(4);
        Intent intent = new Intent(this, MainActivity.class);
        Intent launch = getIntent();
        // A click reports type "2" and hands the ad to MainActivity in place of any launch scheme
        // action; otherwise both scheme extras are copied only when the type extra is present.
        if (openAd) {
            report("2");
            intent.putExtra("advertisement_data", mAdvData);
        } else if (launch.hasExtra(MainActivity.SCHEME_ACTION_TYPE_EXTRA)) {
            intent.putExtra(MainActivity.SCHEME_ACTION_TYPE_EXTRA, launch.getStringExtra(MainActivity.SCHEME_ACTION_TYPE_EXTRA));
            intent.putExtra(MainActivity.SCHEME_ACTION_PARAM_EXTRA, launch.getStringExtra(MainActivity.SCHEME_ACTION_PARAM_EXTRA));
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the ad before its time; it goes on to the main screen.
        jumpToMainPage(false);
    }

    @Override
    protected void onDestroy() {
        // Cleared again because the activity can be destroyed without passing through
        // jumpToMainPage.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
