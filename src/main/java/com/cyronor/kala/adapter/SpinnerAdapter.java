/*
 * Shows a String array in a spinner, with each row from the item_spinner layout, centred and 15
 * sp. The closed view and the drop-down rows are built the same way. In the drop-down, the row
 * whose index equals the value set through setType gets a highlight colour. Every other row, and
 * the closed view, keeps the default grey colour.
 */
package com.cyronor.kala.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyronor.kala.R;

public class SpinnerAdapter extends ArrayAdapter<String> {

    Context context;
    /**
     * Holds the array passed to the constructor, and getView and getDropDownView index it by
     * position.
     */
    String[] items = new String[0];

    public SpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only inflated when none is given. Because of this,
        // every text property is set again below.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_spinner, parent, false);
        }

        TextView tv = convertView.findViewById(R.id.item_spinner_tv);
        tv.setText(items[position]);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getContext().getResources().getColor(R.color.text_505050));
        // The default colour is set first and then overridden here. Without the reset, a recycled
        // highlighted row would stay highlighted at another position.
        if (position==type) tv.setTextColor(ContextCompat.getColor(context,R.color.text_458ae9));
        tv.setTextSize(15);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_spinner, parent, false);
        }

        TextView tv = convertView.findViewById(R.id.item_spinner_tv);
        tv.setText(items[position]);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getContext().getResources().getColor(R.color.text_505050));
        tv.setTextSize(15);
        return convertView;
    }


    /**
     * The index of the highlighted drop-down row. It starts at 0, so the first row is highlighted
     * until setType is called.
     */
    private int type;

    /**
     * Only affects drop-down rows built after the call.
     */
    public void setType(int type) {
        this.type = type;
    }
}
