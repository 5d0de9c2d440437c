// Stand-in for Glide 4 RequestBuilder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

/**
 * Loading: a String model is a URL; its bytes are fetched over HTTP (through backend.Hosts.map) on a background
 * thread, decoded with BitmapFactory and delivered on the main looper - into the ImageView (bitmap or
 * BitmapDrawable) or to the target's onResourceReady(resource, null). A failed fetch or decode, or a null/empty
 * model, shows the error drawable (else the placeholder, else nothing) in the ImageView, or calls the target's
 * onLoadFailed(errorDrawable).
 * A Drawable model is delivered as it is. Only the latest request made into an ImageView is delivered to it.
 */
public class RequestBuilder<T> {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    private Object model;
    private boolean isModelSet;

    private final Context context;
    private final Class<T> resourceClass;
    private Drawable placeholder;
    private int errorId;

    public RequestBuilder(Context context, Class<T> resourceClass) {
        this.context = context;
        this.resourceClass = resourceClass;
    }

    public RequestBuilder<T> load(String url) {
        model = url;
        isModelSet = true;
        return this;
    }

    /** The stand-in caches nothing, so the drawable is used as it is. */
    public RequestBuilder<T> load(Drawable drawable) {
        model = drawable;
        isModelSet = true;
        return this;
    }

    public RequestBuilder<T> apply(BaseRequestOptions options) {
        if (options.placeholder() != null) {
            placeholder = options.placeholder();
        }
        if (options.errorId() != 0) {
            errorId = options.errorId();
        }
        return this;
    }

    public CustomTarget<T> into(CustomTarget<T> target) {
        start(null, target);
        return target;
    }

    public void into(ImageView view) {
        start(view, null);
    }

    private void start(ImageView view, CustomTarget<T> target) {
        final Object request = new Object();
        final Object model = isModelSet ? this.model : null;
        final Handler main = new Handler(Looper.getMainLooper());
        if (view != null) {
            synchronized (CURRENT) {
                CURRENT.put(view, request);
            }
        }
        if (model instanceof Drawable) {
            onMain(main, () -> deliver(view, target, request, null, (Drawable) model));
            return;
        }
        if (!(model instanceof String) || ((String) model).isEmpty()) {
            onMain(main, () -> fail(view, target, request));
            return;
        }
        if (view != null) {
            onMain(main, () -> {
                if (isCurrent(view, request)) {
                    view.setImageDrawable(placeholder);
                }
            });
        }
        final String url = backend.Hosts.map((String) model);
        // Every request is fetched over the network again; unlike Glide, nothing is kept in a
        // memory or disk cache.
        LOADER.execute(() -> {
            Bitmap bitmap = fetch(url);
            main.post(() -> {
                if (bitmap == null) {
                    fail(view, target, request);
                } else {
                    deliver(view, target, request, bitmap, null);
                }
            });
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(ImageView view, CustomTarget<T> target, Object request, Bitmap bitmap, Drawable drawable) {
        if (view != null && !isCurrent(view, request)) {
            return;
        }
        Object resource;
        if (resourceClass == Bitmap.class) {
            if (bitmap == null && drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
            if (bitmap == null) {
                fail(view, target, request);
                return;
            }
            resource = bitmap;
        } else {
            resource = drawable != null ? drawable : new BitmapDrawable(context.getResources(), bitmap);
        }
        if (view != null) {
            if (resource instanceof Bitmap) {
                view.setImageBitmap((Bitmap) resource);
            } else {
                view.setImageDrawable((Drawable) resource);
            }
        }
        if (target != null) {
            // The transition is always null here, where Glide passes a Transition object.
            target.onResourceReady((T) resource, null);
        }
    }

    private void fail(ImageView view, CustomTarget<T> target, Object request) {
        if (view != null && !isCurrent(view, request)) {
            return;
        }
        Drawable error = errorId != 0 ? context.getDrawable(errorId) : null;
        if (view != null) {
            view.setImageDrawable(error != null ? error : placeholder);
        }
        if (target != null) {
            target.onLoadFailed(error);
        }
    }

    private static boolean isCurrent(ImageView view, Object request) {
        synchronized (CURRENT) {
            return CURRENT.get(view) == request;
        }
    }

    private static void onMain(Handler main, Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            main.post(action);
        }
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
            }
            byte[] data = bytes.toByteArray();
            // The image is decoded at full size, while Glide would downsample it to the target's
            // size.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
