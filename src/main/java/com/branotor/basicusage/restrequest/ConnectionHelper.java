package com.branotor.basicusage.restrequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ConnectionHelper {
    /*
    * To convert the InputStream to String we use the BufferedReader.readLine() method.
    * We iterate until the BufferedReader return null which means there's no more data to read.
    * Each line will appended to a StringBuilder and returned as String.
    * @param is:InputStream from HttpUrlConnection
    * @return String representation of inputStream
    * */
    public static String convertStreamToString(InputStream is) {
        // Decodes with the platform default charset. A null stream throws NullPointerException
        // here, before the try, so the finally never runs.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // readLine strips "\n", "\r" and "\r\n", so every line ends in one '\n', even a
                // last line that had none. An empty stream gives "".
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // A read error fails the request: the text read so far is not returned as if complete.
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
