// Stand-in for Play services OnCompleteListener (also the obfuscated g.k.b.d.k.d_2).
package com.google.android.gms.tasks;

import g.k.b.d.k.d_2;
import g.k.b.d.k.i_2;

public interface OnCompleteListener<T> extends d_2<T> {
    void onComplete(Task<T> task);

    @Override
    default void a(i_2<T> task) {
        onComplete((Task<T>) task);
    }
}
