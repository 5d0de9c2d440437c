// Stand-in for Android-SpinKit's SpinKitView (com.github.ybq.android.spinkit.SpinKitView).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** An indeterminate progress indicator (the platform spinner stands in for the kit's sprites). */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
