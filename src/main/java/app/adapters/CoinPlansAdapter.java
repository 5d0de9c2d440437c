/*
 * Shows each coin plan in plans as a data-bound row and reports a tap on the row's buy button to
 * listener with that plan and its position. The adapter only reads plans, so callers fill or
 * replace it and then notify the adapter themselves.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.wallet.CoinPlan;

import app.databinding2.CoinPlanItemBindingBase;

import java.util.ArrayList;

public class CoinPlansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<CoinPlan.Data> plans = new ArrayList<>();
    public CoinPlanClickListener listener;

    public class CoinPlanViewHolder extends RecyclerView.ViewHolder {

        public CoinPlanItemBindingBase binding;

        public CoinPlanViewHolder(View view) {
            super(view);
            // Binds to the row view that onCreateViewHolder just inflated; the holder keeps this
            // binding both to set the plan and to reach buyButton.
            binding = DataBindingUtil.bind(view);
        }

        public void onPlanSelected(CoinPlan.Data data, int position, View view) {
            listener.onPlanClick(data, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_plans, parent, false);
        return new CoinPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoinPlanViewHolder mHolder = (CoinPlanViewHolder) holder;
        final CoinPlan.Data data = plans.get(position);
        mHolder.binding.setCoinPlan(data);
        // The plan and position are captured when the row is bound, but listener is read only at
        // tap time, so it must be set before any tap or the call throws NullPointerException.
        mHolder.binding.buyButton.setOnClickListener(v -> mHolder.onPlanSelected(data, position, v));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public interface CoinPlanClickListener {
        void onPlanClick(CoinPlan.Data coinPlan, int position);
    }

}
