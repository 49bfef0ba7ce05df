/*
 * Connects a MineFragment to its inflated view tree. The constructor finds the refresh layout, the
 * certified button, both view stubs and the function list by id and stores them on the fragment.
 * It routes the button's clicks to target.onClick and copies colors, pixel sizes and strings from
 * resources into fragment fields. unbind reverses only the view side, so it must run once, after
 * the constructor and before the views are dropped.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * Kept so unbind can detach the click listener after the fragment's own button field has been
     * set to null.
     */
    private View certifiedRvButtonView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, throws here, and the quoted description
        // names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mine_certified_rv_button, "field 'mCertifiedRvButton' and method 'onClick'");
        target.mCertifiedRvButton = Utils.castView(view, R.id.mine_certified_rv_button, "field 'mCertifiedRvButton'", TextView.class);
        certifiedRvButtonView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mUnLoginViewStub = Utils.findRequiredViewAsType(source, R.id.mine_un_login_viewStub, "field 'mUnLoginViewStub'", ViewStub.class);
        target.mLoginViewStub = Utils.findRequiredViewAsType(source, R.id.mine_login_viewStub, "field 'mLoginViewStub'", ViewStub.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_function_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
        target.mLightWhiteColor = ContextCompat.getColor(context, R.color.light_white_color);
        target.mLightWhite70Color = ContextCompat.getColor(context, R.color.color_light_white_70_transparent);
        // getDimensionPixelSize turns each dimension into whole pixels, so these fields hold ints
        // ready for padding and spacing; the two fields read from standard_margin always end up
        // equal.
        target.mFunctionVPadding = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
        target.mFunctionHSpace = res.getDimensionPixelSize(R.dimen.mine_function_item_h_space);
        target.mFunctionVSpace = res.getDimensionPixelSize(R.dimen.mine_function_item_v_space);
        target.mFamilyEnergyTopSpace = res.getDimensionPixelSize(R.dimen.standard_margin);
        target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
        target.mTextSize5 = res.getDimensionPixelSize(R.dimen.text_size5);
        target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
        target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
        target.mFansJointStr = res.getString(R.string.fans_joint1_str);
        target.mFollowJointStr = res.getString(R.string.follow_joint1_str);
        target.mBePraisedJointStr = res.getString(R.string.be_praised_joint1_str);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call throws here, because the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references and the listener are released; the color, size and string
        // fields stay set on the fragment.
        target.mRefreshLayout = null;
        target.mCertifiedRvButton = null;
        target.mUnLoginViewStub = null;
        target.mLoginViewStub = null;
        target.mRecyclerView = null;

        certifiedRvButtonView.setOnClickListener(null);
        certifiedRvButtonView = null;
    }
}
