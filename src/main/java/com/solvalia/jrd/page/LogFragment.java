/*
 * Shows a horizontal list of seven fixed month labels and reports which one was tapped.
 * onCreateView inflates the layout, builds the label list, wraps it in a HorizontalListViewAdapter
 * bound to the row layout, and attaches a click handler to the list.
 */
package com.solvalia.jrd.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solvalia.jrd.R;
import com.solvalia.jrd.view.HorizontalListView;
import com.solvalia.jrd.view.HorizontalListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class LogFragment extends Fragment {

    HorizontalListViewAdapter hAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle state) {
        // 日志
        View view = inflater.inflate(R.layout.log, container, false);

        // The labels are hard-coded in display order, so each label's list index is the position
        // the click handler receives.
        List<String> sList = new ArrayList<>();
        sList.add("2020年1月");
        sList.add("2020年2月");
        sList.add("2020年3月");
        sList.add("2020年4月");
        sList.add("2020年5月");
        sList.add("2020年6月");
        sList.add("2020年7月");

        hAdapter = new HorizontalListViewAdapter(this.getContext(), R.layout.log_hitem, sList);
        HorizontalListView hListView = view.findViewById(R.id.hlv_list);
        hListView.setAdapter(hAdapter);
        // 添加点击事件
        hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the zero-based position, not the label text; tapping the third label shows
                // 2.
                Toast.makeText(LogFragment.this.getContext(), position + "", Toast.LENGTH_LONG).show();
            }
        });

        return view;
    }

}
