/*
 * Supplies the two search result tabs, each a new SearchResultFragment given its tab index as the
 * "type" argument.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.search.SearchResultFragment;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    public SearchPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        SearchResultFragment mFragment = new SearchResultFragment();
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
