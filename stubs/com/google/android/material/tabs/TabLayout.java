// Stand-in for Material TabLayout (com.google.android.material.tabs.TabLayout), with obfuscated members:
// g(int) = getTabAt, g_2 = Tab (d = position, a_4 = icon, b(int) = setIcon, a() = select),
// d_2 = OnTabSelectedListener (a = reselected, b = unselected, c = selected).
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tabs, each an icon. Clicking a tab selects it and tells the listeners; the
 * first tab added is selected.
 */
public class TabLayout extends LinearLayout {

    /** Obfuscated OnTabSelectedListener. */
    public interface d_2 {
        /** onTabReselected */
        void a(g_2 tab);

        /** onTabUnselected */
        void b(g_2 tab);

        /** onTabSelected */
        void c(g_2 tab);
    }

    /** Obfuscated Tab: its view is its icon, centred in the tab's cell. */
    public static class g_2 {
        /** The icon. */
        public Drawable a_4;
        /** The position, -1 until added. */
        public int d = -1;
        final TabLayout parent;
        final LinearLayout view;
        private final ImageView iconView;

        g_2(TabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            view = new LinearLayout(context);
            view.setGravity(Gravity.CENTER);
            view.setClickable(true);
            view.setOnClickListener(v -> a());
            iconView = new ImageView(context);
            int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
            view.addView(iconView, new LayoutParams(size, size));
        }

        /** Obfuscated setIcon(int). */
        public g_2 b(int resId) {
            Drawable icon = parent.getContext().getDrawable(resId);
            a_4 = icon == null ? null : icon.mutate();
            iconView.setImageDrawable(a_4);
            return this;
        }

        /** Obfuscated select(). */
        public void a() {
            parent.selectTab(this);
        }
    }

    private final List<g_2> tabs = new ArrayList<>();
    private final List<d_2> listeners = new ArrayList<>();
    private g_2 selectedTab;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public g_2 newTab() {
        return new g_2(this);
    }

    /** Adds the tab at the end; the first tab added is selected. */
    public void addTab(g_2 tab) {
        tab.d = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (tab.d == 0) {
            selectTab(tab);
        }
    }

    /** Obfuscated getTabAt. */
    public g_2 g(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : selectedTab.d;
    }

    public void addOnTabSelectedListener(d_2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void selectTab(g_2 tab) {
        if (tab == selectedTab) {
            for (d_2 listener : new ArrayList<>(listeners)) {
                listener.a(tab);
            }
            return;
        }
        g_2 old = selectedTab;
        selectedTab = tab;
        for (g_2 each : tabs) {
            each.view.setSelected(each == tab);
        }
        if (old != null) {
            for (d_2 listener : new ArrayList<>(listeners)) {
                listener.b(old);
            }
        }
        if (tab != null) {
            for (d_2 listener : new ArrayList<>(listeners)) {
                listener.c(tab);
            }
        }
    }
}
