/*
 * Backs a list dialog that shows one line of text per item. getCount reports the list size, and
 * getView inflates the row layout and writes the item at that position into its text view. The
 * list and the inflater are fixed in the constructor.
 */
package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalronix.anquan.R;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogAdapter extends BaseAdapter {
    private List items;
    private LayoutInflater inflater;

    public BottomDialogAdapter(ArrayList items, Activity activity) {
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_dialog_bottom, null);
        TextView textView = view.findViewById(R.id.item_dialog_bottom_tv);
        // String.valueOf turns any item into text, so a null item shows as the word "null".
        textView.setText(String.valueOf(items.get(position)));
        return view;
    }
}
