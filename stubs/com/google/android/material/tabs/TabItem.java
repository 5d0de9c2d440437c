// Stand-in for Material TabItem (com.google.android.material.tabs.TabItem): declares a tab in XML.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/** Never shown itself: a TabLayout that receives it as an XML child turns it into a tab. */
public class TabItem extends View {

    final CharSequence text;
    final Drawable icon;

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence text = null;
        Drawable icon = null;
        if (attrs != null) {
            // Attribute ids in ascending order, as obtainStyledAttributes expects.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.icon, android.R.attr.text});
            icon = a.getDrawable(0);
            text = a.getText(1);
            a.recycle();
        }
        this.text = text;
        this.icon = icon;
    }
}
