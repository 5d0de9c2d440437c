package app.viewmodel;

import com.alvetor.wowtok.model.music.Musics;

import app.adapters.ImageListAdapter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The sound tabs (trending 0, favourites 1). MusicMainFragment replaces the event, flag and adapter
 * fields with the dialog's SearchViewModel ones, so the tabs and the dialog share them. selectType is
 * the binding's name for selectedTab.
 */
public class BannerViewModel extends ViewModel {
    public MutableLiveData<Musics.SoundList> soundSelectedEvent = new MutableLiveData<>();
    public ObservableBoolean detailVisible = new ObservableBoolean(false);
    public ImageListAdapter soundListAdapter = new ImageListAdapter();
    public MutableLiveData<Boolean> clearSearchEvent = new MutableLiveData<>();
    public ObservableInt selectedTab = new ObservableInt(0);
    public ObservableInt selectType = selectedTab;
}
