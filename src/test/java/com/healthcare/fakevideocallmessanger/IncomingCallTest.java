/*
 * Robolectric tests of the whole call path. A list tap opens a call screen, and its call button
 * sets the alarm and leaves for home. Firing that alarm makes MyBroadcastReceiver start
 * CameraActivity, which is then opened to see which video it plays. Both the seconds and the
 * schedule screens are run for two contacts, showing that each alarm carries the contact that was
 * tapped, not a fixed or earlier one. The last test covers the camera preview and how a call ends.
 */
package com.healthcare.fakevideocallmessanger;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.CameraActivity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.Main2Activity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.MainActivity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.ManageCallActivity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.Seconds_Activity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.Set_Schedule_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IncomingCallTest extends AppTestBase {

    /** Sets the call on the screen the list opened for a row, lets its alarm fire and opens the call it starts. */
    private static CameraActivity call(Class<? extends Activity> list, int row, Class<? extends Activity> screen) {
        // The list tap's intent is reused to open the call screen, so the screen gets that row's
        // extras.
        open(screen, tap(list, row, screen)).findViewById(R.id.videoCall).performClick();
        leftForTheDeviceHome();
        // fireAlarm sends the pending broadcast. The second call in a test again expects exactly
        // one alarm, so firing must have removed the first.
        alarms().fireAlarm(alarm());
        idle();
        Intent incoming = started(CameraActivity.class);
        // The receiver starts from a non-activity context, so the incoming intent must carry
        // NEW_TASK.
        assertTrue((incoming.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return open(CameraActivity.class, incoming);
    }

    private static String playing(CameraActivity call) {
        // Reads the URI string the VideoView was given, which must equal the contact's stored
        // videoPath.
        return shadowOf((VideoView) call.findViewById(R.id.video)).getVideoURIString();
    }

    private static void saveTwoContacts() {
        save("Ann", "555", "/v/a.mp4");
        save("Bob", "777", "/v/b.mp4");
    }

    @Test
    public void aCallAfterSomeSecondsPlaysTheCalledContactsVideo() {
        saveTwoContacts();
        assertEquals("/v/a.mp4", playing(call(MainActivity.class, 0, Seconds_Activity.class)));
        assertEquals("/v/b.mp4", playing(call(MainActivity.class, 1, Seconds_Activity.class)));
    }

    @Test
    public void aScheduledCallPlaysTheCalledContactsVideo() {
        saveTwoContacts();
        assertEquals("/v/a.mp4", playing(call(ManageCallActivity.class, 0, Set_Schedule_Activity.class)));
        assertEquals("/v/b.mp4", playing(call(ManageCallActivity.class, 1, Set_Schedule_Activity.class)));
    }

    /** Shows the call's camera surface, as the window does, and hands back its callback. */
    private static SurfaceHolder.Callback surface(CameraActivity call) {
        // The fake holder does not call callbacks by itself, so the screen's first registered
        // callback is driven through created and then changed at 120 by 160.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) call.findViewById(R.id.surfaceView1)).getFakeSurfaceHolder();
        SurfaceHolder.Callback callback = holder.getCallbacks().iterator().next();
        callback.surfaceCreated(holder);
        callback.surfaceChanged(holder, 0, 120, 160);
        return callback;
    }

    @Test
    public void theCallShowsTheFrontCameraAndEndOrBackGoesHome() {
        // Only videoPath is set; the call screen needs no other extra to open.
        Intent ringing = new Intent().putExtra("videoPath", "/v/a.mp4");
        // With no front camera the call still comes up, only without the preview.
        surface(open(CameraActivity.class, ringing)).surfaceDestroyed(null);

        // Camera 0 faces back and camera 1 faces front, so opening id 1 shows the screen looked
        // for the front-facing camera rather than taking the first.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        CameraActivity call = open(CameraActivity.class, ringing);
        surface(call);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // End starts the home screen and finishes the call.
        call.findViewById(R.id.end).performClick();
        started(Main2Activity.class);
        assertTrue(call.isFinishing());

        open(CameraActivity.class, ringing).onBackPressed();
        // Back from the call starts home with exactly NEW_TASK and CLEAR_TASK, the same flags
        // MainActivity's back uses.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started(Main2Activity.class).getFlags());
    }
}
