/*
 * Lists either the followers or the followed users of the user held in an activity-scoped
 * UserStateViewModel, chosen by the "type" argument. "0" means followers, and any other value, or
 * no argument, means following. The same choice picks the first load, the pull-to-refresh call,
 * and which id a tapped row opens in FetchUserActivity.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.search.FetchUserActivity;

import app.databinding2.RefreshListBinding;
import app.viewmodel.UserStateViewModel;
import app.viewmodel.FollowerListViewModel;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;

public class FollowerListFragment extends Fragment {

    public RefreshListBinding binding;
    public FollowerListViewModel viewModel;
    public UserStateViewModel sharedViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != getActivity())
            sharedViewModel = ViewModelProviders.of(getActivity()).get(UserStateViewModel.class);
        SingleViewModelFactory factory = new SingleViewModelFactory(new FollowerListViewModel());
        viewModel = ViewModelProviders.of(this, new ViewModelFactoryWrapper(factory)).get(FollowerListViewModel.class);
        // targetId is read from the shared user before any load runs, so the activity lookup above
        // must have produced sharedViewModel.
        viewModel.targetId = sharedViewModel.user.getData().getUserId();
        binding.refreshLayout.setEnableLoadMore(false);

        Bundle args = getArguments();
        // The "type" argument is stored in userId, and that field is what the "0" comparisons
        // below test.
        if (null != args)
            viewModel.userId = args.getString("type");

        // Without arguments userId stays null, so the following list loads.
        if (null != viewModel.userId && viewModel.userId.equals("0"))
            viewModel.loadFollowers(false);
        else viewModel.loadFollowing(false);

        // Every change of loading stops the refresh animation, whatever its value.
        viewModel.loading.observe(this, loading -> {
            binding.refreshLayout.finishRefresh();
        });
        viewModel.followerAdapter.itemClickListener = (userId, pos) -> {
            Intent intent = new Intent(getContext(), FetchUserActivity.class);
            // "0".equals also accepts a null userId; that case takes the else branch and opens
            // getToUserId.
            if ("0".equals(viewModel.userId))
                intent.putExtra("userid", userId.getFromUserId());
            else intent.putExtra("userid", userId.getToUserId());
            startActivity(intent);
        };

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Uses the same branch as the first load, so a refresh reloads the same kind of list.
            if ("0".equals(viewModel.userId))
                viewModel.refreshFollowers();
            else viewModel.refreshFollowing();
        });
        binding.setViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_followers, container, false);
        return binding.getRoot();
    }
}
