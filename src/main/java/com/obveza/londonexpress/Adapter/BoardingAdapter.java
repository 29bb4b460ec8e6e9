package com.obveza.londonexpress.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveza.londonexpress.Model.Seats.Boarding;
import com.obveza.londonexpress.Model.Seats.Dropping;
import com.obveza.londonexpress.R;

import java.util.List;

/**
 * Lists the boarding point titles for source 1 and the dropping point titles otherwise. A tap
 * reports the row's point with the source; the other point is null.
 */
public class BoardingAdapter extends RecyclerView.Adapter<BoardingAdapter.BoardingViewHolder> {

    private List<Boarding> boardingList;
    private List<Dropping> droppingList;
    private int source;
    private onItemSelected listener;

    public BoardingAdapter(Context context, List<Boarding> boardingList, List<Dropping> droppingList, int source, onItemSelected listener) {
        this.boardingList = boardingList;
        this.droppingList = droppingList;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return source == 1 ? boardingList.size() : droppingList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BoardingViewHolder holder, int position) {
        final Boarding boarding = source == 1 ? boardingList.get(position) : null;
        final Dropping dropping = source == 1 ? null : droppingList.get(position);
        holder.titleTV.setText(source == 1 ? boarding.getCnTitle() : dropping.getCnTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(boarding, dropping, source);
            }
        });
    }

    @NonNull
    @Override
    public BoardingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item, parent, false);
        return new BoardingViewHolder(view);
    }

    static class BoardingViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTV;

        BoardingViewHolder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.cityNameTV);
        }
    }

    public interface onItemSelected {
        void onSelect(Boarding boarding, Dropping dropping, int source);
    }
}
