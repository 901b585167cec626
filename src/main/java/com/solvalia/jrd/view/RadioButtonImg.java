package com.solvalia.jrd.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;

import com.solvalia.jrd.enums.TypeEnum;

public class RadioButtonImg {

    public static void setRadioButtonImg(Context context, RadioButton radioButton, TypeEnum typeEnum) {
        String txt = typeEnum.getTxt();
        radioButton.setText(txt);
        Drawable drawableWeiHui = context.getResources().getDrawable(typeEnum.getIcon());
        // Bounds must be set because setCompoundDrawables uses them as given; 80x80 pixels places
        // the icon above the text.
        drawableWeiHui.setBounds(0, 0, 80, 80);
        radioButton.setCompoundDrawables(null, drawableWeiHui, null, null);
    }

}
