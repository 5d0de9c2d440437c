package com.alvetor.wowtok.model.user;

/**
 * A user as the login, profile update and share links give it, JSON {"status": true, "data": {...}}; also stored
 * as JSON in the preferences.
 */
public class User {

    private Boolean status;
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String user_id;
        private String token;
        private String full_name;
        private String user_name;
        private String user_profile;
        private String bio;
        private String fb_url;
        private String insta_url;
        private String youtube_url;
        private int followers_count;
        private int following_count;
        private int my_post_likes;
        private boolean is_verify;
        private boolean is_follow;
        /** "pending" while a verification request is under review, else empty. */
        private String verification_status;

        public String getUserId() {
            return user_id;
        }

        public String getToken() {
            return token;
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

        public String getBio() {
            return bio;
        }

        public String getFbUrl() {
            return fb_url;
        }

        public String getInstaUrl() {
            return insta_url;
        }

        public String getYoutubeUrl() {
            return youtube_url;
        }

        public int getFollowersCount() {
            return followers_count;
        }

        public int getFollowingCount() {
            return following_count;
        }

        public int getMyPostLikes() {
            return my_post_likes;
        }

        public boolean isVerified() {
            return is_verify;
        }

        /** Whether the viewer (my_user_id of a profile fetch) follows this user. */
        public boolean getIsFollow() {
            return is_follow;
        }

        public String getVerificationStatus() {
            return verification_status;
        }
    }
}
