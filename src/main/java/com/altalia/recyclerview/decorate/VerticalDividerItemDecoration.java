/*
 * Reserves mSize pixels to the right of every item except the last through getItemOffsets, then
 * paints that strip with mPaint in onDraw, beneath the items. Both steps share isLast, so the
 * space and the paint agree. Builder gathers the colour and the size, and build() copies them into
 * final fields, so later Builder calls do not change a decoration already built.
 */
package com.altalia.recyclerview.decorate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given size and colour drawn to the right of each item but the last (columns); built with Builder.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSize;
    private final Paint mPaint = new Paint();

    private VerticalDividerItemDecoration(Builder builder) {
        mSize = builder.size;
        mPaint.setColor(builder.color);
    }

    /**
     * No adapter, or a view without an adapter position such as one being removed, also counts as
     * last. With 3 columns, position 2 is last.
     */
    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Only the right edge grows, by mSize.
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children laid out now are drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts past the right margin, inside the reserved space, and spans the
            // child's height: a right of 300, a margin of 4 and a size of 2 give x 304 to 306.
            c.drawRect(child.getRight() + lp.rightMargin, child.getTop(), child.getRight() + lp.rightMargin + mSize, child.getBottom(), mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults kept when size() or color() is not called.
         */
        private int size = 1;
        private int color = 0xFFDDDDDD;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder colorResId(int colorResId) {
            return color(ContextCompat.getColor(context, colorResId));
        }

        /** The divider's thickness in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder sizeResId(int sizeResId) {
            // The dimension resource is turned into whole pixels for the current display.
            return size(context.getResources().getDimensionPixelSize(sizeResId));
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
