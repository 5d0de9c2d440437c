/*
 * Runs the sound picker as a bottom sheet. It adds MusicMainFragment to its frame, and focusing
 * the search box pushes MusicSearchFragment onto its child back stack. Back and the cancel control
 * pop that stack before they close the sheet. Its SearchViewModel is shared with the child
 * fragments through the parent-fragment lookup. A picked sound, whether from the full list or a
 * tab, is written to the activity's MusicPlayerViewModel before the sheet dismisses. Previews from
 * the full list play through its own SimpleExoPlayer with the same toggle rule as the tabs, and
 * dismissal releases it and restores the activity window flag.
 */
package app.music.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.music.Musics;

import app.databinding2.SearchBarBindingBase;
import app.databinding2.ItemSoundBinding;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.main.PreferencesManager;
import app.viewmodel.SearchViewModel;
import app.viewmodel.MusicPlayerViewModel;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

public class MusicSearchDialog extends BottomSheetDialogFragment implements Player.EventListener {
    /**
     * Scoped to this dialog. MusicMainFragment and MusicSearchFragment obtain this same instance
     * from their parent.
     */
    public SearchViewModel searchViewModel;
    /**
     * Activity-scoped, so the chosen sound outlives the dialog.
     */
    public MusicPlayerViewModel resultsViewModel;
    public SearchBarBindingBase binding;

    //Exoplayer
    public SimpleExoPlayer player;

    public ItemSoundBinding itemBinding;
    /**
     * Stored favorites, created only when an activity was present at setup.
     */
    public PreferencesManager selectedSounds;

    /**
     * File name of the preview now playing, or "none".
     */
    public String currentSound = "none";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        // Without an activity, the default sheet from the superclass is used, and it has none of
        // the back-stack handling below.
        if (getActivity() != null) {
            // Back first pops the dialog's own fragment stack and resets the detail and search
            // flags. Only when that stack is empty does Back close the dialog.
            dialog = new BottomSheetDialog(getActivity(), getTheme()) {
                @Override
                public void onBackPressed() {
                    // Example: after the search box gains focus the count is 1, so the first Back
                    // pops to the tabs and clears both flags. A second Back sees 0 and closes the
                    // sheet.
                    int backStackEntryCount = MusicSearchDialog.this.getChildFragmentManager().getBackStackEntryCount();

                    if (backStackEntryCount > 0){
                        MusicSearchDialog.this.getChildFragmentManager().popBackStack();

                        searchViewModel.detailVisible.set(false);
                        searchViewModel.searchActive.set(false);
                    } else {
                        super.onBackPressed();
                    }
                }
            };
        } else {
            dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        }

        // Each show expands the sheet through onDialogShow.
        dialog.setOnShowListener(this::onDialogShow);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music_frame, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getActivity() != null) {
            resultsViewModel = ViewModelProviders.of(getActivity()).get(MusicPlayerViewModel.class);
        }

        // Focus is requested for the search layout, and hideKeyboard clears the input's focus.
        // Both happen before the focus listener is attached below, so neither can open the search
        // screen.
        binding.loutSearch.requestFocus();

        searchViewModel = ViewModelProviders.of(this, new ViewModelFactoryWrapper(new SingleViewModelFactory(new SearchViewModel()))).get(SearchViewModel.class);

        hideKeyboard();

        if(getActivity() != null) {
            selectedSounds = new PreferencesManager(getActivity());
        }

        // Cancel goes through the dialog's onBackPressed, so it pops one screen or closes the
        // sheet just like Back.
        binding.setClickListener(this::onCancelClick);

        // Handles rows of the shared full-list adapter, which a tab's "more" action also fills, so
        // those previews play through this dialog's player. Action ids match MusicChildFragment's,
        // but this handler removes no rows.
        searchViewModel.soundListAdapter.soundListener = (item, position, sound, actionId) -> {
            switch (actionId){
                case 0:
                    releasePlayer();
                    playSound(item, sound);
                    break;
                case 1:
                    selectedSounds.toggleFavorite(sound.getSoundId());

                    // After the toggle, the selection is read back from the stored favorites.
                    if(selectedSounds != null && selectedSounds.getFavorites() != null) {
                        boolean isFavorite = selectedSounds.getFavorites().contains(sound.getSoundId());
                        item.setSelected(isFavorite);
                    }
                    break;
                case 2:
                    //Done
                    releasePlayer();
                    // Observed below, where the sound is forwarded and the sheet closed.
                    searchViewModel.soundSelectedEvent.setValue(sound);

                    break;
            }
        };

        binding.searchInput.setOnFocusChangeListener(this::onSearchFocusChanged);

        binding.searchButton.setOnClickListener(view -> {
            // A button labelled with the cancel string closes the search screen. The keyboard is
            // hidden, focus dropped, searchActive reset so a later focus can push the screen
            // again, and the pushed fragment popped. Any other label submits the typed text.
            if (binding.searchButton.getText().equals(getResources().getString(R.string.cancel))){
                //Dismiss or close if screen open
                hideKeyboard();
                binding.searchInput.clearFocus();
                searchViewModel.searchActive.set(false);
                getChildFragmentManager().popBackStack();
            } else {
                searchViewModel.onSearchClick(binding.searchInput.getText());
            }
        });

        // A picked sound is forwarded to resultsViewModel before dismiss() runs. Null events are
        // ignored.
        searchViewModel.soundSelectedEvent.observe(getViewLifecycleOwner(), sound -> {
            // Tied to the view lifecycle. dismiss leads to onDismiss, which releases the player.
            if (sound != null) {
                resultsViewModel.currentSound.setValue(sound);
                dismiss();
            }
        });

        // Added without a back stack entry, so the stack starts empty and the first Back closes
        // the sheet.
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);
        transaction.add(R.id.frame, new MusicMainFragment());
        transaction.commit();

        // Bound after all listeners are set.
        binding.setViewModel(searchViewModel);
    }

    /**
     * Pushes the search screen the first time the input gains focus. searchActive stops repeated
     * focus events from stacking more copies until Back or cancel resets it. The clear-search
     * event then stops any tab preview, since the tabs observe it through the shared
     * BannerViewModel.
     */
    public void onSearchFocusChanged(View v, boolean hasFocus){
        if (hasFocus && !searchViewModel.searchActive.get()){
            searchViewModel.searchActive.set(true);

            FragmentManager fragmentManager = getChildFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
            transaction.replace(R.id.frame, new MusicSearchFragment());
            transaction.addToBackStack(MusicSearchFragment.class.getSimpleName());
            transaction.commit();

            searchViewModel.clearSearchEvent.setValue(true);
        }
    }

    /**
     * Cancel does nothing when getDialog() is null.
     */
    public void onCancelClick(View view){
        if (getDialog() != null) {
            getDialog().onBackPressed();
        }
    }

    /**
     * Clears the input's focus, hides the soft keyboard from the focused view's window and sets
     * the window to keep it hidden. With no dialog, only the focus is cleared.
     */
    public void hideKeyboard() {
        binding.searchInput.clearFocus();

        if (getDialog() != null) {
            InputMethodManager imm = (InputMethodManager) getDialog().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && getDialog().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 0);
            }

            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    /**
     * design_bottom_sheet is the Material sheet container. With skipCollapsed, a drag down hides
     * the expanded sheet instead of stopping at a peek height. The activity loses
     * FLAG_LAYOUT_NO_LIMITS while the sheet shows, and onDismiss sets it back.
     */
    public void onDialogShow(DialogInterface dialogInterface){
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            BottomSheetBehavior.from(bottomSheet).setHideable(true);
            if(getActivity() != null) {
                //Set color of system bars to fit with dialog
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getActivity().getWindow().setNavigationBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Skipped when the fragment is detached, which leaves the player and the window flag as
        // they are.
        if (getActivity() != null) {
            // Stop playback and restore the layout flag
            releasePlayer();
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Spinner shown while buffering and hidden when ready, on the row last passed to
        // playSound.
        if(playbackState == Player.STATE_BUFFERING){
            itemBinding.spinKit.setVisibility(View.VISIBLE);
        } else if(playbackState == Player.STATE_READY) {
            itemBinding.spinKit.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the tab version, this one releases any previous player itself. Tapping the playing
     * sound again resets currentSound to "none" and starts nothing. Tapping another sound resets
     * the old row and plays the new one.
     */
    public void playSound(ItemSoundBinding item, Musics.SoundList sound){
        //stop or buffer or play
        if(player != null){
            releasePlayer();
        }

        // The previously active row loses its select button and spinner.
        if (itemBinding != null) {
            itemBinding.selectButton.setVisibility(View.GONE);
            itemBinding.spinKit.setVisibility(View.GONE);
        }

        itemBinding = item;

        if(currentSound.equals(sound.getSound())){
            currentSound = "none";
            itemBinding.selectButton.setVisibility(View.VISIBLE);
        } else {
            // Without an activity nothing plays and currentSound is unchanged.
            if(getActivity() != null) {
                currentSound = sound.getSound();
                itemBinding.selectButton.setVisibility(View.VISIBLE);

                FragmentActivity activity = getActivity();
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity);
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity);
                DefaultLoadControl loadControl = new DefaultLoadControl();
                DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(activity);
                Looper myLooper = Looper.myLooper();
                // Callbacks arrive on the calling thread's looper, or on the main looper if that
                // thread has none.
                Looper looper = myLooper == null ? Looper.getMainLooper() : myLooper;
                AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
                Clock clock = Clock.DEFAULT;
                Assertions.checkState(!false);

                player = new SimpleExoPlayer(activity, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, clock, looper);

                // Prepare the player with the source.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                        getActivity(), Util.getUserAgent(getActivity(), getResources().getString(R.string.app_name)));

                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

                // Fixed upload base followed by the sound's file name.
                Uri uri = Uri.parse("https://media.example/uploads/" + sound.getSound());

                DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();

                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(uri, dataSourceFactory, defaultExtractorsFactory, loadErrorHandlingPolicy,
                        null, 1048576, null, null);

                // Position and state are reset on prepare, and playback starts once enough is
                // buffered.
                player.prepare(mediaSource, true, true);
                player.addListener(this);
                player.setPlayWhenReady(true);
            }
        }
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
}
