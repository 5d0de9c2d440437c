package app.viewmodel;

import android.text.Editable;

import com.alvetor.wowtok.model.music.Musics;

import app.adapters.ImageListAdapter;
import app.main.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The sound picker dialog's state. The search bar shows its button while search is active, reading
 * "cancel" until text is typed and "search" after; the detail list hides the input. A search lists
 * the server's sounds whose title or singer contains the typed text. imageAdapter is the binding's
 * name for soundListAdapter (the list MusicSearchFragment shows).
 */
public class SearchViewModel extends ViewModel {
    public MutableLiveData<Musics.SoundList> soundSelectedEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> clearSearchEvent = new MutableLiveData<>();
    public ObservableBoolean detailVisible = new ObservableBoolean(false);
    public ObservableBoolean searchActive = new ObservableBoolean(false);
    public ObservableBoolean cancelVisible = new ObservableBoolean(true);
    public ObservableBoolean buttonVisible = searchActive;
    public ObservableBoolean iconVisible = detailVisible;
    public ImageListAdapter soundListAdapter = new ImageListAdapter();
    public ImageListAdapter imageAdapter = soundListAdapter;
    public CompositeDisposable disposables = new CompositeDisposable();

    public void onSearchTextChanged(Editable text) {
        cancelVisible.set(text.toString().trim().isEmpty());
    }

    public void onSearchClick(Editable text) {
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        disposables.clear();
        disposables.add(ApiClient.createApiService().getTrendingSounds(ApiClient.accessToken)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe((musics, throwable) -> onSoundsLoaded(query, musics)));
    }

    private void onSoundsLoaded(String query, Musics musics) {
        List<Musics.SoundList> found = new ArrayList<>();
        if (musics != null && musics.getData() != null) {
            for (Musics.SoundList sound : musics.getData()) {
                if (sound.getSoundTitle().toLowerCase(Locale.ROOT).contains(query)
                        || sound.getSinger().toLowerCase(Locale.ROOT).contains(query)) {
                    found.add(sound);
                }
            }
        }
        soundListAdapter.setSounds(found);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
