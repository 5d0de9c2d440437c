// Stand-in for Material BottomSheetBehavior: the sheet is always shown expanded, so the settings are
// accepted and nothing reads them.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {

    public static final int STATE_EXPANDED = 3;

    public static BottomSheetBehavior from(View view) {
        return new BottomSheetBehavior();
    }

    public void setState(int state) {
    }

    public void setHideable(boolean hideable) {
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
    }
}
