/*
 * Shows one tab of sounds for the picker. Type 1 loads the saved favorites and every other type
 * loads trending sounds, both through ApiClient into a ContentTypeState that the layout binds. Row
 * actions from the adapters preview a sound, toggle it as a favorite, or publish it as the chosen
 * sound through the parent's BannerViewModel, whose events and adapter MusicMainFragment points at
 * the dialog's SearchViewModel. Previews run on a SimpleExoPlayer built anew for each play, and
 * currentSound remembers which file is playing so a second tap on it stops it. The player is
 * released on clear-search, when the full list opens, when a sound is picked and when the view is
 * destroyed.
 */
package app.music.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.music.Musics;

import app.databinding2.ContentBinding;
import app.databinding2.ItemSoundBinding;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.main.ApiClient;
import app.viewmodel.BannerViewModel;
import app.viewmodel.ContentTypeState;
import app.ui.callbacks.AppFragment;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MusicChildFragment extends AppFragment implements Player.EventListener {

    /**
     * View model scoped to this fragment and built from a fresh ContentTypeState. It holds the
     * tab's two adapters and the request disposables.
     */
    public ContentTypeState searchViewModel;
    /**
     * Taken from the parent fragment's store, so with MusicMainFragment as parent it is the
     * instance whose fields that fragment copies from the dialog's SearchViewModel. It stays null
     * when there is no parent.
     */
    public BannerViewModel sharedViewModel;
    public ContentBinding binding;

    /**
     * Tab kind from the "type" argument: 1 means favorites and any other value means trending. It
     * is -1 when the bundle lacks the key and stays 0 when there are no arguments.
     */
    public int type;

    /**
     * File name of the sound now playing, or the sentinel "none" when nothing plays. playSound
     * compares it with the tapped sound to decide whether to play or stop.
     */
    public String currentSound = "none";

    //Exoplayer
    public SimpleExoPlayer player;

    /**
     * Row of the sound last passed to playSound. Its spinner and select button follow the player's
     * state, and it is assigned before any player exists, so callbacks find it set.
     */
    public ItemSoundBinding itemBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read here so type is known before onActivityCreated chooses which list to request.
        if (getArguments() != null) {
            type = getArguments().getInt("type", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music_child, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getParentFragment() != null) {
            sharedViewModel = ViewModelProviders.of(getParentFragment()).get(BannerViewModel.class);
        }

        searchViewModel = ViewModelProviders.of(this, new ViewModelFactoryWrapper(new SingleViewModelFactory(new ContentTypeState()))).get(ContentTypeState.class);
        // The view model gets the same tab type.
        searchViewModel.type = type;

        if(type == 1){
            // No request is made when there are no favorites, so the favorites tab keeps whatever
            // the view model starts with. Example: saved ids "a" and "b" are sent as the body
            // {"sound_ids":["a","b"]}.
            if (dialogHelper.getFavorites() != null && !dialogHelper.getFavorites().isEmpty()){
                //Get favorites
                ArrayList<String> favorites = dialogHelper.getFavorites();
                JsonObject object = new JsonObject();
                JsonArray array = new JsonArray();
                for (int index = 0; index < favorites.size(); index++) {
                    array.add(favorites.get(index));
                }
                object.add("sound_ids", array);
                // The call runs on the io scheduler and delivers to onFavoritesLoaded on the main
                // thread. The subscription is kept in the view model's disposables.
                searchViewModel.disposables.add(ApiClient.createApiService().getFavoriteSounds(ApiClient.accessToken, object)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                        .subscribe(searchViewModel::onFavoritesLoaded));
            }
        } else {
            // Every type other than 1, including the -1 default, lists trending sounds.
            searchViewModel.disposables.add(ApiClient.createApiService().getTrendingSounds(ApiClient.accessToken)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(searchViewModel::onTrendingLoaded));
        }

        // Clear-search is emitted by MusicMainFragment.showTab and by the dialog when search
        // opens. Resetting currentSound makes the next tap on any row start playback rather than
        // count as a stop.
        sharedViewModel.clearSearchEvent.observe(this, cleared -> {
            releasePlayer();
            currentSound = "none";
        });

        // Action ids: 0 previews, 1 toggles favorite, 2 picks the sound. The player is released
        // before playSound because playSound here builds a new player without releasing the old
        // one.
        searchViewModel.soundAdapter.soundListener = (item, position, sound, actionId) -> {
            switch (actionId){
                case 0:
                    releasePlayer();
                    playSound(item, sound);
                    break;
                case 1:
                    dialogHelper.toggleFavorite(sound.getSoundId());

                    if(dialogHelper != null && dialogHelper.getFavorites() != null) {
                        // After the toggle, the row's selected state is read back from the stored
                        // favorites, so it matches the saved list.
                        boolean isFavorite = dialogHelper.getFavorites().contains(sound.getSoundId());
                        item.setSelected(isFavorite);
                    }

                    // The favorites tab only lists favorites, so a toggle there unfavorites the
                    // sound and its row at position is dropped.
                    if(type == 1){
                        //remove after toggle
                        searchViewModel.soundListAdapter.removeSound(position);
                    }
                    break;
                case 2:
                    releasePlayer();
                    // Through MusicMainFragment's wiring this is the dialog's soundSelectedEvent,
                    // so the dialog forwards the sound and dismisses itself.
                    sharedViewModel.soundSelectedEvent.setValue(sound);
                    break;
            }
        };

        // The full-list adapter gets the same handler, so its rows behave like the tab's rows.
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

            // The tab leaves the screen when the full list replaces it, so its preview is stopped
            // and the toggle state reset.
            releasePlayer();
            currentSound = "none";
        };

        // Bound last, after every listener is in place.
        binding.setContent(searchViewModel);
    }

    /**
     * Shows the row's spinner while buffering and hides it once ready. Idle and ended states leave
     * it as it is.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if(playbackState == Player.STATE_BUFFERING){
            itemBinding.spinKit.setVisibility(View.VISIBLE);
        } else if(playbackState == Player.STATE_READY) {
            itemBinding.spinKit.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and starts a preview for sound, or stops it when that same sound is current. Example:
     * tapping A sets currentSound to A's file and plays it. Tapping A again (the listener has
     * already released the player) resets currentSound to "none" and builds nothing, so playback
     * stays stopped. Tapping B instead hides A's button and spinner and plays B.
     */
    public void playSound(ItemSoundBinding item, Musics.SoundList sound){
        //stop or buffer or play
        if (itemBinding != null) {
            // The row that was active before loses its select button and spinner.
            itemBinding.selectButton.setVisibility(View.GONE);
            itemBinding.spinKit.setVisibility(View.GONE);
        }

        itemBinding = item;

        // The same file again means a stop request, and the caller has already released the
        // player.
        if(currentSound.equals(sound.getSound())){
            currentSound = "none";
            itemBinding.selectButton.setVisibility(View.VISIBLE);
        } else {
            // Without an activity nothing is played and currentSound keeps its value.
            if(getActivity() != null) {
                currentSound = sound.getSound();
                itemBinding.selectButton.setVisibility(View.VISIBLE);

                FragmentActivity activity = getActivity();
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity);
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity);
                DefaultLoadControl loadControl = new DefaultLoadControl();
                DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(activity);
                Looper myLooper = Looper.myLooper();
                // The player runs on the calling thread's looper, or on the main looper if that
                // thread has none. Its listener callbacks arrive there.
                Looper looper = myLooper == null ? Looper.getMainLooper() : myLooper;
                AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
                Clock clock = Clock.DEFAULT;
                Assertions.checkState(!false);

                player = new SimpleExoPlayer(activity, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, clock, looper);

                // Prepare the player with the source.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                getActivity(), Util.getUserAgent(getActivity(), getActivity().getResources().getString(R.string.app_name)));

                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

                // The media address is a fixed upload base followed by the sound's file name.
                Uri uri = Uri.parse("https://media.example/uploads/" + sound.getSound());

                DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();

                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(uri, dataSourceFactory, defaultExtractorsFactory, loadErrorHandlingPolicy,
                        null, 1048576, null, null);

                // Prepared with position and state reset. playWhenReady starts playback once
                // enough is buffered, and the buffering and ready states drive
                // onPlayerStateChanged.
                player.prepare(mediaSource, true, true);
                player.addListener(this);
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * This and the callbacks below only defer to the interface defaults.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackState) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackState);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onIsPlayingChanged(boolean isLoading) {
        Player.EventListener.super.onIsPlayingChanged(isLoading);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onDestroyView() {
        // A preview still playing stops with the list it was started from.
        releasePlayer();
        // Reset so a recreated view starts with no sound current.
        currentSound = "none";
        super.onDestroyView();
    }

    /**
     * Pauses, detaches this listener and releases. The field keeps the released instance until
     * playSound assigns a new one.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.removeListener(this);
            player.release();
        }
    }

}
