/*
 * Starts and stops the service named by the Intent. From API 26 on, the started service must then
 * call startForeground promptly, which LocationHelper does first.
 */
package com.branotor.basicusage.location;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class LocationUtils {
    /*
    * Start the service, as a foreground service from Android O on
    * */
    public static void StartService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void StopService(Context context, Intent intent) {
        context.stopService(intent);
    }
}
