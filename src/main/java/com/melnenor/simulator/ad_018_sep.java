/*
 * Keeps two static interstitials, a start interstitial and a publisher interstitial, and falls
 * back to IronSource interstitials. Init_ADS must run first: it sets appCon, builds both ads with
 * listeners, and starts loading them. show_AdMob_Int then shows whichever source is ready. The
 * start ad shows itself on its first load once per install, using write and read on a private file
 * as a stored flag. Each Google ad reloads after it closes so the next call can find it ready.
 */
package com.melnenor.simulator;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ad_018_sep {
    /**
     * Set in Init_ADS; read and write dereference it, so both need Init_ADS to have run.
     */
    public static Context appCon;
    public static Activity appActivity;

    /**
     * Ad unit IDs are fixed at build time through BuildConfig.
     */
    public static String A4G_DFP_IDINTERSTITIAL = BuildConfig.A4G_DFP_IDINTERSTITIAL;
    public static PublisherInterstitialAd A4G_DFP_interstitialAd;

    public static String IDINTERSTITIAL_START = BuildConfig.IDINTERSTITIAL_START;
    public static InterstitialAd ad_int_START;

    /**
     * Tries the sources in order: start interstitial, then IronSource, then the publisher
     * interstitial, and shows the first one ready. Each source found not ready is asked to load,
     * so a later call can succeed. For example, if the start ad is not loaded and IronSource is
     * ready, the start ad begins loading and IronSource shows.
     */
    public static void show_AdMob_Int(int counter) {
            if (ad_int_START.isLoaded()) {
                Log.e("admob", "ad_018_mar -> Show");
                ad_int_START.show();

            } else {
                Log.e("admob", "default -> Request");
                // A fresh start ad is requested before falling back, so it may be ready on the
                // next call.
                ad_int_START.loadAd(new AdRequest.Builder().build());

                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial();
                    } else {

                // IronSource is not ready, so a load is requested and the publisher ad is tried in
                // this same call.
                IronSource.loadInterstitial();

                        if (A4G_DFP_interstitialAd.isLoaded()) {
                            Log.e("A4G_DFP_interstitialAd", "dfp -> Show");
                            A4G_DFP_interstitialAd.show();

                        } else {
                            if(A4G_DFP_interstitialAd != null){
                                // No source was ready, so nothing is shown on this call; only the
                                // publisher ad load begins.
                                A4G_DFP_interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
                                Log.e("NEMA_A4G_DFP_int", "a4g_dfp -> Wont_Show");

                            }

                        }

                    }
            }
    }

    /**
     * Uses only IronSource: shows when ready, otherwise starts a load and shows nothing on this
     * call.
     */
    public static void show_AdMob_Int_NoAdmob(int counter){


        if(IronSource.isInterstitialReady()){
            IronSource.showInterstitial();
        }

        else {
            IronSource.loadInterstitial();
        }
    }




    public static void Init_ADS(final Context con) {

        // Only the application context is kept, so the static field never holds an activity.
        appCon = con.getApplicationContext();


        ad_int_START = new InterstitialAd(appCon);
        ad_int_START.setAdUnitId(IDINTERSTITIAL_START);
        ad_int_START.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Log.e("admob", "AdMobInt_START -> Loaded");
                FlurryAgent.logEvent("AdMobInt_START -> Loaded");
                // The start interstitial is shown only once, tracked by a private file flag
                if (!ad_018_sep.read("INT_ON_START").equals("1")) {
                    // The flag is written before show is called, so the ad does not show itself
                    // again on later loads. On the first run the file is missing, and read returns
                    // a value that differs from "1", so the ad shows.
                    ad_018_sep.write("1", "INT_ON_START");
                    FlurryAgent.logEvent("AdMobInt_START -> Show");
                    Log.e("admob", "AdMobInt_START -> Show");
                    ad_int_START.show();
                } else {
                    Log.e("admob", "AdMobInt_START -> Shown before");
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("admob", "AdMobInt_START -> FailedToLoad");
                FlurryAgent.logEvent("AdMobInt_START -> FailToLoad");

            }

            @Override
            public void onAdClosed() {
                Log.e("admob", "AdMobInt_START -> Closed");
                FlurryAgent.logEvent("AdMobInt_START -> Closed");
                // Reloading fires onAdLoaded again, but the stored flag stops it from showing
                // itself; the loaded ad then waits for show_AdMob_Int.
                ad_int_START.loadAd(new AdRequest.Builder().build());

            }

            @Override
            public void onAdLeftApplication() {
                Log.e("admob", "AdMobInt_START -> Clicked");
                FlurryAgent.logEvent("AdMobInt_START -> Clicked");
            }
        });


        // The first load request; its onAdLoaded drives the one-time start show.
        ad_int_START.loadAd(new AdRequest.Builder().build());

        A4G_DFP_interstitialAd = new PublisherInterstitialAd(appCon);
        A4G_DFP_interstitialAd.setAdUnitId(A4G_DFP_IDINTERSTITIAL);
        A4G_DFP_interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdClosed() {
                // Reloads after closing so the publisher ad is ready for the next fallback.
                A4G_DFP_interstitialAd.loadAd(new PublisherAdRequest.Builder().build());

            }

            @Override
            public void onAdLeftApplication() {

            }
        });

        // Load an ad into the DFP interstitial.
        try {
            if (A4G_DFP_interstitialAd != null) {
                A4G_DFP_interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
            }
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }



    }


    // Writes a string to a private app file
    public static void write(String s, String name) {
        try {
            // MODE_PRIVATE replaces any earlier content, so the file holds only the last value
            // written; getBytes uses the platform default charset.
            FileOutputStream stream = appCon.openFileOutput(name, Context.MODE_PRIVATE);
            stream.write(s.getBytes());
            stream.close();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Reads the content of a private app file, or "" if it cannot be read
    public static String read(String name) {
        String s = "";
        try {
            FileInputStream stream = appCon.openFileInput(name);

            // The buffer is sized from available(), and the loop repeats read until it returns no
            // more bytes.
            byte[] data = new byte[stream.available()];

            while (stream.read(data) > 0) {
            }
            stream.close();

            s += (new String(data));

        }
        catch (FileNotFoundException e) {
            // A missing file is the normal first-run case: it is logged and the empty result is
            // returned.
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }
}
