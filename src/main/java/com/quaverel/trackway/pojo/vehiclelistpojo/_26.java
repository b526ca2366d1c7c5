/*
 * Holds the same three JSON keys as _2 ("date", "timezone_type", "timezone"), with the same Gson
 * mapping, Parcel order and getters and setters. The only difference is its own serialVersionUID.
 * The two classes are separate types, so an instance of one cannot be passed where the other is
 * expected.
 */
package com.quaverel.trackway.pojo.vehiclelistpojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class _26 implements Serializable, Parcelable {

    private final static long serialVersionUID = -1199741881787047717L;

    /**
     * The reads must stay in the same order as writeToParcel (date, then timezoneType, then
     * timezone), because Parcel values carry no names.
     */
    protected _26(Parcel in) {
        date = (String) in.readValue(String.class.getClassLoader());
        timezoneType = (Integer) in.readValue(Integer.class.getClassLoader());
        timezone = (String) in.readValue(String.class.getClassLoader());
    }

    public _26() {
    }

    /**
     * Android looks up this field by its exact name CREATOR to unparcel the object. newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<_26> CREATOR = new Creator<_26>() {
        @Override
        public _26 createFromParcel(Parcel in) {
            return new _26(in);
        }

        @Override
        public _26[] newArray(int size) {
            return new _26[size];
        }
    };

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("timezone_type")
    @Expose
    private Integer timezoneType;
    @SerializedName("timezone")
    @Expose
    private String timezone;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getTimezoneType() {
        return timezoneType;
    }

    public void setTimezoneType(Integer timezoneType) {
        this.timezoneType = timezoneType;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(date);
        dest.writeValue(timezoneType);
        dest.writeValue(timezone);
    }
}
