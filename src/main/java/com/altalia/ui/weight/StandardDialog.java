/*
 * Builds and shows a centered, dimmed modal dialog from one inflated layout. builder() looks up
 * the views, hides all of them and creates the Dialog. The chained setters then fill in text and
 * click handlers and record in boolean flags what was set. show() turns those flags into
 * visibility and backgrounds through setLayout() just before displaying. Every setter returns this
 * so calls can be chained, and each must come after builder(), because each writes to views or to
 * the Dialog that builder() creates. A button click hands either the EditText or the clicked view
 * to the caller's listener, then dismisses the dialog, which in turn reaches the optional dismiss
 * listener.
 */
package com.altalia.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.altalia.main.R;
import com.altalia.utils.ViewUtils;

public class StandardDialog {

    private TextView mTitleView, mMsgView, mOkView, mCancelView;
    private View mLineView;
    private EditText editText;

    private View standardLayout;
    private View editContentLayout;

    private Dialog dialog;
    /**
     * These flags are set only by the setters and read only by setLayout() at show time. Nothing
     * resets them, so a second show() lays the dialog out the same way.
     */
    private boolean showEdit = false;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    private Context mContext;
    /**
     * Read at dismiss time rather than captured, so it may be assigned before or after builder();
     * null means no callback.
     */
    AnnouncementDialog.OnDialogDisMissListener disMissListener;

    /**
     * Only stores the context; no view or Dialog exists until builder() runs.
     */
    public StandardDialog(Context context) {
        mContext = context;
    }

    /**
     * Must be called once before any setter or show(), since every setter dereferences the views
     * or the Dialog assigned here.
     */
    public StandardDialog builder() {
        // create view
        View view = LayoutInflater.from(mContext).inflate(R.layout.standard_dialog_layout, null);


        // This id is resolved through a different R class than the other ids in this method.
        mTitleView = view.findViewById(com.telnono.lib.R.id.title_text);
        mMsgView = view.findViewById(R.id.msg_text);
        mOkView = view.findViewById(R.id.ok_view);
        mCancelView = view.findViewById(R.id.cancel_view);
        mLineView = view.findViewById(R.id.line_view);
        standardLayout = view.findViewById(R.id.standard_layout);
        editContentLayout = view.findViewById(R.id.edit_content_layout);
        editText = view.findViewById(R.id.edit_text);

        // Every optional part starts hidden, so only what setLayout() explicitly reveals ends up
        // on screen.
        ViewUtils.setViewVisibility(mTitleView, View.GONE);
        ViewUtils.setViewVisibility(mMsgView, View.GONE);
        ViewUtils.setViewVisibility(mOkView, View.GONE);
        ViewUtils.setViewVisibility(mCancelView, View.GONE);
        ViewUtils.setViewVisibility(mLineView, View.GONE);
        ViewUtils.setViewVisibility(mLineView, View.GONE);
        ViewUtils.setViewVisibility(editContentLayout, View.GONE);

        // define dialog
        dialog = new Dialog(mContext, R.style.CampCodeDialogStyle);
        dialog.setContentView(view);
        // Fires on any dismissal, whether from a button, disMiss() or a cancel, so the dismiss
        // callback runs once per close.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (disMissListener == null) {
                    return;
                }

                disMissListener.onDialogDisMiss();
            }
        });
        Window window = dialog.getWindow();
        // get Windows parameter
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Assigning instead of OR-ing replaces every flag already in the window params with
        // FLAG_DIM_BEHIND alone.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        return this;
    }

    /**
     * Only records the choice. The swap to the edit layout happens in setLayout(), and the flag is
     * read again on each button click, so it may be called before or after the button setters.
     */
    public StandardDialog showEditLayout() {
        showEdit = true;
        return this;
    }


    public StandardDialog setTitle(String title) {
        showTitle = true;
        mTitleView.setText(title);
        return this;
    }

    public StandardDialog setTitle(int rid) {
        showTitle = true;
        mTitleView.setText(rid);
        return this;
    }

    /**
     * The typeface stays on the title view for the life of this dialog.
     */
    public StandardDialog setTitle(String title, Typeface typeFace) {
        showTitle = true;
        mTitleView.setText(title);
        mTitleView.setTypeface(typeFace);
        return this;
    }

    public StandardDialog setTitle(int rid, Typeface typeFace) {
        showTitle = true;
        mTitleView.setText(rid);
        mTitleView.setTypeface(typeFace);
        return this;
    }

    public StandardDialog setMsg(String msg) {
        showMsg = true;
        mMsgView.setText(msg);
        return this;
    }

    public StandardDialog setMsg(SpannableString msg) {
        showMsg = true;
        mMsgView.setText(msg);
        return this;
    }


    public StandardDialog setMsg(int rid) {
        showMsg = true;
        mMsgView.setText(rid);
        return this;
    }

    /**
     * With false, back presses no longer close the dialog, so only a button or disMiss() can end
     * it.
     */
    public StandardDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Null or empty text falls back to the confirm_str resource, for example setPositiveButton("",
     * l) shows that default label. A null listener still leaves a button that just dismisses.
     */
    public StandardDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if (TextUtils.isEmpty(text)) {
            mOkView.setText(R.string.confirm_str);
        } else {
            mOkView.setText(text);
        }
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // showEdit is read at click time, so in edit mode the listener receives the
                    // EditText and can read the typed input from it.
                    listener.onClick(showEdit ? editText : view);
                }

                // Dismissal always follows the listener, so a listener cannot keep the dialog
                // open.
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * The color is applied only together with non-empty text; with null or empty text the default
     * label keeps its layout color.
     */
    public StandardDialog setPositiveButtonWithColor(String text, @ColorInt int color, final View.OnClickListener listener) {
        showPosBtn = true;
        if (TextUtils.isEmpty(text)) {
            mOkView.setText(R.string.confirm_str);
        } else {
            mOkView.setText(text);
            mOkView.setTextColor(color);
        }
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(showEdit ? editText : view);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Unlike the String overloads, there is no empty-text fallback here, and the color is always
     * applied.
     */
    public StandardDialog setPositiveButtonWithColor(int textId, @ColorInt int color, final View.OnClickListener listener) {
        showPosBtn = true;
        mOkView.setText(textId);
        mOkView.setTextColor(color);
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(showEdit ? editText : view);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * The color and typeface are both skipped when the text is null or empty.
     */
    public StandardDialog setPositiveButtonWithColor(String text, @ColorInt int color, Typeface typeFace, final View.OnClickListener listener) {
        showPosBtn = true;
        if (TextUtils.isEmpty(text)) {
            mOkView.setText(R.string.confirm_str);
        } else {
            mOkView.setText(text);
            mOkView.setTextColor(color);
            mOkView.setTypeface(typeFace);
        }
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(showEdit ? editText : view);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Mirrors setPositiveButton for the cancel view, with cancel_str as the fallback label; it
     * still dismisses after the listener runs.
     */
    public StandardDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if (TextUtils.isEmpty(text)) {
            mCancelView.setText(R.string.cancel_str);
        } else {
            mCancelView.setText(text);
        }
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(showEdit ? editText : view);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public StandardDialog setNegativeButton(int textId, final View.OnClickListener listener) {
        showNegBtn = true;
        mCancelView.setText(textId);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(showEdit ? editText : view);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * As in the positive variant, the color is set only when the text is non-empty.
     */
    public StandardDialog setNegativeButtonWithColor(String text, @ColorInt int color, final View.OnClickListener listener) {
        showNegBtn = true;
        if (TextUtils.isEmpty(text)) {
            mCancelView.setText(R.string.cancel_str);
        } else {
            mCancelView.setText(text);
            mCancelView.setTextColor(color);
        }
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(showEdit ? editText : view);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public StandardDialog setNegativeButtonWithColor(String text, @ColorInt int color, Typeface typeFace, final View.OnClickListener listener) {
        showNegBtn = true;
        if (TextUtils.isEmpty(text)) {
            mCancelView.setText(R.string.cancel_str);
        } else {
            mCancelView.setText(text);
            mCancelView.setTextColor(color);
            mCancelView.setTypeface(typeFace);
        }
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(showEdit ? editText : view);
                }
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * Runs on every show() and only ever makes views visible or changes their backgrounds and
     * handlers; it never re-hides a part that an earlier show revealed.
     */
    private void setLayout() {
        // In edit mode the whole standard title and message block is hidden, so any title or
        // message set on it is not shown.
        if (showEdit) {
            ViewUtils.setViewVisibility(editContentLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(standardLayout, View.GONE);
        } else {
            // With neither title nor message set, the title view shows the hint_title string so
            // the dialog is never empty.
            if (!showTitle && !showMsg) {
                mTitleView.setText(R.string.hint_title);
                mTitleView.setVisibility(View.VISIBLE);
            }

            if (showTitle) {
                mTitleView.setVisibility(View.VISIBLE);
            }

            if (showMsg) {
                mMsgView.setVisibility(View.VISIBLE);
            }
        }
        // With no button configured, the OK view gets the default label and the single-button
        // rounded background, and its handler only dismisses without calling any listener.
        if (!showPosBtn && !showNegBtn) {
            mOkView.setText(R.string.confirm_str);
            ViewUtils.setViewVisibility(mOkView, View.VISIBLE);
            mOkView.setBackgroundResource(R.drawable.white_ed_bottom_left_right_round_8_pressed);
            mOkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // Both buttons are shown together with the divider line between them, each keeping its
        // layout background.
        if (showPosBtn && showNegBtn) {
            ViewUtils.setViewVisibility(mOkView, View.VISIBLE);
            ViewUtils.setViewVisibility(mCancelView, View.VISIBLE);
            ViewUtils.setViewVisibility(mLineView, View.VISIBLE);

        }

        // Only one button is configured here, so it takes the rounded bottom background meant for
        // a lone button and the divider stays hidden.
        if (showPosBtn && !showNegBtn) {
            ViewUtils.setViewVisibility(mOkView, View.VISIBLE);
            ViewUtils.setViewVisibility(mCancelView, View.GONE);
            ViewUtils.setViewVisibility(mLineView, View.GONE);
            mOkView.setBackgroundResource(R.drawable.white_ed_bottom_left_right_round_8_pressed);
        }

        if (!showPosBtn && showNegBtn) {
            ViewUtils.setViewVisibility(mCancelView, View.VISIBLE);
            ViewUtils.setViewVisibility(mOkView, View.GONE);
            ViewUtils.setViewVisibility(mLineView, View.GONE);
            mCancelView.setBackgroundResource(R.drawable.white_ed_bottom_left_right_round_8_pressed);
        }
    }

    /**
     * The null check covers a show() call made before builder(); setLayout() must run first,
     * because visibility is decided from the flags only at this point.
     */
    public void show() {
        if (dialog == null) {
            return;
        }
        setLayout();
        dialog.show();
    }

    /**
     * Goes through the Dialog's own dismissal, so the dismiss listener registered in builder()
     * still fires.
     */
    public void disMiss(){
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * May be called at any time before the dialog closes, since the callback reads this field only
     * when the dismissal happens.
     */
    public void setOnDialogDisMissListener(AnnouncementDialog.OnDialogDisMissListener listener) {
        disMissListener = listener;
    }

    public interface OnDialogDisMissListener{
        void onDialogDisMiss();
    }
}
