package com.branotor.basicusage.restrequest;

public class TaskResult {
    /*
    * Code for success and error
    * */
    public static int CODE_ERROR = 0;
    public static int CODE_SUCCESS = 1;
    /*
    * Store code data
    * */
    public int code=CODE_ERROR;//Store the code of request
    public String message=null;//variable can be used for error and success
    private Object data=null;//Target result and it can only be set

    /**
     * Package-private, so only classes in this package set the data.
     */
    void setResultData(Object data){
        this.data = data;
    }
    /*
    * @return Object data is Target result
    * */
    public Object getResultData(){
        return this.data;
    }
}
