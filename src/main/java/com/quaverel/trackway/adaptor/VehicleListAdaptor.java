/*
 * Shows the live vehicle list: each card gives the vehicle number, last GPS time, speed, a
 * looked-up location and a status coloured by how the vehicle is moving. Binding parses the row's
 * latitude and longitude and asks GPSTracker for an address on the spot. Tapping a card writes the
 * vehicle's number, position, terminal id, speed and shown time into SessionManager and the static
 * VehicleList.vehiclenumber, then opens a bottom sheet for that vehicle through Utils. setFilter
 * swaps in a copy of a new list and redraws.
 */
package com.quaverel.trackway.adaptor;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaverel.trackway.R;
import com.quaverel.trackway.VehicleList;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;
import com.quaverel.trackway.other.Utils;
import com.quaverel.trackway.others.GPSTracker;

import java.util.ArrayList;
import java.util.List;

public class VehicleListAdaptor extends RecyclerView.Adapter<VehicleListAdaptor.ManufacturerViewHolder> {

    private Context context;
    /**
     * Replaced on every bind, so a tap writes through whichever instance the most recent bind
     * created.
     */
    SessionManager session;

    List<VehicleListPojo> vehicleListPojos;
    GPSTracker tracker;
    public VehicleListAdaptor(Context context,List<VehicleListPojo> vehicleListPojos) {
        this.context = context;
        this.vehicleListPojos = vehicleListPojos;

    }

    @Override
    public ManufacturerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ManufacturerViewHolder( LayoutInflater.from(context)
                .inflate(R.layout.adapter_vehicle_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ManufacturerViewHolder holder, final int position) {


        // Both helpers are built anew for each row that is bound.
        tracker=new GPSTracker(context);
        session=new SessionManager(context);
         final String strvehicles=vehicleListPojos.get(position).getVehicleNo();
         // Captured at bind time for the tap handler, unlike the values it re-reads from the list
         // when tapped.
         final String strimeinumber=vehicleListPojos.get(position).getTerminalID();
         final String latitude=vehicleListPojos.get(position).getLatitude();
         final String longitude=vehicleListPojos.get(position).getLongitude();
         final String speed=vehicleListPojos.get(position).getSpeed();
         final String gpstime=vehicleListPojos.get(position).getGPSDateTime();

        Log.e("Vehicles","--->"+strvehicles);
        Log.e("GIMEI","--->"+strimeinumber);
        Log.e("Time","--->"+gpstime);

        Log.e("LATITUDE","--->"+latitude);
        Log.e("LOngitude","--->"+longitude);
        Log.e("Speed","--->"+speed);
        Log.e("Time","--->"+gpstime);

        // Drop the fractional seconds from the GPS timestamp
       // For example, "12:30:45.123" becomes "12:30:45". A time without a dot is kept whole.
       String fdate =  gpstime.split("\\.")[0];

        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null, so each row needs a numeric latitude and longitude.
        Double latt=Double.parseDouble(latitude);
        Double longi=Double.parseDouble(longitude);

        // The lookup runs inside the bind call, and its result is shown as the location text.
        String locations=tracker.getStartAddress(latt,longi);


        holder.tv_VehicleNumber.setText(strvehicles);
        holder.datetime.setText(fdate);
        holder.speed.setText("Speed : "+speed);
        holder.tv_VehicleLocation.setText(locations);





        // Only the values 0, 1 and 2 set the status; any other value leaves text and colours as
        // they were, which on a recycled card are those of the row it showed before.
        if (vehicleListPojos.get(position).getVehicleMoving() == 0) {

            holder.tv_Idle_Time.setText("Idle");
            holder.tv_Idle_Time.setTextColor(context.getResources().getColor(R.color.Red));
            holder.card_color.setCardBackgroundColor(context.getResources().getColor(R.color.Red));
        }


        if (vehicleListPojos.get(position).getVehicleMoving() == 1) {

            holder.tv_Idle_Time.setText("Moving");
            holder.tv_Idle_Time.setTextColor(context.getResources().getColor(R.color.green));
            holder.card_color.setCardBackgroundColor(context.getResources().getColor(R.color.green));


        }


        if (vehicleListPojos.get(position).getVehicleMoving() == 2) {
            holder.tv_Idle_Time.setText("Not Reachable");
            holder.tv_Idle_Time.setTextColor(context.getResources().getColor(R.color.orange));
            holder.card_color.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
        }

        holder.cv_VehiclesList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A static field, so the chosen vehicle number is visible outside this adapter.
                VehicleList.vehiclenumber=strvehicles;

                String Str_VehicleNo = vehicleListPojos.get(position).getVehicleNo();
                String latitude=vehicleListPojos.get(position).getLatitude();
                String longitude=vehicleListPojos.get(position).getLongitude();
                String speed=vehicleListPojos.get(position).getSpeed();
                // Taken from the shown text, so the session gets the time without fractional
                // seconds.
                String datetime=holder.datetime.getText().toString().trim();

                session.setLatitude(latitude);
                session.setLongitude(longitude);
                session.setVehicleNo(Str_VehicleNo);
                session.setGMEINo(strimeinumber);
                session.setSpeed(speed);
                session.setDatetrack(datetime);


                Utils utils=new Utils(context);
               // The sheet gets the whole vehicle object, not just the values saved to the
               // session.
               utils.openBottomSheet(vehicleListPojos.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        return vehicleListPojos.size();
    }



    public  void setFilter(List<VehicleListPojo> vehicleListPojos) {
        // Copying means later edits to the caller's list do not change the cards until setFilter
        // runs again.
        this.vehicleListPojos = new ArrayList<>();
        this.vehicleListPojos.addAll(vehicleListPojos);
        notifyDataSetChanged();
    }

    public class ManufacturerViewHolder extends RecyclerView.ViewHolder {

        TextView tv_VehicleNumber;
        TextView datetime;
        TextView tv_VehicleLocation;
        TextView tv_Idle_Time;
        TextView speed;
        private CardView cv_VehiclesList;
        private CardView card_color;
        private ImageView iv_sound;

        public ManufacturerViewHolder(View view) {
            super(view);
            cv_VehiclesList = view.findViewById(R.id.cv_VehiclesList);
            card_color = view.findViewById(R.id.card_color);
            iv_sound = view.findViewById(R.id.iv_sound);
            tv_VehicleNumber = view.findViewById(R.id.tv_VehicleNumber);
            datetime = view.findViewById(R.id.datetime);
            tv_VehicleLocation = view.findViewById(R.id.tv_VehicleLocation);
            tv_Idle_Time = view.findViewById(R.id.tv_Idle_Time);
            speed = view.findViewById(R.id.speed);

        }
    }




}
