package com.branotor.basicusage.jasonhelper;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageJsonHelper {
    /*
    * Save the text under the given name in the app's private files
    * @param name: file name
    * @param json: text to save
    * */
    public static void create(Context context, String name, String json) {
        try {
            FileOutputStream fos = context.openFileOutput(name, Context.MODE_PRIVATE);
            fos.write(json.getBytes("UTF-8"));
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
    * @param name: file name
    * @return the saved text, null when there is none
    * */
    public static String read(Context context, String name) {
        try {
            FileInputStream fis = context.openFileInput(name);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            fis.close();
            return bos.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
