// Stand-in for Android-PickerView's OnOptionsSelectListener: a small working replacement.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the picked index of each column (0 for a column not shown) and the confirm button. */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
