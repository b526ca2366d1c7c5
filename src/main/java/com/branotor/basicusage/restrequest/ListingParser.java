/*
 * Turns a response body into a successful TaskResult: the stream is read fully into text, request
 * and response details are logged when the connection manager's debug flag is on, and the text
 * becomes the result data.
 */
package com.branotor.basicusage.restrequest;

import android.util.Log;

import java.io.InputStream;

public class ListingParser implements BaseParser {

    @Override
    public TaskResult parse(InputStream body, ConnectionManager c) {
        TaskResult result = new TaskResult();
        // Reading also closes the stream, and a read error surfaces as a RuntimeException.
        String stringResult = ConnectionHelper.convertStreamToString(body);
        if(c.getDebug()){
            Log.e("Request","------------------------------------------------------------------------------");
            Log.e("Url",""+c.getUrl());
            if(c.getHeaders()!=null){
                Log.e("Headers",""+c.getHeaders().toString());
            }

            if(c.getParams()!=null){
                Log.e("Params",""+c.getParams().toString());
            }

            // Any type other than POST, multipart included, is logged as a GET request.
            Log.e("Request Type",c.getRequestType()==ConnectionManager.POST_REQUEST?"Post Request":"Get Request");

            Log.e("Response",""+stringResult);
            Log.e("Response","------------------------------------------------------------------------------");
        }
        result.setResultData(stringResult);
        result.code = TaskResult.CODE_SUCCESS;
        return result;
    }
}
