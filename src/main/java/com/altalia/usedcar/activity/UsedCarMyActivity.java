/*
 * Hosts the user's own used-car screen, with published and collected tabs sharing one fragment
 * container. The static start sends logged-out users to LoginActivity instead. initView restyles
 * the title bar and turns its right text into a publish button, and initData creates the
 * FragmentMgr and opens the published tab. Once antiShake lets a click through, onViewClick goes
 * back, opens brand selection for a new listing, or switches tabs by swapping bold text, underline
 * visibility and the shown fragment.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.db.helper.UserHelper;
import com.altalia.fragment.mgr.FragmentMgr;
import com.altalia.main.R;
import com.altalia.other.utils.IntentUtil;
import com.altalia.ui.utils.CTextView;
import com.altalia.usedcar.fragment.UsedCarMyCollectFragment;
import com.altalia.usedcar.fragment.UsedCarMyPublishFragment;
import com.altalia.user.LoginActivity;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleBrandFiltrateActivity;

/**
 * 我的二手车页面
 *
 */
public class UsedCarMyActivity extends BaseActivity {
    /** 跳转到个人车辆管理页面,如果没有登录则跳转到登录页面
     */
    public static void start(Context context, boolean finish) {
        // The finish flag reaches IntentUtil.redirect only on the logged-in path; the login
        // redirect always passes false. The bundle sent here carries no extras.
        if (!UserHelper.getInstance().isUserLogin()) {
            IntentUtil.redirect(context, LoginActivity.class, false, null);
        } else {
            Bundle bundle = new Bundle();
            IntentUtil.redirect(context, UsedCarMyActivity.class, finish, bundle);
        }
    }

    /**
     * The color and sizes are filled from resources when the view binding runs. The sizes are
     * pixel values read from the named dimen resources.
     */
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;
    @BindDimen(R.dimen.standard_xxx_big_margin)
    int viewSize32;
    @BindDimen(R.dimen.user_avatar_big_size)
    int viewSize60;

    @BindView(com.telnono.lib.R.id.title_text)
    CTextView titleText;
    @BindView(R.id.right_text)
    CTextView rightText;

    @BindView(R.id.publish_textView)
    TextView publishTextView;
    @BindView(R.id.publish_line)
    View publishLine;

    @BindView(R.id.collect_textView)
    TextView collectTextView;
    @BindView(R.id.collect_line)
    View collectLine;

    /**
     * Created in initData; the tab cases in onViewClick depend on it already existing.
     */
    private FragmentMgr mFragmentMgr;

    private AntiShake antiShake = new AntiShake();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_my_used_car;
    }

    @Override
    public void initView() {
        titleText.setText(R.string.my_used_car_str);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);

        // Width viewSize60 by height viewSize32, pinned to the parent's right edge, centered
        // vertically, with a viewSize16 right margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewSize60 , viewSize32);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(0 , 0 , viewSize16 , 0);

        rightText.setText(R.string.publish_str);
        rightText.setTextColor(colorWhite);
        rightText.setGravity(Gravity.CENTER);
        rightText.setBackgroundResource(R.drawable.gray_theme_16_round_button_enable);
        rightText.setEnabled(true);
        rightText.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        mFragmentMgr = new FragmentMgr(this);
        mFragmentMgr.setContainerId(R.id.fragment_layout);
        // The published tab is shown first. No typeface or underline is set here, so the tab
        // headers' starting look comes from the layout.
        mFragmentMgr.showTabFragment(UsedCarMyPublishFragment.class);
    }

    @OnClick({R.id.iv_back, R.id.right_text, R.id.publish_layout, R.id.collect_layout})
    public void onViewClick(View view){
        if (antiShake.check()){
            return;
        }

        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.right_text:
                //点击发布二手车
                Intent intent = new Intent(mContext, VehicleBrandFiltrateActivity.class);
                intent.putExtra("from_where", "used_car");
                // Started from mContext without finishing this activity, so leaving brand
                // selection returns to this screen.
                mContext.startActivity(intent);
                break;
            case R.id.publish_layout://发布的二手车
                // Each tab case updates both headers and both lines before showing its fragment,
                // so after any tab click exactly one tab is bold and underlined.
                publishTextView.setTypeface(Typeface.DEFAULT_BOLD);
                collectTextView.setTypeface(Typeface.DEFAULT);
                ViewUtils.setViewVisibility(publishLine , View.VISIBLE);
                ViewUtils.setViewVisibility(collectLine , View.GONE);
                mFragmentMgr.showTabFragment(UsedCarMyPublishFragment.class);
                break;
            case R.id.collect_layout://收藏的二手车
                collectTextView.setTypeface(Typeface.DEFAULT_BOLD);
                publishTextView.setTypeface(Typeface.DEFAULT);
                ViewUtils.setViewVisibility(collectLine , View.VISIBLE);
                ViewUtils.setViewVisibility(publishLine , View.GONE);
                mFragmentMgr.showTabFragment(UsedCarMyCollectFragment.class);
                break;
            default:
                break;
        }
    }
}
