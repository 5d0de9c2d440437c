/*
 * Binds an identity verification form to a TextFormViewModel. Three text inputs forward edits to
 * the model, the next button's look and enabled state follow the model's submitEnabled observable,
 * and clicking next sends the form through ApiClient. Setters and observable changes set bits in
 * dirtyFlags and request a rebind; executeBindings takes and clears the bits and applies only the
 * matching view updates. Text watchers and the next-button listener call back into this class with
 * a fixed id, and onTextChanged and onItemClick dispatch on that id to the viewModel current at
 * event time.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvetor.wowtok.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.listeners.IndexedClickListener;
import app.listeners.PositionedTextWatcher;
import app.main.ApiClient;
import app.viewmodel.TextFormViewModel;
import app.viewmodel.VerificationResultConsumer;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VerifyFormBinding extends BaseVerifyBinding implements PositionedTextWatcher.PositionedTextCallback, IndexedClickListener.IndexedClickCallback {

    /**
     * Starts with every bit set until invalidateAll() narrows it to bit 16, the full rebind.
     */
    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout;
    public final Button submitButton;

    /**
     * These are the inputs in slots 3, 4 and 5. Their watcher ids 1, 2 and 3 select model
     * positions 0, 1 and 2 in onTextChanged.
     */
    public final EditText idNumberInput;
    public final EditText nameInput;
    public final EditText addressInput;

    public final Button nextButton;

    public final TextViewBindingAdapter.AfterTextChanged addressWatcher;
    public final TextViewBindingAdapter.AfterTextChanged idNumberWatcher;
    public final TextViewBindingAdapter.AfterTextChanged nameWatcher;

    /**
     * Maps ids of views without bindings to slots 7 to 10; slots 0 to 6 come from the layout's
     * binding tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.lout_header, 7);
        sViewIds.put(R.id.img_back, 8);
        sViewIds.put(R.id.round_img, 9);
        sViewIds.put(R.id.iv_proof, 10);
    }

    public final View.OnClickListener nextClickListener;

    public VerifyFormBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 to 6 are tagged views and 7 to 10 are the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    private VerifyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for submitEnabled. Slots 8, 10 and 9 become the three
        // base-class images, 7 the header layout and 1 the confirm button.
        super(bindingComponent, root, 1, (ImageView) bindings[8], (ImageView) bindings[10], (RelativeLayout) bindings[7],
                (ImageView) bindings[9], (Button) bindings[1]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object)null);

        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag((Object)null);

        this.idNumberInput = (EditText) bindings[3];
        this.idNumberInput.setTag((Object)null);

        this.nameInput = (EditText) bindings[4];
        this.nameInput.setTag(null);

        this.addressInput = (EditText) bindings[5];
        this.addressInput.setTag((Object)null);

        this.nextButton = (Button) bindings[6];
        this.nextButton.setTag((Object)null);

        this.confirmButton.setTag((Object)null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Watcher ids 1 to 3 and listener id 4 route back into onTextChanged and onItemClick. They
        // are built before invalidateAll(), so the full rebind attaches non-null objects.
        this.addressWatcher = new PositionedTextWatcher(this, 3);
        this.nextClickListener = new IndexedClickListener(this, 4);
        this.nameWatcher = new PositionedTextWatcher(this, 2);
        this.idNumberWatcher = new PositionedTextWatcher(this, 1);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    /**
     * Returns whether the change was recorded; any slot other than 0 is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(localFieldId != 0)
            return false;

        return this.changeSubmitEnabled((ObservableBoolean)object, fieldId);
    }

    /**
     * Only field id 0 counts as a change; it marks bit 1 so executeBindings() rereads the submit state.
     */
    private boolean changeSubmitEnabled(ObservableBoolean booleanObservable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    /**
     * Bit 2 makes executeBindings attach the listener to confirmButton.
     */
    @Override
    public void setClickListener1(View.OnClickListener listener) {
        this.clickListener1 = listener;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }


    /**
     * Bit 4 makes executeBindings attach the listener to submitButton.
     */
    @Override
    public void setClickListener2(View.OnClickListener listener) {
        this.clickListener2 = listener;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 8 makes the next pass re-register submitEnabled on the new model and restyle the next
     * button.
     */
    @Override
    public void setViewModel(TextFormViewModel model) {
        this.viewModel = model;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener listener1 = this.clickListener1;
        View.OnClickListener listener2 = this.clickListener2;

        TextFormViewModel model = this.viewModel;

        boolean enabled = false;
        Drawable background = null;

        // bits: 1 submit state, 2 listener 1, 4 listener 2, 8 view model, 16 full rebind
        long flags1 = 25 & flags;

        if(flags1 != 0) {
            ObservableBoolean observable = null;
            if(model != null)
                observable = model.submitEnabled;

            // Slot 0 follows the current model's submitEnabled; with no model or no observable,
            // the button is treated as disabled.
            this.updateRegistration(0, observable);

            if(observable != null)
                enabled = observable.get();

            if(flags1 != 0)
                flags |= enabled ? 64L : 32L;

            // Example: enabled true picks bg_gradient and false picks bg_grey_corner_5, both
            // resolved with the next button's context.
            Context context = this.nextButton.getContext();
            background = AppCompatResources.getDrawable(context, enabled ? R.drawable.bg_gradient : R.drawable.bg_grey_corner_5);
        }

        // Mask 20 is bits 4 and 16, meaning a new clickListener2 or a full rebind; a null listener
        // is passed through unchanged.
        if((20 & flags) != 0)
            this.submitButton.setOnClickListener(listener2);

        // The watchers and the next listener are final, so they are attached only on a full
        // rebind. Each setTextWatcher call installs only an after-text-changed hook.
        if((16 & flags) != 0) {
            TextViewBindingAdapter.AfterTextChanged watcher = idNumberWatcher;
            TextViewBindingAdapter.setTextWatcher(this.idNumberInput, null, null, watcher, null);
            watcher = nameWatcher;
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, watcher, null);
            watcher = addressWatcher;
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, watcher, null);

            this.nextButton.setOnClickListener(nextClickListener);
        }

        // Mask 25 is bits 1, 8 and 16, the same bits that computed background and enabled above,
        // so these two are never applied from their defaults.
        if((25 & flags) != 0) {
            this.nextButton.setBackground(background);
            this.nextButton.setEnabled(enabled);
        }

        // Mask 18 is bits 2 and 16, meaning a new clickListener1 or a full rebind.
        if((18 & flags) != 0)
            this.confirmButton.setOnClickListener(listener1);
    }

    /**
     * Ids 1, 2 and 3 come from the watchers built in the constructor and map to model positions 0,
     * 1 and 2 for the id number, name and address inputs. Any other id, or a null viewModel, does
     * nothing.
     */
    @Override
    public final void onTextChanged(int id, Editable string) {
        TextFormViewModel model;

        switch(id) {
            case 1: {
                model = this.viewModel;
                if((model==null ? 0 : 1) != 0)
                    model.onTextChanged(string, 0);

                break;
            }
            case 2: {
                model = this.viewModel;
                if((model==null ? 0 : 1) != 0)
                    model.onTextChanged(string, 1);

                break;
            }
            case 3: {
                model = this.viewModel;
                if((model==null ? 0 : 1) != 0)
                    model.onTextChanged(string, 2);

                break;
            }
        }
    }

    /**
     * The id is not checked, so any indexed click reaches the request; with a null viewModel
     * nothing happens.
     */
    @Override
    public final void onItemClick(int id, View view) {
        TextFormViewModel model = this.viewModel;
        if((model==null ? 0 : 1) != 0) {
            okhttp3.MultipartBody.Part id_img = null;
            // model.name and model.email are used as file paths. An image part is built only when
            // the path is non-null and non-empty; otherwise null is sent for it.
            if(model.name != null && !model.name.isEmpty()) {
                File file = new File(model.name);
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                id_img = MultipartBody.Part.createFormData("photo_id_image", file.getName(), body);
            }

            okhttp3.MultipartBody.Part other_id_img = null;
            if(model.email != null && !model.email.isEmpty()) {
                File file = new File(model.email);
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                other_id_img = MultipartBody.Part.createFormData("photo_with_id_image", file.getName(), body);
            }

            // The three text values are wrapped by model.toTextBody and keyed by the form field
            // names.
            Map params = new HashMap();
            params.put("id_number", model.toTextBody(model.idNumber));
            params.put("name", model.toTextBody(model.fullName));
            params.put("address", model.toTextBody(model.address));

            // The request runs on the io scheduler and delivers on the main thread. doOnSubscribe
            // hands the Disposable to model.onRequestStart, doFinally calls onRequestEnd on
            // success, error or disposal, and the subscription is kept in model.disposables.
            model.disposables.add(
                    ApiClient.createApiService()
                            .submitVerification(ApiClient.accessToken, params, id_img, other_id_img)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .doOnSubscribe(disposable -> model.onRequestStart((Disposable) disposable))
                            .doFinally(() -> model.onRequestEnd())
                            .subscribe(VerificationResultConsumer.INSTANCE));
        }
    }
}
