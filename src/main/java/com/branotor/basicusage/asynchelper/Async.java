/*
 * Adapts an AsyncHelper to AsyncTask: each AsyncTask callback forwards to the matching helper
 * method, so callers only implement the four steps. doInBackground always returns true, and
 * onPostExecute passes no result on to the helper.
 */
package com.branotor.basicusage.asynchelper;

import android.os.AsyncTask;

/**
 * An AsyncTask that hands each step on to its AsyncHelper.
 */
public class Async extends AsyncTask<Void, Void, Boolean> {
    private AsyncHelper helper;

    public Async(AsyncHelper helper) {
        this.helper = helper;
    }

    @Override
    protected void onPreExecute() {
        helper.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        helper.doInBackground();
        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        helper.onPostExecute();
    }

    @Override
    protected void onCancelled(Boolean aBoolean) {
        helper.OnCancelled(aBoolean);
    }
}
