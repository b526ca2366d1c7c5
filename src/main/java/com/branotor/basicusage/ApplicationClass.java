package com.branotor.basicusage;

import android.app.Application;

/**
 * Keeps the running application so library classes can use it as a Context.
 */
public class ApplicationClass extends Application {
    private static ApplicationClass instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /*
    * @return the running application, null before onCreate
    * */
    public static ApplicationClass getInstance() {
        return instance;
    }
}
