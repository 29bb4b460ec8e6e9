/*
 * Shows a seat map as a grid of seat_item_layout cells, one per Seat, coloured as available or
 * booked. A tap on a usable seat goes to OnSeatSelectedItem along with its holder and position.
 * The selection lives in the static Constants.seatArrayList: the three-argument constructor
 * empties it, and isAdded looks a seat up in it by dsID. addSeat paints a holder in the colours it
 * is given.
 */
package com.obveza.londonexpress.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveza.londonexpress.Model.Seats.Seat;
import com.obveza.londonexpress.R;
import com.obveza.londonexpress.Utils.Constants;

import java.util.ArrayList;

public class SeatAdapter extends BaseAdapter<SeatAdapter.SeatViewHolder> {


    private ArrayList<Seat> seatArrayList;
    /**
     * addSeat resolves colour resources through this Activity, and only the three-argument
     * constructor sets it.
     */
    private Activity activity;
    private OnSeatSelectedItem onSeatSelectedItem;


    public SeatAdapter(ArrayList<Seat> seatArrayList) {
        this.seatArrayList = seatArrayList;
    }

    public SeatAdapter(ArrayList<Seat> seatArrayList, Activity activity, OnSeatSelectedItem onSeatSelectedItem) {
        this.seatArrayList = seatArrayList;
        this.activity = activity;
        this.onSeatSelectedItem = onSeatSelectedItem;
        // Clearing the shared list makes a new adapter start with no seats selected, and it also
        // wipes anything another screen stored there.
        Constants.seatArrayList.clear();
    }

    /**
     * Scans the shared list in order, comparing dsID with equals, and stops at the first match. An
     * empty list gives false. With dsIDs A and B stored, seat B returns true after two checks.
     */
    public static boolean isAdded(Seat seat) {
        boolean added = false;
        for (int index = 0; index < Constants.seatArrayList.size(); index++) {
            if (Constants.seatArrayList.get(index).getDsID().equals(seat.getDsID())) {
                added = true;
                break;
            }
        }
        return added;
    }

    /**
     * color and textColor are colour resource ids, not colour values. On API 23 and above they are
     * resolved with Context.getColor, and below that with ContextCompat.
     */
    public void addSeat(@NonNull SeatViewHolder viewHolder, int color, int textColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHolder.itemLL.setBackgroundColor(activity.getColor(color));
            viewHolder.itemTV.setTextColor(activity.getColor(textColor));
        } else {
            viewHolder.itemLL.setBackgroundColor(ContextCompat.getColor(activity, color));
            viewHolder.itemTV.setTextColor(ContextCompat.getColor(activity, textColor));
        }
    }

    @Override
    public int getItemCount() {
        return seatArrayList.isEmpty() ? 0 : seatArrayList.size();
    }

    /**
     * Delegates to the default, so every cell shares one view type and one holder layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull SeatViewHolder holder, int position) {

        final Seat seat = seatArrayList.get(position);

        // A blank name marks an empty cell. INVISIBLE keeps the cell's space in the grid, and the
        // other branch sets VISIBLE again because holders are reused.
        if (seat.getSeatName().equals("")) {
            holder.itemLL.setVisibility(View.INVISIBLE);
        } else {
            holder.itemLL.setVisibility(View.VISIBLE);
            holder.itemTV.setText(seat.getSeatName());
            int color;
            int textColor;
            // Only a forSale of exactly 1 picks the available colours; any other value, including
            // 0, picks the booked ones.
            if (seat.getForSale() == 1) {
                color = R.color.avail_back;
                textColor = R.color.avail_text;
            } else {
                color = R.color.booked_back;
                textColor = R.color.booked_text;
            }
            addSeat(holder, color, textColor);
        }

        // A tap passes for any non-blank seat whose forSale is not 0. The colour test above needs
        // exactly 1, so a value of 2 draws as booked but still reaches the listener. The position
        // is fixed at bind time and goes stale if items move without a rebind.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!seat.getSeatName().equals("") && seat.getForSale() != 0)
                    if (onSeatSelectedItem != null)
                        onSeatSelectedItem.onSelected(holder, seat, position);

            }
        });

    }

    @NonNull
    @Override
    public SeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seat_item_layout, parent, false);
        return new SeatViewHolder(view);
    }

    public static class SeatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemTV)
        TextView itemTV;

        @BindView(R.id.itemLL)
        LinearLayout itemLL;

        public SeatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSeatSelectedItem {
        void onSelected(SeatViewHolder viewHolder, Seat seat, int position);
    }


}
