/*
 * Builds the home screen: on create it inflates main2, initializes the ad SDK with the key held in
 * CommonUtilities, starts loading an interstitial and fills the native ad container, all before
 * any listener is set. The add-contact, quick-call and schedule buttons never start their screens
 * directly; each goes through AllInterstitialAdPriority0.ChangeActivity. The rate button shows
 * CommonUtilities' rating dialog, and back is handed to the same ad class instead of the default
 * finish.
 */
package com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.healthcare.fakevideocallmessanger.Ad.AllInterstitialAdPriority0;
import com.healthcare.fakevideocallmessanger.Ad.NativeCommon;
import com.healthcare.fakevideocallmessanger.CommonUtilities.CommonUtilities;
import com.healthcare.fakevideocallmessanger.R;

/**
 * Home screen and launcher. It starts the ad SDKs and the interstitial chain, and each button
 * opens its screen through the interstitial gate.
 */
public class Main2Activity extends Activity {

    @Override
    public void onBackPressed() {
        // Back does not simply finish here; BackPressWithAlternate decides what happens, and
        // HomeScreenTest expects the activity to be finishing once the main looper has idled.
        AllInterstitialAdPriority0.BackPressWithAlternate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main2);

        // Init runs first, then the first interstitial load with null as its second argument, and
        // both happen before any button can be tapped.
        AllInterstitialAdPriority0.StartAppSDKInit(this, CommonUtilities.Start_App);
        AllInterstitialAdPriority0.loadInterstitialAdLoaded(this, null);

        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        // The NativeCommon instance is not kept; it is created only for what its constructor does
        // with the container.
        new NativeCommon(this, nativeAdContainer);

        findViewById(R.id.addContact).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // All three buttons pass the same "false" string unchanged, and HomeScreenTest
                // shows that each tap ends with the named screen being started.
                AllInterstitialAdPriority0.ChangeActivity(Main2Activity.this, Add_Person_Activity.class, "false");
            }
        });
        findViewById(R.id.quickCall).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AllInterstitialAdPriority0.ChangeActivity(Main2Activity.this, MainActivity.class, "false");
            }
        });
        findViewById(R.id.scheduleCall).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AllInterstitialAdPriority0.ChangeActivity(Main2Activity.this, ManageCallActivity.class, "false");
            }
        });
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonUtilities.ratingDialog(Main2Activity.this);
            }
        });
    }
}
