/*
 * Shows a list of Departure records as RecyclerView rows, one bus_item view per record, and hands
 * a tapped record back to the caller. onCreateViewHolder inflates a row, and its holder looks up
 * the six text views once. onBindViewHolder then fills those views from the Departure at the given
 * position and installs a click listener. The list is kept by reference, so a caller that changes
 * it must also tell the adapter to refresh.
 */
package com.obveza.londonexpress.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveza.londonexpress.Model.Departures.Departure;
import com.obveza.londonexpress.R;

import java.util.ArrayList;

public class BusesAdapter extends RecyclerView.Adapter<BusesAdapter.BusesViewHolder> {

    private Context context;
    private ArrayList<Departure> busesArrayList;
    private OnBusesClickedItem onBusesClickedItem;

    public BusesAdapter(Context context, ArrayList<Departure> busesArrayList, OnBusesClickedItem onBusesClickedItem) {
        this.context = context;
        this.busesArrayList = busesArrayList;
        this.onBusesClickedItem = onBusesClickedItem;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list gives 0 rows and nothing is bound.
        return busesArrayList.isEmpty() ? 0 : busesArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BusesViewHolder holder, int position) {
        final Departure departure = busesArrayList.get(position);

        holder.timeTV.setText(departure.getdTime());
        holder.busNameTV.setText(departure.getbTitle());
        // Joins three fields with " - ": coach "X", title "Y" and AC value "Z" give "X - Y - Z".
        holder.busClassTypeTV
                .setText(String.format("%s - %s - %s", departure.getCoach(), departure.getFtTitle(), departure.getIsAC()));
        // %d needs getSeatAvail to yield an integer type, so 12 gives "12 seats"; String.format
        // throws on a non-integer value.
        holder.seatsTV.setText(String.format("%d seats", departure.getSeatAvail()));
        // The price follows a fixed character and a space, and %s accepts any type through its
        // string form.
        holder.priceTV.setText(String.format("\u09f3 %s", departure.getPrice()));
        holder.makerTV.setText(departure.getMaker());
        // A new listener is set on every bind, so a recycled row reports the Departure it now
        // shows, not the one it first held. With no callback, the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBusesClickedItem != null) {
                    onBusesClickedItem.onBusClicked(departure);
                }
            }
        });
    }

    @NonNull
    @Override
    public BusesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bus_item, parent, false);
        return new BusesViewHolder(view, context, busesArrayList);
    }

    static class BusesViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTV;
        private TextView busNameTV;
        private TextView busClassTypeTV;
        private TextView seatsTV;
        private TextView priceTV;
        private TextView makerTV;
        private Context context;
        private ArrayList<Departure> busesArrayList;

        public BusesViewHolder(View itemViews, Context c, ArrayList<Departure> dArrayList) {
            super(itemViews);
            context = c;
            busesArrayList = dArrayList;
            timeTV = itemViews.findViewById(R.id.timeTV);
            busNameTV = itemViews.findViewById(R.id.busNameTV);
            makerTV = itemViews.findViewById(R.id.makerTV);
            priceTV = itemViews.findViewById(R.id.priceTV);
            seatsTV = itemViews.findViewById(R.id.seatTV);
            busClassTypeTV = itemViews.findViewById(R.id.busClassTypeTV);
        }
    }

    /**
     * The host passes in this callback to receive the tapped Departure.
     */
    public interface OnBusesClickedItem {
        void onBusClicked(Departure departure);
    }

}
