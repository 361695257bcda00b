package com.healthcare.fakevideocallmessanger;

import android.content.Intent;
import android.view.ViewGroup;

import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.Add_Person_Activity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.Main2Activity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.MainActivity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.ManageCallActivity;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends AppTestBase {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenTheirScreens() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(Main2Activity.class.getName(), launch.getComponent().getClassName());
        int[] buttons = {R.id.addContact, R.id.quickCall, R.id.scheduleCall};
        Class<?>[] screens = {Add_Person_Activity.class, MainActivity.class, ManageCallActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Every ad network has answered "no fill" by now, so the gate lets the user through.
            open(Main2Activity.class, launch).findViewById(buttons[i]).performClick();
            started(screens[i]);
        }
    }

    @Test
    public void bannerWalksEveryNetworkToStartApp() {
        ViewGroup banner = open(MainActivity.class, null).findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof Banner);
    }

    @Test
    public void rateOpensTheMarketPage() {
        open(Main2Activity.class, null).findViewById(R.id.rate).performClick();
        Intent market = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.healthcare.fakevideocallmessanger", market.getDataString());
    }

    @Test
    public void backOnHomeLeavesTheApp() {
        Main2Activity home = open(Main2Activity.class, null);
        home.onBackPressed();
        idle();
        assertTrue(home.isFinishing());
    }
}
