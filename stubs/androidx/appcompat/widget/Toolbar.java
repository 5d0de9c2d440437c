// Stand-in for AppCompat Toolbar (androidx.appcompat.widget.Toolbar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A bar that lays out the views the layout puts in it, as a FrameLayout does. */
public class Toolbar extends FrameLayout {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
