package app.viewmodel;

import f.n.ObservableInt;
import f.s.o;
import f.s.u;

import app.main.PreferencesManager;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The post being uploaded from the preview: the files the camera made, the description, hashtags
 * and language the sheet collects, and the upload's progress and end as events for the activity.
 */
public class PostVideoViewModel extends u {
    public String videoPath;
    public String thumbnailPath;
    public String soundPath;
    public String soundImagePath;
    public String soundId;
    public PreferencesManager sessionManager;

    public String description = "";
    public ObservableInt descriptionCount = new ObservableInt(0);
    public String hashTags = "";
    public String language = "";
    public int languagePosition;

    public o<String> hashTagEvent = new o<>();
    public o<String> toastMessage = new o<>();
    public o<Integer> uploadProgress = new o<>();
    public o<Boolean> uploading = new o<>();
    /** Set when the upload ends: true if it failed or the server refused it. */
    public boolean uploadFailed;
    public CompositeDisposable disposables = new CompositeDisposable();

    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    public void onUploadProgress(int progress) {
        uploadProgress.i(progress);
    }

    public void onUploadStarted(Disposable disposable) {
        uploading.i(true);
    }

    public void onUploadFinished() {
        uploading.i(false);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
