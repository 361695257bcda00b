package com.healthcare.fakevideocallmessanger.Fake_VideoCall.abClass;

/**
 * Base of the scheduled-call screen; it builds its view as AbSchedule does.
 */
public abstract class AbSetSchedule extends AbSchedule {
}
