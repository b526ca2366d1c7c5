/*
 * Plain serializable holder that a caller fills through the setters and puts into the start
 * Intent. LocationHelper reads back the interval, the icon and the notification texts.
 */
package com.branotor.basicusage.location;

import java.io.Serializable;

/**
 * Settings of the location service, passed to it as the Intent extra "location_data".
 */
public class LocationHelperData implements Serializable {
    private long fastestInterval;
    /**
     * Minimum time between updates, passed unchanged to requestLocationUpdates for every provider
     * LocationHelper registers with.
     */
    private long interval;
    private String notificationMessage;
    private String notificationTitle;
    /**
     * Resource id handed to NotificationCreator as the notification's icon.
     */
    private int icon;

    public void setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
