// Stand-in for Glide 4 Transition; the stand-in passes none (null).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
