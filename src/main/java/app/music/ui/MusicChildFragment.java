package app.music.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.exoplayer2.util.Assertions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.music.Musics;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import g.k.b.b.a0;
import g.k.b.b.a1.a;
import g.k.b.b.b0;
import g.k.b.b.i1.c0;
import g.k.b.b.i1.p;
import g.k.b.b.k1.h_2;
import g.k.b.b.m1.q;
import g.k.b.b.n1.e0;
import g.k.b.b.n1.f_2;
import g.k.b.b.o0;
import g.k.b.b.q0;
import g.k.b.b.r0;
import g.k.b.b.x0;
import g.k.b.b.y;
import g.k.b.b.y0;
import app.databinding2.ContentBinding;
import app.databinding2.ItemSoundBinding;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.main.ApiClient;
import app.viewmodel.BannerViewModel;
import app.viewmodel.ContentTypeState;
import app.ui.callbacks.AppFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Lists sounds for one tab, chosen by the "type" argument: 1 shows favorites and any other value
 * shows trending. It also previews the tapped sound and shows that row's buffering spinner.
 */
public class MusicChildFragment extends AppFragment implements r0.a {

    public ContentTypeState searchViewModel;
    public BannerViewModel sharedViewModel;
    public ContentBinding binding;

    public int type;

    /**
     * "none" means no sound is selected. Tapping the sound that is already current turns its
     * preview off instead of restarting it.
     */
    public String currentSound = "none";

    //Exoplayer
    public x0 player;

    public ItemSoundBinding itemBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "type" argument leaves -1, which falls through to the trending branch below.
        if (getArguments() != null) {
            type = getArguments().getInt("type", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (ContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_music_child, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getParentFragment() != null) {
            sharedViewModel = ViewModelProviders.of(getParentFragment()).get(BannerViewModel.class);
        }

        searchViewModel = ViewModelProviders.of(this, new ViewModelFactoryWrapper(new SingleViewModelFactory(new ContentTypeState()))).get(ContentTypeState.class);
        // The type is copied into the view model before either request starts.
        searchViewModel.type = type;

        // Favorites are requested only when at least one id is saved. With none saved, no request
        // is made and the list stays as the view model built it.
        if(type == 1){
            if (dialogHelper.getFavorites() != null && !dialogHelper.getFavorites().isEmpty()){
                //Get favorites
                ArrayList<String> favorites = dialogHelper.getFavorites();
                // Request body is {"sound_ids": [id1, id2, ...]}, in the saved order.
                JsonObject object = new JsonObject();
                JsonArray array = new JsonArray();
                for (int index = 0; index < favorites.size(); index++) {
                    array.add(favorites.get(index));
                }
                object.add("sound_ids", array);
                searchViewModel.disposables.add(ApiClient.createApiService().getFavoriteSounds(ApiClient.accessToken, object)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                        .subscribe(searchViewModel::onFavoritesLoaded));
            }
        } else {
            searchViewModel.disposables.add(ApiClient.createApiService().getTrendingSounds(ApiClient.accessToken)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(searchViewModel::onTrendingLoaded));
        }

        // Any clear-search event stops the current preview.
        sharedViewModel.clearSearchEvent.observe(this, aBoolean -> {
            releasePlayer();
            currentSound = "none";
        });

        // Action ids: 0 plays or stops a preview, 1 toggles a favorite, 2 picks the sound. The
        // player is released before 0 and 2, so only one preview plays and none keeps playing
        // after a pick.
        searchViewModel.soundAdapter.soundListener = (item, position, sound, actionId) -> {
            switch (actionId){
                case 0:
                    releasePlayer();
                    playSound(item, sound);
                    break;
                case 1:
                    dialogHelper.toggleFavorite(sound.getSoundId());

                    // The row's selected state is read back from the saved favorites rather than
                    // flipped locally, so it matches what was stored.
                    if(dialogHelper != null && dialogHelper.getFavorites() != null) {
                        boolean isFavorite = dialogHelper.getFavorites().contains(sound.getSoundId());
                        item.setSelected(isFavorite);
                    }

                    // On the favorites tab the toggled row is dropped at its position, which must
                    // still index the adapter's current list.
                    if(type == 1){
                        //remove after toggle
                        searchViewModel.soundListAdapter.removeSound(position);
                    }
                    break;
                case 2:
                    releasePlayer();
                    sharedViewModel.soundSelectedEvent.setValue(sound);
                    break;
            }
        };

        // Rows in the full list react to taps exactly like rows in this list.
        searchViewModel.soundListAdapter.soundListener = searchViewModel.soundAdapter.soundListener;
        // Opens the full list. The sounds go into the shared adapter, the detail flag is raised,
        // and MusicSearchFragment is pushed under a back-stack name. The transaction runs only
        // when getParentFragment() and its parent are present.
        searchViewModel.soundAdapter.moreListener = sounds -> {
            sharedViewModel.soundListAdapter.setSounds(sounds);
            sharedViewModel.detailVisible.set(true);

            if (getParentFragment() != null && getParentFragment().getParentFragment() != null) {
                getParentFragment().getParentFragment().getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right)
                        .replace(R.id.frame, new MusicSearchFragment())
                        .addToBackStack(MusicSearchFragment.class.getSimpleName())
                        .commit();
            }

            releasePlayer();
            currentSound = "none";
        };

        binding.setContent(searchViewModel);
    }

    /**
     * State 2 shows the spinner and state 3 hides it. Other states leave it as it is. Only the row
     * last passed to playSound is affected.
     */
    @Override
    public void f(boolean playWhenReady, int playbackState) {
        // 2 = buffering, 3 = ready
        if(playbackState == 2){
            itemBinding.spinKit.setVisibility(View.VISIBLE);
        } else if(playbackState == 3) {
            itemBinding.spinKit.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the preview for one row. The previous row's select button and spinner are hidden
     * first. A new player is built on each start, so the caller releases the old one beforehand.
     */
    public void playSound(ItemSoundBinding item, Musics.SoundList sound){
        //stop or buffer or play
        if (itemBinding != null) {
            itemBinding.selectButton.setVisibility(View.GONE);
            itemBinding.spinKit.setVisibility(View.GONE);
        }

        itemBinding = item;

        if(currentSound.equals(sound.getSound())){
            currentSound = "none";
            itemBinding.selectButton.setVisibility(View.VISIBLE);
        } else {
            if(getActivity() != null) {
                currentSound = sound.getSound();
                itemBinding.selectButton.setVisibility(View.VISIBLE);

                FragmentActivity activity = getActivity();
                a0 renderersFactory = new a0(activity);
                g.k.b.b.k1.c trackSelector = new g.k.b.b.k1.c(activity);
                y loadControl = new y();
                g.k.b.b.m1.o bandwidthMeter = g.k.b.b.m1.o.j(activity);
                Looper myLooper = Looper.myLooper();
                // Falls back to the main looper when the calling thread has none.
                Looper looper = myLooper == null ? Looper.getMainLooper() : myLooper;
                a analyticsCollector = new a(f_2.a);
                f_2 clock = f_2.a;
                Assertions.checkState(!false);

                player = new x0(activity, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, clock, looper);

                // Prepare the player with the source.
                q dataSourceFactory = new q(
                getActivity(), e0.F(getActivity(), getActivity().getResources().getString(R.string.app_name)));

                g.k.b.b.m1.t loadErrorHandlingPolicy = new g.k.b.b.m1.t();

                // The sound path is appended without encoding, so it must already be a valid URL
                // path.
                Uri uri = Uri.parse("https://media.example/uploads/" + sound.getSound());

                g.k.b.b.f1.e_2 defaultExtractorsFactory = new g.k.b.b.f1.e_2();

                p mediaSource = new p(uri, dataSourceFactory, defaultExtractorsFactory, loadErrorHandlingPolicy,
                        null, 1048576, null, null);

                player.e(mediaSource, true, true);
                player.n();
                player.c.h.addIfAbsent(new g.k.b.b.t.a(this));
                player.k0(true);
            }
        }
    }

    @Override
    public void A(c0 trackGroups, h_2 trackSelections) {
        q0.k(this, trackGroups, trackSelections);
    }

    @Override
    public void c() {
        q0.h(this);
    }

    @Override
    public void F(o0 error) {
        q0.c(this, error);
    }

    @Override
    public void g(boolean isLoading) {
        q0.b(this, isLoading);
    }

    @Override
    public void n(int playbackState) {
        q0.g(this, playbackState);
    }

    @Override
    public void J(boolean shuffleModeEnabled) {
        q0.a(this, shuffleModeEnabled);
    }

    @Override
    public void i(int repeatMode) {
        q0.f(this, repeatMode);
    }

    @Override
    public void o(b0 playbackParameters) {
        q0.e(this, playbackParameters);
    }

    @Override
    public void s(y0 timeline, int reason) {
        q0.j(this, timeline, reason);
    }

    @Override
    public void D(boolean isLoading) {
        q0.i(this, isLoading);
    }

    @Override
    public void e(int reason) {
        q0.d(this, reason);
    }

    @Override
    public void onDestroyView() {
        // A preview still playing stops with the list it was started from.
        releasePlayer();
        currentSound = "none";
        super.onDestroyView();
    }

    /**
     * Does nothing until a first player has been created.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.k0(false);
            player.n();
            player.c.I0(this);
            player.f();
        }
    }

}
