/*
 * Supplies the two profile tabs, each a new ProfileVideosFragment whose "type" argument is its tab
 * index.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.profile.ProfileVideosFragment;

public class ProfilePagerAdapter extends FragmentPagerAdapter {

    public ProfilePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        ProfileVideosFragment mFragment = new ProfileVideosFragment();
        Bundle mBundle = new Bundle();
        // getCount limits positions to 0 and 1, so these are the only type values a fragment
        // receives.
        mBundle.putInt("type", position);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
