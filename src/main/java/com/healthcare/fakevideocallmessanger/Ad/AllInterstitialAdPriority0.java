/*
 * Keeps one static set of interstitial ads for screen changes and back presses, and shows
 * whichever ad is ready before running the caller's callback. Loading is a waterfall: a Facebook
 * request falls back to AdMob on error, and AdMob falls back to StartApp on failure. A separate
 * StartApp ad is kept for back presses. loadInterstitialAdLoaded must run before
 * ShowInterstitialAd can show anything, because the show path acts only while LoadedFlag is set.
 * The close handlers reload through loadInterstitialAdLoaded and then fire the stored listener.
 * Context, tag and listener are shared static fields, so the latest call's values are the ones
 * used.
 */
package com.healthcare.fakevideocallmessanger.Ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adsmanager.prelaxadsp.InterstitialAdsDesign.BackPressInterstitialAds;
import com.adsmanager.prelaxadsp.InterstitialAdsDesign.setOnBackPressListener;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.google.android.gms.ads.AdRequest;
import com.healthcare.fakevideocallmessanger.CommonUtilities.CommonUtilities;
import com.healthcare.fakevideocallmessanger.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class AllInterstitialAdPriority0 {

    //Alternate StartApp SDK
    private static StartAppAd startAppAd, startAppAdBackPressed;

    // FaceBook
    private static com.facebook.ads.InterstitialAd ANInterstitialAd;

    // AdMob
    private static com.google.android.gms.ads.InterstitialAd AMInterstitial;

    /**
     * Stays true while a screen-change request is in flight. A Facebook or AdMob load, or a
     * StartApp load or failure, clears it. A Facebook error or AdMob failure leaves it set while
     * the next provider is tried. ChangeActivity reads it to skip the ad and navigate at once.
     */
    public static boolean RequestFlag = false;
    /**
     * Set when a screen-change load starts and cleared when a show is attempted, so
     * loadInterstitialAdLoaded starts a new request only after the previous ad has been used.
     */
    private static boolean LoadedFlag = false;

    /**
     * Back-press counterparts of LoadedFlag and RequestFlag, tracking only startAppAdBackPressed.
     */
    private static boolean BackPressedLoadedFlag = false;
    private static boolean BackPressedRequestFlag = false;


    /**
     * Tag of the current show, written by both the screen-change and back-press paths. The
     * provider close handlers skip the reload and the callback when it equals "Fail".
     */
    private static String FinishTag = "";

    /**
     * Latest context handed in. Ads are built with it, and the house-ad paths cast it to Activity.
     */
    private static Context mContext;

    /**
     * Listener from the most recent show call, fired by whichever close handler runs next.
     */
    private static onInterstitialAdsClose adsListener1;

    /**
     * Initialises StartApp with the given app id and turns off its splash ad.
     * loadInterstitialAdLoaded does not do this itself.
     */
    public static void StartAppSDKInit(Context context, String APP_ID) {
        StartAppSDK.init(context, APP_ID, true);
        StartAppAd.disableSplash();
    }

    /**
     * Starts each preload that is idle. A second call in a row finds both Loaded flags set and
     * only repeats the Facebook SDK setup. When a close handler calls this after a show,
     * LoadedFlag has already been cleared, so a fresh Facebook request begins.
     */
    public static void loadInterstitialAdLoaded(Context context, String finisTag) {
        mContext               = context;
        com.facebook.FacebookSdk.sdkInitialize(context);
        com.facebook.appevents.AppEventsLogger.activateApp(context);
        com.facebook.ads.AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        if (LoadedFlag == false) {

            FinishTag           = finisTag;
            LoadedFlag          = true;

            // Set before the request so that ChangeActivity navigates without an ad until some
            // provider answers.
            RequestFlag = true;

            loadFBInterstitialAd();

        }

        // The back-press ad is tracked by its own flag, so it is reloaded independently of the
        // screen-change ad.
        if (BackPressedLoadedFlag == false) {

            FinishTag                   = finisTag;
            BackPressedLoadedFlag       = true;

            BackPressedRequestFlag = true;

            StartAppLoadBackPressedAds();
        }
    }

    /**
     * First step of the waterfall. It builds a new Facebook interstitial on each call, replacing
     * the previous instance.
     */
    private static void loadFBInterstitialAd() {

        ANInterstitialAd       = new com.facebook.ads.InterstitialAd(mContext, CommonUtilities.FB_INTERSTITIAL);
        ANInterstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                // A "Fail" tag suppresses both the reload and the caller's callback.
                if (!FinishTag.equals("Fail")) {

                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                Log.e("FB", "Add Error");

                // On a Facebook error the request moves to AdMob, and RequestFlag stays set until
                // AdMob or StartApp answers.
                loadAdMobInterstitialAd();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                Log.e("FB", "Add Loaded");

                RequestFlag = false;
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });

        ANInterstitialAd.loadAd();
    }

    /**
     * Second step of the waterfall. A load failure here falls through to StartApp.
     */
    private static void loadAdMobInterstitialAd() {

        try {

            AMInterstitial = new com.google.android.gms.ads.InterstitialAd(mContext);

            AMInterstitial.setAdUnitId(CommonUtilities.ADMOB_INTERTITIAL);

        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        AdRequest amRequest = new AdRequest.Builder()
                .addTestDevice(CommonUtilities.TestDeviceID)
                .build();
        // Any exception from loading or attaching the listener is caught and ignored.
        try {
            AMInterstitial.loadAd(amRequest);
            AMInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    Log.e("AM", "Add Loaded");
                    RequestFlag = false;
                }

                @Override
                public void onAdFailedToLoad(int i) {

                    super.onAdFailedToLoad(i);
                    Log.e("AM", "Add Error");

                    // AdMob failure starts the last provider, StartApp.
                    StartAppLoadAds();

                }

                @Override
                public void onAdOpened() {

                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    if (!FinishTag.equals("Fail")) {

                        loadInterstitialAdLoaded(mContext, FinishTag);
                        adsListener1.onClick();
                    }
                }
            });

        } catch (Exception e2) {

        }
    }

    /**
     * Last step of the waterfall. It clears RequestFlag on failure too. So when all three
     * providers find nothing, RequestFlag is false, LoadedFlag is true, and ShowInterstitialAd
     * reaches the house-ad branch.
     */
    private static void StartAppLoadAds() {
        startAppAd             = new StartAppAd(mContext);
        startAppAd.loadAd(new com.startapp.android.publish.adsCommon.adListeners.AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                RequestFlag = false;
                Log.e("Start", "onReceiveAd");

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");

                RequestFlag = false;
            }
        });
    }

    /**
     * adNotDisplayed is handled like adHidden, so the caller still gets its callback when the
     * StartApp ad cannot appear.
     */
    private static void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");

                if (!FinishTag.equals("Fail")) {

                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");

                if (!FinishTag.equals("Fail")) {

                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }
        });
    }

    /**
     * House-ad fallback. When the local ad database reports a record, a full-screen house
     * interstitial is shown, and closing it reloads and fires the listener. Otherwise it reloads
     * and fires the listener at once. Unlike the provider handlers, it does not check for "Fail".
     * A non-Activity context makes the cast throw, and the catch only prints the error.
     */
    private static void OurThemeAd() {
        try {
            OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(mContext);

            if (db.getRecordFoundOrNot() != 0) {

                BackPressInterstitialAds backPressInterstitialAds = new BackPressInterstitialAds(((Activity) mContext), new setOnBackPressListener() {
                    @Override
                    public void onClick() {
                        loadInterstitialAdLoaded(mContext, FinishTag);
                        adsListener1.onClick();
                    }
                }, CommonUtilities.DESIGN_ID);
                backPressInterstitialAds.onBackPressed();
            } else {
                loadInterstitialAdLoaded(mContext, FinishTag);
                adsListener1.onClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the first ready ad in the order Facebook, AdMob, StartApp, then house ad, and clears
     * LoadedFlag so the next load call requests a new one. It acts only while LoadedFlag is set.
     * For example, if Facebook errored and AdMob then loaded, isAdLoaded() is false and isLoaded()
     * is true, so AdMob shows and its onAdClosed later reloads and calls the listener.
     */
    public static void ShowInterstitialAd(Context context, String finishTag, onInterstitialAdsClose adsListener) {

        mContext = context;

        if (LoadedFlag == true) {

            try {

                // Stored before showing because the close handlers read the field, not the
                // parameter.
                adsListener1 = adsListener;

                if (ANInterstitialAd.isAdLoaded()) {
                    FinishTag = finishTag;
                    ANInterstitialAd.show();
                    LoadedFlag = false;
                } else if (AMInterstitial.isLoaded()) {

                    FinishTag = finishTag;
                    AMInterstitial.show();
                    LoadedFlag = false;
                } else if (startAppAd.isReady()) {

                    FinishTag = finishTag;
                    LoadedFlag = false;
                    StartAppShowAds();
                } else {

                    LoadedFlag = false;
                    FinishTag = finishTag;
                    OurThemeAd();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back-press counterpart of ShowInterstitialAd. It uses only the back-press StartApp ad, then
     * the house ad. With neither available, it calls the listener directly without reloading.
     */
    private static void ShowStartAppWithAlternate(Context context, String finishTag, onInterstitialAdsClose adsListener) {

        mContext = context;

        if (BackPressedLoadedFlag == true) {

            try {

                adsListener1 = adsListener;

                if (startAppAdBackPressed.isReady()) {

                    FinishTag                   = finishTag;
                    // Cleared before showing so that the reload in the close handlers requests a
                    // new back-press ad.
                    BackPressedLoadedFlag       = false;
                    StartAppBackPressedShowAds();

                } else {

                    FinishTag = finishTag;
                    {

                        OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(mContext);
                        if (db.getRecordFoundOrNot() != 0) {
                            BackPressInterstitialAds backPressInterstitialAds = new BackPressInterstitialAds((Activity) mContext, new setOnBackPressListener() {
                                @Override
                                public void onClick() {

                                    Log.e("OnBack", "SDK Close");

                                    // Cleared here so that the reload below starts a new
                                    // back-press request.
                                    BackPressedLoadedFlag = false;

                                    loadInterstitialAdLoaded(mContext, FinishTag);
                                    adsListener1.onClick();
                                }
                            }, CommonUtilities.DESIGN_ID, R.style.interstitial_full_screen_theme);
                            backPressInterstitialAds.onBackPressed();
                        } else {
                            adsListener1.onClick();
                        }
                    }
                }
            } catch (Exception e1) {

                e1.printStackTrace();
            }
        }
    }

    /**
     * While a screen-change request is in flight it navigates immediately. Otherwise navigation is
     * routed through ShowInterstitialAd's close callback. The source activity is finished only
     * when the tag is "true".
     */
    public static void ChangeActivity(Activity SourceActivity, Class DestinationClass, String FinisTag) {

        if (RequestFlag == false) {

            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(intent);

                    if (FinisTag.equals("true")) {
                        SourceActivity.finish();
                    }
                }
            });
        } else {
            Intent intent = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(intent);

            if (FinisTag.equals("true")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * Passes "false" as the tag, which is not "Fail", so the close handlers reload and then finish
     * the activity. If the back-press ad is still loading, the activity finishes at once.
     */
    public static void BackPressWithAlternate(Activity SourceActivity) {

        if (BackPressedRequestFlag == false) {

            ShowStartAppWithAlternate(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onClick() {

                    SourceActivity.finish();
                }

            });
        } else {

                    SourceActivity.finish();

        }
    }

    /**
     * Clears BackPressedRequestFlag on success and on failure, so a failed request still lets
     * BackPressWithAlternate go on to the house-ad branch.
     */
    private static void StartAppLoadBackPressedAds() {
        startAppAdBackPressed                          = new StartAppAd(mContext);
        startAppAdBackPressed.loadAd(new com.startapp.android.publish.adsCommon.adListeners.AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                BackPressedRequestFlag = false;
                Log.e("BStart", "onReceiveAd");

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "onFailedToReceiveAd");

                BackPressedRequestFlag = false;
            }
        });
    }
    /**
     * Mirrors StartAppShowAds for the back-press ad. A hidden or undisplayed ad both lead to a
     * reload and the listener.
     */
    private static void StartAppBackPressedShowAds() {

        startAppAdBackPressed.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "adHidden");

                if (!FinishTag.equals("Fail")) {

                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "adDisplayed");

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "adClicked");

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                Log.e("BStart", "adNotDisplayed");

                if (!FinishTag.equals("Fail")) {

                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }
        });
     }
}
