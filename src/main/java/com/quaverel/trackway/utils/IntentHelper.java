/*
 * Holds an intent extra key and the int codes that can be passed under it.
 */
package com.quaverel.trackway.utils;

public class IntentHelper {
    public static final String WHERETOGO = "WHERETOGO";
    /**
     * The codes 1 to 4 should stay distinct, since a receiver can only tell the screens apart by
     * value.
     */
    public static final int REPORT = 1;
    public static final int ROUTE = 2;
    public static final int MAPS = 3;
    public static final int INFO = 4;
}
