/*
 * Builds a settings-style page whose four rows either open other screens or show a message. One
 * shared listener is attached to every row in onCreateView and picks the action by the clicked
 * view's id, so a new row needs both a listener line there and a matching case here.
 */
package com.solvalia.jrd.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solvalia.jrd.AboutActivity;
import com.solvalia.jrd.R;
import com.solvalia.jrd.TiXinActivity;
import com.solvalia.jrd.XieYiActivity;

public class MeFragment extends Fragment {
    /**
     * Created along with the fragment instance, so it already exists when onCreateView attaches it
     * to the rows.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids without a case fall through the switch and do nothing.
            switch (v.getId()) {
                case R.id.ll_tixin:
                    // Each navigation case starts a new activity from the fragment's context.
                    startActivity(new Intent(MeFragment.this.getContext(), TiXinActivity.class));
                    break;
                case R.id.ll_xie_yi:
                    startActivity(new Intent(MeFragment.this.getContext(), XieYiActivity.class));
                    break;
                case R.id.ll_about:
                    startActivity(new Intent(MeFragment.this.getContext(), AboutActivity.class));
                    break;
                case R.id.ll_clean:
                    // This row only shows a confirmation toast.
                    Toast.makeText(MeFragment.this.getContext(), "清除完成.", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle state) {
        // 我的
        View view = inflater.inflate(R.layout.me, container, false);

        // 提醒
        view.findViewById(R.id.ll_tixin).setOnClickListener(onClickListener);
        // 协议
        view.findViewById(R.id.ll_xie_yi).setOnClickListener(onClickListener);
        // 关于
        view.findViewById(R.id.ll_about).setOnClickListener(onClickListener);
        // 清缓存
        view.findViewById(R.id.ll_clean).setOnClickListener(onClickListener);

        return view;
    }

}
