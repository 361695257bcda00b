/*
 * Runs the nested Start test through JUnitCore and turns its result into the process exit code.
 * The test asks the package manager for the launch intent and loads the activity class that the
 * intent names. It then drives that activity through setup and drains the main looper. Last, it
 * walks the content view depth first and prints one line per view.
 */
package com.healthcare.fakevideocallmessanger;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host: under Robolectric it starts the manifest's launcher activity as the
 * device would, and prints the screen's views with their ids and texts.
 */
public class Launcher {

    public static void main(String[] args) {
        // runClasses catches test failures and thrown errors itself, so a failure only ends up as
        // exit code 1.
        boolean ok = JUnitCore.runClasses(Start.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() {
            // If the manifest declares no launcher activity, this intent is null and the component
            // lookup below throws, which fails the test.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // setup() moves the activity through create, start, resume and visible, so its views
            // are laid out before they are printed.
            Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
            // Runs what start-up posted to the main looper, such as the ad stubs' no-fill answers,
            // so the printed tree reflects them.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("Started " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent launch) {
            try {
                return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                // Wrapped so that a missing class fails the test as an unchecked error.
                throw new IllegalStateException(e);
            }
        }

        private static void print(View view, String indent) {
            // For example, a TextView with id title and text Hi, one level deep, prints as two
            // spaces, then TextView #title "Hi".
            String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
            // Children are printed in index order, each level indented two spaces further.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
