/*
 * Shows a bottom-anchored dialog with two wheels, hours 00–23 and minutes 00–59, and reports the
 * chosen pair as strings through OnTimePickerListener. The dialog, the label arrays and the wheels
 * are built on the first showTimePicker call and reused afterwards, so wheel positions and the
 * stored indices carry over between shows. One shared selection listener keeps mHourIndex and
 * mMinuteIndex in step with the wheels. The confirm button reads those indices to pick labels from
 * mHours and mMinutes. DateAdapter turns each label into a centred text row for the wheels.
 */
package com.altalia.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.altalia.main.R;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;

public class CustomerTimePicker {

    private String[] mHours;
    private String[] mMinutes;
    private Dialog mDialog;
    private OnTimePickerListener mOnTimePickerListener;
    /**
     * Positions in mHours and mMinutes. Both start at 0 and change only in onItemSelected, so
     * confirming before any selection event reports index 0 of each array.
     */
    private int mHourIndex;
    private int mMinuteIndex;

    /**
     * The listener is replaced on every call, but everything else is built only while mDialog is
     * null, so the dialog keeps the activity passed on the first call.
     */
    public void showTimePicker(Activity activity, OnTimePickerListener onTimePickerListener) {
        this.mOnTimePickerListener = onTimePickerListener;
        if (mDialog == null) {
            mDialog = new Dialog(activity, R.style.CommonTopRoundDialogStyle_bottom);
            mDialog.setContentView(R.layout.time_picker_layout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = DeviceUtils.getNormalDialogWidthOrHeight(activity, false);
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(params);
            mDialog.findViewById(R.id.timer_picker_cancel_textView).setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mDialog.cancel();
                }
            });
            mDialog.findViewById(R.id.timer_picker_confirm_textView).setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The dialog is cancelled before the callback runs. The callback gets labels,
                    // not numbers: indices 14 and 30 give "14" and "30".
                    mDialog.cancel();
                    if (mOnTimePickerListener != null) {
                        mOnTimePickerListener.onTimeSelected(mHours[mHourIndex], mMinutes[mMinuteIndex]);
                    }
                }
            });
            // The array sizes fix the ranges at 24 hour labels and 60 minute labels. Values below
            // 10 go through StringUtils.join with "0" ahead of them, and the rest through
            // String.valueOf.
            mHours = new String[24];
            mMinutes = new String[60];
            for (int i = 0, size = mHours.length; i < size; i++) {
                if (i < 10) {
                    mHours[i] = StringUtils.join("0", i);
                } else {
                    mHours[i] = String.valueOf(i);
                }
            }
            for (int i = 0, size = mMinutes.length; i < size; i++) {
                if (i < 10) {
                    mMinutes[i] = StringUtils.join("0", i);
                } else {
                    mMinutes[i] = String.valueOf(i);
                }
            }
            WheelView hourWheelView = (WheelView) mDialog.findViewById(R.id.timer_picker_left_wheelView);
            WheelView minuteWheelView = (WheelView) mDialog.findViewById(R.id.timer_picker_right_wheelView);
            hourWheelView.setUnselectedAlpha(1f);
            minuteWheelView.setUnselectedAlpha(1f);
            int selectedColor = SDKUtils.getColor (activity, R.color.theme_black_color);
            int unSelectColor = SDKUtils.getColor (activity, R.color.colorGray);
            hourWheelView.setSelectedColor(selectedColor);
            hourWheelView.setUnSelectedColor(unSelectColor);
            minuteWheelView.setSelectedColor(selectedColor);
            minuteWheelView.setUnSelectedColor(unSelectColor);
            TosAdapterView.OnItemSelectedListener onItemSelectedListener = new TosAdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(TosAdapterView<?> tosAdapterView, View view, int i, long id) {
                    // One listener serves both wheels, so the view id picks the field, and any
                    // view other than the left wheel updates the minute index. The position is
                    // read from the adapter view, not from the i argument.
                    if (tosAdapterView.getId() == R.id.timer_picker_left_wheelView) {
                        mHourIndex = tosAdapterView.getSelectedItemPosition();
                    } else {
                        mMinuteIndex = tosAdapterView.getSelectedItemPosition();
                    }
                }

                @Override
                public void onNothingSelected(TosAdapterView<?> tosAdapterView) {

                }
            };
            hourWheelView.setOnItemSelectedListener(onItemSelectedListener);
            minuteWheelView.setOnItemSelectedListener(onItemSelectedListener);
            hourWheelView.setAdapter(new DateAdapter(activity, mHours));
            minuteWheelView.setAdapter(new DateAdapter(activity, mMinutes));
        }
        mDialog.show();
    }

    /**
     * Does nothing if showTimePicker has never run, because the dialog is only created there.
     */
    public void cancelTimePicker() {
        if (mDialog == null) {
            return;
        }
        mDialog.cancel();
    }

    public interface OnTimePickerListener {
        void onTimeSelected(String hour, String minute);
    }

    /**
     * Builds the wheel rows from a string array, taking text size and padding from dimension
     * resources and the colour from colorGray.
     */
    private static class DateAdapter extends BaseAdapter {

        private String[] mData;
        private int mTextColor;
        private int mTextSize, vPadding;
        private Context context;
        /**
         * -1 and -2 follow the platform convention for MATCH_PARENT and WRAP_CONTENT. A single
         * instance is shared by every row this adapter creates.
         */
        private TosGallery.LayoutParams layoutParams = new TosGallery.LayoutParams(-1, -2);

        public DateAdapter(Context context, String[] str) {
            Resources res = context.getResources();
            mData = str;
            this.context = context;
            mTextSize = res.getDimensionPixelOffset(R.dimen.text_size19);
            mTextColor = SDKUtils.getColor (context, R.color.colorGray);
            vPadding = res.getDimensionPixelOffset(R.dimen.standard_x_margin);
        }

        @Override
        public int getCount() {
            // A null array gives an empty wheel.
            return mData != null ? mData.length : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getItem(int position) {
            // Each call builds a new row, because no view is passed in for reuse.
            return getView(position, null, null);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CTextView cTextView;
            if (convertView == null) {
                cTextView = new CTextView(context);
                cTextView.setLayoutParams(layoutParams);
                cTextView.setPadding(0, vPadding, 0, vPadding);
                // mTextSize is already in pixels from getDimensionPixelOffset, so COMPLEX_UNIT_PX
                // keeps it from being scaled a second time.
                cTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                cTextView.setGravity(Gravity.CENTER);
                cTextView.setTextColor(mTextColor);
                convertView = cTextView;
            } else {
                // A recycled view is cast to CTextView, as the branch above creates, and only its
                // text is updated.
                cTextView = (CTextView) convertView;
            }
            cTextView.setText(mData[position]);
            return convertView;
        }
    }
}
