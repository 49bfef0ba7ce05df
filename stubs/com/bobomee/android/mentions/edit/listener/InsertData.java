// Stand-in for Mentions' InsertData (com.bobomee.android.mentions), which no registry serves: something
// a MentionEditText can insert: its text, its colour (a colour resource) and its formatted form.
package com.bobomee.android.mentions.edit.listener;

import com.bobomee.android.mentions.model.FormatRange;

public interface InsertData {
    CharSequence charSequence();

    FormatRange.FormatData formatData();

    int color();
}
