/*
 * Fills a container with a native ad. It first tries a Facebook native ad rendered with the
 * 300-height template. On a Facebook error it falls back to an AdMob medium-rectangle banner. On
 * AdMob failure it shows a house native design, if the local ad database has a record. Views are
 * added only after a provider reports a load, so the container keeps its earlier content while
 * requests are pending.
 */
package com.healthcare.fakevideocallmessanger.Ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adsmanager.prelaxadsp.NativeAdsDesigns.NativeAdsDesign;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.google.android.gms.ads.AdRequest;
import com.healthcare.fakevideocallmessanger.CommonUtilities.CommonUtilities;

public class NativeCommon {
    public NativeCommon(Activity activity, ViewGroup adContainer){

        com.facebook.FacebookSdk.sdkInitialize(activity.getApplicationContext());
        com.facebook.appevents.AppEventsLogger.activateApp(activity);
        com.facebook.ads.AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, CommonUtilities.FB_NATIVE);
        // The listener is attached before loadAd so the callbacks cover this request.
        nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                AdNativeCommon(activity, adContainer);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                try {
                    // If rendering throws, the error is printed and the container is left
                    // unchanged.
                    View adView = com.facebook.ads.NativeAdView.render(activity, nativeAd, com.facebook.ads.NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad","Loaded");
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }
        });
        nativeAd.loadAd();

    }

    /**
     * The fallback is an AdMob banner view in MEDIUM_RECTANGLE size rather than a native format.
     */
    private void AdNativeCommon(Activity activity, ViewGroup adContainer) {
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);

        adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("YOUR_ADMOB_NATIVE_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(CommonUtilities.TestDeviceID)
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                OurAppDatabaseAdapter oda = new OurAppDatabaseAdapter(activity);
                // With no house-ad record nothing is added, and the container keeps whatever it
                // held before.
                if(oda.getRecordFoundOrNot() != 0){
                    NativeAdsDesign nad = new NativeAdsDesign();
                    adContainer.removeAllViews();
                    adContainer.addView(nad.NativeAdsDesigns(activity));
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {

                    adContainer.removeAllViews();
                    adContainer.addView(adView);

            }
        });
    }
}
