/*
 * Checks the home page against three records inserted before start. Two are dated today: income of
 * 200 and an expense of 12. The third is an expense of 338 on 2020-01-05. The day list shows only
 * the chosen day's records with that day's income and expense, and picking another date reloads
 * them. The totals cover every record. The balance adds the budget from the dialog, which persists
 * across starts and counts as zero when empty or a lone ".".
 */
package com.solvalia.jrd;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.solvalia.jrd.date.DateBean;
import com.solvalia.jrd.date.DateDialog;
import com.solvalia.jrd.db.AppDatabase;
import com.solvalia.jrd.db.DataEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeFragmentTest extends AppTest {

    private static void record(String date, float number, String type, boolean add) {
        DataEntity dataEntity = new DataEntity();
        dataEntity.setDate(date);
        dataEntity.setNumber(number);
        dataEntity.setTxt(type + "备注");
        dataEntity.setType(type);
        dataEntity.setAdd(add);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDataDao().insert(dataEntity);
    }

    @Before
    public void twoDays() {
        // A new DateDialog holds today, so this gives today's date in the same text form that the
        // page looks up.
        String today = DateBean.getString(new DateDialog(RuntimeEnvironment.getApplication(), null).getDate());
        record(today, 200, "工资", true);
        record(today, 12, "餐饮", false);
        record("2020-01-05", 338, "汽车", false);
    }

    @Test
    public void dayViewShowsThePickedDaysRecords() throws Exception {
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.lv_data);
        assertEquals(2, list.getAdapter().getCount());
        View expense = list.getAdapter().getView(1, null, list);
        assertEquals("餐饮", text(expense, R.id.tv_type));
        assertEquals("餐饮备注", text(expense, R.id.tv_txt));
        // Expenses show with a minus sign and income without one, both with two decimals.
        assertEquals("-12.00元", text(expense, R.id.tv_number));
        assertEquals("200.00元", text(list.getAdapter().getView(0, null, list), R.id.tv_number));
        assertEquals("收入 200.00元", text(activity, R.id.tv_day_add));
        assertEquals("支出12.00元", text(activity, R.id.tv_day_del));

        activity.findViewById(R.id.tv_date_select).performClick();
        pickDate(2020, 1, 5);
        assertEquals("2020-01-05", text(activity, R.id.tv_date_select));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("收入 0.00元", text(activity, R.id.tv_day_add));
        assertEquals("支出338.00元", text(activity, R.id.tv_day_del));
    }

    private static void setBudget(MainActivity activity, String budget) throws Exception {
        activity.findViewById(R.id.ll_yusuang).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(budget);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void totalsAndBalanceFollowTheBudget() throws Exception {
        MainActivity activity = start();
        assertEquals("200.00元", text(activity, R.id.tv_add));
        assertEquals("350.00元", text(activity, R.id.tv_del));
        // Example: the balance is income minus expense, 200 - (12 + 338) = -150, with no budget
        // set.
        assertEquals("-150.00元", text(activity, R.id.tv_jiesuang));

        setBudget(activity, "1000");
        // 1000 + 200 - 350 = 850, and the second start reads the saved budget back.
        assertEquals("850.00元", text(activity, R.id.tv_jiesuang));
        assertEquals("850.00元", text(start(), R.id.tv_jiesuang));

        setBudget(activity, "");
        assertEquals("-150.00元", text(activity, R.id.tv_jiesuang));
        setBudget(activity, ".");
        assertEquals("-150.00元", text(activity, R.id.tv_jiesuang));
    }
}
