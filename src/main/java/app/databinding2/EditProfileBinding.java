/*
 * Binds the profile-editing screen to a ProfileViewModel: executeBindings() copies the current
 * user's fields into the inputs and mirrors three observables (updateResult, loading, charCounter)
 * into the check icon, progress bar and character counter. Text edits come back through
 * onTextChanged(), which forwards them to the view model or, for the user name, starts a server
 * availability check; the save button reaches onItemClick(), which validates and uploads the
 * profile. Setters and observable changes set bits in dirtyFlags and request a rebind, and
 * executeBindings() reads and clears those bits under the object lock, so each change refreshes
 * only the views that depend on it.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.user.User;

import app.listeners.IndexedClickListener;
import app.listeners.PositionedTextWatcher;
import app.main.ApiClient;
import app.main.ImageBindingAdapters;
import app.viewmodel.ProfileViewModel;

import java.io.File;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfileBinding extends MusicBaseBinding implements PositionedTextWatcher.PositionedTextCallback, IndexedClickListener.IndexedClickCallback {

    /**
     * Maps layout ids of views that carry no binding expression to their slots in the bindings
     * array, slots 13 to 17, after the tagged views in slots 0 to 12.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final EditText instaUrlInput;
    public final EditText youtubeUrlInput;
    public final Button saveButton;
    public final Button cancelButton;
    public final EditText fullNameInput;
    public final EditText userNameInput;
    public final ImageView validIcon;
    public final ProgressBar progressBar;
    public final EditText bioInput;
    public final TextView charCountText;
    public final EditText fbUrlInput;

    /**
     * Pending-work bits: 1 updateResult, 2 loading, 4 charCounter changed, 16 click listener set,
     * 32 view model set, 64 full rebind; it starts at -1, so every bit is set before the first
     * pass.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lout_header, 13);
        sViewsWithIds.put(R.id.img_back, 14);
        sViewsWithIds.put(R.id.img_fb, 15);
        sViewsWithIds.put(R.id.img_insta, 16);
        sViewsWithIds.put(R.id.img_yt, 17);
    }
    /**
     * Created once in the constructor and attached only on a full rebind (bit 64), which works
     * because each callback reads this.viewModel at the moment it fires.
     */
    public final TextViewBindingAdapter.AfterTextChanged fbUrlListener;
    public final TextViewBindingAdapter.AfterTextChanged instaUrlListener;
    public final TextViewBindingAdapter.AfterTextChanged fullNameListener;
    public final TextViewBindingAdapter.AfterTextChanged youtubeUrlListener;
    public final View.OnClickListener saveClickListener;
    public final TextViewBindingAdapter.AfterTextChanged userNameListener;

    public final TextViewBindingAdapter.AfterTextChanged bioListener;

    public EditProfileBinding(final DataBindingComponent bindingComponent, final View root) {
        // 18 is the number of view slots: 13 tagged views plus the 5 id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    /**
     * Slots 1 and 13 to 17 go to the superclass, the rest are kept here; each setTag(null) clears
     * the tag that mapBindings() used to find the view.
     */
    private EditProfileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Three local fields are observed: 0 updateResult, 1 loading, 2 charCounter. See onFieldChange().
        super(bindingComponent, root, 3,
                (ImageView) bindings[14],
                (ImageView) bindings[15],
                (ImageView) bindings[16],
                (ImageView) bindings[17],
                (RelativeLayout) bindings[13],
                (ImageView) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        instaUrlInput = (EditText) bindings[10];
        instaUrlInput.setTag(null);
        youtubeUrlInput = (EditText) bindings[11];
        youtubeUrlInput.setTag(null);
        saveButton = (Button) bindings[12];
        saveButton.setTag(null);
        cancelButton = (Button) bindings[2];
        cancelButton.setTag(null);
        fullNameInput = (EditText) bindings[3];
        fullNameInput.setTag(null);
        userNameInput = (EditText) bindings[4];
        userNameInput.setTag(null);
        validIcon = (ImageView) bindings[5];
        validIcon.setTag(null);
        progressBar = (ProgressBar) bindings[6];
        progressBar.setTag(null);
        bioInput = (EditText) bindings[7];
        bioInput.setTag(null);
        charCountText = (TextView) bindings[8];
        charCountText.setTag(null);
        fbUrlInput = (EditText) bindings[9];
        fbUrlInput.setTag(null);
        menuIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Callback ids 1 to 6 choose the branch in onTextChanged(); they are not the indexes
        // passed on to ProfileViewModel.onTextChanged(), e.g. the bio watcher uses id 3 and
        // forwards index 2.
        fbUrlListener = new PositionedTextWatcher(this, 4);
        instaUrlListener = new PositionedTextWatcher(this, 5);
        fullNameListener = new PositionedTextWatcher(this, 1);
        youtubeUrlListener = new PositionedTextWatcher(this, 6);
        userNameListener = new PositionedTextWatcher(this, 2);
        saveClickListener = new IndexedClickListener(this, 7);
        bioListener = new PositionedTextWatcher(this, 3);
        // Replaces the initial -1 with bit 64 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change that arrives during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener listener = clickListener;
        ProfileViewModel viewModel = this.viewModel;

        User user = null;
        // user is read only when the view model itself changed (bit 32) or on a full rebind (bit
        // 64).
        if ((dirtyFlags & 103) != 0) {
            if ((dirtyFlags & 96) != 0)
                user = viewModel != null ? viewModel.currentUser : null;

        }

        User.Data userData = null;
        User.Data data = null;
        String instaUrl = null;
        String fullName = null;
        String userProfile = null;
        String youtubeUrl = null;
        String userName = null;
        String fbUrl = null;
        String bio = null;
        // With no view model or no user every string stays null, and the inputs below are given
        // null text.
        if ((dirtyFlags & 96) != 0) {
            if (user != null) {
                data = user.getData();
                userData = user.getData();
            }
            if (data != null) {
                userProfile = data.getUserProfile();
                fullName = data.getFullName();
                instaUrl = data.getInstaUrl();
                fbUrl = data.getFbUrl();
                youtubeUrl = data.getYoutubeUrl();
            }
            if (userData != null) {
                bio = userData.getBio();
                userName = userData.getUserName();
            }

        }


        ObservableBoolean updateResult = null;
        boolean updateResultvalid = false;
        Drawable validIconDraw = null;
        int validIconTint = 0;
        // 97 = 1|32|64. updateRegistration(0, ...) registers the observed updateResult in slot 0, so onFieldChange() receives
        // its changes.
        if ((dirtyFlags & 97) != 0) {

            if ((dirtyFlags & 97) != 0)
                updateResult = viewModel != null ? viewModel.updateResult : null;
            this.updateRegistration(0, updateResult);

            // A null updateResult counts as false, so the icon then shows the cancel drawable with
            // the color_false tint.
            if (updateResult != null) {
                updateResultvalid = updateResult.get();
            }
            if ((dirtyFlags & 97) != 0) {
                if (updateResultvalid) dirtyFlags |= 1024;
                else dirtyFlags |= 512;
            }
            if (updateResultvalid) {
                if ((dirtyFlags & 97) != 0) dirtyFlags |= 4096;
            } else {
                if ((dirtyFlags & 97) != 0) dirtyFlags |= 2048;
            }
            // true gives ic_round_check tinted color_true; false gives ic_round_cancel tinted
            // color_false.
            if (updateResultvalid)
                validIconDraw = AppCompatResources.getDrawable(validIcon.getContext(), R.drawable.ic_round_check);
            else validIconDraw = AppCompatResources.getDrawable(validIcon.getContext(), R.drawable.ic_round_cancel);

            if (updateResultvalid) validIconTint = ViewDataBinding.getColorFromResource(validIcon, R.color.color_true);
            else validIconTint = ViewDataBinding.getColorFromResource(validIcon, R.color.color_false);

        }


        ObservableBoolean loading = null;
        boolean loadingvalid = false;
        int validIcon1 = 0;
        int progressBar1 = 0;
        // 98 = 2|32|64; slot 1 is registered to the current model's loading so onChangeLoading()
        // receives its changes.
        if ((dirtyFlags & 98) != 0) {

            if ((dirtyFlags & 98) != 0)
                loading = viewModel != null ? viewModel.loading : null;
            this.updateRegistration(1, loading);

            if (loading != null) {
                loadingvalid = loading.get();
            }
            if ((dirtyFlags & 98) != 0) {
                if (loadingvalid) dirtyFlags |= 256;
                else dirtyFlags |= 128;
            }
            if (loadingvalid) {
                if ((dirtyFlags & 98) != 0) dirtyFlags |= 16384;
            } else {
                if ((dirtyFlags & 98) != 0) dirtyFlags |= 8192;
            }

            // Icon and progress bar are exclusive: while loading is true the icon is GONE and the
            // bar VISIBLE, and the reverse otherwise, including when loading is null.
            validIcon1 = loadingvalid ? View.GONE : View.VISIBLE;
            progressBar1 = loadingvalid ? View.VISIBLE : View.GONE;

        }


        ObservableInt charCounter = null;
        int charCount = 0;
        String charCounterb1String = null;
        // 100 = 4|32|64; slot 2 is registered to the current model's charCounter.
        if ((dirtyFlags & 100) != 0) {

            if ((dirtyFlags & 100) != 0)
                charCounter = viewModel != null ? viewModel.charCounter : null;
            this.updateRegistration(2, charCounter);

            if (charCounter != null) {
                charCount = charCounter.get();
            }
            // With charCounter at 25 the text is "25/80"; a missing view model or counter gives
            // "0/80".
            charCounterb1String = charCount + "/80";
        }
        // Field texts and the profile image are pushed only when the view model is replaced or on
        // a full rebind, not when one of the three observables changes.
        if ((dirtyFlags & 96) != 0) {
            TextViewBindingAdapter.setText(instaUrlInput, instaUrl);
            TextViewBindingAdapter.setText(youtubeUrlInput, youtubeUrl);
            TextViewBindingAdapter.setText(fullNameInput, fullName);
            TextViewBindingAdapter.setText(userNameInput, userName);
            TextViewBindingAdapter.setText(bioInput, bio);
            TextViewBindingAdapter.setText(fbUrlInput, fbUrl);
            ImageBindingAdapters.loadProfileImage(menuIcon, userProfile);
        }
        // Watchers and the save listener are attached only on a full rebind; bit 32 or 16 alone
        // does not reattach them.
        if ((dirtyFlags & 64) != 0) {

            TextViewBindingAdapter.setTextWatcher(instaUrlInput, null, null, instaUrlListener, null);

            TextViewBindingAdapter.setTextWatcher(youtubeUrlInput, null, null, youtubeUrlListener, null);

            saveButton.setOnClickListener(saveClickListener);

            TextViewBindingAdapter.setTextWatcher(fullNameInput, null, null, fullNameListener, null);

            TextViewBindingAdapter.setTextWatcher(userNameInput, null, null, userNameListener, null);

            TextViewBindingAdapter.setTextWatcher(bioInput, null, null, bioListener, null);

            TextViewBindingAdapter.setTextWatcher(fbUrlInput, null, null, fbUrlListener, null);
        }
        // 80 = 16|64: the cancel listener is reset when setClickListener() runs or on a full
        // rebind, and whatever was set, null included, is passed to setOnClickListener().
        if ((dirtyFlags & 80) != 0) {
            cancelButton.setOnClickListener(listener);
        }
        if ((dirtyFlags & 97) != 0) {

            validIcon.setImageDrawable(validIconDraw);
            // The tint is applied only when the SDK is at least 21; otherwise the drawable is shown
            // untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) validIcon.setImageTintList(ColorStateList.valueOf(validIconTint));
        }
        if ((dirtyFlags & 98) != 0) {
            validIcon.setVisibility(validIcon1);
            progressBar.setVisibility(progressBar1);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(charCountText, charCounterb1String);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means a pass is still pending.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 64 is in every mask used by executeBindings(), e.g. 64
            // & 97 = 64, so it covers any bits it replaces.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers match the updateRegistration() calls in executeBindings(). Returning true marks the binding dirty for a
        // new pass.
        switch (localFieldId) {
            case 0:
                return onChangeUpdateResult((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeCharCounter((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * The observables report set() with field id 0; any other id is ignored. Bit 1 reruns only the
     * icon section (mask 97).
     */
    private boolean onChangeUpdateResult(final ObservableBoolean updateResult, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 reruns only the visibility section (mask 98).
     */
    private boolean onChangeLoading(final ObservableBoolean loading, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 reruns only the counter text (mask 100).
     */
    private boolean onChangeCharCounter(final ObservableInt charCounter, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 also re-runs every updateRegistration() call, which moves slots 0 to 2 onto the new
     * model's observables, so the previous model's changes stop reaching onFieldChange().
     */
    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 makes the next executeBindings() read every part of the new view model.
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Bit 16 makes the next pass set this listener on the cancel button.
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    /**
     * Routes an edited field by the watcher's callback id, and every branch does nothing when no
     * view model is set; ids 1, 3, 4, 5 and 6 forward the text with view model indexes 1, 2, 3, 4
     * and 5.
     */
    @Override
    public final void onTextChanged(final int callbackId, final Editable text) {
        ProfileViewModel viewModel;
        switch (callbackId) {
            case 1:
                viewModel = this.viewModel;
                boolean viewModelobj = viewModel != null;
                if (viewModelobj) {
                    viewModel.onTextChanged(text, 1);
                }
                break;
            // The user name is handled here rather than in the view model: the new text is stored
            // in userName before any check.
            case 2: {
                final ProfileViewModel checkModel = this.viewModel;
                if (checkModel != null) {
                    // Ask the server about the user name unless it is the current one
                    String newUserName = checkModel.userName = text.toString();
                    if (!checkModel.originalUserName.equals(newUserName)) {
                        // The check runs on the io scheduler and reports on the main thread; the
                        // subscription goes into the view model's disposables, and
                        // onCheckSubscribe, onCheckFinally and onCheckResult receive its start,
                        // end and outcome.
                        checkModel.disposables.add(ApiClient.createApiService().checkUserName(checkModel.userName)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                                .doOnSubscribe(disposable -> checkModel.onCheckSubscribe(disposable))
                                .doFinally(() -> checkModel.onCheckFinally())
                                .subscribe((result, error) -> checkModel.onCheckResult(result, error)));
                        // Leaving here skips the local result below, so the server reply decides
                        // updateResult.
                        break;
                    }
                    // Reaching here means the text equals the original user name, so no request is
                    // made: non-empty marks it valid, empty invalid, and loading is cleared; e.g.
                    // original "" and text "" gives false.
                    if (!checkModel.userName.isEmpty()) {
                        checkModel.updateResult.set(true);
                    } else
                    checkModel.updateResult.set(false);
                    checkModel.loading.set(false);
                }
                break;
            }
            case 3:
                viewModel = this.viewModel;
                boolean viewModelobj3 = viewModel != null;
                if (viewModelobj3) {
                    viewModel.onTextChanged(text, 2);
                }
                break;
            case 4:
                viewModel = this.viewModel;
                boolean viewModelobj4 = viewModel != null;
                if (viewModelobj4) {
                    viewModel.onTextChanged(text, 3);
                }
                break;
            case 5:
                viewModel = this.viewModel;
                boolean viewModelobj5 = viewModel != null;
                if (viewModelobj5) {
                    viewModel.onTextChanged(text, 4);
                }
                break;
            case 6:
                viewModel = this.viewModel;
                boolean viewModelobj6 = viewModel != null;
                if (viewModelobj6) {
                    viewModel.onTextChanged(text, 5);
                }
                break;

        }
    }

    /**
     * The index is not read, because only the save button registers this callback; nothing happens
     * when no view model is set.
     */
    @Override
    public final void onItemClick(int index, View view) {
        final ProfileViewModel viewModel = this.viewModel;
        boolean viewModelobj = viewModel != null;
        if (viewModelobj) {
            // Validate the names, then send the profile fields and the optional picture
            okhttp3.MultipartBody.Part imagePart = null;
            Log.e("IMAGE URI", "UPDATE CALLED");
            String fullName = viewModel.fullName;
            MutableLiveData<String> messageData;
            String message;
            // The full name needs at least 4 characters, e.g. "Ann" fails with "Invalid FullName".
            if (fullName != null && !fullName.isEmpty() && viewModel.fullName.length() >= 4) {
                String userName = viewModel.userName;
                // The user name also needs 4 or more characters and must have passed the
                // availability check (updateResult true), or "Invalid UserName" is shown.
                if (userName != null && !userName.isEmpty() && viewModel.userName.length() >= 4
                        && viewModel.updateResult.get()) {
                    // Each text field becomes its own request-body part, keyed by the form field
                    // name the update call sends.
                    HashMap map = new HashMap<>();
                    map.put("full_name", viewModel.toRequestBody(viewModel.fullName));
                    map.put("user_name", viewModel.toRequestBody(viewModel.userName));
                    map.put("bio", viewModel.toRequestBody(viewModel.bio));
                    map.put("fb_url", viewModel.toRequestBody(viewModel.fbUrl));
                    map.put("insta_url", viewModel.toRequestBody(viewModel.instaUrl));
                    map.put("youtube_url", viewModel.toRequestBody(viewModel.youtubeUrl));
                    String imagePath = viewModel.imagePath;
                    // The picture is optional: with no imagePath, imagePart stays null and only
                    // the text parts are sent.
                    if (imagePath != null && !imagePath.isEmpty()) {
                        File file = new File(viewModel.imagePath);
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        imagePart = MultipartBody.Part.createFormData("user_profile", file.getName(), body);
                    }
                    // The request uses ApiClient.accessToken; the subscription is kept in the view
                    // model's disposables, and onUpdateSubscribe, onUpdateFinally and
                    // onUpdateResult receive its start, end and outcome, the result on the main
                    // thread.
                    viewModel.disposables.add(ApiClient.createApiService().updateProfile(ApiClient.accessToken, map, imagePart)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> viewModel.onUpdateSubscribe((Disposable) disposable))
                            .doFinally(() -> viewModel.onUpdateFinally()).unsubscribeOn(Schedulers.io())
                            .subscribe((result, error) -> viewModel.onUpdateResult((User) result, (Throwable) error)));
                    // Returning here skips the error message at the end.
                    return;
                }
                messageData = viewModel.errorMessage;
                message = "Invalid UserName";
            } else {
                messageData = viewModel.errorMessage;
                message = "Invalid FullName";
            }
            // Only the two failed-validation paths reach this; LiveData.setValue() must run on the
            // main thread, where click callbacks arrive.
            messageData.setValue(message);
        }
    }
}
