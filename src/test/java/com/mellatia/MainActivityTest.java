/*
 * Robolectric tests for the main screen, plus the helpers that the other test classes import:
 * launch, prefs, page, swipe, hasImage and pickDate. State carries between activities through the
 * default SharedPreferences and MainActivity's static fields. Tests that depend on the age
 * therefore set MainActivity.age before launching. The tests cover page changes, the age and date
 * shared by all three pages, the colour-scheme dialog that restarts the activity, and the two-step
 * back exit.
 */
package com.mellatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The main screen: its three pages, the age and the date, the colour scheme and leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup takes the activity through create, start and resume; idling then runs work it posted
     * before the caller looks at it.
     */
    static MainActivity launch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static int page(MainActivity a) {
        return ((ViewFlipper) a.findViewById(R.id.flipper)).getDisplayedChild();
    }

    /**
     * Sends only a down and an up event, 50 ms apart, at height 10 with no move events between
     * them.
     */
    static void swipe(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    static boolean hasBackground(View v, int drawable) {
        // Drawables loaded from the same resource share a ConstantState, so identity of the states
        // identifies the resource.
        return v.getBackground().getConstantState()
                == v.getResources().getDrawable(drawable, null).getConstantState();
    }

    static boolean hasImage(View v, int drawable) {
        return ((ImageView) v).getDrawable().getConstantState()
                == v.getResources().getDrawable(drawable, null).getConstantState();
    }

    /** Picks a date in the date picker that a tap on page 1's date field opens. */
    static void pickDate(MainActivity a, int year, int month, int day) {
        // The tap opens a DatePickerDialog; updateDate takes a zero-based month, and the positive
        // button fires the date listener.
        a.findViewById(R.id.dayText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchesOnPageOneWithAgeAndToday() {
        MainActivity.age = 18;
        MainActivity a = launch();
        Calendar c = Calendar.getInstance();
        // Today's date in the month/day/year form the fields use, with the zero-based month raised
        // by one.
        String today = (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH) + "/" + c.get(Calendar.YEAR);
        assertEquals(0, page(a));
        assertEquals("18", ((Spinner) a.findViewById(R.id.ageList)).getSelectedItem());
        assertEquals(today, ((EditText) a.findViewById(R.id.dayText)).getText().toString());
        assertEquals(today, ((EditText) a.findViewById(R.id.dayTextDisplay3)).getText().toString());
    }

    @Test
    public void swipesAndPageIconsMoveBetweenPages() {
        MainActivity a = launch();
        View button = a.findViewById(R.id.calcSexButton);
        // A 3 px drag leaves the page unchanged; a 100 px drag to the left moves forward, and one
        // to the right moves back.
        swipe(button, 200, 197);
        assertEquals(0, page(a));
        swipe(button, 200, 100);
        assertEquals(1, page(a));
        swipe(a.findViewById(R.id.namesButton), 100, 200);
        assertEquals(0, page(a));
        // The page icons jump straight to a page, so page 0 can reach page 2 in one click.
        a.findViewById(R.id.imageView3Display1).performClick();
        assertEquals(2, page(a));
        a.findViewById(R.id.imageView2Display3).performClick();
        assertEquals(1, page(a));
        a.findViewById(R.id.imageView1Display2).performClick();
        assertEquals(0, page(a));
    }

    @Test
    public void ageChosenOnOnePageSetsTheOthersAndIsKept() {
        MainActivity a = launch();
        a.findViewById(R.id.imageView2Display1).performClick();
        ((Spinner) a.findViewById(R.id.ageListDisplay2)).setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        // Age position 7 is 25, as position 0 is 18; the choice is copied to the other two
        // spinners and stored under "age".
        assertEquals(25, MainActivity.age);
        assertEquals(7, ((Spinner) a.findViewById(R.id.ageList)).getSelectedItemPosition());
        assertEquals(7, ((Spinner) a.findViewById(R.id.ageListDisplay3)).getSelectedItemPosition());
        assertEquals(25, prefs().getInt("age", 0));

        // Resetting the static field before relaunch shows that the stored age, 25, takes
        // precedence on start.
        MainActivity.age = 18;
        MainActivity again = launch();
        assertEquals("25", ((Spinner) again.findViewById(R.id.ageList)).getSelectedItem());
        assertEquals(25, MainActivity.age);
    }

    @Test
    public void datePickerWritesTheDateEverywhereAndKeepsIt() {
        MainActivity a = launch();
        a.findViewById(R.id.dayTextDisplay2).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Zero-based month 4 is May: the fields show 5/17/2025, while the preferences keep month
        // 4.
        picker.updateDate(2025, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.dayText, R.id.dayTextDisplay2, R.id.dayTextDisplay3}) {
            assertEquals("5/17/2025", ((EditText) a.findViewById(id)).getText().toString());
        }
        assertEquals(17, prefs().getInt("day", 0));
        assertEquals(4, prefs().getInt("month", 0));
        assertEquals(2025, prefs().getInt("year", 0));
    }

    @Test
    public void colourSchemeMarksTheThemeAndRestartsWithTheChosenOne() {
        // themeInd 2 is stored first, so the dialog marks pink as selected and shows blue in its
        // plain border.
        prefs().edit().putInt("themeInd", 2).commit();
        MainActivity a = launch();
        shadowOf(a).clickMenuItem(R.id.schemeItem);
        assertTrue(MainActivity.schemeDlg.isShowing());
        assertTrue(hasBackground(MainActivity.schemeDlg.findViewById(R.id.pinkLabel), R.drawable.my_border_pink_sel));
        assertTrue(hasBackground(MainActivity.schemeDlg.findViewById(R.id.blueLabel), R.drawable.my_border_blue));

        MainActivity.schemeDlg.findViewById(R.id.blueLabel).performClick();
        // Picking blue stores 3, finishes this activity and starts a new MainActivity that takes
        // up the theme.
        assertEquals(3, prefs().getInt("themeInd", 0));
        assertTrue(a.isFinishing());
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(new ComponentName(a, MainActivity.class), restart.getComponent());

        // Building the activity from the restart intent shows the new theme on both the main view
        // and the window background.
        MainActivity blue = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(0xFF0D47A1, ((ColorDrawable) blue.findViewById(R.id.mainView).getBackground()).getColor());
        assertEquals(0xFF0D47A1, ((ColorDrawable) blue.getWindow().getDecorView().getBackground()).getColor());
    }

    @Test
    public void exitMenuFinishes() {
        MainActivity a = launch();
        shadowOf(a).clickMenuItem(R.id.exitItem);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backTwiceWithinThreeSecondsFinishes() {
        MainActivity a = launch();
        // The first back only shows the exit toast.
        a.onBackPressed();
        assertEquals(a.getString(R.string.exitToastLabel), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Moving currentTime 3.5 s into the past makes the next back count as a new first press;
        // the third back, within 3 s of it, finishes.
        a.currentTime = System.currentTimeMillis() - 3500;
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
