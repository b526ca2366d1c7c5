package com.quaverel.trackway.pojo.vehiclelistpojo;

import android.location.Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One event of a vehicle's event report. The address is looked up on the device and is not part
 * of the JSON.
 */
public class ReportPojo {

    @SerializedName("StartTime")
    @Expose
    private String startTime;
    @SerializedName("Latitude")
    @Expose
    private double latitude;
    @SerializedName("Longitude")
    @Expose
    private double longitude;
    @SerializedName("Event")
    @Expose
    private String event;
    private transient Address address;

    public String getStartTime() {
        return startTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getEvent() {
        return event;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
