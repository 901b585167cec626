/*
 * Turns a list of DataEntity records into rows showing a type icon, a type label, a text and a
 * signed amount. ArrayAdapter supplies items by position; getView fills a freshly inflated row
 * from the layout given to the constructor, and getDrawable maps the type string to an icon
 * through TypeEnum.
 */
package com.solvalia.jrd.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvalia.jrd.NumberUtils;
import com.solvalia.jrd.R;
import com.solvalia.jrd.db.DataEntity;
import com.solvalia.jrd.enums.TypeEnum;

import java.util.List;

public class HomeListAdapter extends ArrayAdapter<DataEntity> {

    /**
     * The row layout is kept because getView needs it after construction to inflate each row.
     */
    private int resourceId;

    public HomeListAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<DataEntity> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        DataEntity dataEntity = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        TextView tv_type = view.findViewById(R.id.tv_type);
        TextView tv_txt = view.findViewById(R.id.tv_txt);
        TextView tv_number = view.findViewById(R.id.tv_number);
        // Each field checks for a null item, so a null entry still yields a row, with empty texts.
        tv_txt.setText(dataEntity != null ? dataEntity.getTxt() : null);
        // Amounts are formatted by NumberUtils.conversion; a null item shows the fixed zero
        // placeholder instead.
        String number = dataEntity != null ? NumberUtils.conversion(dataEntity.getNumber()) : "0.00元";
        // An entry whose isAdd() is false gets a leading minus sign; the null placeholder never
        // gets one because this check needs a non-null item.
        number = (dataEntity != null && !dataEntity.isAdd()) ? "-" + number : number;
        tv_number.setText(number);
        tv_type.setText(dataEntity != null ? dataEntity.getType() : null);
        Drawable drawable = getDrawable(dataEntity != null ? dataEntity.getType() : null);
        // With no type there is no icon, and the image view keeps whatever the layout gave it.
        if (drawable != null) {
            imageView.setImageDrawable(drawable); // 设置内容
        }

        return view;
    }

    private Drawable getDrawable(String type) {
        Drawable drawable;
        if (type == null) {
            drawable = null;
        } else {
            // TypeEnum.icon returns the drawable resource id for the type string.
            int drawableId = TypeEnum.icon(type);
            drawable = this.getContext().getResources().getDrawable(drawableId);
        }
        return drawable;
    }

}
