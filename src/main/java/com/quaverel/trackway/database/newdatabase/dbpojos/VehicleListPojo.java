package com.quaverel.trackway.database.newdatabase.dbpojos;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaverel.trackway.database.newdatabase.DBUtils;

import java.io.Serializable;

@Entity(tableName = DBUtils.VEHICLELISTDBNAME)
public class VehicleListPojo implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private int uid;
    @SerializedName("TerminalID")
    @Expose
    private String terminalID;
    @SerializedName("ACC")
    @Expose
    private String aCC;
    @ColumnInfo(name = "Charge")
    @SerializedName("Charge")
    @Expose
    private String charge;
    @ColumnInfo(name = "VoltageLevel")
    @SerializedName("VoltageLevel")
    @Expose
    private String voltageLevel;
    @ColumnInfo(name = "VehicleMoving")
    @SerializedName("VehicleMoving")
    @Expose
    private Integer vehicleMoving;
    @ColumnInfo(name = "Latitude")
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @ColumnInfo(name = "Longitude")
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @ColumnInfo(name = "GPSDateTime")
    @SerializedName("GPSDateTime")
    @Expose
    private String gPSDateTime;
    @ColumnInfo(name = "VehicleNo")
    @SerializedName("VehicleNo")
    @Expose
    private String vehicleNo;
    @ColumnInfo(name = "Speed")
    @SerializedName("Speed")
    @Expose
    private String speed;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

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
