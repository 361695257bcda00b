/*
 * Shows one contact passed in by intent extras and schedules a fake call a chosen number of
 * seconds from now. The circular seek bar writes the delay into secondsText, and startAlert parses
 * that text, builds a broadcast for MyBroadcastReceiver carrying the contact data, and registers
 * it with AlarmManager. After scheduling, the user is sent to the home screen so the call arrives
 * while the app is in the background. Delete removes the entry by number and name, and the done
 * button returns to MainActivity after an interstitial ad.
 */
package com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.healthcare.fakevideocallmessanger.Ad.AllInterstitialAdPriority0;
import com.healthcare.fakevideocallmessanger.Ad.BannerCommon;
import com.healthcare.fakevideocallmessanger.Ad.onInterstitialAdsClose;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.receiver.MyBroadcastReceiver;
import com.healthcare.fakevideocallmessanger.R;
import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;

public class Seconds_Activity extends Activity {

    ImageView userImage, videoCallButton, doneButton, deleteButton;
    TextView nameText, secondsText;
    TextView numbertext;
    String contactName, contactNumber;
    int imageId;
    Button editButton;

    private String image_path;
    DatabaseHandler databaseHandler;
    SQLiteDatabase sqLiteDatabase;
    /**
     * Never changed here; it is sent to the receiver as the "call" extra.
     */
    boolean callFlag = true;
    /**
     * Taken from the intent, defaulting to 0, and forwarded unchanged to the receiver.
     */
    int position;

    String videoPath;



    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK discards the back stack, so MainActivity becomes the only
        // screen.
        Intent intent = new Intent(Seconds_Activity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seconds_activity);



        // Preloads the interstitial that the done button shows.
        AllInterstitialAdPriority0.loadInterstitialAdLoaded(this,null);
        LinearLayout bannerContainer =  findViewById(R.id.banner_container);
        new BannerCommon(Seconds_Activity.this,bannerContainer);




        databaseHandler = new DatabaseHandler(this);
        sqLiteDatabase = databaseHandler.getWritableDatabase();

        // Falls back to 20 when the caller sends no "imageid" extra.
        imageId = getIntent().getIntExtra("imageid", 20);
        contactName = getIntent().getStringExtra(DatabaseHandler.name);
        contactNumber = getIntent().getStringExtra(DatabaseHandler.number);
        image_path = getIntent().getStringExtra("path");
        position = getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");


        userImage = findViewById(R.id.user);
        videoCallButton = findViewById(R.id.videoCall);
        nameText = findViewById(R.id.sname);
        numbertext = findViewById(R.id.snumber);
        doneButton = findViewById(R.id.done);
        secondsText = findViewById(R.id.sec);
        editButton = findViewById(R.id.edit);
        deleteButton = findViewById(R.id.delete);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is matched by the number and name pair; MainActivity is then opened
                // without finishing this activity.
                databaseHandler.deleteEntry(contactNumber, contactName);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });



        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                // MainActivity opens only after the interstitial closes, and only when RequestFlag
                // is false; otherwise the tap does nothing.
                if (!AllInterstitialAdPriority0.RequestFlag) {

                    AllInterstitialAdPriority0.ShowInterstitialAd(Seconds_Activity.this, "true", new onInterstitialAdsClose() {

                        @Override
                        public void onClick() {



                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        }
                    });
                }

            }
        });

        videoCallButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startAlert();
            }
        });

        HoloCircleSeekBar seekBar = findViewById(R.id.seekBar1);

        // image_path must be present in the intent, because Uri.parse throws on a null string.
        userImage.setImageURI(Uri.parse(image_path));
        nameText.setText(contactName);
        numbertext.setText(contactNumber);

        // On change listener
        seekBar.setOnSeekBarChangeListener(new HoloCircleSeekBar.OnCircleSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(HoloCircleSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(HoloCircleSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(HoloCircleSeekBar seekBar, int progress, boolean fromUser) {
                // The seconds value is the progress plus 2, so the shortest delay is 2 seconds:
                // progress 0 shows 2 and progress 10 shows 12. This label is the only input
                // startAlert reads for the delay.
                secondsText.setText(String.valueOf(progress + 2));
            }
        });

    }

    @SuppressLint("WrongConstant")
    public void startAlert() {

        // The label must hold a plain integer or parseInt throws; until the seek bar moves, the
        // value is whatever text the layout sets.
        int i = Integer.parseInt(secondsText.getText().toString());
        Intent intent = new Intent(this, MyBroadcastReceiver.class);
        intent.putExtra(DatabaseHandler.name, contactName);
        intent.putExtra(DatabaseHandler.number, contactNumber);
        intent.putExtra("call", callFlag);
        intent.putExtra("position", position);
        intent.putExtra("videoPath", videoPath);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // With a fixed request code and FLAG_UPDATE_CURRENT, every schedule resolves to the same
        // PendingIntent, so a new alarm replaces the previous one and its extras.
        // Set_Schedule_Activity uses the same code, so both screens share this single slot.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                getApplicationContext(), 234324243, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The delay is converted to milliseconds and added to the current wall-clock time; for
        // example, 12 seconds adds 12000 ms. RTC_WAKEUP wakes the device when the alarm is due.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                + (i * 1000), pendingIntent);
        Toast.makeText(this, "Call set in " + i + " seconds",
                Toast.LENGTH_SHORT).show();

        // Launching the home screen and finishing leaves the app in the background, so the
        // receiver later fires from outside it.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(homeIntent);
        finish();

    }

}
