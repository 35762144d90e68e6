// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry here
// serves: the callback of an options picker with the picked position.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
