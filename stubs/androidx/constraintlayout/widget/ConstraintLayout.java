// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout.widget.ConstraintLayout).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Lays its children out as a FrameLayout does (layout_gravity and margins); constraints are not solved. */
public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
