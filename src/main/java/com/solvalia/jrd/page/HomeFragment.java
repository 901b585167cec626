/*
 * Shows the records of one chosen day, plus totals over all records and a budget balance.
 * updateData starts two worker threads, one querying the selected date and one loading everything;
 * each posts its list to the handler, which refills list or allList on the main thread, sums
 * income and expense and writes the text views. Other pages reach the live instance through the
 * static getHome, set when the view is created. The date dialog and the budget dialog both feed
 * back into the same handler.
 */
package com.solvalia.jrd.page;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvalia.jrd.NumberUtils;
import com.solvalia.jrd.R;
import com.solvalia.jrd.date.DateBean;
import com.solvalia.jrd.date.DateDialog;
import com.solvalia.jrd.db.AppDatabase;
import com.solvalia.jrd.db.DataEntity;
import com.solvalia.jrd.db.SpUtils;
import com.solvalia.jrd.view.HomeListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * Records of the selected day, shown by the list; allList holds every record and only feeds
     * the overall totals.
     */
    private List<DataEntity> list = new ArrayList<>();
    private List<DataEntity> allList = new ArrayList<>();
    private TextView tvDayAdd;
    private TextView tvDayDel;
    private HomeListAdapter adapter;
    private DateDialog dateDialog;
    private TextView tvDateSelect;
    /**
     * Instance whose view was created most recently; it is null until the first onCreateView.
     * AddFragment calls updateData through it after each save.
     */
    private static HomeFragment  homeFragment;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both sums restart at zero on every message, so each branch totals only its own list.
            double add ,del;
            add = del = 0;
            switch (msg.what){
                case 1:
                    list.clear();
                    // msg.obj is the List from getData's selectDate query.
                    list.addAll((List<DataEntity>) msg.obj);
                    if (list != null && list.size()>0) {
                        // Splits amounts by isAdd: income is added to add, expense to del.
                        for (DataEntity dataEntity : list) {
                            double num = dataEntity.getNumber();
                            if (dataEntity.isAdd()) {
                                add = add + num;
                            } else {
                                del = del +num;
                            }
                        }
                    }
                    tvDayAdd.setText("收入 " + NumberUtils.conversion(add));
                    tvDayDel.setText("支出" + NumberUtils.conversion(del));
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    // The budget dialog sends no records; the totals then use the last ones read.
                    if (msg.obj != null) {
                        allList.clear();
                        allList.addAll((List<DataEntity>) msg.obj);
                    }
                    if (allList != null && allList.size() >0) {
                        for (DataEntity dataEntity : allList) {
                            double num = dataEntity.getNumber();
                            if (dataEntity.isAdd()) {
                                add = add + num;
                            } else {
                                del = del +num;
                            }
                        }
                    }
                    tvAdd.setText(NumberUtils.conversion(add));
                    tvDel.setText(NumberUtils.conversion(del));
                    String yusuangStr = SpUtils.getString(getContext(),"yusuang","0.00");
                    // A saved empty string or a lone "." is treated as zero so that Double.valueOf
                    // does not throw.
                    if (yusuangStr.equals("") || yusuangStr.equals(".")){
                        yusuangStr = "0.00";
                    }
                    double yusuang = Double.valueOf(yusuangStr);
                    // Balance is budget plus income minus expense over all records; for example
                    // budget 1000, income 200 and expense 350 give 850.
                    tvJiesuang.setText(NumberUtils.conversion(yusuang + add-del));
                    break;
            }
        }
    };
    private TextView tvAdd;
    private TextView tvDel;
    private TextView tvJiesuang;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home,container,false);
        ListView lv = view.findViewById(R.id.lv_data);
        tvAdd = view.findViewById(R.id.tv_add);
        tvDel = view.findViewById(R.id.tv_del);
        tvDayAdd = view.findViewById(R.id.tv_day_add);
        tvDayDel = view.findViewById(R.id.tv_day_del);
        tvDateSelect = view.findViewById(R.id.tv_date_select);
        tvJiesuang = view.findViewById(R.id.tv_jiesuang);
        tvDateSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.show();
            }
        });
        view.findViewById(R.id.ll_yusuang).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The dialog shows the stored budget for editing; OK saves the raw text and sends
                // what=2, which recomputes the balance with the new budget.
                String yusuang = SpUtils.getString(getContext(),"yusuang");
                EditText et = new EditText(getContext());
                et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                et.setText(yusuang);
                new AlertDialog.Builder(getContext())
                        .setTitle("预算")
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SpUtils.saveString(getContext(),"yusuang",et.getText().toString());
                                Message message = new Message();
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                        })
                        .setNegativeButton("取消",null)
                        .show();
            }
        });
        dateDialog = new DateDialog(getContext(), new DateDialog.Callback() {
            @Override
            public void successful(DateBean dateBean) {
                // A new day reloads only that day's records, then relabels the date view.
                getData();
                setDateSelect();
            }
        });
        // The adapter holds list itself. handleMessage refills that same object in place, so
        // reassigning list would detach it from the adapter.
        adapter = new HomeListAdapter(getContext(),R.layout.home_item,list);
        lv.setAdapter(adapter);

        // dateDialog has to exist before these two calls, since both read its date.
        setDateSelect();
        updateData();
        homeFragment = this;
        return view;
    }
    /**
     * Loads every record; what=2 routes the result to the totals branch.
     */
    private void getAllData(){
        new Thread (){
          @Override
          public void run() {
              super.run();
              List<DataEntity> all = AppDatabase.getInstance(getContext()).getDataDao().getAll();
              // allList is refilled in handleMessage, on the main thread that reads it.
              Message message = new Message();
              message.what = 2;
              message.obj = all;
              handler.sendMessage(message);
          }
      }.start();
    }

    /**
     * Queries records whose date string equals DateBean.getString of the dialog's date, the same
     * form AddFragment writes into its date field. The date is read when the thread runs, not when
     * getData is called.
     */
    private void getData(){
        new Thread (){
            @Override
            public void run() {
                super.run();
                String dateStr = DateBean.getString(dateDialog.getDate());
                List<DataEntity> all = AppDatabase.getInstance(getContext()).getDataDao().selectDate(dateStr);
                // list is refilled in handleMessage, on the main thread, before the adapter is told.
                Message message = new Message();
                message.what = 1;
                message.obj = all;
                handler.sendMessage(message);
            }
        }.start();
    }
    private void setDateSelect(){
        String dateStr = DateBean.getString(dateDialog.getDate());
        tvDateSelect.setText(dateStr);
    }

    /**
     * Starts two independent loads; their messages can arrive in either order, and each one
     * updates only its own views.
     */
    public void updateData(){
        getData();
        getAllData();
    }
    public static HomeFragment getHome(){
        return homeFragment;
    }
}
