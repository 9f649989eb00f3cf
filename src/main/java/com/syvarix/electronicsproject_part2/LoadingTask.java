/*
 * Background task that logs its first parameter and runs a simulated download of five one-second
 * steps off the main thread, publishing progress as it goes. When it finishes, it tells its
 * listener on the main thread. The listener is the only link back to the caller; the result value
 * is not passed on.
 */
package com.syvarix.electronicsproject_part2;

import android.os.AsyncTask;
import android.util.Log;

public class LoadingTask extends AsyncTask<String, Integer, Integer> {

    private final LoadingTaskFinishedListener finishedListener;

    public LoadingTask(LoadingTaskFinishedListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // params[0] is read before any check, so execute must be given at least one string.
        Log.i("Tutorial", "Starting task with url: " + params[0]);
        if (resourcesDontAlreadyExist()) {
            downloadResources();
        }

        return 1234;
    }

    private void downloadResources() {
        int count = 5;
        for (int i = 0; i < count; i++) {
            // Publishes 0, 20, 40, 60 and 80 for the five steps, and 100 is never sent; the float
            // cast keeps i / count from truncating to 0.
            publishProgress((int) ((i / (float) count) * 100));
            // Do some long loading things
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignore) {
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        finishedListener.onTaskFinished(); // Tell whoever was listening we have finished
    }

    private boolean resourcesDontAlreadyExist() {
        return true;
    }

    public interface LoadingTaskFinishedListener {
        void onTaskFinished(); // If you want to pass something back to the listener add a param to this method
    }
}
