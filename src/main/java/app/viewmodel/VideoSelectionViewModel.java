package app.viewmodel;

import com.alvetor.wowtok.model.videos.Video;

import f.s.o;
import f.s.u;

/**
 * Holds the selected video, its id and the position passed to setPosition.
 */
public class VideoSelectionViewModel extends u {
    public o<Integer> position;
    public Video.Data selectedVideo;
    public String videoId;

    public VideoSelectionViewModel() {
        this.position = new o<>();
    }

    public void setPosition(int i2) {
        this.position.i(i2);
    }
}
