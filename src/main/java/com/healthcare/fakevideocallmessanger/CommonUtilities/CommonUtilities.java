/*
 * Holds app-wide constant strings for ad setup and one helper that sends the user to this app's
 * store listing.
 */
package com.healthcare.fakevideocallmessanger.CommonUtilities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class CommonUtilities {

    public static final String TestDeviceID = "";
    public static final String TestDeviceFB = "";


    /**
     * Identifier strings for the ad code; nothing in this class reads them.
     */
    public static final String DAID="175";
    public static final String Start_App="YOUR_STARTAPP_APP_ID";
    public static final String DESIGN_ID="12";

    /**
     * Placement and unit ids, one per ad format, grouped by the prefix of each ad network.
     */
    public static final String FB_BANNER="YOUR_FB_BANNER_PLACEMENT_ID";
    public static final String FB_INTERSTITIAL="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String FB_NATIVE="YOUR_FB_NATIVE_PLACEMENT_ID";
    public static final String FB_NATIVE_BANNER="YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";

    public static final String ADMOB_BANNER="YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String ADMOB_INTERTITIAL="YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static final String ADMOB_MEDIUM_RECTANGLE="YOUR_ADMOB_MEDIUM_RECTANGLE_UNIT_ID";




    public static void ratingDialog(Context mContext) {
        Uri uri= Uri.parse("market://details?id="+mContext.getPackageName());
        Intent goToMarket= new Intent(Intent.ACTION_VIEW, uri);
        try {
            mContext.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "No app store found", Toast.LENGTH_SHORT).show();
        }
    }

}
