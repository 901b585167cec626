/*
 * Drives the add page through the tab bar. One test switches the category buttons from the income
 * set to the expense set, fills every field and saves. It then checks the stored record, the
 * cleared form and the home page's expense total. The other test presses save with each required
 * field missing in turn, checks each prompt and finds the table still empty.
 */
package com.solvalia.jrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvalia.jrd.db.AppDatabase;
import com.solvalia.jrd.db.DataEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AddFragmentTest extends AppTest {

    /**
     * Reads the table straight through the process-wide database, apart from any page.
     */
    private static List<DataEntity> records() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDataDao().getAll();
    }

    @Test
    public void expenseIsSavedAndShownOnHome() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.tab_add).performClick();
        assertEquals("工资", text(activity, R.id.rb1));
        // In the income set rb9 is hidden. It shows again once the expense set fills the buttons
        // from rb1 to rb10.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rb9).getVisibility());

        activity.findViewById(R.id.rb_del).performClick();
        assertEquals("餐饮", text(activity, R.id.rb1));
        assertEquals("其他", text(activity, R.id.rb10));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rb9).getVisibility());

        activity.findViewById(R.id.rb7).performClick();
        assertEquals("文化", text(activity, R.id.tv_type_show));
        ImageView icon = activity.findViewById(R.id.iv_rb);
        assertEquals(R.drawable.rb7, shadowOf(icon.getDrawable()).getCreatedFromResId());

        ((TextView) activity.findViewById(R.id.et_number)).setText("12.5");
        // Example: 12.5 is shown with two decimals as ￥12.50元, the form of NumberUtils.conversion
        // with a ￥ in front.
        assertEquals("￥12.50元", text(activity, R.id.tv_number_show));
        activity.findViewById(R.id.et_date).performClick();
        pickDate(2020, 3, 9);
        ((TextView) activity.findViewById(R.id.et_txt)).setText("书");
        activity.findViewById(R.id.bt_save).performClick();
        // settle lets any worker thread of the app finish, and then runs what it posted, before
        // the table is read.
        settle();

        assertEquals("保存成功.", ShadowToast.getTextOfLatestToast());
        DataEntity record = records().get(0);
        assertEquals("2020-03-09", record.getDate());
        assertEquals(12.5f, record.getNumber(), 0);
        assertEquals("书", record.getTxt());
        assertEquals("文化", record.getType());
        assertEquals(false, record.isAdd());
        assertEquals("", text(activity, R.id.et_date));
        assertEquals("", text(activity, R.id.et_number));
        assertEquals("", text(activity, R.id.et_txt));
        assertEquals("￥0.00元", text(activity, R.id.tv_number_show));
        assertEquals("餐饮", text(activity, R.id.tv_type_show));
        // tv_del on the home page now shows 12.50元, because the saved expense is the only record
        // in the table.
        assertEquals("12.50元", text(activity, R.id.tv_del));
    }

    @Test
    public void saveNeedsDateAmountAndNote() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.tab_add).performClick();
        View save = activity.findViewById(R.id.bt_save);

        save.performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.et_date)).setText("2020-03-09");
        save.performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.et_number)).setText(".");
        assertEquals("￥0.00元", text(activity, R.id.tv_number_show));
        // The reset makes the next check see a new toast and not the earlier one with the same
        // text.
        ShadowToast.reset();
        save.performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.et_number)).setText("3");
        save.performClick();
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(records().isEmpty());
    }
}
