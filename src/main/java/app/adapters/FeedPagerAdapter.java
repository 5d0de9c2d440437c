package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.home.ui.VideoFeedFragment;

import f.p.a.j_2;
import f.p.a.q;

/**
 * The two home feed pages: 0 Following and 1 For You, each a VideoFeedFragment with "type" set to
 * its index.
 */
public class FeedPagerAdapter extends q {

    public FeedPagerAdapter(j_2 fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment e(int position) {
        VideoFeedFragment fragment = new VideoFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        fragment.s0(bundle);
        return fragment;
    }

    @Override
    public int c() {
        return 2;
    }
}
