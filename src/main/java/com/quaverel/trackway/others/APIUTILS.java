package com.quaverel.trackway.others;

public class APIUTILS {
    public static final String BASEURL = "http://203.0.113.10:1300/track2-adminto/track2-admin/trackway_api/webservices.php";
    public static final String LOGINURL = BASEURL;
    public static final String JSONREPORT = "jsonview.json";
    public static final String JSONREPORT_DRIVER_LIST = "jsonview_driver_list.json";

    public static final String REPORTDETAILS = "http://203.0.113.10:1210/API/EventReport/GETEventReportDetails/";

}
