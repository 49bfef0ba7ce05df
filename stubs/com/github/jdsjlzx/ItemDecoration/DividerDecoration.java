// Stand-in for LRecyclerView's DividerDecoration (com.github.jdsjlzx), which no registry serves: draws
// a coloured line of the given height under each row of the app's adapter (not under the
// LRecyclerViewAdapter's header and footer rows), inset by the left and right paddings.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final int mLeftPadding;
    private final int mRightPadding;
    private final Paint mPaint;

    private DividerDecoration(int height, int leftPadding, int rightPadding, int colour) {
        mHeight = height;
        mLeftPadding = leftPadding;
        mRightPadding = rightPadding;
        mPaint = new Paint();
        mPaint.setColor(colour);
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrap = (LRecyclerViewAdapter) adapter;
            int inner = wrap.getInnerPosition(position);
            return inner > 0 || (inner == 0 && wrap.isFirstItemHasDividerLine());
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(parent, view) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mHeight;
        private int mLeftPadding;
        private int mRightPadding;
        private int mColour;

        public Builder(Context context) {
            mContext = context;
            mHeight = (int) context.getResources().getDisplayMetrics().density;
        }

        /** Height of the line, a dimension resource. */
        public Builder setHeight(int resource) {
            mHeight = mContext.getResources().getDimensionPixelSize(resource);
            return this;
        }

        /** Left inset, a dimension resource. */
        public Builder setLeftPadding(int resource) {
            mLeftPadding = mContext.getResources().getDimensionPixelSize(resource);
            return this;
        }

        /** Right inset, a dimension resource. */
        public Builder setRightPadding(int resource) {
            mRightPadding = mContext.getResources().getDimensionPixelSize(resource);
            return this;
        }

        /** Colour of the line, a colour resource. */
        public Builder setColorResource(int resource) {
            mColour = ContextCompat.getColor(mContext, resource);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(mHeight, mLeftPadding, mRightPadding, mColour);
        }
    }
}
