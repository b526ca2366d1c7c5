/*
 * Holds one record decoded by Gson from a JSON object whose keys come in two kinds: numbers ("0",
 * "1" and "3" through "25") and names such as "ID", "TerminalID", "Latitude" and "SysTime". Each
 * key is bound to its own field through @SerializedName. The fields gPSDateTime and sysTime hold
 * nested GPSDateTime and SysTime objects. Every other field is a boxed Integer or a String kept
 * exactly as parsed, with no conversion or range checking. Unlike UserDatum, this class is not
 * Parcelable, so its only built-in form besides JSON is Java serialization.
 */
package com.quaverel.trackway.pojo.vehiclelistpojo.livemappojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaverel.trackway.pojo.vehiclelistpojo.GPSDateTime;
import com.quaverel.trackway.pojo.vehiclelistpojo.SysTime;

import java.io.Serializable;

public class LiveMapPojo implements Serializable {

    /**
     * Stored Java-serialized instances only load back while this value stays the same; changing it
     * makes them fail with InvalidClassException.
     */
    private final static long serialVersionUID = -8434457113479797702L;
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
     * The JSON value under "GPSDateTime" must be an object that Gson can bind to GPSDateTime. For
     * Java serialization of this class to succeed, a non-null value must also be Serializable;
     * otherwise writeObject throws NotSerializableException.
     */
    @SerializedName("GPSDateTime")
    @Expose
    private GPSDateTime gPSDateTime;
    /**
     * No field is declared for the key "2", so Gson drops any such key in the input without an
     * error.
     */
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
     * Latitude and longitude are kept as Strings, so code that needs numbers must parse them
     * itself. Double.parseDouble throws NumberFormatException on text such as "" and
     * NullPointerException when the key was missing.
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
    /**
     * Speed and Cource are also raw Strings. Any numeric check or unit handling is left to the
     * code that reads them.
     */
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
    /**
     * These keys and the status fields that follow are stored as Strings, even when the JSON holds
     * numbers, because Gson turns a JSON number into its text form for a String field.
     */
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
    @SerializedName("Language")
    @Expose
    private String language;
    /**
     * sysTime is the only named field without a numbered key beside it. It has the same
     * nested-object and Serializable rule as gPSDateTime.
     */
    @SerializedName("SysTime")
    @Expose
    private SysTime sysTime;

    /**
     * get0 and getID return boxed values that are null when their keys are absent, so assigning
     * them straight to an int throws NullPointerException.
     */
    public Integer get0() {
        return _0;
    }

    public void set0(Integer _0) {
        this._0 = _0;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public String get1() {
        return _1;
    }

    public void set1(String _1) {
        this._1 = _1;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    /**
     * The nested object is returned by reference, not copied. Changing it through the returned
     * object also changes what this record holds.
     */
    public GPSDateTime getGPSDateTime() {
        return gPSDateTime;
    }

    public void setGPSDateTime(GPSDateTime gPSDateTime) {
        this.gPSDateTime = gPSDateTime;
    }

    public String get3() {
        return _3;
    }

    public void set3(String _3) {
        this._3 = _3;
    }

    public String getLengthOfGPSInfo() {
        return lengthOfGPSInfo;
    }

    public void setLengthOfGPSInfo(String lengthOfGPSInfo) {
        this.lengthOfGPSInfo = lengthOfGPSInfo;
    }

    public String get4() {
        return _4;
    }

    public void set4(String _4) {
        this._4 = _4;
    }

    public String getNoOfSatellite() {
        return noOfSatellite;
    }

    public void setNoOfSatellite(String noOfSatellite) {
        this.noOfSatellite = noOfSatellite;
    }

    public String get5() {
        return _5;
    }

    public void set5(String _5) {
        this._5 = _5;
    }

    /**
     * Returns the text exactly as parsed, with no trimming, so a value with spaces in it would
     * need trimming before parsing.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String get6() {
        return _6;
    }

    public void set6(String _6) {
        this._6 = _6;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String get7() {
        return _7;
    }

    public void set7(String _7) {
        this._7 = _7;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String get8() {
        return _8;
    }

    public void set8(String _8) {
        this._8 = _8;
    }

    public String getCource() {
        return cource;
    }

    public void setCource(String cource) {
        this.cource = cource;
    }

    public String get9() {
        return _9;
    }

    public void set9(String _9) {
        this._9 = _9;
    }

    public String getNorthORSouthLongitude() {
        return northORSouthLongitude;
    }

    public void setNorthORSouthLongitude(String northORSouthLongitude) {
        this.northORSouthLongitude = northORSouthLongitude;
    }

    public String get10() {
        return _10;
    }

    public void set10(String _10) {
        this._10 = _10;
    }

    public String getEastORWestLatitude() {
        return eastORWestLatitude;
    }

    public void setEastORWestLatitude(String eastORWestLatitude) {
        this.eastORWestLatitude = eastORWestLatitude;
    }

    public String get11() {
        return _11;
    }

    public void set11(String _11) {
        this._11 = _11;
    }

    public String getGPSHasPositioned() {
        return gPSHasPositioned;
    }

    public void setGPSHasPositioned(String gPSHasPositioned) {
        this.gPSHasPositioned = gPSHasPositioned;
    }

    public String get12() {
        return _12;
    }

    public void set12(String _12) {
        this._12 = _12;
    }

    public String getRealTimeORDiffrentialGPS() {
        return realTimeORDiffrentialGPS;
    }

    public void setRealTimeORDiffrentialGPS(String realTimeORDiffrentialGPS) {
        this.realTimeORDiffrentialGPS = realTimeORDiffrentialGPS;
    }

    public String get13() {
        return _13;
    }

    public void set13(String _13) {
        this._13 = _13;
    }

    public String getMCC() {
        return mCC;
    }

    public void setMCC(String mCC) {
        this.mCC = mCC;
    }

    public String get14() {
        return _14;
    }

    public void set14(String _14) {
        this._14 = _14;
    }

    public String getMNC() {
        return mNC;
    }

    public void setMNC(String mNC) {
        this.mNC = mNC;
    }

    public String get15() {
        return _15;
    }

    public void set15(String _15) {
        this._15 = _15;
    }

    public String getLAC() {
        return lAC;
    }

    public void setLAC(String lAC) {
        this.lAC = lAC;
    }

    public String get16() {
        return _16;
    }

    public void set16(String _16) {
        this._16 = _16;
    }

    public String getCellID() {
        return cellID;
    }

    public void setCellID(String cellID) {
        this.cellID = cellID;
    }

    public String get17() {
        return _17;
    }

    public void set17(String _17) {
        this._17 = _17;
    }

    public String getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(String activationStatus) {
        this.activationStatus = activationStatus;
    }

    public String get18() {
        return _18;
    }

    public void set18(String _18) {
        this._18 = _18;
    }

    public String getACC() {
        return aCC;
    }

    public void setACC(String aCC) {
        this.aCC = aCC;
    }

    public String get19() {
        return _19;
    }

    public void set19(String _19) {
        this._19 = _19;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String get20() {
        return _20;
    }

    public void set20(String _20) {
        this._20 = _20;
    }

    public String getAlramType() {
        return alramType;
    }

    public void setAlramType(String alramType) {
        this.alramType = alramType;
    }

    public String get21() {
        return _21;
    }

    public void set21(String _21) {
        this._21 = _21;
    }

    public String getGPSTrackingStatus() {
        return gPSTrackingStatus;
    }

    public void setGPSTrackingStatus(String gPSTrackingStatus) {
        this.gPSTrackingStatus = gPSTrackingStatus;
    }

    public String get22() {
        return _22;
    }

    public void set22(String _22) {
        this._22 = _22;
    }

    public String getGasOilElectricityStatus() {
        return gasOilElectricityStatus;
    }

    public void setGasOilElectricityStatus(String gasOilElectricityStatus) {
        this.gasOilElectricityStatus = gasOilElectricityStatus;
    }

    public String get23() {
        return _23;
    }

    public void set23(String _23) {
        this._23 = _23;
    }

    public String getVoltageLevel() {
        return voltageLevel;
    }

    public void setVoltageLevel(String voltageLevel) {
        this.voltageLevel = voltageLevel;
    }

    public String get24() {
        return _24;
    }

    public void set24(String _24) {
        this._24 = _24;
    }

    public String getGSMSignalStrength() {
        return gSMSignalStrength;
    }

    public void setGSMSignalStrength(String gSMSignalStrength) {
        this.gSMSignalStrength = gSMSignalStrength;
    }

    public String get25() {
        return _25;
    }

    public void set25(String _25) {
        this._25 = _25;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Like getGPSDateTime, this hands back the same nested instance that the record holds, or null
     * when "SysTime" was missing.
     */
    public SysTime getSysTime() {
        return sysTime;
    }

    /**
     * Setters do nothing but assign, and Gson never calls them while parsing. Any checks added
     * here would not run on JSON input.
     */
    public void setSysTime(SysTime sysTime) {
        this.sysTime = sysTime;
    }
}
