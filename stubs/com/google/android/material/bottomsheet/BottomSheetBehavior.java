// Stand-in for Material BottomSheetBehavior (real class name; obfuscated members H = from,
// L = setState, J = setHideable, field x = skipCollapsed): records the sheet's settings per view.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    private static final Map<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();

    /** skipCollapsed */
    public boolean x;
    private boolean hideable;
    private int state = STATE_COLLAPSED;

    /** from(view): the one behavior of that sheet view. */
    public static BottomSheetBehavior H(View view) {
        synchronized (BEHAVIORS) {
            BottomSheetBehavior behavior = BEHAVIORS.get(view);
            if (behavior == null) {
                behavior = new BottomSheetBehavior();
                BEHAVIORS.put(view, behavior);
            }
            return behavior;
        }
    }

    /** setState(state) */
    public void L(int state) {
        this.state = state;
    }

    /** setHideable(hideable) */
    public void J(boolean hideable) {
        this.hideable = hideable;
    }

    public int getState() {
        return state;
    }

    public boolean isHideable() {
        return hideable;
    }

    public boolean getSkipCollapsed() {
        return x;
    }
}
