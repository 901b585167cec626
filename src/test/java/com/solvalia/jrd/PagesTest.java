/*
 * Covers the log and me tabs. The log strip holds seven month labels, and tapping an item toasts
 * its position. Each me row starts its screen, except the clean row, which toasts that it is done.
 */
package com.solvalia.jrd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PagesTest extends AppTest {

    @Test
    public void logStripShowsSevenMonthsAndToastsTheTappedPosition() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.tab_log).performClick();
        // The HorizontalListView's only child is its LinearLayout row, whose children are the
        // items.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.hlv_list)).getChildAt(0);
        assertEquals(7, strip.getChildCount());
        // The last label is 2020年7月. Tapping the third item toasts 2, because positions count from
        // 0.
        assertEquals("2020年7月", ((TextView) strip.getChildAt(6)).getText().toString());

        strip.getChildAt(2).performClick();
        assertEquals("2", ShadowToast.getTextOfLatestToast());
    }

    private static String opened(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Each call takes the next started activity off the queue, so successive calls see
        // successive screens.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void meRowsOpenTheirScreens() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.tab_me).performClick();
        assertEquals(TiXinActivity.class.getName(), opened(activity, R.id.ll_tixin));
        assertEquals(XieYiActivity.class.getName(), opened(activity, R.id.ll_xie_yi));
        assertEquals(AboutActivity.class.getName(), opened(activity, R.id.ll_about));

        activity.findViewById(R.id.ll_clean).performClick();
        assertEquals("清除完成.", ShadowToast.getTextOfLatestToast());
    }
}
