/*
 * Hosts the two sound tabs inside the dialog. It takes the dialog's SearchViewModel from its
 * parent and makes its own BannerViewModel. It then points that model's selection event, detail
 * flag, full-list adapter and clear-search event at the dialog's, so each MusicChildFragment
 * reaches the dialog through the BannerViewModel it looks up here. showTab swaps in a new child
 * for tab 0 or 1.
 */
package app.music.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetor.wowtok.R;

import app.databinding2.BannerBinding;
import app.viewmodel.BannerViewModel;
import app.viewmodel.SearchViewModel;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.ui.callbacks.AppFragment;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

public class MusicMainFragment extends AppFragment {
    public SearchViewModel searchViewModel;
    public BannerViewModel mainViewModel;

    public BannerBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getParentFragment() != null) {
            searchViewModel = ViewModelProviders.of(getParentFragment()).get(SearchViewModel.class);
        }

        mainViewModel = ViewModelProviders.of(this, new ViewModelFactoryWrapper(new SingleViewModelFactory(new BannerViewModel()))).get(BannerViewModel.class);

        // showTab runs before the fields below are copied. The child it commits only attaches when
        // the transaction executes, after this method has returned.
        showTab(0);

        mainViewModel.soundSelectedEvent = searchViewModel.soundSelectedEvent;
        mainViewModel.detailVisible = searchViewModel.detailVisible;
        mainViewModel.soundListAdapter = searchViewModel.soundListAdapter;
        mainViewModel.clearSearchEvent = searchViewModel.clearSearchEvent;

        binding.mfirstText.setOnClickListener(view -> showTab(0));
        binding.msecondText.setOnClickListener(view -> showTab(1));

        binding.setViewModel(mainViewModel);
    }

    /**
     * Marks the tab and emits clear-search so the outgoing child stops its preview. It then
     * replaces the frame with a fresh child whose type is the tab index: 0 shows trending, 1
     * favorites. No back stack entry is added, so Back does not undo tab switches.
     */
    public final void showTab(int type){
        mainViewModel.selectedTab.set(type);
        searchViewModel.clearSearchEvent.setValue(true);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        MusicChildFragment musicChildFragment = new MusicChildFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        musicChildFragment.setArguments(bundle);

        transaction.replace(R.id.frame, musicChildFragment);
        transaction.commit();
    }

    /**
     * Inflated here because onActivityCreated uses binding for the tab clicks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music_main, container, false);

        return binding.getRoot();
    }

}
