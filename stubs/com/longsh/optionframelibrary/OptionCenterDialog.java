// Stand-in for OptionFrameLibrary (com.longsh.optionframelibrary): a working replacement written from the app's calls.
package com.longsh.optionframelibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/** A dialog listing the given strings; the item listener (set after show) gets the 0-based position. */
public class OptionCenterDialog {
    private AlertDialog dialog;
    private ListView list;

    public void show(Context context, ArrayList<String> items) {
        list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        dialog = new AlertDialog.Builder(context).setView(list).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
