/*
 * Loads a JSON array of reports from the storage file "jsonview.json", sorts it by start time and
 * shows it as a vertical list beside a Google map that marks one selected report. onCreate
 * requests the map asynchronously, and onMapReady then drops a marker on the first report, which
 * is also the row the adapter highlights first. Each report gets a background address lookup whose
 * result is stored on the report, redrawn in its row and, if that row is selected, copied into the
 * marker title. Tapping a row moves the marker there and re-highlights the list; reportPojos,
 * googleMap, marker and adapter.POSITION are the state these steps share.
 */
package com.quaverel.trackway.activity;

import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.GsonBuilder;
import com.branotor.basicusage.asynchelper.Async;
import com.branotor.basicusage.asynchelper.AsyncHelper;
import com.branotor.basicusage.jasonhelper.StorageJsonHelper;
import com.branotor.basicusage.utils.APPUtils;
import com.quaverel.trackway.R;
import com.quaverel.trackway.pojo.vehiclelistpojo.ReportPojo;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public class ViewReportActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Sorted reports; an index here is the same as a list position, which the background tasks and
     * the row taps both rely on.
     */
    ReportPojo[] reportPojos;
    RecyclerView recycleviewreport;
    LinearLayoutManager layoutmanager;
    ViewAdapter adapter;
    GoogleMap googleMap;
    /**
     * Marker for the selected report. Each tap replaces it, so a late address result only updates
     * it when its row is still the selected one.
     */
    Marker marker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_report);
        // Must come after setContentView, because the map fragment is looked up by id in the
        // inflated layout.
        initilizeMap();
        reportPojos= new GsonBuilder().create().fromJson(StorageJsonHelper.read(getApplicationContext(),"jsonview.json"),ReportPojo[].class);
        // A missing or empty file gives no reports.
        if(null==reportPojos)
            reportPojos=new ReportPojo[0];
        // Sorts ascending by start time, so row 0 is the earliest report and gets the first map
        // marker. Reports whose start time is missing or does not parse come after the others.
        Arrays.sort(reportPojos, new Comparator<ReportPojo>() {
            @Override
            public int compare(ReportPojo o1, ReportPojo o2) {
                Date date1= APPUtils.StringtoDate(o1.getStartTime(),"yyyy-MM-dd'T'HH:mm:ss");
                Date date2= APPUtils.StringtoDate(o2.getStartTime(),"yyyy-MM-dd'T'HH:mm:ss");
                if(null!=date1 && null!=date2){
                    return date1.compareTo(date2);
                }else{
                    // For example, only date1 missing gives Boolean.compare(true, false) = 1,
                    // placing o1 after o2; both missing gives 0.
                    return Boolean.compare(null==date1, null==date2);
                }

            }
        });
        recycleviewreport=findViewById(R.id.recycleviewviewreport);
        layoutmanager=new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewreport.setLayoutManager(layoutmanager);
        adapter=new ViewAdapter();
        recycleviewreport.setAdapter(adapter);
        // Resolve each report's address in the background and refresh its row
        for(int i=0;i<reportPojos.length;i++){
            final ReportPojo reportPojo=reportPojos[i];
            final int finalI=i;
            new Async(new AsyncHelper() {
                Address address=null;
                @Override
                public void onPreExecute() {

                }
                @Override
                public void doInBackground() {
                    // Runs in doInBackground and hands its result over through the field; a null
                    // address leaves the row and marker showing "N/A".
                    address= APPUtils.getAddress(reportPojo.getLatitude(),reportPojo.getLongitude());
                }
                @Override
                public void onPostExecute() {
                    // Storing it on the shared report lets later binds, taps and onMapReady read
                    // it.
                    reportPojo.setAddress(address);
                    adapter.notifyItemChanged(finalI);
                    // marker, the selected report's, stays null until onMapReady has run. If the
                    // address arrives first, onMapReady reads it from reportPojos[0] itself.
                    if(null!=marker && adapter.POSITION==finalI && null!=address){
                        marker.setTitle(address.getAddressLine(0));
                        marker.showInfoWindow();
                    }
                }

                @Override
                public void OnCancelled(Boolean aBoolean) {

                }
            }).execute();
        }
    }

    private void initilizeMap() {
        // googleMap is only set in onMapReady, so on the call from onCreate it is still null and
        // the map is requested.
        if (googleMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap=googleMap;
        if(null!=reportPojos && reportPojos.length>0) {
            LatLng latLng = new LatLng(reportPojos[0].getLatitude(), reportPojos[0].getLongitude());
            // The title is the first address line if the lookup has already finished, else "N/A".
            marker=googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.viewreportmarker)).position(latLng).title((reportPojos[0].getAddress() == null) ? "N/A" : reportPojos[0].getAddress().getAddressLine(0)));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            // moveCamera centres at once, then the animation zooms to level 14 around the same
            // point.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
        }
    }
    public class ViewAdapter extends RecyclerView.Adapter<ViewAdapterHolder>{
        /**
         * Index of the selected row; 0 matches the report that onMapReady marks first.
         */
        int POSITION=0;

        private ViewAdapter() {
        }

        @NonNull
        @Override
        public ViewAdapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewAdapterHolder(LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.viewreport_adapter,viewGroup,false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewAdapterHolder viewAdapterHolder, final int position) {
            // The date text is left empty unless the start time parses.
            Date date=APPUtils.StringtoDate(reportPojos[position].getStartTime(),"yyyy-MM-dd'T'HH:mm:ss");
            // Cleared first because a recycled holder still shows the previous row's date.
            viewAdapterHolder.report_date.setText("");
            if(null!=date){
                String startime=APPUtils.DatetoString(date,"dd/MM/yyyy HH:mm");
                if(null!=startime)
                    viewAdapterHolder.report_date.setText(""+startime);
            }

            viewAdapterHolder.report_status.setText(reportPojos[position].getEvent());

            // position is captured at bind time; notifyDataSetChanged below rebinds every row, so
            // listeners get fresh positions.
            viewAdapterHolder.report_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before the map is ready does nothing; onMapReady then shows the first report.
                    if(null==googleMap)
                        return;
                    POSITION=position;
                    // Removes the previous marker before adding the one for the tapped report, so
                    // one marker is shown at a time.
                    googleMap.clear();
                    LatLng latLng = new LatLng(reportPojos[position].getLatitude(), reportPojos[position].getLongitude());
                    marker=googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.viewreportmarker)).position(latLng).title((reportPojos[position].getAddress() == null) ? "N/A" : reportPojos[position].getAddress().getAddressLine(0)));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
                    // If the address is still pending the title reads "N/A" until the lookup
                    // callback retitles this marker.
                    marker.showInfoWindow();
                    // Rebinds all rows so the old selection turns white and the tapped row takes
                    // colorPrimary.
                    notifyDataSetChanged();
                }
            });
            // Both branches set a colour because a recycled row otherwise keeps the background of
            // the row it showed before.
            if(POSITION==position){
                viewAdapterHolder.report_root.setBackgroundColor(getColor(R.color.colorPrimary));
            }else{
                viewAdapterHolder.report_root.setBackgroundColor(Color.WHITE);
            }

            viewAdapterHolder.report_address.setText((reportPojos[position].getAddress()==null)?"N/A":reportPojos[position].getAddress().getAddressLine(0));
        }
        @Override
        public int getItemCount() {
            // onCreate sets reportPojos to a non-null array before this adapter is created.
            return reportPojos.length;
        }
    }
    private  class ViewAdapterHolder extends RecyclerView.ViewHolder {
        TextView report_date,report_status,report_address;
        LinearLayout report_root;
        private ViewAdapterHolder(@NonNull View itemView) {
            super(itemView);
            report_date=itemView.findViewById(R.id.report_date);
            report_status=itemView.findViewById(R.id.report_status);
            report_address=itemView.findViewById(R.id.report_address);
            report_root=itemView.findViewById(R.id.report_root);
        }
    }
}
