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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.music.Musics;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import g.k.b.b.a0;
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
import app.databinding2.SearchBarBindingBase;
import app.databinding2.ItemSoundBinding;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.main.PreferencesManager;
import app.viewmodel.SearchViewModel;
import app.viewmodel.MusicPlayerViewModel;

/**
 * Bottom-sheet dialog that hosts the music screens. It opens on MusicMainFragment and switches to
 * MusicSearchFragment when the search field gains focus. It also plays previews the same way
 * MusicChildFragment does.
 */
public class MusicSearchDialog extends BottomSheetDialogFragment implements r0.a {
    public SearchViewModel searchViewModel;
    public MusicPlayerViewModel resultsViewModel;
    public SearchBarBindingBase binding;

    //Exoplayer
    public x0 player;

    public ItemSoundBinding itemBinding;
    public PreferencesManager selectedSounds;

    /**
     * Same "none" rule as in MusicChildFragment: the same sound tapped twice stops its preview.
     */
    public String currentSound = "none";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        if (getActivity() != null) {
            // Back first pops the dialog's own fragment stack and resets the detail and search
            // flags. Only when that stack is empty does Back close the dialog.
            dialog = new BottomSheetDialog(getActivity(), getTheme()) {
                @Override
                public void onBackPressed() {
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
            // Without an activity the default dialog is used, and Back keeps its default
            // behaviour.
            dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        }

        dialog.setOnShowListener(this::onDialogShow);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (SearchBarBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_music_frame, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getActivity() != null) {
            resultsViewModel = ViewModelProviders.of(getActivity()).get(MusicPlayerViewModel.class);
        }

        // Focus goes to the search bar container first and the keyboard is then hidden, so the
        // dialog opens without the soft keyboard.
        binding.loutSearch.requestFocus();

        searchViewModel = ViewModelProviders.of(this, new ViewModelFactoryWrapper(new SingleViewModelFactory(new SearchViewModel()))).get(SearchViewModel.class);

        hideKeyboard();

        if(getActivity() != null) {
            selectedSounds = new PreferencesManager(getActivity());
        }

        binding.setClickListener(this::onCancelClick);

        // Same action ids as MusicChildFragment, but a favorite toggle never removes the row here.
        // A pick is passed on through soundSelectedEvent below.
        searchViewModel.soundListAdapter.soundListener = (item, position, sound, actionId) -> {
            switch (actionId){
                case 0:
                    releasePlayer();
                    playSound(item, sound);
                    break;
                case 1:
                    selectedSounds.toggleFavorite(sound.getSoundId());

                    if(selectedSounds != null && selectedSounds.getFavorites() != null) {
                        boolean isFavorite = selectedSounds.getFavorites().contains(sound.getSoundId());
                        item.setSelected(isFavorite);
                    }
                    break;
                case 2:
                    //Done
                    releasePlayer();
                    searchViewModel.soundSelectedEvent.setValue(sound);

                    break;
            }
        };

        binding.searchInput.setOnFocusChangeListener(this::onSearchFocusChanged);

        binding.searchButton.setOnClickListener(view -> {
            // The button's text decides its role. While it reads the cancel string, a tap leaves
            // search mode: keyboard hidden, focus cleared, searchActive reset. Otherwise it
            // searches with the current input.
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
            if (sound != null) {
                resultsViewModel.currentSound.setValue(sound);
                dismiss();
            }
        });

        // MusicMainFragment is the first screen. Unlike the search screen it gets no back-stack
        // name, so Back with only this screen showing closes the dialog.
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);
        transaction.add(R.id.frame, new MusicMainFragment());
        transaction.commit();

        binding.setViewModel(searchViewModel);
    }

    /**
     * Only the first focus gain while search is inactive pushes the search screen. The
     * searchActive flag keeps later focus changes from stacking more copies.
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
     * The soft input mode is set to always hidden so the keyboard stays closed, not just closed
     * once.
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
     * Expands the sheet fully when shown. It also clears FLAG_LAYOUT_NO_LIMITS so the navigation
     * bar color applies; onDismiss sets the flag back.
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

        // The flag is restored and playback stopped only while an activity is attached.
        if (getActivity() != null) {
            // Stop playback and restore the layout flag
            releasePlayer();
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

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
     * Unlike MusicChildFragment, this method releases any existing player itself before starting a
     * new one.
     */
    public void playSound(ItemSoundBinding item, Musics.SoundList sound){
        //stop or buffer or play
        if(player != null){
            releasePlayer();
        }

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
                Looper looper = myLooper == null ? Looper.getMainLooper() : myLooper;
                g.k.b.b.a1.a analyticsCollector = new g.k.b.b.a1.a(f_2.a);
                f_2 clock = f_2.a;
                Assertions.checkState(!false);

                player = new x0(activity, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, clock, looper);

                // Prepare the player with the source.
                q dataSourceFactory = new q(
                        getActivity(), e0.F(getActivity(), getResources().getString(R.string.app_name)));

                g.k.b.b.m1.t loadErrorHandlingPolicy = new g.k.b.b.m1.t();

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

    public final void releasePlayer() {
        if (player != null) {
            player.k0(false);
            player.n();
            player.c.I0(this);
            player.f();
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
}
