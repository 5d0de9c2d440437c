/*
 * Holds one page of videos from the server's JSON. The outer object carries the page's rows, the
 * total count and, for a sound's page, that sound's title and image. Each Data row bundles a post
 * with its author, counts, like state and the sound it uses. Only the comment and download counts
 * can be changed after parsing.
 */
package com.alvetor.wowtok.model.videos;

import java.util.List;

/**
 * One page of videos, JSON {"status": true, "post_count": 12, "data": [...], "sound_data": {...}}; sound_data only
 * for the videos of one sound, post_count the total the list is a page of. Data is also passed between screens as
 * JSON.
 */
public class Video {

    private int post_count;
    private List<Data> data;
    private SoundData sound_data;

    /**
     * Returns the total, not data.size(); for example, a page of 12 rows may report a post_count
     * of 40.
     */
    public int getPost_count() {
        return post_count;
    }

    public List<Data> getData() {
        return data;
    }

    public SoundData getSoundData() {
        return sound_data;
    }

    public static class Data {

        private String post_id;
        private String user_id;
        private String full_name;
        private String user_name;
        private String user_profile;
        private boolean is_verify;
        private String post_description;
        private String post_video;
        private String post_image;
        /**
         * The view, like and download counts are kept as strings, while the comment count and the
         * dummy counts are ints, so any arithmetic on the string counts needs parsing first.
         */
        private String post_view_count;
        private String post_likes_count;
        private int post_comments_count;
        private String post_download_count;
        private int dummy_like_count;
        private int dummy_download_count;
        private boolean video_is_liked;
        /**
         * These describe the post's own sound, per row, apart from the page-level SoundData.
         */
        private String sound_id;
        private String sound;
        private String sound_title;
        private String sound_image;

        public String getPostId() {
            return post_id;
        }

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

        public boolean isVerified() {
            return is_verify;
        }

        public String getPostDescription() {
            return post_description;
        }

        public String getPostVideo() {
            return post_video;
        }

        public String getPostImage() {
            return post_image;
        }

        public String getPostViewCount() {
            return post_view_count;
        }

        public String getPostLikesCount() {
            return post_likes_count;
        }

        public int getPostCommentsCount() {
            return post_comments_count;
        }

        /**
         * With setPostDownloadCount, this is one of only two setters, so a Data handed between
         * screens can carry an updated value; every other field keeps its parsed value.
         */
        public void setPostCommentsCount(int postCommentsCount) {
            this.post_comments_count = postCommentsCount;
        }

        public String getPostDownloadCount() {
            return post_download_count;
        }

        /**
         * Takes a string, the same type the field is parsed as, so the caller formats the new
         * count itself.
         */
        public void setPostDownloadCount(String postDownloadCount) {
            this.post_download_count = postDownloadCount;
        }

        public int getDummyLikeCount() {
            return dummy_like_count;
        }

        public int getDummyDownloadCount() {
            return dummy_download_count;
        }

        public boolean getVideoIsLiked() {
            return video_is_liked;
        }

        public String getSoundId() {
            return sound_id;
        }

        public String getSound() {
            return sound;
        }

        public String getSoundTitle() {
            return sound_title;
        }

        public String getSoundImage() {
            return sound_image;
        }
    }

    /**
     * Filled only on a sound's page; when the answer has no sound_data, getSoundData stays null
     * and callers must check for it.
     */
    public static class SoundData {

        private String sound_title;
        private String sound_image;

        public String getSoundTitle() {
            return sound_title;
        }

        public String getSoundImage() {
            return sound_image;
        }
    }
}
