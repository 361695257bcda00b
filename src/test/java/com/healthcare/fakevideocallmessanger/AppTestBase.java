/*
 * Shared Robolectric harness: every test class extends it, so each runs under
 * RobolectricTestRunner with these static helpers. open builds screens through a full lifecycle,
 * and contacts are written and read through the app's own DatabaseHandler. started, alarm and
 * leftForTheDeviceHome each take the next started intent or the single scheduled alarm and assert
 * what it should be. Because started and leftForTheDeviceHome pop from one queue, callers must
 * check screens in the order the app started them.
 */
package com.healthcare.fakevideocallmessanger;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.DatabaseHandler;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.RowItems;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.receiver.MyBroadcastReceiver;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the app, its database, the screens it starts and the alarms it sets.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The ad state lives on for the whole run, as in one process, so the answers due are let in. */
    @After
    public void letTheAdNetworksAnswer() {
        // Draining the main looper after each test runs any callbacks still posted, so they cannot
        // fire during the next test.
        idle();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs every task posted to the main looper right now; tests call it after clicks whose
        // effects are posted rather than run at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives create, start, post-create, resume and visible, so views exist and
        // onCreate's work is done; a null intent is allowed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A picture the gallery would hand back: a content URI that resolves to a small PNG. */
    static Uri picture(String name) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 bitmap compressed at quality 100 gives a small, valid PNG. The supplier returns
        // a fresh stream over those bytes each time the URI is opened.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://pictures/" + name);
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    static void save(String name, String number, String video) {
        // Stores the picture URI as text and the video path exactly as given; the video file
        // itself need not exist.
        new DatabaseHandler(app()).insertData(new RowItems(name, number, picture(name).toString(), video));
    }

    static List<RowItems> saved() {
        return new DatabaseHandler(app()).loadAll();
    }

    /** The next screen the app started, checked to be the given one. */
    static Intent started(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started screen. If nothing was started it returns null, and the next line throws.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Application.ALARM_SERVICE));
    }

    /** Taps a row of a list screen, as a user does. */
    static Intent tap(Class<? extends Activity> list, int row, Class<?> next) {
        ListView listView = open(list, null).findViewById(R.id.listView1);
        // The row view is built from the adapter and passed as the clicked view. row serves as
        // both position and id, which matches ListAdapter's getItemId.
        listView.performItemClick(listView.getAdapter().getView(row, null, listView), row, row);
        return started(next);
    }

    /** The one alarm set, checked to be an RTC_WAKEUP broadcast to MyBroadcastReceiver. */
    static ScheduledAlarm alarm() {
        List<ScheduledAlarm> set = alarms().getScheduledAlarms();
        // Fails unless exactly one alarm is pending, so a test that sets a call must set only one.
        assertEquals(1, set.size());
        assertEquals(AlarmManager.RTC_WAKEUP, set.get(0).getType());
        // Checks the component of the pending intent's saved intent, so the alarm must be an
        // explicit broadcast to that receiver.
        assertEquals(MyBroadcastReceiver.class.getName(), shadowOf(set.get(0).operation).getSavedIntent().getComponent().getClassName());
        return set.get(0);
    }

    static void leftForTheDeviceHome() {
        Intent home = shadowOf(app()).getNextStartedActivity();
        // Screens that set an alarm then send the user to the device's home screen, which is an
        // ACTION_MAIN intent with the HOME category.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
