/*
 * Turns an alarm broadcast into the call screen by forwarding every extra it received to
 * CameraActivity.
 */
package com.healthcare.fakevideocallmessanger.Fake_VideoCall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.CameraActivity;

/**
 * Receives the call alarm and starts the incoming video call with the extras the alarm carried.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent callIntent = new Intent(context, CameraActivity.class);
        // putExtras(Intent) copies all extras, so videoPath and the contact fields set when the
        // alarm was made reach CameraActivity without this class naming them.
        callIntent.putExtras(intent);
        // A receiver's context is not an activity, so NEW_TASK is needed to start one;
        // IncomingCallTest checks for this flag.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
    }
}
