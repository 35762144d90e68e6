// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry here
// serves: shows its choices as a list dialog; tapping one calls the select listener with its
// position, the cancel button calls the cancel listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final View.OnClickListener cancelListener;
    private List<T> items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, View.OnClickListener cancelListener) {
        this.context = context;
        this.listener = listener;
        this.cancelListener = cancelListener;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    /**
     * Shows a plain list dialog of each item's String.valueOf label, where the library shows
     * scrolling wheels.
     */
    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tapping selects at once, with no confirm step, and passes 0 for levels
                        // two and three.
                        listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelListener != null) {
                            cancelListener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .show();
    }
}
