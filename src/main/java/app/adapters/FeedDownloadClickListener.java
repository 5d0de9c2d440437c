/*
 * Handles the download button of one feed row: it first reports action 10 to the feed listener,
 * then raises the item's stored download count by one and shows the new value.
 */
package app.adapters;

import android.view.View;

import app.main.ApiClient;

public class FeedDownloadClickListener implements View.OnClickListener {
    public final int position;
    public final FeedAdapter.FeedViewHolder holder;

    public FeedDownloadClickListener(FeedAdapter.FeedViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.onItemAction(holder.adapter.items.get(position), position, 10, holder.binding);
        // The count is a decimal string, so "41" becomes "42"; a non-numeric value throws
        // NumberFormatException after the listener call.
        holder.adapter.items.get(position).setPostDownloadCount(String.valueOf(Integer.parseInt(holder.adapter.items.get(position).getPostDownloadCount()) + 1));
        holder.binding.downloadCountText.setText(ApiClient.formatCount(Long.parseLong(holder.adapter.items.get(position).getPostDownloadCount())));
    }
}
