/*
 * Collects endpoint constants in one place: LOGINURL and BASEURL share ApiUtils' base address,
 * REPORTDETAILS reuses its report path, and two fixed JSON file names are added.
 */
package com.quaverel.trackway.others;

import com.quaverel.trackway.database.ApiUtils;

public class APIUTILS {
    public static final String BASEURL = ApiUtils.BASEURL;
    public static final String LOGINURL = BASEURL;
    public static final String JSONREPORT = "jsonview.json";
    public static final String JSONREPORT_DRIVER_LIST = "jsonview_driver_list.json";

    public static final String REPORTDETAILS = ApiUtils.REPORT;

}
