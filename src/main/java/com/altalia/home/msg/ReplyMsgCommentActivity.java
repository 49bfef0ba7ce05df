/*
 * Shows a screen for writing a reply to a message comment, with a text field, an emoji panel and a
 * publish button in the title bar. initData reads the reply id from the launching intent and
 * initView builds the title bar, the input listeners and the keyboard listener. The emoji icon's
 * tag holds whether the emoji panel is open; onClick toggles it, and a soft-keyboard show closes
 * it. Back presses close a loading view or the emoji panel first, and leave at once only when the
 * trimmed text is empty; otherwise a confirm dialog asks before discarding.
 */
package com.altalia.home.msg;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.ViewUtils;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * 回复消息评论界面
 *
 */
public final class ReplyMsgCommentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which callers pass the reply id read in initData.
     */
    public static final String REPLY_ID_EXTRA = "reply_id";

    @BindView(R.id.reply_msg_comment_content_editText)
    EditText mContentEditText;

    @BindView(R.id.reply_msg_comment_bottom_layout)
    View mBottomLayout;

    @BindView(R.id.reply_msg_comment_emoji_imageView)
    ImageView mEmojiImageView;

    @BindView(R.id.reply_msg_comment_emoji_view)
    EmojiView mEmojiView;

    private TextView mTitleRightTextView;

    private AntiShake mAntiShake = new AntiShake();

    private String mReplyId;

    /**
     * Puts a tapped emoji at the cursor; a negative selection start means no cursor, so the emoji
     * is appended.
     */
    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {
        @Override
        public void onItemClick(View view, EmojiconsData item, int pos) {
            Emojicon emoji = item.emojicon;
            int start = mContentEditText.getSelectionStart();
            int end = mContentEditText.getSelectionEnd();
            if (start < 0) {
                mContentEditText.append(emoji.getEmoji());
            } else {
                // min and max order the bounds for a backward selection, e.g. start 7, end 3
                // replaces chars 3 to 7; with no selection both are equal and the emoji is
                // inserted.
                mContentEditText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.getEmoji(), 0,
                        emoji.getEmoji().length());
            }
        }
    };


    @Override
    public void initView() {
        TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.reply_comment_str);

        Resources res = this.getResources();

        ((ViewStub) findViewById(R.id.title_layout_right_viewStub)).inflate();
        mTitleRightTextView = (TextView) findViewById(R.id.common_title_right_textView);
        mTitleRightTextView.setText(R.string.publish_str);
        // Publish starts disabled; mTextWatcher enables it once the field holds any text.
        mTitleRightTextView.setEnabled(false);
        mTitleRightTextView.getPaint().setFakeBoldText(true);

        int sideMargin = res.getDimensionPixelOffset(R.dimen.standard_middle_margin);
        int topBottomMargin = res.getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
        mTitleRightTextView.setPadding(sideMargin, topBottomMargin, sideMargin, topBottomMargin);
        mTitleRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.text_size2));
        mTitleRightTextView.setBackgroundResource(R.drawable.gray_yellow_big_round_button_enable_selector);
        mTitleRightTextView.setTextColor(SDKUtils.getColorStateList(this, R.color.white_black_text_enable_selector));

        mTitleRightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

            }
        });

        // Seeds the emoji-open flag; onClick reads this tag with toString, so it must be set
        // before the first click.
        mEmojiImageView.setTag(false);
        mContentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Consumes the Done action and the Enter key-down by returning true, so the
                // keyboard's default handling for them does not run.
                if (i == EditorInfo.IME_ACTION_DONE
                        || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER
                        == keyEvent.getKeyCode())) {

                    return true;
                }
                return false;
            }
        });

        mContentEditText.addTextChangedListener(mTextWatcher);

        // Starts with the emoji panel hidden, matching the false tag set above.
        mEmojiView.hiddenEmoji(mContentEditText);

        // When the soft keyboard appears, the icon and panel are reset so the keyboard and emoji
        // panel are not open together.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                onEmojiHide();
                mEmojiView.hiddenEmoji();
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });

    }

    /**
     * Tag and icon change together: while the panel is open the icon shows a keyboard, offering
     * the way back to typing.
     */
    private void onEmojiShow() {
        mEmojiImageView.setTag(true);
        mEmojiImageView.setImageResource(R.drawable.keyboard_icon);
    }

    private void onEmojiHide() {
        mEmojiImageView.setTag(false);
        mEmojiImageView.setImageResource(R.drawable.emoji_icon);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Null if the caller did not pass the extra.
        mReplyId = intent.getStringExtra(REPLY_ID_EXTRA);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any length counts, so spaces alone enable publish even though canDirectBack trims
            // them away.
            int editStrLength = editable.length();
            ViewUtils.setEnabled(mTitleRightTextView, editStrLength > 0);
        }
    };

    @OnClick({R.id.title_layout_left_imageView, R.id.reply_msg_comment_emoji_imageView})
    @Override
    public void onClick(View v) {
        // A true result from AntiShake means the click is treated as a repeat and ignored.
        if (mAntiShake.check()) {
            return;
        }

        if (v.getId() == R.id.title_layout_left_imageView) {
            onBackPressed();
        } else {
            // Reads the flag set by onEmojiShow and onEmojiHide; true closes the panel, false
            // opens it with the insert listener.
            if (Boolean.parseBoolean(mEmojiImageView.getTag().toString())) {
                onEmojiHide();
                mEmojiView.hiddenEmoji(mContentEditText);
            } else {
                onEmojiShow();
                mEmojiView.showEmoji(onItemClickListener, mContentEditText);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps run in order and each one stops the press: a visible loading view is hidden
        // first.
        if (isLoadingViewShow()) {
            hideLoadingView();
            return;
        }

        // The emoji panel reports whether it consumed the press by hiding itself.
        if (mEmojiView.onBackPressed()) {
            return; // now hidden emoji
        }

        if (canDirectBack()) {
            super.onBackPressed();
        } else {
            // Text is present, so the user confirms before the draft is dropped.
            showConfirmDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher registered in initView.
        mContentEditText.removeTextChangedListener(mTextWatcher);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_reply_msg_comment;
    }

    /**
     * Lets the dialog's listener reach the platform back handling directly; calling onBackPressed
     * there would hit this class's override and show the dialog again.
     */
    private void onSupperBackPressed() {
        super.onBackPressed();
    }

    private boolean canDirectBack() {
        // Trimmed, so a field of only spaces or newlines counts as empty and allows leaving
        // without the dialog.
        String publishContent = mContentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(publishContent)) {
            return true;
        }

        return false;
    }

    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(this, R.style.CommonRoundDialogStyle);
        dialog.setContentView(R.layout.dialog_common_layout);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width comes from DeviceUtils while height wraps the dialog's content.
        lp.width = DeviceUtils.getNormalDialogWidthOrHeight(this, true);
        dialogWindow.setAttributes(lp);

        TextView textView = (TextView) dialog.findViewById(R.id.dialog_common_content_textView);
        textView.setText(R.string.confirm_drop_answer_str);

        View confirmTextView = dialog.findViewById(R.id.dialog_common_confirm_textView);
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the dialog and then leaves the screen, dropping the typed text.
                dialog.cancel();
                onSupperBackPressed();
            }
        });

        View cancelTextView = dialog.findViewById(R.id.dialog_common_cancel_textView);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // Tapping outside only closes the dialog, the same as cancel.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
