/*
 * Robolectric tests drive MainActivity through page 1's birth-date screen and its month-by-month
 * pregnancy screen, using the launch, pickDate and hasImage helpers from MainActivityTest. Each
 * test launches a fresh activity, sets the date through the date picker, and clicks a button that
 * swaps in the sub-screen. It then checks TextView texts, and compares drawables by constant
 * state.
 */
package com.mellatia;

import static com.mellatia.MainActivityTest.hasImage;
import static com.mellatia.MainActivityTest.launch;
import static com.mellatia.MainActivityTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Page 1's birth date (the chosen date plus 280 days) and the months of pregnancy. */
@RunWith(RobolectricTestRunner.class)
public class BirthdayPeriodTest {

    /**
     * Fails with ClassCastException if the id names a view that is not a TextView.
     */
    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void birthdayIsTheChosenDatePlus280Days() {
        MainActivity a = launch();
        // Calendar months are zero-based, so 2 is March: 3 March 2026 plus 280 days is 8 December
        // 2026, shown month first as 12/8/2026.
        pickDate(a, 2026, 2, 3);
        a.findViewById(R.id.calcDayButton).performClick();
        assertEquals("Probable date of birth: 12/8/2026", text(a, R.id.birthDayInfo));
        assertTrue(hasImage(a.findViewById(R.id.birthDayImage), R.drawable.winter1));
    }

    /**
     * Builds a date monthsBack months before today, so a negative value lands in the future;
     * Calendar.MONTH is zero-based, as pickDate expects.
     */
    static MainActivity periodScreen(int monthsBack) {
        MainActivity a = launch();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsBack);
        pickDate(a, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        a.findViewById(R.id.periodImage).performClick();
        return a;
    }

    @Test
    public void periodShowsTheMonthReachedAndStepsFromIt() {
        MainActivity a = periodScreen(4);
        assertEquals("4 month", text(a, R.id.titleButton));
        assertEquals(a.getString(R.string.month4), text(a, R.id.infoPeriod1));
        assertTrue(hasImage(a.findViewById(R.id.infoImagePeriod), R.drawable.months6));
        a.findViewById(R.id.nextButton).performClick();
        assertEquals("5 month", text(a, R.id.titleButton));
        // Six more clicks from month 5 would reach 11, so the expected "9 month" shows that the
        // next button stops at 9.
        for (int i = 0; i < 6; i++) {
            a.findViewById(R.id.nextButton).performClick();
        }
        assertEquals("9 month", text(a, R.id.titleButton));
        assertEquals(a.getString(R.string.month9title), text(a, R.id.titlePeriod1));
        // Ten clicks back from 9 would pass below 1; "1 month" shows the previous button stops at
        // 1.
        for (int i = 0; i < 10; i++) {
            a.findViewById(R.id.prevButton).performClick();
        }
        assertEquals("1 month", text(a, R.id.titleButton));
    }

    @Test
    public void futureDateShowsMonthOne() {
        // A date two months ahead still opens on month 1, and stepping from there works as usual.
        MainActivity a = periodScreen(-2);
        assertEquals("1 month", text(a, R.id.titleButton));
        a.findViewById(R.id.nextButton).performClick();
        assertEquals("2 month", text(a, R.id.titleButton));
    }

    @Test
    public void backFromEitherScreenReturnsToTheMainScreen() {
        MainActivity a = launch();
        // Back from each sub-screen must restore mainView, and the period button must still open
        // periodView after a return.
        a.findViewById(R.id.calcDayImage).performClick();
        a.onBackPressed();
        assertNotNull(a.findViewById(R.id.mainView));
        a.findViewById(R.id.periodButton).performClick();
        a.onBackPressed();
        assertNotNull(a.findViewById(R.id.mainView));
        a.findViewById(R.id.periodButton).performClick();
        assertNotNull(a.findViewById(R.id.periodView));
    }
}
