// Stand-in for Mentions' FormatRange (com.bobomee.android.mentions), which no registry serves: a range
// [from, to) of a MentionEditText's text holding an inserted mention, its text and its formatted form.
package com.bobomee.android.mentions.model;

public class FormatRange {
    private int from;
    private int to;
    private CharSequence rangeCharSequence;
    private FormatData convert;

    public FormatRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public CharSequence getRangeCharSequence() {
        return rangeCharSequence;
    }

    public void setRangeCharSequence(CharSequence rangeCharSequence) {
        this.rangeCharSequence = rangeCharSequence;
    }

    public FormatData getConvert() {
        return convert;
    }

    public void setConvert(FormatData convert) {
        this.convert = convert;
    }

    /** The form a mention takes in the formatted text. */
    public interface FormatData {
        CharSequence formatCharSequence();
    }
}
