package com.solvalia.jrd.view;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each label in a row of the given layout, whose root is a TextView.
 */
public class HorizontalListViewAdapter extends ArrayAdapter<String> {

    public HorizontalListViewAdapter(Context context, int resource, List<String> objects) {
        // ArrayAdapter puts each string into the root TextView of resource.
        super(context, resource, objects);
    }
}
