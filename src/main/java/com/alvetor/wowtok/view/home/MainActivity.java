package com.alvetor.wowtok.view.home;

import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.user.User;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import app.databinding2.TabsBindingBase;
import app.home.ui.MainFeedFragment;
import app.home.ui.MainTabSelectedListener;
import app.notification.NotificationFragment;
import app.profile.UserVideosFragment;
import app.search.SearchFragment;
import app.viewmodel.SearchStateViewModel;

/**
 * The main screen: a pager of the home feed, explore, notifications and profile pages over a
 * bottom bar of five tabs. The camera tab opens the camera instead of a page.
 */
public class MainActivity extends BaseActivity {

    public TabsBindingBase binding;
    public SearchStateViewModel mainViewModel;
    public Dialog dialog;
    public String userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mainViewModel = e.a.b.a.a.e0(this).a(SearchStateViewModel.class);
        binding.setTabViewModel(mainViewModel);

        User user = preferences.getUser();
        if (user != null && user.getData() != null) {
            userId = user.getData().getUserId();
        }

        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new f.p.a.q(getSupportFragmentManager(), 1) {
            @Override
            public Fragment e(int position) {
                switch (position) {
                    case 0:
                        return new MainFeedFragment();
                    case 1:
                        return new SearchFragment();
                    case 2:
                        return new NotificationFragment();
                    default:
                        return new UserVideosFragment();
                }
            }

            @Override
            public int c() {
                return 4;
            }
        });

        TabLayout tabLayout = binding.tabLayout;
        tabLayout.addTab(tabLayout.newTab().b(R.drawable.ic_home_tab));
        tabLayout.addTab(tabLayout.newTab().b(R.drawable.ic_explore_tab));
        tabLayout.addTab(tabLayout.newTab().b(R.drawable.ic_camera_tab));
        tabLayout.addTab(tabLayout.newTab().b(R.drawable.ic_bell_tab));
        tabLayout.addTab(tabLayout.newTab().b(R.drawable.ic_profile_tab));
        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));
    }

    public void onFeedbackResult(RestResponse response, Throwable error) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void onCameraTabSelected() {
    }

    public static void onHomeTabSelected(MainActivity activity) {
    }

    public static void onExploreTabSelected(MainActivity activity) {
    }

    public static void onNotificationsTabSelected(MainActivity activity) {
    }

    public static void onProfileTabSelected(MainActivity activity) {
    }
}
