package com.branotor.basicusage.restrequest;

import java.util.HashMap;

/**
 * Chainable front for RestRequest. setUrl must be called first, because every other method throws
 * NullPointerException until setUrl has created the RestRequest.
 */
public class RestApiRequest {
    private RestRequest restRequest ;
    private String ErrorMsg = "Please Set Url first like :-> " +
            "new RestApiRequest().setUrl(your_url_here)";
    /*
    * Enable Or disable cache for certain request
    * @param false to disable cache true to enable
    * @return RestApiRequest object to chain
    * */
    public RestApiRequest CacheEnabled(boolean Enable){
        if(restRequest==null){
            throw new NullPointerException(ErrorMsg);
        }

        restRequest.CacheEnabled(Enable);
        return this;
    }
    /*
    * Show Api Request Details in Logcat for Debugging
    * @param True or False to enable Debugging
    * @return RestApiRequest object to chain
    * */
    public RestApiRequest Debug(boolean Enable){
        if(restRequest==null){
            throw new NullPointerException(ErrorMsg);
        }

        restRequest.Debug(Enable);
        return this;
    }
    /*
    * Add all key=value parameters from a hashMap
    * @param Hashmap<String,String> mPrams
    * @return RestApiRequest object to chain
    * */

    public RestApiRequest addParamAll(HashMap<String,String> mPrams){
        if(restRequest==null){
            throw new NullPointerException(ErrorMsg);
        }

        restRequest.addParamAll(mPrams);
        return this;
    }
    public RestApiRequest addHeaderAll(HashMap<String,String> mHeaders){
        if(restRequest==null){
            throw new NullPointerException(ErrorMsg);
        }

        restRequest.addHeaderAll(mHeaders);
        return this;
    }

    /*
    * Start Request by putting request task in queue
    * @return RestApiRequest object to chain
    * */

    public RestApiRequest build(){
        if(restRequest==null){
            throw new NullPointerException(ErrorMsg);
        }

        // An AsyncTask runs only once, so calling build twice on the same chain throws
        // IllegalStateException. Call it on the main thread.
        restRequest.build(restRequest);

        return this;
    }
    /*
    * @param OnTaskCompleteListener to get requestResult
    * @return RestApiRequest object to chain
    * */
    public RestApiRequest setCallbackListener(
            RestRequest.OnTaskCompleteListener restRequestListener){
        if(restRequest==null){
            throw new NullPointerException(ErrorMsg);
        }

        restRequest.setCallbackListener(restRequestListener);
        return this;
    }
    /*
    * @param get,post or multipart request
    * @return RestApiRequest object to chain
    * */
    public RestApiRequest setRequestType(int mRequestType){
        if(restRequest==null){
            throw new NullPointerException(ErrorMsg);
        }

        restRequest.setRequestType(mRequestType);
        return this;
    }

    /*
    * Initialization of restRequest object and
    * @param url:target url
    * @return RestApiRequest object to chain
    * */

    public RestApiRequest setUrl(String url){
        // Each call creates a new RestRequest, which drops the listener, params, headers and type
        // set earlier in the chain.
        restRequest = new RestRequest();
        restRequest.setUrl(url);
        return this;
    }
}
