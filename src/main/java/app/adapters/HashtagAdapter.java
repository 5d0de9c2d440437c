/*
 * Shows the thumbnails of one hashtag's videos, which are copied into items when the adapter is
 * built. SearchAdapter builds one of these for each explore row. On a tap, the whole list is
 * serialized with Gson and passed to PlayerActivity with the tapped index. The player therefore
 * starts at that video and has the rest of the hashtag's videos with it.
 */
package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;
import com.alvetor.wowtok.view.video.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.HashtagVideoBinding;

/**
 * The videos of one explore hashtag as thumbnails; a tap opens the player on that hashtag's
 * videos (type 2 with "hash_tag").
 */
public class HashtagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Video.Data> items = new ArrayList<>();
    public String hashTag;

    public HashtagAdapter(List<Video.Data> videos, String hashTag) {
        // Copies the references into the adapter's own list, so adding to or removing from the
        // caller's list later does not change this adapter. A null list throws
        // NullPointerException.
        items.addAll(videos);
        this.hashTag = hashTag;
    }

    public static class ThumbnailHolder extends RecyclerView.ViewHolder {
        public HashtagVideoBinding mBinding;

        public ThumbnailHolder(HashtagVideoBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HashtagVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_hashtag_video, parent, false);
        return new ThumbnailHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ThumbnailHolder mHolder = (ThumbnailHolder) holder;
        mHolder.mBinding.setData(items.get(position));
        mHolder.mBinding.executePendingBindings();
        mHolder.mBinding.getRoot().setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), PlayerActivity.class);
            // The list is serialized at tap time, so it matches items as they are then. For
            // example, a tap on index 3 of 8 sends all 8 videos with position 3.
            intent.putExtra("video_list", new Gson().toJson(items));
            intent.putExtra("position", position);
            intent.putExtra("type", 2);
            intent.putExtra("hash_tag", hashTag);
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
