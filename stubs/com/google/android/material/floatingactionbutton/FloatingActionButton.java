// Stand-in for Material FloatingActionButton (com.google.android.material.floatingactionbutton).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** A round image button in the theme's accent color (unless the layout gives a background). */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background given in the layout is kept here, while the Material button does not
        // support a custom background.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
            int accent = a.getColor(0, 0xFFFF4081);
            a.recycle();
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(accent);
            setBackground(circle);
        }
        setElevation(6 * context.getResources().getDisplayMetrics().density);
    }
}
