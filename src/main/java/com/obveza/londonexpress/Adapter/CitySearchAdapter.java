/*
 * Lists District entries as city_item rows showing their titles and reports the tapped District
 * through OnCitySelectListener. The list starts as the one passed to the constructor. setFilter
 * later swaps in a fresh copy of a given list and redraws every row, so a search can narrow what
 * is shown without changing the caller's list.
 */
package com.obveza.londonexpress.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveza.londonexpress.Model.room.District;
import com.obveza.londonexpress.R;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.CitySearchViewHolder> {

    private Context context;
    private List<District> districtArrayList;
    private OnCitySelectListener onCitySelectListener;

    public CitySearchAdapter(Context context, List<District> districtArrayList, OnCitySelectListener onCitySelectListener) {
        this.context = context;
        this.districtArrayList = districtArrayList;
        this.onCitySelectListener = onCitySelectListener;
    }

    @Override
    public int getItemCount() {
        return districtArrayList.isEmpty() ? 0 : districtArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CitySearchViewHolder holder, int position) {

        final District district = districtArrayList.get(position);

        // A null entry leaves the row's text as the recycled view last had it, and a tap on that
        // row still passes null to the listener.
        if (district != null)
            holder.cityNameTV.setText(district.getDistTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCitySelectListener != null)
                    onCitySelectListener.onCitySelect(district);
            }
        });

    }

    @Override
    public CitySearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item, parent, false);
        return new CitySearchViewHolder(view, context, districtArrayList);
    }

    /**
     * Builds a new ArrayList holding listItem's elements, so later changes to listItem don't reach
     * the adapter. notifyDataSetChanged then rebinds all rows: a 40-item list filtered down to 3
     * shows 3 rows. A null listItem throws in addAll.
     */
    public void setFilter(List<District> listItem) {
        districtArrayList = new ArrayList<>();
        districtArrayList.clear();
        districtArrayList.addAll(listItem);
        notifyDataSetChanged();
    }

    static class CitySearchViewHolder extends RecyclerView.ViewHolder {
        private TextView cityNameTV;
        private Context context;
        private List<District> cityItemArrayList;

        /**
         * This form leaves cityNameTV null. onCreateViewHolder uses the three-argument form, which
         * finds the view.
         */
        public CitySearchViewHolder(View itemView) {
            super(itemView);
        }

        CitySearchViewHolder(View itemViews, Context c, List<District> cArrayList) {
            super(itemViews);
            context = c;
            cityItemArrayList = cArrayList;
            cityNameTV = itemViews.findViewById(R.id.cityNameTV);
        }
    }

    public interface OnCitySelectListener {
        void onCitySelect(District district);
    }
}
