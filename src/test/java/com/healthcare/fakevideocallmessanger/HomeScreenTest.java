/*
 * Robolectric tests of the home screen: that the launcher opens it, that its three buttons reach
 * their screens through the interstitial gate, that a list screen's banner container ends up
 * holding a StartApp Banner, and how rate and back behave. The first test reuses one home instance
 * for all three buttons and idles the looper between taps, so coming back to the same screen is
 * covered too.
 */
package com.healthcare.fakevideocallmessanger;

import android.content.Intent;
import android.view.ViewGroup;

import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.Add_Person_Activity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.Main2Activity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.MainActivity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.ManageCallActivity;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends AppTestBase {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenTheirScreens() {
        // Resolves the launcher entry from the manifest, so this also checks that Main2Activity is
        // the declared launcher activity.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(Main2Activity.class.getName(), launch.getComponent().getClassName());
        int[] buttons = {R.id.addContact, R.id.quickCall, R.id.scheduleCall};
        Class<?>[] screens = {Add_Person_Activity.class, MainActivity.class, ManageCallActivity.class};
        Main2Activity home = open(Main2Activity.class, launch);
        for (int i = 0; i < buttons.length; i++) {
            // Every ad network has answered "no fill" by now, so the gate lets the user through,
            // and again when the user comes back to the same home screen.
            home.findViewById(buttons[i]).performClick();
            started(screens[i]);
            idle();
        }
    }

    @Test
    public void bannerWalksEveryNetworkToStartApp() {
        // After setup alone, the container holds exactly one child, the StartApp Banner.
        ViewGroup banner = open(MainActivity.class, null).findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof Banner);
    }

    @Test
    public void rateOpensTheMarketPageOrSaysThereIsNone() {
        Main2Activity home = open(Main2Activity.class, null);
        home.findViewById(R.id.rate).performClick();
        // With no resolution checks in place, the rate click starts a VIEW intent for the app's
        // market details page.
        Intent market = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.healthcare.fakevideocallmessanger", market.getDataString());

        // checkActivities(true) makes startActivity throw when no activity can handle the intent,
        // so the second click must catch that and show the toast.
        shadowOf(app()).checkActivities(true);
        home.findViewById(R.id.rate).performClick();
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnHomeLeavesTheApp() {
        Main2Activity home = open(Main2Activity.class, null);
        // Back on home finishes it, but only once the looper has run.
        home.onBackPressed();
        idle();
        assertTrue(home.isFinishing());
    }
}
