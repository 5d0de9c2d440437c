/*
 * Gives each explore entry one row. The row's nested thumbnail list is a new HashtagAdapter built
 * from that entry's videos and hashtag name. It is handed to the binding as its viewModel
 * variable, and the layout decides where it is attached. Callers fill items and must send the
 * notify calls themselves.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.Explore;

import app.databinding2.BaseExploreBinding;

import java.util.ArrayList;

/**
 * Explore list: one row per hashtag with a horizontal list of its videos.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Explore.Data> items = new ArrayList<>();

    public static class HashtagRowHolder extends RecyclerView.ViewHolder {
        public BaseExploreBinding mBinding;

        public HashtagRowHolder(BaseExploreBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseExploreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_hash_list, parent, false);
        return new HashtagRowHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HashtagRowHolder mHolder = (HashtagRowHolder) holder;
        final Explore.Data data = items.get(position);
        mHolder.mBinding.setData(data);
        // A new adapter is created on every bind, so a recycled row never keeps the previous
        // hashtag's videos. The cost is one allocation per bind.
        mHolder.mBinding.setViewModel(new HashtagAdapter(data.getHashTagVideos(), data.getHashTagName()));
        mHolder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
