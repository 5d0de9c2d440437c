// Stand-in for AndroidX PagerAdapter (androidx.viewpager.widget.PagerAdapter), real API.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/** Supplies a ViewPager's pages: each page is an object whose view the adapter puts into the pager. */
public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract void startUpdate(ViewGroup container);

    /** Creates the page for the position, adds its view to the container, and returns its key object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract void setPrimaryItem(ViewGroup container, int position, Object object);

    public abstract void finishUpdate(ViewGroup container);

    public abstract boolean isViewFromObject(View view, Object object);
}
