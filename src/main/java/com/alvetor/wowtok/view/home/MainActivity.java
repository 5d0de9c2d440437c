package com.alvetor.wowtok.view.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.user.User;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import app.databinding2.TabsBindingBase;
import app.home.ui.BackKeyListener;
import app.home.ui.DismissDialogListener;
import app.home.ui.MainFeedFragment;
import app.home.ui.MainTabSelectedListener;
import app.home.ui.OpenTimeResetListener;
import app.home.ui.RateAppDoneListener;
import app.home.ui.SendFeedbackListener;
import app.main.PollingHolder;
import app.main.PollingTask;
import app.main.TopicsLoader;
import app.notification.NotificationFragment;
import app.profile.UserVideosFragment;
import app.search.SearchFragment;
import app.viewmodel.SearchStateViewModel;

import java.util.Timer;

/**
 * The main screen: a pager of the home feed, explore, notifications and profile pages over a
 * bottom bar of five tabs. The camera tab opens the camera instead of a page.
 */
public class MainActivity extends BaseActivity {

    public TabsBindingBase binding;
    public SearchStateViewModel mainViewModel;
    public Dialog dialog;
    public String userId = "";

    /** The rate / feedback prompt shows from this many app opens on, until it is done. */
    public static final int RATE_AFTER_OPENS = 5;
    /** Period of the topic polling while logged in (tests may shorten it before the start). */
    public static long pollPeriod = 60_000L;

    public PollingHolder pollingHolder = new PollingHolder();
    public Handler pollingHandler = new Handler(Looper.getMainLooper());
    public Timer pollingTimer;
    public TopicsLoader topicsLoader = new TopicsLoader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mainViewModel = ViewModelProviders.of(this).get(SearchStateViewModel.class);
        binding.setTabViewModel(mainViewModel);

        followStoredUser();

        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public Fragment getItem(int position) {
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
            public int getCount() {
                return 4;
            }
        });

        TabLayout tabLayout = binding.tabLayout;
        // Added first, so the home tab, selected as the first tab is added, is tinted as selected.
        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_home_tab));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_explore_tab));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_camera_tab));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_bell_tab));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_profile_tab));

        // Each start counts as one open of the app; the prompt shows once enough opens are counted.
        int openTime = preferences.prefs.getInt("openTime", 0) + 1;
        preferences.editor.putInt("openTime", openTime);
        preferences.editor.apply();
        if (openTime >= RATE_AFTER_OPENS && !preferences.prefs.getBoolean("rate_app_done", false)) {
            showRateDialog();
        }
    }

    /**
     * userId follows the stored user; while logged in the topics are loaded once and then polled.
     */
    public void followStoredUser() {
        User user = preferences.getUser();
        userId = user != null && user.getData() != null ? user.getData().getUserId() : "";
        if (preferences.prefs.getBoolean("is_login", false) && pollingTimer == null) {
            topicsLoader.loadTopics("1");
            pollingHolder.pollTask = new PollingTask(pollingHolder, pollingHandler);
            pollingTimer = new Timer();
            pollingTimer.schedule(pollingHolder.pollTask, pollPeriod, pollPeriod);
        }
    }

    @Override
    public void onLoginResult(User user, Throwable err) throws Exception {
        super.onLoginResult(user, err);
        followStoredUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login made on another screen (e.g. the player) is picked up on return.
        followStoredUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the camera: the camera tab is not a page, so home is selected again.
        if (requestCode == 101) {
            binding.tabLayout.getTabAt(0).select();
        }
    }

    @Override
    public void onDestroy() {
        if (pollingTimer != null) {
            pollingTimer.cancel();
        }
        pollingHandler.removeCallbacksAndMessages(null);
        topicsLoader.disposables.dispose();
        super.onDestroy();
    }

    public void showRateDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_rate_app);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener(this, false));
        dialog.findViewById(R.id.iv_close).setOnClickListener(new DismissDialogListener(this));
        dialog.findViewById(R.id.tv_later).setOnClickListener(new OpenTimeResetListener(this));
        EditText feedback = dialog.findViewById(R.id.et_feedback);
        dialog.findViewById(R.id.tv_send_feedback).setOnClickListener(new SendFeedbackListener(this, feedback));
        RateAppDoneListener rateListener = new RateAppDoneListener(this);
        dialog.findViewById(R.id.tv_rate_now).setOnClickListener(view -> {
            rateListener.onClick(view);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        });
        dialog.show();
    }

    public void onFeedbackResult(RestResponse response, Throwable error) {
        boolean sent = error == null && response != null && Boolean.TRUE.equals(response.getStatus());
        Toast.makeText(this, sent ? R.string.feedback_sent : R.string.something_wrong, Toast.LENGTH_SHORT).show();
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
