/*
 * Dispatches options-menu selections to menu actions, and finds the position of the current
 * activity's class in a string-array resource of class names.
 */
package com.mivorio.dev660614.app721481;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

final class NavigationHelper {
    static boolean handleOptionsItem(AppCompatActivity activity, MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The action's return value becomes the result; any other item id leaves handled
                // false.
                handled = MenuActions.navigateUp(activity);
                break;
            case R.id.about:
                handled = MenuActions.showAbout(activity);
                break;
        }

        return handled;
    }

    static int findActivityIndex(Context context) {
        String[] activityClasses = context.getResources().getStringArray(R.array.activity_000_classes);
        // Entries are names relative to the app package, e.g. package a.b and entry Foo match
        // class a.b.Foo. The context itself must be the activity, since its runtime class is
        // compared. The result is -1 when nothing matches.
        String packageName = context.getPackageName()+".";

        String className = context.getClass().getName();

        int index = -1;
        int count = activityClasses.length;
        for (int i = 0; i < count; i++) {
            String activityClass = packageName+activityClasses[i];
            if (className.equals(activityClass)) {
                index = i;
                break;
            }
        }

        return index;
    }

}
