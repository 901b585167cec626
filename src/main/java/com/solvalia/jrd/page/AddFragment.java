/*
 * Lets the user enter one income or expense record: pick a category from two radio groups that act
 * as one, choose a date through DateDialog, type an amount and a note, then save. The save button
 * checks the fields and inserts a DataEntity on a worker thread; the handler then resets the form
 * and asks HomeFragment to reload. Switching between income and expense relabels the ten category
 * buttons through updateTxt, which also reselects the first button so the selected type and its
 * icon follow the new labels.
 */
package com.solvalia.jrd.page;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solvalia.jrd.NumberUtils;
import com.solvalia.jrd.R;
import com.solvalia.jrd.date.DateBean;
import com.solvalia.jrd.date.DateDialog;
import com.solvalia.jrd.db.AppDatabase;
import com.solvalia.jrd.db.DataEntity;
import com.solvalia.jrd.enums.TypeEnum;
import com.solvalia.jrd.view.RadioButtonImg;

public class AddFragment extends Fragment {

    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;

    private RadioButton rb5;
    private RadioButton rb6;
    private RadioButton rb7;
    private RadioButton rb8;
    private RadioButton rb9;
    private RadioButton rb10;
    /**
     * Label text of the selected category button; the group listeners set it and the save thread
     * stores it. It is null until the first selection, which updateTxt makes during onCreateView.
     */
    private String type;
    private EditText etDate;
    private EditText etNumber;
    private EditText etTxt;
    /**
     * True for income, false for expense; it starts true, so the buttons first show the income
     * labels.
     */
    private boolean isAdd = true;
    private RadioButton rbAdd;
    private RadioButton rbDel;
    private TextView tvNumberShow;
    private TextView tvTypeShow;
    private ImageView ivRb;
    /**
     * Created with no Looper argument, so it runs on the looper of the thread that constructs the
     * fragment; the save thread posts what=1 here so the views are changed on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    Toast.makeText(getContext(),"保存成功.",Toast.LENGTH_LONG).show();
                    // Reloads the home page's day list and totals; getHome returns the instance
                    // saved in HomeFragment.onCreateView.
                    HomeFragment.getHome().updateData();
                    // Reselects the first category so type and the preview icon are set again for
                    // the next record.
                    rg1.check(R.id.rb1);
                    etDate.setText("");
                    etTxt.setText("");
                    etNumber.setText("");
                    tvNumberShow.setText("￥0.00元");
                    dateDialog.resetDate();
                    break;
            }
        }
    };
    /**
     * rb1 to rb5 sit in rg1 and rb6 to rb10 in rg2; each group's listener clears the other, so
     * only one category is checked across both.
     */
    private RadioGroup rg1;
    private RadioGroup rg2;
    /**
     * clearCheck on rg2 calls rg2listener with -1, which matches no case, so the two listeners do
     * not call each other in a loop.
     */
    private RadioGroup.OnCheckedChangeListener rg1listener = new RadioGroup.OnCheckedChangeListener(){

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId){
                case R.id.rb1:
                    // The isChecked test lets only a button that is now checked change the
                    // selection.
                    if (rb1.isChecked()){
                        rg2.clearCheck();
                        type = rb1.getText().toString();
                        tvTypeShow.setText(type);
                        // The icon is looked up by the button's label text, so that text has to
                        // equal one of TypeEnum's labels.
                        ivRb.setImageResource(TypeEnum.icon(type));
                    }
                    break;
                case R.id.rb2:
                    if (rb2.isChecked()){
                        rg2.clearCheck();
                        type = rb2.getText().toString();
                        tvTypeShow.setText(type);
                        ivRb.setImageResource(TypeEnum.icon(type));
                    }
                    break;
                case R.id.rb3:
                    if (rb3.isChecked()){
                        rg2.clearCheck();
                        type = rb3.getText().toString();
                        tvTypeShow.setText(type);
                        ivRb.setImageResource(TypeEnum.icon(type));
                    }
                    break;
                case R.id.rb4:
                    if (rb4.isChecked()){
                        rg2.clearCheck();
                        type = rb4.getText().toString();
                        tvTypeShow.setText(type);
                        ivRb.setImageResource(TypeEnum.icon(type));
                    }
                    break;
                case R.id.rb5:
                    if (rb5.isChecked()){
                        rg2.clearCheck();
                        type = rb5.getText().toString();
                        tvTypeShow.setText(type);
                        ivRb.setImageResource(TypeEnum.icon(type));
                    }
                    break;
            }
        }
    };

    /**
     * Same as rg1listener for rb6 to rb10, clearing rg1 instead.
     */
    private RadioGroup.OnCheckedChangeListener rg2listener = new RadioGroup.OnCheckedChangeListener(){

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId){
                case R.id.rb6:
                    if (rb6.isChecked()){
                        rg1.clearCheck();
                        type = rb6.getText().toString();
                        tvTypeShow.setText(type);
                        ivRb.setImageResource(TypeEnum.icon(type));
                    }
                    break;
                case R.id.rb7:
                    if (rb7.isChecked()){
                        rg1.clearCheck();
                        type = rb7.getText().toString();
                        tvTypeShow.setText(type);
                        ivRb.setImageResource(TypeEnum.icon(type));
                    }
                    break;
                case R.id.rb8:
                    if (rb8.isChecked()){
                        rg1.clearCheck();
                        type = rb8.getText().toString();
                        tvTypeShow.setText(type);
                        ivRb.setImageResource(TypeEnum.icon(type));
                    }
                    break;
                case R.id.rb9:
                    if (rb9.isChecked()){
                        rg1.clearCheck();
                        type = rb9.getText().toString();
                        tvTypeShow.setText(type);
                        ivRb.setImageResource(TypeEnum.icon(type));
                    }
                    break;

                case R.id.rb10:
                    if (rb10.isChecked()){
                        rg1.clearCheck();
                        type = rb10.getText().toString();
                        tvTypeShow.setText(type);
                        ivRb.setImageResource(TypeEnum.icon(type));
                    }
                    break;
            }
        }
    };

    /**
     * Income or expense toggle: sets isAdd, then relabels the category buttons through updateTxt.
     */
    private RadioGroup.OnCheckedChangeListener rgTypeListener = new RadioGroup.OnCheckedChangeListener(){

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId){
                case R.id.rb_add:
                    if (rbAdd.isChecked()){
                        isAdd = true;
                        updateTxt();
                    }
                    break;
                case R.id.rb_del:
                    if (rbDel.isChecked()){
                        isAdd = false;
                        updateTxt();
                    }
                    break;
            }
        }
    };
    /**
     * Built at the end of onCreateView; the date field's click listener and the save handler only
     * reach it after that.
     */
    private DateDialog dateDialog;
    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add,container,false);
        tvNumberShow = view.findViewById(R.id.tv_number_show);
        tvTypeShow = view.findViewById(R.id.tv_type_show);
        ivRb = view.findViewById(R.id.iv_rb);
        rg1 = view.findViewById(R.id.rg1);
        rg2 = view.findViewById(R.id.rg2);
        RadioGroup rgType = view.findViewById(R.id.rg_ntype);
        // Listeners are attached before initRadioButton, because its updateTxt call checks rb1,
        // and the rg1listener call that follows needs tvTypeShow, ivRb and rg2 already found.
        rg1.setOnCheckedChangeListener(rg1listener);
        rg2.setOnCheckedChangeListener(rg2listener);
        rgType.setOnCheckedChangeListener(rgTypeListener);
        initRadioButton(view);

        view.findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order date, amount, note; the first empty one shows its toast
                // and stops the save.
                String date = etDate.getText().toString();
                if (date.length() < 1){
                    Toast.makeText(getContext(),"请选择时间",Toast.LENGTH_LONG).show();
                    return;
                }
                String number = etNumber.getText().toString();
                // A lone "." passes the length test but would make Float.valueOf throw inside the
                // thread, so it is turned away here.
                if (number.length() < 1 || number.equals(".")){
                    Toast.makeText(getContext(),"请输入金额",Toast.LENGTH_LONG).show();
                    return;
                }
                String txt = etTxt.getText().toString();
                if (txt.length() < 1){
                    Toast.makeText(getContext(),"请输入备注",Toast.LENGTH_LONG).show();
                    return;
                }
                // The database insert runs off the main thread, and the result comes back through
                // handler. The thread stores the values checked above, not the fields' later text.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        DataEntity dataEntity = new DataEntity();
                        dataEntity.setDate(date);
                        dataEntity.setNumber(Float.valueOf(number));
                        dataEntity.setTxt(txt);
                        // Unlike the three strings, type and isAdd are read from the fields at the
                        // moment the thread runs.
                        dataEntity.setType(type);
                        dataEntity.setAdd(isAdd);
                        AppDatabase.getInstance(getContext()).getDataDao().insert(dataEntity);
                        Message message = new Message();
                        // what=1 selects the reset branch in handler.
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }.start();

            }
        });


        etDate = view.findViewById(R.id.et_date);
        etNumber = view.findViewById(R.id.et_number);
        etTxt = view.findViewById(R.id.et_txt);
        // The date field gets its text from the DateDialog callback below, in DateBean.getString
        // form.
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.show();
            }
        });
        // Limits the keyboard to digits and a decimal point.
        etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s; both already hold the new text at this point, so
                // the preview follows every change.
                String num = etNumber.getText().toString();
                // An empty field or a lone "." is shown as zero, since Double.valueOf would throw.
                if (num.equals("") || num.equals(".")){
                    num = "0.00";
                }
                tvNumberShow.setText("￥"+NumberUtils.conversion(Double.valueOf(num)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A picked date is written into the date field as the same string form HomeFragment uses
        // to look up records by day.
        dateDialog = new DateDialog(getContext(), new DateDialog.Callback() {
            @Override
            public void successful(DateBean dateBean) {
                etDate.setText(DateBean.getString(dateBean));
            }
        });
        return view;
    }

    /**
     * Must run after rg1 and rg2 are found, since updateTxt ends by checking rb1 in rg1.
     */
    private void initRadioButton(View view) {
        rb1 = view.findViewById(R.id.rb1);
        rb2 = view.findViewById(R.id.rb2);
        rb3 = view.findViewById(R.id.rb3);
        rb4 = view.findViewById(R.id.rb4);

        rb5 = view.findViewById(R.id.rb5);
        rb6 = view.findViewById(R.id.rb6);
        rb7 = view.findViewById(R.id.rb7);
        rb8 = view.findViewById(R.id.rb8);
        rb9 = view.findViewById(R.id.rb9);
        rb10 = view.findViewById(R.id.rb10);

        rbAdd = view.findViewById(R.id.rb_add);
        rbDel = view.findViewById(R.id.rb_del);
        updateTxt();
    }

    /**
     * Labels the ten category buttons for the current mode. Expense mode uses RB1 to RB10; income
     * mode swaps the first eight for RB21 to RB28 and makes rb9 and rb10 invisible, so they keep
     * their expense labels and their place in the layout but are not shown.
     */
    private void updateTxt() {
        TypeEnum txt1 = TypeEnum.RB1;
        TypeEnum txt2 = TypeEnum.RB2;
        TypeEnum txt3 = TypeEnum.RB3;
        TypeEnum txt4 = TypeEnum.RB4;

        TypeEnum txt5 = TypeEnum.RB5;
        TypeEnum txt6 = TypeEnum.RB6;
        TypeEnum txt7 = TypeEnum.RB7;
        TypeEnum txt8 = TypeEnum.RB8;
        TypeEnum txt9 = TypeEnum.RB9;
        TypeEnum txt10 = TypeEnum.RB10;
        if (isAdd){
             txt1 = TypeEnum.RB21;
             txt2 = TypeEnum.RB22;
             txt3 = TypeEnum.RB23;
             txt4 = TypeEnum.RB24;

             txt5 = TypeEnum.RB25;
             txt6 = TypeEnum.RB26;
             txt7 = TypeEnum.RB27;
             txt8 = TypeEnum.RB28;
             rb9.setVisibility(View.INVISIBLE);
             rb10.setVisibility(View.INVISIBLE);
        }else {
            rb9.setVisibility(View.VISIBLE);
            rb10.setVisibility(View.VISIBLE);
        }
        RadioButtonImg.setRadioButtonImg(getContext(), rb1,txt1);
        RadioButtonImg.setRadioButtonImg(getContext(), rb2,txt2);
        RadioButtonImg.setRadioButtonImg(getContext(), rb3,txt3);
        RadioButtonImg.setRadioButtonImg(getContext(), rb4,txt4);

        RadioButtonImg.setRadioButtonImg(getContext(), rb5,txt5);
        RadioButtonImg.setRadioButtonImg(getContext(), rb6,txt6);
        RadioButtonImg.setRadioButtonImg(getContext(), rb7,txt7);
        RadioButtonImg.setRadioButtonImg(getContext(), rb8,txt8);
        RadioButtonImg.setRadioButtonImg(getContext(), rb9,txt9);
        RadioButtonImg.setRadioButtonImg(getContext(), rb10,txt10);
        // clearCheck comes first because RadioGroup.check ignores an id that is already checked.
        // Example: expense mode with rb1 checked, the user taps income; without the clear,
        // check(rb1) would fire no listener and type would keep the expense label, while clear
        // then check makes rg1listener read rb1's new text.
        rg1.clearCheck();
        rg1.check(R.id.rb1);
    }
}
