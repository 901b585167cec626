/*
 * Shows a full-screen popup asking the user to accept an agreement, until acceptance is stored.
 * The constructor inflates the popup and wires its three controls to one listener; show() reads
 * the stored "xieyi" flag through SpUtils and, if it is not set, opens the popup after a short
 * delay. Accepting saves the flag, and declining finishes the host activity.
 */
package com.solvalia.jrd.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solvalia.jrd.R;
import com.solvalia.jrd.XieYiActivity;
import com.solvalia.jrd.db.SpUtils;

public class XiYiPupShow {

    private PopupWindow popupWindow;
    private Activity context;
    private View popupView;

    /**
     * Field initializers run before the constructor body, so the listener already exists when
     * init() attaches it.
     */
    public XiYiPupShow(Activity context) {
        this.context = context;
        init();
    }

    private void init() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop, null);

        // 取消
        popupView.findViewById(R.id.bt_cancel).setOnClickListener(onClickListener);
        // 确认
        popupView.findViewById(R.id.bt_ok).setOnClickListener(onClickListener);
        // 协议
        popupView.findViewById(R.id.tv_xieyi).setOnClickListener(onClickListener);

        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

    }

    public void show() {
        boolean xieyi = SpUtils.getBoolean(context, "xieyi");
        if (!xieyi) {
            // The Handler binds to the calling thread's Looper, so show() must be called from a
            // thread that has one, such as the main thread; the popup appears 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                }
            }, 500);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_cancel:
                    // Declining closes the host activity as well as the popup.
                    context.finish();
                    popupWindow.dismiss();
                    break;
                case R.id.bt_ok:
                    // Once stored as true, later show() calls skip the popup.
                    SpUtils.saveBoolean(context, "xieyi", true);
                    popupWindow.dismiss();
                    break;
                case R.id.tv_xieyi:
                    // Opens the full agreement while the popup stays in place for when the user
                    // comes back.
                    context.startActivity(new Intent(context, XieYiActivity.class));
                    break;
            }
        }
    };

}
