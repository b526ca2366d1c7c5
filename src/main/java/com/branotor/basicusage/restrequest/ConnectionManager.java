package com.branotor.basicusage.restrequest;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class ConnectionManager {
    public static int   POST_REQUEST        = 1;
    public static int   MULTIPART_REQUEST   = 3;
    /**
     * Never assigned, so it keeps the int default 0. The three codes must stay distinct for the
     * branches in getHttpInputStream.
     */
    public static int   GET_REQUEST;
    private String url;
    private boolean debug=false;
    /*
     * Empty params and header HashMap
     * */
    private HashMap<String, String> params  = new HashMap<>();
    private HashMap<String, String> headers = new HashMap<>();
    private HashMap<String, FileMultipart> multipart = new HashMap<>();
    private int mRequestType = POST_REQUEST;

    /*
    * Used for multipart request
    * */
    private HttpURLConnection con;
    private OutputStream os;
    private String delimiter = "--";
    /**
     * Boundary looks like "TRR<millis>TRR". Parts open with "--" + boundary and the body closes
     * with "--" + boundary + "--". It is fixed per instance.
     */
    private String boundary = "TRR" + Long.toString(System.currentTimeMillis())
            + "TRR";//boundary used in writing request
    /*
     * Set Debug Mode to see print log
     * */

    public void Debug(boolean debug) {
        this.debug = debug;
    }
    /*
    * Add a key-value pair of String to params
    * @param key: key of hashmap
    * @param value: value of specified key
    * */

    public void addParam(String key, String value) {
        this.params.put(key, value);
    }

    /*
    * Replace 'params' with new Hashmap
    * @param params: This is the new map will replace the old one
    * */

    public void addParamAll(HashMap<String, String> params) {
        // Keeps the caller's map itself, so later edits to it show up in the request. With a null
        // map, POST throws at params.isEmpty(), while GET and multipart skip params.
        this.params = params;
    }

    /*
     * Add a key-value pair of String to headers
     * @param key: key of hashmap
     * @param value: value of specified key
     * */

    public void addHeader(String key, String value) {
        this.headers.put(key, value);
    }

    /*
     * Replace 'headers' with new Hashmap
     * @param headers: This is the new map will replace the old one
     * */

    public void addHeaderAll(HashMap<String, String> headers) {
        // Keeps the caller's map. With a null map, POST and multipart throw when they iterate the
        // headers.
        this.headers = headers;
    }
    /*
     * Add a key-value pair of String and FileMultipart to multipart
     * @param key: key of hashmap
     * @param value: value of specified key
     * */
    public void addMultipart(String key, FileMultipart value) {
        this.multipart.put(key, value);
    }
    /*
    * Replace 'multipart' with new Hashmap
    * @param multipart: This is the new map will replace the old one
    * */

    public void addMultipartAll(HashMap<String, FileMultipart> multipart) {
        // Only read for MULTIPART_REQUEST, which skips a null or empty map.
        this.multipart = multipart;
    }
    /*
    * @return: TargetUrl
    * */

    public String getUrl() {
        return url;
    }

    /*
    * @param url: Set Target Url
    * */
    public void setUrl(String url) {
        this.url = url;
    }

    /*
    * @return: true or false as debug mode is on or off
    * */
    public boolean getDebug() {
        return debug;
    }

    /*
   * @return: params HashMap<String,String>
   * */
    public HashMap<String, String> getParams() {
        return params;
    }

    /*
    * @return: headers HashMap<String,String>
    * */
    public HashMap<String, String> getHeaders() {
        return headers;
    }
    /*
    * @return: type of request
    * */
    public int getRequestType() {
        return mRequestType;
    }
    /*
   * @param type: Set Request Type
   * */
    public void setRequestType(int type) {
        this.mRequestType = type;
    }

    /*
    * @return InputStream of the response.
    *        Initialize connection from params specified by user.
    *        Convert Hashmap<String,String> to List<NameValuePair> and set Request Type.
    * @throws: ClientProtocolException or Exception depend on the circumstance
    * */
    public InputStream getHttpInputStream() throws ClientProtocolException,Exception{
        /*
        * Check to make sure user doesn't forget to specify Url
        * */
        if(url==null){
            throw new NullPointerException("Url is null");
        }
        // This is a process-wide property read by HttpURLConnection. It turns off connection reuse
        // for every connection in the app, not just this request.
        System.setProperty("http.keepAlive", "false");

        /*
        * Make use of apache library
        * */
        if(mRequestType == ConnectionManager.POST_REQUEST){
            /*
            * HttpPost for postRequest
            * */
            HttpPost httpPost = new HttpPost(url);//Initialize HttpPost with url
            // The body is sent without waiting for a 100 Continue reply.
            httpPost.getParams().setParameter("http.protocol.expect-continue", false);//Disable Expect: 100-Continue
            /*
            * Set headers
            * */
            for(String key:headers.keySet()){
                httpPost.setHeader(key, headers.get(key));//Set header
            }
            /*
            * Add params to post request
            * */
            if(!params.isEmpty()){
                // With no params no entity is set, and the POST goes out with an empty body.
                List<NameValuePair> nameValuePairList = hashMapToNameValuePairList(params);
                // Form-encodes as UTF-8, e.g. {a="x y"} becomes a=x+y. Pair order follows HashMap
                // iteration.
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairList,"UTF-8"));
            }
            /*
            * Get DefaultHttpClient to make request
            * */
            DefaultHttpClient httpClient = new DefaultHttpClient();
            /*
            * Get HttpEntity from DefaultHttpClient
            * */
            HttpEntity entity = httpClient.execute(httpPost).getEntity();
            /*
            * Check Entity not Null
            * */
            if(entity!=null){
                /*
                * return the InputStream from entity
                * */
                return entity.getContent();
            }
        }else if(mRequestType == ConnectionManager.MULTIPART_REQUEST){
            URL uploadUrl = new URL(url);
            con = (HttpURLConnection) uploadUrl
                    .openConnection();

            con.setRequestMethod("POST");
            con.setDoInput(true);
            // Needed before getOutputStream, or writing the body is refused.
            con.setDoOutput(true);
            con.setRequestProperty("Connection", "Keep-Alive");
            // Caller headers are applied after Connection: Keep-Alive, so they can replace it.
            // Content-Type is set afterwards and always replaces a caller value.
            for(Map.Entry<String,String> entry : headers.entrySet()) {
                con.setRequestProperty(entry.getKey(),entry.getValue());
            }
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            con.connect();
            os = con.getOutputStream();
            /*
            * Add multipart data
            * */
            if(multipart!=null && !multipart.isEmpty()){
                // File parts are written before plain params. Order inside each group follows
                // HashMap iteration.
                addFilePart();
            }
            /*
             * Add params data
             * */
            if(params!=null && !params.isEmpty()){
                writeParamData();
            }

            // The closing delimiter must follow all parts. The response is read only after the
            // body is complete.
            finishMultipart();
            if(con.getInputStream() != null)
                return con.getInputStream();
            else
                con.disconnect();


        }else if(mRequestType == ConnectionManager.GET_REQUEST) {
            String query = "";
            HttpGet mHttpGet;
            int i = 0;
            DefaultHttpClient mHttpClient;
            mHttpClient = new DefaultHttpClient();
            if(params!=null&&!params.isEmpty()){
                for(String k:params.keySet()){
                    if(i==0){
                        query = query+URLEncoder.encode(k, "UTF-8")+"="+URLEncoder.encode(params.get(k), "UTF-8");
                        i++;
                    }else{
                        query = query+"&"+URLEncoder.encode(k, "UTF-8")+"="+URLEncoder.encode(params.get(k), "UTF-8");
                    }
                }
                // Pairs are form-encoded as UTF-8, joined as k=v&k=v and appended to url, e.g. url +
                // "a=1&b=x+y" for {a=1, b="x y"}. Order follows HashMap iteration.
                mHttpGet = new HttpGet(url+query);
            }else{
                mHttpGet = new HttpGet(url);
            }
            HttpEntity entity = mHttpClient.execute(mHttpGet).getEntity();
            if(entity!=null){
                return entity.getContent();
            }

        }
        // Reached for an unknown request type, or when no entity came back. The parser then
        // receives null.
        return null;
    }
    /*
    * Convert HashMap<String,String> to List<NameValuePair>
    * @param params: HashMap<String,String> you want to convert
    * @return: List<NameValuePair> converted from HashMap<String,String>
    * */
    private List<NameValuePair> hashMapToNameValuePairList(HashMap<String,String> params){
        List<NameValuePair> nameValuePairList = new ArrayList<>();
        for(Map.Entry<String,String> entry: params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            nameValuePairList.add(new BasicNameValuePair(key,value));
        }
        return nameValuePairList;
    }
    /*
    * Write file parts
    * @throws Exception if there is any issues
    * */
    private void addFilePart() throws Exception{
        try {
            for(String key : multipart.keySet()) {
                FileMultipart mFileMultipart = multipart.get(key);
                // Each part is "--" + boundary, headers, a blank line, the raw bytes, then CRLF so
                // the next delimiter starts on its own line.
                os.write((delimiter + boundary + "\r\n").getBytes());
                os.write(("Content-Disposition: form-data; name=\"" + key
                        + "\"; filename=\"" + mFileMultipart.getFileName() +"\"" + "\r\n") .getBytes());
                os.write(("Content-Type: application/octet-stream\r\n").getBytes());
                os.write(("Content-Transfer-Encoding: binary\r\n").getBytes());
                os.write("\r\n".getBytes());
                os.write(mFileMultipart.getData());
                os.write("\r\n".getBytes());
            }

        } catch (Exception e) {
            throw e;
        }
    }
    /*
    * Write params data
    * @throws Exception if there is any issues
    * */
    private void writeParamData() throws Exception {
        try {
            for (String key : params.keySet()) {
                String value = params.get(key);
                os.write((delimiter + boundary + "\r\n").getBytes());
                os.write(("Content-Type: text/plain\r\n").getBytes());
                os.write(("Content-Disposition: form-data; name=\"" + key
                        + "\"\r\n").getBytes());
                // The leading CRLF is the blank line ending the part headers. Text is encoded with
                // the platform default charset.
                os.write(("\r\n" + value + "\r\n").getBytes());

            }
        } catch (Exception e) {
            throw e;
        }
    }
    /*
    * Multipart data finished
    * @throws Exception if there is any issues
    * */
    private void finishMultipart() throws Exception {
        try {
            // The trailing "--" marks the final boundary. Nothing may be written after it.
            os.write((delimiter + boundary + delimiter + "\r\n").getBytes());
        } catch (Exception e) {
            throw e;
        }
    }
}
