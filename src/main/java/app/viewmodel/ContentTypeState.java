package app.viewmodel;

import com.alvetor.wowtok.model.music.Musics;

import app.adapters.ImageListAdapter;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One sound tab's list: trending sounds go to soundAdapter, favourites to soundListAdapter. The tab
 * layout's binding shows videoAdapter for type 1 and imageAdapter otherwise, which are the same two
 * adapters.
 */
public class ContentTypeState extends ViewModel {
    public int type;
    public CompositeDisposable disposables = new CompositeDisposable();
    public ImageListAdapter soundAdapter = new ImageListAdapter();
    public ImageListAdapter soundListAdapter = new ImageListAdapter();
    public ImageListAdapter imageAdapter = soundAdapter;
    public ImageListAdapter videoAdapter = soundListAdapter;

    public void onTrendingLoaded(Musics musics, Throwable throwable) {
        if (musics != null && musics.getData() != null) {
            soundAdapter.setSounds(musics.getData());
        }
    }

    public void onFavoritesLoaded(Musics musics, Throwable throwable) {
        if (musics != null && musics.getData() != null) {
            soundListAdapter.setSounds(musics.getData());
        }
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
