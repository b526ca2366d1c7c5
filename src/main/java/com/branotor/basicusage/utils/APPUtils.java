/*
 * Static helpers for the app: format and parse dates with caller-given patterns, show a short
 * toast with a white background and black text, reverse-geocode coordinates to one address,
 * resolve color resources, and match email and phone text against Android's Patterns. getAddress
 * and getColor take their context from ApplicationClass.getInstance(), so that instance must exist
 * before either is called, and ToastShow resolves its colors through getColor.
 */
package com.branotor.basicusage.utils;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.util.Patterns;

import com.branotor.basicusage.ApplicationClass;
import com.branotor.basicusage.R;
import com.branotor.basicusage.popups.ToastUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class APPUtils {
    @SuppressLint("SimpleDateFormat")
    public static String DatetoString(Date date, String formt) {
        if (date != null) {
            // A new formatter is built on each call in the default locale, so no formatter state
            // is shared between threads.
            SimpleDateFormat sdf = new SimpleDateFormat(formt);
            return sdf.format(date);
        } else {
            // A null date yields the literal "N/A" instead of null, ready for display.
            return "N/A";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static Date StringtoDate(String dateToConvert, String format) {
        // An invalid or null pattern throws here, before the try, so it is not turned into a null
        // result.
        SimpleDateFormat dateF = new SimpleDateFormat(format);
        // Parse the string into a Date object
        Date date = null;
        // Unparseable or missing (null) input returns null; parse may also accept text that has
        // extra characters after a valid date.
        try {
            date = dateF.parse(dateToConvert);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }

    public static void ToastShow(String msg) {
        ToastUtils.setBgColor(APPUtils.getColor(R.color.white));
        ToastUtils.setMsgColor(APPUtils.getColor(R.color.black));

        ToastUtils.showShort(msg);
    }

    public static Address getAddress(double latitude, double longitude) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(ApplicationClass.getInstance(), Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1); // 1 is the maximum number of results to return
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0);
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getColor(int id) {
        // Context.getColor exists from API 23 on; older releases fall back to the Resources call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ApplicationClass.getInstance().getColor(id);
        } else {
            return ApplicationClass.getInstance().getResources().getColor(id);
        }
    }

    public static boolean isValidMail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }
}
