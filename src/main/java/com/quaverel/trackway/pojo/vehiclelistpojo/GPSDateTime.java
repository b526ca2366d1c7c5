/*
 * Holds a date-time value that Gson fills from JSON: a date string, a numeric timezone type and a
 * timezone name. The object can be passed between Android components by Java serialization or as a
 * Parcel. writeToParcel writes the three fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.quaverel.trackway.pojo.vehiclelistpojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GPSDateTime implements Serializable, Parcelable
{

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("timezone_type")
    @Expose
    private Integer timezoneType;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    /**
     * A fixed value keeps Java deserialization from rejecting stored instances because of a
     * recomputed class UID.
     */
    private final static long serialVersionUID = 728899221184908821L;

    /**
     * Reads values in exactly the order writeToParcel wrote them. Reordering either side shifts
     * every value into the wrong field and can make these casts throw ClassCastException.
     */
    protected GPSDateTime(Parcel in) {
        this.date = ((String) in.readValue((String.class.getClassLoader())));
        this.timezoneType = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.timezone = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson uses this no-argument constructor when it is present, and all fields start null.
     */
    public GPSDateTime() {
    }

    /**
     *
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     *
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     *
     * @return
     *     The timezoneType
     */
    public Integer getTimezoneType() {
        return timezoneType;
    }

    /**
     *
     * @param timezoneType
     *     The timezone_type
     */
    public void setTimezoneType(Integer timezoneType) {
        this.timezoneType = timezoneType;
    }

    /**
     *
     * @return
     *     The timezone
     */
    public String getTimezone() {
        return timezone;
    }

    /**
     *
     * @param timezone
     *     The timezone
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null field is written as null and comes
        // back as null.
        dest.writeValue(date);
        dest.writeValue(timezoneType);
        dest.writeValue(timezone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when unparcelling, and createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<GPSDateTime> CREATOR = new Creator<GPSDateTime>() {
        @Override
        public GPSDateTime createFromParcel(Parcel source) {
            return new GPSDateTime(source);
        }

        @Override
        public GPSDateTime[] newArray(int size) {
            return new GPSDateTime[size];
        }
    };
}
