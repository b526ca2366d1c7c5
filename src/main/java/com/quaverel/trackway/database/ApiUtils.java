package com.quaverel.trackway.database;

import android.content.Context;
import android.widget.Toast;

public class ApiUtils
{
    public static final String KMSSUMRY ="http://203.0.113.10:1210/API/KmSummary/LiveDrivenInKM/";

    public static final String DESHBOARD = "http://203.0.113.10:1210/API/Dashboard/DashboardShow/";

    public static final String REPORT = "http://203.0.113.10:1210/API/EventReport/GETEventReportDetails/";

    public static final String BASEURL = "http://203.0.113.10:1300/track2-adminto/track2-admin/trackway_api/webservices.php";

    public static  void genrateToast(Context context,String msg)
    {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
