/*
 * Wraps a native-ad exit dialog view found in the activity layout. LoadAllInterstititalsOnStart,
 * or a CallInterstitial that finds no ad ready, looks up the view once, attaches a listener, and
 * asks the view to load the native ad. isLoading stays true from that request until the listener
 * reports a load or a failure. When the dialog closes, the view reference is dropped, so the next
 * load looks the view up again. onBackPressed and setCloseListener let the host activity close the
 * dialog and watch for it closing.
 */
package com.melnenor.simulator.exitdialog;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melnenor.simulator.BuildConfig;
import com.melnenor.simulator.R;

public class AdMobNativeExitDialogHelper {

    /**
     * The layout of this activity must contain R.id.native_exit_dialog; while it is null, loads do
     * nothing.
     */
    public Activity activityInstance = null;

    /**
     * Null until the first load, and null again after each close.
     */
    AdMobNativeExitDialog adMobNativeFullScreenInterstitial;

    /**
     * Created by setCloseListener and handed to the view, which updates it.
     */
    MutableLiveData<Boolean> isClosed;


    public boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public AdMobNativeExitDialogHelper(Activity context) {
        this.activityInstance = context;
    }

    //______________________________________________________________ADS_FUNCTION
    public interface InterstitialHelperInterface {

        void ImageUseInterstitialFinished();

        void InterstitialClosed();

        void OnNativeOpened();

    }

    /**
     * Must be set before the view reports opening, because OnNativeOpened calls it with no null
     * check.
     */
    InterstitialHelperInterface interstitialHelperInterface;

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * The result depends only on the view's state; true means the dialog was shown.
     */
    public boolean CallInterstitial(Activity activity, String called_from) {
        return CustomNativeInterstitialReadyAnPlayed();
    }

    public void closeAdmobNative() {
        if (adMobNativeFullScreenInterstitial != null)
            adMobNativeFullScreenInterstitial.CloseInterstititial();
    }

    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            // The lookup and listener setup run once per view reference; later loads on the same
            // view skip them.
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_exit_dialog);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {
                        isLoading = false;


                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        isLoading = false;
                        Log.e("!!!!!", "onInterstitialFailedToLoad: ");

                    }

                    @Override
                    public void onInterstitialClosed() {
                        // Dropping the reference makes the next load find the view again and
                        // attach a fresh listener.
                        adMobNativeFullScreenInterstitial.CloseInterstititial();
                        adMobNativeFullScreenInterstitial = null;
                        Log.e("interstitialTest123", "onInterstitialClosed: ");
                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }

                });
            }
            // Set before the request so callers see a load in progress until a listener callback
            // clears it.
            isLoading = true;
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, BuildConfig.ADMOB_EXIT_NATIVE);


        }
    }



    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }
        // No ad is ready, so a load starts so that a later call can show it; this call returns
        // false.
        loadNativeFullScreenInterstitial();

        return false;
    }


    /**
     * Returns true when it handled the back press by closing a visible dialog, so the activity can
     * skip its own back handling.
     */
    public boolean onBackPressed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        } else
            return false;

    }

    /**
     * Needs the view to be held, which is after a load and before a close. Each call replaces the
     * LiveData, which starts at false.
     */
    public LiveData<Boolean> setCloseListener(){
        isClosed = new MutableLiveData<>();
        isClosed.setValue(false);
        adMobNativeFullScreenInterstitial.isClosed = isClosed;
        return isClosed;
    }

    /**
     * Returns the view's showed flag, or false when no view is held.
     */
    public boolean isShowed(){
        if (adMobNativeFullScreenInterstitial != null)
            return adMobNativeFullScreenInterstitial.showed;
        else return false;
    }

    public void closeAd(){
        closeAdmobNative();
    }

}
