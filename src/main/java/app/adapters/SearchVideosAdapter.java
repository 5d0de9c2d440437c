/*
 * Shows video search results and opens PlayerActivity on a tap, passing the whole result list and
 * the tapped position. isHashtagSearch and query decide which search the player is told the list
 * came from: type 2 with the hashtag, or type 3 with the keyword. Both fields are read when the
 * row is tapped, not when it is bound.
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

import app.databinding2.VideoItemBindingBase;
import app.main.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class SearchVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Video.Data> videos = new ArrayList<>();
    /**
     * Chooses between the hashtag extras and the keyword extras in openPlayer; it is false by
     * default, so results count as a keyword search unless it is set.
     */
    public boolean isHashtagSearch = false;
    /**
     * The search text, sent as either "hash_tag" or "keyword" depending on isHashtagSearch.
     */
    public String query = "";

    public class SearchVideoViewHolder extends RecyclerView.ViewHolder {

        public VideoItemBindingBase mBinding;

        public SearchVideoViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
            if (mBinding != null)
                mBinding.executePendingBindings();
        }

        public void openPlayer(int position, View view) {
            Intent mIntent = new Intent(mBinding.getRoot().getContext(), PlayerActivity.class);
            mIntent.putExtra("video_list", new Gson().toJson(videos));
            mIntent.putExtra("position", position);
            if (isHashtagSearch) {
                mIntent.putExtra("type", 2);
                mIntent.putExtra("hash_tag", query);
            } else {
                mIntent.putExtra("type", 3);
                mIntent.putExtra("keyword", query);
            }
            mBinding.getRoot().getContext().startActivity(mIntent);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_videos, parent, false);
        return new SearchVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SearchVideoViewHolder mHolder = (SearchVideoViewHolder) holder;

        mHolder.mBinding.setVideoData(videos.get(position));

        // The like count is a string; Integer.parseInt throws NumberFormatException if it is not a
        // decimal integer, which fails the bind.
        mHolder.mBinding.likeCountText.setText(ApiClient.formatCount(Integer.parseInt(videos.get(position).getPostLikesCount())));
        mHolder.mBinding.getRoot().setOnClickListener(view -> mHolder.openPlayer(position, view));
    }

    public void addVideos(List<Video.Data> user) {
        for (int i = 0; i < user.size(); i++) {
            videos.add(user.get(i));
            // Each result is notified at its own index: with 20 results and 10 more added, inserts
            // are reported at indexes 20 through 29.
            notifyItemInserted(videos.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


}
