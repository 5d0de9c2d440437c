/*
 * Subclassing TypeToken captures the generic type ArrayList of Video.Data, so Gson can deserialize
 * a JSON array into that list type.
 */
package app.player.listeners;

import com.google.gson.reflect.TypeToken;
import com.alvetor.wowtok.model.videos.Video;
import com.alvetor.wowtok.view.video.PlayerActivity;

import java.util.ArrayList;

public class VideoListTypeToken extends TypeToken<ArrayList<Video.Data>> {
    public final PlayerActivity activity;

    public VideoListTypeToken(PlayerActivity activity) {
        this.activity = activity;
    }
}
