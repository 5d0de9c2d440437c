/*
 * Loads a Drawable into an ImageView through Glide with centre crop and high priority, showing an
 * animated circular spinner while loading and a transparent colour on error. The spinner is built
 * and started once in the constructor and shared by every loadImage call.
 */
package app.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alvetor.wowtok.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public class SpinnerImageLoader {
    public Context context;
    public CircularProgressDrawable spinnerDrawable;

    public SpinnerImageLoader(Context context) {
        this.context = context;

        // Setup spinner drawable
        spinnerDrawable = new CircularProgressDrawable(context);
        spinnerDrawable.setStrokeWidth(5);
        spinnerDrawable.setCenterRadius(20);

        int[] colors = {
                getColor(R.color.napier_green),
                getColor(R.color.india_red),
                getColor(R.color.kellygreen),
                getColor(R.color.tufs_blue),
                getColor(R.color.tiffanyblue),
                getColor(R.color.Sanddtorm),
                getColor(R.color.salmonpink_1)
        };

        spinnerDrawable.setColorSchemeColors(colors);
        // Started once here, so it animates whenever Glide shows it as a placeholder.
        spinnerDrawable.start();
    }

    public void loadImage(Drawable drawable, ImageView imageView) {
        // With no context or view, nothing is loaded and the view keeps its content.
        if (context == null || imageView == null) return;

        RequestBuilder request = Glide.with(context).asDrawable();
        // the drawable becomes the request's model
        request.load(drawable)
                .apply(((RequestOptions) new RequestOptions()
                        .centerCrop()
                        .placeholder(spinnerDrawable)
                        .error(R.color.transparent))
                        .priority(Priority.HIGH))
                .into(imageView);
    }

    /**
     * Resolves a colour resource against the stored context; the constructor calls it, so the
     * context must be non-null when constructing.
     */
    public final int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
