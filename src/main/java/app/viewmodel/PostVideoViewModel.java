package app.viewmodel;

import app.main.PreferencesManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The post being uploaded from the preview: the files the camera made, the description, hashtags
 * and language the sheet collects, and the upload's progress and end as events for the activity.
 */
public class PostVideoViewModel extends ViewModel {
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

    public MutableLiveData<String> hashTagEvent = new MutableLiveData<>();
    public MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public MutableLiveData<Integer> uploadProgress = new MutableLiveData<>();
    public MutableLiveData<Boolean> uploading = new MutableLiveData<>();
    /** Set when the upload ends: true if it failed or the server refused it. */
    public boolean uploadFailed;
    public CompositeDisposable disposables = new CompositeDisposable();

    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    public void onUploadProgress(int progress) {
        uploadProgress.setValue(progress);
    }

    public void onUploadStarted(Disposable disposable) {
        uploading.setValue(true);
    }

    public void onUploadFinished() {
        uploading.setValue(false);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
