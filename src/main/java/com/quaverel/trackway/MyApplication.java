/*
 * Application subclass that holds the loaded vehicles and the KM summary in memory for every
 * screen. getInstance casts the object stored by ApplicationClass, so this class must be the one
 * the app runs as.
 */
package com.quaverel.trackway;

import com.branotor.basicusage.ApplicationClass;
import com.google.gson.GsonBuilder;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;
import com.quaverel.trackway.pojo.vehiclelistpojo.KMSummryPojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the vehicle list and the KM summary for every screen while the app runs.
 */
public class MyApplication extends ApplicationClass {

    /**
     * Starts empty, so screens that read it before any load iterate over nothing. After
     * LoginActivity's load it holds the fixed-size list made by Arrays.asList.
     */
    private List<VehicleListPojo> vehiclelist = new ArrayList<>();
    private List<KMSummryPojo> kmSummryPojos = new ArrayList<>();
    private int largestValueKMS;

    public static MyApplication getInstance() {
        return (MyApplication) ApplicationClass.getInstance();
    }

    public List<VehicleListPojo> getVehiclelist() {
        return vehiclelist;
    }

    public void setVehiclelist(List<VehicleListPojo> vehiclelist) {
        this.vehiclelist = vehiclelist;
    }

    /**
     * When none is held, the summary that KmsSummaryActivity saved last is restored.
     */
    public List<KMSummryPojo> getKmSummryPojos() {
        String saved = new SessionManager(this).getString("KMSCreated");
        // Parses only while the held list is empty and the saved string is non-empty. Once a list
        // is restored or set, later calls return it without parsing.
        if (kmSummryPojos.isEmpty() && saved.length() > 0) {
            kmSummryPojos = new ArrayList<>(Arrays.asList(new GsonBuilder().create().fromJson(saved, KMSummryPojo[].class)));
        }
        return kmSummryPojos;
    }

    public void setKmSummryPojos(List<KMSummryPojo> kmSummryPojos) {
        this.kmSummryPojos = kmSummryPojos;
    }

    public boolean IsKMSAvailable() {
        return !getKmSummryPojos().isEmpty();
    }

    public VehicleListPojo getVehicalDetails(String terminalId) {
        // Linear search in list order. The first match on terminal id wins, and null means no
        // loaded vehicle has that id.
        for (VehicleListPojo vehicleListPojo : vehiclelist) {
            if (terminalId.equals(vehicleListPojo.getTerminalID())) {
                return vehicleListPojo;
            }
        }
        return null;
    }

    public void setLargestValueKMS(int largestValueKMS) {
        this.largestValueKMS = largestValueKMS;
    }
}
