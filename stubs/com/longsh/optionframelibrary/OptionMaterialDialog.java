// Stand-in for OptionFrameLibrary (com.longsh.optionframelibrary): a working replacement written from the app's calls.
package com.longsh.optionframelibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** A title, a message and up to two buttons; a button runs its listener and leaves the dialog open. */
public class OptionMaterialDialog {
    private final AlertDialog.Builder builder;
    private View.OnClickListener positive, negative;
    private boolean cancelOnTouchOutside;
    private AlertDialog dialog;

    public OptionMaterialDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public OptionMaterialDialog setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public OptionMaterialDialog setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public OptionMaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, null);
        positive = listener;
        return this;
    }

    public OptionMaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, null);
        negative = listener;
        return this;
    }

    public OptionMaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        cancelOnTouchOutside = cancel;
        return this;
    }

    public void show() {
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        // Set after show so the click reaches the listener instead of closing the dialog.
        if (positive != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positive);
        if (negative != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negative);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
