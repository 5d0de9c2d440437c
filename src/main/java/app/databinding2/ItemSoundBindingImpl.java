/*
 * Binds one sound item to its views. setSound and setSelected store a value, mark a dirty bit and
 * ask for a rebind. executeBindings later takes and clears the bits under the lock and refreshes
 * only the views whose inputs changed. The sound fills the avatar image and three texts, while
 * selected picks the tint of the icon. mapBindings collects the views once: the id map fills slots
 * 6 and 7, and the remaining slots hold the views whose tags the constructor clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

import app.main.ImageBindingAdapters;


public class ItemSoundBindingImpl extends ItemSoundBinding  {

    /**
     * Only spin_kit and btn_select are located by id, at slots 6 and 7.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.spin_kit, 6);
        VIEW_ID_MAP.put(R.id.btn_select, 7);
    }
    // dirty flags; starts with every bit set
    public long mDirtyFlags = -1L;
    // views
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView avatar;
    public final android.widget.TextView titleView;
    public final android.widget.TextView singerView;
    public final android.widget.TextView durationView;

    public ItemSoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7; the casts below read each slot as its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private ItemSoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[6]
                );
        // icon is slot 5, passed up as imgContent. Its tag is cleared here because the superclass
        // constructor only stores it; selectButton and spinKit are found by id and are not
        // cleared.
        this.icon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.singerView = (android.widget.TextView) bindings[3];
        this.singerView.setTag(null);
        this.durationView = (android.widget.TextView) bindings[4];
        this.durationView.setTag(null);
        // Makes this binding retrievable from the root view through the dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag. It lies inside both masks 0x5 and 0x6 in
                // executeBindings, so every view is refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: variable id of sound, 13: variable id of selected
        if (14 == variableId) {
            setSound((com.alvetor.wowtok.model.music.Musics.SoundList) variable);
        }
        else if (13 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSound(@Nullable com.alvetor.wowtok.model.music.Musics.SoundList Sound) {
        this.sound = Sound;
        synchronized(this) {
            // Bit 0x1 marks the sound inputs dirty. The lock keeps this update from being lost to
            // the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 14, the same id that setVariable maps to
        // sound.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x2 marks only the tint input dirty, so a change of selection leaves the texts
            // and the image untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings()  {
        // Copies and resets the flags under the lock, so a setter called during the pass marks
        // bits for the next pass instead of having them cleared with this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvetor.wowtok.model.music.Musics.SoundList sound = this.sound;
        java.lang.String soundGetSoundTitle = null;
        java.lang.String soundGetSoundImage = null;
        java.lang.String soundGetDuration = null;
        java.lang.Boolean selected = this.selected;
        java.lang.String soundGetSinger = null;

        int selectedViewIconAndroidColorColorThemeViewIconAndroidColorColorTextLight = 0;

        // 0x5 means sound or full rebind. For example, after only setSound the flags are 0x1: 0x1
        // & 0x5 is nonzero, so the texts and image are read, while 0x1 & 0x6 is 0, so the tint is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null sound leaves all four strings null, and those nulls are then written to
                // the avatar and the three text views.
                if (sound != null) {
                    // read sound.getSoundTitle()
                    soundGetSoundTitle = sound.getSoundTitle();
                    // read sound.getDuration()
                    soundGetDuration = sound.getDuration();
                    // read sound.getSinger()
                    soundGetSinger = sound.getSinger();
                    // read sound.getSoundImage()
                    soundGetSoundImage = sound.getSoundImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(selected)
                boolean selectedJavaLangBooleanFalseSafeUnboxSelected = false;

                // safeUnbox turns a null Boolean into false, so an unset selected gives the
                // color_text_light tint.
                selectedJavaLangBooleanFalseSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedJavaLangBooleanFalseSafeUnboxSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read selected ? @color/colorTheme : @color/color_text_light
                selectedViewIconAndroidColorColorThemeViewIconAndroidColorColorTextLight = selectedJavaLangBooleanFalseSafeUnboxSelected ? androidx.databinding.ViewDataBinding.getColorFromResource(icon, R.color.colorTheme) : androidx.databinding.ViewDataBinding.getColorFromResource(icon, R.color.color_text_light);
        }

        // This is the same 0x6 mask as above, so the tint is reapplied only when selected changed
        // or on a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                // setImageTintList exists from API 21, hence the check. ColorStateList.valueOf
                // makes the tint a single color in every view state.
                this.icon.setImageTintList(android.content.res.ColorStateList.valueOf(selectedViewIconAndroidColorColorThemeViewIconAndroidColorColorTextLight));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar view and the image string go to ImageBindingAdapters.loadImage. A null sound passes null here.
            ImageBindingAdapters.loadImage(this.avatar, soundGetSoundImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerView, soundGetSinger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, soundGetSoundTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, soundGetDuration);
        }
    }

    /* flag mapping
        flag 0 (0x1L): sound
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): selected ? @color/colorTheme : @color/color_text_light
        flag 4 (0x10L): selected ? @color/colorTheme : @color/color_text_light
    flag mapping end*/
}
