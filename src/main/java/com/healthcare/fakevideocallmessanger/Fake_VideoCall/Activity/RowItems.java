/*
 * Plain holder for one contact row as DatabaseHandler stores and returns it, and as the list
 * adapters and call screens read it. Picture and video are both kept as strings: ListAdapter
 * parses path with Uri.parse, while MainActivity passes videoPath on unchanged.
 */
package com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity;

/**
 * One saved contact: path is the picture's content URI string, videoPath the copied video file.
 */
public class RowItems {

    /**
     * Nothing here is validated; null or empty values pass straight through to whatever reads
     * them.
     */
    private String name;
    private String number;
    private String path;
    private String videoPath;

    /**
     * Leaves all four fields null, so path at least must be set before ListAdapter draws the row.
     */
    public RowItems() {
    }

    public RowItems(String name, String number, String path, String videoPath) {
        this.name = name;
        this.number = number;
        this.path = path;
        this.videoPath = videoPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
