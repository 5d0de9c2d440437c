/*
 * Binds a refreshable list to a CommentListViewModel item. The item's adapter is set on the
 * RecyclerView, and its loading ObservableBoolean switches two layouts between shown and hidden.
 * executeBindings registers loading as local field 0, so each change reaches onChangeItemLoading,
 * sets dirty bit 1 and schedules a pass. setItem sets bit 2 and invalidateAll sets bit 4; a pass
 * re-reads the adapter only for bits 2 and 4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.adapters.NotificationAdapter;
import app.viewmodel.CommentListViewModel;

import com.alvetor.wowtok.R;

public class RefreshListBindingImpl extends RefreshListBindingBase {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.lout_header, 4);
    viewIdMap.put(R.id.refreshlout, 5);
  }

  // views
  @NonNull
  public final RelativeLayout headerLayout2;

  @NonNull
  public final LinearLayout emptyLayout2;

  public long mDirtyFlags = -1L;

  public RefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: indexes 4 and 5 come from viewIdMap and 0 to 3 from the layout's bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 becomes emptyLayout and slot 1 becomes emptyLayout2. executeBindings gives them
    // opposite visibilities, so swapping these slots would invert what the loading state shows.
    super(bindingComponent, root, 1,
        (RelativeLayout) bindings[4],
        (LinearLayout) bindings[3],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
    );
    this.emptyLayout.setTag(null);
    this.headerLayout2 = (RelativeLayout) bindings[0];
    this.headerLayout2.setTag(null);
    this.emptyLayout2 = (LinearLayout) bindings[1];
    this.emptyLayout2.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NotificationAdapter commentListAdapter = null;
    ObservableBoolean flag = null;
    CommentListViewModel item = mItem;
    // Defaults to 0, which is View.VISIBLE; emptyLayout keeps this value while loading.
    int androidViewViewGONEEmptyLayout = 0;
    long dirtyFlagsOr3 = dirtyFlags & 7L;
    int contentVisibility;
    if (dirtyFlagsOr3 != 0) {
      if ((dirtyFlags & 6L) != 0) {
        if (item != null) {
          // read item.adapter
          commentListAdapter = item.adapter;
        }
      }

      if (item != null) {
        // read item.loading
        flag = item.loading;
      }
      updateRegistration(0, flag);

      boolean loading = false;
      if (flag != null) {
        // read item.loading.value
        loading = flag.get();
      }
      if ((dirtyFlagsOr3) != 0) {
        if (loading) {
          dirtyFlags = dirtyFlags | 0x10L | 0x40L;
        } else {
          dirtyFlags = dirtyFlags | 0x8L | 0x20L;
        }
      }
      // With loading true, emptyLayout2 is GONE and emptyLayout is VISIBLE; with loading false,
      // emptyLayout2 is VISIBLE and emptyLayout is GONE. A null item or a null loading field
      // counts as not loading.
      contentVisibility = loading ? View.GONE : View.VISIBLE;
      if (!loading) {
        androidViewViewGONEEmptyLayout = View.GONE;
      }
    } else {
      contentVisibility = View.VISIBLE;
    }

    if ((dirtyFlags & 7L) != 0) {
      this.emptyLayout.setVisibility(androidViewViewGONEEmptyLayout);
      this.emptyLayout2.setVisibility(contentVisibility);
    }
    if ((dirtyFlags & 6L) != 0) {
      // Only a new item or a full rebind resets the adapter; loading changes leave it as it is.
      this.recyclerView.setAdapter(commentListAdapter);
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
        return onChangeItemLoading((ObservableBoolean) object, bindingFlagId);
      }
    }
    return false;
  }

  /**
   * Any notification other than a whole-object one is ignored. Returning true lets the library
   * schedule the rebind.
   */
  private boolean onChangeItemLoading(ObservableBoolean itemLoading, int bindingFlagId) {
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
  public void setItem(@Nullable CommentListViewModel item) {
    // Bit 2 makes the next pass read both the new adapter and the new loading field.
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // BR id of the bound view model
    notifyPropertyChanged(30);
    super.requestRebind();
  }
}
