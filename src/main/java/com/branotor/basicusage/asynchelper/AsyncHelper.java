package com.branotor.basicusage.asynchelper;

/**
 * The steps of an Async task. doInBackground runs on a worker thread, the others on the main thread.
 */
public interface AsyncHelper {
    void onPreExecute();

    void doInBackground();

    void onPostExecute();

    void OnCancelled(Boolean aBoolean);
}
