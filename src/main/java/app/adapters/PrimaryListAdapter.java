package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The name the feed page's binding (FollowListBinding) gives the trending list adapter; the class
 * is VideoListAdapter.
 */
public abstract class PrimaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
