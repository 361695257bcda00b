/*
 * Robolectric tests of the screens that set up a call: the quick-call list and its
 * Seconds_Activity, the schedule list ManageCallActivity and its Set_Schedule_Activity, and the
 * database rules both lists rely on. Contacts are seeded with save, lists are tapped with tap, and
 * every started intent is checked through started, which pins down extras, alarm times and
 * navigation. Seconds_Activity takes a delay from a seek bar and Set_Schedule_Activity a clock
 * time from a 24-hour picker. Both end by setting the one alarm and leaving for the device home,
 * where IncomingCallTest picks up.
 */
package com.healthcare.fakevideocallmessanger;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.DatabaseHandler;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.Main2Activity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.MainActivity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.ManageCallActivity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.RowItems;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.Seconds_Activity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.Set_Schedule_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CallScreensTest extends AppTestBase {

    @Test
    public void quickCallListOpensTheTappedContact() {
        // Rows are shown in insertion order, so Bob, saved second, is at position 1.
        save("Ann", "555", "/v/a.mp4");
        save("Bob", "777", "/v/b.mp4");
        ListView list = open(MainActivity.class, null).findViewById(R.id.listView1);
        // The row is built directly from the adapter, as the ListView would build it, so the test
        // can read what it shows.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.rowName)).getText().toString());
        assertEquals("777", ((TextView) row.findViewById(R.id.rowNumber)).getText().toString());

        // Tapping position 1 must carry Bob's fields rather than the first row's, and the index
        // itself as an int extra.
        Intent call = tap(MainActivity.class, 1, Seconds_Activity.class);
        assertEquals("Bob", call.getStringExtra(DatabaseHandler.name));
        assertEquals("777", call.getStringExtra(DatabaseHandler.number));
        // The picture extra is the URI that save registered for the name.
        assertEquals("content://pictures/Bob", call.getStringExtra("path"));
        assertEquals("/v/b.mp4", call.getStringExtra("videoPath"));
        assertEquals(1, call.getIntExtra("position", -1));
    }

    @Test
    public void secondsScreenSetsTheAlarmTheSeekBarShows() {
        save("Ann", "555", "/v/a.mp4");
        Seconds_Activity screen = open(Seconds_Activity.class, tap(MainActivity.class, 0, Seconds_Activity.class));
        TextView label = screen.findViewById(R.id.sec);
        assertEquals("2", label.getText().toString());
        View seekBar = screen.findViewById(R.id.seekBar1);
        // A touch at three o'clock is a quarter turn: progress 25 of 100, shown as 27 seconds.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, seekBar.getWidth(), seekBar.getHeight() / 2f, 0));
        assertEquals("27", label.getText().toString());

        // The click is bracketed by two clock reads, and the alarm time minus 27000 ms must fall
        // between them. So the delay counts from the moment of the click: a click at time T sets
        // the alarm for T plus 27000.
        long before = System.currentTimeMillis();
        screen.findViewById(R.id.videoCall).performClick();
        long after = System.currentTimeMillis();
        long at = alarm().triggerAtTime - 27000;
        assertTrue(before <= at && at <= after);
        // Setting the call sends the user to the device home and finishes the screen.
        leftForTheDeviceHome();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void secondsDoneAndBackReturnToTheQuickCallList() {
        save("Ann", "555", "/v/a.mp4");
        Seconds_Activity screen = open(Seconds_Activity.class, tap(MainActivity.class, 0, Seconds_Activity.class));
        // Done and back each lead to the quick-call list, checked in turn as the next started
        // screen.
        screen.findViewById(R.id.done).performClick();
        started(MainActivity.class);
        screen.onBackPressed();
        started(MainActivity.class);
    }

    @Test
    public void scheduleListOpensTheTappedContactAndBackGoesHome() {
        save("Ann", "555", "/v/a.mp4");
        // Tapping the schedule list's first row opens Set_Schedule_Activity with the same extras
        // the quick-call list passes to Seconds_Activity.
        Intent schedule = tap(ManageCallActivity.class, 0, Set_Schedule_Activity.class);
        assertEquals("Ann", schedule.getStringExtra(DatabaseHandler.name));
        assertEquals("555", schedule.getStringExtra(DatabaseHandler.number));
        assertEquals("/v/a.mp4", schedule.getStringExtra("videoPath"));
        assertEquals(0, schedule.getIntExtra("position", -1));
        // The tap also leaves the shared MainActivity.position at 1.
        assertEquals(1, MainActivity.position);

        open(ManageCallActivity.class, null).onBackPressed();
        // idle runs the posted work before the home screen is checked.
        idle();
        started(Main2Activity.class);
    }

    @Test
    public void scheduleScreenSetsTheAlarmAtTheChosenTime() {
        save("Ann", "555", "/v/a.mp4");
        Set_Schedule_Activity screen = open(Set_Schedule_Activity.class, tap(ManageCallActivity.class, 0, Set_Schedule_Activity.class));
        TextView time = screen.findViewById(R.id.timeBtn);
        time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker must be in 24-hour form; 19:45 is then set and confirmed with the positive
        // button.
        assertTrue(shadowOf(picker).getIs24HourView());
        picker.updateTime(19, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        screen.findViewById(R.id.videoCall).performClick();
        // Only the hour and minute of the trigger time are checked, in the default time zone, so
        // the date chosen for 19:45 is not pinned down.
        long at = alarm().triggerAtTime;
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(at);
        assertEquals(19, chosen.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, chosen.get(Calendar.MINUTE));
        // The time button's label then shows the full alarm date and time in the default locale's
        // date-time format.
        assertEquals(DateFormat.getDateTimeInstance().format(new Date(at)), time.getText().toString());
        leftForTheDeviceHome();

        // Back from a schedule screen opened directly, not through the list, still starts
        // ManageCallActivity.
        open(Set_Schedule_Activity.class, schedule("Ann")).onBackPressed();
        started(ManageCallActivity.class);
    }

    private static Intent schedule(String name) {
        // Builds the extras a list tap would give, minus videoPath and position, so delete and
        // back can be tested on a screen opened directly.
        return new Intent(app(), Set_Schedule_Activity.class).putExtra(DatabaseHandler.name, name)
                .putExtra(DatabaseHandler.number, "555").putExtra("path", "content://pictures/" + name);
    }

    @Test
    public void deleteOnEitherCallScreenRemovesThatContactAndOpensItsList() {
        save("Ann", "555", "/v/a.mp4");
        save("Bob", "777", "/v/b.mp4");
        // Delete removes only Ann, whose name and number match the extras, and then opens the
        // schedule list.
        open(Set_Schedule_Activity.class, schedule("Ann")).findViewById(R.id.delete).performClick();
        started(ManageCallActivity.class);
        assertEquals(1, saved().size());
        assertEquals("Bob", saved().get(0).getName());

        // Row 0 is now Bob, so deleting from Seconds_Activity empties the table and opens the
        // quick-call list.
        open(Seconds_Activity.class, tap(MainActivity.class, 0, Seconds_Activity.class)).findViewById(R.id.delete).performClick();
        started(MainActivity.class);
        assertTrue(saved().isEmpty());
    }

    @Test
    public void databaseKeepsInsertionOrderAndDeletesOnNameAndNumberTogether() {
        save("Ann", "555", "/v/a.mp4");
        save("Ann", "777", "/v/b.mp4");
        save("Bob", "555", "/v/c.mp4");
        save("Ann", "555", "/v/d.mp4");
        // deleteEntry takes the number first, then the name. It removes both rows matching that
        // pair, the first and the fourth saved, and leaves Ann with 777 and Bob with 555 in their
        // saved order.
        new DatabaseHandler(app()).deleteEntry("555", "Ann");
        List<RowItems> rows = saved();
        assertEquals(2, rows.size());
        assertEquals("Ann", rows.get(0).getName());
        assertEquals("777", rows.get(0).getNumber());
        assertEquals("content://pictures/Ann", rows.get(0).getPath());
        assertEquals("/v/b.mp4", rows.get(0).getVideoPath());
        assertEquals("Bob", rows.get(1).getName());
        assertEquals("555", rows.get(1).getNumber());
    }
}
