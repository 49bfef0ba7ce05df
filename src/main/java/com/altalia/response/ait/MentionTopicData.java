/*
 * Wraps a topic as an insertable item for the mentions edit text. It displays as #topic# in the
 * colorBlue2 resource, and formatData hands out a TagConvert that produces its tagged form.
 */
package com.altalia.response.ait;

import com.bobomee.android.mentions.edit.listener.InsertData;
import com.bobomee.android.mentions.model.FormatRange;
import com.altalia.main.R;

import java.io.Serializable;

public class MentionTopicData implements Serializable, InsertData {

    private final CharSequence topic;

    public MentionTopicData(CharSequence topic) {
        this.topic = topic;
    }

    public CharSequence getTopic() {
        return topic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MentionTopicData that = (MentionTopicData) o;
        // Equality and hashCode depend only on topic and use its own equals. Two Strings with the
        // same text therefore match, while other CharSequence types compare by whatever equals
        // they define.
        return topic != null ? topic.equals(that.topic) : that.topic == null;
    }

    @Override
    public int hashCode() {
        return topic != null ? topic.hashCode() : 0;
    }

    @Override
    public CharSequence charSequence() {
        return "#" + topic + "#";
    }

    @Override
    public FormatRange.FormatData formatData() {
        return new TagConvert(this);
    }

    @Override
    public int color() {
        return R.color.colorBlue2;
    }

    private class TagConvert implements FormatRange.FormatData {
        public static final String TAG_FORMAT = "&nbsp;<mentionTopicData name=topic>%s</mentionTopicData>&nbsp;";

        private final MentionTopicData tag;

        public TagConvert(MentionTopicData tag) {
            this.tag = tag;
        }

        @Override
        public CharSequence formatCharSequence() {
            // tag is the outer instance passed in by formatData. For topic camping, the result
            // wraps #camping# in a mentionTopicData element with name=topic, padded by &nbsp; on
            // both sides, and the topic text is not escaped.
            return String.format(TAG_FORMAT, "#" + tag.getTopic() + "#");
        }
    }
}
