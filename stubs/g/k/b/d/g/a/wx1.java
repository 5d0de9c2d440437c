// Stand-in for an R8 static-merge holder (g.k.b.d.g.a.wx1): the app's image binding adapters C0/D0/E0/F0 and mp4parser MovieCreator.build (j).
package g.k.b.d.g.a;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The image adapters take a file name of an uploaded image and load https://media.example/uploads/NAME through
 * the Glide stand-in (g.e.a); a null or empty name clears the image. F0 also accepts a view that is not an
 * ImageView and sets the image as its background.
 */
public final class wx1 {

    private static final String UPLOADS = "https://media.example/uploads/";
    private static final Map<View, Object> BACKGROUNDS = new WeakHashMap<>();

    private wx1() {
    }

    /** Post image (detail / list variant). */
    public static void C0(ImageView view, String imageName) {
        load(view, imageName);
    }

    /** Post thumbnail / sound cover. */
    public static void D0(ImageView view, String imageName) {
        load(view, imageName);
    }

    /** Tile image; the flag changes nothing here. */
    public static void E0(ImageView view, String imageName, boolean flag) {
        load(view, imageName);
    }

    /** Profile / avatar image; into an ImageView, or as the background of any other view. */
    public static void F0(View view, String imageName) {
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
        g.e.a.b.d(view.getContext()).j().z(UPLOADS + imageName).w(new g.e.a.q.h.c<Drawable>() {
            @Override
            public void b(Drawable resource, g.e.a.q.i.b<? super Drawable> transition) {
                if (BACKGROUNDS.get(view) == request) {
                    view.setBackground(resource);
                }
            }

            @Override
            public void c(Drawable errorDrawable) {
                if (BACKGROUNDS.get(view) == request) {
                    view.setBackground(errorDrawable);
                }
            }

            @Override
            public void f(Drawable placeholder) {
            }
        });
    }

    /** mp4parser MovieCreator.build(path): a movie with a video track (0) and an audio track (1) of that file. */
    public static g.l.a.e.d_2 j(String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        g.l.a.e.d_2 movie = new g.l.a.e.d_2();
        movie.a(new g.l.a.e.g_2(file, "vide"));
        movie.a(new g.l.a.e.g_2(file, "soun"));
        return movie;
    }

    private static void load(ImageView view, String imageName) {
        if (view == null) {
            return;
        }
        g.e.a.b.d(view.getContext()).j().z(isEmpty(imageName) ? null : UPLOADS + imageName).y(view);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
