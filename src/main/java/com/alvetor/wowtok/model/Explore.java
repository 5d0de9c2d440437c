package com.alvetor.wowtok.model;

import com.alvetor.wowtok.model.videos.Video;

import java.util.List;

/**
 * One page of the explore list, JSON {"status": true, "data": [...]}: hashtags, each with its first videos.
 */
public class Explore {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String hash_tag_name;
        private List<Video.Data> hash_tag_videos;

        public String getHashTagName() {
            return hash_tag_name;
        }

        public List<Video.Data> getHashTagVideos() {
            return hash_tag_videos;
        }
    }
}
