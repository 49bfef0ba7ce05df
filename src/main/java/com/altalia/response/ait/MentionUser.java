/*
 * Holds a user mention for the mentions edit text. It displays as @name in the colorBlue2
 * resource, and formatData yields a UserConvert that renders the name and user id as brace-wrapped
 * text.
 */
package com.altalia.response.ait;

import com.bobomee.android.mentions.edit.listener.InsertData;
import com.bobomee.android.mentions.model.FormatRange;
import com.altalia.main.R;

public class MentionUser implements InsertData {

    public String user_id;
    public String name;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public CharSequence charSequence() {
        return "@" + name;
    }

    @Override
    public FormatRange.FormatData formatData() {
        return new UserConvert(this);
    }

    @Override
    public int color() {
        return R.color.colorBlue2;
    }

    private class UserConvert implements FormatRange.FormatData {
        public static final String USER_FORMAT = "{name:%1$s, user_id:%2$s}";

        private final MentionUser user;

        public UserConvert(MentionUser user) {
            this.user = user;
        }

        @Override
        public CharSequence formatCharSequence() {
            // With name rv_fan and user_id 42 this yields {name:rv_fan, user_id:42}. Values are
            // inserted as they are, without quotes, and a null field prints as null.
            return String.format(USER_FORMAT, user.getName(), user.getUser_id());
        }
    }
}
