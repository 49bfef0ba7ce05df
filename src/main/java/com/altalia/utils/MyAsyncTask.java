/*
 * Runs a listener's work on AsyncTask's background thread and hands the result to the listener's
 * onPostExecute. The listener is held only weakly, so a pending task does not keep it alive. Once
 * the listener is collected or cancelTask has run, the work is skipped and null is returned.
 */
package com.altalia.utils;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class MyAsyncTask extends AsyncTask {
    private WeakReference<OnAsyncTaskListener> mWeakReference;

    public MyAsyncTask(OnAsyncTaskListener listener) {
        mWeakReference = new WeakReference<>(listener);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Copied to a local because cancelTask may null the field at any moment.
        final WeakReference<OnAsyncTaskListener> reference = mWeakReference;
        final OnAsyncTaskListener listener = null == reference ? null : reference.get();
        if (null == listener) {
            return null;
        }
        return listener.onDoInBackground(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        final OnAsyncTaskListener listener = mWeakReference.get();
        if (null == listener) {
            return;
        }
        listener.onPostExecute(o);
    }

    public void cancelTask() {
        if (null != mWeakReference) {
            mWeakReference.enqueue();
            mWeakReference.clear();
            mWeakReference = null;
        }
        if (isCancelled()) {
            return;
        }
        cancel(true);
    }

    public interface OnAsyncTaskListener {
        Object onDoInBackground(Object[] params);

        void onPostExecute(Object o);
    }
}
