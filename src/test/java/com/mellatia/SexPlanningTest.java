/*
 * Robolectric tests for page 1's sex-planning screens, reached through calcSexButton or
 * calcSexImage. The best-months text depends on the mother's age, and MainActivity.age is a static
 * field that outlives earlier tests. The @Before method therefore fixes it at 18 before any
 * activity is launched. The tests also check the probable sex for a chosen month, and where back
 * leads from each sub-screen.
 */
package com.mellatia;

import static com.mellatia.MainActivityTest.hasImage;
import static com.mellatia.MainActivityTest.launch;
import static com.mellatia.MainActivityTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Page 1's sex planning: best months by the mother's age, and the probable sex for a date. */
@RunWith(RobolectricTestRunner.class)
public class SexPlanningTest {

    @Before
    public void ageEighteen() {
        MainActivity.age = 18;
    }

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bestMonthsForBoyAndGirlAtEighteen() {
        MainActivity a = launch();
        a.findViewById(R.id.calcSexButton).performClick();
        a.findViewById(R.id.sexButton).performClick();

        // At age 18 a boy is favoured in ten months; the chosen label is wrapped in brackets and
        // the other loses them.
        a.findViewById(R.id.boyButton).performClick();
        assertEquals("Best months for a boy: January, March, May, June, July, August, September, "
                + "October, November, December", text(a, R.id.infoSexText));
        assertEquals("[Boy]", text(a, R.id.boyLabel));
        assertEquals("Girl", text(a, R.id.girlLabel));

        a.findViewById(R.id.girlButton).performClick();
        assertEquals("Best months for a girl: February, April", text(a, R.id.infoSexText));
        assertEquals("Boy", text(a, R.id.boyLabel));
        assertEquals("[Girl]", text(a, R.id.girlLabel));
    }

    @Test
    public void dayScreenGivesTheSexForTheChosenMonth() {
        MainActivity a = launch();
        // January 2026 (month 0) gives a boy, and the screen echoes the age and the month-first
        // date.
        pickDate(a, 2026, 0, 20);
        a.findViewById(R.id.calcSexImage).performClick();
        a.findViewById(R.id.dayImage).performClick();
        assertEquals("Probably a boy", text(a, R.id.infoDayText));
        assertTrue(hasImage(a.findViewById(R.id.sexImage), R.drawable.boy));
        assertEquals("Age: 18\nDate: 1/20/2026", text(a, R.id.userInfoDayLabel));

        // The first back returns to the sex main screen and the second to the main screen, so the
        // date can be picked again.
        a.onBackPressed();
        a.onBackPressed();
        pickDate(a, 2026, 1, 20);
        a.findViewById(R.id.calcSexButton).performClick();
        a.findViewById(R.id.dayButton).performClick();
        assertEquals("Probably a girl", text(a, R.id.infoDayText));
        assertTrue(hasImage(a.findViewById(R.id.sexImage), R.drawable.girl));
    }

    @Test
    public void backReturnsToSexMainThenToTheMainScreen() {
        MainActivity a = launch();
        a.findViewById(R.id.calcSexButton).performClick();
        a.findViewById(R.id.sexImage).performClick();
        a.onBackPressed();
        assertNotNull(a.findViewById(R.id.sexMainView));
        // The label holds the static age, 18, followed by the date.
        assertTrue(text(a, R.id.userInfoSexMainLabel).startsWith("Age: 18\nDate: "));
        a.findViewById(R.id.dayButton).performClick();
        a.onBackPressed();
        assertNotNull(a.findViewById(R.id.sexMainView));

        a.onBackPressed();
        assertNotNull(a.findViewById(R.id.mainView));
        // After moving to page 2 and back, the page 1 button still opens the sex main screen.
        a.findViewById(R.id.imageView3Display1).performClick();
        assertEquals(2, MainActivityTest.page(a));
        a.findViewById(R.id.imageView1Display3).performClick();
        a.findViewById(R.id.calcSexButton).performClick();
        assertNotNull(a.findViewById(R.id.sexMainView));
    }
}
