/*
 * Holds the selected video and its id, and publishes the selected position as LiveData.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.videos.Video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class VideoSelectionViewModel extends ViewModel {
    public MutableLiveData<Integer> position;
    public Video.Data selectedVideo;
    public String videoId;

    public VideoSelectionViewModel() {
        this.position = new MutableLiveData<>();
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public void setPosition(int position) {
        this.position.setValue(position);
    }
}
