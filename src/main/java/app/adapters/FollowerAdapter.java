/*
 * Binds follower rows through data binding and forwards each tap to itemClickListener. Pages of
 * results are appended with addFollowers, which grows items and notifies one insertion per
 * element, so RecyclerView adds only the new rows and leaves bound rows alone. Callers that edit
 * the public items list directly must send the matching notify call themselves.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.follower.Follower;

import app.databinding2.FollowerItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a followers / following list (item_follower); a tap hands the row to itemClickListener.
 */
public class FollowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Follower.Data> items = new ArrayList<>();
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(Follower.Data follower, int position);
    }

    public static class FollowerViewHolder extends RecyclerView.ViewHolder {
        public FollowerItemBinding mBinding;

        public FollowerViewHolder(FollowerItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here
        // would add the view to parent twice.
        FollowerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_follower, parent, false);
        return new FollowerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FollowerViewHolder mHolder = (FollowerViewHolder) holder;
        Follower.Data follower = items.get(position);
        mHolder.mBinding.setFollower(follower);
        // Applies the new follower right away, so a recycled row does not keep showing the
        // previous follower until the next frame.
        mHolder.mBinding.executePendingBindings();
        // The lambda captures follower and position as they are at this bind, and it keeps them
        // until the row is bound again.
        mHolder.mBinding.getRoot().setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(follower, position);
            }
        });
    }

    public void addFollowers(List<Follower.Data> followers) {
        // With 10 rows present, adding 3 notifies indexes 10, 11 and 12 in turn. An empty list
        // adds nothing and notifies nothing.
        for (int i = 0; i < followers.size(); i++) {
            items.add(followers.get(i));
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
