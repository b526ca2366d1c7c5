/*
 * Reads a whole stream as one JSON array and turns each element into a MyItem. lat and lng are
 * required numbers, while title and snippet are optional text that become null when missing.
 */
package com.quaverel.trackway.others;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyItemReader {
    /**
     * Using the start-of-input anchor as the delimiter makes the Scanner hand back the entire
     * stream as a single token. An empty stream makes next() throw NoSuchElementException.
     */
    private static final String REGEX_INPUT_BOUNDARY_BEGINNING = "\\A";

    public List<MyItem> read(InputStream inputStream) throws JSONException {
        List<MyItem> items = new ArrayList<MyItem>();
        String json = new Scanner(inputStream).useDelimiter(REGEX_INPUT_BOUNDARY_BEGINNING).next();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            // getDouble throws JSONException when the key is absent or not numeric, which aborts
            // the whole read.
            double lat = object.getDouble("lat");
            double lng = object.getDouble("lng");
            String title = null;
            String snippet = null;
            // isNull is true both for a missing key and for a JSON null, so either case leaves
            // title null rather than throwing.
            if (!object.isNull("title")) {
                title = object.getString("title");
            }
            if (!object.isNull("snippet")) {
                snippet = object.getString("snippet");
            }
            items.add(new MyItem(lat, lng, title, snippet));
        }
        return items;
    }
}
