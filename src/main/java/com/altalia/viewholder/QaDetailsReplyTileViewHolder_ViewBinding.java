/*
 * Connects a QaDetailsReplyTileViewHolder to its layout by finding the line and title views and
 * reading the text size and title string, so the holder's constructor can measure them right after
 * super. unbind clears the two view fields once and throws IllegalStateException if called again.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class QaDetailsReplyTileViewHolder_ViewBinding implements Unbinder {
    private QaDetailsReplyTileViewHolder target;

    public QaDetailsReplyTileViewHolder_ViewBinding(QaDetailsReplyTileViewHolder target, View source) {
        this.target = target;

        target.mLineView = Utils.findRequiredView(source, R.id.qa_title_item_line_view, "field 'mLineView'");
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.qa_title_item_title_textView,
                "field 'mTitleTextView'", TextView.class);

        Resources resources = source.getContext().getResources();
        // Whole-pixel size of text_size3, later given to ViewUtils.getFontDescent when the line is
        // sized.
        target.mTextSize3 = resources.getDimensionPixelSize(R.dimen.text_size3);
        target.mReplyTitleStr = resources.getString(R.string.qa_detail_reply_title_str);
    }

    @Override
    public void unbind() {
        QaDetailsReplyTileViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLineView = null;
        target.mTitleTextView = null;
    }
}
