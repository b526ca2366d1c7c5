/*
 * Holds the server endpoint URLs and a short toast helper, with every URL built once, when the
 * class loads, from SERVER.
 */
package com.quaverel.trackway.database;

import android.content.Context;
import android.widget.Toast;

public class ApiUtils
{
    /**
     * The servers' address; the system property trackway.server points it elsewhere.
     */
    public static final String SERVER = System.getProperty("trackway.server", "203.0.113.10");

    /**
     * The endpoints on port 1210 end in "/" so that callers can append path values such as a
     * company or terminal id, while BASEURL on port 1300 takes its operation as a POST field
     * instead.
     */
    public static final String KMSSUMRY ="http://" + SERVER + ":1210/API/KmSummary/LiveDrivenInKM/";

    public static final String DESHBOARD = "http://" + SERVER + ":1210/API/Dashboard/DashboardShow/";

    public static final String REPORT = "http://" + SERVER + ":1210/API/EventReport/GETEventReportDetails/";

    public static final String LIVEROUTE = "http://" + SERVER + ":1210/API/LiveTracking/LiveRouteMapperLoc/SAMPLE%20FLEET/";

    public static final String BASEURL = "http://" + SERVER + ":1300/track2-adminto/track2-admin/trackway_api/webservices.php";

    public static  void genrateToast(Context context,String msg)
    {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
