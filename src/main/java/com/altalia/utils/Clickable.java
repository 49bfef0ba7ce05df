/*
 * A text span that, when tapped, passes the host TextView's selected text to an item listener and
 * draws its text in a fixed blue.
 */
package com.altalia.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;

public class Clickable extends ClickableSpan {
  private final OnItemClickListener mListener;
  private Context context;

  public Clickable(Context context, OnItemClickListener mListener) {
    this.context = context;
    this.mListener = mListener;
  }

  @Override
  public void onClick(View v) {
    if (mListener == null) {
      return;
    }
    TextView textView = (TextView) v;
    String text = "";
    CharSequence tempText = textView.getText();
    if (!TextUtils.isEmpty(tempText)) {
      try {
        // This reads the TextView's current selection, not the span's own range; with no selection
        // the indices are -1, subSequence throws, and the listener gets an empty string.
        text = tempText.subSequence(textView.getSelectionStart(), textView.getSelectionEnd()).toString();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The position argument is always 0.
    mListener.onItemClick(v, text, 0);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // Only the colour is set and super is not called, so no default underline is drawn.
    ds.setColor(context.getResources().getColor(R.color.colorBlue2));
  }
}
