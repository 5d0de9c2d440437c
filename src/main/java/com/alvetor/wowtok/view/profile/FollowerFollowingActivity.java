package com.alvetor.wowtok.view.profile;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.user.User;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.databinding2.BasePagerBinding;
import app.main.ApiClient;
import app.profile.FollowerListFragment;
import app.profile.FollowerPageListener;
import app.viewmodel.UserStateViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Followers (page 0) and following (page 1) of the user given by the extra "userid"; the extra
 * "type" picks the first page shown. The header shows the
 * user and both counts, and tapping a count turns to its page.
 */
public class FollowerFollowingActivity extends BaseActivity {

    public BasePagerBinding binding;
    public UserStateViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follower_following);
        viewModel = ViewModelProviders.of(this).get(UserStateViewModel.class);

        String userId = getIntent().getStringExtra("userid");
        // The pages read the user id from here; the rest of the user comes from the server below.
        JsonObject data = new JsonObject();
        data.addProperty("user_id", userId);
        JsonObject user = new JsonObject();
        user.add("data", data);
        viewModel.user = new Gson().fromJson(user, User.class);
        binding.setViewModel(viewModel);

        binding.imageView.setOnClickListener(view -> onBackPressed());
        binding.titleText.setOnClickListener(view -> binding.viewPager.setCurrentItem(0));
        binding.subtitleText.setOnClickListener(view -> binding.viewPager.setCurrentItem(1));
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public Fragment getItem(int position) {
                FollowerListFragment fragment = new FollowerListFragment();
                Bundle args = new Bundle();
                // FollowerListFragment reads "type" as a string: "0" followers, "1" following.
                args.putString("type", String.valueOf(position));
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        binding.viewPager.addOnPageChangeListener(new FollowerPageListener(this));
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));

        disposables.add(ApiClient.createApiService().getUserProfile(userId, ApiClient.deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(this::onUserLoaded));
    }

    public void onUserLoaded(User user, Throwable throwable) {
        if (user != null && user.getData() != null && Boolean.TRUE.equals(user.getStatus())) {
            viewModel.user = user;
            binding.setViewModel(viewModel);
        }
    }
}
