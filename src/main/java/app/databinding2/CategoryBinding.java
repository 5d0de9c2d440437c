/*
 * Binds a search-result screen to a SearchResultFragment and a SearchResultsViewModel: it picks
 * the user or video adapter for the RecyclerView and shows or hides the container and the refresh
 * layout from an empty flag. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Bit 1 and bit 2 come from the two observed
 * ObservableBooleans, 4 from setSearchResult, 8 from setViewModel and 16 from invalidateAll.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.adapters.SearchUsersAdapter;
import app.adapters.SearchVideosAdapter;
import app.search.SearchResultFragment;
import app.viewmodel.SearchResultsViewModel;

public class CategoryBinding extends FragmentSearchItemBinding  {

    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Pending-change bits read and reset by executeBindings; guarded by this object's monitor
     * because setters and observable callbacks may run on another thread than the bind.
     */
    public long mDirtyFlags = -1L;

    public CategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views carrying binding tags into an array indexed by tag
        // number; no include layouts or id map are used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LinearLayout) bindings[3], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        // mapBindings has finished reading the layout tags, so each bound view's tag is cleared.
        this.container.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 16 so the first executeBindings evaluates every expression.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelBUserEmpty((ObservableBoolean)object, fieldId);
            case 1:
                return this.onChangeViewModelBVideoEmpty((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBUserEmpty(ObservableBoolean ObservableField, int fieldId) {
        boolean handled;
        // fieldId 0 is the id an ObservableBoolean reports when its value is set, so only a
        // whole-value change marks the binding dirty; any other id is ignored.
        if(fieldId != 0) {
            handled = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            handled = true;
        }

        return handled;
    }

    private boolean onChangeViewModelBVideoEmpty(ObservableBoolean ObservableField, int fieldId) {
        boolean handled;
        // Same rule as above, marking bit 2 for the flag registered in slot 1.
        if(fieldId != 0) {
            handled = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            handled = true;
        }

        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchResultFragment searchResult = this.searchResult;
        SearchResultsViewModel viewModel = this.viewModel;
        int refreshVisibility = 0;
        long typeDirty = dirtyFlags & 0x1fL;
        // result type 1 shows the user list, any other type the video list
        int isResultType;
        // Any of the five input bits forces resultType to be read again; a null searchResult
        // counts as type 0 and takes the video path.
        if(typeDirty != 0L) {
            if((searchResult != null ? searchResult.resultType : 0) == 1) {
                isResultType = 1;
            } else {
                isResultType = 0;
            }

            if(typeDirty != 0L) {
                // Bits 0x400 and 0x40000 request the user-side container and refresh values, 0x200
                // and 0x20000 the video-side ones; the blocks below compute only the side whose
                // bits are set.
                if(isResultType != 0) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x20000L;
                }
            }
            // The adapter is chosen again only when searchResult, viewModel or invalidateAll
            // changed (mask 0x1c); a change of an empty flag alone leaves the adapter in place.
            // 0x1000 selects userList, 0x800 videoList.
            if((dirtyFlags & 0x1cL) != 0L) {
                if(isResultType != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            isResultType = 0;
        }

        RecyclerView.Adapter noAdapter = null;
        SearchUsersAdapter userList;
        int userRefreshVisibility;
        int videoRefreshVisibility;
        int videoContainerVisibility;
        SearchVideosAdapter videoList;
        int userContainerVisibility;
        // 0x61e00 is the union of the side bits set above, so this block runs when typeDirty was
        // non-zero.
        if((0x61e00L & dirtyFlags) != 0L) {
            userList = (dirtyFlags & 0x1000L) != 0L && viewModel != null ? viewModel.userList : null;
            // Starts at GONE (8) and keeps that value only when the user side is computed and
            // searchEmpty is true; every other path resets it to VISIBLE (0).
            userRefreshVisibility = 8;
            if((0x20200L & dirtyFlags) != 0L) {
                ObservableBoolean videoEmpty;
                if (viewModel != null) {
                    videoEmpty = viewModel.videoEmpty;
                } else {
                    videoEmpty = null;
                }
                // Moves the slot 0 listener to the current viewModel's videoEmpty, or drops it
                // when there is no view model; on the user side this slot is left as it was.
                this.updateRegistration(0, videoEmpty);

                boolean isVideoEmpty;
                if (videoEmpty != null) {
                    isVideoEmpty = videoEmpty.get();
                } else {
                    isVideoEmpty = false;
                }
                if ((dirtyFlags & 0x20000L) != 0L) {
                    dirtyFlags |= isVideoEmpty ? 256L : 128L;
                }
                if ((dirtyFlags & 0x200L) != 0L) {
                    dirtyFlags |= isVideoEmpty ? 16384L : 8192L;
                }
                // An empty video result hides the refresh layout and shows the container; a
                // non-empty one does the reverse. Example: videoEmpty false gives refresh VISIBLE
                // (0) and container GONE (8).
                videoRefreshVisibility = (dirtyFlags & 0x20000L) != 0L && isVideoEmpty ? View.GONE : View.VISIBLE;
                videoContainerVisibility = (dirtyFlags & 0x200L) != 0L && !isVideoEmpty ? View.GONE : View.VISIBLE;
            } else {
                videoContainerVisibility = 0;
                videoRefreshVisibility = 0;
            }

            videoList = (0x800L & dirtyFlags) != 0L && viewModel != null ? viewModel.videoList : null;

            if((dirtyFlags & 0x40400L) != 0L) {
                ObservableBoolean searchEmpty;
                if (viewModel != null) {
                    searchEmpty = viewModel.searchEmpty;
                } else {
                    searchEmpty = null;
                }
                // Slot 1 follows viewModel.searchEmpty; a missing flag reads as false, that is,
                // not empty.
                this.updateRegistration(1, searchEmpty);

                boolean isSearchEmpty;
                if (searchEmpty != null) {
                    isSearchEmpty = searchEmpty.get();
                } else {
                    isSearchEmpty = false;
                }
                if ((dirtyFlags & 0x400L) != 0L) {
                    dirtyFlags |= isSearchEmpty ? 64L : 32L;
                }
                if ((dirtyFlags & 0x40000L) != 0L) {
                    dirtyFlags |= isSearchEmpty ? 65536L : 32768L;
                }
                // On the user side searchEmpty drives the same rule: with resultType 1 and
                // searchEmpty true the container is VISIBLE (0) and the refresh layout stays GONE
                // (8).
                userContainerVisibility = (dirtyFlags & 0x400L) != 0L && !isSearchEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x40000L) == 0L || !isSearchEmpty) {
                    userRefreshVisibility = 0;
                }
            } else {
                userContainerVisibility = 0;
                userRefreshVisibility = 0;
            }
        } else {
            userList = null;
            videoList = null;
            userContainerVisibility = 0;
            userRefreshVisibility = 0;
            videoContainerVisibility = 0;
            videoRefreshVisibility = 0;
        }

        // Same mask as typeDirty, so both visibilities are written whenever any input bit was set,
        // taken from the side isResultType selects.
        long visibilityDirty = dirtyFlags & 0x1fL;
        int containerVisibility;
        if(visibilityDirty != 0L) {
            containerVisibility = isResultType != 0 ? userContainerVisibility : videoContainerVisibility;
            refreshVisibility = isResultType != 0 ? userRefreshVisibility : videoRefreshVisibility;
        } else {
            containerVisibility = 0;
        }

        long adapterDirty = dirtyFlags & 0x1cL;
        // With adapterDirty zero the adapter is not touched; otherwise a null viewModel yields a
        // null adapter, which empties the list.
        RecyclerView.Adapter mboundView1Adapter = adapterDirty != 0L ? (isResultType != 0 ? userList : videoList) : noAdapter;
        if (visibilityDirty != 0L) {
            this.container.setVisibility(containerVisibility);
            this.refreshLayout.setVisibility(refreshVisibility);
        }
        if (adapterDirty != 0L) {
            this.recyclerView.setAdapter(mboundView1Adapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the bits: 16 lies inside every mask executeBindings tests,
            // so it alone forces a full rebind.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(@Nullable SearchResultsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 8 makes executeBindings read the empty flags again, move their listeners to the
            // new model and pick the adapter again; notifyPropertyChanged informs callbacks
            // registered on this binding.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setSearchResult(@Nullable SearchResultFragment searchResult) {
        this.searchResult = searchResult;
        synchronized(this) {
            // Bit 4 makes the next bind read resultType again, which decides both the adapter and
            // which flag drives visibility.
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }
}
