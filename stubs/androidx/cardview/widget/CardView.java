// Stand-in for AndroidX CardView (androidx.cardview.widget.CardView): a FrameLayout on a rounded card.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn on a rounded card, clipped to its corners. The card's color and radius come
 * from app:cardBackgroundColor and app:cardCornerRadius when the layout gives them (white and 2dp
 * otherwise); an android:background in the layout is kept instead.
 */
public class CardView extends FrameLayout {

    private final GradientDrawable card = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int color = Color.WHITE;
        float radius = 2 * density;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("cardBackgroundColor".equals(name)) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    color = res != 0 ? context.getColor(res) : attrs.getAttributeIntValue(i, color);
                } else if ("cardCornerRadius".equals(name)) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    radius = res != 0 ? context.getResources().getDimension(res) : parseDimension(attrs.getAttributeValue(i), radius);
                }
            }
        }
        card.setColor(color);
        card.setCornerRadius(radius);
        if (getBackground() == null) {
            setBackground(card);
        }
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }

    public void setRadius(float radius) {
        card.setCornerRadius(radius);
        invalidateOutline();
    }

    /** Parses a literal dimension such as "8.0dip" or "4px". */
    private float parseDimension(String value, float fallback) {
        if (value == null) {
            return fallback;
        }
        String number = value.replaceAll("[^0-9.\\-]", "");
        String unit = value.replaceAll("[0-9.\\-]", "");
        try {
            float amount = Float.parseFloat(number);
            int type = unit.startsWith("px") ? TypedValue.COMPLEX_UNIT_PX
                    : unit.startsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
            return TypedValue.applyDimension(type, amount, getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
