/*
 * Screen for adding a fake caller: the user picks a photo and a video, types a name and a number,
 * and Done saves them as one row through DatabaseHandler. The photo comes back under request code
 * 77 and is shown cropped to a circle. The video comes back under request code 7 and is copied
 * into a folder on external storage, and that copy's path is stored. Done checks the four inputs
 * in a fixed order and names the first one that is missing. Back shows a StartApp ad and, whether
 * or not it appears, restarts Main2Activity in a fresh task.
 */
package com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.healthcare.fakevideocallmessanger.Ad.AllInterstitialAdPriority0;
import com.healthcare.fakevideocallmessanger.Ad.BannerCommon;
import com.healthcare.fakevideocallmessanger.Ad.SmallNativeCommon;
import com.healthcare.fakevideocallmessanger.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class Add_Person_Activity extends Activity {

    /**
     * Set once a photo loads; Done uses it only to test that a picture exists.
     */
    Bitmap selectedBitmap;
    DatabaseHandler dbHandler;
    ImageView doneButton;
    EditText nameInput, phoneInput;
    ImageView userPicView;
    ImageView videoThumbView;
    SQLiteDatabase database;
    /**
     * The copied video; stays null until a pick and its copy both succeed, and Done checks it.
     */
    File videoFile;
    public static String video;
    private String imagepath;
    private Uri uri;
    /**
     * Never changed from true, so every RESULT_OK result for request 77 is taken as the profile
     * photo.
     */
    private boolean isBtn1 = true;
    private Bitmap bitmap;


    /**
     * Draws an opaque oval filling the bitmap's bounds, then draws the source with SRC_IN so only
     * pixels inside the oval remain; a square image gives a circle, a 200x100 image an ellipse.
     * The source bitmap is recycled here, so it must not be drawn again afterwards.
     */
    private Bitmap getCircleBitmap(Bitmap bitmap) {
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final int color = Color.RED;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears to fully transparent so the corners outside the oval stay see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        bitmap.recycle();

        return output;
    }

    @SuppressLint("NewApi")
    private String getPath(Uri uri) {
        String result = null;
        if (uri != null) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            try {
                int column_index = cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();

                result = cursor.getString(column_index);

            } catch (NullPointerException e) {
            } finally {
                // The cursor is closed on every path, including after the caught exception.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * Asks for an image document; the result arrives in onActivityResult under request code 77.
     */
    private void openGallery() {

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        intent.setType("image/*");
        startActivityForResult(intent, 77);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 77) && (isBtn1) && resultCode == RESULT_OK) {
            this.uri = data.getData();
            try {
                // If loading throws IOException, the view, imagepath and selectedBitmap keep their
                // old values.
                this.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.uri);
                this.userPicView.setImageBitmap(getCircleBitmap(this.bitmap));
                // The photo is kept as its uri string, not as a file path, and that string is what
                // the saved row holds.
                this.imagepath = this.uri.toString();
                selectedBitmap = this.bitmap;

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        if (resultCode == RESULT_OK && requestCode == 7) {
            String videoFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fake Video Call/";
            // The name is VID_ plus the current time as yyyyMMdd_HHmmss plus .mp4, so two picks in
            // the same second map to the same target file.
            String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
            this.videoFile = new File(videoFilePath + File.separator + fileName);
            try {
                // getPath gives null when the picked item has no file path, and File throws then.
                File sourceFile = new File(getPath(data.getData()));
                // Commons IO creates the target's parent folder when it is missing.
                FileUtils.copyFile(sourceFile, this.videoFile);
                Toast.makeText(this, "New Video Added..", Toast.LENGTH_SHORT).show();
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
                // No copy was made, so Done asks for a video again.
                this.videoFile = null;
            }

        }

    }

    @Override
    public void onBackPressed() {

        new StartAppAd(this).showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                Intent intent = new Intent(Add_Person_Activity.this, Main2Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                Intent intent = new Intent(Add_Person_Activity.this, Main2Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.add_person_activity);

        AllInterstitialAdPriority0.loadInterstitialAdLoaded(this, null);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        new BannerCommon(this, adContainer);

        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        new SmallNativeCommon(this, nativeAdContainer);

        this.userPicView = findViewById(R.id.userPic);
        this.videoThumbView = findViewById(R.id.videoImageView);
        doneButton = findViewById(R.id.done);
        this.nameInput = findViewById(R.id.nameEdit);
        this.phoneInput = findViewById(R.id.phoneEdit);
        this.dbHandler = new DatabaseHandler(this);
        this.database = this.dbHandler.getWritableDatabase();
        // Tapping the video thumbnail opens a video picker under request code 7.
        this.videoThumbView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("video/*");
                Add_Person_Activity.this.startActivityForResult(i, 7);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Checks run name, number, video, image in that order and stop at the first
                // missing one. The text is compared to "" without trimming, so a name made only of
                // spaces passes.
                String numberInput = Add_Person_Activity.this.phoneInput.getText().toString();
                if (Add_Person_Activity.this.nameInput.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(Add_Person_Activity.this.getApplicationContext(), "Please Add Name!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (numberInput.equalsIgnoreCase("")) {
                    Toast.makeText(Add_Person_Activity.this.getApplicationContext(), "Please Add Number!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (Add_Person_Activity.this.videoFile == null) {
                    Toast.makeText(Add_Person_Activity.this.getApplicationContext(), "Please Add Video!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (Add_Person_Activity.this.selectedBitmap == null) {
                    Toast.makeText(Add_Person_Activity.this.getApplicationContext(), "Please Add Image!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The image goes in as imagepath, the uri string from the photo pick, and the
                    // video as the path of the copied file.
                    RowItems rowItems = new RowItems(Add_Person_Activity.this.nameInput.getText().toString(), Add_Person_Activity.this.phoneInput.getText().toString(), Add_Person_Activity.this.imagepath, Add_Person_Activity.this.videoFile.toString());
                    Add_Person_Activity.this.dbHandler.insertData(rowItems);
                    // The path of the last contact saved in this process; a call plays the video
                    // stored with its own row instead.
                    video = Add_Person_Activity.this.videoFile.toString();
                    // MainActivity is started without finishing this screen, so this screen stays
                    // on the back stack.
                    Add_Person_Activity.this.startActivity(new Intent(Add_Person_Activity.this.getApplicationContext(), MainActivity.class));
                    return;
                }
            }
        });
        // Tapping the picture opens the image picker.
        this.userPicView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Add_Person_Activity.this.openGallery();
            }
        });
    }

}
