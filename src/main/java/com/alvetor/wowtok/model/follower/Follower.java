package com.alvetor.wowtok.model.follower;

import java.util.List;

/**
 * One page of followers or followings, JSON {"status": true, "data": [...]}; each row is one follow, from_user_id
 * following to_user_id, with the other user's name and picture.
 */
public class Follower {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String from_user_id;
        private String to_user_id;
        private String full_name;
        private String user_name;
        private String user_profile;
        private boolean is_verify;

        public String getFromUserId() {
            return from_user_id;
        }

        public String getToUserId() {
            return to_user_id;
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
    }
}
