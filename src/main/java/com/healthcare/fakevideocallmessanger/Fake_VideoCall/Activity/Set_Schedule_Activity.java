/*
 * Shows one contact passed in by intent extras and schedules a fake call at a clock time picked in
 * a TimePickerDialog. The picker writes the hour and minute into dateAndTime and shows the result
 * in timeButton; startAlert then registers a broadcast for MyBroadcastReceiver at
 * dateAndTime.getTimeInMillis(). The seek bar here only updates the sec label and does not affect
 * when the alarm fires. Back and delete both return to ManageCallActivity and finish this screen.
 */
package com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.healthcare.fakevideocallmessanger.Ad.AllInterstitialAdPriority0;
import com.healthcare.fakevideocallmessanger.Ad.BannerCommon;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.abClass.AbSetSchedule;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.receiver.MyBroadcastReceiver;
import com.healthcare.fakevideocallmessanger.R;
import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;

import java.text.DateFormat;
import java.util.Calendar;

public class Set_Schedule_Activity extends AbSetSchedule {

	TextView sname, sec;
	ImageView videoCall, user;
	private TextView numbertext;
	DatabaseHandler databaseHandler;
	Button edit;
	ImageView delete;
	SQLiteDatabase sqLiteDatabase;
	int imageid;
	String name, number;
	private String image_path;
	TextView timeButton;
	/**
	 * Starts at the moment the activity is created, and the picker replaces only the hour and
	 * minute. If it is created at 14:30:45 and 15:00 is picked, the alarm time is 15:00:45 on the
	 * same day.
	 */
	Calendar dateAndTime = Calendar.getInstance();
	boolean callFlag = true;
	Activity activity;
	Context context;

	int position;

	String videoPath;


	/**
	 * The default-locale date-and-time format is used only for the timeButton label.
	 */
	DateFormat fmtDateAndTime = DateFormat.getDateTimeInstance();


	TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			// If the picked time is earlier than the creation time, the result lies in the past,
			// and AlarmManager delivers a past alarm right away.
			dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
			dateAndTime.set(Calendar.MINUTE, minute);

			timeButton.setText(fmtDateAndTime.format(dateAndTime.getTime()));
		}
	};


	@SuppressLint("WrongConstant")
	public void startAlert() {

		Intent intent = new Intent(this, MyBroadcastReceiver.class);
		intent.putExtra(DatabaseHandler.name, name);
		intent.putExtra(DatabaseHandler.number, number);
		intent.putExtra("call", callFlag);
		intent.putExtra("position", position);
		intent.putExtra("videoPath", videoPath);

		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// This is the same request code as Seconds_Activity, so scheduling here replaces any call
		// set on that screen, and vice versa.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				getApplicationContext(), 234324243, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// If no time was picked, dateAndTime still holds the creation time, so the broadcast is
		// due at once.
		alarmManager.set(AlarmManager.RTC_WAKEUP,
				dateAndTime.getTimeInMillis(), pendingIntent);

		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		// Adds NEW_TASK to the home intent; the home screen is then launched and this activity
		// finished, leaving the app in the background.
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(homeIntent);
		finish();

	}


	@SuppressLint("WrongConstant")
	@Override
	public void onBackPressed() {

		// Returns to the list and finishes, so this screen is not left on the back stack.
		startActivity(new Intent(Set_Schedule_Activity.this, ManageCallActivity.class));
		finish();
	}


	@Override
	public void onCreatBody() {

		AllInterstitialAdPriority0.loadInterstitialAdLoaded(this,null);
		LinearLayout bannerContainer =  findViewById(R.id.banner_container);
		new BannerCommon(Set_Schedule_Activity.this,bannerContainer);



		activity = this;
		context = this;

		databaseHandler = new DatabaseHandler(this);
		sqLiteDatabase = databaseHandler.getWritableDatabase();

		// Falls back to 20 when the caller sends no "imageid" extra; position likewise defaults to
		// 0.
		imageid = getIntent().getIntExtra("imageid", 20);
		name = getIntent().getStringExtra(DatabaseHandler.name);
		number = getIntent().getStringExtra(DatabaseHandler.number);
		image_path = getIntent().getStringExtra("path");
		position = getIntent().getIntExtra("position", 0);

		videoPath = getIntent().getStringExtra("videoPath");


		user = findViewById(R.id.user);
		videoCall = findViewById(R.id.videoCall);
		sname = findViewById(R.id.sname);
		numbertext = findViewById(R.id.snumber);
		sec = findViewById(R.id.sec);

		edit = findViewById(R.id.edit);
		delete = findViewById(R.id.delete);

		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Removes the row matched by number and name, then reopens the list and finishes
				// so that back cannot return to the deleted entry.
				databaseHandler.deleteEntry(number, name);
				startActivity(new Intent(Set_Schedule_Activity.this, ManageCallActivity.class));
				finish();
			}
		});

		edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});


		videoCall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

										startAlert();

			}
		});

		HoloCircleSeekBar seekBar = findViewById(R.id.seekBar1);

		user.setImageURI(Uri.parse(image_path));
		sname.setText(name);
		numbertext.setText(number);

		// On change listener
		seekBar.setOnSeekBarChangeListener(new HoloCircleSeekBar.OnCircleSeekBarChangeListener() {

		    @Override
		    public void onStopTrackingTouch(HoloCircleSeekBar seekBar) {
		    }

		    @Override
		    public void onStartTrackingTouch(HoloCircleSeekBar seekBar) {
		    }

		    @Override
		    public void onProgressChanged(HoloCircleSeekBar seekBar,
											int progress, boolean fromUser) {
				// Only the label changes here; startAlert in this class reads dateAndTime, not
				// sec.
				sec.setText(String.valueOf(progress + 2));

			}
		});

		timeButton = findViewById(R.id.timeBtn);
		timeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog opens on dateAndTime's current hour and minute, and the final true
				// selects 24-hour mode.
				new TimePickerDialog(Set_Schedule_Activity.this, timeSetListener,
						dateAndTime.get(Calendar.HOUR_OF_DAY),
						dateAndTime.get(Calendar.MINUTE), true).show();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public int myview() {
		// Layout resource id that this activity supplies through myview.
		return R.layout.setschedule;
	}
}
