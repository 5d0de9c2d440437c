/*
 * Declares the sound item binding: three views fixed at construction plus two bound variables,
 * sound and selected. A subclass must accept them through setSound and setSelected, and the fields
 * hold the last values passed to those setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.model.music.Musics;

public abstract class ItemSoundBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView selectButton;
    public final android.widget.ImageView icon;
    public final com.github.ybq.android.spinkit.SpinKitView spinKit;
    // variables
    public Musics.SoundList sound;
    public Boolean selected;

    public ItemSoundBinding(Object _bindingComponent, View _root, int _localFieldCount
                , @NonNull android.widget.ImageView btnSelect
                , @NonNull android.widget.ImageView imgContent
                , @NonNull com.github.ybq.android.spinkit.SpinKitView spinKit
                ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The btnSelect argument is kept as selectButton, and imgContent is kept as icon.
        this.selectButton = btnSelect;
        this.icon = imgContent;
        this.spinKit = spinKit;
    }
    public abstract void setSound(@Nullable Musics.SoundList sound);
    public abstract void setSelected(@Nullable Boolean selected);

}
