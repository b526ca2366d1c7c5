/*
 * Gets the ConnectivityManager through the application held by ApplicationClass, so it needs no
 * Context argument but works only after the Application's onCreate.
 */
package com.branotor.basicusage.networkutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.branotor.basicusage.ApplicationClass;

public class NetworkUtils {
    /*
    * @return true when the device has a connected network
    * */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationClass.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and that case counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
