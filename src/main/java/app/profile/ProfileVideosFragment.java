/*
 * Shows a user's own videos or liked videos in a refreshable list, chosen by the int "type"
 * argument: 0 means own videos and any other value means liked videos. The profile user id comes
 * from a HomeViewModel scoped to the parent fragment. That view model's selectedTab also triggers
 * an animated reload whenever it becomes 3. The adapter's listener opens a delete confirmation,
 * and DeletePostListener sends the delete on confirm.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;

import app.databinding2.RefreshRecyclerBinding;
import app.main.ApiClient;
import app.main.LangDialog;
import app.viewmodel.UserProfile;
import app.viewmodel.HomeViewModel;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;

public class ProfileVideosFragment extends Fragment {

    public RefreshRecyclerBinding binding;
    public UserProfile viewModel;
    public HomeViewModel sharedViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Fragment parent = getParentFragment();
        if (null != parent)
            sharedViewModel = ViewModelProviders.of(parent).get(HomeViewModel.class);
        SingleViewModelFactory factory = new SingleViewModelFactory(new UserProfile());
        viewModel = ViewModelProviders.of(this, new ViewModelFactoryWrapper(factory)).get(UserProfile.class);

        // Get extras and set parameters to viewModel
        Bundle args = getArguments();
        if (null != args)
            viewModel.type = args.getInt("type");
        // Copied once here; the tab observer below replaces a null or empty id with
        // ApiClient.deviceId.
        viewModel.profileUserId = sharedViewModel.userId;
        if (viewModel.type == 0) {
            // Each list keeps its own start, and only the one about to load is reset here.
            viewModel.videosStart = 0;
            viewModel.loadVideos(false);
        } else {
            viewModel.likedStart = 0;
            viewModel.loadLikedVideos(false);
        }

        binding.refreshLayout.setEnableLoadMore(false);
        // The post data and its position travel to DeletePostListener and come back through
        // onPostDeleted; the view argument is not used.
        viewModel.videoAdapter.listener = (data, position, view) -> {
            LangDialog langDialog = new LangDialog(getContext());
            // The strings are passed in this order: title, description, cancel text, yes text.
            langDialog.showPopupDialog(
                    getResources().getString(R.string.delete_post),
                    getResources().getString(R.string.delete_post_desc),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.yes),
                    new DeletePostListener(this, data, position)
            );
        };
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (viewModel.type == 0)
                viewModel.refreshVideos();
            else viewModel.refreshLikedVideos();
        });
        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed; loadFinished below is observed with the fragment itself.
        sharedViewModel.selectedTab.observe(getViewLifecycleOwner(), tab -> {
            if (null != tab && tab == 3) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fall_in);
                binding.list.startAnimation(anim);

                // For example, an empty profileUserId becomes ApiClient.deviceId before the
                // reload.
                if (null == viewModel.profileUserId || viewModel.profileUserId.isEmpty())
                    viewModel.profileUserId = ApiClient.deviceId;

                // Both starts are reset here, whereas the first load resets only the one in use.
                viewModel.likedStart = 0;
                viewModel.videosStart = 0;
                if (viewModel.type == 0)
                    viewModel.loadVideos(false);
                else viewModel.loadLikedVideos(false);
                binding.setViewModel(viewModel);
            }
        });
        // Any loadFinished value stops the refresh animation.
        viewModel.loadFinished.observe(this, loading -> binding.refreshLayout.finishRefresh());
        binding.setViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_videos, container, false);
        return binding.getRoot();
    }
}
