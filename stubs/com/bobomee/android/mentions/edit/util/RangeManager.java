// Stand-in for Mentions' RangeManager (com.bobomee.android.mentions), which no registry serves: the
// mention ranges of a MentionEditText.
package com.bobomee.android.mentions.edit.util;

import com.bobomee.android.mentions.model.FormatRange;

import java.util.ArrayList;
import java.util.List;

public class RangeManager {
    private final List<FormatRange> ranges = new ArrayList<>();

    public void add(FormatRange range) {
        ranges.add(range);
    }

    public void clear() {
        ranges.clear();
    }

    public List<FormatRange> get() {
        return ranges;
    }
}
