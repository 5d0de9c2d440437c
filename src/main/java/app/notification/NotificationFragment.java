/*
 * Shows a refreshable list backed by a CommentListViewModel, and reloads it whenever a
 * SearchStateViewModel shared through the host activity reports tab 2. onCreateView inflates the
 * binding first, and onActivityCreated relies on it. onActivityCreated looks up both view models,
 * starts the first load, and wires pull-to-refresh and the load-finished signal to the refresh
 * layout.
 */
package app.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;

import app.databinding2.RefreshListBindingBase;
import app.viewmodel.SearchStateViewModel;
import app.viewmodel.CommentListViewModel;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;

public class NotificationFragment extends Fragment {

    public RefreshListBindingBase binding;
    public CommentListViewModel viewModel;
    public SearchStateViewModel sharedViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != getActivity())
            sharedViewModel = ViewModelProviders.of(getActivity()).get(SearchStateViewModel.class);
        // ViewModelProviders asks the factory only when this fragment has no stored
        // CommentListViewModel yet; after a configuration change the retained instance is returned
        // and the new one built here goes unused.
        SingleViewModelFactory factory = new SingleViewModelFactory(new CommentListViewModel());
        viewModel = ViewModelProviders.of(this, new ViewModelFactoryWrapper(factory)).get(CommentListViewModel.class);
        // With load-more turned off, pull-to-refresh is the only gesture on this layout that
        // triggers a reload.
        binding.refreshLayout.setEnableLoadMore(false);
        viewModel.loadData(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.loadData(true));

        // Reload from the start when the notification page is selected
        sharedViewModel.selectedTab.observe(this, state -> {
            // The null check comes first because the LiveData may hold no value; state is an
            // Integer, unboxed for the comparison with 2.
            if (null != state && state == 2) {
                // start is reset before the call, so loadData(false) begins at start 0 instead of
                // continuing from the previous position.
                viewModel.start = 0;
                viewModel.loadData(false);
            }
        });

        // Any emitted value stops the refresh animation; the hasMoreItems value itself is not
        // read.
        viewModel.loadFinished.observe(this, hasMoreItems -> {
            binding.refreshLayout.finishRefresh();
        });
        binding.setItem(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        return binding.getRoot();
    }
}
