/*
 * Holds a three-field text form and keeps submitEnabled true only while idNumber, fullName and
 * address are all non-empty. Two handlers shaped as RxJava callbacks set formValid true when a
 * request subscribes and false when it ends. toTextBody wraps a field as a text/plain body.
 */
package app.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TextFormViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public String email;
    public String idNumber;
    public String fullName;
    public String address;
    public MutableLiveData<Boolean> formValid;
    public String name;
    public ObservableBoolean submitEnabled;

    public TextFormViewModel() {
        this.name = "";
        this.email = "";
        this.formValid = new MutableLiveData<>();
        this.submitEnabled = new ObservableBoolean(false);
        this.disposables = new CompositeDisposable();
        this.idNumber = "";
        this.fullName = "";
        this.address = "";
    }

    /**
     * formValid is true while a request is running.
     */
    public void onRequestStart( Disposable bVar) throws Exception {
        this.formValid.setValue(true);
    }
    public void onRequestEnd() throws Exception {
        this.formValid.setValue(false);
    }

    public RequestBody toTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    @Override
    public void onCleared() {
    }


    /**
     * position selects the field to update, 0, 1 or 2; any other index updates no field but still
     * re-evaluates submitEnabled.
     */
    public void onTextChanged(CharSequence charSequence, int position) {
        // Tracing: after position 0 gets "12" and position 1 gets "X", address is still empty, so
        // submitEnabled stays false; a non-empty address at position 2 turns it true.
        boolean allFilled = true;
        if (position == 0) {
            this.idNumber = charSequence.toString();
        } else if (position == 1) {
            this.fullName = charSequence.toString();
        } else if (position == 2) {
            this.address = charSequence.toString();
        }
        // Submitting is enabled only when all three fields are filled in.
        if (idNumber == null || idNumber.isEmpty() || fullName == null || fullName.isEmpty() || address == null || address.isEmpty()) {
            allFilled = false;
        }
        // Setting an empty string on any of the three fields turns it off again.
        this.submitEnabled.set(allFilled);
    }
}
