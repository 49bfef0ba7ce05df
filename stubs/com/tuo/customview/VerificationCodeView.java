// Stand-in for VerificationCodeView (com.tuo.customview), which no registry serves: a row of four
// boxes showing the characters typed into it (one hidden-cursor field takes the input); filling the
// last box calls inputComplete(), deleting a character calls deleteContent().
package com.tuo.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeView extends FrameLayout {

    /**
     * The box count is fixed at four, and attrs only reach FrameLayout, so box width, colours,
     * backgrounds and count set in XML have no effect here; the library's view reads them from its
     * attributes, such as icv_et_number.
     */
    private static final int NUMBER = 4;

    private final TextView[] boxes = new TextView[NUMBER];
    private final EditText input;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < NUMBER; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input = new EditText(context);
        input.setBackground(null);
        input.setCursorVisible(false);
        input.setTextColor(0);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER)});
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showContent();
                if (inputCompleteListener == null) {
                    return;
                }
                if (s.length() < before) {
                    inputCompleteListener.deleteContent();
                } else if (s.length() == NUMBER) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
    }

    private void showContent() {
        String content = input.getText().toString();
        for (int i = 0; i < NUMBER; i++) {
            boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getInputContent() {
        return input.getText().toString();
    }

    public void setInputContent(String content) {
        input.setText(content);
        input.setSelection(input.getText().length());
    }

    public void clearInputContent() {
        input.setText("");
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
