/*
 * Robolectric tests of Add_Person_Activity's Done button. Before each test a three-byte file is
 * written, the Videos provider is registered under the authority videos, and a fresh screen is
 * opened. The tests then drive the screen through pick, type and done. pick clicks a picker view
 * and feeds its started intent back as an OK result carrying the chosen URI; done clicks Done and
 * returns the latest toast. Saved rows are read back through DatabaseHandler and copies are looked
 * for under external storage, which pins down what is stored, what is copied and which validation
 * message wins.
 */
package com.healthcare.fakevideocallmessanger;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.Add_Person_Activity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.MainActivity;
import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.RowItems;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddContactTest extends AppTestBase {

    /**
     * Every test picks this URI as its video. Its authority matches the name the provider is
     * registered under in openScreen, so queries for it reach Videos.
     */
    private static final Uri VIDEO = Uri.parse("content://videos/1");
    /**
     * Static because Robolectric creates the provider with no reference to the test; deleting the
     * file or setting this to null changes what the next query reports.
     */
    private static File videoFile;

    /** The media store's part: it resolves the picked video's content URI to its file. */
    public static class Videos extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns one row with only the DATA column, which holds the file path. The URI,
            // projection and selection are ignored, so every video URI resolves to the same file.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // A null videoFile yields a row whose path is null, modelling a media item that has no
            // file path.
            cursor.addRow(new Object[]{videoFile == null ? null : videoFile.getPath()});
            return cursor;
        }

        public String getType(Uri uri) {
            return "video/mp4";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Add_Person_Activity screen;

    @Before
    public void openScreen() throws IOException {
        // Written fresh before each test so the bytes 1, 2, 3 can be compared with the copy the
        // screen makes.
        videoFile = new File(app().getFilesDir(), "picked.mp4");
        FileUtils.writeByteArrayToFile(videoFile, new byte[]{1, 2, 3});
        Robolectric.setupContentProvider(Videos.class, "videos");
        screen = open(Add_Person_Activity.class, null);
    }

    private void pick(int picker, Uri picked) {
        screen.findViewById(picker).performClick();
        // getNextStartedActivity returns and consumes the picker intent, so the screen's own
        // request code is echoed back and its result handler sees RESULT_OK with the picked URI as
        // data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
    }

    private void type(int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private String done() {
        screen.findViewById(R.id.done).performClick();
        // This is the newest toast so far, which may be left over from an earlier click if this
        // Done showed none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void doneSavesThePickedContactAndOpensTheList() throws IOException {
        pick(R.id.userPic, picture("Ann"));
        pick(R.id.videoImageView, VIDEO);
        type(R.id.nameEdit, "Ann");
        type(R.id.phoneEdit, "555");
        done();

        // Exactly one file must appear in the Fake Video Call folder, holding the same three bytes
        // as the picked file.
        File[] copies = new File(Environment.getExternalStorageDirectory(), "Fake Video Call").listFiles();
        assertEquals(1, copies.length);
        assertArrayEquals(new byte[]{1, 2, 3}, FileUtils.readFileToByteArray(copies[0]));
        List<RowItems> rows = saved();
        assertEquals(1, rows.size());
        assertEquals("Ann", rows.get(0).getName());
        assertEquals("555", rows.get(0).getNumber());
        // The picture is stored as its content URI string and is not copied.
        assertEquals("content://pictures/Ann", rows.get(0).getPath());
        // videoPath must name the copy, not the picked content URI.
        assertEquals(copies[0].getPath(), rows.get(0).getVideoPath());
        // After saving, the next started screen is the quick-call list.
        started(MainActivity.class);
    }

    @Test
    public void doneNamesTheFirstMissingFieldAndSavesNothing() {
        // Fields are checked in the order name, number, video, image, and each message names the
        // first one still missing. Because the video is picked before the picture, the last
        // message asks for the image.
        assertEquals("Please Add Name!", done());
        type(R.id.nameEdit, "Ann");
        assertEquals("Please Add Number!", done());
        type(R.id.phoneEdit, "555");
        assertEquals("Please Add Video!", done());
        pick(R.id.videoImageView, VIDEO);
        assertEquals("Please Add Image!", done());
        // None of the four rejected Done clicks wrote a row.
        assertTrue(saved().isEmpty());
    }

    @Test
    public void aVideoThatCannotBeCopiedIsNotKept() {
        pick(R.id.userPic, picture("Ann"));
        type(R.id.nameEdit, "Ann");
        type(R.id.phoneEdit, "555");
        // With the file deleted, the provider still reports its path but nothing can be copied, so
        // Done must still ask for a video.
        videoFile.delete();
        pick(R.id.videoImageView, VIDEO);
        assertEquals("Please Add Video!", done());
        // An item the media store has no file path for.
        videoFile = null;
        // With no path at all, Done again asks for the video, and neither attempt stores a row.
        pick(R.id.videoImageView, VIDEO);
        assertEquals("Please Add Video!", done());
        assertTrue(saved().isEmpty());
    }
}
