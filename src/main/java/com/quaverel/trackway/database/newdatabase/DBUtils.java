/*
 * Table name constants that match the names the database uses when it creates its tables.
 */
package com.quaverel.trackway.database.newdatabase;

public class DBUtils
{
    public static   final String VEHICLELISTDBNAME="vehicledetail";
    public static   final String VEHICLEDRIVERDBNAME="vehicledriverdetail";
}
