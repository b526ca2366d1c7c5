/*
 * Plain Serializable holder that pairs a VehicleListPojo with two text values and a double total,
 * set and read through accessors. Nothing here checks or derives any value.
 */
package com.quaverel.trackway.pojo.vehiclelistpojo;

import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

import java.io.Serializable;

public class KMSummryPojo implements Serializable {

    /**
     * Both strings stay null until their setters are called.
     */
    private String yesterDay,toDay;
    /**
     * Defaults to 0.0 when it is never set.
     */
    private double total_value;
    /**
     * Serializing this holder throws NotSerializableException unless the VehicleListPojo held here
     * is serializable or null.
     */
    private VehicleListPojo vehicleListPojo;

    public double getTotal_value() {
        return total_value;
    }

    public void setTotal_value(double total_value) {
        this.total_value = total_value;
    }

    public VehicleListPojo getVehicleListPojo() {
        return vehicleListPojo;
    }

    public void setVehicleListPojo(VehicleListPojo vehicleListPojo) {
        this.vehicleListPojo = vehicleListPojo;
    }

    public String getYesterDay() {
        return yesterDay;
    }

    public void setYesterDay(String yesterDay) {
        this.yesterDay = yesterDay;
    }

    public String getToDay() {
        return toDay;
    }

    public void setToDay(String toDay) {
        this.toDay = toDay;
    }
}
