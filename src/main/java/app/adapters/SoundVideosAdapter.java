/*
 * Lists the videos that use one sound. A tap opens PlayerActivity with the full list serialized by
 * Gson, the tapped position, type 4 and soundId. soundId is read at tap time, so the value it
 * holds then is the one the player receives. Callers fill videos and then notify the adapter.
 */
package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;
import com.alvetor.wowtok.view.video.PlayerActivity;

import app.databinding2.VideoBinding;

import java.util.ArrayList;

public class SoundVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Video.Data> videos = new ArrayList<>();
    /**
     * Forwarded only as the "sound_id" extra; binding the rows does not use it.
     */
    public String soundId;

    public class SoundVideoViewHolder extends RecyclerView.ViewHolder {

        public VideoBinding mBinding;

        public SoundVideoViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
            if (mBinding != null)
                mBinding.executePendingBindings();
        }

        public void openPlayer(int position, View view) {
            Intent mIntent = new Intent(mBinding.getRoot().getContext(), PlayerActivity.class);
            mIntent.putExtra("video_list", new Gson().toJson(videos));
            mIntent.putExtra("position", position);
            // Type 4 is fixed here, whereas the search adapter sends 2 or 3 and the profile
            // adapter sends mProfile.type.
            mIntent.putExtra("type", 4);
            mIntent.putExtra("sound_id", soundId);
            mBinding.getRoot().getContext().startActivity(mIntent);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sound_videos_list, parent, false);
        return new SoundVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SoundVideoViewHolder mHolder = (SoundVideoViewHolder) holder;

        mHolder.mBinding.setVideo(videos.get(position));
        // The position is captured at bind time and becomes the player's starting index.
        mHolder.mBinding.getRoot().setOnClickListener(view -> mHolder.openPlayer(position, view));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


}
