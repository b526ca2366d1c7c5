package com.branotor.basicusage.restrequest;

import android.os.AsyncTask;

import com.branotor.basicusage.ApplicationClass;
import com.branotor.basicusage.networkutils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;

/**
 * Raw AsyncTask: the request runs in doInBackground, and the listener is called from onPostExecute
 * on the main thread.
 */
public class RestRequest extends AsyncTask {
    private OnTaskCompleteListener mListener;//Listener to get the response
    private ConnectionManager mConnectionManager = null;//a class store data and
    // create list of NameValue pair
    private BaseParser mParser;
    public RestRequest(){
        mConnectionManager = new ConnectionManager();
        mParser = new ListingParser();
    }
    /*
    * No need of this object for certain
    * */
    private long currentMaxSize;
    private float percentageSize;
    /*
    * Set On or off samples' Cache
    * */
    private boolean CacheEnabled = false;
    /*
    * Set Cache Expiry max time
    * */
    private long Time = 1000*60*60*24;
    private String key;

    /*
    * Method to test should cache be updated or not
    * @return: true ot make use of Cache
    * */
    private boolean ShouldLoadCache(){
        //make a File object
        File dirFiles = ApplicationClass.getInstance().getApplicationContext().getCacheDir();
        // Cache file is <cacheDir>/<key>. It counts as fresh while now - lastModified < Time, e.g.
        // a file two hours old under the one-day default.
        File mFile = new File(dirFiles + "/" + key);

        boolean shouldLoadCache = false;
        // lastModified is 0 for a missing file, so existence is checked first.
        if(mFile.exists()){

            Date mDate = new Date(mFile.lastModified());
            // check if the file is younger than the cache expiry time
            if((new Date().getTime() - mDate.getTime()) < Time){
                shouldLoadCache = true;
            }
        }
        return shouldLoadCache;
    }
    /*
    * Enable Cahce for certain request
    * @param set to true or False to enable or disable cache
    * */
    public void CacheEnabled(boolean enable){
        this.CacheEnabled = enable;
    }
    /*
    * Set Cache Expiry time in millisecond
    * @param time:time in millisecond
    * */
    public void CacheTimeOut(long time){
        // Read only by ShouldLoadCache.
        this.Time = time;
    }
    /*
    * @param set true for detailed Log in Logcat
    * @param false to disable logging
    * */
    public void Debug(boolean enable){
        //this method will show log in logcat
        mConnectionManager.Debug(enable);
    }
    /*
    * Run request in a new Thread
    * @param :void Array
    * @return TaskResult
    * */
    protected TaskResult runRequest(Void... voids){
        String exceptionMsg = null;
        TaskResult model = new TaskResult();
        // With no network, no request is attempted.
        if(NetworkUtils.isConnected()){
            try{
                /*
                * Set Request Parameter like setRequestType,
                *setUrl,addParamAll and InputStream
                *Will be returned from the current HttpUrlConnection
                * */
                InputStream is = mConnectionManager.getHttpInputStream();
                /*
                * Parse the response
                * */
                return mParser.parse(is,mConnectionManager);

            }catch(ClientProtocolException e){
                e.printStackTrace();
                exceptionMsg = e.getMessage();
            }catch (IOException e){
                e.printStackTrace();
                exceptionMsg = e.getMessage();
            }catch (Exception e){
                e.printStackTrace();
                exceptionMsg = e.getMessage();
            }
        }else {
            exceptionMsg = "No Internet Connection";
        }
        // The result keeps CODE_ERROR. The cause is appended with no space, e.g. "Internal error.
        // Please try later.No Internet Connection". A null cause message gives a trailing "null".
        model.message = "Internal error. Please try later."+exceptionMsg;
        return model;
    }
    /*
    * Return the TaskResult as callback
    * @param TaskResult
    * */
    protected void deliverResult(TaskResult result){
        super.onPostExecute(result);

        if(this.isCancelled()){
            result.message = "Cancelled By user.";
        }
        // Without a listener the result is dropped.
        if(mListener!=null){
            mListener.onComplete(result);
        }
    }
    /*
    * @param key: key of hashmap
    * @param value: value of specified key
    * */
    public void addHeader(String key,String value){
        mConnectionManager.addHeader(key, value);
    }
    /*
   * Replace the headers which are initialized in ConnectionManager
   * @param headers: This is the new map will replace the old one
   * */

    public void addHeaderAll(HashMap<String,String> headers){
        mConnectionManager.addHeaderAll(headers);
    }
    /*
   * Add a key-value pair of String to params
   * @param key: key of hashmap
   * @param value: value of specified key
   * */
    public void addParam(String key,String value){
        mConnectionManager.addParam(key, value);
    }
    /*
   * Replace 'params' with new Hashmap
   * @param params: This is the new map will replace the old one
   * */
    public void addParamAll(HashMap<String,String> params){
        mConnectionManager.addParamAll(params);
    }
    /*
   * @param url: Set Target Url
   * */
    public void setUrl(String url){
        mConnectionManager.setUrl(url);
    }
    /*
   * @param type: Set Request Type
   * */
    public void setRequestType(int type){
        mConnectionManager.setRequestType(type);
    }

    public void build(RestRequest request){
        // Runs the given task, not necessarily this one. A null task is ignored.
        if(request!=null)
        request.execute(new Void[0]);
    }
    /*
   * @param OnTaskCompleteListener to get request Result
   * */
    public void setCallbackListener(OnTaskCompleteListener onTaskCompleteListener){
        this.mListener = onTaskCompleteListener;
    }
    /*
    * Interface to get back result
    * */
    public interface OnTaskCompleteListener{
        public void onComplete(TaskResult result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] voids) {
        // The cast holds because build passes a Void[] as the whole varargs array. Executing with
        // another array type would throw ClassCastException.
        return runRequest((Void[]) voids);
    }

    @Override
    protected void onPostExecute(Object object) {
        // Both the parser path and the error path produce a non-null TaskResult.
        deliverResult((TaskResult) object);
    }
}
