/*
 * Holds a list of contact-person entries, and each entry can carry a nested user record. All of
 * these are public Serializable fields. Every value is a String, counts and flags included, so
 * callers must parse them themselves.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;
import java.util.List;

public class ContactPersonData implements Serializable{
    /**
     * A fixed serialVersionUID lets streams written before a compatible change to the class still
     * be read; changing the number breaks reading those older streams.
     */
    private static final long serialVersionUID = 6810189711251566449L;
    public List<ContactPersonResponse> list;


    public static class ContactPersonResponse implements Serializable{
    private static final long serialVersionUID = -2854560838611562512L;
    public String id;
        public String name;
        public String place;
        public String phone;
        public String user_id;
        public String score;
        public String people_num;
        public String avatar;
        public String is_excellent;
        public String is_del;
        /**
         * Nested user details, null until assigned; serializing an entry also writes this record.
         */
        public UserInfo user;
    }
    
    public static class UserInfo implements Serializable{
    private static final long serialVersionUID = -792728696040745126L;
    public String id;
        public String nickname;
        public String avatar;
        public String level;
        public String sex;
        public String isrv;
        public String fans_num;
        public String follow_num;
        public String default_rv;
        public String default_rv_auth_url;
        public String iscancel;
        public String default_rv_id;
    }
}
