/*
 * Robolectric tests that start the candypop activity and check its views and ad calls, mostly
 * through the log lines that the ad stubs write. Before each test, launch() builds a fresh
 * activity and finds the frame and the banner in its view tree. log() reads back the messages for
 * one tag, and fromGame() runs a static call off the main thread, then drains the main looper.
 * Each test compares the logged calls, in order, with the expected sequence.
 */
package com.js.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class candypopTest {
    private ActivityController<candypop> controller;
    private ViewGroup frame;
    private AdView banner;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so the ad calls that come
        // at launch are already logged.
        controller = Robolectric.buildActivity(candypop.class).setup();
        // Child 0 of the content view is the FrameLayout that the Cocos2dxActivity stub sets; in
        // that frame, child 1 is expected to be a layout that holds the banner.
        frame = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        banner = (AdView) ((ViewGroup) frame.getChildAt(1)).getChildAt(0);
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(entry -> entry.msg).collect(Collectors.toList());
    }

    // The game calls the static methods from its own thread; what they post runs on the UI thread.
    private static void fromGame(Runnable call) throws InterruptedException {
        Thread game = new Thread(call);
        game.start();
        game.join();
        // Idling the main looper runs whatever the game thread posted, so the assertions see the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startFramesGameViewAndBannerAndLoadsAds() {
        // Reads the private fields of the GLSurfaceView config chooser, giving the red, green,
        // blue, alpha, depth and stencil sizes, in that order, as "5 6 5 0 16 8".
        Object chooser = ReflectionHelpers.getField((Cocos2dxGLSurfaceView) frame.getChildAt(0), "mEGLConfigChooser");
        assertEquals("5 6 5 0 16 8", Stream.of("Red", "Green", "Blue", "Alpha", "Depth", "Stencil")
                .map(c -> String.valueOf((Object) ReflectionHelpers.getField(chooser, "m" + c + "Size")))
                .collect(Collectors.joining(" ")));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(controller.get().getResources().getDisplayMetrics().widthPixels, params.width);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) banner.getBackground()).getColor());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The first AdView line is the banner load: the unit, 320x50 from AdSize.BANNER, then the
        // request's test devices.
        assertTrue(log("AdView").get(0).matches(
                "load ca-app-pub-\\d+/BANNER_UNIT_[0-2] 320x50 \\[emulator, HASH_DEVICE_ID]"));
        assertEquals(1, log("InterstitialAd").size());
        // "[]" is a request built with no test devices.
        assertTrue(log("InterstitialAd").get(0).matches("load ca-app-pub-0+/AD_UNIT_[0-4] \\[]"));
        assertEquals(List.of("init IRONSOURCE_APP_KEY", "loadInterstitial"), log("IronSource"));
    }

    @Test
    public void eachOfTheThreeBannerChoicesIsABannerUnit() {
        Set<String> units = new TreeSet<>();
        // The banner unit can differ between launches, so the loop relaunches until it has seen
        // all three units or has made 200 tries; clearing the log makes get(0) the load line of
        // this launch, and token 1 is the unit.
        for (int launch = 0; launch < 200 && units.size() < 3; launch++) {
            ShadowLog.clear();
            Robolectric.buildActivity(candypop.class).setup();
            units.add(log("AdView").get(0).split(" ")[1]);
        }
        assertEquals(Set.of("ca-app-pub-0000000000000000/BANNER_UNIT_0", "ca-app-pub-0000000000000000/BANNER_UNIT_1",
                "ca-app-pub-1111111111111111/BANNER_UNIT_2"), units);
    }

    @Test
    public void hideAdThenShowAdToggleTheBannerOnce() throws InterruptedException {
        // Each call is made twice, which checks that a second hide or show leaves the banner as
        // the first one did.
        fromGame(candypop::hideAd);
        fromGame(candypop::hideAd);
        assertFalse(banner.isEnabled());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        fromGame(candypop::showAd);
        fromGame(candypop::showAd);
        assertTrue(banner.isEnabled());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void showIsShowsThenLoadsTheNext() {
        // This call runs on the test thread; the first two entries come from launch.
        candypop.showIS();
        assertEquals(List.of("init IRONSOURCE_APP_KEY", "loadInterstitial", "showInterstitial", "loadInterstitial"),
                log("IronSource"));
    }

    @Test
    public void loadIsLoadsOne() {
        candypop.loadIS();
        assertEquals(List.of("init IRONSOURCE_APP_KEY", "loadInterstitial", "loadInterstitial"), log("IronSource"));
    }

    @Test
    public void showFAdmobShowsTheLoadedAdThenLoadsTheNext() throws InterruptedException {
        fromGame(candypop::showFAdmob);
        List<String> ads = log("InterstitialAd");
        // The unit from the launch load must be the one that is shown and then reloaded.
        String unit = ads.get(0).split(" ")[1];
        assertEquals(List.of(ads.get(0), "show " + unit, "load " + unit + " []"), ads);
    }

    @Test
    public void loadAdLoadsWithTheEmulatorAsTestDevice() throws InterruptedException {
        fromGame(candypop::loadAd);
        List<String> ads = log("InterstitialAd");
        String unit = ads.get(0).split(" ")[1];
        assertEquals(List.of(ads.get(0), "load " + unit + " [" + AdRequest.DEVICE_ID_EMULATOR + "]"), ads);
    }

    @Test
    public void pauseResumeAndDestroyReachTheBanner() {
        controller.pause().resume().pause().stop().destroy();
        List<String> calls = log("AdView");
        // subList skips the launch load line; the first resume comes from setup(), and stop() logs
        // nothing.
        assertEquals(List.of("resume", "pause", "resume", "pause", "destroy"), calls.subList(1, calls.size()));
    }
}
