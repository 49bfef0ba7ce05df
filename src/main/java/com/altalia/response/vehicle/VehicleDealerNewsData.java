/*
 * Serializable bean for one entry of a dealer's news feed: an author, a type string and two
 * NewsData slots, article and news, each with its own getter. Nothing in this class ties the type
 * value to which slot is filled, so a reader has to choose between them itself.
 */
package com.altalia.response.vehicle;

import com.altalia.response.bean.AuthorData;

import java.io.Serializable;

public class VehicleDealerNewsData implements Serializable {

    private NewsData article;
    private AuthorData author;
    private NewsData news;
    private String type;

    public NewsData getArticle() {
        return article;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public NewsData getNews() {
        return news;
    }

    public String getType() {
        return type;
    }

    /**
     * Nested bean for the post itself. followed and credit_num are its only values with setters,
     * so they are the ones code can change in place; read_num and reply_num stay as strings.
     */
    public static class NewsData implements Serializable {
        private boolean followed;
        private int credit_num;
        /**
         * getPoster returns this array itself, so writing into the returned array changes the
         * bean.
         */
        private String[] poster;
        private String title;
        private String read_num;
        private String reply_num;
        private String id;

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public int getCredit_num() {
            return credit_num;
        }

        public void setCredit_num(int credit_num) {
            this.credit_num = credit_num;
        }

        public String[] getPoster() {
            return poster;
        }

        public String getTitle() {
            return title;
        }

        public String getRead_num() {
            return read_num;
        }

        public String getReply_num() {
            return reply_num;
        }

        public String getId() {
            return id;
        }
    }
}
