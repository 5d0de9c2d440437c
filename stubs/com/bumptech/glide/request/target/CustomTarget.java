// Stand-in for Glide 4 CustomTarget.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget<T> {

    public abstract void onResourceReady(T resource, Transition<? super T> transition);

    public void onLoadFailed(Drawable errorDrawable) {
    }

    /**
     * This stub's loader never calls this, while Glide calls it when a request is cleared.
     */
    public abstract void onLoadCleared(Drawable placeholder);
}
