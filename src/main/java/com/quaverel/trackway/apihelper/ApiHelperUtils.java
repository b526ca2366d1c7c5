/*
 * Starts the app's server calls, each through a RestApiRequest built in one chain: set the URL,
 * the method, optional form fields and the callback, then build(). GET calls put their arguments
 * in the URL path. POST calls send an ordered map of form fields whose "action" entry picks the
 * operation at BASEURL. Calls scoped to a company read the company id from SessionManager, so it
 * must be stored before they run.
 */
package com.quaverel.trackway.apihelper;

import android.content.Context;

import com.branotor.basicusage.restrequest.ConnectionManager;
import com.branotor.basicusage.restrequest.RestApiRequest;
import com.branotor.basicusage.restrequest.RestRequest;
import com.quaverel.trackway.database.ApiUtils;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.utils.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ApiHelperUtils
{
   /**
    * The URL is DESHBOARD with the stored company id appended as its last path segment, and
    * rescall is handed to the request as its callback listener.
    */
   public static void RefreshVehiclelist(Context context, RestRequest.OnTaskCompleteListener rescall)
   {
      new RestApiRequest()
              .setUrl(ApiUtils.DESHBOARD+new SessionManager(context).getCompanyId())
              .setRequestType(ConnectionManager.GET_REQUEST)
              .setCallbackListener(rescall)
              .build();
   }
   public static void GetDriverlist(Context context, RestRequest.OnTaskCompleteListener rescall)
   {
      // LinkedHashMap keeps insertion order, so "action" stays the first entry in the map.
      HashMap<String, String> params = new LinkedHashMap<>();
      params.put("action", "driverList");
       params.put("companyId", ""+new SessionManager(context).getCompanyId());
      new RestApiRequest()
              .setUrl(ApiUtils.BASEURL)
              .setRequestType(ConnectionManager.POST_REQUEST)
              .addParamAll(params)
              .Debug(true)
              .setCallbackListener(rescall)
              .build();
   }
    public static void GetLogin(Context context, String userName,String password, RestRequest.OnTaskCompleteListener rescall)
    {
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("action", "login");
        // Concatenating with "" turns a null argument into the text "null" instead of failing.
        params.put("username", ""+userName);
        params.put("password", ""+password);
        new RestApiRequest()
                .setUrl(ApiUtils.BASEURL)
                .setRequestType(ConnectionManager.POST_REQUEST)
                .addParamAll(params)
                .Debug(false)
                .setCallbackListener(rescall)
                .build();
    }
    public static void GetReport(Context context, String terminalId, RestRequest.OnTaskCompleteListener rescall)
    {
        // Builds REPORT + terminalId + "/" + the current date string from Utils; for example,
        // terminal "T7" gives REPORT followed by "T7/" and that date.
        new RestApiRequest()
                .setUrl(ApiUtils.REPORT+terminalId+"/"+Utils.getCurrentDateKMS())
                .setRequestType(ConnectionManager.GET_REQUEST)
                .setCallbackListener(rescall)
                .build();
    }
}
