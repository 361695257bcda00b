/*
 * Shows a full-screen fake video call: the contact's video plays in a VideoView while a front
 * camera preview is drawn in a SurfaceView on top. Window flags keep the screen on and show the
 * activity over the lock screen. The camera follows the surface: it is opened in surfaceCreated,
 * attached and oriented in surfaceChanged, and released in surfaceDestroyed. The End button and
 * Back both lead to Main2Activity.
 */
package com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.healthcare.fakevideocallmessanger.R;

public class CameraActivity extends Activity {


    /**
     * Shared with the surface callback; null when no front camera opened or after the surface is
     * destroyed.
     */
    Camera camera;
    String contactName;

    VideoView videoView;
    MediaController mediaController;
    public int pos;

    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    /**
     * Records that startPreview ran, so surfaceChanged stops a running preview before it attaches
     * to the holder again.
     */
    boolean previewRunning;
    /**
     * Set by openFrontFacingCameraGingerbread; keeps 0 when no front camera opens.
     */
    int cameraId = 0;

    /**
     * Scans the cameras and opens the first front-facing one that opens. It is
     * returned, and its index is kept in cameraId. Returns null if there is no front camera or
     * every open fails.
     */
    private Camera openFrontFacingCameraGingerbread() {
        Camera cam = null;
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    cam = Camera.open(camIdx);
                    this.cameraId = camIdx;
                    break;
                } catch (RuntimeException e) {
                    Log.e("CAMERA ACTIVITY", "Camera failed to open: " + e.getLocalizedMessage());
                }
            }
        }
        return cam;

    }

    private final class SurfaceViewCallback implements SurfaceHolder.Callback {
        private SurfaceViewCallback() {
        }

        public void surfaceCreated(SurfaceHolder holder) {
            camera = openFrontFacingCameraGingerbread();
            if (camera != null) {
                camera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }

        /**
         * Called after surfaceCreated and again on each size change. If no camera opened, camera
         * is null and the call throws; the empty catch absorbs this and leaves previewRunning
         * false.
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (previewRunning) {
                camera.stopPreview();
                previewRunning = false;
            }
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                previewRunning = true;
                // Orientation is set after the preview has started on the current holder.
                CameraActivity.setCameraDisplayOrientation(CameraActivity.this, cameraId, camera);
            } catch (Exception e) {
            }
        }

        /**
         * Releasing here lets surfaceCreated open the camera again when the surface comes back.
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
            }
            camera = null;
            previewRunning = false;
        }
    }

    /**
     * Turns the display rotation into degrees and combines it with the sensor's mounting angle.
     * For a front camera the sum is mirrored: sensor 270 with display 0 gives 270, then
     * (360-270)%360=90. For a back camera with sensor 90 and display 90, the result is
     * (90-90+360)%360=0.
     */
    private static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            // Reverses the angle because the front camera preview is mirrored.
            result = (360 - result) % 360;
        } else {
            result = ((info.orientation - degrees) + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Stops the video if it is playing, then opens Main2Activity in a cleared task.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.videoView.stopPlayback();
        }
        Intent intent = new Intent(this, Main2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // The extra key is the value of DatabaseHandler.name, not a column name.
        this.contactName = getIntent().getStringExtra(DatabaseHandler.name);
        this.pos = getIntent().getIntExtra("position", 0);
        this.surfaceView = findViewById(R.id.surfaceView1);
        this.surfaceHolder = this.surfaceView.getHolder();
        this.surfaceHolder.addCallback(new SurfaceViewCallback());
        this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Draws the camera preview above the video's window so the preview stays visible.
        this.surfaceView.setZOrderOnTop(true);
        this.videoView = findViewById(R.id.video);
        ImageView endButton = findViewById(R.id.end);
        // A null controller means no playback controls appear over the video.
        this.mediaController = null;
        this.videoView.setMediaController(this.mediaController);
        try {
            // Plays the called contact's video, handed on by the alarm. Uri.parse throws on a null
            // path; that exception is caught, so the video simply never plays.
            this.videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoPath")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.videoView.requestFocus();
        // Playback starts only once the player is prepared.
        this.videoView.setOnPreparedListener(
                new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer player) {
                CameraActivity.this.videoView.start();
            }
        });
        // End opens Main2Activity without the task flags that Back uses, and finishes this screen.
        endButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CameraActivity.this.startActivity(new Intent(CameraActivity.this.getApplicationContext(), Main2Activity.class));
                CameraActivity.this.finish();
            }
        });
    }
}
