/*
 * Draws a vertical strip of index letters and turns a finger's vertical position into the letter
 * under it. The letters come from the constructor list or, when that list is empty, the default #
 * and A to Z. onDraw gives each letter an equal slice of the height, and dispatchTouchEvent maps
 * touch y onto the same slices. The touched index is kept in choose, which both highlights the
 * letter in onDraw and suppresses repeat callbacks. An optional TextView shows the current letter
 * while a finger is down and is hidden on release.
 */
package com.altalia.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.altalia.main.R;
import com.altalia.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *          右侧字母栏
 *        letters : #,A,B,C...Z
 */

public class LetterBarView extends View {

    /**
     * The 27 default labels used when no letters are supplied.
     */
    private String[] characters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private List<String> letters;
    /**
     * Index into letters of the highlighted entry, or -1 when nothing is touched.
     */
    private int choose = -1;//选中
    private Paint paint = new Paint();
    private TextView mTextDialog;

    public void setTextDialog(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }
    public LetterBarView(Context context, List<String> letters) {
        this(context, null, letters);
    }

    public LetterBarView(Context context, AttributeSet attrs, List<String> letters) {
        this(context, attrs, 0, letters);
    }

    public LetterBarView(Context context, AttributeSet attrs, int defStyleAttr,  List<String> letters) {
        super(context, attrs, defStyleAttr);

        init(letters);
    }

    private void init(List<String> letters){

        if (ListUtils.isEmpty(letters)) {
            for(int i = 0; i < characters.length; i++){

                // A null argument is replaced by a new list, but a caller's empty list is filled
                // in place, so the caller sees the defaults added to it.
                if (letters == null) letters = new ArrayList<>();
                letters.add(characters[i]);
            }
            this.letters = letters;
        }else {
            this.letters = letters;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: with height 540 and 27 letters each slice is 20 px, and any leftover
        // pixels stay unused at the bottom.
        int singleHeight = height / letters.size();
        for(int i = 0; i < letters.size(); i++){
            paint.setColor(getResources().getColor(R.color.black_dark));
            paint.setAntiAlias(true);
            // Size is in raw pixels, so it does not scale with screen density; reset() at the end
            // of each pass is why color and size are set anew every iteration.
            paint.setTextSize(38);
            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.colorBlue2));
            }
            float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
            // The baseline sits at the bottom of slice i: letter 0 at 20 and letter 26 at 540 in
            // the example above.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters.get(i), xPos, yPos, paint);
            paint.reset();
        }

    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchLetterChangedListener listener = mOnTouchLetterChangedListener;
        // Example: y 100 on a 540 px bar with 27 letters gives 100/540*27 = 5, the sixth letter,
        // which is E with the defaults; a touch just above the top truncates to 0.
        final int c = (int) (y / getHeight() * letters.size());

        switch (action){
            case MotionEvent.ACTION_UP:
                choose = -1;
                invalidate();
                setBackgroundColor(0);
                if(mTextDialog != null){
                    mTextDialog.setVisibility(GONE);
                }
                break;

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                // Only a new in-range index notifies and redraws, so moving within one slice fires
                // once; touches below the bar give c >= size and are ignored.
                if (oldChoose!= c && c >=0 && c < letters.size()) {
                    if (listener != null) {
                        listener.touchLetterChanged(letters.get(c));
                    }

                    if (mTextDialog != null) {
                        mTextDialog.setText(letters.get(c));
                        mTextDialog.setVisibility(VISIBLE);
                    }

                    choose = c;
                    invalidate();


                }
                break;

        }
        // Consuming every event keeps the following MOVE and UP events coming to this view.
        return true;
    }

    private OnTouchLetterChangedListener mOnTouchLetterChangedListener;


    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener onTouchLetterChangedListener){
        this.mOnTouchLetterChangedListener = onTouchLetterChangedListener;
    }

    public interface OnTouchLetterChangedListener{
        void touchLetterChanged(String str);
    }





}
