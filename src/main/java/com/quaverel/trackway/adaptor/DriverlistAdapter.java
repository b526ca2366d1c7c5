/*
 * Shows a list of drivers as cards giving each one's vehicle and phone number, with the card
 * colour cycling through four fixed colours by position. Tapping a card opens the phone dialer
 * with that driver's number, or shows a toast when there is none. setFilter swaps in a copy of a
 * new list and redraws every card.
 */
package com.quaverel.trackway.adaptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branotor.basicusage.utils.APPUtils;
import com.quaverel.trackway.R;
import com.quaverel.trackway.database.newdatabase.dbpojos.DriverPojo;

import java.util.ArrayList;
import java.util.List;

public class DriverlistAdapter extends RecyclerView.Adapter<DriverlistAdapter.ManufacturerViewHolder> {
    private Context context;
    /**
     * Replaced, not modified, by setFilter; positions passed to the binder index into it.
     */
    private List<DriverPojo> driverPojos;

    public DriverlistAdapter(Context context,List<DriverPojo> driverPojos) {
        this.context = context;
        this.driverPojos = driverPojos;

    }

    @NonNull
    @Override
    public ManufacturerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ManufacturerViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_driverlist, parent, false));    }

    @Override
    public void onBindViewHolder(@NonNull ManufacturerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.driver_vehicle_no.setText(driverPojos.get(position).getVehicles());

        // position is never negative, so i is 0 to 3 and exactly one branch below runs; position 6
        // gives 2 and the third colour.
        int i= position%4;

        if(i==0){
            holder.cardview.setBackgroundColor(Color.parseColor("#9aea80"));
        }else if(i==1){
            holder.cardview.setBackgroundColor(Color.parseColor("#ca8093"));
        }else if(i==2){
            holder.cardview.setBackgroundColor(Color.parseColor("#a1b16b"));
        }else if(i==3){
            holder.cardview.setBackgroundColor(Color.parseColor("#ab7ee6"));
        }

          // A null number shows the placeholder text; an empty string is shown as it is, which
          // leaves the field blank.
          if(driverPojos.get(position).getDriverNumber()!=null){
               holder.driver_Contact.setText(driverPojos.get(position).getDriverNumber());
          }else {
              holder.driver_Contact.setText(context.getString(R.string.number_not_available));
          }

          // The listener keeps the position it was bound with and looks the driver up again when
          // tapped.
          holder.cardview.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Both null and empty numbers fall to the toast, so the dialer never opens with
                  // a bare "tel:".
                  if(driverPojos.get(position).getDriverNumber()!=null && driverPojos.get(position).getDriverNumber().length()>0){
                      Intent dial = new Intent();
                      // ACTION_DIAL opens the dialer with the number filled in and does not place
                      // the call itself.
                      dial.setAction(Intent.ACTION_DIAL);
                      dial.setData(Uri.parse("tel:" + driverPojos.get(position).getDriverNumber()));
                      context.startActivity(dial);
                  }else{
                      APPUtils.ToastShow("Driver Phone Number Not Available");
                  }

              }
          });

    }

    public  void setFilter(List<DriverPojo> driverPojos) {
        // Copying into a new list means later changes to the caller's list do not alter what this
        // adapter shows until setFilter is called again.
        this.driverPojos = new ArrayList<>();
        this.driverPojos.addAll(driverPojos);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return driverPojos.size();
    }

    class ManufacturerViewHolder extends RecyclerView.ViewHolder {

        TextView driver_vehicle_no;
        TextView driver_name;
        TextView driver_Contact;
        private CardView cardview;



        ManufacturerViewHolder(@NonNull View view) {
            super(view);

            cardview = view.findViewById(R.id.cardview);
            driver_vehicle_no = view.findViewById(R.id.driver_vehicle_no);
            driver_name = view.findViewById(R.id.driver_name);
            driver_Contact = view.findViewById(R.id.driver_Contact);
        }
    }

}
