/*
 * Stand-in for the payment gateway SDK's list of payment options (see README.md, stubs/).
 */
package com.syvino.library.payment.Adapter.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvino.library.payment.Listener.OnItemClickListener;
import com.syvino.library.payment.Util.JsonModel.BasicInformationModel;

import java.util.List;

/**
 * One row a payment option, in the gateway's order; a tap reports its position.
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.OptionViewHolder> {

    private List<BasicInformationModel.Desc> options;
    private OnItemClickListener onItemClickListener;

    public BankListAdapter(Context context, List<BasicInformationModel.Desc> options) {
        this.options = options;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionViewHolder holder, int position) {
        holder.nameTV.setText(options.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.getPosition(holder.getAdapterPosition());
            }
        });
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTV;

        OptionViewHolder(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(android.R.id.text1);
        }
    }
}
