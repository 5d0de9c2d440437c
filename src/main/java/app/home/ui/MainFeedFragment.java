/*
 * Hosts the two feed tabs in a view pager and links them to two activity-scoped view models. Page
 * 1, For You, opens first. A pull-to-refresh sets visible to true, and the indicator stops when
 * visible turns false. When otherTabSelected changes, the current page index and the new status
 * are pushed into count and loading.
 */
package app.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvetor.wowtok.R;

import app.adapters.FeedPagerAdapter;
import app.databinding2.BaseTabsBinding;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.ui.callbacks.AppFragment;
import app.viewmodel.SearchStateViewModel;
import app.viewmodel.UiStateViewModel;

public class MainFeedFragment extends AppFragment {

    public BaseTabsBinding binding;
    public SearchStateViewModel mainViewModel;
    public UiStateViewModel feedViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            // Scoped to the activity, so this is the same instance any other code gets from the
            // activity's provider.
            mainViewModel = ViewModelProviders.of(getActivity()).get(SearchStateViewModel.class);
        }

        FragmentActivity activity = this.requireActivity();
        SingleViewModelFactory singleViewModelFactory = new SingleViewModelFactory(new UiStateViewModel());
        feedViewModel = ViewModelProviders.of(activity, new ViewModelFactoryWrapper(singleViewModelFactory)).get(UiStateViewModel.class);

        // refresh indicator setup
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        // With scaling on, the spinner grows from the top edge (offset 0) and settles 250 pixels
        // down.
        refreshLayout.setProgressViewOffset(true, 0, 250);
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.napier_green), ContextCompat.getColor(getActivity(), R.color.india_red),
                ContextCompat.getColor(getActivity(), R.color.kellygreen),
                ContextCompat.getColor(getActivity(), R.color.tufs_blue),
                ContextCompat.getColor(getActivity(), R.color.tiffanyblue), ContextCompat.getColor(getActivity(), R.color.Sanddtorm),
                ContextCompat.getColor(getActivity(), R.color.salmonpink_1));

        binding.refreshLayout.setOnRefreshListener(() -> feedViewModel.visible.setValue(true));
        // Following starts grey because the pager opens on page 1. Each tab click below sets its
        // own label white and the other grey.
        binding.tabFollowing.setTextColor(getResources().getColor(R.color.grey));
        FeedPagerAdapter pagerAdapter = new FeedPagerAdapter(getChildFragmentManager(), 1);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(1);
        // count starts at 1 to match the page set just above; postValue delivers it later on the
        // main thread.
        feedViewModel.count.postValue(1);
        binding.viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        mainViewModel.otherTabSelected.observe(getViewLifecycleOwner(), status -> {
            // The current page index is stored before the status is posted. setValue updates count
            // at once, while loading changes later through postValue.
            feedViewModel.count.setValue(binding.viewPager.getCurrentItem());
            feedViewModel.loading.postValue(status);
        });

        // This assigns the same spacing reference. A later reassignment of mainViewModel.spacing
        // is not seen here.
        feedViewModel.spacing = mainViewModel.spacing;
        feedViewModel.visible.observe(getViewLifecycleOwner(), visible -> {
            // Null and true are ignored. Only an explicit false ends the refresh animation, so it
            // keeps spinning until something sets visible to false.
            if (visible != null && !visible)
                binding.refreshLayout.setRefreshing(false);
        });

        // Tab clicks recolour both labels and switch the page: Following is page 0 and For You is
        // page 1.
        binding.tabFollowing.setOnClickListener(v -> {
            binding.tabForYou.setTextColor(getResources().getColor(R.color.grey));
            binding.tabFollowing.setTextColor(getResources().getColor(R.color.white));
            binding.viewPager.setCurrentItem(0);
        });
        binding.tabForYou.setOnClickListener(v -> {
            binding.tabFollowing.setTextColor(getResources().getColor(R.color.grey));
            binding.tabForYou.setTextColor(getResources().getColor(R.color.white));
            binding.viewPager.setCurrentItem(1);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. binding.getRoot() is the view handed back as the
        // fragment root.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main,
                container, false);
        return binding.getRoot();
    }
}
