package app.main;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The bindings' image adapters. They take a file name of an uploaded image and load
 * https://media.example/uploads/NAME through Glide; a null or empty name clears the image.
 * loadProfileImage also accepts a view that is not an ImageView and sets the image as its background.
 */
public final class ImageBindingAdapters {

    private static final String UPLOADS = "https://media.example/uploads/";
    private static final Map<View, Object> BACKGROUNDS = new WeakHashMap<>();

    private ImageBindingAdapters() {
    }

    /** Post image (detail / list variant). */
    public static void loadPostImage(ImageView view, String imageName) {
        load(view, imageName);
    }

    /** Post thumbnail / sound cover. */
    public static void loadImage(ImageView view, String imageName) {
        load(view, imageName);
    }

    /** Tile image; the flag changes nothing here. */
    public static void loadTileImage(ImageView view, String imageName, boolean flag) {
        load(view, imageName);
    }

    /** Profile / avatar image; into an ImageView, or as the background of any other view. */
    public static void loadProfileImage(View view, String imageName) {
        if (view instanceof ImageView) {
            load((ImageView) view, imageName);
            return;
        }
        if (view == null) {
            return;
        }
        final Object request = new Object();
        BACKGROUNDS.put(view, request);
        if (isEmpty(imageName)) {
            view.setBackground(null);
            return;
        }
        Glide.with(view.getContext()).asDrawable().load(UPLOADS + imageName).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (BACKGROUNDS.get(view) == request) {
                    view.setBackground(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (BACKGROUNDS.get(view) == request) {
                    view.setBackground(errorDrawable);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private static void load(ImageView view, String imageName) {
        if (view == null) {
            return;
        }
        Glide.with(view.getContext()).asDrawable().load(isEmpty(imageName) ? null : UPLOADS + imageName).into(view);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
