// Stand-in for Material TabLayout (com.google.android.material.tabs.TabLayout), with obfuscated members:
// g(int) = getTabAt, g_2 = Tab (d = position, a_4 = icon, b(int) = setIcon, a() = select),
// d_2 = OnTabSelectedListener (a = reselected, b = unselected, c = selected).
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tabs, each an icon above a text. Clicking a tab selects it and tells the
 * listeners. Tabs come from addTab or from TabItem children in XML; the first tab added is selected.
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

    /** Obfuscated Tab. */
    public static class g_2 {
        /** The icon. */
        public Drawable a_4;
        /** The position, -1 until added. */
        public int d = -1;
        private CharSequence text;
        final TabLayout parent;
        final TabView view;

        g_2(TabLayout parent) {
            this.parent = parent;
            this.view = new TabView(parent.getContext(), this);
        }

        /** Obfuscated setIcon(int). */
        public g_2 b(int resId) {
            return setIcon(resId);
        }

        public g_2 setIcon(int resId) {
            Drawable icon = parent.getContext().getDrawable(resId);
            return setIcon(icon == null ? null : icon.mutate());
        }

        public g_2 setIcon(Drawable icon) {
            a_4 = icon;
            view.update();
            return this;
        }

        public Drawable getIcon() {
            return a_4;
        }

        public g_2 setText(CharSequence text) {
            this.text = text;
            view.update();
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return d;
        }

        /** Obfuscated select(). */
        public void a() {
            select();
        }

        public void select() {
            parent.selectTab(this);
        }

        public boolean isSelected() {
            return parent.selectedTab == this;
        }
    }

    /** The view of one tab: icon above text. */
    static class TabView extends LinearLayout {
        private final g_2 tab;
        private final ImageView iconView;
        private final TextView textView;

        TabView(Context context, g_2 tab) {
            super(context);
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setClickable(true);
            int pad = Math.round(6 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            iconView = new ImageView(context);
            int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
            addView(iconView, new LayoutParams(size, size));
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(v -> tab.select());
            update();
        }

        void update() {
            iconView.setImageDrawable(tab.a_4);
            iconView.setVisibility(tab.a_4 == null ? GONE : VISIBLE);
            textView.setText(tab.text);
            textView.setVisibility(TextUtils.isEmpty(tab.text) ? GONE : VISIBLE);
        }
    }

    private final List<g_2> tabs = new ArrayList<>();
    private final List<d_2> listeners = new ArrayList<>();
    private g_2 selectedTab;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public g_2 newTab() {
        return new g_2(this);
    }

    public void addTab(g_2 tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(g_2 tab, boolean setSelected) {
        tab.d = tabs.size();
        tabs.add(tab);
        super.addView(tab.view, -1, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            selectTab(tab);
        }
    }

    /** XML TabItem children become tabs; other children are added as usual. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TabItem) {
            TabItem item = (TabItem) child;
            g_2 tab = newTab();
            tab.text = item.text;
            tab.setIcon(item.icon);
            addTab(tab);
            return;
        }
        super.addView(child, index, params);
    }

    /** Obfuscated getTabAt. */
    public g_2 g(int index) {
        return getTabAt(index);
    }

    public g_2 getTabAt(int index) {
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

    public void removeOnTabSelectedListener(d_2 listener) {
        listeners.remove(listener);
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
