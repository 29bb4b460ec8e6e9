/*
 * Shows Counter records as counter_list_item rows labelled with their district and returns the
 * tapped Counter through DistrictClicked. Each row's holder gets its districtTV from
 * ButterKnife.bind, which fills the @BindView field from the row view.
 */
package com.obveza.londonexpress.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveza.londonexpress.Model.CounterInfo.Counter;
import com.obveza.londonexpress.R;

import java.util.ArrayList;

public class CounterAdapter extends RecyclerView.Adapter<CounterAdapter.CounterViewHolder> {

    private Context context;
    private ArrayList<Counter> counterArrayList;
    private DistrictClicked districtClicked;

    public CounterAdapter(Context context, ArrayList<Counter> counterArrayList, DistrictClicked districtClicked) {
        this.context = context;
        this.counterArrayList = counterArrayList;
        this.districtClicked = districtClicked;
    }

    @Override
    public int getItemCount() {
        return counterArrayList.isEmpty() ? 0 : counterArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CounterViewHolder holder, int position) {
        // getAdapterPosition equals position during a normal bind. The listener keeps this
        // Counter, so a tap reports the record the row was last bound to.
        final Counter counter = counterArrayList.get(holder.getAdapterPosition());
        holder.districtTV.setText(counter.getDistrict());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (districtClicked != null)
                    districtClicked.onDistrictClicked(counter);
            }
        });

    }

    @NonNull
    @Override
    public CounterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.counter_list_item, parent, false);
        return new CounterViewHolder(view);
    }

    /**
     * ButterKnife.bind needs districtTV to be non-private and the layout to hold a TextView with
     * id districtTV, or creating the holder fails.
     */
    static class CounterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.districtTV)
        TextView districtTV;

        public CounterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped Counter. With a null callback, taps do nothing.
     */
    public interface DistrictClicked {
        void onDistrictClicked(Counter counter);
    }

}
