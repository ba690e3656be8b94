/*
 * Subclasses answer the abstract hooks and call initActivity() from onCreate after super.onCreate.
 * The options menu and its item handling are shared by all screens, and each selected item goes
 * first to NavigationHelper.
 */
package com.mivorio.dev660614.app721481;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of the app's screens: each one gives its layout, title and whether it shows ads, and
 * initActivity() puts the screen together.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    protected abstract boolean usesNavigationDrawer();

    public abstract String[] getActivityClasses();

    protected abstract String getScreenName();

    protected abstract String getActivityTitle();

    protected abstract boolean showsAds();

    protected abstract void setContentLayout();

    /**
     * Sets the content layout and the title. Every screen after the first in activity_000_classes
     * shows Up in its action bar.
     */
    protected void initActivity() {
        // The content is set first, so the views exist when the subclass looks them up after this
        // returns.
        setContentLayout();
        setTitle(getActivityTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && NavigationHelper.findActivityIndex(this) > 0) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items that NavigationHelper does not handle fall through to the default handling.
        return NavigationHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    public static class AppSettings {
        /**
         * The ad type "none" shows no ads.
         */
        public boolean isAdEnabled(Context context, String adType) {
            // The context is not consulted; any other type, null included, enables ads.
            return !"none".equals(adType);
        }
    }
}
