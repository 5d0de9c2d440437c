/*
 * Binds a sound detail screen: soundData gives the title text and the image loaded into an
 * ImageView, model gives the video list adapter, and two ObservableBooleans on the model choose
 * the cover drawable and the favorite button's background, icon and label. Bits in mDirtyFlags: 1
 * loadingFlag changed, 2 errorFlag changed, 4 setSoundData, 8 setModel, 16 invalidateAll.
 * executeBindings tests each view group against its own mask, so a flag change redraws only the
 * views that depend on it.
 */
package app.databinding2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;

import app.adapters.SoundVideosAdapter;
import app.main.ImageBindingAdapters;
import app.viewmodel.VideoListViewModel;

public class SoundDetailBinding extends SoundDataBaseBinding  {

    /**
     * Slots 8 to 13 hold views found by id rather than binding tag; unlike slots 0 to 7 they keep
     * their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final RelativeLayout mboundView0;

    @NonNull
    public final ImageView mboundView1;

    @NonNull
    public final ImageView mboundView5;

    @NonNull
    public final TextView mboundView6;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.lout_header, 8);
        sViewsWithIds.put(R.id.img_back, 9);
        sViewsWithIds.put(R.id.lout_sound, 10);
        sViewsWithIds.put(R.id.tv_video_count, 11);
        sViewsWithIds.put(R.id.refreshlout, 12);
        sViewsWithIds.put(R.id.lout_shoot, 13);
    }

    public SoundDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private SoundDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to parameter: backIcon 9, coverImage 2, favoriteLayout 4, playLayout 8,
        // shareLayout 13, listLayout 10, recyclerView 7, refreshLayout 12, titleView 3, countView
        // 11.
        super(bindingComponent, root, 2, (ImageView) bindings[9], (ImageView) bindings[2], (LinearLayout) bindings[4], (RelativeLayout) bindings[8], (LinearLayout) bindings[13], (LinearLayout) bindings[10], (RecyclerView) bindings[7], (SmartRefreshLayout) bindings[12], (TextView) bindings[3], (TextView) bindings[11]);
        this.coverImage.setTag(null);
        this.favoriteLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with model.loadingFlag and slot 1 with model.errorFlag in
        // executeBindings, which is how these callbacks map to bits 1 and 2.
        switch(localFieldId) {
            case 0:
                return this.onChangeModelLoadingFlag((ObservableBoolean)object, fieldId);
            case 1:
                return this.onChangeModelErrorFlag((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelLoadingFlag(ObservableBoolean ObservableField, int fieldId) {
        boolean handled;
        // fieldId 0 is the whole-value notice an ObservableBoolean sends when set; any other id is
        // ignored.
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

    private boolean onChangeModelErrorFlag(ObservableBoolean ObservableField, int fieldId) {
        boolean handled;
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
        // Snapshot and clear under the lock, so a flag change during the bind is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Video.SoundData soundData = this.soundData;
        VideoListViewModel model = this.model;
        ObservableBoolean modelErrorFlag = null;
        Drawable playDrawable = null;
        String soundDataSoundTitle;
        String soundDataSoundImage;
        // Mask 0x14 is setSoundData or invalidateAll; a null soundData blanks the title and passes
        // null to loadImage.
        if ((dirtyFlags & 0x14L) != 0L && soundData != null) {
            soundDataSoundTitle = soundData.getSoundTitle();
            soundDataSoundImage = soundData.getSoundImage();
        } else {
            soundDataSoundImage = null;
            soundDataSoundTitle = null;
        }

        SoundVideosAdapter modelVideoList;
        Drawable favoriteIcon;
        Drawable favoriteBackground;
        String favoriteText;
        // 0x1b is the union of the loading mask 0x19 and the error mask 0x1a, so this block runs
        // when either group must be redrawn.
        if ((0x1bL & dirtyFlags) != 0L) {
            boolean modelErrorFlagValue = false;
            long loadingDirty = dirtyFlags & 0x19L;
            if (loadingDirty != 0L) {
                ObservableBoolean modelLoadingFlag;
                if (model != null) {
                    modelLoadingFlag = model.loadingFlag;
                } else {
                    modelLoadingFlag = null;
                }

                // Moves the slot 0 listener to the current model's loadingFlag, or removes it when
                // model is null.
                this.updateRegistration(0, modelLoadingFlag);
                boolean modelLoadingFlagValue;
                if (modelLoadingFlag != null) {
                    modelLoadingFlagValue = modelLoadingFlag.get();
                } else {
                    modelLoadingFlagValue = false;
                }

                if (loadingDirty != 0L) {
                    dirtyFlags |= modelLoadingFlagValue ? 1024L : 512L;
                }
                Context context;
                int drawableId;
                // Example: loadingFlag true gives ic_pause; false or missing gives ic_play, both
                // resolved with the cover image's context.
                if (modelLoadingFlagValue) {
                    context = this.coverImage.getContext();
                    drawableId = R.drawable.ic_pause;
                } else {
                    context = this.coverImage.getContext();
                    drawableId = R.drawable.ic_play;
                }
                playDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                playDrawable = null;
            }

            // Mask 0x18: the adapter is read again only on setModel or invalidateAll, not when
            // either flag changes.
            modelVideoList = (dirtyFlags & 0x18L) != 0L && model != null ? model.videoList : null;

            long errorDirty = dirtyFlags & 0x1aL;
            if (errorDirty != 0L) {
                if (model != null) {
                    modelErrorFlag = model.errorFlag;
                }
                // Slot 1 follows errorFlag; with no model or flag the value stays false.
                this.updateRegistration(1, modelErrorFlag);
                if (modelErrorFlag != null) {
                    modelErrorFlagValue = modelErrorFlag.get();
                }
                if (errorDirty != 0L) {
                    long withStateFlags;
                    long textFlag;
                    if (modelErrorFlagValue) {
                        withStateFlags = dirtyFlags | 0x40L | 0x100L;
                        textFlag = 4096L;
                    } else {
                        withStateFlags = dirtyFlags | 0x20L | 0x80L;
                        textFlag = 2048L;
                    }
                    dirtyFlags = withStateFlags | textFlag;
                }

                // errorFlag true selects bg_grey_corner_5, ic_sound_unfavourite and the unfavorite
                // string; false selects bg_gradient, ic_sound_favourite and favorite. Example:
                // setting errorFlag to true fires slot 1, sets bit 2, and only this group is
                // redrawn on the next bind.
                favoriteBackground = AppCompatResources.getDrawable(this.favoriteLayout.getContext(), modelErrorFlagValue ? R.drawable.bg_grey_corner_5 : R.drawable.bg_gradient);
                favoriteIcon = AppCompatResources.getDrawable(this.mboundView5.getContext(), modelErrorFlagValue ? R.drawable.ic_sound_unfavourite : R.drawable.ic_sound_favourite);
                Resources resources;
                int stringId;
                if (modelErrorFlagValue) {
                    resources = this.mboundView6.getResources();
                    stringId = R.string.unfavorite;
                } else {
                    resources = this.mboundView6.getResources();
                    stringId = R.string.favorite;
                }
                favoriteText = resources.getString(stringId);
            } else {
                favoriteBackground = null;
                favoriteIcon = null;
                favoriteText = null;
            }
        } else {
            favoriteBackground = null;
            favoriteIcon = null;
            favoriteText = null;
            modelVideoList = null;
        }

        // Each view group is written only when its mask matches, so a loadingFlag change (bit 1)
        // touches the cover image alone.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.coverImage.setImageDrawable(playDrawable);
        }

        if ((dirtyFlags & 0x1aL) != 0L) {
            this.favoriteLayout.setBackground(favoriteBackground);
            this.mboundView5.setImageDrawable(favoriteIcon);
            TextViewBindingAdapter.setText(this.mboundView6, favoriteText);
        }

        if ((dirtyFlags & 0x14L) != 0L) {
            ImageBindingAdapters.loadImage(this.mboundView1, soundDataSoundImage);
            TextViewBindingAdapter.setText(this.titleView, soundDataSoundTitle);
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            this.recyclerView.setAdapter(modelVideoList);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is inside every mask, so the first bind fills every view.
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
    public void setModel(@Nullable VideoListViewModel model) {
        this.model = model;
        synchronized(this) {
            // Bit 8 lies in masks 0x19, 0x1a and 0x18, so a new model re-registers both flags and
            // redraws the cover, the favorite group and the list.
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setSoundData(@Nullable Video.SoundData soundData) {
        this.soundData = soundData;
        synchronized(this) {
            // Bit 4 matches only mask 0x14, so new sound data updates the image and title alone.
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(25);
        super.requestRebind();
    }
}
