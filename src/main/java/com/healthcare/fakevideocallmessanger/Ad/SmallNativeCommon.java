/*
 * Fills a container with a compact native ad. It first tries a Facebook native banner rendered
 * with the 120-height template. On a Facebook error it falls back to an AdMob large banner. On
 * AdMob failure it shows a house native-banner design, if the local ad database has a record. Each
 * fallback starts from the previous provider's failure callback. The Facebook and AdMob views
 * replace the container's content only once they load.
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

public class SmallNativeCommon {
    public SmallNativeCommon(Activity activity, final ViewGroup adContainer){

        com.facebook.FacebookSdk.sdkInitialize(activity.getApplicationContext());
        com.facebook.appevents.AppEventsLogger.activateApp(activity);
        com.facebook.ads.AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        final com.facebook.ads.NativeBannerAd nativeAd = new com.facebook.ads.NativeBannerAd(activity, CommonUtilities.FB_NATIVE_BANNER);
        nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                AdSmallNativeCommon(activity, adContainer);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                try {
                    // If rendering throws, the error is printed and the container keeps its
                    // earlier content.
                    View adView = com.facebook.ads.NativeBannerAdView.render(activity, nativeAd, com.facebook.ads.NativeBannerAdView.Type.HEIGHT_120);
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
        // Request an ad
        nativeAd.loadAd();

    }

    /**
     * The fallback is an AdMob banner view in LARGE_BANNER size rather than a native format.
     */
    private void AdSmallNativeCommon(Activity activity, ViewGroup adContainer) {

        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);

        adView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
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
                // Unlike the other steps, this adds the house view without clearing the container
                // first, so it is appended to whatever the container already holds.
                if(oda.getRecordFoundOrNot() != 0){
                    NativeAdsDesign nad = new NativeAdsDesign();
                    adContainer.addView(nad.NativeBannerAdsDesign(activity));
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
