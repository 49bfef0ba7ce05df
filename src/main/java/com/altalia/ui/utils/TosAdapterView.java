/*
 * Holds the adapter and the selected position for subclasses and routes every selection change
 * through setSelection. The listener therefore hears each real change exactly once.
 */
package com.altalia.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A view group whose children come from an adapter and of which one item is selected; the
 * selection listener hears each change.
 */
public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {
    protected T mAdapter;
    /**
     * -1 means nothing is selected.
     */
    protected int mSelectedPosition = -1;
    private OnItemSelectedListener mOnItemSelectedListener;

    public TosAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(TosAdapterView<?> parent);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    /** Selects the item and tells the listener when the selection changed. */
    protected void setSelection(int position, View view) {
        // Selecting the current position again does nothing, so the listener never gets a repeat
        // call; the new position is stored even when no listener is set.
        if (position == mSelectedPosition) return;
        mSelectedPosition = position;
        if (mOnItemSelectedListener == null) return;
        // Any negative position reports nothing selected; otherwise the item id comes from
        // mAdapter, which must already be set.
        if (position < 0) {
            mOnItemSelectedListener.onNothingSelected(this);
        } else {
            mOnItemSelectedListener.onItemSelected(this, view, position, mAdapter.getItemId(position));
        }
    }
}
