/*
 * Drives the main activity's bottom tabs. Selecting a tab first posts to otherTabSelected whether
 * the tab is other than home. It then maps tab positions to pager pages (0 to 0, 1 to 1, 3 to 2, 4
 * to 3), sets selectedTab to match, and tints the icon with the theme colour; unselecting a tab
 * resets its icon to white. Position 2 never owns a page. It opens CameraActivity with request
 * code 101 when the is_login preference is true; otherwise it shows the login dialog, whose
 * callback selects tab 0. The profile tab at position 4 uses the same login check.
 */
package app.home.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.recordvideo.CameraActivity;

import androidx.core.content.ContextCompat;

public class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Only the camera tab reacts to reselection, so tapping it again while it stays selected
        // reopens the camera or the login dialog.
        if (tab.getPosition() == 2) {
            // is_login reads as false when the preference is missing, which leads to the login
            // dialog.
            if (activity.preferences.prefs.getBoolean("is_login", false)) {
                Intent intent = new Intent(activity, CameraActivity.class);
                MainActivity.onCameraTabSelected();
                activity.startActivityForResult(intent, 101);
            } else {
                // The callback given to the login dialog selects tab 0, moving the selection off
                // the camera tab.
                activity.showLoginDialog(activity, () -> {
                    TabLayout.Tab tabLayout = activity.binding.tabLayout.getTabAt(0);
                    if (tabLayout != null) {
                        tabLayout.select();
                    }
                });
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // onTabSelected never tints the camera tab at position 2, so there is nothing to reset for
        // it.
        switch (tab.getPosition()) {
            case 0:
                tab.setIcon(R.drawable.ic_home_tab);
                Drawable home = tab.getIcon();
                if (home != null) {
                    home.setTint(ContextCompat.getColor(activity, R.color.white));
                }
                break;
            case 1:
                tab.setIcon(R.drawable.ic_explore_tab);
                Drawable explore = tab.getIcon();
                if (explore != null) {
                    explore.setTint(ContextCompat.getColor(activity, R.color.white));
                }
                break;
            case 3:
                tab.setIcon(R.drawable.ic_bell_tab);

                Drawable bell = tab.getIcon();
                if (bell != null) {
                    bell.setTint(ContextCompat.getColor(activity, R.color.white));
                }
                break;
            case 4:
                tab.setIcon(R.drawable.ic_profile_tab);

                Drawable profile = tab.getIcon();
                if (profile != null) {
                    profile.setTint(ContextCompat.getColor(activity, R.color.white));
                }
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        // This is posted before the switch, so the camera tab also reports true even though it
        // does not change the page.
        if (tab.getPosition() == 0)
            activity.mainViewModel.otherTabSelected.postValue(false);
        else
            activity.mainViewModel.otherTabSelected.postValue(true);

        switch (tab.getPosition()) {
            case 0:
                MainActivity.onHomeTabSelected(activity);
                activity.mainViewModel.selectedTab.setValue(0);
                activity.binding.viewPager.setCurrentItem(0);
                tab.setIcon(R.drawable.ic_home_tab);
                Drawable home = tab.getIcon();
                if (home != null) {
                    home.setTint(ContextCompat.getColor(activity, R.color.colorTheme));
                }
                break;
            case 1:
                MainActivity.onExploreTabSelected(activity);
                activity.mainViewModel.selectedTab.setValue(1);
                activity.binding.viewPager.setCurrentItem(1);

                tab.setIcon(R.drawable.ic_explore_tab);
                Drawable explore = tab.getIcon();
                if (explore != null) {
                    explore.setTint(ContextCompat.getColor(activity, R.color.colorTheme));
                }
                break;
            case 2:
                if (activity.preferences.prefs.getBoolean("is_login", false)) {
                    Intent intent = new Intent(activity, CameraActivity.class);
                    // This is the same camera-or-login handling as onTabReselected. 101 is the
                    // request code passed back to the activity's onActivityResult.
                    MainActivity.onCameraTabSelected();
                    activity.startActivityForResult(intent, 101);
                } else {
                    activity.showLoginDialog(activity, () -> {
                        TabLayout.Tab tabLayout = activity.binding.tabLayout.getTabAt(0);
                        if (tabLayout != null) {
                            tabLayout.select();
                        }
                    });
                }
                break;
            case 3:
                MainActivity.onNotificationsTabSelected(activity);
                // Notifications is tab 3 but page 2, because the camera tab has no page.
                activity.mainViewModel.selectedTab.setValue(2);
                activity.binding.viewPager.setCurrentItem(2);

                tab.setIcon(R.drawable.ic_bell_tab);
                Drawable bell = tab.getIcon();
                if (bell != null) {
                    bell.setTint(ContextCompat.getColor(activity, R.color.colorTheme));
                }
                break;
            case 4:
                // This is called before the login check, so it runs even when the user is then
                // sent to the login dialog.
                MainActivity.onProfileTabSelected(activity);
                if (activity.preferences.prefs.getBoolean("is_login", false)) {
                    activity.binding.viewPager.setCurrentItem(3);
                    activity.mainViewModel.selectedTab.setValue(3);
                    tab.setIcon(R.drawable.ic_profile_tab);
                    Drawable profile = tab.getIcon();
                    if (profile != null) {
                        profile.setTint(ContextCompat.getColor(activity, R.color.colorTheme));
                    }
                } else {
                    // Without login, the pager keeps its previous page and the profile icon stays
                    // untinted until the callback selects tab 0.
                    activity.showLoginDialog(activity, () -> {
                        TabLayout.Tab tabLayout = activity.binding.tabLayout.getTabAt(0);
                        if (tabLayout != null) {
                            tabLayout.select();
                        }
                    });
                }
                break;
        }
    }
}
