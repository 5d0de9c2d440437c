/*
 * Lists users found by search, showing each user's follower and post counts on one line and
 * opening FetchUserActivity for the tapped user. The adapter reads items directly, so callers fill
 * it and notify the adapter.
 */
package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.user.SearchUser;
import com.alvetor.wowtok.view.search.FetchUserActivity;

import app.databinding2.SearchUserItemBinding;
import app.main.ApiClient;

import java.util.ArrayList;

public class SearchUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<SearchUser.User> items = new ArrayList<>();

    /**
     * Static because it uses no adapter state; the click lambda passes in the user to open.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public SearchUserItemBinding mBinding;

        public UserViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }

        public void openUserProfile(SearchUser.User user, View view) {
            Intent mIntent = new Intent(mBinding.getRoot().getContext(), FetchUserActivity.class);
            // Only the user id travels to the next screen, under the key "userid".
            mIntent.putExtra("userid", user.getUserId());
            mBinding.getRoot().getContext().startActivity(mIntent);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_user, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder mHolder = (UserViewHolder) holder;
        final SearchUser.User user = items.get(position);
        mHolder.mBinding.setUser(user);
        // Builds "<fans> Fans  <videos> Videos" with both counts passed through
        // ApiClient.formatCount. The counts are strings, and one that is not a decimal integer
        // makes Integer.valueOf throw NumberFormatException during bind.
        mHolder.mBinding.nameText.setText(
                ApiClient.formatCount(Integer.valueOf(user.getUserFollowerCount()))
                        .concat(" Fans  " + ApiClient.formatCount(Integer.valueOf(user.getUserPostCount())) + " Videos")
        );
        mHolder.mBinding.getRoot().setOnClickListener(v -> mHolder.openUserProfile(user, v));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


}
