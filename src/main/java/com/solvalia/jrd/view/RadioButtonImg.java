/*
 * Sets a radio button's text and top icon from a TypeEnum entry, sizing the icon to a fixed 80 by
 * 80 pixel box.
 */
package com.solvalia.jrd.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;

import com.solvalia.jrd.enums.TypeEnum;

public class RadioButtonImg {

    public static void setRadioButtonImg(Context context, RadioButton radioButton, TypeEnum typeEnum) {
        radioButton.setText(typeEnum.getTxt());
        Drawable icon = context.getResources().getDrawable(typeEnum.getIcon());
        // setCompoundDrawables draws using the drawable's own bounds, so without this call the
        // icon would not appear.
        icon.setBounds(0, 0, 80, 80);
        radioButton.setCompoundDrawables(null, icon, null, null);
    }

}
