/*
 * Renders one tile of an emoji grid, either an emoji or a delete key, and handles taps on it.
 * updateData stores the item as the view's tag, and onClick reads it back, so a click acts on
 * whatever item was last bound to this recycled holder.
 */
package com.altalia.viewholder;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;

import io.github.rockerhieu.emojicon.EmojiconTextView;
import io.github.rockerhieu.emojicon.EmojiconsData;

public final class EmojiViewHolder extends BaseViewHolder<EmojiconsData> implements View.OnClickListener {
    @BindView(R.id.emojicon_icon)
    EmojiconTextView mEmojiconTextView;
    private OnItemClickListener<EmojiconsData> mOnItemClickListener;
    private EditText mEditText;
    private AntiShake mAntiShake = new AntiShake();

    public EmojiViewHolder(View itemView, OnItemClickListener<EmojiconsData> onItemClickListener, EditText editText) {
        super(itemView);
        this.mOnItemClickListener = onItemClickListener;
        this.mEditText = editText;
    }

    public EmojiViewHolder(View itemView) {
        super(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener<EmojiconsData> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void updateData(EmojiconsData _data, int position) {
        super.updateData(_data, position);
        mEmojiconTextView.setTag(_data);
        // Type 0 shows the emoji character with no drawable; any other type clears the text and
        // shows the delete icon on the left.
        if (_data.type == 0) {
            mEmojiconTextView.setText(_data.emojicon.getEmoji());
            mEmojiconTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mEmojiconTextView.setText(null);
            mEmojiconTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.emojiicon_del_icon, 0, 0, 0);
        }
    }

    @OnClick(R.id.emojicon_icon)
    @Override
    public void onClick(View v) {
        // Taps for which mAntiShake.check() returns true are dropped before the tag is read.
        if (mAntiShake.check()) return;
        EmojiconsData emojiconsData = (EmojiconsData) v.getTag();
        if (emojiconsData.type == 1) {
            // Sends a key-down DEL flagged as coming from the soft keyboard, so the EditText
            // handles it like a backspace press, for example removing the character before the
            // cursor. This relies on the EditText given to the three-argument constructor.
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            mEditText.dispatchKeyEvent(event);
        } else if (mOnItemClickListener != null) {
            // Emoji taps always report position 0, not the adapter position.
            mOnItemClickListener.onItemClick(v, (EmojiconsData) v.getTag(), 0);
        }
    }
}
