/*
 * Fills a container with a banner. It tries Facebook first, then an AdMob smart banner, then a
 * StartApp banner, and finally a house banner from the local ad database. Each fallback starts
 * from the previous provider's failure callback. Each step clears the container before adding its
 * view, so the container ends up holding only the latest provider's banner.
 */
package com.healthcare.fakevideocallmessanger.Ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adsmanager.prelaxadsp.NativeAdsDesigns.BannerAdsDesign;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.google.android.gms.ads.AdRequest;
import com.healthcare.fakevideocallmessanger.CommonUtilities.CommonUtilities;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerCommon {
    /**
     * All the work happens in the constructor, and the instance keeps no state of its own.
     */
    public BannerCommon(Activity activity, ViewGroup adContainer){

        com.facebook.FacebookSdk.sdkInitialize(activity.getApplicationContext());
        com.facebook.appevents.AppEventsLogger.activateApp(activity);
        com.facebook.ads.AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, CommonUtilities.FB_BANNER, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adContainer.removeAllViews();
        // The Facebook view is placed before it loads, so it holds the slot until it loads or
        // reports an error.
        adContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // A Facebook error moves the request on to AdMob.
                ADBannerCommon(activity, adContainer);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        adView.loadAd();
    }

    /**
     * The AdMob view is added only once it loads, so the Facebook view stays in the container
     * until then.
     */
    private void ADBannerCommon(Activity activity, ViewGroup adContainer) {
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdUnitId(CommonUtilities.ADMOB_BANNER);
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
                // On AdMob failure, the StartApp banner replaces the container's content right
                // away, before it has received an ad.
                final Banner banner = new Banner(activity);
                banner.setBannerListener(new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        Log.e("StartApp Banner : ","Loaded !");
                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {
                        Log.e("StartApp : ","Failed !");

                        OurAppDatabaseAdapter oda = new OurAppDatabaseAdapter(activity);
                        // The house banner is used only when the local database reports a record.
                        // Otherwise the StartApp banner stays in place.
                        if(oda.getRecordFoundOrNot() != 0){
                            BannerAdsDesign bad = new BannerAdsDesign();
                            adContainer.removeAllViews();
                            adContainer.addView(bad.BannerAdsDesign(activity));
                        }
                    }

                    @Override
                    public void onClick(View view) {
                    }
                });
                adContainer.removeAllViews();
                adContainer.addView(banner);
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
