/*
 * Starts an activity from any thread by passing a runnable to the activity's UI thread, which runs
 * it at once when the caller is already there.
 */
package com.mivorio.dev660614.app721481;

import android.app.Activity;
import android.content.Intent;

final class ActivityStarter {
    /**
     * Starts the intent's screen from the activity's UI thread.
     */
    static void start(Activity activity, Intent intent) {
        activity.runOnUiThread(new StartActivityRunnable(activity, intent));
    }
}
