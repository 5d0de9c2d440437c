/*
 * Forwards a view click to the callback together with the position fixed at construction, so one
 * shared callback can serve many rows and still tell them apart.
 */
package app.listeners;

import android.view.View;

// Универсальный click listener с индексом
public final class IndexedClickListener implements View.OnClickListener {
    public final IndexedClickCallback callback;
    public final int position;

    public interface IndexedClickCallback {
        void onItemClick(int position, View view);
    }

    public IndexedClickListener(IndexedClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
