/*
 * Binds a comment-input layout to a ContentListViewModel. Each keystroke in the input field is
 * copied into the view model's keyword. A click on the clear icon sends that keyword, with the
 * playing video's post id, through the API service's search call. Dirty bits in mDirtyFlags tie
 * the steps together: bit 1 marks a change of pageSize, bit 2 a new view model and bit 4 a full
 * rebind. executeBindings reads and clears these bits and touches only the views whose bits are
 * set. setViewModel must run first, because both callbacks return early while the view model is
 * null.
 */
package app.databinding2;

import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.FeedAdapter;
import app.listeners.IndexedClickListener;
import app.listeners.PositionedTextWatcher;
import app.main.ApiClient;
import app.viewmodel.ContentListViewModel;

import com.alvetor.wowtok.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentInputBindingImpl extends CommentInputBinding implements
    PositionedTextWatcher.PositionedTextCallback,
    IndexedClickListener.IndexedClickCallback {

  /**
   * Maps layout view ids to their slots in the array that mapBindings fills. Slots 5 to 7 come
   * from these ids, and the private constructor reads them back at the same indexes.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.refreshlout, 5);
    viewIdMap.put(R.id.img_back, 6);
    viewIdMap.put(R.id.lout_addComment, 7);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout containerLayout;
  // listeners
  public final TextViewBindingAdapter.AfterTextChanged textWatcher;

  public final View.OnClickListener clickListener;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
   * binding runs.
   */
  public long mDirtyFlags = -1L;

  public CommentInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree into an 8-slot array. The private constructor casts each
    // slot to a view type, so those indexes must match this layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private CommentInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1,
        (EditText) bindings[3],
        (ImageView) bindings[6],
        (ImageView) bindings[4],
        (RelativeLayout) bindings[7],
        (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5],
        (androidx.recyclerview.widget.RecyclerView) bindings[1]
    );
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.mSearchInput.setTag(null);
    this.mClearIcon.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (RelativeLayout) bindings[2];
    this.containerLayout.setTag(null);
    this.mRecyclerView.setTag(null);
    // Storing this binding on the root view lets the data binding library find it again from that
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    textWatcher = new PositionedTextWatcher(this, 1);
    // The ids 1 and 2 come back as the first argument of onTextChanged and onItemClick; both
    // callbacks here ignore them.
    clickListener = new IndexedClickListener(this, 2);
    // Sets bit 4, so the first executeBindings installs the listeners and reads the view model.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags together under the lock means a change flagged while this
      // method runs sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedAdapter repositoryFeedList = null;
    ContentListViewModel viewModel = mViewModel;
    int pageSize = 0;
    // Mask 7 means any pending change, mask 6 a new view model or a full rebind, and mask 4 a full
    // rebind only. For example, a pageSize change alone leaves flags at 1, so the adapter is not
    // reset.
    long dirtyFlagsOr0 = dirtyFlags & 7L;
    ObservableInt pageSizeObservable = null;
    if (dirtyFlagsOr0 != 0) {
      if ((dirtyFlags & 6L) != 0) {
        if (viewModel != null) {
          // read viewModel.repository
          repositoryFeedList = viewModel.repository;
        }
      }

      if (viewModel != null) {
        // read viewModel.pageSize
        pageSizeObservable = viewModel.pageSize;
      }
      // Registers pageSize as local field 0 so its changes reach onFieldChange. Passing null when
      // there is no view model drops any earlier registration.
      updateRegistration(0, pageSizeObservable);

      if (pageSizeObservable != null) {
        // read viewModel.pageSize.value
        pageSize = pageSizeObservable.get();
      }
    }
    // Listeners do not depend on the view model, so they are installed only on a full rebind and
    // stay in place across later passes.
    if ((dirtyFlags & 4L) != 0) {
      TextViewBindingAdapter
          .setTextWatcher(this.mSearchInput, null, null, textWatcher, null);
      this.mClearIcon.setOnClickListener(clickListener);
    }
    if ((dirtyFlagsOr0) != 0) {
      this.containerLayout.setVisibility(pageSize);
    }
    if ((dirtyFlags & 6L) != 0) {
      // A null view model sets a null adapter, which empties the list.
      this.mRecyclerView.setAdapter(repositoryFeedList);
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
      // Assigning instead of OR-ing is enough, because bit 4 already makes executeBindings redo
      // every step that bits 1 and 2 would.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int bindingFlagId) {
    switch (localFieldId) {

      // Local field 0 is the pageSize ObservableInt registered in executeBindings. Returning true
      // lets the library schedule a rebind; any other property id is ignored.
      case 0: {
        ObservableInt pageSize = (ObservableInt) object;
        // 0 is BR._all
        if (bindingFlagId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ContentListViewModel viewModel) {
    // Bit 2 makes the next pass re-read both the adapter and pageSize from the new view model.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // BR id of the bound view model
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public final void onTextChanged(int i, Editable editable) {
    // Text typed while no view model is set is not copied. The next change then copies the whole
    // field again, so keyword catches up.
    ContentListViewModel vm = mViewModel;
    if (vm != null) {
      vm.keyword = editable.toString();
    }
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    ContentListViewModel vm = mViewModel;
    // A null or empty keyword makes the click do nothing. The request is added to vm.disposables,
    // and its response and error both go to vm.onResponse. The comment goes to the video playing
    // in the player (the row PlayerActivity.onCommentPosted updates).
    if (vm != null && !TextUtils.isEmpty(vm.keyword)) {
      // The root view's context must be a PlayerActivity, whose playerItemBinding supplies the
      // post id. The call runs on the io scheduler and its callback on the main thread, so
      // onResponse may update views.
      vm.disposables.add(ApiClient.createApiService().search(ApiClient.accessToken, ((com.alvetor.wowtok.view.video.PlayerActivity) getRoot().getContext()).playerItemBinding.video.getPostId(), vm.keyword)
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
          .subscribe((response, throwable) -> vm.onResponse(response, throwable)));
    }
  }
}
