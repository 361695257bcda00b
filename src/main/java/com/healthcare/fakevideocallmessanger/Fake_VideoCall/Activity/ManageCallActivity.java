/*
 * Shows every saved fake-call entry from the local database in a list and sends the tapped entry
 * on to Set_Schedule_Activity for scheduling. The entries are copied once from
 * DatabaseHandler.loadAll into rowItemsArrayList, and the same list backs both the adapter and the
 * click handler, so a click index picks the matching row. A tap goes ahead only after an
 * interstitial ad closes. Pressing back shows a StartApp ad and then restarts Main2Activity in a
 * fresh task.
 */
package com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.healthcare.fakevideocallmessanger.Ad.AllInterstitialAdPriority0;
import com.healthcare.fakevideocallmessanger.Ad.BannerCommon;
import com.healthcare.fakevideocallmessanger.Ad.SmallNativeCommon;
import com.healthcare.fakevideocallmessanger.Ad.onInterstitialAdsClose;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.abClass.AbSchedule;
import com.healthcare.fakevideocallmessanger.R;
import com.healthcare.fakevideocallmessanger.StartApp.adapter.ListAdapter;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;

public class ManageCallActivity extends AbSchedule {

	DatabaseHandler databaseHandler;
	ListView listView1;
	SQLiteDatabase sqLiteDatabase;
	ArrayList<RowItems> rowItemsArrayList;

	ImageView back;
	private EditText nameEdit;
	private EditText phoneEdit;
	public static int position;


	@SuppressLint("WrongConstant")
	@Override
	public void onBackPressed() {


		// Navigation happens only inside the ad callbacks, so leaving this screen waits until the
		// ad is hidden or reported as not shown.
		StartAppAd  startAppAd = new StartAppAd(this);
		startAppAd.showAd(new AdDisplayListener() {
			@Override
			public void adHidden(Ad ad) {
				// NEW_TASK with CLEAR_TASK wipes the back stack, so pressing back from
				// Main2Activity cannot return here.
				Intent intent = new Intent(ManageCallActivity.this, Main2Activity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}

			@Override
			public void adDisplayed(Ad ad) {

			}

			@Override
			public void adNotDisplayed(Ad ad) {
				// This is the same navigation as adHidden, so the user still leaves the screen
				// when no ad can be shown.
				Intent intent = new Intent(ManageCallActivity.this, Main2Activity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}

			@Override
			public void adClicked(Ad ad) {

			}


		});


	}

	@Override
	public void onCreatBody() {

		// Preloads the interstitial so that it can be shown when a list row is tapped.
		AllInterstitialAdPriority0.loadInterstitialAdLoaded(this,null);
		LinearLayout bannerContainer =  findViewById(R.id.banner_container);
		new BannerCommon(ManageCallActivity.this,bannerContainer);

		LinearLayout nativeContainer =  findViewById(R.id.native_ad_container);
		new SmallNativeCommon(this,nativeContainer);


		listView1 = findViewById(R.id.listView1);
		nameEdit = findViewById(R.id.nameEdit);
		phoneEdit = findViewById(R.id.phoneEdit);

		databaseHandler = new DatabaseHandler(this);
		sqLiteDatabase = databaseHandler.getWritableDatabase();

		rowItemsArrayList = new ArrayList<>();

		// Rows keep the order returned by loadAll, and that order fixes which index each list
		// position maps to.
		for (RowItems cn : databaseHandler.loadAll()) {
			rowItemsArrayList.add(cn);
		}

		// The adapter holds the same list object that the click handler reads, so
		// rowItemsArrayList.get(i) is the row that was tapped.
		listView1.setAdapter(new ListAdapter(this, rowItemsArrayList));

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

				try {

					// Stores a 1-based index on MainActivity, for example 1 for the first row,
					// while the intent below carries the 0-based i.
					MainActivity.position=i+1;
					// The interstitial and the navigation that follows run only when RequestFlag
					// is false; otherwise the tap does nothing further.
					if(!AllInterstitialAdPriority0.RequestFlag)

					{	AllInterstitialAdPriority0.ShowInterstitialAd(ManageCallActivity.this, "true", new onInterstitialAdsClose() {

						@Override
						public void onClick() {


							// Runs once the interstitial closes and hands the row's name, number,
							// image path, video path and 0-based position to the scheduling
							// screen.
							Intent intent = new Intent(getApplicationContext(), Set_Schedule_Activity.class);
							intent.putExtra(DatabaseHandler.name, rowItemsArrayList.get(i).getName());
							intent.putExtra(DatabaseHandler.number, rowItemsArrayList.get(i).getNumber());
							intent.putExtra("path", rowItemsArrayList.get(i).getPath());
							intent.putExtra("videoPath", rowItemsArrayList.get(i).getVideoPath());
							intent.putExtra("position", i);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(intent);

						}
					});}



				} catch (Exception e) {
					// Any exception thrown while the click is handled shows this long toast
					// instead of crashing the activity.
					Toast.makeText(getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
				}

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
		return R.layout.schedulecall;
	}
}
