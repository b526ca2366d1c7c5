/*
 * Holds one record decoded by Gson from a JSON object that carries numbered keys ("0" to "9")
 * mixed with named keys such as "id", "vehicle", "company", "imei" and "GIMEI". Each key is bound
 * to its own field through @SerializedName, and the values are stored as parsed, with no
 * conversion or checks. The same object can also travel through an Android Parcel or through Java
 * serialization. For the Parcel form, writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, since values are read back by position and not by name.
 */
package com.quaverel.trackway.pojo.vehiclelistpojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDatum implements Serializable, Parcelable {

    /**
     * Java serialization compares this value with the one stored in a serialized stream. Changing
     * it makes any earlier serialized UserDatum fail to load with InvalidClassException.
     */
    private final static long serialVersionUID = -3933561492987735393L;

    /**
     * Rebuilds an instance by reading the values back in the order writeToParcel wrote them.
     * Example: if a value were written after company but not read here, _3 would receive that
     * value, and every later field would shift by one.
     */
    protected UserDatum(Parcel in) {
        _0 = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        _1 = (String) in.readValue(String.class.getClassLoader());
        vehicle = (String) in.readValue(String.class.getClassLoader());
        _2 = (String) in.readValue(String.class.getClassLoader());
        company = (String) in.readValue(String.class.getClassLoader());
        _3 = (String) in.readValue(String.class.getClassLoader());
        // A fresh list is made before readList fills it, so after a Parcel round trip imei is a
        // non-null list even though the field's own default is null. Imei's class loader is passed
        // so that the list elements can be recreated.
        imei = new ArrayList<>();
        in.readList(imei, Imei.class.getClassLoader());
        _4 = (String) in.readValue(String.class.getClassLoader());
        installDate = (String) in.readValue(String.class.getClassLoader());
        _5 = (String) in.readValue(String.class.getClassLoader());
        installTime = (String) in.readValue(String.class.getClassLoader());
        _6 = (String) in.readValue(String.class.getClassLoader());
        _7 = (String) in.readValue(String.class.getClassLoader());
        vehicles = (String) in.readValue(String.class.getClassLoader());
        _8 = (Integer) in.readValue(Integer.class.getClassLoader());
        _9 = (String) in.readValue(String.class.getClassLoader());
        gIMEI = (String) in.readValue(String.class.getClassLoader());
    }

    public UserDatum() {
    }

    /**
     * Android finds this public static field by its exact name CREATOR when unparcelling, so
     * renaming it breaks createFromParcel lookups. newArray only allocates an array of the
     * requested size and leaves every slot null.
     */
    public static final Creator<UserDatum> CREATOR = new Creator<UserDatum>() {
        @Override
        public UserDatum createFromParcel(Parcel in) {
            return new UserDatum(in);
        }

        @Override
        public UserDatum[] newArray(int size) {
            return new UserDatum[size];
        }
    };

    /**
     * The Integer fields here are boxed and stay null when their key is missing from the JSON.
     * Unboxing a getter result into an int then throws NullPointerException.
     */
    @SerializedName("0")
    @Expose
    private Integer _0;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("1")
    @Expose
    private String _1;
    @SerializedName("vehicle")
    @Expose
    private String vehicle;
    @SerializedName("2")
    @Expose
    private String _2;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("3")
    @Expose
    private String _3;
    /**
     * Gson builds instances through the public no-arg constructor and sets fields reflectively,
     * not through the setters. When the JSON has no "imei" key, this null default is what remains.
     */
    @SerializedName("imei")
    @Expose
    private List<Imei> imei = null;
    @SerializedName("4")
    @Expose
    private String _4;
    @SerializedName("installDate")
    @Expose
    private String installDate;
    @SerializedName("5")
    @Expose
    private String _5;
    @SerializedName("installTime")
    @Expose
    private String installTime;
    @SerializedName("6")
    @Expose
    private String _6;
    @SerializedName("7")
    @Expose
    private String _7;
    @SerializedName("vehicles")
    @Expose
    private String vehicles;
    @SerializedName("8")
    @Expose
    private Integer _8;
    @SerializedName("9")
    @Expose
    private String _9;
    @SerializedName("GIMEI")
    @Expose
    private String gIMEI;

    public Integer get0() {
        return _0;
    }

    public void set0(Integer _0) {
        this._0 = _0;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String get1() {
        return _1;
    }

    public void set1(String _1) {
        this._1 = _1;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String get2() {
        return _2;
    }

    public void set2(String _2) {
        this._2 = _2;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String get3() {
        return _3;
    }

    public void set3(String _3) {
        this._3 = _3;
    }

    public List<Imei> getImei() {
        return imei;
    }

    public void setImei(List<Imei> imei) {
        this.imei = imei;
    }

    public String get4() {
        return _4;
    }

    public void set4(String _4) {
        this._4 = _4;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String get5() {
        return _5;
    }

    public void set5(String _5) {
        this._5 = _5;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public String get6() {
        return _6;
    }

    public void set6(String _6) {
        this._6 = _6;
    }

    public String get7() {
        return _7;
    }

    public void set7(String _7) {
        this._7 = _7;
    }

    public String getVehicles() {
        return vehicles;
    }

    public void setVehicles(String vehicles) {
        this.vehicles = vehicles;
    }

    public Integer get8() {
        return _8;
    }

    public void set8(Integer _8) {
        this._8 = _8;
    }

    public String get9() {
        return _9;
    }

    public void set9(String _9) {
        this._9 = _9;
    }

    public String getGIMEI() {
        return gIMEI;
    }

    public void setGIMEI(String gIMEI) {
        this.gIMEI = gIMEI;
    }

    /**
     * Returning 0 declares that the parcelled form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field goes through writeValue, which tags the value with its type, so a null Integer or
     * String comes back as null rather than as 0 or "".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(_0);
        dest.writeValue(id);
        dest.writeValue(_1);
        dest.writeValue(vehicle);
        dest.writeValue(_2);
        dest.writeValue(company);
        dest.writeValue(_3);
        // writeList writes each element with writeValue, so every Imei in the list must be a type
        // a Parcel can write, for example a Parcelable or a Serializable.
        dest.writeList(imei);
        dest.writeValue(_4);
        dest.writeValue(installDate);
        dest.writeValue(_5);
        dest.writeValue(installTime);
        dest.writeValue(_6);
        dest.writeValue(_7);
        dest.writeValue(vehicles);
        dest.writeValue(_8);
        dest.writeValue(_9);
        dest.writeValue(gIMEI);
    }
}
