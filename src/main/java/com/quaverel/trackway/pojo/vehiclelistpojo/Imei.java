/*
 * Models one vehicle-list record that Gson maps from JSON, and carries it between Android
 * components by Java serialization or as a Parcel. Most values arrive twice, once under a numeric
 * key and once under a named key. Each copy lands in its own field, with nothing in the class
 * linking the two. Two fields hold nested GPSDateTime and SysTime objects, which are parcelled
 * through their own CREATOR fields. writeToParcel and the Parcel constructor walk the same 52
 * fields in the same order, so any field that is added or moved must change in both places
 * together.
 */
package com.quaverel.trackway.pojo.vehiclelistpojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Imei implements Serializable, Parcelable
{

    /**
     * This pair, key "0" and key "ID", is the only one held as Integer. Gson throws
     * JsonSyntaxException if either value arrives as text that is not a whole number.
     */
    @SerializedName("0")
    @Expose
    private Integer _0;
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("1")
    @Expose
    private String _1;
    @SerializedName("TerminalID")
    @Expose
    private String terminalID;
    /**
     * Gson builds this nested object from the GPSDateTime key, and it stays null when the key is
     * absent.
     */
    @SerializedName("GPSDateTime")
    @Expose
    private GPSDateTime gPSDateTime;
    @SerializedName("3")
    @Expose
    private String _3;
    @SerializedName("LengthOfGPSInfo")
    @Expose
    private String lengthOfGPSInfo;
    @SerializedName("4")
    @Expose
    private String _4;
    @SerializedName("NoOfSatellite")
    @Expose
    private String noOfSatellite;
    @SerializedName("5")
    @Expose
    private String _5;
    /**
     * Latitude and longitude are kept as text, so callers must parse them before any numeric use.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("6")
    @Expose
    private String _6;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("7")
    @Expose
    private String _7;
    @SerializedName("Speed")
    @Expose
    private String speed;
    @SerializedName("8")
    @Expose
    private String _8;
    @SerializedName("Cource")
    @Expose
    private String cource;
    @SerializedName("9")
    @Expose
    private String _9;
    /**
     * Field and key names are used exactly as the JSON input spells them. Changing either
     * annotation string stops Gson from filling the field.
     */
    @SerializedName("NorthORSouthLongitude")
    @Expose
    private String northORSouthLongitude;
    @SerializedName("10")
    @Expose
    private String _10;
    @SerializedName("EastORWestLatitude")
    @Expose
    private String eastORWestLatitude;
    @SerializedName("11")
    @Expose
    private String _11;
    @SerializedName("GPSHasPositioned")
    @Expose
    private String gPSHasPositioned;
    @SerializedName("12")
    @Expose
    private String _12;
    @SerializedName("RealTimeORDiffrentialGPS")
    @Expose
    private String realTimeORDiffrentialGPS;
    @SerializedName("13")
    @Expose
    private String _13;
    @SerializedName("MCC")
    @Expose
    private String mCC;
    @SerializedName("14")
    @Expose
    private String _14;
    @SerializedName("MNC")
    @Expose
    private String mNC;
    @SerializedName("15")
    @Expose
    private String _15;
    @SerializedName("LAC")
    @Expose
    private String lAC;
    @SerializedName("16")
    @Expose
    private String _16;
    @SerializedName("CellID")
    @Expose
    private String cellID;
    @SerializedName("17")
    @Expose
    private String _17;
    @SerializedName("ActivationStatus")
    @Expose
    private String activationStatus;
    @SerializedName("18")
    @Expose
    private String _18;
    @SerializedName("ACC")
    @Expose
    private String aCC;
    @SerializedName("19")
    @Expose
    private String _19;
    @SerializedName("Charge")
    @Expose
    private String charge;
    @SerializedName("20")
    @Expose
    private String _20;
    @SerializedName("AlramType")
    @Expose
    private String alramType;
    @SerializedName("21")
    @Expose
    private String _21;
    @SerializedName("GPSTrackingStatus")
    @Expose
    private String gPSTrackingStatus;
    @SerializedName("22")
    @Expose
    private String _22;
    @SerializedName("GasOilElectricityStatus")
    @Expose
    private String gasOilElectricityStatus;
    @SerializedName("23")
    @Expose
    private String _23;
    @SerializedName("VoltageLevel")
    @Expose
    private String voltageLevel;
    @SerializedName("24")
    @Expose
    private String _24;
    @SerializedName("GSMSignalStrength")
    @Expose
    private String gSMSignalStrength;
    @SerializedName("25")
    @Expose
    private String _25;
    /**
     * Language is the last named value with a numbered twin.
     */
    @SerializedName("Language")
    @Expose
    private String language;
    /**
     * SysTime has no numbered twin and is a nested object built by Gson, null when its key is
     * absent.
     */
    @SerializedName("SysTime")
    @Expose
    private SysTime sysTime;
    /**
     * A fixed UID lets Java-serialized records stay readable after edits that keep the field set
     * compatible.
     */
    private final static long serialVersionUID = 837747956356636064L;

    /**
     * Rebuilds the record by reading 52 values in the order writeToParcel writes them. A mismatch
     * in position shifts every later field and can make a cast throw ClassCastException.
     */
    protected Imei(Parcel in) {
        // Integer fields may come back null, because a null written by writeValue is restored as
        // null.
        this._0 = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.iD = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._1 = ((String) in.readValue((String.class.getClassLoader())));
        this.terminalID = ((String) in.readValue((String.class.getClassLoader())));
        // The class loader of the nested type lets readValue locate GPSDateTime's CREATOR and
        // rebuild it from its own three values.
        this.gPSDateTime = ((GPSDateTime) in.readValue((GPSDateTime.class.getClassLoader())));
        this._3 = ((String) in.readValue((String.class.getClassLoader())));
        this.lengthOfGPSInfo = ((String) in.readValue((String.class.getClassLoader())));
        this._4 = ((String) in.readValue((String.class.getClassLoader())));
        this.noOfSatellite = ((String) in.readValue((String.class.getClassLoader())));
        this._5 = ((String) in.readValue((String.class.getClassLoader())));
        this.latitude = ((String) in.readValue((String.class.getClassLoader())));
        this._6 = ((String) in.readValue((String.class.getClassLoader())));
        this.longitude = ((String) in.readValue((String.class.getClassLoader())));
        this._7 = ((String) in.readValue((String.class.getClassLoader())));
        this.speed = ((String) in.readValue((String.class.getClassLoader())));
        this._8 = ((String) in.readValue((String.class.getClassLoader())));
        this.cource = ((String) in.readValue((String.class.getClassLoader())));
        this._9 = ((String) in.readValue((String.class.getClassLoader())));
        this.northORSouthLongitude = ((String) in.readValue((String.class.getClassLoader())));
        this._10 = ((String) in.readValue((String.class.getClassLoader())));
        this.eastORWestLatitude = ((String) in.readValue((String.class.getClassLoader())));
        this._11 = ((String) in.readValue((String.class.getClassLoader())));
        this.gPSHasPositioned = ((String) in.readValue((String.class.getClassLoader())));
        this._12 = ((String) in.readValue((String.class.getClassLoader())));
        this.realTimeORDiffrentialGPS = ((String) in.readValue((String.class.getClassLoader())));
        this._13 = ((String) in.readValue((String.class.getClassLoader())));
        this.mCC = ((String) in.readValue((String.class.getClassLoader())));
        this._14 = ((String) in.readValue((String.class.getClassLoader())));
        this.mNC = ((String) in.readValue((String.class.getClassLoader())));
        this._15 = ((String) in.readValue((String.class.getClassLoader())));
        this.lAC = ((String) in.readValue((String.class.getClassLoader())));
        this._16 = ((String) in.readValue((String.class.getClassLoader())));
        this.cellID = ((String) in.readValue((String.class.getClassLoader())));
        this._17 = ((String) in.readValue((String.class.getClassLoader())));
        this.activationStatus = ((String) in.readValue((String.class.getClassLoader())));
        this._18 = ((String) in.readValue((String.class.getClassLoader())));
        this.aCC = ((String) in.readValue((String.class.getClassLoader())));
        this._19 = ((String) in.readValue((String.class.getClassLoader())));
        this.charge = ((String) in.readValue((String.class.getClassLoader())));
        this._20 = ((String) in.readValue((String.class.getClassLoader())));
        this.alramType = ((String) in.readValue((String.class.getClassLoader())));
        this._21 = ((String) in.readValue((String.class.getClassLoader())));
        this.gPSTrackingStatus = ((String) in.readValue((String.class.getClassLoader())));
        this._22 = ((String) in.readValue((String.class.getClassLoader())));
        this.gasOilElectricityStatus = ((String) in.readValue((String.class.getClassLoader())));
        this._23 = ((String) in.readValue((String.class.getClassLoader())));
        this.voltageLevel = ((String) in.readValue((String.class.getClassLoader())));
        this._24 = ((String) in.readValue((String.class.getClassLoader())));
        this.gSMSignalStrength = ((String) in.readValue((String.class.getClassLoader())));
        this._25 = ((String) in.readValue((String.class.getClassLoader())));
        this.language = ((String) in.readValue((String.class.getClassLoader())));
        // Last read; any new field must be appended here and after the final writeValue call, at
        // the same position.
        this.sysTime = ((SysTime) in.readValue((SysTime.class.getClassLoader())));
    }

    /**
     * Gson uses this no-argument constructor when present, so every field starts null until the
     * JSON supplies it.
     */
    public Imei() {
    }

    /**
     *
     * @return
     *     The _0
     */
    public Integer get0() {
        // Returns the value from key "0" as Gson stored it, or null when the key was absent.
        // Unboxing a null into an int throws NullPointerException.
        return _0;
    }

    /**
     *
     * @param _0
     *     The 0
     */
    public void set0(Integer _0) {
        // Nothing here keeps this in step with iD; each setter changes only its own field.
        this._0 = _0;
    }

    /**
     *
     * @return
     *     The iD
     */
    public Integer getID() {
        // iD is null when the ID key was absent, so unboxing it without a check can throw
        // NullPointerException.
        return iD;
    }

    /**
     *
     * @param iD
     *     The ID
     */
    public void setID(Integer iD) {
        this.iD = iD;
    }

    /**
     *
     * @return
     *     The _1
     */
    public String get1() {
        // Numbered getters return the numeric-key copy, which can differ from the named copy if
        // the JSON gave different values.
        return _1;
    }

    /**
     *
     * @param _1
     *     The 1
     */
    public void set1(String _1) {
        this._1 = _1;
    }

    /**
     *
     * @return
     *     The terminalID
     */
    public String getTerminalID() {
        // Returns the text stored for TerminalID, or null if that key was missing.
        return terminalID;
    }

    /**
     *
     * @param terminalID
     *     The TerminalID
     */
    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    /**
     *
     * @return
     *     The gPSDateTime
     */
    public GPSDateTime getGPSDateTime() {
        // Returns the held object itself, so changes made through it show in this record and in
        // any Parcel written afterwards.
        return gPSDateTime;
    }

    /**
     *
     * @param gPSDateTime
     *     The GPSDateTime
     */
    public void setGPSDateTime(GPSDateTime gPSDateTime) {
        // The reference is stored as given. A null is accepted, and it parcels and unparcels as
        // null.
        this.gPSDateTime = gPSDateTime;
    }

    /**
     *
     * @return
     *     The _3
     */
    public String get3() {
        return _3;
    }

    /**
     *
     * @param _3
     *     The 3
     */
    public void set3(String _3) {
        this._3 = _3;
    }

    /**
     *
     * @return
     *     The lengthOfGPSInfo
     */
    public String getLengthOfGPSInfo() {
        // Returned as text; callers needing a number must parse it and handle null.
        return lengthOfGPSInfo;
    }

    /**
     *
     * @param lengthOfGPSInfo
     *     The LengthOfGPSInfo
     */
    public void setLengthOfGPSInfo(String lengthOfGPSInfo) {
        this.lengthOfGPSInfo = lengthOfGPSInfo;
    }

    /**
     *
     * @return
     *     The _4
     */
    public String get4() {
        return _4;
    }

    /**
     *
     * @param _4
     *     The 4
     */
    public void set4(String _4) {
        this._4 = _4;
    }

    /**
     *
     * @return
     *     The noOfSatellite
     */
    public String getNoOfSatellite() {
        // Satellite count arrives as text, not as an int.
        return noOfSatellite;
    }

    /**
     *
     * @param noOfSatellite
     *     The NoOfSatellite
     */
    public void setNoOfSatellite(String noOfSatellite) {
        this.noOfSatellite = noOfSatellite;
    }

    /**
     *
     * @return
     *     The _5
     */
    public String get5() {
        return _5;
    }

    /**
     *
     * @param _5
     *     The 5
     */
    public void set5(String _5) {
        this._5 = _5;
    }

    /**
     *
     * @return
     *     The latitude
     */
    public String getLatitude() {
        // Double.parseDouble on this value throws NullPointerException for null and
        // NumberFormatException for non-numeric text.
        return latitude;
    }

    /**
     *
     * @param latitude
     *     The Latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     *
     * @return
     *     The _6
     */
    public String get6() {
        return _6;
    }

    /**
     *
     * @param _6
     *     The 6
     */
    public void set6(String _6) {
        this._6 = _6;
    }

    /**
     *
     * @return
     *     The longitude
     */
    public String getLongitude() {
        // Longitude has the same parsing rules as latitude: it is text that may be null.
        return longitude;
    }

    /**
     *
     * @param longitude
     *     The Longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     *
     * @return
     *     The _7
     */
    public String get7() {
        return _7;
    }

    /**
     *
     * @param _7
     *     The 7
     */
    public void set7(String _7) {
        this._7 = _7;
    }

    /**
     *
     * @return
     *     The speed
     */
    public String getSpeed() {
        // Speed is text, so any arithmetic needs a parse first.
        return speed;
    }

    /**
     *
     * @param speed
     *     The Speed
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     *
     * @return
     *     The _8
     */
    public String get8() {
        return _8;
    }

    /**
     *
     * @param _8
     *     The 8
     */
    public void set8(String _8) {
        this._8 = _8;
    }

    /**
     *
     * @return
     *     The cource
     */
    public String getCource() {
        // Returns the value stored for the Cource key, unchanged.
        return cource;
    }

    /**
     *
     * @param cource
     *     The Cource
     */
    public void setCource(String cource) {
        this.cource = cource;
    }

    /**
     *
     * @return
     *     The _9
     */
    public String get9() {
        return _9;
    }

    /**
     *
     * @param _9
     *     The 9
     */
    public void set9(String _9) {
        this._9 = _9;
    }

    /**
     *
     * @return
     *     The northORSouthLongitude
     */
    public String getNorthORSouthLongitude() {
        // Returns the NorthORSouthLongitude text exactly as received.
        return northORSouthLongitude;
    }

    /**
     *
     * @param northORSouthLongitude
     *     The NorthORSouthLongitude
     */
    public void setNorthORSouthLongitude(String northORSouthLongitude) {
        this.northORSouthLongitude = northORSouthLongitude;
    }

    /**
     *
     * @return
     *     The _10
     */
    public String get10() {
        return _10;
    }

    /**
     *
     * @param _10
     *     The 10
     */
    public void set10(String _10) {
        this._10 = _10;
    }

    /**
     *
     * @return
     *     The eastORWestLatitude
     */
    public String getEastORWestLatitude() {
        // Returns the EastORWestLatitude text exactly as received.
        return eastORWestLatitude;
    }

    /**
     *
     * @param eastORWestLatitude
     *     The EastORWestLatitude
     */
    public void setEastORWestLatitude(String eastORWestLatitude) {
        this.eastORWestLatitude = eastORWestLatitude;
    }

    /**
     *
     * @return
     *     The _11
     */
    public String get11() {
        return _11;
    }

    /**
     *
     * @param _11
     *     The 11
     */
    public void set11(String _11) {
        this._11 = _11;
    }

    /**
     *
     * @return
     *     The gPSHasPositioned
     */
    public String getGPSHasPositioned() {
        // This flag is text, so it must be compared as a string rather than tested as a boolean.
        return gPSHasPositioned;
    }

    /**
     *
     * @param gPSHasPositioned
     *     The GPSHasPositioned
     */
    public void setGPSHasPositioned(String gPSHasPositioned) {
        this.gPSHasPositioned = gPSHasPositioned;
    }

    /**
     *
     * @return
     *     The _12
     */
    public String get12() {
        return _12;
    }

    /**
     *
     * @param _12
     *     The 12
     */
    public void set12(String _12) {
        this._12 = _12;
    }

    /**
     *
     * @return
     *     The realTimeORDiffrentialGPS
     */
    public String getRealTimeORDiffrentialGPS() {
        // Returns the RealTimeORDiffrentialGPS text, or null if that key was absent.
        return realTimeORDiffrentialGPS;
    }

    /**
     *
     * @param realTimeORDiffrentialGPS
     *     The RealTimeORDiffrentialGPS
     */
    public void setRealTimeORDiffrentialGPS(String realTimeORDiffrentialGPS) {
        this.realTimeORDiffrentialGPS = realTimeORDiffrentialGPS;
    }

    /**
     *
     * @return
     *     The _13
     */
    public String get13() {
        return _13;
    }

    /**
     *
     * @param _13
     *     The 13
     */
    public void set13(String _13) {
        this._13 = _13;
    }

    /**
     *
     * @return
     *     The mCC
     */
    public String getMCC() {
        // MCC, MNC, LAC and CellID are all kept as text, so leading zeros in the JSON value
        // survive.
        return mCC;
    }

    /**
     *
     * @param mCC
     *     The MCC
     */
    public void setMCC(String mCC) {
        this.mCC = mCC;
    }

    /**
     *
     * @return
     *     The _14
     */
    public String get14() {
        return _14;
    }

    /**
     *
     * @param _14
     *     The 14
     */
    public void set14(String _14) {
        this._14 = _14;
    }

    /**
     *
     * @return
     *     The mNC
     */
    public String getMNC() {
        return mNC;
    }

    /**
     *
     * @param mNC
     *     The MNC
     */
    public void setMNC(String mNC) {
        this.mNC = mNC;
    }

    /**
     *
     * @return
     *     The _15
     */
    public String get15() {
        return _15;
    }

    /**
     *
     * @param _15
     *     The 15
     */
    public void set15(String _15) {
        this._15 = _15;
    }

    /**
     *
     * @return
     *     The lAC
     */
    public String getLAC() {
        return lAC;
    }

    /**
     *
     * @param lAC
     *     The LAC
     */
    public void setLAC(String lAC) {
        this.lAC = lAC;
    }

    /**
     *
     * @return
     *     The _16
     */
    public String get16() {
        return _16;
    }

    /**
     *
     * @param _16
     *     The 16
     */
    public void set16(String _16) {
        this._16 = _16;
    }

    /**
     *
     * @return
     *     The cellID
     */
    public String getCellID() {
        // CellID is returned as text without conversion.
        return cellID;
    }

    /**
     *
     * @param cellID
     *     The CellID
     */
    public void setCellID(String cellID) {
        this.cellID = cellID;
    }

    /**
     *
     * @return
     *     The _17
     */
    public String get17() {
        return _17;
    }

    /**
     *
     * @param _17
     *     The 17
     */
    public void set17(String _17) {
        this._17 = _17;
    }

    /**
     *
     * @return
     *     The activationStatus
     */
    public String getActivationStatus() {
        // ActivationStatus is stored as text, so compare it with equals, not ==.
        return activationStatus;
    }

    /**
     *
     * @param activationStatus
     *     The ActivationStatus
     */
    public void setActivationStatus(String activationStatus) {
        this.activationStatus = activationStatus;
    }

    /**
     *
     * @return
     *     The _18
     */
    public String get18() {
        return _18;
    }

    /**
     *
     * @param _18
     *     The 18
     */
    public void set18(String _18) {
        this._18 = _18;
    }

    /**
     *
     * @return
     *     The aCC
     */
    public String getACC() {
        // Returns the ACC value as received.
        return aCC;
    }

    /**
     *
     * @param aCC
     *     The ACC
     */
    public void setACC(String aCC) {
        this.aCC = aCC;
    }

    /**
     *
     * @return
     *     The _19
     */
    public String get19() {
        return _19;
    }

    /**
     *
     * @param _19
     *     The 19
     */
    public void set19(String _19) {
        this._19 = _19;
    }

    /**
     *
     * @return
     *     The charge
     */
    public String getCharge() {
        // Returns the Charge value as text, or null when it was missing.
        return charge;
    }

    /**
     *
     * @param charge
     *     The Charge
     */
    public void setCharge(String charge) {
        this.charge = charge;
    }

    /**
     *
     * @return
     *     The _20
     */
    public String get20() {
        return _20;
    }

    /**
     *
     * @param _20
     *     The 20
     */
    public void set20(String _20) {
        this._20 = _20;
    }

    /**
     *
     * @return
     *     The alramType
     */
    public String getAlramType() {
        // AlramType is kept as text, and any mapping to meaning happens outside this class.
        return alramType;
    }

    /**
     *
     * @param alramType
     *     The AlramType
     */
    public void setAlramType(String alramType) {
        this.alramType = alramType;
    }

    /**
     *
     * @return
     *     The _21
     */
    public String get21() {
        return _21;
    }

    /**
     *
     * @param _21
     *     The 21
     */
    public void set21(String _21) {
        this._21 = _21;
    }

    /**
     *
     * @return
     *     The gPSTrackingStatus
     */
    public String getGPSTrackingStatus() {
        // Returns the GPSTrackingStatus text unchanged.
        return gPSTrackingStatus;
    }

    /**
     *
     * @param gPSTrackingStatus
     *     The GPSTrackingStatus
     */
    public void setGPSTrackingStatus(String gPSTrackingStatus) {
        this.gPSTrackingStatus = gPSTrackingStatus;
    }

    /**
     *
     * @return
     *     The _22
     */
    public String get22() {
        return _22;
    }

    /**
     *
     * @param _22
     *     The 22
     */
    public void set22(String _22) {
        this._22 = _22;
    }

    /**
     *
     * @return
     *     The gasOilElectricityStatus
     */
    public String getGasOilElectricityStatus() {
        // Returns the GasOilElectricityStatus text unchanged.
        return gasOilElectricityStatus;
    }

    /**
     *
     * @param gasOilElectricityStatus
     *     The GasOilElectricityStatus
     */
    public void setGasOilElectricityStatus(String gasOilElectricityStatus) {
        this.gasOilElectricityStatus = gasOilElectricityStatus;
    }

    /**
     *
     * @return
     *     The _23
     */
    public String get23() {
        return _23;
    }

    /**
     *
     * @param _23
     *     The 23
     */
    public void set23(String _23) {
        this._23 = _23;
    }

    /**
     *
     * @return
     *     The voltageLevel
     */
    public String getVoltageLevel() {
        // VoltageLevel is text and must be parsed before any comparison by size.
        return voltageLevel;
    }

    /**
     *
     * @param voltageLevel
     *     The VoltageLevel
     */
    public void setVoltageLevel(String voltageLevel) {
        this.voltageLevel = voltageLevel;
    }

    /**
     *
     * @return
     *     The _24
     */
    public String get24() {
        return _24;
    }

    /**
     *
     * @param _24
     *     The 24
     */
    public void set24(String _24) {
        this._24 = _24;
    }

    /**
     *
     * @return
     *     The gSMSignalStrength
     */
    public String getGSMSignalStrength() {
        // GSMSignalStrength is text and must be parsed before any comparison by size.
        return gSMSignalStrength;
    }

    /**
     *
     * @param gSMSignalStrength
     *     The GSMSignalStrength
     */
    public void setGSMSignalStrength(String gSMSignalStrength) {
        this.gSMSignalStrength = gSMSignalStrength;
    }

    /**
     *
     * @return
     *     The _25
     */
    public String get25() {
        // Last numbered getter; _25 is the numeric-key twin of language.
        return _25;
    }

    /**
     *
     * @param _25
     *     The 25
     */
    public void set25(String _25) {
        this._25 = _25;
    }

    /**
     *
     * @return
     *     The language
     */
    public String getLanguage() {
        // Returns the Language value, or null when that key was missing.
        return language;
    }

    /**
     *
     * @param language
     *     The Language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     *
     * @return
     *     The sysTime
     */
    public SysTime getSysTime() {
        // Returns the nested SysTime itself, not a copy, so edits through it change this record.
        return sysTime;
    }

    /**
     *
     * @param sysTime
     *     The SysTime
     */
    public void setSysTime(SysTime sysTime) {
        // A null is accepted here and is written and read back as null.
        this.sysTime = sysTime;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here defines the Parcel layout: 52 values in declaration order, matched one for
        // one by the constructor.
        dest.writeValue(_0);
        dest.writeValue(iD);
        dest.writeValue(_1);
        dest.writeValue(terminalID);
        // Because GPSDateTime is Parcelable, writeValue records its class and calls its
        // writeToParcel to write the nested values in place.
        dest.writeValue(gPSDateTime);
        dest.writeValue(_3);
        dest.writeValue(lengthOfGPSInfo);
        dest.writeValue(_4);
        dest.writeValue(noOfSatellite);
        dest.writeValue(_5);
        dest.writeValue(latitude);
        dest.writeValue(_6);
        dest.writeValue(longitude);
        dest.writeValue(_7);
        dest.writeValue(speed);
        dest.writeValue(_8);
        dest.writeValue(cource);
        dest.writeValue(_9);
        dest.writeValue(northORSouthLongitude);
        dest.writeValue(_10);
        dest.writeValue(eastORWestLatitude);
        dest.writeValue(_11);
        dest.writeValue(gPSHasPositioned);
        dest.writeValue(_12);
        dest.writeValue(realTimeORDiffrentialGPS);
        dest.writeValue(_13);
        dest.writeValue(mCC);
        dest.writeValue(_14);
        dest.writeValue(mNC);
        dest.writeValue(_15);
        dest.writeValue(lAC);
        dest.writeValue(_16);
        dest.writeValue(cellID);
        dest.writeValue(_17);
        dest.writeValue(activationStatus);
        dest.writeValue(_18);
        dest.writeValue(aCC);
        dest.writeValue(_19);
        dest.writeValue(charge);
        dest.writeValue(_20);
        dest.writeValue(alramType);
        dest.writeValue(_21);
        dest.writeValue(gPSTrackingStatus);
        dest.writeValue(_22);
        dest.writeValue(gasOilElectricityStatus);
        dest.writeValue(_23);
        dest.writeValue(voltageLevel);
        dest.writeValue(_24);
        dest.writeValue(gSMSignalStrength);
        dest.writeValue(_25);
        dest.writeValue(language);
        // Last write; it must stay in step with the final read in the Parcel constructor.
        dest.writeValue(sysTime);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the parcelled values.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild records, including those inside parcelled
     * arrays.
     */
    public static final Creator<Imei> CREATOR = new Creator<Imei>() {
        @Override
        public Imei createFromParcel(Parcel source) {
            return new Imei(source);
        }

        @Override
        public Imei[] newArray(int size) {
            // The returned array holds only nulls until the caller fills it.
            return new Imei[size];
        }
    };
}
