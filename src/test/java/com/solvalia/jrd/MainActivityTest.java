/*
 * Checks the popup shown after start. Home is visible beneath it. OK dismisses it, and later
 * starts show it no more. Cancel dismisses it and finishes the activity, and the next start asks
 * again. The agreement link opens XieYiActivity while the popup stays up.
 */
package com.solvalia.jrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import com.solvalia.jrd.page.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class MainActivityTest extends AppTest {

    private static PopupWindow popupAfterStart() throws InterruptedException {
        start();
        // Half a second of main-looper time runs before the latest popup is read, so a delayed
        // show has taken place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void startShowsHomeAndTheAgreementUntilAccepted() throws Exception {
        PopupWindow popup = popupAfterStart();
        assertTrue(HomeFragment.getHome().isVisible());
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.bt_ok).performClick();
        assertFalse(popup.isShowing());

        // After OK the second start shows no newer popup, so the latest one is still the dismissed
        // one.
        assertEquals(popup, popupAfterStart());
        assertFalse(popup.isShowing());
    }

    @Test
    public void cancelClosesTheAppAndAsksAgainNextStart() throws Exception {
        PopupWindow popup = popupAfterStart();
        popup.getContentView().findViewById(R.id.bt_cancel).performClick();
        assertFalse(popup.isShowing());
        assertTrue(HomeFragment.getHome().getActivity().isFinishing());

        assertTrue(popupAfterStart().isShowing());
    }

    @Test
    public void agreementLinkOpensTheAgreementAndKeepsThePopup() throws Exception {
        PopupWindow popup = popupAfterStart();
        popup.getContentView().findViewById(R.id.tv_xieyi).performClick();
        assertEquals(XieYiActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isShowing());
    }
}
