// Stand-in for AndroidX CardView (androidx.cardview.widget.CardView): a FrameLayout on a rounded card.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout clipped to the outline of its card, which is the android:background every layout
 * gives it (app:cardBackgroundColor and app:cardCornerRadius are not used by the layouts).
 */
public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
