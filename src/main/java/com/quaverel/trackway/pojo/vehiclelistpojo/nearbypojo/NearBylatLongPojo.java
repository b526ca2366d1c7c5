/*
 * Holds one nearby-vehicle record that Gson fills from JSON and that can be passed as
 * Serializable. Every field keeps the value for the JSON key named in its @SerializedName
 * annotation, and each field has a plain getter and setter. All values are kept as strings except
 * the moving flag, so any parsing of numbers or times is left to the caller.
 */
package com.quaverel.trackway.pojo.vehiclelistpojo.nearbypojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearBylatLongPojo implements Serializable {


    /**
     * A fixed version id, so a serialized instance can only be read back by a class with the same
     * id.
     */
    private final static long serialVersionUID = 8360006212345286374L;
    @SerializedName("TerminalID")
    @Expose
    private String terminalID;
    @SerializedName("ACC")
    @Expose
    private String aCC;
    @SerializedName("Charge")
    @Expose
    private String charge;
    @SerializedName("VoltageLevel")
    @Expose
    private String voltageLevel;
    /**
     * The only numeric field, so a JSON value that is not an integer makes Gson fail here rather
     * than keeping it as text.
     */
    @SerializedName("VehicleMoving")
    @Expose
    private Integer vehicleMoving;
    /**
     * Latitude and longitude arrive as text and must be parsed before map use; a missing key
     * leaves them null.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("GPSDateTime")
    @Expose
    private String gPSDateTime;
    @SerializedName("VehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("Speed")
    @Expose
    private String speed;

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    /**
     * The getter and setter names use upper-case ACC while the field is aCC, and Gson goes by the
     * annotation, not these names.
     */
    public String getACC() {
        return aCC;
    }

    public void setACC(String aCC) {
        this.aCC = aCC;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getVoltageLevel() {
        return voltageLevel;
    }

    public void setVoltageLevel(String voltageLevel) {
        this.voltageLevel = voltageLevel;
    }

    public Integer getVehicleMoving() {
        return vehicleMoving;
    }

    public void setVehicleMoving(Integer vehicleMoving) {
        this.vehicleMoving = vehicleMoving;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getGPSDateTime() {
        return gPSDateTime;
    }

    public void setGPSDateTime(String gPSDateTime) {
        this.gPSDateTime = gPSDateTime;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
