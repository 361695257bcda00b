/*
 * Binds a list of RowItems to a ListView, reusing row views when the ListView offers one. It keeps
 * the caller's list reference rather than a copy, so the index MainActivity uses on a click refers
 * to the same object drawn in that row.
 */
package com.healthcare.fakevideocallmessanger.StartApp.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity.RowItems;
import com.healthcare.fakevideocallmessanger.R;

import java.util.ArrayList;

/**
 * Shows each saved contact as a row with its picture, name and number.
 */
public class ListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<RowItems> rowItemsArrayList;

    public ListAdapter(Context context, ArrayList<RowItems> rowItemsArrayList) {
        this.context = context;
        this.rowItemsArrayList = rowItemsArrayList;
    }

    @Override
    public int getCount() {
        return rowItemsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItemsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it is not stable: removing a row shifts the id of
        // every later row down by one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when no old row is offered for reuse. Every field is rebound
        // below, so nothing from a reused row carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
        }
        // Each row needs its name, number and path. Uri.parse is handed the stored string, so a
        // null path fails here.
        RowItems rowItems = rowItemsArrayList.get(position);
        ((TextView) convertView.findViewById(R.id.rowName)).setText(rowItems.getName());
        ((TextView) convertView.findViewById(R.id.rowNumber)).setText(rowItems.getNumber());
        ((ImageView) convertView.findViewById(R.id.rowPic)).setImageURI(Uri.parse(rowItems.getPath()));
        return convertView;
    }
}
