/*
 * A RecyclerView that serves as an inline emoji panel shown in place of the soft keyboard.
 * showEmoji hides the keyboard, then reveals the panel 300 ms later and tells the listener; on the
 * first call it also builds the six-column grid, adapter and item list, while later calls only
 * change visibility. hiddenEmoji hides the panel, notifies the listener, and reopens the keyboard
 * when given an EditText. isShow holds the requested state, which can differ from the visibility
 * during the delay.
 */
package com.altalia.emoji.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.ViewUtils;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Objects;

import java.util.ArrayList;

public final class EmojiView extends RecyclerView {

    private OnEmojiViewShowListener mOnEmojiViewShowListener;
    /**
     * Set true as soon as showing is requested, before the delayed reveal, so it can be true while
     * the view is still GONE.
     */
    private boolean isShow;

    public EmojiView(Context context) {
        super(context);
        initView();
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Starts hidden; nothing is built until showEmoji is called.
     */
    private void initView() {
        setVisibility(GONE);
    }

    public void showEmoji(OnItemClickListener<EmojiconsData> onItemClickListener, final EditText editText) {
        isShow = true;
        // The view stays GONE until the delayed task runs, giving the keyboard 300 ms to close
        // first.
        setVisibility(GONE);
        ViewUtils.hideSoftKeyboard(editText);
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                if (mOnEmojiViewShowListener != null) {
                    mOnEmojiViewShowListener.onEmojiViewShow();
                }
            }
        }, 300);
        // The grid is built once; later calls return here and keep the first listener and EditText
        // given.
        if (getAdapter() != null) {
            return;
        }
        Context context = getContext();
        int color = SDKUtils.getColor(context, R.color.colorTransparent);
        Resources resources = context.getResources();
        int dividerSize = resources.getDimensionPixelOffset(R.dimen.standard_ss_small_margin);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, com.telnono.lib.R.drawable.emoji_1f60d, options);
        // spread the space left by six emoji columns over seven gaps
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(context, true);
        // Example: a 720 px screen and 96 px emoji leave 720 - 576 = 144 px, so each gap is 144 /
        // 7 = 20 px after integer division.
        int padding = screenWidth - options.outWidth * 6;
        padding = padding / 7;
        int topPadding = resources.getDimensionPixelOffset(R.dimen.standard_small_margin);
        // The left padding is half a gap and the right padding zero; the vertical divider is a
        // full gap wide.
        setPadding(padding / 2, topPadding, 0, topPadding);
        addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(color)
                .size(dividerSize)
                .build());
        addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .color(color)
                .size(padding)
                .build());
        setLayoutManager(new GridLayoutManager(context, 6, RecyclerView.VERTICAL, false));

        EmojiAdapter adapter = new EmojiAdapter(context, onItemClickListener, editText);
        setAdapter(adapter);
        ArrayList<EmojiconsData> arrayList = new ArrayList<>(25);
        for (int i = 0, length = Objects.DATA.length; i < length; i++) {
            EmojiconsData data = new EmojiconsData();
            data.type = 0;
            data.emojicon = Objects.DATA[i];
            arrayList.add(data);
        }
        // A trailing entry of type 1 with no emojicon follows the emoji and gets its own view type
        // in the adapter.
        EmojiconsData data = new EmojiconsData();
        data.type = 1;
        arrayList.add(data);
        adapter.updateData(arrayList);
    }

    /**
     * Hides the panel without reopening the keyboard.
     */
    public void hiddenEmoji() {
        hiddenEmoji(null);
    }

    public void hiddenEmoji(EditText editText) {
        isShow = false;
        setVisibility(GONE);
        if (mOnEmojiViewShowListener != null) {
            mOnEmojiViewShowListener.onEmojiViewHidden();
        }
        if (editText == null) {
            return;
        }
        ViewUtils.showSoftKeyboard(editText);
    }

    /**
     * Checks visibility, not isShow, so during the 300 ms before the reveal it returns false; true
     * means the back press closed the panel.
     */
    public boolean onBackPressed() {
        if (getVisibility() == VISIBLE) {
            hiddenEmoji();
            return true;
        }
        return false;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * onEmojiViewShow fires after the delayed reveal, and onEmojiViewHidden fires on every hide,
     * even when the panel was already hidden.
     */
    public interface OnEmojiViewShowListener {
        void onEmojiViewHidden();

        void onEmojiViewShow();
    }

    public void setOnEmojiViewShowListener(OnEmojiViewShowListener onEmojiViewShowListener) {
        this.mOnEmojiViewShowListener = onEmojiViewShowListener;
    }

}
