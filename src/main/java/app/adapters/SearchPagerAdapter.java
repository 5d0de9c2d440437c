package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.search.SearchResultFragment;

import f.p.a.j_2;
import f.p.a.q;

public class SearchPagerAdapter extends q {

    public SearchPagerAdapter(j_2 fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Each page gets a new SearchResultFragment with "type" set to its index, 0 or 1 for the 2
     * returned below.
     */
    @Override
    public Fragment e(int position) {
        SearchResultFragment mFragment = new SearchResultFragment();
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
