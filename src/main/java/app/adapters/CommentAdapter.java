package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.comment.Comment;

import app.databinding2.CommentBinding;
import app.main.ApiClient;

import java.util.ArrayList;

/**
 * Comment rows of the comment sheet. Taps go to clickListener with action 1 (delete, offered only on
 * the logged-in user's own comments) or 2 (open the commenter's page).
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Comment.Data> items = new ArrayList<>();
    public CommentClickListener clickListener;

    public interface CommentClickListener {
        void onCommentClick(Comment.Data data, int position, int action);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentBinding binding;

        public CommentViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        /**
         * Reads clickListener at tap time, so it may be set after the rows are bound.
         */
        public void onAction(Comment.Data data, int position, int action) {
            if (clickListener != null) {
                clickListener.onCommentClick(data, position, action);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder mHolder = (CommentViewHolder) holder;
        final Comment.Data data = items.get(position);
        mHolder.binding.setData(data);
        mHolder.binding.executePendingBindings();
        // ApiClient.deviceId holds the logged-in user's id; logged out, no row offers delete.
        boolean own = data.getUserId().equals(ApiClient.deviceId);
        mHolder.binding.mDeleteButton.setVisibility(own ? View.VISIBLE : View.GONE);
        mHolder.binding.mDeleteButton.setOnClickListener(v -> mHolder.onAction(data, position, 1));
        mHolder.binding.mAvatarImage.setOnClickListener(v -> mHolder.onAction(data, position, 2));
        mHolder.binding.mUserInfoLayout.setOnClickListener(v -> mHolder.onAction(data, position, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
