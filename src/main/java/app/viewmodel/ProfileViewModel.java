/*
 * Holds the edit-profile form: the text of each field, the picked image path, the loaded user, and
 * observables for the screen. The handler methods have the shapes of RxJava callbacks. One pair
 * marks a check request: loading is true on subscribe and false when it ends, and the status is
 * copied to updateResult. Another pair marks an update request, setting saveEnabled true and then
 * false, and its User result is stored and announced. toRequestBody wraps a string as a text/plain
 * body for sending form fields.
 */
package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.user.User;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProfileViewModel extends ViewModel {

    public CompositeDisposable disposables;
    public String imagePath;
    public User currentUser;
    public String originalUserName;
    public String userName;
    public String fullName;
    public String bio;
    public String fbUrl;
    public String instaUrl;
    public String youtubeUrl;
    public ObservableBoolean loading;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Boolean> saveEnabled;
    public MutableLiveData<Boolean> saveSuccess;
    /**
     * Starts true, so before any check the state reads as passed.
     */
    public ObservableBoolean updateResult;
    /**
     * Length of bio, kept current by onTextChanged.
     */
    public ObservableInt charCounter;



    public ProfileViewModel() {


        this.errorMessage = new MutableLiveData<>();
        this.loading = new ObservableBoolean(false);
        this.updateResult = new ObservableBoolean(true);

        this.charCounter = new ObservableInt();
        this.saveEnabled = new MutableLiveData<>();
        this.saveSuccess = new MutableLiveData<>();
        this.currentUser = null;
        this.imagePath = "";
        this.disposables = new CompositeDisposable();
        this.originalUserName = "";
        this.userName = "";
        this.fullName = "";
        this.bio = "";
        this.fbUrl = "";
        this.instaUrl = "";
        this.youtubeUrl = "";
    }

    public void onCheckResult( RestResponse restResponse, Throwable error) throws Exception {
        if (restResponse != null && restResponse.getStatus() != null) {
            // The status is copied as is, so a false status sets updateResult false; a null
            // response or null status leaves the previous value.
            this.updateResult.set(restResponse.getStatus());
        }
    }

    /**
     * saveEnabled is true while the update runs and false after it, set by the next handler.
     */
    public void onUpdateSubscribe( Disposable bVar) throws Exception {
        this.saveEnabled.setValue(true);
    }

    public void onUpdateFinally() throws Exception {
        this.saveEnabled.setValue(false);
    }

    /**
     * Only a user whose status is true is stored; otherwise currentUser and the observables keep
     * their values.
     */
    public void onUpdateResult( User user, Throwable error) throws Exception {
        if (user != null && user.getStatus()) {
            this.currentUser = user;
            // The success text goes out through errorMessage, the only message LiveData here.
            this.errorMessage.setValue("Profile Update SuccessFully");
            this.saveSuccess.setValue(true);
        }
    }

    public void onCheckFinally() throws Exception {
        this.loading.set(false);
    }

    public void onCheckSubscribe( Disposable bVar) throws Exception {
        this.loading.set(true);
    }

    /**
     * position picks the field: 1 to fullName, 2 to bio, 3 to fbUrl, 4 to instaUrl, 5 to youtubeUrl; other
     * values change nothing. Only bio updates charCounter with its length, e.g. "hello" gives
     * 5.
     */
    public void onTextChanged(CharSequence charSequence, int position) {
        // For positions 1 to 5, toString is called on charSequence, so it must not be null there.
        if (position == 1) {
            this.fullName = charSequence.toString();
            return;
        }
        if (position == 2) {
            this.bio = charSequence.toString();
            this.charCounter.set(this.bio.length());
            return;
        }
        if (position == 3) {
            this.fbUrl = charSequence.toString();
        } else if (position == 4) {
            this.instaUrl = charSequence.toString();
        } else if (position == 5) {
            this.youtubeUrl = charSequence.toString();
        }
    }

    public RequestBody toRequestBody(String text) {
        // MediaType.parse yields the text/plain type, and the body holds the text as given.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
