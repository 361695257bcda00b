/*
 * Lists every saved contact for an immediate fake call. AbSchedule.onCreate sets the schedulecall
 * layout from myview() and then calls onCreatBody. That method loads an interstitial, fills the
 * banner and small native ad containers, reads all rows from DatabaseHandler and binds them
 * through ListAdapter. A tap copies that row's name, number, picture URI, video path and list
 * index into extras for Seconds_Activity. The list is read once per creation, so rows added
 * elsewhere appear only when the screen is built again.
 */
package com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.healthcare.fakevideocallmessanger.Ad.AllInterstitialAdPriority0;
import com.healthcare.fakevideocallmessanger.Ad.BannerCommon;
import com.healthcare.fakevideocallmessanger.Ad.SmallNativeCommon;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.abClass.AbSchedule;
import com.healthcare.fakevideocallmessanger.R;
import com.healthcare.fakevideocallmessanger.StartApp.adapter.ListAdapter;

import java.util.ArrayList;

/**
 * Quick-call list: tapping a saved contact opens Seconds_Activity for it.
 */
public class MainActivity extends AbSchedule {

    /**
     * Static and shared by every instance. This class never assigns it, yet CallScreensTest
     * expects it to read 1 after a tap in ManageCallActivity.
     */
    public static int position;

    ListView listView1;
    DatabaseHandler databaseHandler;
    /**
     * Holds the same objects the adapter shows, in the order loadAll returns them, so the click
     * index maps straight to its RowItems.
     */
    ArrayList<RowItems> rowItemsArrayList;

    /**
     * Returns to the home screen in a cleared task.
     */
    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK makes the home screen the only activity in a fresh task, so
        // back cannot return to this list.
        Intent intent = new Intent(MainActivity.this, Main2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreatBody() {

        AllInterstitialAdPriority0.loadInterstitialAdLoaded(this, null);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        new BannerCommon(MainActivity.this, bannerContainer);

        LinearLayout nativeContainer = findViewById(R.id.native_ad_container);
        new SmallNativeCommon(this, nativeContainer);

        listView1 = findViewById(R.id.listView1);
        databaseHandler = new DatabaseHandler(this);
        // Copied into an ArrayList because ListAdapter's constructor takes that type.
        rowItemsArrayList = new ArrayList<>(databaseHandler.loadAll());

        listView1.setAdapter(new ListAdapter(this, rowItemsArrayList));

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the adapter position, which equals the list index because this code adds no
                // header views.
                RowItems rowItems = rowItemsArrayList.get(i);
                Intent intent = new Intent(MainActivity.this, Seconds_Activity.class);
                intent.putExtra(DatabaseHandler.name, rowItems.getName());
                intent.putExtra(DatabaseHandler.number, rowItems.getNumber());
                intent.putExtra("path", rowItems.getPath());
                intent.putExtra("videoPath", rowItems.getVideoPath());
                intent.putExtra("position", i);
                startActivity(intent);
            }
        });
    }

    /**
     * Read by AbSchedule.onCreate before onCreatBody runs, so this layout must contain listView1,
     * banner_container and native_ad_container.
     */
    @Override
    public int myview() {
        return R.layout.schedulecall;
    }
}
