/*
 * Binds the publish fragment's loading indicator, refresh layout, list and ViewStub from the given
 * root, and resolves two colors and a warning string from the root's Context into fields when the
 * binder is built. A missing view or one of another type fails at bind time. unbind clears the
 * target and nulls only the four view fields; the colors and string stay, as they hold resolved
 * values rather than references into the view tree. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.altalia.usedcar.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class UsedCarMyPublishFragment_ViewBinding implements Unbinder {
    private UsedCarMyPublishFragment target;

    public UsedCarMyPublishFragment_ViewBinding(UsedCarMyPublishFragment target, View source) {
        this.target = target;

        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", CircularProgressBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mViewStub = Utils.findRequiredViewAsType(source, R.id.used_car_my_publish_viewStub, "field 'mViewStub'", ViewStub.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mBlack45Color = ContextCompat.getColor(context, R.color.black45_color);
        target.mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
        target.mRemainingRefreshWarningStr = res.getString(R.string.remaining_refresh_warning_str);
    }

    @Override
    public void unbind() {
        UsedCarMyPublishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingView = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mViewStub = null;
    }
}
