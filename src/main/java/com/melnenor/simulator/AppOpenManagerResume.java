/*
 * Plugs the resume ad unit into AppOpenManager and overrides its two hooks, so the shared show
 * path waits on AppClass.isHomeClicked and, after a show, resets it and loads the next ad;
 * MainActivity.onUserLeaveHint is what sets the flag.
 */
package com.melnenor.simulator;

import android.app.Application;

/**
 * Loads the resume app-open ad and shows it when an activity starts again after the user left
 * with Home (AppClass.isHomeClicked); then clears the flag and fetches the next.
 */
public class AppOpenManagerResume extends AppOpenManager {

    public AppOpenManagerResume(Application application) {
        super(application, BuildConfig.AppOpen_Resume);
    }

    @Override
    boolean mayShow() {
        return AppClass.isHomeClicked;
    }

    @Override
    void onShown() {
        AppClass.isHomeClicked = false;
        fetchAd();
    }
}
