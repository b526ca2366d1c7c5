package com.branotor.basicusage.popups;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branotor.basicusage.ApplicationClass;

public class ToastUtils {
    private static int bgColor = Color.BLACK;
    private static int msgColor = Color.WHITE;

    /*
    * @param color: background colour of the next toasts
    * */
    public static void setBgColor(int color) {
        bgColor = color;
    }

    /*
    * @param color: text colour of the next toasts
    * */
    public static void setMsgColor(int color) {
        msgColor = color;
    }

    /*
    * Show a short toast with the set colours
    * @param msg: text to show
    * */
    public static void showShort(String msg) {
        Toast toast = Toast.makeText(ApplicationClass.getInstance(), msg, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            view.setBackgroundColor(bgColor);
            TextView textView = view.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(msgColor);
            }
        }
        toast.show();
    }
}
