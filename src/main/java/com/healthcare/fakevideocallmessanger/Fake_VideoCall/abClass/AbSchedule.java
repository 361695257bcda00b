/*
 * Base activity that fixes the order of onCreate, so each subclass supplies only a layout id and a
 * body.
 */
package com.healthcare.fakevideocallmessanger.Fake_VideoCall.abClass;

import android.app.Activity;
import android.os.Bundle;

/**
 * Sets the content view to myview(), then hands the rest of onCreate to onCreatBody().
 */
public abstract class AbSchedule extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(myview());
        // Must come after setContentView, because subclasses such as MainActivity look up their
        // views here.
        onCreatBody();
    }

    public abstract int myview();

    public abstract void onCreatBody();
}
