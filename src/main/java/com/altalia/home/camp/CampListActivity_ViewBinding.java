/*
 * Wires CampListActivity's annotated fields and its click handler. The constructor looks up each
 * bound view under the given root, stores it in the activity, attaches debouncing click listeners
 * that forward to onClick, and loads the four resource arrays. unbind later drops those
 * references. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content views must already be in place.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class CampListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private CampListActivity target;

    /**
     * These four views are kept only so that unbind can detach their click listeners.
     */
    private View titleLeftImageView;
    private View leftSortView;
    private View rightSortView;
    private View loadingFailedView;

    public CampListActivity_ViewBinding(CampListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CampListActivity_ViewBinding(final CampListActivity target, View source) {
        this.target = target;

        View view;
        // A view bound to both a field and onClick is fetched once, cast for the field and given a
        // listener; the description string names the field and method for the error raised when
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.camp_list_left_sort_textView, "field 'mLeftSortTextView' and method 'onClick'");
        target.mLeftSortTextView = Utils.castView(view, R.id.camp_list_left_sort_textView, "field 'mLeftSortTextView'", TextView.class);
        leftSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camp_list_right_sort_textView, "field 'mRightSortTextView' and method 'onClick'");
        target.mRightSortTextView = Utils.castView(view, R.id.camp_list_right_sort_textView, "field 'mRightSortTextView'", TextView.class);
        rightSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.camp_loading_failed_textView, "field 'mLoadingFailedTextView' and method 'onClick'");
        target.mLoadingFailedTextView = Utils.castView(view, R.id.camp_loading_failed_textView, "field 'mLoadingFailedTextView'", TextView.class);
        loadingFailedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSortViewStub = Utils.findRequiredViewAsType(source, R.id.camp_list_sort_viewStub, "field 'mSortViewStub'", ViewStub.class);
        // The title back icon has no field, only a click listener, so this holder is its only
        // reference here.
        view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        titleLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The arrays are read from the root view's context resources, after the views, and unbind
        // does not clear them.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mCampType = resources.getStringArray(R.array.camp_type_all_array);
        target.mCampTypeInt = resources.getIntArray(R.array.camp_type_all_integer_array);
        target.mCampSortType = resources.getStringArray(R.array.camp_sort_type_array);
        target.mCampSortTypeValue = resources.getStringArray(R.array.camp_sort_type_value_array);
    }

    @Override
    public void unbind() {
        CampListActivity target = this.target;
        // Calling unbind twice throws, because the second call would find the listener holders
        // below already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mLeftSortTextView = null;
        target.mRightSortTextView = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLoadingFailedTextView = null;
        target.mSortViewStub = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        leftSortView.setOnClickListener(null);
        leftSortView = null;
        rightSortView.setOnClickListener(null);
        rightSortView = null;
        loadingFailedView.setOnClickListener(null);
        loadingFailedView = null;
        titleLeftImageView.setOnClickListener(null);
        titleLeftImageView = null;
    }
}
