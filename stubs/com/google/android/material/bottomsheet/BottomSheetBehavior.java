// Stand-in for Material BottomSheetBehavior (real class name; obfuscated members H = from,
// L = setState, J = setHideable, field x = skipCollapsed): the sheet is always shown expanded, so the
// settings are accepted and nothing reads them.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {

    public static final int STATE_EXPANDED = 3;

    /** skipCollapsed */
    public boolean x;

    /** from(view) */
    public static BottomSheetBehavior H(View view) {
        return new BottomSheetBehavior();
    }

    /** setState(state) */
    public void L(int state) {
    }

    /** setHideable(hideable) */
    public void J(boolean hideable) {
    }
}
