/*
 * Holds a three-key JSON object ("date", "timezone_type", "timezone") that Gson fills by field
 * name. The same values can be passed through an Android Parcel, where they are written and read
 * back in a fixed order, or through Java serialization.
 */
package com.quaverel.trackway.pojo.vehiclelistpojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class _2 implements Serializable, Parcelable {

    private final static long serialVersionUID = -3088492913560653969L;

    /**
     * Reads date, timezoneType and timezone in the same order writeToParcel writes them. Changing
     * the order in only one of the two methods would, for example, cast a String into the Integer
     * field and throw ClassCastException.
     */
    protected _2(Parcel in) {
        date = (String) in.readValue(String.class.getClassLoader());
        timezoneType = (Integer) in.readValue(Integer.class.getClassLoader());
        timezone = (String) in.readValue(String.class.getClassLoader());
    }

    public _2() {
    }

    public static final Creator<_2> CREATOR = new Creator<_2>() {
        @Override
        public _2 createFromParcel(Parcel in) {
            return new _2(in);
        }

        @Override
        public _2[] newArray(int size) {
            return new _2[size];
        }
    };

    @SerializedName("date")
    @Expose
    private String date;
    /**
     * timezoneType is a boxed Integer, so it stays null when the key is absent, and callers that
     * unbox it must check for null first.
     */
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
