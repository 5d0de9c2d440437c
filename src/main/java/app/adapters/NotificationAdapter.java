/*
 * Binds notification rows and, on a tap, opens FetchUserActivity with the sender's id. Pages of
 * results are appended through addItems. The sender id is read from the bound data object when the
 * tap happens.
 */
package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.notification.Notification;
import com.alvetor.wowtok.view.search.FetchUserActivity;

import app.databinding2.NotificationItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification rows. A tap on a row opens the sender's page, except for the admin (sender "0").
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Notification.Data> items = new ArrayList<>();

    public static class NotificationHolder extends RecyclerView.ViewHolder {
        public NotificationItemBinding mBinding;

        public NotificationHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotificationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification, parent, false);
        return new NotificationHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationHolder mHolder = (NotificationHolder) holder;
        final Notification.Data data = items.get(position);
        mHolder.mBinding.setData(data);
        mHolder.mBinding.executePendingBindings();
        mHolder.mBinding.getRoot().setOnClickListener(view -> {
            // The literal "0" comes first in other checks, but here equals is called on the id, so
            // a null sender id throws NullPointerException when the row is tapped.
            if (data.getSenderUserId().equals("0")) return;
            Intent intent = new Intent(view.getContext(), FetchUserActivity.class);
            // This is the same "userid" extra key that VideoListAdapter uses to open a user's
            // page.
            intent.putExtra("userid", data.getSenderUserId());
            view.getContext().startActivity(intent);
        });
    }

    /**
     * Appends one item at a time, notifying each new index.
     */
    public void addItems(List<Notification.Data> data) {
        // For example, with 5 rows present, a page of 2 is notified at indexes 5 and 6.
        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i));
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
