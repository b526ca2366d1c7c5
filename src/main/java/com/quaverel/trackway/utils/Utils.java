/*
 * Builds date strings for today, yesterday and the first day of the current month, and shows short
 * toasts in fixed colours.
 */
package com.quaverel.trackway.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.branotor.basicusage.popups.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utils {

    /**
     * Gives dates like "Mar 05 2024" for day labels.
     */
    @SuppressLint("SimpleDateFormat")
    static DateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");
    /**
     * Gives dates like "2024-03-05" for month-to-date ranges.
     */
    @SuppressLint("SimpleDateFormat")
    static DateFormat dateFormatmonth = new SimpleDateFormat("yyyy-MM-dd");

    public static String getYesterdayDate(){
        Calendar calendar = Calendar.getInstance();
        // Subtracting one day rolls back over month and year ends, so the first of a month gives
        // the last day of the month before.
        calendar.add(Calendar.DATE, -1);
        return  dateFormat.format(calendar.getTime());
    }

    public static String getTodayDate(){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        return  dateFormat.format(calendar.getTime());
    }

    public static String getCurrentMonthDateKMS(){
        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 keeps month and year, so the 17th of a month is formatted as that
        // month's 01.
        calendar.set(Calendar.DATE,1);
        return  dateFormatmonth.format(calendar.getTime());
    }

    public static String getCurrentDateKMS(){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        return  dateFormatmonth.format(calendar.getTime());
    }

    public static void ToastGenrate(String mess) {

        // The colours are set before each toast, so any other colours set through ToastUtils are
        // replaced here.
        ToastUtils.setBgColor(Color.parseColor("#1da1f3"));

        ToastUtils.setMsgColor(Color.parseColor("#FFFFFF"));
        ToastUtils.showShort(mess);
    }
}
