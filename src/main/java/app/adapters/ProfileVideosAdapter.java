/*
 * Lists a profile's video thumbnails. Tapping one opens PlayerActivity with the whole list and the
 * tapped position. On the viewer's own profile, in the first tab, a long press is handed to
 * listener instead. mProfile supplies the owner id and tab type that are forwarded to the player
 * and that decide whether the long press is offered. addVideos appends pages with one insert
 * notification per item.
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

import app.databinding2.VideoThumbBinding;
import app.main.ApiClient;
import app.viewmodel.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail grid for a profile. mProfile must be set before binding, because every bind reads its
 * profileUserId and type.
 */
public class ProfileVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Video.Data> videos = new ArrayList<>();
    public UserProfile mProfile;
    /**
     * Called only on a long press, and only where onBindViewHolder installs that handler; it must
     * be set before such a press.
     */
    public VideoClickListener listener;

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public VideoThumbBinding mBinding;

        public VideoViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
            if (mBinding != null)
                mBinding.executePendingBindings();
        }

        public void openPlayer(int position, View view) {
            Intent mIntent = new Intent(mBinding.getRoot().getContext(), PlayerActivity.class);
            // The entire list, not just the tapped video, is serialized to JSON with Gson, so the
            // player receives every thumbnail together with the starting position.
            mIntent.putExtra("video_list", new Gson().toJson(videos));
            mIntent.putExtra("position", position);
            mIntent.putExtra("type", mProfile.type);
            mIntent.putExtra("user_id", mProfile.profileUserId);
            mBinding.getRoot().getContext().startActivity(mIntent);
        }

        public boolean onItemLongClick(final int pos, View view) {
            listener.onVideoLongClick(videos.get(pos), pos, mBinding);
            // Returning true consumes the long press, so the click listener does not also open the
            // player.
            return true;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vid_profile_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoViewHolder mHolder = (VideoViewHolder) holder;
        mHolder.mBinding.setVideoData(videos.get(position));
        // long press is only offered on the own profile's first tab
        if (mProfile.profileUserId.equals(ApiClient.deviceId) && mProfile.type == 0)
            mHolder.mBinding.getRoot().setOnLongClickListener(view -> mHolder.onItemLongClick(position, view));
        mHolder.mBinding.getRoot().setOnClickListener(view -> mHolder.openPlayer(position, view));
    }

    public void addVideos(List<Video.Data> user) {
        for (int i = 0; i < user.size(); i++) {
            videos.add(user.get(i));
            // Each item is notified at its own new index: with 10 videos and 3 added, inserts are
            // reported at 10, 11 and 12.
            notifyItemInserted(videos.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface VideoClickListener {
        void onVideoLongClick(Video.Data data, int pos, VideoThumbBinding mBinding);
    }

}
