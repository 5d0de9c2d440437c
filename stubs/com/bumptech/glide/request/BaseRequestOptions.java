// Stand-in for Glide 4 BaseRequestOptions.
// Only the placeholder and the error drawable change what the stand-in loader shows.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

public abstract class BaseRequestOptions {

    private Drawable placeholder;
    private int errorId;

    public BaseRequestOptions centerCrop() {
        return this;
    }

    public BaseRequestOptions placeholder(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public BaseRequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public BaseRequestOptions priority(Priority value) {
        return this;
    }

    /** The placeholder drawable, or null. */
    public Drawable placeholder() {
        return placeholder;
    }

    /** The error drawable resource id, or 0. */
    public int errorId() {
        return errorId;
    }
}
