/*
 * Robolectric tests that start the app through MainActivity and judge the ad flow by counting
 * exact log messages, since the ad code logs each load, show and failure. Loads answer by posting
 * to the main looper, so asserts made before idle see the state from before any answer; start and
 * idle run those posts.
 */
package com.melnenor.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app as it starts: AppClass from the manifest, then MainActivity; the SDKs are the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup runs create through resume, but the posted load answers run only here.
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long count(String message) {
        // Whole messages only, so AppOpenManager's FailedToLoad followed by an error code never
        // matches a bare "-> FailedToLoad".
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals(message)).count();
    }

    @Before
    public void useUpIronSourceAd() {
        // The IronSource stand-in keeps its state in statics, which outlast a test.
        IronSource.showInterstitial();
    }

    @Test
    public void startShowsStartInterstitialAndAppOpenAdOnce() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppClass);
        start();
        assertEquals(1, count("AdMobInt_START -> Show"));
        assertEquals("1", ad_018_sep.read("INT_ON_START"));
        assertEquals(1, count(BuildConfig.AppOpen_Start + " -> Show"));

        start(); // after the reload that followed the close, a second start loads and shows none
        assertEquals(2, count("AdMobInt_START -> Shown before"));
        assertEquals(1, count("AdMobInt_START -> Show"));
        // Still 1: AppOpenManager drops its ad on show and its onShown fetches no other.
        assertEquals(1, count(BuildConfig.AppOpen_Start + " -> Show"));
    }

    @Test
    public void resumeAppOpenAdShowsOnlyAfterHome() {
        ActivityController<MainActivity> controller = start();
        // Stopping and restarting without userLeaving leaves isHomeClicked unset, so the resume ad
        // loaded at start is held.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(0, count(BuildConfig.AppOpen_Resume + " -> Show"));

        // userLeaving calls onUserLeaveHint, which sets the flag; the next start shows the held
        // ad, and onShown clears the flag and fetches again, giving the second Loaded.
        controller.userLeaving().pause().stop().restart().start().resume();
        idle();
        assertEquals(1, count(BuildConfig.AppOpen_Resume + " -> Show"));
        assertFalse(AppClass.isHomeClicked);
        assertEquals(2, count(BuildConfig.AppOpen_Resume + " -> Loaded"));
        assertEquals(1, count(BuildConfig.AppOpen_Start + " -> Show"));
    }

    @Test
    public void interstitialOnCallFallsBackFromAdMobToIronSourceToDfp() {
        start();
        // An empty ad unit id makes the next load of this interstitial fail.
        ad_018_sep.ad_int_START.setAdUnitId("");
        ad_018_sep.show_AdMob_Int(0);
        assertEquals(1, count("ad_018_mar -> Show"));
        idle();
        assertEquals(1, count("AdMobInt_START -> FailedToLoad"));

        ad_018_sep.show_AdMob_Int(0);
        assertEquals(1, count("dfp -> Show"));
        ad_018_sep.show_AdMob_Int(0);
        assertEquals(1, count("a4g_dfp -> Wont_Show"));
        idle();
        assertTrue(ad_018_sep.A4G_DFP_interstitialAd.isLoaded());
        assertTrue(IronSource.isInterstitialReady());

        // With both ready, this call uses IronSource, so the dfp and ad_018_mar show counts stay
        // at 1.
        ad_018_sep.show_AdMob_Int(0);
        assertFalse(IronSource.isInterstitialReady());
        assertEquals(1, count("dfp -> Show"));
        assertEquals(1, count("ad_018_mar -> Show"));
    }

    @Test
    public void ironSourceOnlyCallLoadsThenShows() {
        start();
        ad_018_sep.show_AdMob_Int_NoAdmob(0);
        // The load answers only on the main looper, so the first call loads and the second, after
        // idle, shows.
        assertFalse(IronSource.isInterstitialReady());
        idle();
        assertTrue(IronSource.isInterstitialReady());
        ad_018_sep.show_AdMob_Int_NoAdmob(0);
        assertFalse(IronSource.isInterstitialReady());
        assertTrue(ad_018_sep.ad_int_START.isLoaded());
    }

    @Test
    public void flagsAreWrittenAndReadBack() throws Exception {
        start();
        // A key never written reads as the empty string, not null.
        assertEquals("", ad_018_sep.read("NEVER_WRITTEN"));
        ad_018_sep.write("10", "FLAG");
        ad_018_sep.write("1", "FLAG");
        assertEquals("1", ad_018_sep.read("FLAG"));
        ad_018_sep.write("", "FLAG");
        // The read runs off the main thread, and get waits at most five seconds, so a read that
        // blocks there fails with TimeoutException instead of hanging.
        FutureTask<String> empty = new FutureTask<>(() -> ad_018_sep.read("FLAG"));
        new Thread(empty).start();
        assertEquals("", empty.get(5, TimeUnit.SECONDS));
    }
}
