/*
 * Shows one creator card for each video in items, binding the Video.Data to the card. The action
 * button opens the uploader's page through FetchUserActivity. Extending PrimaryListAdapter lets
 * the feed binding hold this adapter under that type.
 */
package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;
import com.alvetor.wowtok.view.search.FetchUserActivity;

import java.util.ArrayList;

import app.databinding2.VideoUserBindingBase;

/**
 * Horizontal trending list of the empty Following feed (item_famous_creator). The follow button
 * opens the creator's page.
 */
public class VideoListAdapter extends PrimaryListAdapter {

    public ArrayList<Video.Data> items = new ArrayList<>();

    public class CreatorViewHolder extends RecyclerView.ViewHolder {
        public VideoUserBindingBase binding;

        public CreatorViewHolder(View view) {
            super(view);
            // The generated binding for item_famous_creator is assigned as VideoUserBindingBase,
            // so that layout's binding class must be of that type.
            binding = DataBindingUtil.bind(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_famous_creator, parent, false);
        return new CreatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreatorViewHolder creatorHolder = (CreatorViewHolder) holder;
        Video.Data video = items.get(position);
        creatorHolder.binding.setVideoData(video);
        creatorHolder.binding.executePendingBindings();
        creatorHolder.binding.actionButton.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), FetchUserActivity.class);
            // Opens the page of the user who owns the video, not the page of the viewer.
            intent.putExtra("userid", video.getUserId());
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
