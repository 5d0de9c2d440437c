/*
 * Drives the explore page of the search tab. It reloads explore content from offset zero each time
 * the shared tab state selects tab 1 and on pull-to-refresh, and it stops the refresh spinner when
 * a load completes. The banner opens the search screen with the typed text. The QR icon opens the
 * scanner, first asking for the camera permission if it is missing.
 */
package app.search;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.view.search.QRScanActivity;
import com.alvetor.wowtok.view.search.SearchActivity;

import app.databinding2.SearchFragmentBinding;
import app.viewmodel.SearchStateViewModel;
import app.viewmodel.ExploreViewModel;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;

public class SearchFragment extends Fragment{

    public SearchFragmentBinding binding;
    public ExploreViewModel viewModel;
    public SearchStateViewModel stateViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so binding is already inflated here.
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            // Because this model is scoped to the activity, this fragment sees the same tab state
            // as everything else in the activity that uses SearchStateViewModel.
            stateViewModel = ViewModelProviders.of(getActivity()).get(SearchStateViewModel.class);
        }

        // The provider asks this factory only when no ExploreViewModel is stored for the fragment
        // yet; after a configuration change it returns the stored instance and ignores the new
        // one.
        ViewModelFactoryWrapper factory = new ViewModelFactoryWrapper(new SingleViewModelFactory(new ExploreViewModel()));
        viewModel = ViewModelProviders.of(this, factory).get(ExploreViewModel.class);

        binding.refreshLayout.setEnableLoadMore(false);

        stateViewModel.selectedTab.observe(this, tab -> {
            // Checking for null first avoids unboxing a null tab. A value of 1 resets
            // exploreOffset to 0 and loads from the start, and every other tab is ignored.
            if (tab != null && tab == 1) {
                viewModel.exploreOffset = 0;
                viewModel.loadExplore(false);
            }
        });

        // Every finished explore load calls finishRefresh() on the refresh layout, whether a page change or a
        // pull started it.
        viewModel.exploreCompleted.observe(this, b
                -> binding.refreshLayout.finishRefresh());

        binding.bannerImage.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra("search", binding.searchInput.getText().toString());
            startActivity(intent);
        });
        binding.qrIcon.setOnClickListener(v -> {
            openQrScanner();
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.reloadExplore());

        binding.setViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.alvetor.wowtok.R.layout.fragment_search, container, false);
        return binding.getRoot();
    }

    public final void openQrScanner() {
        if (getActivity() == null || getActivity().getPackageManager() == null) return;

        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult with the same code 101, and the
            // scanner is opened from there.
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 101);
        }else {
            startActivity(new Intent(getContext(), QRScanActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before the first entry is read.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (getActivity() != null && getActivity().getPackageManager() != null)
                startActivity(new Intent(getContext(), QRScanActivity.class));
        }
    }
}
