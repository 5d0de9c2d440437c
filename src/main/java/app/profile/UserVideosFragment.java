package app.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.profile.EditProfileActivity;
import com.alvetor.wowtok.view.profile.FollowerFollowingActivity;
import com.alvetor.wowtok.view.profile.SettingsActivity;

import app.adapters.ProfilePagerAdapter;
import app.databinding2.HomeBinding;
import app.home.share.ShareFragment;
import app.main.ApiClient;
import app.viewmodel.HomeViewModel;
import app.viewmodel.SearchStateViewModel;

/**
 * A profile page: the own profile (MainActivity's profile tab, no arguments) or the user given by
 * the argument "userid" (FetchUserActivity). Shows the user from the server, their videos and
 * liked videos (ProfilePagerAdapter) and carries out the page's actions.
 */
public class UserVideosFragment extends Fragment {

    public HomeBinding binding;
    public HomeViewModel viewModel;
    /** The user id argument; null for the own profile. */
    public String argUserId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        argUserId = getArguments() != null ? getArguments().getString("userid") : null;
        viewModel.isBeingFollowed.set(argUserId != null);
        // The grids read the user id when they are made, so it is set before the pager.
        updateUserId();

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.viewPager.setAdapter(new ProfilePagerAdapter(getChildFragmentManager(), 1));
        binding.viewPager.addOnPageChangeListener(new PagerSwipeListener(this));

        View settings = binding.getRoot().findViewById(R.id.img_settings);
        settings.setVisibility(viewModel.ownProfile ? View.VISIBLE : View.GONE);
        settings.setOnClickListener(view -> startActivity(new Intent(getActivity(), SettingsActivity.class)));

        viewModel.profileAction.observe(getViewLifecycleOwner(), this::onProfileAction);
        viewModel.socialLink.observe(getViewLifecycleOwner(), url -> {
            if (url != null) {
                viewModel.socialLink.setValue(null);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        // On the main screen the grids reload when the profile tab is selected.
        if (getActivity() instanceof MainActivity) {
            SearchStateViewModel state = ViewModelProviders.of(getActivity()).get(SearchStateViewModel.class);
            state.selectedTab.observe(getViewLifecycleOwner(), tab -> viewModel.selectedTab.setValue(tab));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown again (tab selected, back from editing or from a list): the user is read anew.
        updateUserId();
        viewModel.loadProfile();
    }

    /** The own profile follows the logged-in user, who may log in after the page was made. */
    public void updateUserId() {
        viewModel.userId = argUserId != null ? argUserId : ApiClient.deviceId;
        viewModel.ownProfile = argUserId == null || argUserId.equals(ApiClient.deviceId);
        if (viewModel.ownProfile) {
            viewModel.followStatus.set(0);
        } else if (viewModel.followStatus.get() == 0) {
            viewModel.followStatus.set(2);
        }
    }

    public void onProfileAction(Integer action) {
        if (action == null) {
            return;
        }
        // Each action is carried out once.
        viewModel.profileAction.setValue(null);
        switch (action) {
            case 0:
                shareProfile();
                break;
            case 1:
                if (viewModel.ownProfile) {
                    startActivity(new Intent(getActivity(), EditProfileActivity.class));
                } else {
                    // Following needs a logged-in user; once the sheet closes the page is read for the viewer.
                    ((BaseActivity) getActivity()).showLoginDialog(getActivity(), () -> {
                        updateUserId();
                        viewModel.loadProfile();
                    });
                }
                break;
            case 2:
                getActivity().onBackPressed();
                break;
            case 3:
                binding.viewPager.setCurrentItem(0);
                break;
            case 4:
                binding.viewPager.setCurrentItem(1);
                break;
            case 5:
            case 6:
                Intent intent = new Intent(getActivity(), FollowerFollowingActivity.class);
                intent.putExtra("userid", viewModel.userId);
                intent.putExtra("type", action == 5 ? 0 : 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /** Shares a link that opens this profile (ShareHandleActivity reads the user from "data"). */
    public void shareProfile() {
        startActivity(ShareFragment.chooser(getActivity(), ShareFragment.userLink(viewModel.userId)));
    }
}
