package com.alvetor.wowtok.model.music;

import java.util.List;

/**
 * A list of sounds (trending or favourites), JSON {"status": true, "data": [...]}.
 */
public class Musics {

    private List<SoundList> data;

    public List<SoundList> getData() {
        return data;
    }

    public static class SoundList {

        private String sound_id;
        private String sound;
        private String sound_title;
        private String sound_image;
        private String singer;
        private String duration;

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

        public String getSinger() {
            return singer;
        }

        public String getDuration() {
            return duration;
        }
    }

    /** A sound category row, as its binding (CategoryItemBinding) reads it; the adapter is never sent. */
    public static class Category {

        private String sound_category_name;
        private transient Object adapter;

        public String getSoundCategoryName() {
            return sound_category_name;
        }

        public Object getAdapter() {
            return adapter;
        }
    }
}
