package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.user.User;

import f.n.ObservableBoolean;
import f.n.ObservableInt;
import f.s.o;
import f.s.u;

import i.b.y.a;
import i.b.y.b;

import k.h0;
import k.z;

/**
 * Edits profile text fields and reports update, load and save results through observable flags.
 */
public class ProfileViewModel extends u {

    public a disposables;
    public String bioText;
    public User currentUser;
    public String field1;
    public String field2;
    public String field3;
    public String field4;
    public String field5;
    public String field6;
    public String field7;
    public ObservableBoolean loading;
    public o<String> nameText;
    public o<Boolean> saveEnabled;
    public o<Boolean> saveSuccess;
    public ObservableBoolean updateResult;
    public ObservableInt charCounter;



    public ProfileViewModel() {


        this.nameText = new o<>();
        this.loading = new ObservableBoolean(false);
        this.updateResult = new ObservableBoolean(true);

        this.charCounter = new ObservableInt();
        this.saveEnabled = new o<>();
        this.saveSuccess = new o<>();
        this.currentUser = null;
        this.bioText = "";
        this.disposables = new a();
        this.field1 = "";
        this.field2 = "";
        this.field3 = "";
        this.field4 = "";
        this.field5 = "";
        this.field6 = "";
        this.field7 = "";
    }

    public void onUpdateResult( RestResponse restResponse, Throwable th) throws Exception {
        if (restResponse != null && restResponse.getStatus() != null) {
            // The status was checked as non-null above; a null status keeps the previous value,
            // true at start.
            this.updateResult.h(restResponse.getStatus());
        }
    }

    public void onLoadStart( b bVar) throws Exception {
        this.saveEnabled.i(true);
    }

    public void onLoadEnd() throws Exception {
        this.saveEnabled.i(false);
    }

    /**
     * Only a user whose status is true is stored and announced; a null or failed result leaves
     * currentUser unchanged.
     */
    public void onUserLoaded( User user, Throwable th) throws Exception {
        if (user != null && user.getStatus()) {
            this.currentUser = user;
            this.nameText.i("Profile Update SuccessFully");
            this.saveSuccess.i(true);
        }
    }

    public void onSaveEnd() throws Exception {
        this.loading.h(false);
    }

    public void onSaveStart( b bVar) throws Exception {
        this.loading.h(true);
    }

    /**
     * i2 picks the field: 1 to field3, 2 to field4, 3 to field5, 4 to field6, 5 to field7; other
     * values change nothing. Only field4 updates charCounter with its length, e.g. "hello" gives
     * 5.
     */
    public void onTextChanged(CharSequence charSequence, int i2) {
        if (i2 == 1) {
            this.field3 = charSequence.toString();
            return;
        }
        if (i2 == 2) {
            this.field4 = charSequence.toString();
            this.charCounter.g(this.field4.length());
            return;
        }
        if (i2 == 3) {
            this.field5 = charSequence.toString();
        } else if (i2 == 4) {
            this.field6 = charSequence.toString();
        } else if (i2 == 5) {
            this.field7 = charSequence.toString();
        }
    }

    public h0 toTextBody(String str) {
        return h0.create(z.d("text/plain"), str);
    }

    @Override
    public void onCleared() {
        this.disposables.d();
    }
}
