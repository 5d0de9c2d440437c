/*
 * Holds recording-screen state: observable playback flags, the chosen sound, a recording-duration
 * choice with its timeout, the lens facing, a queue of strings, and CameraX preview and
 * video-capture configs with their builders. Only the constructor and setDurationIndex assign
 * values here, and the camera and player fields start null. onCleared releases the MediaPlayer if
 * one was assigned.
 */
package app.viewmodel;

import android.media.MediaPlayer;

import com.alvetor.wowtok.model.music.Musics;

import java.util.ArrayList;

import androidx.camera.core.CameraX;
import androidx.camera.core.Preview;
import androidx.camera.core.PreviewConfig;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.VideoCaptureConfig;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MusicPlayerViewModel extends ViewModel {
    public ObservableBoolean buffering;
    public ObservableBoolean completed;
    public MutableLiveData<Musics.SoundList> currentSound;
    public ObservableInt durationIndex;
    public long durationMs;
    public ObservableBoolean errorState;
    public ObservableBoolean playing;
    public PreviewConfig mediaItem;
    public PreviewConfig.Builder mediaItemArgs;
    public CameraX.LensFacing playMode;
    public ObservableBoolean prepared;
    public VideoCaptureConfig.Builder mediaSourceArgs;
    public VideoCapture mediaHolder;
    public VideoCaptureConfig mediaSource;
    public String title;
    public boolean muted;
    public String artist;
    public Preview playerPlaceholder;
    public MediaPlayer mediaPlayer;
    public ArrayList<String> queue;
    public int queueIndex;
    public ObservableInt repeatMode;
    public MutableLiveData<Integer> soundList;
    public MutableLiveData<Long> timeout;


    public MusicPlayerViewModel() {


        this.playing = new ObservableBoolean(false);
        this.prepared = new ObservableBoolean(false);
        this.buffering = new ObservableBoolean(false);
        this.completed = new ObservableBoolean(false);
        this.errorState = new ObservableBoolean(false);
        this.durationIndex = new ObservableInt(0);
        // Starts at 4; nothing here reads or maps it.
        this.repeatMode = new ObservableInt(4);
        // 15000 ms matches durationIndex 0 and durationMs, so the initial state agrees with
        // setDurationIndex(0).
        this.timeout = new MutableLiveData<>(15000L);
        this.soundList = new MutableLiveData<>();
        this.currentSound = new MutableLiveData<>();
        // The back lens is the starting choice.
        this.playMode = CameraX.LensFacing.BACK;
        this.queue = new ArrayList<>();
        this.queueIndex = 0;
        this.title = "";
        this.durationMs = 15000L;
        this.artist = "";
        this.muted = false;
    }

    // Index 0 is 15 s, index 1 is 30 s, anything else is 60 s.
    public void setDurationIndex(int index) {
        this.durationIndex.set(index);
        // durationIndex is set before timeout, so an observer of timeout already sees the new
        // index.
        this.timeout.setValue(Long.valueOf(index == 0 ? 15000L : index == 1 ? 30000L : 60000L));
    }

    @Override
    public void onCleared() {
        // release frees the player's native resources; the field still holds its reference.
        if (mediaPlayer != null) mediaPlayer.release();
    }
}
