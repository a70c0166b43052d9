/*
 * Runs a cocos2d-x game inside an Android activity and lays ads over it: a static block loads the
 * native engine, then onCreate starts IronSource interstitial loading, prepares an AdMob
 * interstitial and adds a bottom banner. The static show and load methods reach the activity and
 * ads through static fields set in onCreate, so they work only after onCreate has run. The banner
 * methods post their view changes to the UI thread. The lifecycle overrides pass pause, resume and
 * destroy on to the banner.
 */
package com.js.pop;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class candypop extends Cocos2dxActivity {
  private AdView adView;
  

  
  /**
   * Static so the static methods can reach it without an instance; it is created and first loaded
   * in onCreate.
   */
  private static InterstitialAd interstitial;
  
  private static Activity me = null;

  private static candypop activity ; 
  /**
   * Assigned at the end of onCreate; every static ad method dereferences it, so a call before then
   * throws NullPointerException.
   */
  private static candypop _appActiviy ;
  private static final String AD_UNIT_ID0 = "ca-app-pub-0000000000000000/AD_UNIT_0";
  private static final String AD_UNIT_ID1 = "ca-app-pub-0000000000000000/AD_UNIT_1";
  private static final String AD_UNIT_ID2 = "ca-app-pub-0000000000000000/AD_UNIT_2";
  private static final String AD_UNIT_ID3 = "ca-app-pub-0000000000000000/AD_UNIT_3";
  private static final String AD_UNIT_ID4 = "ca-app-pub-0000000000000000/AD_UNIT_4";
 
    /**
     * Picks the size method by runtime API level: on 13 or later Display.getSize, below that the
     * reflective width and height getters.
     */
    private Point getDisplaySize(final Display d) {
        if (Build.VERSION.SDK_INT >= 13)
            return getDisplaySizeGE13(d);
        else
            return getDisplaySizeLT13(d);
    }

    @TargetApi(13)
    private Point getDisplaySizeGE13(final Display d) {
        Point p = new Point(0, 0);
        // getSize writes the width and height into the given point in place.
        d.getSize(p);
        return p;
    }

    // Reflection fallback for old API levels; negative points mark the failure kind
    private Point getDisplaySizeLT13(final Display d) {
        try {
            final Method getWidth = Display.class.getMethod("getWidth");
            final Method getHeight = Display.class.getMethod("getHeight");

            // invoke returns a boxed Integer, so each result is cast and unboxed before building
            // the point.
            return new Point(((Integer) getWidth.invoke(d, (Object[]) null)).intValue(), ((Integer) getHeight.invoke(d, (Object[]) null)).intValue());
        }
        catch (final NoSuchMethodException e) {
            return new Point(-1, -1);
        }
        catch (final IllegalArgumentException e) {
            return new Point(-2, -2);
        }
        catch (final IllegalAccessException e) {
            return new Point(-3, -3);
        }
        catch (final InvocationTargetException e) {
            return new Point(-4, -4);
        }
    }
  
  static {
      // Runs once when the class loads, before onCreate, so the native library is present when the
      // engine starts.
      System.loadLibrary("cocos2dcpp");
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    IronSource.init(this, "IRONSOURCE_APP_KEY");
    IronSource.loadInterstitial();

    interstitial = new InterstitialAd(this);
    // Math.random is in [0, 1), so times 5 truncates to 0 through 4; for example 0.73 * 5 = 3.65
    // gives 3 and AD_UNIT_ID3, and exactly one branch below matches.
    int interstitialChoice = (int) (Math.random()*5);
   if(interstitialChoice == 0 ) interstitial.setAdUnitId(AD_UNIT_ID0);
   if(interstitialChoice == 1 ) interstitial.setAdUnitId(AD_UNIT_ID1);
   if(interstitialChoice == 2 ) interstitial.setAdUnitId(AD_UNIT_ID2);
   if(interstitialChoice == 3 ) interstitial.setAdUnitId(AD_UNIT_ID3);
   if(interstitialChoice == 4 ) interstitial.setAdUnitId(AD_UNIT_ID4);
   AdRequest adRequest = new AdRequest.Builder().build();
   // The load starts now so an ad may be ready by the time showFAdmob is called.
   interstitial.loadAd(adRequest);
   interstitial.setAdListener(new AdListener() {
     public void onAdLoaded() {
     }
   });
  
 
    // Width in pixels; below API 13 a failed lookup gives a negative x, which LayoutParams reads
    // as MATCH_PARENT (-1) or WRAP_CONTENT (-2).
    int actual_width = getDisplaySize(getWindowManager().getDefaultDisplay()).x;
    adView = new AdView(this);
    adView.setAdSize(AdSize.BANNER);
    // Same as above with 3 choices: bannerChoice is 0, 1 or 2, so exactly one banner unit ID is set.
    int bannerChoice= (int) (Math.random()*3);

    if(bannerChoice == 0 )  adView.setAdUnitId("ca-app-pub-0000000000000000/BANNER_UNIT_0");
    if(bannerChoice == 1 )  adView.setAdUnitId("ca-app-pub-0000000000000000/BANNER_UNIT_1");
    if(bannerChoice == 2 )  adView.setAdUnitId("ca-app-pub-1111111111111111/BANNER_UNIT_2");
   
    // The emulator and the listed device hash get test ads; other devices get live ones.
    AdRequest request = new AdRequest.Builder()
      .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
      .addTestDevice("HASH_DEVICE_ID")
      .build();
    adView.loadAd(request);
   
    adView.setBackgroundColor(Color.BLACK); 
     adView.setBackgroundColor(Color.TRANSPARENT); 
    RelativeLayout rl = new RelativeLayout(this);
    // The new layout is added to the inherited frame layout that holds the game view, so the
    // banner is drawn over the game.
    mFrameLayout.addView(rl);
    RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(actual_width , RelativeLayout.LayoutParams.WRAP_CONTENT);
    rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    rl.addView(adView, rllp);
   _appActiviy = this;
    _appActiviy.adView.setVisibility (View.VISIBLE);
  }

  /**
   * Showing is followed at once by a new load, so the next call has an ad queued.
   */
  public static void showIS() {  
      IronSource.showInterstitial();
    IronSource.loadInterstitial();
  }

  public static void loadIS() {  
      IronSource.loadInterstitial(); 
 }

  public static void hideAd() {
    // View changes are posted to the UI thread because these static methods may be called from
    // another thread.
    _appActiviy.runOnUiThread(new Runnable() {
      public void run() {
        if (_appActiviy.adView.isEnabled())
          _appActiviy.adView.setEnabled(false);
        if (_appActiviy.adView.getVisibility()!=View.INVISIBLE)
          _appActiviy.adView.setVisibility (View.INVISIBLE);
      }
    }); 
  }

  public static void showAd() {
    _appActiviy.runOnUiThread(new Runnable() {
      public void run() {
        if (!_appActiviy.adView.isEnabled())
          _appActiviy.adView.setEnabled(true);
        if (_appActiviy.adView.getVisibility()==View.INVISIBLE)
          _appActiviy.adView.setVisibility (View.VISIBLE);
      }
    }); 
  }
 
  public static void showFAdmob() {
    _appActiviy.runOnUiThread(new Runnable() {
      public void run() {
       
       AdRequest adRequest = new AdRequest.Builder().build();
       // A fresh request follows each show, so the ad that was just shown is replaced.
       interstitial.show();
       interstitial.loadAd(adRequest);
      }
    });
  }
 
  public static void loadAd() {
    _appActiviy.runOnUiThread(new Runnable() {
      public void run() {
       AdRequest adRequest = new AdRequest.Builder()
       .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
      .build();
       interstitial.loadAd(adRequest);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (adView != null)
      adView.resume();
  }

  @Override
  protected void onPause() {
    if (adView != null)
      adView.pause();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    adView.destroy();
    super.onDestroy();
  }

  @Override
  public Cocos2dxGLSurfaceView onCreateView() {
    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    // Requests 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
    glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    return glSurfaceView;
  }
}
