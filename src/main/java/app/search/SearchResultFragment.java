/*
 * Shows one page of search results, either videos or users depending on the type argument, backed
 * by a view model shared across the activity. It starts a search as soon as it is created, reloads
 * on pull-to-refresh and stops the refresh spinner when a search completes.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.FragmentSearchItemBinding;
import app.viewmodel.SearchResultsViewModel;

public class SearchResultFragment extends Fragment {

    public FragmentSearchItemBinding binding;
    public SearchResultsViewModel viewModel;
    public int resultType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            // Because the model is scoped to the activity, every result page reads and writes the
            // same SearchResultsViewModel.
            viewModel = ViewModelProviders.of(getActivity()).get(SearchResultsViewModel.class);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, resultType keeps its default of 0, which is the video layout.
            resultType = bundle.getInt("type");
        }

        binding.refreshLayout.setEnableLoadMore(false);
        // Type 0 shows videos in a two-column grid, and any other value shows users in a vertical
        // list.
        if (resultType == 0) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            viewModel.loadVideos(false);
        }else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            viewModel.searchUsers(false);
        }

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Only 1 reloads users here, and every other value, 0 included, reloads videos.
            if (resultType == 1) {
                viewModel.reloadUsers();
            }else {
                viewModel.reloadVideos();
            }
        });

        // Every finished search calls finishRefresh() on the refresh layout.
        viewModel.searchCompleted.observe(this, b
                -> binding.refreshLayout.finishRefresh());

        // This lets the LiveData used in the layout update the views while this fragment is
        // active.
        binding.setLifecycleOwner(this);
        // The binding picks the user or video list from this fragment's resultType.
        binding.setSearchResult(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.alvetor.wowtok.R.layout.fragment_search_item, container, false);
        return binding.getRoot();
    }
}
