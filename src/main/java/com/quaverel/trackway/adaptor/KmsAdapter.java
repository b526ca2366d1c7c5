/*
 * Shows per-vehicle distance summaries as cards: yesterday's and today's values, the total as a
 * whole number, and the vehicle number. setFilter swaps in a copy of a new list and redraws.
 */
package com.quaverel.trackway.adaptor;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaverel.trackway.R;
import com.quaverel.trackway.pojo.vehiclelistpojo.KMSummryPojo;

import java.util.ArrayList;
import java.util.List;

public class KmsAdapter extends RecyclerView.Adapter<KmsAdapter.ManufacturerViewHolder> {
    private Context context;
    private List<KMSummryPojo> kmSummryPojos;
    public KmsAdapter(Context context, List<KMSummryPojo> kmSummryPojos) {
        this.context = context;
        this.kmSummryPojos = kmSummryPojos;
    }
    @Override
    public ManufacturerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ManufacturerViewHolder( LayoutInflater.from(context)
                .inflate(R.layout.adapter_kms, parent, false));
    }
    @Override
    public void onBindViewHolder(ManufacturerViewHolder holder, final int position) {
        // getItem is a plain lookup in the current list, so a position outside it throws from
        // List.get.
        holder.yesterday.setText(getItem(position).getYesterDay());
        holder.today.setText(getItem(position).getToDay());
        // The int cast drops any fraction, so a total of 123.9 is shown as 123; String.valueOf
        // keeps setText from reading the number as a resource id.
        holder.month.setText(String.valueOf((int)getItem(position).getTotal_value()));
        // A summary with no linked vehicle shows "N/A" in place of the number.
        if(getItem(position).getVehicleListPojo()!=null){
            holder.vehiclname.setText(getItem(position).getVehicleListPojo().getVehicleNo());
        }else{
            holder.vehiclname.setText("N/A");
        }
    }
    @Override
    public int getItemCount() {
        return kmSummryPojos.size();
    }
    private KMSummryPojo getItem(int position) {
        return kmSummryPojos.get(position);
    }
    public  void setFilter(List<KMSummryPojo> kmSummryPojos) {
        // Copying means later edits to the caller's list do not change the rows until setFilter
        // runs again.
        this.kmSummryPojos = new ArrayList<>();
        this.kmSummryPojos.addAll(kmSummryPojos);
        notifyDataSetChanged();
    }
    public   class ManufacturerViewHolder extends RecyclerView.ViewHolder {
        private CardView card;
        TextView yesterday, today,month,vehiclname;
        public ManufacturerViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.card);
            yesterday = view.findViewById(R.id.yesterday);
            today = view.findViewById(R.id.today);
            month=view.findViewById(R.id.month);
            vehiclname=view.findViewById(R.id.vehiclname);
        }
    }
}
