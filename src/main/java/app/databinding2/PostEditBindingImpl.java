/*
 * Binds the post-editing form to a PostVideoViewModel and sends the post. Each edit of the
 * description copies the text and its length into the view model. The length is an ObservableInt
 * that executeBindings watches, so a change to it marks dirty bit 1 and the counter is redrawn as
 * "count/175". A click on the submit button builds multipart form fields and file parts from the
 * view model and starts the upload through the API service. Start, video progress, result and
 * finish are reported back to the view model. Both callbacks do nothing until setViewModel has
 * supplied a view model.
 */
package app.databinding2;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.IndexedClickListener;
import app.listeners.PositionedTextWatcher;
import app.main.ApiClient;
import app.main.FileRequestBody;
import app.viewmodel.PostVideoViewModel;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.customview.socialView.SocialEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostEditBindingImpl extends PostEditBinding implements
    PositionedTextWatcher.PositionedTextCallback,
    IndexedClickListener.IndexedClickCallback {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.lout_head, 4);
    viewIdMap.put(R.id.tv_comment_count, 5);
    viewIdMap.put(R.id.img_close, 6);
    viewIdMap.put(R.id.iv_thumb, 7);
    viewIdMap.put(R.id.language_spinner, 8);
    viewIdMap.put(R.id.tv_privacy, 9);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView counterText;
  // listeners
  public final TextViewBindingAdapter.AfterTextChanged textWatcher;

  public final View.OnClickListener clickListener;
  public long mDirtyFlags = -1L;

  public PostEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: indexes 4 to 9 come from viewIdMap and 0 to 3 from the layout's bound views. The
    // casts in the private constructor depend on this split.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private PostEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1,
        (Button) bindings[3],
        (SocialEditText) bindings[1],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (Spinner) bindings[8],
        (RelativeLayout) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[9]
    );
    this.submitButton.setTag(null);
    this.descriptionEdit.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.counterText = (TextView) bindings[2];
    this.counterText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    textWatcher = new PositionedTextWatcher(this, 1);
    clickListener = new IndexedClickListener(this, 2);
    // Bit 4 makes the first pass attach the listeners and draw the counter.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    String counterJavaLangStringUtilCollectionsEmptyListCounterTextGetDescriptionCount = null;
    PostVideoViewModel viewModel = mViewModel;
    // Mask 7 covers any change and redraws the counter. Mask 4, a full rebind only, reattaches the
    // listeners.
    long dirtyFlagsOr3 = dirtyFlags & 7L;
    ObservableInt counterText = null;
    // With no view model the counter reads "0/175"; with a count of 42 it reads "42/175".
    if (dirtyFlagsOr3 != 0) {
      if (viewModel != null) {
        // read viewModel.descriptionCount
        counterText = viewModel.descriptionCount;
      }
      // Registering descriptionCount as local field 0 routes its changes to
      // onChangeViewModelDescriptionCount. A null view model drops the registration.
      updateRegistration(0, counterText);

      // read viewModel.descriptionCount.value
      counterJavaLangStringUtilCollectionsEmptyListCounterTextGetDescriptionCount =
          (counterText != null ? counterText.get() : 0) + "/175";
    }
    if ((dirtyFlags & 4L) != 0) {
      this.submitButton.setOnClickListener(clickListener);
      TextViewBindingAdapter
          .setTextWatcher(this.descriptionEdit, null, null, textWatcher, null);
    }
    if ((dirtyFlagsOr3) != 0) {
      TextViewBindingAdapter
          .setText(this.counterText,
              counterJavaLangStringUtilCollectionsEmptyListCounterTextGetDescriptionCount);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int bindingFlagId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelDescriptionCount((ObservableInt) object, bindingFlagId);
      }
    }
    return false;
  }

  /**
   * Only whole-object notifications mark bit 1. Returning true asks the library to schedule a
   * rebind.
   */
  private boolean onChangeViewModelDescriptionCount(ObservableInt viewModelDescriptionCount,
      int bindingFlagId) {
    // 0 is BR._all
    if (bindingFlagId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PostVideoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 2 falls inside mask 7, so the counter is recomputed from the new model's
      // descriptionCount. It does not fall inside mask 4, so the listeners are not reattached.
      mDirtyFlags |= 0x2L;
    }
    // BR id of the bound view model
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public final void onTextChanged(int i, Editable editable) {
    PostVideoViewModel vm = mViewModel;
    // Description and count come from the same snapshot of the text, so they agree. set() notifies
    // observers only when the length differs, and that notification is what redraws the counter
    // through onFieldChange.
    if (vm != null) {
      String description = editable.toString();
      vm.description = description;
      vm.descriptionCount.set(description.length());
    }
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    PostVideoViewModel vm = mViewModel;
    if (vm != null) {
      // A languagePosition of 0 blocks the upload. Nothing is sent, and only the "Select Language"
      // message is posted.
      if (vm.languagePosition != 0) {
        vm.hashTagEvent.setValue("hash");
        HashMap<String, RequestBody> map = new HashMap<>();
        // Form fields are plain RequestBody parts built by toRequestBody. The keys, including
        // is_orignal_sound, are sent exactly as written.
        map.put("post_description", vm.toRequestBody(vm.description));
        map.put("post_hash_tag", vm.toRequestBody(vm.hashTags));
        map.put("language", vm.toRequestBody(vm.language));
        String soundPath = vm.soundPath;
        map.put("is_orignal_sound",
            vm.toRequestBody(soundPath != null && !soundPath.isEmpty() ? "1" : "0"));
        String soundId = vm.soundId;
        RequestBody soundValue;
        String soundKey;
        // With a soundId, the post names an existing sound. Without one, it describes a new sound
        // from the signed-in user: a title of "Original sound by " plus the full name, a fixed
        // duration of "1:00", and the user name under singer. The chosen key and value are added
        // once, after the branch.
        if (soundId != null && !soundId.isEmpty()) {
          soundValue = vm.toRequestBody(vm.soundId);
          soundKey = "sound_id";
        } else {
          map.put("sound_title", vm.toRequestBody(
              "Original sound by " + vm.sessionManager.getUser().getData().getFullName()));
          map.put("duration", vm.toRequestBody("1:00"));
          soundValue = vm.toRequestBody(vm.sessionManager.getUser().getData().getUserName());
          soundKey = "singer";
        }
        map.put(soundKey, soundValue);
        // vm.videoPath and vm.thumbnailPath must be set before the click, because new File throws
        // on a null path.
        File videoFile = new File(vm.videoPath);
        // Only the video upload reports progress to the view model; the thumbnail's progress
        // callback does nothing.
        FileRequestBody videoBody =
            new FileRequestBody(videoFile, progress -> vm.onUploadProgress(progress));
        MultipartBody.Part videoPart =
            MultipartBody.Part.createFormData("post_video", videoFile.getName(), videoBody);
        File thumbFile = new File(vm.thumbnailPath);
        FileRequestBody thumbBody = new FileRequestBody(thumbFile, progress -> { });
        MultipartBody.Part thumbPart =
            MultipartBody.Part.createFormData("post_image", thumbFile.getName(), thumbBody);
        String currentSoundId = vm.soundId;
        MultipartBody.Part soundPart;
        MultipartBody.Part soundImagePart;
        // This is the same test as for sound_id above, so when sound_id is sent no sound file
        // parts are attached; neither are they when there is no sound file.
        if ((currentSoundId != null && !currentSoundId.isEmpty()) || vm.soundPath == null) {
          soundPart = null;
          soundImagePart = null;
        } else {
          File soundFile = new File(vm.soundPath);
          RequestBody soundBody =
              RequestBody.create(MediaType.parse("multipart/form-data"), soundFile);
          soundPart = MultipartBody.Part.createFormData("post_sound", soundFile.getName(), soundBody);
          // The sound image part is added only together with a sound file and only when
          // soundImagePath is non-null. Parts left null are passed to uploadPost as null.
          if (vm.soundImagePath != null) {
            File soundImageFile = new File(vm.soundImagePath);
            RequestBody soundImageBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), soundImageFile);
            soundImagePart = MultipartBody.Part
                .createFormData("sound_image", soundImageFile.getName(), soundImageBody);
          } else {
            soundImagePart = null;
          }
        }
        // The request is added to vm.disposables. onUploadStarted receives the disposable, and the
        // final lambda records whether the upload failed or was refused before onUploadFinished.
        vm.disposables.add(ApiClient.createApiService()
            .uploadPost(ApiClient.accessToken, map, videoPart, thumbPart, soundPart, soundImagePart)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> vm.onUploadStarted(disposable))
            .doFinally(() -> vm.onUploadFinished())
            .subscribe((response, throwable) -> vm.uploadFailed = throwable != null || response == null || !Boolean.TRUE.equals(response.getStatus())));
      } else {
        // Shown when languagePosition is 0; hashTagEvent is not posted in this case.
        vm.toastMessage.setValue("Select Language");
      }
    }
  }
}
