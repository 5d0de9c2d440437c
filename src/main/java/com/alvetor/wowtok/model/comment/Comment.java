/*
 * Holds one page of a post's comments as read from the server's JSON. The outer object only wraps
 * the data list, and each Data row carries one comment's id and text with its author's id, name,
 * picture and verified flag, all read through getters with no setters.
 */
package com.alvetor.wowtok.model.comment;

import java.util.List;

/**
 * One page of a post's comments, JSON {"status": true, "data": [...]}.
 */
public class Comment {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String comments_id;
        private String user_id;
        private String user_name;
        private String user_profile;
        /**
         * A primitive boolean, so a row whose flag was never set reads false rather than null.
         */
        private boolean is_verify;
        private String comment;

        public String getCommentsId() {
            return comments_id;
        }

        public String getUserId() {
            return user_id;
        }

        public String getUserName() {
            return user_name;
        }

        public String getUserProfile() {
            return user_profile;
        }

        public boolean getIsVerify() {
            return is_verify;
        }

        public String getComment() {
            return comment;
        }
    }
}
