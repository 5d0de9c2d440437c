package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.profile.ProfileVideosFragment;

import f.p.a.j_2;
import f.p.a.q;

public class ProfilePagerAdapter2 extends q {

    public ProfilePagerAdapter2(j_2 fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Each page gets a new fragment whose "type" argument equals its index, so 0 or 1 given the 2
     * returned below.
     */
    @Override
    public Fragment e(int position) {
        ProfileVideosFragment mFragment = new ProfileVideosFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", position);
        mFragment.s0(mBundle);
        return mFragment;
    }

    @Override
    public int c() {
        return 2;
    }

}
