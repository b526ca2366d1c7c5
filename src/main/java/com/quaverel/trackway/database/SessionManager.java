/*
 * Keeps session values as strings under fixed keys in one private SharedPreferences file, with a
 * generic key/value pair as well. Each setter writes through the editor created in the constructor
 * and commits at once, so the value is on disk when the setter returns. Getters fall back to an
 * empty string when a key is absent. Logout wipes the whole file.
 */
package com.quaverel.trackway.database;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager
{
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    /**
     * Renaming this file would leave values saved earlier behind in the old file.
     */
    private static final String PREFER_NAME = "trackwaybyExampleOwner";

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
   }

  /**
   * The value is stored under "companiid", and that spelling must stay as it is or values saved
   * earlier will no longer be found; the same holds for "gimeino" and "themeee".
   */
  public  void setCompanyId(String CompanyId) {
        editor.putString("companiid", CompanyId);
        editor.commit();
    }
    public  String getCompanyId() {
        return pref.getString("companiid", "");
    }

    public  void setCompanyName(String CompanyName) {
        editor.putString("CompanyName", CompanyName);
        editor.commit();
    }

    public  String getCompanyName() {
        return pref.getString("CompanyName", "");
    }

    public  void setVehicleNo(String vehicleno) {
        editor.putString("vehicleno", vehicleno);
        editor.commit();
    }

    public  String getVehicleNo() {
        return pref.getString("vehicleno", "");
    }

    public  void setGMEINo(String gmeino) {
        editor.putString("gimeino", gmeino);
        editor.commit();
    }

    public  String getGMEINo() {
        return pref.getString("gimeino", "");
    }

    public  void setLatitude(String latitude) {
        editor.putString("latitude", latitude);
        editor.commit();
    }

    public  String getLatitude() {
        return pref.getString("latitude", "");
    }

    public  void setLongitude(String longitude) {
        editor.putString("longitude", longitude);
        editor.commit();
    }

    public  String getLongitude() {
        return pref.getString("longitude", "");
    }

    public  void setSpeed(String speed) {
        editor.putString("speed", speed);
        editor.commit();
    }

    public  String getSpeed() {
        return pref.getString("speed", "");
    }

    public  void setDatetrack(String datetrack) {
        editor.putString("datetrack", datetrack);
        editor.commit();
    }

    public  String getDatetrack() {
        return pref.getString("datetrack", "");
    }
    public  void setcolorTheme(String theme) {
        editor.putString("themeee", theme);
        editor.commit();
    }

    public  String getColorTheme() {
        return pref.getString("themeee", "");
    }

    public  void setLiveMapResp(String resp) {
        editor.putString("liveresp", resp);
        editor.commit();
    }

    public  String getLiveMapresp() {
        return pref.getString("liveresp", "");
    }
    public  void setLastUpdate(String date) {
        editor.putString("LastUpdate", date);
        editor.commit();
    }

    public  String getLastUpdate() {
        return pref.getString("LastUpdate", "");
    }

    /**
     * This pair shares the file with the fixed keys, so passing a key such as "companiid"
     * overwrites that value.
     */
    public  void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public  String getString(String key) {
        return pref.getString(key, "");
    }
    /**
     * clear() removes every key in the file, including the theme and the cached live map response,
     * and not only the login data.
     */
    public   void Logout() {
        editor.clear();
        editor.commit();
    }

}
