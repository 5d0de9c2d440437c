/*
 * Holds one page of user search results from the server's JSON. The outer object wraps the data
 * list, and each User row gives one user's id, names, picture, verified flag and follower and post
 * counts, read-only through getters.
 */
package com.alvetor.wowtok.model.user;

import java.util.List;

/**
 * One page of the user search, JSON {"status": true, "data": [...]}.
 */
public class SearchUser {

    private List<User> data;

    public List<User> getData() {
        return data;
    }

    public static class User {

        private String user_id;
        private String full_name;
        private String user_name;
        private String user_profile;
        private boolean is_verify;
        /**
         * The counts are plain ints, so a row whose counts were never set reads 0, not null.
         */
        private int user_follower_count;
        private int user_post_count;

        public String getUserId() {
            return user_id;
        }

        public String getFullName() {
            return full_name;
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

        public int getUserFollowerCount() {
            return user_follower_count;
        }

        public int getUserPostCount() {
            return user_post_count;
        }
    }
}
