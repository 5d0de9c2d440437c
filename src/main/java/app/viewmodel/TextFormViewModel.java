package app.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Tracks three text fields and keeps submitEnabled true only while all three are non-empty.
 */
public class TextFormViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public String email;
    public String field1;
    public String field2;
    public String field3;
    public MutableLiveData<Boolean> formValid;
    public String name;
    public ObservableBoolean submitEnabled;

    public TextFormViewModel() {
        this.name = "";
        this.email = "";
        this.formValid = new MutableLiveData<>();
        this.submitEnabled = new ObservableBoolean(false);
        this.disposables = new CompositeDisposable();
        this.field1 = "";
        this.field2 = "";
        this.field3 = "";
    }

    public void onRequestStart( Disposable bVar) throws Exception {
        this.formValid.setValue(true);
    }
    public void onRequestEnd() throws Exception {
        this.formValid.setValue(false);
    }

    public RequestBody toTextBody(String str) {
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    @Override
    public void onCleared() {
    }


    /**
     * i2 selects the field to update, 0, 1 or 2; any other index updates no field but still
     * re-evaluates submitEnabled.
     */
    public void onTextChanged(CharSequence charSequence, int i2) {
        boolean z = true;
        if (i2 == 0) {
            this.field1 = charSequence.toString();
        } else if (i2 == 1) {
            this.field2 = charSequence.toString();
        } else if (i2 == 2) {
            this.field3 = charSequence.toString();
        }
        ObservableBoolean booleanObservable = this.submitEnabled;
        String str = this.field1;
        // Submitting is enabled only when all three fields are filled in.
        if (str == null || str.isEmpty() || (str = this.field2) == null || str.isEmpty() || (str = this.field3) == null || str.isEmpty()) {
            z = false;
        }
        booleanObservable.set(z);
    }
}
