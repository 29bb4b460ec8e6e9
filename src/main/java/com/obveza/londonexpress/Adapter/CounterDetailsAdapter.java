/*
 * Lists Counter records with name, mobile number and address, and each row carries a call icon and
 * a share icon. Taps on either icon go to one OnOptionClicked callback, with the row's Counter and
 * a code telling which icon fired, so the host decides what calling or sharing does. ButterKnife
 * binds the views in the holder constructor.
 */
package com.obveza.londonexpress.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveza.londonexpress.Model.CounterInfo.Counter;
import com.obveza.londonexpress.R;

import java.util.ArrayList;

public class CounterDetailsAdapter extends RecyclerView.Adapter<CounterDetailsAdapter.DetailsViewHolder> {

    private Context context;
    private ArrayList<Counter> counterArrayList;
    private OnOptionClicked onOptionClicked;

    public CounterDetailsAdapter(Context context, ArrayList<Counter> counterArrayList, OnOptionClicked onOptionClicked) {
        this.context = context;
        this.counterArrayList = counterArrayList;
        this.onOptionClicked = onOptionClicked;
    }

    @Override
    public int getItemCount() {
        return counterArrayList.isEmpty() ? 0 : counterArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {
        // getAdapterPosition matches position during a normal bind, and both icon listeners send
        // the Counter kept here.
        final Counter counter = counterArrayList.get(holder.getAdapterPosition());

        holder.counterNameTV.setText(counter.getCnTitle());
        holder.counterNumberTV.setText(counter.getCnMobile());
        holder.addressTV.setText(counter.getCnAddress());

        // Listeners are replaced on each bind so a recycled row sends its current Counter. The row
        // itself has no tap handler; only the two icons do.
        holder.callIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOptionClicked != null)
                    onOptionClicked.onClicked(counter, 1);
            }
        });
        holder.shareIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOptionClicked != null)
                    onOptionClicked.onClicked(counter, 2);
            }
        });
    }


    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.counter_details_item, parent, false);
        return new DetailsViewHolder(view);
    }

    static class DetailsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.counterNameTV)
        TextView counterNameTV;
        @BindView(R.id.counterNumberTV)
        TextView counterNumberTV;
        @BindView(R.id.counterAddressTV)
        TextView addressTV;
        @BindView(R.id.shareIV)
        ImageView shareIV;
        @BindView(R.id.callIV)
        ImageView callIV;

        public DetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * option is 1 for the call icon and 2 for the share icon.
     */
    public interface OnOptionClicked {
        void onClicked(Counter counter, int option);
    }

}
